/*
 * Turns a button into press-and-hold voice recording driven by a RecordImp supplied from outside.
 * Pressing shows a status dialog, prepares and starts the recorder, and launches a background loop
 * that adds 0.1 s every 100 ms, samples the amplitude and asks the main-thread handler to redraw
 * the volume image and seconds counter. Sliding upward flags the take as cancelled. Releasing
 * stops the recorder and either deletes the file (cancelled, or under one second) or hands
 * duration and file name to the RecordListener. recordState, isCanceled, recodeTime and voiceValue
 * are shared between the touch callbacks and that loop.
 */
package com.zhy.user.framework.widget.record;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zhy.user.R;

public class RecordButton extends AppCompatButton {

    /**
     * Supplied through setAudioRecord; while null a press only shows the dialog and recording
     * never starts, because recordState is switched on inside the null check.
     */
    private RecordImp mAudioRecorder;
    /**
     * Timer thread created anew for every press by callRecordTimeThread; interrupted on release,
     * on dialog cancel and when the time limit is reached.
     */
    private Thread mRecordThread;
    private RecordListener listener;
    /**
     * Called at the start of every press, before the recording state is checked.
     */
    private OnDismisCenterImage centerImage;
    /**
     * Built lazily on the first showVoiceDialog call and reused for every later press.
     */
    private Dialog mRecordDialog;
    //Dialog 显示相关


    private static final int MIN_RECORD_TIME = 1;//单位 秒
    /**
     * Only these two values are ever assigned to recordState; the timer loop keeps running exactly
     * while it equals RECORD_ON.
     */
    private static final int RECORD_ON = 1;//记录正在录制
    private static final int RECORD_OFF = 0;//记录录制结束
    private Context mContext;

    private TextView dialogTextView, record_dialog_time;
    private ImageView dialogImg;

    /**
     * Compared against recodeTime in seconds, so 300 caps a take at about 3000 ticks of 100 ms,
     * after which the loop stops and delivers the recording on its own.
     */
    private float theBigTime = 300; // 倒计时时间 5分钟
    //计时相关变量
    private int recordState = RECORD_OFF;//录音状态，录音或者非录音（录音开始就是录音状态，倒计时中或者录音结束为非录音状态，录音结束指 完成录音，也指小于1秒）
    /**
     * Accumulated in steps of 0.1 by the timer thread and reset to 0 when each new loop starts;
     * read on release to choose between too short and delivered.
     */
    private float recodeTime = 0.0f;    //录音的时间
    /**
     * Written by the timer thread from getAmplitude and read by setDialogImage on the main thread;
     * reset to 0 on stop.
     */
    private double voiceValue = 0.0;    //麦克风获取的音量值，可以根据值的大小换图片
    private float downY;            //按下时y轴的值，和抬起时计算滑动距离，来判断是不是取消录音
    private boolean isCanceled = false;    //是不是要取消录音
    /**
     * Last seconds text written to the counter by setDialogImage; not read elsewhere in this
     * class.
     */
    String time;

    public interface RecordListener {
        /**
         * time is the counted seconds (recodeTime); path is whatever the recorder's getFileName
         * returns at that moment.
         */
        void recordEnd(float time, String path); // 录音结束
    }

    public void setAudioRecord(RecordImp audioRecord) {
        this.mAudioRecorder = audioRecord;
    }

    public void setRecordListener(RecordListener listener) {
        this.listener = listener;
    }

    public void setOnDismisCenterImage(OnDismisCenterImage centerImage) {
        this.centerImage = centerImage;
    }

    public interface OnDismisCenterImage {
        void DismisCenterImage();
    }

