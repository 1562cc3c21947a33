// Stand-in for the app's backend (the real server can't be had here). It answers the app's
// form-POST endpoints on 127.0.0.1 from in-memory tables seeded from /backend/seed.json, doing the
// real work on those tables. Every answer is the envelope {"status":int,"msg":"...","data":...}:
// 200 ok, 500 error (the app toasts msg), 502 login needed (the app opens the login screen).
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {

    /** One endpoint: takes the decoded form parameters, returns the envelope (see ok/error/relogin). */
    public interface Handler {
        Map<String, Object> handle(Map<String, String> params) throws Exception;
    }

    public static final int DEFAULT_PORT = 18080;
    static final Gson GSON = new GsonBuilder().serializeNulls()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    private static final Object LOCK = new Object();
    private static final Map<String, Handler> ROUTES = new LinkedHashMap<String, Handler>();
    private static final Map<String, List<Map<String, Object>>> TABLES = new LinkedHashMap<String, List<Map<String, Object>>>();
    private static final Map<String, String> SMS_CODES = new HashMap<String, String>();
    private static final Map<String, byte[]> FILES = new HashMap<String, byte[]>();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Map<String, String> SEEDS = new LinkedHashMap<String, String>();
    private static BackendServer instance;

    private final HttpServer http;
    private final ExecutorService pool;
    private final CountDownLatch stopped = new CountDownLatch(1);

    static {
        SEEDS.put("seed.json", null); // the base seed first: addSeed's files join its tables after it
        registerRoutes();
        reset();
    }

    private BackendServer(HttpServer http, ExecutorService pool) {
        this.http = http;
        this.pool = pool;
    }

    // ---------------------------------------------------------------- lifecycle

    /** Starts the server once per JVM on 127.0.0.1:port (0 = any free port); later calls return the running one. */
    public static BackendServer start(int port) {
        synchronized (LOCK) {
            if (instance != null) return instance;
            try {
                final HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
                ExecutorService pool = Executors.newFixedThreadPool(4, r -> {
                    Thread t = new Thread(r, "backend-stand-in");
                    t.setDaemon(true);
                    return t;
                });
                http.createContext("/", BackendServer::serve);
                http.createContext("/oss", BackendServer::oss);
                http.setExecutor(pool);
                // The JDK's dispatcher thread inherits daemon-ness from its creator: start it from a
                // daemon thread so a test JVM can exit without stop(). main() blocks on its own.
                Thread starter = new Thread(http::start, "backend-starter");
                starter.setDaemon(true);
                starter.start();
                starter.join();
                instance = new BackendServer(http, pool);
                System.err.println("[backend] listening on " + instance.baseUrl());
                return instance;
            } catch (IOException | InterruptedException e) {
                throw new IllegalStateException("backend stand-in could not start on port " + port, e);
            }
        }
    }

    public static void stop() {
        synchronized (LOCK) {
            if (instance == null) return;
            instance.http.stop(0);
            instance.pool.shutdownNow();
            instance.stopped.countDown();
            instance = null;
        }
    }

    /** The running server, or null. */
    public static BackendServer running() {
        synchronized (LOCK) { return instance; }
    }

    public int port() { return http.getAddress().getPort(); }

    /** Base URL for Retrofit, ending in "/". */
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    /** Adds a seed file of /backend (e.g. "seed-orders.json") whose tables join those of seed.json. */
    static void addSeed(String name) {
        synchronized (LOCK) { SEEDS.put(name, null); }
    }

    /** Reloads every table from the seeds and forgets tokens, SMS codes and uploads. */
    public static void reset() {
        synchronized (LOCK) {
            SEEDS.put("seed.json", SEEDS.get("seed.json"));
            TABLES.clear();
            for (Map.Entry<String, String> file : SEEDS.entrySet()) {
                if (file.getValue() == null) file.setValue(readSeed(file.getKey()));
                Map<String, Object> seed = GSON.fromJson(file.getValue(), new TypeToken<Map<String, Object>>() {}.getType());
                for (Map.Entry<String, Object> e : seed.entrySet()) {
                    if (e.getKey().startsWith("_") || !(e.getValue() instanceof List)) continue;
                    for (Object o : (List<?>) e.getValue()) table(e.getKey()).add(asMap(o));
                }
            }
            SMS_CODES.clear();
            FILES.clear();
        }
    }

    private static String readSeed(String name) {
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/" + name)) {
            if (in != null) return new String(readAll(in), StandardCharsets.UTF_8);
            File f = new File("stubs/backend/" + name);
            return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("seed /backend/" + name + " not found", e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        BackendServer s = start(port);
        s.stopped.await();
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private static void serve(HttpExchange ex) throws IOException {
        // Raw request target (not getPath(): "//user/x" would parse "user" as a host).
        String path = ex.getRequestURI().toString();
        if (path.indexOf('?') >= 0) path = path.substring(0, path.indexOf('?'));
        path = URLDecoder.decode(path.replace("+", "%2B"), "UTF-8").trim();
        while (path.startsWith("/")) path = path.substring(1).trim();
        Map<String, String> params = new LinkedHashMap<String, String>();
        parseForm(ex.getRequestURI().getRawQuery(), params);
        parseForm(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), params);
        Map<String, Object> env;
        int httpStatus = 200;
        Handler h;
        synchronized (LOCK) { h = ROUTES.get(path); }
        if (h == null) {
            httpStatus = 404;
            env = error("接口不存在");
        } else {
            try {
                synchronized (LOCK) { env = h.handle(params); }
            } catch (Exception e) {
                e.printStackTrace();
                env = envelope(555, "服务器异常: " + e, null);
            }
        }
        byte[] body = GSON.toJson(env).getBytes(StandardCharsets.UTF_8);
        System.err.println("[backend] /" + path + " -> " + env.get("status") + (httpStatus != 200 ? " (HTTP " + httpStatus + ")" : ""));
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(httpStatus, body.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(body); }
    }

    /** The OSS host of /file/getAliOssPolicy: a form POST (key + file) stores the bytes, a GET returns them. */
    private static void oss(HttpExchange ex) throws IOException {
        byte[] body = readAll(ex.getRequestBody());
        int status = 200;
        byte[] answer = new byte[0];
        if ("POST".equals(ex.getRequestMethod())) {
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
            String text = new String(body, StandardCharsets.ISO_8859_1);
            String key = null;
            byte[] file = null;
            for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) continue;
                String head = part.substring(0, split);
                String value = part.substring(split + 4, part.length() - 2);
                if (head.contains("name=\"key\"")) key = value;
                if (head.contains("name=\"file\"")) file = value.getBytes(StandardCharsets.ISO_8859_1);
            }
            if (key == null || file == null) status = 400;
            else synchronized (LOCK) { FILES.put(key, file); }
        } else {
            String key = ex.getRequestURI().getPath().substring("/oss/".length());
            synchronized (LOCK) { answer = FILES.get(key); }
            if (answer == null) { status = 404; answer = new byte[0]; }
        }
        System.err.println("[backend] " + ex.getRequestMethod() + " " + ex.getRequestURI().getPath() + " -> HTTP " + status);
        ex.sendResponseHeaders(status, answer.length == 0 ? -1 : answer.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(answer); }
    }

    /** Keys of the files stored on the OSS host (tests check uploads here). */
    public static List<String> storedFiles() {
        synchronized (LOCK) { return new ArrayList<String>(FILES.keySet()); }
    }

    static void parseForm(String raw, Map<String, String> into) throws IOException {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            into.put(k, v);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- helpers for endpoints

    /** Registers (or replaces) an endpoint; the path may be given with or without a leading "/". */
    public static void route(String path, Handler h) {
        String p = path.trim();
        while (p.startsWith("/")) p = p.substring(1);
        synchronized (LOCK) { ROUTES.put(p, h); }
    }

    public static Map<String, Object> envelope(int status, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("status", status);
        m.put("msg", msg);
        m.put("data", data);
        return m;
    }

    public static Map<String, Object> ok(Object data) { return envelope(200, "操作成功", data); }

    public static Map<String, Object> error(String msg) { return envelope(500, msg, null); }

    /** 502: the app toasts "登录失效,请重新登录" and opens the login screen. */
    public static Map<String, Object> relogin() { return envelope(502, "登录失效,请重新登录", null); }

    /** The user row of the session params["token"], or null (answer relogin() then). */
    public static Map<String, Object> needUser(Map<String, String> params) {
        String token = params.get("token");
        if (token == null || token.trim().isEmpty()) return null;
        Map<String, Object> session = find("sessions", "token", token.trim());
        return session == null ? null : find("users", "id", session.get("userId"));
    }

    /** A live table (rows are mutable JSON objects); created empty if unknown. */
    public static List<Map<String, Object>> table(String name) {
        synchronized (LOCK) {
            List<Map<String, Object>> t = TABLES.get(name);
            if (t == null) { t = new ArrayList<Map<String, Object>>(); TABLES.put(name, t); }
            return t;
        }
    }

    /** First row of the table whose column, as text, equals value (numbers compare as 1 == "1"). */
    public static Map<String, Object> find(String tableName, String column, Object value) {
        for (Map<String, Object> row : table(tableName)) if (same(row.get(column), value)) return row;
        return null;
    }

    /** All rows of the table whose column equals value. */
    public static List<Map<String, Object>> filter(String tableName, String column, Object value) {
        List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> row : table(tableName)) if (same(row.get(column), value)) out.add(row);
        return out;
    }

    /** Next free numeric id of the table (max id + 1). */
    public static long nextId(String tableName) {
        long max = 0;
        for (Map<String, Object> row : table(tableName)) max = Math.max(max, asLong(row.get("id"), 0));
        return max + 1;
    }

    public static boolean same(Object a, Object b) {
        if (a == null || b == null) return a == b;
        if (a instanceof Number && b instanceof Number) return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        String sa = text(a), sb = text(b);
        return sa.equals(sb);
    }

    /** Text of a value; integral numbers print without ".0". */
    public static String text(Object o) {
        if (o == null) return "";
        if (o instanceof Double && ((Double) o) == Math.rint((Double) o)) return String.valueOf(((Double) o).longValue());
        return String.valueOf(o).trim();
    }

    public static long asLong(Object o, long dflt) {
        if (o instanceof Number) return ((Number) o).longValue();
        try { return Long.parseLong(text(o)); } catch (NumberFormatException e) { return dflt; }
    }

    public static boolean blank(String s) { return s == null || s.trim().isEmpty(); }

    /** A shallow copy of the row without the given columns. */
    public static Map<String, Object> copy(Map<String, Object> row, String... without) {
        Map<String, Object> m = new LinkedHashMap<String, Object>(row);
        for (String k : without) m.remove(k);
        return m;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> asMap(Object o) { return (Map<String, Object>) o; }

    // ---------------------------------------------------------------- test hooks

    /** The last SMS code sent to this mobile and not yet used, or null: tests "receive" the SMS here. */
    public static String lastSmsCode(String mobile) {
        synchronized (LOCK) { return SMS_CODES.get(mobile); }
    }

    /** Logs the account in without the app (a new token, as loginByAccount would issue) and returns the token. */
    public static String tokenFor(String account) {
        synchronized (LOCK) {
            Map<String, Object> u = find("users", "account", account);
            if (u == null) throw new IllegalArgumentException("no seed user " + account);
            return issueToken(u);
        }
    }

    // ---------------------------------------------------------------- endpoints

    /** Opens a session for the user; the row keeps the newest token for the login answer. */
    private static String issueToken(Map<String, Object> user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        Map<String, Object> session = new LinkedHashMap<String, Object>();
        session.put("token", token);
        session.put("userId", user.get("id"));
        table("sessions").add(session);
        user.put("token", token);
        return token;
    }

    /** Ends the sessions of the user (all of them when token is null). */
    static void endSessions(Map<String, Object> user, String token) {
        for (Map<String, Object> session : filter("sessions", "userId", user.get("id"))) {
            if (token == null || same(session.get("token"), token)) table("sessions").remove(session);
        }
    }

    /** UserBean shape: the user row without the password. */
    static Map<String, Object> userBean(Map<String, Object> user) { return copy(user, "password", "deviceType", "deviceToken"); }

    /** Checks the account kind against loginType, issues a token, answers {"entity": UserBean}. */
    private static Map<String, Object> loginAnswer(Map<String, Object> user, Map<String, String> p) {
        long loginType = asLong(p.get("loginType"), 0);
        if (asLong(user.get("userType"), 0) != loginType) return error("账号类型不匹配");
        issueToken(user);
        user.put("deviceType", p.get("deviceType"));
        user.put("deviceToken", p.get("deviceToken"));
        Map<String, Object> data = new LinkedHashMap<String, Object>();
        data.put("entity", userBean(user));
        return ok(data);
    }

    private static void registerRoutes() {
        route("sms/sendSms", p -> {
            String mobile = text(p.get("mobile"));
            if (!mobile.matches("^1\\d{10}$")) return error("请填写正确手机号");
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            SMS_CODES.put(mobile, code);
            System.err.println("[backend] SMS to " + mobile + " (type " + text(p.get("type")) + "): " + code);
            return ok(new LinkedHashMap<String, Object>());
        });

        route("user/loginByAccount", p -> {
            if (blank(p.get("account"))) return error("请输入账号");
            if (blank(p.get("password"))) return error("请输入密码");
            Map<String, Object> u = find("users", "account", p.get("account").trim());
            if (u == null || !text(u.get("password")).equals(p.get("password"))) return error("账号或密码错误");
            return loginAnswer(u, p);
        });

        route("user/loginByMobile", p -> {
            String mobile = text(p.get("mobile"));
            if (blank(mobile)) return error("请填写正确手机号");
            if (blank(p.get("code"))) return error("请填写验证码");
            String sent = SMS_CODES.get(mobile);
            if (sent == null || !sent.equals(p.get("code").trim())) return error("验证码错误");
            Map<String, Object> u = find("users", "mobile", mobile);
            if (u == null) return error("该手机号未注册");
            Map<String, Object> answer = loginAnswer(u, p);
            if (same(answer.get("status"), 200)) SMS_CODES.remove(mobile);
            return answer;
        });

        route("user/getUserInfo", p -> {
            Map<String, Object> u = needUser(p);
            if (u == null) return relogin();
            Map<String, Object> shop = find("shops", "id", u.get("shopId"));
            Map<String, Object> detail = find("userDetails", "userId", u.get("id"));
            Map<String, Object> data = new LinkedHashMap<String, Object>();
            data.put("entity", copy(u, "password", "token", "deviceType", "deviceToken"));
            data.put("shop", shop == null ? new LinkedHashMap<String, Object>() : shop);
            data.put("detail", detail == null ? new LinkedHashMap<String, Object>() : detail);
            return ok(data);
        });

        // IM user sig: the IM id is "user" + the user's id, the sig a hash of it and the token
        route("im/getUserSign", p -> {
            Map<String, Object> u = needUser(p);
            if (u == null) return relogin();
            Map<String, Object> data = new LinkedHashMap<String, Object>();
            data.put("identifier", "user" + text(u.get("id")));
            data.put("sign", Integer.toHexString(("user" + text(u.get("id")) + p.get("token")).hashCode()));
            return ok(data);
        });
        AccountRoutes.register();
        BuyerRoutes.register();
        MessageRoutes.register();
        CreditRoutes.register();
        OrderRoutes.register();
        SellerGoodsRoutes.register();
        SellerOrderRoutes.register();
        CallBuyRoutes.register();
        SellerToolsRoutes.register();
    }

    /** Takes the SMS code sent to mobile if it matches (a code is used once). */
    static boolean useSmsCode(String mobile, String code) {
        if (code == null || !code.equals(SMS_CODES.get(mobile))) return false;
        SMS_CODES.remove(mobile);
        return true;
    }

    static String newToken(Map<String, Object> user) { return issueToken(user); }

    static List<String> routes() {
        synchronized (LOCK) { return new ArrayList<String>(ROUTES.keySet()); }
    }
}
