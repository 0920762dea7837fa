/*
 * Shows the invite-friends screen. initView fills the avatar and name from SharedPrefHelper and
 * requests the invitation summary with InvitatioPresenter.my; the presenter answers through my(),
 * which fills the ID, the count fields and the list. The clickable views open the help, ranking,
 * face-to-face and record screens, or share a webpage to WeChat or QQ through ShareSDK. The
 * activity registers itself as the PlatformActionListener, so each share ends in one of three
 * result toasts. The rank and mylist callbacks are left empty.
 */
package com.zhy.user.ui.mine.invitation;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.zhy.user.R;
import com.zhy.user.framework.base.MvpSimpleActivity;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.framework.utils.GlideUtils;
import com.zhy.user.framework.utils.ToastUtil;
import com.zhy.user.framework.widget.CircleImageView;
import com.zhy.user.framework.widget.NoSlidingListView;
import com.zhy.user.framework.widget.SharePopup;
import com.zhy.user.framework.widget.TitleBarView;
import com.zhy.user.ui.main.activity.HelpActivity;
import com.zhy.user.ui.mine.invitation.activity.FaceEachOtherActivity;
import com.zhy.user.ui.mine.invitation.activity.InvitationRecordActivity;
import com.zhy.user.ui.mine.invitation.activity.RankingListActivity;
import com.zhy.user.ui.mine.invitation.adapter.GiveGoldAdapter;
import com.zhy.user.ui.mine.invitation.bean.MyResponse;
import com.zhy.user.ui.mine.invitation.bean.MylistResponse;
import com.zhy.user.ui.mine.invitation.bean.RankResponse;
import com.zhy.user.ui.mine.invitation.presenter.InvitatioPresenter;
import com.zhy.user.ui.mine.invitation.view.InvitatioView;

import java.util.HashMap;

public class InvitingFriendsActivity extends MvpSimpleActivity<InvitatioView, InvitatioPresenter> implements InvitatioView, View.OnClickListener,PlatformActionListener {


