// Stand-in for Firebase Realtime Database: DataSnapshot, what DatabaseReference.get() read.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() { return key; }
    /**
     * Gives the stored object back unchanged, where Firebase returns a stored Integer as a Long.
     */
    public Object getValue() { return value; }
    public boolean exists() { return value != null; }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> list = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) list.add(new DataSnapshot(String.valueOf(e.getKey()), e.getValue()));
        }
        return list;
    }

    public long getChildrenCount() {
        return value instanceof Map ? ((Map<?, ?>) value).size() : 0;
    }
}
