/*
 * Callback PassView fires when the password field holds exactly six characters.
 */
package com.zhy.user.framework.widget;

/**
 * 六位支付密码输入完成
 */
public interface OnPasswordInputFinish {
    void inputFinish();
}
