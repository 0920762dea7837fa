package com.zhy.user.cameralibeary.lisenter;

/**
 * Describe : 确认 知道 取消 按钮点击回调监听
 *
 */

public interface TypeLisenter {
    /**
     * Cancel and confirm are separate calls, and neither carries data.
     */
    void cancel();

    void confirm();
}
