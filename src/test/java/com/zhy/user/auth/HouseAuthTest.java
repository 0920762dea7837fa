/*
 * Runs the house-verification flows end to end through a Driver against the test backend. The
 * flows are identity forms, the city → community → building → unit → house picker, SMS proof by
 * the registered owner's phone, tenant checks against a landlord, photo proof for shops, and the
 * my-houses list. The static helpers form a chain: fill types the identity fields, pickHome walks
 * the picker, prove saves the form and completes the SMS proof, and verify signs in first and then
 * calls prove. Tests that add a second house or a second user reuse these helpers on an existing
 * Driver, and most assert the toast or screen reached after each step.
 */
package com.zhy.user.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zhy.user.AppTest;
import com.zhy.user.Driver;
import com.zhy.user.ui.auth.IdentityAuthActivity;
import com.zhy.user.ui.auth.activity.AuthAddressActivity;
import com.zhy.user.ui.auth.activity.MyCommunityActivity;
import com.zhy.user.ui.auth.activity.MyNeighPeopleActivity;
import com.zhy.user.ui.auth.activity.OwnerAuthActivity;
import com.zhy.user.ui.auth.activity.SubReViewAct;
import com.zhy.user.ui.auth.activity.TenantAuthActivity;
import com.zhy.user.ui.auth.activity.address.ChooseHourseActivity;
import com.zhy.user.ui.home.payment.PaymentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.FakeMediaProvider;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;

import server.Backend;

import static org.robolectric.Shadows.shadowOf;

/** Identity, the address picker, house proof and my houses. */
public class HouseAuthTest extends AppTest {
    static final String ID_CARD = "11010519491231002X";

    /**
     * FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the application
     * context rather than from an activity.
     */
    static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /** Taps row n of a list whose rows take the taps themselves. */
    static void row(Driver d, String list, int n) throws Exception {
        ((ListView) d.view(list)).getChildAt(n).performClick();
        // The row is clicked directly with performClick rather than through step, so the driver is
        // given time to settle before the next step reads the screen.
        d.settleQuietly(5000);
    }

    /** Walks the home address picker: 北京市 → 示例家园小区 → 1号楼 → 1单元 → house n of the unit. */
    static void pickHome(Driver d, int house) throws Exception {
        // Uses community 0, the first community in the city list.
        pickHome(d, 0, house);
    }

    /** The same walk in community c of 北京市 (0 示例家园小区, 1 阳光花园). */
    static void pickHome(Driver d, int community, int house) throws Exception {
        // The city and community lists are tapped through row, while the building and unit lists
        // are handled by item steps. The assertion checks that the fourth level is the house list
        // before house n is picked.
        d.step("click rl_city");
        row(d, "lv_city", 0);
        row(d, "lv_community", community);
        d.step("item lv_sort1 0");
        d.step("item lv_sort 0");
        assertEquals(ChooseHourseActivity.class, d.current().getClass());
        d.step("item lv_sort " + house);
    }

    static void fill(Driver d, String name, String phone) throws Exception {
        d.step("type et_username " + name);
        d.step("type et_phone " + phone);
        d.step("type et_idCard " + ID_CARD);
    }

    /** Saves the owner (own1_rl) or family (own2_rl) form for house n and proves it by the owner's SMS code. */
    static Driver verify(String mobile, String row, int house, String ownerPhone) throws Exception {
        // Signs in as mobile, then proves house n in community 0. The Driver is returned so
        // callers can keep using the same session.
        return prove(signIn(mobile), mobile, row, 0, house, ownerPhone);
    }

