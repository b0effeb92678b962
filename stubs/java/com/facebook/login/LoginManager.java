// Stand-in for Facebook Login (a service this machine lacks). The Facebook user logged in on the device
// is set in code with setDeviceUser (none by default). logIn starts an intent that names no screen, with
// request code REQUEST_CODE; the result handed back to the activity decides: RESULT_OK grants a fresh
// random access token for the device user, RESULT_CANCELED cancels, anything else (or no user) fails.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

public class LoginManager {
    public static final int REQUEST_CODE = 0xface;
    static final String ACTION_LOGIN = "com.facebook.LOGIN";
    private static final LoginManager INSTANCE = new LoginManager();
    private static String deviceUserId;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /** Stand-in setting: the Facebook user id logged in on this device; null means none. */
    public static synchronized void setDeviceUser(String userId) {
        deviceUserId = userId;
    }

    /** No session is kept between logins. */
    public void logOut() {
    }

    public void logIn(Activity activity, List<String> permissions) {
        activity.startActivityForResult(new Intent(ACTION_LOGIN)
                .putStringArrayListExtra("permissions", new ArrayList<>(permissions)), REQUEST_CODE);
    }

    public boolean onActivityResult(int resultCode, Intent data, FacebookCallback<LoginResult> callback) {
        String userId;
        synchronized (LoginManager.class) {
            userId = deviceUserId;
        }
        if (resultCode == Activity.RESULT_CANCELED) {
            callback.onCancel();
        } else if (resultCode != Activity.RESULT_OK || userId == null) {
            callback.onError(new FacebookException("Facebook login failed"));
        } else {
            byte[] bytes = new byte[32];
            new SecureRandom().nextBytes(bytes);
            String token = "EAA" + Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
            callback.onSuccess(new LoginResult(new AccessToken(token, userId)));
        }
        return true;
    }
}
