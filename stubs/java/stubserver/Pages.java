// Stand-in for the app's backend (part of the stand-in server): the plain .jspx pages that the code
// reads itself, outside the RPC services.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import static stubserver.Store.s;

/** Answers a .jspx page by its file name, from the data files and the store; null = 404. */
final class Pages {

	private final Store store;

	Pages(Store store) {
		this.store = store;
	}

	String answer(String page, Map<String, String> p) {
		switch (page) {
			case "getProvince.jspx":
				return guideAreas(p.get("cropId"), p.get("areaid"));
			case "opeGuideInterface.jspx":
				return guideDetail(p.get("cropId"), p.get("areaid"));
			case "getToken.jspx":
				return token(p.get("key"));
			case "appToken.jspx":
				return appToken(p.get("token"), p.get("guid"));
			case "mobileNjzx.jspx":
				return newsPage(p.get("channelId"));
			case "mobileNjzxDetail.jspx":
				return newsDetail(p.get("channelId"), p.get("item"));
			case "m_img.jspx":
				return headlinesPage();
			case "queryDetailByclient":
				return postDetail(p.get("guid"));
			default:
				return null;
		}
	}

	/**
	 * Operation guide (作业指南, OperationGuidNewActivity): the provinces that have figures for the
	 * crop, or with areaid the cities of that province that have them, as {"root":[{province,areaid}]}.
	 */
	private String guideAreas(String cropId, String province) {
		Map<String, String> areas = new LinkedHashMap<>();
		for (JsonObject g : store.where("opguide", r -> Store.eqOpt(r, "cropId", cropId) && !Store.blank(cropId))) {
			JsonObject city = store.byField("areas", "areaCode", s(g, "areaid"));
			if (city == null) {
				continue;
			}
			JsonObject shown = Store.blank(province) ? store.byField("areas", "areaCode", s(city, "areaPCode")) : city;
			if (shown != null && (Store.blank(province) || province.equals(s(city, "areaPCode")))) {
				areas.put(s(shown, "areaCode"), s(shown, "areaName"));
			}
		}
		JsonArray root = new JsonArray();
		areas.forEach((code, name) -> {
			JsonObject a = new JsonObject();
			a.addProperty("province", name);
			a.addProperty("areaid", code);
			root.add(a);
		});
		JsonObject out = new JsonObject();
		out.add("root", root);
		return out.toString();
	}

	/** The figures of a crop in an area: {"state":"1","root":[{…}]}, or state "0" with no record. */
	private String guideDetail(String cropId, String areaid) {
		JsonObject g = Store.blank(cropId) || Store.blank(areaid) ? null
				: store.first("opguide", r -> cropId.equals(s(r, "cropId")) && areaid.equals(s(r, "areaid")));
		JsonObject out = new JsonObject();
		JsonArray root = new JsonArray();
		if (g != null) {
			root.add(g);
		}
		out.addProperty("state", g == null ? "0" : "1");
		out.add("root", root);
		return out.toString();
	}

	/**
	 * Login for computer, step 1 (MipcaActivityCapture): the key of a scanned login code is traded,
	 * once, for a token; "fail" for a key already used or none.
	 */
	private String token(String key) {
		if (Store.blank(key) || !store.usedKeys.add(key)) {
			return "fail";
		}
		String token = UUID.randomUUID().toString().replace("-", "");
		store.tokens.put(token, key);
		return token;
	}

	/** Step 2 (LoginForComputerActivity): the user (guid) confirms the token: "success", once. */
	private String appToken(String token, String guid) {
		if (Store.blank(token) || store.byField("users", "guid", guid) == null || store.tokens.remove(token) == null) {
			return "fail";
		}
		System.out.println("login for computer: user " + guid + " confirmed token " + token);
		return "success";
	}

	/** The news page of a channel (the home tab's web view): its items, newest first, each a link to its detail page. */
	private String newsPage(String channelId) {
		List<JsonObject> items = news(channelId);
		if (items.isEmpty()) {
			return null;
		}
		StringBuilder list = new StringBuilder("<ul>");
		for (int i = 0; i < items.size(); i++) {
			JsonObject r = items.get(i);
			list.append("<li><a href=\"mobileNjzxDetail.jspx?channelId=").append(channelId).append("&item=").append(i + 1).append("\"><h3>")
					.append(s(r, "title")).append("</h3></a><p>").append(s(r, "date")).append("</p><p>").append(s(r, "summary")).append("</p></li>");
		}
		return html(list.append("</ul>").toString());
	}

	/** A news item's detail page: the item-th of its channel's page. */
	private String newsDetail(String channelId, String item) {
		List<JsonObject> items = news(channelId);
		int n = item == null || !item.matches("\\d+") ? 0 : Integer.parseInt(item);
		if (n < 1 || n > items.size()) {
			return null;
		}
		JsonObject r = items.get(n - 1);
		return html("<h1>" + s(r, "title") + "</h1><p>" + s(r, "date") + "</p><p>" + s(r, "summary") + "</p>");
	}

	private List<JsonObject> news(String channelId) {
		return store.where("news", r -> channelId != null && channelId.equals(s(r, Store.GROUP))).stream()
				.sorted((a, b) -> String.valueOf(s(b, "date")).compareTo(String.valueOf(s(a, "date")))).collect(Collectors.toList());
	}

	/** A subscription post's page (FindTrendDetailActivity): its title, date and picture. */
	private String postDetail(String guid) {
		JsonObject r = store.byField("dynamics", "guid", guid);
		if (r == null) {
			return null;
		}
		return html("<h1>" + s(r, "messageTitle") + "</h1><p>" + s(r, "createDate") + "</p>"
				+ (Store.blank(s(r, "typeImage")) ? "" : "<img src=\"" + s(r, "typeImage") + "\">"));
	}

	/** The home tab's rolling headlines: the newest item of each channel. */
	private String headlinesPage() {
		Map<String, JsonObject> newest = new LinkedHashMap<>();
		for (JsonObject r : store.table("news")) {
			JsonObject n = newest.get(s(r, Store.GROUP));
			if (n == null || String.valueOf(s(r, "date")).compareTo(String.valueOf(s(n, "date"))) > 0) {
				newest.put(s(r, Store.GROUP), r);
			}
		}
		return html(newest.values().stream().map(r -> "<div class=\"slide\">" + s(r, "title") + "</div>").collect(Collectors.joining()));
	}

	private static String html(String body) {
		return "<!DOCTYPE html><html><head><meta charset=\"UTF-8\"></head><body>" + body + "</body></html>";
	}
}
