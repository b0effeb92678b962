/*
 * Exercises the home screen's drawer items. Before each test openHome() signs in, stores a push
 * token, subscribes to the driver's topic, marks the driver on duty and starts HomeActivity,
 * draining whatever screens it opens by itself. The tests then tap logout or terms and check the
 * backend user, stored preferences, topic subscriptions and the next started activity. The
 * ActivityController is kept so the logout test can take the screen through pause, stop and
 * destroy itself.
 */
package com.albeza.flete.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;

import com.albeza.flete.AppController;
import com.albeza.flete.LocationService;
import com.albeza.flete.R;
import com.albeza.flete.activity.HomeActivity;
import com.albeza.flete.activity.LoginActivity;
import com.albeza.flete.activity.TermsActivity;
import com.albeza.flete.host.Start;
import com.albeza.flete.utils.Preferences;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class DrawerTest extends SignInTest {

    /**
     * Kept so the logout test can destroy the screen as the system would.
     */
    private ActivityController<HomeActivity> screen;
    private HomeActivity home;

    @Before
    public void openHome() {
        signIn("driver@example.com");
        // Token, topic and working_status "1" give logout something to clear, and each is asserted
        // cleared afterwards.
        Preferences.getInstance().put(ApplicationProvider.getApplicationContext(), "token", "push-token");
        FirebaseMessaging.getInstance().subscribeToTopic("request_created_en_1");
        backend.user("1").getAsJsonObject("flete_details").addProperty("working_status", "1");
        screen = Robolectric.buildActivity(HomeActivity.class).setup();
        home = screen.get();
        Start.run(1000);
        device.serve();
        // Each call removes one started intent, so the loop ends when the queue is empty.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // what home opens on its own (settings, help screens) is not part of these tests
        }
    }

    private void logout(int button) {
        // Opens the logout confirmation and presses the given button on the latest AlertDialog.
        home.findViewById(R.id.tvLogout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
    }

    @Test
    public void logoutEndsDutyAndSessionAndReturnsToLogin() throws InterruptedException {
        logout(DialogInterface.BUTTON_POSITIVE);
        // the answers arrive, the clock held
        for (int i = 0; i < 250 && AppController.getLoggedInUser() != null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // LocationService ends with the logout; the app runs on past its GPS check before and after the system
        // destroys the finished screen
        device.serve();
        assertFalse(device.running(LocationService.class));
        Start.run(1500);
        // The screen is destroyed only after the service has stopped, with time run before and
        // after.
        screen.pause().stop().destroy();
        Start.run(500);
        assertEquals(LoginActivity.class.getName(), nextScreen(home));
        assertTrue(home.isFinishing());
        assertNull(AppController.getLoggedInUser());
        assertEquals("", Preferences.getInstance().getValue(home, "token", ""));
        // Logout sets the driver off duty ("0") on the backend and removes the push token and
        // topic.
        assertEquals("0", backend.user("1").getAsJsonObject("flete_details").get("working_status").getAsString());
        assertTrue(called(backend, "users/logout"));
        assertFalse(backend.user("1").has("push_token"));
        assertFalse(FirebaseMessaging.getInstance().getSubscribedTopics().contains("request_created_en_1"));
    }

    @Test
    public void answeringNoKeepsTheSession() {
        logout(DialogInterface.BUTTON_NEGATIVE);
        // Answering No opens nothing within 500, makes no status call and keeps user 1 signed in.
        assertNull(next(home, 500));
        assertFalse(called(backend, "flete/updateStatus"));
        assertEquals("1", AppController.getLoggedInUser().getId());
    }

    @Test
    public void termsOpenReadOnly() {
        home.findViewById(R.id.tvTerms).performClick();
        Intent terms = next(home, 1000);
        assertEquals(TermsActivity.class.getName(), terms.getComponent().getClassName());
        // Terms opened from the drawer carry viewTerms=true.
        assertTrue(terms.getBooleanExtra("viewTerms", false));
    }
}
