/*
 * Replacement of the app's backend (for tests and local runs; not the real service): the state and the
 * rules behind every live ProtocolService path. State lives in memory, seeded from seed.json. A path
 * returns the data of the ReqResult envelope or throws Fail (code, message, data).
 */
package com.landabex.beike.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

/**
 * Answers the app's request paths from in-memory state seeded from a JSON object, in place of a
 * live backend. The constructor loads the seed users and registers a handler for each path, either
 * in open (no session needed) or in authed. call finds the session from the token, accepts it only
 * when the uid header matches, rejects authed paths without a user, and then runs the handler, so
 * a client must log in or register and send back the returned session_id first. Handlers read
 * fields through Req, change the users, deals and charges maps, and report errors by throwing
 * Fail. The obj, put, s, l, i, d and b helpers build and read Gson objects; a missing or null
 * number reads as 0.
 */
final class Backend {

	/** An error answer; the message is empty for the codes the client handles in onError. */
	static final class Fail extends RuntimeException {
		private static final long serialVersionUID = 1L;
		final int code;
		final transient Object data;

		Fail(int code, String message, Object... data) {
			super(message);
			this.code = code;
			this.data = data.length > 0 ? data[0] : null;
		}
	}

	/** One request: its form and query fields and the session headers it carries. */
	static final class Req {
		final Map<String, String> form;
		final String uid, token;
		User user;

		Req(Map<String, String> form, String uid, String token) {
			this.form = form;
			this.uid = uid;
			this.token = token;
		}

		/** The field, trimmed; "" when absent. */
		String arg(String k) {
			return form.getOrDefault(k, "").trim();
		}

		String need(String k) {
			if (arg(k).isEmpty()) throw new Fail(10002, "缺少参数 " + k);
			return arg(k);
		}

		double dbl(String k) {
			try {
				return Double.parseDouble(need(k));
			} catch (NumberFormatException e) {
				throw new Fail(10002, "参数错误 " + k);
			}
		}

		long num(String k) {
			return (long) dbl(k);
		}

		String tel(String k) {
			if (!need(k).matches(TEL)) throw new Fail(10002, "手机号格式不正确");
			return arg(k);
		}

		String md5(String k) {
			if (!need(k).matches("[0-9a-fA-F]{32}")) throw new Fail(10002, "密码格式不正确");
			return arg(k).toLowerCase();
		}
	}

	static final class User {
		long id, created;
		String tel, pwd;
		int beans, invitedNum, gottenBeans;
		final List<JsonObject> addresses = new ArrayList<>(), gifts = new ArrayList<>(), records = new ArrayList<>(),
				messages = new ArrayList<>(), exchanges = new ArrayList<>(), feedback = new ArrayList<>();
		final Set<String> usedWords = new HashSet<>();

		String word() {
			return "BK" + id;
		}
	}

	static final String TEL = "1\\d{10}";
	static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
	private static final Gson GSON = new Gson();
	private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
	private static final Map<Integer, Integer> NEXT = Map.of(1, 2, 2, 5, 5, 3, 3, 4);

	final JsonObject seed;
	final Map<String, Function<Req, Object>> open = new HashMap<>(), authed = new HashMap<>();
	final Map<Long, User> users = new LinkedHashMap<>();
	final Map<String, Long> sessions = new HashMap<>();
	final Map<String, String[]> codes = new HashMap<>(); // tel -> {code, expiry in ms}
	final List<JsonObject> deals = new ArrayList<>(), partners = new ArrayList<>();
	final Map<String, JsonObject> charges = new HashMap<>();
	private final SecureRandom random = new SecureRandom();
	private long seq = 1000;

