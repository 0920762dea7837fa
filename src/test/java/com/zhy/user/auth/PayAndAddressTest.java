/*
 * Drives the app's service-address, payment, booking, sharing, search and location screens through
 * a Driver that types, clicks and waits, checking toasts, on-screen text and activity results
 * after each step. Three static helpers sit in front of the tests: tap presses a control inside a
 * plain ListView row, pick presses a row of the pull-to-refresh list lv_content, and payChooser
 * builds the intent for the pay-method screen. Several tests check their outcome against the
 * server afterwards, awaiting RetrofitUtils calls for the user's id stored in SharedPrefHelper.
 * Balances come from backend.store.credit, followed by a fresh logIn, before payment screens are
 * opened.
 */
package com.zhy.user.auth;

import static com.zhy.user.auth.HouseAuthTest.intent;
import static com.zhy.user.auth.HouseAuthTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zhy.user.AppTest;
import com.zhy.user.Driver;
import com.zhy.user.R;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.framework.widget.SharePopup;
import com.zhy.user.ui.auth.activity.ServiceAddressActivity;
import com.zhy.user.ui.home.loction.LoactionActivity;
import com.zhy.user.ui.home.market.activity.ProductDetailsActivity;
import com.zhy.user.ui.home.search.SearchActivity;
import com.zhy.user.ui.home.service.activity.ServiceDetailsActivity;
import com.zhy.user.ui.home.service.activity.SubmitServiceSuccActivity;
import com.zhy.user.ui.login.bean.UserResponse;
import com.zhy.user.ui.main.bean.MineResponse;
import com.zhy.user.ui.mine.pwd.SetPayPwdActivity;
import com.zhy.user.ui.pay.SelectPayWayActivity;
import com.zhy.user.ui.pay.activity.PaySuccessActivity;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** Service addresses, the pay chooser and balance payment, service booking and places. */
public class PayAndAddressTest extends AppTest {

    /**
     * Clicks the view with id inside the n-th visible child of the ListView named list, then lets
     * the Driver settle for up to 5000 ms; n counts visible children, so row 0 is whatever is
     * drawn first (in lv_payMode, the balance option).
     */
    static void tap(Driver d, String list, int n, int id) throws Exception {
        ((ListView) d.view(list)).getChildAt(n).findViewById(id).performClick();
        d.settleQuietly(5000);
    }

    /** Taps row n of the pull-to-refresh list lv_content (row 0 is its header). */
    static void pick(Driver d, int n) throws Exception {
        // The rows live in the inner ListView that getRefreshableView returns, not in the
        // PullToRefreshListView wrapper itself.
        ListView list = ((PullToRefreshListView) d.view("lv_content")).getRefreshableView();
        // performItemClick goes through the list's item-click listener with position n, so the
        // header counts as a position and real rows start at 1.
        list.performItemClick(list.getChildAt(n), n, list.getItemIdAtPosition(n));
        d.settleQuietly(5000);
    }

    /**
     * Builds a SelectPayWayActivity intent for one order: its number, the amount shown as
     * tv_price, a pay type and balance_pay set to true.
     */
    static Intent payChooser(String orderNum, String money, String type) {
        return intent(SelectPayWayActivity.class).putExtra("orderNum", orderNum).putExtra("pay_money", money)
                .putExtra("pay_type", type).putExtra("balance_pay", true);
    }

