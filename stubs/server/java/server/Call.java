package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** One request to the backend replacement: its path, its biz fields, its token and uploaded files. */
public final class Call {
    /** Thrown by an endpoint to answer with an error code; errCode 2 means "log in again". */
    static final class Refused extends RuntimeException {
        final int code;

        Refused(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    final Store store;
    final String path;
    final JsonObject biz;
    final String token;
    final List<String> files;

    Call(Store store, String path, JsonObject biz, String token, List<String> files) {
        this.store = store;
        this.path = path;
        this.biz = biz;
        this.token = token;
        this.files = files;
    }

    /** A biz field as text, "" when absent. */
    String str(String key) {
        JsonElement value = biz.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** A biz field that must be filled. */
    String need(String key, String msg) {
        String value = str(key);
        if (value.isEmpty()) {
            throw new Refused(1, msg);
        }
        return value;
    }

    int num(String key, int fallback) {
        String value = str(key);
        return value.isEmpty() ? fallback : (int) Double.parseDouble(value);
    }

    /** The user whose token came with the request; errCode 2 when there is none. */
    Store.User user() {
        Store.User user = store.byToken(token);
        if (user == null) {
            throw new Refused(2, "登录已失效，请重新登录");
        }
        return user;
    }

    static Refused refuse(String msg) {
        return new Refused(1, msg);
    }

    /** A reply: errCode 0 and the given fields. */
    static Map<String, Object> ok(Object... keyValues) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("errCode", 0);
        reply.put("msg", "成功");
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            reply.put((String) keyValues[i], keyValues[i + 1]);
        }
        return reply;
    }

    static Map<String, Object> fail(int code, String msg) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("errCode", code);
        reply.put("msg", msg);
        return reply;
    }
}
