/*
 * Tests what FCMService does with incoming data pushes, and how HomeActivity routes the data_key
 * and data_value extras their notifications carry. push builds an FCM message intent, runs the
 * service on it and returns the notification posted under the given id. The test object also
 * subscribes itself to EventBus to record EventRequestCreated events. The second test sends one
 * HomeActivity controller a series of new intents. After each it checks either the fragment its
 * navigation host shows or the activities it started, in order.
 */
package com.albeza.flete.home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.test.core.app.ApplicationProvider;

import com.albeza.flete.R;
import com.albeza.flete.activity.HomeActivity;
import com.albeza.flete.eventbus.EventRequestCreated;
import com.albeza.flete.fragments.HomeFragment;
import com.albeza.flete.fragments.MyMovesFragment;
import com.albeza.flete.host.Start;
import com.albeza.flete.utils.FCMService;
import com.google.firebase.messaging.FirebaseMessagingService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class PushTest extends DeviceTest {
    /**
     * A chat payload naming the sender and request 100, used as data_value for new_message pushes
     * and intents.
     */
    private static final String MESSAGE = "{\"user\":{\"id\":\"3\",\"full_name\":\"Clara Client\"},\"request_id\":\"100\"}";
    /**
     * Filled by onRequestCreated only while this test object is registered on the default
     * EventBus.
     */
    private final List<String> created = new ArrayList<>();

    @Subscribe
    public void onRequestCreated(EventRequestCreated event) {
        created.add("created");
    }

    /** A push as FCM delivers it to the app's messaging service; returns the notification it posts. */
    private Notification push(String key, String value, int id) {
        // Delivered as FirebaseMessagingService.ACTION_MESSAGE with plain extras: data_key and
        // data_value name the push, and its title and body are T and B.
        Intent message = new Intent(FirebaseMessagingService.ACTION_MESSAGE)
                .putExtra("data_key", key).putExtra("data_value", value).putExtra("title", "T").putExtra("body", "B");
        Robolectric.buildService(FCMService.class, message).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) ApplicationProvider.getApplicationContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The caller picks the id because each push type posts under its own notification id.
        return shadowOf(manager).getNotification(id);
    }

    @Test
    public void pushesPostNotificationsThatOpenTheirScreen() {
        signIn("driver@example.com");
        // Registered only around the request_created push, so created ends up with exactly one
        // entry from it.
        EventBus.getDefault().register(this);
        // getSavedIntent gives the intent that the notification's PendingIntent would open.
        Intent open = shadowOf(push("request_created", "103", 87654321).contentIntent).getSavedIntent();
        EventBus.getDefault().unregister(this);
        assertEquals(Collections.singletonList("created"), created);
        assertEquals(HomeActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("103", open.getStringExtra("data_value"));

        Notification chat = push("new_message", MESSAGE, 12345678);
        open = shadowOf(chat.contentIntent).getSavedIntent();
        // Compares only the simple class name, cutting everything up to the last dot.
        assertEquals("ChatActivity", open.getComponent().getShortClassName().replaceFirst(".*\\.", ""));
        assertEquals("100", open.getStringExtra("request_id"));
        // a data-only push shows its own title; the chat refresh it broadcasts stays inside the app
        assertEquals("T", String.valueOf(chat.extras.getCharSequence(Notification.EXTRA_TITLE)));
        Application app = ApplicationProvider.getApplicationContext();
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // The last broadcast sent must be addressed to the app's own package.
        assertEquals(app.getPackageName(), sent.get(sent.size() - 1).getPackage());

        // budget_accepted posts under 12345678, the same id as the chat notification.
        open = shadowOf(push("budget_accepted", "300", 12345678).contentIntent).getSavedIntent();
        assertEquals(HomeActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("budget_accepted", open.getStringExtra("data_key"));
    }

    private static Fragment shown(HomeActivity home) {
        // The NavHostFragment's primary navigation fragment is the destination currently on
        // screen.
        NavHostFragment host = (NavHostFragment) home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void homeOpensTheScreenEachNotificationNames() {
        signIn("driver@example.com");
        // The first intent is given at setup, so it is handled on creation; later ones arrive
        // through newIntent.
        ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class,
                new Intent().putExtra("data_key", "budget_sent").putExtra("data_value", "300")).setup();
        HomeActivity home = c.get();
        Start.run(1500);
        assertTrue(shown(home) instanceof MyMovesFragment);
        // Result discarded, so the next check only sees starts caused by the next intent.
        started(home);

        c.newIntent(new Intent().putExtra("data_key", "request_created").putExtra("data_value", "103"));
        Start.run(1000);
        // request_created opens the list first and then the detail of request 103, in that order.
        assertEquals(Arrays.asList("OpportunityListActivity", "OpportunityDetailActivity"), started(home));

        c.newIntent(new Intent().putExtra("data_key", "new_message").putExtra("data_value", MESSAGE));
        Start.run(300);
        assertEquals(Collections.singletonList("ChatActivity"), started(home));

        // Back to home first, so the check can see MyMovesFragment take its place after
        // package_modified.
        c.newIntent(new Intent().putExtra("navigation", R.id.nav_home));
        Start.run(500);
        assertTrue(shown(home) instanceof HomeFragment);
        c.newIntent(new Intent().putExtra("data_key", "package_modified").putExtra("data_value", "100"));
        Start.run(1000);
        assertTrue(shown(home) instanceof MyMovesFragment);
        assertEquals(Collections.singletonList("TripDetailsActivity"), started(home));

        // a request whose status is 5 leaves the screen as it is
        backend.request("100").addProperty("status", "5");
        // Back to HomeFragment, so a move away from it would show.
        c.newIntent(new Intent().putExtra("navigation", R.id.nav_home));
        c.newIntent(new Intent().putExtra("data_key", "request_status").putExtra("data_value", "100"));
        Start.run(1000);
        assertTrue(shown(home) instanceof HomeFragment);
        // With status 2, the same request_status push does move to MyMovesFragment.
        backend.request("100").addProperty("status", "2");
        c.newIntent(new Intent().putExtra("data_key", "request_status").putExtra("data_value", "100"));
        Start.run(1000);
        assertTrue(shown(home) instanceof MyMovesFragment);
    }
}
