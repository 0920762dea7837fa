/*
 * Process-wide singleton, created lazily under the class lock, that keeps the listener list;
 * registration ignores duplicates.
 */
package com.zhy.user.framework.manager;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands the network changes NetWorkStateReceiver sees on to the registered screens.
 */
public class NetChangeManager {

    private static NetChangeManager instance;
    private final List<INetChangedListener> listeners = new ArrayList<>();

    public static synchronized NetChangeManager newInstance(Context context) {
        if (instance == null) {
            instance = new NetChangeManager();
        }
        return instance;
    }

    public synchronized void addMinitor(INetChangedListener listener) {
        // A listener registered twice is still called only once per change.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void removeMinitor(INetChangedListener listener) {
        listeners.remove(listener);
    }

    public void notifyNetChange(boolean disconnect, boolean connect) {
        List<INetChangedListener> copy;
        synchronized (this) {
            // The list is copied under the lock and the listeners are called outside it. A
            // listener can then add or remove listeners during its callback without a
            // ConcurrentModificationException and without holding the lock.
            copy = new ArrayList<>(listeners);
        }
        for (INetChangedListener listener : copy) {
            listener.onNetChanged(disconnect, connect);
        }
    }
}
