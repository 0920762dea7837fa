/*
 * Serializes an object to JSON with a Gson built from one shared builder on each call, and returns
 * null after printing the stack trace if serialization throws.
 */
package com.veltebex.vphone.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class JsonUtils {
    private static GsonBuilder gsonBuilder = new GsonBuilder();

    public static String toJson2(Object object) {
        String mString = null;
        try {
            Gson mGson = gsonBuilder.create();
            mString = mGson.toJson(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mString;
    }

}
