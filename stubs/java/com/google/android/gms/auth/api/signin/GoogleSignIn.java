// Stand-in for Google Sign-In (a service this machine lacks). The Google account on the device is set in
// code with setDeviceAccount (none by default). The sign-in intent names no screen: whoever plays the
// account picker hands the activity a result, and getSignedInAccountFromIntent then signs that account in.
// Its ID token is an unsigned JWT (header.payload.) whose payload holds iss, aud (the requested server
// client id), sub, email, name, iat and exp, so a server can read who signed in.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public final class GoogleSignIn {
    static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    /** Status codes of Google Sign-In: the user left the picker, or the sign-in could not be done. */
    private static final int SIGN_IN_CANCELLED = 12501;
    private static final int SIGN_IN_FAILED = 12500;

    private static String deviceEmail;
    private static String deviceName;
    /** The options of the last sign-in intent handed out. */
    static GoogleSignInOptions pendingOptions;

    private GoogleSignIn() {
    }

    /** Stand-in setting: the Google account on this device; a null email removes it. */
    public static synchronized void setDeviceAccount(String email, String displayName) {
        deviceEmail = email;
        deviceName = displayName;
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(options);
    }

    /** data is the picker's result: null when the user backed out of it. */
    public static synchronized Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null || pendingOptions == null) {
            return Tasks.forException(new ApiException(new Status(SIGN_IN_CANCELLED, "Sign-in cancelled")));
        }
        if (deviceEmail == null) {
            return Tasks.forException(new ApiException(new Status(SIGN_IN_FAILED, "No Google account on this device")));
        }
        String id = Long.toString(deviceEmail.toLowerCase().hashCode() & 0xffffffffL);
        long now = System.currentTimeMillis() / 1000;
        String idToken = null;
        if (pendingOptions.isIdTokenRequested()) {
            try {
                JSONObject payload = new JSONObject()
                        .put("iss", "https://accounts.google.com")
                        .put("aud", pendingOptions.getServerClientId())
                        .put("sub", id)
                        .put("email", deviceEmail)
                        .put("name", deviceName)
                        .put("iat", now)
                        .put("exp", now + 3600);
                idToken = base64("{\"alg\":\"none\",\"typ\":\"JWT\"}") + "." + base64(payload.toString()) + ".";
            } catch (JSONException e) {
                return Tasks.forException(e);
            }
        }
        pendingOptions = null;
        return Tasks.forResult(new GoogleSignInAccount(3, id, idToken, deviceEmail, deviceName, null, null,
                now + 3600, id, new ArrayList<>(), null, null));
    }

    private static String base64(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
