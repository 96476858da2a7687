// Stand-in for the app's backend (part of the stand-in server): accounts, SMS codes, follows,
// location authorizations, collections, messages and feedback.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static stubserver.Store.blank;
import static stubserver.Store.copy;
import static stubserver.Store.i;
import static stubserver.Store.s;
import static stubserver.Store.tree;

/** Handlers of the user-centre services (tables users, subscriptions, authorizations, …). */
final class Accounts {

	private static final String EMCUSER = "com.cyvonia.galsazo.emc.service.emcuser.";
	private static final String EMC = "com.cyvonia.galsazo.emc.service.";
	private static final String UC = "com.cyvonia.service.";
	/** RoleCode.UnknowRole: a new account has no role until the user picks one. */
	private static final int UNKNOWN_ROLE = -1;

	private final Store st;

	private Accounts(Store st) {
		this.st = st;
	}

	static void register(Rpc rpc, Store st) {
		Accounts a = new Accounts(st);

		// ---- SMS codes (EmcSmsServiceI) ----
		rpc.on(EMCUSER + "EmcSmsServiceI", "sendYZM", 1, x -> a.sendCode((String) x[0]));
		// the callers pass (code, phone) where the interface names (mobile, YZM): the phone is the one a code was sent to
		rpc.on(EMCUSER + "EmcSmsServiceI", "compareYZM", 2, x -> a.st.smsCodes.containsKey((String) x[0])
				? a.checkCode((String) x[0], (String) x[1]) : a.checkCode((String) x[1], (String) x[0]));

		// ---- login and registration (EmcLoginServiceI) ----
		rpc.on(EMCUSER + "EmcLoginServiceI", "loginByAccount", 3, x -> a.loginByAccount((String) x[0], (String) x[1]));
		rpc.on(EMCUSER + "EmcLoginServiceI", "loginByAccount", 4, x -> a.loginByAccount((String) x[0], (String) x[1]));
		rpc.on(EMCUSER + "EmcLoginServiceI", "loginBytel", 4, x -> {
			JsonArray list = new JsonArray();
			list.add(a.loginByTel((String) x[0], (String) x[1], null, false));
			return list;
		});
		// registBytel(mobile, code, ip, source, referrer's phone) as the app calls it
		rpc.on(EMCUSER + "EmcLoginServiceI", "registBytel", 5, x -> a.loginByTel((String) x[0], (String) x[1], (String) x[4], true));

		// ---- user centre (EmcUserCenterServiceI) ----
		String center = EMCUSER + "EmcUserCenterServiceI";
		rpc.on(center, "getUserByGuid", 1, x -> a.shown(st.byField("users", "guid", (String) x[0])));
		rpc.on(center, "findByUserGuid", 1, x -> a.shown(st.byField("users", "guid", (String) x[0])));
		rpc.on(center, "getUserByNameAndMobile", 1, x -> {
			String key = (String) x[0];
			return blank(key) ? new JsonArray() : Store.array(st.where("users",
					u -> Store.likeOpt(u, key, "nickname", "username", "account", "mobileNum"))
					.stream().map(a::shown).collect(Collectors.toList()));
		});
		rpc.on(center, "updateUser", 1, x -> a.updateUser(tree(x[0])));
		rpc.on(center, "editPwd", 1, x -> a.editPwd(tree(x[0])));
		rpc.on(center, "addClicentLog", 1, x -> a.saved("clientLogs", x[0]));
		rpc.on(UC + "EmcClicentLogServiceI", "addClicentLog", 1, x -> a.saved("clientLogs", x[0]));
		rpc.on(UC + "EmcFeedBackSysServiceI", "addFeedBackSys", 1, x -> a.saved("feedbackSys", x[0]));

		// ---- follows (EmcSubscriptionServiceI) ----
		String sub = EMC + "EmcSubscriptionServiceI";
		rpc.on(sub, "addSubscription", 1, x -> a.follow(tree(x[0])));
		rpc.on(sub, "deleteSubscriptionByDesGuidAndAddPersonGuid", 2,
				x -> st.remove("subscriptions", follows((String) x[0], (String) x[1])));
		rpc.on(sub, "findBydesGuidAndaddPersonGuid", 2, x -> {
			JsonObject s = st.first("subscriptions", follows((String) x[0], (String) x[1]));
			return s == null ? null : a.info(s);
		});
		rpc.on(sub, "selectSubscriptionBeans", 1, x -> {
			JsonObject key = tree(x[0]);
			String type = s(key, "type");
			List<JsonObject> rows = st.where("subscriptions", r -> Store.eqOpt(r, "addPersonGuid", s(key, "addPersonGuid")))
					.stream().map(a::info)
					// type 1: organisations (role codes 2x), 2: persons
					.filter(r -> blank(type) || type.equals("1") == String.valueOf(i(r, "type")).startsWith("2"))
					.sorted(Store.NEWEST).collect(Collectors.toList());
			return Store.page(rows, key);
		});
		rpc.on(sub, "updateLastTime", 3, x -> a.mark((String) x[1], (String) x[2], "_lastTime", (Date) x[0]));
		rpc.on(sub, "updateHdLastTime", 3, x -> a.mark((String) x[1], (String) x[2], "_hdLastTime", (Date) x[0]));

		// ---- a followed organisation's news (EmcDynamicManageServiceI) ----
		rpc.on(EMC + "messagePublish.EmcDynamicManageServiceI", "selectByKeyClient", 1, x -> a.dynamics(tree(x[0])));

		// ---- feedback to a followed organisation (EmcFeedBackAllServiceI, EmcfeedBackAllDetailServiceI) ----
		rpc.on(EMC + "feedBack.EmcFeedBackAllServiceI", "addFeedBackAll", 2, x -> a.feedback(tree(x[0]), (String) x[1]));
		rpc.on(EMC + "feedBack.EmcFeedBackAllServiceI", "findByPersonGuidAndCompanyGuidAndInfoFrom", 3,
				x -> Store.array(st.where("feedbacks", r -> Store.eqOpt(r, "personGuid", (String) x[0])
						&& Store.eqOpt(r, "companyGuid", (String) x[1]) && i(r, "infoFrom") == (Integer) x[2])));
		rpc.on(EMC + "feedBack.EmcfeedBackAllDetailServiceI", "selectfeedBackAllDetailBeans", 1, x -> {
			JsonObject key = tree(x[0]);
			String fb = s(key, "feedBackGuid");
			return Store.page(st.where("feedbackDetails", r -> !blank(fb) && fb.equals(s(r, "feedBackAllGuid")))
					.stream().sorted(Store.NEWEST).collect(Collectors.toList()), key);
		});

		// ---- location authorizations (EmcAuthorizeServiceI) ----
		String auth = EMC + "EmcAuthorizeServiceI";
		rpc.on(auth, "addAuthorize", 1, x -> a.authorize(tree(x[0])));
		rpc.on(auth, "deleteAuthorizeByGuid", 1, x -> st.remove("authorizations", Posts.byGuid(x[0])));
		rpc.on(auth, "updateAuthStatus", 2, x -> {
			JsonObject r = st.byField("authorizations", "guid", (String) x[0]);
			if (r != null) {
				r.addProperty("authStatus", (Integer) x[1]);
			}
			return r != null;
		});
		rpc.on(auth, "selectAuthorizeBeans", 1, x -> {
			JsonObject key = tree(x[0]);
			String me = s(key, "guid");
			int status = i(key, "authStatus");
			// "guid" is the user: accepted ones (status 1) are those he asked for (he locates the
			// passive side); all statuses (the message list) are those on either side
			return Store.page(st.where("authorizations", r -> (blank(me) || me.equals(s(r, "initiativeGuid"))
					|| status == 0 && me.equals(s(r, "passiveGuid")))
					&& (status == 0 || i(r, "authStatus") == status)
					&& Store.eqOpt(r, "initiativeGuid", s(key, "initiativeGuid"))
					&& Store.eqOpt(r, "passiveGuid", s(key, "passiveGuid")))
					.stream().sorted(Store.NEWEST).collect(Collectors.toList()), key);
		});

		// ---- collections (EmcCollectionServiceI) ----
		rpc.on(EMC + "EmcCollectionServiceI", "addCollection", 1, x -> a.collect(tree(x[0])));
		rpc.on(EMC + "EmcCollectionServiceI", "selectCollectionBeans", 1, x -> {
			JsonObject key = tree(x[0]);
			return Store.page(st.where("collections", r -> Store.eqOpt(r, "addPersonGuid", s(key, "addPersonGuid")))
					.stream().sorted(Store.NEWEST).collect(Collectors.toList()), key);
		});

		// ---- pushed messages (EmcPushMessageServiceI) ----
		rpc.on(EMC + "EmcPushMessageServiceI", "findByGuid", 1, x -> st.byField("messages", "guid", (String) x[0]));
		rpc.on(EMC + "EmcPushMessageServiceI", "dataGrid", 2, x -> a.messages(tree(x[0]), tree(x[1])));

		// ---- versions, interface users ----
		rpc.on(UC + "EmcVersioningServiceI", "isLastVersion", 2, x -> st.where("versions",
				r -> String.valueOf(x[1]).equals(s(r, Store.GROUP))).stream()
				.max((p, q) -> Long.compare(Store.l(p, "versionNO"), Store.l(q, "versionNO"))).orElse(null));
		rpc.on(UC + "interfaceUser.InterfaceUserServiceI", "findInterfaceUser", 4, x -> a.interfaceUser(x));
	}

