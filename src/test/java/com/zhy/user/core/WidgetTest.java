/*
 * Opens screens that host shared widgets and checks what each widget leaves on its host: the help
 * page title, the video player, the region list, the share menu, wheel pickers in popups, the SKU
 * dialog and the voice recorder. Popups are reached through Robolectric's latest PopupWindow, so
 * pop sees only the most recently shown one and asserts it is still showing. Wheels and the record
 * button are driven by synthetic touch events, not by setters. The access test uses two users: a
 * visit request naming both is saved through RetrofitUtils, then the resident logs in on a second
 * Driver, approves it and sets its time range or use count.
 */
package com.zhy.user.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.zhy.user.AppTest;
import com.zhy.user.Driver;
import com.zhy.user.R;
import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.widget.record.RecordBean;
import com.zhy.user.ui.home.ideabox.activity.RecordActivity;
import com.zhy.user.ui.home.market.activity.ProductDetailsActivity;
import com.zhy.user.ui.home.market.activity.ShopCarActivity;
import com.zhy.user.ui.home.repair.activity.RepairPeopleDetailsActivity;
import com.zhy.user.ui.home.visitor.activity.VisitorInfoActivity;
import com.zhy.user.ui.login.activity.LoginActivity;
import com.zhy.user.ui.main.activity.HelpActivity;
import com.zhy.user.ui.main.activity.PlayVideoActivity;
import com.zhy.user.ui.mine.applyfor.activity.ApplyforRepairActivity;
import com.zhy.user.ui.wheel.ui.DatePicker;
import com.zhy.user.ui.wheel.ui.HourPicker;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;
import java.util.Calendar;

import cn.sharesdk.framework.ShareSDK;

/** Shared pieces other screens host: rules, video, region, share, date/count pops, SKU dialog, voice. */
public class WidgetTest extends AppTest {

    @Test
    public void readTheInvitationRulesPage() throws Exception {
        Driver driver = signIn("15100000801");
        // Type "4" selects the invitation rules page, which the title confirms.
        driver.open(new Intent(driver.current(), HelpActivity.class).putExtra("type", "4"));
        assertEquals("邀请好友金币规则", driver.text("titlebar_name"));
    }

    @Test
    public void playAVideo() throws Exception {
        Driver driver = signIn("15100000802");
        driver.open(new Intent(driver.current(), PlayVideoActivity.class)
                .putExtra("faceUrl", "face.png").putExtra("fileUrl", "http://image.example/v.mp4"));
        assertEquals(PlayVideoActivity.class, driver.current().getClass());
        assertEquals("视频播放", driver.text("titlebar_name"));
    }

    @Test
    public void pickProvinceCityAndDistrict() throws Exception {
        Driver driver = signIn("15100000803");
        driver.open(new Intent(driver.current(), ApplyforRepairActivity.class));
        driver.step("click rl_adress");
        // Picking item 1 and confirming fills the address as province, city and district run
        // together.
        driver.step("item lv_area 1");
        driver.step("click tv_confirm");
        assertEquals("北京市北京市朝阳区", driver.text("tv_adress"));
    }

    private static View pop(int id) {
        // Only the popup shown last is checked, and it must still be showing before a view is
        // looked up in it.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        return pop.getContentView().findViewById(id);
    }

    private static void tapInPop(Driver driver, int id) throws Exception {
        pop(id).performClick();
        driver.settleQuietly(3000);
    }

    @Test
    public void shareTheAppEndsAtTheShareStandIn() throws Exception {
        Driver driver = signIn("15100010801");
        // The share entry sits in the repair worker's more menu; the share ends cancelled, and
        // ShareSDK.CALLS must end with a WeChat share call.
        driver.step("item lv_repair 0");
        assertEquals(RepairPeopleDetailsActivity.class, driver.current().getClass());
        driver.step("click iv_more");
        tapInPop(driver, R.id.share_tv);
        tapInPop(driver, R.id.ll_share_wx);
        assertEquals("分享已取消", driver.lastToast());
        assertTrue(ShareSDK.CALLS.get(ShareSDK.CALLS.size() - 1).startsWith("Wechat.share"));
    }

