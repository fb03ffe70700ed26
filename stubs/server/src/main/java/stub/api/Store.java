/*
 * Passwords, sign-ups, steps and wallet balances change only in these in-memory maps and lists; a
 * withdrawal just lowers the balance and adds a record marked 审核中, and no payment or text message
 * ever leaves the process.
 */
package stub.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

/**
 * In-memory data and rules of the API stand-in. Content comes from seed.json; users, steps, sign-ups
 * and wallets live only while the server runs. Every reply is the {error_code, message, data} envelope.
 */
class Store {
    static final int FAIL = 10001, NOT_LOGGED_IN = 10002, SMS_SENT = 10003, NO_RANKING = 50001;
    private static final Set<String> USER_PATHS = new HashSet<>(Arrays.asList("getMyArchive", "sysUserEdit",
            "certification", "updatePwd", "updateHistory", "getMyHistory", "getNowRanking", "competitionRankings",
            "activityRank", "weightLossCompetition", "registrationActivity", "addActivityUser", "myTiJian",
            "getHongBao", "getMyHongBao", "gainRecording", "getMyYhj", "tiXian", "resentRecord"));
    private static final String[] PROFILE_KEYS = {"targetNum", "headImg", "nikeName", "name", "sex", "cardNo",
            "birthday", "weight", "height", "bim", "hipline", "waistline", "bloodPressure", "bloodGlucose",
            "bloodDiastolic", "bloodContraction"};

    private final JsonObject seed;
    private final Map<String, List<JsonObject>> content = new HashMap<>();
    private final List<JsonObject> users = new ArrayList<>();
    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, TreeMap<String, JsonObject>> steps = new HashMap<>();
    private final List<JsonObject> signUps = new ArrayList<>();
    private final Map<String, List<JsonObject>> gains = new HashMap<>(), cashes = new HashMap<>(), coupons = new HashMap<>();
    private final Set<String> packets = new HashSet<>();
    private final Random random = new Random();
    private int nextId = 1000, packetsGiven;

