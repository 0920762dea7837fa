package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Endpoints of the home dashboard, the services box, SOS requests and the region pickers (CORE). */
final class Homes {
    /** How far (km) a market or repair worker may be from the user to show on the home page. */
    private static final double NEARBY_KM = 3;

    private final List<Map<String, Object>> helps = new ArrayList<>();

    private Homes() {
    }

    static void register(Backend backend) {
        Homes homes = new Homes();
        backend.on("/api/home", call -> {
            double lat = coordinate(call, "ulat");
            double lon = coordinate(call, "ulon");
            List<JsonObject> workers = nearby(call.store.seed.getAsJsonArray("repairWorkers"), lat, lon,
                    "repair_lat", "repair_lon");
            return Call.ok("di", call.store.seed.getAsJsonArray("banners"), "repairList", workers);
        });
        backend.on("/index/homeBusiness", call -> {
            List<JsonObject> markets = nearby(call.store.seed.getAsJsonArray("markets"),
                    coordinate(call, "ulat"), coordinate(call, "ulon"), "lat", "lon");
            for (JsonObject market : markets) {
                JsonArray products = new JsonArray();
                for (JsonElement e : call.store.seed.getAsJsonArray("products")) {
                    JsonObject p = e.getAsJsonObject();
                    if (p.get("businessId").equals(market.get("businessId")) && products.size() < 3) {
                        JsonObject shown = new JsonObject();
                        shown.add("productId", p.get("productId"));
                        shown.add("imgUrl", p.get("imgUrl"));
                        shown.addProperty("price", p.getAsJsonArray("skus").get(0).getAsJsonObject()
                                .get("skuPrice").getAsString());
                        products.add(shown);
                    }
                }
                market.add("products", products);
            }
            return Call.ok("data", Collections.singletonMap("list", markets));
        });
        backend.on("/api/lifeServer", call -> {
            String city = call.need("cityName", "定位失败，请选择城市");
            for (JsonElement e : call.store.seed.getAsJsonArray("cityLife")) {
                JsonObject life = e.getAsJsonObject();
                if (city.equals(life.get("city").getAsString())) {
                    JsonObject data = life.getAsJsonObject("weather").deepCopy();
                    int day = LocalDate.now().getDayOfWeek().getValue();
                    JsonArray restrict = life.getAsJsonArray("restrict");
                    data.addProperty("carRestrict", day <= restrict.size() ? restrict.get(day - 1).getAsString() : "");
                    return Call.ok("data", data);
                }
            }
            throw Call.refuse("暂无" + city + "的生活服务信息");
        });
        backend.on("/product/getProductTypes", call ->
                Call.ok("data", Collections.singletonMap("list", call.store.seed.getAsJsonArray("productTypes"))));
        backend.on("/api/help", call -> {
            Map<String, Object> help = new HashMap<>();
            help.put("userId", call.user().userId);
            help.put("content", call.need("content", "请输入求救内容"));
            help.put("helpAddress", call.need("helpAddress", "请输入地址"));
            help.put("equipmentNo", call.need("equipmentNo", "请输入设备编号"));
            help.put("helpPhone", call.need("helpPhone", "请输入手机号码"));
            homes.helps.add(help);
            return Call.ok();
        });
        backend.on("/api/province", call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement e : call.store.seed.getAsJsonArray("provinces")) {
                JsonObject p = e.getAsJsonObject();
                list.add(row("provinceId", p.get("id"), "provinceName", p.get("name"), "provinceLetter", p.get("letter")));
            }
            return Call.ok("provinceList", list);
        });
        backend.on("/api/city", call -> {
            String province = call.need("province_id", "请选择省份");
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement e : call.store.seed.getAsJsonArray("cities")) {
                JsonObject c = e.getAsJsonObject();
                if (province.equals(c.get("provinceId").getAsString())) {
                    list.add(row("cityId", c.get("id"), "cityName", c.get("name"), "cityLetter", c.get("letter")));
                }
            }
            return Call.ok("cityList", list);
        });
        backend.on("/api/area", call -> {
            String city = call.need("city_id", "请选择城市");
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement e : call.store.seed.getAsJsonArray("areas")) {
                JsonObject a = e.getAsJsonObject();
                if (city.equals(a.get("cityId").getAsString())) {
                    list.add(row("area_id", a.get("id"), "area_name", a.get("name")));
                }
            }
            return Call.ok("areaList", list);
        });
    }

    private static Map<String, Object> row(Object... keyValues) {
        Map<String, Object> row = new HashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            row.put((String) keyValues[i], keyValues[i + 1]);
        }
        return row;
    }

    private static double coordinate(Call call, String key) {
        String value = call.str(key);
        return value.isEmpty() ? 0 : Double.parseDouble(value);
    }

    /** Copies of the catalogue rows within NEARBY_KM of the place, nearest first, with their distance. */
    private static List<JsonObject> nearby(JsonArray rows, double lat, double lon, String latKey, String lonKey) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            double km = distanceKm(lat, lon, row.get(latKey).getAsDouble(), row.get(lonKey).getAsDouble());
            if (km <= NEARBY_KM) {
                row.addProperty("distance", Math.round(km * 100) / 100.0);
                found.add(row);
            }
        }
        found.sort(Comparator.comparingDouble(row -> row.get("distance").getAsDouble()));
        return found;
    }

    private static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
