// Stand-in for Firebase Firestore (a service this machine lacks): stops a snapshot listener.
package com.google.firebase.firestore;

public interface ListenerRegistration {
    void remove();
}
