package com.zhy.user;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.framework.utils.Md5Util;
import com.zhy.user.ui.login.activity.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscriber;
import server.Backend;

/** Base of the app's tests: the real manifest and SoftApplication, with the backend replacement in-process. */
@RunWith(AppTest.Runner.class)
public abstract class AppTest {
    /**
     * Robolectric, with the backend replacement (package server) kept outside its sandboxes: tests
     * that need another sandbox (e.g. native graphics) still talk to the one backend of this JVM.
     */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
            return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                    .doNotAcquirePackage("server.")
                    .build();
        }
    }

    protected static final Backend backend;

    static {
        try {
            backend = Backend.start();
        } catch (IOException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** Each test's app starts with its own empty preferences, as a fresh install does. */
    @Before
    public void freshPreferences() throws Exception {
        // SharedPrefHelper holds the preferences of the application it first met.
        Field helper = SharedPrefHelper.class.getDeclaredField("sharedPrefHelper");
        helper.setAccessible(true);
        helper.set(null, null);
    }

    /** The device's media player (a renderer, Robolectric's) plays any address it is given, for a second, silently. */
    @Before
    public void mediaPlayer() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @After
    public void closeScreens() {
        Driver.closeAll();
    }

    /** The password every test user registers with. */
    protected static final String PASSWORD = "secret1";
    /** The resident the seed holds, with what others made for it (orders, invitations...), and its password. */
    protected static final String RESIDENT = "18600000001";
    protected static final String RESIDENT_PASSWORD = "resident1";

    /** Registers a user at the backend through the app's own requests (SMS code from the outbox). */
    protected static void register(String mobile) throws Exception {
        await(RetrofitUtils.getInstance().getcaptcha(mobile));
        BaseResponse registered = await(RetrofitUtils.getInstance().register(mobile, Md5Util.getMD5(PASSWORD),
                backend.store.lastSms().code));
        if (registered.errCode != 0) {
            throw new AssertionError(registered.msg);
        }
    }

    /**
     * A new user, registered and logged in as a person does it on the login screen (remember me on);
     * returns the driver, now on the main screen, for the test's own steps.
     */
    protected static Driver signIn(String mobile) throws Exception {
        register(mobile);
        return logIn(mobile, PASSWORD);
    }

    /** An existing user logged in on the login screen; returns the driver, now on the main screen. */
    protected static Driver logIn(String mobile, String password) throws Exception {
        SharedPrefHelper.getInstance().setIsFirstYinDao(false);
        Driver driver = new Driver().open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        driver.step("type et_uname " + mobile);
        driver.step("type et_pwd " + password);
        driver.step("click bt_login");
        return driver;
    }

    /** Puts one photo in the device's gallery, for the picker to offer. */
    protected static void galleryPhoto() throws Exception {
        File photo = File.createTempFile("photo", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        gallery(photo.getPath());
    }

    /** Puts these image files in the device's gallery (its media store), for the picker to offer. */
    protected static void gallery(final String... paths) {
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA,
                        MediaStore.MediaColumns.MIME_TYPE});
                for (String path : uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI) ? paths : new String[0]) {
                    cursor.addRow(new Object[]{new File(path).getAbsolutePath(),
                            path.toLowerCase().endsWith(".png") ? "image/png" : "image/jpeg"});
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

    /** Runs the main looper until the condition holds (network replies come back on it). */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            ShadowLooper.idleMainLooper();
            Thread.sleep(5);
        }
        ShadowLooper.idleMainLooper();
    }

    /** The one value of one of the app's own request observables. */
    @SuppressWarnings("unchecked")
    protected static <T> T await(Observable<?> observable) throws Exception {
        final Object[] result = new Object[2];
        ((Observable<T>) observable).subscribe(new Subscriber<T>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                result[1] = e;
            }

            @Override
            public void onNext(T t) {
                result[0] = t;
            }
        });
        waitFor(() -> result[0] != null || result[1] != null);
        if (result[1] != null) {
            throw new AssertionError(result[1]);
        }
        return (T) result[0];
    }
}