	Backend(JsonObject seed) {
		this.seed = seed;
		for (JsonElement e : seed.getAsJsonArray("users")) newUser(s(e, "tel"), s(e, "pwd")).beans = i(e, "beans");
		open.put("/v1/account/getVeriCode", this::veriCode);
		open.put("/v1/account/login", this::login);
		open.put("/v1/account/login_only", this::loginOnly);
		open.put("/v1/account/logout", r -> {
			if (r.token != null) sessions.remove(r.token);
			return null;
		});
		open.put("/v1/account/register", this::register);
		open.put("/v1/account/forgot_password", this::forgotPassword);
		authed.put("/v1/account/change_password", this::changePassword);
		authed.put("/v2/activityword/getInviteWord", r -> obj("id", r.user.id, "word", r.user.word(), "description", s(seed.get("invite"), "description"),
				"invited_num", r.user.invitedNum, "gotten_beans", r.user.gottenBeans, "rule_brief", s(seed.get("invite"), "rule_brief")));
		authed.put("/v2/activityword/inputActivityWord", this::inputWord);
		authed.put("/v2/activityword/list", r -> page(giftsOf(r.user, false), r.num("p"), 20));
		open.put("/v2/address/getSupportCity", this::cities);
		open.put("/v2/address/getDistricts", r -> {
			JsonElement d = seed.getAsJsonObject("districts").get(String.valueOf(l(city(r.num("cityId")), "id")));
			return d == null ? new JsonArray() : d;
		});
		authed.put("/v3/address/index", r -> addressList(r.user));
		authed.put("/v3/address/create", r -> saveAddress(r, null));
		authed.put("/v3/address/edit", r -> saveAddress(r, address(r.user, r.num("addressId"))));
		authed.put("/v2/address/remove", this::removeAddress);
		authed.put("/v2/address/setDefault", r -> setDefault(r.user, address(r.user, r.num("addressId"))));
		authed.put("/v3/address/getDefault", r -> r.user.addresses.isEmpty() ? null : addressList(r.user).get(0));
		authed.put("/v2/deal/ownDeals", this::ownDeals);
		authed.put("/v2/deal/detail", r -> deal(r.user, r.num("dealId")));
		authed.put("/v2/deal/close", this::closeDeal);
		authed.put("/v2/deal/appraise", this::appraise);
		authed.put("/v2/feedback/commit", r -> {
			r.user.feedback.add(obj("page", r.num("page"), "content", r.need("content"), "created", now()));
			return null;
		});
		open.put("/v2/home/getHomeData", r -> seed.get("home"));
		open.put("/v2/mall/getClassifications", r -> seed.get("mallClasses"));
		open.put("/v3/mall/getBanner", r -> seed.get("mallBanner"));
		open.put("/v3/mall/getAwardsByClass", r -> page(find(seed.getAsJsonArray("awards"), "_classId", r.num("classId")),
				r.arg("pageNum").isEmpty() ? 1 : r.num("pageNum"), r.arg("pageSize").isEmpty() ? 20 : Math.max(1, r.num("pageSize"))));
		open.put("/v3/mall/detail", r -> award(r.num("id")));
		open.put("/v2/mall/getAwardImages", this::awardImages);
		authed.put("/v1/user/info", r -> obj("uid", String.valueOf(r.user.id), "name", r.user.tel, "beans", r.user.beans));
		authed.put("/v3/mall/exchange", this::exchange);
		authed.put("/v3/mall/exchangedCallBack", this::chargeDone);
		authed.put("/v2/mall/changeRecords", this::changeRecords);
		authed.put("/v1/message/summary", this::summary);
		authed.put("/v2/message/read", r -> {
			long ltid = r.num("ltid");
			for (JsonObject m : r.user.messages) if (l(m, "id") <= ltid) m.addProperty("unread", false);
			return null;
		});
		authed.put("/v3/partner/upload", this::partner);
		open.put("/v3/recycling/getRecycleClassTags", this::classTags);
		open.put("/v3/recycling/getRecycleClass", r -> find(seed.getAsJsonArray("classes"), "_pid", l(recycleClass(r.num("pid")), "id")));
		open.put("/v1/recycling/getAppliances", r -> seed.get("appliances"));
		open.put("/v3/recycling/getEvalParams", r -> evalModel(r.num("model_id")).get("params"));
		open.put("/v1/recycling/evaluate", this::evaluate);
		authed.put("/v3/recycling/timetable", this::timetable);
		authed.put("/v2/recycling/getAvailableGifts", r -> giftsOf(r.user, true));
		authed.put("/v3/recycling/bookRecycling", this::book);
		open.put("/v1/version/getLaster", this::version);
		open.put("/admin/veriCode", r -> { // staff calls, not used by the app
			if (lastVeriCode(r.tel("tel")) == null) throw new Fail(10002, "没有发给该号码的验证码");
			return lastVeriCode(r.tel("tel"));
		});
		open.put("/admin/deal/advance", r -> advanceDeal(r.num("dealId"), r.arg("beans").isEmpty() ? null : (int) r.num("beans"),
				r.arg("money").isEmpty() ? null : (float) r.dbl("money")));
		open.put("/admin/version", r -> publishVersion(r.need("version_no"), r.arg("tips"), r.arg("force").isEmpty() ? 0 : (int) r.num("force")));
	}

	boolean has(String path) {
		return open.containsKey(path) || authed.containsKey(path);
	}