    private TitleBarView titlebaritle;
    private ScrollView scrollview;
    private CircleImageView m_iv_head;
    private TextView name_tv;
    private TextView invitation_gold_tv;
    private TextView id_tv;
    private TextView invitation_num_tv;
    private TextView gold_rule_tv;
    private TextView ranking_list_tv;
    private LinearLayout weixin_ll;
    private LinearLayout qq_ll;
    private LinearLayout face_each_other_ll;
    private NoSlidingListView noslidingistview;
    /**
     * List adapter filled by my(). It stays null until initData runs.
     */
    GiveGoldAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_inviting_friends);
        initView();

    }

    @Override
    public InvitatioPresenter createPresenter() {
        return new InvitatioPresenter();
    }

    private void initView() {
        titlebaritle = (TitleBarView) findViewById(R.id.titlebar_view);
        scrollview = (ScrollView) findViewById(R.id.scrollview);
        m_iv_head = (CircleImageView) findViewById(R.id.m_iv_head);
        name_tv = (TextView) findViewById(R.id.name_tv);
        invitation_gold_tv = (TextView) findViewById(R.id.invitation_gold_tv);
        id_tv = (TextView) findViewById(R.id.id_tv);
        invitation_num_tv = (TextView) findViewById(R.id.invitation_num_tv);
        gold_rule_tv = (TextView) findViewById(R.id.gold_rule_tv);
        ranking_list_tv = (TextView) findViewById(R.id.ranking_list_tv);
        weixin_ll = (LinearLayout) findViewById(R.id.weixin_ll);
        qq_ll = (LinearLayout) findViewById(R.id.qq_ll);
        face_each_other_ll = (LinearLayout) findViewById(R.id.face_each_other_ll);
        noslidingistview = (NoSlidingListView) findViewById(R.id.noslidingistview);
        weixin_ll.setOnClickListener(this);
        qq_ll.setOnClickListener(this);
        face_each_other_ll.setOnClickListener(this);
        ranking_list_tv.setOnClickListener(this);
        gold_rule_tv.setOnClickListener(this);
        // Avatar and name come from locally stored preferences, so they show before the server
        // replies.
        GlideUtils.load(this, SharedPrefHelper.getInstance().getAvatar(), m_iv_head);
        name_tv.setText(SharedPrefHelper.getInstance().getUserName());
        // The three arguments are passed as strings together with the stored user id. The reply
        // comes back through my().
        getPresenter().my("1", "10", SharedPrefHelper.getInstance().getUserId());
        initData();
    }

    private void initData() {
        titlebaritle.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UIManager.turnToAct(InvitingFriendsActivity.this, InvitationRecordActivity.class);
            }
        });
        scrollview.scrollTo(0, 0);
        // my() calls setItemList on this adapter, so the adapter must be assigned before that
        // callback runs.
        adapter = new GiveGoldAdapter(this);


    }


    @Override
    public void rank(RankResponse response) {

    }

    @Override
    public void mylist(MylistResponse response) {

    }

    @Override
    public void my(MyResponse myResponse) {
        // A null number shows an empty label instead of the text "ID：null".
        id_tv.setText(myResponse.getNo() == null ? "" : "ID：" + myResponse.getNo());
        // Appending "" makes the count text; if getCount returns an int, a bare int passed to
        // setText would be read as a string resource id. Both the gold and invite labels show the
        // same count.
        invitation_gold_tv.setText(myResponse.getCount() + "");
        invitation_num_tv.setText(myResponse.getCount() + "");
        adapter.setItemList(myResponse.getList());
        // The adapter is attached again on every reply, then told its data changed so the list
        // redraws with the new items.
        noslidingistview.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.gold_rule_tv:
                // HelpActivity receives its choice through a "type" string extra rather than an
                // int.
                Bundle bundle = new Bundle();
                bundle.putString("type", "4");
                UIManager.turnToAct(this, HelpActivity.class, bundle);
                break;
            case R.id.ranking_list_tv:
                UIManager.turnToAct(this, RankingListActivity.class);
                break;
            case R.id.weixin_ll :
                shareToWechat();
                break;
            case R.id.qq_ll :
                shareToQQ();
                break;
            case R.id.face_each_other_ll :
                UIManager.turnToAct(this, FaceEachOtherActivity.class);
                break;
        }
    }

    /**
     * Title, link, text and image are read from SharePopup's static fields, so the share carries
     * whatever values those fields hold at that moment. On WeChat the link goes in setUrl and the
     * share is typed as a webpage.
     */
    public void shareToWechat() {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(SharePopup.mTitle);
        sp.setUrl(SharePopup.mUrl);
        sp.setText(SharePopup.mText);
        sp.setImageUrl(SharePopup.mImageUrl);
        sp.setShareType(Platform.SHARE_WEBPAGE);

        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        // The listener is set before share is called, so the outcome reaches this activity's
        // onComplete, onError or onCancel.
        wechat.setPlatformActionListener(this);
        wechat.share(sp);

    }

    public void shareToQQ() {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(SharePopup.mTitle);
        // QQ takes the link through setTitleUrl and gets no explicit share type, unlike the WeChat
        // path.
        sp.setTitleUrl(SharePopup.mUrl);
        sp.setText(SharePopup.mText);
        sp.setImageUrl(SharePopup.mImageUrl);
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.setPlatformActionListener(this);
        qq.share(sp);
    }


    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        ToastUtil.showToast(this, "分享成功");

    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // The failure toast adds the action code and the throwable's text after the fixed message.
        ToastUtil.showToast(this, "分享失败"+i+"=="+throwable.toString());

    }

    @Override
    public void onCancel(Platform platform, int i) {
        ToastUtil.showToast(this, "分享已取消");
    }
}
