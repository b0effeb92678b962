/*
 * Keeps a user on duty while the service lives. onCreate requests periodic fused location fixes
 * that are sent to the server, and setDuty(true) starts LocationService, holds a partial wake lock
 * and writes an onDuty document keyed by the logged-in user's id. A snapshot listener on that
 * document watches its request field; when an id appears, the request is fetched, posted as a
 * sticky event and InstantRequestActivity is opened. offDuty (reachable through LocalBinder) and
 * onDestroy stop location updates and call setDuty(false), which stops LocationService, releases
 * the wake lock, removes the listener and deletes the document. onStartCommand puts the service in
 * the foreground once.
 */
package com.albeza.flete.services;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.albeza.flete.AppController;
import com.albeza.flete.BuildConfig;
import com.albeza.flete.LocationService;
import com.albeza.flete.R;
import com.albeza.flete.activity.InstantRequestActivity;
import com.albeza.flete.eventbus.EventInstantRequestReceived;
import com.albeza.flete.eventbus.GlobalBus;
import com.albeza.flete.eventbus.UserAvailabilityChangedEvent;
import com.albeza.flete.models.Request;
import com.albeza.flete.utils.CommonUtils;
import com.albeza.flete.utils.FleteGlobals;
import com.albeza.flete.utils.datetimeutils.DateTimeUtils;
import com.albeza.flete.web.FleteNetworkHelper;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.FirebaseFirestoreSettings;
import com.google.firebase.firestore.ListenerRegistration;

import java.util.Calendar;
import java.util.HashMap;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;

public class DutyService extends Service {

    private static final String CHANNEL_ID = "instant_job";
    private static final String CHANNEL_NAME = "Instant request notification";
    /**
     * Set after startForeground runs so showNotification promotes the service only once per
     * instance; cleared in onDestroy.
     */
    private boolean serviceRunning;
    private Handler locationHandler;
    private Runnable locationRunnable;
    /**
     * Created and acquired by setDuty(true) when a PowerManager exists. setDuty(false) reads it,
     * so it expects an earlier setDuty(true).
     */
    private PowerManager.WakeLock mWakeLock;
    private DocumentReference docReference;
    private ListenerRegistration requestListener;
    /**
     * Id of the request being fetched or shown. Null or empty means the next id in the document
     * may be taken.
     */
    private String requestId;
    private Request selectedRequest;

    private FusedLocationProviderClient fusedLocationClient;
    private LocationCallback dutyLocationCallback;


    @Override
    public void onCreate() {
        super.onCreate();
        createNotificationChannel();
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        // setDuty(true) reads AppController.getLoggedInUser().getId(), so the service must only be
        // created while a user is logged in.
        startDutyLocationUpdates();
        setDuty(true);
    }

