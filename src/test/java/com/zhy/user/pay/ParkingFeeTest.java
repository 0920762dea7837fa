/*
 * Checks parking fees reached from the payment screen's row 5. ParkingRateActivity takes a plate
 * made of two gv_area picks and typed digits. Depending on the plate, it sends it to monthly or
 * temporary payment, to a reminder, or to a refusal toast. The paying screens end at the pay
 * chooser with the amount. The page's other entries open scanning, top-up, a popup and a list of
 * temporary spaces with arrears.
 */
package com.zhy.user.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import com.zhy.user.Driver;
import com.zhy.user.R;
import com.zhy.user.ui.home.park.activity.CarDetailsActivity;
import com.zhy.user.ui.home.payment.activity.parking.ArrearsPayBackDetailsActivity;
import com.zhy.user.ui.home.payment.activity.parking.ParkingRateActivity;
import com.zhy.user.ui.home.payment.activity.parking.ReminderActivity;
import com.zhy.user.ui.home.payment.activity.parking.TemporaryParkingActivity;
import com.zhy.user.ui.mine.order.activity.CapturePayActivity;
import com.zhy.user.ui.mine.wallet.activity.RechargeActivity;
import com.zhy.user.ui.pay.SelectPayWayActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Parking fees by plate, arrears and the parking page's other entries. */
public class ParkingFeeTest extends PayCase {

    @Test
    public void aPlatesFeeIsLookedUpAndPaidForMonthsAndArrearsReachThePayChooser() throws Exception {
        Driver d = signIn("15600000021");
        withAddress(d, 0);
        tap(d, "lv_type", 5, R.id.ll_all);
        assertTrue(d.current() instanceof ParkingRateActivity);
        d.step("click temporary_parking_btn");
        assertEquals("请输入车牌号", d.lastToast());
        d.step("click rate_ll");
        d.step("item gv_area 0");
        d.step("item gv_area 0");
        assertEquals("京A", d.text("parking_rate_tv"));
        d.step("type num_et 12-345");
        // The field drops the hyphen, keeping only 12345.
        assertEquals("12345", d.text("num_et"));
        d.step("click temporary_parking_btn");
        // This plate is refused temporary payment and must use monthly payment instead.
        assertEquals("请使用固定停车缴费", d.lastToast());
        d.step("click monthly_payment_btn");
        assertTrue(d.current() instanceof TemporaryParkingActivity);
        assertEquals("京A12345", d.text("car_num_tv"));
        assertEquals("250", d.text("tv_cardinality"));
        d.step("click ll_month3");
        // Three months at the 250 rate: 3 × 250 = 750.0.
        assertEquals("750.0", d.text("tv_payable"));
        d.step("click pay_tv");
        assertTrue(d.current() instanceof SelectPayWayActivity);
        // The chooser formats the same amount with two decimals.
        assertEquals("¥750.00", d.text("tv_price"));
        d.step("back");

        d.step("type num_et 99999");
        d.step("click monthly_payment_btn");
        // Plate 99999 leads to the reminder screen instead of a fee.
        assertTrue(d.current() instanceof ReminderActivity);
        d.step("back");

        // Coming back, the history of looked-up plates opens a plate card, which hands the plate back.
        d.step("back");
        tap(d, "lv_type", 5, R.id.ll_all);
        d.step("click history_ll");
        d.step("item listview 0");
        assertTrue(d.current() instanceof CarDetailsActivity);
        assertEquals("京A12345", d.text("car_tv"));
        // Confirming on the plate card fills num_et with the digits, without the 京A prefix.
        d.step("click titlebar_right");
        assertEquals("12345", d.text("num_et"));

        d.step("click lawguide_saftguard");
        String screen = d.describe();
        assertTrue(screen, screen.contains("临停车位T-03") && screen.contains("临停车位T-05"));
        ((android.view.View) d.view("order_time_tv").getParent()).performClick();
        // The arrears row is clicked through the parent of its order_time_tv, then settled before
        // checking.
        d.settleQuietly(5000);
        assertTrue(d.current() instanceof ArrearsPayBackDetailsActivity);
        d.step("click pay_btn");
        assertTrue(d.current() instanceof SelectPayWayActivity);
        // The arrears amount reaches the chooser as ¥30.00.
        assertEquals("¥30.00", d.text("tv_price"));
    }

    @Test
    public void theParkingPageLeadsToScanTopUpAndSharing() throws Exception {
        Driver d = signIn("15600000022");
        d.open(intent(ParkingRateActivity.class).putExtra("hn_id", "c1-b1-u1-102"));
        d.step("click lawguide_bear");
        assertTrue(d.current() instanceof CapturePayActivity);
        d.step("back");
        d.step("click lawguide_laborjob");
        assertTrue(d.current() instanceof RechargeActivity);
        d.step("back");
        d.step("click lawguide_education");
        // The popup is found through Robolectric's shadow of the application, as the latest one
        // shown.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        d.step("click lawguide_saftguard");
        String screen = d.describe();
        assertTrue(screen, screen.contains("临停车位T-01"));
    }

    @Test
    public void temporaryParkingIsPaidForTheMonthsChosen() throws Exception {
        Driver d = signIn("15600000023");
        d.open(intent(ParkingRateActivity.class).putExtra("hn_id", "c1-b1-u1-102"));
        d.step("click rate_ll");
        d.step("item gv_area 0");
        // A different second pick, row 1, gives a plate that temporary payment accepts.
        d.step("item gv_area 1");
        d.step("type num_et 66666");
        d.step("click temporary_parking_btn");
        assertTrue(d.current() instanceof TemporaryParkingActivity);
        d.step("click ll_month6");
        // The second row is 3 months here, and a change of pay mode keeps that count.
        d.step("click rb2");
        d.step("click pay_tv");
        assertTrue(d.describe(), d.current() instanceof SelectPayWayActivity);
        // ¥900.00 for 3 months means 300 a month for this plate.
        assertEquals("¥900.00", d.text("tv_price"));
    }
}
