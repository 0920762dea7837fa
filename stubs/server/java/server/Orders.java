/*
 * Serves the order, gold and favourite endpoints from in-memory Store tables rather than from a
 * real backend. Most handlers select the calling user's rows by userId, check the row's state
 * string, and change the row in place or remove it, throwing Call.refuse with a message when a
 * check fails. Product orders carry their own "timeline" list, which the timeline helper brings up
 * to the row's current orderStatus whenever such an order is read or moved. Methods elsewhere and
 * goldGiven let outside flows set states or add gold while holding the Store's lock.
 */
package server;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Endpoints of orders, gold and favourites (ORDER). Rows of "repairOrders", "productOrders" and
 * "parkOrders" are made by the market, repair booking and parking flows; "collects" (RepairListBean
 * fields) and "productCollects" (ProductBean fields) by the favourite toggles; "goldRecords"
 * (GoldlistBean fields) by whoever gives or takes gold. Each row carries userId.
 */
public final class Orders {
    /** Product order states listed under each tab of 我的订单 (已下单, 配送中, 已完成, 退款中, 已取消). */
    private static final List<List<String>> PRODUCT_TABS = Arrays.asList(Arrays.asList("0", "3", "10"),
            Arrays.asList("13", "15", "18"), Arrays.asList("20", "25"), Arrays.asList("40"),
            Arrays.asList("4", "8", "12"));

    private Orders() {
    }

    static void register(Backend backend) {
        Orders orders = new Orders();
        backend.on("/mine/mineOrders", call -> {
            String userId = call.user().userId;
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : newestFirst(call.store.table("repairOrders"))) {
                if (userId.equals(s(row, "userId")) && s(row, "order_status").equals(call.str("order_status"))
                        && (call.str("ro_type").isEmpty() || call.str("ro_type").equals(s(row, "ro_type")))) {
                    rows.add(row);
                }
            }
            return Call.ok("orders", page(rows, call.num("offset", 1), call.num("limit", 10)));
        });
        backend.on("/mine/orderDetail", call -> {
            Map<String, Object> od = new LinkedHashMap<>(repairOrder(call));
            od.put("image", od.get("smalltype_img"));
            od.putIfAbsent("star", 0);
            return Call.ok("od", od);
        });
        backend.on("/mine/cancleOrder", call -> {
            Map<String, Object> row = repairOrder(call);
            if (!s(row, "order_status").equals("1")) {
                throw Call.refuse("订单已被接单，不能取消");
            }
            row.put("order_status", "5");
            return Call.ok();
        });
        backend.on("/mine/deleteOrder", call -> {
            Map<String, Object> row = repairOrder(call);
            if (!s(row, "order_status").equals("4")) {
                throw Call.refuse("订单未完成，不能删除");
            }
            call.store.table("repairOrders").remove(row);
            return Call.ok();
        });
        backend.on("/rcomment/insertRcomment", call -> {
            Map<String, Object> row = repairOrder(call);
            if (!s(row, "order_status").equals("3")) {
                throw Call.refuse("该订单不能评价");
            }
            String content = call.need("pc_content", "请输入评论内容");
            int star = call.num("star_num", 5);
            row.put("order_status", "4");
            row.put("star", star);
            row.put("pc_content", content);
            row.put("images", new ArrayList<>(call.files));
            Map<String, Object> comment = new LinkedHashMap<>();
            comment.put("pc_id", call.store.newId(""));
            comment.put("pc_time", now());
            comment.put("star_num", star);
            comment.put("speed_num", call.num("speed_num", 5));
            comment.put("technology_num", call.num("technology_num", 5));
            comment.put("manner_num", call.num("manner_num", 5));
            comment.put("pc_content", content);
            comment.put("repair_id", row.get("repair_id"));
            comment.put("repair_type", row.get("repair_type"));
            comment.put("order_num", row.get("order_num"));
            comment.put("user_id", call.user().userId);
            comment.put("avatar", call.user().avatar);
            comment.put("images", row.get("images"));
            call.store.table("rcomments").add(comment);
            return Call.ok();
        });
        backend.on("/change/f2fpayBegin", call -> {
            Store.User user = call.user();
            for (Map<String, Object> row : call.store.table("repairOrders")) {
                if (user.userId.equals(s(row, "userId")) && s(row, "order_num").equals(call.str("orderNum"))) {
                    if (!s(row, "order_status").equals("2") || !s(row, "repair_id").equals(call.str("repairId"))) {
                        throw Call.refuse("该订单不能支付");
                    }
                    if (new BigDecimal(call.need("money", "金额错误")).compareTo(new BigDecimal(s(row, "order_money"))) != 0) {
                        throw Call.refuse("支付金额与订单不符");
                    }
                    // The face-to-face payment is opened; the payment service answers unpaid.
                    row.put("pay_satus", 0);
                    return Call.ok("data", new LinkedHashMap<>());
                }
            }
            throw Call.refuse("订单不存在");
        });

