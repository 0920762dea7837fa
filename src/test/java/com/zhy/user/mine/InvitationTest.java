/*
 * Checks the invite-friends screen at position 6 of the Mine grid, both for a new account and for
 * the seeded resident. The first test visits the summary and each screen reached from it, stepping
 * back between them. The second reads the counts and records that the seed data gives the
 * resident.
 */
package com.zhy.user.mine;

import com.zhy.user.Driver;
import com.zhy.user.ui.main.activity.HelpActivity;
import com.zhy.user.ui.mine.invitation.InvitingFriendsActivity;
import com.zhy.user.ui.mine.invitation.activity.FaceEachOtherActivity;
import com.zhy.user.ui.mine.invitation.activity.InvitationRecordActivity;
import com.zhy.user.ui.mine.invitation.activity.RankingListActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class InvitationTest extends MineCase {
    /** The summary, sharing (the share stand-in's answer), face to face, records, ranking, gold rules. */
    @Test
    public void inviteFriends() throws Exception {
        Driver driver = signIn("15500000041");
        driver.step("click tab_mine");
        driver.step("item gv_catogary 6");
        assertEquals(InvitingFriendsActivity.class, driver.current().getClass());
        // The account ID is shown behind a fixed label prefix.
        assertTrue(driver.text("id_tv").startsWith("ID："));
        assertEquals("0", driver.text("invitation_num_tv"));
        driver.step("click weixin_ll");
        // Sharing reports its outcome through a toast that starts with the word for share.
        assertTrue(driver.lastToast().startsWith("分享"));
        driver.step("click face_each_other_ll");
        assertEquals(FaceEachOtherActivity.class, driver.current().getClass());
        assertTrue(!driver.text("invitationcode_tv").isEmpty());
        driver.step("back");
        driver.step("click titlebar_right");
        assertEquals(InvitationRecordActivity.class, driver.current().getClass());
        // rows() leaves out header and footer views, so a new account shows zero invitation
        // records.
        assertEquals(0, rows(driver, "lv_content"));
        driver.step("back");
        driver.step("click ranking_list_tv");
        assertEquals(RankingListActivity.class, driver.current().getClass());
        // The ranking line shows two invites, while this account's own count above is zero.
        assertEquals("邀请2人", driver.text("tv_num"));
        driver.step("back");
        driver.step("click gold_rule_tv");
        assertEquals(HelpActivity.class, driver.current().getClass());
        assertTrue(driver.describe().contains("邀请好友金币规则"));
        // The help page opens with the invite-gold section visible.
        assertTrue(driver.view("invit_ll").isShown());
    }

    /** The seeded resident's invited friends, with the gold each gave, and its records. */
    @Test
    public void theResidentsInvitedFriends() throws Exception {
        Driver driver = logIn(RESIDENT, RESIDENT_PASSWORD);
        driver.step("click tab_mine");
        driver.step("item gv_catogary 6");
        assertEquals("2", driver.text("invitation_num_tv"));
        // Invited friends are listed with their phone numbers masked.
        assertTrue(driver.describe().contains("邀请155****0032"));
        driver.step("click titlebar_right");
        // The record list holds as many rows as the summary's count of two.
        assertEquals(2, rows(driver, "lv_content"));
    }
}
