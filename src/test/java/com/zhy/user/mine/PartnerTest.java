/*
 * Walks a government-partner application opened at position 10 of the Mine grid. It covers form
 * validation, a review that rejects the first submission, a re-edit that is approved, and the
 * income screen with its name search. pickDate types a date into the open picker with a single
 * custom step and confirms it. Photos go through MineCase.pickPhoto. The agreement checkbox is set
 * directly on the view rather than clicked.
 */
package com.zhy.user.mine;

import com.zhy.user.Driver;
import com.zhy.user.ui.mine.partner.PartnerActivity;
import com.zhy.user.ui.mine.partner.activity.IncomeTaxActivity;
import com.zhy.user.ui.mine.partner.activity.PartnerInfoActivity;
import com.zhy.user.ui.mine.partner.activity.SearchNameActivity;
import com.zhy.user.ui.mine.partner.activity.WaitAuditActivity;

import android.widget.CheckBox;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PartnerTest extends MineCase {
    /** Turns the date wheels of the showing picker to the day and confirms. */
    private static void pickDate(Driver driver, int... ymd) throws Exception {
        // The three values go into one step in year, month, day order. Only the first three
        // arguments are read, and passing fewer throws ArrayIndexOutOfBoundsException. button1 is
        // the dialog's positive button.
        driver.step("type custom " + ymd[0] + " " + ymd[1] + " " + ymd[2]);
        driver.step("click button1");
    }

    /**
     * Apply as a government partner, wait for the review, re-edit the rejected
     * application (its birthday was not the one in the ID number), get approved, then the income
     * list and its search.
     */
    @Test
    public void applyGetRejectedReEditAndSeeIncome() throws Exception {
        Driver driver = signIn("15500000031");
        driver.step("click tab_mine");
        driver.step("item gv_catogary 10");
        assertEquals(PartnerActivity.class, driver.current().getClass());
        driver.step("click sv_gov");
        assertEquals(PartnerInfoActivity.class, driver.current().getClass());
        driver.step("click tv_submit");
        assertEquals("请输入真实姓名", driver.lastToast());
        driver.step("type et_name 张三");
        driver.step("click tv_submit");
        assertEquals("请先选择性别", driver.lastToast());
        driver.step("click ll_sex");
        driver.step("item lv_select 0");
        driver.step("type et_phone 15500000031");
        driver.step("click ll_time");
        // The date picker is confirmed untouched, so its default date becomes the birthday, and
        // that is what the review later rejects.
        driver.step("click button1");
        driver.step("click ll_type");
        driver.step("item lv_select 0");
        driver.step("type et_cardnum 110101199001011237");
        driver.step("click tv_submit");
        // All three document photos are required, and the front one is checked first.
        assertEquals("请上传证件正面照", driver.lastToast());
        pickPhoto(driver, "ll_pic1");
        pickPhoto(driver, "ll_pic2");
        pickPhoto(driver, "ll_pic3");
        driver.step("click tv_submit");
        assertEquals("请先同意《星桥社区条约》", driver.lastToast());
        ((CheckBox) driver.view("checkbox")).setChecked(true);
        // The checkbox is ticked just before submitting, because the previous submit was refused
        // for the unticked agreement.
        driver.step("click tv_submit");
        assertEquals("提交成功", driver.lastToast());
        driver.step("click sv_gov");
        assertEquals(WaitAuditActivity.class, driver.current().getClass());
        // The wait step lets the review finish. Reopening the entry then shows the form with the
        // rejection message.
        driver.step("wait 1100");
        driver.step("back");
        driver.step("click sv_gov");
        assertEquals(PartnerInfoActivity.class, driver.current().getClass());
        assertTrue(driver.describe().contains("审核失败,可以编辑信息重新提交"));
        driver.step("back");
        assertEquals("张三", driver.text("et_name"));
        // The name survives the rejection but the photos do not, so all three are picked again and
        // the box is ticked again.
        driver.step("click tv_submit");
        assertEquals("请上传证件正面照", driver.lastToast());
        driver.step("click ll_time");
        // This time the birthday is set by hand to the date the review accepts.
        pickDate(driver, 1990, 1, 1);
        pickPhoto(driver, "ll_pic1");
        pickPhoto(driver, "ll_pic2");
        pickPhoto(driver, "ll_pic3");
        ((CheckBox) driver.view("checkbox")).setChecked(true);
        driver.step("click tv_submit");
        assertEquals("提交成功", driver.lastToast());
        driver.step("wait 1100");
        driver.step("click sv_career");
        driver.step("back");
        driver.step("click sv_gov");
        // After approval, the government entry opens the income screen instead of the form.
        assertEquals(IncomeTaxActivity.class, driver.current().getClass());
        driver.step("click rl_search");
        assertEquals(SearchNameActivity.class, driver.current().getClass());
        driver.step("click tv_query");
        // An empty search is refused, and a name with no income entries reports no results.
        assertEquals("请先输入名称", driver.lastToast());
        driver.step("type et_search 李四");
        driver.step("click tv_query");
        assertEquals("没有相关的搜索", driver.lastToast());
    }
}
