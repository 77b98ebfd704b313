/*
 * A json array that is a full List<Object>, delegating every List method to one private ArrayList.
 * Values come in by parsing with JSONObject.parse or through put and add. They are read back with
 * typed getters that use JSONObject's cast helpers, convert to typed lists via FQJsonToObj, and
 * serialize with JSONObject.write.
 */
package com.raltenex.sdk.json;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * json数组，元素为JSONObject/JSONArray/String/Number/Boolean/null
 */
public class JSONArray implements List<Object> {

    private final List<Object> list = new ArrayList<>();

    public JSONArray() {
    }

    /**
     * Unlike parseObject, this constructor throws IllegalArgumentException when the text parses to
     * anything but an array, and otherwise copies the parsed array's elements.
     */
    public JSONArray(String json) {
        Object v = JSONObject.parse(json);
        if (!(v instanceof JSONArray))
            throw new IllegalArgumentException("not a json array: " + json);
        list.addAll((JSONArray) v);
    }

    // 解析为数组，格式不对时返回空数组
    public static JSONArray parseObject(String json) {
        try {
            Object v = JSONObject.parse(json);
            if (v instanceof JSONArray) return (JSONArray) v;
        } catch (Exception e) {
        }
        return new JSONArray();
    }

    /**
     * No check is made that the value is a json type; any object is stored, and this is returned
     * for chaining.
     */
    public JSONArray put(Object value) {
        list.add(value);
        return this;
    }

    public int length() {
        return list.size();
    }

    /**
     * Each typed getter throws IndexOutOfBoundsException for an index outside 0 to size-1, then
     * returns whatever the cast helper gives.
     */
    public JSONObject getJSONObject(int index) {
        return JSONObject.castJSONObject(list.get(index));
    }

    public JSONArray getJSONArray(int index) {
        return JSONObject.castJSONArray(list.get(index));
    }

    public String getString(int index) {
        return JSONObject.castString(list.get(index));
    }

    public int getInt(int index) {
        Integer i = JSONObject.castInt(list.get(index));
        // A value the cast cannot turn into an int reads as 0, so a missing number and a real 0
        // look the same.
        return i == null ? 0 : i;
    }

    /**
     * Elements that fail to convert come back as null entries.
     */
    public <T> List<T> toJavaList(Class<? extends T> c) {
        return FQJsonToObj.JsonToObj(this, c);
    }

    public String toJSONString() {
        StringBuilder sb = new StringBuilder();
        JSONObject.write(sb, list);
        return sb.toString();
    }

    @Override
    public String toString() {
        return toJSONString();
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public boolean isEmpty() {
        return list.isEmpty();
    }

    @Override
    public boolean contains(Object o) {
        return list.contains(o);
    }

    @Override
    public Iterator<Object> iterator() {
        return list.iterator();
    }

    @Override
    public Object[] toArray() {
        return list.toArray();
    }

    @Override
    public <T> T[] toArray(T[] a) {
        return list.toArray(a);
    }

    @Override
    public boolean add(Object o) {
        return list.add(o);
    }

    @Override
    public boolean remove(Object o) {
        return list.remove(o);
    }

    @Override
    public boolean containsAll(Collection<?> c) {
        return list.containsAll(c);
    }

    @Override
    public boolean addAll(Collection<?> c) {
        return list.addAll(c);
    }

    @Override
    public boolean addAll(int index, Collection<?> c) {
        return list.addAll(index, c);
    }

    @Override
    public boolean removeAll(Collection<?> c) {
        return list.removeAll(c);
    }

    @Override
    public boolean retainAll(Collection<?> c) {
        return list.retainAll(c);
    }

    @Override
    public void clear() {
        list.clear();
    }

    @Override
    public Object get(int index) {
        return list.get(index);
    }

    @Override
    public Object set(int index, Object element) {
        return list.set(index, element);
    }

    @Override
    public void add(int index, Object element) {
        list.add(index, element);
    }

    @Override
    public Object remove(int index) {
        return list.remove(index);
    }

    @Override
    public int indexOf(Object o) {
        return list.indexOf(o);
    }

    @Override
    public int lastIndexOf(Object o) {
        return list.lastIndexOf(o);
    }

    @Override
    public ListIterator<Object> listIterator() {
        return list.listIterator();
    }

    @Override
    public ListIterator<Object> listIterator(int index) {
        return list.listIterator(index);
    }

    @Override
    public List<Object> subList(int fromIndex, int toIndex) {
        // The sublist is a plain List view of the backing list, not a JSONArray, and changes
        // through it change this array.
        return list.subList(fromIndex, toIndex);
    }

    @Override
    public boolean equals(Object o) {
        // Equality follows the List contract: any List, including another JSONArray, with equal
        // elements in the same order is equal, and hashCode matches.
        return o == this || list.equals(o);
    }

    @Override
    public int hashCode() {
        return list.hashCode();
    }
}
