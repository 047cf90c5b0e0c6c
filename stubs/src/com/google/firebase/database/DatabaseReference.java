// Stand-in for the Firebase Realtime Database client: a reference to one path of the tree.
package com.google.firebase.database;

public class DatabaseReference extends Query {
    DatabaseReference(FirebaseDatabase db, String path) { super(db, path); }

    public DatabaseReference child(String child) {
        String c = normalize(child);
        return new DatabaseReference(db, path.isEmpty() ? c : c.isEmpty() ? path : path + "/" + c);
    }
}
