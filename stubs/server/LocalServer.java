/*
 * LocalServer: a local stand-in for the app's servers. It is not the real backend; it lets the app
 * run and be tested without them. One process on 127.0.0.1 (port 8090 unless told otherwise) serves:
 *   /service/...  the account, period, constellation, health-news, feedback and update calls (MyOkHttp)
 *   /sns/...      the community (MyOkHttp)
 *   /coupon/...   the coupon tab (MyOkHttp)
 *   /api/...      the shop and start-up calls of com.altato.net.RemoteService (Retrofit)
 *   /img, /files, /news/page, /shop/..., /download/...  images, uploaded avatars and small web pages
 *   /debug/sms?mobile=..  the last SMS code made up for a number (also printed to stdout)
 * Users, tokens, codes, uploads, posts, favourites, history and orders live in memory; the catalogue,
 * news, constellation and coupon texts come from the JSON files in the data/ folder beside this file.
 *
 * Start from the repository root:   java stubs/server/LocalServer.java [port]
 * In-process (tests):                LocalServer s = LocalServer.start(8090); ... s.stop();
 * System properties: localserver.port, localserver.data (data folder), localserver.tokenTtl (seconds),
 * localserver.quiet=true (no request log).
 * Only JDK classes; Java 8 syntax so that it also compiles with the app's sources.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class LocalServer {
    public static final int DEFAULT_PORT = 8090;
    static final String OK = "成功";
    static final Charset U = StandardCharsets.UTF_8;
    static final TimeZone TZ = TimeZone.getTimeZone("Asia/Shanghai");
    static final String SIGN_SALT = "SIGN_SALT_PLACEHOLDER"; // the salt RegisterModelImpl appends
    static final long MIN = 60_000L;

    interface H { Object run(Req r) throws Exception; }

    /** One request: path, all parameters (query, form, multipart text, top-level JSON), files, token. */
    static final class Req {
        String method, path, token = "";
        boolean api;
        final Map<String, String> p = new LinkedHashMap<>();
        final Map<String, Upload> files = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        String s(String k) { String v = p.get(k); return v == null ? "" : v.trim(); }
        int i(String k, int def) { try { return (int) Double.parseDouble(s(k)); } catch (Exception e) { return def; } }
    }
    static final class Upload { String name, type; byte[] bytes; }
    static final class Raw {
        final int status; final String type; final byte[] body;
        Raw(int status, String type, byte[] body) { this.status = status; this.type = type; this.body = body; }
    }
    static final class Fail extends RuntimeException {
        final Object body;
        Fail(Object body) { super(null, null, false, false); this.body = body; }
    }
    static final class User {
        long id; String mobile = "", salt, pw, username = "", gender = "woman", avatar = "", wxNick = "";
        List<Map<String, Object>> periods = new ArrayList<>();
        TreeMap<String, Object> states = new TreeMap<>();
        TreeMap<Integer, Object> reminders = new TreeMap<>();
        LinkedHashMap<String, Long> favorites = new LinkedHashMap<>(), history = new LinkedHashMap<>();
        long readUntil;
    }
    static final class Tok { User u; long expires; }
    static final class Code { String code; long expires; int tries; }
    static final class Topic { long id, time; User author; String text; List<Comment> comments = new ArrayList<>(); }
    static final class Comment { long id, time; User author; String text; Comment replyTo; }

    private final HttpServer http;
    private final ExecutorService pool;
    public final int port;
    public final String base;
    private final File dataDir;
    private final Map<String, H> routes = new HashMap<>();
    private final Map<String, Object> shop, news, stars, coupon;
    private final long tokenTtl = Long.getLong("localserver.tokenTtl", 7L * 24 * 3600) * 1000;
    private final boolean quiet = Boolean.getBoolean("localserver.quiet");
    private final SecureRandom rnd = new SecureRandom();

    private long seq = 1000;
    private final Map<Long, User> users = new HashMap<>();
    private final Map<String, User> byMobile = new HashMap<>();
    private final Map<String, Tok> tokens = new HashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    private final Map<String, String> lastCode = new HashMap<>();
    private final Map<String, Long> verified = new HashMap<>();
    private final Map<String, Raw> avatars = new HashMap<>(), images = new HashMap<>();
    private final List<Topic> topics = new ArrayList<>();
    private final List<Map<String, Object>> feedback = new ArrayList<>(), orders = new ArrayList<>();
    private final Map<String, Object> pushTokens = new LinkedHashMap<>();
    private final Map<String, Integer> views = new HashMap<>(), searches = new LinkedHashMap<>();
    private final Map<Integer, Integer> newsViews = new HashMap<>();

    public static LocalServer start(int port) throws IOException { return new LocalServer(port); }

    private LocalServer(int port) throws IOException {
        dataDir = findData();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 50);
        this.port = http.getAddress().getPort();
        base = "http://127.0.0.1:" + this.port;
        shop = load("shop.json"); news = load("news.json"); stars = load("constellation.json"); coupon = load("coupon.json");
        for (Object a : list(news.get("articles"))) newsViews.put(ii(map(a).get("id")), ii(map(a).get("views")));
        routes();
        pool = Executors.newCachedThreadPool(new ThreadFactory() {
            public Thread newThread(Runnable r) { Thread t = new Thread(r, "local-server"); t.setDaemon(true); return t; }
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    public HttpServer server() { return http; }
    public void stop() { http.stop(0); pool.shutdownNow(); }
    /** The last SMS code made up for this number, or null. */
    public synchronized String smsCode(String mobile) { return lastCode.get(mobile); }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("localserver.port", DEFAULT_PORT);
        LocalServer s = start(port);
        log("local stand-in server listening on " + s.base + " (data " + s.dataDir + ")");
    }

    static void log(String s) { System.out.println(new SimpleDateFormat("HH:mm:ss ").format(new Date()) + s); System.out.flush(); }

    // ------------------------------------------------------------------ data files

    private static File findData() {
        List<File> tries = new ArrayList<>();
        String prop = System.getProperty("localserver.data");
        if (prop != null) tries.add(new File(prop));
        File cwd = new File(System.getProperty("user.dir")).getAbsoluteFile();
        for (File d = cwd; d != null; d = d.getParentFile()) tries.add(new File(d, "stubs/server/data"));
        tries.add(new File(cwd, "data"));
        try {
            File f = new File(LocalServer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            for (File d = f; d != null; d = d.getParentFile()) tries.add(new File(d, "stubs/server/data"));
        } catch (Exception ignored) { /* source launch: no code source */ }
        for (File f : tries) if (new File(f, "shop.json").isFile()) return f;
        throw new IllegalStateException("data folder stubs/server/data not found (set -Dlocalserver.data)");
    }

    private Map<String, Object> load(String name) throws IOException {
        String text = new String(Files.readAllBytes(new File(dataDir, name).toPath()), U).replace("{base}", base);
        return map(new JP(text).value());
    }

    // ------------------------------------------------------------------ routes

    private void svc(String n, H h) { routes.put("/service/" + n, h); }
    private void sns(String n, H h) { routes.put("/sns/" + n, h); }
    private void api(String n, H h) { routes.put("/api/" + n, h); }

    private void routes() {
        svc("register", this::register); svc("login", this::login); svc("sendCode", this::sendCode);
        svc("validateCode", this::validateCode); svc("checkMobile", this::checkMobile);
        svc("getNewPassword", this::getNewPassword); svc("bindMobile", this::bindMobile);
        svc("updatePassword", this::updatePassword); svc("personalCentor", r -> ok(r, profile(need(r))));
        svc("updatePersonalCenter", this::updateProfile); svc("loginOut", this::logout);
        // Fails with errno 1101 on every call, before any parameter is read, so the WeChat sign-in
        // the app asks for never happens here. An account on this server only comes from register,
        // with a mobile number and a password.
        svc("weChatLogin", r -> { throw no(r, 1101, "本地服务不支持微信登录，请使用手机号登录"); });
        // Checks the token first, so a caller without a valid one gets 401; anyone else is always
        // refused with 1101. No WeChat id is ever stored on a User here: wxNick is read by
        // profile() but never set.
        svc("bindWeChat", r -> { need(r); throw no(r, 1101, "本地服务不支持绑定微信"); });
        svc("getDevByChannelId", this::update);
        svc("syncUserData", this::syncPeriods); svc("returnUserAllData", r -> ok(r, m("data", need(r).periods)));
        svc("insertStates", this::insertStates); svc("returnStates", this::returnStates);
        svc("insertFourStates", this::insertReminders);
        svc("returnFourStates", r -> ok(r, m("data", new ArrayList<>(need(r).reminders.values()))));
        svc("constellationList", this::constellationList); svc("constellation", this::constellation);
        svc("constellation/page", this::constellationPage);
        svc("category", r -> ok(r, m("data", news.get("categories"))));
        svc("news_list", this::newsList); svc("news_detail", this::newsDetail); svc("feedback", this::feedback);

        sns("topic_list", this::topicList); sns("get_topic_message", this::topicMessage);
        sns("get_sns_user_nick_and_icon", r -> { User u = need(r); return ok(r, m("data", m("nick", u.username, "headimg", head(u)))); });
        sns("deliver_a_speech", this::comment); sns("deliver_a_topic", this::postTopic);
        sns("message_list", this::messageList); sns("message_detail", this::messageDetail);

        routes.put("/coupon/banner", r -> ok(r, m("data", coupon.get("banners"))));
        routes.put("/coupon/couponList", this::couponList);

        api("v2/channel/list", r -> ok(r, m("data", channels(false))));
        api("v2/goods/stocklistByCategoryId", this::stockList);
        api("category/categoryGoods", this::stockList);
        api("v2/goods/stockTopCategoryList", this::stockTop);
        api("v2/homeact/list", r -> ok(r, m("data", shop.get("banners"))));
        api("v2/channel/groupNewGoldGroups", r -> ok(r, m("data", pictures("menus", "img"))));
        api("v2/channel/groupgoldgroups", r -> ok(r, m("data", pictures("groups", "img2"))));
        api("v2/channel/advFourList", this::recommendGroups);
        api("v2/adv/advByType", r -> ok(r, m("data", new ArrayList<>())));
        api("v2/spellgroup/ishasFriendsCutDown", r -> ok(r, m("ishas", 0, "url", "")));
        api("v2/homeact/updateVersion", this::update);
        api("v2/messagepush/storeDeviceToken", this::pushToken);
        api("v2/channel/getSonGroup", r -> ok(r, m("data", subs(r.i("category_id", 0)))));
        api("channel/sublist", r -> ok(r, m("data", subs(0))));
        api("v2/category/list", this::classifyList);
        api("v2/goods/specialList", this::specialList);
        api("v2/goods/everyoneSearch", this::hotWords);
        api("category/searchAdvice", this::searchAdvice);
        api("v2/goods/search", this::search);
        api("v2/goods/guessYouLike", this::guessYouLike);
        api("v2/goods/detail", this::detail);
        api("v2/goods/recommendtop", r -> ok(r, page(similar(r.s("goods_id"), true), 1, 6)));
        api("v2/goods/recommendlist", r -> ok(r, page(similar(r.s("goods_id"), false), r.i("page", 1), pageSize())));
        api("categoryNew/countBuy", this::countBuy);
        api("v2/brower/record", this::addHistory);
        api("v2/adzoneCreate/orderDown", this::order); api("v2/goods/orderCoupon", this::order);
        api("v2/goods/addFavorites", this::favorite);
        api("v2/adzoneCreate/meiduoShareCommonGoods", this::share);
        api("v2/adzoneCreate/shareTheTextNew", r -> ok(r, m("data", m("title", "券后价¥" + r.s("discount_price") + "，好物分享给你"))));
        api("v2/adzoneCreate/userIdentity", r -> { need(r); return ok(r, m("data", m("flag", 0))); });
        api("v2/goods/taoQiangGouDataList", this::quickBuy);
        api("v2/goods/hotSaleList", this::quickBuy);
        api("goods/getGoodlistByGid", this::nineNine);
        api("users/logout", this::logout);
        api("v2/users/userInfo", r -> { User u = need(r); return ok(r, m("name", u.username, "img", head(u), "phone", u.mobile)); });
        api("users/userFeedback", this::feedback);
    }

    // ------------------------------------------------------------------ HTTP plumbing

    private void handle(HttpExchange ex) {
        Object out;
        Req r = null;
        try {
            r = parse(ex);
            synchronized (this) { out = dispatch(r); }
        } catch (Fail f) {
            out = f.body;
        } catch (Exception e) {
            e.printStackTrace();
            out = new Raw(500, "text/plain; charset=utf-8", ("server error: " + e).getBytes(U));
        }
        try {
            Raw raw = out instanceof Raw ? (Raw) out : new Raw(200, "application/json; charset=utf-8", json(out).getBytes(U));
            if (!quiet && r != null && !r.path.startsWith("/img/")) {
                String note = raw.type.startsWith("application/json") ? new String(raw.body, U) : raw.type;
                log(r.method + " " + r.path + " " + r.p.keySet() + " -> " + raw.status + " " + (note.length() > 160 ? note.substring(0, 160) + "…" : note));
            }
            ex.getResponseHeaders().set("Content-Type", raw.type);
            ex.sendResponseHeaders(raw.status, raw.body.length == 0 ? -1 : raw.body.length);
            if (raw.body.length > 0) { OutputStream o = ex.getResponseBody(); o.write(raw.body); o.close(); }
        } catch (IOException e) {
            log("write failed: " + e);
        } finally {
            ex.close();
        }
    }

    private Object dispatch(Req r) throws Exception {
        H h = routes.get(r.path);
        if (h != null) return h.run(r);
        String p = r.path;
        if (p.startsWith("/img/")) return image(p.substring(5));
        if (p.startsWith("/files/avatar/")) { Raw a = avatars.get(p.substring(14)); return a != null ? a : notFound(r); }
        if (p.equals("/news/page")) return newsPage(r);
        if (p.equals("/shop/order")) return orderPage(r);
        if (p.equals("/shop/desc") || p.equals("/shop/item")) return goodsPage(r);
        // Any /download/ name answers 200 with a one-line text body under the Android package
        // type. The update answer points its url here, so the app downloads this text, which the
        // package installer cannot install, not a real package.
        if (p.startsWith("/download/")) return new Raw(200, "application/vnd.android.package-archive",
                ("placeholder package " + p.substring(10) + " served by the local stand-in server\n").getBytes(U));
        if (p.equals("/debug/sms")) {
            String code = lastCode.get(r.s("mobile"));
            return new Raw(code == null ? 404 : 200, "application/json; charset=utf-8", json(m("mobile", r.s("mobile"), "code", code)).getBytes(U));
        }
        // /debug/expire and /debug/feedback are not calls the app makes. The first sets a token's
        // expiry to 0, so the next call with that token gets 401 and a test can reach the app's
        // re-login path without waiting tokenTtl. The second returns every feedback entry sent so
        // far.
        if (p.equals("/debug/expire")) { Tok t = tokens.get(r.s("token")); if (t != null) t.expires = 0; return m("expired", t != null); }
        if (p.equals("/debug/feedback")) return m("data", feedback);
        return notFound(r);
    }

    private Raw notFound(Req r) {
        Object body = r.api ? m("errno", 404, "err", "接口不存在: " + r.path, "rst", null) : m("err", "接口不存在: " + r.path, "rst", m(), "errno", "404");
        return new Raw(404, "application/json; charset=utf-8", json(body).getBytes(U));
    }

    private static Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        r.path = URLDecoder.decode(ex.getRequestURI().getRawPath(), "UTF-8");
        r.api = r.path.startsWith("/api/");
        for (Map.Entry<String, List<String>> e : ex.getRequestHeaders().entrySet())
            if (!e.getValue().isEmpty()) r.headers.put(e.getKey().toLowerCase(), e.getValue().get(0));
        form(ex.getRequestURI().getRawQuery(), r.p);
        byte[] body = readAll(ex.getRequestBody());
        String ct = r.headers.containsKey("content-type") ? r.headers.get("content-type") : "";
        String text = new String(body, U).trim();
        if (ct.toLowerCase().startsWith("multipart/")) {
            multipart(body, ct, r);
        } else if (ct.contains("json") || (!ct.contains("form") && (text.startsWith("{") || text.startsWith("[")))) {
            if (!text.isEmpty()) {
                Object j = new JP(text).value();
                if (j instanceof Map) for (Map.Entry<String, Object> e : map(j).entrySet())
                    r.p.put(e.getKey(), e.getValue() instanceof Map || e.getValue() instanceof List ? json(e.getValue()) : str(e.getValue()));
            }
        } else {
            form(text, r.p);
        }
        String t = r.headers.get("token");
        if (t == null || t.trim().isEmpty()) t = r.p.get("token");
        r.token = t == null ? "" : t.trim();
        return r;
    }

    private static void form(String s, Map<String, String> into) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int eq = kv.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), "UTF-8");
            into.put(k, eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
        }
    }

    private static void multipart(byte[] body, String ct, Req r) {
        String b = ct.replaceAll("(?i).*boundary=\"?([^\";]+)\"?.*", "$1");
        byte[] delim = ("--" + b).getBytes(U);
        int at = indexOf(body, delim, 0);
        while (at >= 0) {
            int start = at + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(U), start);
            if (headEnd > 0 && headEnd < next) {
                String head = new String(body, start, headEnd - start, U);
                int end = next - 2; // the CRLF before the delimiter
                byte[] content = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, end));
                String name = head.replaceAll("(?is).*\\bname=\"([^\"]*)\".*", "$1");
                if (head.matches("(?is).*filename=\".*")) {
                    Upload u = new Upload();
                    u.name = head.replaceAll("(?is).*filename=\"([^\"]*)\".*", "$1");
                    u.type = head.matches("(?is).*content-type:.*") ? head.replaceAll("(?is).*content-type:\\s*([^\\r\\n]+).*", "$1").trim() : "application/octet-stream";
                    u.bytes = content;
                    r.files.put(name, u);
                } else {
                    r.p.put(name, new String(content, U));
                }
            }
            at = next;
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) o.write(buf, 0, n);
        return o.toByteArray();
    }

    // ------------------------------------------------------------------ envelopes and login

    /** Success: {"err":"成功","rst":..,"errno":"0"} on the MyOkHttp hosts (errno last, as RecorderUI slices it), {"errno":0,"err":"成功","rst":..} on /api. */
    static Map<String, Object> ok(Req r, Object rst) {
        return r.api ? m("errno", 0, "err", OK, "rst", rst) : m("err", OK, "rst", rst, "errno", "0");
    }
    static Fail no(Req r, int code, String msg) {
        return new Fail(r.api ? m("errno", code, "err", msg, "rst", null) : m("err", msg, "rst", m(), "errno", String.valueOf(code)));
    }

    private User opt(Req r) {
        if (r.token.isEmpty()) return null;
        Tok t = tokens.get(r.token);
        if (t == null) return null;
        if (t.expires < System.currentTimeMillis()) { tokens.remove(r.token); return null; }
        return t.u;
    }
    /** The logged-in user, or errno 401 (the app's loginError path). */
    private User need(Req r) {
        User u = opt(r);
        if (u == null) throw no(r, 401, r.token.isEmpty() ? "请先登录" : "登录已失效，请重新登录");
        return u;
    }
    private String issue(User u) {
        byte[] b = new byte[16];
        rnd.nextBytes(b);
        String t = hex(b);
        Tok k = new Tok();
        k.u = u; k.expires = System.currentTimeMillis() + tokenTtl;
        tokens.put(t, k);
        return t;
    }
    private void revoke(User u, String keep) {
        for (java.util.Iterator<Map.Entry<String, Tok>> it = tokens.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, Tok> e = it.next();
            if (e.getValue().u == u && !e.getKey().equals(keep)) it.remove();
        }
    }

    // ------------------------------------------------------------------ accounts

    private static String mobile(Req r) {
        String m = r.s("mobile").isEmpty() ? r.s("username") : r.s("mobile");
        if (!m.matches("1\\d{10}")) throw no(r, 1001, "请输入正确的手机号");
        return m;
    }
    private static String newPassword(Req r) {
        String pw = r.p.containsKey("password") ? r.p.get("password") : "";
        if (pw.length() < 6 || pw.length() > 20) throw no(r, 1002, "密码长度为6-20位");
        if (r.p.containsKey("c_password") && !pw.equals(r.p.get("c_password"))) throw no(r, 1002, "两次输入的密码不一致");
        return pw;
    }
    private void setPassword(User u, String pw) { u.salt = hex(rndBytes(8)); u.pw = md5(u.salt + pw); }
    private boolean checkPassword(User u, String pw) { return u.pw != null && u.pw.equals(md5(u.salt + pw)); }
    private void useVerified(Req r, String mobile) {
        Long until = verified.get(mobile);
        if (until == null || until < System.currentTimeMillis()) throw no(r, 1005, "请先获取并验证短信验证码");
        verified.remove(mobile);
    }
    private Map<String, Object> profile(User u) {
        return m("id", u.id, "username", u.username, "nickname", u.wxNick, "headimgurl", head(u), "mobile", u.mobile, "gender", u.gender);
    }
    private Map<String, Object> loginAnswer(Req r, User u) {
        Map<String, Object> d = profile(u);
        d.put("token", issue(u));
        Map<String, Object> rst = new LinkedHashMap<>(d);
        rst.put("data", d); // RegisterBean reads rst.data.token
        return ok(r, rst);
    }
    private String head(User u) { return u.avatar.isEmpty() ? base + "/img/avatar-" + u.id + ".png" : u.avatar; }

    private Object register(Req r) {
        String mobile = mobile(r), pw = newPassword(r);
        if (byMobile.containsKey(mobile)) throw no(r, 1003, "该手机号已注册");
        useVerified(r, mobile);
        User u = new User();
        u.id = ++seq; u.mobile = mobile; u.username = "美友" + mobile.substring(7);
        setPassword(u, pw);
        users.put(u.id, u); byMobile.put(mobile, u);
        return loginAnswer(r, u);
    }

    private Object login(Req r) {
        String mobile = mobile(r);
        User u = byMobile.get(mobile);
        if (u == null) throw no(r, 1004, "该手机号未注册");
        if (!checkPassword(u, r.p.containsKey("password") ? r.p.get("password") : "")) throw no(r, 1006, "手机号或密码错误");
        return loginAnswer(r, u);
    }

    private Object sendCode(Req r) {
        String mobile = mobile(r), ttl = r.s("ttl");
        String expect = md5("code_type=" + r.s("code_type") + "&mobile=" + mobile + "&send_type=" + r.s("send_type") + "&ttl=" + ttl + SIGN_SALT);
        if (!expect.equalsIgnoreCase(r.s("sign"))) throw no(r, 1007, "签名错误");
        long t;
        try { t = Long.parseLong(ttl); } catch (NumberFormatException e) { throw no(r, 1007, "签名错误"); }
        if (Math.abs(System.currentTimeMillis() / 1000 - t) > 600) throw no(r, 1008, "请求已过期，请检查手机时间");
        Code c = new Code();
        c.code = String.format("%06d", rnd.nextInt(1_000_000));
        c.expires = System.currentTimeMillis() + 5 * MIN;
        codes.put(mobile, c);
        lastCode.put(mobile, c.code);
        // Logging is the only delivery: no message reaches the phone, unlike the SMS this call
        // stands for in the app, and the code stays readable through smsCode() until a newer code
        // replaces it.
        log("[sms] code for " + mobile + ": " + c.code + " (valid 5 minutes)");
        return ok(r, m("data", m("mobile", mobile, "expire_in", 300)));
    }

    private Object validateCode(Req r) {
        String mobile = mobile(r);
        Code c = codes.get(mobile);
        if (c == null) throw no(r, 1009, "请先获取验证码");
        if (c.expires < System.currentTimeMillis()) { codes.remove(mobile); throw no(r, 1010, "验证码已过期，请重新获取"); }
        if (!c.code.equals(r.s("verifyCode"))) {
            if (++c.tries >= 5) codes.remove(mobile);
            throw no(r, 1011, "验证码错误");
        }
        codes.remove(mobile);
        verified.put(mobile, System.currentTimeMillis() + 10 * MIN);
        return ok(r, m());
    }

    private Object checkMobile(Req r) {
        String mobile = mobile(r), type = r.s("check_type");
        if ("1".equals(type)) {
            if (byMobile.containsKey(mobile)) throw no(r, 1003, "该手机号已注册");
        } else if ("2".equals(type)) {
            User u = need(r);
            if (!u.mobile.isEmpty()) throw no(r, 1013, "您已绑定手机号");
            if (byMobile.containsKey(mobile)) throw no(r, 1012, "该手机号已被其他账号绑定");
        } else throw no(r, 1000, "参数错误: check_type");
        return ok(r, m());
    }

    private Object getNewPassword(Req r) {
        String mobile = mobile(r), pw = newPassword(r);
        User u = byMobile.get(mobile);
        if (u == null) throw no(r, 1004, "该手机号未注册");
        useVerified(r, mobile);
        setPassword(u, pw);
        revoke(u, null);
        return ok(r, m());
    }

    private Object bindMobile(Req r) {
        User u = need(r);
        String mobile = mobile(r), pw = newPassword(r);
        if (!u.mobile.isEmpty()) throw no(r, 1013, "您已绑定手机号");
        if (byMobile.containsKey(mobile)) throw no(r, 1012, "该手机号已被其他账号绑定");
        useVerified(r, mobile);
        u.mobile = mobile;
        setPassword(u, pw);
        byMobile.put(mobile, u);
        return ok(r, m("data", profile(u)));
    }

    private Object updatePassword(Req r) {
        User u = need(r);
        if (!r.s("mobile").isEmpty() && !r.s("mobile").equals(u.mobile)) throw no(r, 1015, "手机号与当前账号不符");
        String old = r.p.containsKey("old_password") ? r.p.get("old_password") : "";
        if (!checkPassword(u, old)) throw no(r, 1014, "原密码错误");
        String pw = newPassword(r);
        if (pw.equals(old)) throw no(r, 1002, "新密码不能与原密码相同");
        setPassword(u, pw);
        revoke(u, r.token);
        return ok(r, m());
    }

    private Object updateProfile(Req r) throws IOException {
        User u = need(r);
        String name = r.s("username"), gender = r.s("gender");
        if (name.length() > 20) throw no(r, 1016, "昵称不能超过20个字");
        if (!gender.isEmpty() && !gender.equals("man") && !gender.equals("woman")) throw no(r, 1000, "参数错误: gender");
        Upload f = r.files.get("avatar");
        if (f != null && f.bytes.length > 0) {
            String type = f.type.startsWith("image/") ? f.type : "image/jpeg";
            String key = u.id + "-" + (++seq) + (type.contains("png") ? ".png" : ".jpg");
            avatars.put(key, new Raw(200, type, f.bytes));
            u.avatar = base + "/files/avatar/" + key;
        }
        if (!name.isEmpty()) u.username = name;
        if (!gender.isEmpty()) u.gender = gender;
        return ok(r, profile(u));
    }

    private Object logout(Req r) {
        need(r);
        tokens.remove(r.token);
        return ok(r, m());
    }

    /** Both update checks: compares the version the app sends (header or parameter "version") with app.version of shop.json. */
    private Object update(Req r) {
        Map<String, Object> app = map(shop.get("app"));
        String latest = str(app.get("version"));
        String mine = r.s("version").isEmpty() ? nz(r.headers.get("version")) : r.s("version");
        int status = !mine.isEmpty() && compareVersions(latest, mine) > 0 ? 1 : 0;
        return ok(r, m("data", m("status", status, "version", latest, "url", base + "/download/app-" + latest + ".apk",
                "content", app.get("content"), "force", app.get("force"), "channel_id", r.s("channel_id"))));
    }
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\D+"), y = b.split("\\D+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0, q = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (p != q) return p < q ? -1 : 1;
        }
        return 0;
    }

    private Object feedback(Req r) {
        String content = r.s("content").isEmpty() ? r.s("user_feedback") : r.s("content");
        if (content.isEmpty()) throw no(r, 1000, "请填写反馈内容");
        if (content.length() > 500) throw no(r, 1000, "反馈内容不能超过500字");
        User u = opt(r);
        Map<String, Object> f = m("id", feedback.size() + 1, "user_id", u == null ? 0 : u.id, "content", content,
                "contact", r.s("contact"), "create_time", time(System.currentTimeMillis()));
        feedback.add(f);
        return ok(r, m("data", m("id", f.get("id"))));
    }

    // ------------------------------------------------------------------ period data

    private List<Object> dataParam(Req r) {
        Object d;
        try { d = new JP(r.s("data")).value(); } catch (RuntimeException e) { throw no(r, 1000, "data 不是合法的 JSON"); }
        if (!(d instanceof List)) throw no(r, 1000, "data 应为 JSON 数组");
        return list(d);
    }

    private Object syncPeriods(Req r) {
        User u = need(r);
        Map<String, Map<String, Object>> old = new HashMap<>();
        for (Map<String, Object> p : u.periods) old.put(str(p.get("start_time")), p);
        TreeMap<String, Map<String, Object>> next = new TreeMap<>();
        String now = String.valueOf(System.currentTimeMillis() / 1000);
        for (Object o : dataParam(r)) {
            Map<String, Object> p = map(o);
            String start = str(p.get("start_time"));
            int days = ii(p.get("menstruate_days")), period = ii(p.get("menstruate_period"));
            if (!start.matches("\\d{8}") || days < 1 || days > 30 || period < 1 || period > 120)
                throw no(r, 1000, "经期数据有误: " + json(p));
            Map<String, Object> before = old.get(start);
            next.put(start, m("start_time", start, "create_time", before != null ? before.get("create_time") : now,
                    "update_time", now, "menstruate_days", days, "menstruate_period", period));
        }
        u.periods = new ArrayList<>(next.values());
        return ok(r, m("data", m("count", u.periods.size())));
    }

    private Object insertStates(Req r) {
        User u = need(r);
        for (Object o : dataParam(r)) {
            for (Map.Entry<String, Object> e : map(o).entrySet()) {
                if (!e.getKey().matches("\\d{8}")) throw no(r, 1000, "日期格式应为 yyyyMMdd: " + e.getKey());
                Object v = e.getValue();
                if (v == null || (v instanceof Map && map(v).containsKey("count") && ii(map(v).get("count")) == 0)) u.states.remove(e.getKey());
                else u.states.put(e.getKey(), v);
            }
        }
        return ok(r, m("data", m("count", u.states.size())));
    }

    private Object returnStates(Req r) {
        User u = need(r);
        List<Object> out = new ArrayList<>();
        for (Map.Entry<String, Object> e : u.states.entrySet()) out.add(m(e.getKey(), e.getValue()));
        return ok(r, m("data", out));
    }

    private Object insertReminders(Req r) {
        User u = need(r);
        for (Object o : dataParam(r)) {
            Map<String, Object> rem = map(o);
            int type = ii(rem.get("type"));
            if (type < 1 || type > 5) throw no(r, 1000, "提醒类型应为 1-5");
            u.reminders.put(type, rem);
        }
        return ok(r, m("data", m("count", u.reminders.size())));
    }

    // ------------------------------------------------------------------ constellation

    private Map<String, Object> sign(String name) {
        String n = name.split("（")[0].split("\\(")[0].trim();
        for (Object o : list(stars.get("signs"))) if (str(map(o).get("name")).equals(n)) return map(o);
        return null;
    }
    /** 1..5 stars for this sign, aspect and day (stable within a day). */
    private static int starsOf(String sign, String aspect, String day) {
        // The stars come from the character code of the hash's first hex digit, not from any
        // forecast. For example, '0' (48) gives 1 + 48 % 5 = 4 stars, and 'a' (97) gives 1 + 97 %
        // 5 = 3.
        return 1 + (md5(sign + "|" + aspect + "|" + day).charAt(0) % 5 + 5) % 5;
    }

    private Object constellationList(Req r) throws IOException {
        List<Object> out = new ArrayList<>();
        int i = 0;
        for (Object o : list(stars.get("signs"))) {
            Map<String, Object> s = map(o);
            out.add(m("img", base + "/img/star-" + (++i) + ".png", "name", s.get("name") + "（" + s.get("range") + "）",
                    "url", base + "/service/constellation/page?name=" + URLEncoder.encode(str(s.get("name")), "UTF-8")));
        }
        return out; // a top-level array, as GsonResponseHandler<List<ConstellationListBean>> reads it
    }

    private List<Object> fate(String sign, String day) {
        List<Object> out = new ArrayList<>();
        Map<String, Object> levels = map(stars.get("levels"));
        for (Object a : list(stars.get("aspects"))) {
            int n = starsOf(sign, str(a), day);
            out.add(m("name", a + "：", "value", n + "星 " + levels.get(String.valueOf(n))));
        }
        return out;
    }

    private Object constellation(Req r) {
        String name = r.s("constellation").isEmpty() ? r.s("name") : r.s("constellation");
        Map<String, Object> s = sign(name);
        if (s == null) return m("reason", "未找到星座: " + name, "error_code", 1, "data", null);
        String day = day(System.currentTimeMillis());
        return m("reason", "success", "error_code", 0, "data", m("name", s.get("name"), "date", day, "fate_data", fate(str(s.get("name")), day)));
    }

    private Object constellationPage(Req r) {
        Map<String, Object> s = sign(r.s("name"));
        if (s == null) return html(404, "未找到", "<p>没有这个星座。</p>");
        String day = day(System.currentTimeMillis());
        StringBuilder b = new StringBuilder("<p>" + esc(s.get("name") + "（" + s.get("range") + "）：" + s.get("trait")) + "</p><ul>");
        for (Object f : fate(str(s.get("name")), day)) b.append("<li>").append(esc(map(f).get("name") + " " + map(f).get("value"))).append("</li>");
        return html(200, s.get("name") + " " + day, b + "</ul>");
    }

    // ------------------------------------------------------------------ health news

    private Object newsList(Req r) {
        String cat = first(r, "category", "abbreviation", "category_id", "type");
        boolean known = false;
        for (Object c : list(news.get("categories"))) known |= str(map(c).get("abbreviation")).equals(cat);
        if (!known) throw no(r, 1000, "分类不存在: " + cat);
        List<Map<String, Object>> found = new ArrayList<>();
        for (Object o : list(news.get("articles"))) if (str(map(o).get("category")).equals(cat)) found.add(map(o));
        Collections.sort(found, new Comparator<Map<String, Object>>() {
            public int compare(Map<String, Object> a, Map<String, Object> b) {
                int c = str(b.get("date")).compareTo(str(a.get("date")));
                return c != 0 ? c : ii(b.get("id")) - ii(a.get("id"));
            }
        });
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> a : found) {
            int id = ii(a.get("id"));
            rows.add(m("id", id, "title", a.get("title"), "views", newsViews.get(id), "imgurl", base + "/img/news-" + id + ".png", "date", a.get("date")));
        }
        Map<String, Object> pg = page(rows, r.i("page", 1), ii(news.get("page_size")));
        return ok(r, pg);
    }

    private Map<String, Object> article(int id) {
        for (Object o : list(news.get("articles"))) if (ii(map(o).get("id")) == id) return map(o);
        return null;
    }

    private Object newsDetail(Req r) {
        int id = r.i("id", -1);
        Map<String, Object> a = article(id);
        if (a == null) throw no(r, 1000, "文章不存在");
        newsViews.put(id, newsViews.get(id) + 1);
        return ok(r, m("data", m("id", id, "title", a.get("title"), "views", newsViews.get(id), "linkUrl", base + "/news/page?id=" + id)));
    }

    private Object newsPage(Req r) {
        Map<String, Object> a = article(r.i("id", -1));
        if (a == null) return html(404, "文章不存在", "<p>文章不存在。</p>");
        StringBuilder b = new StringBuilder("<p><small>" + esc(a.get("date")) + " · 阅读 " + newsViews.get(ii(a.get("id"))) + "</small></p>");
        for (Object para : list(a.get("body"))) b.append("<p>").append(esc(para)).append("</p>");
        return html(200, str(a.get("title")), b.toString());
    }

    // ------------------------------------------------------------------ community

    private Map<String, Object> commentJson(Comment c) {
        return m("id", c.id, "user_id", c.author.id, "nick", c.author.username, "headimg", head(c.author), "context", c.text,
                "create_time", time(c.time), "reply_id", c.replyTo == null ? 0 : c.replyTo.id,
                "reply_nick", c.replyTo == null ? "" : c.replyTo.author.username);
    }
    private Map<String, Object> topicJson(Topic t) {
        List<Object> cs = new ArrayList<>();
        for (int i = t.comments.size() - 1; i >= 0; i--) cs.add(commentJson(t.comments.get(i))); // newest first
        return m("id", t.id, "user_id", t.author.id, "nick", t.author.username, "headimg", head(t.author),
                "create_time", time(t.time), "context", t.text, "comment_count", t.comments.size(), "comment_list", cs);
    }
    private Topic topic(Req r) {
        long id = r.i("trend_id", -1);
        for (Topic t : topics) if (t.id == id) return t;
        throw no(r, 2001, "动态不存在");
    }
    /** Comments by others on u's topics, and replies by others to u's comments. */
    private boolean forMe(User u, Topic t, Comment c) {
        return c.author != u && (t.author == u || (c.replyTo != null && c.replyTo.author == u));
    }

    private Object topicList(Req r) {
        List<Object> rows = new ArrayList<>();
        for (int i = topics.size() - 1; i >= 0; i--) rows.add(topicJson(topics.get(i)));
        return ok(r, page(rows, r.i("page", 1), 10));
    }

    private Object topicMessage(Req r) {
        User u = need(r);
        int n = 0;
        Comment last = null;
        for (Topic t : topics) for (Comment c : t.comments)
            if (forMe(u, t, c) && c.time > u.readUntil) { n++; if (last == null || c.time >= last.time) last = c; }
        return ok(r, m("data", m("num", n, "headimg", last == null ? "" : head(last.author))));
    }

    private Object postTopic(Req r) {
        User u = need(r);
        String text = r.s("context");
        if (text.isEmpty()) throw no(r, 2002, "内容不能为空");
        if (text.length() > 500) throw no(r, 2003, "内容不能超过500字");
        Topic t = new Topic();
        t.id = ++seq; t.author = u; t.text = text; t.time = System.currentTimeMillis();
        topics.add(t);
        return ok(r, m("data", m("id", t.id)));
    }

    private Object comment(Req r) {
        User u = need(r);
        Topic t = topic(r);
        String text = r.s("context");
        if (text.isEmpty()) throw no(r, 2002, "评论内容不能为空");
        if (text.length() > 200) throw no(r, 2003, "评论不能超过200字");
        Comment c = new Comment();
        String reply = r.s("reply_id").isEmpty() ? r.s("comment_id") : r.s("reply_id");
        if (!reply.isEmpty()) {
            for (Comment x : t.comments) if (String.valueOf(x.id).equals(reply)) c.replyTo = x;
            if (c.replyTo == null) throw no(r, 2004, "回复的评论不存在");
        }
        c.id = ++seq; c.author = u; c.text = text; c.time = System.currentTimeMillis();
        t.comments.add(c);
        return ok(r, m("data", true, "id", c.id));
    }

    private Object messageList(Req r) {
        User u = need(r);
        List<Object[]> rows = new ArrayList<>();
        for (Topic t : topics) {
            Comment last = null;
            int n = 0;
            for (Comment c : t.comments) if (forMe(u, t, c)) { n++; last = c; }
            if (last != null) rows.add(new Object[]{last.time, m("id", t.id, "nick", t.author.username, "context", t.text,
                    "commentInfo", m("headimg", head(last.author), "nick", last.author.username, "create_time", time(last.time), "num", n, "context", last.text))});
        }
        Collections.sort(rows, new Comparator<Object[]>() {
            public int compare(Object[] a, Object[] b) { return Long.compare((Long) b[0], (Long) a[0]); }
        });
        List<Object> out = new ArrayList<>();
        for (Object[] row : rows) out.add(row[1]);
        u.readUntil = System.currentTimeMillis();
        return ok(r, m("data", out));
    }

    private Object messageDetail(Req r) { return ok(r, m("data", topicJson(topic(r)))); }

    // ------------------------------------------------------------------ coupon tab

    private Object couponList(Req r) {
        String today = day(System.currentTimeMillis());
        List<Object> rows = new ArrayList<>();
        for (Object o : list(coupon.get("coupons"))) {
            Map<String, Object> c = map(o);
            if (str(c.get("end")).replace("-", "").compareTo(today) < 0) continue;
            Map<String, Object> g = goods(str(c.get("goods_id")));
            rows.add(m("id", c.get("id"), "goods_id", c.get("goods_id"), "title", c.get("title"), "amount", c.get("amount"),
                    "condition", c.get("condition"), "start_time", c.get("start"), "end_time", c.get("end"),
                    "img", base + "/img/g" + c.get("goods_id") + ".png", "goods_title", g == null ? "" : g.get("title")));
        }
        return ok(r, page(rows, r.i("page", 1), ii(coupon.get("page_size"))));
    }

    // ------------------------------------------------------------------ shop: catalogue helpers

    private int pageSize() { return ii(shop.get("page_size")); }
    private List<Map<String, Object>> allGoods() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object o : list(shop.get("goods"))) out.add(map(o));
        return out;
    }
    private Map<String, Object> goods(String id) {
        for (Map<String, Object> g : allGoods()) if (str(g.get("goods_id")).equals(id)) return g;
        return null;
    }
    private Map<String, Object> goodsOr404(Req r, String id) {
        Map<String, Object> g = goods(id);
        if (g == null) throw no(r, 1, "商品不存在或已下架");
        return g;
    }
    private int volume(Map<String, Object> g) { return ii(g.get("volume")); }
    static double price(Map<String, Object> g) { return dd(g.get("price")); }
    static double couponValue(Map<String, Object> g) { return dd(g.get("coupon_price")); }
    /** The price after the coupon: is_coupon 1 takes coupon_price yuan off, otherwise coupon_price (if any) is a discount in tenths. */
    static double finalPrice(Map<String, Object> g) {
        double p = price(g), c = couponValue(g);
        if (c <= 0) return p;
        return ii(g.get("is_coupon")) == 1 ? Math.max(0.01, p - c) : p * c / 10;
    }

    private Map<String, Object> item(Map<String, Object> g) {
        String id = str(g.get("goods_id")), img = base + "/img/g" + id + ".png";
        long now = System.currentTimeMillis();
        double fp = finalPrice(g);
        // The coupon validity sent for every goods runs from today to seven days from now in
        // Asia/Shanghai, whatever the catalogue holds, so no coupon listed here ever shows as
        // expired.
        return m("goods_id", id, "title", g.get("title"), "img", img, "photo", img, "shop_type", ii(g.get("shop_type")),
                "coupon_price", str(g.get("coupon_price")), "is_coupon", ii(g.get("is_coupon")), "discount_price", money(fp),
                "price", money(price(g)), "coupon_start_time", dayDash(now), "coupon_end_time", dayDash(now + 7 * 24 * 60 * MIN),
                "commission_rate", str(g.get("commission_rate")), "commission_price", money(fp * dd(g.get("commission_rate")) / 100),
                "type", 0, "origin", 0, "cid", str(g.get("cid")), "category_id", ii(g.get("category")), "volume", volume(g));
    }
    private List<Object> items(List<Map<String, Object>> gs) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> g : gs) out.add(item(g));
        return out;
    }

    private boolean isChannelAll(int id) {
        for (Object c : list(shop.get("channels"))) if (ii(map(c).get("id")) == id) return Boolean.TRUE.equals(map(c).get("all"));
        return false;
    }
    /** Goods of a channel (all of them for the "all" channel), or of a sub-category when the id is one. */
    private List<Map<String, Object>> inCategory(int category, int sub) {
        List<Map<String, Object>> out = new ArrayList<>();
        boolean all = isChannelAll(category) || category == 0;
        for (Map<String, Object> g : allGoods()) {
            boolean in = all || ii(g.get("category")) == category || ii(g.get("cid")) == category;
            if (in && (sub <= 0 || ii(g.get("cid")) == sub)) out.add(g);
        }
        return out;
    }
    private List<Map<String, Object>> couponOnly(List<Map<String, Object>> gs, boolean only) {
        if (!only) return gs;
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : gs) if (couponValue(g) > 0) out.add(g);
        return out;
    }
    /** sort 1 catalogue order, 2 sales (most first), 3 price low→high, 4 price high→low (price after coupon). */
    private List<Map<String, Object>> sorted(List<Map<String, Object>> gs, final int sort) {
        List<Map<String, Object>> out = new ArrayList<>(gs);
        Collections.sort(out, new Comparator<Map<String, Object>>() {
            public int compare(Map<String, Object> a, Map<String, Object> b) {
                switch (sort) {
                    case 2: return volume(b) - volume(a);
                    case 3: return Double.compare(finalPrice(a), finalPrice(b));
                    case 4: return Double.compare(finalPrice(b), finalPrice(a));
                    default: return 0;
                }
            }
        });
        return out;
    }
    static Map<String, Object> page(List<?> all, int page, int size) {
        page = Math.max(1, page);
        int from = Math.min(all.size(), (page - 1) * size), to = Math.min(all.size(), from + size);
        return m("data", new ArrayList<Object>(all.subList(from, to)), "pageInfo", m("pageIndex", page, "pageSize", size, "hasNext", to < all.size()));
    }
    private Map<String, Object> goodsPage(Req r, List<Map<String, Object>> gs) {
        Map<String, Object> pg = page(gs, r.i("page", 1), pageSize());
        List<Object> rows = new ArrayList<>();
        for (Object g : list(pg.get("data"))) rows.add(item(map(g)));
        pg.put("data", rows);
        return pg;
    }
    private List<Map<String, Object>> topSellers(List<Map<String, Object>> gs, int n) {
        List<Map<String, Object>> s = sorted(gs, 2);
        return s.subList(0, Math.min(n, s.size()));
    }
    private static long secondsToMidnight() {
        Calendar c = Calendar.getInstance(TZ);
        long now = c.getTimeInMillis();
        c.set(Calendar.HOUR_OF_DAY, 0); c.set(Calendar.MINUTE, 0); c.set(Calendar.SECOND, 0); c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DAY_OF_MONTH, 1);
        return (c.getTimeInMillis() - now) / 1000;
    }

    private List<Object> channels(boolean withoutAll) {
        List<Object> out = new ArrayList<>();
        for (Object o : list(shop.get("channels"))) {
            Map<String, Object> c = map(o);
            if (withoutAll && Boolean.TRUE.equals(c.get("all"))) continue;
            out.add(m("id", c.get("id"), "name", c.get("name"), "is_move", c.get("is_move"), "back_img", "", "icon", base + "/img/ch" + c.get("id") + ".png"));
        }
        return out;
    }
    private List<Object> subs(int parent) {
        List<Object> out = new ArrayList<>();
        boolean all = parent == 0 || isChannelAll(parent);
        for (Object o : list(shop.get("subs"))) {
            Map<String, Object> s = map(o);
            if (all || ii(s.get("parent")) == parent) out.add(m("id", s.get("id"), "name", s.get("name"), "img", base + "/img/sub" + s.get("id") + ".png"));
        }
        return out;
    }
    private List<Object> pictures(String key, String imgField) {
        List<Object> out = new ArrayList<>();
        for (Object o : list(shop.get(key))) {
            Map<String, Object> x = new LinkedHashMap<>(map(o));
            x.put(imgField, base + "/img/" + key + x.get("id") + ".png");
            if (!x.containsKey("url")) x.put("url", "");
            out.add(x);
        }
        return out;
    }
    private Map<String, Object> special(int id) {
        for (Object o : list(shop.get("specials"))) if (ii(map(o).get("id")) == id) return map(o);
        return null;
    }
    private List<Map<String, Object>> specialGoods(Map<String, Object> sp) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (sp.containsKey("goods")) {
            for (Object id : list(sp.get("goods"))) { Map<String, Object> g = goods(str(id)); if (g != null) out.add(g); }
        } else {
            for (Map<String, Object> g : allGoods()) if (finalPrice(g) <= dd(sp.get("price_max"))) out.add(g);
        }
        return out;
    }

    // ------------------------------------------------------------------ shop: calls

    private Object stockList(Req r) {
        int cat = r.i("category_id", r.i("scid", 0));
        List<Map<String, Object>> gs = sorted(couponOnly(inCategory(cat, r.i("sub_category_id", 0)), r.i("is_has_coupon", 0) == 1), r.i("sort", 1));
        Map<String, Object> out = goodsPage(r, gs);
        out.put("remain_time", String.valueOf(secondsToMidnight()));
        return ok(r, out);
    }

    private Object stockTop(Req r) {
        List<Map<String, Object>> in = inCategory(r.i("category_id", 0), r.i("sub_category_id", 0));
        Map<String, Object> pg = goodsPage(r, sorted(couponOnly(in, r.i("is_has_coupon", 0) == 1), r.i("sort", 1)));
        return ok(r, m("data", m("top", items(topSellers(in, 3)), "list", pg.get("data")), "pageInfo", pg.get("pageInfo")));
    }

    private Object recommendGroups(Req r) {
        List<Object> out = new ArrayList<>();
        long toHour = 3600 - (System.currentTimeMillis() / 1000) % 3600;
        for (Object o : list(shop.get("recommend"))) {
            Map<String, Object> g = map(o);
            List<Map<String, Object>> gs = g.containsKey("special") ? specialGoods(special(ii(g.get("special")))) : new ArrayList<Map<String, Object>>();
            if (g.containsKey("goods")) for (Object id : list(g.get("goods"))) { Map<String, Object> x = goods(str(id)); if (x != null) gs.add(x); }
            List<Object> quick = new ArrayList<>();
            for (Map<String, Object> x : gs.subList(0, Math.min(3, gs.size()))) quick.add(quickItem(x, 0, 0));
            out.add(m("id", g.get("id"), "name", g.get("name"), "img", base + "/img/rec" + g.get("id") + ".png", "type", g.get("type"),
                    "remainTime", ii(g.get("type")) == 1 ? toHour : secondsToMidnight(), "group_desc", g.get("group_desc"), "goodsList", quick));
        }
        return ok(r, m("list", out));
    }

    private Object pushToken(Req r) {
        if (r.s("device_token").isEmpty()) throw no(r, 1000, "device_token 不能为空");
        User u = opt(r);
        // Tokens are kept only in pushTokens, which nothing else in this server reads. No push is
        // ever delivered to a device registered here.
        pushTokens.put(r.s("device_token"), m("type", r.i("type", 0), "user_id", u == null ? 0 : u.id));
        return ok(r, m());
    }

    private Object classifyList(Req r) {
        List<Object> out = new ArrayList<>();
        for (Object c : channels(true)) {
            Map<String, Object> ch = map(c);
            out.add(m("id", ch.get("id"), "name", ch.get("name"), "adv", null, "itemList", subs(ii(ch.get("id")))));
        }
        return ok(r, m("data", out));
    }

    private Object specialList(Req r) {
        int id = r.i("category_id", 0), flag = r.i("flag", 0);
        Map<String, Object> sp = special(id);
        List<Map<String, Object>> gs = flag == 1 || id == 0 ? sorted(allGoods(), 2) : sp != null ? specialGoods(sp) : inCategory(id, 0);
        if (flag == 2) gs = sorted(gs, 2);
        Map<String, Object> pg = goodsPage(r, gs);
        List<Object> top = r.i("page", 1) <= 1 ? items(topSellers(gs, 3)) : new ArrayList<Object>();
        return ok(r, m("banner", base + "/img/special" + id + ".png", "name", sp != null ? sp.get("name") : flag == 1 ? "今日热搜榜" : "",
                "data", m("top", top, "list", pg.get("data")), "pageInfo", pg.get("pageInfo")));
    }

    private Object hotWords(Req r) {
        final Map<String, Integer> score = new LinkedHashMap<>();
        for (Object w : list(shop.get("hot_words"))) score.put(str(w), 0);
        for (Map.Entry<String, Integer> e : searches.entrySet()) score.put(e.getKey(), e.getValue());
        List<String> words = new ArrayList<>(score.keySet());
        final List<String> order = new ArrayList<>(words);
        Collections.sort(words, new Comparator<String>() {
            public int compare(String a, String b) { int c = score.get(b) - score.get(a); return c != 0 ? c : order.indexOf(a) - order.indexOf(b); }
        });
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < Math.min(10, words.size()); i++) out.add(m("name", words.get(i), "color", i < 3 ? 1 : 0));
        return ok(r, out); // rst is the array itself (RspModelForList<List<…>>)
    }

    private String subName(Map<String, Object> g) {
        for (Object o : list(shop.get("subs"))) if (ii(map(o).get("id")) == ii(g.get("cid"))) return str(map(o).get("name"));
        return "";
    }
    private boolean matches(Map<String, Object> g, String keyword) {
        String hay = (g.get("title") + " " + g.get("shop") + " " + subName(g)).toLowerCase();
        for (String k : keyword.toLowerCase().split("\\s+")) if (!k.isEmpty() && !hay.contains(k)) return false;
        return true;
    }

    private Object searchAdvice(Req r) {
        String name = r.s("name").toLowerCase();
        Set<String> out = new LinkedHashSet<>();
        if (!name.isEmpty()) {
            for (Object w : list(shop.get("hot_words"))) if (str(w).toLowerCase().contains(name)) out.add(str(w));
            for (Map<String, Object> g : allGoods()) if (matches(g, name)) out.add(str(g.get("title")));
        }
        List<String> l = new ArrayList<>(out);
        return ok(r, m("data", l.subList(0, Math.min(10, l.size()))));
    }

    private Object search(Req r) {
        String kw = r.s("keyword");
        List<Map<String, Object>> gs = new ArrayList<>();
        double min = r.i("min_price", 0), max = r.i("max_price", 0);
        for (Map<String, Object> g : allGoods())
            if (matches(g, kw) && finalPrice(g) >= min && (max <= 0 || finalPrice(g) <= max)) gs.add(g);
        if (r.i("page", 1) <= 1 && !kw.isEmpty() && !gs.isEmpty()) searches.put(kw, (searches.containsKey(kw) ? searches.get(kw) : 0) + 1);
        return ok(r, goodsPage(r, sorted(couponOnly(gs, r.i("is_has_coupon", 0) == 1), r.i("sort", 1))));
    }

    private Object guessYouLike(Req r) {
        User u = opt(r);
        final Set<Integer> cats = new HashSet<>();
        if (u != null) for (String id : u.history.keySet()) { Map<String, Object> g = goods(id); if (g != null) cats.add(ii(g.get("category"))); }
        List<Map<String, Object>> gs = new ArrayList<>();
        for (Map<String, Object> g : sorted(allGoods(), 2)) if (u == null || !u.history.containsKey(str(g.get("goods_id")))) gs.add(g);
        Collections.sort(gs, new Comparator<Map<String, Object>>() { // stable: liked categories first, then by sales
            public int compare(Map<String, Object> a, Map<String, Object> b) {
                return (cats.contains(ii(b.get("category"))) ? 1 : 0) - (cats.contains(ii(a.get("category"))) ? 1 : 0);
            }
        });
        return ok(r, m("data", items(gs.subList(0, Math.min(6, gs.size()))), "pageInfo", m("pageIndex", 1, "pageSize", 6, "hasNext", false)));
    }

    private Object detail(Req r) {
        Map<String, Object> g = goodsOr404(r, r.s("goods_id"));
        String id = str(g.get("goods_id"));
        views.put(id, (views.containsKey(id) ? views.get(id) : 0) + 1);
        User u = opt(r);
        Map<String, Object> d = item(g);
        List<Object> small = new ArrayList<>(), pics = new ArrayList<>();
        for (int i = 1; i <= 3; i++) small.add(base + "/img/g" + id + "-" + i + ".png");
        for (int i = 1; i <= 2; i++) pics.add(m("url", base + "/img/g" + id + "-d" + i + ".png", "width", 750.0, "height", 750.0));
        d.put("small_img", small);
        d.put("detail_pic", pics);
        d.put("desc_url", base + "/shop/desc?id=" + id);
        d.put("is_favorites", u != null && u.favorites.containsKey(id) ? 1 : 0);
        // The shop picture and scores are made up, from the shop name's hash and the goods' sales
        // volume, not ratings of any shop. For example, volume 1234 gives item 4.5 + 4/10 = 4.9,
        // service 4.4, and delivery 4.5 + (1235 % 5)/10 = 4.5.
        d.put("shop", m("title", g.get("shop"), "pic_path", base + "/img/shop" + Math.abs(str(g.get("shop")).hashCode() % 100) + ".png",
                "item_score", String.format("%.1f", 4.5 + (volume(g) % 5) / 10.0),
                "service_score", String.format("%.1f", 4.0 + (volume(g) % 5) / 10.0),
                "delivery_score", String.format("%.1f", 4.5 + ((volume(g) + 1) % 5) / 10.0)));
        return ok(r, m("data", d));
    }

    /** Same sub-category first, then the same channel, then the rest (by sales); the goods itself left out. */
    private List<Map<String, Object>> similar(String id, boolean sameChannelOnly) {
        final Map<String, Object> g = goods(id);
        List<Map<String, Object>> out = new ArrayList<>();
        if (g == null) return out;
        for (Map<String, Object> x : sorted(allGoods(), 2))
            if (x != g && (!sameChannelOnly || ii(x.get("category")) == ii(g.get("category")))) out.add(x);
        Collections.sort(out, new Comparator<Map<String, Object>>() {
            int rank(Map<String, Object> x) { return ii(x.get("cid")) == ii(g.get("cid")) ? 0 : ii(x.get("category")) == ii(g.get("category")) ? 1 : 2; }
            public int compare(Map<String, Object> a, Map<String, Object> b) { return rank(a) - rank(b); }
        });
        List<Object> rows = items(out);
        List<Map<String, Object>> back = new ArrayList<>();
        for (Object o : rows) back.add(map(o));
        return back;
    }

    private Object countBuy(Req r) {
        Map<String, Object> g = goodsOr404(r, r.s("goods_id"));
        String key = (r.i("type", 0) == 1 ? "buy:" : "open:") + g.get("goods_id");
        views.put(key, (views.containsKey(key) ? views.get(key) : 0) + 1);
        return ok(r, m("count", views.get(key)));
    }

    private Object addHistory(Req r) {
        User u = need(r);
        String id = str(goodsOr404(r, r.s("goods_id")).get("goods_id"));
        u.history.remove(id);
        u.history.put(id, System.currentTimeMillis());
        while (u.history.size() > 50) u.history.remove(u.history.keySet().iterator().next());
        return ok(r, m());
    }

    private Object favorite(Req r) {
        User u = need(r);
        String id = str(goodsOr404(r, r.s("goods_id")).get("goods_id"));
        boolean now = u.favorites.remove(id) == null;
        if (now) u.favorites.put(id, System.currentTimeMillis());
        return ok(r, m("is_favorites", now ? 1 : 0));
    }

    /** orderDown / orderCoupon: records an order; nothing can be paid here, so it stays unpaid. */
    private Object order(Req r) {
        Map<String, Object> g = goodsOr404(r, r.s("goods_id"));
        User u = opt(r);
        int id = orders.size() + 1;
        orders.add(m("id", id, "goods_id", g.get("goods_id"), "user_id", u == null ? 0 : u.id, "price", money(finalPrice(g)),
                "status", "unpaid", "path", r.s("path"), "create_time", time(System.currentTimeMillis())));
        return ok(r, m("url", base + "/shop/order?id=" + id, "order_id", id, "status", "unpaid"));
    }

    private Object share(Req r) {
        Map<String, Object> g = goodsOr404(r, r.s("goods_id"));
        User u = opt(r);
        // The code between the ￥ signs is the first 11 hex digits, upper-cased, of an MD5 of goods
        // id and user id, so the same pair always gets the same code. No shopping app knows it, so
        // pasting it there opens nothing, although the share text says it will.
        String code = md5(g.get("goods_id") + "|" + (u == null ? 0 : u.id)).substring(0, 11).toUpperCase();
        Map<String, Object> it = item(g);
        String tkl = "￥" + code + "￥";
        return ok(r, m("data", m("title", g.get("title"), "shop_type", it.get("shop_type"), "price", it.get("price"),
                "discount_price", it.get("discount_price"), "img", it.get("img"), "tkl", tkl, "goods_id", it.get("goods_id"),
                "coupon_price", it.get("coupon_price"), "is_coupon", it.get("is_coupon"), "url", base + "/shop/item?id=" + g.get("goods_id"),
                "text", g.get("title") + "\n原价¥" + it.get("price") + " 券后价¥" + it.get("discount_price") + "\n复制这条信息 " + tkl + " 打开购物App即可查看")));
    }

    private Map<String, Object> quickItem(Map<String, Object> g, long start, long end) {
        Map<String, Object> q = item(g);
        long now = System.currentTimeMillis() / 1000;
        int total = 100, sale;
        // Stock is fixed at 100 and sales are derived, not counted. Without a valid window the
        // sale count is volume % 97 (volume 500 gives 15). Inside a window it is the elapsed share
        // of 100, cut to 50–99 percent by the volume: halfway through with volume 500, 50 * 50 /
        // 100 = 25.
        if (start <= 0 || end <= start) sale = Math.min(total, volume(g) % 97);
        else sale = now < start ? 0 : (int) Math.min(total, total * (now - start) / (end - start) * (50 + volume(g) % 50) / 100);
        q.put("total_num", String.valueOf(total));
        q.put("sale_num", String.valueOf(sale));
        q.put("status", start <= 0 ? 1 : now < start ? 3 : now < end ? 1 : 2);
        return q;
    }

    /** Flash sale (taoQiangGouDataList) and hot sales: coupon goods by sales; top = the best seller on page 1. */
    private Object quickBuy(Req r) {
        long start = r.i("start_time", 0), end = r.i("end_time", 0);
        int size = r.i("page_size", 20), pg = Math.max(1, r.i("page", 1));
        List<Map<String, Object>> gs = sorted(couponOnly(allGoods(), true), 2);
        List<Object> top = new ArrayList<>(), rows = new ArrayList<>();
        if (pg == 1 && !gs.isEmpty()) top.add(quickItem(gs.get(0), start, end));
        for (Object o : list(page(gs, pg, size).get("data"))) rows.add(quickItem(map(o), start, end));
        return ok(r, m("data", m("top", top, "list", rows)));
    }

    /** goods/getGoodlistByGid: the 9.9 list, grouped by channel. */
    private Object nineNine(Req r) {
        List<Map<String, Object>> cheap = specialGoods(special(2));
        List<Object> first = new ArrayList<>(), recommend = new ArrayList<>();
        for (Object c : channels(true)) {
            Map<String, Object> ch = map(c);
            List<Map<String, Object>> in = new ArrayList<>();
            for (Map<String, Object> g : cheap) if (ii(g.get("category")) == ii(ch.get("id"))) in.add(g);
            if (in.isEmpty()) continue;
            Map<String, Object> type = m("id", ch.get("id"), "name", ch.get("name"), "img", ch.get("icon"));
            first.add(type);
            recommend.add(m("title", type, "list", items(in)));
        }
        return ok(r, m("data", m("hot", m("first", first, "last", new ArrayList<>()), "recommend", recommend)));
    }

    // ------------------------------------------------------------------ small web pages and images

    private Object orderPage(Req r) {
        int id = r.i("id", 0);
        if (id < 1 || id > orders.size()) return html(404, "订单不存在", "<p>订单不存在。</p>");
        Map<String, Object> o = orders.get(id - 1);
        Map<String, Object> g = goods(str(o.get("goods_id")));
        return html(200, "订单 " + id, "<p>" + esc(g.get("title")) + "</p><p>应付 ¥" + esc(o.get("price")) + "</p><p>状态：<b>待支付</b>（unpaid）</p>"
                + "<p><small>本地服务不提供支付。</small></p>");
    }

    private Object goodsPage(Req r) {
        Map<String, Object> g = goods(r.s("id"));
        if (g == null) return html(404, "商品不存在", "<p>商品不存在。</p>");
        Map<String, Object> it = item(g);
        return html(200, str(g.get("title")), "<img src=\"" + it.get("img") + "\" width=\"200\"><p>" + esc(g.get("shop")) + "</p><p>原价 ¥" + it.get("price")
                + "，券后 ¥" + it.get("discount_price") + "，月销 " + it.get("volume") + "</p>");
    }

    static Raw html(int status, String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>"
                + esc(title) + "</title></head><body><h3>" + esc(title) + "</h3>" + body + "</body></html>";
        return new Raw(status, "text/html; charset=utf-8", page.getBytes(U));
    }
    static String esc(Object o) { return str(o).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;"); }

    /** /img/<anything>.png: a small PNG whose colours come from the name, made on first request. */
    private Raw image(String name) throws IOException {
        Raw cached = images.get(name);
        if (cached != null) return cached;
        // Every name gets the same 120 by 120 striped pattern, varying only in colour taken from
        // the name's hash. Any image URL the app builds, even for ids that do not exist, therefore
        // answers 200 with this picture and never 404.
        int w = 120, h = 120, hash = name.hashCode();
        int[] c1 = {160 + (hash & 63), 110 + ((hash >> 6) & 95), 140 + ((hash >> 13) & 95)};
        byte[] raw = new byte[h * (1 + w * 3)];
        for (int y = 0; y < h; y++) {
            raw[y * (1 + w * 3)] = 0;
            for (int x = 0; x < w; x++) {
                boolean band = ((x + y) / 15) % 2 == 0;
                for (int k = 0; k < 3; k++) raw[y * (1 + w * 3) + 1 + x * 3 + k] = (byte) (band ? c1[k] : Math.min(255, c1[k] + 40));
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!d.finished()) z.write(buf, 0, d.deflate(buf));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 137, 80, 78, 71, 13, 10, 26, 10});
        chunk(png, "IHDR", new byte[]{0, 0, 0, (byte) w, 0, 0, 0, (byte) h, 8, 2, 0, 0, 0});
        chunk(png, "IDAT", z.toByteArray());
        chunk(png, "IEND", new byte[0]);
        Raw out = new Raw(200, "image/png", png.toByteArray());
        images.put(name, out);
        return out;
    }
    private static void chunk(ByteArrayOutputStream o, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(U);
        o.write(int4(data.length));
        o.write(t);
        o.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        o.write(int4((int) crc.getValue()));
    }
    private static byte[] int4(int v) { return new byte[]{(byte) (v >>> 24), (byte) (v >>> 16), (byte) (v >>> 8), (byte) v}; }

    // ------------------------------------------------------------------ small helpers

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object o) { return o instanceof Map ? (Map<String, Object>) o : new LinkedHashMap<String, Object>(); }
    @SuppressWarnings("unchecked")
    static List<Object> list(Object o) { return o instanceof List ? (List<Object>) o : new ArrayList<Object>(); }
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> x = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) x.put(String.valueOf(kv[i]), kv[i + 1]);
        return x;
    }
    static String str(Object o) {
        if (o == null) return "";
        if (o instanceof Double && ((Double) o) == Math.rint((Double) o) && !Double.isInfinite((Double) o)) return String.valueOf(((Double) o).longValue());
        return String.valueOf(o);
    }
    static String nz(String s) { return s == null ? "" : s.trim(); }
    static int ii(Object o) { try { return (int) Double.parseDouble(str(o).trim()); } catch (Exception e) { return 0; } }
    static double dd(Object o) { try { return Double.parseDouble(str(o).trim()); } catch (Exception e) { return 0; } }
    static String money(double v) { return String.format(java.util.Locale.ROOT, "%.2f", v); }
    static String first(Req r, String... keys) { for (String k : keys) if (!r.s(k).isEmpty()) return r.s(k); return ""; }
    static String time(long ms) { return fmt("yyyy-MM-dd HH:mm", ms); }
    static String day(long ms) { return fmt("yyyyMMdd", ms); }
    static String dayDash(long ms) { return fmt("yyyy-MM-dd", ms); }
    static String fmt(String pattern, long ms) { SimpleDateFormat f = new SimpleDateFormat(pattern); f.setTimeZone(TZ); return f.format(new Date(ms)); }
    byte[] rndBytes(int n) { byte[] b = new byte[n]; rnd.nextBytes(b); return b; }
    static String hex(byte[] b) { StringBuilder s = new StringBuilder(); for (byte x : b) s.append(String.format("%02x", x & 0xff)); return s.toString(); }
    /** Lower-case hex MD5 of the UTF-8 bytes, as util/MD5Util computes it. */
    static String md5(String s) {
        try { return hex(MessageDigest.getInstance("MD5").digest(s.getBytes(U))); } catch (Exception e) { throw new IllegalStateException(e); }
    }

    // ------------------------------------------------------------------ JSON

    static String json(Object o) { StringBuilder b = new StringBuilder(); write(b, o); return b.toString(); }
    static void write(StringBuilder b, Object o) {
        if (o == null) b.append("null");
        else if (o instanceof String) quote(b, (String) o);
        else if (o instanceof Double && (((Double) o).isNaN() || ((Double) o).isInfinite())) b.append("null");
        else if (o instanceof Number || o instanceof Boolean) b.append(o);
        else if (o instanceof Map) {
            b.append('{');
            boolean first = true;
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                if (!first) b.append(',');
                first = false;
                quote(b, String.valueOf(e.getKey()));
                b.append(':');
                write(b, e.getValue());
            }
            b.append('}');
        } else if (o instanceof Collection) {
            b.append('[');
            boolean first = true;
            for (Object x : (Collection<?>) o) { if (!first) b.append(','); first = false; write(b, x); }
            b.append(']');
        } else quote(b, String.valueOf(o));
    }
    static void quote(StringBuilder b, String s) {
        b.append('"');
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '"': b.append("\\\""); break;
                case '\\': b.append("\\\\"); break;
                case '\n': b.append("\\n"); break;
                case '\r': b.append("\\r"); break;
                case '\t': b.append("\\t"); break;
                default: if (c < 0x20) b.append(String.format("\\u%04x", (int) c)); else b.append(c);
            }
        }
        b.append('"');
    }

    /** A small JSON parser: objects → LinkedHashMap, arrays → ArrayList, integers → Long, other numbers → Double. */
    static final class JP {
        final String s;
        int i;
        JP(String s) { this.s = s; }
        Object value() {
            Object v = any();
            ws();
            if (i != s.length()) throw err("trailing text");
            return v;
        }
        RuntimeException err(String what) { return new IllegalArgumentException("bad JSON (" + what + ") at " + i); }
        void ws() { while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++; }
        char peek() { ws(); if (i >= s.length()) throw err("end"); return s.charAt(i); }
        Object any() {
            char c = peek();
            if (c == '{') {
                i++;
                Map<String, Object> m = new LinkedHashMap<>();
                if (peek() == '}') { i++; return m; }
                while (true) {
                    if (peek() != '"') throw err("key");
                    String k = string();
                    if (peek() != ':') throw err(":");
                    i++;
                    m.put(k, any());
                    char n = peek();
                    i++;
                    if (n == '}') return m;
                    if (n != ',') throw err(",");
                }
            }
            if (c == '[') {
                i++;
                List<Object> l = new ArrayList<>();
                if (peek() == ']') { i++; return l; }
                while (true) {
                    l.add(any());
                    char n = peek();
                    i++;
                    if (n == ']') return l;
                    if (n != ',') throw err(",");
                }
            }
            if (c == '"') return string();
            if (s.startsWith("true", i)) { i += 4; return Boolean.TRUE; }
            if (s.startsWith("false", i)) { i += 5; return Boolean.FALSE; }
            if (s.startsWith("null", i)) { i += 4; return null; }
            int st = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
            String num = s.substring(st, i);
            if (num.isEmpty()) throw err("value");
            try {
                if (num.matches("-?\\d{1,18}")) return Long.parseLong(num);
                return Double.parseDouble(num);
            } catch (NumberFormatException e) { throw err("number"); }
        }
        String string() {
            i++;
            StringBuilder b = new StringBuilder();
            while (true) {
                if (i >= s.length()) throw err("string end");
                char c = s.charAt(i++);
                if (c == '"') return b.toString();
                if (c != '\\') { b.append(c); continue; }
                char e = s.charAt(i++);
                switch (e) {
                    case 'n': b.append('\n'); break;
                    case 't': b.append('\t'); break;
                    case 'r': b.append('\r'); break;
                    case 'b': b.append('\b'); break;
                    case 'f': b.append('\f'); break;
                    case 'u': b.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; break;
                    default: b.append(e);
                }
            }
        }
    }
}
