/*
 * Exercises the account screens with a Driver: phone and password login, field checks, third-party
 * sign-in with ShareSDK, registration and password setting, password reset and the phone
 * confirmation before changing the pay password. Each test either signs in or registers through
 * AppTest helpers, or opens a screen directly with the extras it needs, then steps through clicks
 * and typing and checks toasts, titles and the current activity. Where a valid SMS code is needed
 * it is either typed as "@sms" or read from backend.store.lastSms after requesting a captcha
 * through RetrofitUtils. The system property sharesdk.user selects a third-party account for one
 * test and is cleared after every test.
 */
package com.zhy.user.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.zhy.user.AppTest;
import com.zhy.user.Driver;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.ui.auth.IdentityAuthActivity;
import com.zhy.user.ui.login.activity.AgreeActivity;
import com.zhy.user.ui.login.activity.CaptchaLoginActivity;
import com.zhy.user.ui.login.activity.ForgetpwdActivity;
import com.zhy.user.ui.login.activity.LoginActivity;
import com.zhy.user.ui.login.activity.RegistSuccessActivity;
import com.zhy.user.ui.login.activity.RegisterAct;
import com.zhy.user.ui.login.activity.SettingPwdActivity;
import com.zhy.user.ui.main.MainActivity;
import com.zhy.user.ui.mine.pwd.SetPayPwdActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import cn.sharesdk.framework.ShareSDK;

/** Log in, register, reset the password, third-party sign-in and the phone confirmations. */
public class AccountTest extends AppTest {

    /**
     * Clears the guide flag and the stored phone and password before opening LoginActivity, so
     * each login test starts from an empty form rather than a remembered account.
     */
    private static Driver login() throws Exception {
        SharedPrefHelper.getInstance().setIsFirstYinDao(false);
        SharedPrefHelper.getInstance().setUserPhone("");
        SharedPrefHelper.getInstance().setUserPwd("");
        return new Driver().open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
    }

    @Test
    public void logInWithPhoneAndPassword() throws Exception {
        Driver driver = signIn("15100000401");
        assertEquals(MainActivity.class, driver.current().getClass());
        assertEquals("15100000401", SharedPrefHelper.getInstance().getUserPhone());
        // A successful login stores the phone and a token longer than eight characters.
        assertTrue(SharedPrefHelper.getInstance().getToken().length() > 8);
    }

    @Test
    public void loginChecksItsFieldsAndTheServerRefusesAWrongPassword() throws Exception {
        // The account is registered first, so the later refusal comes from a wrong password, not
        // an unknown phone.
        register("15100000402");
        Driver driver = login();
        driver.step("click bt_login");
        assertEquals("请输入手机号", driver.lastToast());
        driver.step("type et_uname 15100000402");
        driver.step("click bt_login");
        assertEquals("请输入密码", driver.lastToast());
        driver.step("type et_pwd wrong99");
        driver.step("click bt_login");
        assertEquals("手机号或密码错误", driver.lastToast());
        assertEquals(LoginActivity.class, driver.current().getClass());
    }

    @Test
    public void thirdPartyLoginEndsCancelledAtTheShareStandIn() throws Exception {
        Driver driver = login();
        driver.step("click tv_wecat");
        assertEquals("登录已取消", driver.lastToast());
        // No sharesdk.user is set here; the recorded ShareSDK calls show a Wechat showUser call
        // with null and the login is reported cancelled.
        assertTrue(ShareSDK.CALLS.contains("Wechat.showUser null"));
        assertEquals(LoginActivity.class, driver.current().getClass());
    }

    /**
     * Runs after every test so a third-party account set by one test does not leak into the next.
     */
    @After
    public void noThirdPartyAccount() {
        System.clearProperty("sharesdk.user");
    }

    @Test
    public void logInWithQqTheFirstTimeAndBindAPhone() throws Exception {
        // With this property set, QQ sign-in yields an account that has no phone yet, which leads
        // to the bind-phone screen.
        System.setProperty("sharesdk.user", "QQ:qq-openid-403");
        Driver driver = login();
        driver.step("click tv_qq");
        assertEquals("绑定手机号码", driver.text("titlebar_name"));
        driver.step("click bt_code");
        assertEquals("请输入手机号", driver.lastToast());
        driver.step("type et_phone 1510000");
        driver.step("click bt_code");
        // A seven-digit phone is refused before any code is sent.
        assertEquals("请输入手机号格式不正确", driver.lastToast());
        driver.step("type et_phone 15100000403");
        driver.step("click bt_save");
        assertEquals("请先获取验证码", driver.lastToast());
        driver.step("click bt_code");
        // Once a code is requested, bt_code shows a countdown starting with 还剩.
        assertTrue(driver.text("bt_code").startsWith("还剩"));
        driver.step("click bt_save");
        assertEquals("请输入验证码", driver.lastToast());
        driver.step("type et_code 1234567");
        driver.step("click bt_save");
        assertEquals("验证码错误", driver.lastToast());
        // "@sms" is accepted where 1234567 was refused, and binding lands on MainActivity.
        driver.step("type et_code @sms");
        driver.step("click bt_save");
        assertEquals(MainActivity.class, driver.current().getClass());
        // The bound account now logs straight in.
        Driver again = login();
        again.step("click tv_qq");
        assertEquals(MainActivity.class, again.current().getClass());
    }

