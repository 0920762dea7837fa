/*
 * Forum home screen showing fixed forums, a banner image, the user's own forums and recommended
 * articles, all filled from one presenter request. onCreateView builds the views and adapters,
 * then onViewCreated styles the status bar and calls request. The presenter answers through
 * setData, which refills the three adapter lists. A separate ownerinfo round trip stores whether
 * the user is a verified owner, and taps on forum grid items and the add entry check that flag
 * before opening a screen or redirecting to identity verification. EventBus messages trigger a
 * reload or an owner-status refresh.
 */
package com.zhy.user.ui.circle;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.gyf.barlibrary.ImmersionBar;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.zhy.user.R;
import com.zhy.user.framework.base.MvpSimpleFragment;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.framework.utils.DateUtil;
import com.zhy.user.framework.utils.GlideUtils;
import com.zhy.user.framework.widget.NoSlidingGridView;
import com.zhy.user.framework.widget.NoSlidingListView;
import com.zhy.user.framework.widget.TitleBarView;
import com.zhy.user.receiver.MessageEvent;
import com.zhy.user.ui.auth.IdentityAuthActivity;
import com.zhy.user.ui.circle.activity.EssayDetailsActivity;
import com.zhy.user.ui.circle.activity.MyTribuneActivity;
import com.zhy.user.ui.circle.activity.TribuneDetailsActivity;
import com.zhy.user.ui.circle.adapter.FixedAdapter;
import com.zhy.user.ui.circle.adapter.RecommendEssayAdapter;
import com.zhy.user.ui.circle.adapter.TribuneAdapter;
import com.zhy.user.ui.circle.bean.ArticleBean;
import com.zhy.user.ui.circle.bean.CarouseBean;
import com.zhy.user.ui.circle.bean.FixedBean;
import com.zhy.user.ui.circle.bean.TribuneBean;
import com.zhy.user.ui.circle.presenter.TribunePresenter;
import com.zhy.user.ui.circle.view.TribuneView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * -  论坛
 */

public class TribuneFragment extends MvpSimpleFragment<TribuneView,TribunePresenter> implements TribuneView,View.OnClickListener{

