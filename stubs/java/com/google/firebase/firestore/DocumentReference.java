// Stand-in for Firebase Firestore (a service this machine lacks): one in-memory document; writes
// complete at once and reach its snapshot listeners.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    /** Replaces the whole document. */
    public Task<Void> set(Map<String, Object> data) {
        firestore.write(path, data, false);
        return Tasks.forResult(null);
    }

    /** With SetOptions.merge() only the given fields change; FieldValue.delete() removes a field. */
    public Task<Void> set(Map<String, Object> data, SetOptions options) {
        firestore.write(path, data, options.merge);
        return Tasks.forResult(null);
    }

    public Task<Void> delete() {
        firestore.write(path, null, false);
        return Tasks.forResult(null);
    }

    /** The current state arrives first, then one snapshot after every write. */
    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        return firestore.listen(path, listener);
    }
}
