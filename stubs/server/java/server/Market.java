package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/** Endpoints of repairs and the market (SHOP): shops, products, cart, orders, repair workers and bookings. */
final class Market {
    private final Store store;
    /** Per user: cart quantities by sku id, in the order added. */
    private final Map<String, LinkedHashMap<String, Integer>> carts = new HashMap<>();
    /** Per user: search texts, newest first. */
    private final Map<String, LinkedList<String>> history = new HashMap<>();
    /** Stock sold so far, by sku id. */
    private final Map<String, Integer> sold = new HashMap<>();

    private Market(Store store) {
        this.store = store;
    }

    static void register(Backend backend) {
        Market m = new Market(backend.store);
        backend.on("/productbusiness/list", m::markets);
        backend.on("/productbanner/list", m::banners);
        backend.on("/productcategory/homeList", m::homeCategories);
        backend.on("/product/gerHotProducts", m::hotProducts);
        backend.on("/product/getAllCategory", m::allCategories);
        backend.on("/product/getListByCategoryId", m::products);
        backend.on("/productsearchhistory/getUsh", call -> Call.ok("data", m.searchHistory(call)));
        backend.on("/product/getProductDetailById", call -> Call.ok("data", one("product", m.product(call, find(
                m.arr("products"), "productId", call.need("productId", "商品不存在"), "商品不存在")))));
        backend.on("/product/productCommentList", m::comments);
        backend.on("/product/flow", m::flow);
        backend.on("/product/addCar", m::addCar);
        backend.on("/product/editCarNum", m::editCarNum);
        backend.on("/product/deleteCar", m::deleteCar);
        backend.on("/product/getProductCar", call -> Call.ok("data", one("products", m.groups(call.user(),
                m.cart(call.user()), true))));
        backend.on("/product/confirmOrder", m::confirmOrder);
        backend.on("/product/submitOrder", m::submitOrder);
        backend.on("/api/repairList", m::repairList);
        backend.on("/api/repairDetail", m::repairDetail);
        backend.on("/mine/getRepairSmall", call -> Call.ok("smallList",
                find(m.arr("repairTypes"), "repairType", call.need("repair_type", "请选择项目类型"), "没有这个服务类型")
                        .get("smalls")));
        backend.on("/mine/getRepairTypeByPerson", m::repairTypes);
        backend.on("/rcomment/rcommentList", m::repairComments);
        backend.on("/collect/save", m::collect);
        backend.on("/collect/delete", m::uncollect);
        backend.on("/mine/insertUserOrder", m::insertRepairOrder);
        backend.on("/mine/repairRecord", m::repairRecords);
    }

    // ---- catalogue helpers

    private JsonArray arr(String key) {
        return store.seed.getAsJsonArray(key);
    }

