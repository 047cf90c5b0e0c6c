// Stand-in for the Firebase Realtime Database client: an immutable copy of one node of the tree
// (null node = missing path: no value, no children).
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private static final Gson GSON = new Gson();
    private final String key;
    private final JsonElement node;

    DataSnapshot(String key, JsonElement node) {
        this.key = key;
        this.node = node == null || node.isJsonNull() ? null : node;
    }

    static JsonElement childOf(JsonElement node, String name) {
        return node instanceof JsonObject ? ((JsonObject) node).get(name) : null;
    }

    public DataSnapshot child(String path) {
        JsonElement n = node;
        String p = Query.normalize(path);
        for (String part : p.split("/")) if (n != null && !part.isEmpty()) n = childOf(n, part);
        return new DataSnapshot(p.substring(p.lastIndexOf('/') + 1), n);
    }

    /** Children in the file's order. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> out = new ArrayList<>();
        if (node instanceof JsonObject)
            for (Map.Entry<String, JsonElement> e : ((JsonObject) node).entrySet()) out.add(new DataSnapshot(e.getKey(), e.getValue()));
        return out;
    }

    /** Integer/Long/Double/Boolean/String or Map; null when missing. */
    public Object getValue() { return toJava(node); }

    /** The node mapped onto a class with Gson; null when missing. */
    public <T> T getValue(Class<T> type) { return node == null ? null : GSON.fromJson(node, type); }

    private static Object toJava(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonObject()) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> c : e.getAsJsonObject().entrySet()) m.put(c.getKey(), toJava(c.getValue()));
            return m;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean();
        if (p.isString()) return p.getAsString();
        BigDecimal n = p.getAsBigDecimal();
        try {
            long whole = n.longValueExact();
            // Whole numbers that fit an int come back as Integer, where the real client gives
            // Long, so 7 reads as Integer 7; larger whole numbers come back as Long and fractions
            // as Double.
            return whole == (int) whole ? (Object) (int) whole : (Object) whole;
        } catch (ArithmeticException notWhole) {
            return n.doubleValue();
        }
    }
}
