/*
 * Stand-in for the vendor's API server (the one NetUtils, HttpManager and HttpRequest talk to),
 * which can't be had. For tests and the start only: it listens on 127.0.0.1, on the port of the
 * system property evnerix.server (default http://127.0.0.1:18090), and keeps users, codes, games,
 * my games and logs in memory. Answers use the envelope HttpManager reads, with data RSA-encrypted
 * for the app's keys; signs are checked as HttpRequest builds them. Codes it "sends" (SMS/e-mail
 * is a stand-in) are printed and kept for lastCode. Billing stand-in: users have no time and lines
 * are not free; only test code (ServerControl, under src/test) changes that. Data files games.json
 * and game_zones.json lie beside this file.
 */
package com.evnerix.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;

public class ApiServer {
    static final String DIR = "stubs/com/evnerix/standin/";
    static final String SALT = "EvnerixLocalSalt1";
    static final String SALT2 = "EvnerixLocalSalt2";
    /** Public halves of Constant.PRIVATEKEY (PostData/GetData answers) and PRIVATEKEY2 (/api/ answers). */
    static final String PUB1 = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDuZHho72lh4jsa3Bm8FQPSqTXGFQf+rA/Sh95BLD75Hq0dq2UkhUicmpnvBmtaXd6YstC3uxNdWImNE1e344QnyqVKzOp/3YwB3Fj1zS5jC1lyIr+yk3ieeb7TZWlZw/A9CpnwdCxE3F6gm3kv6wc3pJcjwmxpr7YXHRUxNBdIPwIDAQAB";
    static final String PUB2 = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDFEpxuozqxWe3JnxQ1jThhLz9ceZI0oLjITK3RzeGK3KoRHjHVNXhIBuilnawpng43vhGE+wyMXdNRBdFqAPLBAmYTdUMTTDHA4oLf5sl9728jLD5FgUza5fZUHfQPd6n2LDc5YuY4GfbqmkeemzzmXhhtvy3dyhziB8pLOxEXcwIDAQAB";
    static final int APP_VERSION = 35010390;
    /** Line areas: id, name, ip (loopback, so the app's pings reach this machine). */
    static final String[][] AREAS = {{"1", "华东", "127.0.0.1"}, {"2", "华南", "127.0.0.2"},
            {"3", "香港", "127.0.0.3"}, {"4", "日本", "127.0.0.4"}};
    /** server_id of a game zone -> the areas that have a line for it. */
    static final int[][] SERVER_AREAS = {{}, {1, 2}, {3, 4}, {1, 3}};

    /** Start, EndUp and PingLinkLog calls: the params as sent, and "path". */
    public static final List<Map<String, String>> log = Collections.synchronizedList(new ArrayList<Map<String, String>>());
    /** Feedback received: the params as sent (content, title, last_line_id...). */
    public static final List<Map<String, String>> feedback = Collections.synchronizedList(new ArrayList<Map<String, String>>());

    private static HttpServer server;
    private static String base;
    private static byte[] gamesZip, zonesZip;
    private static String zonesMd5;
    private static JsonArray zones;
    private static final SecureRandom RANDOM = new SecureRandom();
    static final Map<String, User> users = new HashMap<>();
    private static final Map<String, User> tokens = new HashMap<>();
    private static final Map<String, String> codes = new HashMap<>();
    private static int nextId;
    private static int latestCode;
    private static boolean latestForce;
    static String freeSpeed;

    static {
        reset();
    }

    static class User {
        int id;
        String account, password, unionId;
        boolean verified, activated;
        long expiry;
        final Set<Integer> games = new LinkedHashSet<>();
    }

    static class Refusal extends Exception {
        final String code;

