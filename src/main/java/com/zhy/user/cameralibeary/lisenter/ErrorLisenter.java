/*
 * Error callback contract with a general error and an audio permission error.
 */
package com.zhy.user.cameralibeary.lisenter;

/**
 * Describe : 错误回调监听
 *
 */

public interface ErrorLisenter {

    void onError();

    void AudioPermissionError();

}
