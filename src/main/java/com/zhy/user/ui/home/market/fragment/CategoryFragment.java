/*
 * Shows a two-pane category browser. A left list of category titles and a right list of their
 * contents share one backing list, mList, and the market id comes from the fragment arguments.
 * After the view exists, the presenter is asked for all categories, and allCategory fills mList
 * and showTitle and refreshes both adapters. Tapping a title jumps the right list to that index,
 * and scrolling the right list moves the left highlight. The title bar's right button toggles a
 * menu leading to home, messages or sharing.
 */
package com.zhy.user.ui.home.market.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.zhy.user.R;
import com.zhy.user.framework.base.MvpSimpleFragment;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.widget.SharePopup;
import com.zhy.user.framework.widget.TitleBarView;
import com.zhy.user.framework.widget.dialog.ShowMorePop;
import com.zhy.user.ui.home.market.activity.SmCategoryListActivity;
import com.zhy.user.ui.home.market.adapter.MarketCategoryAdapter;
import com.zhy.user.ui.home.market.adapter.MarketLiftClassifyAdapter;
import com.zhy.user.ui.home.market.adapter.MarketRightClassifyAdapter;
import com.zhy.user.ui.home.market.bean.CategorysBean;
import com.zhy.user.ui.home.market.presenter.AllCategoryPresenter;
import com.zhy.user.ui.home.market.view.AllCategoryView;
import com.zhy.user.ui.home.message.activity.MessageActivity;
import com.zhy.user.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 首页  分类
 */
public class CategoryFragment extends MvpSimpleFragment<AllCategoryView, AllCategoryPresenter> implements AllCategoryView{

    /**
     * lvContent is the right-hand contents list and lvTitle the left-hand title list.
     */
    private ListView lvContent;
    private ListView lvTitle;

    /**
     * Both adapters get this same list instance. It must be changed in place, as allCategory does
     * with clear and addAll, and never replaced, or the adapters would keep showing the old list.
     */
    private List<CategorysBean> mList;

    private MarketRightClassifyAdapter rightAdapter;
    private MarketLiftClassifyAdapter leftApater;

    /**
     * Holds row positions 0..n-1, so indexOf(firstVisibleItem) returns the same number for a row
     * inside the loaded range and -1 beyond it.
     */
    private List<Integer> showTitle;

    public static String TEST_IMAGE;

    /**
     * Index of the title currently highlighted by scrolling. It starts at 0, which matches the
     * first category being checked on load.
     */
    private int currentItem;
    private String marketId;

    private LinearLayout llAll;