        Refusal(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** Starts the server once per class loader; a port held by anything else is an error. */
    public static synchronized void start() {
        if (server != null) {
            return;
        }
        base = System.getProperty("evnerix.server", "http://127.0.0.1:18090");
        int port = URI.create(base).getPort();
        try {
            gamesZip = zip("games.json");
            zonesZip = zip("game_zones.json");
            zonesMd5 = md5(zonesZip);
            zones = new JsonParser().parse(new String(Files.readAllBytes(Paths.get(DIR, "game_zones.json")),
                    StandardCharsets.UTF_8)).getAsJsonArray();
            HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            s.createContext("/", ApiServer::handle);
            s.start();
            server = s;
        } catch (BindException e) {
            throw new IllegalStateException("port of " + base + " is held by another server", e);
        } catch (IOException e) {
            throw new IllegalStateException("ApiServer cannot start (run from the repo root)", e);
        }
    }

    /** Back to the start state: no users, codes, tokens, logs or feedback; latest version = the app's. */
    public static synchronized void reset() {
        users.clear();
        tokens.clear();
        codes.clear();
        log.clear();
        feedback.clear();
        nextId = 10001;
        latestCode = APP_VERSION;
        latestForce = false;
        freeSpeed = "1";
    }

    /** The last code /user/sendCode made for (account, type), or null. */
    public static synchronized String lastCode(String account, int type) {
        return codes.get(account + "#" + type);
    }

    /** The version /api/Config/CheckVersion offers. */
    public static synchronized void setLatestVersion(int code, boolean force) {
        latestCode = code;
        latestForce = force;
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.equals("/")) {
                send(ex, 200, "text/html; charset=utf-8", ("<html><head><title>官方网站</title></head>"
                        + "<body><h1>官方网站</h1><p>加速器本地服务</p></body></html>").getBytes(StandardCharsets.UTF_8));
                return;
            }
            byte[] file = path.equals("/files/s.zip") ? gamesZip : path.equals("/files/b.zip") ? zonesZip
                    : path.equals("/files/sb.apk") ? "stand-in update package".getBytes(StandardCharsets.UTF_8) : null;
            if (file != null) {
                send(ex, 200, "application/octet-stream", file);
                return;
            }
            Map<String, String> params = new LinkedHashMap<>();
            parse(ex.getRequestURI().getRawQuery(), params);
            parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
            String body;
            synchronized (ApiServer.class) {
                body = answer(path, params, ex.getRequestHeaders().getFirst("Sign"));
            }
            send(ex, 200, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** The envelope: {"code","data","message"}, data encrypted with pub2 for /api/ paths, else pub1. */
    private static String answer(String path, Map<String, String> p, String signHeader) {
        boolean plant = path.startsWith("/api/");
        JsonObject out = new JsonObject();
        try {
            String given = plant ? signHeader : p.remove("sign");
            if (!sign(p, plant ? SALT2 : SALT).equals(given)) {
                throw new Refusal("1001", "签名错误");
            }
            JsonElement data = reply(path, p, plant && p.containsKey("token") ? user(p.get("token")) : null);
            out.addProperty("code", "200");
            out.addProperty("data", data == null ? "" : encrypt(data.toString(), plant ? PUB2 : PUB1));
            out.addProperty("message", "成功");
        } catch (Refusal r) {
            out.addProperty("code", r.code);
            out.addProperty("data", "");
            out.addProperty("message", r.getMessage());
        }
        return out.toString();
    }

    private static JsonElement reply(String path, Map<String, String> p, User u) throws Refusal {
        String account = p.get("account");
        switch (path) {
            case "/user/sendCode": {
                String code = String.format("%06d", RANDOM.nextInt(1000000));
                codes.put(account + "#" + p.get("type"), code);
                System.out.println("ApiServer: code " + code + " for " + account + " (type " + p.get("type") + ")");
                return null;
            }
            case "/user/register": {
                if (users.containsKey(account)) {
                    throw new Refusal("400", "账号已存在");
                }
                if (!p.get("code").equals(codes.get(account + "#0"))) {
                    throw new Refusal("400", "验证码错误");
                }
                User n = new User();
                n.id = nextId++;
                n.account = account;
                n.password = p.get("password");
                n.unionId = token();
                users.put(account, n);
                codes.remove(account + "#0");
                return null;
            }
            case "/user/login": {
                User a = users.get(account);
                if (a == null) {
                    throw new Refusal("400", "账号不存在");
                }
                if (!a.password.equals(p.get("password"))) {
                    throw new Refusal("400", "密码错误");
                }
                if (!a.verified) {
                    throw new Refusal("25", "首次登录，请先进行账号安全验证");
                }
                return ids(a);
            }
            case "/user/safeVerify": {
                User a = users.get(account);
                if (a == null) {
                    throw new Refusal("400", "账号不存在");
                }
                if (!p.get("code").equals(codes.get(account + "#6"))) {
                    throw new Refusal("400", "验证码错误");
                }
                codes.remove(account + "#6");
                a.verified = true;
                return ids(a);
            }
            case "/server/activate": {
                User a = byId(p.get("user_id"));
                if (a == null) {
                    throw new Refusal("400", "用户不存在");
                }
                if (left(a) <= 0) {
                    throw new Refusal("400", "可用时长不足，无法激活");
                }
                a.activated = true;
                return null;
            }
            case "/ad/getpopad":
                return null;
            case "/api/Config/GetConfig": {
                JsonArray config = new JsonArray();
                config.add(pair("heartTime", "30"));
                config.add(pair("officialWebsite", base + "/"));
                config.add(pair("freeSpeed", freeSpeed));
                return config;
            }
            case "/api/Server/GetAreaList": {
                JsonArray areas = new JsonArray();
                for (String[] a : AREAS) {
                    JsonObject o = new JsonObject();
                    o.addProperty("area_id", a[0]);
                    o.addProperty("area_ip", a[2]);
                    areas.add(o);
                }
                return areas;
            }
            case "/api/Game/GetGameFile": {
                JsonObject o = new JsonObject();
                o.addProperty("game_zip", base + "/files/s.zip");
                o.addProperty("game_zone_zip", base + "/files/b.zip");
                o.addProperty("game_zone_zip_md5", zonesMd5);
                return o;
            }
            case "/api/Config/CheckVersion": {
                JsonObject o = new JsonObject();
                o.addProperty("check_code", latestCode);
                o.addProperty("content", "新版本 " + latestCode + "：优化加速线路，修复已知问题");
                o.addProperty("file_url", base + "/files/sb.apk");
                o.addProperty("force_download", latestForce ? 1 : 0);
                JsonArray list = new JsonArray();
                list.add(o);
                return list;
            }
            case "/api/Member/Login": {
                User a = byId(p.get("user_id"));
                if (a == null || !a.unionId.equals(p.get("platform_unionid"))) {
                    throw new Refusal("400", "用户不存在");
                }
                String token = token();
                tokens.put(token, a);
                JsonObject o = new JsonObject();
                o.addProperty("token", token);
                return o;
            }
        }
        if (u == null) {
            throw new Refusal("404", "接口不存在");
        }
        switch (path) {
            case "/api/Member/GetUserInfo": {
                JsonObject o = new JsonObject();
                o.addProperty("is_activate", u.activated ? 1 : 0);
                o.addProperty("phone", u.account.matches("1[3-9]\\d{9}") ? u.account : "");
                return o;
            }
            case "/api/Member/GetServerTime": {
                long s = left(u);
                JsonObject o = new JsonObject();
                o.addProperty("lefttime", String.format("%d天%d小时%d分", s / 86400, s % 86400 / 3600, s % 3600 / 60));
                o.addProperty("lefttime_stamp", s);
                return o;
            }
            case "/api/Server/GetLineList":
                return lines(u, p);
            case "/api/Server/Start":
            case "/api/Server/EndUp":
            case "/api/Member/PingLinkLog":
                p.put("path", path);
                log.add(p);
                return null;
            case "/api/Member/AddGame":
                u.games.add(zone(p.get("game_zone_id")).get("game_zone_id").getAsInt());
                return null;
            case "/api/Member/DelGame":
                u.games.remove(zone(p.get("game_zone_id")).get("game_zone_id").getAsInt());
                return null;
            case "/api/Member/GetUserGames": {
                JsonArray mine = new JsonArray();
                for (int id : u.games) {
                    mine.add(zone(String.valueOf(id)));
                }
                return mine;
            }
            case "/api/Member/Feedback":
                feedback.add(p);
                return null;
        }
        throw new Refusal("404", "接口不存在");
    }

    /** The asked server's lines, best first by the ms the app measured (Base64 JSON [{id, ip, ms}]). */
    private static JsonElement lines(User u, Map<String, String> p) throws Refusal {
        int server = Integer.parseInt(p.get("server_id"));
        if (left(u) <= 0) {
            throw new Refusal("400", "可用时长不足，无法加速");
        }
        Map<String, String> ms = new HashMap<>();
        JsonArray pings = new JsonParser().parse(new String(Base64.getDecoder().decode(p.get("ping_info")),
                StandardCharsets.UTF_8)).getAsJsonArray();
        for (JsonElement e : pings) {
            JsonObject o = e.getAsJsonObject();
            ms.put(o.get("id").getAsString(), o.get("ms").getAsString());
        }
        List<JsonObject> list = new ArrayList<>();
        for (int area : SERVER_AREAS[server]) {
            String[] a = AREAS[area - 1];
            int lineId = server * 100 + area;
            JsonObject o = new JsonObject();
            o.addProperty("entrance_id", String.valueOf(100 + area));
            o.addProperty("entrance_ip", a[2]);
            o.addProperty("export_id", String.valueOf(200 + area));
            o.addProperty("line_id", String.valueOf(lineId));
            o.addProperty("name", a[1] + lineId + "线");
            o.addProperty("ping", ms.containsKey(a[0]) ? ms.get(a[0]) : "--");
            o.addProperty("port", 20000 + lineId);
            o.addProperty("username", "u" + u.id);
            list.add(o);
        }
        list.sort((x, y) -> Double.compare(number(x.get("ping").getAsString()), number(y.get("ping").getAsString())));
        JsonArray lineList = new JsonArray();
        for (JsonObject o : list) {
            lineList.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("line_list", lineList);
        return o;
    }

    private static double number(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return Double.MAX_VALUE;
        }
    }

    private static JsonObject zone(String id) throws Refusal {
        for (JsonElement e : zones) {
            if (e.getAsJsonObject().get("game_zone_id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new Refusal("400", "游戏不存在");
    }

    private static User user(String token) throws Refusal {
        User u = tokens.get(token);
        if (u == null) {
            throw new Refusal("1012", "您尚未登录，请先登录");
        }
        return u;
    }

    private static User byId(String id) {
        for (User u : users.values()) {
            if (String.valueOf(u.id).equals(id)) {
                return u;
            }
        }
        return null;
    }

    private static long left(User u) {
        return Math.max(0, (u.expiry - System.currentTimeMillis()) / 1000);
    }

    private static JsonObject ids(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("union_id", u.unionId);
        o.addProperty("id", u.id);
        return o;
    }

    private static JsonObject pair(String keyword, String keyvalue) {
        JsonObject o = new JsonObject();
        o.addProperty("keyword", keyword);
        o.addProperty("keyvalue", keyvalue);
        return o;
    }

    /** md5 of "k1=v1&k2=v2" (values URL-encoded, as Utils.getString does) + salt; "sign" is left out. */
    private static String sign(Map<String, String> p, String salt) {
        StringBuilder sb = new StringBuilder();
        try {
            for (Map.Entry<String, String> e : p.entrySet()) {
                sb.append(sb.length() == 0 ? "" : "&").append(e.getKey()).append('=')
                        .append(URLEncoder.encode(e.getValue(), "UTF-8"));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return md5((sb + salt).getBytes(StandardCharsets.UTF_8));
    }

    private static void parse(String form, Map<String, String> into) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int i = pair.indexOf('=');
            String key = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
            into.put(key, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
    }

    /** RSA/ECB/PKCS1Padding in 117-byte blocks, Base64 of the concatenated cipher blocks. */
    private static String encrypt(String text, String publicKey) {
        try {
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(
                    new X509EncodedKeySpec(Base64.getDecoder().decode(publicKey)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] plain = text.getBytes(StandardCharsets.UTF_8);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int i = 0; i < plain.length; i += 117) {
                out.write(cipher.doFinal(plain, i, Math.min(117, plain.length - i)));
            }
            return Base64.getEncoder().encodeToString(out.toByteArray());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String md5(byte[] bytes) {
        try {
            return hex(MessageDigest.getInstance("MD5").digest(bytes));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A random token / union id: 32 hex chars. */
    private static String token() {
        byte[] b = new byte[16];
        RANDOM.nextBytes(b);
        return hex(b);
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    /** A zip holding the one data file under its own name, at a fixed time so its md5 follows the data only. */
    private static byte[] zip(String name) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            ZipEntry entry = new ZipEntry(name);
            entry.setTime(946684800000L);
            zip.putNextEntry(entry);
            zip.write(Files.readAllBytes(Paths.get(DIR, name)));
            zip.closeEntry();
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
