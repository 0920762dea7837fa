/*
 * Shows one forum (tribune): its header with cover, avatar, name and count, plus a pull-to-refresh
 * list of posts that users can like, comment on, delete, report or add to. A request() call sends
 * the user id, community, forum id and currPage to the presenter, which answers through setData();
 * most other actions also end by resetting currPage to 1 and calling request(). setData() sets
 * isJoinTr, and every post action, the publish button and the comment bar check that flag before
 * doing anything. The postId and parentId picked when a comment is started are the ones tv_send
 * uses later.
 */
package com.zhy.user.ui.circle.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.user.R;
import com.zhy.user.framework.base.EventBusMvpSimpleActivity;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.framework.utils.CommonUtil;
import com.zhy.user.framework.utils.DateUtil;
import com.zhy.user.framework.utils.GlideUtils;
import com.zhy.user.framework.widget.CircleImageView;
import com.zhy.user.framework.widget.MyEditText;
import com.zhy.user.framework.widget.NoSlidingListView;
import com.zhy.user.framework.widget.dialog.DeleteCommentPop;
import com.zhy.user.framework.widget.dialog.SelectDialog;
import com.zhy.user.framework.widget.dialog.ShowMorePop;
import com.zhy.user.receiver.MessageEvent;
import com.zhy.user.ui.auth.activity.MyCommunityActivity;
import com.zhy.user.ui.circle.adapter.TribunePostAdapter;
import com.zhy.user.ui.circle.bean.TribuneDetailsResponse;
import com.zhy.user.ui.circle.bean.TribunePostBean;
import com.zhy.user.ui.circle.presenter.TribuneDetailsPresenter;
import com.zhy.user.ui.circle.view.TribuneDetailsView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as its own MVP view and click listener; the presenter from createPresenter() does the
 * network work, and EventBus events from elsewhere can trigger a reload.
 */
public class TribuneDetailsActivity extends EventBusMvpSimpleActivity<TribuneDetailsView, TribuneDetailsPresenter> implements TribuneDetailsView, View.OnClickListener {
    private PullToRefreshScrollView scrollView;
    private NoSlidingListView lvContent;

    private ImageView ivBg, ivPublish;
    private CircleImageView ivAvatar1, ivAvatar2;
    private TextView tvName1, tvCount1, tvJoin, tvName2, tvCount2, tvNoJoin;
    private LinearLayout llAtt, llNoAtt;
    /**
     * Backing list shared with mAdapter; setData() clears it on page 1 and appends on later pages.
     */
    private List<TribunePostBean> mList;
    private TribunePostAdapter mAdapter;

    /**
     * Forum id read from the launching intent; it is sent with every load, join and leave call and
     * passed on to publishing and MyDynamicActivity.
     */
    private String trId;
    /**
     * Post and parent ids set by the adapter's comment callback and read by tv_send, so a send
     * always targets the last post whose comment action was tapped.
     */
    private String postId;
    private String parentId;

    /**
     * Request codes matched in onActivityResult, next to the library's
     * PictureConfig.CHOOSE_REQUEST used for gallery picks.
     */
    private int REQUEST_RECORD = 1001;
    private int REQUEST_COMMUNITY = 1002;
    /**
     * Page number sent by request(); it starts at 1, is reset to 1 for every full reload and is
     * only raised by pull-up.
     */
    private int currPage = 1;
    private SelectDialog dialog;
    private MyEditText etInput;
    private TextView tvSend;
    private LinearLayout llInput;
    private ImageView ivHead, ivBack, ivMore;
    private TextView tvTitle, tvSwith;

