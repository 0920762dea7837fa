/*
 * Callback taking two network-state flags, matching the pairs the receiver passes to
 * NetChangeManager.
 */
package com.zhy.user.framework.manager;

public interface INetChangedListener {

    void onNetChanged(boolean disconnect, boolean connect);

}
