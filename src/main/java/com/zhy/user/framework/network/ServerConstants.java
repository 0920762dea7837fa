package com.zhy.user.framework.network;

public interface ServerConstants {
    /** The backend's address: the setting api.base.url, or the given address. */
    String API_BASE_URL = System.getProperty("api.base.url", "http://203.0.113.1:8675/");

}
