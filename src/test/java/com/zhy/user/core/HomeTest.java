/*
 * Checks the home dashboard against the place the test environment reports, read from the amap.*
 * system properties: locateAt overrides them for one test and the After method clears them, so
 * other tests see the place used when they are unset. It also walks the one-time home guide,
 * caught by an activity listener as the screen created right after MainActivity, and taps its
 * pages by the image resource each was made from. Other tests follow home shortcuts, the identity
 * prompt before property fees, and the message a refresh gives once the network is reported down.
 */
package com.zhy.user.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.zhy.user.AppTest;
import com.zhy.user.Driver;
import com.zhy.user.R;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.ui.auth.IdentityAuthActivity;
import com.zhy.user.ui.home.loction.LoactionActivity;
import com.zhy.user.ui.home.market.activity.SuperMarketActivity;
import com.zhy.user.ui.home.repair.activity.RepairPeopleDetailsActivity;
import com.zhy.user.ui.home.search.SearchActivity;
import com.zhy.user.ui.login.activity.HomeGuideActivity;
import com.zhy.user.ui.login.activity.LoginActivity;
import com.zhy.user.ui.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** The home guide, the home dashboard for the located place, its shortcuts and the network checks. */
public class HomeTest extends AppTest {

    @After
    public void backToTheDefaultPlace() {
        // All six keys are cleared, including province and address, which locateAt leaves alone.
        for (String key : new String[]{"amap.lat", "amap.lon", "amap.province", "amap.city", "amap.district", "amap.address"}) {
            System.clearProperty(key);
        }
    }

    private static void locateAt(String lat, String lon, String city, String district) {
        System.setProperty("amap.lat", lat);
        System.setProperty("amap.lon", lon);
        System.setProperty("amap.city", city);
        System.setProperty("amap.district", district);
    }

    /**
     * Looks up tv_name inside the market block only, since that id can appear in other parts of
     * the screen.
     */
    private static String marketName(Driver driver) {
        View market = driver.current().findViewById(R.id.ll_market);
        return ((TextView) market.findViewById(R.id.tv_name)).getText().toString();
    }

    private static int visibility(Driver driver, int id) {
        return driver.current().findViewById(id).getVisibility();
    }

    /** The guide page showing this image, tapped as a person taps it. */
    private static void tapPage(Driver driver, int image) throws Exception {
        tapImage(driver.current().getWindow().getDecorView(), image);
        driver.settleQuietly(2000);
    }

