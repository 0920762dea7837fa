/*
 * Collects a name, a phone number and a future date-time for a parking reservation, taking the
 * community id from the "communityId" extra, then asks AppointmentInfoPresenter to book it.
 * setEntity receives the offered space, starts a 30-second countdown and shows a
 * BookingSpaceDialog. Confirming opens MyCarActivity, while declining or letting the countdown run
 * out asks the presenter to cancel with the space and order ids. camcel closes that dialog, so it
 * expects setEntity to have shown one first.
 */
package com.zhy.user.ui.home.park.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.qqtheme.framework.picker.DateTimePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.zhy.user.R;
import com.zhy.user.framework.base.MvpSimpleActivity;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.framework.utils.DateUtil;
import com.zhy.user.framework.utils.VerifyCheck;
import com.zhy.user.framework.widget.MyChineseEditText;
import com.zhy.user.framework.widget.dialog.BookingSpaceDialog;
import com.zhy.user.ui.home.park.bean.PlaceEntityBean;
import com.zhy.user.ui.home.park.presenter.AppointmentInfoPresenter;
import com.zhy.user.ui.home.park.view.AppointmentView;

/**
 * 填写预约信息
 */

public class AppointmentInfoActivity extends MvpSimpleActivity<AppointmentView, AppointmentInfoPresenter> implements AppointmentView, View.OnClickListener {