    /**
     * Each save is rejected in turn until the name, a well-formed phone, the address and the
     * detail address are all filled; only then does the list reappear.
     */
    @Test
    public void serviceAddressesAreAddedEditedChosenAndDeleted() throws Exception {
        Driver d = signIn("15200000011");
        d.open(intent(ServiceAddressActivity.class).putExtra("type", "1"));
        d.step("click add_btn");
        d.step("click bt_save");
        assertEquals("请输入联系人姓名", d.lastToast());
        d.step("type et_username 王五");
        // A seven-digit phone is typed so that save gets past the name check and fails on the
        // phone format.
        d.step("type et_phone 1520000");
        d.step("click bt_save");
        assertEquals("手机号码格式不正确", d.lastToast());
        d.step("type et_phone 15200000011");
        d.step("type et_address 示例家园小区");
        d.step("click bt_save");
        assertEquals("请输入详细地址", d.lastToast());
        d.step("type et_dAddress 1号楼1单元101");
        d.step("click bt_save");
        assertTrue(d.current() instanceof ServiceAddressActivity);
        // address_tv joins the community and the detail address with no separator, e.g. "示例家园小区" +
        // "1号楼1单元101".
        assertEquals("示例家园小区1号楼1单元101", d.text("address_tv"));

        // edit_img opens the saved entry; only the detail address is changed, and the row text
        // follows it to 102.
        d.step("click edit_img");
        d.step("type et_dAddress 1号楼1单元102");
        d.step("click bt_save");
        assertEquals("示例家园小区1号楼1单元102", d.text("address_tv"));

        // Chosen for an order: the row goes back as "bean".
        ServiceAddressActivity screen = (ServiceAddressActivity) d.current();
        pick(d, 1);
        // With type "1" picking a row ends the screen with result code 20 and the chosen entry as
        // a serializable extra.
        assertEquals(20, shadowOf(screen).getResultCode());
        assertEquals("1号楼1单元102", ((com.zhy.user.ui.auth.bean.AddressEntityBean) shadowOf(screen)
                .getResultIntent().getSerializableExtra("bean")).getDetailAddress());

        // Managed from my profile: a tap makes it the default, which the profile shows.
        d.open(intent(ServiceAddressActivity.class).putExtra("type", "0"));
        pick(d, 1);
        // With type "0" the pick is only checked on the server: the profile's address entity must
        // now carry the picked detail address.
        UserResponse me = await(RetrofitUtils.myDetails(SharedPrefHelper.getInstance().getUserId()));
        assertEquals("1号楼1单元102", me.getAddressEntity().getDetailAddress());

        d.open(intent(ServiceAddressActivity.class).putExtra("type", "0"));
        d.step("click edit_img");
        // After edit_img, titlebar_right deletes the entry; the count includes the header row, so
        // count minus one equal to 0 means no addresses remain.
        d.step("click titlebar_right");
        assertEquals(0, ((PullToRefreshListView) d.view("lv_content")).getRefreshableView().getAdapter().getCount() - 1);
    }

    /**
     * The first account has no pay password and no money, so balance payment fails first on the
     * password and then on the funds before any of it is credited.
     */
    @Test
    public void theBalancePaysWithThePayPasswordWhileWechatAndAlipayEndUnpaid() throws Exception {
        Driver d = signIn("15200000021");
        d.open(payChooser("WY-15200000021", "30.00", "4"));
        assertEquals("¥30.00", d.text("tv_price"));
        d.step("click tv_confirm");
        assertEquals("请先选择支付方式", d.lastToast());
        // Row 0 of lv_payMode is the balance option; confirming with nothing chosen is refused
        // first.
        tap(d, "lv_payMode", 0, R.id.ll_select);
        d.step("click tv_confirm");
        assertEquals("请设置支付密码", d.lastToast());

        d.open(intent(SetPayPwdActivity.class).putExtra("type", "0"));
        // The same six digits are typed twice, as entry and confirmation; afterwards the chooser
        // is back in front.
        d.step("type et_pwd 135790");
        d.step("type et_pwd 135790");
        assertTrue(d.current() instanceof SelectPayWayActivity);
        d.step("click tv_confirm");
        // With a password set but a zero balance the chooser refuses the balance and stays open.
        assertEquals("余额不足，请选择其他方式支付！", d.lastToast());

        // WeChat and Alipay: the billing stand-ins answer unpaid and the chooser stays.
        tap(d, "lv_payMode", 1, R.id.ll_select);
        d.step("click tv_confirm");
        assertEquals("支付取消", d.lastToast());
        tap(d, "lv_payMode", 2, R.id.ll_select);
        d.step("click tv_confirm");
        // The second option gets an extra 300 ms wait before its toast is read.
        d.step("wait 300");
        assertEquals("支付取消", d.lastToast());
        assertTrue(d.current() instanceof SelectPayWayActivity);

        // The credit is made on the backend store directly; a fresh logIn and reopening the
        // chooser show it as ￥100.00.
        backend.store.credit("15200000021", "100.00");
        d = logIn("15200000021", PASSWORD);
        d.open(payChooser("WY-15200000021", "30.00", "4"));
        assertEquals("￥100.00", d.text("tv_remainMoney"));
        tap(d, "lv_payMode", 0, R.id.ll_select);
        d.step("click tv_confirm");
        d.step("type et_pwd 111111");
        assertEquals("支付密码错误", d.lastToast());
        // A wrong password is refused and the field is emptied, so the next typed password starts
        // from an empty field.
        assertEquals("", d.text("et_pwd"));
        d.step("type et_pwd 135790");
        assertTrue(d.current() instanceof PaySuccessActivity);
        assertEquals("￥30.00", d.text("tv_money"));
        assertEquals("钱包余额支付", d.text("tv_payWay"));
        assertEquals("WY-15200000021", d.text("tv_num"));
        MineResponse mine = await(RetrofitUtils.mine(SharedPrefHelper.getInstance().getUserId()));
        // 100.00 credited minus the 30.00 order leaves 70.00 on the server.
        assertEquals("70.00", mine.getUser().getMoney());
    }

