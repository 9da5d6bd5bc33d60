// Stand-in for the app's backend: the pet API (login, pet config, pets, coins, sign-in, turntable, red
// packets, wallpapers, tasks) on port 8864, the "game" domain (Domain-Name: game) on port 8866, and the
// file hosts the app downloads from (pet icons, wallpapers, pet-skin zips), all on loopback only.
// State lives in memory while it runs. Pets come from the app's own src/main/assets/petListPlugins.json,
// wallpapers, games, tasks and the ad switch from stubs/server/data.json.
// Start: bash stubs/server/run.sh, or PetServer.start()/stop() in-process.
package petserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class PetServer {
    static final int OK = 200, FAIL = 500, LACK_EXP = 400, BAD_TOKEN = 403;
    static final String CONFIG_VERSION = "1.0.0";
    static final int[] SIGN_COINS = {10, 20, 30, 40, 50, 60, 100};
    static final int[] RED_COINS = {10, 20, 50};
    static final int RED_COUNT = 18;
    static final long WAIT_MS = 10 * 60 * 1000L;
    static final int FREE_SPINS = 3, AD_SPINS = 5;
    static final int EXP_PER_HEART = 10, EXP_NEEDED = 100, MAX_LEVEL = 2;
    static final int EGG_REPEAT_COIN = 100;
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    static HttpServer api, game;
    static JsonArray pets;
    static JsonObject data;
    static final Map<Integer, User> users = new HashMap<>();
    static final Map<String, User> bySocial = new HashMap<>();
    static final List<String> pushIds = new ArrayList<>();
    static final Random random = new Random();
    static long clockOffset;

    static class User {
        int uid, coin, isNew = 1, gameCoin, eggDraws, signDay, spins;
        String token, nickName, avatar, sex, channel, pushId;
        LocalDate signDate, spinDate, redDate;
        long redLast, luckLast;
        final Set<Integer> redTaken = new HashSet<>();
        final Map<Integer, int[]> pets = new LinkedHashMap<>();      // cfgId -> {level, exp}
        final List<Map<String, Object>> log = new ArrayList<>();     // coin log, oldest first
        final Map<Integer, int[]> lastReward = new HashMap<>();      // reward type -> {coin, doubled}
        final Map<Integer, LocalDate> tasksDone = new HashMap<>();
    }

    /** A failed call: answered as {code, msg, data: null}. */
    static class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    public static void main(String[] args) throws IOException {
        if (args.length > 0) System.setProperty("petserver.port", args[0]);
        if (args.length > 1) System.setProperty("petserver.gamePort", args[1]);
        start();
        System.out.println("petserver: API on 127.0.0.1:" + api.getAddress().getPort()
                + ", game on 127.0.0.1:" + game.getAddress().getPort());
    }

    /** Starts both ports on loopback with fresh state. */
    public static synchronized void start() throws IOException {
        if (api != null) return;
        System.setProperty("java.awt.headless", "true");
        pets = readJson(System.getProperty("petserver.config", "src/main/assets/petListPlugins.json")).getAsJsonArray();
        data = readJson(System.getProperty("petserver.data", "stubs/server/data.json")).getAsJsonObject();
        users.clear();
        bySocial.clear();
        pushIds.clear();
        clockOffset = 0;
        InetAddress lo = InetAddress.getLoopbackAddress();
        api = HttpServer.create(new InetSocketAddress(lo, Integer.getInteger("petserver.port", 8864)), 0);
        api.createContext("/", ex -> serve(ex, false));
        api.start();
        try {
            game = HttpServer.create(new InetSocketAddress(lo, Integer.getInteger("petserver.gamePort", 8866)), 0);
        } catch (IOException e) {
            // Port taken: give the first one back, so a later start() can bind both.
            api.stop(0);
            api = null;
            throw e;
        }
        game.createContext("/", ex -> serve(ex, true));
        game.start();
    }

    public static synchronized void stop() {
        if (api == null) return;
        api.stop(0);
        game.stop(0);
        api = game = null;
    }

    /** What the payment backend reports to this server: type 1 recharge (coins), type 2 one egg draw. */
    public static synchronized void pay(int uid, int type, double amount) {
        User u = users.get(uid);
        if (type == 2) {
            u.eggDraws++;
        } else {
            int coin = amount == 5 ? 5000 : amount == 8 ? 10000 : amount == 16 ? 22000 : (int) (amount * 1000);
            earn(u, coin, "充值");
        }
    }

    /** Moves the server's clock forward (the 10-minute waits and the day of sign-in, spins and packets). */
    public static synchronized void advanceClock(long ms) { clockOffset += ms; }

    /** Push registration ids received, each as "<call> <pushId>". */
    public static synchronized List<String> pushIds() { return new ArrayList<>(pushIds); }

    static JsonElement readJson(String file) throws IOException {
        return new JsonParser().parse(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
    }

    static long now() { return System.currentTimeMillis() + clockOffset; }

    static LocalDate today() { return java.time.Instant.ofEpochMilli(now()).atZone(ZoneId.systemDefault()).toLocalDate(); }

    // ---------------------------------------------------------------- HTTP plumbing

    static void serve(HttpExchange ex, boolean gamePort) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort()) + "/";
            byte[] body;
            String type = "application/json; charset=utf-8";
            if (path.endsWith(".png") || path.endsWith(".jpg")) {
                body = Placeholders.png(path, path.contains("wallpaper") ? 180 : 96, path.contains("wallpaper") ? 320 : 96);
                type = "image/png";
            } else if (path.startsWith("desktopPet/") && path.endsWith(".zip")) {
                body = Placeholders.petZip(Integer.parseInt(path.split("_")[1]), MAX_LEVEL);
                type = "application/zip";
            } else if (path.endsWith(".html")) {
                body = ("<html><body><h1>" + path + "</h1></body></html>").getBytes(StandardCharsets.UTF_8);
                type = "text/html; charset=utf-8";
            } else {
                Map<String, String> q = params(ex);
                Map<String, Object> res = new LinkedHashMap<>();
                synchronized (PetServer.class) {
                    try {
                        if (path.startsWith("game/") != gamePort) throw new Fail(404, "接口不存在");
                        Object d = call(path, q, ex, base);
                        res.put("code", OK);
                        res.put("msg", "success");
                        res.put("data", d);
                    } catch (Fail f) {
                        res.put("code", f.code);
                        res.put("msg", f.getMessage());
                        res.put("data", null);
                    }
                }
                body = GSON.toJson(res).getBytes(StandardCharsets.UTF_8);
            }
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) { out.write(body); }
        } catch (RuntimeException e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    /** Query parameters, plus the fields of a JSON body. */
    static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String kv : raw.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) q.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
        }
        try (InputStream in = ex.getRequestBody()) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
            String s = new String(buf.toByteArray(), StandardCharsets.UTF_8).trim();
            if (s.startsWith("{")) {
                for (Map.Entry<String, JsonElement> e : new JsonParser().parse(s).getAsJsonObject().entrySet()) {
                    q.put(e.getKey(), e.getValue().isJsonNull() ? null : e.getValue().getAsString());
                }
            }
        }
        for (String h : new String[]{"uid", "token"}) {
            String v = ex.getRequestHeaders().getFirst(h);
            if (v != null) q.put("h_" + h, v);
        }
        return q;
    }

    static int num(Map<String, String> q, String key) {
        String v = q.get(key);
        return v == null || v.isEmpty() ? 0 : Integer.parseInt(v);
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static <T> List<T> slice(List<T> all, int from, int size) {
        from = Math.max(0, Math.min(from, all.size()));
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + Math.max(0, size))));
    }

    // ---------------------------------------------------------------- state helpers

    /** The caller: uid from the query, else the uid or token header. */
    static User user(Map<String, String> q) {
        User u = users.get(num(q, "uid"));
        if (u == null && q.get("h_uid") != null) u = users.get(Integer.parseInt(q.get("h_uid")));
        if (u == null && q.get("h_token") != null) {
            for (User x : users.values()) if (q.get("h_token").equals(x.token)) u = x;
        }
        if (u == null) throw new Fail(FAIL, "请先登录");
        return u;
    }

    static void earn(User u, int coin, String what) {
        u.coin += coin;
        u.log.add(map("coin", coin, "type", what, "createTime", now()));
    }

    static void reward(User u, int type, int coin, String what) {
        earn(u, coin, what);
        u.lastReward.put(type, new int[]{coin, 0});
    }

    static void recordPush(String via, String pushId) {
        if (pushId != null && !pushId.isEmpty()) pushIds.add(via + " " + pushId);
    }

    static JsonObject pet(int cfgId) {
        for (JsonElement e : pets) if (e.getAsJsonObject().get("cfgId").getAsInt() == cfgId) return e.getAsJsonObject();
        throw new Fail(FAIL, "萌宠不存在");
    }

    static List<JsonObject> petList() {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : pets) l.add(e.getAsJsonObject());
        return l;
    }

    static String name(JsonObject p) { return p.get("name").getAsString(); }

    static int price(JsonObject p) { return p.has("coin") ? p.get("coin").getAsInt() : 0; }

    static void own(User u, int cfgId) {
        if (!u.pets.containsKey(cfgId)) u.pets.put(cfgId, new int[]{1, 0});
    }

    /** An owned pet as the app reads it: the config entry with level, exp, accessType 4 and have 1. */
    static JsonObject ownedBean(User u, int cfgId) {
        JsonObject b = pet(cfgId).deepCopy();
        int[] le = u.pets.get(cfgId);
        b.addProperty("level", le[0]);
        b.addProperty("exp", le[1]);
        b.addProperty("accessType", 4);
        b.addProperty("have", 1);
        return b;
    }

    static Map<String, Object> userBean(User u) {
        List<JsonObject> owned = new ArrayList<>();
        for (int cfgId : u.pets.keySet()) owned.add(ownedBean(u, cfgId));
        return map("uid", u.uid, "loginToken", u.token, "nickName", u.nickName, "avatar", u.avatar,
                "sex", u.sex, "coin", u.coin, "isNew", u.isNew, "petInfo", owned);
    }

    static boolean upgradeable(int cfgId) { return cfgId == 100100 || cfgId == 100120; }

    /** The owned upgradeable pet's {level, exp}. */
    static int[] upgradePet(User u, int cfgId) {
        if (!upgradeable(cfgId)) throw new Fail(FAIL, "该萌宠不能升级");
        int[] le = u.pets.get(cfgId);
        if (le == null) throw new Fail(FAIL, "你还没有这只萌宠");
        return le;
    }

    /** Today's day in the 7-day sign cycle: the day signed today, else the next one (back to 1 after a gap or day 7). */
    static int signDay(User u) {
        if (today().equals(u.signDate)) return u.signDay;
        if (u.signDate != null && u.signDate.plusDays(1).equals(today()) && u.signDay < 7) return u.signDay + 1;
        return 1;
    }

    static void rollDay(User u) {
        if (!today().equals(u.spinDate)) { u.spinDate = today(); u.spins = 0; }
        if (!today().equals(u.redDate)) { u.redDate = today(); u.redTaken.clear(); }
    }

    static int nextRed(User u) {
        for (int i = 0; i < RED_COUNT; i++) if (!u.redTaken.contains(i + 1)) return i + 1;
        return 0;
    }

    static boolean taskDone(User u, JsonObject t) {
        LocalDate d = u.tasksDone.get(t.get("id").getAsInt());
        return d != null && (!t.get("daily").getAsBoolean() || d.equals(today()));
    }

    static List<JsonObject> items(String key, String urlField, String base) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(key)) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            for (String f : urlField.split(",")) {
                if (o.has(f) && !o.get(f).getAsString().isEmpty()) o.addProperty(f, base + o.get(f).getAsString());
            }
            l.add(o);
        }
        return l;
    }

    static Map<String, Object> config(String channel, boolean withPets) {
        int filter = Integer.getInteger("petserver.filter", data.get("filter").getAsInt());
        return map("data", withPets ? pets : null, "version", CONFIG_VERSION, "channel", channel,
                "filter", filter, "adRule", data.get("adRule"));
    }

    // ---------------------------------------------------------------- endpoints

    static Object call(String path, Map<String, String> q, HttpExchange ex, String base) {
        switch (path) {
            case "login/socialPlatformLogin": {
                String key = q.get("socialType") + ":" + q.get("openId");
                User u = bySocial.get(key);
                if (u == null) {
                    u = new User();
                    u.uid = users.size() + 1;
                    users.put(u.uid, u);
                    bySocial.put(key, u);
                }
                u.token = java.util.UUID.randomUUID().toString().replace("-", "");
                u.nickName = q.get("nickName");
                u.avatar = q.get("avatarUrl");
                u.sex = q.get("sex");
                u.channel = q.get("channel");
                u.pushId = q.get("pushId");
                recordPush("socialPlatformLogin", u.pushId);
                return userBean(u);
            }
            case "login/tokenLogin":
            case "login/tokenLoginWithPushId": {
                User u = users.get(num(q, "uid"));
                if (u == null || !u.token.equals(q.get("token"))) throw new Fail(BAD_TOKEN, "登录已失效，请重新登录");
                if (q.get("pushId") != null) u.pushId = q.get("pushId");
                recordPush(path.substring(6), q.get("pushId"));
                return userBean(u);
            }
            case "config/petConfig":
            case "config/petConfigWithPushId":
                recordPush(path.substring(7), q.get("pushId"));
                return config(q.get("channel"), true);
            case "config/adFilter":
                recordPush("adFilter", q.get("pushId"));
                return config(q.get("channel"), false);
            case "pet/getPetPayResult": {
                User u = user(q);
                if (!u.pets.containsKey(num(q, "petId"))) throw new Fail(FAIL, "没有查到支付结果");
                return ownedBean(u, num(q, "petId"));
            }
            case "pet/getPet": {
                User u = user(q);
                int type = num(q, "type"), cfgId = num(q, "petId");
                JsonObject p = pet(cfgId);
                if (type == 1000) {
                    if (u.isNew != 1) throw new Fail(FAIL, "你已经领取过新手奖励了");
                    u.isNew = 0;
                } else if (p.get("accessType").getAsInt() == 1) {
                    throw new Fail(FAIL, "这只萌宠需要用萌币购买");
                }
                own(u, cfgId);
                JsonObject b = ownedBean(u, cfgId);
                b.addProperty("type", type);
                return b;
            }
            case "pet/buyPetByCoin": {
                User u = user(q);
                int cfgId = num(q, "petId");
                JsonObject p = pet(cfgId);
                if (u.pets.containsKey(cfgId)) throw new Fail(FAIL, "你已经拥有这只萌宠");
                int price = price(p);
                if (u.coin < price) throw new Fail(FAIL, "萌币不足");
                earn(u, -price, "购买" + name(p));
                own(u, cfgId);
                JsonObject b = ownedBean(u, cfgId);
                b.addProperty("coin", price);
                b.addProperty("type", num(q, "type"));
                return b;
            }
            case "pet/updatePetExp": {
                User u = user(q);
                int cfgId = num(q, "petId");
                int[] le = upgradePet(u, cfgId);
                le[1] = Math.min(EXP_NEEDED, le[1] + EXP_PER_HEART);
                return map("cfgId", cfgId, "level", le[0], "exp", le[1]);
            }
            case "pet/upgradePetLv": {
                User u = user(q);
                int cfgId = num(q, "petId");
                int[] le = upgradePet(u, cfgId);
                if (le[0] >= MAX_LEVEL) throw new Fail(FAIL, "已经是最高等级了");
                if (le[1] < EXP_NEEDED) throw new Fail(LACK_EXP, "爱心值不足");
                le[0]++;
                le[1] = 0;
                return map("cfgId", cfgId, "level", le[0], "exp", le[1]);
            }
            case "pet/getCoinLog": {
                User u = users.get(num(q, "uid"));
                List<Map<String, Object>> all = new ArrayList<>(u == null ? Collections.<Map<String, Object>>emptyList() : u.log);
                Collections.reverse(all);
                int pay = 0, get = 0;
                for (Map<String, Object> l : all) {
                    int c = (Integer) l.get("coin");
                    if (c > 0) get += c; else pay -= c;
                }
                int size = num(q, "pageSize");
                return map("totalPay", pay, "totalGet", get, "coinLogs", slice(all, (num(q, "page") - 1) * size, size));
            }
            case "game/getGameListByType":
            case "game/getGameListByTypeAndUid": {
                User u = users.get(num(q, "uid"));
                List<JsonObject> games = new ArrayList<>();
                for (JsonObject g : items("games", "icon,playUrl,downloadUrl", base)) {
                    if (g.get("type").getAsInt() == num(q, "type")) games.add(g);
                }
                int size = num(q, "pageSize");
                return map("gameList", slice(games, (num(q, "page") - 1) * size, size), "totalCoin", u == null ? 0 : u.gameCoin);
            }
            case "pet/doubleGetCoin": {
                User u = user(q);
                int coin = num(q, "coin");
                int[] r = u.lastReward.get(num(q, "type"));
                if (r == null || r[1] == 1 || r[0] != coin) throw new Fail(FAIL, "没有可以翻倍的奖励");
                r[1] = 1;
                earn(u, coin, "奖励翻倍");
                return map("coin", coin);
            }
            case "pet/getNewPets":
            case "pet/getHotPets": {
                List<JsonObject> l = petList();
                if (path.contains("New")) {
                    l.sort(Comparator.comparingInt((JsonObject p) -> -p.get("cfgId").getAsInt()));
                } else {
                    Map<Integer, Integer> owners = new HashMap<>();
                    for (User u : users.values()) for (int id : u.pets.keySet()) owners.merge(id, 1, Integer::sum);
                    l.sort(Comparator.comparingInt((JsonObject p) -> -owners.getOrDefault(p.get("cfgId").getAsInt(), 0)));
                }
                return map("petList", slice(l, num(q, "offset"), num(q, "pageSize")));
            }
            case "pet/getLuckPayPetList":
                return map("luckPayPets", eggPool());
            case "pet/getLuckPayResult": {
                User u = user(q);
                if (u.eggDraws <= 0) throw new Fail(FAIL, "没有查到支付结果");
                u.eggDraws--;
                List<JsonObject> pool = eggPool();
                JsonObject won = pool.get(random.nextInt(pool.size()));
                int cfgId = won.get("cfgId").getAsInt(), coin = 0;
                if (u.pets.containsKey(cfgId)) {
                    coin = EGG_REPEAT_COIN;
                    earn(u, coin, "扭蛋");
                } else {
                    own(u, cfgId);
                }
                won.addProperty("coin", coin);
                return map("luckPayPets", Collections.singletonList(won));
            }
            case "pet/gameLuckCoin": {
                User u = user(q);
                for (JsonElement e : data.getAsJsonArray("games")) {
                    JsonObject g = e.getAsJsonObject();
                    if (g.get("id").getAsInt() == num(q, "gameId")) {
                        int coin = g.get("coin").getAsInt();
                        earn(u, coin, "游戏奖励");
                        u.gameCoin += coin;
                        return map("coin", coin);
                    }
                }
                throw new Fail(FAIL, "游戏不存在");
            }
            case "redpacket/redpacketList": {
                User u = users.get(num(q, "uid"));
                if (u != null) rollDay(u);
                int next = u == null ? 0 : nextRed(u);
                List<Map<String, Object>> l = new ArrayList<>();
                for (int id = 1; id <= RED_COUNT; id++) {
                    l.add(map("id", id, "coin", RED_COINS[(id - 1) % RED_COINS.length],
                            "allow", id == next ? 1 : 0, "status", u != null && u.redTaken.contains(id) ? 1 : 0));
                }
                return map("redpacketList", l, "lastTime", u == null ? 0L : u.redLast);
            }
            case "redpacket/addRedpacketLog": {
                User u = user(q);
                rollDay(u);
                int id = num(q, "redId");
                if (u.redTaken.contains(id)) throw new Fail(FAIL, "这个红包已经领过了");
                if (id != nextRed(u)) throw new Fail(FAIL, "这个红包还不能领取");
                if (now() < u.redLast + WAIT_MS) throw new Fail(FAIL, "还没到领取时间");
                u.redTaken.add(id);
                u.redLast = now();
                int coin = RED_COINS[(id - 1) % RED_COINS.length];
                reward(u, 3, coin, "定时红包");
                return map("coin", coin);
            }
            case "client/wallpaper/getAllWallpaper":
            case "client/wallpaper/getHotWallpaper": {
                List<JsonObject> l = items("wallpapers", "wallpaper", base);
                if (path.contains("Hot")) l.sort(Comparator.comparingInt((JsonObject w) -> -w.get("hot").getAsInt()));
                int size = num(q, "pageSize");
                return map("list", slice(l, (num(q, "page") - 1) * size, size));
            }
            case "pet/rewardLimitPet": {
                User u = user(q);
                for (JsonObject p : petList()) {
                    if (p.has("limitId") && p.get("limitId").getAsInt() != 0 && p.get("limitId").getAsInt() == num(q, "id")) {
                        long limit = p.has("limitTime") ? p.get("limitTime").getAsLong() : 0;
                        long from = p.has("updateTime") ? p.get("updateTime").getAsLong() : 0;
                        if (limit > 0 && now() > from + limit * 1000) throw new Fail(FAIL, "活动已经结束");
                        own(u, p.get("cfgId").getAsInt());
                        return ownedBean(u, p.get("cfgId").getAsInt());
                    }
                }
                throw new Fail(FAIL, "活动不存在");
            }
            case "pet/luckCoin": {
                User u = user(q);
                if (now() < u.luckLast + WAIT_MS) throw new Fail(FAIL, "还没到领取时间");
                u.luckLast = now();
                int coin = 10 + random.nextInt(91);
                reward(u, 2, coin, "幸运金币");
                return map("coin", coin);
            }
            case "turnTable/turnTableConfig": {
                User u = user(q);
                rollDay(u);
                if (u.spins >= FREE_SPINS + AD_SPINS) throw new Fail(FAIL, "今天已经没有抽奖机会了");
                u.spins++;
                int r = random.nextInt(100);
                int petId = r >= 93 ? 100120 : r >= 86 ? 100100 : 0;
                if (petId != 0 && !u.pets.containsKey(petId)) {
                    own(u, petId);
                    return map("coin", 0, "petId", petId);
                }
                int coin = r < 40 || petId != 0 ? 10 : r < 70 ? 100 : r < 85 ? 500 : 10000;
                reward(u, 1, coin, "幸运转盘");
                return map("coin", coin, "petId", 0);
            }
            case "turnTable/turnTableChances": {
                User u = user(q);
                rollDay(u);
                return map("chance", Math.max(0, FREE_SPINS - u.spins));
            }
            case "task/getTaskList": {
                User u = user(q);
                List<Map<String, Object>> l = new ArrayList<>();
                for (JsonElement e : data.getAsJsonArray("tasks")) {
                    JsonObject t = e.getAsJsonObject();
                    l.add(map("id", t.get("id").getAsInt(), "type", t.get("type").getAsInt(), "coin", t.get("coin").getAsInt(),
                            "coinReward", t.get("coin").getAsInt(), "status", taskDone(u, t) ? 2 : 0));
                }
                return map("taskList", l);
            }
            case "task/getTaskReward": {
                User u = user(q);
                for (JsonElement e : data.getAsJsonArray("tasks")) {
                    JsonObject t = e.getAsJsonObject();
                    if (t.get("id").getAsInt() == num(q, "taskId")) {
                        if (taskDone(u, t)) throw new Fail(FAIL, "任务已完成");
                        u.tasksDone.put(t.get("id").getAsInt(), today());
                        earn(u, t.get("coin").getAsInt(), "任务奖励");
                        return map("coin", t.get("coin").getAsInt());
                    }
                }
                throw new Fail(FAIL, "任务不存在");
            }
            case "login/sign": {
                User u = user(q);
                if (today().equals(u.signDate)) throw new Fail(FAIL, "今日已签到");
                int day = signDay(u);
                u.signDate = today();
                u.signDay = day;
                reward(u, 4, SIGN_COINS[day - 1], "签到第" + day + "天");
                return map("today", SIGN_COINS[day - 1], "day", day, "nextCoin", SIGN_COINS[day % 7]);
            }
            case "login/getSignRecord": {
                User u = user(q);
                boolean signed = today().equals(u.signDate);
                int day = signDay(u), done = signed ? day : day - 1;
                List<Map<String, Object>> l = new ArrayList<>();
                for (int d = 1; d <= 7; d++) l.add(map("day", d, "coin", SIGN_COINS[d - 1], "sign", d <= done ? 1 : 0));
                return map("today", SIGN_COINS[day - 1], "sign", signed ? 1 : 0, "day", day, "signList", l);
            }
            default:
                throw new Fail(404, "接口不存在");
        }
    }

    /** Egg pool: the coin pets, with petId set to the cfgId as the egg screen looks them up. */
    static List<JsonObject> eggPool() {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject p : petList()) {
            if (p.get("accessType").getAsInt() == 1) {
                JsonObject b = p.deepCopy();
                b.add("petId", p.get("cfgId"));
                l.add(b);
            }
        }
        return l;
    }
}
