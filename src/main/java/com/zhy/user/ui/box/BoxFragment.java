/*
 * Shows service categories as two linked lists: a left list of category titles and a right list in
 * which each row holds one category's services. The BoxServiceUtil callback stores the loaded
 * categories in mClassifyList and builds both adapters from that list, and setData later appends a
 * "商铺服务" category built from market types. Tapping a title scrolls the content to the matching
 * row, and scrolling the content highlights the title at the first visible row. Tapping a service
 * opens the screen that BoxServiceUtil.goService maps its id to, or shows a toast.
 */
package com.zhy.user.ui.box;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.gyf.barlibrary.ImmersionBar;
import com.zhy.user.R;
import com.zhy.user.framework.base.MvpSimpleFragment;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.widget.TitleBarView;
import com.zhy.user.ui.box.adapter.BoxLiftClassifyAdapter;
import com.zhy.user.ui.box.adapter.BoxRightClassifyAdapter;
import com.zhy.user.ui.box.adapter.BoxServiceAdapter;
import com.zhy.user.ui.box.bean.MarketTypeBean;
import com.zhy.user.ui.box.bean.ServiceClassifyBean;
import com.zhy.user.ui.box.bean.ServiceEntityBean;
import com.zhy.user.ui.box.presenter.BoxPresenter;
import com.zhy.user.ui.box.view.BoxView;
import com.zhy.user.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 盒子Fragment
 */