	/** Runs one path; the session comes from the auth-uid/auth-token headers (none: 20102, bad: 20101). */
	synchronized Object call(String path, Req r) {
		Long uid = r.token == null ? null : sessions.get(r.token);
		if (uid != null && String.valueOf(uid).equals(r.uid)) r.user = users.get(uid);
		if (authed.containsKey(path) && r.user == null) throw new Fail(r.token == null && r.uid == null ? 20102 : 20101, "");
		return (authed.containsKey(path) ? authed : open).get(path).apply(r);
	}

	// ---------------------------------------------------------------- accounts

	private Object veriCode(Req r) {
		String tel = r.tel("tel"), code = String.format("%06d", random.nextInt(1000000));
		codes.put(tel, new String[]{code, String.valueOf(now() + 10 * 60 * 1000)});
		// The code is only printed to the console, labelled voice or sms by the type field, and
		// nothing is sent to the phone as a live service would do; takeCode checks it later, and
		// /admin/veriCode can read it back.
		System.out.println("[backend] " + ("v".equals(r.arg("type")) ? "voice" : "sms") + " code for " + tel + ": " + code);
		return null;
	}

	/** A code is good once, for ten minutes. */
	private boolean takeCode(String tel, String code) {
		String[] c = codes.get(tel);
		if (c == null || Long.parseLong(c[1]) < now() || !c[0].equals(code)) return false;
		return codes.remove(tel) != null;
	}

	synchronized String lastVeriCode(String tel) {
		return codes.containsKey(tel) ? codes.get(tel)[0] : null;
	}

	/** The feedback a user sent, each as "page:content". */
	synchronized List<String> feedbackOf(String tel) {
		List<String> out = new ArrayList<>();
		for (JsonObject f : byTel(tel).feedback) out.add(s(f, "page") + ":" + s(f, "content"));
		return out;
	}

	private Object login(Req r) {
		String tel = r.tel("tel");
		if (!takeCode(tel, r.need("veriCode"))) throw new Fail(20201, "");
		User u = byTel(tel);
		return u == null ? userInfo(newUser(tel, null), true) : userInfo(u, false);
	}

	private Object loginOnly(Req r) {
		User u = byTel(r.tel("tel"));
		String pwd = r.md5("encoded_pwd");
		if (u == null) throw new Fail(20203, "");
		if (!pwd.equals(u.pwd)) throw new Fail(20201, "");
		return userInfo(u, false);
	}

	private Object register(Req r) {
		String tel = r.tel("tel"), pwd = r.md5("encoded_pwd");
		if (!takeCode(tel, r.need("veriCode"))) throw new Fail(20302, "");
		User u = byTel(tel);
		if (u != null) throw new Fail(20301, "", userInfo(u, false));
		return userInfo(newUser(tel, pwd), true);
	}

	private Object forgotPassword(Req r) {
		String tel = r.tel("tel"), pwd = r.md5("encoded_pwd");
		User u = byTel(tel);
		if (u == null) throw new Fail(20203, "该手机号尚未注册");
		if (!takeCode(tel, r.need("veriCode"))) throw new Fail(20201, "验证码错误");
		u.pwd = pwd;
		sessions.values().removeIf(id -> id == u.id);
		return null;
	}

	private Object changePassword(Req r) {
		String pwd = r.md5("new_encoded_pwd");
		if (r.user.pwd != null && !r.user.pwd.equalsIgnoreCase(r.arg("ori_encoded_pwd"))) throw new Fail(20204, "原密码错误");
		r.user.pwd = pwd;
		return null;
	}

	private User byTel(String tel) {
		for (User u : users.values()) if (u.tel.equals(tel)) return u;
		return null;
	}

	private User newUser(String tel, String pwd) {
		User u = new User();
		u.id = 10001 + users.size();
		u.tel = tel;
		u.pwd = pwd;
		u.created = now();
		users.put(u.id, u);
		message(u, 3, s(seed.get("welcome"), "title"), s(seed.get("welcome"), "brief"), 4, "", JsonNull.INSTANCE);
		return u;
	}

	/** A new session for the user. */
	private JsonObject userInfo(User u, boolean fresh) {
		byte[] b = new byte[16];
		random.nextBytes(b);
		String token = String.format("%032x", new BigInteger(1, b));
		sessions.put(token, u.id);
		return obj("uid", String.valueOf(u.id), "session_id", token, "name", u.tel, "accname", u.tel, "created", u.created,
				"is_new", fresh, "have_password", u.pwd != null);
	}

	// ---------------------------------------------------------------- invite words and coupons

