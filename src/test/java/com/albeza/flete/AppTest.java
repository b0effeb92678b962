package com.albeza.flete;

import com.albeza.flete.eventbus.GlobalBus;
import com.albeza.flete.host.Backend;
import com.albeza.flete.host.Start;
import com.albeza.flete.utils.Preferences;
import com.albeza.flete.web.FleteNetworkHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import androidx.test.core.app.ApplicationProvider;

/** The app under Robolectric against the backend replacement, as the start joins them. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Backend backend;

    @Before
    public void serve() {
        backend = Start.serve();
    }

    @After
    public void stopServing() {
        backend.stop();
    }

    /** Robolectric keeps static state from test to test; a device's process ends and starts without it. */
    @After
    public void endProcess() throws ReflectiveOperationException {
        GlobalBus.getBus().removeAllStickyEvents();
        if (GlobalBus.getBus().isRegistered(ApplicationProvider.getApplicationContext())) {
            GlobalBus.getBus().unregister(ApplicationProvider.getApplicationContext());
        }
        AppController.loggedInUser = null;
        AppController.selectedRequest = null;
        AppController.selectedBudget = null;
        AppController.isOnDuty = false;
        java.lang.reflect.Field helper = FleteNetworkHelper.class.getDeclaredField("instance");
        helper.setAccessible(true);
        helper.set(null, null);
    }

    /** Leaves the app as a password login does: the user that the backend gives, stored under "user". */
    protected void signIn(String emailOrPhone) {
        Preferences.getInstance().put(ApplicationProvider.getApplicationContext(), "user", backend.signIn(emailOrPhone));
    }
}
