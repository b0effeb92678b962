package com.albeza.flete.receivers;

import android.Manifest;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;

import androidx.core.app.ActivityCompat;

import com.albeza.flete.AppController;
import com.albeza.flete.models.User;
import com.albeza.flete.web.FleteNetworkHelper;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

import java.util.List;

/**
 * Receives batched fused-location results and re-registers for updates after boot.
 */
public class LocationUpdatesBroadcastReceiver extends BroadcastReceiver {
    private static final String TAG = "LUBroadcastReceiver";
    public static final String ACTION_PROCESS_UPDATES = "com.albeza.flete.PROCESS_UPDATES";

    /**
     * Registering again with the same PendingIntent replaces the earlier request rather than
     * adding another.
     */
    public static void createLocationRequest(final Context context) {
        LocationRequest mLocationRequest = new LocationRequest();

        // Sets the desired interval for active location updates. This interval is
        // inexact. You may not receive updates at all if no location sources are available, or
        // you may receive them slower than requested. You may also receive updates faster than
        // requested if other applications are requesting location at a faster interval.
        mLocationRequest.setInterval(10000);

        // Sets the fastest rate for active location updates. This interval is exact, and your
        // application will never receive updates faster than this value.
        mLocationRequest.setFastestInterval(1000);

        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        // Batched updates are delivered at most every 50 seconds.
        mLocationRequest.setMaxWaitTime(50 * 1000);

        //Start new location listening session
        FusedLocationProviderClient mFusedLocationClient = LocationServices.getFusedLocationProviderClient(context);


        // Request location updates if the permission is granted
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        mFusedLocationClient.requestLocationUpdates(mLocationRequest, getPendingIntent(context));

    }


    @Override
    public void onReceive(Context context, Intent intent) {

        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_PROCESS_UPDATES.equals(action)) {
                // Returns null for intents that carry no location result, such as a bare action
                // broadcast.
                LocationResult result = LocationResult.extractResult(intent);
                if (result != null) {
                    List<Location> locations = result.getLocations();
                    // A batch may hold several fixes, oldest first. Only the last one, the newest,
                    // is sent to the server.
                    Location location = locations.get(locations.size() - 1);

                    // Fixes are uploaded only while a user is logged in, otherwise they are
                    // dropped.
                    User user = AppController.getLoggedInUser();
                    if(user != null && location != null) {
                        FleteNetworkHelper.getInstanceWithoutDialog(context).updateLocation(location.getLongitude(), location.getLatitude(), location.getAltitude());
                    }

                }

            } else if (Intent.ACTION_BOOT_COMPLETED.equals(action)) {
                // Location requests do not survive a reboot, so they are registered again here.
                createLocationRequest(context);
            }
        }


    }

    /**
     * A fixed request code 0 and one action always resolve to the same PendingIntent.
     * FLAG_UPDATE_CURRENT refreshes its extras in place.
     */
    private static PendingIntent getPendingIntent(Context context) {
        Intent intent = new Intent(context, LocationUpdatesBroadcastReceiver.class);
        intent.setAction(ACTION_PROCESS_UPDATES);
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
    }
}