    private void startDutyLocationUpdates() {
        dutyLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                // Only the newest fix of the result is sent, together with its altitude.
                if (locationResult != null && locationResult.getLastLocation() != null) {
                    FleteNetworkHelper.getInstanceWithoutDialog(DutyService.this).updateLocation(locationResult.getLastLocation().getLongitude(), locationResult.getLastLocation().getLatitude(), locationResult.getLastLocation().getAltitude());
                }

            }
        };
        // Asks for a fix about every 60 s (6000 * 10 ms) and accepts none faster than every 30 s
        // (6000 * 5 ms).
        LocationRequest locationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(6000 * 10)
                .setFastestInterval(6000 * 5);

        // Both fine and coarse permission must be granted. If either is missing, no updates are
        // requested and nothing reports it. Callbacks run on the main looper.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            fusedLocationClient.requestLocationUpdates(locationRequest, dutyLocationCallback, Looper.getMainLooper());
        }
    }

    private void stopDutyLocationUpdates() {
        // Does nothing if the client or callback was never set.
        if (fusedLocationClient != null && dutyLocationCallback != null) {
            fusedLocationClient.removeLocationUpdates(dutyLocationCallback);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopDutyLocationUpdates();
        setDuty(false);
        serviceRunning = false;
    }

    /**
     * Ends duty without stopping the service itself. If onDestroy follows, stopDutyLocationUpdates
     * and setDuty(false) run a second time.
     */
    public void offDuty() {
        stopDutyLocationUpdates();
        setDuty(false);
    }

        private void setDuty(boolean onDuty) {

            if(onDuty) {
                // Start location tracking
                Intent locService = new Intent(DutyService.this, LocationService.class);
                // From Android 8, LocationService must be started with startForegroundService,
                // which expects it to call startForeground within a few seconds.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(locService);
                } else {
                    startService(locService);

                }
            } else {
                Intent locService = new Intent(DutyService.this, LocationService.class);
                stopService(locService);

            }
            EventBus.getDefault().post(new UserAvailabilityChangedEvent(onDuty));

        FirebaseFirestore db = FirebaseFirestore.getInstance();
        // Turns off Firestore's local disk cache, so the duty document and its listener are not
        // backed by data kept between runs.
        FirebaseFirestoreSettings settings = new FirebaseFirestoreSettings.Builder()
                .setPersistenceEnabled(false)
                .build();
        db.setFirestoreSettings(settings);
        CollectionReference collectionReference = db.collection(BuildConfig.FLETER_COLLECTION_NAME);
            Log.e("DutyService", "driverId==" + AppController.getLoggedInUser().getId());
        // A null logged-in user throws NullPointerException here, after LocationService has
        // already been started or stopped and the event posted.
        docReference = collectionReference.document(AppController.getLoggedInUser().getId());
        PowerManager mgr = (PowerManager) getSystemService(Context.POWER_SERVICE);
        if (onDuty) {
            if (mgr != null) {
                // A partial wake lock keeps the CPU running with the screen off. It has no timeout
                // and stays held until setDuty(false) releases it.
                this.mWakeLock = mgr.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "flete:DutyWake");
                if (!mWakeLock.isHeld()) {
                    mWakeLock.acquire();
                }
            }
                HashMap<String, Object> dutyMap = new HashMap<>();
                dutyMap.put("onDuty", true);
                dutyMap.put("dutyTimestamp", DateTimeUtils.dateToUTC(Calendar.getInstance(TimeZone.getTimeZone("UTC")).getTime()));
                // set replaces the whole document, so any request field left from before is
                // dropped and the listener starts with no pending request. Write failures are only
                // logged.
                docReference.set(dutyMap).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Log.e("DutyService", "error==" + e.getMessage());
                    }
                });

                // A new request id in the duty document opens the instant request screen
                requestListener = docReference.addSnapshotListener(new EventListener<DocumentSnapshot>() {
                    @Override
                    public void onEvent(@Nullable DocumentSnapshot value, @Nullable FirebaseFirestoreException error) {
                        // Skips error events, which arrive with a null value, and the event fired
                        // when the document is deleted.
                        if (value == null || !value.exists()) {
                            return;
                        }
                        // requestId works as a latch. Only the first non-empty request is fetched,
                        // and later values are ignored until the field becomes empty again or the
                        // fetch fails.
                        if (TextUtils.isEmpty(requestId)) {
                            requestId = value.getString("request");
                            if (!TextUtils.isEmpty(requestId)) {
                                FleteNetworkHelper.getInstanceWithoutDialog(DutyService.this).viewRequest(requestId, new ParsedRequestListener<Request>() {
                                    @Override
                                    public void onResponse(Request response) {
                                        selectedRequest = response;
                                        // Posting sticky before the activity starts lets
                                        // InstantRequestActivity still receive the request when it
                                        // later registers on the bus.
                                        GlobalBus.getBus().postSticky(new EventInstantRequestReceived(selectedRequest));
                                        startFullScreenActivity();
                                    }

                                    @Override
                                    public void onError(ANError anError) {
                                        // Clears the latch so the next snapshot event can retry
                                        // this id or take a new one.
                                        requestId = null;
                                    }
                                });
                            }
                        } else if (TextUtils.isEmpty(value.getString("request"))) {
                            // The request field was cleared, so the next id may be taken.
                            requestId = null;
                        }
                    }
                });


        } else {
            // Released only if held, because releasing an unheld reference-counted wake lock
            // throws, which a repeated off-duty call would otherwise hit.
            if (mWakeLock.isHeld()) {
                mWakeLock.release();
            }
            requestListener.remove();
            docReference.delete();
        }
    }

    /**
     * Both this method and createNotificationChannel use CHANNEL_ID. Whichever creates the channel
     * first fixes its importance, sound and vibration, because an existing channel is reused here
     * unchanged.
     */
    private void startFullScreenIntent() {
        Uri path = Uri.parse("android.resource://"+getPackageName()+"/"+ R.raw.alert);
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) {
            throw new AssertionError();
        }
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_UNKNOWN).setUsage(AudioAttributes.USAGE_ALARM).build();
            NotificationChannel mChannel = notificationManager.getNotificationChannel(CHANNEL_ID);
            if(mChannel == null) {
                mChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
                mChannel.setSound(path,audioAttributes);
                // Pattern values alternate pause and vibrate. It waits 2 s, gives three 1 s buzzes
                // separated by 2 s pauses, then ends with a 2 s pause.
                mChannel.setVibrationPattern(new long[]{2000, 1000, 2000, 1000, 2000, 1000, 2000});
                notificationManager.createNotificationChannel(mChannel);
            }
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID);
        builder.setSmallIcon(R.drawable.ic_notification).setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.new_instant_request_available)).setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(NotificationCompat.CATEGORY_CALL)
                .setVibrate(new long[]{2000, 1000, 2000, 1000, 2000, 1000, 2000})
                .setFullScreenIntent(openScreen(), true)
                .setAutoCancel(true);

        Notification notification = builder.build();
        notificationManager.notify(FleteGlobals.NOTIFICATION_ID_INSTANT, notification);
    }

    private void startFullScreenActivity() {
        // A Service context has no task of its own, so startActivity throws without
        // FLAG_ACTIVITY_NEW_TASK.
        Intent intent = new Intent(this, InstantRequestActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private PendingIntent openScreen() {
        Intent fullScreenIntent = new Intent(this, InstantRequestActivity.class);
        // Request code 0 with FLAG_IMMUTABLE. On Android 12 and later, a mutability flag must be
        // given.
        return PendingIntent.getActivity(this, 0, fullScreenIntent, PendingIntent.FLAG_IMMUTABLE);
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i("DutyService", "Service started");
        // Promotes the service to the foreground on each start, which startForegroundService
        // callers need within a few seconds. START_STICKY lets the system recreate the service
        // after killing it, which runs onCreate and setDuty(true) again.
        showNotification();
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {

        // A new binder per bind. Each one hands out this same service instance.
        return new LocalBinder();
    }

    public class LocalBinder extends Binder {
        public DutyService getService() {
            // Return this instance so clients can call public methods
            return DutyService.this;
        }
    }

    private void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {


            // Runs from onCreate with default importance. Calling createNotificationChannel again
            // with an existing id leaves that channel's importance unchanged.
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);

            NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            mNotificationManager.createNotificationChannel(mChannel);

        }

    }
    public void showNotification() {
        if (!serviceRunning) {
            // From Android 10, the location foreground-service type is declared when the service
            // goes foreground.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                startForeground(FleteGlobals.NOTIFICATION_ID, CommonUtils.getNotification(), ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION);
            } else {
                startForeground(FleteGlobals.NOTIFICATION_ID, CommonUtils.getNotification());
            }
            serviceRunning = true;
        }
    }

}
