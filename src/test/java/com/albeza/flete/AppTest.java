package com.albeza.flete;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.albeza.flete.activity.InstantRequestActivity;
import com.albeza.flete.eventbus.GlobalBus;
import com.albeza.flete.host.Backend;
import com.albeza.flete.host.Start;
import com.albeza.flete.utils.Preferences;
import com.albeza.flete.web.FleteNetworkHelper;
import com.androidnetworking.common.ANRequest;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.FirebaseMessaging;
import com.squareup.picasso.Picasso;
import com.zebra.sdk.comm.BluetoothConnection;
import com.zebra.sdk.printer.discovery.BluetoothDiscoverer;

import io.ably.lib.realtime.AblyRealtime;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import androidx.test.core.app.ApplicationProvider;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * The app under Robolectric against the backend replacement, on the start's device (Start.Device hosts its
 * services); each test runs as a fresh install in a new process.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Backend backend;
    protected Start.Device device;

    @Before
    public void serve() {
        backend = Start.serve();
        device = new Start.Device();
    }

    /**
     * Robolectric keeps static state from test to test and empties the main looper only; a device's process ends
     * with its threads and starts without them. So the realtime connection closes, the answers still on their way
     * arrive before the looper is emptied, and the app's, Picasso's and the stand-ins' static state goes; the next test's
     * AppController registers on a new bus.
     */
    @After
    public void endProcess() throws Exception {
        backend.stop();
        AblyRealtime realtime = (AblyRealtime) get(AppController.getInstance(), "realtime");
        if (realtime != null) realtime.close();
        ThreadPoolExecutor network = (ThreadPoolExecutor) get(ANRequest.class, "EXECUTOR");
        for (int i = 0; i < 250 && network.getActiveCount() > 0; i++) Thread.sleep(20);
        forget(EventBus.class, "defaultInstance");
        forget(GlobalBus.class, "sBus");
        AppController.loggedInUser = null;
        AppController.latitude = 0;
        AppController.longitude = 0;
        AppController.selectedRequest = null;
        AppController.selectedBudget = null;
        AppController.isOnDuty = false;
        forget(FleteNetworkHelper.class, "instance", "dialog");
        forget(InstantRequestActivity.class, "killTimer");
        forget(ANRequest.class, "defaultClient");
        forget(FirebaseFirestore.class, "instance");
        forget(FirebaseMessaging.getInstance(), "token", "topics");
        FirebaseAuth.getInstance().signOut();
        forget(PhoneAuthProvider.class, "PENDING", "LAST_CODE");
        GoogleSignIn.setDeviceAccount(null, null);
        forget(GoogleSignIn.class, "pendingOptions");
        LoginManager.setDeviceUser(null, null);
        forget(FusedLocationProviderClient.class, "LISTENERS");
        BluetoothDiscoverer.PRINTERS_IN_RANGE.clear();
        forget(BluetoothConnection.class, "PRINTED");
        Picasso picasso = (Picasso) get(Picasso.class, "singleton");
        forget(Picasso.class, "singleton");
        if (picasso != null) picasso.shutdown();
    }

    /** The named field of the class (static) or object. */
    private static Field field(Object owner, String name) throws ReflectiveOperationException {
        Field f = (owner instanceof Class ? (Class<?>) owner : owner.getClass()).getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    private static Object get(Object owner, String name) throws ReflectiveOperationException {
        return field(owner, name).get(owner instanceof Class ? null : owner);
    }

    /** Empties the named fields of the class (static) or object: collections are cleared, the rest set to null. */
    private static void forget(Object owner, String... fields) throws ReflectiveOperationException {
        for (String name : fields) {
            Object value = get(owner, name);
            if (value instanceof Map) ((Map<?, ?>) value).clear();
            else if (value instanceof Collection) ((Collection<?>) value).clear();
            else field(owner, name).set(owner instanceof Class ? null : owner, null);
        }
    }

    /** Leaves the app as a password login does: the user that the backend gives, stored under "user". */
    protected void signIn(String emailOrPhone) {
        Preferences.getInstance().put(ApplicationProvider.getApplicationContext(), "user", backend.signIn(emailOrPhone));
    }

    /** The fragment in an activity of the app's theme, its answers arrived. */
    protected static AppCompatActivity host(Fragment fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        Start.run(1500);
        return activity;
    }

    /** The last shown dialog of the given type. */
    protected static <T extends Dialog> T dialog(Class<T> type) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (type.isInstance(shown.get(i))) {
                return type.cast(shown.get(i));
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    /** How many views show the word with a width (a word over a gone image has none). */
    protected static long shown(Activity activity, String word) {
        ArrayList<View> views = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(views, word, View.FIND_VIEWS_WITH_TEXT);
        return views.stream().filter(v -> v.isShown() && v.getWidth() > 0).count();
    }

    /** Taps a button of the last AlertDialog and lets the answers arrive. */
    protected static void answer(int button) {
        dialog(AlertDialog.class).getButton(button).performClick();
        Start.run(1500);
    }
}
