/*
 * Shows one parking order, loaded by its po_id, and moves it through its states with timers and
 * lock commands. initView asks the presenter for parkinginfo. orderInfo then fills the fee and
 * address fields and starts a countdown to the order's end time. In status "3" it also starts a
 * 15-minute countdown whose finish asks the presenter to cancel the order; in status "1" it starts
 * a per-second timer that counts up from the start time. The buttons send cancel, moo and the two
 * lock codes to the presenter, whose callbacks switch buttons, stop timers, open payment or close
 * the screen. onDestroy stops all three timers.
 */
package com.zhy.user.ui.home.park.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.base.MvpSimpleActivity;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.utils.DateUtil;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.framework.widget.TitleBarView;
import com.zhy.user.framework.widget.dialog.HintDialog;
import com.zhy.user.receiver.MessageEvent;
import com.zhy.user.ui.home.park.bean.ParkOrderBean;
import com.zhy.user.ui.home.park.presenter.ParkOrderPresenter;
import com.zhy.user.ui.home.park.view.ParkOrderView;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 *  status
 *  1（待预离，点击三角升起）
 *  3（待预约，点击取消）
 */

public class ParkOrderActivity extends MvpSimpleActivity<ParkOrderView, ParkOrderPresenter> implements ParkOrderView, View.OnClickListener {


    private TitleBarView titlebarView;/**顶部标题*/
    private TextView tvCancel;
    private TextView tvMoo;
    private TextView tvAddress;
    private TextView tvTime;
    private TextView tvParkFee;
    private TextView tvServiceFee;
    private TextView tvResidueTime;
    private TextView tvCrateTime;
    private TextView tvRoseLock;
    private TextView tvLoweredLock;
    private LinearLayout llResidueTime;
    private LinearLayout llCrateTime;
    private TextView tvTop;

    /**
     * Order status string from the server; the shown code acts only on "3" and "1".
     */
    private String status;
    /**
     * Remaining milliseconds of the 15-minute window, set in orderInfo for status "3".
     */
    private long createTime;
    /**
     * Milliseconds shown in tvTime. It starts from the converted start time, and the timer task
     * adds 1000 each second.
     */
    private long startTime;
    /**
     * Remaining milliseconds until the order's end time. It is computed once in orderInfo and not
     * updated by the countdown; lockSucc reads it to decide whether lowering is allowed.
     */
    private long endTime;

    /**
     * A java.util.Timer, which runs task on a background thread. It is created with the activity
     * and cancelled in lockSucc and onDestroy.
     */
    private Timer tcStartTime = new Timer();

    private CreateTimeCount tcCreateTime ;
    private EndTimeCount tcEndTime;

