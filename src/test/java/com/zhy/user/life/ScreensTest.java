/*
 * Opens several service-box screens in turn on one signed-in Driver and checks that each lands on
 * the expected activity or content. It also opens a recommended essay from the circle tab. box()
 * pushes each new screen on top of the same session instead of signing in again.
 */
package com.zhy.user.life;

import android.content.Intent;

import com.zhy.user.AppTest;
import com.zhy.user.Driver;
import com.zhy.user.ui.box.BoxServiceUtil;
import com.zhy.user.ui.circle.activity.EssayDetailsActivity;
import com.zhy.user.ui.home.notice.NoticeActivity;
import com.zhy.user.ui.home.pharmacy.activity.PharmacyDetailsActivity;
import com.zhy.user.ui.home.tickets.activity.TicketListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The screens without a backend (tickets, pharmacies, notices) and an essay. */
public class ScreensTest extends AppTest {

    /**
     * Does what a service-box tap does: BoxServiceUtil.goService picks the activity for the id,
     * and the id also travels as typeid.
     */
    private static Driver box(Driver driver, String id) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BoxServiceUtil.goService(id));
        intent.putExtra("typeid", id);
        return driver.open(intent);
    }

    @Test
    public void ticketsPharmaciesAndNoticesOpenFromTheServiceBox() throws Exception {
        Driver driver = box(signIn("15700000151"), "k_1502");
        // Each click of titlebar_right switches the ticket kind, first to train tickets and then
        // to flights, before the search opens the result list.
        driver.step("click titlebar_right");
        assertEquals("火车票", driver.text("titlebar_name"));
        driver.step("click titlebar_right");
        assertEquals("机票", driver.text("titlebar_name"));
        driver.step("click bt_search");
        assertEquals(TicketListActivity.class, driver.current().getClass());

        box(driver, "k_1106");
        assertTrue(driver.describe().contains("华商大药店"));
        driver.step("item lv_pharmacy 0");
        assertEquals(PharmacyDetailsActivity.class, driver.current().getClass());

        box(driver, "k_2302");
        assertEquals(NoticeActivity.class, driver.current().getClass());
        // Turning the pager to page 1 must not throw; nothing is checked after it.
        driver.step("item viewpage 1");
    }

    @Test
    public void aRecommendedEssayOpensFromTheCircleTab() throws Exception {
        Driver driver = signIn("15700000152");
        driver.step("click tab_circle");
        // Row 1 of the recommended list is the essay whose title is checked below.
        driver.step("item lv_recommend 1");
        assertEquals(EssayDetailsActivity.class, driver.current().getClass());
        assertEquals("垃圾分类怎么分", driver.text("tv_title"));
    }
}
