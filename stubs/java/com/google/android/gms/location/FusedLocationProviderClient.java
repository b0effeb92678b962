// Stand-in for Google Play location services (a service this machine lacks): the fused provider hands on
// to Android's LocationManager. Each request listens to one provider (see LocationRequest); every fix
// goes to the callback on its looper, or to the PendingIntent as a LocationResult extra. Asking again
// with the same callback or PendingIntent replaces the earlier request.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FusedLocationProviderClient {
    /** Callback or PendingIntent -> the listener registered for it with LocationManager. */
    private static final Map<Object, LocationListener> LISTENERS = new HashMap<>();
    private final Context context;
    private final LocationManager manager;

    FusedLocationProviderClient(Context context) {
        this.context = context.getApplicationContext();
        manager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** The newest fix any enabled provider has, or null. */
    public Task<Location> getLastLocation() {
        Location newest = null;
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                newest = location;
            }
        }
        return Tasks.forResult(newest);
    }

    public Task<LocationAvailability> getLocationAvailability() {
        return Tasks.forResult(new LocationAvailability(manager.isLocationEnabled()
                && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))));
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        listen(callback, request, looper != null ? looper : Looper.myLooper(),
                location -> callback.onLocationResult(LocationResult.create(Collections.singletonList(location))));
        return Tasks.forResult(null);
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, PendingIntent pendingIntent) {
        listen(pendingIntent, request, Looper.getMainLooper(), location -> {
            Intent result = new Intent().putExtra(LocationResult.EXTRA,
                    LocationResult.create(Collections.singletonList(location)));
            try {
                pendingIntent.send(context, 0, result);
            } catch (PendingIntent.CanceledException e) {
                remove(pendingIntent);
            }
        });
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        remove(callback);
        return Tasks.forResult(null);
    }

    private void listen(Object key, LocationRequest request, Looper looper, LocationListener listener) {
        remove(key);
        synchronized (LISTENERS) {
            LISTENERS.put(key, listener);
        }
        manager.requestLocationUpdates(request.provider(), request.fastestInterval, 0, listener, looper);
    }

    private void remove(Object key) {
        LocationListener listener;
        synchronized (LISTENERS) {
            listener = LISTENERS.remove(key);
        }
        if (listener != null) {
            manager.removeUpdates(listener);
        }
    }
}
