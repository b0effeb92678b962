// Stand-in for Firebase Firestore (a service this machine lacks): a failed listen (the in-memory store
// never fails, so none is raised).
package com.google.firebase.firestore;

import com.google.firebase.FirebaseException;

public class FirebaseFirestoreException extends FirebaseException {
}
