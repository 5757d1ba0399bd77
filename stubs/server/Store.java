// Stand-in for the freight platform's data: the stand-in server's in-memory tables, seeded from data.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/** Tables of JSON rows keyed by table name; rows carry the app's bean field names. */
class Store {
    final Map<String, List<JsonObject>> tables = new HashMap<>();
    final Map<String, byte[]> images = new HashMap<>();
    final Map<String, String> imageTypes = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();   // phone -> last code sent
    final Map<String, String> tokens = new HashMap<>();  // token -> driver id
    final JsonObject version;
    final List<String> oilCards = new ArrayList<>();
    private int nextId = 10000;

    Store(JsonObject data) {
        version = data.getAsJsonObject("version");
        for (String table : data.keySet()) {
            if (!data.get(table).isJsonArray() || table.equals("oilCards") || table.equals("orders")) continue;
            for (JsonElement e : data.getAsJsonArray(table)) t(table).add(e.getAsJsonObject());
        }
        for (JsonElement e : data.getAsJsonArray("oilCards")) oilCards.add(e.getAsString());
        JsonObject imgs = data.getAsJsonObject("images");
        for (String id : imgs.keySet()) {
            images.put(id, Base64.getDecoder().decode(imgs.get(id).getAsString()));
            imageTypes.put(id, "image/png");
        }
        for (JsonObject g : t("goods")) fillGoods(g);
        for (JsonElement e : data.getAsJsonArray("orders")) {
            JsonObject seed = e.getAsJsonObject();
            JsonObject o = makeOrder(byId("goods", str(seed, "goodsId")), str(seed, "memberId"),
                    str(seed, "driverId"), str(seed, "carId"), seed.get("goodWeight").getAsDouble());
            for (String k : seed.keySet()) o.add(k, seed.get(k));
            add("orders", o);
        }
        for (String table : new String[]{"goods", "drivers", "cars", "currency"})
            for (JsonObject row : t(table)) if (!row.has("createTime")) row.addProperty("createTime", now());
    }

    List<JsonObject> t(String table) {
        return tables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    String newId() {
        return String.valueOf(nextId++);
    }

    JsonObject add(String table, JsonObject row) {
        if (!row.has("id")) row.addProperty("id", newId());
        if (!row.has("createTime")) row.addProperty("createTime", now());
        t(table).add(row);
        return row;
    }

    List<JsonObject> where(String table, Predicate<JsonObject> test) {
        return t(table).stream().filter(test).collect(Collectors.toList());
    }

    JsonObject find(String table, String key, String value) {
        if (value == null || value.isEmpty()) return null;
        for (JsonObject row : t(table)) if (value.equals(str(row, key))) return row;
        return null;
    }

    JsonObject byId(String table, String id) {
        return find(table, "id", id);
    }

    // ---- values ----

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? "" : e.getAsString();
    }

