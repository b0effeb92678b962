/*
 * Base for the home-screen tests. Before each test it grants both location permissions, turns
 * location and the GPS and network providers on, allows overlays, and registers the raw alert
 * sound with the media player. Subclasses then feed GPS readings, read the driver's Firestore
 * on-duty document, collect started activities, find views by their text and reach the
 * AlarmManager. The only state carried from one reading to the next is the timestamp, which moves
 * one minute forward each time.
 */
package com.albeza.flete.home;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.albeza.flete.AppTest;
import com.albeza.flete.R;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;

import org.junit.Before;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

/** Tests of this area: location on with permission, overlays allowed, the alert sound playable; GPS fixes. */
public abstract class DeviceTest extends AppTest {
    /**
     * Taken once per test instance, as the zero point for the elapsed-time clock of the simulated
     * readings.
     */
    private final long firstFix = System.currentTimeMillis();
    /**
     * Starts equal to firstFix and gains 60000 before each reading, so the first reading is one
     * minute after the test began, the second two minutes, and so on.
     */
    private long fixTime = firstFix;

    @Before
    public void settings() {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowSettings.setCanDrawOverlays(true);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLocationEnabled(true);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // MediaInfo(3000, 0) gives the alert a duration of 3000 ms and no preparation delay.
        // Without this entry, ShadowMediaPlayer refuses the data source when the app tries to play
        // the alert.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + R.raw.alert),
                new ShadowMediaPlayer.MediaInfo(3000, 0));
    }

    /** A GPS fix, each a minute after the last one. */
    protected void fix(double latitude, double longitude) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(latitude);
        l.setLongitude(longitude);
        l.setAltitude(600);
        l.setAccuracy(5);
        fixTime += 60000;
        l.setTime(fixTime);
        // The elapsed-realtime clock advances by the same offset as the wall time. For example,
        // the second reading has fixTime - firstFix = 120000 ms, which adds 120000 * 1000000 ns,
        // so readings rise on both clocks.
        l.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos() + (fixTime - firstFix) * 1000000);
        shadowOf((LocationManager) ApplicationProvider.getApplicationContext().getSystemService(Context.LOCATION_SERVICE))
                .simulateLocation(l);
    }

    /** The driver's on-duty document as a listener sees it now. */
    protected static DocumentSnapshot dutyDocument(String userId) {
        // A one-element array lets the lambda hand the snapshot back. It stays null if no callback
        // runs before the registration is removed.
        DocumentSnapshot[] seen = new DocumentSnapshot[1];
        ListenerRegistration r = FirebaseFirestore.getInstance().collection("onDutyFletersTest").document(userId)
                .addSnapshotListener((value, error) -> seen[0] = value);
        // Idling the main looper before remove() lets a snapshot callback posted there run.
        shadowOf(Looper.getMainLooper()).idle();
        r.remove();
        return seen[0];
    }

    /** The simple names of the activities started since the last call, from the activity or elsewhere, in order. */
    protected static List<String> started(Activity activity) {
        List<String> names = new ArrayList<>();
        // Drains the activity's queue first, then the application's. It stops only when both
        // return null.
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null
                || (i = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity()) != null; ) {
            // getNextStartedActivity hands out the most recent start first, so inserting each name
            // at the front puts the list back in start order. Intents without a component, such as
            // settings actions, are skipped. replaceFirst keeps what follows the last dot, so
            // ".activity.HomeActivity" becomes "HomeActivity".
            if (i.getComponent() != null) names.add(0, i.getComponent().getShortClassName().replaceFirst(".*\\.", ""));
        }
        return names;
    }

    /** The first shown view under root whose text is the given one. */
    protected static View withText(View root, String text) {
        // The search is depth-first, in child order. A TextView matches only if its whole text is
        // equal and it is shown, so a hidden copy of the same text is passed over.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    protected static AlarmManager alarms() {
        return (AlarmManager) ApplicationProvider.getApplicationContext().getSystemService(Context.ALARM_SERVICE);
    }
}
