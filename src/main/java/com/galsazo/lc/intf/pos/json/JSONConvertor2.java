/*
 * Wraps single values in an envelope JSONObject with a "class" name and a "data" field holding
 * Gson's JSON text, and unwraps them by the stored name or a Type the caller supplies. Null and
 * Class values get marker class names instead of Gson text. Generic names of the form Raw<A,B> are
 * rebuilt into parameterized types by getIType. The array helpers apply the same envelope to each
 * element, and most errors are printed and leave the value null.
 */
package com.galsazo.lc.intf.pos.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class JSONConvertor2 {
	private static final String CLASS = "class";

	private static final String DATA = "data";

	private static final String HAVJSONCLASS = "havJsonClass";

	/**
	 * Class-name marker meaning the data field holds a class name to load rather than Gson text.
	 */
	private static String DefaultClassName = "";

	/**
	 * Class-name marker for a null value; its data is never read back.
	 */
	private static String NullClassName = "null";

	private static String NullData = "null";

	public static JSONObject serializable(Object t) {
		JSONObject jo = new JSONObject();
		try {
			if (t == null) {
				jo.put(CLASS, NullClassName);
				jo.put(DATA, NullData);
			} else if (t instanceof Class) {
				jo.put(CLASS, DefaultClassName);
				jo.put(DATA, ((Class) t).getName());
			} else {
				jo.put(CLASS, t.getClass().getName());
				// The whole value is stored as a JSON string inside the envelope, not as nested
				// JSON.
				jo.put(DATA, getGson().toJson(t));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jo;
	}
	
	public static JSONObject serializable(Object t,Type type,boolean havJsonClass) {
		JSONObject jo = new JSONObject();
		try {
			if (t == null) {
				jo.put(CLASS, NullClassName);
				jo.put(DATA, NullData);
			} else if (t instanceof Class) {
				jo.put(CLASS, DefaultClassName);
				jo.put(DATA, ((Class) t).getName());
			} else {
				// The flag tells unAutoSerializable to rebuild the type from the stored class name
				// instead of the caller's return type.
				jo.put(HAVJSONCLASS, havJsonClass);
				if(type instanceof Class){
					jo.put(CLASS,((Class)type).getName());
				}else{
					jo.put(CLASS,type);
				}
				
				jo.put(DATA, getGson().toJson(t));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jo;
	}

	/**
	 * Apart from the null and Class markers, the stored class name is ignored and data is parsed
	 * as c.
	 */
	public static Object unSerializable(Type c, JSONObject json) {
		Object o = null;
		Gson gson = getGson();
		try {
			String data = json.getString(DATA);
			String className = json.getString(CLASS);
			if (!NullClassName.equals(className)) {
				if (DefaultClassName.equals(className)) {
					try {
						o = Class.forName(data, true, Thread.currentThread()
								.getContextClassLoader());
					} catch (ClassNotFoundException e) {
						e.printStackTrace();
					}
				} else {
					o = gson.fromJson(data, c);
				}
			}
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return o;
	}

	/**
	 * A new Gson is built on each call, writing and reading dates with the pattern yyyy-MM-dd
	 * HH:mm:ss.
	 */
	private static Gson getGson() {
		return new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
	}

	public static Object unAutoSerializable(JSONObject json, Type returnType) {
		Object o = null;
		if (json != null) {
			try {
				String className = json.getString(CLASS);
				String data = json.getString(DATA);
				if (!NullClassName.equals(className)) {
					if (DefaultClassName.equals(className)) {
						o = Class.forName(data, true, Thread.currentThread()
								.getContextClassLoader());
					} else {
						Gson gson = getGson();
						boolean havJsonClass = false;
						if (json.has(HAVJSONCLASS)) {
							havJsonClass = json.getBoolean(HAVJSONCLASS);
						}
						// With no flag present, the caller's returnType decides the parsed type.
						if (havJsonClass) {
							o = gson.fromJson(data, getIType(className));
						} else {
							o = gson.fromJson(data, returnType);
						}
					}
				}
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return o;
	}

	public static Object unSerializable(JSONObject json) {
		Object o = null;
		if (json != null) {
			try {
				String className = json.getString(CLASS);
				String data = json.getString(DATA);
				if (!NullClassName.equals(className)) {
					if (DefaultClassName.equals(className)) {
						o = Class.forName(data, true, Thread.currentThread()
								.getContextClassLoader());
					} else {
						Gson gson = getGson();
						o = gson.fromJson(data, getIType(className));
					}
				}
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return o;
	}

	/**
	 * Plain names are loaded directly. A name such as java.util.List<java.lang.String> splits at
	 * "<" into the raw class and a comma list of trimmed argument classes, giving
	 * ArrayList<String> here.
	 */
	private static Type getIType(String className)
			throws ClassNotFoundException {
		Type type = null;
		ClassLoader contextClassLoader = Thread.currentThread()
				.getContextClassLoader();
		if (className.endsWith(">") && className.contains("<")) {
			Class<List> c = List.class;
			Class<?> rawType = null;
			Type gType = null;
			String[] ss = className.split("<");
			rawType = Class.forName(ss[0], true, contextClassLoader);
			// Any List raw type is replaced by ArrayList, a concrete class Gson can build.
			if (c.isAssignableFrom(rawType)) {
				rawType = ArrayList.class;
			}
			String[] args = ss[1].substring(0, ss[1].length() - 1).split(",");
			Type[] gTypes = new Type[args.length];
			for (int i = 0; i < args.length; i++) {
				gType = Class.forName(args[i].trim(), true, contextClassLoader);
				gTypes[i] = gType;
			}
			type = $Gson$Types.newParameterizedTypeWithOwner(null, rawType,
					gTypes);
		} else {
			type = Class.forName(className, true, contextClassLoader);
		}
		return type;
	}

	public static JSONArray serializableArray(Object... objs) {
		JSONArray array = new JSONArray();
		if (objs != null) {
			// A null element still gets a null-marker envelope; a null varargs array gives an
			// empty JSONArray.
			for (Object obj : objs) {
				array.put(serializable(obj));
			}
			return array;
		}
		return array;
	}

	public static Object[] unSerializableArray(JSONArray array) {
		Object[] objs = new Object[array.length()];
		for (int i = 0; i < array.length(); i++) {
			try {
				// An element that fails keeps null in its slot, so the result length always equals
				// the input length.
				objs[i] = unSerializable(array.getJSONObject(i));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return objs;
	}

	public static JsonArrayResult unSerializableArray_Result(JSONArray array) {
		JsonArrayResult result = new JsonArrayResult();
		int length = array.length();
		Object[] objs = new Object[length];
		// params runs parallel to objs: a Class value is recorded as Class.class, and null-marker
		// or failed entries leave both slots null.
		Class[] params = new Class[length];
		for (int i = 0; i < length; i++) {
			JSONObject json = null;
			try {
				json = array.getJSONObject(i);
				if (json != null) {
					try {
						String className = json.getString("class");
						String data = json.getString("data");
						if (!NullClassName.equals(className)) {
							if (DefaultClassName.equals(className)) {
								params[i] = Class.class;
								objs[i] = Class.forName(data, true, Thread
										.currentThread().getContextClassLoader());
							} else {
								Gson gson = getGson();
								Class<?> c = Class.forName(className, true,
										Thread.currentThread()
										.getContextClassLoader());
								params[i] = c;
								objs[i] = gson.fromJson(data, c);
							}
						}
					} catch (ClassNotFoundException e) {
						e.printStackTrace();
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		result.setObjs(objs);
		result.setParamClass(params);
		return result;
	}
}
