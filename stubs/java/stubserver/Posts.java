// Stand-in for the app's backend (part of the stand-in server): what users post (supply and
// demand, farm work, used machines, work sheets, product consultations), operators and their
// machines, positions, contacts.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import static stubserver.Catalog.inArea;
import static stubserver.Catalog.listedOpt;
import static stubserver.Store.blank;
import static stubserver.Store.copy;
import static stubserver.Store.d;
import static stubserver.Store.eqOpt;
import static stubserver.Store.i;
import static stubserver.Store.s;
import static stubserver.Store.tree;

/** Handlers of the posting, operator, position and contacts services. */
final class Posts {

	private static final String EMC = "com.cyvonia.galsazo.emc.service.";
	private static final String PUBLISH = EMC + "messagePublish.";
	/** Dictionary marks: kinds of farm work, crops. */
	private static final int WORK_TYPES = 1001;
	private static final int CROPS = 1002;
	private static final int DRIVER = 62;
	private static final int COOPER = 21;

	private final Store st;

	private Posts(Store st) {
		this.st = st;
	}

	static void register(Rpc rpc, Store st) {
		Posts p = new Posts(st);

		// ---- supply and demand (EmcSupplyDemandServiceI): newsType 1 supply, 2 demand ----
		rpc.on(PUBLISH + "EmcSupplyDemandServiceI", "saveBean", 1, x -> p.saveSupplyDemand(tree(x[0])));
		rpc.on(PUBLISH + "EmcSupplyDemandServiceI", "deleteBeanByGuid", 1, x -> st.remove("supplyDemands", byGuid(x[0])));
		rpc.on(PUBLISH + "EmcSupplyDemandServiceI", "getPage", 1, x -> {
			JsonObject key = tree(x[0]);
			return Store.page(st.where("supplyDemands", r -> (i(key, "newsType") == 0 || i(r, "newsType") == i(key, "newsType"))
					&& (listedOpt("", s(key, "goodsTypeGuid")) || Catalog.kindUnder(st, s(r, "goodsTypeGuid"), s(key, "goodsTypeGuid")))
					&& inRegion(r, key) && current(r, key))
					.stream().sorted(Store.NEWEST).collect(Collectors.toList()), key);
		});

		// ---- farm work (EmcTaskWorkServiceI) ----
		rpc.on(PUBLISH + "EmcTaskWorkServiceI", "saveTaskWork", 1, x -> p.saveTaskWork(tree(x[0])));
		rpc.on(PUBLISH + "EmcTaskWorkServiceI", "deleteTaskWorkByGuid", 1, x -> st.remove("taskWorks", byGuid(x[0])));
		rpc.on(PUBLISH + "EmcTaskWorkServiceI", "findByGuid", 1, x -> st.byField("taskWorks", "guid", (String) x[0]));
		rpc.on(PUBLISH + "EmcTaskWorkServiceI", "findByKey", 1, x -> p.farmWork(tree(x[0])));
		rpc.on(PUBLISH + "EmcTaskWorkServiceI", "findNewsInfo", 1, x -> p.myPosts(tree(x[0])));

		// ---- used machines for sale (EmcSecondHandAgriculturalMachinerySalServiceI) ----
		String sal = PUBLISH + "EmcSecondHandAgriculturalMachinerySalServiceI";
		rpc.on(sal, "addSecondHandAgriculturalMachinerySal", 1, x -> p.saveUsedMachine(tree(x[0])));
		rpc.on(sal, "deleteSecondHandAgriculturalMachinerySalByGuid", 1, x -> st.remove("usedMachines", byGuid(x[0])));
		rpc.on(sal, "selectSecondHandAgriculturalMachinerySalBeans", 1, x -> Store.page(
				st.table("usedMachines").stream().sorted(Store.NEWEST).collect(Collectors.toList()), tree(x[0])));

		// ---- work sheets (EmcAgrOperationsBillServiceI) ----
		String bills = EMC + "bills.agr.EmcAgrOperationsBillServiceI";
		rpc.on(bills, "addAgrOperationsBill", 1, x -> st.save("workSheets", tree(x[0])) != null);
		rpc.on(bills, "updateAgrOperationsBill", 1, x -> {
			JsonObject b = tree(x[0]);
			JsonObject stored = st.byField("workSheets", "guid", s(b, "guid"));
			if (stored != null) {
				Store.merge(stored, b);
			}
			return stored != null;
		});

		// ---- consultations about a product (EmcProConsultServiceI) ----
		rpc.on("com.galsazo.emc.consult.service.EmcProConsultServiceI", "add", 1, x -> st.save("consults", tree(x[0])));

		// ---- operators and their machines (EmcDriverServiceI, EmcCarInfoServiceI) ----
		rpc.on(EMC + "dirver.EmcDriverServiceI", "findDriverByUserGuid", 1, x -> p.driver((String) x[0]));
		rpc.on(EMC + "dirver.EmcDriverServiceI", "updateDriver", 1, x -> p.updateDriver(tree(x[0])));
		String cars = EMC + "carInfo.EmcCarInfoServiceI";
		rpc.on(cars, "addCarInfo", 1, x -> st.save("cars", tree(x[0])) != null);
		rpc.on(cars, "deleteCarInfoByGuid", 1, x -> st.remove("cars", byGuid(x[0])));
		rpc.on(cars, "findByDriverGuid", 1, x -> Store.array(p.cars(st.first("drivers", byGuid(x[0])), (String) x[0])));

		// ---- positions (LcPositionServiceI, EmcPositionServiceI) ----
		String lc = "com.galsazo.lc.intf.service.LcPositionServiceI";
		rpc.on(lc, "savePosition", 1, x -> p.savePositions(x[0]));
		rpc.on(lc, "seePosition", 1, x -> p.lastPosition(tree(x[0])));
		rpc.on(lc, "trackBack", 1, x -> Store.array(p.track(tree(x[0]))));
		rpc.on(lc, "findNear", 1, x -> p.nearOperators(tree(x[0])));
		rpc.on(EMC + "synergy.EmcPositionServiceI", "findNear", 1, x -> p.nearPlaces(tree(x[0])));

		// ---- contacts of an organisation (jobbers, departments, members, customers) ----
		String jobber = EMC + "jobber.EmcJobberServiceI";
		rpc.on(jobber, "findByGuid", 1, x -> st.byField("jobbers", "jobberGuid", (String) x[0]));
		rpc.on(jobber, "findJobbersByKey", 1, x -> {
			JsonObject key = tree(x[0]);
			return Store.array(st.where("jobbers", r -> eqOpt(r, Store.GROUP, s(key, "cooperGuid"))
					&& Store.likeOpt(r, s(key, "fast"), "jobberName", "jobberAddress")));
		});
		rpc.on(jobber, "findJobbersByUserGuid", 1, x -> Store.array(st.where("jobbers", r -> String.valueOf(x[0]).equals(s(r, "jobberUserGuid")))));
		rpc.on(jobber, "getJobbersByGroupGuid", 2, x -> Store.array(st.where("jobbers", r -> eqOpt(r, Store.GROUP, (String) x[1])
				&& String.valueOf(x[0]).equals(s(Store.o(r, "jobberGroupBean"), "groupGuid")))));
		rpc.on(EMC + "jobber.EmcJobberDepartServiceI", "selectGroupByPguid", 1,
				x -> Store.array(st.where("departments", r -> String.valueOf(x[0]).equals(s(r, "groupPguid")))));
		rpc.on(EMC + "communeMember.EmcGroupServiceI", "findGroupBeansByPguid", 2,
				x -> Store.array(st.where("memberGroups", r -> String.valueOf(x[0]).equals(s(r, Store.GROUP)))));
		// the members of a member group, as maps {memberName, mobileNum}
		rpc.on(EMC + "communeMember.EmcImpowerServiceI", "findCommuneMemberView", 1, x -> {
			JsonArray out = new JsonArray();
			for (JsonObject m : st.where("members", r -> String.valueOf(x[0]).equals(s(r, "groupGuid")))) {
				JsonObject v = new JsonObject();
				v.addProperty("memberName", s(m, "memberName"));
				v.addProperty("mobileNum", s(m, "sim"));
				v.addProperty("memberGuid", s(m, "memberGuid"));
				out.add(v);
			}
			return out;
		});
		rpc.on(EMC + "communeMember.EmcCommuneMemberServiceI", "findByKey", 1, x -> {
			JsonObject key = tree(x[0]);
			return Store.array(st.where("members", r -> eqOpt(r, "cooperGuid", s(key, "cooperGuid"))
					&& eqOpt(r, "groupGuid", s(key, "groupGuid")) && Store.likeOpt(r, s(key, "nameOrPhone"), "memberName", "sim")));
		});
		// customer groups (type 8) of an owner: an organisation, or a parent group's id
		rpc.on(EMC + "GroupServiceI", "findGroupByOwnerAndType", 2, x -> Store.array(st.where("customerGroups",
				r -> String.valueOf(x[0]).equals(s(r, Store.GROUP)) && i(r, "_type") == (Integer) x[1])));
		rpc.on(EMC + "EmcCustomerServiceI", "getCustomerByGroupId", 1,
				x -> Store.array(st.where("customers", r -> i(r, "_groupId") == (Integer) x[0])));
		rpc.on(EMC + "EmcCustomerServiceI", "findCustomerBean", 1, x -> {
			JsonObject ex = tree(x[0]);
			return Store.array(st.where("customers", r -> eqOpt(r, "companyGuid", s(ex, "companyGuid"))
					&& Store.likeOpt(r, s(ex, "customerName"), "customerName") && Store.likeOpt(r, s(ex, "customerMobile"), "customerMobile")));
		});
	}

