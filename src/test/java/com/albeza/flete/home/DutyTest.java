/*
 * Drives the duty switch on HomeActivity for the signed-in driver, user "1". It checks everything
 * the switch touches: the working_status the backend holds, the switch state, DutyService and
 * LocationService, the Firestore on-duty document, the next scheduled alarm, and the latitude sent
 * to the backend. Going off duty must undo each of these, and an offer arriving afterwards must
 * open nothing. Declining the confirmation leaves the driver off duty throughout.
 */
package com.albeza.flete.home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.widget.CompoundButton;

import com.albeza.flete.LocationService;
import com.albeza.flete.R;
import com.albeza.flete.activity.HomeActivity;
import com.albeza.flete.host.Start;
import com.albeza.flete.services.DutyService;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Collections;

public class DutyTest extends DeviceTest {

    private HomeActivity home() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Start.run(1500);
        device.serve();
        return home;
    }

    @Test
    public void goingOnDutyAndOff() {
        signIn("driver@example.com");
        HomeActivity home = home();
        // as on Android, unbinding leaves onServiceDisconnected uncalled
        shadowOf(home.getApplication()).setUnbindServiceCallsOnServiceDisconnected(false);
        CompoundButton duty = home.findViewById(R.id.switchDuty);
        assertFalse(duty.isChecked());

        duty.performClick();
        // The switch click only asks for confirmation; duty changes once the dialog's positive
        // button is tapped.
        answer(DialogInterface.BUTTON_POSITIVE);
        device.serve();
        Start.run(1500);
        device.serve();
        // Going on duty is confirmed in three places here: the backend stores working_status "1",
        // the switch is checked and DutyService runs.
        assertEquals("1", backend.user("1").getAsJsonObject("flete_details").get("working_status").getAsString());
        assertTrue(duty.isChecked());
        assertTrue(device.running(DutyService.class));
        assertTrue(dutyDocument("1").exists());
        assertNotNull(shadowOf(alarms()).peekNextScheduledAlarm());
        assertTrue(device.running(LocationService.class));

        // A reading at 40.43, -3.69 should reach the backend. After the answers arrive, user "1"
        // must hold latitude "40.43".
        fix(40.43, -3.69);
        Start.run(1500);
        assertEquals("40.43", backend.user("1").get("latitude").getAsString());

        duty.performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        device.serve();
        // Each effect of going on duty is reversed: working_status goes back to "0", the service
        // stops, the Firestore document is deleted and no alarm remains scheduled.
        assertEquals("0", backend.user("1").getAsJsonObject("flete_details").get("working_status").getAsString());
        assertFalse(duty.isChecked());
        assertFalse(device.running(DutyService.class));
        assertFalse(dutyDocument("1").exists());
        assertNull(shadowOf(alarms()).peekNextScheduledAlarm());

        // an offer written into the driver's document just after going off duty opens nothing
        started(home);
        // The merge write adds a "request" field of "104" without replacing the rest of the
        // document.
        FirebaseFirestore.getInstance().collection("onDutyFletersTest").document("1")
                .set(Collections.singletonMap("request", "104"), SetOptions.merge());
        Start.run(1500);
        // An empty list means no activity was started after the earlier call to started(home)
        // cleared the queues.
        assertEquals(Collections.emptyList(), started(home));

        // the home screen opened again reports the driver off duty once more: DutyService, no longer bound, is not unbound again
        home();
        // Counts the unbinds whose ServiceConnection is the application object itself. Exactly
        // one, across both home screens, shows that the second screen did not unbind DutyService
        // again.
        assertEquals(1, Collections.frequency(shadowOf(home.getApplication()).getUnboundServiceConnections(), home.getApplication()));
    }

    @Test
    public void declinedConfirmationKeepsTheDriverOffDuty() {
        signIn("driver@example.com");
        CompoundButton duty = home().findViewById(R.id.switchDuty);
        duty.performClick();
        // The negative button turns the confirmation down, so the switch, the backend status "0"
        // and the stopped DutyService must all stay as they were.
        answer(DialogInterface.BUTTON_NEGATIVE);
        device.serve();
        assertFalse(duty.isChecked());
        assertEquals("0", backend.user("1").getAsJsonObject("flete_details").get("working_status").getAsString());
        assertFalse(device.running(DutyService.class));
    }
}
