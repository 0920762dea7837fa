package com.zhy.user.order;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.widget.PopupWindow;

import com.zhy.user.AppTest;
import com.zhy.user.Driver;
import com.zhy.user.R;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.ui.mine.order.MyOrderActivity;

import org.junit.Test;

import java.lang.reflect.Field;

public class MyOrdersTest extends AppTest {
    private static int page(Driver driver) {
        return ((ViewPager) driver.view("viewpager")).getCurrentItem();
    }

    @Test
    public void mineOpensTheChosenCategoryAndState() throws Exception {
        Driver driver = signIn("15400000011");
        driver.step("click tab_mine");
        driver.step("click rl_category3");
        MyOrderActivity screen = (MyOrderActivity) driver.current();
        assertEquals("1", screen.mOrderType);
        assertEquals(2, page(driver));
    }

    @Test
    public void afterCheckoutTheProductOrdersOpenAtTheTabAsked() throws Exception {
        Driver driver = signIn("15400000012");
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
        Field field = MyOrderActivity.class.getDeclaredField("orderPop");
        field.setAccessible(true);
        PopupWindow pop = (PopupWindow) field.get(driver.current());
        pop.getContentView().findViewById(R.id.tv_park_order).performClick();
        driver.settleQuietly(5000);
        assertEquals("3", ((MyOrderActivity) driver.current()).mOrderType);
        assertEquals(true, driver.describe().contains("预约中"));
    }
}
