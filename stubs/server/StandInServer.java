// Stand-in for the freight platform's server: answers every path of net/ApiService from memory (JDK HttpServer + Gson).
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import static server.Store.array;
import static server.Store.num;
import static server.Store.put;
import static server.Store.str;

/**
 * Replies {"code":200,"message":..,"data":..}; failures {"code":<non-200>,"message":<user text>}.
 * The driver is the one whose login token comes in the "token" header.
 */
public class StandInServer {
    /**
     * The JDK server, bound to the loopback address in the constructor, so only this machine can
     * reach it; every path goes to handle.
     */
    private final HttpServer http;
    /**
     * Built from data.json before the routes are registered, then read and changed in place by
     * every route and by page; nothing is written back to the file.
     */
    private final Store s;
    /**
     * serializeNulls keeps a null result as "data":null in the reply; without it, Gson would drop
     * the data member from the envelope altogether.
     */
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    /**
     * Keyed by the request path without its leading slash, for example "app/driver/orders/list";
     * filled once by routes() before the server starts.
     */
    private final Map<String, Route> routes = new HashMap<>();
    /**
     * Used only to draw the six-digit verification codes.
     */
    private final Random random = new Random();

    /**
     * A route returns any object, which envelope turns into the data member with Gson; it throws
     * Fail to send an error envelope instead.
     */
    interface Route {
        Object handle(Req r);
    }

    /** One request: query, form and multipart text fields together in p, uploaded files in files. */
    static class Req {
        /**
         * Query pairs go in first and body fields second, so a body field replaces a query
         * parameter of the same name.
         */
        final Map<String, String> p = new HashMap<>();
        /**
         * Parallel to fileTypes: the file at index i has the content type at index i.
         */
        final List<byte[]> files = new ArrayList<>();
        final List<String> fileTypes = new ArrayList<>();
        String token = "";
        /**
         * Routes that want a different text in the reply's message overwrite this; envelope reads
         * it only after the route returns.
         */
        String message = "操作成功";

        /**
         * Absent keys give "", so routes test isEmpty() for "not sent"; surrounding spaces are
         * trimmed.
         */
        String s(String key) {
            String v = p.get(key);
            return v == null ? "" : v.trim();
        }

