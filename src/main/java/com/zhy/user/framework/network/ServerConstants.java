package com.zhy.user.framework.network;

public interface ServerConstants {
    String API_BASE_URL = "http://203.0.113.1:8675/";

}
