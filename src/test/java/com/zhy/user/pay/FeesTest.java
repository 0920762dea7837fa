/*
 * Drives the home payment screens against the backend store. An owner pays property fees from a
 * credited wallet. A plain user adds, edits and deletes a family address and is sent to owner
 * verification. Bills, electricity and payment records are checked screen by screen. Paying needs
 * a pay password set and a balance credited before signing in again. Rows of lv_type lead to
 * property fee (0), electricity (1) and a service not yet open (2).
 */
package com.zhy.user.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.zhy.user.Driver;
import com.zhy.user.R;
import com.zhy.user.ui.auth.IdentityAuthActivity;
import com.zhy.user.ui.home.payment.PaymentActivity;
import com.zhy.user.ui.home.payment.activity.PayDetailsActivity;
import com.zhy.user.ui.home.payment.activity.PayRecordActivity;
import com.zhy.user.ui.home.payment.activity.electricity.PaymentAccountActivity;
import com.zhy.user.ui.home.payment.activity.electricity.PaymentFaceActivity;
import com.zhy.user.ui.home.payment.activity.property.CostDetailsActivity;
import com.zhy.user.ui.home.payment.activity.property.PropertyFeeActivity;
import com.zhy.user.ui.home.payment.family.EditFamilyActivity;
import com.zhy.user.ui.mine.pwd.SetPayPwdActivity;
import com.zhy.user.ui.pay.SelectPayWayActivity;
import com.zhy.user.ui.pay.activity.PaySuccessActivity;

import org.junit.Test;

/** Payment addresses, property fee, bills, records and electricity. */
public class FeesTest extends PayCase {

    @Test
    public void anOwnerPaysArrearsAndThreeMonthsAndTheBillsAndRecordShowIt() throws Exception {
        Driver d = owner("15600000001", 2, "13900000003");
        // The same six digits are typed twice when setting the pay password, and once more at
        // payment below.
        d.open(intent(SetPayPwdActivity.class).putExtra("type", "0"));
        d.step("type et_pwd 135790");
        d.step("type et_pwd 135790");
        // The 2000.00 credit covers the 1575.0 charged below.
        backend.store.credit("15600000001", "2000.00");
        d = signInAgain("15600000001");
        withAddress(d, 2);
        assertTrue(d.current() instanceof PaymentActivity);
        assertEquals("示例家园小区1号楼1单元201", d.text("tv_address"));

        tap(d, "lv_type", 0, R.id.ll_all);
        assertTrue(d.current() instanceof PropertyFeeActivity);
        assertEquals("示例家园小区", d.text("tv_community"));
        assertEquals("1号楼1单元201", d.text("tv_roomNum"));
        assertEquals("262.5", d.text("tv_cardinality"));
        // 787.5 is three months at the 262.5 rate.
        assertEquals("787.5", d.text("tv_bjMoney"));
        d.step("click bt_confirm");
        // Confirming before a period is picked is refused.
        assertEquals("欠费较多", d.lastToast());
        d.step("click cb_month3");
        // Three more months plus the arrears: 3 × 262.5 + 787.5 = 1575.0.
        assertEquals("1575.0", d.text("tv_payable"));
        d.step("click bt_confirm");
        assertTrue(d.current() instanceof SelectPayWayActivity);
        // The chooser shows one decimal here, where the electricity order below shows two.
        assertEquals("¥1575.0", d.text("tv_price"));

        tap(d, "lv_payMode", 0, R.id.ll_select);
        d.step("click tv_confirm");
        d.step("type et_pwd 135790");
        assertTrue(d.current() instanceof PaySuccessActivity);
        assertEquals("物业费", d.text("tv_type"));
        assertEquals("示例家园小区", d.text("tv_typeContent"));

        d.open(intent(PaymentActivity.class));
        tap(d, "lv_type", 0, R.id.ll_all);
        assertEquals("2027-04-01 00:00:00", d.text("tv_startTime"));
        assertEquals("2027-03-01 00:00:00", d.text("tv_lastEndTime"));
        d.step("click titlebar_right");
        assertTrue(d.current() instanceof CostDetailsActivity);
        String screen;
        screen = d.describe();
        // After paying, the bill list has 7 rows at 262.50 and no " img " entry, unlike the list
        // in billsAreBrowsedByStatusAndYear.
        assertTrue(screen, screen.contains("(7 rows)") && screen.contains("262.50") && !screen.contains(" img "));

        d.open(intent(PaymentActivity.class));
        d.step("click titlebar_right");
        assertTrue(d.current() instanceof PayRecordActivity);
        screen = d.describe();
        // The record lists the payment as an outgoing -1575.00.
        assertTrue(screen, screen.contains("物业费") && screen.contains("-1575.00"));
        ((ListView) d.view("listview")).getChildAt(0).performClick();
        // The click goes straight to the row view, and settleQuietly gives the details screen time
        // to open.
        d.settleQuietly(5000);
        assertTrue(d.current() instanceof PayDetailsActivity);
    }

    /**
     * Opens the login screen on a fresh Driver and signs in with the shared PASSWORD, leaving the
     * earlier Driver as it was.
     */
    private static Driver signInAgain(String mobile) throws Exception {
        Driver d = new Driver().open(intent(com.zhy.user.ui.login.activity.LoginActivity.class));
        d.step("type et_uname " + mobile);
        d.step("type et_pwd " + PASSWORD);
        d.step("click bt_login");
        return d;
    }

