/*
 * Drives the service screens as a user would: the first-run path from the guide through login to
 * the my-services grid on Home, the services tab with its group list, editing the saved service
 * list in BoxActivity, and searching by name. A service tile is found by walking the live view
 * tree for the shown name text and climbing to the ancestor that holds the state badge; tap then
 * clicks a child of that tile. Every test but the first starts from signIn, and some write the
 * my-services preference before opening BoxActivity so the screen reads that list.
 */
package com.zhy.user.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.zhy.user.AppTest;
import com.zhy.user.Driver;
import com.zhy.user.R;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.ui.box.activity.BoxActivity;
import com.zhy.user.ui.home.market.MarketListActivity;
import com.zhy.user.ui.login.activity.LoginActivity;
import com.zhy.user.ui.main.MainActivity;

import org.junit.Test;

/** The services: the first-run defaults, my services on Home, the services tab, editing and search. */
public class BoxTest extends AppTest {

    /** The service tile (icon, name, +/- badge) showing this name, first in screen order. */
    private static View tile(View root, String name) {
        // Hidden subtrees are skipped whole, since isShown is false under a hidden ancestor; the
        // walk is depth-first in child order, so the first match in screen order wins.
        if (!root.isShown()) {
            return null;
        }
        if (root instanceof TextView && root.getId() == R.id.tv_name && name.equals(((TextView) root).getText().toString())) {
            View tile = root;
            // findViewById searches a view and its descendants, so the climb stops at the nearest
            // ancestor whose subtree holds the badge, and that ancestor is taken as the whole
            // tile.
            while (tile.findViewById(R.id.iv_state) == null) {
                tile = (View) tile.getParent();
            }
            return tile;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = tile(((ViewGroup) root).getChildAt(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Clicks the view with this id inside the named tile and lets the app settle; if no shown tile
     * carries the name, tile returns null and the test fails here with a NullPointerException.
     */
    private static void tap(Driver driver, String name, int id) throws Exception {
        tile(driver.current().getWindow().getDecorView(), name).findViewById(id).performClick();
        driver.settleQuietly(3000);
    }

    /**
     * Counts adapter items rather than child views, so rows scrolled off screen still count; the
     * named view must be an AdapterView.
     */
    private static int count(Driver driver, String list) {
        return ((AdapterView<?>) driver.view(list)).getAdapter().getCount();
    }

    @Test
    public void theFirstRunGuideFillsMyServicesOnHome() throws Exception {
        register("15100000601");
        SharedPrefHelper prefs = SharedPrefHelper.getInstance();
        // Marks a first run and empties the stored id, password and phone, so the launch goes
        // through the guide pager to the login screen with nobody signed in.
        prefs.setIsFirst(true);
        prefs.setIsFirstYinDao(false);
        prefs.setUserId("");
        prefs.setUserPwd("");
        prefs.setUserPhone("");
        Driver driver = new Driver().launch();
        driver.step("item viewpager 2");
        driver.step("click tv_guide");
        assertEquals(LoginActivity.class, driver.current().getClass());
        driver.step("type et_uname 15100000601");
        driver.step("type et_pwd " + PASSWORD);
        driver.step("click bt_login");
        // 商超 珠宝 车位共享 物业维修 生活缴费 门禁服务 家政服务 (server types), 投诉建议, then 更多.
        assertEquals(9, count(driver, "gv_myService"));
        driver.step("item gv_myService 0");
        assertEquals(MarketListActivity.class, driver.current().getClass());
        assertEquals("t1", driver.current().getIntent().getStringExtra("typeid"));
        driver.step("back");
        // Index 8 is the last of the nine tiles, the more tile, which opens the full services
        // screen.
        driver.step("item gv_myService 8");
        assertEquals(BoxActivity.class, driver.current().getClass());
    }

    @Test
    public void theServicesTabListsAllGroupsAndOpensAService() throws Exception {
        Driver driver = signIn("15100000602");
        driver.step("click tab_box");
        // The shop types from the server, then 22 fixed groups.
        assertEquals(23, count(driver, "lv_title"));
        // Tapping the tile body (ll_all), not its badge, opens the shop list for that type, here
        // t2.
        tap(driver, "珠宝", R.id.ll_all);
        assertEquals(MarketListActivity.class, driver.current().getClass());
        assertEquals("t2", driver.current().getIntent().getStringExtra("typeid"));
        driver.step("back");
        // The title bar's left button returns to MainActivity, and the home tab must then be the
        // checked one.
        driver.step("click titlebar_left");
        assertTrue(((CompoundButton) driver.view("tab_home")).isChecked());
    }

    @Test
    public void editMyAppsUpToNine() throws Exception {
        Driver driver = signIn("15100000603");
        // Nine saved keys fill the list to its cap, so any add must be refused until one is
        // removed.
        SharedPrefHelper.getInstance().setMyService("k_0101,k_0102,k_0201,k_0203,k_0301,k_0302,k_0303,k_0304,k_2301");
        driver.open(new android.content.Intent(driver.current(), BoxActivity.class));
        driver.step("click tv_edit");
        assertEquals("完成", driver.text("tv_edit"));
        tap(driver, "商超", R.id.iv_state);
        assertEquals("最多只能添加9个服务", driver.lastToast());
        // Removing this tile frees a slot, so the following add of the shop tile succeeds; the
        // assertions below tie it to key k_0101 and the shop tile to t1.
        tap(driver, "访客记录", R.id.iv_state);
        tap(driver, "商超", R.id.iv_state);
        // Leaving edit mode is what writes the list to preferences, so the saved value is read
        // only after this step.
        driver.step("click tv_edit");
        assertEquals("编辑", driver.text("tv_edit"));
        String saved = SharedPrefHelper.getInstance().getMyService();
        assertTrue(saved, saved.contains("t1"));
        assertFalse(saved, saved.contains("k_0101"));
        driver.step("back");
        assertEquals(MainActivity.class, driver.current().getClass());
        // Nine saved services plus the more tile give 10 items on Home.
        assertEquals(10, count(driver, "gv_myService"));
    }

    @Test
    public void searchServicesByName() throws Exception {
        Driver driver = signIn("15100000604");
        SharedPrefHelper.getInstance().setMyService("k_0101");
        driver.open(new android.content.Intent(driver.current(), BoxActivity.class));
        // Typing while editing ends the edit and keeps its changes.
        driver.step("click tv_edit");
        tap(driver, "商超", R.id.iv_state);
        // The shop tile added above must already be saved once typing starts, before the edit was
        // closed by hand.
        driver.step("type et_search 缴费");
        assertTrue(SharedPrefHelper.getInstance().getMyService().contains("t1"));
        // At least two services have this word in their names.
        assertTrue(count(driver, "gv_search") >= 2);
        tap(driver, "生活缴费", R.id.ll_all);
        assertEquals(MarketListActivity.class, driver.current().getClass());
        driver.step("back");
        // A term matching no service name yields the no-result toast.
        driver.step("type et_search 火星");
        assertEquals("没有相关服务", driver.lastToast());
    }
}
