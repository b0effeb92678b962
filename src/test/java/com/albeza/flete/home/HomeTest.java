/*
 * Exercises HomeActivity for signed-in drivers. It covers the home fragment with today's working
 * trip and its route, the button that starts the search screen, and the screen each drawer item
 * leads to. It also checks that the overlay settings screen opens once when overlays are denied,
 * that leaving before the answers arrive raises nothing, and that a driver in review is sent to
 * InReviewActivity. The current screen is read as the primary navigation fragment of the
 * NavHostFragment, and each step lets the backend's answers arrive before asserting.
 */
package com.albeza.flete.home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.albeza.flete.R;
import com.albeza.flete.activity.HomeActivity;
import com.albeza.flete.activity.InReviewActivity;
import com.albeza.flete.activity.LicenseAddUpdateActivity;
import com.albeza.flete.fragments.BalanceFragment;
import com.albeza.flete.fragments.BudgetListFragment;
import com.albeza.flete.fragments.ContactFragment;
import com.albeza.flete.fragments.HomeFragment;
import com.albeza.flete.fragments.MyMovesFragment;
import com.albeza.flete.fragments.ProfileFragment;
import com.albeza.flete.fragments.TypeDocumentFragment;
import com.albeza.flete.fragments.VehicleInfoFragment;
import com.albeza.flete.host.Start;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSettings;

import java.util.Arrays;
import java.util.Collections;

public class HomeTest extends DeviceTest {

    /**
     * Each test builds home only after signIn, so onCreate already finds the user stored.
     */
    private HomeActivity home() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Start.run(1500);
        return home;
    }

    /**
     * The destination now on screen is the primary navigation fragment of the nav host's child
     * manager, not a fragment of the activity's own manager.
     */
    private static Fragment shown(HomeActivity home) {
        NavHostFragment host = (NavHostFragment) home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void homeShowsTheCurrentServiceAndRoute() {
        signIn("driver@example.com");
        HomeActivity home = home();
        assertTrue(shown(home) instanceof HomeFragment);
        // today's working trip: request 100 (101 is later, 102 is done)
        assertTrue(Start.texts(home).containsAll(Arrays.asList("Puerta del Sol, 28013 Madrid", "Servicio Actual", "Ruta")));
        assertFalse(Start.texts(home).contains("Gran Via 30, 28013 Madrid"));

        // withText returns null when the button text is not shown, which would end the test here
        // with a NullPointerException.
        withText(home.getWindow().getDecorView(), home.getString(R.string.start_search)).performClick();
        // A single-element list means the tap started exactly one activity, the opportunity list.
        assertEquals(Collections.singletonList("OpportunityListActivity"), started(home));

        ((View) withText(home.getWindow().getDecorView(), "Ruta").getParent()).performClick();
        // Lets the route fragment be added after tapping the parent of the "Ruta" label.
        Start.run(1000);
        // Keeps the last RouteFragment among the shown fragment's children. If none is found,
        // route stays null and the next line throws.
        Fragment route = null;
        for (Fragment f : shown(home).getChildFragmentManager().getFragments()) {
            if (f instanceof HomeFragment.RouteFragment) route = f;
        }
        RecyclerView stops = route.getView().findViewById(R.id.rvMoves);
        // Of requests 100, 101 and 102, only today's working trip, 100, gives a stop.
        assertEquals(1, stops.getAdapter().getItemCount());
    }

    @Test
    public void leavingHomeBeforeItsAnswersArriveIsQuiet() {
        for (String driver : new String[] {"driver@example.com", "new@example.com"}) {  // on a trip; in review
            signIn(driver);
            // While the lock on backend is held, the activity runs its whole lifecycle from setup
            // to destroy. The test has no assertion, so it passes if the answers delivered
            // afterwards by Start.run raise no exception in the destroyed screen.
            synchronized (backend) {  // the server answers only after the driver has left home
                Robolectric.buildActivity(HomeActivity.class).setup().pause().stop().destroy();
            }
            Start.run(1500);
        }
    }

    @Test
    public void drawerOpensEachScreen() {
        signIn("driver@example.com");
        HomeActivity home = home();
        NavigationView drawer = home.findViewById(R.id.nav_view);
        // items and screens are parallel arrays: items[i] must lead to screens[i]. nav_home comes
        // last, checking that the drawer can return to the home fragment.
        int[] items = {R.id.nav_profile, R.id.nav_myDocument, R.id.nav_myVehicleInfo, R.id.nav_my_moves, R.id.nav_balance,
                R.id.nav_contactus, R.id.nav_budgets, R.id.nav_home};
        Class<?>[] screens = {ProfileFragment.class, TypeDocumentFragment.class, VehicleInfoFragment.class, MyMovesFragment.class,
                BalanceFragment.class, ContactFragment.class, BudgetListFragment.class, HomeFragment.class};
        for (int i = 0; i < items.length; i++) {
            drawer.getMenu().performIdentifierAction(items[i], 0);
            Start.run(500);
            assertEquals(screens[i], shown(home).getClass());
        }
        // Empties the started-activity queue so the next assertion sees only what the Zebra item
        // starts.
        started(home);
        // Unlike the items above, the Zebra printer entry starts an activity instead of changing
        // the navigation destination.
        drawer.getMenu().performIdentifierAction(R.id.nav_config_zebra, 0);
        assertEquals(Collections.singletonList("ZebraPrinterConfigActivity"), started(home));
    }

    @Test
    public void missingOverlayPermissionOpensItsSettingsOnce() {
        // This is set before home is built, so the check when the screen is created sees overlays
        // denied.
        ShadowSettings.setCanDrawOverlays(false);
        signIn("driver@example.com");
        HomeActivity home = home();
        int settings = 0;
        // Only intents with the overlay-permission action are counted and other starts are
        // ignored. A count of 1 means the request was not repeated.
        for (Intent i; (i = shadowOf(home).getNextStartedActivity()) != null; )
            if (Settings.ACTION_MANAGE_OVERLAY_PERMISSION.equals(i.getAction())) settings++;
        assertEquals(1, settings);
    }

    @Test
    public void driverInReviewLoadsPendingDocuments() {
        signIn("new@example.com");
        // A driver still in review is moved on from home, and following the screens from there
        // must end on InReviewActivity.
        Activity review = Start.follow(home(), 1500);
        assertEquals(InReviewActivity.class, review.getClass());
        assertTrue(Start.texts(review).containsAll(Arrays.asList("Driving licence", "Vehicle insurance", "Identity card")));

        RecyclerView list = review.findViewById(R.id.rv_documents);
        // Taps the description in the second row, which needs at least two rows laid out. That row
        // must open the upload screen for document type "2", with the flag set that returns to
        // home afterwards.
        list.getChildAt(1).findViewById(R.id.tvRequirementDescription).performClick();
        Intent next = shadowOf(review).getNextStartedActivity();
        assertEquals(LicenseAddUpdateActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("DOC_TYPE"));
        assertTrue(next.getBooleanExtra("RETURN_TO_HOME", false));
    }
}