	/** A promo word of the seed or another user's invite word (its owner then gets beans), once per user. */
	private Object inputWord(Req r) {
		String word = r.need("word").toUpperCase();
		JsonObject inv = seed.getAsJsonObject("invite"), promo = null;
		for (JsonElement e : seed.getAsJsonArray("promoWords")) if (s(e, "word").equals(word)) promo = e.getAsJsonObject();
		User owner = null;
		for (User u : users.values()) if (u.word().equals(word)) owner = u;
		if (promo == null && owner == null) throw new Fail(30501, "口令不存在");
		if (owner == r.user) throw new Fail(30502, "不能使用自己的邀请码");
		if (!r.user.usedWords.add(word)) throw new Fail(30503, "您已使用过该口令");
		JsonObject from = promo != null ? promo : inv, g = from.getAsJsonObject("gift").deepCopy();
		LocalDate today = LocalDate.now(ZONE);
		put(g, "id", ++seq, "word", word, "time", today.toString(), "time_end", today.plusDays(i(g, "_days")).toString(), "status", 1);
		r.user.gifts.add(0, g);
		if (owner != null) {
			owner.invitedNum++;
			owner.gottenBeans += i(inv, "beans");
			credit(owner, "邀请好友 " + r.user.tel.substring(7), i(inv, "beans"));
		}
		return obj("status", 1, "description", s(from, "description"), "gift", g, "image", s(g, "image"), "image_code", 1);
	}

