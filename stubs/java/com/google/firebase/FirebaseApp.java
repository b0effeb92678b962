// Stand-in for Firebase core (a service this machine lacks): one default app per process; the other
// Firebase stand-ins keep their state in memory and need no configuration.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static final FirebaseApp DEFAULT = new FirebaseApp();

    public static FirebaseApp initializeApp(Context context) {
        return DEFAULT;
    }
}
