/*
 * Maps parsed json onto Java objects by reflection. JsonToObj creates the target through
 * newInstance, walks its fields and those of its superclasses, and picks each value by name. It
 * hands the value to convert, which casts scalars, enums and BigDecimal, rebuilds arrays, lists
 * and maps from their generic types, and recurses into JsonToObj for nested objects. A conversion
 * failure leaves that field at its initial value instead of aborting the object.
 */
package com.raltenex.sdk.json;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * json转对象：按字段名(或@FQJsonField中第一个存在的名称)给字段赋值，含父类字段
 * json中没有的字段保持初始值
 */
public class FQJsonToObj {

    public static <T> T JsonToObj(JSONObject json, Class<T> c) {
        if (json == null) return null;
        T obj = newInstance(c);
        // Subclass fields are filled first, then each superclass up to but not including Object.
        for (Class<?> k = c; k != null && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                // Static and synthetic fields, such as an inner class's outer reference, and View
                // fields are never filled.
                if (Modifier.isStatic(f.getModifiers()) || f.isSynthetic()
                        || android.view.View.class.isAssignableFrom(f.getType()))
                    continue;
                FQJsonField an = f.getAnnotation(FQJsonField.class);
                // With the annotation only the listed names are tried, not the field name itself.
                String[] names = an != null ? an.variableNames() : new String[]{f.getName()};
                Object v = null;
                for (String name : names) {
                    v = json.get(name);
                    if (v != null) break;
                }
                if (v == null) continue;
                try {
                    Object cv = convert(v, f.getType(), f.getGenericType());
                    if (cv == null) continue;
                    f.setAccessible(true);
                    f.set(obj, cv);
                } catch (Exception e) {
                    // 类型不符的值跳过，保留初始值
                }
            }
        }
        return obj;
    }

    /**
     * Each element converts to c; an element that fails or cannot be represented becomes a null
     * entry, so the list keeps the array's length and order.
     */
    public static <T> List<T> JsonToObj(JSONArray arr, Class<? extends T> c) {
        if (arr == null) return null;
        List<T> list = new ArrayList<>();
        for (Object o : arr) {
            Object cv = null;
            try {
                cv = convert(o, c, c);
            } catch (Exception e) {
            }
            list.add(c.cast(cv));
        }
        return list;
    }

    @SuppressWarnings("unchecked")
    private static <T> T newInstance(Class<T> c) {
        try {
            // 非静态内部类需要外部类实例
            if (c.getEnclosingClass() != null && !Modifier.isStatic(c.getModifiers()) && !c.isLocalClass() && !c.isAnonymousClass()) {
                Constructor<T> con = c.getDeclaredConstructor(c.getEnclosingClass());
                con.setAccessible(true);
                return con.newInstance(newInstance(c.getEnclosingClass()));
            }
            Constructor<T> con = c.getDeclaredConstructor();
            con.setAccessible(true);
            return con.newInstance();
        } catch (Exception e) {
            // A top-level JsonToObj call passes this exception on to its caller; for a nested
            // field, the enclosing catch skips the field.
            throw new IllegalArgumentException("cannot create " + c.getName(), e);
        }
    }

    // 把json值转为类型c，无法表示时返回null
    private static Object convert(Object v, Class<?> c, Type type) {
        if (v == null) return null;
        if (c == Object.class) return v;
        // A value already of the target type is returned as is, except for a generic List or Map,
        // whose elements must still be converted; a JSONArray for a raw List field is kept
        // unchanged.
        if (c.isInstance(v) && !((List.class.isAssignableFrom(c) || c == Map.class) && type instanceof ParameterizedType)) return v;
        if (c == String.class) return JSONObject.castString(v);
        if (c == int.class || c == Integer.class) return JSONObject.castInt(v);
        if (c == long.class || c == Long.class) return JSONObject.castLong(v);
        if (c == double.class || c == Double.class) return JSONObject.castDouble(v);
        if (c == boolean.class || c == Boolean.class) return JSONObject.castBoolean(v);
        if (c == float.class || c == Float.class) {
            Double d = JSONObject.castDouble(v);
            return d == null ? null : d.floatValue();
        }
        if (c == short.class || c == Short.class) {
            Integer i = JSONObject.castInt(v);
            // shortValue keeps the low 16 bits, so 70000 becomes 4464.
            return i == null ? null : i.shortValue();
        }
        if (c == BigDecimal.class) {
            String s = JSONObject.castString(v).trim();
            // An empty string gives null; a non-numeric string throws, which the callers catch.
            return s.isEmpty() ? null : new BigDecimal(s);
        }
        if (c.isEnum()) {
            // Enum constants match by exact, case-sensitive name; no match gives null.
            for (Object e : c.getEnumConstants())
                if (((Enum<?>) e).name().equals(v.toString())) return e;
            return null;
        }
        if (c == Map.class && type instanceof ParameterizedType) {
            Map<?, ?> m = JSONObject.castJSONObject(v);
            if (m == null) return null;
            // 按泛型类型转换值
            Type vt = ((ParameterizedType) type).getActualTypeArguments()[1];
            if (vt instanceof WildcardType) vt = ((WildcardType) vt).getUpperBounds()[0];
            Class<?> vc = vt instanceof Class ? (Class<?>) vt
                    : vt instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) vt).getRawType() : Object.class;
            Map<Object, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : m.entrySet()) map.put(e.getKey(), convert(e.getValue(), vc, vt));
            return map;
        }
        if (c == JSONObject.class || c == Map.class) return JSONObject.castJSONObject(v);
        if (c == JSONArray.class) return JSONObject.castJSONArray(v);
        if (c.isArray()) {
            JSONArray arr = JSONObject.castJSONArray(v);
            if (arr == null) return null;
            Class<?> ct = c.getComponentType();
            Object a = Array.newInstance(ct, arr.size());
            for (int i = 0; i < arr.size(); i++) {
                Object e = convert(arr.get(i), ct, ct);
                // Elements that convert to null keep the array default, 0 for primitive arrays or
                // null otherwise, because Array.set with null would throw on a primitive array.
                if (e != null) Array.set(a, i, e);
            }
            return a;
        }
        if (List.class.isAssignableFrom(c)) {
            JSONArray arr = JSONObject.castJSONArray(v);
            if (arr == null) return null;
            // 按泛型类型转换元素
            Type et = Object.class;
            if (type instanceof ParameterizedType) et = ((ParameterizedType) type).getActualTypeArguments()[0];
            // A wildcard is replaced by its upper bound, and a parameterized element type keeps
            // its full type for the recursive call; List<? extends Item> converts each element to
            // Item.
            if (et instanceof WildcardType) et = ((WildcardType) et).getUpperBounds()[0];
            Class<?> ec = et instanceof Class ? (Class<?>) et
                    : et instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) et).getRawType() : Object.class;
            List<Object> list = new ArrayList<>();
            for (Object e : arr) list.add(convert(e, ec, et));
            return list;
        }
        if (v instanceof JSONObject) return JsonToObj((JSONObject) v, c);
        // A string holding a json object is parsed first; any other scalar gives null for an
        // object type.
        if (v instanceof String) {
            JSONObject o = JSONObject.castJSONObject(v);
            return o == null ? null : JsonToObj(o, c);
        }
        return null;
    }
}
