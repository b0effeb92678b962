package com.albeza.flete.home;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.location.Location;
import android.location.LocationManager;

import androidx.test.core.app.ApplicationProvider;

import com.albeza.flete.LocationService;
import com.albeza.flete.R;
import com.albeza.flete.activity.HomeActivity;
import com.albeza.flete.services.DutyService;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.util.DataSource;

import java.util.HashMap;
import java.util.Map;

/**
 * The device's part that Robolectric leaves to the test: location on with permission, overlays allowed, the alert
 * sound playable, and a
 * service host that creates a service when it is started or its binder is first used (BIND_AUTO_CREATE), delivers
 * start commands, and destroys a started service when it is stopped and no longer bound.
 */
final class Device {
    private final Application app = ApplicationProvider.getApplicationContext();
    private final Map<Class<?>, ServiceController<? extends Service>> services = new HashMap<>();
    private final Map<Class<?>, Boolean> created = new HashMap<>();
    private final Map<Class<?>, Boolean> started = new HashMap<>();
    private int startId;
    private final long firstFix = System.currentTimeMillis();
    private long fixTime = firstFix;

    Device() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowSettings.setCanDrawOverlays(true);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLocationEnabled(true);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + R.raw.alert),
                new ShadowMediaPlayer.MediaInfo(3000, 0));
        fresh(DutyService.class);
        fresh(LocationService.class);
    }

    /** A new, not yet created instance whose binder creates it on first use. */
    private void fresh(Class<? extends Service> type) {
        Intent intent = new Intent(app, type);
        ServiceController<? extends Service> c = Robolectric.buildService(type, intent);
        services.put(type, c);
        created.put(type, false);
        started.put(type, false);
        android.os.IBinder binder = type == DutyService.class
                ? ((DutyService) c.get()).new LocalBinder() {
                    @Override
                    public DutyService getService() {
                        return (DutyService) service(DutyService.class);
                    }
                }
                : ((LocationService) c.get()).new LocalBinder() {
                    @Override
                    public LocationService getService() {
                        return (LocationService) service(LocationService.class);
                    }
                };
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, type), binder);
    }

    /** The running instance, created if need be. */
    Service service(Class<? extends Service> type) {
        if (!created.get(type)) {
            created.put(type, true);
            services.get(type).create();
        }
        return services.get(type).get();
    }

    boolean running(Class<? extends Service> type) {
        return created.get(type);
    }

    /** Delivers the services started and stopped since the last call. */
    void serve() {
        Intent i;
        while ((i = shadowOf(app).getNextStartedService()) != null) {
            Class<? extends Service> type = type(i);
            if (type != null) {
                service(type);
                started.put(type, true);
                services.get(type).withIntent(i).startCommand(0, ++startId);
            }
        }
        while ((i = shadowOf(app).getNextStoppedService()) != null) {
            Class<? extends Service> type = type(i);
            if (type != null && started.get(type) && !bound(type)) {
                services.get(type).destroy();
                fresh(type);
            }
        }
    }

    /** Whether the app's client of this service (HomeActivity binds LocationService, AppController DutyService) is bound. */
    private boolean bound(Class<? extends Service> type) {
        for (ServiceConnection c : shadowOf(app).getBoundServiceConnections()) {
            if (c instanceof HomeActivity == (type == LocationService.class)) return true;
        }
        return false;
    }

    private Class<? extends Service> type(Intent i) {
        String name = i.getComponent() == null ? "" : i.getComponent().getClassName();
        return name.equals(DutyService.class.getName()) ? DutyService.class
                : name.equals(LocationService.class.getName()) ? LocationService.class : null;
    }

    /** A GPS fix, each a minute after the last one. */
    void fix(double latitude, double longitude) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(latitude);
        l.setLongitude(longitude);
        l.setAltitude(600);
        l.setAccuracy(5);
        fixTime += 60000;
        l.setTime(fixTime);
        l.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos() + (fixTime - firstFix) * 1000000);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(l);
    }
}
