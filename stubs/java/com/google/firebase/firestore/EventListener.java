// Stand-in for Firebase Firestore (a service this machine lacks): receives snapshots.
package com.google.firebase.firestore;

public interface EventListener<T> {
    void onEvent(T value, FirebaseFirestoreException error);
}
