// Replaces the app's backend server (not available): form POSTs routed on "rq", records in memory, seeded from seed.json.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class StubServer {
    static final int PAGE_SIZE = 10;
    static final long TOKEN_SECONDS = 2 * 3600, LOGIN_TOKEN_SECONDS = 25 * 24 * 3600L;

    interface Route { Object run(Req q) throws Exception; }

    static class Fail extends RuntimeException { Fail(String m) { super(m); } }

    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final Map<String, Route> routes = new HashMap<>();
    final Map<String, Long> tokens = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final Map<String, Integer> ids = new HashMap<>();
    final Random random = new Random();
    final HttpServer http;
    final ExecutorService pool = Executors.newSingleThreadExecutor(r -> { Thread t = new Thread(r, "stub-server"); t.setDaemon(true); return t; });
    final String host;
    final SocialRoutes social = new SocialRoutes(this);
    JsonObject db;

    public static StubServer start() {
        try {
            return new StubServer();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    StubServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        host = "http://127.0.0.1:" + http.getAddress().getPort();
        String seed;
        try (InputStream in = StubServer.class.getResourceAsStream("/stubserver/seed.json")) {
            seed = new String(in.readAllBytes(), UTF_8).replace("{base}", host + "/airport");
        }
        db = JsonParser.parseString(seed).getAsJsonObject();
        Matcher m = Pattern.compile(Pattern.quote(host) + "(/airport/files/[\\w.-]+\\.png)").matcher(seed);
        while (m.find()) files.put(m.group(1), png(m.group(1).hashCode()));
        accountRoutes();
        AirportRoutes.add(this);
        StoreRoutes.add(this);
        OrderRoutes.add(this);
        social.routes();
        http.createContext("/", this::serve);
        http.setExecutor(pool);
        http.start();
    }

    public String baseUrl() { return host + "/airport/app"; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    void on(String path, Route r) { routes.put(path.replaceFirst("^/", ""), r); }

    // ---------- transport ----------

    class Req {
        final Map<String, String> p = new HashMap<>();
        final Map<String, byte[]> parts = new HashMap<>();
        final String token;
        final boolean en;

        Req(HttpExchange x) throws IOException {
            byte[] body = x.getRequestBody().readAllBytes();
            String type = x.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/")) multipart(body, type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1"));
            else form(new String(body, UTF_8));
            if (x.getRequestURI().getRawQuery() != null) form(x.getRequestURI().getRawQuery());
            token = x.getRequestHeaders().getFirst("req_token");
            String lang = x.getRequestHeaders().getFirst("Accept-Language");
            en = (lang != null ? lang : s("Accept-Language", "")).startsWith("en");
        }

        void form(String s) {
            for (String kv : s.split("&")) {
                int e = kv.indexOf('=');
                if (e > 0) p.put(URLDecoder.decode(kv.substring(0, e), UTF_8), URLDecoder.decode(kv.substring(e + 1), UTF_8));
            }
        }

        void multipart(byte[] body, String boundary) {
            for (String part : new String(body, ISO_8859_1).split("--" + Pattern.quote(boundary))) {
                int h = part.indexOf("\r\n\r\n");
                if (h < 0) continue;
                String head = part.substring(0, h), name = head.replaceFirst("(?s).*?\\bname=\"([^\"]*)\".*", "$1");
                byte[] data = part.substring(h + 4, Math.max(h + 4, part.length() - 2)).getBytes(ISO_8859_1);
                if (head.contains("filename=")) {
                    parts.put(name, data);
                    p.put(name + ".filename", head.replaceFirst("(?s).*filename=\"([^\"]*)\".*", "$1"));
                } else p.put(name, new String(data, UTF_8));
            }
        }

        String s(String k) { return p.get(k); }

        String s(String k, String d) { return has(k) ? p.get(k) : d; }

        boolean has(String k) { return p.get(k) != null && !p.get(k).isEmpty(); }

        int i(String k) { return has(k) ? (int) Double.parseDouble(p.get(k)) : -1; }

        double d(String k) { return has(k) ? Double.parseDouble(p.get(k)) : 0; }

        String t(String zh, String en) { return this.en ? en : zh; }

        JsonObject member(String k) {
            JsonObject m = find("members", i(k));
            if (m == null) throw new Fail(t("请先登录", "Please log in first"));
            return m;
        }
    }

    void serve(HttpExchange x) throws IOException {
        try {
            String path = x.getRequestURI().getPath();
            if ("GET".equals(x.getRequestMethod())) {
                byte[] f = files.get(path);
                send(x, f == null ? 404 : 200, f == null ? new byte[0] : f, path.endsWith(".png") ? "image/png" : "image/jpeg");
                return;
            }
            Req q = new Req(x);
            String rq = q.s("rq", "").replaceFirst("^/", "");
            Route route = routes.get(rq);
            JsonObject r = new JsonObject();
            if (route == null) {
                r.addProperty("code", 404);
                r.addProperty("message", q.t("接口不存在", "Unknown request"));
            } else if (!rq.equals("app/token") && !rq.equals("app/getAppConfig") && !validToken(q.token)) {
                r.addProperty("code", 401);
                r.addProperty("message", "TOKEN失效");
            } else {
                try {
                    Object data = route.run(q);
                    r.addProperty("code", 200);
                    r.add("data", data instanceof JsonElement ? (JsonElement) data : data == null ? new JsonPrimitive("") : gson.toJsonTree(data));
                    r.addProperty("message", q.t("操作成功", "Success"));
                } catch (Fail f) {
                    r.addProperty("code", 500);
                    r.addProperty("message", f.getMessage());
                }
            }
            send(x, 200, gson.toJson(r).getBytes(UTF_8), "application/json;charset=utf-8");
        } catch (Exception e) {
            e.printStackTrace();
            send(x, 500, String.valueOf(e).getBytes(UTF_8), "text/plain;charset=utf-8");
        }
    }

    static void send(HttpExchange x, int code, byte[] body, String type) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) x.getResponseBody().write(body);
        x.close();
    }

    boolean validToken(String t) {
        Long until = t == null ? null : tokens.get(t);
        return until != null && until > System.currentTimeMillis();
    }

    String newToken(long seconds) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, System.currentTimeMillis() + seconds * 1000);
        return t;
    }

    // ---------- records ----------

    JsonArray table(String n) {
        if (!db.has(n)) db.add(n, new JsonArray());
        return db.getAsJsonArray(n);
    }

    public Stream<JsonObject> rows(String n) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : table(n)) l.add(e.getAsJsonObject());
        return l.stream();
    }

    JsonObject find(String n, int id) { return rows(n).filter(o -> num(o, "id") == id).findFirst().orElse(null); }

    JsonObject need(String n, int id, Req q) {
        JsonObject o = find(n, id);
        if (o == null) throw new Fail(q.t("记录不存在", "Record not found"));
        return o;
    }

    JsonObject insert(String n, JsonObject o) {
        int id = Math.max(ids.getOrDefault(n, 0), rows(n).mapToInt(r -> num(r, "id")).max().orElse(0)) + 1;
        ids.put(n, id);
        o.addProperty("id", id);
        if (!o.has("addTime")) o.addProperty("addTime", now());
        table(n).add(o);
        return o;
    }

    int remove(String n, Predicate<JsonObject> f) {
        int before = table(n).size();
        table(n).asList().removeIf(e -> f.test(e.getAsJsonObject()));
        return before - table(n).size();
    }

    static Predicate<JsonObject> matching(JsonObject row) {
        return o -> row.entrySet().stream().allMatch(e -> e.getValue().equals(o.get(e.getKey())));
    }

    /** Adds the row if no row matches, else removes the matches; true when added. */
    boolean toggle(String n, JsonObject row) {
        if (remove(n, matching(row)) > 0) return false;
        insert(n, row);
        return true;
    }

    boolean exists(String n, Object... kv) { return rows(n).anyMatch(matching(obj(kv))); }

    long count(String n, Object... kv) { return rows(n).filter(matching(obj(kv))).count(); }

    static JsonObject page(List<? extends JsonElement> all, int pageNum) {
        int n = Math.max(pageNum, 1), pages = (all.size() + PAGE_SIZE - 1) / PAGE_SIZE;
        JsonArray list = new JsonArray();
        all.stream().skip((long) (n - 1) * PAGE_SIZE).limit(PAGE_SIZE).forEach(list::add);
        return obj("list", list, "isLastPage", n >= pages, "pageNum", n, "pages", pages);
    }

    static JsonArray array(Stream<? extends JsonElement> s) {
        JsonArray a = new JsonArray();
        s.forEach(a::add);
        return a;
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], json(kv[i + 1]));
        return o;
    }

    static JsonElement json(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        return new JsonPrimitive(v.toString());
    }

    /** Copies the given keys of src that are present. */
    static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) if (src.has(k)) o.add(k, src.get(k));
        return o;
    }

    /** Copies request fields into o: "key" as text, "key:i" as int, "key:d" as number; absent fields are left as they are. */
    static JsonObject fill(JsonObject o, Req q, String... keys) {
        for (String k : keys) {
            String[] kt = k.split(":");
            if (q.s(kt[0]) == null) continue;
            if (kt.length == 1) o.addProperty(kt[0], q.s(kt[0]));
            else if (q.has(kt[0])) o.addProperty(kt[0], kt[1].equals("i") ? (Number) q.i(kt[0]) : (Number) q.d(kt[0]));
        }
        return o;
    }

    static int num(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? 0 : (int) e.getAsDouble();
    }

    static double dbl(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? 0 : e.getAsDouble();
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** The English field (key + "En") when asked in English and present, else the field itself. */
    static String lang(JsonObject o, String k, Req q) {
        String en = str(o, k + "En");
        return q.en && en != null ? en : str(o, k);
    }

    static boolean contains(String text, String key) { return text != null && text.toLowerCase().contains(key.toLowerCase()); }

    static double round2(double v) { return Math.round(v * 100) / 100.0; }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(UTF_8))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A solid 48x48 PNG for the seed's pictures. */
    static byte[] png(int rgb) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream(), out = new ByteArrayOutputStream(), z = new ByteArrayOutputStream();
        for (int y = 0; y < 48; y++) {
            raw.write(0);
            for (int x = 0; x < 48; x++) raw.write(new byte[]{(byte) (rgb >> 16 | 0x40), (byte) (rgb >> 8), (byte) (rgb | 0x40)});
        }
        try (DeflaterOutputStream d = new DeflaterOutputStream(z)) { raw.writeTo(d); }
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(48).putInt(48).put(new byte[]{8, 2, 0, 0, 0}).array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(ISO_8859_1));
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(type.getBytes(ISO_8859_1));
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    // ---------- shared views ----------

    JsonObject config() { return db.getAsJsonObject("config"); }

    String memberName(JsonObject m) { return m == null ? null : str(m, "memberName") != null ? str(m, "memberName") : str(m, "mobile"); }

    /** Counts a search word for the hot words of its search type. */
    void keyword(int type, String key) {
        JsonObject k = rows("keywords").filter(o -> num(o, "type") == type && key.equals(str(o, "name"))).findFirst()
                .orElseGet(() -> insert("keywords", obj("type", type, "name", key, "count", 0)));
        k.addProperty("count", num(k, "count") + 1);
    }

    int age(JsonObject m) {
        String b = str(m, "birthday");
        return b == null || !b.matches("\\d{4}.*") ? 0 : Integer.parseInt(new SimpleDateFormat("yyyy").format(new Date())) - Integer.parseInt(b.substring(0, 4));
    }

    boolean follows(int memberId, int followId) { return exists("follows", "memberId", memberId, "followId", followId); }

    boolean blocked(int memberId, int type, int bizId) { return exists("blocks", "memberId", memberId, "type", type, "bizId", bizId); }

    boolean liked(String type, int bizId, int memberId) { return exists("likes", "type", type, "bizId", bizId, "memberId", memberId); }

    long likes(String type, int bizId) { return count("likes", "type", type, "bizId", bizId); }

    boolean collected(int memberId, int type, int bizId) { return exists("collects", "memberId", memberId, "type", type, "bizId", bizId); }

    int score(int memberId) { return rows("scores").filter(o -> num(o, "memberId") == memberId).mapToInt(o -> num(o, "score")).sum(); }

    void addScore(int memberId, int score, String desc, String descEn) {
        if (score != 0) insert("scores", obj("memberId", memberId, "score", score, "shortDesc", desc, "shortDescEn", descEn));
    }

    /** Puts a system message in a member's box. */
    void notify(int memberId, int type, int bizId, String title, String titleEn, String content, String img) {
        if (memberId > 0) insert("systemMessages", obj("memberId", memberId, "type", type, "bizId", bizId, "title", title, "titleEn", titleEn, "content", content, "img", img));
    }

    /** A comment with its replies, as IncidentallyCommentBean. */
    JsonObject comment(JsonObject c) {
        JsonObject m = find("members", num(c, "memberId"));
        JsonObject o = obj("id", num(c, "id"), "headImg", str(m, "img"), "memberName", memberName(m), "addTime", str(c, "addTime"), "content", str(c, "content"));
        if (num(c, "parentCommentId") == 0)
            o.add("childComments", array(rows("comments").filter(r -> num(r, "parentCommentId") == num(c, "id")).map(this::comment)));
        return o;
    }

    JsonObject comments(String bizType, int bizId, int pageNum) {
        return page(rows("comments").filter(c -> bizType.equals(str(c, "bizType")) && num(c, "bizId") == bizId && num(c, "parentCommentId") == 0)
                .sorted((a, b) -> num(b, "id") - num(a, "id")).map(this::comment).collect(Collectors.toList()), pageNum);
    }

    JsonObject addComment(Req q, String bizType, int bizId, int parentId) {
        JsonObject m = q.member("memberId");
        if (!q.has("content")) throw new Fail(q.t("评论内容不能为空", "The comment is empty"));
        return insert("comments", obj("bizType", bizType, "bizId", bizId, "parentCommentId", parentId, "memberId", num(m, "id"), "content", q.s("content")));
    }

    // ---------- accounts ----------

    JsonObject loginRes(JsonObject m, String token) {
        return obj("id", num(m, "id"), "loginId", str(m, "loginId"), "password", str(m, "password"), "token", token);
    }

    JsonObject byLogin(String loginId) {
        return loginId == null ? null : rows("members").filter(m -> loginId.equalsIgnoreCase(str(m, "loginId")) || loginId.equals(str(m, "mobile"))
                || loginId.equalsIgnoreCase(str(m, "email"))).findFirst().orElse(null);
    }

    JsonObject newMember(String memberName, String img) {
        return insert("members", obj("memberName", memberName, "nickName", memberName, "img", img, "sex", 9, "signature", "", "constellation", "",
                "province", "", "city", "", "district", "", "vip", 0));
    }

    void accountRoutes() {
        on("/app/token", q -> {
            if (!q.has("source") || !md5(q.s("source")).equalsIgnoreCase(q.s("sign", ""))) throw new Fail(q.t("签名错误", "Bad signature"));
            return obj("token", newToken(TOKEN_SECONDS), "expires", TOKEN_SECONDS);
        });
        on("/app/getAppConfig", q -> pick(config(), "appVersion", "appDownload"));
        on("/app/protocol", q -> rows("protocols").filter(p -> num(p, "type") == q.i("type")).map(p -> lang(p, "html", q)).findFirst()
                .orElseThrow(() -> new Fail(q.t("内容不存在", "No such page"))));
        on("/app/uploadImage", q -> {
            byte[] f = q.parts.get("file");
            if (f == null || f.length == 0) throw new Fail(q.t("请选择图片", "No image"));
            String name = q.s("file.filename", "");
            String path = "/airport/files/u" + (files.size() + 1) + (name.contains(".") ? name.substring(name.lastIndexOf('.')).toLowerCase() : ".jpg");
            files.put(path, f);
            return host + path;
        });
        Route code = q -> {
            String account = q.has("mobile") ? q.s("mobile") : q.s("email");
            if (account == null || account.isEmpty()) throw new Fail(q.t("请输入手机号或邮箱", "Enter a phone number or e-mail"));
            if (q.i("type") == 0 && byLogin(account) != null) throw new Fail(q.t("该账号已注册", "This account is already registered"));
            String c = String.format("%06d", random.nextInt(1000000));
            codes.put(account, c);
            return c;
        };
        on("/app/getSmsCode", code);
        on("/app/getEmailCode", code);
        on("/app/register", q -> {
            String loginId = q.s("loginId");
            if (!q.has("loginId") || !q.has("password")) throw new Fail(q.t("请输入账号和密码", "Enter the account and password"));
            if (byLogin(loginId) != null) throw new Fail(q.t("该账号已注册", "This account is already registered"));
            JsonObject m = newMember(q.t("旅客", "Traveller") + loginId.substring(Math.max(0, loginId.length() - 4)), "");
            m.addProperty("loginId", loginId);
            m.addProperty(q.i("registerType") == 1 ? "email" : "mobile", loginId);
            m.addProperty("password", q.s("password"));
            return loginRes(m, newToken(LOGIN_TOKEN_SECONDS));
        });
        on("/app/login", q -> {
            JsonObject m = byLogin(q.s("loginId"));
            if (m == null || !q.s("password", "").equalsIgnoreCase(str(m, "password"))) throw new Fail(q.t("账号或密码错误", "Wrong account or password"));
            return loginRes(m, newToken(LOGIN_TOKEN_SECONDS));
        });
        on("/app/thirdLoginRegister", q -> {
            String key = "openId" + q.i("type");
            JsonObject m = rows("members").filter(o -> q.s("openId", "").equals(str(o, key))).findFirst().orElse(null);
            if (m == null) {
                m = newMember(q.s("nickName", q.t("旅客", "Traveller") + q.s("openId", "").replaceFirst(".*(.{4})$", "$1")), q.s("img", ""));
                m.addProperty(key, q.s("openId"));
                if (q.has("sex")) m.addProperty("sex", q.i("sex"));
                m.addProperty("loginId", "");
                m.addProperty("password", md5(q.s("openId")));
            }
            return loginRes(m, newToken(LOGIN_TOKEN_SECONDS));
        });
        on("/app/bindMobileOrEmail", q -> {
            JsonObject m = q.member("memberId"), other = byLogin(q.s("loginId"));
            if (!q.has("loginId")) throw new Fail(q.t("请输入手机号或邮箱", "Enter a phone number or e-mail"));
            if (other != null && other != m) throw new Fail(q.t("该账号已被绑定", "This account is already bound"));
            m.addProperty("loginId", q.s("loginId"));
            m.addProperty(q.i("bindType") == 1 ? "email" : "mobile", q.s("loginId"));
            return loginRes(m, newToken(LOGIN_TOKEN_SECONDS));
        });
        on("/app/resetPwd", q -> {
            JsonObject m = byLogin(q.s("loginId"));
            if (m == null) throw new Fail(q.t("账号不存在", "No such account"));
            m.addProperty("password", q.s("newPassword"));
            return num(m, "id");
        });
        on("/app/updatePwd", q -> {
            JsonObject m = q.member("memberId");
            if (!q.s("oldPassword", "").equalsIgnoreCase(str(m, "password"))) throw new Fail(q.t("原密码错误", "The old password is wrong"));
            m.addProperty("password", q.s("newPassword"));
            return num(m, "id");
        });
        Route contact = q -> {
            JsonObject m = q.member("memberId");
            String k = q.has("mobile") ? "mobile" : "email", v = q.s(k);
            JsonObject other = byLogin(v);
            if (v == null || v.isEmpty()) throw new Fail(q.t("请输入手机号或邮箱", "Enter a phone number or e-mail"));
            if (other != null && other != m) throw new Fail(q.t("该账号已被绑定", "This account is already bound"));
            if (str(m, "loginId") == null || str(m, "loginId").equals(str(m, k))) m.addProperty("loginId", v);
            m.addProperty(k, v);
            return num(m, "id");
        };
        on("/app/uptMemberMobile", contact);
        on("/app/uptMemberEmail", contact);
        on("/app/memberDetail", q -> {
            JsonObject m = q.member("memberId");
            int id = num(m, "id"), viewer = q.i("memberId2");
            JsonObject o = pick(m, "id", "img", "memberName", "nickName", "mobile", "signature", "sex", "birthday", "constellation", "province", "city", "district", "vip");
            if (str(m, "memberName") == null) o.addProperty("memberName", memberName(m));
            o.add("authId", rows("auths").filter(a -> num(a, "memberId") == id).map(a -> (JsonElement) new JsonPrimitive(num(a, "id"))).findFirst().orElse(JsonNull.INSTANCE));
            o.addProperty("concernCount", count("follows", "memberId", id));
            o.addProperty("fansCount", count("follows", "followId", id));
            o.addProperty("collectCount", count("collects", "memberId", id));
            o.addProperty("age", age(m));
            o.addProperty("isFriend", follows(viewer, id) ? 1 : 0);
            return o;
        });
        on("/app/updateMember", q -> {
            JsonObject m = q.member("id");
            fill(m, q, "memberName", "nickName", "sex:i", "birthday", "constellation", "province", "city", "district", "signature", "img");
            return loginRes(m, q.token);
        });
        on("/app/mergeMemberAuth", q -> {
            JsonObject m = q.member("memberId");
            if (!q.has("realName") || !q.has("cardId")) throw new Fail(q.t("请填写姓名和证件号", "Enter the name and ID number"));
            JsonObject a = rows("auths").filter(o -> num(o, "memberId") == num(m, "id")).findFirst().orElseGet(() -> insert("auths", obj("memberId", num(m, "id"))));
            return fill(a, q, "realName", "cardId", "frontImg", "backImg");
        });
        on("/app/addFeedback", q -> {
            if (!q.has("content")) throw new Fail(q.t("请填写反馈内容", "Enter your feedback"));
            return num(insert("feedbacks", fill(obj("memberId", q.i("memberId")), q, "content", "phone", "img")), "id");
        });
        on("/app/share", q -> {
            JsonObject m = q.member("memberId");
            addScore(num(m, "id"), 10, "分享奖励", "Share reward");
            return score(num(m, "id"));
        });
    }
}
