/*
 * Keeps the app's process-wide state: the signed-in user, stored as JSON in Preferences, the
 * selected request and budget, the duty flag and a cache of remote config values. Sticky event-bus
 * subscriptions keep that state current. A duty event starts and binds DutyService, which
 * schedules a repeating DutyAlert alarm; going off duty tears this down and stops location
 * tracking. Location tracking runs in order: startLocationTracking checks permissions,
 * displayLocationSettingsRequest checks device settings, and startLocationService starts the work.
 * A config fetch can set a force-upgrade flag, and while it is set onActivityCreated finishes
 * other activities.
 */
package com.albeza.flete;

import android.Manifest.permission;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.PowerManager;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.gsonparserfactory.GsonParserFactory;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.albeza.flete.activity.ForceUpgradeActivity;
import com.albeza.flete.activity.HelpBatteryActivity;
import com.albeza.flete.activity.SplashActivity;
import com.albeza.flete.eventbus.EventBudgetChange;
import com.albeza.flete.eventbus.EventBudgetSelected;
import com.albeza.flete.eventbus.EventFleteDutyChanged;
import com.albeza.flete.eventbus.EventRequestChange;
import com.albeza.flete.eventbus.EventRequestSelected;
import com.albeza.flete.eventbus.EventUserChanged;
import com.albeza.flete.eventbus.GlobalBus;
import com.albeza.flete.models.AppConfigApi;
import com.albeza.flete.models.Budget;
import com.albeza.flete.models.ConfigItem;
import com.albeza.flete.models.Request;
import com.albeza.flete.models.User;
import com.albeza.flete.receivers.LocationUpdatesBroadcastReceiver;
import com.albeza.flete.services.DutyAlert;
import com.albeza.flete.services.DutyService;
import com.albeza.flete.utils.CommonUtils;
import com.albeza.flete.utils.CompleteListener;
import com.albeza.flete.utils.FleteGlobals;
import com.albeza.flete.utils.Preferences;
import com.albeza.flete.web.FleteNetworkHelper;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

import io.ably.lib.realtime.AblyRealtime;
import io.ably.lib.types.AblyException;
import io.ably.lib.types.ClientOptions;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.greenrobot.eventbus.Subscribe;

/**
 * Registers itself as its own activity lifecycle callback and serves as the ServiceConnection for
 * DutyService, so the bind and unbind calls below pass this.
 */
public class AppController extends Application implements Application.ActivityLifecycleCallbacks, ServiceConnection {
    /**
     * The requesting activity's permission-result handler must match 100, the code given to
     * requestPermissions; REQUEST_CHECK_SETTINGS plays the same role for the location-settings
     * dialog.
     */
    public static final int PERMISSION_REQUEST_CODE = 100;
    public static final int REQUEST_CHECK_SETTINGS = 1;
    private static final String TAG = "AppController";
    /**
     * Null until onCreate runs; static helpers such as getLoggedInUser and setLoggedInUser read
     * Preferences through it.
     */
    private static AppController mInstance;
    /**
     * In-memory copy that onUserChanged fills lazily; getLoggedInUser ignores it and reads
     * Preferences on each call.
     */
    public static User loggedInUser;
    public static double latitude;
    public static double longitude;
    /**
     * Set by the selection events and replaced by the change events only when the ids match.
     */
    public static Request selectedRequest;
    public static Budget selectedBudget;
    public static boolean isOnDuty;
    private String countryName;
    public Intent locationServiceIntent;
    public int fetchFreshResults;
    /**
     * Entries build up across fetches through put with no clear, so a key missing from a later
     * response keeps its older value.
     */
    private HashMap<String, String> configItems = new HashMap();
    /**
     * Once created, the connection is reused for every later getRealtimeConnection call.
     */
    private AblyRealtime realtime;
    private ClientOptions options;
    /**
     * Written only by the minimum_android check in getAppConfiguration.
     */
    private boolean isForceUpgrade;
    /**
     * Supplied from outside through setLocationService; stopLocationTracking uses it to drop the
     * foreground notification.
     */
    private LocationService locationService;
    private Intent dutyServiceIntent;
    /**
     * Non-null from onServiceConnected until going off duty or a lost connection; the off-duty
     * teardown runs only while it is set.
     */
    private DutyService service;
    private ArrayList<Activity> activityStack = new ArrayList<>();

