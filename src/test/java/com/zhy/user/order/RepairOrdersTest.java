/*
 * Exercises repair orders from booking to deletion. book posts a booking through the booking
 * request and reads its uo_id back from the user's repairOrders record. repairer writes an
 * order_status onto that record directly. Each test books, moves the order with repairer, then
 * walks the my-orders list and detail screens, so the status set before a list opens decides which
 * rows and buttons appear.
 */
package com.zhy.user.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.zhy.user.Driver;
import com.zhy.user.R;
import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.ui.home.repair.activity.WriteRepairInfoActivity;
import com.zhy.user.ui.mine.order.activity.EvaluateSuccAcitivity;
import com.zhy.user.ui.mine.order.activity.RepairOrderDetailsActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Map;

import server.Orders;

/** Repair orders booked through the repair booking's own request, then run from my orders. */
public class RepairOrdersTest extends OrderCase {
    /** Books a repair (with worker 101 when status is "6", as from a worker's page); returns its uo_id. */
    static String book(String mobile, String status) throws Exception {
        // Only status "6" sends worker "101"; any other status books with no worker. ScanPayTest's
        // payment code names the same repairId.
        BaseResponse booked = await(RetrofitUtils.insertUserOrder(SharedPrefHelper.getInstance().getUserId(), mobile,
                "1", "张三", "2030-01-01 09:00", "示例家园小区1号楼101", "水管漏水", "6".equals(status) ? "101" : null,
                status, null, "1", "116.3975", "39.9087", "50", "files", new ArrayList<String>()));
        assertEquals(booked.msg, 0, booked.errCode);
        // The id is read from the stored record rather than from the booking response, whose
        // errCode alone is checked.
        return String.valueOf(mine("repairOrders").get("uo_id"));
    }

    /** What the repairer's own app does to the order (takes it, ends the job, ...). */
    static void repairer(String uoId, String status) throws Exception {
        Orders.elsewhere("repairOrders", "uo_id", uoId, "order_status", status);
    }

    @Test
    public void cancelAPendingOrderUnlessTheRepairerTookIt() throws Exception {
        Driver driver = signIn("15400010001");
        book("15400010001", "1");
        String taken = book("15400010001", "1");
        myOrders(driver, "1", 0);
        assertEquals(2, rows(driver));
        assertEquals("服务地址：示例家园小区1号楼101", ((android.widget.TextView) list(driver).getChildAt(1)
                .findViewById(R.id.tv_address)).getText().toString());
        // Marking the second booking taken makes row 0 refuse to cancel, so that booking is listed
        // first.
        repairer(taken, "6");
        tap(driver, 0, R.id.tv_cancel);
        assertEquals("是否取消订单？", driver.text("tv_content"));
        driver.step("click tv_confirm");
        assertEquals("订单已被接单，不能取消", driver.lastToast());
        tap(driver, 1, R.id.tv_cancel);
        driver.step("click tv_confirm");
        // Neither order remains after row 1 is cancelled, so the taken one has left this list too.
        assertEquals(0, rows(driver));
    }

    @Test
    public void eachStateTabListsItsOrdersAndTheRepairerIsCalled() throws Exception {
        Driver driver = signIn("15400010002");
        book("15400010002", "1");
        book("15400010002", "6");
        repairer(book("15400010002", "6"), "2");
        myOrders(driver, "1", 1);
        assertEquals(1, rows(driver));
        tap(driver, 0, R.id.tv_call);
        // The number shown differs from the mobile the order was booked with.
        assertEquals("拨打电话:13600000001", driver.text("tv_content"));
        assertEquals("13600000001", dialled(driver));
        driver.step("item viewpager 2");
        assertEquals(1, rows(driver));
        assertEquals(View.VISIBLE, list(driver).getChildAt(1).findViewById(R.id.tv_finish).getVisibility());
        driver.step("item viewpager 3");
        assertEquals(0, rows(driver));
    }

    @Test
    public void detailShowsTheOrderAndCancelsIt() throws Exception {
        Driver driver = signIn("15400010003");
        book("15400010003", "1");
        myOrders(driver, "1", 0);
        // A view id of 0 opens the row's detail rather than a button inside it.
        tap(driver, 0, 0);
        assertTrue(driver.current() instanceof RepairOrderDetailsActivity);
        assertEquals("待接单", driver.text("tv_orderType"));
        assertEquals("服务地址：示例家园小区1号楼101", driver.text("tv_address"));
        assertEquals(View.GONE, driver.current().findViewById(R.id.tv_delete).getVisibility());
        driver.step("click tv_cancel");
        driver.step("click tv_confirm");
        assertEquals("MyOrderActivity", driver.current().getClass().getSimpleName());
        assertEquals(0, rows(driver));
    }

    @Test
    public void aServedOrderIsRatedThenReorderedAndDeleted() throws Exception {
        Driver driver = signIn("15400010004");
        String uoId = book("15400010004", "6");
        repairer(uoId, "3");
        myOrders(driver, "1", 3);
        tap(driver, 0, R.id.tv_comment);
        // Submitting before any remark is typed is refused.
        driver.step("click report_btn");
        assertEquals("请输入评论内容", driver.lastToast());
        View bar = driver.view("starBar");
        // 82 dp is turned into pixels so the same star is hit at any density: at density 2.0, x is
        // 164 px and the label reads 4.0分.
        float x = 82 * bar.getResources().getDisplayMetrics().density;
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, x, 5, 0));
        assertEquals("4.0分", driver.text("star_tv"));
        driver.step("type remark_et 师傅很专业");
        driver.step("click report_btn");
        assertTrue(driver.current() instanceof EvaluateSuccAcitivity);
        Map<String, Object> order = mine("repairOrders");
        // order_status is compared as the string "4" and star as the integer 4, matching how the
        // record holds them.
        assertEquals("4", order.get("order_status"));
        assertEquals(4, order.get("star"));

        myOrders(driver, "1", 4);
        tap(driver, 0, 0);
        assertEquals("已完成", driver.text("tv_orderType"));
        // The detail shows a whole number, 4分, where the rating screen showed 4.0分.
        assertEquals("4分", driver.text("tv_grade"));
        driver.step("back");
        tap(driver, 0, R.id.tv_again);
        assertTrue(driver.current() instanceof WriteRepairInfoActivity);
        // back returns to the list so the delete below acts on the same row.
        driver.step("back");
        tap(driver, 0, R.id.tv_del);
        assertEquals("是否删除订单？", driver.text("tv_content"));
        driver.step("click tv_confirm");
        assertEquals(0, rows(driver));
    }
}
