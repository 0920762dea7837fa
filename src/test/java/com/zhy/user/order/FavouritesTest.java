/*
 * Drives the favourites screen reached from the mine tab through its repairer and product tabs.
 * Each test signs in a fresh user and creates one favourite with an awaited backend request before
 * navigating, so the list loads with it. favourites() opens the screen, list() finds the requested
 * tab's list and count() checks it. tapFirst() then opens the row, and each test ends by
 * unfavouriting on the detail screen and checking the refetched list is empty. list() casts the
 * current activity to CollectActivity, so it must only run while that screen is in front.
 */
package com.zhy.user.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zhy.user.Driver;
import com.zhy.user.R;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.ui.chat.ChatActivity;
import com.zhy.user.ui.home.market.activity.ProductDetailsActivity;
import com.zhy.user.ui.home.repair.activity.RepairPeopleDetailsActivity;
import com.zhy.user.ui.mine.collect.CollectActivity;
import com.zhy.user.ui.mine.collect.fragment.ProductCollectFragment;
import com.zhy.user.ui.mine.collect.fragment.RepairCollectFragment;

import org.junit.Test;


/** My favourites from the mine page: repairers and products. */
public class FavouritesTest extends OrderCase {
    /**
     * Asserting the landing screen here means a wrong turn fails at once, instead of as a
     * ClassCastException later in list().
     */
    private static Driver favourites(Driver driver) throws Exception {
        driver.step("click tab_mine");
        driver.step("item gv_catogary 0");
        assertTrue(driver.current() instanceof CollectActivity);
        return driver;
    }

    /** The list of the favourites tab that the fragment class shows. */
    private static ListView list(Driver driver, Class<? extends Fragment> tab) {
        // Scans the attached fragments and returns the first one of the requested class; that
        // fragment must already have its view created.
        for (Fragment f : ((CollectActivity) driver.current()).getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                // The pull-to-refresh widget wraps the real ListView, whose adapter and header and
                // footer counts count() reads.
                return ((PullToRefreshListView) f.getView().findViewById(R.id.lv_content)).getRefreshableView();
            }
        }
        throw new AssertionError("no tab " + tab.getSimpleName());
    }

    private static int count(ListView list) {
        // Only data rows are counted: an adapter count of 3 with one header and one footer gives
        // 1; with no adapter yet, the result is 0.
        return list.getAdapter() == null ? 0
                : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    private static void tapFirst(Driver driver, ListView list, int id) throws Exception {
        // getChildAt indexes visible children, so the first data row sits just after the headers;
        // this needs the list scrolled to the top with at least one row.
        View row = list.getChildAt(list.getHeaderViewsCount());
        // A nonzero id clicks that child view; otherwise a row with its own listener is clicked;
        // otherwise the click goes through the list's item listener at the first data position.
        if (id != 0) {
            row.findViewById(id).performClick();
        } else if (row.hasOnClickListeners()) {
            row.performClick();
        } else {
            list.performItemClick(row, list.getHeaderViewsCount(), 0);
        }
        // Lets any screen the tap starts come up before the caller asserts on driver.current().
        driver.settleQuietly(5000);
    }

    @Test
    public void aFavouriteRepairerIsListedOpenedChattedAndUnfavourited() throws Exception {
        Driver driver = signIn("15400010041");
        // Awaited so the favourite exists on the backend before the list fetches.
        await(RetrofitUtils.save(SharedPrefHelper.getInstance().getUserId(), "102", "1"));
        favourites(driver);
        ListView repairers = list(driver, RepairCollectFragment.class);
        assertEquals(1, count(repairers));
        assertTrue(driver.describe().contains("空调维修"));
        // The tv_cbat view inside the row opens chat without opening the repairer's details.
        tapFirst(driver, repairers, R.id.tv_cbat);
        assertTrue(driver.current() instanceof ChatActivity);
        driver.step("back");

        tapFirst(driver, repairers, 0);
        assertTrue(driver.current() instanceof RepairPeopleDetailsActivity);
        assertEquals("空调维修", driver.text("tv_name"));
        driver.step("click iv_more");
        driver.step("click collect_tv");
        assertEquals("取消收藏成功", driver.lastToast());
        driver.step("back");
        // list() is called again after returning, so the count reads the refreshed fragment.
        assertEquals(0, count(list(driver, RepairCollectFragment.class)));
    }

    @Test
    public void aFavouriteProductIsListedOpenedAndUnfavourited() throws Exception {
        Driver driver = signIn("15400010042");
        await(RetrofitUtils.flow(SharedPrefHelper.getInstance().getUserId(), "p105"));
        favourites(driver);
        // The product tab is page 1 of the pager; switching first lets its fragment exist before
        // list() looks for it.
        driver.step("item viewpager 1");
        ListView products = list(driver, ProductCollectFragment.class);
        assertEquals(1, count(products));
        assertTrue(driver.describe().contains("全麦饼干"));
        tapFirst(driver, products, 0);
        assertTrue(driver.current() instanceof ProductDetailsActivity);
        driver.step("click ll_comment");
        assertEquals("取消收藏", driver.lastToast());
        driver.step("back");
        assertEquals(0, count(list(driver, ProductCollectFragment.class)));
    }
}
