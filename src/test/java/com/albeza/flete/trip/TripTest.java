/*
 * Robolectric tests for a signed-in driver: the trip detail screen, its stop list adapter and the
 * reschedule screen. Most tests first edit a request record through the test's backend, then fetch
 * and select it with TripBase.select, open a screen with show, and tap views or confirm dialogs.
 * They then check the status the backend holds, the screen's visible text and the next activity
 * started. The time zone test changes the JVM default zone and always restores it in a finally
 * block.
 */
package com.albeza.flete.trip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.albeza.flete.AppController;
import com.albeza.flete.R;
import com.albeza.flete.activity.HomeActivity;
import com.albeza.flete.activity.OpportunityDetailActivity;
import com.albeza.flete.activity.SelectDateTimeActivity;
import com.albeza.flete.activity.TripDetailsActivity;
import com.albeza.flete.adapters.LocationAdapter;
import com.albeza.flete.eventbus.EventRequestSelected;
import com.albeza.flete.eventbus.GlobalBus;
import com.albeza.flete.host.Start;
import com.albeza.flete.models.RequestLocation;
import com.albeza.flete.utils.Preferences;
import com.albeza.flete.utils.datetimeutils.DateTimeUtils;
import com.albeza.flete.web.FleteNetworkHelper;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class TripTest extends TripBase {

    /**
     * select must finish first, because its result becomes the working trip before show builds
     * TripDetailsActivity; if the fetch never answers within select's 100 rounds, null is stored
     * instead.
     */
    TripDetailsActivity open(String id) {
        AppController.getInstance().setWorkingTrip(select(id));
        return show(TripDetailsActivity.class, new Intent(ctx, TripDetailsActivity.class));
    }

    @Test
    public void completingTheTripClearsItAndGoesHome() {
        // The status is set on the backend record before opening, so the fetched request already
        // carries status "2" and the button offers completion.
        backend.request("100").addProperty("status", "2");
        TripDetailsActivity trip = open("100");
        assertTrue(Start.texts(trip).contains("Clara Client"));
        assertFalse(trip.findViewById(R.id.clLocationDetails).isShown());
        // getMapAsync hands the map to a callback, so a one-element array captures it, and
        // Start.run(100) lets that callback run before the markers and polylines are counted.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) trip.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        Start.run(100);
        assertEquals(2, map[0].getMarkers().size());
        assertEquals(1, map[0].getPolylines().size());
        // failed[0] is set only in onError, so assertNotNull proves the error path was taken, and
        // the latest dialog must be closed afterwards.
        ANError[] failed = new ANError[1];   // a route that fails reaches the caller and closes the wheel
        FleteNetworkHelper.getInstance(trip).getRoute("999", new ParsedRequestListener<String>() {
            public void onResponse(String route) { }
            public void onError(ANError e) { failed[0] = e; }
        });
        Start.run(1500);
        assertNotNull(failed[0]);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // The negative answer leaves the stored status at "2", showing that only a confirmed
        // dialog changes it; the second click, confirmed, moves it to "4".
        View nextStatus = trip.findViewById(R.id.btnNextStatus);
        assertEquals(trip.getString(R.string.complete), ((android.widget.TextView) nextStatus).getText().toString());
        nextStatus.performClick();
        assertTrue(dialogText().endsWith(trip.getString(R.string.completed)));
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("2", backend.request("100").get("status").getAsString());

        nextStatus.performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("4", backend.request("100").get("status").getAsString());
        // Completion also clears the working trip, finishes the screen and starts HomeActivity, in
        // that order of checks.
        assertNull(AppController.getInstance().getWorkingTrip());
        assertTrue(trip.isFinishing());
        assertEquals(HomeActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void pendingTripIsAssignedThenTheLoadedDotStartsIt() {
        // From "0" the button reads "assigned"; confirming stores "1". The loaded dot then leads
        // to "2" after its own confirmation.
        backend.request("100").addProperty("status", "0");
        TripDetailsActivity trip = open("100");
        TextView nextStatus = trip.findViewById(R.id.btnNextStatus);
        assertEquals(trip.getString(R.string.assigned), nextStatus.getText().toString());
        nextStatus.performClick();
        assertTrue(dialogText().endsWith(trip.getString(R.string.assigned)));
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("1", backend.request("100").get("status").getAsString());

        trip.findViewById(R.id.loadedDot).performClick();      // the driver checks "loaded"
        assertTrue(dialogText().endsWith(trip.getString(R.string.started)));
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("2", backend.request("100").get("status").getAsString());
    }

    @Test
    public void multiStopRequestStepsEachStop() {
        // This builds a two-stop request: the first location is deep-copied, given id "511" and
        // appended, and the first stop loses end_full_address_pm.
        JsonObject r = backend.request("101");
        JsonObject second = r.getAsJsonArray("location").get(0).getAsJsonObject().deepCopy();
        second.addProperty("id", "511");
        r.getAsJsonArray("location").add(second);
        r.getAsJsonArray("location").get(0).getAsJsonObject().remove("end_full_address_pm");
        TripDetailsActivity trip = open("101");
        // The screen is expected to label the first stop with destination_of_destination formatted
        // as 1 of 2.
        assertTrue(Start.texts(trip).contains(trip.getString(R.string.destination_of_destination, 1, 2)));
        assertTrue(Start.texts(trip).contains("Placa de Catalunya, 08002 Barcelona"));
        View nextStatus = trip.findViewById(R.id.btnNextStatus);
        // Status is read back from the objects taken from backend.request, so these checks expect
        // the backend to update those same objects in place. Each stop goes through "1", "2" and
        // "4" by button clicks alone.
        for (JsonElement stop : r.getAsJsonArray("location")) {
            for (String status : new String[]{"1", "2", "4"}) {   // assigned, started, completed: the button alone
                assertTrue(nextStatus.isShown());
                nextStatus.performClick();
                answer(DialogInterface.BUTTON_POSITIVE);
                assertEquals(status, stop.getAsJsonObject().get("status").getAsString());
            }
            // This is an identity comparison, so it is true only for the first stop. After it, the
            // screen shows stop 2 of 2, the "101location" preference holds 1, and the request as a
            // whole is still "1".
            if (stop != second) {                                 // the second stop follows
                assertTrue(Start.texts(trip).contains(trip.getString(R.string.destination_of_destination, 2, 2)));
                assertEquals(1, Preferences.getInstance().getValue(ctx, "101location", 0));
                assertEquals("1", r.get("status").getAsString());
            }
        }
        // Only when both stops are done does the request reach "4" and HomeActivity start.
        assertEquals("4", r.get("status").getAsString());
        assertEquals(HomeActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void aStopRowRecycledToAnotherPlaceShowsItsOwnMarks() {
        // The copied list repeats the first stop at the end, so position 1 is the last item while
        // position 0 is an earlier one.
        List<RequestLocation> stops = new ArrayList<>(select("101").getRequestLocation());
        stops.add(stops.get(0));
        LocationAdapter adapter = new LocationAdapter(stops, ctx, null);
        // One holder is created and bound in turn to positions 0, 1 and 0, as a recycled row would
        // be. The marks asserted after each bind must therefore come from that bind, not from the
        // previous one.
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(ctx), adapter.getItemViewType(0));
        adapter.onBindViewHolder(row, 0);                      // first an earlier stop, then the last one
        adapter.onBindViewHolder(row, 1);
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.ivLocationIconEnd).getVisibility());
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.textView11).getVisibility());
        adapter.onBindViewHolder(row, 0);
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.view).getVisibility());
    }

    @Test
    public void cancelAndCustomerNotFound() {
        backend.request("100").addProperty("status", "0");   // cancelling is offered while pending only
        TripDetailsActivity trip = open("100");
        assertTrue(trip.findViewById(R.id.btnCancelTrip).isShown());
        // Confirming the cancel stores "5" and finishes the screen.
        trip.findViewById(R.id.btnCancelTrip).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("5", backend.request("100").get("status").getAsString());
        assertTrue(trip.isFinishing());

        // Request 101 is opened in its backend state, where the cancel button is expected to be
        // hidden.
        trip = open("101");
        assertFalse(trip.findViewById(R.id.btnCancelTrip).isShown());
        trip.findViewById(R.id.btnReschedule).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The shadow's click listener is called directly with the menu item, which is what a tap
        // on that entry does.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.menu_customer_not_found));
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("11", backend.request("101").get("status").getAsString());
        // backend.calls() is read by its last element, so this checks that the most recent call
        // went to the not-found path.
        assertEquals("request/status_client_not_found", backend.calls().get(backend.calls().size() - 1).getAsJsonObject().get("path").getAsString());
        assertEquals(HomeActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void navigateViewRequestAndReschedule() {
        // Here the working trip is set but the sticky selection is removed and the intent carries
        // "notification", so tapping navigate must start nothing, and next() returns null.
        AppController.getInstance().setWorkingTrip(select("100"));   // opened from a notification, with no map yet
        GlobalBus.getBus().removeStickyEvent(EventRequestSelected.class);
        show(TripDetailsActivity.class, new Intent(ctx, TripDetailsActivity.class).putExtra("notification", true))
                .findViewById(R.id.ivNavigate).performClick();
        assertNull(next());
        TripDetailsActivity trip = open("100");
        trip.findViewById(R.id.ivNavigate).performClick();
        Intent nav = next();
        assertEquals(Intent.ACTION_VIEW, nav.getAction());
        // The URL lists the route's points, joined by "+to:" after daddr.
        assertEquals("https://maps.google.com/maps?daddr=40.4168,-3.7038+to:40.4530,-3.6883", nav.getDataString());

        trip.findViewById(R.id.btnViewRequest).performClick();
        assertEquals(OpportunityDetailActivity.class.getName(), next().getComponent().getClassName());

        trip.findViewById(R.id.btnReschedule).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.menu_reschedule));
        // The reschedule entry must start SelectDateTimeActivity in edit mode, and the sticky
        // selection must still be posted for that screen.
        Intent reschedule = next();
        assertEquals(SelectDateTimeActivity.class.getName(), reschedule.getComponent().getClassName());
        assertTrue(reschedule.getBooleanExtra(trip.getString(R.string.edit_schedule), false));
        assertNotNull(GlobalBus.getBus().getStickyEvent(EventRequestSelected.class));
    }

    @Test
    public void rescheduleRefusesAPastTimeAndSendsAFutureOne() throws Exception {
        // If UTC is 09:xx, the format gives "GMT+3:30", and local time becomes 12:30 to 13:29. If
        // UTC is 20:xx, it gives "GMT-8:30", and local time becomes 11:30 to 12:29. Either way,
        // local time falls between 11:30 and 13:29.
        TimeZone zone = TimeZone.getDefault();
        // a zone half an hour off UTC where it is about noon now, so that 00:05 today is past and 23:30 today is ahead
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d:30", 12 - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY))));
        // The expected server strings are built in UTC with this formatter, independent of the
        // changed default zone.
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            // the server's UTC time, shown in the device zone; left as it is, it just closes
            select("101");
            SelectDateTimeActivity screen = show(SelectDateTimeActivity.class, new Intent(ctx, SelectDateTimeActivity.class)
                    .putExtra(ctx.getString(R.string.edit_schedule), true));
            // The expected text is 2030-03-10 11:30 UTC converted to the default zone, with tvDate
            // and tvTime joined by a space.
            assertEquals(new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.US).format(utc.parse("2030-03-10 11:30")),
                    ((TextView) screen.findViewById(R.id.tvDate)).getText() + " " + ((TextView) screen.findViewById(R.id.tvTime)).getText());
            screen.findViewById(R.id.btnContinue).performClick();
            assertTrue(screen.isFinishing());

            // This is the current UTC minute with ":00" appended, in the yyyy-MM-dd HH:mm:ss shape
            // of date_time. Putting the request on today is followed by a check that the date
            // field is disabled.
            String today = utc.format(new Date()) + ":00";
            backend.request("101").addProperty("date_time", today);
            select("101");
            screen = show(SelectDateTimeActivity.class, new Intent(ctx, SelectDateTimeActivity.class)
                    .putExtra(ctx.getString(R.string.edit_schedule), true));
            assertFalse(screen.findViewById(R.id.tvDate).isEnabled());
            // Both times are tried on the same screen. 00:05 must raise the invalid-time toast and
            // leave date_time unchanged, while 23:30 is accepted and checked after the loop.
            for (int[] time : new int[][]{{0, 5}, {23, 30}}) {
                screen.findViewById(R.id.tvTime).performClick();
                TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
                picker.updateTime(time[0], time[1]);
                picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                // the shared date helper is back on UTC, the zone of the server's times
                assertEquals(utc.format(new Date(0)), DateTimeUtils.formatWithPattern(new Date(0), "yyyy-MM-dd HH:mm"));
                screen.findViewById(R.id.btnContinue).performClick();
                Start.run(1500);
                if (time[0] == 0) {
                    assertEquals(screen.getString(R.string.please_select_valid_time), ShadowToast.getTextOfLatestToast());
                    assertEquals(today, backend.request("101").get("date_time").getAsString());
                }
            }
            // Today at 23:30 in the device zone is converted to UTC; under GMT+3:30 it is sent as
            // 20:00:00 of the same day.
            Calendar due = Calendar.getInstance();
            due.set(Calendar.HOUR_OF_DAY, 23);
            due.set(Calendar.MINUTE, 30);
            assertEquals(utc.format(due.getTime()) + ":00", backend.request("101").get("date_time").getAsString());
            assertTrue(screen.isFinishing());
        } finally {
            // The finally block restores the zone even when an assertion fails, so later tests in
            // the same JVM keep the original default.
            TimeZone.setDefault(zone);
        }
    }
}