    public static synchronized AppController getInstance() {
        return mInstance;
    }

    public static User getLoggedInUser() {
        // Parses the JSON stored under "user" on each call; a missing or empty value gives null.
        String userString = Preferences.getInstance().getValue(mInstance, "user", null);
        if (userString != null && !TextUtils.isEmpty(userString)) {
            return User.fromJson(userString);
        }
        return null;
    }

    public static void setLoggedInUser(User user) {
        if (loggedInUser != null) {
            loggedInUser = user;
        }
        // Stores user.toString(), which getLoggedInUser reads back with User.fromJson; user must
        // be non-null.
        Preferences.getInstance().put(mInstance, "user", user.toString());


    }

    public void setLocationService(LocationService locationService) {
        this.locationService = locationService;
    }

    /**
     * Reverse-geocodes the user's coordinate strings and copies fields of the first match into the
     * user; an IOException or an empty result leaves the user unchanged, and non-numeric
     * coordinates throw an uncaught NumberFormatException.
     */
    private static void setAddress(User user) {
        Geocoder geocoder;
        List<Address> addresses;
        geocoder = new Geocoder(mInstance, Locale.getDefault());

        try {
            addresses = geocoder.getFromLocation(Double.parseDouble(user.getLatitude()), Double.parseDouble(user.getLongitude()), 1);


            if (!addresses.isEmpty()) {

                user.setCountry(addresses.get(0).getCountryName());
                user.setCountryCode(addresses.get(0).getCountryCode());
                user.setState(addresses.get(0).getAdminArea());
                user.setMunicipality(addresses.get(0).getLocality());
                user.setSector(addresses.get(0).getPremises());
                user.setStreet(addresses.get(0).getLocality());
                user.setHome_building(addresses.get(0).getSubAdminArea());
                user.setPortal_zone(addresses.get(0).getPostalCode());


            }
        } catch (IOException e) {
            e.printStackTrace();
        }


    }

    public ArrayList<Activity> getActivityStack() {
        return activityStack;
    }

    public Request getWorkingTrip() {
        // Trips are stored per user under "trip_" plus the user id, so a stored user is required;
        // the empty default maps to null.
        String requestStr = Preferences.getInstance().getValue(this, "trip_" + getLoggedInUser().getId(), "");
        if (!TextUtils.isEmpty(requestStr)) {
            return Request.fromJson(requestStr);
        }

        return null;
    }


    /**
     * Reads the system-wide configuration, not the given context's; from API 24 it takes the first
     * entry of the locale list.
     */
    public static Locale getCurrentLocale(Context context) {
        Locale locale;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
             locale = Resources.getSystem().getConfiguration().getLocales().get(0);

        } else{
            locale =  Resources.getSystem().getConfiguration().locale;
        }