    private TitleBarView titlebarView;
    private PullToRefreshScrollView scrollView;
    private NoSlidingGridView gvFixed;
    private ImageView ivIcon;
    private NoSlidingGridView gvTribune;
    private NoSlidingListView lvRecommend;
    /**
     * These lists are created once in the init methods and afterwards only cleared and refilled by
     * setData, never reassigned.
     */
    private List<FixedBean> mFixedlist;
    private FixedAdapter mFixedAdapter;
    private TribuneAdapter mTribuneAdapter;
    private List<TribuneBean> mTribuneList;
    private List<ArticleBean> mEssayList;
    private RecommendEssayAdapter mEssayAdapter;
    /**
     * Owner flag from the presenter; only the exact string "y" unlocks forum screens. It stays
     * null until ownerinfo is first called, and null counts as not verified.
     */
    private String isowner;
    protected ImmersionBar mImmersionBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fra_circle_tribune, container, false);
        // Subscribes to EventBus messages; the matching unregister happens in onDestroy.
        EventBus.getDefault().register(this);
        initView(view);
        return view;
    }

    @Override
    public TribunePresenter createPresenter() {
        return new TribunePresenter();
    }

    /**
     * Finds the views, configures pull-to-refresh, asks for owner status and builds the three
     * empty adapters, all of which must exist before setData can run.
     */
    private void initView(View v) {
        titlebarView = (TitleBarView) v.findViewById(R.id.titlebar_view);
        scrollView = (PullToRefreshScrollView) v.findViewById(R.id.scroll_view);
        gvFixed = (NoSlidingGridView) v.findViewById(R.id.gv_fixed);
        ivIcon = (ImageView) v.findViewById(R.id.iv_icon);
        gvTribune = (NoSlidingGridView) v.findViewById(R.id.gv_tribune);
        lvRecommend = (NoSlidingListView) v.findViewById(R.id.lv_recommend);
        scrollView.getLoadingLayoutProxy().setRefreshingLabel(getResources().getString(R.string.Is_refreshing));
        scrollView.getLoadingLayoutProxy().setPullLabel(getResources().getString(R.string.pull_to_refresh));
        scrollView.getLoadingLayoutProxy().setReleaseLabel(getResources().getString(R.string.Release_began_to_refresh));
        // The last-updated label starts with the time the view was built and is refreshed on each
        // pull.
        scrollView.getLoadingLayoutProxy().setLastUpdatedLabel(getResources().getString(R.string.Date_last_updated) + DateUtil.getCurrTime(getActivity()));
        // Only pulling from the top is enabled, so onPullUpToRefresh is never needed and is left
        // empty.
        scrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        scrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                //设置下拉显示文字
                refreshView.getLoadingLayoutProxy().setRefreshingLabel(getResources().getString(R.string.Is_refreshing));
                refreshView.getLoadingLayoutProxy().setPullLabel(getResources().getString(R.string.pull_to_refresh));
                refreshView.getLoadingLayoutProxy().setReleaseLabel(getResources().getString(R.string.Release_began_to_refresh));
                //设置刷新显示的时间
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(getResources().getString(R.string.Date_last_updated) + DateUtil.getCurrTime(getActivity()));
                // A pull reloads the same data as the first load; the animation is ended either by
                // setData or by the offline branch of request.
                request();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
            }
        });
        // Owner status is requested before any tap can need it, but the answer arrives later
        // through ownerinfo, so a tap made before then is treated as not verified.
        getPresenter().ownerinfo(SharedPrefHelper.getInstance().getUserId());
        initFixedList();
        initTribuneList();
        initRecommend();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // White bars with dark status-bar text, so the icons stay visible against white.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarColor(R.color.white);
        mImmersionBar.barColor(R.color.white);
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.init();
        // In this class the dialog is dismissed only on the offline branch of request.
        showProgressDialog();
        request();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reapplies the bar styling each time the fragment is shown again after being hidden. The
        // null check covers a call that arrives before onViewCreated has set mImmersionBar.
        if (!hidden) {
            if (mImmersionBar != null) {
                mImmersionBar.statusBarColor(R.color.white);
                mImmersionBar.barColor(R.color.white);
                mImmersionBar.statusBarDarkFont(true);
                mImmersionBar.init();
            }
        }
    }

    public void request(){
        // When offline, no setData call will follow, so this branch itself closes the progress
        // dialog, shows a network-error toast and stops the refresh animation.
        if (isNetConnected) {
            getPresenter().hometribune(SharedPrefHelper.getInstance().getUserId());
        } else {
            dismissProgressDialog();
            showToast("网络异常，请稍后再试");
            scrollView.onRefreshComplete();
        }
    }
    private void initFixedList(){
        mFixedlist = new ArrayList<>();
        mFixedAdapter = new FixedAdapter(getActivity());
        mFixedAdapter.setItemList(mFixedlist);
        gvFixed.setAdapter(mFixedAdapter);
        mFixedAdapter.setMyCallback(new FixedAdapter.MyCallback() {
            @Override
            public void details(int pos) {
                // Putting the literal first makes a null flag count as not verified instead of
                // throwing.
                if ("y".equals(isowner)) {
                    Bundle bundle = new Bundle();
                    // pos is used directly as an index into mFixedlist, so the adapter's positions
                    // must follow this list's order.
                    bundle.putString("key_tribune_id", mFixedlist.get(pos).getTrId());
                    bundle.putString("name", mFixedlist.get(pos).getTribuneName());
                    UIManager.turnToAct(getActivity(), TribuneDetailsActivity.class, bundle);
                } else {
                    showToast("请先认证业主");
                    UIManager.turnToAct(getActivity(), IdentityAuthActivity.class);
                }
            }
        });
    }

    private void initTribuneList(){
        mTribuneList = new ArrayList<>();
        mTribuneAdapter = new TribuneAdapter(getActivity(),mTribuneList,true);
        gvTribune.setAdapter(mTribuneAdapter);
        mTribuneAdapter.setMyCallback(new TribuneAdapter.MyCallback() {
            @Override
            public void add() {
                // Adding forums needs verified owner status, just like opening one; otherwise the
                // user is sent to identity verification.
                if ("y".equals(isowner)) {
                    UIManager.turnToAct(getActivity(), MyTribuneActivity.class);
                } else {
                    showToast("请先认证业主");
                    UIManager.turnToAct(getActivity(), IdentityAuthActivity.class);
                }
            }

            @Override
            public void details(int pos) {
                if ("y".equals(isowner)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("key_tribune_id", mTribuneList.get(pos).getTrId());
                    bundle.putString("name", mTribuneList.get(pos).getTribuneName());
                    UIManager.turnToAct(getActivity(), TribuneDetailsActivity.class, bundle);
                } else {
                    showToast("请先认证业主");
                    UIManager.turnToAct(getActivity(), IdentityAuthActivity.class);
                }
            }
        });
    }
    private void initRecommend(){
        mEssayList = new ArrayList<>();
        mEssayAdapter = new RecommendEssayAdapter(getActivity());
        mEssayAdapter.setItemList(mEssayList);
        lvRecommend.setAdapter(mEssayAdapter);
        // Unlike the forum grids, recommended articles open without any owner check.
        lvRecommend.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Bundle bundle = new Bundle();
                // The whole article is passed under the key "bean", cast to Serializable so it
                // fits into the Bundle.
                bundle.putSerializable("bean", (Serializable) mEssayList.get(i));
                UIManager.turnToAct(getActivity(), EssayDetailsActivity.class,bundle);
            }
        });
    }
    @Override
    public void onClick(View view) {
        view.getId();
    }

    /**
     * Called by the presenter with the home data. Each list is cleared first, so a null or empty
     * argument empties that section instead of leaving stale items.
     */
    @Override
    public void setData(List<FixedBean> fixedlist, List<CarouseBean> carouse, List<TribuneBean> usertribune, List<ArticleBean> recommtribune) {
        // Ends the pull-to-refresh animation whether or not any data came back.
        scrollView.onRefreshComplete();
        mFixedlist.clear();
        if(fixedlist!=null && fixedlist.size()>0){
            mFixedlist.addAll(fixedlist);
        }
        mFixedAdapter.notifyDataSetChanged();
        // Only the first carousel image is shown; with no carousel entries, the banner keeps
        // whatever image it already had.
        if (carouse != null && carouse.size() > 0) {
            GlideUtils.loadLoding(getContext(), carouse.get(0).getCarouselImage(), ivIcon, R.mipmap.ic_default_rectangle);
        }
        mTribuneList.clear();
        if(usertribune!=null && usertribune.size()>0) {
            mTribuneList.addAll(usertribune);
        }
        mTribuneAdapter.notifyDataSetChanged();
        mEssayList.clear();
        if(recommtribune!=null && recommtribune.size()>0) {
            mEssayList.addAll(recommtribune);
        }
        mEssayAdapter.notifyDataSetChanged();
    }

    @Override
    public void ownerinfo(String isowner) {
        // Stored as given; the tap handlers treat only "y" as a verified owner.
        this.isowner = isowner;
    }

    /**
     * Delivered on the main thread because request can touch the scroll view. Code 111 reloads all
     * home data, REFRESH_MY_COMMUNIT only refetches owner status, and any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEvent e) {
        switch (e.getCode()) {
            case 111:
                request();
                break;
            case MessageEvent.REFRESH_MY_COMMUNIT:
                getPresenter().ownerinfo(SharedPrefHelper.getInstance().getUserId());
                break;
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus and releases the immersion bar; mImmersionBar is still null if
        // onViewCreated never ran.
        EventBus.getDefault().unregister(this);
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }
}