    /** Drags a wheel up by this many rows, as a finger does. */
    private static void drag(View wheel, int rows) {
        // One row is 36 dp turned into pixels; at density 2 that is 72 px, so dragging 2 rows
        // moves the finger from 300 to 156.
        float row = 36 * wheel.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        float[] ys = {300, 300 - rows * row, 300 - rows * row};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 3; i++) {
            // All three events share the down time t and are 50 ms apart, down at 300, then move
            // and up at the target height.
            MotionEvent e = MotionEvent.obtain(t, t + i * 50, actions[i], 10, ys[i], 0);
            wheel.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    private static String date(DatePicker picker) {
        int[] d = picker.getCurrentDate();
        // Zero-pads month and day, so month 3 and day 7 give y-03-07.
        return String.format("%d-%02d-%02d", d[0], d[1], d[2]);
    }

    private static String hour(HourPicker picker) {
        // Two-digit hour, so 9 gives "09".
        return String.format("%02d", picker.getHourOfDay());
    }

    @Test
    public void theDateTimeRangeAndCountPopsReturnWhatTheWheelsShow() throws Exception {
        int nextYear = Calendar.getInstance().get(Calendar.YEAR) + 1;
        // The visitor picks the visit's date and hour on the application form.
        Driver visitor = signIn("15100010802");
        visitor.step("click ll_visiter");
        visitor.step("click ll_time");
        DatePicker day = (DatePicker) pop(R.id.tp_date);
        HourPicker hour = (HourPicker) pop(R.id.tp_hour);
        // Child 0 of the date picker is dragged one row, which must land on next year, as asserted
        // below.
        drag(day.getChildAt(0), 1);
        drag(hour.getChildAt(0), 2);
        assertEquals(nextYear, day.getCurrentDate()[0]);
        String shown = date(day) + " " + hour(hour) + "时";
        tapInPop(visitor, R.id.tv_affirm);
        assertEquals(shown, visitor.text("tv_time"));

        // The resident who approves the visit sets its access: a time range, then a count instead.
        register("15100010803");
        File photo = File.createTempFile("idcard", ".jpg");
        // The request is saved straight through RetrofitUtils, so the resident has a visit to
        // approve; errCode 0 means it was accepted, and msg is shown if not.
        BaseResponse saved = await(RetrofitUtils.getInstance().visterSave("15100010802", "业主", "15100010803",
                "北京 示例家园小区 1号楼 1单元 101", "c1", "c1-b1", "c1-b1-u1", "c1-b1-u1-101", "孙访客", "15100010802",
                nextYear + "-01-02 14", "2", "110101199003071234", "探亲", Arrays.asList(photo.getPath(), photo.getPath())));
        assertEquals(saved.msg, 0, saved.errCode);
        // A second Driver logs the resident in while the visitor's screens stay as they were.
        Driver resident = new Driver().open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        resident.step("type et_uname 15100010803");
        resident.step("type et_pwd " + PASSWORD);
        resident.step("click bt_login");
        resident.step("click ll_access");
        resident.step("click tv_consent");
        resident.step("click tv_confirm");
        assertEquals(VisitorInfoActivity.class, resident.current().getClass());
        resident.step("click ll_date");
        DatePicker endDay = (DatePicker) pop(R.id.tp_endDate);
        HourPicker endHour = (HourPicker) pop(R.id.tp_endTime);
        // Only the end wheels are dragged; the range text is built from all four pickers as they
        // stand.
        drag(endDay.getChildAt(2), 3);
        drag(endHour.getChildAt(0), 1);
        String range = date((DatePicker) pop(R.id.tp_startDate)) + " " + hour((HourPicker) pop(R.id.tp_startTime))
                + "时 " + date(endDay) + " " + hour(endHour) + "时";
        tapInPop(resident, R.id.tv_affirm);
        assertEquals(range, resident.text("tv_date"));
        resident.step("click ll_count");
        // The count popup reuses the tp_date id; its first column starts at 1, so two rows give
        // "3次".
        drag(((ViewGroup) pop(R.id.tp_date)).getChildAt(0), 2);
        tapInPop(resident, R.id.tv_affirm);
        assertEquals("3次", resident.text("tv_count"));
        // Choosing a count clears the time range, so each access uses one or the other.
        assertEquals("", resident.text("tv_date"));
        resident.step("click titlebar_right");
        assertEquals("保存成功", resident.lastToast());
    }

    @Test
    public void chooseASkuAndAQuantityUpToItsStock() throws Exception {
        Driver driver = signIn("15100010804");
        driver.step("click ll_entrance");
        driver.step("item lv_hot 3");
        assertEquals(ProductDetailsActivity.class, driver.current().getClass());
        driver.step("click tv_join");
        assertEquals("鲜榨橙汁 300ml", driver.text("tv_name"));
        ((AdapterView<?>) driver.view("gv_type")).getChildAt(1).performClick();
        driver.settleQuietly(1000);
        assertEquals("鲜榨橙汁 1L", driver.text("tv_name"));
        // Stock is parsed after removing the label prefix; starting at 1, stock minus one taps
        // reach it, so stock 5 takes 4 taps.
        int stock = Integer.parseInt(driver.text("tv_skuStock").replace("库存量：", ""));
        for (int i = 1; i < stock; i++) {
            driver.step("click tv_increase");
        }
        assertEquals(String.valueOf(stock), driver.text("tv_num"));
        // One tap past stock only toasts and leaves the count as it was.
        driver.step("click tv_increase");
        assertEquals("库存量不足", driver.lastToast());
        assertEquals(String.valueOf(stock), driver.text("tv_num"));
        driver.step("click tv_commit");
        assertEquals("添加成功", driver.lastToast());
        driver.step("click ll_shop_car");
        assertEquals(ShopCarActivity.class, driver.current().getClass());
        assertEquals("1L", driver.text("tv_sku"));
        // The cart line keeps the chosen SKU and count.
        assertEquals(String.valueOf(stock), driver.text("tv_num"));
    }

    private static void touch(View button, int action, float y) {
        // Down and event times are both now, which is enough for a press, a move or a release.
        MotionEvent e = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 10, y, 0);
        button.dispatchTouchEvent(e);
        e.recycle();
    }

