/*
 * Helpers shared by the sign-in tests: they let pending work run through Start.run until some
 * activity is started, fill and read fields by view id, and look for a path in the backend's
 * record of calls. Tests build each next screen from the intent that next returns.
 */
package com.albeza.flete.signin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.albeza.flete.AppTest;
import com.albeza.flete.host.Start;

/** Sign-in screens against the backend replacement. */
abstract class SignInTest extends AppTest {

    /** Lets answers arrive until something starts an activity; its intent, or null. */
    static Intent next(Activity activity, long millis) {
        long end = System.currentTimeMillis() + millis;
        Intent intent;
        // Polls once before looking at the clock, so even a zero wait reads an intent that is
        // already queued; each empty pass runs Start.run(100).
        while ((intent = shadowOf(activity).getNextStartedActivity()) == null && System.currentTimeMillis() < end) {
            Start.run(100);
        }
        return intent;
    }

    /** The name of the activity started next, or null. */
    static String nextScreen(Activity activity) {
        Intent intent = next(activity, 5000);
        return intent == null ? null : intent.getComponent().getClassName();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static CharSequence error(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getError();
    }

    /**
     * Fields wrapped in a TextInputLayout carry their error on the wrapper, so it is read there.
     */
    static CharSequence tilError(Activity activity, int id) {
        return ((com.google.android.material.textfield.TextInputLayout) activity.findViewById(id)).getError();
    }

    static boolean called(com.albeza.flete.host.Backend backend, String path) {
        // Matches the exact "path":"..." pair in the text of all recorded calls, so a path that
        // merely starts with the given one does not count.
        return backend.calls().toString().contains("\"path\":\"" + path + "\"");
    }
}
