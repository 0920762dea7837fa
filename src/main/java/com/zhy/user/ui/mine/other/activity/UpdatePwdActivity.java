/*
 * First step of changing the password. It checks a phone number, requests a verification code
 * through the presenter, and passes the phone, the typed code and the code field from the response
 * on to the second step. A 60-second countdown locks the code button between requests; the button
 * is unlocked again when the countdown finishes or when the response is an error. isGetCode gates
 * the next button and becomes true only when the presenter reports errCode 0. The phone field is
 * prefilled from stored preferences.
 */
package com.zhy.user.ui.mine.other.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.application.SoftApplication;
import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.base.MvpSimpleActivity;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.framework.utils.CommonUtil;
import com.zhy.user.framework.utils.StringUtil;
import com.zhy.user.framework.utils.VerifyCheck;
import com.zhy.user.ui.mine.other.bean.GetCaptcha5Response;
import com.zhy.user.ui.mine.other.presenter.UpdatePasswordPresenter;
import com.zhy.user.ui.mine.other.view.UpdatePasswordView;

public class UpdatePwdActivity extends MvpSimpleActivity<UpdatePasswordView, UpdatePasswordPresenter> implements
		UpdatePasswordView, View.OnClickListener {
	private LinearLayout ll;
	private EditText phone_et;
	private LinearLayout code_ll;
	private TextView code_tv;
	private EditText code_et;
	private Button next_btn;
	/**
	 * Shared by the click handler, the response callback and onDestroy; it is created once in
	 * initView.
	 */
	private TimeCount tc; // 验证码
	private String mobile;
	private String code;
	/**
	 * Set only from the code response, so it stays false until a request succeeds.
	 */
	boolean isGetCode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_updatepwd);
		initView();
	}

	private void initView() {
		phone_et = (EditText) findViewById(R.id.phone_et);
		code_ll = (LinearLayout) findViewById(R.id.code_ll);
		code_tv = (TextView) findViewById(R.id.code_tv);
		code_et = (EditText) findViewById(R.id.code_et);
		next_btn = (Button) findViewById(R.id.next_btn);
		ll = (LinearLayout) findViewById(R.id.ll);
		ll.setOnClickListener(this);

		code_ll.setOnClickListener(this);
		next_btn.setOnClickListener(this);
		tc = new TimeCount(60000, 1000);// 1分钟，每秒回调一次
		phone_et.setText(SharedPrefHelper.getInstance().getUserPhone());
	}

	@Override
	public UpdatePasswordPresenter createPresenter() {

		return new UpdatePasswordPresenter();
	}

	@Override
	public void onDestroy() {
		// Cancels the countdown so its callbacks stop updating views once the activity is gone.
		tc.cancel();
		super.onDestroy();
	}

	public class TimeCount extends CountDownTimer {

		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}

		@Override
		public void onFinish() {// 计时完毕时触发
			code_ll.setClickable(true);
			code_tv.setText("获取验证码");
		}

		@Override
		public void onTick(long millisUntilFinished) {// 计时过程显示
			// Integer division drops the fraction, so 59,400 ms remaining shows as 59 seconds.
			code_tv.setText("还剩" + millisUntilFinished / 1000 + "秒");// 设置倒计时时间
		}
	}

	@Override
	public void updatePassword(BaseResponse response) {

	}

	@Override
	public void getCaptcha5(GetCaptcha5Response response) {

		// On success the response's code is kept and later forwarded under the invite_code key. On
		// any other errCode the countdown stops and the button is enabled again at once.
		if (response.errCode == 0) {
			isGetCode = true;
			code = response.getUser().getCode();
		} else {
			tc.cancel();
			isGetCode = false;
			code_ll.setClickable(true);
			code_tv.setText("获取验证码");
		}
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.code_ll:
			mobile = phone_et.getText().toString().trim();
			if (!StringUtil.isNotNull(mobile)) {
				showToast("请输入手机号");
				break;
			} else if (!VerifyCheck.isMobilePhoneVerify(mobile)) {
				showToast("请输入手机号格式不正确");
				break;
			}
			// The countdown starts and the button is disabled before the request goes out, so
			// further taps do nothing while it runs. onFinish or an error response turns the
			// button back on.
			tc.start();
			code_ll.setClickable(false);
			getPresenter().getCaptcha5(mobile);
			break;
		case R.id.next_btn:
			String captcha = code_et.getText().toString().trim();
			mobile = phone_et.getText().toString().trim();
			if (!StringUtil.isNotNull(mobile)) {
				showToast("请输入手机号");
				break;
			} else if (!VerifyCheck.isMobilePhoneVerify(mobile)) {
				showToast("请输入手机号格式不正确");
				break;
			}
            // The phone is read and validated again at this point because it may have been edited
            // after the code was requested.
            if (isGetCode) {
                if (!StringUtil.isNotNull(captcha)) {
                    CommonUtil.showToast(getApplicationContext(), "请输入验证码");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("mobile", mobile);
                bundle.putString("captcha", captcha);
                bundle.putString("invite_code", code);
                UIManager.turnToAct(UpdatePwdActivity.this, UpdateSetPwdActivity.class, bundle);
                // This screen closes as the second step opens, so pressing back from there does
                // not return here.
                UpdatePwdActivity.this.finish();
            } else {
                showToast("请先获取验证码");
            }
            break;
		case R.id.ll:
			SoftApplication.softApplication.hidesoft(v);
			break;
		}

	}
}
