// Stand-in for Firebase Realtime Database: DatabaseReference, a path in the stand-in's in-memory tree.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.LinkedHashMap;
import java.util.Map;

public class DatabaseReference {
    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static long lastPushTime;
    private static int pushCounter;

    private final FirebaseDatabase db;
    private final String path;

    DatabaseReference(FirebaseDatabase db, String path) {
        this.db = db;
        this.path = path;
    }

    static String normalize(String path) {
        String p = path == null ? "" : path.trim();
        while (p.startsWith("/")) p = p.substring(1);
        while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p;
    }

    public DatabaseReference child(String pathString) {
        String child = normalize(pathString);
        return new DatabaseReference(db, path.isEmpty() ? child : path + "/" + child);
    }

    /** A child with a new key that sorts after every key pushed before it. */
    public DatabaseReference push() {
        return child(nextPushKey());
    }

    public String getKey() {
        if (path.isEmpty()) return null;
        int i = path.lastIndexOf('/');
        return i < 0 ? path : path.substring(i + 1);
    }

    public Task<Void> setValue(Object value) {
        // The write is done before this returns and the task is already complete, where Firebase
        // completes it once the server confirms.
        synchronized (db) {
            String[] parts = path.isEmpty() ? new String[0] : path.split("/");
            Map<String, Object> node = db.root;
            for (int i = 0; i < parts.length - 1; i++) {
                Object next = node.get(parts[i]);
                if (!(next instanceof Map)) {
                    next = new LinkedHashMap<String, Object>();
                    node.put(parts[i], next);
                }
                node = cast(next);
            }
            if (parts.length == 0) {
                db.root.clear();
                if (value instanceof Map) db.root.putAll(cast(value));
            } else if (value == null) {
                // Parents left empty stay in the tree as empty maps, so they still exist, where
                // Firebase drops childless nodes.
                node.remove(parts[parts.length - 1]);
            } else {
                node.put(parts[parts.length - 1], value);
            }
        }
        return Tasks.forResult(null);
    }

    public Task<Void> removeValue() { return setValue(null); }

    /** Reads what is stored at this path. */
    public Task<DataSnapshot> get() {
        synchronized (db) {
            Object node = db.root;
            if (!path.isEmpty()) {
                for (String part : path.split("/")) {
                    node = node instanceof Map ? cast(node).get(part) : null;
                }
            }
            return Tasks.forResult(new DataSnapshot(getKey(), node));
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> cast(Object o) { return (Map<String, Object>) o; }

    private static synchronized String nextPushKey() {
        long now = System.currentTimeMillis();
        if (now == lastPushTime) pushCounter++; else { lastPushTime = now; pushCounter = 0; }
        char[] time = new char[8];
        long t = now;
        for (int i = 7; i >= 0; i--) { time[i] = PUSH_CHARS.charAt((int) (t % 64)); t /= 64; }
        // The 12 tail characters count pushes within one millisecond, where Firebase uses random
        // characters.
        char[] count = new char[12];
        long c = pushCounter;
        for (int i = 11; i >= 0; i--) { count[i] = PUSH_CHARS.charAt((int) (c % 64)); c /= 64; }
        return new String(time) + new String(count);
    }

    @Override public String toString() { return db.getUrl() + "/" + path; }
}
