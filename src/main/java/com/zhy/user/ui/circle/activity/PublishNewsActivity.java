/*
 * Composes a post for a tribune and publishes it through PublishNewsPresenter; type records it as
 * text only, a video or images (1, 2 or 3). Extras may preset the type, the tribune id, a
 * serializable image list and a video. A video shows a cover preview; otherwise an editable image
 * grid is shown. Camera or gallery picks come back in onActivityResult, which switches between
 * video and image mode, and removing the video falls back to text. On success publishSucc posts
 * MessageEvent.UPLOAD_DYMAIC_SUCC and closes; leaving with unsent text or media first asks for
 * confirmation.
 */
package com.zhy.user.ui.circle.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.user.R;
import com.zhy.user.framework.base.MvpSimpleActivity;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.framework.utils.DensityUtil;
import com.zhy.user.framework.utils.GlideUtils;
import com.zhy.user.framework.utils.ImageUtil;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.framework.widget.NoSlidingGridView;
import com.zhy.user.framework.widget.TitleBarView;
import com.zhy.user.framework.widget.dialog.ContentDialog;
import com.zhy.user.framework.widget.dialog.SelectDialog;
import com.zhy.user.receiver.MessageEvent;
import com.zhy.user.ui.circle.adapter.GridImageAdapter;
import com.zhy.user.ui.circle.presenter.PublishNewsPresenter;
import com.zhy.user.ui.circle.view.PublishNewsView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 发布动态
 */
public class PublishNewsActivity extends MvpSimpleActivity<PublishNewsView, PublishNewsPresenter> implements PublishNewsView ,View.OnClickListener{

    private EditText etContent;
    private TitleBarView titlebarView;
    private GridImageAdapter imageAdapter;
    private NoSlidingGridView gvPic;
    private SelectDialog dialog;

    private int type;  //1纯文字动态，2视频动态，3图片动态
    /**
     * Selected images, handed to imageAdapter through setList. Later changes are made in place
     * (remove, clear, addAll), each followed by notifyDataSetChanged.
     */
    private List<LocalMedia> images;
    private LocalMedia videoBean;
    private String trId;
    private ImageView ivVideo;
    private LinearLayout llDelVideo;
    private TextView tvDuration;
    private RelativeLayout llVideo;