        return locale;
    }

    public void setWorkingTrip(Request request) {
        if (request != null) {
            Preferences.getInstance().put(this, "trip_" + getLoggedInUser().getId(), request.toString());
        } else {
            // Passing null deletes the user's trip key.
            Preferences.getInstance().remove(this, "trip_" + getLoggedInUser().getId());
        }
    }

    /**
     * With a stored working trip it starts LocationService. Without one, it goes to
     * LocationUpdatesBroadcastReceiver only for users who have a company in their flete details.
     * The user null check comes first, so getWorkingTrip always finds a user.
     */
    private void startLocationService(Activity activity) {
        User user = getLoggedInUser();
        if (user != null && getWorkingTrip() != null) {
            String packageName = getPackageName();
            PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            // The battery-help screen does not block; the service start below still runs.
            if (pm != null && !pm.isIgnoringBatteryOptimizations(packageName))
                activity.startActivity(new Intent(activity, HelpBatteryActivity.class));

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                // From API 26 a foreground start is needed here, and the service must then call
                // startForeground promptly.
                ContextCompat.startForegroundService(activity, locationServiceIntent);
            } else {

                startService(locationServiceIntent);
            }

        } else if (user != null && user.getFleteDetails() != null && user.getFleteDetails().getFleteCompany() != null) {
            LocationUpdatesBroadcastReceiver.createLocationRequest(activity);
        }

    }

    private void displayLocationSettingsRequest(Activity activity) {
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(LocationService.UPDATE_INTERVAL_IN_MILLISECONDS);
        locationRequest.setFastestInterval(LocationService.FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);


        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);
        LocationSettingsRequest locationSettingsRequest = builder.build();

        SettingsClient settingsClient = LocationServices.getSettingsClient(this);
        Task<LocationSettingsResponse> task = settingsClient.checkLocationSettings(locationSettingsRequest);

        // Listeners registered with an activity are removed when that activity stops, so a result
        // that arrives after that is dropped.
        task.addOnSuccessListener(activity, locationSettingsResponse -> {

            startLocationService(activity);
        });

        // Failures that cannot be resolved are ignored, so tracking does not start and the user is
        // not told.
        task.addOnFailureListener(activity, e -> {
            if (e instanceof ResolvableApiException) {
                // Location settings are not satisfied, but this can be fixed
                // by showing the user a dialog.
                try {
                    // Show the dialog by calling startResolutionForResult(),
                    // and check the result in onActivityResult().
                    ResolvableApiException resolvable = (ResolvableApiException) e;
                    resolvable.startResolutionForResult(activity, AppController.REQUEST_CHECK_SETTINGS);
                } catch (IntentSender.SendIntentException sendEx) {
                    // Ignore the error.
                }
            }
        });

    }

    /**
     * One AblyRealtime is cached for the process. onComplete is never called if the config lacks
     * the key; a failed config fetch or an Ably error goes to its onFailure.
     */
    public void getRealtimeConnection(CompleteListener<AblyRealtime> onComplete) {

        if (realtime != null) {

            onComplete.onSuccess(realtime);
        } else {

            getConfigItems(false, new CompleteListener<HashMap<String, String>>() {
                @Override
                public void onSuccess(HashMap<String, String> data) {
                    // The config map is keyed by the resource string's value, the same string
                    // getAppConfiguration requests.
                    String key = data.get(getString(R.string.fleter_android_ably_key));
                    if (key != null)
                        try {
                            options = new ClientOptions(key);

                            // Requires a stored user; the Ably client id is that user's id.
                            options.clientId = AppController.getLoggedInUser().getId();
                            realtime = new AblyRealtime(options);


                            onComplete.onSuccess(realtime);
                        } catch (AblyException e) {
                            e.printStackTrace();
                            onComplete.onFailure(e.getMessage());
                        }
                }

                @Override
                public void onFailure(String errorMessage) {
                    onComplete.onFailure(errorMessage);
                }
            });

        }
    }


    public void getConfigItems(boolean fetchNewValue, CompleteListener<HashMap<String, String>> completeListener) {
        // A null listener only refreshes the cache, as onActivityCreated does.
        if (fetchNewValue || configItems == null || configItems.isEmpty()) {
            getAppConfiguration(completeListener);
        } else {
            if (completeListener != null) {
                completeListener.onSuccess(configItems);

            }
        }
    }

    @Subscribe(sticky = true)
    public void onRequestChange(EventRequestChange event) {

        // Replaces the selection only when the event is for the same request id; the event's
        // request must be non-null.
        if (selectedRequest != null && selectedRequest.getId().equals(event.getRequest().getId())) {
            selectedRequest = event.getRequest();
        }

    }

    @Subscribe(sticky = true)
    public void onBudgetChange(EventBudgetChange event) {
        if (selectedBudget != null && selectedBudget.getId().equals(event.getBudget().getId())) {
            selectedBudget = event.getBudget();
        }

    }


    @Subscribe(sticky = true)
    public void onRequestSelected(EventRequestSelected event) {
            // Replaces the selection unconditionally, unlike onRequestChange.
            selectedRequest = event.getRequest();
    }

    @Subscribe(sticky = true)
    public void onBudgetSelected(EventBudgetSelected event) {
        selectedBudget = event.getBudget();
    }

    @Subscribe(sticky = true)
    public void onUserChanged(EventUserChanged event) {
        // Loads the cached user from Preferences if no earlier event has filled it.
        if (loggedInUser == null) {
            loggedInUser = getLoggedInUser();
        }

        // An event for a different user id is ignored, so a user switch does not come through this
        // handler.
        if (loggedInUser != null && loggedInUser.getId().equals(event.getUser().getId())) {
            loggedInUser = event.getUser();
            // Also persists the new user so later getLoggedInUser calls see it.
            setLoggedInUser(event.getUser());
        }


    }


    private void createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.go_flet_trips_alert);
            String description = getString(R.string.important_alerts_about_trips);
            int importance = NotificationManager.IMPORTANCE_HIGH;
            // Notifications must be posted with this exact channel id to appear under it.
            NotificationChannel channel = new NotificationChannel("FleteAppNotification_v2", name, importance);
            channel.setDescription(description);
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
    }

    /**
     * Being sticky, the latest duty event is delivered at once during register in onCreate. Events
     * whose user has no flete details are ignored.
     */
    @Subscribe(sticky = true)
    public void onFleteDutyChanged(EventFleteDutyChanged event) {
        if (event.getUser().getFleteDetails() != null) {
            String status = event.getUser().getFleteDetails().getWorkingStatus();


            CommonUtils.getDefaultLocale();

            if (FleteGlobals.ON_DUTY.equals(status)) {
                isOnDuty = true;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ContextCompat.startForegroundService(this, dutyServiceIntent);
                } else {
                    startService(dutyServiceIntent);
                }
                // Binding leads to onServiceConnected, which shows the duty notification and
                // schedules the reminder alarm.
                bindService(dutyServiceIntent, this, BIND_AUTO_CREATE);


            } else {
                //You are now off the duty
                isOnDuty = false;
                if (service != null) {
                    // Unbinds before stopping; service is then cleared so a repeated off-duty
                    // event skips this block.
                    unbindService(this);
                    service.stopForeground(true);
                    service.offDuty();
                    stopService(dutyServiceIntent);
                    service = null;

                    //Stop the reminder if it is scheduled
                    Intent intent = new Intent(this, DutyAlert.class);
                    // Must match the PendingIntent built in onServiceConnected (same component,
                    // request code 0 and flags) for cancel to find the alarm.
                    PendingIntent sender = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
                    AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                    alarmManager.cancel(sender);
                }

                // Runs whether or not a duty service was bound.
                stopLocationTracking();
            }
        }


    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come before FirebaseMessaging.getInstance below.
        FirebaseApp.initializeApp(this);

        // Set before bus registration, because sticky handlers call getLoggedInUser, which reads
        // through mInstance.
        mInstance = this;

        // Created before registration, so the channel exists before a sticky on-duty event can
        // start DutyService.
        createNotificationChannel();

        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        // Initialized before the token callback can reach FleteNetworkHelper.
        AndroidNetworking.initialize(getApplicationContext());
        AndroidNetworking.setParserFactory(new GsonParserFactory());


        registerActivityLifecycleCallbacks(this);

        // Both intents must exist before register(), because sticky duty events are delivered
        // during registration and use dutyServiceIntent.
        locationServiceIntent = new Intent(this, LocationService.class);
        dutyServiceIntent = new Intent(this, DutyService.class).putExtra("instant", true);
        GlobalBus.getBus().register(this);


           // The globalToken read back below is the s just written, so an update is sent when s
           // differs from the per-user token. It is also sent when the stored "device_lang"
           // differs from the current language; a missing "device_lang" defaults to the current
           // one and never triggers it.
           FirebaseMessaging.getInstance().getToken().addOnSuccessListener(s -> {
            if (s!=null){
                Preferences.getGlobalInstance().put(AppController.this, "token", s);


                // Uses the app's own configuration, unlike getCurrentLocale, which uses the
                // system's.
                Locale current = AppController.getInstance().getResources().getConfiguration().locale;

                String globalToken = Preferences.getGlobalInstance().getValue(AppController.this, "token", "");
                String userToken = Preferences.getInstance().getValue(AppController.this, "token", "");
                String globalDeviceLang = Preferences.getGlobalInstance().getValue(AppController.this, "device_lang", current.getLanguage());

                if (!globalToken.equals(userToken) || !globalDeviceLang.equals(current.getLanguage())) {
                    FleteNetworkHelper.getInstanceWithoutDialog(AppController.this).updateToken(s);
                }


            }
        });


    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // A splash with a stored user forces a config refresh that may set isForceUpgrade; the
        // splash itself is never finished by this check.
        if (activity instanceof SplashActivity && getLoggedInUser() != null) {
            getConfigItems(true, null);

        } else {
            if (isForceUpgrade && !(activity instanceof ForceUpgradeActivity)) {
                activity.finish();
            }
        }
        // Finished activities are still added here and leave again through onActivityDestroyed.
        activityStack.add(activity);

    }

    /**
     * Requests five fixed keys. When the status is true, each item is cached and the email and
     * phone are also written to Preferences, the phone with a leading "+". When the status is
     * false, neither callback of completeListener runs.
     */
    public void getAppConfiguration(CompleteListener<HashMap<String, String>> completeListener) {


        List<String> configItemList = new ArrayList<>();
        configItemList.add(getString(R.string.minimum_android));
        configItemList.add(getString(R.string.places_key));
        configItemList.add(getString(R.string.fleter_android_ably_key));
        configItemList.add(getString(R.string.company_contact_email_key));
        configItemList.add(getString(R.string.company_contact_phone_key));


        FleteNetworkHelper.getInstanceWithoutDialog(this).getConfiguration(configItemList, new ParsedRequestListener<AppConfigApi>() {
            @Override
            public void onResponse(AppConfigApi data) {

                if (data.isStatus()) {
                    for (ConfigItem config : data.getResponse()) {
                        if (config.getConfigKey().equals(getString(R.string.company_contact_email_key))) {
                            Preferences.getInstance().put(AppController.this, getString(R.string.company_contact_email_key), config.getConfigValue());
                        } else if (config.getConfigKey().equals(getString(R.string.company_contact_phone_key))) {
                            Preferences.getInstance().put(AppController.this, getString(R.string.company_contact_phone_key), "+" + config.getConfigValue());
                        }
                        configItems.put(config.getConfigKey(), config.getConfigValue());

                        if (config.getConfigKey().equals(getString(R.string.minimum_android))) {

                            // A value that is not an integer throws an uncaught
                            // NumberFormatException.
                            int Natu = Integer.parseInt(config.getConfigValue());

                            // Example: VERSION_CODE 23 with minimum "24" gives 23 < 24, so the
                            // upgrade screen opens; a minimum of "23" clears the flag.
                            if (BuildConfig.VERSION_CODE < Natu) {

                                isForceUpgrade = true;
                                // NEW_TASK is required because the start comes from the
                                // Application context, not from an activity.
                                startActivity(new Intent(AppController.this, ForceUpgradeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));

                            } else {
                                isForceUpgrade = false;
                            }
                        }
                    }
                    // Success is reported only if the cache holds something; a true status with an
                    // empty response and an empty cache calls neither callback.
                    if (completeListener != null && configItems != null && !configItems.isEmpty()) {
                        completeListener.onSuccess(configItems);

                    }


                }
            }

            @Override
            public void onError(ANError anError) {
                if (completeListener != null) {
                    completeListener.onFailure(anError.getMessage());

                }
            }
        });


    }

    /**
     * The empty lifecycle callbacks are required by the interface; only created and destroyed do
     * any work.
     */
    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Keeps the list limited to activities that are not yet destroyed.
        activityStack.remove(activity);
    }


    public void startLocationTracking(Activity activity) {
        // Both coarse and fine location are needed. If either is missing, the activity's
        // permission handler must call this method again after the grant, or tracking never
        // starts.
        if (ContextCompat.checkSelfPermission(this, permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                ||
                ContextCompat.checkSelfPermission(this, permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
        ) {
            //Request permission
            ActivityCompat.requestPermissions(activity,
                    new String[]{permission.ACCESS_COARSE_LOCATION,
                            permission.ACCESS_FINE_LOCATION}, PERMISSION_REQUEST_CODE);
        } else {
            //Already have permission, go on now
            displayLocationSettingsRequest(activity);
        }
    }

    /**
     * Drops the registered service's foreground state and then stops it; locationService itself is
     * not cleared here.
     */
    public void stopLocationTracking() {
        if (locationServiceIntent != null) {
            if (locationService != null) {
                locationService.stopForeground(true);
            }
            stopService(locationServiceIntent);
        }

    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getCountryName() {

        return countryName;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // The cast holds only for DutyService's local binder, which requires the service to run in
        // this process.
        DutyService.LocalBinder binder = (DutyService.LocalBinder) iBinder;
        service = binder.getService();

        service.showNotification();

        //Start a periodic service to remind the flete about the duty

        Intent intent = new Intent(this, DutyAlert.class);
        PendingIntent sender = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

        // Repeat every 15 seconds, starting now
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        // From API 19 the platform treats setRepeating as inexact, so deliveries can drift from
        // the 15000 ms period.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), 15000L, sender);


    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        // Called when the connection is lost, not on unbind; clearing service makes a later
        // off-duty event skip the teardown block.
        service = null;
    }
}
