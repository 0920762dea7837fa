/*
 * MVP view contract extended with reLogin, which receives a message string.
 */
package com.zhy.user.framework.base;

import mvp.cn.common.MvpView;

/**
 *  描述: 基础的请求View
 */
public interface BaseView extends MvpView {

    void reLogin(String str);
}
