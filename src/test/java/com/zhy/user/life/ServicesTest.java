/*
 * Walks the service-box features end to end on a signed-in Driver: a loan application with its
 * input checks, a complaint and its reply thread, a voice complaint, system messages and phone
 * top-up. A complaint with photos and a location is sent through RetrofitUtils and then read back
 * through the screens, so the API and the screens act on the same backend state. Each test signs
 * in with its own mobile number, so their data don't mix.
 */
package com.zhy.user.life;

import android.content.Intent;

import com.zhy.user.AppTest;
import com.zhy.user.Driver;
import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.framework.widget.SwipeListLayout;
import com.zhy.user.ui.box.BoxServiceUtil;
import com.zhy.user.ui.home.ideabox.activity.FeedBackDetailsActivity;
import com.zhy.user.ui.home.ideabox.activity.FeedbackHistoryActivity;
import com.zhy.user.ui.home.ideabox.activity.FeedbackRelyActivity;
import com.zhy.user.ui.home.ideabox.bean.ComplaintListResponse;
import com.zhy.user.ui.home.loan.activity.LoanDateilsActivity;
import com.zhy.user.ui.home.loan.activity.ToApplyLoanActivity;
import com.zhy.user.ui.home.message.activity.SystemInfoActivity;
import com.zhy.user.ui.home.message.activity.SystemInfoDetActivity;
import com.zhy.user.ui.home.telephonefare.TelePhoneFareActivity;
import com.zhy.user.ui.home.telephonefare.activity.PhoneFareHelpActivity;
import com.zhy.user.ui.home.telephonefare.activity.RechargeOrderActivity;
import com.zhy.user.ui.mine.partner.activity.WaitAuditActivity;
import com.zhy.user.ui.pay.SelectPayWayActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Loans, the complaints box, messages and phone top-up, entered from the service box. */
public class ServicesTest extends AppTest {

