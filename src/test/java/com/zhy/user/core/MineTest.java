/*
 * Covers the mine tab and the screens and pushes that end a session, each test first signing in
 * its own phone number. SharedPrefHelper values are changed mid-test to steer the app: the auth
 * flag switches the identity item from opening the auth screen to a toast, and a replaced token
 * makes the next load end in the expired-session path, which clears the stored credentials and
 * returns to login. A type-11 push logs out in the same way and closes earlier screens, and the
 * SOS form is checked one required field at a time.
 */
package com.zhy.user.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.zhy.user.AppTest;
import com.zhy.user.Driver;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.ui.auth.IdentityAuthActivity;
import com.zhy.user.ui.login.activity.LoginActivity;
import com.zhy.user.ui.main.activity.SeekHelpActivity;
import com.zhy.user.ui.main.MainActivity;
import com.zhy.user.ui.mine.gold.MyGoldActivity;
import com.zhy.user.ui.mine.other.activity.QRImageActivity;

import org.junit.Test;

/** The mine tab, the SOS request, pushes and the forced re-login. */
public class MineTest extends AppTest {

    @Test
    public void mineShowsMyProfileSummary() throws Exception {
        Driver driver = signIn("15100000701");
        driver.step("click tab_mine");
        // The name is the phone with its middle four digits masked: the first three and last four
        // of 15100000701 stay, giving 151****0701.
        assertEquals("151****0701", driver.text("tv_name"));
        assertEquals("0.0", driver.text("tv_gold"));
        assertEquals("0.0", driver.text("tv_money"));
    }

    @Test
    public void mineLeadsToItsScreens() throws Exception {
        Driver driver = signIn("15100000702");
        driver.step("click tab_mine");
        driver.step("click ll_gold");
        assertEquals(MyGoldActivity.class, driver.current().getClass());
        driver.step("back");
        driver.step("click iv_qrCode");
        assertEquals(QRImageActivity.class, driver.current().getClass());
        driver.step("back");
        driver.step("item gv_catogary 2");
        assertEquals(IdentityAuthActivity.class, driver.current().getClass());
        driver.step("back");
        SharedPrefHelper.getInstance().setAuthStatus(true);
        // With auth marked done, the same item only toasts that it is already verified instead of
        // opening the auth screen.
        driver.step("item gv_catogary 2");
        assertEquals("已认证", driver.lastToast());
    }

    @Test
    public void aStaleSessionSendsTheUserBackToLogin() throws Exception {
        Driver driver = signIn("15100000703");
        // A token the server does not accept makes the tab's next request come back as an expired
        // login.
        SharedPrefHelper.getInstance().setToken("expired");
        driver.step("click tab_mine");
        assertEquals("登录已失效，请重新登录", driver.toasts().get(driver.toasts().size() - 1));
        assertEquals(LoginActivity.class, driver.current().getClass());
        // Logout empties the stored user id and password.
        assertEquals("", SharedPrefHelper.getInstance().getUserId());
        assertEquals("", SharedPrefHelper.getInstance().getUserPwd());
    }

    @Test
    public void aRemovalPushLogsTheUserOut() throws Exception {
        Driver driver = signIn("15100000704");
        driver.step("push message {\"type\":\"11\",\"content\":\"您已被业主移出房屋\"}");
        assertEquals("您已被业主移出房屋", driver.lastToast());
        assertEquals(LoginActivity.class, driver.current().getClass());
        // The old screens are closed: back leaves the app.
        driver.step("back");
        assertNull(driver.current());
    }

    @Test
    public void sendAnSosRequest() throws Exception {
        Driver driver = signIn("15100000705");
        driver.open(new Intent(driver.current(), SeekHelpActivity.class));
        // Send checks its fields in order, content, address, device number, phone, and each empty
        // one gives its own toast and blocks the request.
        driver.step("click tv_help");
        assertEquals("请输入求救内容", driver.lastToast());
        driver.step("type et_content 家中老人摔倒");
        driver.step("click tv_help");
        assertEquals("请输入地址", driver.lastToast());
        // The address comes from the place picker, confirmed with its title bar right button.
        driver.step("click ll_address");
        driver.step("click titlebar_right");
        driver.step("click tv_help");
        assertEquals("请输入设备编号", driver.lastToast());
        driver.step("type et_number SOS-01");
        driver.step("click tv_help");
        assertEquals("请输入手机号码", driver.lastToast());
        driver.step("type et_phone 15100000705");
        driver.step("click tv_help");
        // Once all four fields are filled, sending returns to MainActivity.
        assertEquals(MainActivity.class, driver.current().getClass());
    }
}
