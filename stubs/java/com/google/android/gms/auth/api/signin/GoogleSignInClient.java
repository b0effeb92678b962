// Stand-in for Google Sign-In (a service this machine lacks): hands out the sign-in intent (see
// GoogleSignIn for how it comes back).
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    private final GoogleSignInOptions options;

    GoogleSignInClient(GoogleSignInOptions options) {
        this.options = options;
    }

    public Intent getSignInIntent() {
        synchronized (GoogleSignIn.class) {
            GoogleSignIn.pendingOptions = options;
        }
        return new Intent(GoogleSignIn.ACTION_SIGN_IN);
    }

    /** No session is kept between sign-ins, so every sign-in asks the picker again. */
    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }
}