    @Test
    public void aMarketOrderIsPaidFromTheBalanceAndItsReceiptShowsThePayTime() throws Exception {
        Driver d = signIn("15200001031");
        d.open(intent(SetPayPwdActivity.class).putExtra("type", "0"));
        d.step("type et_pwd 135790");
        d.step("type et_pwd 135790");
        // 50.00 is credited only after the pay password exists, then the account logs in again.
        backend.store.credit("15200001031", "50.00");
        d = logIn("15200001031", PASSWORD);
        // An address is created through the API so the order's address picker has a row at
        // position 1.
        await(RetrofitUtils.getInstance().address("王五", "15200001031", "示例家园小区", "1号楼101",
                SharedPrefHelper.getInstance().getUserId()));
        d.open(intent(ProductDetailsActivity.class).putExtra("productId", "p101"));
        d.step("click tv_pay");
        // Nine presses of tv_increase raise the quantity before the order is committed.
        for (int i = 0; i < 9; i++) {
            d.step("click tv_increase");
        }
        d.step("click tv_commit");
        d.step("click ll_address");
        pick(d, 1);
        d.step("click tv_pay");
        tap(d, "lv_payMode", 0, R.id.ll_select);
        d.step("click tv_confirm");
        d.step("type et_pwd 135790");
        assertTrue(d.current() instanceof PaySuccessActivity);
        assertEquals("购买商品", d.text("tv_type"));
        // tv_time must begin with a date in yyyy-MM-dd form followed by a space.
        assertTrue(d.text("tv_time").matches("\\d{4}-\\d\\d-\\d\\d .*"));
        MineResponse mine = await(RetrofitUtils.mine(SharedPrefHelper.getInstance().getUserId()));
        // The balance falls from 50.00 to 30.00, so the committed order cost 20.00.
        assertEquals("30.00", mine.getUser().getMoney());
    }

    @Test
    public void aServiceIsReadSharedCollectedAndBooked() throws Exception {
        Driver d = signIn("15200000031");
        d.open(intent(ServiceDetailsActivity.class).putExtra("rpty_id", "1"));
        // titlebar_right opens the menu that holds collect_tv.
        d.step("click titlebar_right");
        d.step("click collect_tv");
        assertEquals("收藏成功", d.lastToast());
        d.step("click tv_submit");
        // tv_submit is tapped twice; only the toast after the second tap is checked, and it asks
        // for a service address.
        d.step("click tv_submit");
        assertEquals("请先选择服务地址", d.lastToast());
        // The first option (rl_type1) is chosen for both type and duration; submitting still fails
        // without an address.
        d.step("click ll_type");
        d.step("click rl_type1");
        d.step("click ll_duration");
        d.step("click rl_type1");
        d.step("click tv_submit");
        assertEquals("请先选择服务地址", d.lastToast());
        d.step("click ll_address");
        d.step("click add_btn");
        d.step("type et_username 王五");
        d.step("type et_phone 15200000031");
        d.step("type et_address 示例家园小区");
        d.step("type et_dAddress 2号楼");
        d.step("click bt_save");
        // The address made from the booking flow is picked at row 1 and comes back to the details
        // screen.
        pick(d, 1);
        // The chosen type is read here so the success screen can be checked against it.
        String type = d.text("tv_type");
        d.step("click tv_submit");
        assertTrue(d.current() instanceof SubmitServiceSuccActivity);
        assertEquals("示例家园小区", d.text("tv_address"));
        assertEquals(type, d.text("tv_type"));
    }

