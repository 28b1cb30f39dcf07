// Stands in for the app's backend: its data (accounts, lives, chats, gifts, follows...) kept in memory, plus the seed content.
package stubs.api;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import static stubs.api.ApiServer.Json.m;

class State {

    static class Member {
        long id;
        String mobile, password, nickname, userHead = "", sex, address, signature;
        String easemobUserName, easemobPassword, thirdKey, thirdFrom, regisFrom;
        String switch1 = "1", switch3 = "0";
        double balance;             // totalMoney: beans spent on gifts and tickets, earned by anchors
        int realName;               // 0 none, 1 submitted (under review: nothing here reviews it)
        String[] realNamePhotos;
        boolean anchor;             // has a live room (started a live once)
        String playSpot;
    }

    static class Chat {
        long id, time;
        int type;                   // contentType: 1 chat, 2 gift
        Member from;
        String content;
        int productId;
    }

    static class Live {
        long id, start, end, topicId;
        Member anchor;
        String name, headerApp, playType, authType, code, topicName, playSpot;
        double price, lat, lng;
        boolean replay, deleted, reported;
        int giftNums, shares;
        double giftMoney;
        final Set<Long> admitted = new HashSet<>();          // paid or gave the right password
        final Set<Long> viewers = new LinkedHashSet<>();
        final Map<Long, Long> present = new HashMap<>();     // viewer -> last seen
        final List<Chat> chats = new ArrayList<>();

        boolean live() {
            return end == 0 && !deleted;
        }

        boolean visible() {
            return !deleted && (end == 0 || replay);
        }

        int online() {
            long since = System.currentTimeMillis() - 30_000;
            int n = 0;
            for (long t : present.values()) if (t >= since) n++;
            return live() ? n : 0;
        }
    }

    /** A gift or a paid entry: beans spent by from (its experience), earned by to. */
    static class Spend {
        Member from, to;
        Live live;
        int giftId, count;
        double value;
        long time = System.currentTimeMillis();
    }

    final JsonObject seed;
    final Map<Long, Member> members = new LinkedHashMap<>();
    final Map<Long, Live> lives = new LinkedHashMap<>();
    final Map<String, Member> tokens = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    final Map<String, String[]> smsCodes = new HashMap<>();            // mobile -> {code, expiry}
    final Map<Long, Map<Long, Long>> following = new HashMap<>();     // follower -> (followed -> time)
    final Map<Long, Map<Long, Long>> watched = new HashMap<>();       // member -> (live -> time)
    final List<Spend> spends = new ArrayList<>();
    final List<long[]> shares = new ArrayList<>();                    // {member, live, target, time}
    final List<Map<String, Object>> withdrawals = new ArrayList<>(), orders = new ArrayList<>();   // orders stay unpaid
    final List<Map<String, String>> feedbacks = new ArrayList<>(), reports = new ArrayList<>();
    final Map<Long, Set<Long>> applies = new HashMap<>();             // activity -> members
    final Random random = new Random();
    long nextMember = 1, nextLive = 1, nextChat = 1, nextUpload = 1;

    State() {
        seed = new Gson().fromJson(new InputStreamReader(State.class.getResourceAsStream("seed.json"),
                StandardCharsets.UTF_8), JsonObject.class);
        for (Map.Entry<String, com.google.gson.JsonElement> e : seed.getAsJsonObject("images").entrySet())
            uploads.put(e.getKey(), Base64.getDecoder().decode(e.getValue().getAsString()));
    }

    // ---------------------------------------------------------------- accounts

    Member newMember() {
        Member mb = new Member();
        mb.id = nextMember++;
        mb.nickname = "用户" + mb.id;
        mb.easemobUserName = "hx" + mb.id;
        mb.easemobPassword = Long.toHexString(random.nextLong());
        mb.balance = seed.get("signupBalance").getAsDouble();
        members.put(mb.id, mb);
        return mb;
    }

