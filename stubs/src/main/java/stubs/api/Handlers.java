// Stands in for the app's backend: one handler per ServiceApi endpoint the app calls, working on State.
package stubs.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;

import stubs.api.ApiServer.Handler;
import stubs.api.ApiServer.Req;
import stubs.api.State.Live;
import stubs.api.State.Member;
import stubs.api.State.Spend;

import static stubs.api.ApiServer.Json.fail;
import static stubs.api.ApiServer.Json.m;
import static stubs.api.ApiServer.Json.ok;

class Handlers {

    private static final Map<String, Object> BAD_TOKEN = fail("600", "登录已失效，请重新登录");
    private static final String MOBILE = "1[3-9]\\d{9}";
    private static final Comparator<Live> NEWEST = (a, b) -> Long.compare(b.id, a.id);
    private final State s;

    private Handlers(State s) {
        this.s = s;
    }

    static void register(ApiServer api, State s) {
        Handlers h = new Handlers(s);
        h.accounts(api);
        h.profile(api);
        h.people(api);
        h.lives(api);
        h.lists(api);
        h.ranks(api);
        h.content(api);
    }

    // ---------------------------------------------------------------- helpers

    private static Map<String, Object> done(String message) {
        return m("status", "200", "message", message);
    }

    /** The member named by idKey when the request's token is one of its sign-ins, else null. */
    private Member auth(Req r, String idKey) {
        Member mb = s.member(r.get(idKey));
        return mb != null && mb == s.tokens.get(r.get("token", "")) ? mb : null;
    }

