/*
 * Drives the app from a cold launch with a Driver and checks where each start path lands. On first
 * run the guide shows, and tv_guide on its page at index 2 opens login. With both first-run flags
 * cleared and a password stored, launch goes straight to MainActivity with the home tab checked.
 */
package com.zhy.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.ui.login.activity.GuideActivity;
import com.zhy.user.ui.login.activity.LoginActivity;
import com.zhy.user.ui.main.MainActivity;
import com.zhy.user.ui.main.fragment.HomeFragment;

import android.support.v4.app.Fragment;
import android.widget.CompoundButton;

import org.junit.Test;

public class StartTest extends AppTest {
    @Test
    public void firstRunShowsTheGuideWhoseLastPageLeadsToLogin() throws Exception {
        Driver driver = new Driver().launch();
        assertEquals(GuideActivity.class, driver.current().getClass());
        driver.step("item viewpager 2");
        driver.step("click tv_guide");
        assertEquals(LoginActivity.class, driver.current().getClass());
    }

    @Test
    public void rememberedLoginLeadsFromSplashToTheHomeTab() throws Exception {
        // These preferences must be written before launch() so the start screens read them;
        // clearing both flags and storing a password together skips the guide and the login form.
        SharedPrefHelper.getInstance().setIsFirst(false);
        SharedPrefHelper.getInstance().setIsFirstYinDao(false);
        SharedPrefHelper.getInstance().setUserPwd("secret1");
        Driver driver = new Driver().launch();
        MainActivity main = (MainActivity) driver.current();
        assertTrue(((CompoundButton) driver.view("tab_home")).isChecked());
        boolean homeShown = false;
        // getFragments() can hold several fragments, so the loop ORs across all of them and passes
        // if any one is a visible HomeFragment.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            homeShown |= fragment instanceof HomeFragment && fragment.isVisible();
        }
        assertTrue(homeShown);
    }
}