	// ---- accounts ----

	/** A user as other users see him: no password. */
	JsonObject shown(JsonObject user) {
		JsonObject u = copy(user);
		if (u != null) {
			u.remove("password");
		}
		return u;
	}

	private String sendCode(String phone) {
		if (phone == null || !phone.trim().matches("1\\d{10}")) {
			return "手机号码格式不正确";
		}
		String code = String.format("%06d", st.random.nextInt(1000000));
		st.smsCodes.put(phone.trim(), code);
		System.out.println("SMS " + phone.trim() + " " + code);
		st.sms.add(new String[] { phone.trim(), "【农机直通车】您的验证码是" + code + "，请勿告诉他人。" });
		return "success";
	}

	/** "ok" when the code is the one last sent to the phone (it is then used up); else the reason. */
	private String checkCode(String phone, String code) {
		String sent = phone == null ? null : st.smsCodes.get(phone.trim());
		if (sent == null) {
			return "请先获取验证码";
		}
		if (code == null || !sent.equals(code.trim())) {
			return "验证码错误";
		}
		st.smsCodes.remove(phone.trim());
		return "ok";
	}

	/** A list of one JsonUser: msg "972" for an unknown account, "973" for a wrong password. */
	private JsonArray loginByAccount(String account, String password) {
		JsonObject u = blank(account) ? null
				: st.first("users", r -> account.trim().equals(s(r, "account")) || account.trim().equals(s(r, "mobileNum")));
		JsonObject ju = new JsonObject();
		ju.addProperty("success", u != null && password != null && password.equals(s(u, "password")));
		ju.addProperty("msg", u == null ? "972" : ju.get("success").getAsBoolean() ? "success" : "973");
		if (ju.get("success").getAsBoolean()) {
			ju.add("user", shown(u));
		}
		JsonArray list = new JsonArray();
		list.add(ju);
		return list;
	}

