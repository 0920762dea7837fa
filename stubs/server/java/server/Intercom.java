package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Endpoints of the intercom module (PHONE): the intercom's own server, which VphoneHttpApi posts JSON
 * to and which answers {ret, msg, ...} (ret 0 = done), found through the setting vphone.base.url; and
 * the web chat's WebSocket server (ChatSocket), found through webchat.ws.url. An intercom account is
 * an app user's mobile, its token that user's login token; each account gets a SIP (voip) account at
 * its first login. Door stations are the seed's doors, SIP account "d" + dev_id. A logged-in account
 * binds its device's push token (login/info); the server keeps it for that account, to push to.
 */
public final class Intercom {
    private final Store store;
    private final Map<String, String> voipByAccount = new HashMap<>();
    private static final Map<String, String> pushTokens = new HashMap<>();

    private Intercom(Store store) {
        this.store = store;
    }

    static void register(Backend backend) throws IOException {
        Intercom intercom = new Intercom(backend.store);
        backend.on("/veltebex/vphone/login", intercom::login);
        backend.on("/veltebex/vphone/whitelist", intercom::whitelist);
        backend.on("/veltebex/vphone/call", intercom::call);
        backend.on("/veltebex/vphone/login/info", intercom::loginInfo);
        String base = backend.baseUrl();
        System.setProperty("vphone.base.url", base.substring(0, base.length() - 1));
        System.setProperty(ChatSocket.URL_PROPERTY, new ChatSocket().url());
    }

    private static Map<String, Object> reply(int ret, String msg, Object... keyValues) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("ret", ret);
        reply.put("msg", msg);
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            reply.put((String) keyValues[i], keyValues[i + 1]);
        }
        return reply;
    }

    /** Whether password is the login token of the user whose mobile is account. */
    private boolean tokenMatches(Call call) {
        Store.User user = call.store.byToken(call.str("password"));
        return user != null && user.mobile.equals(call.str("account"));
    }

    private Object login(Call call) {
        if (!tokenMatches(call)) {
            return reply(2, "token错误");
        }
        String voip = voipByAccount.computeIfAbsent(call.str("account"), account -> store.newId("8"));
        return reply(0, "ok", "voip_account", voip, "voip_pwd", UUID.randomUUID().toString().substring(0, 8));
    }

    private Object whitelist(Call call) {
        if (!tokenMatches(call)) {
            return reply(2, "token错误");
        }
        List<Map<String, Object>> data = new ArrayList<>();
        for (JsonElement element : store.seed.getAsJsonArray("doors")) {
            JsonObject door = element.getAsJsonObject();
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("dev_type", door.get("dev_type").getAsString());
            item.put("dev_name", door.get("dev_name").getAsString());
            item.put("dev_voip_account", "d" + door.get("dev_id").getAsString());
            item.put("community_code", door.get("communityId").getAsString());
            item.put("dev_sn", door.get("dev_sn").getAsString());
            data.add(item);
        }
        return reply(0, "ok", "data", data);
    }

    /** The SIP account to call: a door station by its SN, or a logged-in intercom account. */
    private Object call(Call call) {
        String account = call.str("account");
        for (JsonElement element : store.seed.getAsJsonArray("doors")) {
            JsonObject door = element.getAsJsonObject();
            if (door.get("dev_sn").getAsString().equals(account)) {
                return reply(0, "ok", "voip_account", "d" + door.get("dev_id").getAsString());
            }
        }
        String voip = voipByAccount.get(account);
        return voip == null ? reply(3, "设备不存在") : reply(0, "ok", "voip_account", voip);
    }

    /** The push channel and token ("platform:token") bound to the intercom account, or null. */
    public static String pushToken(String account) throws IOException {
        synchronized (Backend.start().store) {
            return pushTokens.get(account);
        }
    }

    private Object loginInfo(Call call) {
        String account = call.str("account");
        if (!voipByAccount.containsKey(account)) {
            return reply(1, "账号未登录");
        }
        pushTokens.put(account, call.str("phone") + ":" + call.str("token"));
        return reply(0, "ok");
    }
}