    /**
     * Matches the guide image whose drawable Robolectric recorded as built from this resource id;
     * performClick returns true only when a click listener ran, which ends the search.
     */
    private static boolean tapImage(View root, int image) {
        if (root instanceof ImageView && root.getId() == R.id.iv_imageView
                && shadowOf(((ImageView) root).getDrawable()).getCreatedFromResId() == image) {
            return root.performClick();
        }
        // The instanceof test sits in the loop condition, so a leaf ends the loop at once; isShown
        // is not checked, so a page held off screen by the pager can still be tapped.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            if (tapImage(((ViewGroup) root).getChildAt(i), image)) {
                return true;
            }
        }
        return false;
    }

    /** Lets the guide's countdown run out. */
    private static void fourSecondsPass(Driver driver) throws Exception {
        // Advances the main looper's clock by 4100 ms, just past the 4 s countdown, so callbacks
        // it posted run now instead of after real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4100));
        driver.settleQuietly(2000);
    }

    @Test
    public void theFirstHomeShowsTheGuideWhichTapsSkipsOrTimesOut() throws Exception {
        register("15100010301");
        // Records the class of every created activity in creation order; the listener is
        // registered before login so it sees MainActivity and the guide.
        final List<Class<?>> opened = new ArrayList<>();
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle state) {
                opened.add(activity.getClass());
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle state) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        Driver driver = new Driver().open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        driver.step("type et_uname 15100010301");
        driver.step("type et_pwd " + PASSWORD);
        driver.step("click bt_login");
        // The guide must be the activity created right after MainActivity; if MainActivity never
        // appears, indexOf gives -1 and the first recorded activity is checked instead.
        assertEquals(HomeGuideActivity.class, opened.get(opened.indexOf(MainActivity.class) + 1));
        assertFalse(SharedPrefHelper.getInstance().getIsFirstYinDao());
        // Left alone, it closes after 4 s (if it has not already, as real time runs on).
        fourSecondsPass(driver);
        assertEquals(MainActivity.class, driver.current().getClass());

        Intent guide = new Intent(driver.current(), HomeGuideActivity.class);
        driver.open(guide);
        // The skip label begins with the countdown text, so the guide shows a running count before
        // any tap.
        assertTrue(driver.text("jump_tv").startsWith("跳过（"));
        driver.step("click jump_tv");
        assertEquals(MainActivity.class, driver.current().getClass());

        // Tapping through: a tap on the first page keeps it open past the countdown; the last page closes it.
        driver.open(guide);
        tapPage(driver, R.mipmap.gui1);
        tapPage(driver, R.mipmap.gui3);
        tapPage(driver, R.mipmap.gui2);
        // Index 3 is the fourth page; because the first page was tapped, the countdown run below
        // must leave the guide open.
        assertEquals(3, ((android.support.v4.view.ViewPager) driver.view("viewpager")).getCurrentItem());
        fourSecondsPass(driver);
        assertEquals(HomeGuideActivity.class, driver.current().getClass());
        tapPage(driver, R.mipmap.gui4);
        assertEquals(MainActivity.class, driver.current().getClass());
    }

    @Test
    public void homeShowsTheMarketWorkersAndWeatherOfTheLocatedPlace() throws Exception {
        Driver driver = signIn("15100000501");
        // No location properties are set here, so this is the default place.
        assertEquals("东城区", driver.text("tv_loc"));
        assertEquals("示例家园便利超市", marketName(driver));
        assertEquals("营业中", driver.text("tv_state"));
        assertEquals("¥2.0", driver.text("tv_price1"));
        assertEquals("¥8.0", driver.text("tv_price3"));
        assertEquals("18", driver.text("tv_temp"));
        assertEquals("晴", driver.text("tv_weather"));
        // getValue gives 1 for Monday to 7 for Sunday; Monday picks "1和6" and shows tails 1 and 6,
        // Friday picks index 4 and shows 5 and 0, and on weekends the car-restriction block is
        // hidden, so the branch taken depends on the day the test runs.
        int day = LocalDate.now().getDayOfWeek().getValue();
        if (day <= 5) {
            String[] tails = new String[]{"1和6", "2和7", "3和8", "4和9", "5和0"}[day - 1].split("和");
            assertEquals(tails[0], driver.text("tv_tail1"));
            assertEquals(tails[1], driver.text("tv_tail2"));
        } else {
            assertEquals(View.GONE, visibility(driver, R.id.ll_carRestrict));
        }
        // Four repair workers are within reach of 示例家园; the one by 阳光花园 is not.
        assertEquals(4, ((android.widget.ListView) driver.view("lv_repair")).getAdapter().getCount());
    }

    @Test
    public void elsewhereHomeAnswersForThatPlace() throws Exception {
        // A place with no market and no repair workers in reach, though its weather still loads.
        locateAt("39.1366", "117.21", "天津市", "和平区");
        Driver driver = signIn("15100000502");
        assertEquals("和平区", driver.text("tv_loc"));
        assertEquals(View.GONE, visibility(driver, R.id.ll_market));
        assertEquals("16", driver.text("tv_temp"));
        assertEquals(0, ((android.widget.ListView) driver.current().findViewById(R.id.lv_repair)).getAdapter().getCount());

        // A new signIn after changing the properties, so the home screen locates again at the new
        // place.
        locateAt("31.23", "121.47", "上海市", "黄浦区");
        driver = signIn("15100000503");
        assertTrue(driver.toasts().contains("暂无上海的生活服务信息"));
        assertEquals(View.GONE, visibility(driver, R.id.ll_market));
    }

    @Test
    public void pickThePlaceByHand() throws Exception {
        Driver driver = signIn("15100000504");
        // The location label opens the place picker, and its title bar right button confirms and
        // returns home.
        driver.step("click tv_loc");
        assertEquals(LoactionActivity.class, driver.current().getClass());
        driver.step("click titlebar_right");
        assertEquals(MainActivity.class, driver.current().getClass());
        // The label now shows the picked full address, and the market still belongs to the same
        // neighbourhood.
        assertEquals("北京市东城区示例路1号", driver.text("tv_loc"));
        assertEquals("示例家园便利超市", marketName(driver));
    }

    @Test
    public void homeShortcutsOpenTheirScreens() throws Exception {
        Driver driver = signIn("15100000505");
        driver.step("click ll_fire");
        // This shortcut only gives a not-yet-open toast and stays on home.
        assertEquals("暂未开放，敬请期待", driver.lastToast());
        driver.step("click ll_entrance");
        assertEquals(SuperMarketActivity.class, driver.current().getClass());
        // The entrance shortcut opens the shop screen for market m1.
        assertEquals("m1", driver.current().getIntent().getStringExtra("market_id"));
        driver.step("back");
        driver.step("click iv_search");
        assertEquals(SearchActivity.class, driver.current().getClass());
        driver.step("back");
        driver.step("item lv_repair 0");
        assertEquals(RepairPeopleDetailsActivity.class, driver.current().getClass());
        // The first repair worker on home opens its detail screen with repairId 101.
        assertEquals("101", driver.current().getIntent().getStringExtra("repairId"));
    }

    @Test
    public void propertyFeeAsksForIdentityFirst() throws Exception {
        Driver driver = signIn("15100000506");
        // Property fees first ask to confirm the home address; confirming opens identity auth with
        // the stored user id as the userId extra.
        driver.step("click ll_property");
        assertEquals("为保证社区信息安全，需要确认您房屋地址的真实性", driver.text("tv_content"));
        driver.step("click tv_confirm");
        assertEquals(IdentityAuthActivity.class, driver.current().getClass());
        assertEquals(SharedPrefHelper.getInstance().getUserId(), driver.current().getIntent().getStringExtra("userId"));
    }

    @Test
    public void offlineTheHomeRefreshSaysTheNetworkIsDown() throws Exception {
        Driver driver = signIn("15100000507");
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // A null active network, followed by the connectivity broadcast, lets any listening
        // receiver see the phone as offline before the refresh starts.
        shadowOf(cm).setActiveNetworkInfo(null);
        RuntimeEnvironment.getApplication().sendBroadcast(new android.content.Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        driver.settleQuietly(2000);
        ((PullToRefreshScrollView) driver.view("scroll_view")).setRefreshing();
        driver.settleQuietly(2000);
        assertEquals("网络异常，请稍后再试", driver.lastToast());
    }
}
