package com.albeza.flete.trip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.PopupMenu;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.test.core.app.ApplicationProvider;

import com.albeza.flete.AppController;
import com.albeza.flete.AppTest;
import com.albeza.flete.R;
import com.albeza.flete.activity.HomeActivity;
import com.albeza.flete.activity.OpportunityDetailActivity;
import com.albeza.flete.activity.SelectDateTimeActivity;
import com.albeza.flete.activity.TripDetailsActivity;
import com.albeza.flete.eventbus.EventRequestSelected;
import com.albeza.flete.eventbus.GlobalBus;
import com.albeza.flete.host.Start;
import com.albeza.flete.models.Request;
import com.albeza.flete.web.FleteNetworkHelper;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

public class TripTest extends AppTest {

    /** The request as the app reads it (request/viewRequest), posted as the lists do before opening a screen. */
    Request select(String id) {
        Request[] out = new Request[1];
        FleteNetworkHelper.getInstanceWithoutDialog(ApplicationProvider.getApplicationContext()).viewRequest(id,
                new ParsedRequestListener<Request>() {
                    public void onResponse(Request r) { out[0] = r; }
                    public void onError(ANError e) { }
                });
        for (int i = 0; i < 100 && out[0] == null; i++) Start.run(50);
        GlobalBus.getBus().postSticky(new EventRequestSelected(out[0]));
        return out[0];
    }

    TripDetailsActivity open(String id) {
        signIn("driver@example.com");
        AppController.getInstance().setWorkingTrip(select(id));
        TripDetailsActivity trip = Robolectric.buildActivity(TripDetailsActivity.class).setup().get();
        Start.run(1000);
        return trip;
    }

    static void answer(int button) {
        Dialog d = ShadowDialog.getLatestDialog();
        ((AlertDialog) d).getButton(button).performClick();
        Start.run(1500);
    }

    static String dialogText() {
        return ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void completingTheTripClearsItAndGoesHome() {
        backend.request("100").addProperty("status", "2");
        TripDetailsActivity trip = open("100");
        assertTrue(Start.texts(trip).contains("Clara Client"));
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) trip.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        Start.run(100);
        assertEquals(2, map[0].getMarkers().size());
        assertEquals(1, map[0].getPolylines().size());

        View nextStatus = trip.findViewById(R.id.btnNextStatus);
        assertEquals(trip.getString(R.string.complete), ((android.widget.TextView) nextStatus).getText().toString());
        nextStatus.performClick();
        assertTrue(dialogText().endsWith(trip.getString(R.string.completed)));
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("2", backend.request("100").get("status").getAsString());

        nextStatus.performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("4", backend.request("100").get("status").getAsString());
        assertNull(AppController.getInstance().getWorkingTrip());
        assertTrue(trip.isFinishing());
        assertEquals(HomeActivity.class.getName(), next(trip).getComponent().getClassName());
    }

    @Test
    public void multiStopRequestStepsEachStop() {
        JsonObject r = backend.request("101");
        JsonObject second = r.getAsJsonArray("location").get(0).getAsJsonObject().deepCopy();
        second.addProperty("id", "511");
        second.addProperty("status", "2");
        r.getAsJsonArray("location").add(second);
        TripDetailsActivity trip = open("101");
        assertTrue(Start.texts(trip).contains(trip.getString(R.string.destination_of_destination, 1, 2)));
        View nextStatus = trip.findViewById(R.id.btnNextStatus);

        nextStatus.performClick();                 // pending -> assigned
        answer(DialogInterface.BUTTON_POSITIVE);
        nextStatus.performClick();                 // assigned -> started
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("2", r.getAsJsonArray("location").get(0).getAsJsonObject().get("status").getAsString());
        nextStatus.performClick();                 // started -> completed: the second stop follows
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("4", r.getAsJsonArray("location").get(0).getAsJsonObject().get("status").getAsString());
        assertTrue(Start.texts(trip).contains(trip.getString(R.string.destination_of_destination, 2, 2)));
        assertEquals("1", r.get("status").getAsString());

        ((SwitchCompat) trip.findViewById(R.id.completedDot)).setChecked(true);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("4", second.get("status").getAsString());
        assertEquals("4", r.get("status").getAsString());
        assertEquals(HomeActivity.class.getName(), next(trip).getComponent().getClassName());
    }

    @Test
    public void cancelAndCustomerNotFound() {
        TripDetailsActivity trip = open("100");
        trip.findViewById(R.id.btnCancelTrip).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("5", backend.request("100").get("status").getAsString());
        assertTrue(trip.isFinishing());

        trip = open("101");
        trip.findViewById(R.id.btnReschedule).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.menu_customer_not_found));
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("11", backend.request("101").get("status").getAsString());
        assertEquals("request/status_client_not_found", backend.calls().get(backend.calls().size() - 1).getAsJsonObject().get("path").getAsString());
        assertEquals(HomeActivity.class.getName(), next(trip).getComponent().getClassName());
    }

    @Test
    public void navigateViewRequestAndReschedule() {
        TripDetailsActivity trip = open("100");
        trip.findViewById(R.id.ivNavigate).performClick();
        Intent nav = next(trip);
        assertEquals(Intent.ACTION_VIEW, nav.getAction());
        assertEquals("https://maps.google.com/maps?daddr=40.4168,-3.7038+to:40.4530,-3.6883", nav.getDataString());

        trip.findViewById(R.id.btnViewRequest).performClick();
        assertEquals(OpportunityDetailActivity.class.getName(), next(trip).getComponent().getClassName());

        trip.findViewById(R.id.btnReschedule).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.menu_reschedule));
        Intent reschedule = next(trip);
        assertEquals(SelectDateTimeActivity.class.getName(), reschedule.getComponent().getClassName());
        assertTrue(reschedule.getBooleanExtra(trip.getString(R.string.edit_schedule), false));
        assertNotNull(GlobalBus.getBus().getStickyEvent(EventRequestSelected.class));
    }
}