	static java.util.function.Predicate<JsonObject> byGuid(Object guid) {
		return r -> guid != null && guid.equals(s(r, "guid"));
	}

	/** A post's address names the province, city and county the key asks for ("empty" or none: anywhere). */
	static boolean inRegion(JsonObject post, JsonObject key) {
		for (String f : new String[] {"province", "city", "county"}) {
			String v = s(key, f);
			if (!blank(v) && !"empty".equals(v) && (s(post, "address") == null || !s(post, "address").contains(v))) {
				return false;
			}
		}
		return true;
	}

	/** A post still open on the key's day (no end date, or ending that day or later). */
	static boolean current(JsonObject post, JsonObject key) {
		Date today = Store.date(s(key, "today"));
		Date end = Store.date(s(post, "endDate"));
		return today == null || end == null || !end.before(today);
	}

	private JsonObject dictionaryEntry(int mark, String field, String value) {
		return st.first("dictionaries", r -> String.valueOf(mark).equals(s(r, Store.GROUP)) && value != null && value.equals(s(r, field)));
	}

	// ---- posts ----

	private boolean saveSupplyDemand(JsonObject b) {
		if (blank(s(b, "goodsName")) || i(b, "newsType") == 0) {
			return false;
		}
		JsonObject kind = st.byField("kinds", "guid", s(b, "goodsTypeGuid"));
		if (kind != null) {
			b.addProperty("goodsTypeName", s(kind, "kindsName"));
		}
		b.addProperty("newsTypeName", i(b, "newsType") == 1 ? "供应" : "需求");
		st.save("supplyDemands", b);
		return true;
	}

