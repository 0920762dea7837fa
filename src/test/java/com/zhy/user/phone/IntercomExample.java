package com.zhy.user.phone;

import com.thinmoo.toppush.core.TopPushManager;
import com.veltebex.vphone.activity.Act_CallOutgoing;
import com.veltebex.vphone.inter.DMVPhoneModel;
import com.veltebex.vphone.inter.VPhoneManager;
import com.zhy.user.Driver;
import com.zhy.user.dmvphone.DmvService;

import java.util.concurrent.Callable;

/**
 * Example of the intercom library: a host app that has signed its user in starts DmvService (which
 * initialises the SDK), logs in to the intercom with the user's mobile and login token, binds the push
 * token its push channel gave the device to that account, calls the door station of the community's
 * south gate (the outgoing-call screen shows it ringing), opens its door and logs out. It prints what
 * the user sees after each step.
 */
public class IntercomExample {
    /** The seed's door station at 示例家园小区南门. */
    public static final String DOOR_SN = "2101C1GATE";
    /** The token the device's push channel (Getui) gave the host app. */
    public static final String PUSH_TOKEN = "getui-cid-0001";

    public static void run(Driver driver, String mobile, String token) throws Exception {
        login(driver, mobile, token);
        System.out.println(driver.describe());
        bindPushToken(driver, PUSH_TOKEN);
        callDoor(driver, DOOR_SN);
        System.out.println(driver.describe());
        System.out.println("openDoor: " + DMVPhoneModel.openDoor());
        logout(driver);
        System.out.println(driver.describe());
    }

    /** Starts DmvService and logs in; returns when the login result (a toast) is shown. */
    public static DmvService login(final Driver driver, String mobile, String token) throws Exception {
        DmvService service = Services.create(DmvService.class);
        final int toasts = driver.toasts().size();
        service.login(mobile, token, 1);
        until(driver, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return driver.toasts().size() > toasts;
            }
        });
        return service;
    }

    /** Binds the device's push token, on the push channel in use, to the logged-in account. */
    public static void bindPushToken(Driver driver, String token) throws Exception {
        VPhoneManager.getInstance().sendPushToken(TopPushManager.platform, token);
        Services.follow();
        driver.settle(100);
    }

    /** Calls a device by its SN; returns when the outgoing-call screen shows. */
    public static void callDoor(final Driver driver, String sn) throws Exception {
        DMVPhoneModel.callAccount(sn, 1, driver.current(), null);
        until(driver, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return driver.current() instanceof Act_CallOutgoing;
            }
        });
    }

    public static void logout(Driver driver) throws Exception {
        DMVPhoneModel.exit();
        Services.follow();
        driver.settle(100);
    }

    /** Runs the app (and the services it starts) until the condition holds, at most 10 s. */
    public static void until(Driver driver, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new IllegalStateException("timed out on " + driver.describe());
            }
            Services.follow();
            driver.settle(20);
        }
    }
}
