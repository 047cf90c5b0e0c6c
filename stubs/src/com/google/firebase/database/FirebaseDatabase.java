// Stand-in for the Firebase Realtime Database client: a read-only JSON tree loaded from the file named by
// system property firebase.database.file (default stubs/data/firebase.json); listeners hear it on the main Looper.
package com.google.firebase.database;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonParser;
import java.io.FileReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;
    final JsonElement root;
    private final Map<String, List<ValueEventListener>> listeners = new HashMap<>();

    private FirebaseDatabase(JsonElement root) { this.root = root; }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            String file = System.getProperty("firebase.database.file", "stubs/data/firebase.json");
            JsonElement tree;
            try (Reader r = new FileReader(file)) {
                tree = JsonParser.parseReader(r);
            } catch (Exception e) { // no data: every path reads as empty
                System.err.println("FirebaseDatabase stand-in: cannot read " + file + ": " + e);
                tree = JsonNull.INSTANCE;
            }
            instance = new FirebaseDatabase(tree);
        }
        return instance;
    }

    /** Nothing to do: the tree lives in memory either way. */
    public void setPersistenceEnabled(boolean enabled) {}

    public DatabaseReference getReference() { return new DatabaseReference(this, ""); }

    public DatabaseReference getReference(String path) { return new DatabaseReference(this, Query.normalize(path)); }

    /** The node at a normalized path, or null when missing. */
    synchronized JsonElement at(String path) {
        JsonElement node = root;
        if (path.isEmpty()) return node;
        for (String part : path.split("/")) {
            node = DataSnapshot.childOf(node, part);
            if (node == null) return null;
        }
        return node;
    }

    synchronized void attach(String path, ValueEventListener l) {
        listeners.computeIfAbsent(path, k -> new ArrayList<>()).add(l);
    }

    synchronized void detach(String path, ValueEventListener l) {
        List<ValueEventListener> list = listeners.get(path);
        if (list != null && list.remove(l) && list.isEmpty()) listeners.remove(path);
    }

    synchronized boolean attached(String path, ValueEventListener l) {
        List<ValueEventListener> list = listeners.get(path);
        return list != null && list.contains(l);
    }
}
