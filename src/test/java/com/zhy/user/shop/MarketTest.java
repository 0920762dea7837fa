/*
 * Walks the supermarket flow from the shop list to a placed order. Each test signs in with its own
 * mobile number, so each runs as its own user. Screens are opened by intent with string extras,
 * driven by textual Driver steps and checked through list row counts, texts and toasts. The
 * payment tests also read the backend's productOrders rows to confirm what the server stored.
 * Product ids such as p101 or p108 are seeded products, and the totals below depend on their
 * prices.
 */
package com.zhy.user.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.zhy.user.Driver;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.ui.auth.activity.ServiceAddressActivity;
import com.zhy.user.ui.home.market.MarketListActivity;
import com.zhy.user.ui.home.market.activity.ConfirmOrderActivity;
import com.zhy.user.ui.home.market.activity.HotSaleProductActivity;
import com.zhy.user.ui.home.market.activity.ProductCategoryActivity;
import com.zhy.user.ui.home.market.activity.ProductDetailsActivity;
import com.zhy.user.ui.home.market.activity.SearchProductActivity;
import com.zhy.user.ui.home.market.activity.ShopCarActivity;
import com.zhy.user.ui.home.market.activity.SmCategoryListActivity;
import com.zhy.user.ui.home.market.activity.SuperMarketActivity;
import com.zhy.user.ui.home.market.bean.ProductBean;
import com.zhy.user.ui.home.market.fragment.ProductCommentFragment;
import com.zhy.user.ui.pay.SelectPayWayActivity;
import com.zhy.user.ui.mine.order.MyOrderActivity;

import org.junit.Test;

import java.util.Map;

public class MarketTest extends ShopCase {

    @Test
    public void shopsOfATypeLeadToTheSupermarketAndItsTabs() throws Exception {
        Driver d = signedIn("15300000001");
        d.open(intent(MarketListActivity.class, "typeid", "t1"));
        // Type t1 has one shop. A name with no match gives the no-shop toast, and the partial
        // match 便利 leaves that shop as row 0 to tap.
        assertEquals(1, rows(d, "lv_content"));
        d.step("type et_search 没有这家");
        assertEquals("没有相关的商家店铺", d.lastToast());
        d.step("type et_search 便利");
        tapRow(d, "lv_content", 0);
        assertEquals(SuperMarketActivity.class, d.current().getClass());
        assertTrue(shows(d, "示例家园便利超市"));
        assertEquals(6, rows(d, "gv_catogary"));
        assertEquals(5, rows(d, "lv_hot"));
        d.step("click rb_2");
        assertEquals(3, rows(d, "lv_title"));
        d.step("click rb_3");
        // The third tab shows its empty view for this new user, who has added nothing.
        assertEquals(View.VISIBLE, d.view("rl_empty").getVisibility());
        d.step("click rb_1");
        assertEquals(6, rows(d, "gv_catogary"));
    }

    @Test
    public void aCategoryOpensItsOwnProductsSortedAsAsked() throws Exception {
        Driver d = signedIn("15300000002");
        d.open(intent(SuperMarketActivity.class, "market_id", "m1", "name", "示例家园便利超市"));
        // Tapping grid item 2 opens the category screen with its pager already on page 2.
        d.step("item gv_catogary 2");
        assertEquals(ProductCategoryActivity.class, d.current().getClass());
        assertEquals(2, ((ViewPager) d.view("viewpager")).getCurrentItem());
        assertTrue(shows(d, "全麦饼干"));
        d.step("back");
        d.step("click rb_2");
        d.step("click 果汁");
        assertEquals(SmCategoryListActivity.class, d.current().getClass());
        assertEquals(2, rows(d, "gv_content"));
        // Each tap on ll_price reverses the price order of the two juices, so the first product
        // swaps between 鲜榨橙汁 and 苹果汁.
        d.step("click ll_price");
        assertEquals("鲜榨橙汁", first(d));
        d.step("click ll_price");
        assertEquals("苹果汁", first(d));
    }

    /**
     * Reads the product bound at adapter position 0, which is the first grid cell shown, since a
     * grid adds no header rows.
     */
    private static String first(Driver d) {
        return ((ProductBean) list(d, "gv_content").getAdapter().getItem(0)).getProductName();
    }

    @Test
    public void searchFindsProductsAndKeepsHistory() throws Exception {
        Driver d = signedIn("15300000003");
        d.open(intent(SearchProductActivity.class, "market_id", "m1"));
        d.step("click iv_search");
        // An empty box is refused before any search runs.
        assertEquals("请先输入搜索内容", d.lastToast());
        d.step("type et_search 饼干");
        d.step("click iv_search");
        assertEquals(2, rows(d, "lv_search"));
        d.step("type et_search 钢琴");
        d.step("click iv_search");
        assertEquals("没有相关的内容", d.lastToast());
        d.step("back");
        d.open(intent(SearchProductActivity.class, "market_id", "m1"));
        // Two searches ran, 饼干 and 钢琴, and the reopened screen lists two history rows.
        assertEquals(2, rows(d, "lv_historey"));
        assertTrue(shows(d, "饼干"));
    }

