// Stand-in for Firebase Firestore (a service this machine lacks): documents kept in memory in this
// process; every write hands a fresh DocumentSnapshot to the document's listeners on the main thread.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;
    private final Map<String, Map<String, Object>> documents = new HashMap<>();
    private final Map<String, List<EventListener<DocumentSnapshot>>> listeners = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    /** Documents live in memory only, so the settings (persistence) change nothing here. */
    public void setFirestoreSettings(FirebaseFirestoreSettings settings) {
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    /** Writes a document (data null deletes it), then notifies its listeners. */
    synchronized void write(String path, Map<String, Object> data, boolean merge) {
        if (data == null) {
            documents.remove(path);
        } else {
            Map<String, Object> doc = merge && documents.containsKey(path)
                    ? new HashMap<>(documents.get(path)) : new HashMap<>();
            for (Map.Entry<String, Object> e : data.entrySet()) {
                if (e.getValue() == FieldValue.DELETE) {
                    doc.remove(e.getKey());
                } else {
                    doc.put(e.getKey(), normalize(e.getValue()));
                }
            }
            documents.put(path, doc);
        }
        List<EventListener<DocumentSnapshot>> targets = listeners.get(path);
        if (targets != null) {
            for (EventListener<DocumentSnapshot> listener : new ArrayList<>(targets)) {
                deliver(path, listener);
            }
        }
    }

    /** Firestore keeps whole numbers as 64-bit integers and fractions as doubles. */
    private static Object normalize(Object value) {
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float) {
            return ((Float) value).doubleValue();
        }
        return value;
    }

    synchronized ListenerRegistration listen(String path, EventListener<DocumentSnapshot> listener) {
        List<EventListener<DocumentSnapshot>> list = listeners.get(path);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(path, list);
        }
        list.add(listener);
        deliver(path, listener);
        return () -> {
            synchronized (FirebaseFirestore.this) {
                listeners.get(path).remove(listener);
            }
        };
    }

    /** Takes the snapshot now and hands it on later on the main thread, unless the listener was removed. */
    private void deliver(String path, EventListener<DocumentSnapshot> listener) {
        Map<String, Object> doc = documents.get(path);
        DocumentSnapshot snapshot = new DocumentSnapshot(doc == null ? null : new HashMap<>(doc));
        main.post(() -> {
            synchronized (FirebaseFirestore.this) {
                if (!listeners.get(path).contains(listener)) {
                    return;
                }
            }
            listener.onEvent(snapshot, null);
        });
    }
}
