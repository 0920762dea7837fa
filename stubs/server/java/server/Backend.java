/*
 * Small working replacement for the app's backend server (which can't be had here): plain Java on the
 * JDK's HTTP server and Gson, started in-process on 127.0.0.1. It checks each request's sign with the
 * app's own formula, reads biz from form and multipart posts, and answers each path from its state
 * (Store) and the one seed data file (seed.json). Areas add their endpoints through on(path, endpoint).
 * It serves the files it names: uploads and the seed's files under files/, and as PNG images made with
 * zxing, the QR codes of visitor passes (pass/VID.png) and of users (qrcode/USERID.png).
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public final class Backend {
    /** The salt the app's RetrofitUtils.getSign carries. */
    static final String SALT = "SIGN_SALT_PLACEHOLDER";
    /** The path prefix of every URL in NetUrl / NetAPI. */
    static final String PREFIX = "/zhonghaiyunzhihui-user";
    /** The setting ServerConstants.API_BASE_URL reads. */
    public static final String BASE_URL_PROPERTY = "api.base.url";

    public interface Endpoint {
        Object answer(Call call) throws Exception;
    }

    private static Backend running;

    public final Store store;
    private final HttpServer http;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Gson gson = new Gson();

    private Backend() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        store = new Store(Seed.load(), baseUrl());
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newFixedThreadPool(4));
        Accounts.register(this);
        Homes.register(this);
        Houses.register(this);
        Market.register(this);
        Orders.register(this);
        Wallet.register(this);
        Fees.register(this);
        Life.register(this);
        Intercom.register(this);
        http.start();
    }

    /** Starts the one backend of this JVM (once) and points the app's base-URL setting at it. */
    public static synchronized Backend start() throws IOException {
        if (running == null) {
            running = new Backend();
            System.setProperty(BASE_URL_PROPERTY, running.baseUrl());
        }
        return running;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    static String sign(String biz, String timestamp) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(
                    (URLEncoder.encode(biz, "UTF-8") + timestamp + SALT).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Object reply;
        int status = 200;
        try {
            String path = exchange.getRequestURI().getPath();
            if ("GET".equals(exchange.getRequestMethod())) {
                serve(exchange, path);
                return;
            }
            if (path.startsWith(PREFIX)) {
                path = path.substring(PREFIX.length());
            }
            Endpoint endpoint = endpoints.get(path);
            Map<String, String> fields = new HashMap<>();
            List<String> files = new ArrayList<>();
            readBody(exchange, fields, files, store);
            if (endpoint == null) {
                status = 404;
                reply = Call.fail(404, "没有这个接口: " + path);
            } else if (fields.containsKey("biz")
                    && !sign(fields.get("biz"), fields.get("timestamp")).equalsIgnoreCase(fields.get("sign"))) {
                reply = Call.fail(1, "签名错误");
            } else {
                String json = fields.containsKey("biz") ? fields.get("biz") : fields.get(JSON_BODY);
                JsonObject biz = json != null ? JsonParser.parseString(json).getAsJsonObject() : new JsonObject();
                synchronized (store) {
                    reply = endpoint.answer(new Call(store, path, biz, fields.get("token"), files));
                }
            }
        } catch (Call.Refused refused) {
            reply = Call.fail(refused.code, refused.getMessage());
        } catch (Exception e) {
            status = 500;
            reply = Call.fail(500, String.valueOf(e));
        }
        byte[] body = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The field that holds a JSON body (the intercom's requests), read like biz but unsigned. */
    private static final String JSON_BODY = ":json";

    /** An uploaded file, a file of the seed, or a QR code as a PNG image; 404 for anything else. */
    private void serve(HttpExchange exchange, String path) throws Exception {
        byte[] body;
        synchronized (store) {
            body = store.files.get(path);
        }
        if (body == null && path.startsWith("/files/") && !path.contains("..")
                && Backend.class.getResource(path) != null) {
            try (InputStream in = Backend.class.getResourceAsStream(path)) {
                body = readAll(in);
            }
        }
        String[] qr = path.split("/");
        if (body == null && qr.length == 3 && qr[2].endsWith(".png")
                && ("pass".equals(qr[1]) || "qrcode".equals(qr[1]))) {
            String id = qr[2].substring(0, qr[2].length() - 4);
            BitMatrix matrix = new QRCodeWriter().encode(("pass".equals(qr[1]) ? "pass:" : "user:") + id,
                    BarcodeFormat.QR_CODE, 300, 300);
            BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 300; x++) {
                for (int y = 0; y < 300; y++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            body = png.toByteArray();
        }
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body == null ? new byte[0] : body);
        }
    }

    /**
     * Form fields of an urlencoded or multipart body; uploaded files are kept in the store and listed
     * by the address they are served at.
     */
    private static void readBody(HttpExchange exchange, Map<String, String> fields, List<String> files, Store store)
            throws IOException {
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
            String text = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) {
                    continue;
                }
                String head = part.substring(0, split);
                String value = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
                String name = attribute(head, "name");
                String fileName = attribute(head, "filename");
                if (fileName != null) {
                    String folder = "files/" + store.newId("") + "/";
                    synchronized (store) {
                        store.files.put("/" + folder + fileName, value.getBytes(StandardCharsets.ISO_8859_1));
                    }
                    files.add(store.baseUrl + folder + URLEncoder.encode(fileName, "UTF-8"));
                } else if (name != null) {
                    fields.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        } else if (type != null && type.startsWith("application/json")) {
            fields.put(JSON_BODY, new String(body, StandardCharsets.UTF_8));
        } else {
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                            URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
    }

    private static String attribute(String head, String name) {
        int at = head.indexOf(" " + name + "=\"");
        if (at < 0) {
            at = head.indexOf(";" + name + "=\"");
        }
        if (at < 0) {
            return null;
        }
        int start = at + name.length() + 3;
        return head.substring(start, head.indexOf('"', start));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

}
