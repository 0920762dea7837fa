/*
 * Runs shared-parking orders through the my-orders tabs. reserve() books a space with the parking
 * flow's own two requests and returns its po_id. The main test then moves that order between tabs
 * 0 through 4, using list taps, parkinglock calls and a backend status change via
 * Orders.elsewhere. It reopens my orders at the tab where the order is expected each time, so
 * every check reads a fresh list. The second test reads a settled order seeded for the resident
 * account.
 */
package com.zhy.user.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.zhy.user.Driver;
import com.zhy.user.R;
import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.ui.home.park.activity.ClearingOrderActivity;
import com.zhy.user.ui.home.park.activity.ParkOrderActivity;
import com.zhy.user.ui.home.park.bean.PlaceEntityBean;
import com.zhy.user.ui.home.park.bean.PlaceEntityResponse;
import com.zhy.user.ui.pay.SelectPayWayActivity;

import org.junit.Test;

import server.Orders;

/** Shared-parking orders made by the parking flow's own requests, then run from my orders. */
public class ParkOrdersTest extends OrderCase {
    /** Reserves a shared space of 示例家园小区 for the car, as the booking form and car list do; returns po_id. */
    private static String reserve(String mobile, String car) throws Exception {
        String userId = SharedPrefHelper.getInstance().getUserId();
        // The first request offers a space; its info is null when none is free.
        PlaceEntityResponse offer = await(RetrofitUtils.appointmentInfo(userId, "c1", "李四", mobile, "2030-01-01 10:00"));
        PlaceEntityBean place = offer.getData().getInfo();
        assertNotNull("no free space", place);
        // errCode 0 means the order was placed; msg is shown if not.
        BaseResponse ordered = await(RetrofitUtils.parkingorder(userId, car, place.getPpId(), place.getPoId()));
        assertEquals(ordered.msg, 0, ordered.errCode);
        // The returned po_id is the key the later lock calls and the backend update use.
        return place.getPoId();
    }

    @Test
    public void parkingOrdersAreListedCancelledOpenedAndPaid() throws Exception {
        Driver driver = signIn("15400010031");
        reserve("15400010031", "京A10031");
        // Opens parking orders at tab 0, where the new reservation is expected.
        myOrders(driver, "3", 0);
        assertEquals(1, rows(driver));
        assertTrue(driver.describe().contains("车辆：京A10031"));
        assertTrue(driver.describe().matches("(?s).*订单号：GX\\d+.*"));
        // Cancelling removes the row from tab 0, and it shows up on tab 4.
        tap(driver, 0, R.id.tv_cancel);
        assertEquals(0, rows(driver));
        driver.step("item viewpager 4");
        assertEquals(1, rows(driver));

        String parked = reserve("15400010031", "京A10032");
        // After this lock call the order is expected under tab 1, whose row opens
        // ParkOrderActivity.
        await(RetrofitUtils.parkinglock(parked, "ha"));
        myOrders(driver, "3", 1);
        tap(driver, 0, R.id.ll_all);
        assertTrue(driver.current() instanceof ParkOrderActivity);
        driver.step("back");

        // After the second lock call the order moves to tab 2, which has the pay button.
        await(RetrofitUtils.parkinglock(parked, "hb"));
        myOrders(driver, "3", 2);
        assertEquals(1, rows(driver));
        tap(driver, 0, R.id.tv_pay);
        assertTrue(driver.current() instanceof SelectPayWayActivity);
        // The pay chooser's price is the money stored on the user's newest parkOrders row.
        assertEquals("¥" + mine("parkOrders").get("money"), driver.text("tv_price"));
        // Finished directly, so no back step lands on an unexpected screen.
        driver.current().finish();

        // Paid at the car park's own terminal: the order is settled.
        Orders.elsewhere("parkOrders", "poId", parked, "status", "5");
        // Once its status changes on the backend, the order opens from tab 3 on the clearing
        // screen.
        myOrders(driver, "3", 3);
        tap(driver, 0, R.id.ll_all);
        assertTrue(driver.current() instanceof ClearingOrderActivity);
    }

    /** The seeded resident's settled order, opened from 已完成 of its parking orders on the mine tab. */
    @Test
    public void aSettledOrderShowsItsTimesDurationAndMoney() throws Exception {
        Driver driver = logIn(RESIDENT, RESIDENT_PASSWORD);
        driver.step("click tab_mine");
        driver.step("click rl_category4#2");
        driver.step("click ll_all");
        // The six fields are joined into one string, so a single failure message shows all of
        // them.
        assertEquals("2026-12-10 19:00 02时00分00秒 2026-12-10 21:00 ￥12.00", String.join(" ", driver.text("tv_startDate"),
                driver.text("tv_startTime"), driver.text("tv_time"), driver.text("tv_endDate"), driver.text("tv_endTime"),
                driver.text("tv_money")));
    }
}
