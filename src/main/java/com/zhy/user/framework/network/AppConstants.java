/*
 * Shared network timeout limits; connect and read both use 30000.
 */
package com.zhy.user.framework.network;

public interface AppConstants {


    /**
     *   Time out 时间
     */
    long HTTP_CONNECT_TIMEOUT = 30000;

    long HTTP_READ_TIMEOUT = 30000;

}