	/** A farm-work post; its kind of work and crop come as dictionary entries and are also kept as codes. */
	private Void saveTaskWork(JsonObject b) {
		if (blank(s(b, "addPersonGuid"))) {
			throw new Rpc.Fail("请先登录");
		}
		if (i(b, "newsType") == 0 && Store.o(b, "newsTypeBean") != null) {
			b.addProperty("newsType", i(Store.o(b, "newsTypeBean"), "code"));
		}
		if (i(b, "workType") == 0 && Store.o(b, "workTypeBean") != null) {
			b.addProperty("workType", i(Store.o(b, "workTypeBean"), "code"));
		}
		st.save("taskWorks", b);
		return null;
	}

	/** Open farm work of a kind and crop in a region, within the range of the key's point, nearest first. */
	private JsonObject farmWork(JsonObject key) {
		double lat = d(key, "lat");
		double lon = d(key, "lon");
		double range = d(key, "range_kilometer");
		boolean located = lat != 0 || lon != 0;
		List<JsonObject> rows = st.where("taskWorks", r -> (i(key, "newsType") == 0 || i(r, "newsType") == i(key, "newsType"))
				&& (i(key, "workType") == 0 || i(r, "workType") == i(key, "workType")) && inRegion(r, key) && current(r, key)
				&& (!located || range <= 0 || d(r, "latitude") == 0 && d(r, "longitude") == 0
				|| Store.km(lat, lon, d(r, "latitude"), d(r, "longitude")) <= range));
		rows.sort(located ? Comparator.comparingDouble(r -> d(r, "latitude") == 0 && d(r, "longitude") == 0 ? Double.MAX_VALUE
				: Store.km(lat, lon, d(r, "latitude"), d(r, "longitude"))) : Store.NEWEST);
		return Store.page(rows, key);
	}

