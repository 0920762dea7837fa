/*
 * Single-method callback signalling a return action to the listener.
 */
package com.zhy.user.cameralibeary.lisenter;

public interface ReturnLisenter {
    void onReturn();
}
