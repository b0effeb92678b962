/*
 * Runs the main screen for a logged-in user: onCreate sends users without a session to login,
 * starts location tracking and binds the LocationService, fills the drawer header, and wires
 * logout, terms and drawer navigation before handling any notification extras. The duty switch
 * built in onCreateOptionsMenu is loaded from the server profile and changed only after a
 * confirmation dialog and a successful server update. broadCastDutyStatus then writes the result
 * into the shared loggedinUser, sticky bus events and the view model. The ignoreCheckChanged flag
 * keeps switch changes made in code from reopening the dialog, and the bound flag makes sure the
 * service is unbound only once.
 */
package com.albeza.flete.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.amulyakhare.textdrawable.TextDrawable;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.albeza.flete.AppController;
import com.albeza.flete.LocationService;
import com.albeza.flete.R;
import com.albeza.flete.eventbus.EventFleteDutyChanged;
import com.albeza.flete.eventbus.EventRequestSelected;
import com.albeza.flete.eventbus.EventUserChanged;
import com.albeza.flete.eventbus.GlobalBus;
import com.albeza.flete.eventbus.UserAvailabilityChangedEvent;
import com.albeza.flete.models.Budget;
import com.albeza.flete.models.MessageNotification;
import com.albeza.flete.models.Request;
import com.albeza.flete.models.SuccessResponse;
import com.albeza.flete.models.User;
import com.albeza.flete.models.UserLoginApi;
import com.albeza.flete.utils.FCMService;
import com.albeza.flete.utils.FleteGlobals;
import com.albeza.flete.utils.Preferences;
import com.albeza.flete.viewModels.HomeViewModel;
import com.albeza.flete.web.FleteNetworkHelper;
import com.facebook.login.LoginManager;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements ServiceConnection so the activity can pass itself to bindService and receive the
 * LocationService binder in onServiceConnected.
 */
public class HomeActivity extends BaseActivity implements ServiceConnection {

    /**
     * onRequestPermissionsResult matches this code, and a grant of its first permission restarts
     * location tracking.
     */
    public static final int PERMISSION_REQUEST_CODE = 100;
    /**
     * For this code, onActivityResult finishes the activity on any result other than RESULT_OK.
     */
    public static final int REQUEST_CODE_CHECK_PROFILE = 45;
    private static final String TAG = "HomeActivity";
    private static final int REQUEST_CODE_OVERLAY_PERMISSION = 5469;

    private AppBarConfiguration mAppBarConfiguration;
    TextView tvLogout;
    TextView tvTerms;
    private LocationService service;
    /**
     * True only when bindService returned true; logout sets it to false after unbinding so
     * onDestroy does not unbind again.
     */
    private boolean bound;
    User loggedinUser;
    private SwitchMaterial switchOnDuty;
    /**
     * Set by setSwitchChecked while it changes the switch in code, so the checked-change listener
     * skips the confirmation dialog for that change.
     */
    private boolean ignoreCheckChanged;
    /**
     * checkDutyStatus makes this item visible once the profile response arrives; an error response
     * leaves its visibility unchanged.
     */
    private MenuItem menuItemDuty;
    private HomeViewModel viewModel;

    /**
     * Sent with startActivityForResult in checkDutyStatus, and onActivityResult reruns
     * checkDutyStatus for it, so each return from the settings screen checks the permission again.
     */
    public static int ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE = 2323;
    /**
     * Set in onCreate; the notification handlers and onNewIntent navigate with it, so they depend
     * on onCreate having finished.
     */
    private NavController navController;

    // 1. Declarar el ActivityResultLauncher (fuera de onCreate, como un campo de la clase)
    private ActivityResultLauncher<Intent> activityResultLauncher;
    /**
     * Its callback shows a dialog when the permission is still missing, and that dialog's positive
     * button calls requestOverlayPermission, which launches this same launcher again.
     */
    private ActivityResultLauncher<Intent> overlayPermissionLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Scoped to this activity; broadCastDutyStatus pushes each confirmed duty state into it.
        viewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        loggedinUser = AppController.getLoggedInUser();

