// Stand-in for the app's backend (part of the stand-in server): its one in-memory store.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Tables of beans, each bean kept as the Gson JSON tree of the project's own bean (the shape the
 * client sends and reads). Reference data loads from the JSON files of one folder: a file holding an
 * array fills the table of its name; a file holding an object fills it group by group, each record
 * keeping its group key in the field "_group" (a link that the bean itself has no field for, e.g.
 * the mark of a dictionary entry). Fields starting with "_" never reach the client: answers are
 * read back into the declared return type first. The files under the folder's objects/ are OSS
 * objects, keyed by their path there (the pictures the data names, served as uploads are).
 */
final class Store {

	static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
	/** The clients' own Gson settings (emc.json.JSONConvertor2.getGson). */
	static final Gson GSON = new GsonBuilder().setDateFormat(DATE_FORMAT).create();
	static final String GROUP = "_group";

	private final Map<String, List<JsonObject>> tables = new HashMap<>();
	/** OSS objects by key. */
	final Map<String, byte[]> objects = new HashMap<>();
	/** The last SMS code sent to each phone. */
	final Map<String, String> smsCodes = new HashMap<>();
	/** Text messages sent and not yet handed to the phones: phone, text. */
	final List<String[]> sms = new ArrayList<>();
	/** Login-for-computer tokens: token → scanned key. */
	final Map<String, String> tokens = new HashMap<>();
	/** Keys of login codes already scanned (a code is good for one scan). */
	final Set<String> usedKeys = new HashSet<>();
	final Random random = new Random();

	Store(File dataDir) throws IOException {
		File[] files = dataDir.listFiles((d, n) -> n.endsWith(".json"));
		if (files == null) {
			throw new IOException("stand-in server: no data folder " + dataDir.getAbsolutePath());
		}
		Arrays.sort(files);
		for (File f : files) {
			String name = f.getName().substring(0, f.getName().length() - 5);
			JsonElement e = JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
			List<JsonObject> t = table(name);
			if (e.isJsonArray()) {
				for (JsonElement r : e.getAsJsonArray()) {
					t.add(r.getAsJsonObject());
				}
			} else {
				for (Map.Entry<String, JsonElement> g : e.getAsJsonObject().entrySet()) {
					for (JsonElement r : g.getValue().getAsJsonArray()) {
						r.getAsJsonObject().addProperty(GROUP, g.getKey());
						t.add(r.getAsJsonObject());
					}
				}
			}
		}
		Path uploads = new File(dataDir, "objects").toPath();
		if (Files.isDirectory(uploads)) {
			try (Stream<Path> walk = Files.walk(uploads)) {
				for (Path f : (Iterable<Path>) walk.filter(Files::isRegularFile)::iterator) {
					objects.put(uploads.relativize(f).toString().replace(File.separatorChar, '/'), Files.readAllBytes(f));
				}
			}
		}
	}

	List<JsonObject> table(String name) {
		return tables.computeIfAbsent(name, k -> new ArrayList<>());
	}

	/** Rows of a table that pass the test, in stored order. */
	List<JsonObject> where(String table, Predicate<JsonObject> test) {
		return table(table).stream().filter(test).collect(Collectors.toList());
	}

	JsonObject first(String table, Predicate<JsonObject> test) {
		return table(table).stream().filter(test).findFirst().orElse(null);
	}

	JsonObject byField(String table, String field, String value) {
		return blank(value) ? null : first(table, r -> value.equals(s(r, field)));
	}

	/** Keeps a new bean, giving it a guid and a creation time when it has none. */
	JsonObject save(String table, JsonObject bean) {
		if (blank(s(bean, "guid"))) {
			bean.addProperty("guid", UUID.randomUUID().toString());
		}
		if (blank(s(bean, "createDate"))) {
			bean.addProperty("createDate", now());
		}
		table(table).add(bean);
		return bean;
	}

	/** Removes the rows that pass the test; true when there was one. */
	boolean remove(String table, Predicate<JsonObject> test) {
		return table(table).removeIf(test);
	}

