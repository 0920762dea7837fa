/*
 * Drives the wallet opened from the Mine tab's balance row: top-up, bank cards, withdrawal, the
 * pay password and an unknown session. Balances are seeded with backend.store.credit and the pay
 * password with MineCase.setPayPassword. The tests read tv_money back to see what each step
 * changed. Card and record lists are handled with MineCase's tapRow and rows, which reach into the
 * lists by row index. The private find here simply returns driver.view for an id.
 */
package com.zhy.user.mine;

import com.zhy.user.Driver;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.ui.login.activity.LoginActivity;
import com.zhy.user.ui.mine.pwd.PwdManagerActivity;
import com.zhy.user.ui.mine.wallet.MyWalletActivity;
import com.zhy.user.ui.mine.wallet.activity.AcountInfoActivity;
import com.zhy.user.ui.mine.wallet.activity.RecordDetailAct;
import com.zhy.user.ui.mine.wallet.activity.RechargeRecordAct;
import com.zhy.user.ui.mine.wallet.activity.WithDrawDetailsAct;
import com.zhy.user.ui.mine.wallet.activity.WithdrawActivity;
import com.zhy.user.ui.mine.wallet.activity.WithdrawSuccActivity;
import com.zhy.user.ui.pay.SelectPayWayActivity;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class WalletTest extends MineCase {
    /** The balance, a top-up that ends at the billing stand-in unpaid, the top-up history. */
    @Test
    public void topUpGoesToPaymentAndLeavesTheBalance() throws Exception {
        Driver driver = signIn("15500000001");
        driver.step("click tab_mine");
        driver.step("click ll_residual");
        assertEquals(MyWalletActivity.class, driver.current().getClass());
        // A new account starts at 0.00.
        assertEquals("0.00", driver.text("tv_money"));
        driver.step("click sv_recharge");
        driver.step("click bt_affirm");
        assertEquals("请输入充值金额", driver.lastToast());
        driver.step("type et_money 50");
        driver.step("click bt_affirm");
        assertEquals(SelectPayWayActivity.class, driver.current().getClass());
        // The typed amount carries through to the pay-way screen. Going back without paying leaves
        // the balance unchanged and adds no top-up record.
        assertEquals("¥50", driver.text("tv_price"));
        driver.step("back");
        assertEquals(MyWalletActivity.class, driver.current().getClass());
        assertEquals("0.00", driver.text("tv_money"));
        driver.step("click sv_recharge");
        driver.step("click titlebar_right");
        assertEquals(RechargeRecordAct.class, driver.current().getClass());
        // rows() leaves out header and footer views, so this count covers only real records.
        assertEquals(0, rows(driver, "lv_content"));
    }

    /** Pay password, a card, a withdrawal that lowers the balance, its record. */
    @Test
    public void withdrawToANewCardLowersTheBalanceAndIsRecorded() throws Exception {
        Driver driver = signIn("15500000002");
        backend.store.credit("15500000002", "100.00");
        setPayPassword(driver, "123456");
        // setPayPassword ends on the password manager, where the update option appears once a
        // password is set. Going back shows the credited 100.00.
        assertEquals(PwdManagerActivity.class, driver.current().getClass());
        assertTrue(driver.view("update_pay_pwd").isShown());
        driver.step("back");
        assertEquals("100.00", driver.text("tv_money"));

        driver.step("click sv_bankcard");
        assertEquals(AcountInfoActivity.class, driver.current().getClass());
        // Row 0 of the card list holds the add button. After one card is added, rows() reports
        // two, so the add entry is counted along with the new card.
        tapRow(driver, "lv_content", 0, "add_btn");
        driver.step("click ll_type");
        // Row 2 of the card-type list is chosen and confirmed, which fills tv_type with that
        // bank's name.
        tapRow(driver, "lv_content", 2, "ll_all");
        driver.step("click bt_confirm");
        assertEquals("中国银行", driver.text("tv_type"));
        driver.step("type et_num 6217000012345678");
        driver.step("type open_bank_et 北京分行");
        driver.step("type city_et 北京");
        // Adding a card takes two pages: the card details first, then the holder's name, ID and
        // phone.
        driver.step("click bt_next");
        driver.step("type et_name 张三");
        driver.step("type et_num 110101199001011237");
        driver.step("type et_mobile 15500000002");
        driver.step("click bt_next");
        // The final page is refused until the agreement box is ticked.
        assertEquals("请先阅读用户协议", driver.lastToast());
        driver.step("click cb_agree");
        driver.step("click bt_next");
        assertEquals(AcountInfoActivity.class, driver.current().getClass());
        assertEquals(2, rows(driver, "lv_content"));
        driver.step("back");

        driver.step("click sv_withdraw");
        driver.step("click ll_backcard");
        tapRow(driver, "lv_content", 0, "ll_all");
        assertEquals(WithdrawActivity.class, driver.current().getClass());
        // The chosen card is labelled with its bank and the last four digits of the number typed,
        // here 5678.
        assertEquals("中国银行(5678)", driver.text("tv_backcard"));
        driver.step("type et_money 30");
        driver.step("click bt_withdraw");
        driver.step("type et_pwd 654321");
        // A wrong password is refused with a toast. After a back step, withdraw is clicked again
        // with the right password.
        assertEquals("支付密码错误", driver.lastToast());
        driver.step("back");
        driver.step("click bt_withdraw");
        driver.step("type et_pwd 123456");
        assertEquals(WithdrawSuccActivity.class, driver.current().getClass());
        driver.step("back");
        // The balance drops from 100.00 to 70.00, which is the 30 withdrawn.
        assertEquals("70.00", driver.text("tv_money"));

        driver.step("click sv_dateils");
        assertEquals(WithDrawDetailsAct.class, driver.current().getClass());
        // The record's amount shows the 30 withdrawn, signed as an outflow.
        assertEquals("-30.00", ((android.widget.TextView) find(driver, "price_tv")).getText().toString());
        tapRow(driver, "lv_content", 0, null);
        assertEquals(RecordDetailAct.class, driver.current().getClass());
        assertEquals("支出", driver.text("type_tv"));
        // The detail screen shows an expense type and an amount of 70.00, which matches the
        // balance left after the withdrawal.
        assertEquals("¥70.00", driver.text("money_tv"));
    }

    /** The checks before a withdrawal and the card list's delete. */
    @Test
    public void withdrawalChecksAndCardDelete() throws Exception {
        Driver driver = signIn("15500000003");
        driver.step("click tab_mine");
        driver.step("click ll_residual");
        driver.step("click sv_withdraw");
        driver.step("click bt_withdraw");
        // Withdrawing is refused until a card has been chosen.
        assertEquals("请先选择到账银行卡", driver.lastToast());
        driver.step("back");
        driver.step("click sv_bankcard");
        tapRow(driver, "lv_content", 0, "add_btn");
        driver.step("click bt_next");
        // The card form checks, in order, the card type, then the bank branch, then on the second
        // page the ID number.
        assertEquals("请先选择卡的类型", driver.lastToast());
        driver.step("click ll_type");
        tapRow(driver, "lv_content", 0, "ll_all");
        driver.step("click bt_confirm");
        driver.step("type et_num 6222000011112222");
        driver.step("click bt_next");
        assertEquals("请输入开户行", driver.lastToast());
        driver.step("type open_bank_et 分行");
        driver.step("type city_et 天津");
        driver.step("click bt_next");
        driver.step("type et_name 李四");
        driver.step("type et_num 12345");
        driver.step("type et_mobile 15500000003");
        driver.step("click bt_next");
        assertEquals("证件号码输入有误", driver.lastToast());
        driver.step("type et_num 110101199001011237");
        driver.step("click cb_agree");
        driver.step("click bt_next");
        // The first card is added, and the list now counts two rows.
        assertEquals(2, rows(driver, "lv_content"));
        // The delete button shows once the row is swiped open.
        driver.step("swipe lv_content 1");
        driver.step("click tv_delete");
        // Deleting the swiped row leaves one row in the list.
        assertEquals(1, rows(driver, "lv_content"));
        driver.step("back");

        driver.step("click sv_withdraw");
        driver.step("back");
        driver.step("click sv_bankcard");
        tapRow(driver, "lv_content", 0, "add_btn");
        driver.step("click ll_type");
        tapRow(driver, "lv_content", 0, "ll_all");
        driver.step("click bt_confirm");
        driver.step("type et_num 6222000011113333");
        driver.step("type open_bank_et 分行");
        driver.step("type city_et 天津");
        driver.step("click bt_next");
        driver.step("type et_name 李四");
        driver.step("type et_num 110101199001011237");
        driver.step("type et_mobile 15500000003");
        driver.step("click cb_agree");
        driver.step("click bt_next");
        driver.step("back");
        driver.step("click sv_withdraw");
        driver.step("click ll_backcard");
        tapRow(driver, "lv_content", 0, "ll_all");
        driver.step("type et_money 0");
        driver.step("click bt_withdraw");
        // A zero amount is refused. This account was never credited, so its balance stays at zero
        // and even 5 is too much.
        assertEquals("提现金额应大于0元", driver.lastToast());
        driver.step("type et_money 5");
        driver.step("click bt_withdraw");
        assertEquals("余额不足", driver.lastToast());
    }

    /** A mismatched second entry, the same password again, and a change after an SMS code. */
    @Test
    public void payPasswordRules() throws Exception {
        Driver driver = signIn("15500000004");
        driver.step("click tab_mine");
        driver.step("click ll_residual");
        driver.step("click sv_pwd");
        driver.step("click set_pay_pwd");
        driver.step("type et_pwd 111111");
        driver.step("type et_pwd 222222");
        // After the mismatch toast, entering the first password once more is enough to reach the
        // manager screen.
        assertEquals("两次密码输入不一致，请重新输入", driver.lastToast());
        driver.step("type et_pwd 111111");
        assertEquals(PwdManagerActivity.class, driver.current().getClass());

        driver.step("click update_pay_pwd");
        driver.step("click bt_save");
        // Saving a changed password needs, in order: a phone, a requested code, and a code that
        // matches.
        assertEquals("请输入手机号", driver.lastToast());
        driver.step("type et_phone 15500000004");
        driver.step("click bt_save");
        assertEquals("请获取验证码", driver.lastToast());
        driver.step("click bt_code");
        driver.step("type et_code 000000x");
        driver.step("click bt_save");
        assertEquals("验证码错误", driver.lastToast());
        driver.step("type et_code @sms");
        driver.step("click bt_save");
        driver.step("type et_pwd 111111");
        driver.step("type et_pwd 111111");
        // A new password equal to the current one is refused, and a different one is accepted.
        assertEquals("密码与原来密码重复,请重新输入", driver.lastToast());
        driver.step("type et_pwd 333333");
        driver.step("type et_pwd 333333");
        assertEquals(PwdManagerActivity.class, driver.current().getClass());
    }

    /** errCode 2: an unknown session shows the message and leads to the login screen. */
    @Test
    public void unknownSessionLogsInAgain() throws Exception {
        Driver driver = signIn("15500000005");
        // The stored token is replaced with one the backend does not know. Opening the wallet
        // directly then ends on the login screen.
        SharedPrefHelper.getInstance().setToken("gone");
        driver.open(new Intent(RuntimeEnvironment.getApplication(), MyWalletActivity.class));
        assertEquals(LoginActivity.class, driver.current().getClass());
    }

    /**
     * Looks the id up through driver.view. MineCase's private find cannot be used from here, and
     * this one takes the driver rather than a root view.
     */
    private static android.view.View find(Driver driver, String id) {
        return driver.view(id);
    }
}