	/** A user's posts of all kinds (EmcNewsInfoBean: newsType 1 farm work, 2 supply and demand, 3 used machine), newest first. */
	private JsonObject myPosts(JsonObject key) {
		String me = s(key, "addPersonGuid");
		List<JsonObject> rows = new ArrayList<>();
		Object[][] kinds = {{"taskWorks", 1, "taskWorkBean", "addPersonGuid"}, {"supplyDemands", 2, "supplyDemandBean", "addPersonGuid"},
				{"usedMachines", 3, "secondHandAgriculturalMachinerySalBean", "addPersionGuid"}};
		for (Object[] k : kinds) {
			for (JsonObject r : st.where((String) k[0], r -> !blank(me) && me.equals(s(r, (String) k[3])))) {
				JsonObject n = new JsonObject();
				n.addProperty("guid", s(r, "guid"));
				n.addProperty("createDate", s(r, "createDate"));
				n.addProperty("addPersonGuid", me);
				n.addProperty("newsType", (Integer) k[1]);
				n.add((String) k[2], r);
				rows.add(n);
			}
		}
		rows.sort(Store.NEWEST);
		return Store.page(rows, key);
	}

	/** A used machine for sale; its kind, brand and model records are looked up from the code and names given. */
	private boolean saveUsedMachine(JsonObject b) {
		if (blank(s(b, "addPersionGuid"))) {
			return false;
		}
		JsonObject kind = st.byField("kinds", "kindsCode", s(b, "kindcode"));
		JsonObject brand = st.byField("brands", "brandName", s(b, "brandName"));
		JsonObject model = st.first("models", r -> s(b, "modelName") != null && s(b, "modelName").equals(s(r, "modelName"))
				&& (brand == null || s(brand, "guid").equals(s(r, "brandGuid"))));
		b.add("kindbean", kind != null ? copy(kind) : named("kindsName", null));
		b.add("brandbean", brand != null ? copy(brand) : named("brandName", s(b, "brandName")));
		b.add("modelbean", model != null ? copy(model) : named("modelName", s(b, "modelName")));
		st.save("usedMachines", b);
		return true;
	}

	private static JsonObject named(String field, String name) {
		JsonObject o = new JsonObject();
		o.addProperty(field, name);
		return o;
	}

	// ---- operators ----

	/** A user's operator record with his machines and the names of his kinds of work and crops; made on first use for a known user. */
	private JsonObject driver(String userGuid) {
		JsonObject dr = st.byField("drivers", "driverUserGuid", userGuid);
		if (dr == null) {
			JsonObject u = st.byField("users", "guid", userGuid);
			if (u == null) {
				return null;
			}
			dr = new JsonObject();
			dr.addProperty("guid", userGuid);
			dr.addProperty("driverUserGuid", userGuid);
			dr.addProperty("driverName", s(u, "nickname"));
			dr.addProperty("driverAddress", s(u, "address"));
			dr.addProperty("driverAreaCode", Store.l(u, "userAreaId"));
			dr.addProperty("workTypes", "");
			dr.addProperty("cropTypes", "");
			st.save("drivers", dr);
		}
		return shownDriver(dr);
	}

	private JsonObject shownDriver(JsonObject dr) {
		JsonObject out = copy(dr);
		out.addProperty("workTypeNames", names(WORK_TYPES, s(dr, "workTypes")));
		out.addProperty("cropTypeNames", names(CROPS, s(dr, "cropTypes")));
		out.add("carInfoBeans", Store.array(cars(dr, null)));
		return out;
	}

