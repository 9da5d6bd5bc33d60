/*
 * Starts the pet server on two free loopback ports before each test, stops it after, and checks
 * its rules by calling its HTTP endpoints the way the app does. raw builds the URL, headers and
 * optional JSON body and requires HTTP 200; refusals are told apart by the code inside the JSON
 * envelope, which data and fails check. login stores uid and token in fields that ok, no and me
 * reuse, so each test signs in before calling them. Static PetServer hooks (advanceClock, pay,
 * pushIds) move the server's clock, credit payments and expose recorded push ids.
 */
package petserver;

import static org.junit.Assert.*;

import com.google.gson.*;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.zip.*;

import org.junit.*;

/** The server stand-in's rules, called over HTTP on loopback as the app calls them. */
public class PetServerTest {
    /**
     * Millisecond spans for PetServer.advanceClock: MIN is 60,000 and DAY is 86,400,000.
     */
    static final long MIN = 60 * 1000L, DAY = 24 * 60 * MIN;
    /**
     * uid and token belong to the most recent login and are overwritten by each later login.
     */
    int port, gamePort, uid;
    String token;

    /**
     * Read when the instance is made, before up() replaces the default zone, so down() can put the
     * original back.
     */
    final TimeZone zone = TimeZone.getDefault();

    @Before
    public void up() throws IOException {
        // Midday in the server's zone: the ten minutes a test skips never cross the end of its day.
        TimeZone.setDefault(TimeZone.getTimeZone(java.time.ZoneOffset.ofHours(12 - java.time.LocalTime.now(java.time.ZoneOffset.UTC).getHour())));
        // Both ports are picked and handed over as system properties ahead of PetServer.start().
        port = freePort();
        gamePort = freePort();
        System.setProperty("petserver.port", "" + port);
        System.setProperty("petserver.gamePort", "" + gamePort);
        System.setProperty("sun.net.httpserver.nodelay", "true");  // no 40 ms delayed-ACK stall per call
        PetServer.start();
    }

    @After
    public void down() { PetServer.stop(); TimeZone.setDefault(zone); }

    /**
     * Port 0 lets the OS choose a free port; the socket is closed and only the number is kept.
     */
    static int freePort() throws IOException {
        try (ServerSocket s = new ServerSocket(0)) { return s.getLocalPort(); }
    }

