/*
 * Tests the My moves screens against the fake backend. It covers MyMovesFragment's two child tabs
 * and which statuses each keeps, paging in steps of ten, and MovesFragment reloading on bus events
 * and after recreation. show signs in and hosts a new MyMovesFragment, keeping it and its host in
 * fields. tab finds a child fragment by its previous argument, so it only works after show.
 * addMove copies an existing request under a new id and status; it must run before show for the
 * copy to be loaded.
 */
package com.albeza.flete.opportunities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.albeza.flete.AppTest;
import com.albeza.flete.R;
import com.albeza.flete.activity.OpportunityDetailActivity;
import com.albeza.flete.activity.TripDetailsActivity;
import com.albeza.flete.eventbus.EventRequestChange;
import com.albeza.flete.eventbus.EventRequestRemoved;
import com.albeza.flete.eventbus.GlobalBus;
import com.albeza.flete.fragments.MovesFragment;
import com.albeza.flete.fragments.MyMovesFragment;
import com.albeza.flete.host.Start;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** My moves: MyMovesFragment's scheduled and previous tabs (MovesFragment1), as the drawer shows them; MovesFragment's single list. */
public class MyMovesTest extends AppTest {
    private AppCompatActivity host;
    private MyMovesFragment moves;

    private void show() {
        signIn("driver@example.com");
        // moves is assigned in the same statement so tab can read its child fragments.
        host = host(moves = new MyMovesFragment());
        Start.run(500);
    }

    /** The list of the tab built for previous (true) or scheduled (false) moves. */
    private RecyclerView tab(boolean previous) {
        // requireArguments throws for a child without arguments; the first tab whose previous flag
        // matches is returned.
        for (Fragment f : moves.getChildFragmentManager().getFragments())
            if (f.requireArguments().getBoolean("previous") == previous) return f.requireView().findViewById(R.id.rvMoves);
        // Reached when no tab matches, for instance when tab runs before show.
        throw new AssertionError("no tab");
    }

    private void addMove(String from, String id, String status) {
        // deepCopy keeps the source request unchanged when id and status are overwritten.
        JsonObject r = backend.request(from).deepCopy();
        r.addProperty("id", id);
        r.addProperty("status", status);
        backend.requests().add(r);
    }

    @Test
    public void scheduledAndPreviousTabsOpenTheirScreens() {
        show();
        assertTrue(Start.texts(host).contains(host.getString(R.string.scheduled)));
        assertTrue(Start.texts(host).contains(host.getString(R.string.previous)));
        RecyclerView scheduled = tab(false);
        // With the default data there are two scheduled moves and one previous move.
        assertEquals(2, scheduled.getAdapter().getItemCount());
        scheduled.findViewHolderForAdapterPosition(0).itemView.performClick();
        // A scheduled move opens TripDetailsActivity, while a previous one opens
        // OpportunityDetailActivity with previous set to true.
        assertEquals(TripDetailsActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        RecyclerView previous = tab(true);
        assertEquals(1, previous.getAdapter().getItemCount());
        previous.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(OpportunityDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getBooleanExtra("previous", false));
    }

    @Test
    public void tabsKeepOnlyTheirStatuses() {
        addMove("101", "201", "3");   // unloaded: in neither tab
        addMove("102", "202", "5");   // cancelled: previous
        addMove("102", "203", "11");  // customer not found: in neither tab
        addMove("101", "204", "8");   // at the hub of origin: previous
        show();
        // The default counts are 2 and 1. Statuses 5 and 8 raise previous to 3, and statuses 3 and
        // 11 land in neither tab.
        assertEquals(2, tab(false).getAdapter().getItemCount());
        assertEquals(3, tab(true).getAdapter().getItemCount());
    }

    @Test
    public void movesComeTenAtATime() {
        // 23 scheduled moves with ids 300 to 322, added to the 2 already there, give 25 in all.
        for (int i = 0; i < 23; i++) addMove("101", String.valueOf(300 + i), "1");
        show();
        // a removed request reloads the list into a new adapter, which pages as the first did
        GlobalBus.getBus().post(new EventRequestRemoved(null));
        Start.run(1500);
        RecyclerView scheduled = tab(false);
        // RecyclerView reports its first layout as a scroll, so the second ten follow the first at once.
        assertEquals(20, scheduled.getAdapter().getItemCount());
        scheduled.scrollBy(0, 50);
        Start.run(300);
        // One more scroll brings the last 5: pages of ten give 10, then 20, then 25.
        assertEquals(25, scheduled.getAdapter().getItemCount());
    }

    /** A list that was empty shows its requests once a reload brings them. */
    @Test
    public void listShowsRequestsThatALaterReloadBrings() {
        signIn("driver@example.com");
        // A copy taken before the live array is emptied in place, so the same requests can be
        // restored later.
        JsonArray all = backend.requests().deepCopy();
        while (backend.requests().size() > 0) backend.requests().remove(0);
        AppCompatActivity activity = host(MovesFragment.newInstance(false));
        assertTrue(activity.findViewById(R.id.tvNoData).isShown());

        // The requests come back first, then EventRequestChange is posted for the fragment to
        // reload them.
        backend.requests().addAll(all);
        GlobalBus.getBus().post(new EventRequestChange(null));
        Start.run(1500);
        assertFalse(activity.findViewById(R.id.tvNoData).isShown());
        RecyclerView list = activity.findViewById(R.id.rvMoves);
        assertTrue(list.isShown());
        // Two rows after the reload, the same count the scheduled tab shows with the default data.
        assertEquals(2, list.getAdapter().getItemCount());
    }

    /** MovesFragment's list survives its activity's recreation and its view's return from the back stack. */
    @Test
    public void listComesBackWithItsViewAndActivity() {
        signIn("driver@example.com");
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        // commitNow adds the fragment before recreate, so the recreated activity restores it from
        // its saved state.
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, MovesFragment.newInstance(true)).commitNow();
        // get after recreate returns the new activity instance, which is the one that must be
        // queried.
        AppCompatActivity recreated = controller.recreate().get();
        Start.run(1500);
        assertEquals(1, ((RecyclerView) recreated.findViewById(R.id.rvMoves)).getAdapter().getItemCount());

        // Same back stack round trip as in BudgetsTest: the list's view is rebuilt and must show
        // its one move again.
        recreated.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new Fragment()).addToBackStack(null).commit();
        recreated.getSupportFragmentManager().executePendingTransactions();
        recreated.getSupportFragmentManager().popBackStackImmediate();
        Start.run(1500);
        assertEquals(1, ((RecyclerView) recreated.findViewById(R.id.rvMoves)).getAdapter().getItemCount());
    }
}
