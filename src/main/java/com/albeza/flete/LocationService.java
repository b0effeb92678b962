/*
 * Keeps the device location flowing to the server and to two realtime channels while a driver is
 * working. Fixes come from the fused location provider at high accuracy, about every 10 s and at
 * most every 2.5 s. Each fix is published as a UserLocation on the per-user channel and on the
 * shared channel, then sent to the server. A poll that runs once a second enters presence on both
 * channels, using the current working trip, while location is available, and leaves presence when
 * it is lost. onStartCommand promotes the service to the foreground and takes a partial wake lock;
 * onDestroy undoes both, stops the poll and leaves presence as trip completed.
 */
package com.albeza.flete;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.PowerManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.albeza.flete.models.Request;
import com.albeza.flete.models.User;
import com.albeza.flete.models.UserLocation;
import com.albeza.flete.utils.CommonUtils;
import com.albeza.flete.utils.CompleteListener;
import com.albeza.flete.utils.FleteGlobals;
import com.albeza.flete.web.FleteNetworkHelper;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import io.ably.lib.realtime.AblyRealtime;
import io.ably.lib.realtime.Channel;
import io.ably.lib.types.AblyException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Foreground service that tracks the device location, reports it to the server and
 * publishes it to the realtime channels.
 */
public class LocationService extends Service {

    /**
     * Used both to create the notification channel on API 26+ and by getNotification; the two uses
     * must match or the foreground notification has no channel on those versions.
     */
    public static final String CHANNEL_ID = "FleteApp";




    private static final String TAG = LocationService.class.getSimpleName();
    private static final String EXTRA_STARTED_FROM_NOTIFICATION = "com.albeza.flete.started_from_notification";
    /**
     * The desired interval for location updates. Inexact. Updates may be more or less frequent.
     */
    public static final long UPDATE_INTERVAL_IN_MILLISECONDS = 10000;

    /**
     * The fastest rate for active location updates. Updates will never be more frequent
     * than this value.
     */
    public static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS =
            UPDATE_INTERVAL_IN_MILLISECONDS / 4;

    /**
     * Provides access to the Fused Location Provider API.
     */
    private FusedLocationProviderClient mFusedLocationClient;

    /**
     * Callback for changes in location.
     */
    private LocationCallback mLocationCallback;

    /**
     * The current location.
     */
    private Location mLocation;

    /**
     * Guards startForeground so repeated onStartCommand calls post the notification once; cleared
     * again in onDestroy.
     */
    private boolean serviceRunning;

    public LocationService() {
    }