    /** server: this stand-in's own address (http://host:port), which the seed's picture URLs start with. */
    Store(String server) throws IOException {
        try (InputStream in = Store.class.getResourceAsStream("/seed.json")) {
            seed = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)
                    .replace("${server}", server)).getAsJsonObject();
        }
        for (String key : new String[]{"occupations", "teachers", "fitness", "videos", "banners", "news",
                "scenicspotFine", "scenicspotInfo", "redPackets"}) {
            content.put(key, objects(seed.getAsJsonArray(key)));
        }
        List<JsonObject> hospitals = objects(seed.getAsJsonArray("hospitals")), sections = new ArrayList<>(), doctors = new ArrayList<>();
        for (JsonObject h : hospitals) {
            for (JsonObject s : objects((JsonArray) h.remove("sections"))) {
                s.add("hospitalId", h.get("id"));
                for (JsonObject d : objects((JsonArray) s.remove("doctors"))) {
                    d.add("hospitalOfficeId", s.get("id"));
                    doctors.add(d);
                }
                sections.add(s);
            }
        }
        content.put("hospitals", hospitals);
        content.put("sections", sections);
        content.put("doctors", doctors);
        List<JsonObject> activities = objects(seed.getAsJsonArray("activities"));
        for (JsonObject a : activities) {
            a.addProperty("beginDate", millis(a.remove("beginDay").getAsInt(), false));
            a.addProperty("endDate", millis(a.remove("endDay").getAsInt(), true));
            a.addProperty("signEndDate", millis(a.remove("signEndDay").getAsInt(), true));
        }
        content.put("activities", activities);
        for (JsonObject u : objects(seed.getAsJsonArray("users"))) {
            JsonObject user = newUser(u.get("phone").getAsString(), u.get("passWord").getAsString());
            user.add("nikeName", u.get("nikeName"));
            user.add("money", u.get("money"));
        }
    }

    synchronized JsonObject call(String name, Map<String, String> q) {
        switch (name) {
            case "sendShortMessage": return sendShortMessage(p(q, "phone"));
            case "register": return register(q);
            case "appLogin": return appLogin(q);
            case "forgetPassword": return forgetPassword(q);
            case "peiZhi": return ok("", seed.get("peiZhi"));
            case "getSysCodeList": {
                JsonObject r = ok("", null);
                r.add("codeData", array(content.get("occupations")));
                return r;
            }
            case "getAdvertisementInfo": return ok("", array(content.get("banners")));
            case "getNowInfomation": return page(content.get("news"), q);
            case "getFitnessInfo": return page(content.get("fitness"), q);
            case "getTeacherList": return page(content.get("teachers"), q);
            case "getFitnessVideo": return page(content.get("videos"), q);
            case "getScenicspotFine": return page(content.get("scenicspotFine"), q);
            case "getScenicspotInfo": return page(content.get("scenicspotInfo"), q);
            case "getHospitalList": return page(content.get("hospitals"), q);
            case "getHospitalLists": {
                JsonObject h = q.containsKey("id") ? byId(content.get("hospitals"), p(q, "id")) : content.get("hospitals").get(0);
                return h == null ? fail("医院不存在") : ok("", h);
            }
            case "getHospitalOffice": return page(filter(content.get("sections"), "hospitalId", p(q, "hospitalId")), q);
            case "getHospitalOfficeUserList": return page(filter(content.get("doctors"), "hospitalOfficeId", p(q, "hospitalOfficeId")), q);
            case "getActivityInfo": return getActivityInfo(user(q), q);
            case "fitnessReadCount": return readCount(content.get("fitness"), q);
            case "infomationReadCount": return readCount(content.get("news"), q);
            case "sceniscpotFineReadCount": return readCount(content.get("scenicspotFine"), q);
            case "sceniscpotInfoReadCount": return readCount(content.get("scenicspotInfo"), q);
            case "activityReadCount": return readCount(content.get("activities"), q);
            case "fitnessVideoReadCount": {
                List<JsonObject> videos = new ArrayList<>();
                for (JsonObject group : content.get("videos")) videos.addAll(objects(group.getAsJsonArray("list")));
                return readCount(videos, q);
            }
        }
        if (!USER_PATHS.contains(name)) return null;
        JsonObject u = user(q);
        if (u == null) return reply(NOT_LOGGED_IN, "请先登录", null);
        String uid = u.get("id").getAsString();
        switch (name) {
            case "getMyArchive": return ok("", u);
            case "sysUserEdit": return sysUserEdit(u, q);
            case "certification": return certification(u, q);
            case "updatePwd": return updatePwd(uid, q);
            case "updateHistory": return updateHistory(uid, q);
            case "getMyHistory": {
                List<JsonObject> list = new ArrayList<>(history(uid).values());
                Collections.reverse(list);
                return page(list, q);
            }
            case "getNowRanking": {
                List<Rank> ranks = sorted(todayRanks(), false);
                JsonObject r = new JsonObject();
                r.addProperty("order", "");
                for (int i = 0; i < ranks.size(); i++) if (ranks.get(i).user == u) r.addProperty("order", String.valueOf(i + 1));
                r.addProperty("sysCount", String.valueOf(ranks.size()));
                return ok("", r);
            }
            case "competitionRankings": return rankReply(sorted(todayRanks(), false), u, q);
            case "activityRank": return activityRank(u, q);
            case "weightLossCompetition": return weightLossCompetition(u, q);
            case "registrationActivity": return registrationActivity(uid, byId(content.get("activities"), p(q, "id")));
            case "addActivityUser": return addActivityUser(uid, q);
            case "myTiJian": {
                JsonObject s = signUp(uid, p(q, "activityId"));
                if (s == null || !s.has("bim1")) return fail("暂无体检报告");
                JsonObject t = new JsonObject();
                t.add("height1", s.get("height1"));
                t.add("weight1", s.get("weight1"));
                t.add("bmi1", s.get("bim1"));
                return ok("", t);
            }
            case "getHongBao": return getHongBao(u, uid);
            case "getMyHongBao": {
                JsonObject income = new JsonObject();
                income.add("money", u.get("money"));
                return ok("", income);
            }
            case "gainRecording": return page(newestFirst(gains, uid), q);
            case "getMyYhj": return page(newestFirst(coupons, uid), q);
            case "resentRecord": return page(newestFirst(cashes, uid), q);
            case "tiXian":
            default: return tiXian(u, uid, q);
        }
    }

    private JsonObject sendShortMessage(String phone) {
        if (!phone.matches("1\\d{10}")) return fail("请正确填写11位手机号码");
        String code = String.valueOf(1000 + random.nextInt(9000));
        smsCodes.put(phone, code);
        // The code is only printed to standard output and no text message reaches the phone, so a
        // tester reads it from the server's console before calling register or forgetPassword.
        System.out.println("[短信] " + phone + " 验证码: " + code);
        return reply(SMS_SENT, "验证码已发送", null);
    }

    private boolean codeMatches(Map<String, String> q) {
        String phone = p(q, "userPhone"), code = p(q, "shortCode");
        if (code.isEmpty() || !code.equals(smsCodes.get(phone))) return false;
        smsCodes.remove(phone);
        return true;
    }

    private JsonObject register(Map<String, String> q) {
        String phone = p(q, "userPhone"), password = p(q, "passWord");
        if (byPhone(phone) != null) return fail("该手机号已注册");
        if (password.length() < 6) return fail("密码不能少于6位");
        if (!codeMatches(q)) return fail("验证码错误");
        JsonObject u = newUser(phone, password);
        u.addProperty("areaId", p(q, "areaId"));
        u.addProperty("token", UUID.randomUUID().toString());
        return ok("注册成功", u);
    }

    private JsonObject appLogin(Map<String, String> q) {
        JsonObject u = byPhone(p(q, "loginName"));
        if (u == null) return fail("该手机号未注册");
        if (!p(q, "passWord").equals(passwords.get(u.get("id").getAsString()))) return fail("密码错误");
        u.addProperty("token", UUID.randomUUID().toString());
        return ok("登录成功", u);
    }

    private JsonObject forgetPassword(Map<String, String> q) {
        JsonObject u = byPhone(p(q, "userPhone"));
        if (u == null) return fail("该手机号未注册");
        if (p(q, "passWord").length() < 6) return fail("密码不能少于6位");
        if (!codeMatches(q)) return fail("验证码错误");
        passwords.put(u.get("id").getAsString(), p(q, "passWord"));
        return ok("密码已重置", null);
    }

    private JsonObject updatePwd(String uid, Map<String, String> q) {
        String newPassword = p(q, "newPassWord1");
        if (!p(q, "lastpassWord").equals(passwords.get(uid))) return fail("原密码错误");
        if (!newPassword.equals(p(q, "newPassWord2"))) return fail("新密码与确认密码不一致");
        if (newPassword.length() < 6) return fail("新密码不能少于6位");
        passwords.put(uid, newPassword);
        return ok("密码修改成功", null);
    }

    private JsonObject sysUserEdit(JsonObject u, Map<String, String> q) {
        JsonObject occupation = null;
        if (q.containsKey("position")) {
            occupation = byId(content.get("occupations"), p(q, "position"));
            if (occupation == null) return fail("职业不存在");
        }
        for (String key : PROFILE_KEYS) if (q.containsKey(key)) u.addProperty(key, q.get(key));
        if (occupation != null) u.add("poistion", occupation.get("name"));
        return ok("修改成功", u);
    }

    private JsonObject certification(JsonObject u, Map<String, String> q) {
        if (p(q, "name").isEmpty()) return fail("请输入姓名");
        if (!p(q, "cardNo").matches("\\d{15}|\\d{17}[\\dXx]")) return fail("请输入正确的身份证号码");
        u.addProperty("name", p(q, "name"));
        u.addProperty("cardNo", p(q, "cardNo"));
        u.addProperty("partyStatus", "3");
        return ok("认证成功", u);
    }

    private JsonObject updateHistory(String uid, Map<String, String> q) {
        String date = p(q, "competitionDate");
        int stepNumber;
        try {
            LocalDate.parse(date);
            stepNumber = Integer.parseInt(p(q, "stepNumber"));
        } catch (RuntimeException e) {
            return fail("步数数据不正确");
        }
        JsonObject old = history(uid).get(date), h = new JsonObject();
        h.addProperty("id", old != null ? old.get("id").getAsString() : newId());
        h.addProperty("competitionDate", date);
        h.addProperty("weekDate", p(q, "weekDate"));
        h.addProperty("stepNumber", String.valueOf(stepNumber));
        h.addProperty("km", p(q, "km"));
        h.addProperty("calorie", p(q, "calorie"));
        history(uid).put(date, h);
        return ok("上传成功", null);
    }

    private JsonObject getActivityInfo(JsonObject u, Map<String, String> q) {
        String type = p(q, "type");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : content.get("activities")) {
            if (!type.isEmpty() && !type.equals(a.get("type").getAsString())) continue;
            JsonObject m = a.deepCopy();
            String id = a.get("id").getAsString();
            m.addProperty("signUserCount", signUps(id).size());
            m.addProperty("userRegister", u != null && signUp(u.get("id").getAsString(), id) != null ? "1" : "0");
            list.add(m);
        }
        return page(list, q);
    }

    /** 0 = may sign up, 1 = already signed up, 10001 = closed (message says why). */
    private JsonObject registrationActivity(String uid, JsonObject a) {
        if (a == null) return fail("活动不存在");
        if (signUp(uid, a.get("id").getAsString()) != null) return reply(1, "已报名", null);
        String closed = closedReason(a);
        return closed != null ? fail(closed) : ok("可以报名", null);
    }

    private String closedReason(JsonObject a) {
        long now = System.currentTimeMillis();
        if (now > a.get("endDate").getAsLong()) return "活动已结束";
        if (now > a.get("signEndDate").getAsLong()) return "报名已截止";
        return null;
    }

    private JsonObject addActivityUser(String uid, Map<String, String> q) {
        JsonObject a = byId(content.get("activities"), p(q, "activityId"));
        if (a == null) return fail("活动不存在");
        if (signUp(uid, p(q, "activityId")) != null) return fail("您已报名该活动");
        String closed = closedReason(a);
        if (closed != null) return fail(closed);
        JsonObject s = new JsonObject();
        s.addProperty("userId", uid);
        s.addProperty("activityId", p(q, "activityId"));
        for (String key : new String[]{"height1", "weight1", "bim1", "image1"}) if (q.containsKey(key)) s.addProperty(key, q.get(key));
        signUps.add(s);
        return ok("报名成功", null);
    }

    /** Registrants ranked by their daily average of uploaded steps from the start to today (or the end). */
    private JsonObject activityRank(JsonObject u, Map<String, String> q) {
        JsonObject a = byId(content.get("activities"), p(q, "activityId"));
        if (a == null) return fail("活动不存在");
        LocalDate begin = day(a.get("beginDate")), end = day(a.get("endDate")), today = LocalDate.now();
        if (today.isBefore(end)) end = today;
        List<Rank> ranks = new ArrayList<>();
        for (JsonObject s : signUps(a.get("id").getAsString())) {
            JsonObject user = byId(users, s.get("userId").getAsString());
            long total = 0, days = 0, tenThousand = 0;
            for (LocalDate d = begin; !d.isAfter(end); d = d.plusDays(1), days++) {
                int n = stepsOn(s.get("userId").getAsString(), d.toString());
                total += n;
                if (n >= 10000) tenThousand++;
            }
            long average = days == 0 ? 0 : total / days;
            Rank r = new Rank(user, average);
            r.info.addProperty("walkNul", String.valueOf(average));
            r.info.addProperty("wanbulv", (days == 0 ? 0 : tenThousand * 100 / days) + "%");
            ranks.add(r);
        }
        return rankReply(sorted(ranks, false), u, q);
    }

    /** Registrants who submitted a BMI, lowest first; 50001 when nobody has. */
    private JsonObject weightLossCompetition(JsonObject u, Map<String, String> q) {
        JsonObject a = byId(content.get("activities"), p(q, "activityId"));
        if (a == null) return fail("活动不存在");
        List<Rank> ranks = new ArrayList<>();
        for (JsonObject s : signUps(a.get("id").getAsString())) {
            if (!s.has("bim1")) continue;
            Rank r = new Rank(byId(users, s.get("userId").getAsString()), Double.parseDouble(s.get("bim1").getAsString()));
            r.info.add("bmi", s.get("bim1"));
            ranks.add(r);
        }
        if (ranks.isEmpty()) return reply(NO_RANKING, "暂无排名，报名并提交体检数据后参与排名", null);
        return rankReply(sorted(ranks, true), u, q);
    }

    private JsonObject getHongBao(JsonObject u, String uid) {
        String today = LocalDate.now().toString();
        if (packets.contains(uid + today)) return fail("今天的红包已经领过了");
        if (stepsOn(uid, today) < 10000) return fail("今日步数未达到10000步，暂不能领取红包");
        List<JsonObject> templates = content.get("redPackets");
        JsonObject packet = templates.get(packetsGiven++ % templates.size()).deepCopy(); // the kinds in turn
        String type = packet.get("type").getAsString();
        if ("1".equals(type)) {
            BigDecimal money = new BigDecimal(packet.get("money").getAsString());
            u.addProperty("money", money(new BigDecimal(u.get("money").getAsString()).add(money)));
            JsonObject gain = record(gains, uid, money);
            gain.add("title", packet.get("title"));
        } else if ("2".equals(type)) {
            packet.addProperty("codeName", String.format("JBW%04d%04d%04d", random.nextInt(10000), random.nextInt(10000), random.nextInt(10000)));
        } else {
            SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
            packet.addProperty("beginDate", format.format(new Date()));
            packet.addProperty("endDate", format.format(new Date(System.currentTimeMillis() + 86400000L * packet.remove("validDays").getAsInt())));
            JsonObject coupon = record(coupons, uid, new BigDecimal(packet.get("money").getAsString()));
            for (String key : new String[]{"title", "beginDate", "endDate", "remark"}) coupon.add(key, packet.get(key));
            coupon.addProperty("generatedCode", String.format("YHJ%08d", random.nextInt(100000000)));
        }
        packets.add(uid + today);
        return ok("领取成功", packet);
    }

    private JsonObject tiXian(JsonObject u, String uid, Map<String, String> q) {
        BigDecimal amount, balance = new BigDecimal(u.get("money").getAsString());
        try {
            amount = new BigDecimal(p(q, "money"));
        } catch (NumberFormatException e) {
            return fail("提现金额不正确");
        }
        if (amount.compareTo(BigDecimal.valueOf(5)) < 0) return fail("提现金额不得小于5元");
        if (amount.compareTo(balance) > 0) return fail("提现金额大于余额");
        if (p(q, "yhkName").isEmpty() || p(q, "yhkNum").isEmpty() || p(q, "yhkAddress").isEmpty()) return fail("请填写完整的银行卡信息");
        u.addProperty("money", money(balance.subtract(amount)));
        for (String key : new String[]{"yhkName", "yhkNum", "yhkAddress"}) u.addProperty(key, q.get(key));
        JsonObject cash = record(cashes, uid, amount);
        cash.addProperty("status", "审核中");
        return ok("提现申请已提交", cash);
    }

    private JsonObject readCount(List<JsonObject> items, Map<String, String> q) {
        JsonObject item = byId(items, p(q, "id"));
        if (item == null) return fail("内容不存在");
        String count = String.valueOf(Integer.parseInt(item.get("readCount").getAsString()) + 1);
        item.addProperty("readCount", count);
        return ok("", new JsonPrimitive(count));
    }

    // ---- rankings ----

    private static class Rank {
        final JsonObject user, info = new JsonObject();
        final double score;

        Rank(JsonObject user, double score) {
            this.user = user;
            this.score = score;
            info.add("headImg", user.get("headImg"));
            info.addProperty("name", displayName(user));
        }
    }

    private List<Rank> todayRanks() {
        List<Rank> ranks = new ArrayList<>();
        String today = LocalDate.now().toString();
        for (JsonObject u : users) {
            JsonObject h = history(u.get("id").getAsString()).get(today);
            if (h == null) continue;
            Rank r = new Rank(u, h.get("stepNumber").getAsInt());
            r.info.add("walkNul", h.get("stepNumber"));
            ranks.add(r);
        }
        return ranks;
    }

    private static List<Rank> sorted(List<Rank> ranks, final boolean ascending) {
        Collections.sort(ranks, (a, b) -> ascending ? Double.compare(a.score, b.score) : Double.compare(b.score, a.score));
        for (int i = 0; i < ranks.size(); i++) ranks.get(i).info.addProperty("order", String.valueOf(i + 1));
        return ranks;
    }

    private JsonObject rankReply(List<Rank> ranks, JsonObject me, Map<String, String> q) {
        List<JsonObject> infos = new ArrayList<>();
        JsonObject mine = null;
        for (Rank r : ranks) {
            infos.add(r.info);
            if (r.user == me) mine = r.info;
        }
        JsonObject reply = page(infos, q);
        reply.add("myData", mine);
        return reply;
    }

    private static String displayName(JsonObject u) {
        for (String key : new String[]{"nikeName", "name"}) {
            if (u.has(key) && !u.get(key).getAsString().isEmpty()) return u.get(key).getAsString();
        }
        String phone = u.get("phone").getAsString();
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    // ---- store helpers ----

    private JsonObject newUser(String phone, String password) {
        JsonObject u = new JsonObject();
        String id = newId();
        u.addProperty("id", id);
        u.addProperty("loginName", phone);
        u.addProperty("phone", phone);
        u.addProperty("sex", "1");
        u.addProperty("targetNum", "10000");
        u.addProperty("money", "0.00");
        users.add(u);
        passwords.put(id, password);
        return u;
    }

    private JsonObject user(Map<String, String> q) {
        String token = p(q, "token");
        for (JsonObject u : users) if (!token.isEmpty() && u.has("token") && token.equals(u.get("token").getAsString())) return u;
        return null;
    }

    private JsonObject byPhone(String phone) {
        for (JsonObject u : users) if (phone.equals(u.get("phone").getAsString())) return u;
        return null;
    }

    private TreeMap<String, JsonObject> history(String uid) {
        TreeMap<String, JsonObject> h = steps.get(uid);
        if (h == null) steps.put(uid, h = new TreeMap<>());
        return h;
    }

    private int stepsOn(String uid, String date) {
        JsonObject h = history(uid).get(date);
        return h == null ? 0 : h.get("stepNumber").getAsInt();
    }

    private List<JsonObject> signUps(String activityId) {
        return filter(signUps, "activityId", activityId);
    }

    private JsonObject signUp(String uid, String activityId) {
        for (JsonObject s : signUps(activityId)) if (uid.equals(s.get("userId").getAsString())) return s;
        return null;
    }

    private JsonObject record(Map<String, List<JsonObject>> records, String uid, BigDecimal money) {
        JsonObject r = new JsonObject();
        r.addProperty("id", newId());
        r.addProperty("money", money(money));
        r.addProperty("createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        List<JsonObject> list = records.get(uid);
        if (list == null) records.put(uid, list = new ArrayList<>());
        list.add(r);
        return r;
    }

    private static List<JsonObject> newestFirst(Map<String, List<JsonObject>> records, String uid) {
        List<JsonObject> list = records.containsKey(uid) ? new ArrayList<>(records.get(uid)) : new ArrayList<JsonObject>();
        Collections.reverse(list);
        return list;
    }

    private String newId() {
        return String.valueOf(nextId++);
    }

    private static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String millis(int days, boolean endOfDay) {
        LocalDate d = LocalDate.now().plusDays(days);
        return String.valueOf((endOfDay ? d.atTime(23, 59, 59) : d.atStartOfDay()).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
    }

    private static LocalDate day(JsonElement millis) {
        return Instant.ofEpochMilli(millis.getAsLong()).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    private static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array) list.add(e.getAsJsonObject());
        return list;
    }

    private static JsonArray array(List<JsonObject> list) {
        JsonArray array = new JsonArray();
        for (JsonObject o : list) array.add(o);
        return array;
    }

    private static List<JsonObject> filter(List<JsonObject> list, String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) if (value.equals(o.get(key).getAsString())) out.add(o);
        return out;
    }

    private static JsonObject byId(List<JsonObject> list, String id) {
        List<JsonObject> found = filter(list, "id", id);
        return found.isEmpty() ? null : found.get(0);
    }

    private static String p(Map<String, String> q, String key) {
        return q.containsKey(key) ? q.get(key).trim() : "";
    }

    private static int number(String value, int fallback) {
        try {
            int n = Integer.parseInt(value);
            return n > 0 ? n : fallback;
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** One page of the list: pageNum from 1, pageSize 10 when absent. */
    private static JsonObject page(List<JsonObject> all, Map<String, String> q) {
        int size = number(q.get("pageSize"), 10), from = (number(q.get("pageNum"), 1) - 1) * size;
        return ok("", array(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size()))));
    }

    static JsonObject reply(int code, String message, JsonElement data) {
        JsonObject r = new JsonObject();
        r.addProperty("error_code", code);
        r.addProperty("message", message);
        if (data != null) r.add("data", data);
        return r;
    }

    private static JsonObject ok(String message, JsonElement data) {
        return reply(0, message.isEmpty() ? "成功" : message, data);
    }

    private static JsonObject fail(String message) {
        return reply(FAIL, message, null);
    }
}
