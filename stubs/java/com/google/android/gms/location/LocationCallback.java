// Stand-in for Google Play location services (a service this machine lacks): receives location fixes.
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