    @Test
    public void confirmThePhoneBeforeChangingThePayPassword() throws Exception {
        signIn("15100000404");
        // The screen is opened with type "0", which gives it the change-pay-password title.
        Bundle bundle = new Bundle();
        bundle.putString("type", "0");
        Driver driver = new Driver().open(new Intent(RuntimeEnvironment.getApplication(), CaptchaLoginActivity.class)
                .putExtras(bundle));
        assertEquals("修改支付密码", driver.text("titlebar_name"));
        driver.step("type et_phone 15100000999");
        driver.step("click bt_code");
        // Only the phone bound to the signed-in account may receive the code.
        assertEquals("请输入本账号绑定的手机号", driver.lastToast());
        driver.step("type et_phone 15100000404");
        driver.step("click bt_code");
        driver.step("type et_code @sms");
        driver.step("click bt_save");
        assertEquals(SetPayPwdActivity.class, driver.current().getClass());
        // The pay-password screen is opened with type "3", not the "0" the confirmation screen
        // received.
        assertEquals("3", driver.current().getIntent().getStringExtra("type"));
    }

    @Test
    public void registerSetAPasswordAndSkipTheIdentityCheck() throws Exception {
        Driver driver = login();
        driver.step("click titlebar_right");
        assertEquals(RegisterAct.class, driver.current().getClass());
        driver.step("type et_phone 15100000405");
        // next_btn checks in this order: a code was requested, a code was typed, the agreement box
        // is ticked.
        driver.step("click next_btn");
        assertEquals("请先获取验证码", driver.lastToast());
        driver.step("click code_btn");
        driver.step("click next_btn");
        assertEquals("请输入验证码", driver.lastToast());
        driver.step("type code_et @sms");
        driver.step("click next_btn");
        assertEquals("请阅读并同意服务协议", driver.lastToast());
        driver.step("click checkbox");
        driver.step("click next_btn");
        assertEquals(SettingPwdActivity.class, driver.current().getClass());
        assertEquals("设置密码", driver.text("titlebar_name"));
        // Five characters are below the 6-16 range and are refused before the confirmation is
        // compared.
        driver.step("type pwd_et 12345");
        driver.step("click finish_btn");
        assertEquals("请输入6-16位密码", driver.lastToast());
        driver.step("type pwd_et secret5");
        driver.step("type sure_pwd_et secret6");
        driver.step("click finish_btn");
        assertEquals("两次输入密码不一致", driver.lastToast());
        driver.step("type sure_pwd_et secret5");
        driver.step("click finish_btn");
        assertEquals(RegistSuccessActivity.class, driver.current().getClass());
        // The success screen offers identity checking; tv_cancel skips it.
        assertEquals("注册完成后，需即系填写个人身份信息后，账号方能使用", driver.text("tv_content"));
        driver.step("click tv_cancel");
        assertEquals(MainActivity.class, driver.current().getClass());
        // The new account is signed in: the mine tab loads its profile.
        driver.step("click tab_mine");
        // The mine tab masks the phone, keeping its first three and last four digits, and shows a
        // zero balance as 0.0.
        assertEquals("151****0405", driver.text("tv_name"));
        assertEquals("0.0", driver.text("tv_money"));
    }

    @Test
    public void afterRegisteringGoOnToVerifyIdentity() throws Exception {
        // A captcha is requested through the API so the code can be read from the backend store
        // and passed in the bundle with from = 2.
        await(RetrofitUtils.getInstance().getcaptcha("15100000406"));
        Bundle bundle = new Bundle();
        bundle.putString("mobile", "15100000406");
        bundle.putString("captcha", backend.store.lastSms().code);
        bundle.putString("invite_code", "");
        bundle.putInt("from", 2);
        Driver driver = new Driver().open(new Intent(RuntimeEnvironment.getApplication(), SettingPwdActivity.class)
                .putExtras(bundle));
        driver.step("type pwd_et secret6");
        driver.step("type sure_pwd_et secret6");
        driver.step("click finish_btn");
        // tv_confirm on the success screen goes on to IdentityAuthActivity with the stored user id
        // as userId.
        driver.step("click tv_confirm");
        assertEquals(IdentityAuthActivity.class, driver.current().getClass());
        assertEquals(SharedPrefHelper.getInstance().getUserId(), driver.current().getIntent().getStringExtra("userId"));
    }

