// Stand-in for Firebase Auth (a service this machine lacks): signs in with phone, Google or Facebook
// credentials; a phone credential succeeds only with the code that PhoneAuthProvider sent.
package com.google.firebase.auth;

import android.text.TextUtils;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Keeps the signed-in user in memory only and returns tasks that are already complete, unlike
 * Firebase, whose sign-in finishes later.
 */
public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    public synchronized Task<AuthResult> signInWithCredential(AuthCredential credential) {
        String uid;
        if (credential instanceof PhoneAuthCredential) {
            uid = PhoneAuthProvider.verify((PhoneAuthCredential) credential);
            if (uid == null) {
                return Tasks.forException(new FirebaseException(
                        "The SMS verification code used to create the phone auth credential is invalid."));
            }
        } else if (TextUtils.isEmpty(credential.token)) {
            return Tasks.forException(new FirebaseException("The supplied auth credential is malformed."));
        } else {
            // The same token always gives the same uid, a name-based UUID, whereas Firebase's
            // servers assign uids.
            uid = UUID.nameUUIDFromBytes(credential.token.getBytes(StandardCharsets.UTF_8)).toString();
        }
        FirebaseUser user = new FirebaseUser(uid, credential.getProvider());
        currentUser = user;
        return Tasks.forResult(() -> user);
    }
}