    @Test
    public void aServiceIsSharedToEachPlatformAndTheShareEndsCancelled() throws Exception {
        Driver d = signIn("15200001011");
        d.open(intent(ServiceDetailsActivity.class).putExtra("rpty_id", "1"));
        // items and platforms are parallel: index i pairs a share button with the ShareSDK
        // platform name it must call.
        int[] items = {R.id.ll_share_wx, R.id.ll_share_moments, R.id.ll_share_qq, R.id.ll_share_qzone, R.id.ll_share_sina};
        String[] platforms = {Wechat.NAME, WechatMoments.NAME, QQ.NAME, QZone.NAME, SinaWeibo.NAME};
        for (int i = 0; i < items.length; i++) {
            d.step("click titlebar_right");
            // Each round starts with the title menu, whose share_tv opens the share popup.
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                    .findViewById(R.id.share_tv).performClick();
            // The latest popup is now the share popup, not the menu it was opened from.
            PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(share instanceof SharePopup && share.isShowing());
            share.getContentView().findViewById(items[i]).performClick();
            d.settleQuietly(1000);
            assertEquals("分享已取消", d.lastToast());
            // The last recorded ShareSDK call must begin with the platform name plus ".share", so
            // each button reaches its own platform.
            assertTrue(ShareSDK.CALLS.get(ShareSDK.CALLS.size() - 1).startsWith(platforms[i] + ".share"));
        }
    }

    @Test
    public void homeSearchListsTheTypedTextAndClearsTheHistory() throws Exception {
        Driver d = signIn("15200001021");
        d.step("click iv_search");
        assertTrue(d.current() instanceof SearchActivity);
        // Before any typing the history list already holds 10 entries.
        assertEquals(10, ((AdapterView<?>) d.view("lv_history")).getCount());
        d.step("type et_search 果冻");
        ListView results = (ListView) d.view("lv_search");
        assertEquals(10, results.getCount());
        // The first result echoes the typed text itself.
        assertEquals("果冻", results.getAdapter().getItem(0));
        // Clearing the search text brings back the initial panel with the history.
        d.step("type et_search ");
        assertTrue(d.view("ll_init").isShown());
        d.step("click tv_clearing");
        // After tv_clearing the history block inside ll_init is no longer shown.
        assertTrue(!d.view("ll_init").findViewById(R.id.ll_history).isShown());
    }

    @Test
    public void aPlaceIsPickedOnTheMapOrFoundByName() throws Exception {
        Driver d = signIn("15200000041");
        d.step("click tv_loc");
        assertTrue(d.current() instanceof LoactionActivity);
        LoactionActivity map = (LoactionActivity) d.current();
        // The place list is filled on opening, before any search.
        assertTrue(((ListView) d.view("lv_loction")).getCount() > 0);
        d.step("click ll_search");
        d.step("type et_search 天安门");
        // The first search result is chosen; the screen stays on LoactionActivity until the title
        // button confirms.
        d.step("item lv_loction 0");
        assertTrue(d.current() instanceof LoactionActivity);
        d.step("click titlebar_right");
        // The confirm ends the map screen with RESULT_OK and a detailsAddress extra starting with
        // the searched name.
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(map).getResultCode());
        assertTrue(shadowOf(map).getResultIntent().getStringExtra("detailsAddress").startsWith("天安门"));
        // The home screen's tv_loc also shows the chosen place.
        assertTrue(d.text("tv_loc").startsWith("天安门"));
    }
}