	/**
	 * Login by phone and SMS code (an unknown phone gets a new account), or registration (a phone
	 * that has an account is refused; a referrer's phone must belong to an account). The answer is an
	 * EmcJsonUserBean: yzmMsg "success" with the user, "noReferrer", or the reason shown to the user.
	 */
	private JsonObject loginByTel(String phone, String code, String referrer, boolean register) {
		JsonObject out = new JsonObject();
		String p = phone == null ? "" : phone.trim();
		JsonObject u = st.byField("users", "mobileNum", p);
		String sent = st.smsCodes.get(p);
		if (sent == null || code == null || !sent.equals(code.trim())) {
			out.addProperty("yzmMsg", sent == null ? "请先获取验证码" : "验证码错误");
			return out;
		}
		if (register && u != null) {
			out.addProperty("yzmMsg", "该手机号已注册");
			return out;
		}
		if (register && !blank(referrer) && st.byField("users", "mobileNum", referrer.trim()) == null) {
			out.addProperty("yzmMsg", "noReferrer");
			return out;
		}
		st.smsCodes.remove(p);
		if (u == null) {
			u = new JsonObject();
			u.addProperty("account", p);
			u.addProperty("mobileNum", p);
			u.addProperty("nickname", p);
			u.addProperty("userId", String.valueOf(10000 + st.table("users").size() + 1));
			JsonObject role = new JsonObject();
			role.addProperty("roleId", UNKNOWN_ROLE);
			role.addProperty("roleName", "未知角色");
			u.add("role", role);
			if (!blank(referrer)) {
				u.addProperty("_referrer", referrer.trim());
			}
			st.save("users", u);
		}
		JsonObject ju = new JsonObject();
		ju.addProperty("success", true);
		ju.addProperty("msg", "success");
		ju.add("user", shown(u));
		out.addProperty("yzmMsg", "success");
		out.add("jsonuser", ju);
		return out;
	}

