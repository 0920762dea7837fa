/*
 * Drives parking through its screens. addCar fills the identity form once, then one car row per
 * plate. book opens the booking form from the park map and fills it with a time a year ahead.
 * Tests register a car before booking, since confirming an offered space asks for a car from the
 * car list. The booked order then runs through ground-lock calls, the 15-minute limit, payment and
 * the clearing screen. Other tests bind an owner's space, toggle its lock and sharing, and pick
 * weekdays.
 */
package com.zhy.user.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.zhy.user.Driver;
import com.zhy.user.R;
import com.zhy.user.ui.home.park.ParkActivity;
import com.zhy.user.ui.home.park.activity.AppointmentInfoActivity;
import com.zhy.user.ui.home.park.activity.AuthCarActivity;
import com.zhy.user.ui.home.park.activity.MyCarActivity;
import com.zhy.user.ui.home.park.activity.ParkOrderActivity;
import com.zhy.user.ui.home.park.activity.ParkingBindingActivity;
import com.zhy.user.ui.home.park.activity.SelectionCycleActivity;
import com.zhy.user.ui.pay.SelectPayWayActivity;

import org.junit.Test;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.Calendar;

/** My cars, shared parking with the ground lock, my parking spaces and weekdays. */
public class ParkTest extends PayCase {

    /** Registers cars on the screen the car list leads to, a row each: 京A + the number, first type and colour. */
    static void addCar(Driver d, String... numbers) throws Exception {
        // The identity part is filled once, whatever the number of cars.
        d.step("type et_name 李四");
        d.step("click ll_nation");
        tap(d, "lv_content", 0, R.id.rl_check);
        d.step("click titlebar_right");
        d.step("type et_phone 15600000099");
        d.step("type et_idCard 11010519491231002X");
        for (int i = 0; i < numbers.length; i++) {
            // The first row is already there; bt_add adds one for each further car.
            if (i > 0) {
                d.step("click bt_add");
            }
            tap(d, "lv_car", i, R.id.ll_type);
            tap(d, "lv_content", 0, R.id.rl_check);
            d.step("click titlebar_right");
            tap(d, "lv_car", i, R.id.ll_color);
            tap(d, "lv_content", 0, R.id.rl_check);
            d.step("click titlebar_right");
            tap(d, "lv_car", i, R.id.tv_area);
            // Two picks of row 0 in gv_area give the plate prefix, read back as 京A by the tests.
            d.step("item gv_area 0");
            d.step("item gv_area 0");
            // The #i suffix sends each number to its own row's field, so two cars keep separate
            // plates.
            d.step("type et_num#" + i + " " + numbers[i]);
        }
        // The save comes only after every row is filled.
        d.step("click titlebar_right");
    }

    /** Opens the booking form from the map, fills it and picks a time a year ahead. */
    static void book(Driver d, String mobile) throws Exception {
        d.open(intent(ParkActivity.class));
        assertEquals("示例家园小区", d.text("tv_name"));
        d.step("click tv_appointment");
        assertTrue(d.current() instanceof AppointmentInfoActivity);
        d.step("type et_name 李四");
        d.step("type et_oPhone " + mobile);
        d.step("click ll_time");
        // The picker's first field, the year, turned one ahead.
        d.step("type numberpicker_input " + (Calendar.getInstance().get(Calendar.YEAR) + 1));
        // button1 is the dialog's positive button, which accepts the picked time.
        d.step("click button1");
        d.step("click tv_appoinment");
    }

    @Test
    public void carsAreRegisteredWithTheOwnersIdentityListedAndDeleted() throws Exception {
        Driver d = signIn("15600000011");
        d.open(intent(ParkActivity.class));
        d.step("click titlebar_right");
        assertTrue(d.current() instanceof MyCarActivity);
        // With no cars, the hint is shown and the screen moves on to car registration.
        assertEquals("您暂时没有添加车辆，请先添加", hint(d));
        assertTrue(d.current() instanceof AuthCarActivity);
        d.step("click titlebar_right");
        assertEquals("请输入姓名", d.lastToast());
        d.step("type et_name 李四");
        d.step("click titlebar_right");
        // Validation stops at the first missing field: the name, then the ethnicity.
        assertEquals("请选择民族", d.lastToast());
        // The name is cleared first, since addCar types it again.
        d.step("type et_name ");
        addCar(d, "5T011");
        assertTrue(d.current() instanceof MyCarActivity);
        assertEquals("认证完成，等待审核", d.lastToast());
        assertEquals("京A5T011", ((android.widget.TextView) ((ListView) d.view("lv_content")).getChildAt(0)
                .findViewById(R.id.tv_num)).getText().toString());

        tap(d, "lv_content", 0, R.id.ll_check);
        d.step("click tv_del");
        assertEquals("删除成功", d.lastToast());
        // Deleting the only car brings back the empty-list hint.
        assertEquals("您暂时没有添加车辆，请先添加", hint(d));
    }