    /** Under 1 s the clip is dropped with a warning; sliding up cancels; a longer hold returns the clip. */
    @Test
    public void recordAVoiceClipByHoldingTheButton() throws Exception {
        Driver driver = signIn("15100010805");
        driver.open(new Intent(driver.current(), RecordActivity.class));
        // The recorder here records (without sound), so the start trial asks for no permission.
        assertFalse(driver.toasts().contains("请打开录音权限"));
        View button = driver.view("btn_record");
        touch(button, MotionEvent.ACTION_DOWN, 100);
        driver.settleQuietly(500);
        assertEquals("松开手指 完成录音", driver.text("btn_record"));
        assertEquals("向上滑动可取消录音", driver.text("record_dialog_txt"));
        // Released after 500 ms, under the 1 s minimum, so the clip is dropped and the button
        // label resets.
        touch(button, MotionEvent.ACTION_UP, 100);
        driver.settleQuietly(500);
        assertEquals("时间太短  录音失败", driver.lastToast());
        assertEquals("按住 说话", driver.text("btn_record"));

        touch(button, MotionEvent.ACTION_DOWN, 100);
        // Moving from 100 to 40 slides 60 px up into the cancel zone; the release there stays on
        // the screen without a result.
        touch(button, MotionEvent.ACTION_MOVE, 40);
        driver.settleQuietly(500);
        assertEquals("松开手指 取消录音", driver.text("btn_record"));
        touch(button, MotionEvent.ACTION_UP, 40);
        driver.settleQuietly(500);
        assertEquals(RecordActivity.class, driver.current().getClass());

        RecordActivity screen = (RecordActivity) driver.current();
        touch(button, MotionEvent.ACTION_DOWN, 100);
        // Held for 1600 ms, past the minimum, so the release finishes the screen with result code
        // 15 and a RecordBean of at least 1 s saved as an .amr file.
        driver.settle(1600);
        touch(button, MotionEvent.ACTION_UP, 100);
        driver.settleQuietly(2000);
        assertTrue(screen.isFinishing());
        assertEquals(15, shadowOf(screen).getResultCode());
        RecordBean clip = (RecordBean) shadowOf(screen).getResultIntent().getSerializableExtra("RecordBean");
        assertTrue(clip.time >= 1);
        assertTrue(clip.name, clip.name.endsWith(".amr"));
    }
}
