/*
 * Tests, under Robolectric, how a driver on duty gets an instant request offer. A countdown
 * document written to Firestore makes the app start InstantRequestActivity. The tests then check
 * the accept, reject and already-taken paths against the fake backend. The offered helper builds
 * the state the tests share, in a fixed order: mark user 1 working, sign in, set up HomeActivity,
 * run device.serve, clear earlier starts, then write the countdown and poll for the started
 * intent. The screen field keeps the controller so a test can destroy the activity afterwards.
 */
package com.albeza.flete.home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.Button;

import androidx.test.core.app.ApplicationProvider;

import com.albeza.flete.R;
import com.albeza.flete.activity.HomeActivity;
import com.albeza.flete.activity.InstantRequestActivity;
import com.albeza.flete.host.Start;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class InstantTest extends DeviceTest {
    /**
     * Application context whose shadow records which activities were started.
     */
    private final Application app = ApplicationProvider.getApplicationContext();
    /**
     * Set by offered; rejectedInstantRequestCloses destroys it to check that the closed screen
     * stops following the countdown.
     */
    private ActivityController<InstantRequestActivity> screen;

    /** The driver on duty from the start (users/viewProfile), then the dispatcher offers request 104. */
    private InstantRequestActivity offered() {
        backend.user("1").getAsJsonObject("flete_details").addProperty("working_status", "1");
        signIn("driver@example.com");
        Robolectric.buildActivity(HomeActivity.class).setup();
        Start.run(1500);
        device.serve();
        Start.run(500);
        // Drops the activities started during setup, so the polling below only sees the one the
        // countdown causes.
        shadowOf(app).clearNextStartedActivities();
        countdown(30000);
        Intent next = null;
        // Polls at most 50 times, 100 ms each, so the offer has about 5 s to start; if none
        // starts, next stays null and the getComponent call below throws.
        for (int i = 0; i < 50 && next == null; i++) {
            Start.run(100);
            next = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(InstantRequestActivity.class.getName(), next.getComponent().getClassName());
        // Built from the started intent so the activity receives the extras the app put on it.
        screen = Robolectric.buildActivity(InstantRequestActivity.class, next).setup();
        Start.run(300);
        return screen.get();
    }

    /** What the dispatcher writes each second into the driver's on-duty document. */
    private static void countdown(long millis) {
        // SetOptions.merge changes only request and millisUntilFinished in document
        // onDutyFletersTest/1 and leaves its other fields as they are.
        Map<String, Object> data = new HashMap<>();
        data.put("request", "104");
        data.put("millisUntilFinished", millis);
        FirebaseFirestore.getInstance().collection("onDutyFletersTest").document("1").set(data, SetOptions.merge());
    }

    @Test
    public void anOfferThatFailedToLoadOpensOnTheNextCountdown() {
        // Request 104 is taken out so the first countdown cannot load it; the same JsonObject is
        // added back later.
        JsonObject request = backend.request("104");
        backend.requests().remove(request);
        backend.user("1").getAsJsonObject("flete_details").addProperty("working_status", "1");
        signIn("driver@example.com");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Start.run(1500);
        device.serve();
        Start.run(500);
        // Result discarded; called before the first countdown so the later checks concern only the
        // starts after it.
        started(home);
        countdown(30000);
        Start.run(1500);
        assertFalse(started(home).contains("InstantRequestActivity"));
        backend.requests().add(request);
        // A different millisUntilFinished (29000 after 30000) writes the document again for the
        // same request, giving the app a second try now that 104 is back.
        countdown(29000);
        Start.run(1500);
        assertTrue(started(home).contains("InstantRequestActivity"));
    }

    @Test
    public void acceptedInstantRequestOpensTheTrip() {
        InstantRequestActivity offer = offered();
        assertTrue(Start.texts(offer).contains("Plaza de Lavapies, Madrid"));
        assertEquals(1, shown(offer, "Details"));
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) offer.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        // With 20000 ms left, the accept button below is expected to read 00:20, that is 20000 /
        // 1000 = 20 s shown as mm:ss.
        countdown(20000);
        Start.run(300);
        // The offered request's map is expected to hold two markers and one route polyline.
        assertEquals(2, map[0].getMarkers().size());
        assertEquals(1, map[0].getPolylines().size());
        Button accept = offer.findViewById(R.id.btnAcceptTrip);
        assertEquals(offer.getString(R.string.accept) + " 00:20", accept.getText().toString());

        accept.performClick();
        Start.run(1500);
        // on its trip the driver is asked to lift battery optimisation
        assertEquals(new HashSet<>(Arrays.asList("HomeActivity", "TripDetailsActivity", "HelpBatteryActivity")),
                new HashSet<>(started(offer)));
        assertTrue(offer.isFinishing());
        // Accepting assigns request 104 to driver 1 and sets its status to 1 in the backend.
        assertEquals("1", backend.request("104").get("flete_uid").getAsString());
        assertEquals("1", backend.request("104").get("status").getAsString());
    }

    @Test
    public void rejectedInstantRequestCloses() {
        InstantRequestActivity offer = offered();
        offer.findViewById(R.id.btnRejectTrip).performClick();
        Start.run(300);
        assertTrue(offer.isFinishing());
        assertEquals("0", backend.request("104").get("is_accepted").getAsString());
        // once gone, the screen no longer follows the countdown
        screen.destroy();
        // A countdown of 10000 would read 00:10; the button still shows 00:30 from the 30000 that
        // offered wrote.
        countdown(10000);
        Start.run(300);
        assertEquals(offer.getString(R.string.accept) + " 00:30", ((Button) offer.findViewById(R.id.btnAcceptTrip)).getText().toString());
    }

    @Test
    public void acceptTakenByAnotherDriverClosesTheOffer() {
        InstantRequestActivity offer = offered();
        // Marking 104 as already accepted by driver 2 before the click makes the accept end in a
        // toast, with no activity started.
        backend.request("104").addProperty("is_accepted", "1");
        backend.request("104").addProperty("flete_uid", "2");
        offer.findViewById(R.id.btnAcceptTrip).performClick();
        Start.run(1500);
        assertEquals("This request was already accepted by another driver", ShadowToast.getTextOfLatestToast());
        assertTrue(offer.isFinishing());
        assertTrue(started(offer).isEmpty());
    }
}