	/**
	 * Copies the fields the update carries onto the stored bean. Numbers that are zero and false
	 * booleans count as not carried: they are what a partly filled bean holds for unset primitives.
	 */
	static void merge(JsonObject stored, JsonObject update) {
		for (Map.Entry<String, JsonElement> f : update.entrySet()) {
			JsonElement v = f.getValue();
			if (v.isJsonNull() || v.isJsonPrimitive() && (v.getAsJsonPrimitive().isNumber() && v.getAsDouble() == 0
					|| v.getAsJsonPrimitive().isBoolean() && !v.getAsBoolean())) {
				continue;
			}
			stored.add(f.getKey(), v.deepCopy());
		}
	}

	// ---- values ----

	static JsonObject tree(Object bean) {
		return bean == null ? new JsonObject() : GSON.toJsonTree(bean).getAsJsonObject();
	}

	static JsonObject copy(JsonObject o) {
		return o == null ? null : o.deepCopy();
	}

	static JsonArray array(List<JsonObject> rows) {
		JsonArray a = new JsonArray();
		rows.forEach(a::add);
		return a;
	}

	static String s(JsonObject o, String field) {
		if (o == null || !o.has(field) || o.get(field).isJsonNull()) {
			return null;
		}
		JsonElement e = o.get(field);
		return e.isJsonPrimitive() ? e.getAsString() : e.toString();
	}

	static double d(JsonObject o, String field) {
		String v = s(o, field);
		try {
			return blank(v) ? 0 : Double.parseDouble(v);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	static long l(JsonObject o, String field) {
		return (long) d(o, field);
	}

	static int i(JsonObject o, String field) {
		return (int) d(o, field);
	}

	static JsonObject o(JsonObject o, String field) {
		return o != null && o.has(field) && o.get(field).isJsonObject() ? o.getAsJsonObject(field) : null;
	}

	static boolean blank(String v) {
		return v == null || v.trim().isEmpty();
	}

	/** True when the value is not given, or the field holds it. */
	static boolean eqOpt(JsonObject o, String field, String value) {
		return blank(value) || value.equals(s(o, field));
	}

	/** True when the value is not given, or some of the fields contain it. */
	static boolean likeOpt(JsonObject o, String value, String... fields) {
		if (blank(value)) {
			return true;
		}
		for (String f : fields) {
			String v = s(o, f);
			if (v != null && v.contains(value.trim())) {
				return true;
			}
		}
		return false;
	}

	static String now() {
		return format(new Date());
	}

	static String format(Date d) {
		return new SimpleDateFormat(DATE_FORMAT).format(d);
	}

	/** A stored or sent date: "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd" or "yyyyMMdd"; null when unreadable. */
	static Date date(String v) {
		if (blank(v)) {
			return null;
		}
		for (String f : new String[] {DATE_FORMAT, "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyyMMdd"}) {
			try {
				return new SimpleDateFormat(f).parse(v.trim());
			} catch (ParseException e) {
				// next format
			}
		}
		return null;
	}

	/** Newest first by createDate. */
	static final Comparator<JsonObject> NEWEST = Comparator.comparing((JsonObject r) -> {
		String c = s(r, "createDate");
		return c == null ? "" : c;
	}).reversed();

	/**
	 * The rows of the page a key asks for, in the Pagination shape (pageNO, pageSize, startIndex,
	 * totalCount, list): from startIndex where the key sets it, else from page pageNO of pageSize.
	 */
	static JsonObject page(List<JsonObject> rows, JsonObject key) {
		int pageNO = Math.max(1, i(key, "pageNO"));
		int pageSize = i(key, "pageSize") > 0 ? i(key, "pageSize") : 10;
		int start = i(key, "startIndex") > 0 ? i(key, "startIndex") : (pageNO - 1) * pageSize;
		JsonObject p = new JsonObject();
		p.addProperty("pageNO", pageNO);
		p.addProperty("pageSize", pageSize);
		p.addProperty("startIndex", start);
		p.addProperty("totalCount", rows.size());
		p.add("list", array(slice(rows, start, pageSize)));
		return p;
	}

	static List<JsonObject> slice(List<JsonObject> rows, int start, int size) {
		return start >= rows.size() ? new ArrayList<>() : rows.subList(start, Math.min(rows.size(), start + size));
	}

	/** Great-circle distance in kilometres (haversine, mean earth radius). */
	static double km(double lat1, double lon1, double lat2, double lon2) {
		double dLat = Math.toRadians(lat2 - lat1);
		double dLon = Math.toRadians(lon2 - lon1);
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
				+ Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
		return 6371.0088 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
	}
}