	/** The user's coupons, newest first: status 1 usable, 2 used, 3 expired. */
	private List<JsonObject> giftsOf(User u, boolean usableOnly) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject g : u.gifts) {
			if (i(g, "status") == 1 && LocalDate.parse(s(g, "time_end")).isBefore(LocalDate.now(ZONE))) g.addProperty("status", 3);
			if (!usableOnly || i(g, "status") == 1) out.add(g);
		}
		return out;
	}

	// ---------------------------------------------------------------- addresses

	/** The served cities, the one named first. */
	private Object cities(Req r) {
		List<JsonElement> out = new ArrayList<>();
		for (JsonElement c : seed.getAsJsonArray("cities")) out.add(!r.arg("name").isEmpty() && r.arg("name").contains(s(c, "name")) ? 0 : out.size(), c);
		return out;
	}

	private JsonObject city(long id) {
		List<JsonObject> c = find(seed.getAsJsonArray("cities"), "id", id);
		if (c.isEmpty()) throw new Fail(10002, "该城市暂未开通服务");
		return c.get(0);
	}

	private JsonObject address(User u, long id) {
		for (JsonObject a : u.addresses) if (l(a, "id") == id) return a;
		throw new Fail(10002, "地址不存在");
	}

	/** Default first, then newest first. */
	private List<JsonObject> addressList(User u) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject a : u.addresses) out.add(b(a, "dflt") ? 0 : out.size(), a);
		return out;
	}

	/** Creates (a == null; the first one is the default) or edits; coordinates left out keep the old ones. */
	private Object saveAddress(Req r, JsonObject a) {
		String linkman = r.need("linkman"), tel = r.tel("tel"), area = r.need("area"), street = r.need("detail");
		JsonObject city = city(r.num("cityId"));
		Double lng = r.arg("longitude").isEmpty() ? null : r.dbl("longitude"), lat = r.arg("latitude").isEmpty() ? null : r.dbl("latitude");
		if (a == null) {
			a = obj("id", ++seq, "dflt", r.user.addresses.isEmpty(), "status", 0, "sp", false, "invalid_desc", "", "district", null);
			r.user.addresses.add(0, a);
		}
		put(a, "linkman", linkman, "tel", tel, "city", city.deepCopy(), "area", area, "detail", area + " " + street);
		if (lng != null) put(a, "_lng", lng, "_lat", lat);
		return a;
	}

	private Object removeAddress(Req r) {
		JsonObject a = address(r.user, r.num("addressId"));
		r.user.addresses.remove(a);
		return b(a, "dflt") && !r.user.addresses.isEmpty() ? setDefault(r.user, r.user.addresses.get(0)) : null;
	}

	private Object setDefault(User u, JsonObject a) {
		for (JsonObject o : u.addresses) o.addProperty("dflt", o == a);
		return null;
	}

	// ---------------------------------------------------------------- recycling catalogue and evaluation

	private JsonObject recycleClass(long id) {
		List<JsonObject> c = find(seed.getAsJsonArray("classes"), "id", id);
		if (c.isEmpty()) throw new Fail(10002, "品类不存在");
		return c.get(0);
	}

	private Object classTags(Req r) {
		r.num("address_id");
		JsonArray out = new JsonArray();
		for (JsonElement e : seed.getAsJsonArray("tags")) {
			JsonArray list = new JsonArray();
			for (JsonElement id : e.getAsJsonObject().getAsJsonArray("classes")) list.add(put(recycleClass(id.getAsLong()).deepCopy(), "tagId", i(e, "tagId")));
			out.add(put(e.getAsJsonObject().deepCopy(), "classes", list));
		}
		return out;
	}

	private JsonObject evalModel(long id) {
		JsonObject m = seed.getAsJsonObject("evalModels").getAsJsonObject(String.valueOf(id));
		if (m == null) throw new Fail(10002, "该型号暂不支持估价");
		return m;
	}

	/** Price in yuan = the model's base plus each chosen option's delta (one option per question of stages 1-2). */
	private Object evaluate(Req r) {
		JsonObject m = evalModel(r.num("modelId"));
		List<Long> chosen = ids(r.need("optionIds"));
		double money = d(m, "_base");
		int used = 0;
		JsonArray params = new JsonArray();
		for (JsonElement pe : m.getAsJsonArray("params")) {
			JsonArray picked = new JsonArray();
			for (JsonElement o : pe.getAsJsonObject().getAsJsonArray("options"))
				if (chosen.contains(l(o, "id"))) {
					picked.add(o);
					money += d(o, "_delta");
				}
			used += picked.size();
			if (i(pe, "stage") != 3 && picked.size() != 1) throw new Fail(10002, "请完成所有估价选项");
			if (picked.size() > 0) params.add(put(pe.getAsJsonObject().deepCopy(), "options", picked));
		}
		if (used != chosen.size()) throw new Fail(10002, "估价选项无效");
		money = Math.max(money, d(m, "_min"));
		return obj("money", (float) money, "beans", Math.round(money * i(seed, "beansPerYuan")), "name", s(m, "name"), "image", s(m, "image"), "params", params);
	}

	// ---------------------------------------------------------------- pickup times and booking

	/** The next days of the time rule; a slot id is yyyyMMdd * 10 + slot number. */
	private Object timetable(Req r) {
		JsonObject a = address(r.user, r.num("addressId")), rule = seed.getAsJsonObject("timeRule");
		for (long k : ids(r.arg("kinds"))) recycleClass(k);
		JsonArray days = new JsonArray();
		for (int n = 0; n < i(rule, "days"); n++) {
			LocalDate day = LocalDate.now(ZONE).plusDays(n);
			JsonArray times = new JsonArray(), slots = rule.getAsJsonArray("slots");
			for (int k = 0; k < slots.size(); k++) {
				long id = Long.parseLong(day.format(DateTimeFormatter.BASIC_ISO_DATE)) * 10 + k + 1;
				times.add(obj("id", id, "time_desc", slots.get(k).getAsString(), "bomb", slotFull(id, l(a.get("city"), "id"))));
			}
			days.add(obj("day", day.format(DateTimeFormatter.ofPattern("MM月dd日")), "week", WEEK[day.getDayOfWeek().getValue() - 1], "times", times));
		}
		return days;
	}

	/** The slot's day, or null when the id names no slot of the rule. */
	private LocalDate slotDay(long id) {
		try {
			return id % 10 < 1 || id % 10 > seed.getAsJsonObject("timeRule").getAsJsonArray("slots").size() ? null
					: LocalDate.parse(String.valueOf(id / 10), DateTimeFormatter.BASIC_ISO_DATE);
		} catch (RuntimeException e) {
			return null;
		}
	}

	/** Full: no such slot, started already, beyond the rule's days, or holding `capacity` open deals of the city. */
	private boolean slotFull(long id, long cityId) {
		JsonObject rule = seed.getAsJsonObject("timeRule");
		LocalDate day = slotDay(id), today = LocalDate.now(ZONE);
		if (day == null || !day.isBefore(today.plusDays(i(rule, "days")))) return true;
		LocalTime start = LocalTime.parse(rule.getAsJsonArray("slots").get((int) (id % 10) - 1).getAsString().substring(0, 5));
		if (!LocalDateTime.of(day, start).isAfter(LocalDateTime.now(ZONE))) return true;
		int n = 0;
		for (JsonObject d : deals) if (l(d, "_slot") == id && l(d, "_city") == cityId && i(d, "status") != 0) n++;
		return n >= i(rule, "capacity");
	}

	private Object book(Req r) {
		List<Long> kinds = ids(r.arg("kinds"));
		if (kinds.isEmpty()) throw new Fail(30101, "请选择回收品类");
		List<JsonObject> found = find(r.user.addresses, "id", r.arg("addressId").matches("\\d+") ? Long.parseLong(r.arg("addressId")) : -1);
		if (found.isEmpty()) throw new Fail(30101, "回收地址无效，请重新选择");
		JsonObject a = found.get(0), city = a.getAsJsonObject("city");
		long slot = r.num("time_id");
		if (slotFull(slot, l(city, "id"))) throw new Fail(30101, "该时段已约满，请选择其他时间");
		List<String> names = new ArrayList<>();
		for (long k : kinds) names.add(s(recycleClass(k), "name"));
		JsonArray gifts = new JsonArray(), kindIds = new JsonArray();
		List<JsonObject> usable = giftsOf(r.user, true);
		for (long g : ids(r.arg("gifts"))) {
			List<JsonObject> gift = find(usable, "id", g);
			if (gift.isEmpty()) throw new Fail(30101, "优惠券不可用");
			gifts.add(put(gift.get(0), "status", 2));
		}
		kinds.forEach(kindIds::add);
		LocalDate day = slotDay(slot);
		String time = day.format(DateTimeFormatter.ofPattern("MM月dd日")) + " " + WEEK[day.getDayOfWeek().getValue() - 1] + "#"
				+ seed.getAsJsonObject("timeRule").getAsJsonArray("slots").get((int) (slot % 10) - 1).getAsString();
		JsonObject d = obj("id", ++seq, "userId", r.user.id, "type", i(recycleClass(kinds.get(0)), "_dealType"), "status", 1, "biz_flow", 1,
				"create_time", now(), "detail", String.join("、", names), "linkman", s(a, "linkman"), "tel", s(a, "tel"),
				"addr_desc", s(city, "name") + " " + s(a, "detail"), "time_desc", time, "remark", r.arg("remark"), "gifts", gifts,
				"appraised", false, "sorted", false, "_slot", slot, "_city", l(city, "id"), "_kinds", kindIds);
		deals.add(0, d);
		return d;
	}

	// ---------------------------------------------------------------- deals

	private JsonObject deal(User u, long id) {
		for (JsonObject d : deals) if (l(d, "id") == id && l(d, "userId") == u.id) return d;
		throw new Fail(30201, "订单不存在");
	}

	/** The user's deals as DealBrief, newest first, 20 a page. */
	private Object ownDeals(Req r) {
		List<JsonObject> mine = new ArrayList<>();
		for (JsonObject d : deals) {
			if (l(d, "userId") != r.user.id) continue;
			JsonObject b = obj("user_id", r.user.id, "appraise", i(d, "appraise"));
			for (String k : new String[]{"id", "type", "status", "biz_flow", "create_time", "detail", "employee", "gifts", "beans", "money", "appraised"})
				if (d.has(k)) b.add(k, d.get(k));
			mine.add(b);
		}
		return page(mine, r.num("p"), 20);
	}

	/** Booked or assigned deals can be cancelled; their coupons come back. */
	private Object closeDeal(Req r) {
		JsonObject d = deal(r.user, r.num("dealId"));
		if (i(d, "status") != 1 && i(d, "status") != 2) throw new Fail(30202, "当前状态不能取消订单");
		d.addProperty("status", 0);
		for (JsonElement g : d.getAsJsonArray("gifts")) g.getAsJsonObject().addProperty("status", 1);
		return null;
	}

	private Object appraise(Req r) {
		JsonObject d = deal(r.user, r.num("orderId"));
		long score = r.num("appraise");
		if (score < 1 || score > 5) throw new Fail(10002, "评分应为1到5");
		if (i(d, "status") != 4) throw new Fail(30203, "订单完成后才能评价");
		if (b(d, "appraised")) throw new Fail(30204, "该订单已评价");
		put(d, "appraised", true, "appraise", score, "appraise_remark", r.arg("appraise_remark"));
		return null;
	}

	/**
	 * Staff side: moves a deal on through 1 -> 2 (an employee assigned) -> 5 -> 3 (price set; null beans or
	 * money take the booked classes' prices) -> 4 (beans credited, a message added).
	 */
	synchronized JsonObject advanceDeal(long id, Integer beans, Float money) {
		List<JsonObject> found = find(deals, "id", id);
		if (found.isEmpty()) throw new Fail(10002, "订单不存在");
		JsonObject d = found.get(0);
		Integer next = NEXT.get(i(d, "status"));
		if (next == null) throw new Fail(30205, "订单状态不能再推进");
		d.addProperty("status", next);
		if (next == 2) {
			JsonArray emps = seed.getAsJsonArray("employees");
			d.add("employee", emps.get((int) (id % emps.size())).deepCopy());
		} else if (next == 3) {
			int sumBeans = 0;
			long sumFen = 0;
			for (JsonElement k : d.getAsJsonArray("_kinds")) {
				sumBeans += i(recycleClass(k.getAsLong()), "bean");
				sumFen += l(recycleClass(k.getAsLong()), "money");
			}
			put(d, "beans", beans != null ? beans : sumBeans, "money", money != null ? money : sumFen / 100f);
		} else if (next == 4) {
			User u = users.get(l(d, "userId"));
			credit(u, "回收奖励：" + s(d, "detail"), i(d, "beans"));
			message(u, 1, "回收完成", "您的回收订单已完成，获得" + i(d, "beans") + "海豆", 1, String.valueOf(id), obj("id", id));
		}
		return d;
	}

	// ---------------------------------------------------------------- mall, beans and charges

	private JsonObject award(long id) {
		List<JsonObject> a = find(seed.getAsJsonArray("awards"), "id", id);
		if (a.isEmpty()) throw new Fail(10002, "商品不存在");
		return a.get(0);
	}

	private Object awardImages(Req r) {
		JsonObject a = award(r.num("id"));
		JsonArray out = new JsonArray();
		for (JsonElement img : a.getAsJsonArray("_images"))
			out.add(obj("id", l(a, "id") * 100 + out.size() + 1, "name", s(a, "name"), "image", img.getAsString(), "link", ""));
		return out;
	}

	/**
	 * (beans, money) must be a scheme of the award; a virtual award needs a phone, a real one an address.
	 * Beans only: done at once. With money: a pending charge, settled by exchangedCallBack.
	 */
	private Object exchange(Req r) {
		JsonObject a = award(r.num("awardId")), target;
		long beans = r.num("beans"), money = r.num("money");
		if (i(a, "status") != 1) throw new Fail(30401, "该商品已下架");
		boolean ok = false;
		for (JsonElement s : a.getAsJsonArray("schemes")) ok |= l(s, "beans") == beans && l(s, "money") == money;
		if (!ok) throw new Fail(10002, "兑换方案无效");
		if (b(a, "virtual")) {
			if (!r.arg("tel").matches(TEL)) throw new Fail(10002, "请填写正确的充值手机号");
			target = obj("tel", r.arg("tel"));
		} else {
			List<JsonObject> addr = find(r.user.addresses, "id", r.arg("addressId").isEmpty() ? 0 : r.num("addressId"));
			if (addr.isEmpty()) throw new Fail(10002, "请选择收货地址");
			target = obj("address", addr.get(0));
		}
		if (beans > r.user.beans) throw new Fail(30402, "海豆不足");
		if (money == 0) {
			settle(r.user, a, beans, 0, target);
			return obj("need_pay", false, "msg", "兑换成功");
		}
		String id = "ch_" + ++seq;
		JsonObject ch = obj("id", id, "object", "charge", "order_no", "BK" + seq, "amount", money, "channel", r.need("channel"), "currency", "cny",
				"client_ip", r.arg("clientIp"), "subject", s(a, "name"), "body", s(a, "name"), "paid", false);
		charges.put(id, put(ch.deepCopy(), "_uid", r.user.id, "_awardId", l(a, "id"), "_beans", beans, "_target", target));
		return obj("need_pay", true, "msg", "", "charge", ch.toString(), "chargeId", id);
	}

	/** Payment result of a pending charge: 1 paid (the exchange is made), 2 cancelled, 3 failed. */
	private Object chargeDone(Req r) {
		JsonObject ch = charges.get(r.need("chargeId"));
		long st = r.num("status");
		if (ch == null || l(ch, "_uid") != r.user.id) throw new Fail(10002, "支付单不存在");
		if (st < 1 || st > 3) throw new Fail(10002, "支付状态无效");
		if (st == 1 && i(ch, "_beans") > r.user.beans) throw new Fail(30402, "海豆不足");
		if (st == 1) settle(r.user, award(l(ch, "_awardId")), l(ch, "_beans"), l(ch, "amount"), ch.getAsJsonObject("_target"));
		charges.remove(s(ch, "id"));
		return null;
	}

	private void settle(User u, JsonObject award, long beans, long money, JsonObject target) {
		if (beans > 0) credit(u, "兑换" + s(award, "name"), (int) -beans);
		u.exchanges.add(0, obj("id", ++seq, "awardId", l(award, "id"), "beans", beans, "money", money, "target", target, "created", now()));
	}

	private void credit(User u, String title, int beans) {
		u.beans += beans;
		u.records.add(0, obj("title", title, "created_at", LocalDateTime.now(ZONE).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")),
				"beans_changed", beans));
	}

	private Object changeRecords(Req r) {
		long size = Math.max(1, r.num("pageSize")), num = Math.max(1, r.num("pageNum")), total = r.user.records.size();
		long pages = (total + size - 1) / size;
		return obj("page", obj("list", page(r.user.records, num, size), "pageSize", size, "pangeNumber", num, "totalPage", pages,
				"totalRow", total, "firstPage", num == 1, "lastPage", num >= pages));
	}

	// ---------------------------------------------------------------- messages, partners, version

	private void message(User u, int type, String title, String brief, int action, String content, JsonElement data) {
		u.messages.add(0, obj("id", ++seq, "type", type, "title", title, "brief", brief, "brief_format", brief, "create_time", now(),
				"action", action, "action_content", content, "data", data, "multi", false, "notifi", false, "unread", true));
	}

	/** Newest first, 20 a page; ltid -1 is the first page, else the messages older than ltid. */
	private Object summary(Req r) {
		long ltid = r.num("ltid");
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject m : r.user.messages) if ((ltid < 0 || l(m, "id") < ltid) && out.size() < 20) out.add(m);
		return out;
	}

	private Object partner(Req r) {
		JsonObject p = obj("uid", r.user.id, "name", r.need("name"), "mobile", r.need("mobile"), "certNo", r.arg("certNo"),
				"area", r.arg("area"), "imag", r.arg("imag"));
		for (JsonObject o : find(partners, "uid", r.user.id))
			if (s(o, "mobile").equals(s(p, "mobile"))) throw new Fail(30601, "您已提交过申请，请等待审核");
		partners.add(p);
		return null;
	}

	/** The release of the asked platform; force when the client's version is below the lowest supported. */
	private Object version(Req r) {
		JsonObject v = seed.getAsJsonObject("version");
		if (r.num("platform") != i(v, "platform")) throw new Fail(10002, "暂无该平台的版本");
		boolean old = !r.arg("versionNo").isEmpty() && compareVersions(r.arg("versionNo"), s(v, "_min")) < 0;
		return old ? put(v.deepCopy(), "force", 1) : v;
	}

	synchronized Object publishVersion(String versionNo, String tips, int force) {
		put(seed.getAsJsonObject("version"), "version_no", versionNo, "url", "/download/beike-" + versionNo + ".apk", "force", force);
		if (tips != null && !tips.isEmpty()) seed.getAsJsonObject("version").addProperty("tips", tips);
		return null;
	}

	static int compareVersions(String a, String b) {
		String[] x = a.split("\\."), y = b.split("\\.");
		for (int k = 0; k < Math.max(x.length, y.length); k++) {
			int p = k < x.length ? Integer.parseInt("0" + x[k].replaceAll("\\D", "")) : 0;
			int q = k < y.length ? Integer.parseInt("0" + y[k].replaceAll("\\D", "")) : 0;
			if (p != q) return Integer.compare(p, q);
		}
		return 0;
	}

	// ---------------------------------------------------------------- helpers

	private static <T> List<T> page(List<T> all, long p, long size) {
		int from = (int) Math.max(0, (p - 1) * size);
		return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, (int) Math.min(all.size(), from + size)));
	}

	/** The objects whose numeric key equals value. */
	private static List<JsonObject> find(Iterable<? extends JsonElement> all, String key, long value) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonElement e : all) if (l(e, key) == value) out.add(e.getAsJsonObject());
		return out;
	}

	private static List<Long> ids(String csv) {
		List<Long> out = new ArrayList<>();
		for (String p : (csv == null ? "" : csv).split(","))
			try {
				if (!p.trim().isEmpty()) out.add(Long.parseLong(p.trim()));
			} catch (NumberFormatException e) {
				throw new Fail(10002, "参数错误");
			}
		return out;
	}

	private static long now() {
		return System.currentTimeMillis();
	}

	/** A JSON object from key, value pairs. */
	static JsonObject obj(Object... kv) {
		return put(new JsonObject(), kv);
	}

	static JsonObject put(JsonObject o, Object... kv) {
		for (int k = 0; k < kv.length; k += 2) o.add((String) kv[k], kv[k + 1] instanceof JsonElement ? (JsonElement) kv[k + 1] : GSON.toJsonTree(kv[k + 1]));
		return o;
	}

	static String s(JsonElement o, String k) {
		JsonElement e = o.getAsJsonObject().get(k);
		return e == null || e.isJsonNull() ? null : e.getAsString();
	}

	static long l(JsonElement o, String k) {
		return (long) d(o, k);
	}

	static int i(JsonElement o, String k) {
		return (int) l(o, k);
	}

	static double d(JsonElement o, String k) {
		JsonElement e = o.getAsJsonObject().get(k);
		return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
	}

	static boolean b(JsonElement o, String k) {
		JsonElement e = o.getAsJsonObject().get(k);
		return e != null && !e.isJsonNull() && e.getAsBoolean();
	}
}
