package com.zhy.user.phone;

import android.app.Service;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.LinkedHashMap;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the services the app starts and stops, as the OS would (Robolectric only records the requests).
 */
public final class Services {
    private static final Map<Class<?>, ServiceController<? extends Service>> running = new LinkedHashMap<>();

    private Services() {
    }

    /** Creates the host's service, as binding it would. */
    @SuppressWarnings("unchecked")
    public static <T extends Service> T create(Class<T> cls) {
        ServiceController<T> controller = Robolectric.buildService(cls).create();
        running.put(cls, controller);
        return controller.get();
    }

    /** Starts what was started, stops what was stopped. */
    @SuppressWarnings("unchecked")
    public static void follow() throws ClassNotFoundException {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            Class<? extends Service> cls = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            if (!running.containsKey(cls)) {
                running.put(cls, Robolectric.buildService(cls, intent).create());
            }
            running.get(cls).startCommand(0, 1);
        }
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService()) != null) {
            ServiceController<? extends Service> controller = running.remove(classOf(intent));
            if (controller != null) {
                controller.destroy();
            }
        }
    }

    private static Class<?> classOf(Intent intent) throws ClassNotFoundException {
        return Class.forName(intent.getComponent().getClassName());
    }

    /** Destroys every service still running (the end of a run). */
    public static void stopAll() {
        for (ServiceController<? extends Service> controller : running.values()) {
            controller.destroy();
        }
        running.clear();
    }
}
