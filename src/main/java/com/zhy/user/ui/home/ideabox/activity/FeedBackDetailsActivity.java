/*
 * Shows one feedback entry in detail. initView reads "cbId" from the launching intent, binds the
 * views, builds an empty picture grid and then asks the presenter for the detail. The presenter
 * answers through complaintDetail, which picks one attachment layout from the first file's type
 * and fills in the tag, content and address. The URLs saved there are what onClick later passes to
 * the video screen or feeds to the MediaPlayer, so they stay null until a detail has arrived. The
 * mediaPlayer field is shared by the voice click handler and onDestroy, which releases it.
 */
package com.zhy.user.ui.home.ideabox.activity;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.base.MvpSimpleActivity;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.framework.utils.GlideUtils;
import com.zhy.user.framework.utils.LogUtil;
import com.zhy.user.framework.widget.NoSlidingGridView;
import com.zhy.user.framework.widget.TitleBarView;
import com.zhy.user.ui.home.ideabox.adapter.FeedbackPicAdapter;
import com.zhy.user.ui.home.ideabox.bean.FeekbackDetailsBean;
import com.zhy.user.ui.home.ideabox.bean.FilesBean;
import com.zhy.user.ui.home.ideabox.presenter.FeedbackPresenter;
import com.zhy.user.ui.home.ideabox.view.FeedbackView;
import com.zhy.user.ui.main.activity.PlayVideoActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 意见箱反馈详情
 */
public class FeedBackDetailsActivity extends MvpSimpleActivity<FeedbackView, FeedbackPresenter> implements FeedbackView, View.OnClickListener {
    private TitleBarView titlebarView;
    private NoSlidingGridView gvPic;
    private ImageView ivPic;
    private ImageView ivVideo;
    private RelativeLayout rlVideo;
    private TextView tvLength;
    private LinearLayout llVoice;
    private ImageView ivVoice;
    private TextView tvTag;
    private TextView tvContent;
    private TextView tvAddress;
    private LinearLayout llAddress;
    private Button btSee;
    private String voice_url;//音频路径
    private String video_url;//视频路径

