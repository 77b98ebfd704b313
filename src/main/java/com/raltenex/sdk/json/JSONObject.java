/*
 * Wraps a LinkedHashMap as a Map<String, Object> and serves as the JSON object type for this
 * package. Text is parsed by org.json's JSONTokener, and fromOrg then rebuilds the result as this
 * package's JSONObject and JSONArray. toJSON turns beans, maps, collections and arrays into the
 * same kind of tree. write and quote turn a tree back into text, and call toJSON for any type they
 * cannot write directly. Each typed getter reads one value through a castX helper that returns
 * null when there is no usable value; the primitive getters then turn that null into 0 or false.
 */
package com.raltenex.sdk.json;

import org.json.JSONTokener;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * json对象，解析用系统org.json(宽松格式：key/value可不带引号，支持0x数字)
 * 取值时key不存在返回null/0/false，不抛受检异常
 */
public class JSONObject implements Map<String, Object> {

    /**
     * An ordinary empty instance; no method here treats it differently from any other empty
     * object.
     */
    public static final JSONObject NULL = new JSONObject();

    /**
     * Keeps insertion order, so written text lists keys in the order they were added.
     */
    private final Map<String, Object> map;

    public JSONObject() {
        map = new LinkedHashMap<>();
    }

    /**
     * Throws IllegalArgumentException on malformed text, and also when the top-level value is not
     * an object; for example "[1]" parses to a JSONArray and is rejected.
     */
    public JSONObject(String json) {
        this();
        Object v = parse(json);
        if (!(v instanceof JSONObject))
            throw new IllegalArgumentException("not a json object: " + json);
        map.putAll((JSONObject) v);
    }

    /**
     * Lenient form: any exception thrown while parsing, or a top-level value that is not an
     * object, gives a new empty object, never null.
     */
    public static JSONObject parseObject(String json) {
        try {
            Object v = parse(json);
            if (v instanceof JSONObject) return (JSONObject) v;
        } catch (Exception e) {
        }
        return new JSONObject();
    }

    public static <T> T parseObject(JSONObject json, Class<T> c) {
        return FQJsonToObj.JsonToObj(json, c);
    }

    // 修复对象：其中的List、数组、bean等转为json
    public static JSONObject repair(JSONObject json) {
        // The cast holds because a Map always takes the Map branch of toJSON, which builds a new
        // tree with nested lists, arrays and beans converted.
        if (json == null) return null;
        return (JSONObject) toJSON(json);
    }

