// Stand-in for the Firebase Realtime Database client: a location whose value listeners are
// called on the main Looper with the current data (persistent ones until removed).
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

public class Query {
    final FirebaseDatabase db;
    final String path;

    Query(FirebaseDatabase db, String path) { this.db = db; this.path = path; }

    static String normalize(String p) {
        return p == null ? "" : p.replaceAll("/+", "/").replaceAll("^/|/$", "");
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        db.attach(path, listener);
        post(listener, true);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) { post(listener, false); }

    public void removeEventListener(ValueEventListener listener) { db.detach(path, listener); }

    private void post(ValueEventListener l, boolean persistent) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (persistent && !db.attached(path, l)) return; // removed before delivery
            String key = path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
            l.onDataChange(new DataSnapshot(key, db.at(path)));
        });
    }
}