	/** Changes what the Tuser carries; an uploaded head image (oosUrl + folderPath + imageName) becomes imagePath. */
	private String updateUser(JsonObject update) {
		JsonObject u = st.byField("users", "guid", s(update, "guid"));
		if (u == null) {
			return "用户不存在";
		}
		String phone = s(update, "mobileNum");
		if (!blank(phone) && st.first("users", r -> phone.equals(s(r, "mobileNum")) && r != u) != null) {
			return "该手机号已被其他用户使用";
		}
		update.remove("password");
		Store.merge(u, update);
		if (!blank(s(update, "imageName"))) {
			u.addProperty("imagePath", (blank(s(update, "oosUrl")) ? "" : s(update, "oosUrl").replaceAll("/+$", "") + "/")
					+ (blank(s(update, "folderPath")) ? "" : s(update, "folderPath")) + s(update, "imageName"));
		}
		return "success";
	}

	/** Sets a new password: "" when done, else the reason. */
	private String editPwd(JsonObject user) {
		JsonObject u = st.byField("users", "guid", s(user, "guid"));
		if (u == null) {
			return "用户不存在";
		}
		if (blank(s(user, "password"))) {
			return "密码不能为空";
		}
		u.addProperty("password", s(user, "password"));
		return "";
	}

	private boolean saved(String table, Object bean) {
		st.save(table, tree(bean));
		return true;
	}

	/**
	 * What the app shows of a user, organisation or operator named by a guid: its name, phone,
	 * address, place, role code and user number, from its account or its organisation or driver record.
	 */
	JsonObject describe(String guid) {
		JsonObject d = new JsonObject();
		if (blank(guid)) {
			return d;
		}
		JsonObject u = st.byField("users", "guid", guid);
		JsonObject c = st.first("companies", r -> guid.equals(s(r, "userGuid")) || guid.equals(s(r, "guid")));
		if (c == null) {
			c = st.first("coopers", r -> guid.equals(s(r, "userGuid")) || guid.equals(s(r, "guid")));
		}
		JsonObject dr = st.first("drivers", r -> guid.equals(s(r, "driverUserGuid")) || guid.equals(s(r, "guid")));
		String userGuid = u != null ? guid : c != null ? s(c, "userGuid") : dr != null ? s(dr, "driverUserGuid") : null;
		if (u == null) {
			u = st.byField("users", "guid", userGuid);
		}
		JsonObject role = Store.o(u, "role");
		d.addProperty("userGuid", userGuid);
		d.addProperty("userId", s(u, "userId"));
		d.addProperty("name", c != null ? s(c, "name") : dr != null ? s(dr, "driverName") : s(u, "nickname"));
		d.addProperty("mobile", c != null && !blank(s(c, "mobileNum")) ? s(c, "mobileNum") : s(u, "mobileNum"));
		d.addProperty("address", c != null ? s(c, "address") : dr != null ? s(dr, "driverAddress") : s(u, "address"));
		d.addProperty("lat", c != null ? Store.d(c, "lat") : dr != null ? Store.d(dr, "driverLat") : 0);
		d.addProperty("lon", c != null ? Store.d(c, "lon") : dr != null ? Store.d(dr, "driverLon") : 0);
		d.addProperty("type", role != null ? i(role, "roleId") : c != null ? i(c, "type") : dr != null ? 62 : 0);
		return d;
	}

	// ---- follows ----

	static Predicate<JsonObject> follows(String desGuid, String addPersonGuid) {
		return r -> !blank(desGuid) && desGuid.equals(s(r, "desGuid")) && !blank(addPersonGuid) && addPersonGuid.equals(s(r, "addPersonGuid"));
	}

	/** Follows once: true when the user now follows the guid, which must be another user's. */
	private boolean follow(JsonObject sub) {
		String des = s(sub, "desGuid");
		String me = s(sub, "addPersonGuid");
		if (blank(des) || blank(me) || st.byField("users", "guid", me) == null || st.byField("users", "guid", des) == null || des.equals(me)) {
			return false;
		}
		if (st.first("subscriptions", follows(des, me)) == null) {
			st.save("subscriptions", sub);
		}
		return true;
	}

