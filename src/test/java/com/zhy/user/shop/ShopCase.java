package com.zhy.user.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.zhy.user.AppTest;
import com.zhy.user.Driver;

import org.robolectric.RuntimeEnvironment;


/** Steps the market and repair tests share. */
abstract class ShopCase extends AppTest {

    /** A new user, logged in, once the main screen is up. */
    static Driver signedIn(String mobile) throws Exception {
        Driver d = signIn(mobile);
        long end = System.currentTimeMillis() + 5000;
        while (!(d.current() instanceof com.zhy.user.ui.main.MainActivity) && System.currentTimeMillis() < end) {
            d.settle(50);
        }
        return d;
    }

    /** A screen's intent with string extras (key, value, ...), as the app builds them. */
    static Intent intent(Class<?> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        Bundle bundle = new Bundle();
        for (int i = 0; i + 1 < extras.length; i += 2) {
            bundle.putString(extras[i], extras[i + 1]);
        }
        return intent.putExtras(bundle);
    }

    static AdapterView<?> list(Driver driver, String listId) {
        View list = driver.view(listId);
        if (list instanceof PullToRefreshBase) {
            list = ((PullToRefreshBase<?>) list).getRefreshableView();
        }
        return (AdapterView<?>) list;
    }

    /** Rows of a list without its header and footer rows. */
    static int rows(Driver driver, String listId) {
        AdapterView<?> list = list(driver, listId);
        int extra = list instanceof ListView
                ? ((ListView) list).getHeaderViewsCount() + ((ListView) list).getFooterViewsCount() : 0;
        return list.getAdapter().getCount() - extra;
    }

    /** Taps row n of a list as a person does (a pull-to-refresh list's header row not counted). */
    static void tapRow(Driver driver, String listId, int n) throws Exception {
        AdapterView<?> list = list(driver, listId);
        int position = n + (list instanceof ListView ? ((ListView) list).getHeaderViewsCount() : 0);
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        if (row.hasOnClickListeners()) {
            row.performClick();
        } else {
            list.performItemClick(row, position, list.getItemIdAtPosition(position));
        }
        driver.settleQuietly(5000);
    }

    private static View find(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether the current screen shows the text anywhere. */
    static boolean shows(Driver driver, String text) {
        return find(driver.current().getWindow().getDecorView(), text) != null;
    }
}