    public RecordButton(Context context) {
        super(context);
        init(context);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RecordButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Shared by all three constructors so the idle label is set however the view is created.
     */
    private void init(Context context) {
        mContext = context;
        setText("按住 说话");
    }

    /**
     * 展示录音对话框
     *
     * @param flag flag 0正常录音，1是手指上滑，取消录音
     */

    private void showVoiceDialog(int flag) {
        //如果第一次初始化，则创建语音输入对话框
        if (mRecordDialog == null) {
            // The three child views are looked up once and cached, so later calls only change
            // their content.
            mRecordDialog = new Dialog(mContext, R.style.DialogStyle);
            mRecordDialog.setContentView(R.layout.dialog_record);
            dialogImg = (ImageView) mRecordDialog.findViewById(R.id.record_dialog_img);
            dialogTextView = (TextView) mRecordDialog.findViewById(R.id.record_dialog_txt);
            record_dialog_time = (TextView) mRecordDialog.findViewById(R.id.record_dialog_time);
        }


        // Any flag other than 1 falls to default and shows the normal recording look with the
        // seconds counter visible; 1 swaps to the cancel icon and hides the counter. The button
        // label is changed here too, so it always mirrors the dialog.
        switch (flag) {
            default:
                //正常录制 dialog
                dialogImg.setImageResource(R.mipmap.oa_record_animate_01);
                dialogTextView.setText("向上滑动可取消录音");
                setText("松开手指 完成录音");
                record_dialog_time.setVisibility(View.VISIBLE);
                break;
            case 1:
                dialogImg.setImageResource(R.mipmap.oa_record_cancel);
                dialogTextView.setText("松开手指可取消录音");
                setText("松开手指 取消录音");
                record_dialog_time.setVisibility(View.INVISIBLE);
                break;

        }
        dialogTextView.setTextSize(14);

        // Re-registered on each call, replacing the earlier listener. Cancelling the dialog, for
        // example with the back key, stops the recorder and timer thread and resets the label via
        // message 123, but neither deletes the file nor calls the listener.
        mRecordDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                //将录音状态置  0  非录音状态
                recordState = RECORD_OFF;
                isCanceled = true;
                if (mAudioRecorder != null) {
                    mAudioRecorder.stop();
                }
                if (mRecordThread != null) {
                    mRecordThread.interrupt();
                }
                recordHandler.sendEmptyMessage(123);
            }
        });
        // Reached again on most ACTION_MOVE events, not only on the initial press.
        mRecordDialog.show();
    }


    /**
     * Custom centred toast used for the too-short warning and the permission hint.
     */
    private void showWarnToast(String toastText) {
        Toast toast = new Toast(mContext);
        View warnView = LayoutInflater.from(mContext).inflate(R.layout.toast_oa_record_warn, null);
        ((TextView) warnView.findViewById(R.id.tv_warn)).setText(toastText);
        toast.setView(warnView);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }


    private void callRecordTimeThread() {
        // A fresh Thread is needed for each press because a Java thread can only be started once.
        mRecordThread = new Thread(recordThread);
        mRecordThread.start();
    }


    /**
     * Timer loop run off the main thread. Each pass sleeps 100 ms, adds 0.1 s and, unless the take
     * is flagged cancelled, samples the amplitude and posts message 1 so the handler redraws on
     * the main thread. It exits once recordState is RECORD_OFF, set either by the release handler
     * or by the limit branch below.
     */
    private Runnable recordThread = new Runnable() {
        @Override
        public void run() {
            recodeTime = 0.0f;
            while (recordState == RECORD_ON) {
                try {
                    Thread.sleep(100);
                    recodeTime += 0.1;
                    // While cancelled the icon must stay the cancel image, so no redraw message is
                    // sent.
                    if (!isCanceled) {
                        voiceValue = mAudioRecorder.getAmplitude();
                        recordHandler.sendEmptyMessage(1);
                    }
                    // Limit reached: after about 3000 passes recodeTime reaches 300, so the loop
                    // finishes the take itself, mirroring the release path but without the
                    // minimum-length check; the listener is then called from this background
                    // thread.
                    if (recodeTime >= theBigTime) {
                        recordState = RECORD_OFF;
                        if (mRecordDialog.isShowing()) {
                            mRecordDialog.dismiss();
                        }
                        mAudioRecorder.stop();
                        // recordState is already RECORD_OFF, so the loop condition ends the thread
                        // after this pass.
                        mRecordThread.interrupt();
                        voiceValue = 0.0;
                        recordHandler.sendEmptyMessage(123);
                        if (isCanceled) {
                            mAudioRecorder.deleteOldFile();
                        } else if (listener != null) {
                            listener.recordEnd(recodeTime, mAudioRecorder.getFileName());
                        }
                        isCanceled = false;
                    }
                } catch (InterruptedException e) {
                    // An interrupt during sleep lands here; the loop then re-checks recordState,
                    // which release and cancel set to RECORD_OFF before interrupting.
                    e.printStackTrace();
                }
            }
        }
    };

    //显示录音状态/录音时间
    @SuppressLint("HandlerLeak")
    private Handler recordHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 123 restores the idle label; every other code, in practice the 1 sent by the
            // timer loop, redraws the volume image and counter.
            switch (msg.what) {
                case 123:
                    setText("按住 说话");
                    break;
                default:
                    setDialogImage();
                    break;
            }
        }
    };

    /**
     * 根据音量大小和录制时间来评定图片大小
     */
    private void setDialogImage() {
        // Picks one of fourteen frames by amplitude band, e.g. voiceValue 1500 falls between 1400
        // and 1600 and shows frame 05, while anything above 12000 shows frame 14.
        if (voiceValue < 600.0) {
            dialogImg.setImageResource(R.mipmap.oa_record_animate_01);
        } else if (voiceValue > 600.0 && voiceValue < 1000.0) {
            dialogImg.setImageResource(R.mipmap.oa_record_animate_02);
        } else if (voiceValue > 1000.0 && voiceValue < 1200.0) {
            dialogImg.setImageResource(R.mipmap.oa_record_animate_03);
        } else if (voiceValue > 1200.0 && voiceValue < 1400.0) {
            dialogImg.setImageResource(R.mipmap.oa_record_animate_04);
        } else if (voiceValue > 1400.0 && voiceValue < 1600.0) {
            dialogImg.setImageResource(R.mipmap.oa_record_animate_05);
        } else if (voiceValue > 1600.0 && voiceValue < 1800.0) {
            dialogImg.setImageResource(R.mipmap.oa_record_animate_06);
        } else if (voiceValue > 1800.0 && voiceValue < 2000.0) {
            dialogImg.setImageResource(R.mipmap.oa_record_animate_07);
        } else if (voiceValue > 2000.0 && voiceValue < 3000.0) {
            dialogImg.setImageResource(R.mipmap.oa_record_animate_08);
        } else if (voiceValue > 3000.0 && voiceValue < 4000.0) {
            dialogImg.setImageResource(R.mipmap.oa_record_animate_09);
        } else if (voiceValue > 4000.0 && voiceValue < 6000.0) {
            dialogImg.setImageResource(R.mipmap.oa_record_animate_10);
        } else if (voiceValue > 6000.0 && voiceValue < 8000.0) {
            dialogImg.setImageResource(R.mipmap.oa_record_animate_11);
        } else if (voiceValue > 8000.0 && voiceValue < 10000.0) {
            dialogImg.setImageResource(R.mipmap.oa_record_animate_12);
        } else if (voiceValue > 10000.0 && voiceValue < 12000.0) {
            dialogImg.setImageResource(R.mipmap.oa_record_animate_13);
        } else if (voiceValue > 12000.0) {
            dialogImg.setImageResource(R.mipmap.oa_record_animate_14);
        }


        // Whole seconds only: the cast truncates, so 4.9 s displays as 4.
        record_dialog_time.setText((int) recodeTime + "");

        time = (String) record_dialog_time.getText();
    }


    /**
     * Always returns true so this view keeps receiving the MOVE and UP events of each gesture it
     * starts. Any exception thrown while handling, such as the recorder failing to start, resets
     * the state, closes the dialog and shows a hint to grant recording permission.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (centerImage != null) {
                        centerImage.DismisCenterImage();
                    }
                    //按下 开始录音
                    if (recordState != RECORD_ON) {
                        // Skipped while a take is running, so a second press cannot restart the
                        // recorder. Order matters below: recordState must be RECORD_ON before the
                        // timer thread starts, or its loop would exit at once.
                        showVoiceDialog(0);//显示dialog 代表录音开始
                        downY = event.getY();//按下的位置 记录
                        if (mAudioRecorder != null) {
                            //准备就绪 创建文件
                            mAudioRecorder.ready();
                            //改变录音状态
                            recordState = RECORD_ON;
                            //开始录音
                            mAudioRecorder.start();
                            //开始计时
                            callRecordTimeThread();
                        }
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Compares vertical travel from the press point: downY 400 and moveY 320 gives
                    // 80 > 50 and flags cancel, moveY 390 gives 10 < 20 and restores normal
                    // recording, and travel between 20 and 50 keeps the current state.
                    if (recordState != RECORD_OFF) {
                        float moveY = event.getY();
                        //上下滑动判断
                        if (downY - moveY > 50) {
                            isCanceled = true;
                            showVoiceDialog(1);
                        }
                        if (downY - moveY < 20) {
                            isCanceled = false;
                            showVoiceDialog(0);
                        }
                    }
                    break;

                case MotionEvent.ACTION_UP:
                    // Only a take still running is finished here; one already ended by the time
                    // limit or by dialog cancel is left alone.
                    if (recordState == RECORD_ON) {
                        //当前录音状态改为  非录音状态
                        recordState = RECORD_OFF;
                        // Same stop sequence as the time-limit branch; the state is switched off
                        // first so the timer loop exits after the interrupt.
                        if (mRecordDialog.isShowing()) {
                            mRecordDialog.dismiss();
                        }
                        mAudioRecorder.stop();
                        mRecordThread.interrupt();
                        voiceValue = 0.0;
                        if (isCanceled) {
                            //删除录音文件
                            mAudioRecorder.deleteOldFile();
                        } else if (recodeTime < MIN_RECORD_TIME) {
                            // Too-short case, e.g. release at recodeTime 0.7, below
                            // MIN_RECORD_TIME of 1, so the file is discarded.
                            showWarnToast("时间太短  录音失败");
                            mAudioRecorder.deleteOldFile();
                        } else {
                            if (listener != null) {
                                listener.recordEnd(recodeTime, mAudioRecorder.getFileName());
                            }
                        }
                        // Cleared so the next press starts uncancelled.
                        isCanceled = false;
                        setText("按住 说话");
                    }
                    break;

            }
        } catch (Exception e) {
            e.printStackTrace();
            // Resetting the flags here lets the next press start a fresh take.
            recordState = RECORD_OFF;
            isCanceled = false;
            if (mRecordDialog != null && mRecordDialog.isShowing()) {
                mRecordDialog.dismiss();
            }
            showWarnToast("请打开录音权限");
            setText("按住 说话");
        }

        return true;
    }


}