    @Test
    public void twoCarsAreRegisteredEachWithItsOwnPlate() throws Exception {
        Driver d = signIn("15600000016");
        d.open(intent(ParkActivity.class));
        d.step("click titlebar_right");
        d.step("click tv_cancel");
        addCar(d, "3M927", "8H406");
        String screen = d.describe();
        assertTrue(screen, screen.contains("京A3M927") && screen.contains("京A8H406"));
    }

    @Test
    public void aSharedSpaceIsBookedParkedOnAndPaidThroughTheGroundLock() throws Exception {
        Driver d = signIn("15600000012");
        d.open(intent(AuthCarActivity.class));
        addCar(d, "5T012");
        book(d, "15600000012");
        // A-001 is the space offered to this booking.
        assertEquals("A-001", d.text("tv_num"));
        d.step("click tv_affirm");
        assertTrue(d.current() instanceof MyCarActivity);
        d.step("click tv_confirm");
        assertEquals("请先选择车辆", d.lastToast());
        tap(d, "lv_content", 0, R.id.ll_check);
        d.step("click tv_confirm");
        assertTrue(d.current() instanceof ParkOrderActivity);
        // The hourly rate is shown on the order screen.
        assertEquals("5元/小时", d.text("tv_parkFee"));

        d.step("click tv_moo");
        assertEquals("鸣叫成功", d.lastToast());
        d.step("click tv_loweredLock");
        assertEquals("降锁成功", d.lastToast());
        // The booking's 15-minute limit no longer cancels the order once parked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15));
        d.settleQuietly(5000);
        assertEquals("降锁成功", d.lastToast());
        // With the lock lowered, tv_roseLock is offered for leaving.
        assertEquals(View.VISIBLE, d.view("tv_roseLock").getVisibility());

        // Leaving and coming back: the park page offers the unfinished order.
        d.open(intent(ParkActivity.class));
        assertEquals("您有未完成的订单", hint(d));
        // The hint leads straight back into the open order.
        assertTrue(d.current() instanceof ParkOrderActivity);
        assertTrue(d.current() instanceof ParkOrderActivity);
        d.step("click tv_roseLock");
        assertEquals("升锁成功", d.lastToast());
        // Raising the lock ends parking and opens the pay chooser with the amount due.
        assertTrue(d.current() instanceof SelectPayWayActivity);
        assertEquals("¥7.00", d.text("tv_price"));
        com.zhy.user.ui.home.park.bean.ParkResponse open = await(com.zhy.user.framework.network.retrofit.RetrofitUtils
                .orderByme(com.zhy.user.framework.spfs.SharedPrefHelper.getInstance().getUserId()));
        // The order id and creation time are read through the same request the app uses, so the
        // clearing screen can be checked against them.
        String poId = open.getData().getOrder().getPoId();
        String created = open.getData().getOrder().getCreatetime();

        // Paid from the wallet, the order is settled and opens on the clearing screen.
        d.open(intent(com.zhy.user.ui.mine.pwd.SetPayPwdActivity.class).putExtra("type", "0"));
        d.step("type et_pwd 135790");
        d.step("type et_pwd 135790");
        // The 10.00 credit covers the 7.00 due. The test then signs in again on a new Driver
        // before paying.
        backend.store.credit("15600000012", "10.00");
        d = new Driver().open(intent(com.zhy.user.ui.login.activity.LoginActivity.class));
        d.step("type et_uname 15600000012");
        d.step("type et_pwd " + PASSWORD);
        d.step("click bt_login");
        d.open(intent(SelectPayWayActivity.class).putExtra("orderNum", open.getData().getOrder().getOrdernum())
                .putExtra("pay_money", "7.00").putExtra("pay_type", "7").putExtra("balance_pay", true));
        tap(d, "lv_payMode", 0, R.id.ll_select);
        d.step("click tv_confirm");
        d.step("type et_pwd 135790");
        assertTrue(d.current() instanceof com.zhy.user.ui.pay.activity.PaySuccessActivity);
        d.open(intent(com.zhy.user.ui.home.park.activity.ClearingOrderActivity.class).putExtra("po_id", poId));
        // The clearing time shown equals the order's createtime.
        assertEquals(created, d.text("tv_clearingTime"));
    }

