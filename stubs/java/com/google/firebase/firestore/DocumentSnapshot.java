// Stand-in for Firebase Firestore (a service this machine lacks): a document's fields at one moment.
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentSnapshot {
    private final Map<String, Object> data;

    DocumentSnapshot(Map<String, Object> data) {
        this.data = data;
    }

    public boolean exists() {
        return data != null;
    }

    public String getString(String field) {
        return data == null ? null : (String) data.get(field);
    }

    public Long getLong(String field) {
        Object value = data == null ? null : data.get(field);
        return value == null ? null : ((Number) value).longValue();
    }
}