        // The remaining setup reads fields of the user, such as the first character of the full
        // name, so the method returns before registering launchers or binding anything.
        if (loggedinUser == null) {
            redirectToLogin();
            return;
        }
        // 2. Inicializar el ActivityResultLauncher en onCreate()
        activityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // Only a RESULT_OK result that carries data reaches the extra lookup; any
                    // other result is ignored.
                    if (result.getResultCode() == RESULT_OK) {
                        Intent data = result.getData();
                        if (data != null) {
                            String tripDetails = data.getStringExtra("tripDetails");
                        }
                    }
                });

        // Inicializar el Launcher para el permiso
        overlayPermissionLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // Ignores the result code and queries the permission directly, so the outcome
                    // depends only on what the user set in the settings screen.
                    if (Settings.canDrawOverlays(this)) {
                        // Permiso concedido
                    } else {
                        new AlertDialog.Builder(HomeActivity.this)
                                .setTitle("Permiso requerido")
                                .setMessage("Para poder mostrar ventanas emergentes sobre otras aplicaciones, activa el permiso en la configuración.")
                                .setPositiveButton("Ir a configuración", (dialog, which) -> {
                                    requestOverlayPermission();
                                })
                                .setNegativeButton("Cancelar", null)
                                .show();
                    }
                });

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Tracking is started first, and binding happens only if AppController then holds a
        // service intent.
        AppController.getInstance().startLocationTracking(this);
        if (AppController.getInstance().locationServiceIntent != null) {
            // BIND_AUTO_CREATE creates the service if it is not already running; the returned flag
            // is kept so that only a successful bind is undone later.
            bound = bindService(AppController.getInstance().locationServiceIntent, this, Context.BIND_AUTO_CREATE);
        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        final NavigationView navigationView = findViewById(R.id.nav_view);
        tvLogout = navigationView.findViewById(R.id.tvLogout);
        tvTerms = navigationView.findViewById(R.id.tvTerms);

        View headerView = navigationView.getHeaderView(0);
        TextView tvUsername = headerView.findViewById(R.id.tvUsername);
        TextView tvEmail = headerView.findViewById(R.id.tvEmail);
        TextView tvPhone = headerView.findViewById(R.id.tvPhone);
        ImageView ivUserPhoto = headerView.findViewById(R.id.imageView);
        // A round badge holding the uppercased first letter of the full name on a fixed color,
        // used both as placeholder and error image so the header shows the initial while loading
        // or when the load fails.
        TextDrawable avatarDrawable = TextDrawable.builder().beginConfig()
                .width(100)
                .height(100)
                .endConfig().buildRound(String.valueOf(loggedinUser.getFullName().charAt(0)).toUpperCase(), Color.parseColor("#ff6f00"));

        // With no profile image URL nothing is loaded, and the image view keeps whatever the
        // layout gives it.
        if (!TextUtils.isEmpty(loggedinUser.getProfileImgUrl())) {
            Picasso.get().load(loggedinUser.getProfileImgUrl())
                    .placeholder(avatarDrawable)
                    .error(avatarDrawable)
                    .into(ivUserPhoto);
        }
        tvUsername.setText(loggedinUser.getFullName());
        tvEmail.setText(loggedinUser.getEmail());
        tvPhone.setText(loggedinUser.getPhone());

        // Logout runs as a chain: after confirmation the server is first set to OFF_DUTY, only a
        // successful reply triggers the logout call, and only a successful logout clears local
        // state; a refused status update ends the chain with the user still logged in.
        tvLogout.setOnClickListener(view -> {
            new AlertDialog.Builder(HomeActivity.this).setTitle(getString(R.string.logout)).setMessage(getString(R.string.are_you_sure)).setPositiveButton(getString(R.string.yes), (dialogInterface, i) -> FleteNetworkHelper.getInstance(HomeActivity.this).updateFleteWorkingStatus(FleteGlobals.OFF_DUTY, new ParsedRequestListener<SuccessResponse>() {
                @Override
                public void onResponse(SuccessResponse response) {
                    if (response.isStatus()) {
                        // Goes through setSwitchChecked so that turning the switch off here does
                        // not open the duty confirmation dialog.
                        setSwitchChecked(switchOnDuty, false);
                        broadCastDutyStatus(false);
                        FleteNetworkHelper.getInstance(HomeActivity.this).logOut(new ParsedRequestListener<SuccessResponse>() {
                            @Override
                            public void onResponse(SuccessResponse response) {
                                if (response.isStatus()) {
                                    // Borrar el token de las preferencias
                                    Preferences.getInstance().remove(HomeActivity.this, "token");
                                    // Cerrar sesión en Facebook
                                    LoginManager.getInstance().logOut();
                                    // Cerrar sesión en Firebase
                                    FirebaseAuth.getInstance().signOut();
                                    // The login screen is started before the local teardown, and
                                    // finish at the end removes this activity from the back stack.
                                    startActivity(new Intent(HomeActivity.this, LoginActivity.class));
                                    AppController.getInstance().stopLocationTracking();
                                    // Unbound before the user is cleared, so the stopped service ends here.
                                    unbindService(HomeActivity.this);
                                    bound = false;
                                    Locale locale = AppController.getInstance().getResources().getConfiguration().locale;
                                    // The language comes from global preferences and falls back to
                                    // the current locale's language; for example, lang "es" and
                                    // capacity id "3" give the topic "request_created_es_3".
                                    String lang = Preferences.getGlobalInstance().getValue(HomeActivity.this, "device_lang", locale.getLanguage());
                                    // The unsubscribe is skipped when the user has no flete
                                    // details or no vehicle data, since the topic needs the
                                    // vehicle capacity id.
                                    if (loggedinUser.getFleteDetails() != null && loggedinUser.getFleteDetails().getFleteVehicles() != null) {
                                        String capacityId = loggedinUser.getFleteDetails().getFleteVehicles().getVehicleCapacity().getId();
                                        FCMService.unSubscribeToFirebaseTopic("request_created" + "_" + lang + "_" + capacityId);
                                    }
                                    // The stored user and the in-memory user are cleared only
                                    // after the topic name has been built from loggedinUser.
                                    Preferences.getInstance().remove(HomeActivity.this, "user");
                                    AppController.loggedInUser = null;
                                    finish();
                                } else { /* error loggin out */
                                    // The server has already accepted OFF_DUTY at this point, so
                                    // the switch stays off while the logout error message is
                                    // shown.
                                    setSwitchChecked(switchOnDuty, false);
                                    //show error
                                    new AlertDialog.Builder(HomeActivity.this)//
                                            .setTitle(R.string.change_duty_status)//
                                            .setMessage(response.getMessage())//
                                            .setCancelable(false)//
                                            .setPositiveButton(getString(R.string.ok), (dialogInterface, i) -> {
                                                dialogInterface.dismiss();
                                            }).create().show();
                                }
                            }

                            @Override
                            public void onError(ANError anError) {

                            }
                        });
                    }
                }

                @Override
                public void onError(ANError anError) {

                }
            })).setNegativeButton(R.string.no, (dialogInterface, i) -> dialogInterface.dismiss()).create().show();
        });
        // Opens the terms screen with the viewTerms extra set to true.
        tvTerms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomeActivity.this, TermsActivity.class).putExtra("viewTerms", true));
            }
        });

        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        mAppBarConfiguration = new AppBarConfiguration.Builder(
                R.id.nav_home, R.id.nav_profile, R.id.nav_myDocument,
                R.id.nav_myVehicleInfo,
                R.id.nav_my_moves, R.id.nav_balance, R.id.nav_contactus)
                .setDrawerLayout(drawer)
                .build();
        // setting up app bar navigation
        navController = Navigation.findNavController(this,
                R.id.nav_host_fragment);
        // With the top-level set above, those destinations show the drawer icon instead of an Up
        // arrow in the action bar.
        NavigationUI.setupActionBarWithNavController(this, //
                navController, mAppBarConfiguration);
        // The item listener set just below replaces the one installed here, so that listener has
        // to close the drawer itself.
        NavigationUI.setupWithNavController(navigationView, //
                navController);

        // adding custom layout of menu icons
        navigationView.getMenu().getItem(0)
                .setActionView(R.layout.menu_icon);
        // Items 0 to 6 all get the icon layout, so the drawer menu must hold at least seven items
        // or getItem throws.
        navigationView.getMenu().getItem(1)
                .setActionView(R.layout.menu_icon);
        navigationView.getMenu().getItem(2)
                .setActionView(R.layout.menu_icon);
        navigationView.getMenu().getItem(3)
                .setActionView(R.layout.menu_icon);
        navigationView.getMenu().getItem(4)
                .setActionView(R.layout.menu_icon);
        navigationView.getMenu().getItem(5)
                .setActionView(R.layout.menu_icon);
        navigationView.getMenu().getItem(6)
                .setActionView(R.layout.menu_icon);

        navigationView.setNavigationItemSelectedListener(menuItem -> {
            final int id = menuItem.getItemId();
            // The printer config item is not a navigation destination; it starts its own activity
            // and returns true without closing the drawer.
            if (id == R.id.nav_config_zebra) {
                startActivity(new Intent(HomeActivity.this, ZebraPrinterConfigActivity.class));
                return true;
            }

            // Returns false when the item matches no destination in the graph, and in that case
            // the drawer stays open.
            boolean handled = NavigationUI.onNavDestinationSelected(menuItem, navController);
            if (handled) {
                drawer.closeDrawers();
            }
            return handled;
        });

        //check and handle notifications
        processNotifications(getIntent());
    }

    /**
     * Does nothing when the permission is already granted; the package URI opens this app's own
     * overlay settings page.
     */
    private void requestOverlayPermission() {
        if (!Settings.canDrawOverlays(this)) {
            Intent intent = new Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + getPackageName())
            );
            overlayPermissionLauncher.launch(intent);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_home, menu);

        // The menu resource must contain nav_duty, because its action view supplies the duty
        // switch.
        menuItemDuty = menu.findItem(R.id.nav_duty);
        menuItemDuty.setActionView(R.layout.layout_menu_home_switch);
        switchOnDuty =
                menuItemDuty.getActionView().findViewById(R.id.switchDuty);

        // The switch is set from the extra before the listener is attached, so this change cannot
        // open the confirmation dialog.
        if (getIntent().hasExtra("duty")) {
            boolean changeDuty = getIntent().getBooleanExtra("duty", false);
            switchOnDuty.setChecked(changeDuty);
        }
        // The listener is attached before checkDutyStatus runs, but checkDutyStatus only changes
        // the switch through setSwitchChecked, so its update does not prompt the user.
        setDutyStatusChangeListener(switchOnDuty);
        checkDutyStatus(switchOnDuty);

        return super.onCreateOptionsMenu(menu);
    }

    private void redirectToLogin() {
        // Finishing keeps the user from returning to the home screen without a session.
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    private void setDutyStatusChangeListener(SwitchMaterial switchOnDuty) {
        // By the time the listener runs, the switch already shows the new state; the dialog then
        // either confirms it with the server or rolls it back.
        switchOnDuty.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!ignoreCheckChanged) {
                new AlertDialog.Builder(HomeActivity.this)//
                        .setTitle(R.string.change_duty_status)//
                        .setMessage(getString(R.string.are_your_sure_your_status_duty, //
                                getString(isChecked ? R.string.on_duty : R.string.off_duty)//
                                , getString(isChecked ? R.string.you_will_receive_opportunity : R.string.you_will_not_receive_opportunity))//
                        ).setCancelable(false)//
                        .setPositiveButton(getString(R.string.yes), (dialogInterface, i) -> FleteNetworkHelper.getInstanceWithoutDialog(this).updateFleteWorkingStatus(isChecked ? FleteGlobals.ON_DUTY : FleteGlobals.OFF_DUTY, new ParsedRequestListener<SuccessResponse>() {
                            @Override
                            public void onResponse(SuccessResponse response) {
                                // A successful update confirms the switch, updates the shared user
                                // and view model, and also posts UserAvailabilityChangedEvent on
                                // the default EventBus, which is a separate bus from GlobalBus.
                                if (response.isStatus()) {
                                    setSwitchChecked(switchOnDuty, isChecked);
                                    broadCastDutyStatus(isChecked);
                                    EventBus.getDefault().post(new UserAvailabilityChangedEvent(isChecked));
                                } else {//show error
                                    // A refused update always leaves the switch off, whatever was
                                    // requested; for example, a refused attempt to go on duty ends
                                    // with the switch off and the server message shown.
                                    setSwitchChecked(switchOnDuty, false);
                                    new AlertDialog.Builder(HomeActivity.this)//
                                            .setTitle(R.string.change_duty_status)//
                                            .setMessage(response.getMessage())//
                                            .setCancelable(false)//
                                            .setPositiveButton(getString(R.string.ok), (dialogInterface, i) -> dialogInterface.dismiss()).create().show();
                                }
                            }

                            @Override
                            public void onError(ANError anError) {
                                // A network error returns the switch to its state before the tap.
                                setSwitchChecked(buttonView, !isChecked);
                            }
                        })).setNegativeButton(R.string.no, (dialogInterface, i) -> {
                            dialogInterface.dismiss();
                            // Cancelling also rolls the switch back, through setSwitchChecked so
                            // the rollback does not open another dialog.
                            setSwitchChecked(buttonView, !isChecked);
                        }).create().show();
            }
        });
    }

    private void broadCastDutyStatus(boolean isOnDuty) {
        // Changes the working status on the shared loggedinUser and expects its flete details to
        // be non-null; the sticky posts let subscribers that register later still receive the
        // latest user.
        loggedinUser.getFleteDetails().setWorkingStatus(isOnDuty ? FleteGlobals.ON_DUTY : FleteGlobals.OFF_DUTY);
        GlobalBus.getBus().postSticky(new EventFleteDutyChanged(loggedinUser));
        GlobalBus.getBus().postSticky(new EventUserChanged(loggedinUser));
        viewModel.setOnDuty(isOnDuty);
    }

    private void setSwitchChecked(CompoundButton buttonView, boolean isChecked) {
        // setChecked calls the checked-change listener synchronously, so the flag must be set
        // before it and cleared after it.
        ignoreCheckChanged = true;
        buttonView.setChecked(isChecked);
        // The label follows the state, for example checked gives the on_duty text.
        buttonView.setText(isChecked ? R.string.on_duty : R.string.off_duty);
        ignoreCheckChanged = false;
    }


    /**
     * Update switch based on flete working status and show the duty menu item.<br/>
     * Asks for the overlay permission first if it is not granted.<br/>
     */
    private void checkDutyStatus(SwitchMaterial switchOnDuty) {
        // When the permission is granted, loggedinUser is reloaded from AppController and the
        // profile is fetched; the switch follows the server only if every nested field is present
        // and is set to off otherwise.
        if (Settings.canDrawOverlays(this)) {
            loggedinUser = AppController.getLoggedInUser();
            FleteNetworkHelper.getInstanceWithoutDialog(this).viewProfile(AppController.getLoggedInUser().getId(), new ParsedRequestListener<UserLoginApi>() {
                @Override
                public void onResponse(UserLoginApi response) {
                    if (response.isStatus() && response.getUser() != null && response.getUser().getFleteDetails() != null && response.getUser().getFleteDetails().getWorkingStatus() != null) {
                        // Only a status equal to ON_DUTY counts as on duty; any other value turns
                        // the switch off.
                        boolean isOnDuty = response.getUser().getFleteDetails().getWorkingStatus().equals(FleteGlobals.ON_DUTY);
                        setSwitchChecked(switchOnDuty, isOnDuty);
                        broadCastDutyStatus(isOnDuty);
                    } else {
                        setSwitchChecked(switchOnDuty, false);
                    }
                    // Runs after either branch, so the item is shown even when the profile lacks a
                    // working status.
                    menuItemDuty.setVisible(true);
                }

                @Override
                public void onError(ANError anError) {

                }
            });
        } else {
            Intent intent = new Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + getPackageName())
            );
            // Uses the request code that onActivityResult handles by calling this method again,
            // rather than overlayPermissionLauncher.
            startActivityForResult(intent, ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE);
        }
    }


    /**
     * Reads the notification type from data_key and its payload from data_value, which is an id
     * for most types and JSON for new_message; unknown keys and a missing key do nothing.
     */
    private void processNotifications(Intent intent) {
        if (intent.hasExtra("data_key")) {
            String key = intent.getStringExtra("data_key");
            String value = intent.getStringExtra("data_value");
            if (key != null) {
                switch (key) {
                    // The three budget keys share one handler: the budget is fetched, and only a
                    // successful response leads to navigation to my moves, with the budget itself
                    // unused.
                    case "budget_accepted"://
                    case "budget_sent"://
                    case "budget_rejected": {
                        FleteNetworkHelper.getInstance(HomeActivity.this).viewBudget(value, new ParsedRequestListener<Budget>() {
                            @Override
                            public void onResponse(Budget response) {
                                navController.navigate(R.id.nav_my_moves);
                            }

                            @Override
                            public void onError(ANError anError) {

                            }
                        });
                        break;
                    }
                    // The sticky event is posted before the activities start so the detail screen
                    // can read the selected request; the list is started before the detail so that
                    // Back from the detail goes to the list.
                    case "request_created": {
                        FleteNetworkHelper.getInstance(HomeActivity.this).viewRequest(value, new ParsedRequestListener<Request>() {
                            @Override
                            public void onResponse(Request response) {
                                GlobalBus.getBus().postSticky(new EventRequestSelected(response));
                                startActivity(new Intent(HomeActivity.this, OpportunityListActivity.class));
                                startActivity(new Intent(HomeActivity.this, OpportunityDetailActivity.class));
                            }

                            @Override
                            public void onError(ANError anError) {

                            }
                        });
                        break;
                    }
                    case "new_message": {
                        Intent notificationIntent = new Intent(this, ChatActivity.class);
                        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // The payload is parsed as JSON; the sender is passed on as the string
                        // form of its user object, and CLEAR_TOP reuses an existing chat screen
                        // already on the stack.
                        MessageNotification notification = new Gson().fromJson(value, MessageNotification.class);
                        notificationIntent.putExtra("user", notification.getUser().toString());
                        notificationIntent.putExtra("request_id", notification.getRequestId());
                        startActivity(notificationIntent);
                        break;
                    }
                    // Navigates to my moves for any status except canceled; a canceled request
                    // leaves the screen unchanged.
                    case "request_status": {
                        //check request status and redirect to my moves
                        FleteNetworkHelper.getInstance(HomeActivity.this).viewRequest(value, new ParsedRequestListener<Request>() {
                            @Override
                            public void onResponse(Request response) {
                                //start my moves on wrong status
                                if (!FleteGlobals.STATUS_CANCELED.equals(response.getStatus())) {
                                    navController.navigate(R.id.nav_my_moves);
                                }
                            }

                            @Override
                            public void onError(ANError anError) {

                            }
                        });
                        break;
                    }
                    // For a request that is not canceled, navigates to my moves and then opens
                    // trip details with modification_accepted set, launched through
                    // activityResultLauncher.
                    case "package_modified": {
                        //check request status and redirect to my moves
                        FleteNetworkHelper.getInstance(HomeActivity.this).viewRequest(value, new ParsedRequestListener<Request>() {
                            @Override
                            public void onResponse(Request response) {
                                //start my moves on wrong status
                                if (!FleteGlobals.STATUS_CANCELED.equals(response.getStatus())) {
                                    navController.navigate(R.id.nav_my_moves);
                                    Intent intent = new Intent(HomeActivity.this, TripDetailsActivity.class);
                                    intent.putExtra("modification_accepted", true);
                                    // lanzamos usando `activityResultLauncher`
                                    activityResultLauncher.launch(intent);
                                }
                            }

                            @Override
                            public void onError(ANError anError) {

                            }
                        });
                        break;
                    }
                }
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The navigation extra holds a destination id; the default of 0 and negative values are
        // ignored.
        if (intent.hasExtra("navigation")) {
            int navigation = intent.getIntExtra("navigation", 0);
            if (navigation > 0) {
                navController.navigate(navigation);
            }
        }
        // onCreate handles only the first intent, so intents delivered to the running activity are
        // processed here too.
        processNotifications(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,//
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        // ProfileFragment's own requests are answered through super.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // start location tracking once the permission is granted
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // Only the first grant result is checked; an empty array, as from a cancelled
                // request, starts nothing.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    AppController.getInstance().startLocationTracking(this);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_CHECK_PROFILE) {
            if (resultCode != RESULT_OK) finish();
        } else if (requestCode == AppController.REQUEST_CHECK_SETTINGS) {
            if (resultCode != RESULT_OK) {
                AppController.getInstance().startLocationTracking(this);
            }
        } else if (requestCode == ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE) {
            // Returning from the overlay settings reruns the duty check, which opens the settings
            // again if the permission is still missing.
            checkDutyStatus(switchOnDuty);
        }

        // Treats the first fragment of the manager as the NavHostFragment and forwards this result
        // to its children.
        NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().getFragments().get(0);

        if (navHostFragment != null) {
            List<Fragment> fragments = navHostFragment.getChildFragmentManager().getFragments();
            for (Fragment fragment : fragments) {
                // Every child fragment receives every result regardless of request code, so each
                // fragment has to filter by code itself.
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        NavController navController = Navigation
                .findNavController(this, R.id.nav_host_fragment);

        // With the drawer in the top-level configuration, Up on a top-level destination opens the
        // drawer instead of popping the stack.
        return NavigationUI.navigateUp(navController, mAppBarConfiguration);
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // The cast holds only for the local binder of an in-process service.
        LocationService.LocalBinder binder = (LocationService.LocalBinder) iBinder;
        service = binder.getService();

        // The bound service is handed to AppController so other code can reach it through the
        // application.
        AppController.getInstance().setLocationService(service);
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        // Only this activity's reference is cleared; AppController keeps the service it was given.
        service = null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Logout has already unbound.
        if (bound) {
            unbindService(this);
        }
    }

    @Override
    protected void onResume() {
        // On every resume, asks a visible child fragment whose class name contains MovesFragment
        // to reload its requests.
        super.onResume();
        // Obtener la referencia al NavHostFragment
        NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment);

        if (navHostFragment != null) {
            // Obtener todos los fragmentos hijos del NavHostFragment
            List<Fragment> fragments = navHostFragment.getChildFragmentManager().getFragments();

            // Iterar sobre los fragmentos
            for (Fragment fragment : fragments) {
                if (fragment != null && fragment.isVisible() && fragment.getClass().getSimpleName().contains("MovesFragment")) {
                    // Llamar al método getRequests() del MovesFragment
                    try {
                        // getMethod finds only a public no-argument getRequests; any reflection
                        // failure is caught and the screen stays as it was.
                        Method method = fragment.getClass().getMethod("getRequests");
                        method.invoke(fragment);
                    } catch (Exception e) {
                    }
                }
            }
        }
    }
}
