/*
 * Converts between Java objects and JSON trees by reflection, in both directions over the same
 * field list. serializable writes a "class" key plus every field that getFields keeps, including
 * superclass fields: primitives and strings as they are, UUIDs as two longs, byte arrays as
 * Base64, other arrays element by element, dates as epoch milliseconds and other objects
 * recursively. unSerializable parses text, picks a branch by the target type, and for plain
 * objects builds an instance through a no-arg constructor and sets each non-final field whose name
 * appears in the JSON. Outside the Object[] path, the stored "class" key is never read back; the
 * caller's target class decides what is built.
 */
package com.galsazo.lc.intf.pos.json;

import com.galsazo.lc.intf.pos.exception.Base64;
import com.galsazo.lc.intf.pos.exception.Base64DecodingException;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class JSONConvertor {

	/**
	 * Matches String and the eight boxed types by identity; values of these types pass through
	 * both directions without wrapping.
	 */
	private static<T> boolean isWrapClass(Class<T> clazs){
		return clazs == String.class  ||
                clazs == Integer.class ||
                clazs == Long.class    ||
                clazs == Double.class  ||
                clazs == Short.class ||
                clazs == Character.class ||
                clazs == Boolean.class ||
                clazs == Float.class ||
                clazs == Byte.class
                ;
	}
	
	/**
	 * 数组元素的类名只能是本程序的 bean（com.cyvonia、com.galsazo、com.dordanix 包下）
	 */
	private static boolean isBeanClassName(String c) {
		return c.startsWith("com.cyvonia.") || c.startsWith("com.galsazo.") || c.startsWith("com.dordanix.");
	}

	/**
	 * Calls getClass on the argument, so it must not be null; serializable checks for null before
	 * calling it.
	 */
	private static<T> boolean isWrapClass(Object clazs){
		return isWrapClass(clazs.getClass());
	}
	
	/**
	 * Narrows the generic Number a JSON parser returns to the declared type, e.g. target
	 * long.class with Integer 5 gives 5L. A one-character string becomes a char ("a" gives 'a').
	 * Any other value, including longer strings, is returned unchanged.
	 */
	private static Object convertValue(Class<?> t, Object arg){
		if((t == char.class || t == Character.class) && arg instanceof String && ((String)arg).length() == 1)
			return ((String)arg).charAt(0);
		if(!(arg instanceof Number))
			return arg;
		Number n = (Number)arg;
		if(t == Long.class || t == long.class) return n.longValue();
		if(t == Integer.class || t == int.class) return n.intValue();
		if(t == Double.class || t == double.class) return n.doubleValue();
		if(t == Float.class || t == float.class) return n.floatValue();
		if(t == Short.class || t == short.class) return n.shortValue();
		if(t == Byte.class || t == byte.class) return n.byteValue();
		return arg;
	}
	
	public static Object serializable(Object t){
		Object data = null;
		// Null gives null, and wrapper or enum values come back bare rather than inside a
		// JSONObject, which is why the return type is Object.
		if(t == null){
		}else if(isWrapClass(t) || t.getClass().isEnum()){
			data = t;
		}else{
			JSONObject result = new JSONObject();
			try {
				// No Java field can be named "class", so this key cannot clash with a field entry.
				result.put("class", t.getClass().getName());
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
			Class clazs = t.getClass();
			List<Field> fields = getFields(clazs);
			for(Field field : fields){
				// Needed because getFields returns private fields as well.
				field.setAccessible(true);
				Object value = null;
				try {
					value = field.get(t);
				} catch (IllegalAccessException e) {
					e.printStackTrace();
					throw new RuntimeException("通过反射访问"+field, e);
				}
				// Field.get has already boxed primitive values, so they and strings go in
				// directly.
				if(field.getType().isPrimitive() || value instanceof String){
					try {
						result.put(field.getName(), value);
					} catch (JSONException e) {
						throw new IllegalArgumentException("错了",e);
					}
				}else{
					if(field.getType()==UUID.class){
						if(value!=null){
						    UUID uuid = (UUID)value;
						    // Stored as [mostSignificant, leastSignificant], the order the UUID
						    // branch of unSerializable reads back. A null UUID writes no key at
						    // all.
						    long[] bitsArray = {uuid.getMostSignificantBits(),uuid.getLeastSignificantBits()};
						    try {
                                JSONArray uuidObject = new JSONArray(bitsArray);
                                result.put(field.getName(), uuidObject);
                            } catch (JSONException e) {
                                throw new IllegalArgumentException("JSON赋??时发生错??" + e.getMessage(), e);
                            }
						}
					}else if(field.getType().isEnum()){
						try {
							result.put(field.getName(), value);
						} catch (JSONException e) {
							throw new IllegalArgumentException("error", e);
						}
					}else if(field.getType().isSynthetic()||field.getType().isMemberClass()||field.getType().isLocalClass()){
						try {
							result.put(field.getName(), serializable(value));
						} catch (JSONException e) {
							throw new IllegalArgumentException("error", e);
						}
					}else if(field.getType().isArray()){
						try {
							Class clazss = field.getType().getComponentType();
							// isWrapClass includes String, so String[] also takes this branch
							// rather than the per-element object path.
							if(clazss.isPrimitive() || isWrapClass(clazss)){
								// byte[] is stored as one Base64 string, which unSerializable
								// detects by the component type and the String value.
								if(clazss == byte.class){
									byte[] barray = (byte[]) value;
									String base64 = Base64.encode(barray);
									result.put(field.getName(), base64);
								}else{
									if(value != null){
										JSONArray jsonArray = new JSONArray(value);
										result.put(field.getName(), jsonArray);
									}
								}
								
							}else{
								// Each element is serialized on its own, so an element of a nested
								// object type becomes a JSONObject with its own "class" key, which
								// the Object[] branch of unSerializable reads from the first
								// element.
								Object[] ary = (Object[]) value;
								JSONArray jsonArray = new JSONArray();
								if(ary != null)
									for(Object o : ary){
										jsonArray.put(serializable(o));
									}
								result.put(field.getName(), jsonArray);
							}
						} catch (JSONException e) {
							throw new IllegalArgumentException("error", e);
						}
					}else if(field.getType() == Date.class){
						if(value != null)
							try {
								// Epoch milliseconds; a null Date writes no key, so on reading the
								// field keeps its constructor value.
								result.put(field.getName(), ((Date)value).getTime());
							} catch (JSONException e) {
								throw new IllegalArgumentException("error", e);
							}
					}else{
						try {
							result.put(field.getName(), serializable(value));
						} catch (JSONException e) {
							throw new IllegalArgumentException("error", e);
						}
					}
				}
			}
			data = result;
		}
		return data;
	}
	
	public static<T> T unSerializable(Class<T> t,String arg) throws Base64DecodingException{
		try {
			// Any parse failure becomes an IllegalArgumentException carrying the input text.
			return unSerializable(t, new JSONObject(arg));
		} catch (JSONException e) {
			throw new IllegalArgumentException("传入的字符串不是????正确的JSON格式，请????格式是否正确"+arg.toString());
		}
	}
	
	public static<T> T unSerializable(Class<T> t, Object arg) throws Base64DecodingException{
		if(arg == null)
			return null;
		// Wrappers are checked before enums and primitives; wrappers and primitives both go
		// through convertValue.
		if(isWrapClass(t)){
			if(arg == null)
				return null;
			return (T) convertValue(t, arg);
		}else if(t.isEnum()){
			// Matches by constant name; a name with no matching constant yields null.
			for(T e : t.getEnumConstants()){
				if(((Enum)e).name().equals(arg)){
					return e;
				}
			}
			return null;
		}else if(t.isPrimitive()){
			return (T) convertValue(t, arg);
		}else if(t.isArray()){
			Class<?> clazs = t.getComponentType();
			// A byte array may come back either as a Base64 string or, below, as a JSONArray of
			// numbers.
			if(clazs == byte.class && arg instanceof String){
				String base64 = (String)arg;
				return (T) Base64.decode(base64);
			}
			JSONArray array = (JSONArray)arg;
			if(array.length() == 0){
				// serializable writes a null Object[] as [] too, so only a primitive or wrapper
				// array comes back empty; an object array comes back null.
				if(clazs.isPrimitive() || isWrapClass(clazs))
					return (T) Array.newInstance(clazs, 0);
				return null;
			}
			if(clazs == byte.class){
				byte[] objs = new byte[array.length()];
				for(int i=0;i<array.length();i++)
					try {
						// Each number is cast to byte, so values outside the byte range wrap, e.g.
						// 300 becomes 44.
						objs[i] = (byte) array.getInt(i);
					} catch (JSONException e) {
						e.printStackTrace();
						throw new IllegalArgumentException("error"+array, e);
					}
				return (T) objs;
			}
			
			// An Object[] target gives no element type, so the class is read from the first
			// element's "class" key. If that read or the class load fails, the runtime class of
			// the first element is used instead, e.g. a String element gives a String[].
			if(clazs.equals(Object.class)){
				try {
					JSONObject jo = array.getJSONObject(0);
					String c = jo.getString("class");
					// only the program's own beans may be named; a class from the request is not trusted
					if (!isBeanClassName(c))
						throw new IllegalArgumentException("class not allowed: " + c);
					clazs = Class.forName(c, true, Thread.currentThread().getContextClassLoader());
				} catch (IllegalArgumentException e) {
					throw e;
				} catch (Exception e) {
					try {
						clazs = array.get(0).getClass();
					} catch (JSONException e1) {
					}
				}
			}
			Object objs = Array.newInstance(clazs, array.length());
			for(int i=0;i<array.length();i++)
				try {
					Object val;
					// getLong reads each entry as a long, so a number the parser stored as Integer
					// still fits a Long[] slot.
					if(clazs == Long.class){
						val=array.getLong(i);
					}else{
						val=array.get(i);
					}
					Array.set(objs, i, unSerializable(clazs, val));
				} catch (JSONException e) {
					e.printStackTrace();
					throw new IllegalArgumentException("error"+array, e);
				}
			return (T) objs;
			
		}else if(t==UUID.class){
		    // arg must be a JSONArray whose index 0 and 1 hold the most and least significant
		    // bits.
		    JSONArray uuidObject = (JSONArray)arg;
		    try {
                UUID uuid = new UUID(uuidObject.getLong(0), uuidObject.getLong(1));
                return (T)uuid;
            } catch (JSONException e) {
                e.printStackTrace();
                throw new IllegalArgumentException("JSON取??时发生错??" + uuidObject, e);
            }
		}else if(t==Date.class){
			// arg must already be a Long; the millisecond count is taken as stored.
			long time = (Long)arg;
			return (T) new Date(time);
		}
		// Any other type is treated as a nested object, so arg must be a JSONObject here.
		return unSerializable(t, (JSONObject)arg);
	}
	
	/**
	 * Collects declared fields of the class first, then of each superclass up to but not including
	 * Object, skipping those isSerializable marks.
	 */
	private static<T> List<Field> getFields(Class<T> t){
		List<Field> list = new ArrayList<Field>();
		for(Field field : t.getDeclaredFields()){
			boolean isSerializable = isSerializable(field);
			
			if(isSerializable==false){
				list.add(field);
			}
		}
		if(t.getSuperclass() != null && t.getSuperclass() != Object.class){
			list.addAll(getFields(t.getSuperclass()));
		}
		return list;
	}
	
	
	
	private static boolean isSerializable(Field field) {
		boolean isSerializable = false;
		
		if(Modifier.isStatic(field.getModifiers())){
			isSerializable = true;
		}else{
			Miss miss = field.getAnnotation(Miss.class);
			if(miss != null)
				isSerializable = miss.value();
		}
		return isSerializable;
	}
	
	/**
	 * Requires a no-arg constructor; fields absent from the JSON keep whatever that constructor
	 * set.
	 */
	public static<T> T unSerializable(Class<T> t, JSONObject arg) throws Base64DecodingException{
		T obj = null;
		if(arg == null)
			return null;
		try {
			obj = createNewInstance(t);
			
			for(Field field : getFields( t ))
				try {
					// Final fields are skipped and keep the constructor's value.
					if(Modifier.isFinal(field.getModifiers()))
						continue;
					String fieldName = field.getName();
					if(!arg.has(fieldName))
						continue;
					Object fieldValue = arg.get(fieldName);
					if(fieldValue == null)
						continue;
					field.setAccessible(true);
					
					// Recurses with the declared field type, so nested objects, arrays and enums
					// are rebuilt by the branches above.
					field.set(obj, unSerializable(field.getType(), fieldValue));
				} catch (IllegalAccessException e) {
					throw new RuntimeException("使用反射机制访问" + t.getName() + "类的字段时发生错??" + field.getName(), e);
				} catch (SecurityException e) {
					throw new RuntimeException("对类" + t.getName() + "进行反射操作时发生安全异??" + field.getName(), e);
				} catch (IllegalArgumentException e) {
					throw new RuntimeException("使用反射机制访问" + t.getName() + "error" + field.getName(), e);
				} catch (JSONException e) {
					throw new IllegalArgumentException(""+arg.toString(), e);
				}
		} catch (InstantiationException e) {
			throw new RuntimeException("error" + t.getName() + "error", e);
		} catch (IllegalAccessException e) {
			throw new RuntimeException("使用反射机制访问" + t.getName() + "error", e);
		}
		return obj;
	}
	
	/**
	 * setAccessible lets a private no-arg constructor be used. A missing constructor or a
	 * constructor that throws becomes a RuntimeException naming the type, and for a throwing
	 * constructor also the cause's message.
	 */
	private static<T> T createNewInstance(Class<T> t) throws InstantiationException, IllegalAccessException{
		try {
			Constructor<T> constructor = t.getDeclaredConstructor();
			constructor.setAccessible(true);			
			return constructor.newInstance();
			
		} catch (SecurityException e) {
			throw new RuntimeException(String.format("不能通过反射访问类型 %s及其无参构??函数",
					t.getName()));
		} catch (NoSuchMethodException e) {
			throw new RuntimeException(String.format("类型%s必须有个无参构??函数",
					t.getName()));
		} catch (IllegalArgumentException e) {
			throw new RuntimeException(String.format(
					"error", t.getName()));
		} catch (InvocationTargetException e) {
			Throwable cause = e.getCause();
			throw new RuntimeException(String.format(
					"调用类型%s的无参构造函数失??%s",
					t.getName(), cause == null ? "" : cause.getMessage()));
		}
	}
	
}
