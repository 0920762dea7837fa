package com.zhy.user.mine;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.zhy.user.AppTest;
import com.zhy.user.Driver;

import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.FileOutputStream;


/** Steps the MINE tests share. */
abstract class MineCase extends AppTest {
    /** Puts one photo in the device's gallery, for the picker to offer. */
    static void photoInGallery() throws Exception {
        File photo = File.createTempFile("photo", ".jpg");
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
                MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE});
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

    /** Opens the picture dialog with the given click, picks the gallery and its first photo. */
    static void pickPhoto(Driver driver, String click) throws Exception {
        photoInGallery();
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
