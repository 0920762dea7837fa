/*
 * An Android screen for sending a complaint or suggestion with a report type, free text, an
 * optional picked location and one attachment kind: a held-down voice recording, a camera video of
 * up to 10 seconds, or gallery images (at most nine in total). Button taps go through onClick, and
 * a touch listener on the record icon calls startRecord on press and stopRecord on release. Picker
 * and location results arrive in onActivityResult. The shared field fileType ("1" voice, "2"
 * video, "3" images) records the most recently chosen attachment kind, and submit sends only that
 * kind. setVisibilityLayout switches which attachment panel is visible, and the presenter's
 * success callback complaint clears the form and closes the screen.
 */
package com.zhy.user.ui.home.ideabox;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.user.R;
import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.base.MvpSimpleActivity;
import com.zhy.user.framework.contant.Constants;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.framework.utils.GlideUtils;
import com.zhy.user.framework.utils.ImageUtil;
import com.zhy.user.framework.utils.LogUtil;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.framework.utils.StringUtil;
import com.zhy.user.framework.widget.MyGridView;
import com.zhy.user.framework.widget.TitleBarView;
import com.zhy.user.ui.circle.adapter.GridImageAdapter;
import com.zhy.user.ui.home.ideabox.activity.FeedbackHistoryActivity;
import com.zhy.user.ui.home.ideabox.bean.RecordingItem;
import com.zhy.user.ui.home.ideabox.presenter.IdeasBoxPresenter;
import com.zhy.user.ui.home.ideabox.view.IdeasBoxView;
import com.zhy.user.ui.home.loction.LoactionActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 意见箱页面
 */
public class IdeasBoxActivity extends MvpSimpleActivity<IdeasBoxView, IdeasBoxPresenter>implements View.OnClickListener,IdeasBoxView {
    private TitleBarView titlebarView;
    private SharedPreferences sharePreferences;

    private ImageView ivPhoto,ivVideo,ivRecord;
    private LinearLayout rlLocation;
    private RadioButton rbType1,rbType2,rbType3,rbType4;
    private EditText etSuggest;
    private Button btSubmit;
    private TextView tvAddress;
    /**
     * Report type sent with the complaint; it starts at "1" and is overwritten at submit from
     * whichever of the four radio buttons is checked, keeping its previous value if none is.
     */
    private String type = "1";//举报类型

    private MyGridView gvPic;
    private GridImageAdapter picAdapter;
    /**
     * Images picked so far, shared by reference with picAdapter so adapter deletions and
     * onActivityResult additions act on the same list; it is created in initShowPic, which must
     * run before the photo button can be used.
     */
    private List<LocalMedia> picList;

    private RelativeLayout rlVideo;
    private ImageView ivDelVideo;
    private ImageView ivFace;
    /**
     * Local path of the recorded video; set from the video result and reset to "" when a voice
     * recording finishes or after a successful submit.
     */
    private String videoPath;
    /**
     * Image path derived from videoPath by ImageUtil.voidToFirstPath; it is shown in ivFace and
     * sent as the only entry of the image-path list for video submissions.
     */
    private String faceUrl;

    private LinearLayout llVoice;
    private RelativeLayout rlVoice;
    private ImageView ivVoice;
    private TextView tvLength;
    private ImageView ivDelVoice;

    private LinearLayout llAll;

    /**上传的类型（1录音 2视频 3图片）*/
    private String fileType ;


    /**
     * Both coordinates stay 0.0 until a location result arrives and are sent by string
     * concatenation, so an unpicked location is submitted as "0.0".
     */
    private double myLatitude;//纬度
    private double myLongitude;//经度

    /**
     * Remains null until the location screen returns one, and is passed to the presenter as-is.
     */
    private String address; //所在地点

    /**
     * Non-null only between startRecord and the end of the press (stopRecord or cancel); the touch
     * handler's null checks depend on this.
     */
    private MediaRecorder mediaRecorder;    // 录音
    /**
     * One player field is used both to measure a new recording's duration in stopRecord and for
     * playback; each user releases the old instance before creating a new one.
     */
    private MediaPlayer mediaPlayer;        // 播放
    /**
     * Fixed file in the app's external cache directory, so every new recording overwrites the
     * previous one and playback always plays the latest take.
     */
    private File recordFile;                // 记录
    /**
     * For voice this is whole seconds rounded up; for video it holds the picker's duration value
     * cast to int. It is sent as a string with both kinds.
     */
    private int length;

    /**
     * Holds the path and length of the last measured recording; only the path is read at submit.
     */
    private RecordingItem recordingItem = new RecordingItem();