    // 解析json文本，返回JSONObject/JSONArray/String/Number/Boolean/null
    static Object parse(String json) {
        try {
            // Only the first value is read; nothing here checks for text after it.
            return fromOrg(new JSONTokener(json).nextValue());
        } catch (org.json.JSONException e) {
            // Rethrows org.json's checked exception as an unchecked one, so callers catch
            // Exception.
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }

    private static Object fromOrg(Object v) {
        // org.json's NULL sentinel becomes Java null, so {"a":null} keeps key a with a null value;
        // write later leaves that key out.
        if (v == null || v == org.json.JSONObject.NULL) return null;
        if (v instanceof org.json.JSONObject) {
            org.json.JSONObject o = (org.json.JSONObject) v;
            JSONObject json = new JSONObject();
            Iterator<String> it = o.keys();
            while (it.hasNext()) {
                String k = it.next();
                json.map.put(k, fromOrg(o.opt(k)));
            }
            return json;
        }
        if (v instanceof org.json.JSONArray) {
            org.json.JSONArray a = (org.json.JSONArray) v;
            JSONArray arr = new JSONArray();
            for (int i = 0; i < a.length(); i++) arr.add(fromOrg(a.opt(i)));
            return arr;
        }
        return v;
    }

    // 对象转json：bean、Map -> JSONObject，集合、数组 -> JSONArray，其它原样
    public static Object toJSON(Object o) {
        if (o == null || o instanceof String || o instanceof Number || o instanceof Boolean) return o;
        // Enums and chars become strings, for example an enum constant RED becomes "RED".
        if (o instanceof Character || o instanceof Enum) return o.toString();
        // A Date becomes its epoch milliseconds as a Long.
        if (o instanceof java.util.Date) return ((java.util.Date) o).getTime();
        if (o instanceof Map) {
            JSONObject json = new JSONObject();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet())
                json.map.put(String.valueOf(e.getKey()), toJSON(e.getValue()));
            return json;
        }
        // isArray also covers primitive arrays; Array.get boxes each element, so int[]{1,2}
        // becomes [1,2].
        if (o instanceof Collection || o.getClass().isArray()) {
            JSONArray arr = new JSONArray();
            if (o instanceof Collection) {
                for (Object e : (Collection<?>) o) arr.add(toJSON(e));
            } else {
                for (int i = 0; i < Array.getLength(o); i++) arr.add(toJSON(Array.get(o, i)));
            }
            return arr;
        }
        if (o instanceof org.json.JSONObject || o instanceof org.json.JSONArray) return parse(o.toString());
        String cn = o.getClass().getName();
        // Other platform classes are written as their toString instead of having their fields read
        // by reflection.
        if (cn.startsWith("java.") || cn.startsWith("android.") || cn.startsWith("androidx.")) return o.toString();
        // bean：取全部非静态字段(含父类)
        JSONObject json = new JSONObject();
        // Walks from the object's own class up to, but not including, Object. Subclass fields are
        // seen first, and the containsKey check below then skips a superclass field with the same
        // name.
        for (Class<?> k = o.getClass(); k != null && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                int m = f.getModifiers();
                // Skips static, transient and compiler-made synthetic fields, such as an inner
                // class's reference to its outer instance.
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || json.map.containsKey(f.getName()))
                    continue;
                try {
                    // Any failure making a field readable or reading it skips only that field.
                    f.setAccessible(true);
                    Object fv = f.get(o);
                    // Null fields are left out entirely rather than stored as null.
                    if (fv != null) json.map.put(f.getName(), toJSON(fv));
                } catch (Exception e) {
                }
            }
        }
        return json;
    }

    // 写出json文本
    static void write(StringBuilder sb, Object v) {
        if (v == null) {
            sb.append("null");
        } else if (v instanceof Map) {
            sb.append('{');
            boolean first = true;
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                // first is cleared only when an entry is written, so a map holding only {"a":null}
                // comes out as {}.
                if (e.getValue() == null) continue;// 值为null的key不输出
                if (!first) sb.append(',');
                first = false;
                quote(sb, String.valueOf(e.getKey()));
                sb.append(':');
                write(sb, e.getValue());
            }
            sb.append('}');
        } else if (v instanceof Collection) {
            sb.append('[');
            boolean first = true;
            for (Object e : (Collection<?>) v) {
                if (!first) sb.append(',');
                first = false;
                write(sb, e);
            }
            sb.append(']');
        } else if (v instanceof Number) {
            double d = ((Number) v).doubleValue();
            // JSON has no literal for NaN or Infinity, so they are written as null; other numbers
            // use toString, so 1.0d gives "1.0" and 10L gives "10".
            sb.append(Double.isNaN(d) || Double.isInfinite(d) ? "null" : v.toString());
        } else if (v instanceof Boolean) {
            sb.append(v);
        } else if (v instanceof String) {
            quote(sb, (String) v);
        } else {
            // Arrays, Dates, enums, chars and beans are converted here. A String result is quoted;
            // anything else, such as a Long from a Date or a JSONObject from a bean, is written
            // recursively.
            Object j = toJSON(v);
            if (j instanceof String) quote(sb, (String) j);
            else write(sb, j);
        }
    }

    private static void quote(StringBuilder sb, String s) {
        sb.append('"');
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '"': sb.append("\\\""); break;
                case '\\': sb.append("\\\\"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\t': sb.append("\\t"); break;
                case '\b': sb.append("\\b"); break;
                case '\f': sb.append("\\f"); break;
                default:
                    if (c < 0x20 || c == '\u2028' || c == '\u2029') sb.append(String.format("\\u%04x", (int) c));
                    else sb.append(c);
            }
        }
        sb.append('"');
    }

    // 以下为值的转换，null表示无值
    static String castString(Object v) {
        if (v == null) return null;
        if (v instanceof String) return (String) v;
        // Maps and collections come back as JSON text; any other value comes back through
        // toString, so a Double 1.0 becomes "1.0".
        if (v instanceof Map || v instanceof Collection) {
            StringBuilder sb = new StringBuilder();
            write(sb, v);
            return sb.toString();
        }
        return v.toString();
    }

    static Long castLong(Object v) {
        if (v == null) return null;
        // Numbers are cut toward zero by longValue, so 2.9 becomes 2; true becomes 1 and false
        // becomes 0.
        if (v instanceof Number) return ((Number) v).longValue();
        if (v instanceof Boolean) return (Boolean) v ? 1L : 0L;
        String s = v.toString().trim();
        // Blank text and the text "null" count as no value.
        if (s.isEmpty() || s.equals("null")) return null;
        // Text with a decimal point or an exponent goes through double, so "3.7" becomes 3 and
        // "1e3" becomes 1000. Other text goes to Long.parseLong, which throws
        // NumberFormatException for "abc" or "0x1F"; that exception reaches the caller of the
        // getter.
        if (s.indexOf('.') >= 0 || s.indexOf('e') >= 0 || s.indexOf('E') >= 0) return (long) Double.parseDouble(s);
        return Long.parseLong(s);
    }

    static Integer castInt(Object v) {
        Long l = castLong(v);
        // intValue keeps only the low 32 bits, so 4294967297L becomes 1.
        return l == null ? null : l.intValue();
    }

    static Double castDouble(Object v) {
        if (v == null) return null;
        if (v instanceof Number) return ((Number) v).doubleValue();
        if (v instanceof Boolean) return (Boolean) v ? 1d : 0d;
        String s = v.toString().trim();
        if (s.isEmpty() || s.equals("null")) return null;
        return Double.parseDouble(s);
    }

    static Boolean castBoolean(Object v) {
        if (v == null) return null;
        if (v instanceof Boolean) return (Boolean) v;
        // Any nonzero number is true, and 0.0 is false.
        if (v instanceof Number) return ((Number) v).doubleValue() != 0;
        String s = v.toString().trim();
        if (s.isEmpty() || s.equals("null")) return null;
        // Text is true only for "true" or "Y" in any case, or exactly "1"; any other text, such as
        // "yes" or "0", gives false, not null.
        return s.equalsIgnoreCase("true") || s.equals("1") || s.equalsIgnoreCase("Y");
    }

    static JSONObject castJSONObject(Object v) {
        if (v instanceof JSONObject) return (JSONObject) v;
        // A plain Map is copied into a new JSONObject, so changes to the result do not reach the
        // stored map.
        if (v instanceof Map) return (JSONObject) toJSON(v);
        if (v instanceof String) {
            try {
                // Text that holds an object is parsed; a parse failure or a value that is not an
                // object falls through to null.
                Object o = parse((String) v);
                if (o instanceof JSONObject) return (JSONObject) o;
            } catch (Exception e) {
            }
        }
        return null;
    }

    static JSONArray castJSONArray(Object v) {
        if (v instanceof JSONArray) return (JSONArray) v;
        // Collections and arrays become a new JSONArray through toJSON.
        if (v instanceof Collection || (v != null && v.getClass().isArray())) return (JSONArray) toJSON(v);
        if (v instanceof String) {
            try {
                Object o = parse((String) v);
                if (o instanceof JSONArray) return (JSONArray) o;
            } catch (Exception e) {
            }
        }
        return null;
    }

    public String getString(String key) {
        return castString(map.get(key));
    }

    /**
     * Gives 0 for a missing key, a null value or blank text, but throws for text that is not a
     * number.
     */
    public int getInt(String key) {
        Integer i = castInt(map.get(key));
        return i == null ? 0 : i;
    }

    public int getIntValue(String key) {
        return getInt(key);
    }

    /**
     * Boxed form that keeps null, so a missing key can be told apart from 0.
     */
    public Integer getInteger(String key) {
        return castInt(map.get(key));
    }

    public long getlong(String key) {
        Long l = castLong(map.get(key));
        return l == null ? 0 : l;
    }

    public long getLongValue(String key) {
        return getlong(key);
    }

    public boolean getBoolean(String key) {
        Boolean b = castBoolean(map.get(key));
        // A missing key or a value with no boolean reading gives false.
        return b != null && b;
    }

    public boolean getboolean(String key) {
        return getBoolean(key);
    }

    public boolean getBooleanValue(String key) {
        return getBoolean(key);
    }

    public Double getDouble(String key) {
        return castDouble(map.get(key));
    }

    public double getdouble(String key) {
        return getDoubleValue(key);
    }

    public double getDoubleValue(String key) {
        Double d = castDouble(map.get(key));
        return d == null ? 0 : d;
    }

    // 不是对象时返回null；字符串形式的对象会被解析
    public JSONObject getJSONObject(String key) {
        return castJSONObject(map.get(key));
    }

    public JSONArray getJSONArray(String key) {
        return castJSONArray(map.get(key));
    }

    /**
     * True even when the stored value is null, although the getters treat such a value as missing.
     */
    public boolean has(String key) {
        return map.containsKey(key);
    }

    /**
     * The iterator runs over the live key set, so its remove deletes the entry from this object.
     */
    public Iterator<String> keys() {
        return map.keySet().iterator();
    }

    public int length() {
        return map.size();
    }

    public <T> T toJavaObject(Class<T> c) {
        return FQJsonToObj.JsonToObj(this, c);
    }

    public String toJSONString() {
        StringBuilder sb = new StringBuilder();
        // Entries with null values are left out, so the text can hold fewer keys than length()
        // reports.
        write(sb, map);
        return sb.toString();
    }

    @Override
    public String toString() {
        return toJSONString();
    }

    @Override
    public Object put(String key, Object value) {
        // Stores the value as given. Lists and beans are converted only when written, or when the
        // object is passed to repair.
        return map.put(key, value);
    }

    @Override
    public Object get(Object key) {
        return map.get(key);
    }

    @Override
    public boolean containsKey(Object key) {
        return map.containsKey(key);
    }

    @Override
    public Object remove(Object key) {
        return map.remove(key);
    }

    @Override
    public int size() {
        return map.size();
    }

    @Override
    public boolean isEmpty() {
        return map.isEmpty();
    }

    @Override
    public boolean containsValue(Object value) {
        return map.containsValue(value);
    }

    @Override
    public void putAll(Map<? extends String, ?> m) {
        map.putAll(m);
    }

    @Override
    public void clear() {
        map.clear();
    }

    @Override
    public Set<String> keySet() {
        return map.keySet();
    }

    @Override
    public Collection<Object> values() {
        return map.values();
    }

    @Override
    public Set<Entry<String, Object>> entrySet() {
        return map.entrySet();
    }

    @Override
    public boolean equals(Object o) {
        // Compares entries only, so this object equals any Map with the same entries, such as a
        // HashMap; hashCode matches this.
        return o == this || map.equals(o);
    }

    @Override
    public int hashCode() {
        return map.hashCode();
    }
}