        backend.on("/productorder/orderList", call -> {
            String userId = call.user().userId;
            int tab = call.num("status", 0);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : newestFirst(call.store.table("productOrders"))) {
                if (userId.equals(s(row, "userId")) && tab >= 0 && tab < PRODUCT_TABS.size()
                        && PRODUCT_TABS.get(tab).contains(s(row, "orderStatus"))) {
                    orders.timeline(row);
                    rows.add(row);
                }
            }
            return Call.ok("data", data("list", page(rows, call.num("page", 1), call.num("pageSize", 10))));
        });
        backend.on("/productorder/userOrderDetail", call -> {
            Map<String, Object> row = orders.productOrder(call);
            Map<String, Object> detail = new LinkedHashMap<>();
            for (String key : new String[]{"businessName", "businessPhone", "orderCode", "orderTime", "payType",
                    "orderStatus", "userAddress"}) {
                detail.put(key, row.get(key));
            }
            detail.put("payPrice", row.get("payMoney"));
            List<Map<String, Object>> products = new ArrayList<>();
            for (Map<String, Object> p : products(row)) {
                Map<String, Object> item = new LinkedHashMap<>();
                int num = (int) d(p, "number");
                item.put("skuId", p.get("skuId"));
                item.put("productName", p.get("productName"));
                item.put("num", num);
                item.put("unitPrice", p.containsKey("unitPrice") ? p.get("unitPrice") : num == 0 ? 0 : d(p, "allPrice") / num);
                item.put("distributionPrice", p.containsKey("distributionPrice") ? p.get("distributionPrice") : 0);
                products.add(item);
            }
            detail.put("products", products);
            return Call.ok("data", data("detail", detail));
        });
        backend.on("/productorder/orderStatus", call ->
                Call.ok("data", data("list", orders.timeline(orders.productOrder(call)))));
        backend.on("/productorder/cancelOrder", call -> {
            Map<String, Object> row = orders.productOrder(call);
            String reason = call.need("cancelContent", "请输入取消原因");
            String status = s(row, "orderStatus");
            if (status.equals("0")) {
                orders.move(row, "8", "订单已取消：" + reason);
            } else if (status.equals("3") || status.equals("10")) {
                orders.move(row, "40", "已申请退款：" + reason);
            } else {
                throw Call.refuse("订单当前状态不能取消");
            }
            row.put("cancelContent", reason);
            return Call.ok();
        });
        backend.on("/productorder/deleteOrder", call -> {
            Map<String, Object> row = orders.productOrder(call);
            if (!PRODUCT_TABS.get(4).contains(s(row, "orderStatus"))) {
                throw Call.refuse("订单当前状态不能删除");
            }
            call.store.table("productOrders").remove(row);
            return Call.ok();
        });
        backend.on("/productorder/finish", call -> {
            Map<String, Object> row = orders.productOrder(call);
            if (!PRODUCT_TABS.get(1).contains(s(row, "orderStatus"))) {
                throw Call.refuse("订单当前状态不能确认收货");
            }
            orders.move(row, "20", "已确认收货");
            return Call.ok();
        });
        backend.on("/productorder/commentBusinessBaseInfo", call -> {
            Map<String, Object> row = orders.productOrder(call);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("businessId", s(row, "businessId"));
            info.put("businessImg", s(row, "businessImg"));
            info.put("businessName", s(row, "businessName"));
            return Call.ok("data", data("businessInfo", info));
        });
        backend.on("/index/uploads", call -> Call.ok("data", data("urls", call.files)));
        backend.on("/productorder/comment", call -> {
            Map<String, Object> row = orders.productOrder(call);
            if (!s(row, "orderStatus").equals("20")) {
                throw Call.refuse("该订单不能评价");
            }
            String content = call.need("comment", "请输入评论内容");
            Map<String, Object> review = new LinkedHashMap<>();
            for (String key : new String[]{"star", "psStar", "speed", "attitude", "nm", "img"}) {
                review.put(key, call.str(key));
            }
            review.put("comment", content);
            row.put("review", review);
            Store.User user = call.user();
            boolean anonymous = call.str("nm").equals("1");
            for (Map<String, Object> p : products(row)) {
                Map<String, Object> comment = new LinkedHashMap<>();
                comment.put("productId", p.get("productId"));
                comment.put("skuId", p.get("skuId"));
                comment.put("userId", user.userId);
                comment.put("userName", anonymous ? "匿名用户" : user.username);
                comment.put("avatar", anonymous ? "" : user.avatar);
                comment.put("content", content);
                comment.put("commentTime", now());
                comment.put("star", call.num("star", 5));
                comment.put("imgs", call.str("img"));
                call.store.table("productComments").add(comment);
            }
            orders.move(row, "25", "已评价");
            return Call.ok();
        });

        backend.on("/parking/userorder", call -> {
            String userId = call.user().userId;
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : newestFirst(call.store.table("parkOrders"))) {
                if (s(row, "status").equals("2") && row.get("payTime") != null) {
                    row.put("status", "5");
                }
                if (userId.equals(s(row, "userId")) && s(row, "status").equals(call.str("status"))) {
                    rows.add(row);
                }
            }
            return Call.ok("data", data("list", rows));
        });

        backend.on("/mine/gold", call -> {
            Store.User user = call.user();
            int today = 0;
            int sign = 0;
            int invitation = 0;
            boolean signed = false;
            String date = now().substring(0, 10);
            for (Map<String, Object> row : goldOf(call.store, user)) {
                int num = (int) d(row, "gold_num");
                boolean isToday = s(row, "gold_time").startsWith(date);
                if (isToday && num > 0) {
                    today += num;
                }
                if (s(row, "kind").equals("sign")) {
                    sign += num;
                    signed |= isToday;
                } else if (s(row, "kind").equals("invitation")) {
                    invitation += num;
                }
            }
            return Call.ok("gold", user.gold, "todaygold", "" + today, "signgold", "" + sign,
                    "invitationgold", "" + invitation, "issign", signed ? "y" : "n",
                    "isinvitation", invitation > 0 ? "y" : "n");
        });
        backend.on("/mine/golddetail", call -> Call.ok("goldlist", goldOf(call.store, call.user())));

        backend.on("/collect/list", call -> {
            Store.User user = call.user();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : newestFirst(call.store.table("collects"))) {
                if (user.userId.equals(s(row, "userId"))) {
                    Map<String, Object> shown = new LinkedHashMap<>(row);
                    if (!call.str("ulat").isEmpty() && row.get("repair_lat") != null) {
                        shown.put("distance", distance(Double.parseDouble(call.str("ulat")),
                                Double.parseDouble(call.str("ulon")), d(row, "repair_lat"), d(row, "repair_lon")));
                    }
                    rows.add(shown);
                }
            }
            return Call.ok("collectList", page(rows, call.num("offset", 1), call.num("limit", 10)));
        });
        backend.on("/product/getCollectionProducts", call -> {
            Store.User user = call.user();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : newestFirst(call.store.table("productCollects"))) {
                if (user.userId.equals(s(row, "userId"))) {
                    rows.add(row);
                }
            }
            return Call.ok("data", data("list", page(rows, call.num("page", 1), call.num("pageSize", 10))));
        });
    }

    /**
     * What the parties outside the app do to an order (the repairer's app takes, starts and ends a job;
     * the merchant ships; the car park lets the car in and out): sets the state field of the row of
     * the table whose key field has the value.
     */
    public static void elsewhere(String table, String key, String value, String field, String state)
            throws Exception {
        Store store = Backend.start().store;
        synchronized (store) {
            for (Map<String, Object> row : store.table(table)) {
                if (value.equals(s(row, key))) {
                    row.put(field, state);
                }
            }
        }
    }

    /** Gold given or taken outside this app's screens (daily sign-in, invitation rewards): a record. */
    public static void goldGiven(String mobile, String kind, int num, String content) throws Exception {
        Store store = Backend.start().store;
        synchronized (store) {
            Store.User user = store.usersByMobile.get(mobile);
            user.gold = new BigDecimal(user.gold).add(new BigDecimal(num)).toPlainString();
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("userId", user.userId);
            row.put("user_id", Integer.parseInt(user.userId));
            row.put("gold_id", Integer.parseInt(store.newId("")));
            row.put("gold_time", now());
            row.put("gold_num", (num > 0 ? "+" : "") + num);
            row.put("gold_content", content);
            row.put("kind", kind);
            store.table("goldRecords").add(row);
        }
    }

    private static List<Map<String, Object>> goldOf(Store store, Store.User user) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : newestFirst(store.table("goldRecords"))) {
            if (user.userId.equals(s(row, "userId"))) {
                rows.add(row);
            }
        }
        return rows;
    }

    private static Map<String, Object> repairOrder(Call call) {
        return find(call.store.table("repairOrders"), "uo_id", call.need("uo_id", "订单不存在"), call.user());
    }

    private Map<String, Object> productOrder(Call call) {
        Map<String, Object> row = find(call.store.table("productOrders"), "orderCode",
                call.need("orderCode", "订单不存在"), call.user());
        timeline(row);
        return row;
    }

    private static Map<String, Object> find(List<Map<String, Object>> table, String key, String value,
                                            Store.User user) {
        for (Map<String, Object> row : table) {
            if (value.equals(s(row, key)) && user.userId.equals(s(row, "userId"))) {
                return row;
            }
        }
        throw Call.refuse("订单不存在");
    }

    /**
     * The order's timeline (its field "timeline"), one step per state it passed through from its submission
     * (unpaid, or cash on delivery), brought up to its state (states set by payment or the merchant
     * included); an unpaid order the balance payment marked paid (payTime) waits for shipping.
     */
    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> timeline(Map<String, Object> row) {
        List<Map<String, Object>> list = (List<Map<String, Object>>) row.computeIfAbsent("timeline", k -> new ArrayList<>());
        if (list.isEmpty()) {
            list.add(step(s(row, "payType").equals("3") ? "3" : "0", "订单已提交", s(row, "orderTime")));
        }
        if (s(row, "orderStatus").equals("0") && row.get("payTime") != null) {
            row.put("orderStatus", "3");
        }
        String status = s(row, "orderStatus");
        if (!status.equals(list.get(list.size() - 1).get("status"))) {
            list.add(step(status, describe(status), status.equals("3") && row.get("payTime") != null ? s(row, "payTime") : now()));
        }
        return list;
    }

    private void move(Map<String, Object> row, String status, String describe) {
        timeline(row).add(step(status, describe, now()));
        row.put("orderStatus", status);
    }

    private static Map<String, Object> step(String status, String describe, String date) {
        Map<String, Object> step = new LinkedHashMap<>();
        step.put("status", status);
        step.put("describe", describe);
        step.put("date", date);
        return step;
    }

    private static String describe(String status) {
        switch (status) {
            case "3":
            case "10":
                return "订单已支付，等待商家发货";
            case "13":
                return "商家已接单";
            case "15":
            case "18":
                return "商品配送中";
            default:
                return "订单状态已更新";
        }
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> products(Map<String, Object> row) {
        Object products = row.get("products");
        return products instanceof List ? (List<Map<String, Object>>) products : new ArrayList<>();
    }

    private static List<Map<String, Object>> newestFirst(List<Map<String, Object>> table) {
        List<Map<String, Object>> rows = new ArrayList<>(table);
        java.util.Collections.reverse(rows);
        return rows;
    }

    private static List<Map<String, Object>> page(List<Map<String, Object>> rows, int page, int size) {
        int from = Math.min(rows.size(), Math.max(0, page - 1) * size);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    private static Map<String, Object> data(String key, Object value) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put(key, value);
        return data;
    }

    /** A row field as text; whole numbers without ".0". */
    static String s(Map<String, Object> row, String key) {
        Object value = row.get(key);
        if (value instanceof Double && (Double) value == Math.floor((Double) value)) {
            return String.valueOf(((Double) value).longValue());
        }
        return value == null ? "" : value.toString();
    }

    private static double d(Map<String, Object> row, String key) {
        String value = s(row, key);
        return value.isEmpty() ? 0 : Double.parseDouble(value);
    }

    private static double distance(double lat1, double lon1, double lat2, double lon2) {
        double x = Math.toRadians(lon2 - lon1) * Math.cos(Math.toRadians((lat1 + lat2) / 2));
        double y = Math.toRadians(lat2 - lat1);
        return Math.round(Math.sqrt(x * x + y * y) * 6371000) / 1000.0;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
