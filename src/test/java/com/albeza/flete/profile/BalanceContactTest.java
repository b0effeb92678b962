/*
 * Robolectric tests for the balance and contact screens, each hosted inside the home activity
 * through the inherited host helper and run against a fake backend whose JSON state the tests edit
 * directly. The balance test signs in, checks the rendered amounts, appends a row to the backend
 * state and fires the swipe-refresh listener so the list reloads. The paging test enlarges the
 * balance array and hands the reload check to the shared helper. The contact test loads the app
 * configuration first, then checks the shown address and phone and the mail intent a tap on the
 * address starts.
 */
package com.albeza.flete.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.albeza.flete.AppController;
import com.albeza.flete.R;
import com.albeza.flete.eventbus.EventFleteVehicleChanged;
import com.albeza.flete.fragments.BalanceFragment;
import com.albeza.flete.fragments.ContactFragment;
import com.albeza.flete.host.Start;
import com.albeza.flete.models.Profit;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

/** Balance (BalanceFragment) and contact (ContactFragment). */
public class BalanceContactTest extends ScreenTest {

    @Test
    public void showsTheBalanceAndItsRowsAndRefreshes() {
        signIn("driver@example.com");
        Activity home = host(new BalanceFragment());
        // The seeded balance is shown with comma decimals, so the assertions match formatted
        // strings rather than raw numbers.
        assertTrue(Start.texts(home).containsAll(java.util.List.of("40,00", "ID 102", "30,00", "10,00")));

        // deepCopy keeps the new row separate from the first one, so setting its request_id and
        // amount leaves the original untouched.
        JsonObject row = backend.state().getAsJsonArray("balance").get(0).getAsJsonObject().deepCopy();
        row.addProperty("request_id", "101");
        row.addProperty("amount_total", 25.5);
        backend.state().getAsJsonArray("balance").add(row);
        SwipeRefreshLayout swipe = home.findViewById(R.id.swipeRefreshBalance);
        // The listener is read from the layout's private field and called directly, which runs the
        // refresh a pull gesture would start, without simulating touch.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        Start.run(1500);
        // 65,50 is the earlier 40,00 plus the added row's 25.5. The failure message prints every
        // text on screen.
        assertTrue(Start.texts(home).toString(), Start.texts(home).contains("65,50"));
        // The two seeded rows plus the copied one give three adapter items.
        assertEquals(3, ((RecyclerView) home.findViewById(R.id.rvBalance)).getAdapter().getItemCount());

        // the copied row keeps the first row's id, so the two are one entry in a hashed set
        JsonObject first = backend.state().getAsJsonArray("balance").get(0).getAsJsonObject();
        // The amounts differ (25.5 against the original), yet the set holds one entry, so Profit
        // equality does not depend on amount_total.
        assertEquals(1, new java.util.HashSet<>(java.util.List.of(Profit.fromJson(first.toString()), Profit.fromJson(row.toString()))).size());
    }

    @Test
    public void aReloadedListStillPagesTenAtATime() {
        signIn("driver@example.com");
        JsonArray rows = backend.state().getAsJsonArray("balance");
        // The two seeded rows plus thirty copies give 32 rows, enough for the helper to see a
        // third page of ten after scrolling.
        for (int i = 0; i < 30; i++) rows.add(rows.get(0).deepCopy());
        reloadedListPagesTenAtATime(host(new BalanceFragment()), new EventFleteVehicleChanged(), R.id.rvBalance);
    }

    @Test
    public void showsTheContactSavedFromTheConfig() {
        // The configuration is fetched before the fragment is hosted, because the fragment shows
        // the values saved from it. Start.run lets the response arrive first.
        AppController.getInstance().getAppConfiguration(null);
        Start.run(1500);
        Activity home = host(new ContactFragment());
        assertTrue(Start.texts(home).containsAll(java.util.List.of("support@logisticsco.example", "+34910000000")));

        // Tapping the address starts an ACTION_SENDTO intent whose mailto: data carries the
        // configured address.
        home.findViewById(R.id.tvEmail).performClick();
        Intent mail = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@logisticsco.example", mail.getDataString());

        // checkActivities(true) makes Robolectric refuse intents that no installed activity
        // resolves, so the second tap must leave no started intent behind.
        shadowOf(home.getApplication()).checkActivities(true);    // a device with no mail app
        home.findViewById(R.id.tvEmail).performClick();
        assertEquals(null, shadowOf(home).getNextStartedActivity());
    }
}
