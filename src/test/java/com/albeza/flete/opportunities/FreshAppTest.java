package com.albeza.flete.opportunities;

import com.albeza.flete.AppController;
import com.albeza.flete.AppTest;
import com.albeza.flete.eventbus.GlobalBus;
import com.albeza.flete.web.FleteNetworkHelper;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;

/**
 * Each test as a fresh app process would start: Robolectric keeps static state between tests, so the
 * screens of earlier tests leave the bus (subscribers, sticky events) and the network helper's shared
 * progress dialog behind.
 */
public abstract class FreshAppTest extends AppTest {

    @Before
    public void freshProcess() throws Exception {
        EventBus bus = GlobalBus.getBus();
        bus.removeAllStickyEvents();
        Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
        subscribers.setAccessible(true);
        for (Object s : new ArrayList<>(((Map<?, ?>) subscribers.get(bus)).keySet()))
            if (s != AppController.getInstance()) bus.unregister(s);
        Field dialog = FleteNetworkHelper.class.getDeclaredField("dialog");
        dialog.setAccessible(true);
        dialog.set(null, null);
    }
}
