// Stand-in for Firebase Realtime Database: FirebaseDatabase, an in-memory tree per database URL that
// keeps what is written and gives it back.
package com.google.firebase.database;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseDatabase {
    private static final Map<String, FirebaseDatabase> INSTANCES = new HashMap<>();
    /**
     * Kept only in memory, one tree per URL, until the process ends; nothing is sent anywhere.
     */
    final Map<String, Object> root = new LinkedHashMap<>();
    private final String url;

    private FirebaseDatabase(String url) {
        this.url = url;
    }

    public static synchronized FirebaseDatabase getInstance(String url) {
        FirebaseDatabase db = INSTANCES.get(url);
        if (db == null) {
            db = new FirebaseDatabase(url);
            INSTANCES.put(url, db);
        }
        return db;
    }

    public static FirebaseDatabase getInstance() { return getInstance(""); }

    public DatabaseReference getReference() { return new DatabaseReference(this, ""); }

    public DatabaseReference getReference(String path) { return new DatabaseReference(this, DatabaseReference.normalize(path)); }

    String getUrl() { return url; }
}