    @Test
    public void hotProductGoesToTheCart() throws Exception {
        Driver d = signedIn("15300000004");
        d.open(intent(HotSaleProductActivity.class, "market_id", "m1"));
        assertEquals(5, rows(d, "lv_product"));
        // The first tv_cart found is row 0's add button; the cart then shows 山泉矿泉水, so row 0 is
        // that product.
        d.step("click tv_cart");
        assertEquals("添加成功", d.lastToast());
        d.open(intent(ShopCarActivity.class));
        assertTrue(shows(d, "山泉矿泉水"));
    }

    @Test
    public void productDetailsCommentsAndFavourite() throws Exception {
        Driver d = signedIn("15300000005");
        d.open(intent(ProductDetailsActivity.class, "productId", "p101"));
        assertEquals("山泉矿泉水", d.text("name_tv"));
        assertEquals("￥2.00", d.text("price_tv"));
        // The price shows two decimals while the minimum order shows one: ￥2.00 against ￥20.0.
        assertEquals("起送价：￥20.0", d.text("tv_qsj"));
        assertEquals("评论（3）", d.text("comment_num_tv"));
        d.step("click ll_comment");
        // ll_comment toggles the favourite here: the first tap adds it and the second removes it.
        assertEquals("收藏成功", d.lastToast());
        d.step("click ll_comment");
        assertEquals("取消收藏", d.lastToast());
        // Page 2 of the pager is the comments tab. The digits of tv_num2 give its count, 2, and
        // ll_comment4 narrows the list to one comment, counted without header and footer rows.
        d.step("item viewpager 2");
        assertEquals("2", d.text("tv_num2").replaceAll("\\D", ""));
        d.step("click ll_comment4");
        for (android.support.v4.app.Fragment f : ((ProductDetailsActivity) d.current()).getSupportFragmentManager().getFragments()) {
            if (f instanceof ProductCommentFragment) {
                android.widget.ListView list = f.getView().findViewById(com.zhy.user.R.id.lv_comment);
                assertEquals(1, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
            }
        }
    }

    @Test
    public void detailTabsShowTheirOwnTexts() throws Exception {
        Driver d = signedIn("15300000010");
        d.open(intent(ProductDetailsActivity.class, "productId", "p103"));
        d.step("item viewpager 1");
        d.step("click 规则参数");
        assertTrue(shows(d, "规格：300ml/1L"));
        d.step("click 包装售后");
        assertTrue(shows(d, "七天无理由退换"));
    }

    @Test
    public void buyNowAfterAddingToTheCartGoesToTheOrder() throws Exception {
        Driver d = signedIn("15300000009");
        d.open(intent(ProductDetailsActivity.class, "productId", "p108"));
        d.step("click tv_join");
        // tv_commit confirms the add started by tv_join; tv_pay then reopens the same confirmation
        // for buying now.
        d.step("click tv_commit");
        assertEquals("添加成功", d.lastToast());
        d.step("click tv_pay");
        d.step("click tv_commit");
        assertEquals(ConfirmOrderActivity.class, d.current().getClass());
    }

    @Test
    public void cartTotalsFollowSelectedItemsAndAmounts() throws Exception {
        Driver d = signedIn("15300000006");
        d.open(intent(ProductDetailsActivity.class, "productId", "p103"));
        d.step("click tv_join");
        d.step("click tv_commit");
        assertEquals("添加成功", d.lastToast());
        d.open(intent(ProductDetailsActivity.class, "productId", "p105"));
        d.step("click tv_join");
        d.step("click tv_commit");
        d.step("click ll_shop_car");
        assertEquals(ShopCarActivity.class, d.current().getClass());
        // Nothing is selected when the cart opens, so the total is ￥0.0 and paying is refused
        // until something is ticked.
        assertEquals("￥0.0", d.text("tv_money"));
        d.step("click ll_pay");
        assertEquals("请先添加要结算的商品", d.lastToast());
        d.step("click ll_all");
        // Selecting all counts both products, ￥17.9 over two lines. One more unit of the row whose
        // iv_add is tapped brings the total to ￥25.9, so that product costs 8.0; the next two taps
        // end in the stock toast.
        assertEquals("￥17.9", d.text("tv_money"));
        assertEquals("（2）", d.text("tv_payNum"));
        d.step("click iv_add");
        assertEquals("￥25.9", d.text("tv_money"));
        d.step("click iv_add");
        d.step("click iv_add");
        assertEquals("库存量不足", d.lastToast());
        d.step("click ll_all");
        // Unselecting all returns the total to zero. In edit mode, deleting with nothing ticked is
        // refused; ticking the first box and deleting then removes 鲜榨橙汁 and leaves 全麦饼干.
        assertEquals("￥0.0", d.text("tv_money"));
        d.step("click tv_edit");
        d.step("click ll_delect");
        assertEquals("请先选择需要删除商品", d.lastToast());
        d.step("click iv_clothselect");
        d.step("click ll_delect");
        assertEquals("删除成功", d.lastToast());
        assertTrue(!shows(d, "鲜榨橙汁"));
        assertTrue(shows(d, "全麦饼干"));
    }

    @Test
    public void buyNowIsPricedByTheBackendAndGoesToThePayChooser() throws Exception {
        Driver d = signedIn("15300000007");
        await(RetrofitUtils.getInstance().address("张三", "15300000007", "示例家园小区", "1号楼101",
                SharedPrefHelper.getInstance().getUserId()));
        d.open(intent(ProductDetailsActivity.class, "productId", "p101"));
        d.step("click tv_pay");
        d.step("click tv_commit");
        // A single unit at ￥2.00 is below the market's 20.0 minimum, so buying now is refused with
        // that toast.
        assertEquals("20.0元起送", d.lastToast());
        // The second size (tv_name#0 is the dialog's title), five of them.
        d.step("click tv_name#2");
        // Four taps raise the count from one to five; the asserted ￥22.5 gives 4.5 per unit for
        // this size, which clears the 20.0 minimum.
        for (int i = 0; i < 4; i++) {
            d.step("click tv_increase");
        }
        d.step("click tv_commit");
        assertEquals(ConfirmOrderActivity.class, d.current().getClass());
        assertEquals("合计：￥22.5", d.text("tv_totalPrices"));
        d.step("click tv_pay");
        // Pay is refused until an address is picked.
        assertEquals("请先选择配送地址", d.lastToast());
        d.step("click ll_address");
        assertEquals(ServiceAddressActivity.class, d.current().getClass());
        tapRow(d, "lv_content", 0);
        assertEquals("示例家园小区1号楼101", d.text("tv_address"));
        d.step("click tv_pay");
        assertEquals(SelectPayWayActivity.class, d.current().getClass());
        Map<String, Object> order = null;
        // The loop keeps the last productOrders row whose userId is this user's. The test then
        // checks that the stored payMoney matches the screen and that status is "0" after only
        // reaching the pay chooser.
        for (Map<String, Object> row : rowsOf("productOrders")) {
            if (SharedPrefHelper.getInstance().getUserId().equals(row.get("userId"))) {
                order = row;
            }
        }
        assertEquals(22.5, (Double) order.get("payMoney"), 0.001);
        assertEquals("0", order.get("orderStatus"));
    }

    @Test
    public void cartCheckoutKeepsTheMinimumAndTakesCashOnDelivery() throws Exception {
        Driver d = signedIn("15300000008");
        await(RetrofitUtils.getInstance().address("王五", "15300000008", "示例家园小区", "3号楼303",
                SharedPrefHelper.getInstance().getUserId()));
        d.open(intent(ProductDetailsActivity.class, "productId", "p101"));
        d.step("click tv_join");
        d.step("click tv_commit");
        d.step("click ll_shop_car");
        d.step("click ll_all");
        d.step("click ll_pay");
        // The cart checkout applies the same minimum, with a toast that names the market.
        assertEquals("示例家园便利超市20.0元起送", d.lastToast());
        d.open(intent(ProductDetailsActivity.class, "productId", "p108"));
        d.step("click tv_join");
        d.step("click tv_commit");
        d.step("click ll_shop_car");
        d.step("click ll_all");
        d.step("click ll_pay");
        assertEquals(ConfirmOrderActivity.class, d.current().getClass());
        // Once p108 is added, the two cart lines together total ￥41.9, above the 20.0 minimum.
        assertEquals("合计：￥41.9", d.text("tv_totalPrices"));
        // rb_hdfk chooses cash on delivery. Paying then lands on MyOrderActivity rather than the
        // pay chooser, and the newest productOrders row holds status "3".
        d.step("click rb_hdfk");
        d.step("click ll_address");
        tapRow(d, "lv_content", 0);
        d.step("click tv_pay");
        assertEquals(MyOrderActivity.class, d.current().getClass());
        Map<String, Object> order = rowsOf("productOrders").get(rowsOf("productOrders").size() - 1);
        assertEquals("3", order.get("orderStatus"));
        assertEquals(41.9, (Double) order.get("payMoney"), 0.001);
    }

    @SuppressWarnings("unchecked")
    static java.util.List<Map<String, Object>> rowsOf(String table) throws Exception {
        // Calls the store's table method by reflection, and setAccessible lets the call go ahead
        // whatever that method's access. MarketMenuTest and RepairTest rely on the same call.
        java.lang.reflect.Method m = backend.store.getClass().getDeclaredMethod("table", String.class);
        m.setAccessible(true);
        return (java.util.List<Map<String, Object>>) m.invoke(backend.store, table);
    }
}