    Member byMobile(String mobile) {
        for (Member mb : members.values()) if (mobile != null && mobile.equals(mb.mobile)) return mb;
        return null;
    }

    Member member(String id) {
        try {
            return id == null ? null : members.get((long) Double.parseDouble(id));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Signs in: a new token for mb (earlier ones stay valid until logout). */
    String newToken(Member mb) {
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(token, mb);
        return token;
    }

    String sendCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(mobile, new String[]{code, "" + (System.currentTimeMillis() + 10 * 60_000)});
        System.out.println("[sms] " + mobile + " code " + code);
        return code;
    }

    /** True when code is the last one sent to mobile and still valid; it is then used up. */
    boolean useCode(String mobile, String code) {
        String[] sent = mobile == null ? null : smsCodes.get(mobile);
        if (sent == null || !sent[0].equals(code) || Long.parseLong(sent[1]) < System.currentTimeMillis()) return false;
        smsCodes.remove(mobile);
        return true;
    }

    boolean follows(Member who, Member whom) {
        return who != null && whom != null && following.getOrDefault(who.id, new HashMap<>()).containsKey(whom.id);
    }

    List<Member> followsOf(Member mb) {
        List<Member> out = new ArrayList<>();
        for (long id : following.getOrDefault(mb.id, new LinkedHashMap<>()).keySet()) out.add(members.get(id));
        java.util.Collections.reverse(out);
        return out;
    }

    List<Member> fansOf(Member mb) {
        List<Member> out = new ArrayList<>();
        for (Member f : members.values()) if (follows(f, mb)) out.add(f);
        return out;
    }

    // ---------------------------------------------------------------- experience and levels

    static long startOfDay() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** Experience = beans spent (gifts, paid entries) since the given time. */
    int exp(Member mb, long since) {
        double sum = 0;
        for (Spend s : spends) if (s.from == mb && s.time >= since) sum += s.value;
        return (int) sum;
    }

    /** {level, exp, next level's threshold}; seed "levels" holds the threshold of level 1, 2, ... */
    int[] level(Member mb) {
        int exp = exp(mb, 0), level = 0, next = 0;
        for (com.google.gson.JsonElement t : seed.getAsJsonArray("levels")) {
            next = t.getAsInt();
            if (exp < next) break;
            level++;
        }
        return new int[]{level, exp, Math.max(next, exp)};
    }

    // ---------------------------------------------------------------- uploads and dates

    String saveUpload(String base64, String base) {
        String name = (nextUpload++) + ".jpg";
        uploads.put(name, Base64.getMimeDecoder().decode(base64));
        return base + "upload/" + name;
    }

    byte[] upload(String name) {
        synchronized (this) {
            return uploads.get(name);
        }
    }

    static String date(long ms, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(ms));
    }

    // ---------------------------------------------------------------- JSON shapes the beans read

    /** The account as login, third-party login and phone binding return it. */
    static Map<String, Object> account(Member mb, String token) {
        return m("id", mb.id, "nickname", mb.nickname, "userHead", mb.userHead, "sex", mb.sex, "mobile", mb.mobile,
                "address", mb.address, "signature", mb.signature, "token", token, "switch1", mb.switch1, "switch3", mb.switch3,
                "easemobUserName", mb.easemobUserName, "easemobPassword", mb.easemobPassword);
    }

    /** A person as the profile cards and live items show them (AnchorInfoBean / MemberInfoBean / anchor). */
    Map<String, Object> person(Member mb, Member viewer) {
        int[] lv = level(mb);
        int giftNums = 0, giveNums = 0;
        for (Spend s : spends) {
            if (s.giftId == 0) continue;
            if (s.to == mb) giftNums += s.count;
            if (s.from == mb) giveNums += s.count;
        }
        boolean follows = follows(viewer, mb);
        return m("id", "" + anchorId(mb), "anchorId", anchorId(mb), "memberId", mb.id, "memName", mb.nickname,
                "memHeader", mb.userHead, "memPresent", mb.signature, "sex", mb.sex, "huanxing", mb.easemobUserName,
                "fansNum", fansOf(mb).size(), "followNum", followsOf(mb).size(), "giftNums", giftNums, "giveNums", giveNums,
                "likesNum", 0, "visitsNum", 0, "level", lv[0], "exp", lv[2] - lv[1], "expStart", lv[1], "expEnd", lv[2],
                "followStatus", follows ? 0 : 1, "fanStatus", follows ? "1" : "0", "playSpot", mb.playSpot);
    }