public class BoxFragment extends MvpSimpleFragment<BoxView, BoxPresenter> implements BoxView {
    /**
     * Set in onAttach; the host must be a MainActivity, or the cast throws ClassCastException.
     */
    private MainActivity mainActivity;
    /**
     * 工具栏
     */
    private TitleBarView titlebarView;
    /**
     * lvTitle lists category titles and lvContent has one row per category, so a row index means
     * the same category in both lists.
     */
    private ListView lvContent, lvTitle;
    private BoxLiftClassifyAdapter leftAdapter;//左边分类
    private BoxRightClassifyAdapter rightAdapter;//右边Item
    private List<ServiceClassifyBean> mClassifyList;//分类数据源
    /**
     * Filled with the indexes 0 to n-1, one for each loaded category.
     */
    private List<Integer> showTitle;
    /**
     * The first visible content row handled last; it starts at 0, which matches the title checked
     * in initTitleAdapter.
     */
    private int scrollPosition;
    private BoxServiceUtil boxServiceUtil;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mainActivity = (MainActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fra_box, container, false);
        initView(contentView);
        return contentView;
    }

    @Override
    public BoxPresenter createPresenter() {
        return new BoxPresenter();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Colours the system bars with the title colour once the view exists.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarColor(R.color.title_color);
        mImmersionBar.barColor(R.color.title_color);
        mImmersionBar.init();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding and showing do not run onViewCreated again, so the bar colours are reapplied each
        // time the fragment becomes visible.
        if (!hidden) {
            // This stays null until onViewCreated has run.
            if (mImmersionBar != null) {
                mImmersionBar.statusBarColor(R.color.title_color);
                mImmersionBar.barColor(R.color.title_color);
                mImmersionBar.init();
            }
        }
    }

    /**
     * 下面程序绑定对应id
     *
     * @param contentView 根布局
     */
    private void initView(View contentView) {
        titlebarView = (TitleBarView) contentView.findViewById(R.id.titlebar_view);
        lvContent = (ListView) contentView.findViewById(R.id.lv_content);
        lvTitle = (ListView) contentView.findViewById(R.id.lv_title);
        titlebarView.setLeftListener(new View.OnClickListener() { //处理返回
            @Override
            public void onClick(View v) {
                mainActivity.turnToHome();
            }
        });
        // Everything that depends on the categories is built inside this callback, so
        // mClassifyList and both adapters stay null until it runs.
        boxServiceUtil = new BoxServiceUtil(false, new BoxServiceUtil.MyCallback() {
            @Override
            public void onComplete(List<ServiceClassifyBean> classifyList) {
                mClassifyList = classifyList;

                showTitle = new ArrayList<>();
                // For example, three categories give showTitle the values [0, 1, 2].
                for (int i = 0; i < classifyList.size(); i++) {
                    showTitle.add(i);
                }
                // The title adapter must be built first, because the content list's scroll
                // listener uses leftAdapter.
                initTitleAdapter();
                setContentAdapter();
            }
        });
    }

    /**
     * 左边分类初始化
     */
    public void initTitleAdapter() {
        // Marks the first category as selected so the list opens with a highlight; an empty list
        // is left unchanged.
        if (mClassifyList.size() > 0) mClassifyList.get(0).setCheck(true);
        leftAdapter = new BoxLiftClassifyAdapter(getActivity(), mClassifyList);
        lvTitle.setAdapter(leftAdapter);
        lvTitle.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int postion, long l) {
                // A title index equals a content row index, so tapping title 2 highlights it and
                // jumps the content list to row 2.
                leftAdapter.setSelectItem(postion);
                leftAdapter.notifyDataSetChanged();
                lvContent.setSelection(postion);
            }
        });
    }

    /**
     * 右边内容初始化
     */
    public void setContentAdapter() {
        rightAdapter = new BoxRightClassifyAdapter(getActivity(), mClassifyList, new BoxServiceAdapter.MyCallback() {
            @Override
            public void del(int superiorPosition, int currPos, String id) {

            }

            @Override
            public void add(int superiorPosition, int currPos, String id) {

            }

            @Override
            public void click(int superiorPosition, int currPos, String id) {
                // The class is chosen from the entity id stored at these two positions in
                // mClassifyList, while the bundle carries the id passed to the callback.
                Class<?> cls = BoxServiceUtil.goService(mClassifyList.get(superiorPosition).mList.get(currPos).id);
                if (cls == null) {
                    // A null class means no screen is mapped to this service id.
                    showToast("暂未开放，敬请期待");
                } else {
                    Bundle budle = new Bundle();
                    // The id reaches the started screen under the key "typeid".
                    budle.putString("typeid", id);
                    UIManager.turnToAct(getActivity(), cls, budle);
                }
            }
        });
        lvContent.setAdapter(rightAdapter);
        lvContent.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // onScroll fires repeatedly while scrolling, so the title list is updated only
                // when the first visible row changes; for example, moving from row 1 to row 3
                // highlights title 3 once.
                if (scrollPosition != firstVisibleItem) {
                    leftAdapter.setSelectItem(firstVisibleItem);
                    leftAdapter.notifyDataSetChanged();
                    // Keeps the highlighted title 40 pixels below the top of the title list
                    // instead of flush against it.
                    lvTitle.setSelectionFromTop(firstVisibleItem, 40);
                    scrollPosition = firstVisibleItem;
                }
            }
        });
    }

    /**
     * Created in onViewCreated and released in onDestroy.
     */
    protected ImmersionBar mImmersionBar;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This is null if the view was never created.
        if (mImmersionBar != null) mImmersionBar.destroy();
    }

    @Override
    public void setData(List<MarketTypeBean> list) {
        // A null or empty list changes nothing; otherwise the market types are gathered into a
        // single extra category at the end.
        if (list != null && list.size() > 0) {
            List<ServiceEntityBean> mList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                // For example, two market types become two ServiceEntityBean entries, each
                // carrying the type's id, icon URL and name.
                mList.add(new ServiceEntityBean(list.get(i).getTypeId(),list.get(i).getTypeIconUrl(),
                        list.get(i).getTypeName()));
            }
            ServiceClassifyBean classifyBean = new ServiceClassifyBean("商铺服务", mList);
            // The BoxServiceUtil callback must already have run, because mClassifyList and both
            // adapters are created there; both adapters were constructed with this list and are
            // notified after the append.
            mClassifyList.add(classifyBean);
            leftAdapter.notifyDataSetChanged();
            rightAdapter.notifyDataSetChanged();
        }
    }
}