    @Override
    public void onCreate() {
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                // getLastLocation here is the newest fix in the delivered batch, so only one fix
                // per callback is handled.
                onNewLocation(locationResult.getLastLocation());
            }
        };
        // Order matters: createLocationRequest fills mLocationRequest, which
        // requestLocationUpdates passes straight to the client, so swapping them would request
        // with a null request.
        createLocationRequest();
        getLastLocation();
        requestLocationUpdates();
        // Starts the self-rescheduling one-second availability poll, which only stops when
        // onDestroy clears gpsCheck.
        checkGPSAvailability();

        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);


        // Notification channels exist only from API 26; below that the notification priority set
        // in getNotification applies instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the notification channel
            CharSequence name = getString(R.string.app_name);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, importance);

            mNotificationManager.createNotificationChannel(mChannel);
        }

        // With no logged-in user the channels stay null and presence is never entered, but the
        // location updates and the poll started above keep running; later fixes are then only sent
        // to the server.
        if(AppController.getLoggedInUser() == null)
            return;
        User loggedInUser = AppController.getLoggedInUser();
        AppController.getInstance().getRealtimeConnection(new CompleteListener<AblyRealtime>() {
            @Override
            public void onSuccess(AblyRealtime data) {
                // Per-user channel name is "user-" plus the id, e.g. id 42 gives "user-42"; the
                // second channel is shared by every working user.
                channel = data.channels.get("user-" + loggedInUser.getId());
                channelAll = data.channels.get("all-working-fleters");

            }

            @Override
            public void onFailure(String errorMessage) {

            }
        });
        // enterRealtime only enters presence on channels already assigned when its own callback
        // runs; a null channel is skipped.
        enterRealtime();
    }

    public void showNotification() {
        if (!serviceRunning) {
            startForeground(FleteGlobals.NOTIFICATION_ID_LOCATION_TRACK, getNotification());
            serviceRunning = true;
        }
    }

    /**
     * Returns the notification used for the foreground service.
     */
    public Notification getNotification() {
        // Built with the application instance from AppController rather than the service, so it
        // can be called without the service context.
        AppController context = AppController.getInstance();

        final String NOTIFICATION_TITLE = context.getString(R.string.location_updates_running);

        // setOngoing keeps the notification from being swiped away; the high priority only affects
        // devices below API 26, where no channel importance exists.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID).setContentTitle(NOTIFICATION_TITLE).setOngoing(true).setPriority(Notification.PRIORITY_HIGH).setSmallIcon(R.drawable.ic_notification).setWhen(System.currentTimeMillis());

        // Set the Channel ID for Android O.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(CHANNEL_ID); // Channel ID
        }

        return builder.build();
    }

    private Channel channel;
    private Channel channelAll;
    private Request workingTrip;
    boolean isPresentInPresence;

    /**
     * Presence data is the working trip's string form. With no working trip nothing is entered and
     * isPresentInPresence stays false, so the one-second poll tries again on its next run while
     * location is available.
     */
    private void enterRealtime() {
        AppController.getInstance().getRealtimeConnection(new CompleteListener<AblyRealtime>() {
            @Override
            public void onSuccess(AblyRealtime data) {
                workingTrip = AppController.getInstance().getWorkingTrip();
                if (workingTrip != null) {
                    try {
                        if (channel != null)
                            channel.presence.enterClient(data.options.clientId, workingTrip.toString());
                        if (channelAll != null)
                            channelAll.presence.enterClient(data.options.clientId, workingTrip.toString());
                        isPresentInPresence = true;
                    } catch (AblyException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(String errorMessage) {

            }
        });
    }

    /**
     * Queries availability asynchronously, then reschedules itself on gpsCheck 1000 ms later
     * regardless of the result. The returned postDelayed result is ignored by both callers. A new
     * query is started on each tick, even if the previous one has not completed.
     */
    private boolean checkGPSAvailability() {

        mFusedLocationClient.getLocationAvailability().addOnCompleteListener(task -> {
            if (task.isSuccessful()){
                LocationAvailability result = task.getResult();
                // Losing location leaves presence with trip_completed false, which tells listeners
                // the driver is still on the trip; onDestroy sends true instead.
                if (result.isLocationAvailable() == false) {
                    if(isPresentInPresence){
                        leaveRealTime(false);
                    }
                }else {
                    if(!isPresentInPresence){
                        enterRealtime();
                    }
                }
                Log.i("LOCATION_SERVICE", "Handler running:" + result.isLocationAvailable());
            }
        });
        return gpsCheck.postDelayed(() -> checkGPSAvailability(), 1000);

    }

    /**
     * The no-argument Handler binds to the looper of the thread building the service, so the poll
     * and its presence changes run on that thread.
     */
    private final Handler gpsCheck = new Handler();

    private PowerManager.WakeLock mWakeLock;
    private NotificationManager mNotificationManager;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Wake lock is created once and acquired without a timeout, so it stays held until
        // onDestroy releases it; the isHeld check stops a second start command from acquiring it
        // twice.
        showNotification();
        PowerManager mgr = (PowerManager) getSystemService(Context.POWER_SERVICE);
        if (this.mWakeLock == null) {
            this.mWakeLock = mgr.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "flete:WakeLock");
        }
        if (!this.mWakeLock.isHeld()) {
            this.mWakeLock.acquire();
        }
        // The system will not recreate the service on its own after killing it; a new start
        // command is needed.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.i(TAG, "in onBind()");
        return mBinder;
    }

    private final IBinder mBinder = new LocalBinder();

    @Override
    public void onDestroy() {
        // Stop the poll first so a pending check cannot re-enter presence after the leave below.
        gpsCheck.removeCallbacksAndMessages(null);
        removeLocationUpdates();
        if (mWakeLock != null) {
            mWakeLock.release();
        }
        // Final leave marks the trip completed, unlike the leave sent when location is lost.
        leaveRealTime(true);
        serviceRunning = false;
        Log.i("LOCATION_SERVICE", "Destroyed");
    }

    /**
     * Sends {"trip_completed": isTripCompleted} as the leave data on each non-null channel and
     * clears isPresentInPresence, which lets the poll enter again when location returns.
     */
    private void leaveRealTime(boolean isTripCompleted) {
        try {
            JSONObject status = new JSONObject();
            status.put("trip_completed", isTripCompleted);

            AppController.getInstance().getRealtimeConnection(new CompleteListener<AblyRealtime>() {
                @Override
                public void onSuccess(AblyRealtime data) {
                    try {
                        if (channelAll != null)
                            channelAll.presence.leaveClient(data.options.clientId, status.toString());
                        if (channel != null)
                            channel.presence.leaveClient(data.options.clientId, status.toString());
                        isPresentInPresence = false;
                    } catch (AblyException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(String errorMessage) {

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Binder giving clients access to this service.
     */
    public class LocalBinder extends Binder {
        /**
         * Lets a bound client in the same process call this service's public methods directly.
         */
        public LocationService getService() {
            return LocationService.this;
        }
    }

    /**
     * Makes a request for location updates. A {SecurityException} is only logged.
     */
    public void requestLocationUpdates() {
        Log.i(TAG, "Requesting location updates");
        // The stored flag is set before the request and set back to false if permission is
        // missing, so it mirrors whether updates were actually requested.
        CommonUtils.setRequestingLocationUpdates(this, true);
        try {
            // Looper.myLooper makes fixes arrive on the calling thread's looper; called from
            // onCreate, that is the service's main thread.
            mFusedLocationClient.requestLocationUpdates(mLocationRequest,
                    mLocationCallback, Looper.myLooper());
        } catch (SecurityException unlikely) {
            CommonUtils.setRequestingLocationUpdates(this, false);
            Log.e(TAG, "Lost location permission. Could not request updates. " + unlikely);
        }
    }

    /**
     * Removes location updates and stops the service. A {SecurityException} is only logged.
     */
    public void removeLocationUpdates() {
        Log.i(TAG, "Removing location updates");
        try {
            mFusedLocationClient.removeLocationUpdates(mLocationCallback);
            CommonUtils.setRequestingLocationUpdates(this, false);
            // Removing updates ends the service too, so callers outside onDestroy use this as the
            // stop path.
            stopSelf();
        } catch (SecurityException unlikely) {
            CommonUtils.setRequestingLocationUpdates(this, true);
            Log.e(TAG, "Lost location permission. Could not remove updates. " + unlikely);
        }
    }

    /**
     * Returns the current location, if available, by using a Fused Location Provider API.
     */
    private void getLastLocation() {
        try {
            // The cached fix can be null when the device has none yet; then it is only logged and
            // the first real fix comes through onNewLocation.
            mFusedLocationClient.getLastLocation().addOnCompleteListener(new OnCompleteListener<Location>() {
                @Override
                public void onComplete(@NonNull Task<Location> task) {
                    if (task.isSuccessful() && task.getResult() != null) {
                        mLocation = task.getResult();
                        // Server update takes longitude first, then latitude, then altitude.
                        FleteNetworkHelper.getInstanceWithoutDialog(LocationService.this).updateLocation(mLocation.getLongitude(), mLocation.getLatitude(), mLocation.getAltitude());
                    } else {
                        Log.e(TAG, "Failed to get location.", task.getException());
                    }
                }
            });
        } catch (SecurityException unlikely) {
            Log.e(TAG, "Lost location permission." + unlikely);
        }
    }

    /**
     * Callback for Location events.
     */
    private void onNewLocation(Location location) {
        Log.i(TAG, "New location: " + location);

        mLocation = location;


        try {
            User user = AppController.getLoggedInUser();
            if (user != null) {
                // Realtime messages carry bearing and speed, while the server update below carries
                // altitude instead.
                UserLocation locationUpdate = new UserLocation(user.getId(), location.getLongitude(), location.getLatitude(), location.getBearing(), location.getSpeed());
                if (channel != null) {
                    channel.publish("location-updates", locationUpdate.toString());
                }

                if (channelAll != null) {
                    channelAll.publish("location-updates", locationUpdate.toString());
                }
            }
        } catch (AblyException e) {
            e.printStackTrace();
        }



        // Runs outside the try, so the server still gets the fix when there is no logged-in user
        // or a publish throws.
        FleteNetworkHelper.getInstanceWithoutDialog(this).updateLocation(mLocation.getLongitude(), mLocation.getLatitude(), mLocation.getAltitude());
    }

    private LocationRequest mLocationRequest;

    /**
     * Sets the location request parameters.
     */
    private void createLocationRequest() {
        // With the constants above: interval 10000 ms, fastest 10000 / 4 = 2500 ms.
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    /**
     * Returns true if this is a foreground service.
     *
     * @param context The {Context}.
     */
    public boolean serviceIsRunningInForeground(Context context) {
        // Scans running services without a limit and returns true only when an entry with this
        // class name is flagged foreground; no match returns false.
        ActivityManager manager = (ActivityManager) context.getSystemService(
                Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(
                Integer.MAX_VALUE)) {
            if (getClass().getName().equals(service.service.getClassName())) {
                if (service.foreground) {
                    return true;
                }
            }
        }
        return false;
    }
}