    /**
     * Local path of the video's first frame, from ImageUtil.voidToFirstPath; it is sent as the
     * only image of a video post.
     */
    private String faceUrl;
    private String content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_publish_news);
        initView();
    }

    @Override
    public PublishNewsPresenter createPresenter() {
        return new PublishNewsPresenter();
    }

    protected void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // type defaults to 1 when the extras lack it.
            type = bundle.getInt("type", 1);
            trId = bundle.getString("key_tribune_id");
            images = (List<LocalMedia>) bundle.getSerializable("imgs");
            videoBean = bundle.getParcelable("videoBean");
        }

        etContent = (EditText) findViewById(R.id.et_content);
        gvPic = (NoSlidingGridView) findViewById(R.id.gv_pic);
        titlebarView = (TitleBarView) findViewById(R.id.titlebar_view);
        ivVideo = (ImageView) findViewById(R.id.iv_video);
        llDelVideo = (LinearLayout) findViewById(R.id.ll_delVideo);
        llDelVideo.setOnClickListener(this);
        tvDuration = (TextView) findViewById(R.id.tv_duration);
        llVideo = (RelativeLayout) findViewById(R.id.ll_video);
        // A passed-in video takes precedence over any passed images, and only one of the two
        // preview areas is visible.
        if (videoBean != null) {
            initShowVideo(videoBean);
        } else {
            initShowPic();
        }

        setListener();
    }

    public void initShowPic() {
        gvPic.setVisibility(View.VISIBLE);
        llVideo.setVisibility(View.GONE);
        // An empty list is created when none was passed, so later add, remove and addAll calls
        // have a list to work on.
        if (images == null) images = new ArrayList<>();
        imageAdapter = new GridImageAdapter(this, true);
        imageAdapter.setList(images);
        gvPic.setAdapter(imageAdapter);
        imageAdapter.setOnClickListener(new GridImageAdapter.OnClickListener() {
            @Override
            public void add() {
                showSelectPic();
            }

            @Override
            public void del(int pos) {
                // Removes the image by grid position and redraws the grid at once, so grid
                // positions stay aligned with images.
                images.remove(pos);
                imageAdapter.notifyDataSetChanged();
            }

            @Override
            public void details(int pos) {
                // Opens the picker library's full-screen preview, starting at the tapped image.
                PictureSelector.create(PublishNewsActivity.this)
                        .themeStyle(R.style.picture_default_style)
                        .openExternalPreview(pos, images);
            }
        });
    }

    public void initShowVideo(LocalMedia videoBean) {
        gvPic.setVisibility(View.GONE);
        llVideo.setVisibility(View.VISIBLE);
        faceUrl = ImageUtil.voidToFirstPath(this, videoBean.getPath());
        tvDuration.setText("" + videoBean.getDuration());
        GlideUtils.loadLoding(this, faceUrl, ivVideo, R.mipmap.ic_detault_square);
    }


    public void showSelectPic() {

        // The dialog is built once and then reused. Position 0 takes a photo with the camera; any
        // other position opens the gallery for all media types, so a video can be chosen there.
        // Both paths request compression and reply under PictureConfig.CHOOSE_REQUEST.
        if (dialog==null){
            dialog = new SelectDialog(this, new SelectDialog.SelectDialogListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (position==0){
                        PictureSelector.create(PublishNewsActivity.this)
                                .openCamera(PictureMimeType.ofImage())
                                .compress(true)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                    }else{
                        PictureSelector.create(PublishNewsActivity.this)
                                .openGallery(PictureMimeType.ofAll())
                                .compress(true)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                    }
                }
            });

        }
        dialog.show();
    }

    public void setListener() {
        titlebarView.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        titlebarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
    }

    /**
     * Confirmation is needed when there is trimmed text, a video, or at least one image; otherwise
     * the screen closes at once. Example: if only spaces were typed and no media was picked, the
     * screen finishes immediately.
     */
    public void back(){
        content = etContent.getText().toString().trim();
        if (!TextUtils.isEmpty(content) || videoBean != null) {
            showDialog();
        } else {
            if (images!=null && images.size()>0){
                showDialog();
            }else{
                finish();
            }
        }
    }
    private void showDialog(){
        new ContentDialog(PublishNewsActivity.this, "是否确定退出此次编辑？", new ContentDialog.MyCallBack() {
            @Override
            public void onCommit() {
                finish();
            }
        }).show();
    }

    /**
     * The system back key goes through the same check as the title bar's back button.
     */
    @Override
    public void onBackPressed() {
        back();
    }

    /**
     * Sends the stored user id, the tribune id, the trimmed text and the type, and fills in width,
     * height, image paths and video path according to the type. An image post sends compressed
     * paths and blank dimensions; a text post sends null for both images and video.
     */
    private void submit() {
        content = etContent.getText().toString().trim();
        if (type==3){
            getPresenter().publish(SharedPrefHelper.getInstance().getUserId(),trId,content,type,"","",toList(images),null);
        }else if (type== 2){
            // A video post needs videoBean, and nothing is sent without it. It carries
            // DensityUtil's screen width and height as strings, the cover frame as the only image,
            // and the video's path.
            if (videoBean!=null){
                List<String> images = new ArrayList<>();
                images.add(faceUrl);
                getPresenter().publish(SharedPrefHelper.getInstance().getUserId(),trId,content,type,
                        DensityUtil.getScreenWidth(this)+"", DensityUtil.getScreenHeight(this)+"",images,videoBean.getPath());
            }
        }else if (type==1){
            getPresenter().publish(SharedPrefHelper.getInstance().getUserId(),trId,content,type,"","",null,null);
        }
    }

    @Override
    public void publishSucc() {
        EventBus.getDefault().post(new MessageEvent<>(MessageEvent.UPLOAD_DYMAIC_SUCC));
        showToast("发布成功");
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker results are handled, and a result without data changes nothing.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && data != null) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                LogUtils.d("===getMimeType==========" + selectList.get(0).getPictureType());
                // A single item whose picture type contains "video" switches to video mode and
                // drops any chosen images. Anything else counts as images: it is appended, so
                // picks add up, and any video is dropped; two videos picked together also take
                // this branch.
                if (selectList.size() == 1 && selectList.get(0).getPictureType().contains("video")) {
                    type = 2;
                    images.clear();
                    gvPic.setVisibility(View.GONE);
                    llVideo.setVisibility(View.VISIBLE);
                    videoBean = selectList.get(0);
                    initShowVideo(videoBean);
                } else {
                    type = 3;
                    videoBean = null;
                    gvPic.setVisibility(View.VISIBLE);
                    llVideo.setVisibility(View.GONE);
                    images.addAll(selectList);
                    imageAdapter.notifyDataSetChanged();
                }

            } else {
                // An empty selection sets type 1, so submit then sends text only.
                type = 1;
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ll_delVideo:
                // Removing the video rebuilds the picture grid and leaves a text post.
                videoBean = null;
                type = 1;
                initShowPic();
                break;

        }
    }

    /**
     * Maps each image to its compressed file path, so two picked images give a list of their two
     * getCompressPath values; a null or empty list returns null.
     */
    public List<String> toList(List<LocalMedia> images) {
        if (images == null || images.size() == 0) {
            return null;
        }
        List<String> list = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            list.add(images.get(i).getCompressPath());
        }

        return list;
    }

}
