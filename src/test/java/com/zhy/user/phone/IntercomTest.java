/*
 * Drives the intercom SDK end to end under Robolectric: each test signs a user in through AppTest,
 * logs in to the intercom with IntercomExample.login, and then exercises calls, door opening,
 * device messages, the device list and video options through DMVPhoneModel and the LinphoneManager
 * core, which the tests feed with calls, messages and DTMF. The driver field is shared between the
 * test body and its lambdas, and IntercomExample.until keeps pumping started services through
 * Services.follow while it waits. After every test, logOut exits the SDK and then destroys the
 * services that are still running.
 */
package com.zhy.user.phone;

import android.app.Application;
import android.content.Intent;
import android.widget.ImageView;

import com.thinmoo.toppush.core.TopPushManager;
import com.veltebex.vphone.activity.Act_Call;
import com.veltebex.vphone.activity.Act_CallIncoming;
import com.veltebex.vphone.activity.Act_CallOutgoing;
import com.veltebex.vphone.inter.DMModelCallBack;
import com.veltebex.vphone.inter.DMPhoneMsgListener;
import com.veltebex.vphone.inter.DMVPhoneModel;
import com.veltebex.vphone.util.PrefsHelper;
import com.zhy.user.AppTest;
import com.zhy.user.Driver;
import com.zhy.user.framework.spfs.SharedPrefHelper;

import org.junit.After;
import org.junit.Test;
import org.linphone.LinphoneManager;
import org.linphone.LinphoneService;
import org.robolectric.RuntimeEnvironment;

