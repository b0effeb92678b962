// Stand-in for Firebase Auth (a service this machine lacks): the outcome of a sign-in.
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();
}
