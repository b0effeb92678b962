/*
 * Supplies one shared EventBus: the first getBus call caches EventBus.getDefault(), and later
 * calls return that cached instance.
 */
package com.albeza.flete.eventbus;

import org.greenrobot.eventbus.EventBus;

public class GlobalBus {

    private static EventBus sBus;

    // Hide the constructor to restrict creation
    private GlobalBus() {
    }

    public static EventBus getBus() {
        if (sBus == null) {
            sBus = EventBus.getDefault();
        }
        return sBus;
    }
}