        /**
         * Gives def both for a missing key ("" fails to parse) and for text such as "abc".
         */
        int i(String key, int def) {
            try {
                return Integer.parseInt(s(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /**
         * 0 for a missing or non-numeric value, so a missing weight later fails the weight > 0
         * checks.
         */
        double d(String key) {
            try {
                return Double.parseDouble(s(key));
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    }

    /**
     * Caught in envelope, where code becomes the reply's code and the exception message its
     * message.
     */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /**
     * The code for refusals shown to the user; 401 comes only from me() and 404 only from an
     * unknown path.
     */
    static Fail fail(String message) {
        return new Fail(500, message);
    }

    /**
     * The store and the route table are complete before http.start(), so no request can arrive
     * while routes is still empty.
     */
    private StandInServer(int port) throws IOException {
        try (InputStreamReader in = new InputStreamReader(StandInServer.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8)) {
            s = new Store(JsonParser.parseReader(in).getAsJsonObject());
        }
        routes();
        // Port 0 lets the system pick a free port, which port() then reports.
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /**
     * Turns an IOException, such as a port already in use, into an unchecked
     * IllegalStateException.
     */
    public static StandInServer start(int port) {
        try {
            return new StandInServer(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The bound port, which differs from the requested one when 0 was given.
     */
    public int port() {
        return http.getAddress().getPort();
    }

    /**
     * Ends in a slash so absolute() can append a relative path such as "attachment/image/7"
     * directly.
     */
    public String baseUrl() {
        return "http://localhost:" + port() + "/";
    }

    /**
     * A delay of 0 stops at once without waiting for exchanges still running.
     */
    public void stop() {
        http.stop(0);
    }

    /** The live version record (raise versionCode above 70 to force an update). */
    public JsonObject version() {
        return s.version;
    }

    /** The live rows of one table (drivers, cars, goods, orders, ...). */
    public List<JsonObject> table(String name) {
        return s.t(name);
    }

    public static void main(String[] args) {
        // The port comes from the first argument, defaulting to 8080; a non-numeric argument
        // throws NumberFormatException.
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in server at " + server.baseUrl());
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            // "/app/x" and "//app/x" both become the routes key "app/x".
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            Req r = new Req();
            // Parsed before the body so that body fields win over query parameters of the same
            // name.
            parseForm(ex.getRequestURI().getRawQuery(), r);
            String token = ex.getRequestHeaders().getFirst("token");
            r.token = token == null ? "" : token;
            // The whole body is read before dispatch; anything that is not multipart is parsed as
            // URL-encoded form text.
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) parseMultipart(body, type, r);
            else parseForm(new String(body, StandardCharsets.UTF_8), r);
            // page() serves the non-JSON paths; only when it returns false does the request go to
            // the JSON routes.
            if (!page(ex, path, r)) reply(ex, envelope(path, r));
        } catch (RuntimeException e) {
            // Any runtime failure other than Fail, such as unparseable JSON in an orderList field,
            // still gets a JSON reply with code 500 and HTTP status 200.
            e.printStackTrace();
            reply(ex, "{\"code\":500,\"message\":\"服务器错误\"}");
        } finally {
            ex.close();
        }
    }

    /**
     * Errors are reported inside the body: the HTTP status is 200 for both success and failure,
     * and a failure reply carries no data member.
     */
    private String envelope(String path, Req r) {
        JsonObject out = new JsonObject();
        Route route = routes.get(path);
        try {
            if (route == null) throw new Fail(404, "没有此接口：" + path);
            // The route runs before code and message are written, so a message it set in r is the
            // one sent.
            JsonElement data = gson.toJsonTree(route.handle(r));
            out.addProperty("code", 200);
            out.addProperty("message", r.message);
            out.add("data", data);
        } catch (Fail f) {
            out.addProperty("code", f.code);
            out.addProperty("message", f.getMessage());
        }
        return gson.toJson(out);
    }

    private void reply(HttpExchange ex, String json) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        // The JDK server takes -1 as "no body" and 0 as "chunked", so an empty array has to be
        // sent as -1.
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * Splits at the first '=' only, so a value may contain '='; "a=1&b&=2" yields just a → "1",
     * because pairs with no name or no '=' are skipped. URLDecoder turns '+' into a space.
     */
    private static void parseForm(String text, Req r) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            r.p.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static void parseMultipart(byte[] body, String type, Req r) {
        // The boundary may be quoted or bare and ends at a quote or semicolon.
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
        if (!m.find()) return;
        // ISO-8859-1 maps each character to one byte, so the delimiter matches the raw body bytes.
        byte[] delim = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            // Stops at the closing delimiter (boundary followed by "--") or when the body ends
            // right after a delimiter.
            if (start + 1 >= body.length || (body[start] == '-' && body[start + 1] == '-')) break;
            // Skips the CRLF that follows each delimiter before the part headers.
            start += 2;
            int next = indexOf(body, delim, start);
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            // A part with no next delimiter or no blank line before it ends parsing; parts read so
            // far are kept.
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            // The content ends two bytes before the next delimiter, dropping the CRLF that
            // precedes it.
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, next - 2);
            // The lookbehind stops "filename=" from matching as the field name.
            Matcher name = Pattern.compile("(?<![A-Za-z])name=\"([^\"]*)\"").matcher(head);
            Matcher ct = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(head);
            // Any part with a filename counts as an upload, whatever its field name; the content
            // type defaults to image/jpeg when the part gives none.
            if (head.contains("filename=")) {
                r.files.add(content);
                r.fileTypes.add(ct.find() ? ct.group(1) : "image/jpeg");
            } else if (name.find()) {
                r.p.put(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    /**
     * A plain byte-by-byte search; -1 when nothing matches, including when from is already too
     * close to the end for a match.
     */
    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = from; i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) if (data[i + j] != what[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** Non-JSON paths: images, agreement/help/mall pages, the app download. */
    private boolean page(HttpExchange ex, String path, Req r) throws IOException {
        String html = null;
        // Images are served with the content type stored at upload time; an unknown id is the one
        // place that answers with a real 404 HTTP status.
        if (path.startsWith("attachment/image/")) {
            String id = path.substring("attachment/image/".length());
            byte[] img = s.images.get(id);
            if (img == null) send(ex, 404, "text/plain", "no such image".getBytes(StandardCharsets.UTF_8));
            else send(ex, 200, s.imageTypes.get(id), img);
            return true;
        } else if (path.matches("protocol/\\d+\\.html")) {
            // Keeps only the digits, so "protocol/3.html" gives "3"; numbers outside 1 to 4 get a
            // generic title.
            String n = path.replaceAll("\\D", "");
            String title = Map.of("1", "隐私政策", "2", "运输协议", "3", "法律声明", "4", "用户协议").getOrDefault(n, "协议");
            html = "<h3>" + title + "</h3><p>本" + title + "为演示服务器提供的示例文本。</p>";
        } else if (path.equals("help.html")) {
            html = "<h3>使用帮助</h3><ul>" + s.t("help").stream().map(h -> "<li>" + str(h, "title") + str(h, "infoContent") + "</li>").collect(Collectors.joining()) + "</ul>";
        } else if (path.equals("mall") || path.equals("nucarf")) {
            // These pages take the token from the query or form field "token", not from the
            // header; nucarf looks the driver up by userName instead, which is the link that
            // nucarf/loginUrl builds.
            JsonObject d = s.byId("drivers", s.tokens.get(r.s("token")));
            if (path.equals("nucarf")) d = s.find("drivers", "userName", r.s("userName"));
            html = d == null ? "<p>请先登录</p>" : path.equals("mall")
                    ? "<h3>积分商城</h3><p>" + str(d, "userName") + " 当前积分：" + (int) num(s.account(d), "score") + "</p>"
                    : "<h3>万金油</h3><p>账户：" + str(d, "userName") + " 油卡余额：" + num(s.account(d), "oilCardBalance") + "元</p>";
        } else if (path.equals("download/app.apk")) {
            // The body is a short fixed text ending in the current versionCode.
            send(ex, 200, "application/vnd.android.package-archive", ("PK\3\4 stand-in apk " + s.version.get("versionCode")).getBytes(StandardCharsets.UTF_8));
            return true;
        }
        // No page for this path, so handle falls through to the JSON envelope.
        if (html == null) return false;
        send(ex, 200, "text/html; charset=utf-8", ("<html><body>" + html + "</body></html>").getBytes(StandardCharsets.UTF_8));
        return true;
    }

    // ---- helpers ----

    private JsonObject me(Req r) {
        // A missing or unknown token header maps to no driver id, and that gives the 401 failure.
        JsonObject d = s.byId("drivers", s.tokens.get(r.token));
        if (d == null) throw new Fail(401, "登录已失效，请重新登录");
        return d;
    }

    /**
     * A row belongs to the driver when either memberId or driverId equals the driver's id, so both
     * the owner of a waybill and its assigned driver count as owners.
     */
    private boolean mine(JsonObject row, JsonObject me) {
        String id = str(me, "id");
        return id.equals(str(row, "memberId")) || id.equals(str(row, "driverId"));
    }

    /**
     * pageIndex starts at 0 and a missing or non-positive pageSize returns every row; with 25 rows
     * and pageSize 10, pageIndex 2 gives rows 20 to 24 and pageIndex 3 gives an empty list.
     */
    private static List<JsonObject> page(List<JsonObject> rows, Req r) {
        int size = r.i("pageSize", 0);
        if (size <= 0) return rows;
        int from = Math.min(rows.size(), r.i("pageIndex", 0) * size);
        return rows.subList(from, Math.min(rows.size(), from + size));
    }

    /**
     * Only keys present in the request are written, so omitted fields keep their old values, while
     * a field sent empty overwrites with "".
     */
    private static void copy(Req r, JsonObject row, String... keys) {
        for (String k : keys) if (r.p.containsKey(k)) put(row, k, r.s(k));
    }

    /**
     * A missing waybill and another driver's waybill give the same failure.
     */
    private JsonObject myOrder(Req r, String id) {
        JsonObject o = s.byId("orders", id);
        if (o == null || !mine(o, me(r))) throw fail("运单不存在");
        return o;
    }

    /**
     * Relative paths from the data are prefixed with baseUrl(); values that are empty or start
     * with "http" stay as they are.
     */
    private String absolute(String url) {
        return url.isEmpty() || url.startsWith("http") ? url : baseUrl() + url;
    }

    /**
     * The stored password is MD5 applied twice to the plain text and is compared without regard to
     * case; a driver with no password set is refused first.
     */
    private JsonObject checkCash(Req r) {
        JsonObject a = s.account(me(r));
        if (str(a, "cashCode").isEmpty()) throw fail("请先设置提现密码");
        if (!Store.md5(Store.md5(r.s("cashCode"))).equalsIgnoreCase(str(a, "cashCode"))) throw fail("提现密码错误，请重试。");
        return a;
    }

    /** The driver's waybills in the posted list, each still open (stateKey 0) or the whole request refused. */
    private List<JsonObject> ordersIn(Req r, String listKey, String stateKey, String done) {
        JsonObject me = me(r);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement id : JsonParser.parseString(r.s(listKey)).getAsJsonArray()) {
            JsonObject o = s.byId("orders", id.getAsString());
            if (o == null || !mine(o, me)) continue;
            if (num(o, stateKey) != 0) throw fail("运单" + str(o, "orderNum") + done + "，请勿重复提交");
            rows.add(o);
        }
        if (rows.isEmpty()) throw fail("请选择要提现的运单");
        return rows;
    }

    /**
     * A second registration of the same path replaces the first.
     */
    private void on(String path, Route route) {
        routes.put(path, route);
    }

    // ---- the ApiService paths ----

    private void routes() {
        // home, version, base data
        on("app/driver/news/notice", r -> s.t("notices"));
        on("app/driver/news/index", r -> {
            JsonObject index = new JsonObject();
            JsonArray banners = new JsonArray();
            for (JsonObject b : s.t("banners")) {
                // Deep copies keep the absolute URL out of the stored banner rows, so repeated
                // calls do not prefix it twice.
                JsonObject v = b.deepCopy();
                v.addProperty("url", absolute(str(b, "url")));
                banners.add(v);
            }
            index.add("banner", banners);
            return index;
        });
        on("app/driver/update/updateVersion", r -> {
            // Copied for the same reason as the banners: the stored version keeps its relative
            // URLs.
            JsonObject v = s.version.deepCopy();
            v.addProperty("androidUrl", absolute(str(v, "androidUrl")));
            v.addProperty("insideUrl", absolute(str(v, "insideUrl")));
            return v;
        });
        on("jpa/city/list2", r -> s.t("cities"));
        on("app/driver/dictionary/detail", r -> s.t("dictionary"));
        // One handler serves both dictionary paths; a missing type matches only rows whose type
        // reads as "".
        Route dictionaryOfType = r -> page(s.where("dictionary", d -> r.s("type").equals(str(d, "type"))), r);
        on("app/driver/dictionary/list", dictionaryOfType);
        on("system/dictionary/getDictionaryByType", dictionaryOfType);
        on("app/driver/help/list", r -> s.t("help"));
        on("app/driver/goods/getGoods", r -> s.t("recommendLines").stream().map(s::lineView).collect(Collectors.toList()));
        // An empty typeId lists every service.
        on("app/driver/membersService/getMembersServiceList", r ->
                page(s.where("services", x -> r.s("typeId").isEmpty() || r.s("typeId").equals(str(x, "typeId"))), r));
        on("app/driver/driverDistance/app", r -> {
            Double km = s.distance(r.s("fromAreaId"), r.s("toAreaId"));
            if (km == null) throw fail("未找到所选区域");
            JsonObject m = new JsonObject();
            // Two decimals, so 12.345 km is sent as the string "12.35".
            m.addProperty("distance", String.format("%.2f", km));
            return m;
        });
        on("app/driver/getSinopecOilCardNumber", r -> String.join(",", s.oilCards));
        on("app/driver/validBankCode", r -> {
            // Spaces are dropped, and only 16 to 19 digits count as valid; the bank name comes
            // from dictionary rows whose bin prefixes the number, and when several match, the last
            // one wins.
            String code = r.s("bankCode").replace(" ", "");
            JsonObject v = new JsonObject();
            v.addProperty("validated", code.matches("\\d{16,19}"));
            v.addProperty("bank", "");
            for (JsonObject d : s.where("dictionary", d -> d.has("bin")))
                for (JsonElement bin : d.getAsJsonArray("bin"))
                    if (code.startsWith(bin.getAsString())) v.addProperty("bank", str(d, "column1"));
            // Returned as text, so data is a JSON string that itself holds a JSON object, not a
            // nested object.
            return v.toString();
        });

        // codes, login, the driver
        on("app/driver/identifyCode/code", r -> {
            if (r.s("phone").isEmpty()) throw fail("请输入手机号");
            // Zero-padded to six digits, so 42 becomes "000042"; a new request replaces the
            // phone's earlier code, and the code is returned in data.
            String code = String.format("%06d", random.nextInt(1_000_000));
            s.codes.put(r.s("phone"), code);
            r.message = "验证码已发送";
            return code;
        });
        on("app/driver/driver/login", r -> {
            String phone = r.s("userName");
            // The code is single-use: it is removed after a successful login, so a second login
            // needs a fresh one.
            if (phone.isEmpty() || !r.s("identifyCode").equals(s.codes.get(phone))) throw fail("验证码错误，请重新获取");
            s.codes.remove(phone);
            JsonObject d = s.find("drivers", "userName", phone);
            // An unknown phone number creates a new, unverified driver on first login.
            if (d == null) {
                d = new JsonObject();
                d.addProperty("userName", phone);
                d.addProperty("state", 1);
                d.addProperty("userType", 1);
                d.addProperty("isVerification", 0);
                d.addProperty("driverIsVerification", 0);
                s.add("drivers", d);
            }
            return login(r, d);
        });
        on("app/driver/businessLogin", r -> {
            JsonObject d = s.find("drivers", "userName", r.s("userName"));
            // licenseNumber serves as the password; an empty one is refused even if the stored
            // value is empty.
            if (d == null || r.s("licenseNumber").isEmpty() || !r.s("licenseNumber").equals(str(d, "licenseNumber")))
                throw fail("唯一码错误，请核对后重试");
            return login(r, d);
        });
        on("app/driver/driver/detail", r -> s.userView(me(r)));
        on("app/driver/member/driverInfo", r -> s.userView(me(r)));
        on("app/driver/account/detail", r -> {
            // A copy, so the added userName never lands in the stored account.
            JsonObject a = s.account(me(r)).deepCopy();
            a.addProperty("userName", str(me(r), "userName"));
            return a;
        });
        on("app/driver/driver/location", r -> {
            copy(r, me(r), "lastAmapLat", "lastAmapLng");
            return "";
        });
        on("app/driver/member/save", r -> {
            JsonObject me = me(r);
            copy(r, me, "userType", "idCard", "idCardImgId", "idCardReverseImgId", "name", "lastAmapLat", "lastAmapLng", "enterpriseId");
            // The request's name is also kept as trueName, which other views and searches read.
            if (!r.s("name").isEmpty()) me.addProperty("trueName", r.s("name"));
            me.addProperty("isVerification", 1);
            r.message = "认证信息提交成功";
            return "";
        });
        on("app/driver/member/toSaveDriver", r -> {
            JsonObject me = me(r);
            copy(r, me, "driverLicenseImgId", "qualificationCertificateNumberImgId", "idCard", "lastAmapLat", "lastAmapLng", "enterpriseId");
            // Forces the driver role and both verification flags, whatever was sent.
            me.addProperty("userType", 1);
            me.addProperty("isVerification", 1);
            me.addProperty("driverIsVerification", 1);
            r.message = "认证信息提交成功";
            return "";
        });
        on("app/driver/score/sign", r -> {
            JsonObject me = me(r);
            // One sign-in per Store.today() value; each success adds 5 to the score and returns
            // "5".
            if (Store.today().equals(str(me, "signDate"))) throw fail("今天已经签到过了");
            me.addProperty("signDate", Store.today());
            JsonObject a = s.account(me);
            a.addProperty("score", (int) num(a, "score") + 5);
            return "5";
        });
        on("app/driver/message/changePhone", r -> {
            JsonObject other = s.find("drivers", "userName", r.s("userName"));
            // Refused when empty or already used by another driver; resubmitting the driver's own
            // number is allowed.
            if (r.s("userName").isEmpty() || (other != null && other != me(r))) throw fail("该手机号已被使用");
            me(r).addProperty("userName", r.s("userName"));
            return "";
        });
        on("app/driver/message/changePhoneBank", r -> {
            JsonObject me = me(r);
            // Only checks that the driver owns a card with this number and bankId; nothing is
            // changed.
            boolean found = s.t("banks").stream().anyMatch(b -> mine(b, me)
                    && str(b, "bankCode").equals(r.s("bankCode").replace(" ", "")) && str(b, "bankId").equals(r.s("bankId")));
            if (!found) throw fail("银行卡信息不正确，请核对后重试");
            return "";
        });
        on("app/driver/nucarf/loginUrl", r -> baseUrl() + "nucarf?userName=" + r.s("userName"));
        on("app/driver/member/memberBind", r -> {
            // The enterprise has to exist before its id is stored on the driver.
            if (s.byId("enterprises", r.s("enterpriseId")) == null) throw fail("物流公司不存在");
            me(r).addProperty("enterpriseId", r.s("enterpriseId"));
            return "";
        });
        on("app/driver/member/memberUnBind", r -> {
            me(r).remove("enterpriseId");
            return "";
        });

        // withdrawal password
        on("app/driver/moneyapply/insertPwd", r -> {
            // Sets the password without checking for an existing one.
            s.account(me(r)).addProperty("cashCode", Store.md5(Store.md5(r.s("cashCode"))));
            return "";
        });
        on("app/driver/moneyapply/updatePwd", r -> {
            JsonObject a = s.account(me(r));
            // The old code is compared as sent against the stored double digest, while the new
            // code is hashed twice before storing.
            if (!r.s("oldCashCode").equalsIgnoreCase(str(a, "cashCode"))) throw fail("旧密码输入不正确，请检验");
            a.addProperty("cashCode", Store.md5(Store.md5(r.s("cashCode"))));
            return "";
        });
        on("app/driver/moneyapply/findPwd", r -> {
            // Checks the code sent to userName, and unlike login does not remove it after use.
            if (!r.s("identifyCode").equals(s.codes.get(r.s("userName")))) throw fail("验证码输入错误，请重新填写");
            s.account(me(r)).addProperty("cashCode", Store.md5(Store.md5(r.s("cashCode"))));
            return "";
        });

        // goods and enterprises
        on("app/driver/goods/list", r -> {
            List<JsonObject> rows = s.where("goods", g ->
                    (r.s("fromCityId").isEmpty() || r.s("fromCityId").equals(str(g, "fromCityId")))
                            && (r.s("toCityId").isEmpty() || r.s("toCityId").equals(str(g, "toCityId")))
                            && (r.s("carTypeId").isEmpty() || "0".equals(r.s("carTypeId")) || r.s("carTypeId").equals(str(g, "carTypeId")))
                            && (r.s("carLength").isEmpty() || r.s("carLength").equals(str(g, "carLengthId")))
                            && (r.s("releaseType").isEmpty() || r.s("releaseType").equals(str(g, "releaseType")))
                            && (r.s("enterpriseName").isEmpty() || str(g, "enterpriseName").contains(r.s("enterpriseName")))
                            && (r.s("loadCarDate_start").isEmpty() || str(g, "loadCarDate").compareTo(r.s("loadCarDate_start")) >= 0)
                            && (r.s("loadCarDate_end").isEmpty() || str(g, "loadCarDate").compareTo(r.s("loadCarDate_end")) <= 0));
            rows.sort(Store.order(r.s("column"), r.s("sortType")));
            // Sorted before paging, so pages follow the requested order.
            return page(rows, r).stream().map(s::goodsView).collect(Collectors.toList());
        });
        on("app/driver/goods/detail", r -> {
            JsonObject g = s.byId("goods", r.s("id"));
            // An unknown id gives data null rather than a failure.
            return g == null ? null : s.goodsView(g);
        });
        on("app/driver/enterprise/detail", r -> s.byId("enterprises", r.s("id")));
        // An empty name matches every enterprise, since every string contains "".
        Route enterprises = r -> page(s.where("enterprises", e -> str(e, "name").contains(r.s("name"))), r);
        on("app/driver/enterprise/getEnterpriseList", enterprises);
        on("app/driver/enterprise/findSimpleList", enterprises);

        // waybills
        on("app/driver/orders/insert", r -> {
            JsonObject me = me(r), g = s.byId("goods", r.s("goodsId"));
            if (g == null) throw fail("此货源不存在");
            if (r.s("carId").isEmpty() || r.s("driverId").isEmpty()) throw fail("请选择车辆和司机");
            double surplus = num(g, "surplusTons");
            // For releaseType 1 the driver takes all remaining tons; otherwise the requested
            // goodWeight, so with 30 left, taking 12.5 leaves 17.5.
            double weight = num(g, "releaseType") == 1 ? surplus : r.d("goodWeight");
            // The checks run in this order, so a goods item with nothing left says so even when no
            // weight was sent.
            if (surplus <= 0) throw fail("此货源已承运");
            if (weight <= 0) throw fail("请输入您可以承运的吨数");
            if (weight > surplus) throw fail("吨数不能大于剩余吨数");
            g.addProperty("surplusTons", Store.round2(surplus - weight));
            JsonObject o = s.makeOrder(g, str(me, "id"), r.s("driverId"), r.s("carId"), weight);
            copy(r, o, "aMapLat", "aMapLng");
            s.add("orders", o);
            r.message = "提交承运信息成功";
            return str(o, "id");
        });
        on("app/driver/orders/list", r -> {
            JsonObject me = me(r);
            List<JsonObject> rows = s.where("orders", o -> mine(o, me) && (r.s("state").isEmpty() || r.s("state").equals(str(o, "state"))));
            // List.sort is stable, so after the second sort, rows are grouped by ascending state
            // and stay newest first within each state.
            rows.sort(Store.order("createTime", "desc"));
            rows.sort(Store.order("state", "asc"));
            return page(rows, r).stream().map(s::orderView).collect(Collectors.toList());
        });
        on("app/driver/orders/getCompleteToSettlement", r -> finished(r, "settleState"));
        on("app/driver/orders/getCompleteToOil", r -> finished(r, "oilState"));
        on("app/driver/order/detail", r -> s.orderView(myOrder(r, r.s("id"))));
        on("app/driver/orders/state", r -> {
            JsonObject o = myOrder(r, r.s("id"));
            copy(r, o, "loadCarImgId", "rearPlateNum", "receiptImgId", "goodWeight");
            // A changed weight recomputes the price after the new weight has been copied in.
            if (r.p.containsKey("goodWeight")) o.addProperty("price", Store.price(o));
            int state = (int) num(o, "state");
            // State 1 moves to 2; states 2, 3 and 4 all move to 3 and mark the receipt as
            // uploaded; any other state is refused. The new state is returned as text.
            if (state == 1) o.addProperty("state", 2);
            else if (state == 2 || state == 3 || state == 4) {
                o.addProperty("state", 3);
                o.addProperty("isUploadReceipt", "1");
            } else throw fail("运单状态已变更，请刷新后重试");
            return String.valueOf((int) num(o, "state"));
        });
        on("app/driver/orders/cancelOrder", r -> {
            cancel(myOrder(r, r.s("id")));
            r.message = "运单已取消";
            return "";
        });
        on("app/driver/orders/cancelling", r -> {
            JsonObject o = myOrder(r, r.s("id"));
            copy(r, o, "cancelDesc");
            // Only marks the request with its reason; the waybill keeps its state until
            // cancelOrder.
            o.addProperty("cancelling", 1);
            r.message = "取消申请已提交";
            return "";
        });
        on("app/driver/orders/orderMember", r -> {
            JsonObject o = myOrder(r, r.s("id"));
            int state = (int) num(o, "state");
            // A car and driver can be assigned only to a waybill in state 0 or 99, and assigning
            // moves it to state 1.
            if (state != 0 && state != 99) throw fail("运单状态已变更，请刷新后重试");
            if (r.s("carId").isEmpty() || r.s("driverId").isEmpty()) throw fail("数据错误，请稍后再试");
            s.assign(o, r.s("carId"), r.s("driverId"));
            o.addProperty("state", 1);
            return "";
        });
        on("app/driver/orders/loadCarImgUpload", r -> {
            JsonObject o = myOrder(r, r.s("id"));
            o.addProperty("loadCarImgId", r.s("loadCarImgId"));
            return "";
        });
        on("app/driver/orders/receiptUpload", r -> {
            JsonObject o = myOrder(r, r.s("id"));
            JsonObject dest = null;
            for (JsonElement e : o.getAsJsonArray("destination"))
                if (str(e.getAsJsonObject(), "id").equals(r.s("destinationId"))) dest = e.getAsJsonObject();
            if (dest == null) throw fail("目的地不存在");
            // A new receiptImgId list replaces the destination's ids outright; deleteReceiptImgId
            // is then removed, and the empty entry that "".split(",") yields is dropped. From
            // "3,5", deleting 3 leaves "5".
            List<String> ids = new ArrayList<>(Arrays.asList(str(dest, "receiptImgId").split(",")));
            if (r.p.containsKey("receiptImgId")) ids = new ArrayList<>(Arrays.asList(r.s("receiptImgId").split(",")));
            ids.remove(r.s("deleteReceiptImgId"));
            ids.removeIf(String::isEmpty);
            dest.addProperty("receiptImgId", String.join(",", ids));
            // The waybill's own receiptImgId is rebuilt from every destination that has receipts,
            // joined by commas.
            List<String> all = new ArrayList<>();
            for (JsonElement e : o.getAsJsonArray("destination"))
                if (!str(e.getAsJsonObject(), "receiptImgId").isEmpty()) all.add(str(e.getAsJsonObject(), "receiptImgId"));
            o.addProperty("receiptImgId", String.join(",", all));
            return str(dest, "receiptImgId");
        });
        // Both paths only record the posted fields (see log).
        on("app/driver/order/changeDataLog", r -> log(r, "changeDataLog"));
        on("app/driver/city/exception", r -> log(r, "cityException"));

        // withdrawals
        on("app/driver/settlement/insert", r -> {
            // The password is checked first, then the card, then the waybills; settleState is set
            // only after ordersIn has accepted every listed waybill.
            checkCash(r);
            JsonObject bank = s.byId("banks", r.s("bankId"));
            if (bank == null || !mine(bank, me(r))) throw fail("请选择银行卡");
            double total = 0;
            for (JsonObject o : ordersIn(r, "orderList", "settleState", "已申请提现")) {
                o.addProperty("settleState", 1);
                // The withdrawal is the sum of the waybill prices, rounded to two places in
                // ledger.
                total += num(o, "price");
            }
            ledger(r, "payments", "提现", total, "运费提现至" + str(bank, "openingBank"));
            return "";
        });
        on("app/driver/settlement/oilApply", r -> {
            JsonObject me = me(r);
            checkCash(r);
            double total = 0;
            for (JsonObject o : ordersIn(r, "orderList", "oilState", "已申请充值油卡")) {
                o.addProperty("oilState", 1);
                total += num(o, "price");
            }
            // The first recharge with oilType 1 opens the driver's account, with a number built
            // from the driver id.
            if (r.i("oilType", 0) == 1 && str(me, "nucarfNumber").isEmpty()) {   // 万金油: opened on the first recharge
                me.addProperty("nucarfNumber", "WJY" + str(me, "id"));
                me.addProperty("nucarfUserName", str(me, "userName"));
            }
            // The ledger row also keeps the posted userType, defaulting to 0.
            ledger(r, "payments", "提现", total, "油卡充值 " + r.s("sinopecOilCardNumber")).addProperty("userType", r.i("userType", 0));
            return "";
        });
        on("app/driver/balance/page", r -> minePaged(r, "payments"));
        on("app/driver/mileage/page", r -> minePaged(r, "currency"));

        // cars, drivers, captains
        on("app/driver/member/toSaveCar", r -> {
            JsonObject me = me(r);
            JsonObject car = s.byId("cars", r.s("id"));
            if (car != null && !mine(car, me)) throw fail("该车辆不属于您");
            if (car == null) car = s.add("cars", new JsonObject());
            // Every posted field except id is copied onto the car, with permitnumberImgId stored
            // as permitNumberImgId; a car id the driver does not own is refused above, and an
            // unknown id makes a new car.
            for (String k : r.p.keySet()) if (!k.equals("id")) put(car, k.equals("permitnumberImgId") ? "permitNumberImgId" : k, r.s(k));
            car.addProperty("memberId", str(me, "id"));
            car.addProperty("state", 2);
            // A driver who is not an owner (userType other than 2) becomes the driver of a new car
            // that has none.
            if (num(me, "userType") != 2 && !car.has("driverId")) {
                car.addProperty("driverId", str(me, "id"));
                car.addProperty("driverMemberId", str(me, "id"));
                car.addProperty("isBind", 0);
            }
            r.message = "认证信息提交成功";
            return "";
        });
        on("app/driver/member/toGetCarList", r -> {
            JsonObject me = me(r);
            return page(s.where("cars", c -> mine(c, me)
                    && (r.s("state").isEmpty() || r.s("state").equals(str(c, "state")))
                    && str(c, "carNum").contains(r.s("carNum"))), r).stream().map(s::carView).collect(Collectors.toList());
        });
        on("app/driver/car/getCarListToAddorder", r -> {
            JsonObject me = me(r);
            return page(s.where("cars", c -> mine(c, me) && str(c, "carNum").contains(r.s("carNum"))), r)
                    .stream().map(s::carView).collect(Collectors.toList());
        });
        on("app/driver/owner/toGetCarList", r -> {
            String id = str(me(r), "id");
            // Only cars the driver owns as memberId, not cars merely driven, unlike mine().
            return s.where("cars", c -> id.equals(str(c, "memberId"))).stream().map(s::carView).collect(Collectors.toList());
        });
        on("app/driver/cars/findCarsByCarNum", r -> {
            // Searches every driver's cars, not just the caller's.
            JsonObject c = s.find("cars", "carNum", r.s("carNum"));
            return c == null ? null : s.carView(c);
        });
        on("app/driver/member/toDeleteCar", r -> {
            JsonObject car = s.byId("cars", r.s("id"));
            if (car == null || !mine(car, me(r))) throw fail("车辆不存在");
            s.t("cars").remove(car);
            return "";
        });
        on("app/driver/member/getOwnerToBind", r -> {
            String id = str(me(r), "id");
            // The side follows the posted userType, or the driver's own when none is sent: owners
            // see relations where they are ownerId, drivers where they are driverId.
            String side = r.i("userType", (int) num(me(r), "userType")) == 2 ? "ownerId" : "driverId";
            // The carNo filter runs after paging, so a page can come back with fewer rows than
            // pageSize.
            return page(s.where("relations", x -> id.equals(str(x, side))
                    && (r.s("state").isEmpty() || r.s("state").equals(str(x, "state")))), r).stream().map(s::ownerView)
                    .filter(o -> str(o, "carNum").contains(r.s("carNo"))).collect(Collectors.toList());
        });
        on("app/driver/driver/getDriverListToAddorder", r -> {
            String id = str(me(r), "id");
            // Only accepted relations (state 1); the trueName filter runs before paging, so pages
            // stay full.
            return page(s.where("relations", x -> id.equals(str(x, "ownerId")) && num(x, "state") == 1).stream().map(s::ownerView)
                    .filter(o -> str(o, "trueName").contains(r.s("trueName"))).collect(Collectors.toList()), r);
        });
        on("app/driver/bind/carAndDriver_WX", r -> {
            JsonObject me = me(r);
            JsonObject d = s.find("drivers", "userName", r.s("userName"));
            // An unknown phone number creates an unverified driver on the spot.
            if (d == null) {
                d = new JsonObject();
                d.addProperty("userName", r.s("userName"));
                d.addProperty("state", 1);
                d.addProperty("userType", 1);
                d.addProperty("isVerification", 0);
                s.add("drivers", d);
            }
            if (str(d, "trueName").isEmpty()) d.addProperty("trueName", r.s("name"));
            String driverId = str(d, "id");
            JsonObject rel = s.where("relations", x -> str(x, "ownerId").equals(str(me, "id")) && str(x, "driverId").equals(driverId))
                    .stream().findFirst().orElse(null);
            // A new owner-driver relation starts at state 0 until the driver answers through
            // isAgreeOwnerBind.
            if (rel == null) {
                rel = new JsonObject();
                rel.addProperty("ownerId", str(me, "id"));
                rel.addProperty("driverId", driverId);
                rel.addProperty("state", 0);
                s.add("relations", rel);
            }
            // The old car is released and the relation's car cleared before any new car is bound,
            // so a missing or unknown carId leaves the relation without a car.
            unbindCar(s.byId("cars", r.s("oldCarId")));
            rel.remove("carId");
            JsonObject car = s.byId("cars", r.s("carId"));
            r.message = r.s("oldCarId").isEmpty() ? "司机信息已提交，等待司机确认" : "车辆绑定信息已修改";
            if (car != null) {
                car.addProperty("driverId", driverId);
                car.addProperty("driverMemberId", driverId);
                car.addProperty("isBind", 1);
                rel.addProperty("carId", str(car, "id"));
            }
            return "";
        });
        on("app/driver/member/isAgreeOwnerBind", r -> {
            JsonObject rel = s.byId("relations", r.s("relateId"));
            if (rel == null) throw fail("绑定信息不存在");
            int flag = r.i("flag", 0);
            // flag 2 deletes the relation and frees its car; 1 accepts (state 1); any other value,
            // including a missing flag, gives state 3.
            if (flag == 2) {
                unbindCar(s.byId("cars", str(rel, "carId")));
                s.t("relations").remove(rel);
            } else {
                rel.addProperty("state", flag == 1 ? 1 : 3);
            }
            return "";
        });

        // lines, broadcasts
        on("app/driver/driverLine/lines", r -> {
            String id = str(me(r), "id");
            return s.where("lines", l -> id.equals(str(l, "memberId"))).stream().map(s::lineView).collect(Collectors.toList());
        });
        on("app/driver/driverLine/insert", r -> {
            String id = str(me(r), "id");
            List<JsonObject> lines = s.where("lines", l -> id.equals(str(l, "memberId")));
            // At most 10 lines per driver, and the same from/to city pair cannot be added twice.
            if (lines.size() >= 10) throw fail("常用路线最多可以绑定10条");
            if (lines.stream().anyMatch(l -> str(l, "fromCityId").equals(r.s("fromCityId")) && str(l, "toCityId").equals(r.s("toCityId"))))
                throw fail("该线路已订阅");
            JsonObject line = new JsonObject();
            copy(r, line, "fromProvinceId", "fromCityId", "toProvinceId", "toCityId", "carTypeId", "carLengthId", "carLengthText");
            line.addProperty("memberId", id);
            s.add("lines", line);
            r.message = "线路添加成功";
            return "";
        });
        on("app/driver/driverLine/delete", r -> remove(r, "lines"));
        on("app/driver/membersVoice/saveMembersVoice", r -> {
            JsonObject b = new JsonObject();
            copy(r, b, "type", "fromProvinceId", "fromCityId", "toProvinceId", "toCityId", "enterpriseId");
            b.addProperty("memberId", str(me(r), "id"));
            // A broadcast matching an existing one in type, cities and enterprise is refused; the
            // new row is added only after this check.
            boolean twice = s.where("broads", x -> mine(x, me(r))).stream().anyMatch(x -> str(x, "type").equals(str(b, "type"))
                    && str(x, "fromCityId").equals(str(b, "fromCityId")) && str(x, "toCityId").equals(str(b, "toCityId"))
                    && str(x, "enterpriseId").equals(str(b, "enterpriseId")));
            if (twice) throw fail("该播报信息已存在");
            s.add("broads", b);
            r.message = "信息提交成功";
            return "";
        });
        on("app/driver/membersVoice/findAllByMemberId", r -> s.where("broads", b -> mine(b, me(r)) && r.s("type").equals(str(b, "type")))
                .stream().map(b -> {
                    JsonObject v = b.deepCopy(), e = s.byId("enterprises", str(b, "enterpriseId"));
                    v.addProperty("name", str(e, "name"));
                    v.addProperty("address", str(e, "address"));
                    return v;
                }).collect(Collectors.toList()));
        on("app/driver/membersVoice/getListByMemberId", r -> {
            List<JsonObject> goods = new ArrayList<>();
            // Broadcasts tied to an enterprise list that enterprise's goods with tons left; the
            // others use Store.goodsOn, and a goods item found through several broadcasts appears
            // once.
            for (JsonObject b : s.where("broads", b -> mine(b, me(r)) && r.s("type").equals(str(b, "type"))))
                for (JsonObject g : b.has("enterpriseId") ? s.where("goods", g -> str(g, "enterpriseId").equals(str(b, "enterpriseId"))
                        && num(g, "surplusTons") > 0) : s.goodsOn(b))
                    if (!goods.contains(g)) goods.add(g);
            return goods.stream().map(g -> {
                JsonObject l = new JsonObject();
                l.addProperty("goodId", str(g, "id"));
                // Only these goods fields are copied, under goodId instead of id, with isVoice
                // fixed to false.
                for (String k : new String[]{"releaseType", "goodsWeight", "freightPrice", "infoDesc", "surplusTons"}) l.add(k, g.get(k));
                l.addProperty("isVoice", false);
                return l;
            }).collect(Collectors.toList());
        });
        on("app/driver/membersVoice/deleteMembersVoiceById", r -> remove(r, "broads"));

        // banks, complaints
        on("app/driver/driverbank/list", r -> s.where("banks", b -> mine(b, me(r))));
        on("app/driver/driverbank/insert", r -> {
            String code = r.s("bankCode").replace(" ", "");
            // A card number the driver already has is refused after spaces are removed.
            if (s.where("banks", b -> mine(b, me(r)) && str(b, "bankCode").equals(code)).size() > 0) throw fail("该银行卡已添加");
            JsonObject b = new JsonObject();
            // newId() is parsed to an int here, so bank ids are numbers while other ids stay text.
            b.addProperty("id", Integer.parseInt(s.newId()));
            copy(r, b, "bankId", "trueName", "openingBank");
            b.addProperty("bankCode", code);
            // Shows only the last four digits; a number shorter than four is shown whole.
            b.addProperty("bankCode2", "**** **** **** " + code.substring(Math.max(0, code.length() - 4)));
            b.addProperty("memberId", str(me(r), "id"));
            s.add("banks", b);
            return "";
        });
        on("app/driver/driverbank/delete", r -> remove(r, "banks"));
        on("app/driver/complaint/list", r -> {
            List<JsonObject> rows = s.where("complaints", c -> mine(c, me(r)));
            rows.sort(Store.order(r.s("column"), r.s("sortType")));
            return page(rows, r);
        });
        on("app/driver/complaint/insert", r -> {
            if (r.s("infoContent").isEmpty()) throw fail("请输入您要反馈的内容。");
            JsonObject c = new JsonObject();
            c.addProperty("infoContent", r.s("infoContent"));
            c.addProperty("state", 1);
            c.addProperty("memberId", str(me(r), "id"));
            s.add("complaints", c);
            r.message = "反馈已提交，我们会尽快回复";
            return "";
        });

        // images
        on("attachment/attachment/insertInfo", r -> {
            if (r.files.isEmpty()) throw fail("请选择图片");
            // The replaced image (oldImgId) is dropped before the new one is stored; type "1" also
            // becomes the driver's head image.
            s.images.remove(r.s("oldImgId"));
            JsonObject img = new JsonObject();
            img.addProperty("id", saveImage(r, 0));
            img.addProperty("type", r.s("type"));
            if (r.s("type").equals("1")) me(r).addProperty("headImgId", str(img, "id"));
            return img;
        });
        on("attachment/attachment/uploadPicture", r -> {
            if (r.files.isEmpty()) throw fail("请选择图片");
            List<String> ids = new ArrayList<>();
            // One id per uploaded file, joined with commas in upload order.
            for (int i = 0; i < r.files.size(); i++) ids.add(saveImage(r, i));
            return String.join(",", ids);
        });
        on("attachment/attachment/deleteById_sql", r -> {
            s.images.remove(r.s("id"));
            return "";
        });
    }

    private Object login(Req r, JsonObject d) {
        copy(r, d, "aMapLat", "aMapLng");
        // 32 hex characters; earlier tokens stay in the map, so older sessions remain valid.
        String token = UUID.randomUUID().toString().replace("-", "");
        s.tokens.put(token, str(d, "id"));
        JsonObject out = new JsonObject();
        out.addProperty("token", token);
        // The first of the driver's waybills in state 2, or "" when there is none.
        out.addProperty("orderId", s.where("orders", o -> mine(o, d) && num(o, "state") == 2).stream()
                .map(o -> str(o, "id")).findFirst().orElse(""));
        out.add("driverInfo", s.userView(d));
        r.message = "登录成功";
        return out;
    }

    private List<JsonObject> finished(Req r, String stateKey) {
        JsonObject me = me(r);
        // Only waybills in state 5 or 6; an empty flag skips the filter on stateKey.
        List<JsonObject> rows = s.where("orders", o -> mine(o, me) && (num(o, "state") == 5 || num(o, "state") == 6)
                && (r.s("flag").isEmpty() || r.s("flag").equals(str(o, stateKey))));
        rows.sort(Store.order(r.s("column"), r.s("sortType")));
        return page(rows, r).stream().map(s::orderView).collect(Collectors.toList());
    }

    private void cancel(JsonObject o) {
        // Cancelled waybills (99) and those in state 3 or later are refused.
        if (num(o, "state") == 99) throw fail("运单已取消");
        if (num(o, "state") >= 3) throw fail("运单已完成运输，无法取消");
        JsonObject g = s.byId("goods", str(o, "goodsId"));
        // The waybill's tons go back to its goods, so 17.5 left plus a cancelled 12.5 restores 30.
        if (g != null) g.addProperty("surplusTons", Store.round2(num(g, "surplusTons") + num(o, "goodWeight")));
        o.addProperty("state", 99);
    }

    private void unbindCar(JsonObject car) {
        if (car == null) return;
        car.remove("driverId");
        // The car falls back to its owner's memberId as driverMemberId.
        car.addProperty("driverMemberId", str(car, "memberId"));
        car.addProperty("isBind", 0);
    }

    private Object remove(Req r, String table) {
        JsonObject row = s.byId(table, r.s("id"));
        // Shared by the delete paths: the row must exist and belong to the caller.
        if (row == null || !mine(row, me(r))) throw fail("信息不存在");
        s.t(table).remove(row);
        return "";
    }

    private Object log(Req r, String kind) {
        JsonObject row = new JsonObject();
        // Every posted field is stored as text; kind and memberId are added afterwards, so posted
        // fields with those names are replaced.
        r.p.forEach(row::addProperty);
        row.addProperty("kind", kind);
        row.addProperty("memberId", str(me(r), "id"));
        s.add("logs", row);
        return "";
    }

    private JsonObject ledger(Req r, String table, String title, double amount, String desc) {
        JsonObject row = new JsonObject();
        row.addProperty("memberId", str(me(r), "id"));
        row.addProperty("title", title);
        // Rounded to two places through Store.round2.
        row.addProperty("amount", Store.round2(amount));
        row.addProperty("infoDesc", desc);
        s.add(table, row);
        return row;
    }

    private List<JsonObject> minePaged(Req r, String table) {
        List<JsonObject> rows = s.where(table, x -> mine(x, me(r)));
        // Newest first by createTime, then paged.
        rows.sort(Store.order("createTime", "desc"));
        return page(rows, r);
    }

    private String saveImage(Req r, int i) {
        String id = s.newId();
        // The bytes and their content type share one new id, which page() serves under
        // attachment/image/<id>.
        s.images.put(id, r.files.get(i));
        s.imageTypes.put(id, r.fileTypes.get(i));
        return id;
    }
}
