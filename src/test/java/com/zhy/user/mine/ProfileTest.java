/*
 * Covers the Mine tab's personal screens: profile editing, system settings with logout, the
 * login-password change verified by SMS, and feedback. Each test signs in under its own number and
 * drives the UI with step commands. It asserts the activity shown and the toasts, plus
 * SharedPrefHelper values wherever the app keeps state locally. Validation is tested by submitting
 * bad input first, reading the toast, then correcting the field.
 */
package com.zhy.user.mine;

import com.zhy.user.Driver;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.ui.auth.activity.ServiceAddressActivity;
import com.zhy.user.ui.login.activity.LoginActivity;
import com.zhy.user.ui.main.MainActivity;
import com.zhy.user.ui.mine.info.MyInfoActivity;
import com.zhy.user.ui.mine.other.activity.FeedbackActtivity;
import com.zhy.user.ui.mine.other.activity.QRImageActivity;
import com.zhy.user.ui.mine.other.activity.SysSettingActivity;
import com.zhy.user.ui.mine.other.activity.UpdateSetPwdActivity;

import android.widget.ImageView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class ProfileTest extends MineCase {
    /** The profile, a new avatar, nickname, sex and phone, and the way to the service address. */
    @Test
    public void editMyProfile() throws Exception {
        Driver driver = signIn("15500000011");
        driver.step("click tab_mine");
        driver.step("click ll_info");
        assertEquals(MyInfoActivity.class, driver.current().getClass());
        pickPhoto(driver, "rl_avatar");
        assertEquals(MyInfoActivity.class, driver.current().getClass());
        // The uploaded avatar's URL is stored in preferences under the backend's files path.
        assertEquals(true, SharedPrefHelper.getInstance().getAvatar().startsWith(backend.baseUrl() + "files/"));

        driver.step("click sv_nice");
        // The text after the command is a single space, so the nickname check gets only whitespace
        // and refuses it.
        driver.step("type et_content  ");
        driver.step("click titlebar_right");
        assertEquals("请先输入昵称", driver.lastToast());
        driver.step("type et_content 小王");
        driver.step("click titlebar_right");
        assertEquals("修改昵称成功", driver.lastToast());

        driver.step("click sv_sex");
        // The sex choice is saved as soon as it is picked, with no confirm step. The profile later
        // shows this row 1 as female.
        driver.step("item lv_select 1");
        assertEquals("修改性别成功", driver.lastToast());

        driver.step("click sv_phone");
        driver.step("type et_content 12345");
        driver.step("click titlebar_right");
        // A five-digit number fails the phone format check before the full number is accepted.
        assertEquals("手机号码格式不正确", driver.lastToast());
        driver.step("type et_content 15500000099");
        driver.step("click titlebar_right");
        assertEquals("修改电话成功", driver.lastToast());

        driver.step("back");
        driver.step("click ll_info");
        String shown = driver.describe();
        // Reopening the profile confirms that the nickname, sex and phone edits were all kept.
        assertEquals(true, shown.contains("小王") && shown.contains("女") && shown.contains("15500000099"));
        driver.step("click sv_address");
        assertEquals(ServiceAddressActivity.class, driver.current().getClass());
    }

    /** Settings, clear cache, the service phone, my QR code, and log out. */
    @Test
    public void settingsAndLogOut() throws Exception {
        Driver driver = signIn("15500000012");
        driver.step("click tab_mine");
        driver.step("click iv_qrCode");
        assertEquals(QRImageActivity.class, driver.current().getClass());
        // The QR screen shows an image in iv_qrCode.
        assertNotNull(((ImageView) driver.view("iv_qrCode")).getDrawable());
        driver.step("click ll_all");
        driver.step("item gv_catogary 5");
        assertEquals(SysSettingActivity.class, driver.current().getClass());
        // The settings page shows the service phone number.
        assertEquals(true, driver.describe().contains("4000000000"));
        driver.step("click sv_clearCache");
        driver.step("click tv_confirm");
        driver.step("click sv_service_phone");
        // Tapping the service phone leaves the settings screen in front.
        assertEquals(SysSettingActivity.class, driver.current().getClass());
        driver.step("click bt_logout");
        assertEquals(LoginActivity.class, driver.current().getClass());
        // Logging out empties both the stored user ID and the stored trade password.
        assertEquals("", SharedPrefHelper.getInstance().getUserId());
        assertEquals("", SharedPrefHelper.getInstance().gettradePassword());
    }

    /** Change the login password by SMS code, then log in with it. */
    @Test
    public void changeLoginPassword() throws Exception {
        Driver driver = signIn("15500000013");
        driver.step("click tab_mine");
        driver.step("item gv_catogary 5");
        driver.step("click sv_account");
        driver.step("type phone_et 1550000");
        // Too short a number is refused when asking for a code. Next is then refused first with no
        // code requested, and then with the code field empty.
        driver.step("click code_ll");
        assertEquals("请输入手机号格式不正确", driver.lastToast());
        driver.step("type phone_et 15500000013");
        driver.step("click next_btn");
        assertEquals("请先获取验证码", driver.lastToast());
        driver.step("click code_ll");
        driver.step("click next_btn");
        assertEquals("请输入验证码", driver.lastToast());
        driver.step("type code_et @sms");
        driver.step("click next_btn");
        assertEquals(UpdateSetPwdActivity.class, driver.current().getClass());
        driver.step("type pwd_et abc");
        driver.step("click sure_btn");
        // Three characters fall below the 6 to 16 length rule.
        assertEquals("请输入6-16位密码", driver.lastToast());
        driver.step("type pwd_et newpass1");
        driver.step("type again_pwd_et newpass2");
        driver.step("click sure_btn");
        assertEquals("两次输入密码不一致", driver.lastToast());
        driver.step("type again_pwd_et newpass1");
        driver.step("click sure_btn");
        // A successful change returns to settings. Logging out and back in with the new password
        // reaches the main screen.
        assertEquals(SysSettingActivity.class, driver.current().getClass());
        driver.step("click bt_logout");
        driver.step("type et_uname 15500000013");
        driver.step("type et_pwd newpass1");
        driver.step("click bt_login");
        assertEquals(MainActivity.class, driver.current().getClass());
    }

    /** Feedback, with its input checks. */
    @Test
    public void sendFeedback() throws Exception {
        Driver driver = signIn("15500000014");
        driver.step("click tab_mine");
        driver.step("item gv_catogary 9");
        assertEquals(FeedbackActtivity.class, driver.current().getClass());
        driver.step("click bt_submit");
        // Feedback checks the content first and then the phone format. Success returns to the main
        // screen.
        assertEquals("请输入内容", driver.lastToast());
        driver.step("type et_content 电梯有异响");
        driver.step("type et_phone 1550000");
        driver.step("click bt_submit");
        assertEquals("手机号码输入不正确", driver.lastToast());
        driver.step("type et_phone 15500000014");
        driver.step("click bt_submit");
        assertEquals("反馈成功", driver.lastToast());
        assertEquals(MainActivity.class, driver.current().getClass());
    }
}
