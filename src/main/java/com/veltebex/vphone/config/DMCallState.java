/*
 * Call states whose value() is the ordinal, from IncomingReceived 0 to CallReleased 13, so
 * reordering the constants changes every value.
 */
package com.veltebex.vphone.config;

/**
 * 通话状态，与SIP呼叫状态一一对应
 */
public enum DMCallState {
    IncomingReceived, OutgoingInit, OutgoingProgress, OutgoingRinging, OutgoingEarlyMedia, Connected,
    StreamsRunning, Pausing, Paused, Resuming, Refered, Error, CallEnd, CallReleased;

    public int value() {
        return ordinal();
    }
}