    @Test
    public void anOfferIsDeclinedAReservationCancelledAndAnUnusedOneExpires() throws Exception {
        Driver d = signIn("15600000013");
        d.open(intent(AuthCarActivity.class));
        addCar(d, "5T013");
        d.open(intent(ParkActivity.class));
        d.step("click tv_appointment");
        // Submitting the empty form is refused on the name first.
        d.step("click tv_appoinment");
        assertEquals("请输入姓名", d.lastToast());
        book(d, "15600000013");
        // Closing the offered space cancels it, and the filled form stays open for another submit.
        d.step("click iv_close");
        assertEquals("已取消", d.lastToast());

        d.step("click tv_appoinment");
        d.step("click tv_affirm");
        tap(d, "lv_content", 0, R.id.ll_check);
        d.step("click tv_confirm");
        // Cancelling from the order screen, before parking, is accepted.
        d.step("click tv_cancel");
        assertEquals("取消成功", d.lastToast());

        book(d, "15600000013");
        d.step("click tv_affirm");
        tap(d, "lv_content", 0, R.id.ll_check);
        d.step("click tv_confirm");
        assertTrue(d.current() instanceof ParkOrderActivity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15));
        d.settleQuietly(5000);
        assertEquals("预约15分钟已超时，订单已自动取消", hint(d));
        // Unlike the parked order above, one left untouched for 15 minutes is cancelled and its
        // screen closed.
        assertTrue(!(d.current() instanceof ParkOrderActivity));
    }

    @Test
    public void aSpaceIsBoundByItsOwnerSharedLockedAndDeleted() throws Exception {
        Driver d = signIn("15600000014");
        d.open(intent(ParkActivity.class));
        ((RadioGroup) d.view("radioGroup")).getChildAt(1).performClick();
        // Child 1 of radioGroup, clicked just above, switches the park page to its list of bound
        // spaces, where bt_add starts a binding.
        d.settleQuietly(5000);
        d.step("click bt_add");
        assertTrue(d.current() instanceof ParkingBindingActivity);
        d.step("click bt_submit");
        assertEquals("请输入业主姓名", d.lastToast());
        d.step("type et_name 王芳");
        d.step("type et_idCard 110101198001010037");
        d.step("type et_address 示例家园小区地下车库");
        d.step("type et_price 8");
        d.step("type et_number DS1003");
        d.step("type et_loction A-003");
        d.step("click bt_submit");
        // The owner's fields pass, but a binding is refused until a shared time is added.
        assertEquals("请添加共享时间", d.lastToast());
        d.step("click ll_addTime");
        d.step("item gv_date 1");
        d.step("item gv_time 2");
        d.step("item gv_time 3");
        d.step("click titlebar_right");
        assertEquals("已添加", d.text("tv_time"));
        d.step("type et_name 张伟");
        d.step("click bt_submit");
        // Only the owner's name differs, and the mismatch with the registered details is refused.
        assertEquals("业主信息与车位登记信息不符", d.lastToast());
        // The refused submit leaves the picked hours as they were.
        d.step("click ll_addTime");
        d.step("item gv_date 1");
        String times = d.describe();
        assertTrue(times, times.contains("02:00~03:00") && !times.contains("02:00~04:00"));
        d.step("click titlebar_right");
        d.step("type et_name 王芳");
        d.step("click bt_submit");
        assertEquals("提交成功，请耐心等待审核!", hint(d));
        assertTrue(d.current() instanceof ParkActivity);

        String screen = d.describe();
        // The new space is listed idle with sharing on, offering to close it.
        assertTrue(screen, screen.contains("A-003") && screen.contains("空闲中") && screen.contains("关闭共享"));
        d.step("click tv_lock");
        assertEquals("开锁", d.text("tv_lock"));
        d.step("click tv_lock");
        // Each tap flips tv_lock between its two labels.
        assertEquals("关锁", d.text("tv_lock"));
        d.step("click tv_close");
        d.step("click tv_confirm");
        // Closing sharing needs the confirm dialog, then offers to open it again.
        assertEquals("开启共享", d.text("tv_close"));

        // With a space listed, the bind button still opens the binding for a second one.
        d.step("click bt_add");
        // A second binding runs the same steps for A-004, ending with tv_cancel on the prompt
        // after submit.
        for (String step : new String[]{"type et_name 刘洋", "type et_idCard 110101198001010045",
                "type et_address 示例家园小区地下车库", "type et_price 8", "type et_number DS1004",
                "type et_loction A-004", "click ll_addTime", "item gv_date 1", "item gv_time 2",
                "click titlebar_right", "click bt_submit", "click tv_cancel"}) {
            d.step(step);
        }
        screen = d.describe();
        assertTrue(screen, screen.contains("A-003") && screen.contains("A-004"));
        d.step("click tv_del");
        d.step("click tv_confirm");
        // One delete, confirmed, leaves exactly one of the two spaces.
        assertEquals(1, ((ListView) d.view("lv_content")).getCount());
    }

    @Test
    public void weekdaysArePicked() throws Exception {
        Driver d = signIn("15600000015");
        d.open(intent(SelectionCycleActivity.class));
        tap(d, "lv_content", 1, R.id.rl_check);
        tap(d, "lv_content", 3, R.id.rl_check);
        tap(d, "lv_content", 5, R.id.rl_check);
        // The activity is held before saving because saving finishes it, and its result intent is
        // read from it afterwards.
        SelectionCycleActivity cycle = (SelectionCycleActivity) d.current();
        d.step("click titlebar_right");
        // Rows 1, 3 and 5 come back joined with commas in the num extra.
        assertEquals("1,3,5", org.robolectric.Shadows.shadowOf(cycle).getResultIntent().getStringExtra("num"));
        assertTrue(cycle.isFinishing());
    }
}