import server.Intercom;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class IntercomTest extends AppTest {
    /**
     * SIP address that incoming calls and device messages come from; the call screens are expected
     * to show it in contact_number.
     */
    private static final String GATE = "sip:d1@203.0.113.11:55060";

    /**
     * Set by loggedIn or directly by a test, so the polling lambdas can read the current screen.
     */
    private Driver driver;

    /**
     * Signs in, which stores the app token in SharedPrefHelper, then logs in to the intercom with
     * that token and requires the success toast; tests needing a live intercom account start here.
     */
    private Driver loggedIn(String mobile) throws Exception {
        driver = signIn(mobile);
        IntercomExample.login(driver, mobile, SharedPrefHelper.getInstance().getToken());
        assertEquals("登录成功", driver.lastToast());
        return driver;
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * exit runs first and stopAll sits in finally, so the static service map is emptied even when
     * exit throws and no service carries over into the next test.
     */
    @After
    public void logOut() throws Exception {
        try {
            DMVPhoneModel.exit();
        } finally {
            Services.stopAll();
        }
    }

    @Test
    public void logInCallTheGateOpenItsDoorAndLogOut() throws Exception {
        driver = signIn("15800000001");
        // login returns on any new toast, so a wrong token still comes back and the failure text
        // can be checked.
        IntercomExample.login(driver, "15800000001", "not-my-token");
        assertTrue(driver.lastToast(), driver.lastToast().startsWith("登录失败，errorCode=2"));

        IntercomExample.login(driver, "15800000001", SharedPrefHelper.getInstance().getToken());
        assertEquals("登录成功", driver.lastToast());
        // A successful login sets the push alias to the mobile followed by "dmvphone".
        assertEquals("15800000001dmvphone", TopPushManager.alias);
        // The settle lets the device list load, after which device d1 has the gate's display name.
        driver.settle(200);
        assertEquals("示例家园小区南门", PrefsHelper.getDisplayName("d1", app()));
        IntercomExample.bindPushToken(driver, IntercomExample.PUSH_TOKEN);
        // The server stub records the token prefixed by the push platform; the binding completes
        // asynchronously, hence the polling.
        IntercomExample.until(driver, () -> ("Getui:" + IntercomExample.PUSH_TOKEN).equals(Intercom.pushToken("15800000001")));

        IntercomExample.callDoor(driver, IntercomExample.DOOR_SN);
        assertEquals(GATE, driver.text("contact_number"));
        driver.step("click micro");
        driver.step("click speaker");
        assertTrue(LinphoneManager.getLc().isSpeakerEnabled());
        // While the door call is up, openDoor returns 0.
        assertEquals(0, DMVPhoneModel.openDoor());

        driver.step("click hang_up");
        // Hanging up leaves the outgoing screen and the core holds no calls.
        assertFalse(driver.current() instanceof Act_CallOutgoing);
        assertEquals(0, LinphoneManager.getLc().getCallsNb());

        // An unknown SN never reaches the outgoing screen, and openDoor with no call up returns a
        // non-zero code instead of 0.
        DMVPhoneModel.callAccount("NO-SUCH-SN", 1, driver.current(), null);
        driver.settle(300);
        assertFalse(driver.current() instanceof Act_CallOutgoing);
        assertEquals(807, DMVPhoneModel.openDoor());

        IntercomExample.logout(driver);
        // The default passed is true, so reading false proves logout wrote the login flag.
        assertFalse(PrefsHelper.getPrefBoolean("dm_isloginsuccess", true, app()));
        assertFalse(LinphoneService.isReady());
        assertFalse(TopPushManager.running);
        // After logout, openDoor returns a code different from the one returned with no call while
        // logged in.
        assertEquals(806, DMVPhoneModel.openDoor());
    }

    @Test
    public void aDoorStationCallsInTheResidentOpensAnswersAndHangsUp() throws Exception {
        loggedIn("15800000002");
        driver.settle(200);
        LinphoneManager.getLc().receiveCall(GATE);
        IntercomExample.until(driver, () -> driver.current() instanceof Act_CallIncoming);
        assertEquals(GATE, driver.text("contact_number"));

        // The door can be opened from the incoming screen before answering.
        driver.step("click ll_opendoor");
        assertEquals("开门成功", driver.lastToast());

        driver.step("click ll_answer");
        assertTrue(driver.current() instanceof Act_Call);
        assertEquals("示例家园小区南门", driver.text("contact_name"));
        // The speaker label names the action, so it flips after a click.
        assertEquals("打开免提", driver.text("speaker"));
        driver.step("click speaker");
        assertEquals("关闭免提", driver.text("speaker"));
        driver.step("click snapshot");
        assertEquals("截图失败", driver.lastToast());
        driver.step("click ll_hang_up");
        assertFalse(driver.current() instanceof Act_Call);
        assertEquals(0, LinphoneManager.getLc().getCallsNb());

        // A second call is ignored rather than answered, which also leaves the core with no calls.
        LinphoneManager.getLc().receiveCall(GATE);
        IntercomExample.until(driver, () -> driver.current() instanceof Act_CallIncoming);
        driver.step("click ll_ignore");
        assertFalse(driver.current() instanceof Act_CallIncoming);
        assertEquals(0, LinphoneManager.getLc().getCallsNb());
    }

    @Test
    public void deviceMessagesKeysAndTheHandsetReachTheListeners() throws Exception {
        loggedIn("15800000003");
        // Records every callback in order, so one string comparison checks both which events
        // arrive and their order.
        final List<String> heard = new ArrayList<>();
        DMPhoneMsgListener listener = new DMPhoneMsgListener() {
            @Override
            public void messageReceived(String msg) {
                heard.add("text " + msg);
            }

            @Override
            public void controlMsgReceived(int keyId, String param) {
                heard.add("control " + keyId + " " + param);
            }

            @Override
            public void dtmfMsgReceived(int keyId) {
                heard.add("key " + keyId);
            }
        };
        // Receives the hook status from the phone broadcasts below.
        DMModelCallBack.DMHandleListener handle = state -> heard.add("hook " + state);
        DMVPhoneModel.addMsgListener(listener);
        DMVPhoneModel.addHandleListener(handle);
        // The message listener is removed in finally so it hears nothing from later tests.
        try {
            LinphoneManager.getLc().receiveMessage(GATE, "ControlDevice:1:5:CONTROL_KEY_0000");
            LinphoneManager.getLc().receiveMessage(GATE, "ControlDevice:3:CONTROL_KEY_0000");
            LinphoneManager.getLc().receiveMessage(GATE, "ControlDevice:4:d9:访客机:CONTROL_KEY_0000");
            LinphoneManager.getLc().receiveMessage(GATE, "ControlDevice:x:5:CONTROL_KEY_0000");
            LinphoneManager.getLc().receiveMessage(GATE, "ControlDevice:1:5:WRONG_KEY");
            LinphoneManager.getLc().receiveDtmf(null, 5);
            app().sendBroadcast(new Intent("cn.thinmoo.manager.hookstatus").putExtra("status", 1));
            app().sendBroadcast(new Intent("cn.kaer.pstn.hookstatus").putExtra("status", 7));
            driver.settle(100);
        } finally {
            DMVPhoneModel.removeMsgListener(listener);
        }
        // Traced: "1:5" with the right key becomes control 1, and "3" becomes control 3. The
        // "4:d9:访客机" message makes no callback but names device d9. The "x" message is dropped.
        // The wrong key arrives as plain text. DTMF 5 arrives as key 5. Of the two hook
        // broadcasts, only the first reaches the handle listener.
        assertEquals("[control 1 Open Door!, control 3 Cancel Alarm!, text ControlDevice:1:5:WRONG_KEY, key 5, hook 1]",
                heard.toString());
        assertEquals("访客机", PrefsHelper.getDisplayName("d9", app()));
    }

    @Test
    public void afterTheServiceIsKilledUnlockingThePhoneLogsInAgain() throws Exception {
        loggedIn("15800000004");
        // Destroying the services stands in for the OS killing them; the intercom service must
        // then report not ready.
        Services.stopAll();
        assertFalse(LinphoneService.isReady());
        app().sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        // The unlock broadcast must restart the service and log in again with exactly one proxy
        // config; the incoming call that follows proves the account works.
        IntercomExample.until(driver, () -> LinphoneService.isReady()
                && LinphoneManager.getLc().getProxyConfigList().length == 1);
        LinphoneManager.getLc().receiveCall(GATE);
        IntercomExample.until(driver, () -> driver.current() instanceof Act_CallIncoming);
    }

    @Test
    public void devicesAddedToTheListShowUntilRemoved() throws Exception {
        loggedIn("15800000005");
        DMVPhoneModel.addAccountToBlackList(app(), IntercomExample.DOOR_SN, 32);
        DMVPhoneModel.addAccountToBlackList(app(), "NO-SUCH-SN", 1);
        // Waits until the list has content, then settles so the request for the unknown SN can
        // finish before the list is read.
        IntercomExample.until(driver, () -> !DMVPhoneModel.getBlackList(app()).isEmpty());
        driver.settle(200);
        // Only the known door SN stays in the list; the unknown SN never shows.
        assertEquals("[" + IntercomExample.DOOR_SN + "]", DMVPhoneModel.getBlackList(app()).toString());
        DMVPhoneModel.removeAccountFromBlackList(app(), IntercomExample.DOOR_SN);
        // Removal takes effect at once, without settling.
        assertTrue(DMVPhoneModel.getBlackList(app()).isEmpty());
    }

    @Test
    public void videoOptionsOutsideTheirRangesAreRefused() {
        // Each setter returns 0 for an accepted value and a distinct non-zero code for a refused
        // one.
        assertEquals(808, DMVPhoneModel.setCodecMime("VP9", app()));
        assertEquals(0, DMVPhoneModel.setCodecMime("H264", app()));
        assertEquals(804, DMVPhoneModel.setVideoSize("4k", app()));
        assertEquals(0, DMVPhoneModel.setVideoSize("vga", app()));
        assertEquals(802, DMVPhoneModel.setCameraId(11, app()));
        assertEquals(0, DMVPhoneModel.setCameraId(1, app()));
        assertEquals(803, DMVPhoneModel.setVideoRotation(-90, app()));
        assertEquals(0, DMVPhoneModel.setVideoRotation(90, app()));
        // The stored preferences hold the accepted values, so refused calls never overwrite them.
        assertEquals("H264", PrefsHelper.getPrefString("dm_videocodec", app()));
        assertEquals("vga", PrefsHelper.getPrefString("dm_videosize", app()));
    }
}
