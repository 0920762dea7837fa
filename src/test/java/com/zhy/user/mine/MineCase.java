package com.zhy.user.mine;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.zhy.user.AppTest;
import com.zhy.user.Driver;

/** Steps the MINE tests share. */
abstract class MineCase extends AppTest {
    /** Opens the picture dialog with the given click, picks the gallery and its first photo. */
    static void pickPhoto(Driver driver, String click) throws Exception {
        galleryPhoto();
        driver.step("click " + click);
        driver.step("item lv_select 1");
        driver.step("item list 0");
        driver.step("click button1");
    }

    /** Taps row n of a list (a pull-to-refresh list's own list), or the view with childId in it. */
    static void tapRow(Driver driver, String listId, int n, String childId) throws Exception {
        View list = driver.view(listId);
        if (list instanceof PullToRefreshBase) {
            list = ((PullToRefreshBase<?>) list).getRefreshableView();
        }
        int headers = list instanceof ListView ? ((ListView) list).getHeaderViewsCount() : 0;
        View row = ((ViewGroup) list).getChildAt(n + headers);
        View target = childId == null ? row : find(row, childId);
        target.performClick();
        driver.settleQuietly(5000);
    }

    static int rows(Driver driver, String listId) {
        View list = driver.view(listId);
        if (list instanceof PullToRefreshBase) {
            list = ((PullToRefreshBase<?>) list).getRefreshableView();
        }
        return ((ListView) list).getAdapter().getCount() - ((ListView) list).getHeaderViewsCount()
                - ((ListView) list).getFooterViewsCount();
    }

    private static View find(View root, String idName) {
        if (root.getId() != View.NO_ID && idName.equals(root.getResources().getResourceEntryName(root.getId()))) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), idName);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** From the main screen: the wallet's pay-password menu, setting the password (entered twice). */
    static void setPayPassword(Driver driver, String pwd) throws Exception {
        driver.step("click tab_mine");
        driver.step("click ll_residual");
        driver.step("click sv_pwd");
        driver.step("click set_pay_pwd");
        driver.step("type et_pwd " + pwd);
        driver.step("type et_pwd " + pwd);
    }
}