    /**
     * Opens the activity BoxServiceUtil maps the id to, passing the id as typeid as a service-box
     * tap does.
     */
    private static Driver box(Driver driver, String id) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BoxServiceUtil.goService(id));
        intent.putExtra("typeid", id);
        return driver.open(intent);
    }

    @Test
    public void applyForALoanThenTheProductShowsItIsBeingAudited() throws Exception {
        Driver driver = box(signIn("15700000131"), "k_2004");
        assertTrue(driver.describe().contains("装修贷"));
        // Row 2 of the product list leads to LoanDateilsActivity, whose bt_confirm opens the
        // application form the first time and WaitAuditActivity once an application is pending.
        driver.step("item lv_content 2");
        assertEquals(LoanDateilsActivity.class, driver.current().getClass());
        driver.step("click bt_confirm");
        assertEquals(ToApplyLoanActivity.class, driver.current().getClass());
        driver.step("click tv_submit");
        // The form reports one problem per submit, in field order: the name first, then the
        // amount. "." is rejected as not a number and "0" gets its own message, so each message is
        // reached in turn.
        assertEquals("请输入姓名", driver.lastToast());
        driver.step("type et_name 周借款");
        driver.step("type et_phone 15700000131");
        driver.step("type et_age 30");
        driver.step("type et_money .");
        driver.step("click tv_submit");
        assertEquals("借款金额输入不正确", driver.lastToast());
        driver.step("type et_money 0");
        driver.step("click tv_submit");
        assertEquals("借款金额不能为0", driver.lastToast());
        driver.step("type et_money 50000");
        driver.step("type et_deadline 12");
        driver.step("click cb1");
        // cb1 is ticked before the valid submit; the success text appears in a dialog's
        // tv_content, and tv_cancel closes it back to the details.
        driver.step("click tv_submit");
        assertEquals("提交成功，请耐心等待审核。", driver.text("tv_content"));
        driver.step("click tv_cancel");
        assertEquals(LoanDateilsActivity.class, driver.current().getClass());
        driver.step("click bt_confirm");
        assertEquals(WaitAuditActivity.class, driver.current().getClass());
    }

    @Test
    public void aComplaintKeepsItsPhotosAndPlaceAndTheRepliesCanBeAnswered() throws Exception {
        Driver driver = box(signIn("15700000132"), "k_2301");
        driver.step("click bt_submit");
        // With no complaint kind chosen, the form refuses to submit.
        assertEquals("请选择以上任意一种", driver.lastToast());
        File photo = File.createTempFile("photo", ".jpg");
        String uid = SharedPrefHelper.getInstance().getUserId();
        // Sent through the API with two photo paths (the same temporary file twice), a place, and
        // a longitude and latitude, fields the form isn't driven to fill here.
        BaseResponse sent = await(RetrofitUtils.getInstance().complaint(uid, "3", "楼道灯坏了", "3", null,
                Arrays.asList(photo.getPath(), photo.getPath()), null, null, null, "1号楼楼道", "116.3975", "39.9087"));
        assertEquals(0, sent.errCode);
        driver.step("click titlebar_right");
        assertEquals(FeedbackHistoryActivity.class, driver.current().getClass());
        assertTrue(driver.describe().contains("环境"));
        assertTrue(driver.describe().contains("楼道灯坏了"));
        // The cbId comes from the first entry of page 1 (page size 10), which is the complaint
        // just sent because this new user has sent no other.
        ComplaintListResponse list = await(RetrofitUtils.getInstance().complaintList(uid, "", "1", "10"));
        Intent details = new Intent(RuntimeEnvironment.getApplication(), FeedBackDetailsActivity.class);
        details.putExtra("cbId", list.getData().get(0).getCbId() + "");
        driver.open(details);
        assertEquals("1号楼楼道", driver.text("tv_address"));
        // gv_pic being shown means the photos came back with the complaint's details.
        assertTrue(driver.view("gv_pic").isShown());
        driver.step("click bt_see");
        assertEquals(FeedbackRelyActivity.class, driver.current().getClass());
        // The reply page already holds an answer matching the complaint's kind; an empty reply is
        // refused before the typed one appears.
        assertTrue(driver.describe().contains("您的环境类投诉建议已收到"));
        driver.step("click tv_send");
        assertEquals("请输入回复内容", driver.lastToast());
        driver.step("type et_content 谢谢，请尽快");
        driver.step("click tv_send");
        assertTrue(driver.describe().contains("谢谢，请尽快"));
    }

    @Test
    public void aComplaintIsSentWithTheVoiceClipRecordedWhileTheButtonIsHeld() throws Exception {
        Driver driver = box(signIn("15700000135"), "k_2301");
        // Holding iv_record for 500 ms is rejected as too short, while a 3000 ms hold records a
        // clip whose length shows as 3''.
        driver.step("hold iv_record 500");
        assertEquals("录音时间太短", driver.lastToast());
        driver.step("type et_suggest 楼道灯坏了");
        driver.step("click bt_submit");
        // Text alone does not satisfy the form: without a clip it still asks for a choice.
        assertEquals("请选择以上任意一种", driver.lastToast());
        driver.step("hold iv_record 3000");
        assertEquals("3''", driver.text("tv_length"));
        driver.step("type et_suggest 楼道灯坏了");
        driver.step("click bt_submit");
        // The backend takes a voice complaint only with its file.
        assertEquals("提交成功", driver.lastToast());
    }

    @Test
    public void systemMessagesAreReadAndDeleted() throws Exception {
        Driver driver = signIn("15700000133");
        driver.step("click iv_message");
        driver.step("click ll_sys");
        assertEquals(SystemInfoActivity.class, driver.current().getClass());
        assertTrue(driver.describe().contains("小区停水通知"));
        driver.step("click ll");
        // The water-outage message opens SystemInfoDetActivity showing its title.
        assertEquals(SystemInfoDetActivity.class, driver.current().getClass());
        assertEquals("小区停水通知", driver.text("title_tv"));
        driver.step("back");
        // The row is swiped open to show its delete button.
        ((SwipeListLayout) driver.view("sll_main")).setStatus(SwipeListLayout.Status.Open, false);
        driver.step("click tv_delete");
        assertTrue(!driver.describe().contains("小区停水通知"));
        // After the delete, the other message is still listed.
        assertTrue(driver.describe().contains("欢迎使用社区服务"));
    }

    @Test
    public void topUpAPhoneGoesToPaymentAndTheHistoryAndFaqOpen() throws Exception {
        Driver driver = box(signIn("15700000134"), "k_1003");
        assertEquals(TelePhoneFareActivity.class, driver.current().getClass());
        // The phone field starts filled with the signed-in user's mobile.
        assertEquals("15700000134", driver.text("phone_et"));
        driver.step("click recharge_btn");
        assertEquals("请选择缴费金额", driver.lastToast());
        driver.step("item gridview 3");
        // Grid item 3 is the 100 amount, shown as the price to pay, 100.0.
        assertEquals("实付款：￥100.0", driver.text("price_tv"));
        driver.step("click recharge_btn");
        assertEquals(SelectPayWayActivity.class, driver.current().getClass());
        assertTrue(driver.describe().contains("100.0"));
        // The top-up is paid by WeChat or Alipay only: the pay chooser offers no wallet for it.
        assertEquals(2, ((android.widget.ListView) driver.view("lv_payMode")).getCount());

        driver.open(new Intent(RuntimeEnvironment.getApplication(), TelePhoneFareActivity.class));
        // The order history opens from titlebar_right even with a partial number in phone_et.
        driver.step("type phone_et 1570000");
        driver.step("click titlebar_right");
        assertEquals(RechargeOrderActivity.class, driver.current().getClass());
        driver.step("click rb2");
        driver.step("back");
        driver.step("click help_tv");
        assertEquals(PhoneFareHelpActivity.class, driver.current().getClass());
        // rl01 expands the first FAQ entry, making content_01 visible.
        driver.step("click rl01");
        assertTrue(driver.view("content_01").isShown());
    }
}
