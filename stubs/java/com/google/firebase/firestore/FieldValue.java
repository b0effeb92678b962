// Stand-in for Firebase Firestore (a service this machine lacks): field sentinels for writes.
package com.google.firebase.firestore;

public abstract class FieldValue {
    static final FieldValue DELETE = new FieldValue() {
    };

    FieldValue() {
    }

    public static FieldValue delete() {
        return DELETE;
    }
}