    private TitleBarView titlebarView;
    private ShowMorePop morePop;
    private SharePopup sharePopup;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.fra_sm_classify, null);
        initView(view);
        return view;
    }

    @Override
    public AllCategoryPresenter createPresenter() {
        return new AllCategoryPresenter();
    }

    private void initView(View view) {
        // Without arguments marketId stays null, and that null is passed to the presenter and into
        // launch bundles unchanged.
        Bundle bundle= getArguments();
        if (bundle!=null){
            marketId=bundle.getString("market_id");
        }
        llAll= (LinearLayout) view.findViewById(R.id.ll_all);
        lvContent = (ListView) view.findViewById(R.id.lv_content);
        lvTitle = (ListView) view.findViewById(R.id.lv_title);
        titlebarView= (TitleBarView) view.findViewById(R.id.titlebar_view);

        titlebarView.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                morepopup();
            }
        });

        // initTitleAdapter must run first because it creates mList, which setContentAdapter passes
        // to the right adapter. Reversing the order would hand that adapter null.
        initTitleAdapter();
        setContentAdapter();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so both adapters and mList exist before the request whose
        // result allCategory writes into them.
        getPresenter().getAllCategory(marketId);
    }

    public void initTitleAdapter() {
        mList = new ArrayList<>();
        showTitle = new ArrayList<>();
        //小标题适配器
        leftApater = new MarketLiftClassifyAdapter(getActivity(), mList);
        lvTitle.setAdapter(leftApater);
        //小标题列表监听
        lvTitle.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int postion, long l) {
                // Highlights the tapped title, then scrolls the right list to the row at the same
                // index.
                leftApater.setSelectItem(postion);
                leftApater.notifyDataSetChanged();
                lvContent.setSelection(postion);
            }
        });
    }

    public void setContentAdapter() {
        rightAdapter = new MarketRightClassifyAdapter(getActivity(), mList, new MarketCategoryAdapter.MyCallback() {
            @Override
            public void click(int superiorPosition, int currPos) {
                Bundle bundle=new Bundle();
                bundle.putString("market_id",marketId);
                // The callback reports the parent category's index and the child's index. The
                // child's id is sent as categoryId, together with market_id.
                bundle.putString("categoryId",mList.get(superiorPosition).getChildrens().get(currPos).getId());
                UIManager.turnToAct(getActivity(), SmCategoryListActivity.class,bundle);

            }
        });
        lvContent.setAdapter(rightAdapter);

        lvContent.setOnScrollListener(new AbsListView.OnScrollListener() {
            // Starts at 0, which equals SCROLL_STATE_IDLE. onScroll therefore ignores calls until
            // the user actually starts scrolling, so only touch or fling scrolling moves the left
            // highlight.
            private int scrollState;

            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                this.scrollState=scrollState;
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (scrollState == SCROLL_STATE_IDLE)
                    return;
                // Example: with 5 categories loaded and row 3 at the top, current is 3. If
                // currentItem was 1, it becomes 3 and the left list is redrawn; a row of 7 gives
                // -1 and is ignored.
                int current = showTitle.indexOf(firstVisibleItem);
                if (currentItem != current && current >= 0) {
                    currentItem =current;
                    leftApater.setSelectItem(currentItem);
                    leftApater.notifyDataSetInvalidated();
                }
            }
        });
    }

    private void morepopup() {
        // The menu is built once and reused. Item indexes follow the names array: 0 opens
        // MainActivity and finishes the host activity, 1 opens messages, and 2 shows the share
        // popup.
        if (morePop == null) {
            String[] names = new String[]{"首页", "消息","分享"};
            morePop = new ShowMorePop(getActivity(), names, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    morePop.dismiss();
                    if(i==0){
                        UIManager.turnToAct(getActivity(), MainActivity.class);
                        getActivity().finish();
                    }else if(i==1){
                        UIManager.turnToAct(getActivity(), MessageActivity.class);
                    }else if(i==2){
                        showsharePop();
                    }
 
                }
            });
        }
        // Each title-bar tap toggles the same popup, closing it if open and otherwise anchoring it
        // under the title bar.
        if (morePop.isShowing()) {
            morePop.dismiss();
        } else {
            morePop.show(titlebarView);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Closes the menu when the fragment is hidden, so it does not stay open over whatever is
        // shown next.
        if(hidden){
            if(morePop!=null){
                if(morePop.isShowing()){
                    morePop.dismiss();
                }
            }
        }
    }
    private void showsharePop() {
        // Created lazily on first share and then reused, anchored to the root layout llAll.
        if (sharePopup == null) {
            sharePopup = new SharePopup(getActivity());
        }
        sharePopup.showView(llAll);
    }
    @Override
    public void allCategory(List<CategorysBean> categorys) {
        // A null result is ignored and the current lists stay as they are.
        if(categorys!=null){
                mList.clear();
                mList.addAll(categorys);
            if(mList.size()>0){
                // Marks only the first category as checked, so the left list opens with item 0
                // selected.
                mList.get(0).setCheck(true);
            }
            // Fills showTitle with one entry per category, so row i maps to title i during
            // scrolling.
            for(int i=0;i<mList.size();i++){
                showTitle.add(i);
            }
            leftApater.notifyDataSetChanged();
            rightAdapter.notifyDataSetChanged();
            }
    }
}
