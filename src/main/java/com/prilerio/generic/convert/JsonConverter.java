/*
 * Converts between fastjson values (JSONObject, JSONArray, strings, numbers, booleans) and Java
 * types in both directions. convert is the inbound entry point. It picks a branch by target class,
 * uses the to* helpers for scalars, and recurses through convertArray, fillList, fillSet and
 * fillMap for containers. Those container helpers read typeArguments as a flat list of generic
 * arguments walked forward by typeIndex. Outbound, objectToJSONObject and convertToType turn Java
 * values back into JSON, letting beans serialize themselves through _getAsObject. Scalar helpers
 * unwrap a JSONArray to its first element, and most paths give null for unsupported input, though
 * some bad numeric strings throw.
 */
package com.prilerio.generic.convert;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class JsonConverter {

	private static final Logger logger = LoggerFactory.getLogger(JsonConverter.class);
	
	public JsonConverter() {
		// Nuwa hotfix hook
		Class<Hack> hackClass = Hack.class;
	}
	
	/**
	 * 获取枚举.
	 */
	public static Object deserializeEnum(int value, Class<?> enumClass) {
		try {
			Method metrhod = null;
			Method[] methods = enumClass.getMethods();
			// The scan stops at the first public method, in getMethods order, that is named
			// deserialize or takes one int/Integer parameter; that order is unspecified, so which
			// one wins is not fixed when several qualify.
			for(Method item : methods) {
				if (item.getName().equals("deserialize")) {
					metrhod = item;
					break;
				}
				
				Class<?>[] params = item.getParameterTypes();
				if (params != null && params.length == 1
						&& (params[0] == Integer.class || params[0] == int.class)) {
					metrhod = item;
					break;
				}
			}
			
			if (metrhod == null) {
				logger.debug("can not found deserialize");
				return null;
			}
			
			// The method is invoked with a null receiver, so it must be static; any reflection
			// failure, including a non-static match, is logged and gives null.
			return metrhod.invoke(null, value);
		} catch (Exception e) {
			logger.error("jsonObjectToEnum", e);
			return null;
		}
	}
	
	/**
	 * 字段赋值.
	 */
	public static Object convertToType(Object fieldValue,
			Class<?> fieldClass, boolean keepUnknownFields) {

		if (fieldValue == null) {
			return null;
		}
		
		// Values of these types are returned unchanged, without checking that fieldValue really
		// has that type.
		if (fieldClass == String.class || fieldClass == Integer.class
				|| fieldClass == JSONObject.class
				|| fieldClass == JSONArray.class
				|| fieldClass == Long.class
				|| fieldClass == Boolean.class || fieldClass == Double.class
				|| fieldClass == int.class || fieldClass == double.class
				|| fieldClass == long.class || fieldClass == boolean.class
				|| fieldClass == byte.class || fieldClass == Byte.class
				|| fieldClass == float.class || fieldClass == Float.class) {
			return fieldValue;
		}

		// Bean types serialize themselves; fieldValue must be an instance, or the cast throws
		// ClassCastException.
		if (isSubclassOf(fieldClass, JsonConvertible.class)) {
			JsonConvertible jsonConvertible = (JsonConvertible) fieldValue;
			return jsonConvertible._getAsObject(keepUnknownFields);
		}

		if (isSubclassOf(fieldClass, ConvertibleMessage.class)) {
			return ((ConvertibleMessage) fieldValue)._getAsObject(keepUnknownFields);
		}
		
		// Arrays become a JSONArray built element by element from the component type; any other
		// class, such as a List or an enum, gives null.
		if (fieldClass.isArray()) {
			return toJsonArray(fieldValue, fieldClass.getComponentType(), keepUnknownFields);
		}

		return null;
	}
	
	/**
	 * 转换数组.
	 * 将字符串、数值、JSONObject转为数组.
	 */
	public static Object convertArray(Object json,
			Class<?> jsonClass, Class<?>[] typeArguments, int typeIndex, boolean keepUnknownFields)
			throws IllegalAccessException, InstantiationException {
		Object array = null;

		// A JSONArray yields an array of equal length, each element converted by convert with
		// typeIndex moved on by one. A single string, number or JSONObject becomes a one-element
		// array, e.g. "5" with Integer gives Integer[]{5}. Other input, including a Boolean or
		// null, gives null.
		if (json != null) {
			if (json instanceof JSONArray) {
				JSONArray jsonArray = (JSONArray) json;
				int length = jsonArray.size();
				array = Array.newInstance(jsonClass, length);
				for (int i = 0; i < length; i++) {
					Object jsonItem = jsonArray.get(i);
					Object converted = convert(jsonItem, jsonClass, typeArguments, typeIndex + 1, keepUnknownFields);
					Array.set(array, i, converted);
				}
			} else if (json instanceof String || json instanceof JSONObject
					|| json instanceof Number) {
				// 转为单个元素的数组
				array = Array.newInstance(jsonClass, 1);
				// The wrapped single value is converted without type arguments, so it cannot carry
				// nested generic types.
				Object item = convert(json, jsonClass, null, 0, keepUnknownFields);
				Array.set(array, 0, item);
			}
		}

		return array;
	}
	
	/**
	 * 将字符串、数值、JSONArray转为String.
	 */
	public static String toStringValue(Object jsonObject) {
		// Strings pass through and numbers and JSONObjects use toString. A JSONArray yields its
		// first element converted the same way (["a","b"] gives "a", [] gives null), and anything
		// else, such as a Boolean, gives null.
		if (jsonObject == null) {
			return null;
		}
		
		if (jsonObject instanceof String) {
			return (String)jsonObject;
		}
		
		if (jsonObject instanceof Number
				|| jsonObject instanceof JSONObject) {
			return jsonObject.toString();
		}
		
		if (jsonObject instanceof JSONArray) {
			JSONArray jsonArray = (JSONArray)jsonObject;
			if (jsonArray.size() < 1) {
				return null;
			}
			
			return toStringValue(jsonArray.get(0));
		}
		
		return null;
	}
	
	/**
	 * 是否某类型的子类.
	 */
	public static boolean isSubclassOf(Class<?> derived, Class<?> base) {
		// True when derived equals base, extends it or implements it, all covered by
		// isAssignableFrom.
		if (base.isAssignableFrom(derived)) {
			return true;
		}

		return false;
	}

	/**
	 * 将JSON对象映射到Java对象.
	 */
	public static boolean fillJsonBean(Object jsonObject, JsonConvertible jsonBean, boolean keepUnknownFields) {
		if (jsonObject == null) {
			return false;
		}
		
		// A bare value is wrapped under the bean's default field, e.g. 7 with default field "id"
		// becomes {"id":7}; without a default field the bean is left untouched and false is
		// returned.
		if (!(jsonObject instanceof JSONObject)) {
			String fieldName = jsonBean._getDefalutField();
			if (fieldName == null) {
				return false;
			}

			JSONObject newJsonObject = new JSONObject();
			newJsonObject.put(fieldName, jsonObject);
			jsonObject = newJsonObject;
			
			// The synthetic object holds only the default field, so keeping unknown fields is
			// switched off for it.
			keepUnknownFields = false;
		}
		
		return jsonBean.convertFrom(jsonObject, keepUnknownFields);
	}

	/**
	 * 填充到List中，data可以是单个或数组.
	 */
	public static boolean fillList(Object jsonObject, List list, Class<?>[] typeArguments, int typeIndex, boolean keepUnknownFields) throws IllegalAccessException, InstantiationException {
		// Returns true whenever both the input and the list are non-null, even if some elements
		// convert to null; typeArguments[typeIndex] is the element class and must exist.
		boolean ret = false;
		if (jsonObject != null && list != null) {
			ret = true;
			if (jsonObject instanceof JSONArray) {
				JSONArray jsonArray = (JSONArray)jsonObject;
				int length = jsonArray.size();
				for (int i=0; i<length; i++) {
					Object jsonItem = jsonArray.get(i);
					// Null entries in the JSON array are skipped, but a null result from
					// converting a non-null entry is still added.
					if (jsonItem != null) {
						Object converted = convert(jsonItem, typeArguments[typeIndex], typeArguments, typeIndex + 1, keepUnknownFields);
						list.add(converted); 
					}
				}
			}
			else {
				// A single non-array value is added as one element.
				Object converted = convert(jsonObject, typeArguments[typeIndex], typeArguments, typeIndex + 1, keepUnknownFields);
				list.add(converted);
			}
		}
		
		return ret;
	}		

	/**
	 * 填充到map.
	 */
	public static boolean fillMap(Object data, Map map, Class<?> keyClass, Class<?>[] typeArguments, int typeIndex, boolean keepUnknownFields)
			throws IllegalAccessException, InstantiationException {
		// keyClass is the key type and typeArguments[typeIndex] the value type. E.g. Map<String,
		// List<Integer>> with typeArguments {String, List, Integer} enters from convert at index
		// 0: keys are String, values are List at index 1, and list elements are Integer at index
		// 2.
		if (data == null) {
			return false;
		}
		if (map == null) {
			return false;
		}
		else if (data instanceof JSONObject) {
			JSONObject jsonObject = (JSONObject)data;

			for(String key : jsonObject.keySet()) {
				Object castKey = convert(key, keyClass, null, 0, keepUnknownFields);
				if (castKey == null) {
					// A key that cannot be converted stops the fill with false, and the entries
					// already put stay in the map.
					return false;	// todo, 已有元素？
				}

				Object jsonItem = jsonObject.get(key);
				Object converted = convert(jsonItem, typeArguments[typeIndex], typeArguments, typeIndex + 1, keepUnknownFields);
				map.put(castKey, converted); 
			}
		}
		else {
			// Only a JSONObject can fill a map; arrays and scalars give false.
			return false;
		}
		
		return true;
	}		

	/**
	 * 填充到Set中，data可以是单个或数组.
	 */
	public static boolean fillSet(Object jsonObject, Set set, Class<?>[] typeArguments, int typeIndex, boolean keepUnknownFields) throws IllegalAccessException, InstantiationException {
		// Same contract as fillList, except that equal converted values collapse, so ["1","1"] for
		// Set<Integer> yields one element.
		boolean ret = false;
		if (jsonObject != null && set != null) {
			ret = true;
			if (jsonObject instanceof JSONArray) {
				JSONArray jsonArray = (JSONArray)jsonObject;
				int length = jsonArray.size();
				for (int i=0; i<length; i++) {
					Object jsonItem = jsonArray.get(i);
					if (jsonItem != null) {
						Object converted = convert(jsonItem, typeArguments[typeIndex], typeArguments, typeIndex + 1, keepUnknownFields);
						set.add(converted); 
					}
				}
			}
			else {
				Object converted = convert(jsonObject, typeArguments[typeIndex], typeArguments, typeIndex + 1, keepUnknownFields);
				set.add(converted);
			}
		}
		
		return ret;
	}
	
	/**
	 * 判断字符串相等（支持Null）.
	 */
	public static boolean equalsNullSafe(String s1, String s2) {
		// Identity covers the both-null case; with only s1 null, s2.equals(null) gives false.
		if (s1 == s2) {
			return true;
		}
		
		if (s1 == null) {
			return s2.equals(s1);
		}
		else {
			return s1.equals(s2);
		}
	}
	
	/**
	 * 将Java数组转为JSON数组.
	 */
	public static JSONArray toJsonArray(Object jsonObject, Class<?> type, boolean keepUnknownFields) {
		// java.lang.reflect.Array also reads primitive arrays, boxing each element before
		// convertToType. Elements of unsupported types become null entries, so the output length
		// always matches the input.
		if (jsonObject == null) {
			return null;
		}
	
		JSONArray array = new JSONArray();
		int length = Array.getLength(jsonObject);
		for(int i=0; i<length; i++) {
			Object item = Array.get(jsonObject, i);
			Object converted = convertToType(item, type, keepUnknownFields);
			array.add(converted);
		}
		
		return array;
	}
	
	/**
	 * 将字符串、数值、JSONArray转为Integer.
	 */
	public static Integer toInteger(Object jsonObject) {
		// Other Number types truncate through intValue (3.9 gives 3), and strings go through
		// Integer.valueOf, which throws NumberFormatException on text such as "3.9". A JSONArray
		// uses its first element, and other types give null.
		if (jsonObject == null) {
			return null;
		}
		else if (jsonObject instanceof Integer) {
			return (Integer) jsonObject;
		}
		else if (jsonObject instanceof Number) {
			Number number = (Number) jsonObject;
			return number.intValue();
		} 
		else if (jsonObject instanceof String) {
			return Integer.valueOf((String) jsonObject);
		}
		else if (jsonObject instanceof JSONArray) {
			JSONArray jsonArray = (JSONArray) jsonObject;
			if (jsonArray.size() < 1) {
				return null;
			}

			Object jsonItem = jsonArray.get(0);
			return toInteger(jsonItem);
		}

		return null;
	}
	
	/**
	 * JSON值转为Java对象 (RPC消息字段), the same conversion as convert.
	 */
	public static Object jsonObjectToObject(Object jsonObject, Class<?> jsonClass, Class<?>[] typeArguments, int typeIndex, boolean confusion) throws IllegalAccessException, InstantiationException {
		// The confusion flag reaches convert as keepUnknownFields.
		return convert(jsonObject, jsonClass, typeArguments, typeIndex, confusion);
	}

	/**
	 * Java对象转为JSON值 (RPC消息字段): lists and sets become arrays, maps objects, enums their
	 * serialize() number; the rest goes through convertToType.
	 */
	public static Object objectToJSONObject(Object value, Class<?> valueClass, boolean confusion) {
		if (value == null) {
			return null;
		}
		// This is tested before Map, so a JSONArray, being a List, is rebuilt item by item using
		// each item's runtime class; null items stay null.
		if (value instanceof Collection) {
			JSONArray array = new JSONArray();
			for (Object item : (Collection<?>) value) {
				array.add(item == null ? null : objectToJSONObject(item, item.getClass(), confusion));
			}
			return array;
		}
		// A JSONObject skips this branch and reaches convertToType, which returns it unchanged;
		// other maps get keys from String.valueOf, so a null key becomes "null".
		if (value instanceof Map && !(value instanceof JSONObject)) {
			JSONObject object = new JSONObject();
			for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
				Object item = entry.getValue();
				object.put(String.valueOf(entry.getKey()), item == null ? null : objectToJSONObject(item, item.getClass(), confusion));
			}
			return object;
		}
		// Enum constants are sent as the result of their public no-argument serialize method; a
		// missing method or failing call is logged and gives null.
		if (valueClass.isEnum()) {
			try {
				return valueClass.getMethod("serialize").invoke(value);
			} catch (Exception e) {
				logger.error("objectToJSONObject", e);
				return null;
			}
		}
		return convertToType(value, valueClass, confusion);
	}

	/**
	 * 将字符串、数值、JSONArray转为对象.
	 */
	public static Object convert(Object jsonObject, Class<?> jsonClass, Class<?>[] typeArguments, int typeIndex, boolean keepUnknownFields) throws IllegalAccessException, InstantiationException {
		if (jsonObject == null) {
			return null;
		}
		else if (isSubclassOf(jsonClass, JsonConvertible.class)) {
			// Bean classes need an accessible no-argument constructor, and the bean is returned
			// even when fillJsonBean reports false, unlike the message branch below.
			JsonConvertible converted = (JsonConvertible) jsonClass.newInstance();
			fillJsonBean(jsonObject, converted, keepUnknownFields);
			return converted;
		} else if (isSubclassOf(jsonClass, ConvertibleMessage.class)) {
			// A message class is filled from its JSON; input that it rejects gives null.
			ConvertibleMessage message = (ConvertibleMessage) jsonClass.newInstance();
			return message.convertFrom(jsonObject, keepUnknownFields) ? message : null;
		} else if (jsonClass == String.class) {
			return toStringValue(jsonObject);
		} else if (jsonClass == Integer.class || jsonClass == int.class) {
			// Primitive targets still get boxed results, which are null when the input cannot be
			// read.
			return toInteger(jsonObject);
		} else if (jsonClass == Long.class || jsonClass == long.class) {
			return toLong(jsonObject);
		} else if (jsonClass == Byte.class || jsonClass == byte.class) {
			return toByte(jsonObject);
		} else if (jsonClass == Float.class || jsonClass == float.class) {
			return toFloat(jsonObject);
		} else if (jsonClass == Double.class || jsonClass == double.class) {
			return toDouble(jsonObject);
		} else if (jsonClass == Boolean.class || jsonClass == boolean.class) {
			return toBoolean(jsonObject);
		} else if (jsonClass == Number.class) {
			return toNumber(jsonObject);
		} else if (jsonClass.isArray()) {
			return convertArray(jsonObject, jsonClass.getComponentType(), typeArguments, typeIndex, keepUnknownFields);
		} else if (jsonClass == Array.class) {
			return convertArray(jsonObject, typeArguments[typeIndex], typeArguments, typeIndex, keepUnknownFields);
		} else if (isSubclassOf(jsonClass, Map.class)) {
			// The Map, Set and List interfaces get HashMap, HashSet and LinkedList; any other
			// class must have a no-argument constructor, and a failed fill returns null instead of
			// a partly filled container.
			Class<?> mapClass = jsonClass;
			if (mapClass == Map.class) {
				mapClass = HashMap.class;
			}
			
			Map map = (Map)mapClass.newInstance();
			if (!fillMap(jsonObject, map, typeArguments[typeIndex], typeArguments, typeIndex + 1, keepUnknownFields)) {
				return null;	// 填充失败
			}
			
			return map;
		} else if (isSubclassOf(jsonClass, Set.class)) {
			Class<?> setClass = jsonClass;
			if (setClass == Set.class) {
				setClass = HashSet.class;
			}
			
			Set set = (Set)setClass.newInstance();
			if (!fillSet(jsonObject, set, typeArguments, typeIndex, keepUnknownFields)) {
				return null;	// 填充失败
			}
			
			return set;
		} else if (isSubclassOf(jsonClass, List.class)) {
			Class<?> listClass = jsonClass;
			if (listClass == List.class) {
				listClass = LinkedList.class;
			}
			
			List list = (List)listClass.newInstance();
			if (!fillList(jsonObject, list, typeArguments, typeIndex, keepUnknownFields)) {
				return null;
			}
			
			return list;
		} else if (jsonClass.isEnum()) {
			// An unreadable value becomes 0 before lookup; e.g. "3" gives Long 3 and then the enum
			// for 3.
			Number ret = toNumber(jsonObject);
			int value = (ret == null) ? 0 : ret.intValue();
			return deserializeEnum(value, jsonClass);
		}

		// 不支持对象
		return null;
	}

	/**
	 * 将字符串、数值转为Byte.
	 */
	public static Byte toByte(Object jsonObject) {
		// Numbers narrow through byteValue, keeping the low eight bits, so 300 becomes 44; strings
		// outside -128..127 make Byte.valueOf throw.
		if (jsonObject == null) {
			return null;
		}
		else if (jsonObject instanceof Byte) {
			return (Byte) jsonObject;
		}
		else if (jsonObject instanceof Number) {
			Number number = (Number) jsonObject;
			return number.byteValue();
		} 
		else if (jsonObject instanceof String) {
			return Byte.valueOf((String) jsonObject);
		}
		else if (jsonObject instanceof JSONArray) {
			JSONArray jsonArray = (JSONArray) jsonObject;
			if (jsonArray.size() < 1) {
				return null;
			}

			Object jsonItem = jsonArray.get(0);
			return toByte(jsonItem);
		}
		
		return null;
	}
	
	/**
	 * 将字符串、数值、JSONArray转为Double.
	 */
	public static Double toDouble(Object jsonObject) {
		// Strings go through Double.valueOf, which throws NumberFormatException on bad text; other
		// non-numeric types give null.
		if (jsonObject == null) {
			return null;
		}
		else if (jsonObject instanceof Double) {
			return (Double) jsonObject;
		}
		else if (jsonObject instanceof Number) {
			Number number = (Number) jsonObject;
			return number.doubleValue();
		}
		else if (jsonObject instanceof String) {
			return Double.valueOf((String) jsonObject);
		}
		else if (jsonObject instanceof JSONArray) {
			JSONArray jsonArray = (JSONArray) jsonObject;
			if (jsonArray.size() < 1) {
				return null;
			}
	
			Object jsonItem = jsonArray.get(0);
			return toDouble(jsonItem);
		}
	
		return null;
	}
	
	/**
	 * 将字符串、数值、JSONArray转为数值.
	 */
	public static Number toNumber(Object jsonObject) {
		// A Number is returned as its own type, unconverted.
		if (jsonObject == null) {
			return null;
		}

		if (jsonObject instanceof Number) {
			return (Number) jsonObject;
		}

		if (jsonObject instanceof String) {
			try {
				String text = (String) jsonObject;
				// A '.' picks Double, otherwise Long: "2.5" gives 2.5 and "42" gives 42L, while
				// "1e5" has no dot, fails Long.valueOf, is logged and gives null.
				if (text.indexOf('.') >= 0) {
					return Double.valueOf(text);
				} else {
					return Long.valueOf(text);
				}
			} catch (Exception ex) {
				logger.error("jsonObjectToNumber", ex);
			}
		} else if (jsonObject instanceof JSONArray) {
			JSONArray jsonArray = (JSONArray) jsonObject;
			if (jsonArray.size() < 1) {
				return null;
			}

			Object jsonItem = jsonArray.get(0);
			return toNumber(jsonItem);
		}

		return null;
	}

	/**
	 * 将字符串、数值转为Long.
	 */
	public static Long toLong(Object jsonObject) {
		// Fractional numbers truncate through longValue (7.8 gives 7); unlike toNumber, a bad
		// string throws NumberFormatException here.
		if (jsonObject == null) {
			return null;
		}
		else if (jsonObject instanceof Long) {
			return (Long) jsonObject;
		}
		else if (jsonObject instanceof Number) {
			Number number = (Number) jsonObject;
			return number.longValue();
		} 
		else if (jsonObject instanceof String) {
			return Long.valueOf((String) jsonObject);
		}
		else if (jsonObject instanceof JSONArray) {
			JSONArray jsonArray = (JSONArray) jsonObject;
			if (jsonArray.size() < 1) {
				return null;
			}

			Object jsonItem = jsonArray.get(0);
			return toLong(jsonItem);
		}
		
		return null;
	}	
	
	/**
	 * 将字符串、数值转为Float.
	 */
	public static Float toFloat(Object jsonObject) {
		// Doubles narrow through floatValue and may lose precision; strings go through
		// Float.valueOf and throw on bad text.
		if (jsonObject == null) {
			return null;
		}
		else if (jsonObject instanceof Float) {
			return (Float) jsonObject;
		}
		else if (jsonObject instanceof Number) {
			Number number = (Number) jsonObject;
			return number.floatValue();
		} 
		else if (jsonObject instanceof String) {
			return Float.valueOf((String) jsonObject);
		}
		else if (jsonObject instanceof JSONArray) {
			JSONArray jsonArray = (JSONArray) jsonObject;
			if (jsonArray.size() < 1) {
				return null;
			}

			Object jsonItem = jsonArray.get(0);
			return toFloat(jsonItem);
		}
		
		return null;
	}	
	
	/**
	 * 将字符串、数值转为Boolean.
	 */
	public static Boolean toBoolean(Object jsonObject) {
		if (jsonObject == null) {
			return null;
		}
		else if (jsonObject instanceof Boolean) {
			return (Boolean) jsonObject;
		}
		else if (jsonObject instanceof Number) {
			Number number = (Number) jsonObject;
			// The value goes through intValue first, so 0.5 becomes 0 and reads as false; any
			// other nonzero int is true.
			return number.intValue() == 0 ? false : true;
		} 
		else if (jsonObject instanceof String) {
			// Only "true", in any letter case, gives true; every other string gives false.
			return Boolean.valueOf((String) jsonObject);
		}
		else if (jsonObject instanceof JSONArray) {
			JSONArray jsonArray = (JSONArray) jsonObject;
			if (jsonArray.size() < 1) {
				return null;
			}

			Object jsonItem = jsonArray.get(0);
			return toBoolean(jsonItem);
		}
		
		return null;
	}
	
}
