// Stand-in for Google Play location services (a service this machine lacks): how often and how precisely
// to locate. PRIORITY_HIGH_ACCURACY uses the GPS provider, other priorities the network provider; the
// fastest interval is the least time between two fixes handed on.
package com.google.android.gms.location;

public class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;
    int priority = 102;
    long fastestInterval = 600000;

    public LocationRequest() {
    }

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    /** Only a wish: fixes are handed on as the provider reports them, at most as often as the fastest interval. */
    public LocationRequest setInterval(long millis) {
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        fastestInterval = millis;
        return this;
    }

    /** Fixes are not batched: each is handed on as it comes. */
    public LocationRequest setMaxWaitTime(long millis) {
        return this;
    }

    String provider() {
        return priority == PRIORITY_HIGH_ACCURACY ? android.location.LocationManager.GPS_PROVIDER
                : android.location.LocationManager.NETWORK_PROVIDER;
    }
}
