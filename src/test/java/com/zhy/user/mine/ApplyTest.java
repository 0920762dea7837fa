/*
 * Exercises the repair-worker application reached at position 7 of the Mine tab's grid. The UI is
 * driven with text step commands, and after each step the test checks the activity in front, the
 * last toast or a field's text. Each test signs in under a different phone number. The first two
 * tests stop at validation messages and at the payment screen. The third pays a deposit from a
 * balance seeded through the backend store, lets the review finish with wait steps, then refunds
 * the deposit and reads the balance back.
 */
package com.zhy.user.mine;

import com.zhy.user.Driver;
import com.zhy.user.ui.mine.applyfor.ApplyforActivity;
import com.zhy.user.ui.mine.applyfor.activity.ApplyforRepairActivity;
import com.zhy.user.ui.mine.applyfor.activity.DepositActivity;
import com.zhy.user.ui.mine.applyfor.activity.KuaiTuiActivity;
import com.zhy.user.ui.mine.applyfor.activity.ServiceActivity;
import com.zhy.user.ui.pay.SelectPayWayActivity;
import com.zhy.user.ui.pay.activity.PaySuccessActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ApplyTest extends MineCase {
    /** The apply menu, the repair form's checks, categories, the deposit and its payment order. */
    @Test
    public void applyAsARepairWorker() throws Exception {
        Driver driver = signIn("15500000021");
        driver.step("click tab_mine");
        driver.step("item gv_catogary 7");
        assertEquals(ApplyforActivity.class, driver.current().getClass());
        driver.step("click rl_repair");
        assertEquals(ApplyforRepairActivity.class, driver.current().getClass());
        // Each submit stops at the first field still missing, in form order: name, then sex, then
        // ID number, then region. Filling them in this order brings up every message in turn.
        driver.step("click tv_submit");
        assertEquals("请先输入姓名", driver.lastToast());
        driver.step("type et_name 王五");
        driver.step("click tv_submit");
        assertEquals("请先选择性别", driver.lastToast());
        driver.step("click ll_sex");
        driver.step("item lv_select 0");
        assertEquals("男", driver.text("tv_sex"));
        driver.step("type et_mobile 15500000021");
        // With a phone typed, the deposit row shows the not-submitted state for this new account.
        assertEquals("未提交", driver.text("tv_deposit"));
        // A six-digit ID is refused as malformed. The eighteen-digit number typed next passes, so
        // the following submit complains about the region instead.
        driver.step("type et_idcard 110101");
        driver.step("click tv_submit");
        assertEquals("身份证号输入不正确", driver.lastToast());
        driver.step("type et_idcard 110101199001011237");
        driver.step("click tv_submit");
        assertEquals("请先选择所在地区", driver.lastToast());

        driver.step("click ll_category");
        // Rows 0 and 1 are both selected before confirming. The form then shows both categories
        // joined by a comma, in row order.
        tapRow(driver, "gv_category", 0, null);
        tapRow(driver, "gv_category", 1, null);
        driver.step("click titlebar_right");
        assertEquals(ApplyforRepairActivity.class, driver.current().getClass());
        assertEquals("水电维修,空调维修", driver.text("tv_type"));

        driver.step("click ll_deposit");
        assertEquals(DepositActivity.class, driver.current().getClass());
        // The deposit screen starts at 0, and clicking refund with nothing paid leaves that button
        // disabled.
        assertEquals("0", driver.text("tv_money"));
        driver.step("click tv_tuihuan");
        assertFalse(driver.view("tv_tuihuan").isEnabled());
        driver.step("click tv_chongzhi");
        driver.step("click tv_confirm");
        // Confirming a top-up needs the agreement checkbox ticked first.
        assertEquals("请先同意充值协议", driver.lastToast());
        driver.step("click checkbox");
        driver.step("click tv_confirm");
        assertEquals(SelectPayWayActivity.class, driver.current().getClass());
        // The test ends on the pay-way screen showing the deposit price, without paying.
        assertEquals("¥0.01", driver.text("tv_price"));
    }

    /** The deposit screen needs a phone first; the other two forms check their fields, and the service form takes its category. */
    @Test
    public void depositNeedsAPhoneAndTheOtherFormsCheckFields() throws Exception {
        Driver driver = signIn("15500000022");
        driver.step("click tab_mine");
        driver.step("item gv_catogary 7");
        driver.step("click rl_repair");
        driver.step("click ll_deposit");
        // Opening the deposit before a phone is typed is refused, so the deposit screen depends on
        // the phone field.
        assertEquals("请先输入电话", driver.lastToast());
        driver.step("back");
        driver.step("click rl_fuwu");
        assertEquals(ServiceActivity.class, driver.current().getClass());
        driver.step("click tv_commit");
        assertEquals("姓名不能为空", driver.lastToast());
        driver.step("click rl_fenlei");
        // Selecting only row 1 puts a single category in tv_type, with no separator.
        tapRow(driver, "gv_category", 1, null);
        driver.step("click titlebar_right");
        assertEquals("空调维修", driver.text("tv_type"));
        driver.step("back");
        driver.step("click rl_kuaitui");
        assertEquals(KuaiTuiActivity.class, driver.current().getClass());
        driver.step("click tv_commit");
        assertEquals("姓名不能为空", driver.lastToast());
    }

    /**
     * End to end: the deposit paid from the balance, an application rejected (the ID
     * number is a child's), edited and approved, then the deposit refunded to the balance.
     */
    @Test
    public void payTheDepositApplyEditAndRefund() throws Exception {
        Driver driver = signIn("15500010001");
        // Crediting the balance first lets the deposit be paid from it. It also lets the final
        // check find the balance whole again after the refund.
        backend.store.credit("15500010001", "1.00");
        // setPayPassword leaves the password manager screen in front, so two back steps return to
        // the Mine page before the grid is used.
        setPayPassword(driver, "123456");
        driver.step("back");
        driver.step("back");
        driver.step("item gv_catogary 7");
        driver.step("click rl_repair");
        driver.step("type et_name 王五");
        driver.step("click ll_sex");
        driver.step("item lv_select 0");
        driver.step("type et_mobile 15500010001");
        // The form accepts this ID number, so the rejection can only come from the later review.
        driver.step("type et_idcard 110101201501011233");
        // The region picker is confirmed with its default choice.
        driver.step("click rl_adress");
        driver.step("click tv_confirm");
        driver.step("type et_adressdetail 幸福路1号");
        driver.step("type et_contact 赵六");
        driver.step("type et_contactmobile 15500010002");
        driver.step("click ll_category");
        tapRow(driver, "gv_category", 0, null);
        driver.step("click titlebar_right");
        driver.step("type et_exp 五年");
        pickPhoto(driver, "iv_pic");
        driver.step("click tv_submit");
        // Every other field is filled here, so the only thing blocking the submit is the unpaid
        // deposit.
        assertEquals("请先交押金", driver.lastToast());

        driver.step("click ll_deposit");
        driver.step("click tv_chongzhi");
        driver.step("click checkbox");
        driver.step("click tv_confirm");
        // The first pay mode is picked through its ll_select child rather than the row itself. The
        // password entry that follows completes payment from the credited balance.
        tapRow(driver, "lv_payMode", 0, "ll_select");
        driver.step("click tv_confirm");
        driver.step("type et_pwd 123456");
        // The success screen appears right after the six-digit password is typed, with no confirm
        // step.
        assertEquals(PaySuccessActivity.class, driver.current().getClass());
        assertEquals("充值押金", driver.text("tv_type"));
        assertFalse(driver.text("tv_time").isEmpty());
        driver.step("back");
        // Back on the form, the deposit now reads as submitted, and the submit goes through.
        assertEquals("已提交", driver.text("tv_deposit"));
        driver.step("click tv_submit");
        assertEquals("提交成功，请耐心等待审核", driver.lastToast());
        driver.step("click rl_repair");
        // Opening the repair entry again while under review shows a notice, and cancelling it
        // stays on the apply menu.
        assertTrue(driver.describe().contains("正在审核中,请耐心等待"));
        driver.step("click tv_cancel");
        assertEquals(ApplyforActivity.class, driver.current().getClass());

        // The wait step lets the pending review finish; the notice shown afterwards reports a
        // rejection.
        driver.step("wait 1100");
        driver.step("click rl_repair");
        assertTrue(driver.describe().contains("审核未通过,请修改信息后重新提交"));
        driver.step("click tv_cancel");
        // Cancelling the rejection notice opens the form with the saved answers filled in.
        assertEquals("王五", driver.text("et_name"));
        // Only the ID number is replaced, and this submit is reported as an edit rather than a new
        // application.
        driver.step("type et_idcard 110101199001011237");
        driver.step("click tv_submit");
        assertEquals("修改成功,请耐心等待审核", driver.lastToast());
        driver.step("wait 1100");
        driver.step("click rl_repair");
        assertTrue(driver.describe().contains("审核已通过，可以再次申请"));
        driver.step("click tv_cancel");
        // The phone is typed again so that the deposit row shows its status.
        driver.step("type et_mobile 15500010001");
        assertEquals("已提交", driver.text("tv_deposit"));
        driver.step("click ll_deposit");
        assertEquals("0.01", driver.text("tv_money"));
        driver.step("click tv_tuihuan");
        driver.step("click tv_confirm");
        // A refund takes the deposit back to 0 and the form's status back to not submitted.
        assertEquals("0", driver.text("tv_money"));
        driver.step("back");
        assertEquals("未提交", driver.text("tv_deposit"));
        driver.step("back");
        driver.step("back");
        driver.step("click ll_residual");
        // The balance reads 1.00 again, because the 0.01 deposit paid from it was refunded.
        assertEquals("1.00", driver.text("tv_money"));
    }
}
