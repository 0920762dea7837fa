package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * The backend replacement's state: users, tokens and the SMS outbox, over the seed's catalogues. It
 * starts with what others made before this run: the seed's users and the rows of its tables, where a
 * value starting with "files/" is the address of a file served here (the seed's own, beside it).
 */
public final class Store {
    /** A user as the app's user beans read it; the password stays on the server. */
    static final class User {
        String userId;
        String mobile;
        transient String password;
        String username;
        String avatar = "";
        String money = "0.00";
        String gold = "0";
        String type = "";
        String tradePassword = "";
        String qrcode;
        String invitationCode;
        String financialnumber;
        String address = "";
        String sax = "";
        String phone;
    }

    /** An SMS the gateway would have sent. */
    public static final class Sms {
        public final String mobile;
        public final String code;

        Sms(String mobile, String code) {
            this.mobile = mobile;
            this.code = code;
        }
    }

    final JsonObject seed;
    final Map<String, User> usersByMobile = new HashMap<>();
    private final Map<String, User> usersByToken = new HashMap<>();
    private final Map<String, List<Map<String, Object>>> tables = new HashMap<>();
    private final List<Sms> outbox = new ArrayList<>();
    private final Random random = new Random();
    private int nextUserId = 1000;

    /** Where the files this backend names (uploads, QR codes) are served. */
    final String baseUrl;
    /** Uploaded files by their path. */
    final Map<String, byte[]> files = new HashMap<>();

    Store(JsonObject seed, String baseUrl) {
        this.seed = seed;
        this.baseUrl = baseUrl;
        // Whole numbers come back as Integer, as the endpoints write them.
        Gson gson = new GsonBuilder().setObjectToNumberStrategy(in -> {
            String number = in.nextString();
            return number.matches("-?\\d{1,9}") ? (Number) Integer.valueOf(number) : Double.valueOf(number);
        }).create();
        for (JsonElement e : seed.getAsJsonArray("users")) {
            keep(gson.fromJson(e, User.class), e.getAsJsonObject().get("password").getAsString());
        }
        for (Map.Entry<String, JsonElement> table : seed.getAsJsonObject("tables").entrySet()) {
            String rows = table.getValue().toString().replace("\"files/", "\"" + baseUrl + "files/");
            tables.put(table.getKey(), gson.fromJson(rows, new TypeToken<List<Map<String, Object>>>() {
            }.getType()));
        }
    }

    /** Sends a fresh six-digit code to the phone: it lands in the outbox. */
    synchronized String sendCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        outbox.add(new Sms(mobile, code));
        return code;
    }

    /**
     * Money arriving from outside the app (a bank transfer, cash at the property office): the app's own
     * top-ups end at the billing stand-in's "unpaid", so only this raises a wallet balance.
     */
    public synchronized void credit(String mobile, String money) {
        User user = usersByMobile.get(mobile);
        user.money = new BigDecimal(user.money).add(new BigDecimal(money)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** The last SMS sent, or null. */
    public synchronized Sms lastSms() {
        return outbox.isEmpty() ? null : outbox.get(outbox.size() - 1);
    }

    /** Whether the code is the last one sent to the phone. */
    synchronized boolean codeMatches(String mobile, String code) {
        for (int i = outbox.size() - 1; i >= 0; i--) {
            if (outbox.get(i).mobile.equals(mobile)) {
                return outbox.get(i).code.equals(code);
            }
        }
        return false;
    }

    /**
     * A table of rows that more than one area reads and writes (e.g. orders made in the market and
     * listed under my orders); each row holds the field names of the beans that show it.
     */
    List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, key -> new ArrayList<>());
    }

    /** A new id, unique in this backend. */
    synchronized String newId(String prefix) {
        return prefix + (nextUserId++);
    }

    User addUser(String mobile, String password) {
        User user = new User();
        user.userId = String.valueOf(nextUserId++);
        user.mobile = mobile;
        user.username = mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4);
        return keep(user, password);
    }

    /** Keeps the user, with the password and the codes made from the user id (the QR code is a PNG served here). */
    private User keep(User user, String password) {
        user.password = password;
        user.qrcode = baseUrl + "qrcode/" + user.userId + ".png";
        user.invitationCode = Integer.toString(Integer.parseInt(user.userId), 36).toUpperCase();
        user.financialnumber = "im" + user.userId;
        usersByMobile.put(user.mobile, user);
        return user;
    }

    String newToken(User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        usersByToken.put(token, user);
        return token;
    }

    User byToken(String token) {
        return token == null ? null : usersByToken.get(token);
    }
}
