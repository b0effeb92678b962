/*
 * Checks what happens at app start: the splash screen's version gate against the backend's
 * "minimum_android" config, push-token sending when a user is already signed in, and the return to
 * login when the stored session has ended. restart() simulates a new process by calling
 * AppController.onCreate again and running Start for 1000, so each start can be observed
 * separately.
 */
package com.albeza.flete.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.albeza.flete.AppController;
import com.albeza.flete.R;
import com.albeza.flete.activity.ForceUpgradeActivity;
import com.albeza.flete.activity.HomeActivity;
import com.albeza.flete.activity.LoginActivity;
import com.albeza.flete.activity.ForgetPasswordActivity;
import com.albeza.flete.activity.SplashActivity;
import com.albeza.flete.eventbus.GlobalBus;
import com.albeza.flete.host.Start;
import com.albeza.flete.utils.Preferences;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AppStartTest extends SignInTest {

    private SplashActivity splashWithMinimum(String minimumAndroid) {
        // The minimum is written into the backend config before sign-in and before the splash
        // starts, so the splash reads it on its first request.
        backend.state().getAsJsonObject("config").addProperty("minimum_android", minimumAndroid);
        signIn("driver@example.com");
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    @Test
    public void newerMinimumForcesTheUpgradeAndClosesOtherScreens() {
        // With minimum "24" the splash opens ForceUpgradeActivity; with "23" it goes on to home.
        SplashActivity splash = splashWithMinimum("24");
        Intent upgrade = next(splash, 1000);
        assertEquals(ForceUpgradeActivity.class.getName(), upgrade.getComponent().getClassName());
        ForceUpgradeActivity screen = Robolectric.buildActivity(ForceUpgradeActivity.class, upgrade).setup().get();
        assertFalse(screen.isFinishing());
        // After the upgrade screen, the splash still sends home, yet a newly created
        // ForgetPasswordActivity finishes at once, so other screens close while an upgrade is
        // required.
        Intent home = next(splash, 3000);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(Robolectric.buildActivity(ForgetPasswordActivity.class).create().get().isFinishing());
        screen.findViewById(R.id.btnContinue).performClick();
        // Continue opens an intent whose data ends with the app's own package id.
        assertTrue(next(screen, 100).getDataString().endsWith("id=" + screen.getPackageName()));
    }

    @Test
    public void currentVersionGoesOn() {
        SplashActivity splash = splashWithMinimum("23");
        assertEquals(HomeActivity.class.getName(), nextScreen(splash));
        assertTrue(called(backend, "AppConfiguration/get"));
        assertFalse(Robolectric.buildActivity(ForgetPasswordActivity.class).create().get().isFinishing());
    }

    @Test
    public void startWithSignedInUserSendsTheTokenOnce() {
        Start.run(200); // the fresh install's own start: nobody to send the token for
        signIn("driver@example.com");
        AppController app = ApplicationProvider.getApplicationContext();
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        restart(app);
        assertEquals(token, backend.user("1").get("push_token").getAsString());
        assertEquals(token, Preferences.getInstance().getValue(app, "token", ""));
        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().contains("request_created_en_1"));
        // Splitting the calls' text counts update_token occurrences plus one; the second restart
        // must leave the count unchanged, so the token is sent only once.
        int sent = backend.calls().toString().split("users/update_token").length;
        restart(app);
        assertEquals(sent, backend.calls().toString().split("users/update_token").length);
    }

    @Test
    public void endedSessionAtStartGoesBackToLogin() {
        Start.run(200);
        AppController app = ApplicationProvider.getApplicationContext();
        Preferences.getInstance().put(app, "user",
                backend.signIn("driver@example.com").replaceFirst("\"token\":\"\\w+\"", "\"token\":\"ended\""));
        restart(app);
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertFalse(backend.user("1").has("push_token"));
    }

    /** The process starts again: AppController is created anew. */
    private static void restart(AppController app) {
        // The app is unregistered from the bus first, so the fresh onCreate starts from no
        // registration, as a new process would.
        GlobalBus.getBus().unregister(app);
        app.onCreate();
        Start.run(1000);
    }
}