	/** A follow as the app lists it (EmcSubscriptionInfoBean), with the news and replies not yet seen. */
	private JsonObject info(JsonObject sub) {
		String des = s(sub, "desGuid");
		String me = s(sub, "addPersonGuid");
		JsonObject d = describe(des);
		List<JsonObject> news = st.where("dynamics", r -> des.equals(s(r, Store.GROUP)))
				.stream().sorted(Store.NEWEST).collect(Collectors.toList());
		String seen = s(sub, "_lastTime");
		String hdSeen = s(sub, "_hdLastTime");
		List<String> threads = st.where("feedbacks", r -> des.equals(s(r, "companyGuid")) && me.equals(s(r, "personGuid")))
				.stream().map(r -> s(r, "guid")).collect(Collectors.toList());
		JsonObject info = new JsonObject();
		info.addProperty("userId", s(d, "userId"));
		info.addProperty("title", news.isEmpty() ? null : s(news.get(0), "messageTitle"));
		info.addProperty("desGuid", des);
		info.addProperty("desName", s(d, "name"));
		info.addProperty("desMobileNumber", s(d, "mobile"));
		info.addProperty("createDate", s(sub, "createDate"));
		info.addProperty("type", i(d, "type"));
		info.addProperty("newCount", news.stream().filter(r -> seen == null || s(r, "createDate").compareTo(seen) > 0).count());
		info.addProperty("feedBackCount", st.where("feedbackDetails", r -> threads.contains(s(r, "feedBackAllGuid"))
				&& !me.equals(s(r, "userGuid")) && (hdSeen == null || s(r, "createDate").compareTo(hdSeen) > 0)).size());
		return info;
	}

	/** Notes when the user last looked at a followed organisation's news or replies. */
	private boolean mark(String desGuid, String addPersonGuid, String field, Date when) {
		JsonObject s = st.first("subscriptions", follows(desGuid, addPersonGuid));
		if (s != null) {
			s.addProperty(field, Store.format(when == null ? new Date() : when));
		}
		return s != null;
	}

	/** The news items of the followed organisations, newest first, a page grouped by day. */
	private JsonArray dynamics(JsonObject key) {
		List<String> companies = key.has("companyGuid") && key.get("companyGuid").isJsonArray()
				? Store.GSON.fromJson(key.get("companyGuid"), new com.google.gson.reflect.TypeToken<List<String>>() {}.getType())
				: java.util.Collections.emptyList();
		List<JsonObject> items = st.where("dynamics", r -> companies.contains(s(r, Store.GROUP)))
				.stream().sorted(Store.NEWEST).collect(Collectors.toList());
		List<JsonObject> page = Store.slice(items, (Math.max(1, i(key, "pageNO")) - 1) * Math.max(1, i(key, "pageSize")),
				Math.max(1, i(key, "pageSize")));
		Map<String, List<JsonObject>> byDay = page.stream().collect(Collectors.groupingBy(
				r -> String.valueOf(s(r, "createDate")).substring(0, 10), java.util.LinkedHashMap::new, Collectors.toList()));
		JsonArray out = new JsonArray();
		byDay.forEach((day, list) -> {
			JsonObject g = new JsonObject();
			g.addProperty("date", day);
			g.add("list", Store.array(list));
			out.add(g);
		});
		return out;
	}

	/** A message to a followed organisation: joins the user's thread with it (one per source), starting it if needed. */
	private boolean feedback(JsonObject fb, String message) {
		if (blank(message) || blank(s(fb, "personGuid")) || blank(s(fb, "companyGuid"))) {
			return false;
		}
		JsonObject thread = st.first("feedbacks", r -> s(fb, "personGuid").equals(s(r, "personGuid"))
				&& s(fb, "companyGuid").equals(s(r, "companyGuid")) && i(r, "infoFrom") == i(fb, "infoFrom"));
		JsonObject user = st.byField("users", "guid", s(fb, "personGuid"));
		if (thread == null) {
			fb.addProperty("personName", s(user, "nickname"));
			fb.addProperty("personMobileNumber", s(user, "mobileNum"));
			thread = st.save("feedbacks", fb);
		}
		JsonObject detail = new JsonObject();
		detail.addProperty("feedBackAllGuid", s(thread, "guid"));
		detail.addProperty("msg", message);
		detail.addProperty("userGuid", s(fb, "personGuid"));
		detail.addProperty("userName", s(user, "nickname"));
		detail.addProperty("mine", "1");
		st.save("feedbackDetails", detail);
		return true;
	}

