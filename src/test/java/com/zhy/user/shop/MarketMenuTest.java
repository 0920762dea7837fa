/*
 * Drives the supermarket screens end to end for a signed-in user. Each test seeds backend state
 * through awaited RetrofitUtils calls before any screen opens. It then opens a screen by intent,
 * steps through taps and checks the current activity, texts and toasts. The popup helpers read
 * Robolectric's record of the latest popup window, so they have to run right after the tap that
 * opened the more menu or the share panel.
 */
package com.zhy.user.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.zhy.user.Driver;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.ui.auth.activity.ServiceAddressActivity;
import com.zhy.user.ui.home.market.activity.ConfirmOrderActivity;
import com.zhy.user.ui.home.market.activity.ProductDetailsActivity;
import com.zhy.user.ui.home.market.activity.ShopCarActivity;
import com.zhy.user.ui.home.market.activity.SuperMarketActivity;
import com.zhy.user.ui.home.message.activity.MessageActivity;
import com.zhy.user.ui.login.activity.LoginActivity;
import com.zhy.user.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The market's tabs and more menu, the product page's address and share. */
public class MarketMenuTest extends ShopCase {

    /**
     * Robolectric's shadow of the application keeps the popup window shown most recently; both the
     * more menu and the share panel are read through it.
     */
    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Taps row n of the more menu that is showing. */
    private static void moreItem(Driver d, int n) throws Exception {
        AdapterView<?> list = popup().getContentView().findViewById(com.zhy.user.R.id.lv_more);
        // Position and id are both passed as n, so a listener reading either one sees the same
        // row; getChildAt(n) needs row n to be among the laid-out children.
        list.performItemClick(list.getChildAt(n), n, n);
        d.settleQuietly(5000);
    }

    @Test
    public void marketTabsShowTheirContentAndTheMoreMenuLeadsHomeOrToMessages() throws Exception {
        Driver d = signedIn("15300010001");
        // Two units of p101-s1 go into this user's cart before the market opens, which is why the
        // third tab shows 山泉矿泉水 below, where MarketTest finds that tab empty.
        await(RetrofitUtils.getInstance().addCar(SharedPrefHelper.getInstance().getUserId(), "p101-s1", "2"));
        d.open(intent(SuperMarketActivity.class, "market_id", "m1", "name", "示例家园便利超市"));
        assertEquals(6, rows(d, "gv_catogary"));
        d.step("click rb_2");
        assertEquals(3, rows(d, "lv_title"));
        d.step("click titlebar_right");
        // Row 1 of the more menu opens messages; row 0, reached later from the third tab's own
        // iv_more, returns to the main screen.
        moreItem(d, 1);
        assertEquals(MessageActivity.class, d.current().getClass());
        d.step("back");
        d.step("click rb_3");
        assertTrue(shows(d, "山泉矿泉水"));
        d.step("click iv_more");
        moreItem(d, 0);
        assertEquals(MainActivity.class, d.current().getClass());
    }

    @Test
    public void theProductPageTakesAPickedAddressToBuyNowAndSharingEndsCancelled() throws Exception {
        Driver d = signedIn("15300010002");
        // The address saved here gives the service-address list a row 0 to pick.
        await(RetrofitUtils.getInstance().address("赵六", "15300010002", "示例家园小区", "5号楼505",
                SharedPrefHelper.getInstance().getUserId()));
        d.open(intent(ProductDetailsActivity.class, "productId", "p108"));
        d.step("click ll_address");
        assertEquals(ServiceAddressActivity.class, d.current().getClass());
        tapRow(d, "lv_content", 0);
        assertEquals(ProductDetailsActivity.class, d.current().getClass());
        assertEquals("示例家园小区5号楼505", d.text("tv_address"));

        d.step("click rl_share");
        assertTrue(popup().isShowing());
        // Sharing goes through the popup's WeChat entry, and the test expects it to end with the
        // cancelled toast rather than a sent share.
        popup().getContentView().findViewById(com.zhy.user.R.id.ll_share_wx).performClick();
        d.settleQuietly(5000);
        assertEquals("分享已取消", d.lastToast());

        d.step("click tv_pay");
        d.step("click tv_commit");
        assertEquals(ConfirmOrderActivity.class, d.current().getClass());
        // The address picked on the product page carries on into the order confirmation.
        assertEquals("示例家园小区5号楼505", d.text("tv_address"));
    }

    @Test
    public void aStaleSessionOnTheMarketLeadsToLogin() throws Exception {
        Driver d = signedIn("15300010003");
        // Overwriting the saved token makes the next backend call fail its session check; opening
        // the cart is enough to bring the expiry toast and the move to login.
        SharedPrefHelper.getInstance().setToken("stale");
        d.open(intent(ShopCarActivity.class));
        assertTrue(d.toasts().contains("登录已失效，请重新登录"));
        assertEquals(LoginActivity.class, d.current().getClass());
    }
}
