package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Endpoints of identity, houses, service addresses, balance payment and places (AUTH).
 * A house record (table "houses") holds userId, hnId (a seed house or shop id), communityId,
 * communityName, address, status ("0" pending, "1" verified, "2" rejected), type (owner, family,
 * tenant), proof ("" none yet, "photo", "tenant": waiting for the property office) and chek ("y" =
 * the user's current house). Service addresses live in table "addresses".
 */
final class Houses {
    private static final String[] TYPES = {"", "owner", "tenant", "family"};
    private static final String[] ORDER_KEYS = {"orderCode", "orderNum", "ordernum", "order_num", "tradeNum"};
    private static final String[] MONEY_KEYS = {"payMoney", "payPrice", "money", "payAllPrice"};

    private final Store store;

    private Houses(Store store) {
        this.store = store;
    }

    static void register(Backend backend) {
        final Houses h = new Houses(backend.store);
        backend.on("/api/city", call -> {
            List<Object> list = new ArrayList<>();
            for (JsonObject city : h.where("cities", "provinceId", call.str("province_id"))) {
                list.add(map("cityId", s(city, "id"), "cityName", s(city, "name"), "cityLetter", s(city, "letter")));
            }
            return Call.ok("cityList", list);
        });
        backend.on("/api/community", call -> {
            List<Object> list = new ArrayList<>();
            for (JsonObject c : h.where("communities", "cityId", call.need("city_id", "请选择城市"))) {
                list.add(map("communityId", s(c, "id"), "communityName", s(c, "name"),
                        "communityLetter", s(c, "letter"), "cityId", s(c, "cityId")));
            }
            return Call.ok("communityList", list);
        });
        backend.on("/api/buliding", call -> {
            String communityId = call.need("community_id", "请选择社区");
            List<Object> garages = new ArrayList<>();
            List<Object> homes = new ArrayList<>();
            for (JsonObject b : h.where("buildings", "communityId", communityId)) {
                ("g".equals(s(b, "kind")) ? garages : homes).add(map("building_id", s(b, "id"), "building_name", s(b, "name")));
            }
            return Call.ok("buildList", map("glist", garages, "dlist", homes), "community_id", communityId);
        });
        backend.on("/api/unit", call -> {
            List<Object> list = new ArrayList<>();
            for (JsonObject u : h.where("units", "buildingId", call.need("building_id", "请选择楼栋"))) {
                list.add(map("unitId", s(u, "id"), "unitName", s(u, "name")));
            }
            return Call.ok("unitList", list);
        });
        backend.on("/api/road", call -> {
            List<Object> list = new ArrayList<>();
            for (JsonObject r : h.where("roads", "cityId", call.str("city_id"))) {
                list.add(map("roadId", s(r, "id"), "roadName", s(r, "name")));
            }
            return Call.ok("areaList", list);
        });
        backend.on("/api/hourse", call -> {
            boolean shop = call.str("unit_id").isEmpty();
            List<JsonObject> found = shop ? h.where("shops", "roadId", call.need("road_id", "请选择街道"))
                    : h.where("houses", "unitId", call.str("unit_id"));
            List<Object> list = new ArrayList<>();
            for (JsonObject x : found) {
                list.add(map("hnId", s(x, "id"), "hnName", s(x, "name")));
            }
            return Call.ok("hourseList", list, "unit_id", call.str("unit_id"), "road_id", call.str("road_id"));
        });
        backend.on("/api/houseDetail", call -> {
            JsonObject house = h.house(call.need("hn_id", "请选择门牌号"));
            return Call.ok("user", map("address", h.addressOf(house), "registerName", s(house, "ownerName"),
                    "phone", s(house, "ownerPhone")));
        });
        backend.on("/api/owner", call -> h.save(call));
        backend.on("/api/ownerinfo", call -> {
            Map<String, Object> row = h.record(call.user(), call.need("oo_id", "记录不存在"));
            Map<String, Object> owner = new LinkedHashMap<>(row);
            JsonObject house = h.house((String) row.get("hnId"));
            owner.put("ac", map("cityName", row.get("cityName"), "communityName", row.get("communityName"),
                    "buildingName", h.name("buildings", (String) row.get("build")),
                    "unitName", h.name("units", (String) row.get("unit")), "hnName", s(house, "name"),
                    "roadName", row.get("roadName")));
            return Call.ok("data", map("owner", owner));
        });
        backend.on("/api/getCode", call -> {
            JsonObject house = h.house(call.need("hnId", "请选择门牌号"));
            if (!call.need("phone", "请输入手机号").equals(s(house, "ownerPhone"))) {
                throw Call.refuse("该手机号不是此房屋登记的业主手机号");
            }
            call.store.sendCode(s(house, "ownerPhone"));
            return Call.ok();
        });
        backend.on("/api/checkCode", call -> {
            Store.User user = call.user();
            JsonObject house = h.house(call.str("hnId"));
            Map<String, Object> row = h.mine(user, s(house, "id"));
            if (row == null || !call.store.codeMatches(s(house, "ownerPhone"), call.str("code"))) {
                throw new Call.Refused(500, "验证码输入有误，请重新验证");
            }
            h.verify(user, row);
            return Call.ok();
        });
        backend.on("/api/bill", call -> {
            Map<String, Object> row = h.mine(call.user(), s(h.house(call.str("hn_id")), "id"));
            if (row == null) {
                throw Call.refuse("请先保存填写的信息");
            }
            if (call.files.isEmpty()) {
                throw Call.refuse("请上传照片");
            }
            row.put("proof", "photo");
            return Call.ok();
        });
        backend.on("/api/userOwners", call -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> row : h.rows(call.user())) {
                list.add(h.bean(row));
            }
            return Call.ok("list", list);
        });
        backend.on("/api/deleteMineOwner", call -> {
            Store.User user = call.user();
            h.houses().remove(h.record(user, call.str("ooId")));
            user.type = "";
            for (Map<String, Object> row : h.rows(user)) {
                if ("1".equals(row.get("status"))) {
                    user.type = String.valueOf(h.typeCode(row));
                }
            }
            return Call.ok();
        });
        backend.on("/api/changeChek", call -> {
            Store.User user = call.user();
            Map<String, Object> chosen = h.mine(user, s(h.house(call.str("hnId")), "id"));
            if (chosen == null || !"1".equals(chosen.get("status"))) {
                throw Call.refuse("该房屋尚未认证，无法切换");
            }
            for (Map<String, Object> row : h.rows(user)) {
                row.put("chek", row == chosen ? "y" : "n");
            }
            return Call.ok();
        });
        backend.on("/api/hoursePeoples", call -> {
            Store.User user = call.user();
            String hnId = s(h.house(call.str("hnId")), "id");
            Map<String, Object> mine = h.mine(user, hnId);
            if (mine == null) {
                throw Call.refuse("您不是该房屋的成员");
            }
            List<Object> others = new ArrayList<>();
            for (Map<String, Object> row : h.houses()) {
                if (row != mine && hnId.equals(row.get("hnId")) && "1".equals(row.get("status"))) {
                    others.add(h.person(row));
                }
            }
            return Call.ok("cityName", mine.get("cityName"), "communityName", mine.get("communityName"),
                    "address", mine.get("address"), "mine", h.person(mine), "others", others);
        });
        backend.on("/api/deleteOwner", call -> {
            Store.User user = call.user();
            String hnId = s(h.house(call.str("hnId")), "id");
            Map<String, Object> mine = h.mine(user, hnId);
            if (mine == null || !"owner".equals(mine.get("type")) || !"1".equals(mine.get("status"))) {
                throw Call.refuse("只有业主才能移除成员");
            }
            Map<String, Object> member = null;
            for (Map<String, Object> row : h.houses()) {
                if (row != mine && hnId.equals(row.get("hnId")) && call.str("ooId").equals(row.get("ooId"))) {
                    member = row;
                }
            }
            if (member == null) {
                throw Call.refuse("该成员不存在");
            }
            h.houses().remove(member);
            return Call.ok();
        });
        backend.on("/api/queryAddressList", call -> {
            Store.User user = call.user();
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> row : h.addresses()) {
                if (user.userId.equals(row.get("userId"))) {
                    list.add(row);
                }
            }
            return Call.ok("addressEntity", list);
        });
        backend.on("/api/address", call -> {
            Map<String, Object> row = map("uaId", call.store.newId(""), "userId", call.user().userId);
            h.addresses().add(h.fill(row, call));
            return Call.ok();
        });
        backend.on("/api/addressUpdate", call -> {
            h.fill(h.address(call.user(), call.str("ua_id")), call);
            return Call.ok();
        });
        backend.on("/api/delect", call -> {
            h.addresses().remove(h.address(call.user(), call.str("ua_id")));
            return Call.ok();
        });
        backend.on("/mine/updateAddress", call -> {
            Store.User user = call.user();
            Map<String, Object> chosen = h.address(user, call.str("ua_id"));
            for (Map<String, Object> row : h.addresses()) {
                if (user.userId.equals(row.get("userId"))) {
                    row.put("isDefault", row == chosen ? "1" : "0");
                }
            }
            // The default goes last: the profile shows the user's last address.
            h.addresses().remove(chosen);
            h.addresses().add(chosen);
            user.address = "" + chosen.get("serviceAddress") + chosen.get("detailAddress");
            return Call.ok();
        });
        backend.on("/product/pay", call -> {
            String orderCode = call.need("orderCode", "订单不存在");
            Map<String, Object> order = h.order("productOrders", orderCode);
            if ("3".equals(call.str("payType"))) {
                h.payFromBalance(call, order, orderCode, null, call.str("password"));
                return Call.ok();
            }
            String money = h.money(order, null);
            return "2".equals(call.str("payType")) ? Call.ok("zfb", alipayOrder(orderCode, money))
                    : Call.ok("wx", map("jsParam", wechatParam(orderCode, money)));
        });
        backend.on("/parking/balance", call -> h.balance(call, "parkOrders"));
        backend.on("/pay/balance", call -> h.balance(call, null));
        backend.on("/pay/getSign", call -> {
            String orderNum = call.need("order_num", "订单不存在");
            String money = call.str("pay_Money").isEmpty() ? call.str("payMoney") : call.str("pay_Money");
            return "2".equals(call.str("pay_type")) ? Call.ok("zfb", alipayOrder(orderNum, money))
                    : Call.ok("object", map("jsParam", wechatParam(orderNum, money)));
        });
        backend.on("/parking/wxsign", call -> Call.ok("data", map("jsParam",
                wechatParam(call.need("ordernum", "订单不存在"), call.str("pay_Money")))));
        backend.on("/parking/zfbsign", call -> Call.ok("zfb",
                alipayOrder(call.need("ordernum", "订单不存在"), call.str("pay_Money"))));
        backend.on("/productorder/getPayResult", call -> {
            Map<String, Object> order = h.order("productOrders", call.need("orderCode", "订单不存在"));
            return Call.ok("data", map("payResult", map("payTime", order == null ? null : order.get("payTime"))));
        });
    }

    // ---- house records

    private List<Map<String, Object>> houses() {
        return store.table("houses");
    }

    private List<Map<String, Object>> rows(Store.User user) {
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> row : houses()) {
            if (user.userId.equals(row.get("userId"))) {
                mine.add(row);
            }
        }
        return mine;
    }

    private Map<String, Object> mine(Store.User user, String hnId) {
        for (Map<String, Object> row : rows(user)) {
            if (row.get("hnId").equals(hnId)) {
                return row;
            }
        }
        return null;
    }

    private Map<String, Object> record(Store.User user, String ooId) {
        for (Map<String, Object> row : rows(user)) {
            if (row.get("ooId").equals(ooId)) {
                return row;
            }
        }
        throw Call.refuse("记录不存在");
    }

    private Object save(Call call) {
        Store.User user = call.user();
        String houseType = call.str("houseType");
        int type = Integer.parseInt(call.need("type", "请选择身份"));
        JsonObject house = house(call.need("house", "请选择门牌号"));
        boolean shop = "2".equals(houseType);
        if (shop ? !s(house, "roadId").equals(call.str("roadId")) : !s(house, "unitId").equals(call.str("unit"))) {
            throw Call.refuse("门牌号与所选地址不符");
        }
        if (type == 2 && !call.str("ophone").equals(s(house, "ownerPhone"))) {
            throw Call.refuse("房东手机号与该房屋登记的业主手机号不符");
        }
        Map<String, Object> row;
        if (!call.str("ooId").isEmpty()) {
            row = record(user, call.str("ooId"));
        } else {
            if (mine(user, s(house, "id")) != null) {
                throw Call.refuse("您已提交过该房屋的认证");
            }
            row = map("ooId", store.newId(""), "userId", user.userId, "chek", "n");
            houses().add(row);
        }
        JsonObject city = find("cities", "id", call.str("city"));
        JsonObject community = shop ? null : find("communities", "id", call.str("community"));
        row.putAll(map("hnId", s(house, "id"), "houseType", shop ? "2" : "1", "type", TYPES[type],
                "status", "0", "proof", type == 2 ? "tenant" : "",
                "userName", call.str("userName"), "phone", call.str("phone"), "idCard", call.str("idCard"),
                "ophone", call.str("ophone"), "city", call.str("city"), "cityName", s(city, "name"),
                "community", shop ? "" : call.str("community"), "communityId", shop ? "" : call.str("community"),
                "communityName", s(community, "name"), "build", shop ? "" : call.str("build"),
                "unit", shop ? "" : call.str("unit"), "road", shop ? call.str("roadId") : "",
                "roadName", shop ? name("roads", call.str("roadId")) : "", "house", s(house, "id"),
                "address", addressOf(house)));
        return Call.ok();
    }

    private void verify(Store.User user, Map<String, Object> row) {
        row.put("status", "1");
        user.type = String.valueOf(typeCode(row));
        boolean current = false;
        for (Map<String, Object> other : rows(user)) {
            current |= "y".equals(other.get("chek"));
        }
        if (!current) {
            row.put("chek", "y");
        }
    }

    private int typeCode(Map<String, Object> row) {
        for (int i = 1; i < TYPES.length; i++) {
            if (TYPES[i].equals(row.get("type"))) {
                return i;
            }
        }
        return 0;
    }

    /** A row as MyCommunityBean reads it: the app's status codes and a numeric house id. */
    private Map<String, Object> bean(Map<String, Object> row) {
        String status = (String) row.get("status");
        int code = "1".equals(status) ? 2 : "2".equals(status) ? 3 : "".equals(row.get("proof")) ? 5 : 1;
        return map("houseType", row.get("houseType"), "cityName", row.get("cityName"),
                "roadName", row.get("roadName"), "communityName", row.get("communityName"),
                "address", row.get("address"), "hnId", number((String) row.get("hnId")), "status", code,
                "communityId", row.get("communityId"), "ooId", row.get("ooId"),
                "type", String.valueOf(typeCode(row)), "chek", row.get("chek"));
    }

    private Map<String, Object> person(Map<String, Object> row) {
        Store.User user = null;
        for (Store.User u : store.usersByMobile.values()) {
            if (u.userId.equals(row.get("userId"))) {
                user = u;
            }
        }
        return map("ooId", row.get("ooId"), "avatar", user == null ? "" : user.avatar,
                "userName", row.get("userName"), "phone", row.get("phone"), "type", typeCode(row));
    }

    // ---- seed houses and shops; the app's house lists carry a numeric id, the position among both

    private List<JsonObject> allHouses() {
        List<JsonObject> all = new ArrayList<>();
        for (String key : new String[]{"houses", "shops"}) {
            for (JsonElement e : store.seed.getAsJsonArray(key)) {
                all.add(e.getAsJsonObject());
            }
        }
        return all;
    }

    private JsonObject house(String id) {
        List<JsonObject> all = allHouses();
        for (int i = 0; i < all.size(); i++) {
            if (s(all.get(i), "id").equals(id) || String.valueOf(i + 1).equals(id)) {
                return all.get(i);
            }
        }
        throw Call.refuse("房屋不存在");
    }

    private int number(String id) {
        List<JsonObject> all = allHouses();
        for (int i = 0; i < all.size(); i++) {
            if (s(all.get(i), "id").equals(id)) {
                return i + 1;
            }
        }
        return 0;
    }

    private String addressOf(JsonObject house) {
        if (house.has("roadId")) {
            return name("roads", s(house, "roadId")) + s(house, "name");
        }
        JsonObject unit = find("units", "id", s(house, "unitId"));
        return name("buildings", s(unit, "buildingId")) + s(unit, "name") + s(house, "name");
    }

    private List<JsonObject> where(String key, String field, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : store.seed.getAsJsonArray(key)) {
            if (value.isEmpty() || value.equals(s(e.getAsJsonObject(), field))) {
                found.add(e.getAsJsonObject());
            }
        }
        return found;
    }

    private JsonObject find(String key, String field, String value) {
        for (JsonObject o : where(key, field, value)) {
            return value.isEmpty() ? null : o;
        }
        return null;
    }

    private String name(String key, String id) {
        return s(find(key, "id", id), "name");
    }

    private static String s(JsonObject o, String key) {
        return o == null || !o.has(key) ? "" : o.get(key).getAsString();
    }

    // ---- service addresses

    private List<Map<String, Object>> addresses() {
        return store.table("addresses");
    }

    private Map<String, Object> address(Store.User user, String uaId) {
        for (Map<String, Object> row : addresses()) {
            if (user.userId.equals(row.get("userId")) && row.get("uaId").equals(uaId)) {
                return row;
            }
        }
        throw Call.refuse("地址不存在");
    }

    private Map<String, Object> fill(Map<String, Object> row, Call call) {
        row.put("userName", call.need("user_name", "请输入联系人姓名"));
        row.put("userPhone", call.need("user_phone", "请输入手机号"));
        row.put("serviceAddress", call.need("service_address", "请输入服务地址"));
        row.put("detailAddress", call.need("detail_address", "请输入详细地址"));
        return row;
    }

    // ---- payment

    private Map<String, Object> order(String table, String number) {
        for (Map<String, Object> row : store.table(table)) {
            for (String key : ORDER_KEYS) {
                if (number.equals(String.valueOf(row.get(key)))) {
                    return row;
                }
            }
        }
        return null;
    }

    private String money(Map<String, Object> order, String given) {
        for (String key : MONEY_KEYS) {
            if (order != null && order.get(key) != null) {
                return String.valueOf(order.get(key));
            }
        }
        if (given == null || given.isEmpty()) {
            throw Call.refuse("订单不存在");
        }
        return given;
    }

    /** /parking/balance and /pay/balance: the order in the given table, or in any table that has it. */
    private Object balance(Call call, String table) {
        String number = call.need("order_num", "订单不存在");
        Map<String, Object> order = null;
        for (String t : table != null ? new String[]{table}
                : new String[]{"productOrders", "parkOrders", "repairOrders", "feeBills"}) {
            order = order == null ? order(t, number) : order;
        }
        payFromBalance(call, order, number, call.str("pay_Money"), call.str("trade_password"));
        return Call.ok();
    }

    private void payFromBalance(Call call, Map<String, Object> order, String number, String given, String password) {
        Store.User user = call.user();
        if (user.tradePassword == null || user.tradePassword.isEmpty()) {
            throw Call.refuse("请先设置支付密码");
        }
        if (!user.tradePassword.equalsIgnoreCase(password)) {
            throw Call.refuse("支付密码错误");
        }
        if (order != null && order.get("payTime") != null) {
            throw Call.refuse("该订单已支付");
        }
        BigDecimal amount = new BigDecimal(money(order, given));
        BigDecimal balance = new BigDecimal(user.money);
        if (balance.compareTo(amount) < 0) {
            throw Call.refuse("余额不足，请选择其他方式支付！");
        }
        user.money = balance.subtract(amount).setScale(2, RoundingMode.HALF_UP).toPlainString();
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        if (order != null) {
            order.put("payTime", time);
            order.put("payType", "0");
        }
        store.table("payments").add(map("uwId", store.newId("W"), "userId", user.userId, "item", "余额支付",
                "type", 0, "money", amount.setScale(2, RoundingMode.HALF_UP).toPlainString(), "time", time,
                "payTime", time, "orderNum", number, "payWay", "1", "remind", user.money));
    }

    /** The order string the Alipay SDK would get; the billing stand-in answers it unpaid. */
    private static String alipayOrder(String orderNum, String money) {
        // Alipay's real app-pay order string is a signed, URL-encoded parameter list with app_id,
        // method, charset, timestamp, version, biz_content and sign. This one carries only
        // out_trade_no and total_amount, unencoded and unsigned.
        return "out_trade_no=" + orderNum + "&total_amount=" + money;
    }

    /** The WeChat Pay request the SDK would get; the billing stand-in answers it unpaid. */
    private static String wechatParam(String orderNum, String money) {
        JsonObject p = new JsonObject();
        // WeChat Pay's app payment needs the merchant's registered appid and partnerid, and a
        // prepayid returned by its unified-order API. Here appid and partnerid are fixed, and
        // prepayid is built from the order number without any call to WeChat.
        p.addProperty("appid", "wx-app");
        p.addProperty("partnerid", "mch");
        p.addProperty("prepayid", "wx" + orderNum);
        // WeChat expects noncestr to be a random string. This one is a hash of the order number
        // and money, so the same order and amount always give the same value.
        p.addProperty("noncestr", Integer.toHexString((orderNum + money).hashCode()));
        p.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        p.addProperty("package", "Sign=WXPay");
        // WeChat's sign covers all the request fields (appid, partnerid, prepayid, package,
        // noncestr, timestamp) under the merchant key. This one is computed from the order number
        // and money alone.
        p.addProperty("sign", Backend.sign(orderNum + money, ""));
        return p.toString();
    }

    static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            m.put((String) keyValues[i], keyValues[i + 1]);
        }
        return m;
    }
}