	// ---- location authorizations ----

	/** A request to see a user's location: one open request per pair. */
	private boolean authorize(JsonObject a) {
		String from = s(a, "initiativeGuid");
		String to = s(a, "passiveGuid");
		if (blank(from) || blank(to) || from.equals(to) || st.byField("users", "guid", to) == null) {
			return false;
		}
		if (st.first("authorizations", r -> from.equals(s(r, "initiativeGuid")) && to.equals(s(r, "passiveGuid"))) != null) {
			return false;
		}
		a.addProperty("authStatus", 0);
		st.save("authorizations", a);
		return true;
	}

	// ---- collections ----

	/** Collects an operator or organisation, or takes a collected one back: 1 collected, 2 taken back, 0 failed. */
	private int collect(JsonObject c) {
		String me = s(c, "addPersonGuid");
		String what = s(c, "collectionGuid");
		if (blank(me) || blank(what)) {
			return 0;
		}
		if (st.remove("collections", r -> me.equals(s(r, "addPersonGuid")) && what.equals(s(r, "collectionGuid")))) {
			return 2;
		}
		JsonObject d = describe(what);
		if (blank(s(d, "name"))) {
			return 0;
		}
		c.addProperty("collectionName", s(d, "name"));
		c.addProperty("collectionType", i(d, "type"));
		c.addProperty("tel", s(d, "mobile"));
		c.addProperty("address", s(d, "address"));
		c.addProperty("lat", Store.d(d, "lat"));
		c.addProperty("lon", Store.d(d, "lon"));
		st.save("collections", c);
		return 1;
	}

	// ---- messages ----

	/**
	 * The messages for a user's area and role (EasyUI DataGrid {total, rows}): a message with
	 * areaCodes reaches those areas and the places in them, one with roles those roles (the push
	 * role codes the app sends: 1 农机手, 2 农机主, 3 合作社, 4 种植户); "-1" (a guest) gets the
	 * messages meant for everybody.
	 */
	private JsonObject messages(JsonObject filter, JsonObject ph) {
		String area = s(filter, "areaCodes");
		String role = s(filter, "roles");
		List<JsonObject> rows = st.where("messages", m -> {
			String areas = s(m, "areaCodes");
			String roles = s(m, "roles");
			boolean areaOk = blank(areas) || !blank(area) && !"-1".equals(area)
					&& java.util.Arrays.stream(areas.split(",")).anyMatch(x -> Catalog.inArea(area, x.trim()));
			boolean roleOk = blank(roles) || !blank(role) && !"-1".equals(role)
					&& java.util.Arrays.asList(roles.split(",")).contains(role.trim());
			return areaOk && roleOk;
		}).stream().sorted(Store.NEWEST).collect(Collectors.toList());
		int size = Math.max(1, i(ph, "rows"));
		JsonObject grid = new JsonObject();
		grid.addProperty("total", rows.size());
		grid.add("rows", Store.array(Store.slice(rows, (Math.max(1, i(ph, "page")) - 1) * size, size)));
		return grid;
	}

	/** Whether interface users match the given company, name and terminal (ResultBean: code 1 found, 0 not). */
	private JsonObject interfaceUser(Object[] x) {
		List<JsonObject> all = st.table("interfaceUsers");
		long n = all.stream().filter(r -> Store.eqOpt(r, "companyUserGuid", (String) x[0]) && Store.likeOpt(r, (String) x[1], "companyName")
				&& Store.likeOpt(r, (String) x[2], "companyName", "userName", "linkman", "account")
				&& Store.eqOpt(r, "terminationId", (String) x[3])).count();
		JsonObject r = new JsonObject();
		r.addProperty("code", n > 0 ? 1 : 0);
		r.addProperty("Desc", n > 0 ? "接口用户存在" : "接口用户不存在");
		r.addProperty("successNum", n);
		r.addProperty("failNum", all.size() - n);
		return r;
	}
}