    static double num(JsonObject o, String key) {
        try {
            return Double.parseDouble(str(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Stores a posted form value: "" removes the key, small whole numbers become numbers, the rest stays text. */
    static void put(JsonObject o, String key, String value) {
        if (value == null || value.isEmpty()) o.remove(key);
        else if (value.matches("-?(0|[1-9]\\d{0,8})")) o.addProperty(key, Integer.parseInt(value));
        else o.addProperty(key, value);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("MD5").digest(s.getBytes(java.nio.charset.StandardCharsets.UTF_8)))
                sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static Comparator<JsonObject> order(String column, String sortType) {
        String key = column == null || column.isEmpty() ? "createTime" : column.substring(column.indexOf('.') + 1);
        Comparator<JsonObject> c = (a, b) -> {
            String x = str(a, key), y = str(b, key);
            try {
                return Double.compare(Double.parseDouble(x), Double.parseDouble(y));
            } catch (NumberFormatException e) {
                return x.compareTo(y);
            }
        };
        return "asc".equalsIgnoreCase(sortType) ? c : c.reversed();
    }

    // ---- places and dictionary ----

    String cityName(Object id) {
        return str(byId("cities", String.valueOf(id)), "name");
    }

    String dictName(String id) {
        return str(byId("dictionary", id), "name");
    }

    /** Straight-line km between two regions (an area without coordinates uses its parent's). */
    Double distance(String fromId, String toId) {
        JsonObject a = place(fromId), b = place(toId);
        if (a == null || b == null) return null;
        double la1 = Math.toRadians(num(a, "lat")), la2 = Math.toRadians(num(b, "lat"));
        double dl = Math.toRadians(num(b, "lng") - num(a, "lng"));
        double h = Math.pow(Math.sin((la2 - la1) / 2), 2) + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin(dl / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }

    private JsonObject place(String id) {
        JsonObject c = byId("cities", id);
        while (c != null && !c.has("lat")) c = byId("cities", str(c, "parentId"));
        return c;
    }

    // ---- rows built from other rows ----

    private void fillGoods(JsonObject g) {
        for (String side : new String[]{"from", "to"})
            for (String level : new String[]{"Province", "City", "Area"})
                if (!g.has(side + level + "Name")) g.addProperty(side + level + "Name", cityName(str(g, side + level + "Id")));
        JsonObject e = byId("enterprises", str(g, "enterpriseId"));
        g.addProperty("enterpriseName", str(e, "name"));
        g.addProperty("companyShortName", str(e, "name"));
        if (!g.has("loadCarDate")) g.addProperty("loadCarDate", today());
        g.addProperty("loadCarTime", str(g, "loadCarDate") + " " + str(g, "startloadCarTime"));
        if (!g.has("distance")) {
            Double km = distance(str(g, "fromAreaId"), str(g, "toAreaId"));
            g.addProperty("distance", km == null ? 0 : (int) Math.round(km));
        }
        for (JsonElement d : g.getAsJsonArray("destination")) {
            JsonObject c = d.getAsJsonObject();
            String area = c.has("toAreaId") ? str(c, "toAreaId") : str(g, "toAreaId");
            JsonObject city = byId("cities", str(byId("cities", area), "parentId"));
            c.addProperty("toAreaName", cityName(area));
            c.addProperty("toCityName", str(city, "name"));
            c.addProperty("toProvinceName", cityName(str(city, "parentId")));
        }
        JsonObject first = g.getAsJsonArray("destination").get(0).getAsJsonObject();
        g.addProperty("toAMapLat", str(first, "toAMapLat"));
        g.addProperty("toAMapLng", str(first, "toAMapLng"));
        g.addProperty("toAddress", str(first, "toAddress"));
        JsonObject info = new JsonObject();
        for (String k : new String[]{"fromProvinceName", "fromCityName", "fromAreaName", "toProvinceName", "toCityName", "toAreaName", "prodType", "goodType"})
            info.addProperty(k, str(g, k));
        String type = dictName(str(g, "carTypeId")), length = dictName(str(g, "carLengthId"));
        info.addProperty("carType", type.isEmpty() ? "不限" : type);
        info.addProperty("carLength", length.isEmpty() ? "不限" : length + "米");
        g.addProperty("infoDesc", info.toString());
    }

    JsonObject goodsView(JsonObject g) {
        JsonObject v = g.deepCopy();
        v.addProperty("surplusTonsTxt", fmt(num(g, "surplusTons")) + "吨");
        return v;
    }

    static String fmt(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(round2(v));
    }

    /** A new waybill for goods g, carried by driver driverId in car carId, taken by member memberId. */
    JsonObject makeOrder(JsonObject g, String memberId, String driverId, String carId, double weight) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"fromProvinceName", "fromCityName", "fromAreaName", "fromAddress", "toProvinceName", "toCityName",
                "toAreaName", "toAddress", "toAMapLat", "toAMapLng", "infoDesc", "loadCarDate", "startloadCarTime", "endLoadCarTime",
                "remark", "enterpriseName", "releaseType", "fromAreaId", "toAreaId", "commission", "insuranceCost"})
            if (g.has(k)) o.add(k, g.get(k));
        o.addProperty("aMapLat", str(g, "fromAMapLat"));
        o.addProperty("aMapLng", str(g, "fromAMapLng"));
        o.add("destination", g.getAsJsonArray("destination").deepCopy());
        for (JsonElement d : o.getAsJsonArray("destination")) d.getAsJsonObject().addProperty("receiptImgId", "");
        JsonObject e = byId("enterprises", str(g, "enterpriseId"));
        o.addProperty("receiptUploadPos", str(e, "receiptUploadPos"));
        o.addProperty("isRequiredRearPlateNum", (int) num(e, "isRequiredRearPlateNum"));
        o.addProperty("goodsId", str(g, "id"));
        o.addProperty("goodsFreightPrice", num(g, "freightPrice"));
        o.addProperty("goodWeight", weight);
        o.addProperty("price", price(o));
        o.addProperty("orderNum", "YD" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + nextId);
        o.addProperty("memberId", memberId);
        o.addProperty("state", 1);
        o.addProperty("cancelling", 0);
        o.addProperty("settleState", 0);
        o.addProperty("oilState", 0);
        o.addProperty("goodCount", 1);
        o.addProperty("receiptImgId", "");
        o.addProperty("loadCarImgId", "");
        assign(o, carId, driverId);
        return o;
    }

    /** Freight: per ton for bulk goods (releaseType 2), the whole price otherwise. */
    static double price(JsonObject o) {
        double p = num(o, "goodsFreightPrice");
        return round2(num(o, "releaseType") == 2 ? p * num(o, "goodWeight") : p);
    }

    void assign(JsonObject o, String carId, String driverId) {
        JsonObject car = byId("cars", carId), d = byId("drivers", driverId);
        o.addProperty("carId", carId);
        o.addProperty("carNum", str(car, "carNum"));
        o.addProperty("driverId", driverId);
        o.addProperty("trueName", str(d, "trueName"));
        o.addProperty("phone", str(d, "userName"));
        o.addProperty("headImgId", str(d, "headImgId"));
    }

    JsonObject orderView(JsonObject o) {
        JsonObject v = o.deepCopy();
        JsonObject car = byId("cars", str(o, "carId"));
        if (car != null) v.addProperty("carState", (int) num(car, "state"));
        return v;
    }

    JsonObject userView(JsonObject d) {
        JsonObject v = d.deepCopy();
        v.remove("account");
        String id = str(d, "id");
        v.addProperty("carCount", where("cars", c -> id.equals(str(c, "memberId")) || id.equals(str(c, "driverId"))).size());
        v.addProperty("isSignInScore", today().equals(str(d, "signDate")));
        v.addProperty("enterpriseName", str(byId("enterprises", str(d, "enterpriseId")), "name"));
        return v;
    }

    JsonObject carView(JsonObject c) {
        JsonObject v = c.deepCopy();
        v.addProperty("carType", dictName(str(c, "carTypeId")));
        v.addProperty("carLength", dictName(str(c, "carLengthId")));
        v.addProperty("driverName", str(byId("drivers", str(c, "driverId")), "trueName"));
        return v;
    }

    /** A driver/captain relation as the app's Owner row. */
    JsonObject ownerView(JsonObject rel) {
        JsonObject d = byId("drivers", str(rel, "driverId")), m = byId("drivers", str(rel, "ownerId"));
        JsonObject car = byId("cars", str(rel, "carId"));
        JsonObject v = new JsonObject();
        v.addProperty("relateId", str(rel, "id"));
        v.addProperty("driverId", str(rel, "driverId"));
        v.addProperty("state", (int) num(rel, "state"));
        v.addProperty("trueName", str(d, "trueName"));
        v.addProperty("userName", str(d, "userName"));
        v.addProperty("memberName", str(m, "trueName"));
        v.addProperty("memberUserName", str(m, "userName"));
        v.addProperty("carId", str(car, "id"));
        v.addProperty("carNum", str(car, "carNum"));
        v.addProperty("carTypeId", (int) num(car, "carTypeId"));
        v.addProperty("carLengthId", (int) num(car, "carLengthId"));
        v.addProperty("carLoadWeight", (int) num(car, "ldTn"));
        return v;
    }

    /** A route row (subscribed line, recommended line, broadcast) with its place names and matching goods count. */
    JsonObject lineView(JsonObject line) {
        JsonObject v = line.deepCopy();
        for (String k : new String[]{"fromProvince", "fromCity", "toProvince", "toCity"})
            v.addProperty(k + "Name", cityName(str(line, k + "Id")));
        v.addProperty("amount", goodsOn(line).size());
        return v;
    }

    List<JsonObject> goodsOn(JsonObject line) {
        return where("goods", g -> str(g, "fromCityId").equals(str(line, "fromCityId"))
                && str(g, "toCityId").equals(str(line, "toCityId")) && num(g, "surplusTons") > 0);
    }

    JsonObject account(JsonObject d) {
        if (!d.has("account")) {
            JsonObject a = new JsonObject();
            for (String k : new String[]{"score", "oilCardBalance", "accountTotal", "accountBalance", "mileageCurrency", "freezeFreight", "freezeOilCost"})
                a.addProperty(k, 0);
            a.addProperty("cashCode", "");
            d.add("account", a);
        }
        return d.getAsJsonObject("account");
    }

    static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        rows.forEach(a::add);
        return a;
    }
}