    private static JsonObject find(JsonArray array, String field, String value, String missing) {
        for (JsonElement e : array) {
            if (value.equals(e.getAsJsonObject().get(field).getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw Call.refuse(missing);
    }

    private static Map<String, Object> one(String key, Object value) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put(key, value);
        return map;
    }

    private static String s(JsonObject o, String key) {
        return o.get(key).getAsString();
    }

    private static double money(double value) {
        return Math.round(value * 100) / 100.0;
    }

    private static <T> List<T> page(List<T> list, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= list.size() ? new ArrayList<T>() : new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    private static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static double coord(Call call, String key) {
        String value = call.str(key);
        try {
            return value.isEmpty() ? 0 : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private JsonObject sku(String skuId) {
        for (JsonElement p : arr("products")) {
            for (JsonElement k : p.getAsJsonObject().getAsJsonArray("skus")) {
                if (skuId.equals(s(k.getAsJsonObject(), "skuId"))) {
                    return k.getAsJsonObject();
                }
            }
        }
        throw Call.refuse("商品不存在");
    }

    private JsonObject productOfSku(String skuId) {
        for (JsonElement p : arr("products")) {
            for (JsonElement k : p.getAsJsonObject().getAsJsonArray("skus")) {
                if (skuId.equals(s(k.getAsJsonObject(), "skuId"))) {
                    return p.getAsJsonObject();
                }
            }
        }
        throw Call.refuse("商品不存在");
    }

    private int stock(JsonObject sku) {
        return sku.get("skuStock").getAsInt() - sold.getOrDefault(s(sku, "skuId"), 0);
    }

    // ---- shops

    private Object markets(Call call) {
        String type = call.str("typeId");
        String key = call.str("keyWord");
        final double lat = coord(call, "ulat");
        final double lon = coord(call, "ulon");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : arr("markets")) {
            JsonObject m = e.getAsJsonObject();
            if ((type.isEmpty() || type.equals(s(m, "typeId"))) && s(m, "businessName").contains(key)) {
                found.add(m);
            }
        }
        found.sort(Comparator.comparingDouble(m -> km(lat, lon, m.get("lat").getAsDouble(), m.get("lon").getAsDouble())));
        return Call.ok("data", one("list", page(found, call.num("page", 1), call.num("pageSize", 10))));
    }

    private List<JsonObject> productsOf(String businessId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : arr("products")) {
            if (businessId.equals(s(e.getAsJsonObject(), "businessId"))) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    private Object banners(Call call) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject p : productsOf(call.need("businessId", "商家不存在"))) {
            if (p.get("hot").getAsInt() == 1) {
                Map<String, Object> banner = new LinkedHashMap<>();
                banner.put("pbImgUrl", s(p, "imgUrl"));
                banner.put("pbType", "5");
                banner.put("pbHrefData", s(p, "productId"));
                list.add(banner);
            }
        }
        return Call.ok("data", one("list", list));
    }

    private List<JsonObject> categoriesOf(String businessId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : arr("categories")) {
            if (businessId.equals(s(e.getAsJsonObject(), "businessId"))) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    /** The market home's grid: each second-level category, which opens its own tab of products. */
    private Object homeCategories(Call call) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject c : categoriesOf(call.need("businessId", "商家不存在"))) {
            for (JsonElement child : c.getAsJsonArray("childrens")) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("pcId", s(child.getAsJsonObject(), "id"));
                item.put("pcName", s(child.getAsJsonObject(), "name"));
                item.put("pcImgUrl", s(c, "imgUrl"));
                list.add(item);
            }
        }
        return Call.ok("data", one("list", list));
    }

    private Object allCategories(Call call) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject c : categoriesOf(call.need("businessId", "商家不存在"))) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", s(c, "id"));
            item.put("name", s(c, "name"));
            item.put("childrens", c.get("childrens"));
            list.add(item);
        }
        return Call.ok("data", one("categorys", list));
    }

    // ---- products

    private Map<String, Object> product(Call call, JsonObject p) {
        Map<String, Object> bean = new LinkedHashMap<>();
        String id = s(p, "productId");
        double min = Double.MAX_VALUE;
        List<Map<String, Object>> skus = new ArrayList<>();
        for (JsonElement e : p.getAsJsonArray("skus")) {
            JsonObject k = e.getAsJsonObject();
            min = Math.min(min, k.get("skuPrice").getAsDouble());
            Map<String, Object> sku = new LinkedHashMap<>();
            sku.put("skuId", s(k, "skuId"));
            sku.put("skuName", s(k, "skuName"));
            sku.put("skuPrice", k.get("skuPrice").getAsDouble());
            sku.put("skuStock", stock(k));
            skus.add(sku);
        }
        List<JsonObject> comments = reviews(p);
        int good = 0;
        for (JsonObject c : comments) {
            good += c.get("star").getAsInt() >= 4 ? 1 : 0;
        }
        Store.User user = store.byToken(call.token);
        bean.put("productId", id);
        bean.put("productName", s(p, "productName"));
        bean.put("imgUrl", s(p, "imgUrl"));
        bean.put("price", String.format("%.2f", min));
        bean.put("commentNum", String.valueOf(comments.size()));
        bean.put("goodProportion", comments.size() == 0 ? "暂无评价" : "好评率" + (good * 100 / comments.size()) + "%");
        bean.put("skuId", skus.get(0).get("skuId"));
        bean.put("flow", user != null && favourite(user, id) != null ? "1" : "0");
        bean.put("qsj", find(arr("markets"), "businessId", s(p, "businessId"), "商家不存在").get("qsj").getAsDouble());
        bean.put("imgs", p.get("imgs"));
        bean.put("skus", skus);
        bean.put("comments", comments);
        for (String key : new String[]{"detailIntroduce", "detailIntroduceImg", "detailSpecifications",
                "detailSpecificationsImg", "detailAfterSale", "detailAfterSaleImg"}) {
            bean.put(key, s(p, key));
        }
        return bean;
    }

    private Object hotProducts(Call call) {
        List<JsonObject> hot = new ArrayList<>();
        for (JsonObject p : productsOf(call.need("businessId", "商家不存在"))) {
            if (p.get("hot").getAsInt() == 1) {
                hot.add(p);
            }
        }
        hot.sort(Comparator.comparingInt((JsonObject p) -> -p.get("sales").getAsInt()));
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject p : page(hot, call.num("page", 1), call.num("pageSize", 10))) {
            list.add(product(call, p));
        }
        return Call.ok("data", one("list", list));
    }

    /** Products of a market, of a category (its own or its parent's id), matching a keyword, sorted by type. */
    private Object products(Call call) {
        String business = call.str("businessId");
        String category = call.str("categoryId");
        String key = call.str("keyWord").trim();
        String parent = "";
        for (JsonElement e : arr("categories")) {
            for (JsonElement child : e.getAsJsonObject().getAsJsonArray("childrens")) {
                if (category.equals(s(child.getAsJsonObject(), "id"))) {
                    parent = s(e.getAsJsonObject(), "id");
                }
            }
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : arr("products")) {
            JsonObject p = e.getAsJsonObject();
            String cat = s(p, "categoryId");
            boolean inCategory = category.isEmpty() || cat.equals(category) || cat.startsWith(category + "-");
            if ((business.isEmpty() || business.equals(s(p, "businessId"))) && inCategory
                    && s(p, "productName").contains(key)) {
                found.add(p);
            }
        }
        switch (call.str("type")) {
            case "4":
                found.sort(Comparator.comparingInt((JsonObject p) -> -p.get("sales").getAsInt()));
                break;
            case "5":
                found.sort(Comparator.comparingDouble(this::minPrice));
                break;
            case "6":
                found.sort(Comparator.comparingDouble((JsonObject p) -> -minPrice(p)));
                break;
            default:
                break;
        }
        if (!key.isEmpty()) {
            Store.User user = call.user();
            LinkedList<String> texts = history.computeIfAbsent(user.userId, k -> new LinkedList<>());
            texts.remove(key);
            texts.addFirst(key);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject p : page(found, call.num("page", 1), call.num("pageSize", 10))) {
            list.add(product(call, p));
        }
        return Call.ok("data", one("list", list));
    }

    private double minPrice(JsonObject p) {
        double min = Double.MAX_VALUE;
        for (JsonElement k : p.getAsJsonArray("skus")) {
            min = Math.min(min, k.getAsJsonObject().get("skuPrice").getAsDouble());
        }
        return min;
    }

    private List<Map<String, Object>> searchHistory(Call call) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String text : history.getOrDefault(call.user().userId, new LinkedList<>())) {
            list.add(one("shContent", text));
        }
        return list;
    }

    /** The product's reviews: the seed's, then those written by rating its orders (table "productComments"). */
    private List<JsonObject> reviews(JsonObject p) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement c : p.getAsJsonArray("comments")) {
            list.add(c.getAsJsonObject());
        }
        for (Map<String, Object> row : store.table("productComments")) {
            if (p.equals(productOfSku((String) row.get("skuId")))) {
                list.add(new Gson().toJsonTree(row).getAsJsonObject());
            }
        }
        return list;
    }

    /** type "0" all, "1" good (4-5 stars), "2" middling (3), "3" bad (1-2). */
    private Object comments(Call call) {
        JsonObject p = find(arr("products"), "productId", call.need("productId", "商品不存在"), "商品不存在");
        String type = call.str("type");
        int[] counts = new int[4];
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : reviews(p)) {
            int star = c.get("star").getAsInt();
            int kind = star >= 4 ? 1 : star == 3 ? 2 : 3;
            counts[kind]++;
            if (type.isEmpty() || "0".equals(type) || type.equals(String.valueOf(kind))) {
                list.add(c);
            }
        }
        Map<String, Object> num = new LinkedHashMap<>();
        num.put("goodNum", counts[1]);
        num.put("midNum", counts[2]);
        num.put("badNum", counts[3]);
        Map<String, Object> data = one("commentNum", num);
        data.put("list", page(list, call.num("page", 1), call.num("pageSize", 10)));
        return Call.ok("data", data);
    }

    private Map<String, Object> favourite(Store.User user, String productId) {
        for (Map<String, Object> row : store.table("productCollects")) {
            if (user.userId.equals(row.get("userId")) && productId.equals(row.get("productId"))) {
                return row;
            }
        }
        return null;
    }

    /** Favourite products: rows of table "productCollects" with the ProductBean fields and userId. */
    private Object flow(Call call) {
        Store.User user = call.user();
        JsonObject p = find(arr("products"), "productId", call.need("productId", "商品不存在"), "商品不存在");
        Map<String, Object> row = favourite(user, s(p, "productId"));
        if (row != null) {
            store.table("productCollects").remove(row);
            return Call.ok("flow", "0");
        }
        row = product(call, p);
        row.put("flow", "1");
        row.put("userId", user.userId);
        store.table("productCollects").add(row);
        return Call.ok("flow", "1");
    }

    // ---- cart and orders

    private LinkedHashMap<String, Integer> cart(Store.User user) {
        return carts.computeIfAbsent(user.userId, k -> new LinkedHashMap<>());
    }

    private Object addCar(Call call) {
        Map<String, Integer> cart = cart(call.user());
        JsonObject sku = sku(call.need("skuId", "请选择商品规格"));
        int number = call.num("number", 0);
        if (number < 1) {
            throw Call.refuse("请先添加购买数量");
        }
        int total = cart.getOrDefault(s(sku, "skuId"), 0) + number;
        if (total > stock(sku)) {
            throw Call.refuse("库存量不足");
        }
        cart.put(s(sku, "skuId"), total);
        return Call.ok();
    }

    private Object editCarNum(Call call) {
        Map<String, Integer> cart = cart(call.user());
        String skuId = call.need("skuId", "请选择商品规格");
        if (!cart.containsKey(skuId)) {
            throw Call.refuse("购物车中没有该商品");
        }
        int number = call.num("number", 0);
        if (number < 1) {
            throw Call.refuse("购买数量不能少于1");
        }
        if (number > stock(sku(skuId))) {
            throw Call.refuse("库存量不足");
        }
        cart.put(skuId, number);
        return Call.ok();
    }

    private Object deleteCar(Call call) {
        Map<String, Integer> cart = cart(call.user());
        for (String skuId : call.need("skuIds", "请先选择需要删除商品").split(",")) {
            cart.remove(skuId.trim());
        }
        return Call.ok();
    }

    /** Lines grouped by market as ProductsOrderBean / ConfirmProductBean, priced from the catalogue. */
    private List<Map<String, Object>> groups(Store.User user, Map<String, Integer> lines, boolean inCart) {
        Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
        for (Map.Entry<String, Integer> line : lines.entrySet()) {
            JsonObject sku = sku(line.getKey());
            JsonObject p = productOfSku(line.getKey());
            if (!inCart && line.getValue() > stock(sku)) {
                throw Call.refuse(s(p, "productName") + "库存量不足");
            }
            if (line.getValue() < 1) {
                throw Call.refuse("请先添加购买数量");
            }
            JsonObject m = find(arr("markets"), "businessId", s(p, "businessId"), "商家不存在");
            Map<String, Object> group = groups.get(s(m, "businessId"));
            if (group == null) {
                group = new LinkedHashMap<>();
                group.put("businessId", s(m, "businessId"));
                group.put("businessName", s(m, "businessName"));
                group.put("qsj", m.get("qsj").getAsDouble());
                group.put("zxzf", m.get("zxzf").getAsInt());
                group.put("hdfk", m.get("hdfk").getAsInt());
                group.put("payType", 0);
                group.put("products", new ArrayList<Map<String, Object>>());
                groups.put(s(m, "businessId"), group);
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("skuId", line.getKey());
            item.put("productName", s(p, "productName"));
            item.put("skuName", s(sku, "skuName"));
            item.put("imgUrl", s(p, "imgUrl"));
            item.put("skuPrice", sku.get("skuPrice").getAsDouble());
            item.put("dPrice", p.get("dPrice").getAsDouble());
            item.put("number", line.getValue());
            item.put("stock", stock(sku));
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> items = (List<Map<String, Object>>) group.get("products");
            items.add(item);
        }
        return new ArrayList<>(groups.values());
    }

    private Object confirmOrder(Call call) {
        call.user();
        Map<String, Integer> lines = new LinkedHashMap<>();
        for (JsonElement e : JsonParser.parseString(call.need("skus", "请先添加要结算的商品")).getAsJsonArray()) {
            JsonObject line = e.getAsJsonObject();
            lines.merge(s(line, "skuId"), line.get("number").getAsInt(), Integer::sum);
        }
        return Call.ok("data", one("products", groups(call.user(), lines, false)));
    }

    /**
     * One productOrders row per market, priced here from the catalogue (sku price × number + packing fee);
     * the client's prices are not used. Online-paid rows wait for payment ("0"); cash on delivery ("3").
     */
    private Object submitOrder(Call call) {
        Store.User user = call.user();
        Map<String, Object> address = null;
        String addressId = call.need("addressId", "请先选择配送地址");
        for (Map<String, Object> row : store.table("addresses")) {
            if (addressId.equals(String.valueOf(row.get("uaId"))) && user.userId.equals(row.get("userId"))) {
                address = row;
            }
        }
        if (address == null) {
            throw Call.refuse("请先选择配送地址");
        }
        JsonArray sent = JsonParser.parseString(call.need("products", "请先添加要结算的商品")).getAsJsonArray();
        List<Map<String, Object>> rows = new ArrayList<>();
        StringBuilder codes = new StringBuilder();
        double toPay = 0;
        for (JsonElement e : sent) {
            JsonObject group = e.getAsJsonObject();
            Map<String, Integer> lines = new LinkedHashMap<>();
            for (JsonElement line : group.getAsJsonArray("products")) {
                lines.merge(s(line.getAsJsonObject(), "skuId"), line.getAsJsonObject().get("number").getAsInt(), Integer::sum);
            }
            for (Map<String, Object> priced : groups(user, lines, false)) {
                JsonObject m = find(arr("markets"), "businessId", (String) priced.get("businessId"), "商家不存在");
                int payType = group.has("payType") ? group.get("payType").getAsInt() : 0;
                if (payType == 3 && m.get("hdfk").getAsInt() != 1) {
                    throw Call.refuse(s(m, "businessName") + "不支持货到付款");
                }
                double goods = 0;
                double fees = 0;
                List<Map<String, Object>> items = new ArrayList<>();
                @SuppressWarnings("unchecked")
                List<Map<String, Object>> pricedItems = (List<Map<String, Object>>) priced.get("products");
                for (Map<String, Object> item : pricedItems) {
                    double unit = (Double) item.get("skuPrice");
                    int number = (Integer) item.get("number");
                    double fee = (Double) item.get("dPrice");
                    goods += unit * number;
                    fees += fee;
                    Map<String, Object> bought = new LinkedHashMap<>();
                    bought.put("skuId", item.get("skuId"));
                    bought.put("img", item.get("imgUrl"));
                    bought.put("productName", item.get("productName") + " " + item.get("skuName"));
                    bought.put("number", number);
                    bought.put("num", number);
                    bought.put("unitPrice", unit);
                    bought.put("distributionPrice", fee);
                    bought.put("allPrice", money(unit * number + fee));
                    items.add(bought);
                }
                if (goods < m.get("qsj").getAsDouble()) {
                    throw Call.refuse(s(m, "businessName") + m.get("qsj").getAsDouble() + "元起送");
                }
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("userId", user.userId);
                row.put("orderCode", store.newId("SP"));
                row.put("businessId", s(m, "businessId"));
                row.put("businessName", s(m, "businessName"));
                row.put("businessPhone", "010-6500" + s(m, "businessId").substring(1));
                row.put("orderStatus", payType == 3 ? "3" : "0");
                // The pay type is known once a payment succeeds; only cash on delivery has it now.
                row.put("payType", payType == 3 ? "3" : "");
                row.put("payMoney", money(goods + fees));
                row.put("payPrice", money(goods + fees));
                row.put("orderTime", now());
                row.put("userAddress", address.get("serviceAddress") + "" + address.get("detailAddress") + " "
                        + address.get("userName") + " " + address.get("userPhone"));
                row.put("userRemark", call.str("userRemark"));
                row.put("products", items);
                rows.add(row);
                if (payType != 3) {
                    codes.append(codes.length() == 0 ? "" : ",").append(row.get("orderCode"));
                    toPay += goods + fees;
                }
            }
        }
        if (rows.isEmpty()) {
            throw Call.refuse("请先添加要结算的商品");
        }
        Map<String, Integer> cart = cart(user);
        for (Map<String, Object> row : rows) {
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> items = (List<Map<String, Object>>) row.get("products");
            for (Map<String, Object> item : items) {
                sold.merge((String) item.get("skuId"), (Integer) item.get("number"), Integer::sum);
                cart.remove(item.get("skuId"));
            }
        }
        store.table("productOrders").addAll(rows);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("orderCode", codes.length() == 0 ? rows.get(0).get("orderCode") : codes.toString());
        info.put("payAllPrice", String.format("%.2f", money(toPay)));
        return Call.ok("data", one("orderInfo", info));
    }

    // ---- repairs

    private Object repairList(Call call) {
        final double lat = coord(call, "ulat");
        final double lon = coord(call, "ulon");
        String text = call.str("type_name");
        List<Map<String, Object>> found = new ArrayList<>();
        for (JsonElement e : arr("repairWorkers")) {
            JsonObject w = e.getAsJsonObject();
            if (!call.str("province_id").isEmpty() && !call.str("province_id").equals(s(w, "province_id"))
                    || !call.str("city_id").isEmpty() && !call.str("city_id").equals(s(w, "city_id"))
                    || !call.str("area_id").isEmpty() && !call.str("area_id").equals(s(w, "area_id"))
                    || !call.str("person_type").isEmpty() && !call.str("person_type").equals(s(w, "person_type"))
                    || !(s(w, "type_name").contains(text) || s(w, "repair_name").contains(text))) {
                continue;
            }
            found.add(worker(w, lat, lon));
        }
        Comparator<Map<String, Object>> order = Comparator.comparingDouble(w -> (Double) w.get("distance"));
        if (!call.str("order_num").isEmpty()) {
            order = Comparator.comparingInt(w -> -(Integer) w.get("repair_totle_num"));
        } else if (!call.str("star").isEmpty()) {
            order = Comparator.comparingInt(w -> -(Integer) w.get("star"));
        }
        found.sort(order);
        return Call.ok("repairList", page(found, call.num("offset", 1), call.num("limit", 10)));
    }

    private Map<String, Object> worker(JsonObject w, double lat, double lon) {
        Map<String, Object> bean = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> field : w.entrySet()) {
            if (!"comments".equals(field.getKey())) {
                JsonElement v = field.getValue();
                bean.put(field.getKey(), v.getAsJsonPrimitive().isNumber() ? (Object) v.getAsInt() : v.getAsString());
            }
        }
        bean.put("distance", money(km(lat, lon, Double.parseDouble(s(w, "repair_lat")), Double.parseDouble(s(w, "repair_lon")))));
        return bean;
    }

    private Map<String, Object> collected(Store.User user, String commonId) {
        for (Map<String, Object> row : store.table("collects")) {
            if (user.userId.equals(row.get("userId")) && commonId.equals(row.get("common_id"))) {
                return row;
            }
        }
        return null;
    }

    private Object repairDetail(Call call) {
        Store.User user = call.user();
        JsonObject w = find(arr("repairWorkers"), "rpty_id", call.need("rpty_id", "服务不存在"), "服务不存在");
        Map<String, Object> row = collected(user, s(w, "rpty_id"));
        Map<String, Object> repair = new LinkedHashMap<>();
        repair.put("isCollect", row == null ? "n" : "y");
        repair.put("collect_id", row == null ? "" : row.get("collect_id"));
        repair.put("user_id", String.valueOf(w.get("user_id").getAsInt()));
        repair.put("type_name", s(w, "type_name"));
        repair.put("repair_type", s(w, "repair_type"));
        repair.put("type_price", s(w, "type_price"));
        return Call.ok("repair", repair);
    }

    private Object repairTypes(Call call) {
        String person = call.need("type_person", "请选择报修类型");
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : arr("repairTypes")) {
            JsonObject t = e.getAsJsonObject();
            if (t.getAsJsonArray("persons").contains(new com.google.gson.JsonPrimitive(person))) {
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("repairType", s(t, "repairType"));
                bean.put("typeName", s(t, "typeName"));
                bean.put("typePrice", s(t, "typePrice"));
                list.add(bean);
            }
        }
        return Call.ok("list", list);
    }

    /** Seed reviews of the worker plus the rated repair orders of that worker (star set by my orders). */
    private Object repairComments(Call call) {
        JsonObject w = find(arr("repairWorkers"), "rpty_id", call.need("rpty_id", "服务不存在"), "服务不存在");
        List<Object> list = new ArrayList<>();
        for (JsonElement c : w.getAsJsonArray("comments")) {
            list.add(c);
        }
        int orders = 0;
        for (Map<String, Object> row : store.table("repairOrders")) {
            if (s(w, "rpty_id").equals(String.valueOf(row.get("repair_id")))) {
                orders++;
                if (row.get("star") instanceof Number && ((Number) row.get("star")).intValue() > 0) {
                    Map<String, Object> c = new LinkedHashMap<>();
                    c.put("star_num", ((Number) row.get("star")).intValue());
                    c.put("pc_content", row.get("pc_content"));
                    c.put("pc_time", row.get("order_time"));
                    list.add(c);
                }
            }
        }
        Map<String, Object> reply = Call.ok("count", w.get("repair_success_num").getAsInt() + orders,
                "cu", list.size(), "star", String.valueOf(w.get("star").getAsInt()), "type_name", s(w, "type_name"));
        reply.put("commentList", page(list, call.num("offset", 1), call.num("limit", 10)));
        return reply;
    }

    /** Favourite repair services: rows of table "collects" with the RepairListBean fields and userId. */
    private Object collect(Call call) {
        Store.User user = call.user();
        JsonObject w = find(arr("repairWorkers"), "rpty_id", call.need("common_id", "服务不存在"), "服务不存在");
        String id = s(w, "rpty_id");
        if (collected(user, id) == null) {
            Map<String, Object> row = worker(w, Double.parseDouble(s(w, "repair_lat")), Double.parseDouble(s(w, "repair_lon")));
            row.put("userId", user.userId);
            row.put("collect_id", store.newId("C"));
            row.put("common_id", id);
            row.put("collect_type", call.str("collect_type"));
            store.table("collects").add(row);
        }
        return Call.ok();
    }

    private Object uncollect(Call call) {
        Map<String, Object> row = collected(call.user(), call.need("commonId", "服务不存在"));
        if (row == null) {
            throw Call.refuse("尚未收藏");
        }
        store.table("collects").remove(row);
        return Call.ok();
    }

    /**
     * A repair order (preset from a worker's page, status "6", or manual, status "1") in table "repairOrders",
     * with the fields of the order beans that list it; it keeps its appointment time and photo names.
     */
    private Object insertRepairOrder(Call call) {
        Store.User user = call.user();
        String name = call.need("user_name", "请输入姓名");
        String phone = call.need("user_phone", "请输入手机号");
        if (!phone.matches("1\\d{10}")) {
            throw Call.refuse("请输入正确手机号");
        }
        String time = call.need("reserve_time", "请添加预约时间");
        String address = call.need("order_address", "请添加服务地址");
        String content = call.need("content", "请输入备注");
        JsonObject type = find(arr("repairTypes"), "repairType", call.need("repair_type", "请选择项目类型"), "请选择项目类型");
        String roType = call.str("ro_type").isEmpty() ? "1" : call.str("ro_type");
        JsonObject small = null;
        if (!call.str("repair_smalltype").isEmpty()) {
            small = find(type.getAsJsonArray("smalls"), "repairSmalltype", call.str("repair_smalltype"), "请选择项目类型");
        }
        String repairId = call.str("repair_id");
        JsonObject worker = repairId.isEmpty() ? null : find(arr("repairWorkers"), "rpty_id", repairId, "服务不存在");
        String price = "2".equals(roType) ? "0" : small != null ? s(small, "smalltypePrice") : s(type, "typePrice");
        String status = "6".equals(call.str("order_status")) ? "6" : "1";
        int uoId = Integer.parseInt(store.newId(""));
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("userId", user.userId);
        row.put("uo_id", uoId);
        row.put("order_num", "RO" + uoId);
        row.put("user_id", Integer.parseInt(user.userId));
        row.put("user_name", name);
        row.put("user_phone", phone);
        row.put("ro_type", Integer.parseInt(roType));
        row.put("reserve_time", time);
        row.put("order_address", address);
        row.put("content", content);
        row.put("repair_type", Integer.parseInt(s(type, "repairType")));
        row.put("type_name", s(type, "typeName"));
        row.put("repair_smalltype", small == null ? 0 : Integer.parseInt(s(small, "repairSmalltype")));
        row.put("smalltype_type", small == null ? s(type, "typeName") : s(small, "smalltypeType"));
        row.put("smalltype_img", small == null ? "" : s(small, "smalltypeImg"));
        row.put("repair_id", worker == null ? 0 : Integer.parseInt(repairId));
        row.put("repair_phone", worker == null ? "" : s(worker, "repair_phone"));
        row.put("order_status", status);
        row.put("pay_satus", 0);
        row.put("order_money", price);
        row.put("order_time", now());
        row.put("order_lat", call.str("order_lat"));
        row.put("order_lon", call.str("order_lon"));
        row.put("image", String.join(",", call.files));
        row.put("star", 0);
        store.table("repairOrders").add(row);
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("uoId", String.valueOf(uoId));
        order.put("orderStatus", status);
        return Call.ok("data", one("order", order));
    }

    private Object repairRecords(Call call) {
        Store.User user = call.user();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> row : store.table("repairOrders")) {
            if (user.userId.equals(row.get("userId"))) {
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("uoId", String.valueOf(row.get("uo_id")));
                bean.put("orderStatus", String.valueOf(row.get("order_status")));
                bean.put("orderTime", row.get("order_time"));
                bean.put("orderMoney", row.get("order_money"));
                bean.put("orderAddress", row.get("order_address"));
                bean.put("smalltypeType", row.get("smalltype_type"));
                list.add(0, bean);
            }
        }
        return Call.ok("data", list);
    }
}