    /**
     * Works on a driver that is already signed in, so a user can prove a second house in another
     * community. Fields must be saved with bt_save before ll_authInfo opens the proof screen. It
     * ends by asserting the submitted-for-review screen.
     */
    static Driver prove(Driver d, String mobile, String row, int community, int house, String ownerPhone)
            throws Exception {
        d.open(intent(IdentityAuthActivity.class));
        d.step("click " + row);
        fill(d, "张三", mobile);
        pickHome(d, community, house);
        d.step("click bt_save");
        d.step("click ll_authInfo");
        d.step("click into_ll");
        d.step("type code_et " + ownerPhone);
        d.step("click sure_btn");
        d.step("type code_et @sms");
        d.step("click submit_btn");
        assertEquals(SubReViewAct.class, d.current().getClass());
        return d;
    }

    @Test
    public void ownerSavesTheFormWalksToAHouseAndProvesItBySms() throws Exception {
        Driver d = signIn("15200000001");
        d.open(intent(IdentityAuthActivity.class));
        d.step("click own1_rl");
        assertEquals(OwnerAuthActivity.class, d.current().getClass());
        assertEquals("业主信息认证", d.text("titlebar_name"));
        d.step("click bt_save");
        // Validation checks the name before the city: an empty form first reports the user name,
        // and a filled form without a city reports the city.
        assertEquals("请选择用户名", d.lastToast());
        fill(d, "张三", "15200000001");
        d.step("click bt_save");
        assertEquals("请选择城市", d.lastToast());
        // Tapping the building row before choosing a city gives the same city toast, so the picker
        // levels can only be opened in order.
        d.step("click rl_build");
        assertEquals("请选择城市", d.lastToast());

        // The picker: cities with letter headers, a search box and the A-Z bar, then the levels below.
        d.step("click rl_city");
        // Row 0 of the city list shows its letter header, which here reads B.
        assertEquals("B", ((TextView) ((ListView) d.view("lv_city")).getChildAt(0)
                .findViewById(com.zhy.user.R.id.tv_letter)).getText().toString());
        d.step("type et_search tian");
        // Searching narrows the list to one city, and retyping an empty query brings both cities
        // back.
        assertEquals(1, ((ListView) d.view("lv_city")).getCount());
        d.step("type et_search ");
        assertEquals(2, ((ListView) d.view("lv_city")).getCount());
        View bar = d.view("sidrbar");
        long now = SystemClock.uptimeMillis();
        // Touches the centre of slot 19 of 27 equal slots on the A–Z bar: y = height × 19.5 / 27.
        // The assertion expects that slot to show T in the popup letter view.
        float y = bar.getHeight() * (19 + 0.5f) / 27;
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, y, 0));
        assertEquals("T", d.text("dialog"));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, y, 0));
        row(d, "lv_city", 0);
        assertEquals(2, ((ListView) d.view("lv_community")).getCount());
        row(d, "lv_community", 0);
        assertEquals("当前社区：示例家园小区", d.text("tv_title"));
        // Building 0 and unit 0 are picked, then house 0 of that unit; per the assertions below,
        // house 0 is 101.
        d.step("item lv_sort1 0");
        d.step("item lv_sort 0");
        d.step("item lv_sort 0");
        assertEquals(OwnerAuthActivity.class, d.current().getClass());
        assertEquals("示例家园小区", d.text("tv_community"));
        assertEquals("1号楼", d.text("tv_build"));
        assertEquals("1单元", d.text("tv_unit"));
        assertEquals("101", d.text("tv_house_domestic"));

        d.step("click ll_authInfo");
        // Proof is refused until the form has been saved, and it opens once bt_save succeeds.
        assertEquals("请先保存填写的信息，再去认证", d.lastToast());
        d.step("click bt_save");
        assertEquals("保存成功！ 请通过以下一种方式进行身份认证", d.lastToast());
        d.step("click ll_authInfo");
        assertEquals(AuthAddressActivity.class, d.current().getClass());
        // The proof screen shows the house's registered owner with name and phone masked, not the
        // signed-in user's own number.
        assertEquals("业***", d.text("name_tv"));
        assertEquals("139****0001", d.text("phone_tv"));
        assertEquals("1号楼1单元101", d.text("house_tv"));

        d.step("click into_ll");
        d.step("click sure_btn");
        assertEquals("请输入手机号", d.lastToast());
        // Only the phone number registered as the house's owner is accepted before an SMS is sent.
        d.step("type code_et 13900000009");
        d.step("click sure_btn");
        assertEquals("该手机号不是此房屋登记的业主手机号", d.lastToast());
        d.step("type code_et 13900000001");
        d.step("click sure_btn");
        // The backend's store records the last SMS, which lets the test read the real code.
        assertEquals("13900000001", backend.store.lastSms().mobile);
        String code = backend.store.lastSms().code;
        // Chooses a six-digit code that is certain to differ from the one sent, so the error path
        // runs even when the real code is 000000.
        d.step("type code_et " + (code.equals("000000") ? "111111" : "000000"));
        d.step("click submit_btn");
        assertEquals("验证码输入有误，请重新验证", d.text("error_tv"));
        d.step("type code_et " + code);
        d.step("click submit_btn");
        assertEquals(SubReViewAct.class, d.current().getClass());

        // My houses: the verified, current house, and the people registered to it.
        d.open(intent(MyCommunityActivity.class));
        // In the my-houses list, row 1 is the verified house; tapping it opens the people
        // registered to that house.
        assertEquals("北京市 示例家园小区", d.text("tv_place"));
        assertEquals("1号楼1单元101", d.text("tv_specific_place"));
        assertEquals("已认证", d.text("tv_auth"));
        row(d, "lv_content", 1);
        assertEquals(MyNeighPeopleActivity.class, d.current().getClass());
        assertEquals("业主", d.text("type_tv"));
        assertEquals("(0001)", d.text("tv_wh"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aHouseProvedBySmsCountsAsVerifiedAtOnce() throws Exception {
        // The profile answers after the IM login has closed the screen, as over a slow network.
        Field field = Backend.class.getDeclaredField("endpoints");
        // The backend keeps its handlers in a private map, so reflection fetches the original
        // /mine/myDetails handler so it can be wrapped and later put back.
        field.setAccessible(true);
        Backend.Endpoint details = ((Map<String, Backend.Endpoint>) field.get(backend)).get("/mine/myDetails");
        // The wrapper waits 500 ms and then gives the original answer, so the profile reply
        // arrives late.
        backend.on("/mine/myDetails", call -> {
            Thread.sleep(500);
            return details.answer(call);
        });
        try {
            Driver d = verify("15200000006", "own1_rl", 0, "13900000001");
            d.step("click bt_home");
            // Property payment opens right away, which shows that the house proved a moment
            // earlier already counts as verified despite the late profile reply.
            d.step("click ll_property");
            assertEquals(PaymentActivity.class, d.current().getClass());
        } finally {
            // The original handler is restored even when the flow fails, so later calls get
            // undelayed answers.
            backend.on("/mine/myDetails", details);
        }
    }

    @Test
    public void tenantIsCheckedAgainstTheLandlordAndTheRecordCanBeReopenedAndDeleted() throws Exception {
        Driver d = signIn("15200000002");
        d.open(intent(IdentityAuthActivity.class));
        d.step("click own3_rl");
        assertEquals(TenantAuthActivity.class, d.current().getClass());
        fill(d, "李四", "15200000002");
        // House index 3 of unit 1 in building 1 is 202, as the record check below confirms.
        pickHome(d, 3);
        d.step("click bt_auth");
        assertEquals("请输入房东手机号", d.lastToast());
        d.step("type et_landlord 13900000001");
        d.step("click bt_auth");
        assertEquals("房东手机号与该房屋登记的业主手机号不符", d.lastToast());
        // The landlord phone must match the owner registered for that house; the mismatch toast
        // above comes from a different owner's number.
        d.step("type et_landlord 13900000004");
        d.step("click bt_auth");
        assertEquals(SubReViewAct.class, d.current().getClass());

        d.open(intent(MyCommunityActivity.class));
        assertEquals("待审核", d.text("tv_auth"));
        assertEquals("1号楼1单元202", d.text("tv_specific_place"));
        // A pending tenant record reopens in TenantAuthActivity with its saved name and house
        // filled in.
        row(d, "lv_content", 1);
        assertEquals(TenantAuthActivity.class, d.current().getClass());
        assertEquals("李四", d.text("et_username"));
        assertEquals("202", d.text("tv_house_domestic"));
        d.step("back");

        // The dialer: the job ends at the device.
        d.open(intent(TenantAuthActivity.class));
        d.step("click tv_phone");
        // The confirm button is clicked directly, and the dial intent is read from the intents
        // Robolectric records on the application, since no app screen follows.
        d.view("tv_confirm").performClick();
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals(Uri.parse("tel:4000000000"), call.getData());
        d.step("back");

        // Selection mode for a forum: a pending house can't be chosen.
        Intent select = intent(MyCommunityActivity.class).putExtra("type", 1);
        d.open(select);
        d.step("click titlebar_right");
        assertEquals("请先选择小区", d.lastToast());
        ((ListView) d.view("lv_content")).getChildAt(1).performClick();
        d.settleQuietly(2000);
        assertEquals("待审核中，无法切换", d.lastToast());
        d.step("back");

        // Back returns to the list opened earlier, where the title bar's right button leads to
        // deleting the pending record.
        d.step("click titlebar_right");
        d.step("click tv_del");
        d.step("click tv_confirm");
        // The assertion treats two list rows as fixed, so a result of 0 means no house record is
        // left.
        assertEquals(0, ((ListView) d.view("lv_content")).getAdapter().getCount() - 2);
    }

    @Test
    public void anOwnerSwitchesHousesAndRemovesAFamilyMember() throws Exception {
        // The owner and a family member both prove house 1 of community 0 against the same owner
        // phone.
        verify("15200000003", "own1_rl", 1, "13900000002");
        Driver family = verify("15200000004", "own2_rl", 1, "13900000002");
        family.open(intent(MyNeighPeopleActivity.class).putExtra("hnId", "2"));
        assertEquals("家属", family.text("type_tv"));
        family.step("click titlebar_right");
        family.step("click tv_yichu");
        family.step("click tv_confirm");
        // A family member is not allowed to remove anyone; only the owner's removal succeeds.
        assertEquals("只有业主才能移除成员", family.lastToast());

        // The owner logs in again with the password on a new Driver and removes the family member
        // from the people list, which then has no rows.
        Driver owner = logIn("15200000003", PASSWORD);
        owner.open(intent(MyCommunityActivity.class));
        row(owner, "lv_content", 1);
        assertEquals("张三", owner.text("tv_name"));
        assertEquals("业主家属", owner.text("tv_concern"));
        owner.step("click titlebar_right");
        owner.step("click tv_yichu");
        owner.step("click tv_confirm");
        assertEquals("该成员已成功移除当前房屋", owner.lastToast());
        assertEquals(0, ((ListView) owner.view("lv_peo")).getCount());
    }

    @Test
    public void aShopIsPickedByRoadAndProvedWithAPhoto() throws Exception {
        Driver d = signIn("15200001001");
        d.open(intent(IdentityAuthActivity.class));
        d.step("click own1_rl");
        fill(d, "王五", "15200001001");
        // Choosing a shop turns the picker into city → road → shop, with no community, building or
        // unit levels.
        d.step("click rb_shop");
        d.step("click rl_city");
        row(d, "lv_city", 0);
        d.step("item lv_sort 0");
        d.step("item lv_sort 0");
        assertEquals("示例路", d.text("tv_road"));
        assertEquals("示例路1号商铺", d.text("tv_house_shop"));
        d.step("click bt_save");
        d.step("click ll_authPhoto");
        assertEquals(AuthAddressActivity.class, d.current().getClass());
        assertEquals("北京市 示例路", d.text("address_tv"));
        // Submitting without a photo leaves the user on the proof screen.
        d.step("click submit_btn");
        assertEquals(AuthAddressActivity.class, d.current().getClass());

        // A photo in the device's gallery, picked through the picture dialog.
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // Registering FakeMediaProvider under the MediaStore authority lets the app's gallery
        // query see the row inserted here.
        Robolectric.setupContentProvider(FakeMediaProvider.class, MediaStore.AUTHORITY);
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, "deed.jpg");
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        // Queries the DATA column of the inserted row to learn the file path the provider
        // assigned. The test then writes a small file there so the picked entry has content behind
        // it.
        Cursor photo = resolver.query(resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values),
                new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
        photo.moveToFirst();
        File file = new File(photo.getString(0));
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        // The chosen photo shows in l_auth_cardImg, and only then does submitting reach review.
        d.step("click rl_auth_img");
        d.step("item lv_select 1");
        d.step("item list 0");
        d.step("click button1");
        assertTrue(d.view("l_auth_cardImg").isShown());
        d.step("click submit_btn");
        assertEquals(SubReViewAct.class, d.current().getClass());

        d.open(intent(MyCommunityActivity.class));
        assertEquals("北京市 示例路", d.text("tv_place"));
        assertEquals("待审核", d.text("tv_auth"));
    }

    @Test
    public void anOwnerOfTwoHousesSwitchesTheCurrentOneAndPicksOneForTheForum() throws Exception {
        Driver d = verify("15200001002", "own1_rl", 0, "13900000001");
        // A second house, in community 1, is proved by a different owner phone. That leaves two
        // houses in the list, at rows 1 and 2, with the newest one current.
        prove(d, "15200001002", "own1_rl", 1, 0, "13900000017");
        d.open(intent(MyCommunityActivity.class));
        assertEquals("北京市 阳光花园", ((TextView) ((ListView) d.view("lv_content")).getChildAt(2)
                .findViewById(com.zhy.user.R.id.tv_place)).getText().toString());
        // Tapping a house that is not current first asks to switch, and confirming opens that
        // house's people screen.
        row(d, "lv_content", 2);
        assertEquals("确定切换当前小区吗？", d.text("tv_content"));
        d.step("click tv_confirm");
        assertEquals(MyNeighPeopleActivity.class, d.current().getClass());
        assertEquals("北京市 阳光花园", d.text("tv_xq"));
        d.step("back");

        // Now the first house is the one to switch to, and 阳光花园 opens its people directly.
        row(d, "lv_content", 1);
        assertEquals("确定切换当前小区吗？", d.text("tv_content"));
        d.step("back");
        row(d, "lv_content", 2);
        assertEquals(MyNeighPeopleActivity.class, d.current().getClass());
        d.step("back");

        // Picking a community for the forum: a verified house, then 确定.
        MyCommunityActivity select = (MyCommunityActivity) d.open(intent(MyCommunityActivity.class)
                .putExtra("type", 1).putExtra("community", "c1")).current();
        row(d, "lv_content", 2);
        d.step("click titlebar_right");
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(select).getResultCode());
        assertEquals("c2", shadowOf(select).getResultIntent().getStringExtra("community"));
    }

    @Test
    public void aLostSessionLeadsBackToLogin() throws Exception {
        Driver d = signIn("15200000005");
        // Replaces the stored token so the next request is made with a token the backend rejects.
        com.zhy.user.framework.spfs.SharedPrefHelper.getInstance().setToken("stale");
        d.open(intent(MyCommunityActivity.class));
        boolean told = d.toasts().contains("登录已失效，请重新登录");
        // describe() is the failure message, so a missing toast shows the driver's state.
        assertTrue(d.describe(), told);
        assertTrue(d.current() instanceof com.zhy.user.ui.login.activity.LoginActivity);
    }
}