    static long anchorId(Member mb) {
        return mb.anchor ? mb.id : 0;
    }

    /** A short person row (follow lists, search, ranks). */
    static Map<String, Object> brief(Member mb) {
        return m("id", mb.id, "memberId", mb.id, "anchorId", anchorId(mb), "userHead", mb.userHead,
                "nickname", mb.nickname, "nickName", mb.nickname, "sex", mb.sex, "signature", mb.signature);
    }

    String playUrl(Live l, String base) {
        return base + (l.live() ? "live/" : "replay/") + l.id + ".m3u8";
    }

    String pushUrl(Live l, String base) {
        return base.replaceFirst("^http", "rtmp") + "live/" + l.id;
    }

    /** A live as list items and details carry it: playInfo, statics, anchor. */
    Map<String, Object> liveItem(Live l, Member viewer) {
        Map<String, Object> playInfo = m("id", l.id, "name", l.name, "playType", l.playType, "headerApp", l.headerApp,
                "longtitude", l.lng, "latitude", l.lat, "playSpot", l.playSpot, "authType", l.authType,
                "payViewPrice", l.price, "playStatus", l.live() ? 2 : 3, "startTime", date(l.start, "yyyy-MM-dd HH:mm:ss"),
                "content", l.topicName);
        Map<String, Object> statics = m("id", "" + l.id, "playinfo", l.id, "memberId", l.anchor.id, "memName", l.anchor.nickname,
                "memHeader", l.anchor.userHead, "headerApp", l.headerApp, "watchNums", l.viewers.size(), "onlineNums", l.online(),
                "giftNums", l.giftNums, "giftMoney", (long) l.giftMoney, "shareNums", l.shares, "commentNums", comments(l),
                "likeNums", 0, "favorNums", 0, "subscribeNums", 0, "isClosed", l.live() ? "0" : "1", "isRolled", l.replay ? "1" : "0");
        return m("playInfo", playInfo, "statics", statics, "anchor", person(l.anchor, viewer));
    }

    static int comments(Live l) {
        int n = 0;
        for (Chat c : l.chats) if (c.type == 1) n++;
        return n;
    }

    /** A live as the flat rows carry it (nearby, topic, search, new anchors). */
    Map<String, Object> liveRow(Live l) {
        int[] lv = level(l.anchor);
        return m("liveId", l.id, "liveName", l.name, "playType", l.playType, "authType", l.authType,
                "payViewPrice", l.price, "headerApp", l.headerApp, "anchorId", l.anchor.id, "userHead", l.anchor.userHead,
                "anchorName", l.anchor.nickname, "level", lv[0], "signature", l.anchor.signature,
                "playSpot", l.playSpot, "lookedNumberOn", l.live() ? l.online() : l.viewers.size());
    }

    static Map<String, Object> chat(Chat c) {
        return m("id", "" + c.id, "content", c.content, "editTime", c.time, "member", c.from.id, "nickName", c.from.nickname,
                "header", c.from.userHead, "contentType", c.type, "productId", c.productId);
    }

    Chat addChat(Live l, Member from, int type, String content, int productId) {
        Chat c = new Chat();
        c.id = nextChat++;
        c.time = System.currentTimeMillis();
        c.from = from;
        c.type = type;
        c.content = content;
        c.productId = productId;
        l.chats.add(c);
        return c;
    }
}
