package com.zhy.user.shop;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.zhy.user.AppTest;
import com.zhy.user.Driver;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.FileOutputStream;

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

    /** Taps the shown text (or the clickable view holding it) on the current screen. */
    static void clickText(Driver driver, String text) throws Exception {
        View view = find(driver.current().getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no text " + text + " on " + driver.describe());
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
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

    /** Puts one photo in the device's gallery, for the picker to offer. */
    static void photoInGallery() throws Exception {
        File photo = File.createTempFile("repair", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        final String path = photo.getPath();
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA,
                        MediaStore.MediaColumns.MIME_TYPE});
                if (uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) {
                    cursor.addRow(new Object[]{path, "image/jpeg"});
                }
                return cursor;
            }

            @Override
            public String getType(Uri uri) {
                return null;
            }

            @Override
            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            @Override
            public int delete(Uri uri, String selection, String[] args) {
                return 0;
            }

            @Override
            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return 0;
            }
        });
    }
}