	/** The dictionary names of comma-separated entry guids. */
	private String names(int mark, String guids) {
		if (blank(guids)) {
			return "";
		}
		List<String> names = new ArrayList<>();
		for (String g : guids.split(",")) {
			JsonObject e = dictionaryEntry(mark, "guid", g.trim());
			if (e != null) {
				names.add(s(e, "name"));
			}
		}
		return String.join(",", names);
	}

	private boolean updateDriver(JsonObject b) {
		JsonObject dr = st.first("drivers", r -> !blank(s(b, "guid")) && s(b, "guid").equals(s(r, "guid"))
				|| !blank(s(b, "driverUserGuid")) && s(b, "driverUserGuid").equals(s(r, "driverUserGuid")));
		if (dr == null) {
			return false;
		}
		b.remove("carInfoBeans");
		b.remove("workTypeNames");
		b.remove("cropTypeNames");
		Store.merge(dr, b);
		// an emptied list is a change too
		for (String f : new String[] {"workTypes", "cropTypes"}) {
			if (b.has(f)) {
				dr.addProperty(f, s(b, f));
			}
		}
		return true;
	}

	/** An operator's machines: kept under his operator guid or his user guid. */
	private List<JsonObject> cars(JsonObject driver, String driverGuid) {
		String g = driver != null ? s(driver, "guid") : driverGuid;
		String u = driver != null ? s(driver, "driverUserGuid") : null;
		return st.where("cars", r -> s(r, "driverGuid") != null && (s(r, "driverGuid").equals(g) || s(r, "driverGuid").equals(u)));
	}

	// ---- positions ----

	private JsonObject savePositions(Object arg) {
		Object[] beans = arg instanceof Object[] ? (Object[]) arg : new Object[] {arg};
		for (Object b : beans) {
			st.save("positions", tree(b));
		}
		JsonObject r = new JsonObject();
		r.addProperty("code", 200);
		r.addProperty("desc", "success");
		r.addProperty("number", beans.length);
		return r;
	}

	/** The positions a user (by guid, or by phone) reported, oldest first. */
	private List<JsonObject> positionsOf(String userGuid, String sim) {
		return st.where("positions", r -> !blank(userGuid) && userGuid.equals(s(r, "userGuid"))
				|| blank(userGuid) && !blank(sim) && sim.equals(s(r, "sim")))
				.stream().sorted(Store.NEWEST.reversed()).collect(Collectors.toList());
	}

	/** The last successful fix of the user asked for; none: null. */
	private JsonObject lastPosition(JsonObject ask) {
		List<JsonObject> all = positionsOf(s(ask, "userGuid"), s(ask, "sim"));
		for (int k = all.size() - 1; k >= 0; k--) {
			if (i(all.get(k), "isSuccess") == 0) {
				JsonObject p = copy(all.get(k));
				if (blank(s(p, "userName"))) {
					p.addProperty("userName", s(ask, "userName"));
				}
				return p;
			}
		}
		return null;
	}

	/** A user's track between two days (enddate included); isSuccess 0 or 1 keeps those fixes only, 2 or none all. */
	private List<JsonObject> track(JsonObject key) {
		Date from = Store.date(s(key, "startdate"));
		Date to = Store.date(s(key, "enddate"));
		Integer ok = key.has("isSuccess") ? i(key, "isSuccess") : null;
		return positionsOf(s(key, "userguid"), s(key, "phoneNum")).stream().filter(r -> {
			Date at = Store.date(s(r, "createDate"));
			return (from == null || at != null && !at.before(from)) && (to == null || at != null && at.before(new Date(to.getTime() + 86400000L)))
					&& (ok == null || ok == 2 || i(r, "isSuccess") == ok);
		}).collect(Collectors.toList());
	}

	/** Where an operator is: his last successful fix, else the place of his operator record. */
	private double[] whereIs(JsonObject driver) {
		JsonObject fix = lastPosition(named("userGuid", s(driver, "driverUserGuid")));
		return fix != null ? new double[] {d(fix, "latitude"), d(fix, "longitude")} : new double[] {d(driver, "driverLat"), d(driver, "driverLon")};
	}

