/*
 * Places market orders through the confirm-order screen and drives them through the product tabs
 * of my orders. order() saves an address, opens the confirm screen with one SKU, picks the address
 * and submits, then reads the order code from the user's newest productOrders row. merchant()
 * changes the order's status on the backend, playing the merchant's part. Tests then tap row
 * buttons via OrderCase and check the rows, the stored status, the dialogs, the dialled number and
 * the screens each tap opens. The last test uses the seeded resident account and its order
 * timeline.
 */
package com.zhy.user.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.zhy.user.Driver;
import com.zhy.user.R;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.ui.home.market.activity.ConfirmOrderActivity;
import com.zhy.user.ui.home.market.activity.ProductDetailsActivity;
import com.zhy.user.ui.home.market.bean.SkusNumberBean;
import com.zhy.user.ui.mine.order.activity.MarketCommentActivity;
import com.zhy.user.ui.mine.order.activity.MarketOrderDetailsActivity;
import com.zhy.user.ui.mine.order.bean.MarketOrderStateBean;
import com.zhy.user.ui.pay.SelectPayWayActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Map;

import server.Orders;

/** Market orders placed on the confirm-order screen, then run from my orders. */
public class ProductOrdersTest extends OrderCase {
    /** Orders one bag of rice (¥39.9) to the user's address, up to the pay chooser; returns the order code. */
    private static String order(Driver driver, String mobile) throws Exception {
        // The address is saved and awaited first so the address picker opened next has it to
        // choose.
        await(RetrofitUtils.getInstance().address("张三", mobile, "示例家园小区", "1号楼101",
                SharedPrefHelper.getInstance().getUserId()));
        SkusNumberBean rice = new SkusNumberBean();
        rice.setSkuId("p108-s1");
        rice.setNumber(1);
        ArrayList<SkusNumberBean> skus = new ArrayList<>();
        skus.add(rice);
        Bundle bundle = new Bundle();
        // The confirm screen reads its items as a serializable list of SkusNumberBean under
        // "skus_id"; here that is one unit of SKU p108-s1.
        bundle.putSerializable("skus_id", skus);
        driver.open(new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderActivity.class).putExtras(bundle));
        driver.step("click ll_address");
        // Picks row 1 of the address list opened by ll_address, which sets the delivery address
        // before submitting.
        driver.step("item lv_content 1");
        driver.step("click tv_pay");
        assertTrue(driver.current() instanceof SelectPayWayActivity);
        // The newest productOrders row of this user is the order just placed, so its code
        // identifies it in the list.
        return (String) mine("productOrders").get("orderCode");
    }

    /** What the merchant does to the order (takes it, ships it). */
    private static void merchant(String orderCode, String status) throws Exception {
        // Sets orderStatus on the row whose orderCode matches, without going through the app.
        Orders.elsewhere("productOrders", "orderCode", orderCode, "orderStatus", status);
    }

    @Test
    public void anUnpaidOrderIsPaidOrCancelledWithAReasonThenDeleted() throws Exception {
        Driver driver = signIn("15400010021");
        String code = order(driver, "15400010021");
        myOrders(driver, "2", 0);
        assertEquals(1, rows(driver));
        assertTrue(driver.describe().contains("订单号：" + code));
        tap(driver, 0, R.id.tv_pay);
        assertTrue(driver.current() instanceof SelectPayWayActivity);
        assertEquals("¥39.9", driver.text("tv_price"));
        // The pay chooser is closed without paying, and settling returns the list as the current
        // screen.
        driver.current().finish();
        driver.settleQuietly(5000);

        tap(driver, 0, R.id.tv_cancel);
        assertEquals("请输入取消原因", driver.text("tv_content"));
        // Confirming with an empty reason is refused with a toast, and the order stays.
        driver.step("click tv_confirm");
        assertEquals("请输入内容", driver.lastToast());
        driver.step("type et_content 不想要了");
        driver.step("click tv_confirm");
        assertEquals(0, rows(driver));
        // The cancel request stores status "8", and the row leaves tab 0.
        assertEquals("8", mine("productOrders").get("orderStatus"));

        // Cancelled orders appear on tab 4, where they can be deleted.
        driver.step("item viewpager 4");
        assertEquals(1, rows(driver));
        tap(driver, 0, R.id.tv_delete);
        assertEquals("是否删除订单？", driver.text("tv_content"));
        driver.step("click tv_confirm");
        assertEquals(0, rows(driver));
    }

    @Test
    public void aShippedOrderIsReceivedRatedAndBoughtAgain() throws Exception {
        Driver driver = signIn("15400010022");
        String code = order(driver, "15400010022");
        // After the merchant sets status "15", the order is listed under tab 1.
        merchant(code, "15");
        myOrders(driver, "2", 1);
        tap(driver, 0, R.id.tv_custom);
        assertEquals("拨打电话:010-65001", driver.text("tv_content"));
        assertEquals("010-65001", dialled(driver));
        // Confirming receipt moves the order off tab 1 and onto tab 2.
        tap(driver, 0, R.id.tv_receiving);
        assertEquals(0, rows(driver));

        driver.step("item viewpager 2");
        // Buy again reopens the confirm screen with the same total.
        tap(driver, 0, R.id.tv_again);
        assertTrue(driver.current() instanceof ConfirmOrderActivity);
        assertEquals("合计：￥39.9", driver.text("tv_totalPrices"));
        driver.step("back");

        tap(driver, 0, R.id.tv_assess);
        assertTrue(driver.current() instanceof MarketCommentActivity);
        assertEquals("示例家园便利超市", driver.text("tv_name"));
        driver.step("click titlebar_right");
        assertEquals("请输入评论内容", driver.lastToast());
        // rl_nm sets the review as anonymous; the backend stores nm "1", and the product page
        // later shows the anonymous user label.
        driver.step("click rl_nm");
        driver.step("type et_remark 大米很香");
        driver.step("click titlebar_right");
        assertTrue(driver.current() instanceof com.zhy.user.ui.mine.order.MyOrderActivity);
        @SuppressWarnings("unchecked")
        Map<String, Object> review = (Map<String, Object>) mine("productOrders").get("review");
        assertEquals("大米很香", review.get("comment"));
        assertEquals("1", review.get("nm"));
        // Rating the order stores status "25" along with the review.
        assertEquals("25", mine("productOrders").get("orderStatus"));
        driver.open(new Intent(RuntimeEnvironment.getApplication(), ProductDetailsActivity.class).putExtra("productId", "p108"));
        String shown = driver.describe();
        assertTrue(shown, shown.contains("匿名用户") && shown.contains("大米很香"));
    }

    @Test
    public void detailShowsTheTimelineTheOrderAndTheMerchantsPhone() throws Exception {
        Driver driver = signIn("15400010023");
        String code = order(driver, "15400010023");
        myOrders(driver, "2", 0);
        // The status is set after my orders is already open, and the list is reopened at tab 1 so
        // the row is fetched with it.
        merchant(code, "13");
        myOrders(driver, "2", 1);
        tap(driver, 0, 0);
        assertTrue(driver.describe(), driver.current() instanceof MarketOrderDetailsActivity);
        ListView timeline = (ListView) driver.view("lv_content");
        // The timeline holds one entry per state passed, oldest first: submitted, then taken by
        // the merchant.
        assertEquals(2, timeline.getCount());
        String shown = driver.describe();
        assertTrue(shown, shown.indexOf("订单已提交") < shown.indexOf("商家已接单"));
        driver.step("item viewpager 1");
        assertEquals("示例家园便利超市", driver.text("tv_name"));
        assertEquals(code, driver.text("tv_orderNum"));
        assertEquals("¥39.9", driver.text("tv_money"));
        // Never paid: no pay type yet, so the row shows the order's state.
        assertEquals("配送中", driver.text("tv_payType"));
        driver.step("click rl_phone");
        assertEquals("拨打商家电话：010-65001", driver.text("tv_content"));
        assertEquals("010-65001", dialled(driver));
    }

    @Test
    public void theResidentsOrderOnItsWayShowsEachStateItPassed() throws Exception {
        Driver driver = logIn(RESIDENT, RESIDENT_PASSWORD);
        driver.step("click tab_mine");
        driver.step("click rl_category2#1");
        // rl_category2#1 opens the resident's product orders at a tab whose first row is tapped to
        // open its details.
        tap(driver, 0, 0);
        ListView timeline = (ListView) driver.view("lv_content");
        assertEquals(4, timeline.getCount());
        // Entry 1 of the four is the paid state, with its date.
        MarketOrderStateBean paid = (MarketOrderStateBean) timeline.getItemAtPosition(1);
        assertEquals("订单已支付，等待商家发货 2026-12-16 19:15:00", paid.getDescribe() + " " + paid.getDate());
        assertEquals("商品配送中", ((MarketOrderStateBean) timeline.getItemAtPosition(3)).getDescribe());
        // Confirming receipt on the detail screen adds a fifth timeline entry, read after
        // reopening the order from tab 2.
        driver.step("click tv_receiving");
        driver.step("item viewpager 2");
        tap(driver, 0, 0);
        timeline = (ListView) driver.view("lv_content");
        assertEquals(5, timeline.getCount());
        assertEquals("已确认收货", ((MarketOrderStateBean) timeline.getItemAtPosition(4)).getDescribe());
    }
}
