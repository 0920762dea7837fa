/*
 * Shows a two-pane catalogue of services: category titles on the left and each category's services
 * on the right, with a search box that swaps both panes for a result grid. BoxServiceUtil hands
 * back the categories through a callback. The activity then puts a "我的应用" category from
 * getMyService() at index 0 of mClassifyList, which both pane adapters share. In edit mode the
 * right adapter's add and delete callbacks change that first category and the state of the
 * matching entries. Leaving edit mode joins the first category's ids, saves them through
 * BoxServiceUtil and posts an EventBus refresh event.
 */
package com.zhy.user.ui.box.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.application.SoftApplication;
import com.zhy.user.framework.base.MvpSimpleActivity;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.framework.utils.ToastUtil;
import com.zhy.user.receiver.MessageEvent;
import com.zhy.user.ui.box.BoxServiceUtil;
import com.zhy.user.ui.box.adapter.BoxLiftClassifyAdapter;
import com.zhy.user.ui.box.adapter.BoxRightClassifyAdapter;
import com.zhy.user.ui.box.adapter.BoxServiceAdapter;
import com.zhy.user.ui.box.bean.MarketTypeBean;
import com.zhy.user.ui.box.bean.ServiceClassifyBean;
import com.zhy.user.ui.box.bean.ServiceEntityBean;
import com.zhy.user.ui.box.presenter.BoxPresenter;
import com.zhy.user.ui.box.view.BoxView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BoxActivity extends MvpSimpleActivity<BoxView, BoxPresenter> implements BoxView, View.OnClickListener {
    private ImageView icBack;

    private LinearLayout llContent;
    private EditText etSearch;
    private ImageView ivSearch;
    private RelativeLayout rlSearch;
    private TextView tvEdit;

    private GridView gvSearch;
    private BoxServiceAdapter searchAdapter;
    private List<ServiceEntityBean> searchList;
    private ListView lvTitle;
    private ListView lvContent;
    private BoxLiftClassifyAdapter leftAdapter;
    private BoxRightClassifyAdapter rightAdapter;
    private List<ServiceClassifyBean> mClassifyList;
    private BoxServiceUtil boxServiceUtil;
    private List<Integer> showTitle;
    private int currPos;
    /**
     * Index of the first visible right row that the scroll listener last acted on. It starts at 0,
     * so the left highlight first moves once the right list's top row changes from row 0.
     */
    private int scrollPosition;
    private boolean isEdit;//是否是编辑状态
    private boolean isUpload;//是否有改变

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_box);
        initView();

    }

    @Override
    public BoxPresenter createPresenter() {
        return new BoxPresenter();
    }

    /**
     * Binds the views and their click handlers, then builds the search grid's adapter before the
     * data callback and the text watcher, whose handlers use it.
     */
    private void initView() {
        icBack = (ImageView) findViewById(R.id.ic_back);
        icBack.setOnClickListener(this);
        llContent = (LinearLayout) findViewById(R.id.ll_content);
        ivSearch = (ImageView) findViewById(R.id.iv_search);
        ivSearch.setOnClickListener(this);
        etSearch = (EditText) findViewById(R.id.et_search);
        rlSearch = (RelativeLayout) findViewById(R.id.rl_search);
        rlSearch.setOnClickListener(this);
        tvEdit = (TextView) findViewById(R.id.tv_edit);
        tvEdit.setOnClickListener(this);
        gvSearch = (GridView) findViewById(R.id.gv_search);
        lvTitle = (ListView) findViewById(R.id.lv_title);
        lvContent = (ListView) findViewById(R.id.lv_content);

        //初始化搜索框
        initSearchAdapter();

        //初始化数据
        boxServiceUtil = new BoxServiceUtil(true, new BoxServiceUtil.MyCallback() {
            @Override
            public void onComplete(List<ServiceClassifyBean> classifyList) {
                // Rebuilds the shared list on every call: index 0 holds the user's own services,
                // followed by the categories passed in. Both pane adapters are then recreated over
                // this same list.
                mClassifyList = new ArrayList<>();
                mClassifyList.add(new ServiceClassifyBean("我的应用", boxServiceUtil.getMyService()));
                mClassifyList.addAll(classifyList);

                showTitle = new ArrayList<>();
                for (int i = 0; i < mClassifyList.size(); i++) {
                    showTitle.add(i);
                }
                // The title adapter is created first because the right list's scroll listener, set
                // in setContentAdapter, updates leftAdapter.
                initTitleAdapter();
                setContentAdapter();
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Typing while in edit mode first calls onClick(tvEdit). That leaves edit mode
                // and, if the first category changed, saves it before the search runs.
                if (isEdit) {
                    onClick(tvEdit);
                }
                // An emptied box brings back the two panes. A query with no matches only shows a
                // toast and leaves whichever view was already showing.
                if (TextUtils.isEmpty(charSequence.toString())) {
                    gvSearch.setVisibility(View.GONE);
                    llContent.setVisibility(View.VISIBLE);
                } else {
                    List<ServiceEntityBean> list = boxServiceUtil.searchService(charSequence.toString());
                    if (list.size() == 0) {
                        showToast("没有相关服务");
                    } else {
                        setSearchAdapter(charSequence.toString(), list);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    public void initTitleAdapter() {
        leftAdapter = new BoxLiftClassifyAdapter(this, mClassifyList);
        lvTitle.setAdapter(leftAdapter);
        //添加listview的点击事件
        lvTitle.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int postion, long l) {
                // Highlights the tapped title and scrolls the right list to the same index. Both
                // adapters are built over the same mClassifyList.
                leftAdapter.setSelectItem(postion);
                leftAdapter.notifyDataSetChanged();
                lvContent.setSelection(postion);
            }
        });
    }

    public void initSearchAdapter() {
        // searchList is created once and handed to the adapter. setSearchAdapter later refills
        // this same list in place, so the adapter sees the new items.
        searchList = new ArrayList<>();
        searchAdapter = new BoxServiceAdapter(this, -1, false);
        searchAdapter.setItemList(searchList);
        gvSearch.setAdapter(searchAdapter);
        searchAdapter.setMyCallback(new BoxServiceAdapter.MyCallback() {
            // Add and delete from the search grid do nothing; only click is handled.
            @Override
            public void del(int superiorPosition, int currPos, String id) {

            }

            @Override
            public void add(int superiorPosition, int currPos, String id) {

            }

            @Override
            public void click(int superiorPosition, int currPos, String id) {
                // A result tap while in edit mode turns edit mode off and redraws the right
                // adapter, but does not run the save that onClick performs.
                if (isEdit) {
                    isEdit = !isEdit;
                    if (isEdit) {
                        tvEdit.setText("完成");
                    } else {
                        tvEdit.setText("编辑");
                    }
                    rightAdapter.setEdit(isEdit);
                    rightAdapter.notifyDataSetChanged();
                }
                // The target screen is looked up by the id of the tapped search row, while the
                // callback's id is passed to that screen as "typeid". A null class means the
                // service has no screen yet.
                Class<?> cls = BoxServiceUtil.goService(searchList.get(currPos).id);
                if(cls == null){
                    showToast("暂未开放，敬请期待");
                }else{
                    Bundle budle = new Bundle();
                    budle.putString("typeid", id);
                    UIManager.turnToAct(BoxActivity.this, cls, budle);
                }
            }
        });
    }

    public void setContentAdapter() {
        rightAdapter = new BoxRightClassifyAdapter(this, mClassifyList, new BoxServiceAdapter.MyCallback() {
            @Override
            public void del(int superiorPosition, int currPos, String id) {
                //我的应用删除修改有移除数据
                isUpload = true;
                // Every entry in any category whose id matches is reset to state 0, so its copy in
                // its own category can be added again. Row currPos of category 0 is then removed.
                // A null or empty id resets nothing, but the row is still removed.
                for (int i = 0; i < mClassifyList.size(); i++) {
                    for (int j = 0; j < mClassifyList.get(i).mList.size(); j++) {
                        if (!TextUtils.isEmpty(id) && id.equals(mClassifyList.get(i).mList.get(j).id)) {
                            mClassifyList.get(i).mList.get(j).setState(0);
                        }
                    }
                }
                mClassifyList.get(0).mList.remove(currPos);
                rightAdapter.notifyDataSetChanged();
            }

            @Override
            public void add(int superiorPosition, int currPos, String id) {
                //添加应用
                isUpload = true;
                // Adding is refused once category 0 holds 9 services. Otherwise the entry is
                // marked state 1 and the same object is appended to category 0, so both categories
                // hold one shared entry.
                if (mClassifyList.get(0).mList.size() >= 9) {
                    ToastUtil.showToast(SoftApplication.softApplication, "最多只能添加9个服务");
                } else {
                    mClassifyList.get(superiorPosition).mList.get(currPos).setState(1);
                    mClassifyList.get(0).mList.add(mClassifyList.get(superiorPosition).mList.get(currPos));
                    rightAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void click(int superiorPosition, int currPos, String id) {
                // Same lookup as the search grid, keyed by the id of the entry at
                // superiorPosition/currPos; the callback's id goes into the bundle as "typeid".
                Class<?> cls = BoxServiceUtil.goService(mClassifyList.get(superiorPosition).mList.get(currPos).id);
                if(cls == null){
                    ToastUtil.showToast(BoxActivity.this,"暂未开放，敬请期待");
                }else{
                    Bundle budle = new Bundle();
                    budle.putString("typeid", id);
                    UIManager.turnToAct(BoxActivity.this, cls, budle);
                }
            }
        });
        lvContent.setAdapter(rightAdapter);

        //右边的滑动改变左边的listview的高亮
        lvContent.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The left highlight moves only when the first visible right row changes. The left
                // list is then scrolled so that row sits 40 pixels below its top.
                if (scrollPosition != firstVisibleItem) {
                    leftAdapter.setSelectItem(firstVisibleItem);
                    leftAdapter.notifyDataSetChanged();
                    lvTitle.setSelectionFromTop(firstVisibleItem, 40);
                    scrollPosition = firstVisibleItem;
                }
            }
        });
    }

    public void setSearchAdapter(String keyword, List<ServiceEntityBean> mList) {
        // Refills the adapter's backing list in place and sets the keyword, then shows the grid
        // and hides the panes.
        searchList.clear();
        searchList.addAll(mList);
        searchAdapter.setKeyword(keyword);
        searchAdapter.notifyDataSetChanged();
        gvSearch.setVisibility(View.VISIBLE);
        llContent.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.tv_edit:
                // Each tap toggles edit mode. Leaving it with changes pending saves the ids of
                // category 0.
                isEdit = !isEdit;
                if (isEdit) {
                    tvEdit.setText("完成");
                } else {
                    tvEdit.setText("编辑");
                    if (isUpload) {
                        // Ids are joined by commas in list order; for example, entries with ids
                        // "3" and "7" give "3,7".
                        StringBuffer sb = new StringBuffer();
                        for (int i = 0; i < mClassifyList.get(0).mList.size(); i++) {
                            if (sb.length() != 0) {
                                sb.append(",");
                            }
                            LogUtils.d("=============111=id=========" + mClassifyList.get(0).mList.get(i).id);
                            sb.append(mClassifyList.get(0).mList.get(i).id);
                        }
                        LogUtils.d("============222=id=========" + sb.toString());
                        boxServiceUtil.saveService(sb.toString());
                        EventBus.getDefault().post(new MessageEvent<>(MessageEvent.REFRESH_HOME_MYSREVICE));//发送通知
                        // Cleared after the save and post, so the next exit from edit mode saves
                        // only if add or delete ran again.
                        isUpload = false;
                    }
                }
                // Both directions pass the new flag to the right adapter so its rows redraw in the
                // new mode.
                rightAdapter.setEdit(isEdit);
                rightAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void setData(List<MarketTypeBean> list) {
        // A null or empty list adds nothing. Otherwise each MarketTypeBean's id, icon URL and name
        // become one ServiceEntityBean in a new "商铺服务" category appended at the end, and both
        // adapters are refreshed over the shared list.
        if (list != null && list.size() > 0) {
            List<ServiceEntityBean> mList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                mList.add(new ServiceEntityBean(list.get(i).getTypeId(), list.get(i).getTypeIconUrl(), list.get(i).getTypeName()));
            }
            ServiceClassifyBean classifyBean = new ServiceClassifyBean("商铺服务", mList);
            mClassifyList.add(classifyBean);
            leftAdapter.notifyDataSetChanged();
            rightAdapter.notifyDataSetChanged();
        }
    }
}