    /** A call on port p: query pairs (a key "h:x" goes as header x), POSTed as JSON when body is set. */
    static byte[] raw(int p, String path, String body, Object... kv) throws IOException {
        // The URL always ends in '?' or '&'. For example, kv {"uid",5,"h:token","t"} gives
        // "...path?uid=5&" plus a header "token: t". Values are URL-encoded as UTF-8; keys are
        // not.
        StringBuilder u = new StringBuilder("http://127.0.0.1:" + p + "/" + path + "?");
        for (int i = 0; i < kv.length; i += 2) {
            if (!kv[i].toString().startsWith("h:")) u.append(kv[i]).append('=').append(URLEncoder.encode("" + kv[i + 1], "UTF-8")).append('&');
        }
        HttpURLConnection c = (HttpURLConnection) new URL(u.toString()).openConnection();
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i].toString().startsWith("h:")) c.setRequestProperty(kv[i].toString().substring(2), "" + kv[i + 1]);
        }
        // setDoOutput(true) turns the call into a POST once the output stream is written.
        if (body != null) {
            c.setDoOutput(true);
            c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        }
        // Any other HTTP status fails the test, so a refused call still has to answer 200 and
        // carry its refusal in the JSON code.
        assertEquals(200, c.getResponseCode());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            byte[] b = new byte[8192];
            for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
        }
        return out.toByteArray();
    }

    /**
     * The reply must be a JSON object at its top level; getAsJsonObject throws on anything else.
     */
    static JsonObject json(byte[] b) { return new JsonParser().parse(new String(b, StandardCharsets.UTF_8)).getAsJsonObject(); }

    JsonObject at(int p, String path, Object... kv) throws IOException { return json(raw(p, path, null, kv)); }

    JsonObject get(String path, Object... kv) throws IOException { return at(port, path, kv); }

    /**
     * The whole reply goes into the assertion message, so a wrong code shows the server's msg.
     */
    static JsonObject data(JsonObject r) {
        assertEquals(r.toString(), 200, r.get("code").getAsInt());
        return r.getAsJsonObject("data");
    }

    /** A refused call: its code, its message (when given) and data null, as the app's repositories need. */
    static void fails(int code, String msg, JsonObject r) {
        assertEquals(r.toString(), code, r.get("code").getAsInt());
        if (msg != null) assertEquals(msg, r.get("msg").getAsString());
        assertTrue(r.get("data").isJsonNull());
    }

    /**
     * Puts the current uid first. With uid 7, {"day",1} becomes {"uid",7,"day",1}.
     */
    Object[] my(Object[] kv) {
        Object[] a = new Object[kv.length + 2];
        a[0] = "uid";
        a[1] = uid;
        System.arraycopy(kv, 0, a, 2, kv.length);
        return a;
    }

    /** Calls by the last signed-in user (uid in the query) that must succeed / be refused. */
    JsonObject ok(String path, Object... kv) throws IOException { return data(get(path, my(kv))); }

    void no(int code, String msg, String path, Object... kv) throws IOException { fails(code, msg, get(path, my(kv))); }

    /**
     * Any refusal with code 500, whatever its message.
     */
    void no(String path, Object... kv) throws IOException { no(500, null, path, kv); }

    /**
     * Posts the profile as a JSON body with pushId push1; uid and token from the reply become the
     * current user for ok, no and me.
     */
    JsonObject login(int socialType, String openId) throws IOException {
        JsonObject u = data(json(raw(port, "login/socialPlatformLogin", "{\"openId\":\"" + openId + "\",\"socialType\":" + socialType
                + ",\"nickName\":\"n\",\"avatarUrl\":\"a\",\"sex\":1,\"channel\":\"test\",\"pushId\":\"push1\"}")));
        uid = i(u, "uid");
        token = u.get("loginToken").getAsString();
        return u;
    }

    /** The last signed-in user as the app refreshes it. */
    JsonObject me() throws IOException { return ok("login/tokenLoginWithPushId", "token", token, "pushId", "push2"); }

    /**
     * o.get returns null for a missing field, so the getAsInt call throws.
     */
    static int i(JsonObject o, String f) { return o.get(f).getAsInt(); }

    static List<Integer> ints(JsonObject o, String... fields) {
        List<Integer> l = new ArrayList<>();
        for (String f : fields) l.add(i(o, f));
        return l;
    }

    static JsonObject row(JsonObject o, String list, int k) { return o.getAsJsonArray(list).get(k).getAsJsonObject(); }

    /**
     * The cfgId of every pet in the user's petInfo list.
     */
    static Set<Integer> owned(JsonObject user) {
        Set<Integer> s = new HashSet<>();
        for (JsonElement e : user.getAsJsonArray("petInfo")) s.add(i(e.getAsJsonObject(), "cfgId"));
        return s;
    }

    /**
     * Accounts are keyed by openId and socialType together: socialType 1 with the same openId
     * makes another uid. Signing in again keeps the uid but issues a new token, and the old token
     * then gets 403, as does a valid token paired with a wrong uid.
     */
    @Test
    public void socialLoginFindsOrCreatesAndTokenLoginRefusesAStaleToken() throws IOException {
        JsonObject a = login(3, "qq-a");
        assertEquals(Arrays.asList(1, 0, 0), Arrays.asList(i(a, "isNew"), i(a, "coin"), a.getAsJsonArray("petInfo").size()));
        String stale = token;
        assertNotEquals(i(a, "uid"), i(login(1, "qq-a"), "uid"));
        assertEquals(i(a, "uid"), i(login(3, "qq-a"), "uid"));
        assertNotEquals(stale, token);
        fails(403, null, get("login/tokenLoginWithPushId", "uid", uid, "token", stale));
        fails(403, null, get("login/tokenLogin", "uid", 999, "token", token));
        assertEquals(uid, i(me(), "uid"));
        assertTrue(PetServer.pushIds().containsAll(Arrays.asList("socialPlatformLogin push1", "tokenLoginWithPushId push2")));
    }

    /**
     * Day 1 pays 10 coins and announces 20 for day 2. doubleGetCoin only accepts type 4 with
     * exactly today's 10, and only once, so the total is 10 + 10 = 20.
     */
    @Test
    public void signOncePerDayInASevenDayCycleAndDoubleTheRewardOnce() throws IOException {
        login(3, "sign");
        JsonObject rec = ok("login/getSignRecord");
        assertEquals(Arrays.asList(0, 1, 7), Arrays.asList(i(rec, "sign"), i(rec, "day"), rec.getAsJsonArray("signList").size()));
        assertEquals(Arrays.asList(10, 1, 20), ints(ok("login/sign", "day", 1), "today", "day", "nextCoin"));
        no(500, "今日已签到", "login/sign", "day", 1);
        rec = ok("login/getSignRecord");
        assertEquals(Arrays.asList(1, 1, 0), Arrays.asList(i(rec, "sign"), i(row(rec, "signList", 0), "sign"), i(row(rec, "signList", 1), "sign")));
        no("pet/doubleGetCoin", "type", 4, "coin", 20);
        no("pet/doubleGetCoin", "type", 2, "coin", 10);
        assertEquals(10, i(ok("pet/doubleGetCoin", "type", 4, "coin", 10), "coin"));
        no("pet/doubleGetCoin", "type", 4, "coin", 10);
        assertEquals(20, i(me(), "coin"));
        // One day later the cycle moves to day 2, which pays 20.
        PetServer.advanceClock(DAY);
        assertEquals(2, i(ok("login/getSignRecord"), "day"));
        assertEquals(20, i(ok("login/sign", "day", 2), "today"));
        PetServer.advanceClock(2 * DAY);  // a missed day starts the cycle again
        assertEquals(1, i(ok("login/sign", "day", 1), "day"));
    }

    /**
     * pay(uid, 1, 1) credits 1000 coins, as the log's totalGet shows. Buying pet 100100 costs 500,
     * leaving 500, and the log's newest row is -500. An unknown petId and a second purchase of the
     * same pet are refused.
     */
    @Test
    public void buyPetByCoinNeedsEnoughCoinsThenDeductsAndLogs() throws IOException {
        login(3, "buyer");
        no(500, "萌币不足", "pet/buyPetByCoin", "petId", 100100, "type", 4);
        no("pet/buyPetByCoin", "petId", 1, "type", 4);
        PetServer.pay(uid, 1, 1);
        assertEquals(Arrays.asList(500, 4, 4), ints(ok("pet/buyPetByCoin", "petId", 100100, "type", 4), "coin", "type", "accessType"));
        no("pet/buyPetByCoin", "petId", 100100, "type", 4);
        JsonObject me = me();
        assertEquals(500, i(me, "coin"));
        assertTrue(owned(me).contains(100100));
        JsonObject log = ok("pet/getCoinLog", "page", 1, "pageSize", 10);
        assertEquals(-500, i(row(log, "coinLogs", 0), "coin"));
        assertEquals("购买团团", row(log, "coinLogs", 0).get("type").getAsString());
        assertEquals(Arrays.asList(500, 1000), ints(log, "totalPay", "totalGet"));
    }

    /**
     * Type 1000 is the one-time adoption and clears isNew. Type 1 grants a free pet, while type 0
     * is refused.
     */
    @Test
    public void getPetGrantsTheAdoptionOnceAndFreePetsOnly() throws IOException {
        login(3, "adopt");
        assertEquals(Arrays.asList(1000, 4, 1), ints(ok("pet/getPet", "type", 1000, "petId", 100150), "type", "accessType", "level"));
        no(500, "你已经领取过新手奖励了", "pet/getPet", "type", 1000, "petId", 100110);
        assertEquals(0, i(me(), "isNew"));
        assertEquals(1, i(ok("pet/getPet", "type", 1, "petId", 100110), "type"));
        no("pet/getPet", "type", 0, "petId", 100120);
        assertEquals(new HashSet<>(Arrays.asList(100150, 100110)), owned(me()));
    }

    /**
     * Upgrading needs the pet to be owned (otherwise 500) and enough exp (otherwise 400). Ten
     * heart calls bring exp to 100; the upgrade gives level 2 with exp reset to 0, and a further
     * upgrade is refused.
     */
    @Test
    public void upgradeNeedsEnoughHeartsAndStopsAtLevelTwo() throws IOException {
        login(3, "upgrade");
        no("pet/upgradePetLv", "petId", 100120);
        PetServer.pay(uid, 1, 1);
        ok("pet/buyPetByCoin", "petId", 100100, "type", 4);
        no(400, null, "pet/upgradePetLv", "petId", 100100);
        JsonObject r = null;
        for (int k = 0; k < 10; k++) {  // the floating pet's heart sends token and uid as headers
            r = data(get("pet/updatePetExp", "petId", 100100, "h:uid", uid, "h:token", token));
        }
        assertEquals(100, i(r, "exp"));
        assertEquals(Arrays.asList(100100, 2, 0), ints(ok("pet/upgradePetLv", "petId", 100100), "cfgId", "level", "exp"));
        no("pet/upgradePetLv", "petId", 100100);
        ok("pet/getPet", "type", 1, "petId", 100110);
        no("pet/updatePetExp", "petId", 100110);
    }

    /**
     * 18 packets are listed and only the first is open. Claiming it stamps lastTime; claiming
     * packet 2 within ten minutes, claiming 1 twice, or skipping ahead to 3 is refused. Doubling
     * packet 2 with type 3 makes the total first + 2 × second. luckCoin pays 10 to 100 and then
     * also waits ten minutes.
     */
    @Test
    public void redPacketsAndLuckyCoinWaitTenMinutes() throws IOException {
        login(3, "red");
        JsonObject list = ok("redpacket/redpacketList");
        assertEquals(18, list.getAsJsonArray("redpacketList").size());
        assertEquals(Arrays.asList(0, 1), Arrays.asList(i(list, "lastTime"), i(row(list, "redpacketList", 0), "allow")));
        int first = i(ok("redpacket/addRedpacketLog", "redId", 1), "coin");
        list = ok("redpacket/redpacketList");
        assertTrue(list.get("lastTime").getAsLong() > 0);
        assertEquals(1, i(row(list, "redpacketList", 0), "status"));
        no(500, "还没到领取时间", "redpacket/addRedpacketLog", "redId", 2);
        no("redpacket/addRedpacketLog", "redId", 1);
        PetServer.advanceClock(10 * MIN);
        no("redpacket/addRedpacketLog", "redId", 3);
        int second = i(ok("redpacket/addRedpacketLog", "redId", 2), "coin");
        ok("pet/doubleGetCoin", "type", 3, "coin", second);
        assertEquals(first + 2 * second, i(me(), "coin"));
        int luck = i(ok("pet/luckCoin"), "coin");
        assertTrue(luck >= 10 && luck <= 100);
        no(500, "还没到领取时间", "pet/luckCoin");
        PetServer.advanceClock(10 * MIN);
        ok("pet/luckCoin");
    }

    /**
     * Each day has 8 spins: chance counts 3, 2, 1 and then 0 for the five ad spins (Math.max(0, 3
     * - k)), and a ninth spin is refused. A spin wins either coins from {10, 100, 500, 10000} with
     * petId 0 or pet 100100 or 100120 with coin 0. Doubling with type 1 adds lastCoin once more.
     * The next day resets the chances to 3.
     */
    @Test
    public void turntableSpendsChancesAndDrawsFromTheWheel() throws IOException {
        login(3, "wheel");
        Set<Integer> coins = new HashSet<>(Arrays.asList(10, 100, 500, 10000));
        int won = 0, lastCoin = 0;
        for (int k = 0; k < 8; k++) {  // 3 free spins, then the ad spins
            assertEquals(Math.max(0, 3 - k), i(ok("turnTable/turnTableChances"), "chance"));
            JsonObject r = ok("turnTable/turnTableConfig");
            int coin = i(r, "coin"), pet = i(r, "petId");
            assertTrue(r.toString(), pet == 0 ? coins.contains(coin) : coin == 0 && (pet == 100100 || pet == 100120));
            won += coin;
            lastCoin = coin != 0 ? coin : lastCoin;
        }
        no(500, "今天已经没有抽奖机会了", "turnTable/turnTableConfig");
        ok("pet/doubleGetCoin", "type", 1, "coin", lastCoin);
        assertEquals(won + lastCoin, i(me(), "coin"));
        PetServer.advanceClock(DAY);
        assertEquals(3, i(ok("turnTable/turnTableChances"), "chance"));
    }

    @Test
    public void coinLogWallpapersAndPetListsArePaged() throws IOException {
        login(3, "pages");
        // Payment k credits k × 1000 coins, so the log runs newest first from 28000 down to 17000,
        // and totalGet is 1000 × (17 + … + 28) = 270000.
        for (int k = 17; k <= 28; k++) PetServer.pay(uid, 1, k);
        JsonObject p1 = ok("pet/getCoinLog", "page", 1, "pageSize", 10), p2 = ok("pet/getCoinLog", "page", 2, "pageSize", 10);
        assertEquals(Arrays.asList(10, 2), Arrays.asList(p1.getAsJsonArray("coinLogs").size(), p2.getAsJsonArray("coinLogs").size()));
        assertEquals(Arrays.asList(28000, 17000), Arrays.asList(i(row(p1, "coinLogs", 0), "coin"), i(row(p2, "coinLogs", 1), "coin")));
        assertEquals(Arrays.asList(0, 270000), ints(p2, "totalPay", "totalGet"));
        // Wallpapers are listed with uid 0: 10 on page 1 and 2 on page 2, so 12 in all.
        assertEquals(10, data(get("client/wallpaper/getAllWallpaper", "uid", 0, "page", 1, "pageSize", 10)).getAsJsonArray("list").size());
        JsonArray w = data(get("client/wallpaper/getAllWallpaper", "uid", 0, "page", 2, "pageSize", 10)).getAsJsonArray("list");
        assertEquals(2, w.size());
        String url = w.get(0).getAsJsonObject().get("wallpaper").getAsString();
        assertTrue(url, url.startsWith("http://127.0.0.1:" + port + "/"));
        assertEquals('P', raw(port, url.substring(url.indexOf('/', 8) + 1), null)[1]);  // a PNG
        assertEquals(11, i(row(data(get("client/wallpaper/getHotWallpaper", "uid", 0, "page", 1, "pageSize", 10)), "list", 0), "id"));
        // Offset 10 returns 6 pets, so there are 16 in all, sorted by descending cfgId. Adopting
        // 100230 then puts it first in the hot list.
        JsonObject n = data(get("pet/getNewPets", "offset", 10, "pageSize", 10));
        assertEquals(6, n.getAsJsonArray("petList").size());
        assertTrue(i(row(n, "petList", 0), "cfgId") > i(row(n, "petList", 1), "cfgId"));
        ok("pet/getPet", "type", 1, "petId", 100230);
        assertEquals(100230, i(row(data(get("pet/getHotPets", "offset", 0, "pageSize", 10)), "petList", 0), "cfgId"));
    }

    /**
     * The game list is served only on gamePort and gameLuckCoin only on the main port; each gives
     * 404 on the other port. gameId 2 pays 30 and gameId 4 pays the rest of the 80 total, while an
     * unknown game is refused.
     */
    @Test
    public void gameListOnlyOnTheGamePortWithTheUsersGameCoins() throws IOException {
        login(3, "games");
        Object[] q = {"uid", uid, "type", 1, "page", 1, "pageSize", 100};
        fails(404, null, get("game/getGameListByTypeAndUid", q));
        fails(404, null, at(gamePort, "pet/gameLuckCoin", "uid", uid, "gameId", 2));
        JsonObject g = data(at(gamePort, "game/getGameListByTypeAndUid", q));
        assertEquals(Arrays.asList(4, 0), Arrays.asList(g.getAsJsonArray("gameList").size(), i(g, "totalCoin")));
        assertEquals(30, i(ok("pet/gameLuckCoin", "gameId", 2), "coin"));
        ok("pet/gameLuckCoin", "gameId", 4);
        no("pet/gameLuckCoin", "gameId", 99);
        assertEquals(80, i(data(at(gamePort, "game/getGameListByTypeAndUid", q)), "totalCoin"));
        assertEquals(80, i(me(), "coin"));
    }

    /**
     * A draw needs a payment first (pay type 2) and is refused again once used; the drawn pet
     * joins petInfo. The task reward is identified by the token header alone, pays 50 once, and
     * leaves task 1 at status 2.
     */
    @Test
    public void eggDrawNeedsAPaymentAndTaskRewardsAreGivenOnce() throws IOException {
        login(3, "egg");
        no("pet/getLuckPayResult");
        PetServer.pay(uid, 2, 8);
        int won = i(row(ok("pet/getLuckPayResult"), "luckPayPets", 0), "petId");
        assertTrue(owned(me()).contains(won));
        no("pet/getLuckPayResult");
        assertEquals(50, i(data(get("task/getTaskReward", "taskId", 1, "h:token", token)), "coin"));  // no uid: the token header
        fails(500, null, get("task/getTaskReward", "taskId", 1, "h:token", token));
        assertEquals(2, i(row(ok("task/getTaskList"), "taskList", 0), "status"));
    }

    /**
     * Every entry of the pet 3 skin is named for level 1 or 2 and has a twin at the other level.
     * For example, "pet_state_3_1_anim_yawn.svga" needs "pet_state_3_2_anim_yawn.svga".
     */
    @Test
    public void petSkinZipHoldsEveryStateForEachLevel() throws IOException {
        Set<String> names = new HashSet<>();
        try (ZipInputStream z = new ZipInputStream(new ByteArrayInputStream(raw(port, "desktopPet/pet_3_1.zip", null)))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) names.add(e.getName());
        }
        assertTrue(names.containsAll(Arrays.asList("pet_state_3_1_anim_yawn.svga", "pet_state_3_2_anim_bear_massage.svga")));
        for (String n : names) assertTrue(n, n.matches("pet_state_3_[12]_.+") && names.contains(n.replaceFirst("^pet_state_3_[12]_", n.contains("_3_1_") ? "pet_state_3_2_" : "pet_state_3_1_")));
    }
}