    private String poId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_park_order);
        initView();
    }

    @Override
    public ParkOrderPresenter createPresenter() {
        return new ParkOrderPresenter();
    }

    private void initView() {
        Bundle extras = getIntent().getExtras();
        if(extras!=null){
            poId=extras.getString("po_id");
        }

        titlebarView = (TitleBarView) findViewById(R.id.titlebar_view);
        tvTop=(TextView) findViewById(R.id.tv_top);

        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(this);
        tvAddress = (TextView) findViewById(R.id.tv_address);
        tvMoo = (TextView) findViewById(R.id.tv_moo);
        tvMoo.setOnClickListener(this);
        tvTime = (TextView) findViewById(R.id.tv_time);  //已经预约了几分钟---已离开几分钟
        tvParkFee = (TextView) findViewById(R.id.tv_parkFee);
        tvServiceFee = (TextView) findViewById(R.id.tv_serviceFee);
        tvResidueTime = (TextView) findViewById(R.id.tv_residueTime);//剩余时间
        tvRoseLock = (TextView) findViewById(R.id.tv_roseLock);
        tvRoseLock.setOnClickListener(this);
        tvLoweredLock = (TextView) findViewById(R.id.tv_loweredLock);
        tvLoweredLock.setOnClickListener(this);

        llResidueTime=(LinearLayout) findViewById(R.id.ll_residueTime);
        tvCrateTime= (TextView) findViewById(R.id.tv_crateTime);
        tvTop.setSelected(true);

        llCrateTime=(LinearLayout) findViewById(R.id.ll_crateTime);

        // All further setup waits for the presenter's orderInfo callback.
        getPresenter().parkinginfo(poId);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_cancel://取消
                getPresenter().updateorder(poId);
                break;
            case R.id.tv_moo:
                getPresenter().moo(poId);
                break;
            case R.id.tv_roseLock:
                getPresenter().parkinglock(poId ,"hb");//升锁
                break;
            case R.id.tv_loweredLock:
                getPresenter().parkinglock(poId , "ha");//降锁
                break;
            default:
                break;
        }
    }

    @Override
    public void lockSucc(ParkOrderBean order ,String lock_code) {//锁成功
        // Raising ends the order on this screen: the timers are stopped, the payment screen opens
        // with the order number and amount, and this activity finishes.
        if ("hb".equals(lock_code)) {//升锁
            if (tcEndTime != null) {
                tcEndTime.cancel();
            }
            tcStartTime.cancel();//升锁，关闭计时器
            showToast("升锁成功");
            UIManager.turnToSelectPayActivity(this, order.getOrdernum(), order.getMoney(), "7", true);
            finish();
        } else {//降锁
            // Lowering is accepted only while endTime, the remaining time taken when the order
            // loaded, is positive. It then stops the 15-minute countdown so the order is no longer
            // auto-cancelled. It starts the count-up if the lower button is still visible, and
            // swaps the buttons to raise only.
            if (endTime > 0) {
                showToast("降锁成功");
                if (tcCreateTime != null) {
                    tcCreateTime.cancel();
                }
                if(tcStartTime!=null && tvLoweredLock.getVisibility()==View.VISIBLE){
                    tcStartTime.schedule(task, 1000, 1000);
                }
                tvCancel.setVisibility(View.GONE);
                tvLoweredLock.setVisibility(View.GONE);
                tvRoseLock.setVisibility(View.VISIBLE);
            } else {
                showToast("截止时间已过");
            }
        }
    }

    @Override
    public void orderInfo(ParkOrderBean order) {
        if(order!=null){
            status=order.getStatus();

            tvAddress.setText(TextUtils.isEmpty(order.getAddress())?"":order.getAddress());
            tvParkFee.setText(order.getHhour() + "元/小时");
            tvServiceFee.setText(order.getHfwf() + "元/小时");

            // With an end time, DateUtil gives the remaining milliseconds and a one-second
            // countdown refreshes tvResidueTime. An end time already passed shows zero and starts
            // no countdown.
            if(!TextUtils.isEmpty(order.getEndtime())){//预约截止计时器时间
                endTime=DateUtil.remainingTime(order.getEndtime());
                if(endTime>0){
                    tvResidueTime.setText("" + DateUtil.getStringFromMillisSeconds(endTime));
                    tcEndTime =new EndTimeCount(endTime ,1000);
                    tcEndTime.start();
                }else{
                    tvResidueTime.setText("00时00分00秒");
                }
            }else{
                llResidueTime.setVisibility(View.INVISIBLE);
            }

            if("3".equals(status)){//预约
                if(!TextUtils.isEmpty(order.getCreatetime())){
                    // The remaining window is 15 minutes (900000 ms) minus what
                    // DateUtil.toLongTime returns for the creation time; for example, a value of
                    // 300000 leaves 600000 ms, shown as ten minutes.
                    createTime=15*60*1000-DateUtil.toLongTime(order.getCreatetime());
                    LogUtils.d("=======createTime========"+createTime);
                    if(createTime>0){
                        tvCrateTime.setText("" + DateUtil.getStringDateFromHHmmss(createTime));
                    }else{
                        tvCrateTime.setText("00时00分00秒");
                    }
                }else{
                    // Without a creation time, the full 15 minutes is used.
                    createTime=15*60*1000;
                }
                // Started even when createTime is not positive. A CountDownTimer with no time left
                // calls onFinish at once, so the presenter is asked to cancel the order
                // immediately.
                tcCreateTime = new CreateTimeCount(createTime, 1000);
                tcCreateTime.start();
            }else{
                llCrateTime.setVisibility(View.GONE);
            }

            if(!TextUtils.isEmpty(order.getStarttime())){//已经预约了时常--已离开时常
                startTime= DateUtil.toLongTime(order.getStarttime());
            }

            status=order.getStatus();
            // Status "3" offers lowering and cancelling. Status "1" offers raising and starts the
            // count-up of tvTime from startTime.
            if("3".equals(status)){//预约倒计时
                tvLoweredLock.setVisibility(View.VISIBLE);
                tvRoseLock.setVisibility(View.GONE);
                tvCancel.setVisibility(View.VISIBLE);
            }else if("1".equals(status)){//已开锁可以升锁 --未升锁 计算时间
                tvLoweredLock.setVisibility(View.GONE);
                tvRoseLock.setVisibility(View.VISIBLE);
                tcStartTime.schedule(task, 1000, 1000);
            }
        }

    }

    @Override
    public void cancelParkSucc() {//取消停车成功

        EventBus.getDefault().post(new MessageEvent(110));
        showToast("取消成功");
        finish();
    }

    @Override
    public void mooSucc() {
        showToast("鸣叫成功");
        tvMoo.setClickable(false);
        // The moo button stays disabled for 5000 ms after a success, so repeated taps cannot
        // resend the command within that time.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                tvMoo.setClickable(true);
            }
        } ,5000);
    }

    @Override
    public void autoCancelSucc() {//预约时间超时，订单已自动取消
        new HintDialog(this, "预约15分钟已超时，订单已自动取消", new HintDialog.OnCallback() {
            @Override
            public void callback() {
                finish();
            }
        }).show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping the timers here keeps their callbacks from touching views or calling the
        // presenter after the screen is gone.
        tcStartTime.cancel();
        if (tcCreateTime != null) {
            tcCreateTime.cancel();
        }
        if (tcEndTime != null) {
            tcEndTime.cancel();
        }
    }

    /**
     * Counts down the time left until the order's end time and only updates tvResidueTime;
     * finishing does nothing.
     */
    public class EndTimeCount extends CountDownTimer {
        public EndTimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//millisInFuture   总计时   countDownInterval 间隔
        }

        // 计时完毕时触发
        @Override
        public void onFinish() {
        }
        // 计时每次回调接口
        @Override
        public void onTick(long millisUntilFinished) {
            tvResidueTime.setText(DateUtil.getStringFromMillisSeconds(millisUntilFinished));
        }
    }

    /**
     * Counts down the 15-minute reservation window, showing the time left in tvCrateTime, and when
     * it runs out asks the presenter to cancel the order by time.
     */
    public class CreateTimeCount extends CountDownTimer {
        public CreateTimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//millisInFuture   总计时   countDownInterval 间隔
        }

        // 计时完毕时触发
        @Override
        public void onFinish() {
            getPresenter().cancleOrderBytime(poId);
        }
        // 计时每次回调接口
        @Override
        public void onTick(long millisUntilFinished) {
            tvCrateTime.setText(DateUtil.getStringDateFromHHmmss(millisUntilFinished));//剩余时间
        }
    }


    /**
     * Runs once per second on the Timer's thread, so the view update is posted to the UI thread.
     * Each run adds 1000 ms to startTime (for example, 65000 becomes 66000) and shows it in
     * tvTime.
     */
    private TimerTask task = new TimerTask() {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {      // UI thread
                @Override
                public void run() {
                    startTime = startTime + 1000;
                    tvTime.setText(DateUtil.getStringDateFromHHmmss(startTime));
                }
            });
        }
    };
}
