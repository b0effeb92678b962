package com.albeza.flete.trip;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.albeza.flete.AppTest;
import com.albeza.flete.eventbus.EventRequestSelected;
import com.albeza.flete.eventbus.GlobalBus;
import com.albeza.flete.host.Start;
import com.albeza.flete.models.Request;
import com.albeza.flete.web.FleteNetworkHelper;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The signed-in driver with a request selected as the lists select it; screens opened and closed as the device does. */
abstract class TripBase extends AppTest {
    final Context ctx = ApplicationProvider.getApplicationContext();
    private final List<ActivityController<?>> shown = new ArrayList<>();

    @Before
    public void driver() {
        signIn("driver@example.com");
    }

    /** The request as the app reads it (request/viewRequest), posted as the lists post it before opening a screen. */
    Request select(String id) {
        Request[] out = new Request[1];
        FleteNetworkHelper.getInstanceWithoutDialog(ctx).viewRequest(id, new ParsedRequestListener<Request>() {
            public void onResponse(Request r) { out[0] = r; }
            public void onError(ANError e) { }
        });
        for (int i = 0; i < 100 && out[0] == null; i++) Start.run(50);
        GlobalBus.getBus().postSticky(new EventRequestSelected(out[0]));
        return out[0];
    }

    /** Opens the screen (the one on top stops, as under a new screen) and lets its answers arrive. */
    <T extends Activity> T show(Class<T> type, Intent intent) {
        if (!shown.isEmpty()) shown.get(shown.size() - 1).pause().stop();
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        shown.add(c);
        Start.run(1500);
        return c.get();
    }

    /** The screen below comes back once the one on top has finished. */
    void back() {
        shown.remove(shown.size() - 1).pause().stop().destroy();
        shown.get(shown.size() - 1).start().resume();
        Start.run(1500);
    }

    Intent next() {
        return shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext()).getNextStartedActivity();
    }

    static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        return ((TextView) d.findViewById(android.R.id.message)).getText().toString();
    }
}
