// Stand-in for Facebook Login (a service this machine lacks). The Facebook user logged in on the device
// is set in code with setDeviceUser (none by default). logIn starts an intent that names no screen, with
// request code REQUEST_CODE; the result handed back to the activity decides: RESULT_OK grants a fresh
// access token for the device user, RESULT_CANCELED cancels, anything else (or no user) fails. The token is
// random bytes, a dot and a base64url JSON payload with the person's id and name (what a server would get from
// the Graph API's /me), so a server can read who logged in.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

public class LoginManager {
    public static final int REQUEST_CODE = 0xface;
    static final String ACTION_LOGIN = "com.facebook.LOGIN";
    private static final LoginManager INSTANCE = new LoginManager();
    private static String deviceUserId;
    private static String deviceUserName;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /** Stand-in setting: the Facebook user (id and profile name) logged in on this device; a null id means none. */
    public static synchronized void setDeviceUser(String userId, String name) {
        deviceUserId = userId;
        deviceUserName = name;
    }

    /** No session is kept between logins. */
    public void logOut() {
    }

    public void logIn(Activity activity, List<String> permissions) {
        activity.startActivityForResult(new Intent(ACTION_LOGIN)
                .putStringArrayListExtra("permissions", new ArrayList<>(permissions)), REQUEST_CODE);
    }

    public boolean onActivityResult(int resultCode, Intent data, FacebookCallback<LoginResult> callback) {
        String userId, name;
        synchronized (LoginManager.class) {
            userId = deviceUserId;
            name = deviceUserName;
        }
        if (resultCode == Activity.RESULT_CANCELED) {
            callback.onCancel();
        } else if (resultCode != Activity.RESULT_OK || userId == null) {
            callback.onError(new FacebookException("Facebook login failed"));
        } else {
            byte[] bytes = new byte[32];
            new SecureRandom().nextBytes(bytes);
            String me;
            try {
                me = new JSONObject().put("id", userId).put("name", name).toString();
            } catch (JSONException e) {
                throw new FacebookException(e.getMessage());
            }
            int flags = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;
            String token = "EAA" + Base64.encodeToString(bytes, flags) + "."
                    + Base64.encodeToString(me.getBytes(StandardCharsets.UTF_8), flags);
            callback.onSuccess(new LoginResult(new AccessToken(token, userId)));
        }
        return true;
    }
}