    /**
     * Backing list for the picture grid; only the multi-image branch of complaintDetail adds to
     * it.
     */
    private List<FilesBean> picList;
    private FeedbackPicAdapter picAdapter;
    /**
     * Voice length as text, set together with voice_url in the voice branch.
     */
    private String lenght;
    private String faceUrl;
    /**
     * Feedback id from the intent, used both for the detail request and for the reply screen.
     */
    private String cbId;
    /**
     * Holds at most one player; it is replaced on every voice tap and is null before the first tap
     * and after onDestroy.
     */
    private MediaPlayer mediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_feedback_details);
        initView();
    }

    @Override
    public FeedbackPresenter createPresenter() {
        return new FeedbackPresenter();
    }

    @Override
    public void onDestroy() {
        // Releases the player before the activity goes away so that playback stops and its
        // resources are freed; nulling it keeps a late click from reusing a released player.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    private void initView() {
        // Must be read before the presenter call at the end of this method, which sends this id.
        cbId = getIntent().getStringExtra("cbId");
        titlebarView = (TitleBarView) findViewById(R.id.titlebar_view);
        gvPic = (NoSlidingGridView) findViewById(R.id.gv_pic);
        ivPic = (ImageView) findViewById(R.id.iv_pic);
        ivVideo = (ImageView) findViewById(R.id.iv_video);
        rlVideo = (RelativeLayout) findViewById(R.id.rl_video);
        rlVideo.setOnClickListener(this);
        tvLength = (TextView) findViewById(R.id.tv_length);
        llVoice = (LinearLayout) findViewById(R.id.ll_voice);
        llVoice.setOnClickListener(this);
        ivVoice = (ImageView) findViewById(R.id.iv_voice);
        tvTag = (TextView) findViewById(R.id.tv_tag);
        tvContent = (TextView) findViewById(R.id.tv_content);
        tvContent.setOnClickListener(this);
        tvAddress = (TextView) findViewById(R.id.tv_address);
        llAddress = (LinearLayout) findViewById(R.id.ll_address);
        btSee = (Button) findViewById(R.id.bt_see);
        btSee.setOnClickListener(this);
        // The adapter and list are created before the request is sent, because complaintDetail
        // adds to picList and notifies picAdapter.
        initShowPic();
        getPresenter().complaintDetail(SharedPrefHelper.getInstance().getUserId(), cbId);
    }

    /**
     * 初始化图片信息
     */
    public void initShowPic() {
        picAdapter = new FeedbackPicAdapter(this);
        picList = new ArrayList<>();
        // complaintDetail later adds to picList and calls notifyDataSetChanged on this adapter to
        // refresh the grid.
        picAdapter.setList(picList);
        gvPic.setAdapter(picAdapter);
        picAdapter.setOnClickListener(new FeedbackPicAdapter.OnClickListener() {
            @Override
            public void details(int pos) {
            }

        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The cover and video URL are passed under the keys "faceUrl" and "fileUrl"; both come
            // from complaintDetail.
            case R.id.rl_video: //播放视频
                Bundle video_bundle = new Bundle();
                video_bundle.putString("faceUrl", faceUrl); //视频封面
                video_bundle.putString("fileUrl", video_url); //视频路径
                UIManager.turnToAct(this, PlayVideoActivity.class, video_bundle);
                break;
            case R.id.ll_voice: //播放音频

                try {
                    // Playback starts once the asynchronous prepare completes; an IOException is
                    // only logged and the icon is not animated.
                    if (mediaPlayer != null) {
                        // Releasing the old player first means repeated taps restart the clip
                        // instead of playing several copies over each other.
                        mediaPlayer.release();
                        mediaPlayer = null;
                    }
                    mediaPlayer = new MediaPlayer();
                    mediaPlayer.setDataSource(voice_url);
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            mp.start();
                        }
                    });
                    mediaPlayer.prepareAsync();
                    // The animation starts at once, before the asynchronous prepare has finished,
                    // so the icon can move while nothing is audible yet.
                    ivVoice.setImageResource(R.drawable.voice_from_icon);
                    // The cast requires voice_from_icon to be an AnimationDrawable; any other
                    // drawable type would throw ClassCastException here.
                    final AnimationDrawable voiceAnimation = (AnimationDrawable) ivVoice.getDrawable();
                    voiceAnimation.start();
                    // When playback ends, the animation stops and the icon is swapped back to the
                    // static image.
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            voiceAnimation.stop();
                            ivVoice.setImageResource(R.mipmap.ic_radio_palying);
                        }
                    });
                    LogUtil.log("onClick: 播放录音开始");
                } catch (IOException e) {
                    LogUtil.log("onClick: 播放录音失败");
                }
                break;
            // Opens the reply screen for the same feedback id.
            case R.id.bt_see:
                Bundle bundle = new Bundle();
                bundle.putString("cbId", cbId);
                UIManager.turnToAct(this, FeedbackRelyActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    @Override
    public void complaintDetail(FeekbackDetailsBean bean) {
        // Only the first file's type chooses the layout: 1 is video, 2 is image, 3 is voice, and
        // any other value hides all three attachment views.
        if (bean.getFiles() != null && bean.getFiles().size() > 0) {
            if (bean.getFiles().get(0).getType() == 1) {
                ivPic.setVisibility(View.GONE);
                rlVideo.setVisibility(View.VISIBLE);
                llVoice.setVisibility(View.GONE);
                GlideUtils.loadVideo(this, bean.getFiles().get(0).getFaceUrl(), ivVideo);
                video_url = bean.getFiles().get(0).getFileUrl();
                faceUrl = bean.getFiles().get(0).getFaceUrl();
            } else if (bean.getFiles().get(0).getType() == 2) {
                // For example, three type-2 files fill the grid with all three, while a single
                // type-2 file is loaded into ivPic instead.
                if (bean.getFiles().size() > 1) {
                    gvPic.setVisibility(View.VISIBLE);
                    ivPic.setVisibility(View.GONE);
                    rlVideo.setVisibility(View.GONE);
                    llVoice.setVisibility(View.GONE);
                    picList.addAll(bean.getFiles());
                    picAdapter.notifyDataSetChanged();
                } else {
                    ivPic.setVisibility(View.VISIBLE);
                    rlVideo.setVisibility(View.GONE);
                    llVoice.setVisibility(View.GONE);
                    gvPic.setVisibility(View.GONE);
                    GlideUtils.load(this, bean.getFiles().get(0).getFileUrl(), ivPic);
                }
            } else if (bean.getFiles().get(0).getType() == 3) {
                ivPic.setVisibility(View.GONE);
                rlVideo.setVisibility(View.GONE);
                llVoice.setVisibility(View.VISIBLE);
                // Shows the length followed by two apostrophes, for example 12 becomes "12''".
                tvLength.setText(bean.getFiles().get(0).getLength() + "''");
                voice_url = bean.getFiles().get(0).getFileUrl();
                lenght = bean.getFiles().get(0).getLength() + "";
            } else {
                ivPic.setVisibility(View.GONE);
                rlVideo.setVisibility(View.GONE);
                llVoice.setVisibility(View.GONE);
            }
        }

        // The category code is a string from "1" to "4" mapped to the labels public, service,
        // environment and other; unknown codes clear the tag, and a null code would throw on
        // equals.
        if (bean.getType().equals("1")) {
            tvTag.setText("公共");
        } else if (bean.getType().equals("2")) {
            tvTag.setText("服务");
        } else if (bean.getType().equals("3")) {
            tvTag.setText("环境");
        } else if (bean.getType().equals("4")) {
            tvTag.setText("其他");
        } else {
            tvTag.setText("");
        }

        // A null content is shown as empty text.
        tvContent.setText(bean.getContent() == null ? "" : bean.getContent());
        // An empty or null address hides the whole row; otherwise only the text is set, and the
        // row keeps its layout visibility.
        if (TextUtils.isEmpty(bean.getAddress())) {
            llAddress.setVisibility(View.GONE);
        } else {
            tvAddress.setText(bean.getAddress());
        }
    }
}
