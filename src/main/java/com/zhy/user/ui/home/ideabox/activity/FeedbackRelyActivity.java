/*
 * Shows the reply history of one complaint and lets the user answer with text or with up to nine
 * gallery pictures. Both paths end in presenter.reply. When that reports back through reply(), the
 * input is cleared and replyList is requested again; its result replaces mList in place and
 * refreshes the adapter. Voice items are played through a single MediaPlayer, which is released
 * before each new clip and in onDestroy.
 */
package com.zhy.user.ui.home.ideabox.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.user.R;
import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.base.MvpSimpleActivity;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.ui.home.ideabox.adapter.FeedbackRelyAdapter;
import com.zhy.user.ui.home.ideabox.bean.ReplyListResponse;
import com.zhy.user.ui.home.ideabox.presenter.FeedbackRelyPresenter;
import com.zhy.user.ui.home.ideabox.view.FeedbackRelyView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 投诉的回复记录 (extra "cbId"): the exchange with the property, and a reply of text or pictures.
 */
public class FeedbackRelyActivity extends MvpSimpleActivity<FeedbackRelyView, FeedbackRelyPresenter> implements FeedbackRelyView, View.OnClickListener {

    /**
     * Request code for the picture selector; onActivityResult only handles results that carry it.
     */
    private static final int REQUEST_PICTURE = 188;

    private String cbId;
    private EditText etContent;
    private FeedbackRelyAdapter mAdapter;
    /**
     * The adapter holds this same list object, so replyList refills it with clear and addAll
     * rather than assigning a new list.
     */
    private List<ReplyListResponse.DataBean> mList;
    /**
     * At most one player exists at a time; null when none has been created or after release.
     */
    private MediaPlayer mediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_feedback_rely);
        // May be null if the extra is absent; it is passed as is to every presenter call.
        cbId = getIntent().getStringExtra("cbId");
        etContent = (EditText) findViewById(R.id.et_content);
        findViewById(R.id.tv_send).setOnClickListener(this);
        findViewById(R.id.tv_photo).setOnClickListener(this);
        mList = new ArrayList<>();
        mAdapter = new FeedbackRelyAdapter(this);
        mAdapter.setItemList(mList);
        // Only the URL is used; the position and ImageView handed over by the adapter are not.
        mAdapter.setSetVoiceClick(new FeedbackRelyAdapter.setVoiceClick() {
            @Override
            public void voiceclick(int position, String fileurl, ImageView iv) {
                playVoice(fileurl);
            }
        });
        ((ListView) findViewById(R.id.lv_content)).setAdapter(mAdapter);
        // Loads the history once on create; the last two arguments are empty strings here and in
        // reply().
        getPresenter().replyList(SharedPrefHelper.getInstance().getUserId(), cbId, "", "");
    }

    @Override
    public FeedbackRelyPresenter createPresenter() {
        return new FeedbackRelyPresenter();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_send:
                // Trimmed, so input of only spaces counts as empty and shows a toast instead of
                // sending.
                String content = etContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    showToast("请输入回复内容");
                    return;
                }
                // A text-only reply passes null for the picture paths.
                getPresenter().reply(SharedPrefHelper.getInstance().getUserId(), cbId, content, null);
                break;
            case R.id.tv_photo:
                // Opens the gallery for images only, with compression on; the chosen items come
                // back in onActivityResult under REQUEST_PICTURE.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(9)
                        .compress(true)
                        .forResult(REQUEST_PICTURE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data Intent, or the empty selection checked below, sends nothing.
        if (requestCode == REQUEST_PICTURE && data != null) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                List<String> paths = new ArrayList<>();
                for (LocalMedia media : selectList) {
                    // Collects each picture's getPath in selection order.
                    paths.add(media.getPath());
                }
                // Whatever text is in the box goes with the pictures, so one reply can carry both.
                getPresenter().reply(SharedPrefHelper.getInstance().getUserId(), cbId,
                        etContent.getText().toString().trim(), paths);
            }
        }
    }

    private void playVoice(String url) {
        // Frees any clip still loaded, so tapping a second voice item replaces the first instead
        // of both playing.
        releasePlayer();
        try {
            mediaPlayer = new MediaPlayer();
            // setDataSource can throw IOException, caught below. Otherwise prepareAsync returns at
            // once and onPrepared starts playback when the player is ready.
            mediaPlayer.setDataSource(url);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    showToast("播放失败");
                    // Returning true marks the error as handled, so MediaPlayer does not go on to
                    // call a completion listener.
                    return true;
                }
            });
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            showToast("播放失败");
        }
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            // Nulling the field after release keeps the released player from being released or
            // used again.
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void replyList(ReplyListResponse response) {
        // Clearing first means a response with null data leaves an empty list rather than the old
        // replies.
        mList.clear();
        if (response.getData() != null) {
            mList.addAll(response.getData());
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void reply(BaseResponse mResponse) {
        // The response body is not read. Clearing the box and reloading the history makes the new
        // message show up from a fresh replyList.
        etContent.setText("");
        hideSoftKeyboard();
        getPresenter().replyList(SharedPrefHelper.getInstance().getUserId(), cbId, "", "");
    }

    @Override
    public void onDestroy() {
        // Released before super.onDestroy so playback stops when the screen closes.
        releasePlayer();
        super.onDestroy();
    }
}
