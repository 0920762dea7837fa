/*
 * Exercises the repair and household-service flow: finding nearby workers, a worker's page,
 * booking from a worker and filling in an order by hand. Each test signs in a new user by mobile
 * number. Booking tests first save an address through the backend, so the address picker has a row
 * to tap. After submitting, the tests read the stored repairOrders rows through the reflective
 * table call and check time, image, status, worker and money.
 */
package com.zhy.user.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.zhy.user.Driver;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.ui.chat.ChatActivity;
import com.zhy.user.ui.home.repair.RepairActivity;
import com.zhy.user.ui.home.repair.activity.RepairPeopleDetailsActivity;
import com.zhy.user.ui.home.repair.activity.RepairRecordsActivity;
import com.zhy.user.ui.home.repair.activity.SubmitOrderSuccAcitivity;
import com.zhy.user.ui.home.repair.activity.WriteRepairInfoActivity;
import com.zhy.user.ui.mine.order.bean.OrderDetailsResponse;

import org.junit.Test;

import java.util.List;
import java.util.Map;

public class RepairTest extends ShopCase {

    private static Driver signInWithAddress(String mobile) throws Exception {
        // Saves one address for the new user and waits for it, so that row 0 of the
        // service-address list exists when a booking picks it.
        Driver d = signedIn(mobile);
        await(RetrofitUtils.getInstance().address("李四", mobile, "示例家园小区", "2号楼202",
                SharedPrefHelper.getInstance().getUserId()));
        return d;
    }

    @Test
    public void workersNearbyAreFoundBySearchAndSort() throws Exception {
        Driver d = signedIn("15300000011");
        d.open(intent(RepairActivity.class));
        // The first page of the eleven workers (five repairers, six household services).
        assertEquals(10, rows(d, "lv_content"));
        assertTrue(shows(d, "水电维修"));
        // Typing alone filters the list, with no search tap: 空调 leaves one worker, and 钟表 leaves
        // none.
        d.step("type et_search 空调");
        assertEquals(1, rows(d, "lv_content"));
        assertTrue(shows(d, "空调维修"));
        d.step("type et_search 钟表");
        assertEquals(0, rows(d, "lv_content"));
    }

    @Test
    public void offlineTheSearchSaysTheNetworkIsDownAndBackOnlineItLoads() throws Exception {
        Driver d = signedIn("15300000015");
        d.open(intent(RepairActivity.class));
        d.step("network off");
        // With the network off, the filter request fails with the network toast and the list keeps
        // its ten rows; once the network is back, a new search loads again.
        d.step("type et_search 空调");
        assertEquals("网络异常，请稍后再试", d.lastToast());
        assertEquals(10, rows(d, "lv_content"));
        d.step("network on");
        d.step("type et_search 空调维修");
        assertEquals(1, rows(d, "lv_content"));
    }

    @Test
    public void workerPageShowsReviewsKeepsFavouriteAndOpensChat() throws Exception {
        Driver d = signedIn("15300000012");
        d.open(intent(RepairActivity.class));
        d.step("type et_search 空调");
        tapRow(d, "lv_content", 0);
        assertEquals(RepairPeopleDetailsActivity.class, d.current().getClass());
        assertEquals("空调维修", d.text("tv_name"));
        d.step("click rb_comment");
        // The reviews tab shows this worker's two reviews.
        assertTrue(shows(d, "评论（2）"));
        d.step("click iv_more");
        // The favourite entry sits in the more popup, so iv_more must reopen it before each tap;
        // the second tap cancels.
        collectInMorePop(d);
        assertEquals("收藏成功", d.lastToast());
        d.step("click iv_more");
        collectInMorePop(d);
        assertEquals("取消收藏成功", d.lastToast());
        d.step("click tv_chat");
        assertEquals(ChatActivity.class, d.current().getClass());
    }

    private static void collectInMorePop(Driver d) throws Exception {
        d.step("click collect_tv");
    }