    private EditText etOPhone;
    private LinearLayout llAll, llTime;
    private TextView tvAppoinment;
    private String communityId;
    private DateTimePicker datePop;
    private String mDate;
    /**
     * Space and order ids from the last setEntity. The countdown's onFinish uses both fields,
     * while onCancel uses the space id handed back by the dialog.
     */
    private String ppId, poid;
    private TextView tvTime;
    private MyChineseEditText etName;
    private EndTimeCount timeCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_park_appointment);
        initView();
    }

    @Override
    public AppointmentInfoPresenter createPresenter() {
        return new AppointmentInfoPresenter();
    }


    private void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            communityId = bundle.getString("communityId");
        }
        etName = (MyChineseEditText) findViewById(R.id.et_name);
        etOPhone = (EditText) findViewById(R.id.et_oPhone);
        tvTime = (TextView) findViewById(R.id.tv_time);
        llTime = (LinearLayout) findViewById(R.id.ll_time);
        llTime.setOnClickListener(this);
        tvAppoinment = (TextView) findViewById(R.id.tv_appoinment);
        tvAppoinment.setOnClickListener(this);
        llAll = (LinearLayout) findViewById(R.id.ll_all);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_time:
                showDateDialog();
                break;
            // Checks run in order: name present, name format, phone present, phone format, date
            // chosen. The first failure shows a toast and stops, so the presenter is called only
            // when all pass.
            case R.id.tv_appoinment:
                String name = etName.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    showToast("请输入姓名");
                    return;
                }
                if (!VerifyCheck.isRealnameVerify(name)) {
                    showToast("姓名输入不正确");
                    return;
                }
                String phone = etOPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号码");
                    return;
                }

                if (!VerifyCheck.isMobilePhoneVerify(phone)) {
                    showToast("手机号码输入不正确");
                    return;
                }

                // mDate stays null until the picker accepts a time that DateUtil.compareDate does
                // not rate as -1.
                if (TextUtils.isEmpty(mDate)) {
                    showToast("请选择日期");
                    return;
                }

                getPresenter().appointmentInfo(SharedPrefHelper.getInstance().getUserId(),
                        communityId, name, phone, mDate);
                break;
            default:
                break;
        }
    }

    @Override
    public void setEntity(final PlaceEntityBean bean) {
        if (bean != null) {
            ppId = bean.getPpId();
            poid = bean.getPoId();
            // Any earlier countdown is cancelled first. Left running, its onFinish would read the
            // ppId and poid just replaced and cancel this new offer early.
            if (timeCount != null) {
                timeCount.cancel();
            }
            // 30000 ms in total with a tick every 1000 ms. onTick does nothing, so only the end of
            // the 30 seconds has an effect.
            timeCount = new EndTimeCount(30000, 1000);
            timeCount.start();
            dialog = new BookingSpaceDialog(this, bean, new BookingSpaceDialog.MyCallBack() {
                @Override
                public void onCommit(String ppId) {
                    timeCount.cancel();
                    Bundle bundle = new Bundle();
                    bundle.putString("pp_id", ppId);
                    bundle.putString("po_id", poid);
                    bundle.putInt("type", 1);
                    UIManager.turnToAct(AppointmentInfoActivity.this, MyCarActivity.class, bundle);
                    finish();

                }

                @Override
                public void onCancel(String ppId) {
                    // Stops the countdown so the cancel request is sent once, from here, and not
                    // again from onFinish.
                    timeCount.cancel();
                    getPresenter().cancleAppointment(ppId, poid);
                }
            });
            dialog.show();
        } else {
            showToast("没有相关车位信息");
        }
    }

    private BookingSpaceDialog dialog;

    @Override
    public void camcel() {
        // Needs the dialog created in setEntity. It closes that dialog and tells the user the
        // reservation was cancelled.
        dialog.dismiss();
        showToast("已取消");
    }

    /**
     * 日期选择
     */
    public void showDateDialog() {
        // A tap while the picker is open closes it instead of reopening it.
        if (datePop != null && datePop.isShowing()) {
            datePop.dismiss();
            return;
        }
        // The picker is built once and reused, so its range and listener are set only on first
        // use. The allowed range starts at the day of that first opening.
        if (datePop == null) {
            int[] ints = DateUtil.getCurrDate();
            datePop = new DateTimePicker(this, 3);
            datePop.setCanceledOnTouchOutside(true);
            datePop.setUseWeight(true);
            datePop.setTopPadding(ConvertUtils.toPx(this, 10));
            // The range runs from the current day, as given by DateUtil.getCurrDate, to the last
            // day of the year 50 years later. The first five values of the same array set the
            // initial selection.
            datePop.setDateRangeStart(ints[0], ints[1], ints[2]);
            datePop.setDateRangeEnd(ints[0] + 50, 12, 31);
            datePop.setSelectedItem(ints[0], ints[1], ints[2], ints[3], ints[4]);
            datePop.setResetWhileWheel(false);
            datePop.setCycleDisable(false);
            datePop.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
                @Override
                public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                    // The text is built as year-month-day hour:minute. A -1 from
                    // DateUtil.compareDate rejects it with a toast and leaves mDate and tvTime
                    // unchanged.
                    if (DateUtil.compareDate(year + "-" + month + "-" + day + " " + hour + ":" + minute) == -1) {
                        showToast("当前时间已过时");
                    } else {
                        mDate = year + "-" + month + "-" + day + " " + hour + ":" + minute;
                        tvTime.setText(mDate);
                    }
                }
            });
        }
        datePop.show();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so onFinish cannot send a cancel request after the screen is gone.
        if (timeCount != null) {
            timeCount.cancel();
        }
    }

    /**
     * Countdown for the offered space. If it is not cancelled by a confirm or decline, it finishes
     * and asks the presenter to cancel using the current ppId and poid.
     */
    public class EndTimeCount extends CountDownTimer {

        /**
         * @param millisInFuture    表示以毫秒为单位 倒计时的总数
         *                          <p>
         *                          例如 millisInFuture=1000 表示1秒
         * @param countDownInterval 表示 间隔 多少毫秒 调用一次 onTick
         *                          <p>
         *                          例如: countDownInterval =1000 ; 表示每 1000 毫秒调用一次 onTick()
         */
        public EndTimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long lng) {

        }

        @Override
        public void onFinish() {
            getPresenter().cancleAppointment(ppId, poid);
        }
    }


}