	/** Operators near the key's point (LcPositionUserBean, distance in km), by machine kind, kind of work, crop, area, range. */
	private JsonObject nearOperators(JsonObject key) {
		List<JsonObject> rows = new ArrayList<>();
		for (JsonObject dr : operators(key)) {
			double[] at = whereIs(dr);
			JsonObject u = st.byField("users", "guid", s(dr, "driverUserGuid"));
			JsonObject r = new JsonObject();
			r.addProperty("guid", s(dr, "driverUserGuid"));
			r.addProperty("name", s(dr, "driverName"));
			r.addProperty("mobileNumber", s(u, "mobileNum"));
			r.addProperty("address", s(dr, "driverAddress"));
			r.addProperty("lat", at[0]);
			r.addProperty("lon", at[1]);
			rows.add(r);
		}
		return near(rows, key);
	}

	private List<JsonObject> operators(JsonObject key) {
		return st.where("drivers", dr -> inArea(s(dr, "driverAreaCode"), s(key, "areaCode"))
				&& listedOpt(s(dr, "workTypes"), s(key, "workType")) && listedOpt(s(dr, "cropTypes"), s(key, "cropType"))
				&& (listedOpt("", s(key, "kindsCar")) || cars(dr, null).stream().anyMatch(c -> Catalog.under(s(c, "kindsCarId"), s(key, "kindsCar")))));
	}

	/**
	 * Places of a role near the key's point (EmcPositionUserBean): operators (62), co-operatives
	 * (21) or companies of that role (factories 22, dealers 23, repair shops 24, …), by area, name
	 * initial, co-operative range, dealer's brand, repair shop's authorization, and range.
	 */
	private JsonObject nearPlaces(JsonObject key) {
		int role = i(key, "roleCode");
		List<JsonObject> rows = new ArrayList<>();
		if (role == DRIVER) {
			for (JsonObject dr : operators(key)) {
				double[] at = whereIs(dr);
				JsonObject u = st.byField("users", "guid", s(dr, "driverUserGuid"));
				rows.add(place(s(dr, "driverUserGuid"), s(u, "userId"), s(dr, "driverName"), s(u, "mobileNum"),
						s(dr, "driverAddress"), s(u, "imagePath"), at[0], at[1]));
			}
		} else {
			List<JsonObject> orgs = role == COOPER ? st.table("coopers") : st.where("companies", r -> i(r, "type") == role);
			for (JsonObject c : orgs) {
				if (!inArea(s(c, "areaCode"), s(key, "areaCode")) || !eqOpt(c, "nameIndex", s(key, "nameIndex"))
						|| !listedOpt(s(c, "range"), s(key, "cooperRange")) || !listedOpt(s(c, "_brands"), s(key, "brandGuid"))
						|| !listedOpt(s(c, "auth"), s(key, "auth"))) {
					continue;
				}
				JsonObject u = st.byField("users", "guid", s(c, "userGuid"));
				rows.add(place(s(c, "userGuid"), s(u, "userId"), s(c, "name"), blank(s(c, "mobileNum")) ? s(c, "telphone") : s(c, "mobileNum"),
						s(c, "address"), s(c, "logo"), d(c, "lat"), d(c, "lon")));
			}
		}
		return near(rows, key);
	}

	private static JsonObject place(String guid, String userId, String name, String phone, String address, String logo, double lat, double lon) {
		JsonObject r = new JsonObject();
		r.addProperty("guid", guid);
		r.addProperty("userId", userId);
		r.addProperty("name", name);
		r.addProperty("mobileNumber", phone);
		r.addProperty("address", address);
		r.addProperty("logo", logo);
		r.addProperty("lat", lat);
		r.addProperty("lon", lon);
		return r;
	}

	/** Gives each row its great-circle distance from the key's point, keeps those in range, nearest first, and pages them. */
	private static JsonObject near(List<JsonObject> rows, JsonObject key) {
		double lat = d(key, "lat");
		double lon = d(key, "lon");
		double range = d(key, "range_kilometer");
		List<JsonObject> in = new ArrayList<>();
		for (JsonObject r : rows) {
			double km = Store.km(lat, lon, d(r, "lat"), d(r, "lon"));
			r.addProperty("distance", km);
			if (range <= 0 || km <= range) {
				in.add(r);
			}
		}
		in.sort(Comparator.comparingDouble(r -> d(r, "distance")));
		return Store.page(in, key);
	}
}
