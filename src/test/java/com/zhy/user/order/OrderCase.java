package com.zhy.user.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import com.zhy.user.AppTest;
import com.zhy.user.Driver;
import com.zhy.user.R;
import com.zhy.user.ui.mine.order.MyOrderActivity;
import com.zhy.user.ui.mine.order.fragment.OrderStateFragment;

import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/** Steps the my-orders tests share: the list of the shown tab, taps inside its rows, the backend's rows. */
abstract class OrderCase extends AppTest {
    /** A new user, logged in, once the main screen is up (so it can't come up over the screens opened next). */
    protected static Driver signIn(String mobile) throws Exception {
        Driver driver = AppTest.signIn(mobile);
        long end = System.currentTimeMillis() + 5000;
        while (!(driver.current() instanceof com.zhy.user.ui.main.MainActivity) && System.currentTimeMillis() < end) {
            driver.settle(50);
        }
        return driver;
    }

    /** My orders of a type ("1" repair, "2" product, "3" parking) opened at a tab, as the mine page opens it. */
    static Driver myOrders(Driver driver, String type, int tab) throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("orderType", type);
        bundle.putInt("position", tab);
        bundle.putString("roType", "1");
        return driver.open(new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class).putExtras(bundle));
    }

    /** The order list of the tab shown now. */
    static ListView list(Driver driver) {
        int tab = ((ViewPager) driver.view("viewpager")).getCurrentItem();
        for (Fragment f : ((MyOrderActivity) driver.current()).getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderStateFragment && ((OrderStateFragment) f).state == tab) {
                return (ListView) f.getView().findViewById(R.id.lv_order);
            }
        }
        throw new AssertionError("no tab " + tab);
    }

    static int rows(Driver driver) {
        ListView list = list(driver);
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** Taps the view with this id in row n of the shown tab's list (n = 0 taps the row itself when id is 0). */
    static void tap(Driver driver, int n, int id) throws Exception {
        ListView list = list(driver);
        android.view.View row = list.getChildAt(n + list.getHeaderViewsCount());
        (id == 0 ? row : row.findViewById(id)).performClick();
        driver.settleQuietly(5000);
    }

    /** Confirms the showing dialog and returns the phone number the app then dials (ACTION_DIAL). */
    static String dialled(Driver driver) {
        driver.view("tv_confirm").performClick();
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Intent.ACTION_DIAL.equals(call.getAction()) ? call.getData().getSchemeSpecificPart() : null;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> table(String name) throws Exception {
        java.lang.reflect.Method m = backend.store.getClass().getDeclaredMethod("table", String.class);
        m.setAccessible(true);
        return (List<Map<String, Object>>) m.invoke(backend.store, name);
    }

    /** The newest row of the table that belongs to the signed-in user. */
    static Map<String, Object> mine(String table) throws Exception {
        String userId = com.zhy.user.framework.spfs.SharedPrefHelper.getInstance().getUserId();
        List<Map<String, Object>> rows = table(table);
        for (int i = rows.size() - 1; i >= 0; i--) {
            if (userId.equals(rows.get(i).get("userId"))) {
                return rows.get(i);
            }
        }
        throw new AssertionError("no row in " + table);
    }
}
