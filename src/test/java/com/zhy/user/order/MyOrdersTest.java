/*
 * Checks which order type and which pager tab MyOrderActivity opens with, reached from the mine
 * page, from a direct UIManager call, and from the type chooser inside the screen. page() reads
 * the pager's current item, and mOrderType is read straight from the activity. The last test
 * inserts a repair order with an awaited backend call before navigating, so the chosen list can
 * show it.
 */
package com.zhy.user.order;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;

import com.zhy.user.AppTest;
import com.zhy.user.Driver;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.ui.mine.order.MyOrderActivity;

import org.junit.Test;

import java.util.ArrayList;

public class MyOrdersTest extends AppTest {
    /**
     * Reads the ViewPager's current page index, which is the tab the screen opened on.
     */
    private static int page(Driver driver) {
        return ((ViewPager) driver.view("viewpager")).getCurrentItem();
    }

    @Test
    public void mineOpensTheChosenCategoryAndState() throws Exception {
        Driver driver = signIn("15400000011");
        driver.step("click tab_mine");
        driver.step("click rl_category3");
        MyOrderActivity screen = (MyOrderActivity) driver.current();
        // The rl_category3 entry opens type "1" at page 2.
        assertEquals("1", screen.mOrderType);
        assertEquals(2, page(driver));
    }

    @Test
    public void afterCheckoutTheProductOrdersOpenAtTheTabAsked() throws Exception {
        Driver driver = signIn("15400000012");
        // Starts the screen from whatever activity is current, with type "2" and tab 3, then
        // settles so it becomes current.
        UIManager.turnToMyOrderActivity(driver.current(), "2", 3);
        driver.settleQuietly(5000);
        MyOrderActivity screen = (MyOrderActivity) driver.current();
        assertEquals("2", screen.mOrderType);
        assertEquals(3, page(driver));
    }

    @Test
    public void typeChoiceRebuildsTheTabs() throws Exception {
        Driver driver = signIn("15400000013");
        driver.step("click tab_mine");
        driver.step("click rl_category1");
        driver.step("click ll_category");
        driver.step("click tv_park_order");
        assertEquals("3", ((MyOrderActivity) driver.current()).mOrderType);
        // After the parking type is chosen, the tabs are rebuilt and show the parking states.
        assertEquals(true, driver.describe().contains("预约中"));
    }

    @Test
    public void publicRepairOrdersShowOnceChosen() throws Exception {
        Driver driver = signIn("15400000014");
        // Awaited so the order exists before the list is fetched.
        await(RetrofitUtils.insertUserOrder(SharedPrefHelper.getInstance().getUserId(), "15400000014", "2", "张三",
                "2030-01-01 09:00", "示例家园小区3号楼楼道", "楼道灯不亮", null, "1", null, "1", "116.3975", "39.9087",
                "0", "files", new ArrayList<String>()));
        driver.step("click tab_mine");
        driver.step("click rl_category1");
        driver.step("click ll_category");
        driver.step("click tv_public_repair");
        assertEquals(true, driver.describe().contains("服务地址：示例家园小区3号楼楼道"));
    }
}
