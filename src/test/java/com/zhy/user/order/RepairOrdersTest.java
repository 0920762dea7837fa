package com.zhy.user.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.zhy.user.AppTest;
import com.zhy.user.Driver;
import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.ui.mine.order.MyOrderActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** Repair orders booked through the repair booking's own request, then run from my orders. */
public class RepairOrdersTest extends AppTest {
    private static void book(String mobile, String status) throws Exception {
        BaseResponse booked = await(RetrofitUtils.insertUserOrder(SharedPrefHelper.getInstance().getUserId(), mobile,
                "1", "张三", "2030-01-01 09:00", "示例家园小区1号楼101", "水管漏水", null, status, null, "1",
                "116.3975", "39.9087", "50", "files", new ArrayList<String>()));
        assertEquals(booked.msg, 0, booked.errCode);
    }

    private static Driver myOrders(Driver driver, int tab) throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("orderType", "1");
        bundle.putInt("position", tab);
        bundle.putString("roType", "1");
        return driver.open(new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class).putExtras(bundle));
    }

    private static int rows(Driver driver) {
        ListView list = (ListView) driver.view("lv_order");
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    @Test
    public void cancelAPendingOrder() throws Exception {
        Driver driver = signIn("15400000021");
        book("15400000021", "1");
        myOrders(driver, 0);
        assertEquals(1, rows(driver));
        assertEquals("服务地址：示例家园小区1号楼101", driver.text("tv_address"));
        driver.step("click tv_cancel");
        assertEquals("是否取消订单？", driver.text("tv_content"));
        driver.step("click tv_confirm");
        assertEquals(0, rows(driver));
    }

    @Test
    public void detailShowsTheOrderAndCancelsIt() throws Exception {
        Driver driver = signIn("15400000022");
        book("15400000022", "1");
        myOrders(driver, 0);
        ((ListView) driver.view("lv_order")).getChildAt(1).performClick();
        driver.settleQuietly(5000);
        assertEquals("RepairOrderDetailsActivity", driver.current().getClass().getSimpleName());
        assertEquals("待接单", driver.text("tv_orderType"));
        assertEquals("服务地址：示例家园小区1号楼101", driver.text("tv_address"));
        assertEquals(android.view.View.GONE, driver.current().findViewById(com.zhy.user.R.id.tv_delete).getVisibility());
        driver.step("click tv_cancel");
        driver.step("click tv_confirm");
        assertEquals("MyOrderActivity", driver.current().getClass().getSimpleName());
        assertEquals(0, rows(driver));
    }
}
