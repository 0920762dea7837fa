/*
 * Checks the gold screen opened from the mine tab: the balance, today's totals per source, the
 * sign-in label, the history list, the rule pages and the invite screen. Records are seeded with
 * Orders.goldGiven after sign-in but before goldScreen() opens the screen, so its load sees them.
 * Screens are identified by class simple name rather than by class reference.
 */
package com.zhy.user.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.zhy.user.AppTest;
import com.zhy.user.Driver;

import org.junit.Test;

import server.Orders;

public class GoldTest extends AppTest {
    /**
     * Asserts the landing screen so later text lookups fail on the right cause.
     */
    private static Driver goldScreen(Driver driver) throws Exception {
        driver.step("click tab_mine");
        driver.step("click ll_gold");
        assertEquals("MyGoldActivity", driver.current().getClass().getSimpleName());
        return driver;
    }

    @Test
    public void balanceSumsTheGoldGiven() throws Exception {
        Driver driver = signIn("15400000001");
        // Two records of 5 and 20 give a total shown as "25.0", today's "+25", and one "+N" per
        // source view.
        Orders.goldGiven("15400000001", "sign", 5, "每日签到");
        Orders.goldGiven("15400000001", "invitation", 20, "邀请好友注册");
        goldScreen(driver);
        assertEquals("25.0", driver.text("total_gold"));
        assertEquals("+25", driver.text("today_gold_tv"));
        assertEquals("+5", driver.text("sign_gold_tv"));
        assertEquals("+20", driver.text("share_gold_tv"));
        // The label reads as signed because a "sign" record was given today.
        assertEquals("已签到", driver.text("sign"));
    }

    @Test
    public void newUserHasNoGoldAndNoHistory() throws Exception {
        Driver driver = goldScreen(signIn("15400000002"));
        assertEquals("0.0", driver.text("total_gold"));
        assertEquals("未签到", driver.text("sign"));
        driver.step("click gold_deletes_tv");
        // With no records, the history screen shows its empty layout.
        assertEquals(View.VISIBLE, driver.view("layout_empty").getVisibility());
    }

    @Test
    public void historyListsEachRecordNewestFirst() throws Exception {
        Driver driver = signIn("15400000003");
        Orders.goldGiven("15400000003", "invitation", 20, "邀请好友注册");
        // A negative record counts against the balance: 20 plus -3 gives "17.0".
        Orders.goldGiven("15400000003", "phone", -3, "话费充值抵扣");
        goldScreen(driver);
        assertEquals("17.0", driver.text("total_gold"));
        driver.step("click gold_deletes_tv");
        assertEquals("GoldDetailsActivity", driver.current().getClass().getSimpleName());
        String shown = driver.describe();
        // The later record appears earlier in the described text; passing shown as the message
        // prints the whole screen on failure.
        assertTrue(shown, shown.indexOf("话费充值抵扣") < shown.indexOf("邀请好友注册"));
        // Amounts appear with their sign, in quotes, in the description.
        assertTrue(shown, shown.contains("\"-3\"") && shown.contains("\"+20\""));
    }

    @Test
    public void rulesInviteAndExchange() throws Exception {
        Driver driver = goldScreen(signIn("15400000004"));
        driver.step("click change_tv");
        assertEquals("暂未开放，敬请期待", driver.lastToast());
        driver.step("click tv_right");
        assertEquals("MeGoldRuleActivity", driver.current().getClass().getSimpleName());
        assertTrue(driver.describe().contains("每日签到可获得金币奖励。"));
        driver.step("click rb2");
        assertTrue(driver.describe().contains("邀请好友注册可获得金币奖励。"));
        // The second rule tab hides content_ll.
        assertEquals(View.GONE, driver.current().findViewById(com.zhy.user.R.id.content_ll).getVisibility());
        driver.step("back");
        driver.step("click share_btn");
        assertEquals("InvitingFriendsActivity", driver.current().getClass().getSimpleName());
    }
}