    private Live live(String id) {
        try {
            Live l = id == null ? null : s.lives.get((long) Double.parseDouble(id));
            return l == null || l.deleted ? null : l;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static <T> List<T> slice(List<T> all, Req r) {
        int size = (int) Math.max(1, r.num("pageSize", 20)), from = (int) Math.max(0, (r.num("pageNo", 1) - 1) * size);
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())));
    }

    private static Map<String, Object> pager(List<?> all, Req r) {
        long size = Math.max(1, r.num("pageSize", 20));
        return m("pageNo", r.num("pageNo", 1), "pageSize", size, "rowCount", all.size(),
                "pageCount", (all.size() + size - 1) / size, "resultList", slice(all, r));
    }

    /** Lives for the lists; a reported live is no longer listed. */
    private List<Live> lives(Predicate<Live> which, Comparator<Live> order) {
        List<Live> out = new ArrayList<>();
        for (Live l : s.lives.values()) if (!l.reported && which.test(l)) out.add(l);
        out.sort(order);
        return out;
    }

    private List<Object> items(List<Live> lives, Member viewer) {
        List<Object> out = new ArrayList<>();
        for (Live l : lives) out.add(s.liveItem(l, viewer));
        return out;
    }

    private List<Object> rows(List<Live> lives) {
        List<Object> out = new ArrayList<>();
        for (Live l : lives) out.add(s.liveRow(l));
        return out;
    }

    /** One row per anchor: the first of their lives in the given order. */
    private List<Object> anchorRows(List<Live> lives) {
        Set<Member> seen = new HashSet<>();
        List<Live> firsts = new ArrayList<>();
        for (Live l : lives) if (seen.add(l.anchor)) firsts.add(l);
        return rows(firsts);
    }

    private List<JsonElement> seedList(String key) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonElement e : s.seed.getAsJsonArray(key)) out.add(e);
        return out;
    }

    private JsonObject seedRow(String key, long id) {
        for (JsonElement e : seedList(key)) if (e.getAsJsonObject().get("id").getAsLong() == id) return e.getAsJsonObject();
        return null;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : null;
    }

    /** Seed pictures name an image of the seed, served among the uploads. */
    private static String img(JsonObject o, String key, Req r) {
        return r.base + "upload/" + str(o, key);
    }

    private static String money(double v) {
        return v == Math.rint(v) ? "" + (long) v : "" + v;
    }

    private Spend spend(Member from, Member to, Live l, int giftId, int count, double value) {
        Spend sp = new Spend();
        sp.from = from;
        sp.to = to;
        sp.live = l;
        sp.giftId = giftId;
        sp.count = count;
        sp.value = value;
        from.balance -= value;
        to.balance += value;
        s.spends.add(sp);
        return sp;
    }

    /** Rows {person..., count} from a per-member tally, highest first. */
    private static List<Object> rank(Map<Member, Integer> tally) {
        List<Map.Entry<Member, Integer>> entries = new ArrayList<>(tally.entrySet());
        entries.sort((a, b) -> b.getValue() - a.getValue());
        List<Object> rows = new ArrayList<>();
        for (Map.Entry<Member, Integer> e : entries) {
            Map<String, Object> row = State.brief(e.getKey());
            row.put("count", e.getValue());
            rows.add(row);
        }
        return rows;
    }

    /** Gift value summed per member (who) over the gifts that match. */
    private Map<Member, Integer> giftTally(Predicate<Spend> which, Function<Spend, Member> who) {
        Map<Member, Integer> tally = new LinkedHashMap<>();
        for (Spend sp : s.spends)
            if (sp.giftId > 0 && which.test(sp)) tally.merge(who.apply(sp), (int) sp.value, Integer::sum);
        return tally;
    }

    // ---------------------------------------------------------------- accounts

    private void accounts(ApiServer api) {
        api.on("sms/smsCode", r -> {
            String mobile = r.get("mobile");
            if (mobile == null || !mobile.matches(MOBILE)) return fail("500", "手机号格式不正确");
            s.sendCode(mobile);
            return ok("验证码已发送", mobile);
        });
        api.on("member/addMemberByMore", r -> {
            String mobile = r.get("mobile"), password = r.get("password");
            if (mobile == null || !mobile.matches(MOBILE)) return fail("500", "手机号格式不正确");
            if (password == null || password.length() < 6) return fail("500", "密码至少6位");
            if (s.byMobile(mobile) != null) return fail("500", "该手机号已注册");
            if (!s.useCode(mobile, r.get("code"))) return fail("500", "验证码错误或已过期");
            Member mb = s.newMember();
            mb.mobile = mobile;
            mb.password = password;
            mb.regisFrom = "1";
            return done("注册成功");
        });
        api.on("member/loginByMobile", r -> {
            Member mb = s.byMobile(r.get("mobile"));
            if (mb == null || mb.password == null || !mb.password.equals(r.get("password")))
                return fail("500", "账号或密码错误");
            return ok("登录成功", State.account(mb, s.newToken(mb)));
        });
        api.on("memberThird/loginThird", r -> {
            String from = r.get("thirdFrom"), openId = r.get("qqOpenId", r.get("weiboOpenId", r.get("openId")));
            if (from == null || openId == null) return fail("400", "第三方参数错误");
            Member mb = null;
            for (Member each : s.members.values()) if ((from + ":" + openId).equals(each.thirdKey)) mb = each;
            if (mb == null) {
                mb = s.newMember();
                mb.thirdKey = from + ":" + openId;
                mb.thirdFrom = from;
                mb.regisFrom = r.get("regisFrom");
                mb.nickname = r.get("nickname", mb.nickname);
                mb.userHead = r.get("userHead", "");
            }
            return ok("登录成功", State.account(mb, s.newToken(mb)));
        });
        api.on("member/logout", r -> {
            if (auth(r, "memberId") == null) return BAD_TOKEN;
            s.tokens.remove(r.get("token"));
            return done("退出成功");
        });
        api.on("member/updateMemberPw", r -> {
            Member mb = s.byMobile(r.get("mobile"));
            String password = r.get("newPassword");
            if (mb == null || mb.password == null || !mb.password.equals(r.get("password")))
                return fail("500", "账号不存在或密码错误");
            if (password == null || password.length() < 6) return fail("500", "新密码至少6位");
            if (!s.useCode(mb.mobile, r.get("code"))) return fail("500", "验证码错误或已过期");
            mb.password = password;
            return done("密码修改成功");
        });
        api.on("personal/returnPassword", r -> {
            Member mb = s.byMobile(r.get("mobile"));
            String password = r.get("password");
            if (mb == null) return fail("500", "该手机号未注册");
            if (password == null || password.length() < 6) return fail("500", "密码至少6位");
            if (!s.useCode(mb.mobile, r.get("code"))) return fail("500", "验证码错误或已过期");
            mb.password = password;
            return done("密码重置成功，请重新登录");
        });
        api.on("memberThird/blindAndPhone", r -> {
            Member mb = auth(r, "memberId");
            if (mb == null) return BAD_TOKEN;
            String mobile = r.get("mobile");
            if (mobile == null || !mobile.matches(MOBILE)) return fail("500", "手机号格式不正确");
            Member other = s.byMobile(mobile);
            if (other != null && other != mb) return fail("500", "该手机号已被绑定");
            if (!s.useCode(mobile, r.get("code"))) return fail("500", "验证码错误或已过期");
            mb.mobile = mobile;
            if (r.get("password") != null) mb.password = r.get("password");
            return ok("绑定成功", State.account(mb, r.get("token")));
        });
        api.on("hTRealName/realNameStatus", r -> {
            Member mb = auth(r, "memberId");
            if (mb == null) return BAD_TOKEN;
            String[] says = {"未实名认证", "实名认证审核中，请耐心等待"};
            return ok(says[mb.realName], mb.realName);
        });
        api.on("hTRealName/add", r -> {
            Member mb = auth(r, "memberId");
            if (mb == null) return BAD_TOKEN;
            if (r.get("certifile_pu") == null || r.get("certifile_pd") == null) return fail("500", "请上传证件正反面照片");
            if (mb.realName == 1) return fail("500", "请勿重复提交");
            mb.realName = 1;
            mb.realNamePhotos = new String[]{r.get("type"), r.get("certifile_pu"), r.get("certifile_pd")};
            return done("提交成功，请等待审核");
        });
    }

    // ---------------------------------------------------------------- profile, settings, money

    private void profile(ApiServer api) {
        api.on("personalPC/getMemberInfoApp", r -> {
            Member mb = auth(r, "memberId");
            if (mb == null) return BAD_TOKEN;
            return ok(m("userHead", mb.userHead, "nickName", mb.nickname, "sex", mb.sex, "address", mb.address,
                    "signature", mb.signature, "mobile", mb.mobile, "totalMoney", mb.balance, "activityStatus", "1",
                    "level", s.level(mb)[0], "movenum", lives(l -> l.anchor == mb && l.visible(), NEWEST).size(),
                    "cornser", s.followsOf(mb).size(), "fansnum", s.fansOf(mb).size()));
        });
        api.on("personalPC/modifyMemberInfoApp3", r -> {
            Member mb = auth(r, "memberId");
            if (mb == null) return BAD_TOKEN;
            if (r.p.containsKey("nickname") && r.get("nickname") == null) return fail("500", "昵称不能为空");
            mb.nickname = r.get("nickname", mb.nickname);
            mb.userHead = r.get("userHead", mb.userHead);
            mb.sex = r.get("sex", mb.sex);
            mb.address = r.get("address", mb.address);
            if (r.p.containsKey("signature")) mb.signature = r.get("signature");
            return done("修改成功");
        });
        Handler upload = r -> {
            try {
                String content = r.get("fileContent");
                return content == null ? fail("500", "图片上传失败") : ok("上传成功", s.saveUpload(content, r.base));
            } catch (IllegalArgumentException e) {
                return fail("500", "图片上传失败");
            }
        };
        api.on("base/imageUploadByBase64", upload);
        api.on("sysQDFeedback/imageUpload", upload);
        api.on("sysQDFeedback/addFeedback", r -> {
            Member mb = auth(r, "memberId");
            if (mb == null) return BAD_TOKEN;
            if (r.get("infomation") == null) return fail("500", "请填写反馈内容");
            Map<String, String> fb = new LinkedHashMap<>(r.p);
            fb.remove("token");
            s.feedbacks.add(fb);
            return done("提交成功，感谢您的反馈");
        });
        api.on("remindApp/getSwitch", r -> {
            Member mb = s.member(r.get("memberId"));
            return mb == null ? fail("400", "用户不存在") : ok(m("switch1", mb.switch1, "switch3", mb.switch3));
        });
        api.on("remindApp/setSwitch1", r -> {
            Member mb = s.member(r.get("memberId"));
            if (mb == null) return fail("400", "用户不存在");
            mb.switch1 = r.get("switchStatus", mb.switch1);
            return done("设置成功");
        });
        api.on("remindApp/setSwitch3", r -> {
            Member mb = s.member(r.get("memberId"));
            if (mb == null) return fail("400", "用户不存在");
            mb.switch3 = r.get("switchStatus", mb.switch3);
            return done("设置成功");
        });
        api.on("syWithdrawDeposit/addSyWithdrawDeposit", r -> {
            Member mb = auth(r, "memberId");
            if (mb == null) return BAD_TOKEN;
            double amount = r.dbl("amount", 0);
            if (amount <= 0 || r.get("name") == null || r.get("cardNumber") == null) return fail("500", "请填写完整的提现信息");
            if (amount > mb.balance) return fail("500", "可提现余额不足");
            mb.balance -= amount;
            s.withdrawals.add(0, m("memberId", mb.id, "name", r.get("name"), "method", r.get("method"),
                    "cardNumber", r.get("cardNumber"), "amount", money(amount),
                    "addTime", "" + System.currentTimeMillis(), "paymentState", "0"));
            return done("提现申请已提交，请等待审核");
        });
        api.on("syWithdrawDeposit/getSyWithdrawDeposit", r -> {
            Member mb = s.member(r.get("memberId"));
            if (mb == null) return BAD_TOKEN;
            List<Object> mine = new ArrayList<>();
            for (Map<String, Object> w : s.withdrawals) if (w.get("memberId").equals(mb.id)) mine.add(w);
            return ok(pager(mine, r));
        });
        api.on("lyWeiXin/wxPayQdApp", r -> {
            Member mb = auth(r, "memberId");
            if (mb == null) return BAD_TOKEN;
            if (r.dbl("money", 0) <= 0) return fail("500", "请选择充值金额");
            // A well-formed WeChat app-pay order, signed as WeChat signs one; no payment ever credits it.
            JsonObject wx = s.seed.getAsJsonObject("wxPay");
            // The prepayid is made up here from the current time and the order count, whereas a
            // real WeChat prepay id is issued by WeChat's unified-order call.
            Map<String, Object> order = m("appid", str(wx, "appid"), "noncestr", Long.toHexString(s.random.nextLong()),
                    "package", "Sign=WXPay", "partnerid", str(wx, "partnerid"),
                    "prepayid", "wx" + State.date(System.currentTimeMillis(), "yyyyMMddHHmmss") + (s.orders.size() + 1),
                    "timestamp", "" + System.currentTimeMillis() / 1000);
            StringBuilder signed = new StringBuilder();
            for (Map.Entry<String, Object> e : order.entrySet()) signed.append(e.getKey()).append('=').append(e.getValue()).append('&');
            order.put("sign", md5(signed + "key=" + str(wx, "key")));
            s.orders.add(m("memberId", mb.id, "money", r.get("money"), "lyb", r.get("lyb"), "name", r.get("name"),
                    "prepayid", order.get("prepayid"), "state", "unpaid"));
            return ok("下单成功", order);
        });
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)))
                hex.append(String.format("%02X", b));
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- people: profiles and follows

    private void people(ApiServer api) {
        api.on("sysQDFans/addFans", r -> {
            Member who = s.member(r.get("member.id")), whom = s.member(r.get("anchor.id"));
            if (who == null) return fail("400", "还未登录");
            if (whom == null) return fail("500", "用户不存在");
            if (who == whom) return fail("500", "不能关注自己");
            Map<Long, Long> mine = s.following.computeIfAbsent(who.id, k -> new LinkedHashMap<>());
            if (mine.containsKey(whom.id)) return fail("500", "已关注");
            mine.put(whom.id, System.currentTimeMillis());
            return done("关注成功");
        });
        api.on("sysQDFans/deleteFans", r -> {
            Member who = s.member(r.get("member.id")), whom = s.member(r.get("anchor.id"));
            if (who == null) return fail("400", "还未登录");
            if (whom == null || !s.follows(who, whom)) return fail("500", "还未关注");
            s.following.get(who.id).remove(whom.id);
            return done("取消关注成功");
        });
        api.on("sysQDFans/getAnchorInfo", r -> {
            Member mb = s.member(r.get("anchorId"));
            return mb == null ? fail("500", "用户不存在") : ok(s.person(mb, s.member(r.get("memberId"))));
        });
        api.on("sysQDFans/memberInfo", r -> {
            Member mb = s.member(r.get("peopleId"));
            return mb == null ? fail("500", "用户不存在") : ok(s.person(mb, s.member(r.get("memberId"))));
        });
        api.on("qdMemberActivity/searchMember", r -> {
            Member mb = s.byMobile(r.get("mobile"));
            return mb == null ? fail("500", "该用户不存在") : ok(s.person(mb, s.member(r.get("memberId"))));
        });
        api.on("sysQDFans/sumPlayInfo", r -> {
            Member mb = auth(r, "memberId");
            if (mb == null) return BAD_TOKEN;
            List<String> heads = new ArrayList<>();
            for (Member f : s.followsOf(mb)) if (heads.size() < 3) heads.add(f.userHead);
            return ok(m("sum", s.followsOf(mb).size(), "anchorsHeads", heads));
        });
        // Follow lists: {anchor: the followed, member: the follower, both_status "0" mutual / "1" one-way}.
        api.on("sysQDFans/findMyConcern", r -> followList(r, f -> true));
        api.on("sysQDFans/findMyConcernAnchor", r -> followList(r, f -> f.anchor));
        api.on("sysQDFans/findMyConcernAnchorUnderFriends", r -> followList(r, f -> s.follows(f, s.member(r.get("memberId")))));
        api.on("sysQDFans/findMyFans", r -> {
            Member mb = auth(r, "memberId");
            if (mb == null) return BAD_TOKEN;
            List<Object> rows = new ArrayList<>();
            for (Member fan : s.fansOf(mb)) rows.add(relation(mb, fan));
            return ok(pager(rows, r));
        });
        api.on("sysQDFans/otherAnchorInfos", r -> personList(r, s.member(r.get("anchorId"))));
        api.on("sysQDFans/otherMemberInfos", r -> personList(r, s.member(r.get("peopleId"))));
    }

    private Map<String, Object> relation(Member anchor, Member member) {
        return m("anchor", State.brief(anchor), "member", State.brief(member),
                "both_status", s.follows(anchor, member) && s.follows(member, anchor) ? "0" : "1");
    }

    private Object followList(Req r, Predicate<Member> which) {
        Member mb = auth(r, "memberId");
        if (mb == null) return BAD_TOKEN;
        List<Object> rows = new ArrayList<>();
        for (Member f : s.followsOf(mb)) if (which.test(f)) rows.add(relation(f, mb));
        return ok(pager(rows, r));
    }

    /** Whom target follows (state "1") or who follows target (state "2"). */
    private Object personList(Req r, Member target) {
        if (target == null) return fail("500", "用户不存在");
        List<Object> rows = new ArrayList<>();
        for (Member mb : "2".equals(r.get("state")) ? s.fansOf(target) : s.followsOf(target)) rows.add(State.brief(mb));
        return ok(pager(rows, r));
    }

    // ---------------------------------------------------------------- lives: broadcast, watch, chat, gifts

    private void lives(ApiServer api) {
        api.on("qidianApp/startLive", r -> {
            Member mb = auth(r, "anchorId");
            if (mb == null) return BAD_TOKEN;
            String auth = r.get("authType", "1");
            if (r.get("name") == null) return fail("500", "请输入直播标题");
            if ("2".equals(auth) && r.get("codeViewSet") == null) return fail("500", "请设置观看密码");
            if ("3".equals(auth) && r.dbl("payViewPrice", 0) <= 0) return fail("500", "请设置门票价格");
            long now = System.currentTimeMillis();
            for (Live old : s.lives.values()) if (old.anchor == mb && old.live()) old.end = now;   // one room per anchor
            Live l = new Live();
            l.id = s.nextLive++;
            l.anchor = mb;
            l.start = now;
            l.name = r.get("name");
            l.headerApp = r.get("headerApp", mb.userHead.isEmpty() ? r.base + "upload/cover.png" : mb.userHead);
            l.playType = r.get("playType", "A");
            l.authType = auth;
            l.code = r.get("codeViewSet");
            l.price = "3".equals(auth) ? r.dbl("payViewPrice", 0) : 0;
            l.topicId = r.num("topic.id", 0);
            JsonObject topic = seedRow("topics", l.topicId);
            l.topicName = topic != null ? str(topic, "name") : r.get("topic.name");
            l.lat = r.dbl("latitude", 0);
            l.lng = r.dbl("longtitude", 0);
            l.playSpot = r.get("playSpot");
            mb.anchor = true;
            mb.playSpot = r.get("playSpot", mb.playSpot);
            s.lives.put(l.id, l);
            return ok("开播成功", m("liveId", l.id, "liveUrl", s.pushUrl(l, r.base)));
        });
        api.on("ntLiveApp/getQdLiveDetails", r -> {
            Live l = live(r.get("liveId"));
            if (l == null) return fail("500", "直播不存在");
            Member viewer = s.member(r.get("memberId"));
            String code = r.get("code");
            boolean admitted = viewer != null && (viewer == l.anchor || l.admitted.contains(viewer.id));
            if (code != null && "2".equals(l.authType) && !admitted) {
                if (!code.equals(l.code)) return fail("500", "密码错误");
                admitted = true;
                if (viewer != null) l.admitted.add(viewer.id);
            }
            if (viewer != null && viewer != l.anchor && ("1".equals(l.authType) || admitted)) enter(l, viewer);
            return ok(details(l, viewer, admitted, r));
        });
        api.on("ntLiveApp/payQdLive", r -> {
            Live l = live(r.get("liveId"));
            if (l == null) return fail("500", "直播不存在");
            if (r.get("memberId") == null) return fail("400", "房间需要付费,请先登录");
            Member mb = auth(r, "memberId");
            if (mb == null) return BAD_TOKEN;
            if (!"3".equals(l.authType)) return fail("500", "该直播无需付费");
            if (mb == l.anchor || l.admitted.contains(mb.id)) return fail("500", "已支付");
            if (mb.balance < l.price) return fail("500", "余额不足，请先充值");
            spend(mb, l.anchor, l, 0, 1, l.price);
            l.admitted.add(mb.id);
            enter(l, mb);
            return ok("支付成功", details(l, mb, true, r));
        });
        api.on("qidianApp/quitLiveRoom", r -> {
            Live l = live(r.get("liveId"));
            Member mb = s.member(r.get("memberId"));
            if (l != null && mb != null) l.present.remove(mb.id);
            return done("已退出直播间");
        });
        api.on("chatApp/retrieveChatList", r -> {
            Live l = live(r.get("liveId"));
            if (l == null) return fail("500", "直播不存在");
            Member viewer = s.member(r.get("memberId"));
            if (viewer != null && l.live() && l.viewers.contains(viewer.id)) l.present.put(viewer.id, System.currentTimeMillis());
            // Chats after lastId when the poller sends one, else the latest 50 (the poller drops ids it has seen).
            long after = r.num("lastId", 0);
            List<State.Chat> from = after > 0 ? l.chats : l.chats.subList(Math.max(0, l.chats.size() - 50), l.chats.size());
            List<Object> chats = new ArrayList<>();
            for (State.Chat c : from) if (c.id > after) chats.add(State.chat(c));
            return ok(m("legalStatus", l.reported ? "0" : "1", "playStatus", l.live() ? 2 : 3, "onlineNums", l.online(),
                    "watchNums", l.viewers.size(), "giftNums", l.giftNums, "giftMoney", l.giftMoney, "likeNums", 0,
                    "commentNums", State.comments(l), "closeChat", "0", "closeRoll", "0", "chats", chats));
        });
        api.on("chatApp/addChatContentMG", r -> {
            Member mb = auth(r, "memberId");
            if (mb == null) return BAD_TOKEN;
            Live l = live(r.get("liveId"));
            if (l == null || !l.live()) return fail("500", "直播已结束");
            String content = r.get("content");
            if (content == null || content.trim().isEmpty()) return fail("500", "内容不能为空");
            s.addChat(l, mb, 1, content, 0);
            return done("发送成功");
        });
        api.on("ntGiftApp/giveQdGift", r -> {
            Member mb = auth(r, "memberId");
            if (mb == null) return BAD_TOKEN;
            Live l = live(r.get("liveId"));
            JsonObject gift = seedRow("gifts", r.num("giftId", 0));
            int count = (int) r.num("count", 1);
            if (l == null || !l.live()) return fail("400", "直播已结束");
            if (gift == null || count < 1) return fail("400", "礼物不存在");
            double value = gift.get("price").getAsDouble() * count;
            if (mb.balance < value) return fail("500", "余额不足");
            Spend sp = spend(mb, l.anchor, l, gift.get("id").getAsInt(), count, value);
            l.giftNums += count;
            l.giftMoney += value;
            s.addChat(l, mb, 2, count + "个" + str(gift, "name"), sp.giftId);
            return done("赠送成功");
        });
        api.on("qidianApp/finishLive", r -> {
            Member mb = auth(r, "anchorId");
            if (mb == null) return BAD_TOKEN;
            Live l = live(r.get("id"));
            if (l == null || l.anchor != mb) return fail("500", "直播不存在");
            if (l.live()) {
                l.end = System.currentTimeMillis();
                l.present.clear();
            }
            // type "1" keeps the live as a replay (playType "B"), "0" does not; sent again by the summary screen.
            if (r.get("type") != null) {
                l.replay = "1".equals(r.get("type"));
                l.playType = l.replay ? "B" : "A";
            }
            return ok("直播已结束", m("id", "" + l.id, "playinfo", l.id, "memberId", mb.id, "memName", mb.nickname,
                    "memHeader", mb.userHead, "headerApp", l.headerApp, "watchNums", l.viewers.size(), "onlineNums", 0,
                    "likeNums", 0, "favorNums", 0, "commentNums", State.comments(l), "shareNums", l.shares,
                    "giftNums", l.giftNums, "giftMoney", l.giftMoney, "isClosed", "1", "isRolled", l.replay ? "1" : "0",
                    "duration", (l.end - l.start) / 1000));
        });
        api.on("qidianApp/shareAfter", r -> {
            if (auth(r, "memberId") == null) return BAD_TOKEN;
            Live l = live(r.get("liveId"));
            return l == null ? fail("500", "直播不存在") : ok("" + l.id);
        });
        api.on("sysHTshare/addShareRecord", r -> {
            Member mb = auth(r, "memberId");
            if (mb == null) return BAD_TOKEN;
            Live l = live(r.get("syPlayInfo.id"));
            if (l == null) return fail("500", "直播不存在");
            s.shares.add(new long[]{mb.id, l.id, r.num("target", 4), System.currentTimeMillis()});
            l.shares++;
            return done("分享成功");
        });
        api.on("liveReport/add", r -> {
            if (r.get("member.id") == null) return fail("400", "还未登录");
            if (auth(r, "member.id") == null) return BAD_TOKEN;
            if (r.get("reportSetting") == null) return fail("500", "请选择举报原因");
            Map<String, String> report = new LinkedHashMap<>(r.p);
            report.remove("token");
            s.reports.add(report);
            // A reported live is flagged at once (legalStatus "0"): the screens then close it.
            Live l = live(r.get("syPlayInfo.id"));
            if (l != null) l.reported = true;
            return done("举报成功，我们会尽快处理");
        });
        api.on("qdtvsys/syPlayInfo/deletePlayInfo", r -> {
            Live l = live(r.get("ids"));
            if (l == null) return fail("500", "视频不存在");
            l.deleted = true;
            return ok("删除成功", "" + l.id);
        });
    }

    /** A viewer is in the room: audience, presence, watch history. */
    private void enter(Live l, Member viewer) {
        l.viewers.add(viewer.id);
        if (l.live()) l.present.put(viewer.id, System.currentTimeMillis());
        Map<Long, Long> history = s.watched.computeIfAbsent(viewer.id, k -> new LinkedHashMap<>());
        history.remove(l.id);
        history.put(l.id, System.currentTimeMillis());
    }

    private Map<String, Object> details(Live l, Member viewer, boolean payed, Req r) {
        Map<String, Object> info = s.liveItem(l, viewer);
        info.put("payed", payed);
        info.put("liked", false);
        info.put("favored", false);
        info.put("subscriberd", false);
        info.put("medias", java.util.Collections.singletonList(m("id", l.id, "title", l.name,
                "liveUrl", s.pushUrl(l, r.base), "hlsUrl", s.playUrl(l, r.base))));
        return m("liveInfo", info);
    }

    // ---------------------------------------------------------------- lists of lives, topics, search

    private void lists(ApiServer api) {
        api.on("live/getQdHotLives", r -> ok(pager(items(lives(l -> l.live() && l.playType.equals(r.get("type", "A")),
                Comparator.comparingInt(Live::online).reversed().thenComparing(NEWEST)), null), r)));
        api.on("live/getQdRankOfLives", r -> ok(pager(items(lives(Live::visible,
                Comparator.comparingDouble((Live l) -> l.giftMoney).reversed().thenComparing(NEWEST)), null), r)));
        api.on("playInfolive/getNewlyPlayInfo", r -> ok(slice(anchorRows(lives(Live::visible, NEWEST)), r)));
        api.on("playInfolive/getNearlive", r -> {
            double lat = r.dbl("latitude", 0), lng = r.dbl("longitude", 0);
            return ok(pager(rows(lives(Live::live, Comparator.comparingDouble(
                    (Live l) -> Math.pow(l.lat - lat, 2) + Math.pow(l.lng - lng, 2)).thenComparing(NEWEST))), r));
        });
        api.on("playInfolive/getLivesByTagName", r -> ok(slice(anchorRows(lives(
                l -> l.visible() && r.get("tagName", "").equals(l.topicName), NEWEST)), r)));
        api.on("playInfolive/getQdLivesByTagName", r -> ok(slice(rows(lives(
                l -> l.visible() && r.get("tagName", "").equals(l.topicName),
                Comparator.comparing((Live l) -> !l.live()).thenComparing(NEWEST))), r)));
        api.on("sysQDFans/otherAnchorVideos", r -> videos(r, s.member(r.get("anchorId"))));
        api.on("sysQDFans/otherMemberVideos", r -> videos(r, s.member(r.get("peopleId"))));
        api.on("watch/getWatchHistroy", r -> {
            Member mb = auth(r, "memberId");
            if (mb == null) return BAD_TOKEN;
            List<Long> ids = new ArrayList<>(s.watched.getOrDefault(mb.id, new LinkedHashMap<>()).keySet());
            java.util.Collections.reverse(ids);
            List<Object> rows = new ArrayList<>();
            for (long id : ids) {
                Live l = s.lives.get(id);
                if (l.visible()) rows.add(m("playInfoId", l.id, "liveName", l.name, "anchorName", l.anchor.nickname,
                        "headerApp", l.headerApp, "lookedNum", l.viewers.size(), "playType", l.playType, "authType", l.authType));
            }
            return ok(pager(rows, r));
        });
        api.on("playInfolive/getPlayInfoAndMember", r -> {
            String key = r.get("keyWord", "");
            Member viewer = s.member(r.get("memberId"));
            List<Object> people = new ArrayList<>();
            for (Member mb : s.members.values())
                if (mb.nickname.contains(key) || key.equals(mb.mobile) || key.equals("" + mb.id))
                    people.add(m("member", State.brief(mb), "fanStatus", s.follows(viewer, mb) ? "1" : "0"));
            List<Object> found = rows(lives(l -> l.visible() && (l.name.contains(key) || l.anchor.nickname.contains(key)), NEWEST));
            return ok(m("qdMemberList", slice(people, r), "qdplayInfoVoList", slice(found, r)));
        });
        api.on("ntLiveApp/getTagSetList", r -> ok(pager(seedList("topics"), r)));
        api.on("ntLiveApp/getTagSetListByCondition", r -> {
            List<Object> found = new ArrayList<>();
            for (JsonElement t : seedList("topics"))
                if (str(t.getAsJsonObject(), "name").contains(r.get("syTagSetName", ""))) found.add(t);
            return ok(m("resultList", found));
        });
    }

    private Object videos(Req r, Member who) {
        if (who == null) return fail("500", "用户不存在");
        return ok(pager(items(lives(l -> l.anchor == who && l.visible(), NEWEST), s.member(r.get("memberId"))), r));
    }

    // ---------------------------------------------------------------- levels and rankings

    private void ranks(ApiServer api) {
        api.on("levelController/myLevelMessage", r -> {
            Member mb = s.member(r.get("id"));
            if (mb == null) return fail("500", "用户不存在");
            int[] lv = s.level(mb);
            return ok(m("level", lv[0], "exp", lv[1], "remainExp", lv[2] - lv[1], "needMoney", lv[2] - lv[1]));
        });
        api.on("levelController/memberLevelOrder", r -> {
            long since = r.num("type", 0) == 0 ? State.startOfDay() : 0;
            Map<Member, Integer> tally = new LinkedHashMap<>();
            for (Member mb : s.members.values()) if (s.exp(mb, since) > 0) tally.put(mb, s.exp(mb, since));
            return ok(rank(tally));
        });
        // Nothing in the app gives likes, so the like ranking has no one in it.
        api.on("rankController/getLikeRank", r -> ok(new ArrayList<>()));
        api.on("rankController/getGiftRank", r -> {
            long since = r.num("dayType", 0) == 0 ? State.startOfDay() : 0;
            boolean receiving = r.num("type", 0) == 1;
            return ok(rank(giftTally(sp -> sp.time >= since, sp -> receiving ? sp.to : sp.from)));
        });
        // Who gave target gifts: dayType "1" today, "0" in total.
        Handler contributors = r -> {
            Member target = s.member(r.get("anchorId", r.get("peopleId")));
            if (target == null) return fail("500", "用户不存在");
            long since = "1".equals(r.get("dayType")) ? State.startOfDay() : 0;
            return ok(m("pager", pager(rank(giftTally(sp -> sp.to == target && sp.time >= since, sp -> sp.from)), r)));
        };
        api.on("ntGiftApp/anchorGiftRankList", contributors);
        api.on("ntGiftApp/peopleGiftRankList", contributors);
        api.on("fansRankController/getFanRank", r -> {
            Member mb = s.member(r.get("memberId"));
            return mb == null ? fail("500", "用户不存在") : ok(slice(rank(giftTally(sp -> sp.to == mb, sp -> sp.from)), r));
        });
        api.on("fansRankController/getShareRank", r -> {
            Member mb = s.member(r.get("memberId"));
            if (mb == null) return fail("500", "用户不存在");
            Map<Member, Integer> tally = new LinkedHashMap<>();
            for (long[] sh : s.shares)
                if (s.lives.get(sh[1]).anchor == mb) tally.merge(s.members.get(sh[0]), 1, Integer::sum);
            return ok(slice(rank(tally), r));
        });
        api.on("ntGiftApp/getGiftListByMember", r -> {
            Member mb = s.member(r.get("memberId"));
            if (mb == null) return fail("500", "用户不存在");
            Map<Integer, int[]> byGift = new java.util.TreeMap<>();
            long today = State.startOfDay();
            for (Spend sp : s.spends)
                if (sp.to == mb && sp.giftId > 0) {
                    int[] n = byGift.computeIfAbsent(sp.giftId, k -> new int[2]);
                    n[0] += sp.time >= today ? sp.count : 0;
                    n[1] += sp.count;
                }
            List<Object> rows = new ArrayList<>();
            for (Map.Entry<Integer, int[]> e : byGift.entrySet())
                rows.add(m("giftId", e.getKey(), "todayAmount", e.getValue()[0], "allAmount", e.getValue()[1]));
            return ok(pager(rows, r));
        });
    }

    // ---------------------------------------------------------------- seed content: banners, gifts, messages, shops

    private void content(ApiServer api) {
        api.on("banner/getBanner", r -> {
            List<Object> banners = new ArrayList<>();
            for (JsonElement e : slice(seedList("banners"), r)) {
                JsonObject b = e.getAsJsonObject();
                banners.add(m("name", str(b, "name"), "bannerPic", img(b, "bannerPic", r), "clickUrl", str(b, "clickUrl")));
            }
            return ok(banners);
        });
        api.on("ntLiveApp/giftInfos", r -> {
            List<Object> gifts = new ArrayList<>();
            for (JsonElement e : seedList("gifts")) {
                JsonObject g = e.getAsJsonObject();
                gifts.add(m("id", g.get("id"), "name", str(g, "name"), "LBprice", g.get("price")));
            }
            return ok(gifts);
        });
        api.on("personal/sysInformationPager", r -> auth(r, "memberId") == null ? BAD_TOKEN : ok(pager(seedList("messages"), r)));
        api.on("personal/sysInformation", r -> {
            JsonObject msg = seedRow("messages", r.num("id", 0));
            return msg == null ? fail("500", "消息不存在") : ok(msg);
        });
        api.on("qdMemberActivity/shops", r -> ok(pager(shops(false), r)));
        api.on("qdMemberActivity/memberShops", r -> auth(r, "memberId") == null ? BAD_TOKEN : ok(pager(shops(true), r)));
        api.on("qdMemberActivity/shopActivities", r -> {
            if (auth(r, "memberId") == null) return BAD_TOKEN;
            JsonObject shop = seedRow("shops", r.num("shopId", 0));
            if (shop == null) return fail("500", "门店不存在");
            Calendar day = Calendar.getInstance();
            try {
                day.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(r.get("activityDay", "")));
            } catch (ParseException e) {
                return fail("500", "日期格式不正确");
            }
            List<Object> rows = new ArrayList<>();
            for (JsonElement e : shop.getAsJsonArray("activities")) {
                JsonObject a = e.getAsJsonObject();
                if (a.get("weekday").getAsInt() == weekday(day))
                    rows.add(m("id", a.get("id"), "activityName", str(a, "activityName"),
                            "activityTime", r.get("activityDay") + " " + str(a, "time"),
                            "holdPeople", str(a, "holdPeople"), "applyPeople", str(a, "applyPeople")));
            }
            return ok(pager(rows, r));
        });
        api.on("qdMemberActivity/getActivityById", r -> {
            if (auth(r, "memberId") == null) return BAD_TOKEN;
            long id = r.num("activityId", 0);
            for (JsonElement e : seedList("shops"))
                for (JsonElement ae : e.getAsJsonObject().getAsJsonArray("activities")) {
                    JsonObject a = ae.getAsJsonObject();
                    if (a.get("id").getAsLong() != id) continue;
                    Calendar next = Calendar.getInstance();
                    while (weekday(next) != a.get("weekday").getAsInt()) next.add(Calendar.DAY_OF_MONTH, 1);
                    return ok(m("id", id, "activityName", str(a, "activityName"), "picture", img(a, "picture", r),
                            "applyTimeup", str(a, "applyTimeup"), "activityTime",
                            State.date(next.getTimeInMillis(), "yyyy-MM-dd") + " " + str(a, "time"),
                            "applyNumber", s.applies.getOrDefault(id, new HashSet<>()).size(),
                            "address", str(e.getAsJsonObject(), "address"), "content", str(a, "content")));
                }
            return fail("500", "活动不存在");
        });
        api.on("qdMemberActivity/addQdApplyActivity", r -> {
            Member mb = auth(r, "memberId");
            if (mb == null) return BAD_TOKEN;
            long id = r.num("activityId", 0);
            boolean exists = false;
            for (JsonElement e : seedList("shops"))
                for (JsonElement a : e.getAsJsonObject().getAsJsonArray("activities")) exists |= a.getAsJsonObject().get("id").getAsLong() == id;
            if (!exists) return fail("500", "活动不存在");
            if (!s.applies.computeIfAbsent(id, k -> new HashSet<>()).add(mb.id)) return fail("500", "您已报名");
            return done("报名成功");
        });
    }

    /** Monday 1 ... Sunday 7, as the seed's activities name their day. */
    private static int weekday(Calendar c) {
        return (c.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
    }

    /** All shops, or only the members' (VIP) ones; the list rows leave out the activities. */
    private List<Object> shops(boolean vip) {
        List<Object> out = new ArrayList<>();
        for (JsonElement e : seedList("shops")) {
            JsonObject shop = e.getAsJsonObject();
            if (!vip || shop.get("vip").getAsBoolean())
                out.add(m("id", shop.get("id"), "name", str(shop, "name"), "address", str(shop, "address"),
                        "mobile", str(shop, "mobile"), "content", str(shop, "content")));
        }
        return out;
    }
}