    private DeleteCommentPop deleteCommentPop;
    private ShowMorePop showMorePop;
    /**
     * Null until the first response or a MyCommunityActivity result fills it; it is sent as-is
     * with each load.
     */
    private String community;
    /**
     * False until setData() sees "y" from the server, so every post action is refused until the
     * first response arrives.
     */
    private boolean isJoinTr;
    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_tribune_details);
        initView();
    }

    /**
     * Reads the extras, binds views and listeners, configures the refresh header, then starts the
     * first load behind a progress dialog.
     */
    protected void initView() {
        // With no extras, trId and name stay null; the title then falls back to the default label.
        if (getIntent().getExtras() != null) {
            trId = getIntent().getExtras().getString("key_tribune_id");
            name = getIntent().getExtras().getString("name");
        }

        ivBg = (ImageView) findViewById(R.id.iv_bg);
        ivAvatar1 = (CircleImageView) findViewById(R.id.iv_avatar1);
        tvName1 = (TextView) findViewById(R.id.tv_name1);
        tvCount1 = (TextView) findViewById(R.id.tv_count1);
        tvJoin = (TextView) findViewById(R.id.tv_join);
        tvJoin.setOnClickListener(this);
        ivPublish = (ImageView) findViewById(R.id.iv_publish);
        ivPublish.setOnClickListener(this);

        llAtt = (LinearLayout) findViewById(R.id.ll_att);
        ivAvatar2 = (CircleImageView) findViewById(R.id.iv_avatar2);
        tvName2 = (TextView) findViewById(R.id.tv_name2);
        tvCount2 = (TextView) findViewById(R.id.tv_count2);
        tvNoJoin = (TextView) findViewById(R.id.tv_noJoin);
        tvNoJoin.setOnClickListener(this);

        llNoAtt = (LinearLayout) findViewById(R.id.ll_noAtt);

        lvContent = (NoSlidingListView) findViewById(R.id.lv_content);

        scrollView = (PullToRefreshScrollView) findViewById(R.id.scroll_view);

        etInput = (MyEditText) findViewById(R.id.et_input);
        tvSend = (TextView) findViewById(R.id.tv_send);
        tvSend.setOnClickListener(this);
        llInput = (LinearLayout) findViewById(R.id.ll_input);

        ivHead = (ImageView) findViewById(R.id.iv_head);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        ivMore = (ImageView) findViewById(R.id.iv_more);
        ivMore.setOnClickListener(this);

        tvSwith = (TextView) findViewById(R.id.tv_swith);
        tvSwith.setOnClickListener(this);

        // The title starts fully transparent and only becomes visible through the scroll listener
        // below.
        tvTitle.setAlpha(0);
        if (TextUtils.isEmpty(name)) {
            tvTitle.setText("论坛");
        } else {
            tvTitle.setText(name);
            // The community switch button is shown only for this fixed forum title; when name is
            // empty its visibility stays as the layout sets it.
            if ("社区平台".equals(name)) {
                tvSwith.setVisibility(View.VISIBLE);
            } else {
                tvSwith.setVisibility(View.GONE);
            }
        }

        scrollView.getLoadingLayoutProxy().setRefreshingLabel(getResources().getString(R.string.Is_refreshing));//正在刷新
        scrollView.getLoadingLayoutProxy().setPullLabel(getResources().getString(R.string.pull_to_refresh));      //下拉刷新
        scrollView.getLoadingLayoutProxy().setReleaseLabel(getResources().getString(R.string.Release_began_to_refresh));   //放开开始
        scrollView.getLoadingLayoutProxy().setLastUpdatedLabel(getResources().getString(R.string.Date_last_updated) + DateUtil.getCurrTime(this));    //最后一次更新日期

        // Only pull-down is allowed at first; setData() turns on pull-up once a page looks full.
        scrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);//设置刷新模式
        scrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                refreshView.getLoadingLayoutProxy().setRefreshingLabel(getResources().getString(R.string.Is_refreshing));//正在刷新
                refreshView.getLoadingLayoutProxy().setPullLabel(getResources().getString(R.string.pull_to_refresh));      //下拉刷新
                refreshView.getLoadingLayoutProxy().setReleaseLabel(getResources().getString(R.string.Release_began_to_refresh));   //放开开始
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(getResources().getString(R.string.Date_last_updated) + DateUtil.getCurrTime(TribuneDetailsActivity.this)); //最后一次更新日期
                // Pull-down always restarts at page 1, so setData() replaces the list instead of
                // appending.
                currPage = 1;
                request();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                refreshView.getLoadingLayoutProxy().setRefreshingLabel(getResources().getString(R.string.Being_loaded));//正在加载
                refreshView.getLoadingLayoutProxy().setPullLabel(getResources().getString(R.string.The_load_more));       //加载更多
                refreshView.getLoadingLayoutProxy().setReleaseLabel(getResources().getString(R.string.Release_the_start_loading));    //放开开始加载
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(getResources().getString(R.string.The_last_loading_time) + DateUtil.getCurrTime(TribuneDetailsActivity.this));    //最后一次加载时间
                // currPage is advanced before the request, and request() sends whatever value
                // currPage holds.
                currPage++;
                request();
            }
        });

        ivPublish.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (isJoinTr) {
                    Bundle b = new Bundle();
                    b.putString("key_tribune_id", trId);
                    UIManager.turnToAct(TribuneDetailsActivity.this, PublishNewsActivity.class, b);
                } else {
                    showToast("请先加入论坛");
                }
                // Like a tap, this path requires isJoinTr.
                return true;
            }
        });

        // The scroll listener exists only on API 23 and newer; on older devices the title and
        // header image keep the alpha of 0 set above.
        if (Build.VERSION.SDK_INT >= 23) {
            scrollView.getRefreshableView().setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (showMorePop != null && showMorePop.isShowing()) {
                        showMorePop.dismiss();
                    }
                    // Any scroll hides the comment bar and closes the more-menu popup, so they
                    // never stay attached to a post that has moved.
                    llInput.setVisibility(View.GONE);

                    // Header fade runs over the first 400 px of scroll, e.g. scrollY 200 gives 0.5
                    // and anything from 400 on is clamped to 1.
                    float alpha = (float) scrollY / (float) 400;
                    if (alpha > 1) {
                        alpha = 1;
                    }
                    if (alpha < 0) {
                        alpha = 0;
                    }
                    tvTitle.setAlpha(alpha);
                    ivHead.setAlpha(alpha);
                }
            });
        }

        initListData();
        showProgressDialog();
        request();
    }

    @Override
    public TribuneDetailsPresenter createPresenter() {
        return new TribuneDetailsPresenter();
    }

    /**
     * Wires the adapter to mList and routes each post action through the isJoinTr check; details()
     * does nothing.
     */
    private void initListData() {
        mList = new ArrayList<>();
        mAdapter = new TribunePostAdapter(this);
        mAdapter.setItemList(mList);
        lvContent.setAdapter(mAdapter);

        mAdapter.setOnClickListener(new TribunePostAdapter.OnClickListener() {
            @Override
            public void details(String post_id) {

            }

            @Override
            public void praise(String trp_id) {
                if (isJoinTr) {
                    praiseTrp(trp_id);
                } else {
                    showToast("请先加入论坛");
                }
            }

            @Override
            public void comment(View ll_input, String post_id, String parent_id, String parentName) {
                // Stores the target ids, shows the input bar, moves focus and opens the keyboard;
                // the hint names the user being replied to, or is cleared for a top-level comment.
                if (isJoinTr) {
                    postId = post_id;
                    parentId = parent_id;
                    llInput.setVisibility(View.VISIBLE);
                    etInput.setFocusable(true);
                    etInput.requestFocus();

                    // Asks CommonUtil to keep the input area positioned above the keyboard for the
                    // tapped item's input view.
                    CommonUtil.controlKeyboardLayout(ll_input, etInput);
                    CommonUtil.openSoftKeyboard(TribuneDetailsActivity.this);
                    ((InputMethodManager) TribuneDetailsActivity.this.getSystemService(Activity.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

                    llInput.setVisibility(View.VISIBLE);

                    if (!TextUtils.isEmpty(parentName)) {
                        etInput.setHint("回复" + parentName + ":");
                    } else {
                        etInput.setHint("");
                    }

                    etInput.setFocusableInTouchMode(true);
                    etInput.requestFocus();
                } else {
                    showToast("请先加入论坛");
                }
            }

            @Override
            public void more(String trp_id, String isDel, View view) {
                if (isJoinTr) {
                    showMore(trp_id, isDel, view);
                } else {
                    showToast("请先加入论坛");
                }
            }

            @Override
            public void delPostComment(View view, String trp_id) {
                if (isJoinTr) {
                    delCsomment(view, trp_id);
                } else {
                    showToast("请先加入论坛");
                }
            }
        });
    }

    /**
     * Without a connection it ends the spinner and refresh state itself; on pull-up it also undoes
     * the currPage++ so the same page is asked for again next time, e.g. a failed load of page 3
     * leaves currPage at 2.
     */
    public void request() {
        if (isNetConnected) {
            // The user id comes from shared preferences on each call, not from a field.
            getPresenter().tribune(SharedPrefHelper.getInstance().getUserId(), community, trId, currPage);
        } else {
            dismissProgressDialog();
            showToast("网络异常，请稍后再试");
            scrollView.onRefreshComplete();
            if (currPage > 1) {
                currPage--;
            }
        }
    }

    /**
     * Deletes a post by id for the current user; the presenter's later refreshList() callback
     * reloads the list.
     */
    public void delTrp(String trp_id) {
        getPresenter().deleteMypost(SharedPrefHelper.getInstance().getUserId(), trp_id);
    }

    /**
     * Opens ReportActivity with the post id under the key "trpId".
     */
    private void report(String trpId) {
        Bundle bundle = new Bundle();
        bundle.putString("trpId", trpId);
        UIManager.turnToAct(this, ReportActivity.class, bundle);
    }

    public void praiseTrp(String trp_id) {
        getPresenter().praise(SharedPrefHelper.getInstance().getUserId(), trp_id);
    }

    /**
     * Sends a comment or reply; parent_id comes from the adapter's comment callback and is passed
     * on unchanged.
     */
    public void commentTrp(String trp_id, String content, String parent_id) {
        getPresenter().comment(SharedPrefHelper.getInstance().getUserId(), trp_id, content, parent_id);
    }

    @Override
    public void onClick(View view) {
        // Dispatches on view id for every button registered in initView(); each id maps to one
        // action.
        switch (view.getId()) {
            case R.id.iv_back:
                back();
                break;
            case R.id.iv_publish:
                // Publishing is only allowed for members; members get the capture-or-pick dialog.
                if (isJoinTr) {
                    showSelectDialot();
                } else {
                    showToast("请先加入论坛");
                }
                break;
            case R.id.iv_more:
                Bundle b1 = new Bundle();
                b1.putString("key_tribune_id", trId);
                UIManager.turnToAct(this, MyDynamicActivity.class, b1);
                break;
            // tv_join sits in the joined header (llAtt); tapping it calls deleteUserTribune for
            // this user and forum.
            case R.id.tv_join:
                getPresenter().deleteUserTribune(
                        SharedPrefHelper.getInstance().getUserId(),
                        trId);
                break;
            // Opens MyCommunityActivity for a result, passing the current community and type 1;
            // the chosen community comes back through onActivityResult.
            case R.id.tv_swith:
                Bundle bundle = new Bundle();
                bundle.putString("community", community);
                bundle.putInt("type", 1);
                UIManager.turnToActForresult(this, MyCommunityActivity.class, REQUEST_COMMUNITY, bundle);
                break;
            // tv_noJoin sits in the not-joined header (llNoAtt); tapping it calls saveUserTribune
            // for this user and forum.
            case R.id.tv_noJoin:
                getPresenter().saveUserTribune(
                        SharedPrefHelper.getInstance().getUserId(),
                        trId);
                break;
            case R.id.tv_send:
                String content = etInput.getText().toString().trim();
                // Blank or whitespace-only text is ignored and the bar stays open; otherwise the
                // text is sent, the field is cleared and the bar is hidden.
                if (!TextUtils.isEmpty(content)) {
                    commentTrp(postId, content, parentId);
                    etInput.setText("");
                    llInput.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * The dialog is built once and reused; option 0 records a video of up to 10 seconds, and any
     * other option opens the gallery for any media type, with compression and a 10-second video
     * limit.
     */
    private void showSelectDialot() {
        if (dialog == null) {
            dialog = new SelectDialog(this, new String[]{"拍摄视频", "从手机相册选取"}, new SelectDialog.SelectDialogListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int p, long id) {
                    if (p == 0) {
                        PictureSelector.create(TribuneDetailsActivity.this).openCamera(PictureMimeType.ofVideo())
                                .recordVideoSecond(10).forResult(REQUEST_RECORD);
                    } else {
                        PictureSelector.create(TribuneDetailsActivity.this).openGallery(PictureMimeType.ofAll())
                                .videoMaxSecond(10).compress(true).forResult(PictureConfig.CHOOSE_REQUEST);
                    }
                }
            });
        }

        dialog.show();
    }

    /**
     * Acts as a toggle: if the popup is already showing, this call only closes it and does not
     * open a new one.
     */
    public void showMore(final String trp_id, String isDel, View view) {
        if (showMorePop != null && showMorePop.isShowing()) {
            showMorePop.dismiss();
        } else {
            // When isDel is "y" and the forum is not the fixed community title, the menu offers
            // delete at index 0 and report at index 1; in every other case report is the only
            // entry, at index 0.
            if ("y".equals(isDel)) {
                if ("社区平台".equals(name)) {
                    showMorePop = new ShowMorePop(this, new String[]{"举报"}, new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int p, long id) {
                            if (p == 0) {
                                report(trp_id);
                            }
                            showMorePop.dismiss();
                        }
                    });
                } else {
                    showMorePop = new ShowMorePop(this, new String[]{"删除", "举报"}, new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int p, long id) {
                            if (p == 0) {
                                delTrp(trp_id);
                            } else if (p == 1) {
                                report(trp_id);
                            }
                            showMorePop.dismiss();
                        }
                    });
                }
            } else {
                showMorePop = new ShowMorePop(this, new String[]{"举报"}, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int p, long id) {
                        if (p == 0) {
                            report(trp_id);
                        }
                        showMorePop.dismiss();
                    }
                });
            }

            showMorePop.showTribunePost(view);
        }
    }

    /**
     * Closes the more-menu and comment bar, then opens a new confirmation popup centred on the
     * view; only confirming calls commentdelete for that comment id.
     */
    private void delCsomment(View view, final String trp_id) {
        if (showMorePop != null && showMorePop.isShowing()) {
            showMorePop.dismiss();
        }
        llInput.setVisibility(View.GONE);
        deleteCommentPop = new DeleteCommentPop(TribuneDetailsActivity.this, new DeleteCommentPop.SelectCallBack() {
            @Override
            public void onSelected() {
                getPresenter().commentdelete(trp_id);
            }
        });

        deleteCommentPop.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each result is acted on only when data is present, so a cancelled picker or a missing
        // result intent does nothing.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && data != null) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                // Gallery picks are passed on as a list with no video; a recording is passed as
                // just its first item, in the video slot.
                UIManager.turnToSetPublishNewsActivity(this, trId, selectList, null);
            }
        } else if (requestCode == REQUEST_RECORD && data != null) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                UIManager.turnToSetPublishNewsActivity(this, trId, null, selectList.get(0));
            }
        } else if (requestCode == REQUEST_COMMUNITY && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                // A non-empty community chosen in MyCommunityActivity replaces the current one and
                // reloads from page 1; an empty result keeps the old value and does not reload.
                community = bundle.getString("community");

                if (!TextUtils.isEmpty(community)) {
                    currPage = 1;
                    request();
                }
            }
        }
    }

    @Override
    public void setData(TribuneDetailsResponse.DataBean data) {
        // The refresh header is reset first, so it stops even when data is null and nothing else
        // changes.
        scrollView.onRefreshComplete();

        if (data != null) {
            community = data.getCommunity();
            GlideUtils.loadLoding(this, data.getFimage(), ivBg, R.mipmap.ic_default_avatar_cricle);

            // The "y" flag chooses which of the two header layouts is filled and shown, and it
            // sets isJoinTr, which gates all post actions.
            if ("y".equals(data.getIsjoin())) {
                isJoinTr = true;
                ivMore.setVisibility(View.VISIBLE);
                llAtt.setVisibility(View.VISIBLE);
                llNoAtt.setVisibility(View.GONE);
                GlideUtils.loadLoding(this, data.getImage(), ivAvatar1, R.mipmap.ic_default_avatar_cricle);
                tvName1.setText(TextUtils.isEmpty(data.getName()) ? "" : data.getName());
                // Appending "" turns the count into text so setText takes the string overload.
                tvCount1.setText(data.getCount() + "");
            } else {
                isJoinTr = false;
                ivMore.setVisibility(View.GONE);
                llAtt.setVisibility(View.GONE);
                llNoAtt.setVisibility(View.VISIBLE);
                GlideUtils.loadLoding(this, data.getImage(), ivAvatar2, R.mipmap.ic_default_avatar_cricle);
                tvName2.setText(TextUtils.isEmpty(data.getName()) ? "" : data.getName());
                tvCount2.setText(data.getCount() + "");
            }

            // Page 1 replaces the list and later pages append to it; posts are added only when
            // postlist is not null.
            if (currPage == 1)
                mList.clear();

            if (data.getPostlist() != null) {
                mList.addAll(data.getPostlist());
            }

            // Pull-up is enabled only when the list size is a positive multiple of 10, e.g. 20
            // posts enable it while 15 or 0 do not.
            if (mList.size() > 0 && mList.size() % 10 == 0) {
                scrollView.setMode(PullToRefreshBase.Mode.BOTH);
            } else {
                scrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            }

            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void refreshList() {
        if (showMorePop != null && showMorePop.isShowing()) {
            showMorePop.dismiss();
        }
        currPage = 1;
        request();
    }

    @Override
    public void refreshJoin() {
        EventBus.getDefault().post(new MessageEvent<>(111));
        currPage = 1;
        request();
    }

    @Override
    public void onEventBus(MessageEvent event) {
        // Codes 112 and 113 both reload from the first page; any other code is ignored.
        if (event != null && (event.getCode() == MessageEvent.UPLOAD_DYMAIC_SUCC || event.getCode() == MessageEvent.REFRESH_DYMAIC_LIST)) {
            currPage = 1;
            request();
        }
    }

    /**
     * The system back button behaves the same as the on-screen back arrow.
     */
    @Override
    public void onBackPressed() {
        back();
    }

    /**
     * Back first closes an open comment bar; only a second back, with the bar hidden, finishes the
     * activity.
     */
    public void back() {
        if (llInput.getVisibility() == View.VISIBLE) {
            llInput.setVisibility(View.GONE);
        } else {
            finish();
        }
    }
}
