/*
 * Serializable response base carrying a status code, which is -1 until set, and a message.
 */
package com.zhy.user.framework.base;

import java.io.Serializable;

/**
 *
 * 描述: 基础的响应的实体
 */
public class BaseResponse implements Serializable {
    private static final long serialVersionUID = 5375804597574885028L;
    /**
     * 返回的状态码
     */
    public int errCode = -1;
    /**
     * 返回的消息
     */
    public String msg;
}