    @Test
    public void registeringWithAWrongCodeOrATakenPhoneIsRefused() throws Exception {
        // The first phone is registered so it can be reused later as a taken number.
        register("15100000407");
        await(RetrofitUtils.getInstance().getcaptcha("15100000408"));
        Bundle bundle = new Bundle();
        bundle.putString("mobile", "15100000408");
        bundle.putString("captcha", "1234567");
        bundle.putInt("from", 2);
        Driver driver = new Driver().open(new Intent(RuntimeEnvironment.getApplication(), SettingPwdActivity.class)
                .putExtras(bundle));
        driver.step("type pwd_et secret8");
        driver.step("type sure_pwd_et secret8");
        driver.step("click finish_btn");
        // A wrong code is refused when the password is finished, not before.
        assertEquals("验证码错误", driver.lastToast());
        await(RetrofitUtils.getInstance().getcaptcha("15100000407"));
        // The same bundle is reused with the registered phone and its real code, so only the taken
        // phone can cause the refusal.
        bundle.putString("mobile", "15100000407");
        bundle.putString("captcha", backend.store.lastSms().code);
        driver.open(new Intent(RuntimeEnvironment.getApplication(), SettingPwdActivity.class).putExtras(bundle));
        driver.step("type pwd_et secret8");
        driver.step("type sure_pwd_et secret8");
        driver.step("click finish_btn");
        assertEquals("该手机号已注册", driver.lastToast());
        // Both refusals leave the password screen open.
        assertEquals(SettingPwdActivity.class, driver.current().getClass());
    }

    @Test
    public void resetAForgottenPasswordAndLogInWithIt() throws Exception {
        register("15100000409");
        Driver driver = login();
        driver.step("click tv_findPsw");
        assertEquals(ForgetpwdActivity.class, driver.current().getClass());
        driver.step("type et_phone 15100000409");
        driver.step("click code_btn");
        driver.step("type code_et @sms");
        driver.step("click sure_btn");
        // A valid code leads on to the password screen titled for a forgotten password.
        assertEquals("忘记密码", driver.text("titlebar_name"));
        driver.step("type pwd_et newpass9");
        driver.step("type sure_pwd_et newpass9");
        driver.step("click finish_btn");
        // Finishing returns to LoginActivity, where the new password must work.
        assertEquals(LoginActivity.class, driver.current().getClass());
        driver.step("type et_uname 15100000409");
        driver.step("type et_pwd newpass9");
        driver.step("click bt_login");
        assertEquals(MainActivity.class, driver.current().getClass());
    }

    @Test
    public void passwordResetNeedsARegisteredPhoneAndTheCodeTyped() throws Exception {
        register("15100000410");
        Driver driver = login();
        driver.step("click tv_findPsw");
        driver.step("type et_phone 15100000411");
        driver.step("click code_btn");
        // An unregistered phone is refused when the code is requested.
        assertEquals("该手机号未注册", driver.lastToast());
        // The reset screen is reopened directly with from = 1 for the registered phone.
        driver.open(new Intent(RuntimeEnvironment.getApplication(), ForgetpwdActivity.class).putExtra("from", 1));
        driver.step("type et_phone 15100000410");
        driver.step("click code_btn");
        // A wrong code still passes sure_btn; it is refused only at finish_btn on
        // SettingPwdActivity, which stays open.
        driver.step("type code_et 1234567");
        driver.step("click sure_btn");
        driver.step("type pwd_et newpass0");
        driver.step("type sure_pwd_et newpass0");
        driver.step("click finish_btn");
        assertEquals("验证码错误", driver.lastToast());
        assertEquals(SettingPwdActivity.class, driver.current().getClass());
    }

    @Test
    public void theAgreementOpensFromRegistration() throws Exception {
        Driver driver = login();
        driver.step("click titlebar_right");
        driver.step("click agreement");
        assertEquals(AgreeActivity.class, driver.current().getClass());
        // describe() of the agreement screen must contain its title text.
        assertTrue(driver.describe().contains("用户注册协议"));
    }
}
