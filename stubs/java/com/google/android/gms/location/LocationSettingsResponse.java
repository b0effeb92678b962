// Stand-in for Google Play location services (a service this machine lacks): the settings satisfy the
// requests.
package com.google.android.gms.location;

public final class LocationSettingsResponse {
    LocationSettingsResponse() {
    }
}