    @Test
    public void addressesAreCheckedAddedEditedAndDeletedAndFeesNeedAnOwner() throws Exception {
        Driver d = signIn("15600000002");
        d.open(intent(PaymentActivity.class));
        tap(d, "lv_type", 0, R.id.ll_all);
        assertEquals("请先添加家庭住址", d.lastToast());
        tap(d, "lv_type", 2, R.id.ll_all);
        assertEquals("暂未开放，敬请期待", d.lastToast());

        d.step("click iv_add");
        d.step("click bt_save");
        assertEquals("请选择家庭种类", d.lastToast());
        d.step("click ll_family");
        tap(d, "lv_content", 1, R.id.layout_select);
        // Tapping row 1 twice deselects it, so confirming with nothing chosen is refused.
        tap(d, "lv_content", 1, R.id.layout_select);
        d.step("click bt_confirm");
        assertEquals("请先选择家庭种类", d.lastToast());
        tap(d, "lv_content", 0, R.id.layout_select);
        d.step("click bt_confirm");
        assertEquals("我家", d.text("tv_family"));
        d.step("click bt_save");
        assertEquals("请选择城市", d.lastToast());
        pickHome(d, 3);
        d.step("click bt_save");
        assertEquals("示例家园小区1号楼1单元202", d.text("tv_address"));

        tap(d, "lv_type", 0, R.id.ll_all);
        // A non-owner reaching the property fee is sent to identity verification.
        assertEquals("请先认证业主", d.lastToast());
        assertTrue(d.current() instanceof IdentityAuthActivity);
        d.step("back");

        tap(d, "lv_family", 0, R.id.ll_more);
        assertTrue(d.current() instanceof EditFamilyActivity);
        assertEquals("我家", d.text("tv_family"));
        assertEquals("202", d.text("tv_house_domestic"));
        d.step("click ll_family");
        tap(d, "lv_content", 1, R.id.layout_select);
        d.step("click bt_confirm");
        // Changing the family kind from row 0 to row 1 moves the address. The first kind's list is
        // then empty, and the second, picked with hlv_type 1, shows it.
        d.step("click titlebar_right");
        assertTrue(d.current() instanceof PaymentActivity);
        assertEquals(0, ((ListView) d.view("lv_family")).getCount());
        d.step("item hlv_type 1");
        assertEquals(1, ((ListView) d.view("lv_family")).getCount());

        tap(d, "lv_family", 0, R.id.ll_more);
        // Deleting from the edit screen returns to the payment screen with the list emptied.
        d.step("click bt_del");
        assertTrue(d.current() instanceof PaymentActivity);
        assertEquals(0, ((ListView) d.view("lv_family")).getCount());
    }

    @Test
    public void billsAreBrowsedByStatusAndYear() throws Exception {
        Driver d = signIn("15600000003");
        withAddress(d, 1);
        com.zhy.user.ui.home.payment.bean.FamilyAddressBean address = new com.zhy.user.ui.home.payment.bean.FamilyAddressBean();
        address.setHn_id("c1-b1-u1-102");
        address.setAddress("示例家园小区1号楼1单元102");
        // The address is passed whole as the address extra, so the bill list loads for hn_id
        // c1-b1-u1-102 without picking it on screen.
        d.open(intent(CostDetailsActivity.class).putExtra("address", address));
        assertEquals("示例家园小区1号楼1单元102", d.text("tv_address"));
        String screen = d.describe();
        assertTrue(screen, screen.contains("/2026") && screen.contains("250.00"));
        assertTrue(screen, screen.contains("(7 rows)") && screen.contains(" img "));
        // Picking another year reloads the list for it.
        d.step("click ll_date");
        d.step("item lv_more 1");
        screen = d.describe();
        assertTrue(screen, !screen.contains("/2026"));
    }

    @Test
    public void electricityAccountUnitAndAmountMakeAnOrder() throws Exception {
        Driver d = signIn("15600000004");
        withAddress(d, 0);
        tap(d, "lv_type", 1, R.id.ll_all);
        assertTrue(d.current() instanceof PaymentAccountActivity);
        assertEquals("国网北京市电力公司", d.text("tv_unit"));
        d.step("click bt_next");
        assertEquals("请输入用电户号", d.lastToast());
        d.step("click rl_unit");
        d.step("click titlebar_right");
        // Confirming the unit list with nothing ticked is refused.
        assertEquals("请先选择缴费单位", d.lastToast());
        tap(d, "lv_content", 1, R.id.rl_check);
        d.step("click titlebar_right");
        // Row 1 replaces the default unit shown on entry.
        assertEquals("国网天津市电力公司", d.text("tv_unit"));
        d.step("type et_ele 0100200300");
        d.step("click bt_next");
        assertTrue(d.current() instanceof PaymentFaceActivity);
        assertEquals("0100200300", d.text("tv_num"));
        assertEquals("国网天津市电力公司", d.text("tv_com"));
        d.step("click next_btn");
        assertEquals("请输入金额", d.lastToast());
        d.step("type et_price 0");
        d.step("click next_btn");
        // An amount of 0 is refused just like an empty one.
        assertEquals("请输入金额", d.lastToast());
        d.step("type et_price 88.5");
        d.step("click next_btn");
        assertTrue(d.current() instanceof SelectPayWayActivity);
        // 88.5 reaches the pay chooser with two decimals.
        assertEquals("¥88.50", d.text("tv_price"));
    }
}
