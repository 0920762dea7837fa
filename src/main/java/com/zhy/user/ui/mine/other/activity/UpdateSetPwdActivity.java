/*
 * Second step of changing the password. It reads the phone, captcha and invite code from the
 * launching intent and checks two password entries. It then hashes the password with MD5 and sends
 * the hash through the presenter together with the stored user ID, the phone and the captcha. The
 * presenter's updatePassword callback closes the screen; getCaptcha5 does nothing on this page.
 */
package com.zhy.user.ui.mine.other.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zhy.user.R;
import com.zhy.user.framework.application.SoftApplication;
import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.base.MvpSimpleActivity;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.framework.utils.CrcUtil;
import com.zhy.user.framework.utils.StringUtil;
import com.zhy.user.ui.mine.other.bean.GetCaptcha5Response;
import com.zhy.user.ui.mine.other.presenter.UpdatePasswordPresenter;
import com.zhy.user.ui.mine.other.view.UpdatePasswordView;

public class UpdateSetPwdActivity extends MvpSimpleActivity<UpdatePasswordView, UpdatePasswordPresenter> implements
		UpdatePasswordView, View.OnClickListener {
	private LinearLayout ll;
	private EditText pwd_et;
	private EditText again_pwd_et;
	private Button sure_btn;
	/**
	 * Stays null until hashing succeeds.
	 */
	private String md5Pwd = null;
	String mobile;
	String captcha;
	String invite_code;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_updatesetpwd);
		initView();
	}

	private void initView() {
		// The first step puts these extras under the same keys; a key that is missing comes back
		// null.
		mobile = getIntent().getStringExtra("mobile");
		captcha = getIntent().getStringExtra("captcha");
		invite_code = getIntent().getStringExtra("invite_code");
		pwd_et = (EditText) findViewById(R.id.pwd_et);
		again_pwd_et = (EditText) findViewById(R.id.again_pwd_et);
		sure_btn = (Button) findViewById(R.id.sure_btn);
		ll = (LinearLayout) findViewById(R.id.ll);
		ll.setOnClickListener(this);

		sure_btn.setOnClickListener(this);
	}

	@Override
	public UpdatePasswordPresenter createPresenter() {

		return new UpdatePasswordPresenter();
	}

	@Override
	public void updatePassword(BaseResponse response) {
		finish();
	}

	@Override
	public void getCaptcha5(GetCaptcha5Response response) {
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.sure_btn:
			String pwd = pwd_et.getText().toString();
			String againPwd = again_pwd_et.getText().toString();

			// The length limits are inclusive: 6 and 16 characters pass, while 5 or 17 get the
			// same range message. Both fields go through identical checks before they are
			// compared.
			if (!StringUtil.isNotNull(pwd)) {
				showToast("请输入密码");
				break;
			} else if (pwd.length() < 6) {
				showToast("请输入6-16位密码");
				break;
			} else if (pwd.length() > 16) {
				showToast("请输入6-16位密码");
				break;
			}

			if (!StringUtil.isNotNull(againPwd)) {
				showToast("请再次输入密码");
				break;
			} else if (againPwd.length() < 6) {
				showToast("请输入6-16位密码");
				break;
			} else if (againPwd.length() > 16) {
				showToast("请输入6-16位密码");
				break;
			}

			// equals compares the exact text, and nothing is trimmed here, so a trailing space
			// makes the two entries differ.
			if (!pwd.equals(againPwd)) {
				showToast("两次输入密码不一致");
				break;
			}
			try {
				md5Pwd = CrcUtil.MD5(pwd);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Arguments in order: the stored user ID, the hash, then the phone and captcha
			// received from the first step.
			getPresenter().updatePassword(SharedPrefHelper.getInstance().getUserId(), md5Pwd, mobile, captcha);
			break;
		case R.id.ll:
			SoftApplication.softApplication.hidesoft(v);
			break;
		}

	}
}
