// Stand-in for Firebase Auth (a service this machine lacks): a provider's proof of identity.
package com.google.firebase.auth;

public class AuthCredential {
    private final String provider;
    final String token;

    AuthCredential(String provider, String token) {
        this.provider = provider;
        this.token = token;
    }

    public String getProvider() {
        return provider;
    }
}
