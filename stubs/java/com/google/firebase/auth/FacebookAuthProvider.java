// Stand-in for Firebase Auth (a service this machine lacks): credentials from a Facebook login.
package com.google.firebase.auth;

public class FacebookAuthProvider {
    public static AuthCredential getCredential(String accessToken) {
        return new AuthCredential("facebook.com", accessToken);
    }
}