    @Test
    public void bookingFromAWorkerKeepsTimeAndPhotos() throws Exception {
        Driver d = signInWithAddress("15300000013");
        d.open(intent(RepairActivity.class));
        d.step("type et_search 王师傅");
        tapRow(d, "lv_content", 0);
        // tv_write books this worker, and the form arrives with the worker's service, 水管维修,
        // already filled in.
        d.step("click tv_write");
        assertEquals(WriteRepairInfoActivity.class, d.current().getClass());
        assertEquals("水管维修", d.text("tv_service"));
        d.step("type et_username 李四");
        d.step("type et_phone 15300000013");
        d.step("click rl_time");
        // Confirming the time dialog before choosing a time is refused; bt_visit then sets one,
        // shown as yyyy-MM-dd HH:mm.
        d.step("click bt_confirm");
        assertEquals("请选择预约时间", d.lastToast());
        d.step("click bt_visit");
        String time = d.text("tv_time");
        assertTrue(time.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));
        d.step("click ll_address");
        tapRow(d, "lv_content", 0);
        d.step("type et_remark 厨房水管漏水");
        galleryPhoto();
        // After galleryPhoto, a photo is picked through iv_pic, row 1 of lv_select, the first row
        // of the list and the dialog's positive button (button1).
        d.step("click iv_pic");
        d.step("item lv_select 1");
        d.step("item list 0");
        d.step("click button1");
        d.step("click bt_save");
        assertEquals(SubmitOrderSuccAcitivity.class, d.current().getClass());
        // The stored row keeps the shown time unchanged, the photo as a .jpg name, worker 101,
        // money 60 as a string and status "6". Reading the order back through orderDetail gives
        // s101.png as its image instead.
        Map<String, Object> order = last("repairOrders");
        assertEquals(time, order.get("reserve_time"));
        assertTrue(((String) order.get("image")).endsWith(".jpg"));
        assertEquals("6", order.get("order_status"));
        assertEquals(101, order.get("repair_id"));
        assertEquals("60", order.get("order_money"));
        OrderDetailsResponse detail = await(RetrofitUtils.orderDetail(String.valueOf(order.get("uo_id"))));
        assertEquals("s101.png", detail.getOd().getImage());
    }

    @Test
    public void manualOrderChecksItsInputAndShowsInMyRecords() throws Exception {
        Driver d = signInWithAddress("15300000014");
        d.open(intent(WriteRepairInfoActivity.class));
        // Each save checks one field, in this order: name, phone present, phone valid (12345
        // fails), time, address, remark and project type. Each toast names the first check still
        // failing.
        d.step("click bt_save");
        assertEquals("请输入姓名", d.lastToast());
        d.step("type et_username 王五");
        d.step("click bt_save");
        assertEquals("请输入手机号", d.lastToast());
        d.step("type et_phone 12345");
        d.step("click bt_save");
        assertEquals("请输入正确手机号", d.lastToast());
        d.step("type et_phone 15300000014");
        d.step("click bt_save");
        assertEquals("请添加预约时间", d.lastToast());
        d.step("click rl_time");
        d.step("click bt_visit");
        d.step("click bt_save");
        assertEquals("请添加服务地址", d.lastToast());
        d.step("click ll_address");
        tapRow(d, "lv_content", 0);
        d.step("click bt_save");
        assertEquals("请输入备注", d.lastToast());
        d.step("type et_remark 楼道疏通");
        d.step("click bt_save");
        assertEquals("请选择项目类型", d.lastToast());
        d.step("click 管道疏通");
        d.step("click bt_save");
        // Tapping 管道疏通 alone still fails the type check; 马桶疏通 must be tapped too. That order is
        // stored with money 90 and status "1", unlike the worker booking's 60 and "6".
        assertEquals("请选择项目类型", d.lastToast());
        d.step("click 马桶疏通");
        d.step("click bt_save");
        assertEquals(SubmitOrderSuccAcitivity.class, d.current().getClass());
        assertEquals("90", last("repairOrders").get("order_money"));
        assertEquals("1", last("repairOrders").get("order_status"));

        d.open(intent(WriteRepairInfoActivity.class));
        // titlebar_right on the form opens this user's records, which hold the one order just
        // made.
        d.step("click titlebar_right");
        assertEquals(RepairRecordsActivity.class, d.current().getClass());
        assertEquals(1, rows(d, "lv_content"));
        assertTrue(shows(d, "马桶疏通"));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> last(String table) throws Exception {
        java.lang.reflect.Method m = backend.store.getClass().getDeclaredMethod("table", String.class);
        m.setAccessible(true);
        List<Map<String, Object>> rows = (List<Map<String, Object>>) m.invoke(backend.store, table);
        return rows.get(rows.size() - 1);
    }
}
