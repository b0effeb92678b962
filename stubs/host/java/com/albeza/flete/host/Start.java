// The start's host: Robolectric stands in for the device. Runs the backend replacement, points the app's "server"
// setting at it, hosts the app's services (Device), starts SplashActivity, follows the activities it starts, then prints the visible texts of the
// screen where the app rests and writes a PNG screenshot of it. Usage: Start [output folder]
package com.albeza.flete.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.albeza.flete.LocationService;
import com.albeza.flete.activity.HomeActivity;
import com.albeza.flete.activity.SplashActivity;
import com.albeza.flete.services.DutyService;
import com.albeza.flete.utils.Preferences;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Start {

    public static void main(String[] args) {
        System.setProperty("start.out", args.length > 0 ? args[0] : "target/start");
        Result result = new JUnitCore().run(Run.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Starts the backend replacement and points the app's "server" setting at it. */
    public static Backend serve() {
        Backend backend = Backend.start(0);
        Preferences.getGlobalInstance().put(ApplicationProvider.getApplicationContext(), "server", backend.url());
        return backend;
    }

    /** Runs the main looper for the given time, as the device would, while the backend answers on its threads. */
    public static void run(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        } while (System.currentTimeMillis() < end);
    }

    /** Follows the activities that the current one starts until the app rests; returns the one on top. */
    public static Activity follow(Activity activity, long millis) {
        Activity top = activity;
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            run(100);
            Intent next = shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext()).getNextStartedActivity();
            if (next == null && top != null) {
                next = shadowOf(top).getNextStartedActivity();
            }
            if (next == null || next.getComponent() == null) {
                continue;
            }
            try {
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, next).setup();
                top = controller.get();
                end = System.currentTimeMillis() + millis;
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        return top;
    }

    /** The texts and hints of the views that show on the activity's screen. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                texts.add(shown.toString());
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /**
     * The device's part that Robolectric leaves out in tests: it creates the content providers that the manifest
     * declares, as a process start does, and hosts the app's services (Robolectric hands every binding a null
     * binder): they are created when started or when their binder is first used (BIND_AUTO_CREATE); serve() delivers
     * start commands (not for the bindService calls that Robolectric records among the started services) and
     * destroys a service that is neither started nor bound.
     */
    public static final class Device {
        private final Application app = ApplicationProvider.getApplicationContext();
        private final Map<Class<?>, ServiceController<? extends Service>> services = new HashMap<>();
        private final Map<Class<?>, Boolean> created = new HashMap<>();
        private final Map<Class<?>, Boolean> started = new HashMap<>();
        private final Map<Class<?>, Integer> binds = new HashMap<>();
        private int startId;

        public Device() {
            try {
                for (ProviderInfo p : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                    Robolectric.buildContentProvider(Class.forName(p.name).asSubclass(ContentProvider.class)).create(p);
                }
            } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
                throw new IllegalStateException(e);
            }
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
        public Service service(Class<? extends Service> type) {
            if (!created.get(type)) {
                created.put(type, true);
                services.get(type).create();
            }
            return services.get(type).get();
        }

        public boolean running(Class<? extends Service> type) {
            return created.get(type);
        }

        /** Delivers the services started, bound and stopped since the last call. */
        public void serve() {
            Map<Class<?>, Integer> bound = new HashMap<>();
            for (Class<?> type : services.keySet()) {
                int now = bindings(type, false);
                bound.put(type, Math.max(0, now - binds.getOrDefault(type, 0)));
                binds.put(type, now);
            }
            Intent i;
            while ((i = shadowOf(app).getNextStartedService()) != null) {
                Class<? extends Service> type = type(i);
                if (type != null && bound.merge(type, -1, Integer::sum) < 0) {
                    service(type);
                    started.put(type, true);
                    services.get(type).withIntent(i).startCommand(0, ++startId);
                }
            }
            while ((i = shadowOf(app).getNextStoppedService()) != null) {
                if (type(i) != null) started.put(type(i), false);
            }
            for (Class<? extends Service> type : List.of(DutyService.class, LocationService.class)) {
                if (created.get(type) && !started.get(type) && bindings(type, true) == 0) {
                    services.get(type).destroy();
                    fresh(type);
                }
            }
        }

        /**
         * The app's bindings of this service (HomeActivity binds LocationService, AppController DutyService); live:
         * without those of destroyed activities, which Android unbinds.
         */
        private int bindings(Class<?> type, boolean live) {
            int n = 0;
            for (ServiceConnection c : shadowOf(app).getBoundServiceConnections()) {
                if (c instanceof HomeActivity == (type == LocationService.class) && !(live && c instanceof Activity && ((Activity) c).isDestroyed())) n++;
            }
            return n;
        }

        private Class<? extends Service> type(Intent i) {
            String name = i.getComponent() == null ? "" : i.getComponent().getClassName();
            return name.equals(DutyService.class.getName()) ? DutyService.class
                    : name.equals(LocationService.class.getName()) ? LocationService.class : null;
        }
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Run {
        @Test
        public void start() throws Exception {
            Backend backend = serve();
            new Device();
            try {
                Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
                Activity top = follow(splash, 3000);
                System.out.println("The app rests on " + top.getClass().getSimpleName() + ":");
                texts(top).forEach(text -> System.out.println("  " + text));
                View root = top.getWindow().getDecorView();
                Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                File out = new File(System.getProperty("start.out"));
                out.mkdirs();
                try (FileOutputStream png = new FileOutputStream(new File(out, "screen.png"))) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
                }
                System.out.println("Screenshot: " + new File(out, "screen.png").getAbsolutePath());
            } finally {
                backend.stop();
            }
        }
    }
}
