/*
 * Tests how the driver's position reaches the backend's users/update_location call. During a trip
 * it goes through LocationService; for a company driver it goes through
 * LocationUpdatesBroadcastReceiver. The tests also check that the wake lock taken for a trip is
 * released once every HomeActivity is gone. home sets up HomeActivity and runs device.serve.
 * sharedLatitude reads the latitude the backend stored for user 1, and shared counts
 * update_location calls so a test can compare before and after.
 */
package com.albeza.flete.home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.PowerManager;

import androidx.test.core.app.ApplicationProvider;

import com.albeza.flete.AppController;
import com.albeza.flete.LocationService;
import com.albeza.flete.activity.HomeActivity;
import com.albeza.flete.host.Start;
import com.albeza.flete.models.Request;
import com.albeza.flete.receivers.LocationUpdatesBroadcastReceiver;
import com.google.android.gms.location.LocationResult;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPowerManager;

import java.util.Arrays;

public class LocationTest extends DeviceTest {

    private HomeActivity home() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Start.run(1500);
        device.serve();
        return home;
    }

    private String sharedLatitude() {
        // Read as text, so the tests compare it with the fix written the same way, e.g. 40.45
        // gives "40.45".
        return backend.user("1").get("latitude").getAsString();
    }

    private int shared() {
        int n = 0;
        // Counts every recorded call on that path, whatever sent it.
        for (JsonElement call : backend.calls()) {
            if (call.getAsJsonObject().get("path").getAsString().equals("users/update_location")) n++;
        }
        return n;
    }

    @Test
    public void aTripSharesLocationThroughLocationService() {
        signIn("driver@example.com");
        // A working trip built from request 100 and set before HomeActivity starts is what puts
        // the driver on a trip here.
        AppController.getInstance().setWorkingTrip(Request.fromJson(backend.request("100").toString()));
        HomeActivity home = home();
        assertTrue(started(home).contains("HelpBatteryActivity"));
        LocationService service = (LocationService) device.service(LocationService.class);
        // On a trip LocationService runs in the foreground, with notification id 82.
        assertEquals(82, shadowOf(service).getLastForegroundNotificationId());

        // Each new fix must replace the stored latitude, so the second check sees 40.46 and not
        // 40.45.
        fix(40.45, -3.68);
        Start.run(1000);
        assertEquals("40.45", sharedLatitude());
        fix(40.46, -3.67);
        Start.run(1000);
        assertEquals("40.46", sharedLatitude());
    }

    @Test
    public void reopeningTheAppOnATripKeepsOneWakeLock() {
        signIn("driver@example.com");
        AppController.getInstance().setWorkingTrip(Request.fromJson(backend.request("100").toString()));
        ActivityController<HomeActivity> first = Robolectric.buildActivity(HomeActivity.class).setup();
        Start.run(1500);
        device.serve();
        // The lock taken when the first HomeActivity opened; after both activities are destroyed,
        // the service must have stopped and this lock must no longer be held.
        PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(lock.isHeld());
        ActivityController<HomeActivity> second = Robolectric.buildActivity(HomeActivity.class).setup();
        Start.run(1500);
        device.serve();
        first.pause().stop().destroy();
        second.pause().stop().destroy();
        device.serve();
        assertFalse(device.running(LocationService.class));
        assertFalse(lock.isHeld());
    }

    @Test
    public void aCompanyDriverSharesLocationThroughTheReceiver() {
        // An empty company object is enough to make driver 1 a company driver.
        backend.user("1").getAsJsonObject("flete_details").add("company", new JsonObject());
        signIn("driver@example.com");
        home();
        // HomeActivity only binds it: off duty it runs without a foreground notification
        assertNull(shadowOf(device.service(LocationService.class)).getLastForegroundNotification());
        // Taken after HomeActivity is up, so the difference below covers only this one fix.
        int before = shared();
        fix(40.47, -3.66);
        Start.run(1000);
        assertEquals("40.47", sharedLatitude());
        // once from the receiver, once from LocationService, which HomeActivity binds (and so creates) for every driver
        assertEquals(before + 2, shared());

        // a batch of fixes, oldest first: the newest is shared
        Location older = new Location(LocationManager.GPS_PROVIDER), newer = new Location(LocationManager.GPS_PROVIDER);
        older.setLatitude(40.48);
        newer.setLatitude(40.49);
        // setPackage keeps the broadcast inside the app; the two fixes go under the extra key Play
        // services uses for a LocationResult.
        ApplicationProvider.getApplicationContext().sendBroadcast(new Intent(LocationUpdatesBroadcastReceiver.ACTION_PROCESS_UPDATES)
                .setPackage("com.albeza.flete").putExtra("com.google.android.gms.location.EXTRA_LOCATION_RESULT",
                        LocationResult.create(Arrays.asList(older, newer))));
        Start.run(1000);
        assertEquals("40.49", sharedLatitude());
    }
}