    /**
     * Indicator shown while recording (layout mode 1) and hidden by every other mode.
     */
    private ImageView ivShowRecord;
    //视频请求码
    private int REQUEST_RECORD = 1001;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because every findViewById there depends on it.
        setContentView(R.layout.act_ideasbox);
        initView();
    }

    @Override
    public IdeasBoxPresenter createPresenter() {
        return new IdeasBoxPresenter();
    }

    private void initView() {
        titlebarView = (TitleBarView) findViewById(R.id.titlebar_view);
        ivPhoto = (ImageView) findViewById(R.id.iv_photo);
        ivPhoto.setOnClickListener(this);
        ivVideo = (ImageView) findViewById(R.id.iv_video);
        ivVideo.setOnClickListener(this);
        ivRecord = (ImageView) findViewById(R.id.iv_record);
        ivRecord.setOnClickListener(this);
        rlLocation = (LinearLayout) findViewById(R.id.rl_location);
        rlLocation.setOnClickListener(this);

        rbType1 = (RadioButton) findViewById(R.id.rb_type1);
        rbType2 = (RadioButton) findViewById(R.id.rb_type2);
        rbType3= (RadioButton) findViewById(R.id.rb_type3);
        rbType4 = (RadioButton) findViewById(R.id.rb_type4);

        etSuggest = (EditText) findViewById(R.id.et_suggest);
        btSubmit = (Button) findViewById(R.id.bt_submit);
        btSubmit.setOnClickListener(this);

        tvAddress = (TextView) findViewById(R.id.tv_address);

        //九宫格
        gvPic = (MyGridView) findViewById(R.id.gv_pic);

        //视频设置
        rlVideo = (RelativeLayout) findViewById(R.id.rl_video);
        rlVideo.setOnClickListener(this);
        ivDelVideo = (ImageView) findViewById(R.id.iv_delVideo);
        ivDelVideo.setOnClickListener(this);
        ivFace = (ImageView) findViewById(R.id.iv_face);

        //音频设置
        llVoice = (LinearLayout) findViewById(R.id.ll_voice);
        llVoice.setOnClickListener(this);
        rlVoice = (RelativeLayout) findViewById(R.id.rl_voice);
        rlVoice.setOnClickListener(this);
        ivVoice = (ImageView) findViewById(R.id.iv_voice);
        tvLength = (TextView) findViewById(R.id.tv_length);
        ivDelVoice = (ImageView) findViewById(R.id.iv_delVoice);
        ivDelVoice.setOnClickListener(this);

        llAll = (LinearLayout) findViewById(R.id.ll_all);
        llAll.setOnClickListener(this);

        ivShowRecord = (ImageView) findViewById(R.id.iv_ShowRecord);

        // The title bar's right button opens the feedback history screen.
        titlebarView.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIManager.turnToAct(IdeasBoxActivity.this, FeedbackHistoryActivity.class);
            }
        });
        GlideUtils.load(this, R.drawable.ic_record, ivShowRecord);
        // recordFile must exist as a path before initData installs the record touch listener,
        // since startRecord and playback both use it.
        recordFile = new File(getExternalCacheDir(), "r.3gp");
        initData();
    }




    private void initData() {
        // initShowPic goes first so picList is non-null before any image result or submit can read
        // it.
        initShowPic();

        // Creates a "property" folder on external storage when absent; the result of mkdirs is not
        // checked.
        File path = new File(Environment.getExternalStorageDirectory(), "property");
        if (!path.exists()){
            path.mkdirs();
        }

        rbType1.setChecked(true);
        // Hold-to-record: a press starts recording, a release stops and measures it, and a cancel
        // (for example the gesture being taken over) releases the recorder without measuring, so
        // fileType is left as it was. Returning false means the event is not consumed.
        ivRecord.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        startRecord();
                        break;

                    case MotionEvent.ACTION_UP:

                        LogUtils.d("录音介素");
                        // The layout is reset to mode 0 first; stopRecord switches it to mode 4
                        // only when the take is long enough.
                        setVisibilityLayout(0);
                        if (mediaRecorder != null){
                            try {
                                stopRecord();
                            } catch (IllegalStateException e) {
                                LogUtils.d("onClick: 录音状态不正确");
                            }
                        }else {
                            LogUtils.d("onClick: 录音器没有准备好");
                        }
                        break;

                    case MotionEvent.ACTION_CANCEL:
                        setVisibilityLayout(0);
                        if (mediaRecorder != null){
                            mediaRecorder.release();
                            mediaRecorder = null;
                        }
                        break;

                }
                return false;
            }
        });

        // Long-pressing the voice bar reveals its delete button (mode 5). Returning false leaves
        // the gesture unconsumed, so the release also reaches the click listener and plays the
        // recording.
        rlVoice.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                setVisibilityLayout(5);
                return false;
            }
        });

    }




    @Override
    public void onClick(View view) {
        // One handler serves every clickable view registered in initView, dispatched by view id.
        switch (view.getId()) {
            case R.id.bt_submit:
                //上传
                ivDelVoice.setVisibility(View.GONE);
                // fileType stays unset until a recording is kept, a video returns or images are
                // picked. Submitting requires one of these.
                if(!StringUtil.isNotNull(fileType)){
                    showToast("请选择以上任意一种");
                }else {
                    //获取类型
                    if (rbType1.isChecked() == true) {
                        type = "1";
                    } else if (rbType2.isChecked() == true) {
                        type = "2";
                    } else if (rbType3.isChecked() == true) {
                        type = "3";
                    } else if (rbType4.isChecked() == true) {
                        type = "4";
                    }

                    //获取内容
                    String content = etSuggest.getText().toString();

                    // Text is required in addition to an attachment; both checks show a toast and
                    // send nothing when they fail.
                    if(!StringUtil.isNotNull(content)){
                        showToast("请输入你的建议");
                    }else{
                        // Voice sends its length in seconds and the recording path, leaving the
                        // image list and video arguments null.
                        if("1".equals(fileType)){
                            //录音
                            if(recordingItem != null) {
                                String recordPath = recordingItem.getFilePath();
                                getPresenter().complaint(SharedPrefHelper.getInstance().getUserId(), type, content, fileType, "" + length, null,
                                        null, recordPath,null, address, myLongitude + "", myLatitude + "");
                            }
                        }else if("2".equals(fileType)){
                            // Video sends its path in a separate argument, and the image list
                            // carries only faceUrl.
                            List<String> paths = new ArrayList<>();
                            paths.add(faceUrl);
                            getPresenter().complaint(SharedPrefHelper.getInstance().getUserId(), type, content, fileType, "" + length, paths,
                                    videoPath,null , null,address, myLongitude + "", myLatitude + "");
                        }else if("3".equals(fileType)){
                            // Images send every picked path and a null length; only the kind named
                            // by fileType is sent, even if other media are still held.
                            getPresenter().complaint(SharedPrefHelper.getInstance().getUserId(), type, content, fileType, null ,getPics(picList),
                                    null,null , null,address, myLongitude + "", myLatitude + "");
                        }
                    }
                }
                break;

            case R.id.ll_all:
                ivDelVoice.setVisibility(View.GONE);
                break;

            case R.id.rl_video:
                // Tapping the video panel plays the recorded video through the picker library's
                // external player.
                PictureSelector.create(this).externalPictureVideo(videoPath);
                break;

            case R.id.iv_video:
                ivDelVoice.setVisibility(View.INVISIBLE);
                // Camera capture is limited to 10 seconds, and the result comes back through
                // onActivityResult with REQUEST_RECORD.
                PictureSelector.create(this)
                        .openCamera(PictureMimeType.ofVideo())
                        .recordVideoSecond(10)
                        .forResult(REQUEST_RECORD);
                break;
            case R.id.iv_delVideo:
                // Clearing fileType makes submit refuse until a new attachment is chosen;
                // videoPath itself is left as it was.
                fileType = null;
                rlVideo.setVisibility(View.GONE);
                break;

            case  R.id.iv_delVoice:
                // Removes the voice attachment and hides its bar. The file stays on disk until the
                // next recording overwrites it.
                fileType = null;
                llVoice.setVisibility(View.GONE);
                ivDelVoice.setVisibility(View.INVISIBLE);
                mediaPlayer.release();
                break;

            case R.id.rl_voice:
                //播放录音
                if (recordFile.exists()) {
                    try {
                        if (mediaPlayer != null) {
                            mediaPlayer.release();
                        }
                        mediaPlayer = new MediaPlayer();
                        mediaPlayer.setDataSource(recordFile.getAbsolutePath());
                        mediaPlayer.prepare();
                        mediaPlayer.start();
                        ivVoice.setImageResource(R.drawable.voice_from_icon);

                        // The cast requires voice_from_icon to be an AnimationDrawable, otherwise
                        // it throws ClassCastException; the completion listener stops the
                        // animation and puts back the static icon.
                        final AnimationDrawable voiceAnimation = (AnimationDrawable) ivVoice.getDrawable();
                        voiceAnimation.start();

                        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mediaPlayer) {
                                 voiceAnimation.stop();
                                ivVoice.setImageResource(R.mipmap.ic_radio_palying);
                            }
                        });

                        LogUtil.log("onClick: 播放录音开始");
                    } catch (IOException e) {
                        LogUtil.log("onClick: 播放录音失败");
                    }

                }else {
                    LogUtil.log("onClick: 没有录音文件");
                }
                break;

            case R.id.iv_photo:
                // 进入相册
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(9-picList.size())
                        .compress(true)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;

            case R.id.rl_location:
                ivDelVoice.setVisibility(View.GONE);
                // The location screen's answer comes back through onActivityResult with
                // LOCTION_CODE.
                UIManager.turnToActForresult(this, LoactionActivity.class, Constants.LOCTION_CODE);

                break;
        }
    }

    /**
     * Binds the image grid to picList; the adapter's delete callback removes by position and its
     * details callback opens a preview of the whole list at the tapped index.
     */
    public void initShowPic(){
        picAdapter = new GridImageAdapter(this,false);
        picList = new ArrayList<>();
        picAdapter.setList(picList);
        gvPic.setAdapter(picAdapter);
        picAdapter.setOnClickListener(new GridImageAdapter.OnClickListener() {
            // Left empty because images are added through the photo button.
            @Override
            public void add() {
            }

            @Override
            public void del(int id) {
                picList.remove(id);
                picAdapter.notifyDataSetChanged();
            }

            @Override
            public void details(int id) {
                PictureSelector.create(IdeasBoxActivity.this)
                        .themeStyle(R.style.picture_default_style)
                        .openExternalPreview(id, picList);
            }
        });
    }

    //选择本地图片路径
    public List<String> getPics(List<LocalMedia> picList) {
        List<String> paths = new ArrayList<>();
        for (int j=0;j<picList.size();j++){
            paths.add(picList.get(j).getPath());
        }
        return paths;
    }

    /**
     * Shows the recording indicator, then configures MediaRecorder in the order it requires:
     * source, then output format, then output file and encoder, then prepare and start. If any
     * step throws, the layout is reset but mediaRecorder stays non-null, so the following release
     * still calls stopRecord, whose own catch absorbs the failed stop.
     */
    public void startRecord(){

        setVisibilityLayout(1);
        try {
            LogUtils.d("开始录音");
            mediaRecorder = new MediaRecorder();
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.DEFAULT);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
            mediaRecorder.setOutputFile(recordFile.getAbsolutePath());
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mediaRecorder.prepare();
            mediaRecorder.start();

        } catch (IOException | IllegalStateException e) {
            LogUtils.d("onClick: 录音失败");
            setVisibilityLayout(0);
        }
    }

    /**
     * Stops and releases the recorder, marks voice as the attachment, then measures the file with
     * a temporary MediaPlayer. Example: 2300 ms gives ceil(2.3) = 3, shown as 3''; 800 ms gives 1
     * second but fails the 1000 ms check, so the take is refused.
     */
    private void stopRecord() {
        LogUtils.d("停止录音");
        try {
            mediaRecorder.setOnErrorListener(null);
            mediaRecorder.setOnInfoListener(null);
            mediaRecorder.setPreviewDisplay(null);
            // stop throws if the recorder never captured audio, for example on a very short press;
            // every exception is logged and release still runs after this block.
            mediaRecorder.stop();
        } catch ( IllegalStateException e) {
            Log.i("Exception", Log.getStackTraceString(e));
        } catch (RuntimeException e) {
            Log.i("Exception", Log.getStackTraceString(e));
        } catch (Exception e) {
            Log.i("Exception", Log.getStackTraceString(e));
        }

        mediaRecorder.release();
        mediaRecorder = null;
        // Finishing a recording makes voice the attachment type and clears any earlier video path;
        // a take refused below as too short leaves no attachment type.
        fileType = "1";
        videoPath = "";

        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        try {

            mediaPlayer.setDataSource(recordFile.getAbsolutePath());
            if (mediaPlayer != null){

                // prepare must succeed before getDuration returns the length in milliseconds.
                mediaPlayer.prepare();
                double mss = mediaPlayer.getDuration(); //录取音的总时间
                length =(int) (Math.ceil(mss/1000)); //转换为秒显示

                // The item is updated even for a take later refused as too short; submit then
                // stays blocked because fileType is cleared.
                recordingItem.setFilePath(recordFile.getAbsolutePath());
                recordingItem.setLength(length);

                if(mss >= 1000){
                    setVisibilityLayout(4);
                }else {
                    setVisibilityLayout(0);
                    fileType = null;
                    showToast("录音时间太短");
                }

                //设置时间
                tvLength.setText(length+"''");
                // The measuring player is released once the duration has been read; playback
                // creates its own player later.
                mediaPlayer.release();
                LogUtils.d("onClick: 获取录音信息");
            }else {
                LogUtils.d("onClick: 播放器没有准备好");
            }
        } catch (IOException e) {
            e.printStackTrace();
            // A file that cannot be read or prepared leaves no attachment.
            fileType = null;
            mediaPlayer.release();
        }

        LogUtils.d("onClick: 录音停止");
    }




    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_RECORD && data != null) {

            // Only the first captured item is used; choosing video replaces voice as the
            // attachment kind, while earlier picked images stay in picList but are not sent.
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if(selectList != null && selectList.size()>0){
                fileType = "2";
                setVisibilityLayout(2);

                videoPath = selectList.get(0).getPath();
                length = (int) selectList.get(0).getDuration();
                faceUrl = ImageUtil.voidToFirstPath( this , videoPath );

                GlideUtils.loadLoding(this,faceUrl,ivFace,R.mipmap.ic_detault_square);
            }
        } else if(requestCode == PictureConfig.CHOOSE_REQUEST && data != null){

            // The image grid is shown even when nothing new was selected.
            setVisibilityLayout(3);

            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if(selectList != null && selectList.size()>0){
                    fileType = "3";
                    // New picks are appended to the earlier ones, so the grid keeps growing until
                    // it reaches the nine-image cap.
                    picList.addAll(selectList);
                }
                picAdapter.notifyDataSetChanged();
        }else if(requestCode == Constants.LOCTION_CODE && data != null){
           if(data != null){
             // A missing extra falls back to 0 for coordinates and null for the address.
             myLatitude = data.getDoubleExtra("latitude", 0);
             myLongitude = data.getDoubleExtra("longitude", 0);
             address = data.getStringExtra("address");
                LogUtils.d("========address==222======="+address );
                tvAddress.setText(address);
            }
        }
    }

   //切换布局0录音按钮 1 录音布局 2 视频布局 3 图片布局 4 音频显示布局 5 删除音频布局
    public void setVisibilityLayout(int type){

        if (type == 1){
            ivShowRecord.setVisibility(View.VISIBLE);
            rlVideo.setVisibility(View.GONE);
            gvPic.setVisibility(View.GONE);
            llVoice.setVisibility(View.GONE);
            ivDelVoice.setVisibility(View.INVISIBLE);
        }else if(type == 2){
            rlVideo.setVisibility(View.VISIBLE);
            ivShowRecord.setVisibility(View.GONE);
            gvPic.setVisibility(View.GONE);
            llVoice.setVisibility(View.GONE);
            ivDelVoice.setVisibility(View.INVISIBLE);
        }else if(type == 3){
            gvPic.setVisibility(View.VISIBLE);
            rlVideo.setVisibility(View.GONE);
            ivShowRecord.setVisibility(View.GONE);
            llVoice.setVisibility(View.GONE);
            ivDelVoice.setVisibility(View.INVISIBLE);
        }else if(type == 4){
            llVoice.setVisibility(View.VISIBLE);
            gvPic.setVisibility(View.GONE);
            rlVideo.setVisibility(View.GONE);
            ivShowRecord.setVisibility(View.GONE);
            ivDelVoice.setVisibility(View.INVISIBLE);
        }else if(type == 5){
            ivDelVoice.setVisibility(View.VISIBLE);
            llVoice.setVisibility(View.VISIBLE);
            gvPic.setVisibility(View.GONE);
            rlVideo.setVisibility(View.GONE);
            ivShowRecord.setVisibility(View.GONE);
        }else {
            ivShowRecord.setVisibility(View.GONE);
            rlVideo.setVisibility(View.GONE);
            gvPic.setVisibility(View.GONE);
            llVoice.setVisibility(View.GONE);
            ivDelVoice.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void complaint(BaseResponse response) {
        recordingItem.setFilePath("");
        videoPath = "";

        tvAddress.setText("");
        etSuggest.setText("");
        llVoice.setVisibility(View.GONE);
        rlVideo.setVisibility(View.GONE);
        gvPic.setVisibility(View.GONE);
        picList.clear();
        //提示提交成功
        showToast("提交成功");
        finish();
    }

    @Override
    public void onDestroy() {
        // Releases the playback player so audio does not continue after the screen is destroyed.
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }

    }

}
