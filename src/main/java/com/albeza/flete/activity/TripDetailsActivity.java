package com.albeza.flete.activity;

import android.app.PictureInPictureParams;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Rational;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.navigation.NavController;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.albeza.flete.AppController;
import com.albeza.flete.R;
import com.albeza.flete.databinding.ActivityTripDetailsBinding;
import com.albeza.flete.eventbus.EventChangePackages;
import com.albeza.flete.eventbus.EventRequestChange;
import com.albeza.flete.eventbus.EventRequestPackagesSelected;
import com.albeza.flete.eventbus.EventRequestRemoved;
import com.albeza.flete.eventbus.EventRequestSelected;
import com.albeza.flete.eventbus.GlobalBus;
import com.albeza.flete.models.Request;
import com.albeza.flete.models.RequestLocation;
import com.albeza.flete.models.SuccessResponse;
import com.albeza.flete.utils.CommonUtils;
import com.albeza.flete.utils.FleteGlobals;
import com.albeza.flete.utils.ParserTask;
import com.albeza.flete.utils.Preferences;
import com.albeza.flete.web.FleteNetworkHelper;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TripDetailsActivity extends BaseActivity implements OnMapReadyCallback, View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Status codes are kept as the numeric strings exchanged with FleteNetworkHelper. They are
     * compared with equals and, for the reprint rule, parsed with Integer.parseInt, so a
     * non-numeric status throws NumberFormatException there. The reprint rule also excludes code
     * 6, which has no constant here. Any code not listed falls into the default case of setStatus
     * and setCommerceStatus.
     */
    public static final String STATUS_PENDING = "0";
    public static final String STATUS_ASSIGNED = "1";
    public static final String STATUS_STARTED = "2";
    public static final String STATUS_UNLOADED = "3";
    public static final String STATUS_COMPLETED = "4";
    public static final String STATUS_CANCELED = "5";
    public static final String STATUS_HUB_ORIGIN = "8";
    public static final String STATUS_CLIENT_NOT_FOUND = "11";

    /**
     * Created in onCreate. Every handler that touches the views, including both sticky
     * subscribers, needs it to be set already.
     */
    ActivityTripDetailsBinding binding;
    /**
     * The request on screen, taken from EventRequestSelected or, when the intent has a
     * "notification" extra, from AppController's working trip. It stays null until one of those
     * arrives, and most methods dereference it without a check.
     */
    Request selectedRequest;
    private NavController navController;
    private SupportMapFragment mapFragment;
    private GoogleMap mMap;
    /**
     * Markers placed by addAllMarkers. updateCamera frames exactly these, so it must run after
     * addAllMarkers has refilled the list.
     */
    private List<Marker> markers;
    /**
     * Directions URL built by addAllMarkers from the stop coordinates and opened by
     * startGoogleMapNavigation; null until the map is ready.
     */
    private StringBuilder mapDirectionUri;
    private boolean wasInPipMode;
    private Button btnReprintLabels;

    /**
     * Raised around every programmatic setChecked so the resulting onCheckedChanged calls are
     * ignored. Each setter lowers it again right after; if it were left true, user taps on the
     * switches would have no effect.
     */
    boolean ignoreStatusChange;

    /**
     * Taken from the "modification_accepted" intent extra. In the ASSIGNED case of setStatus it
     * skips the package check and turns the next button back into a plain confirm-pickup step.
     */
    private boolean modificationAccepted;

    /**
     * Set from EventChangePackages. While false, an ASSIGNED request's next button opens
     * PackageSelectedRequest instead of advancing. Once it is true, onResume advances the request
     * to STARTED.
     */
    private Boolean isPackageVerify = false;

    /**
     * Status the whole request is being moved to. updateStatusAndPrintDirect writes it before the
     * server answers, so after a failed call it can differ from selectedRequest.getStatus().
     */
    String currentStatus = STATUS_PENDING;

    /**
     * Same role as currentStatus, but for the stop in selectedLocation; it is sent through
     * updateCommerceStatus.
     */
    String currentCommerceStatus = STATUS_PENDING;

    /**
     * Stop currently worked on. When non-null, button taps and switch changes take the per-stop
     * path. The STARTED case of setStatus also fills it, so after that even a single-stop request
     * goes through updateCommerceStatus.
     */
    private RequestLocation selectedLocation;

    private boolean isMultiDestinationRequest;

    /**
     * Taken from the "previous" intent extra. When true, onCheckedChanged undoes every user toggle
     * and hides the next button, leaving the status row read-only.
     */
    private boolean isPrevious;

    /**
     * Sticky, so a request posted before this screen subscribed is still delivered; it runs on the
     * main thread because it updates views. The status first decides the cancel and reprint
     * buttons. The method then shows either the per-stop view for several locations or the
     * whole-request switch row.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onRequestSelected(EventRequestSelected event) {
        selectedRequest = event.getRequest();
        currentStatus = selectedRequest.getStatus();
        binding.setRequest(selectedRequest);

        // Each tap on the avatar opens ChatActivity with the request's user as text and the
        // request id.
        binding.circleImageView.setOnClickListener((v) -> {
            startActivity(new Intent(TripDetailsActivity.this, ChatActivity.class).putExtra("user", selectedRequest.getUser().toString()).putExtra("request_id", selectedRequest.getId()));

        });

        // Cancelling is offered only while PENDING. This line only shows the button; it never
        // hides it.
        if (selectedRequest.getStatus().equals(STATUS_PENDING))
            binding.btnCancelTrip.setVisibility(View.VISIBLE);
        // Reprint is visible from code 2 upward except 4, 5 and 6: "3" or "8" show it, while "0",
        // "1" or "4" hide it. setStatus and setCommerceStatus repeat this rule on every redraw.
        int statusCode = Integer.parseInt(selectedRequest.getStatus());
        if (statusCode >= 2 && statusCode != 4 && statusCode != 5 && statusCode != 6) {
            btnReprintLabels.setVisibility(View.VISIBLE);
        } else {
            btnReprintLabels.setVisibility(View.GONE);
        }
        // Asks for the map each time a request is delivered. onMapReady then adds the markers,
        // frames them and fetches the route.
        if (mapFragment != null)
            mapFragment.getMapAsync(this);
        // More than one location switches to the per-stop layout. A single location, or a null
        // list, keeps the request-level switches.
        if (selectedRequest.getRequestLocation() != null && selectedRequest.getRequestLocation().size() > 1) {
            isMultiDestinationRequest = true;
            binding.gridLayout.setVisibility(View.GONE);
            binding.clLocationDetails.setVisibility(View.VISIBLE);
            setCurrentWorkingLocation();
        } else {
        
            isMultiDestinationRequest = false;
            // setStatus checks switches, which would otherwise fire onCheckedChanged and open a
            // status dialog.
            ignoreStatusChange = true;
            setStatus(currentStatus);
            ignoreStatusChange = false;
        }

    }



    /**
     * Sticky result from the package screen. isChange true means the packages were edited, so a
     * wait dialog is shown and confirmPackage saves them. The status row is then redrawn with the
     * new isPackageVerify so the ASSIGNED button matches it.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onChangePackages(EventChangePackages event) {
        boolean isChange=event.getIsChange();
        isPackageVerify=event.getIsPackageVerify();
        // Removed at once so the same result is not handled again the next time this screen
        // subscribes.
        EventBus.getDefault().removeStickyEvent(event);

        if (isChange)
        {
            new AlertDialog.Builder(TripDetailsActivity.this).setTitle(R.string.app_name).setMessage(getString(R.string.please_wait_confirm_user)).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }

            }).show();
            confirmPackage();
        }
        setStatus(currentStatus);

        // A verified request gets the button back on this activity's onClick. This replaces the
        // PackageSelectedRequest launcher that setStatus installs while the request is unverified.
        if (isPackageVerify) {
            binding.btnNextStatus.setOnClickListener(this);
        }

    
        // Changed packages advance to STARTED once confirmPackage has saved them. The button stays
        // disabled until then, which also tells onResume not to send STARTED a second time.
        if (isChange && STATUS_ASSIGNED.equals(selectedRequest != null ? selectedRequest.getStatus() : null)) {
            binding.btnNextStatus.setEnabled(false);
        }
    }


    private void confirmPackage() {
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        String finalPackages = gson.toJson(selectedRequest.getPackages());
        FleteNetworkHelper.getInstance(TripDetailsActivity.this).confirmPackages(selectedRequest.getId(), finalPackages, new ParsedRequestListener<SuccessResponse>() {
            @Override
            public void onResponse(SuccessResponse response) {
                binding.btnNextStatus.setEnabled(true);
                selectedRequest.setStatus(STATUS_ASSIGNED);
                if (shouldAutoConfirmPickup()) {
                    updateStatusAndPrintDirect(STATUS_STARTED);
                } else {
                    Intent intentVerifyComplete = new Intent(TripDetailsActivity.this, ZebraPrintActivity.class);
                    intentVerifyComplete.putExtra(ZebraPrintActivity.EXTRA_REQUEST_CODE, selectedRequest.getId());
                    startActivity(intentVerifyComplete);
                }

            }

            @Override
            public void onError(ANError error) {
                binding.btnNextStatus.setEnabled(true);
            }
        });
    }

    /**
     * Records the old status, stores the new one in currentStatus and sends it. Only a response
     * with isStatus true redraws the row and updates the request; a refusal or an error changes
     * nothing on screen. After success, ASSIGNED starts tracking and COMPLETED ends the trip. A
     * move from ASSIGNED to STARTED posts EventRequestChange and opens ZebraPrintActivity: "1" to
     * "2" opens it, but "3" back to "2" does not.
     */
    private void updateStatusAndPrintDirect(String status) {
        // onResponse reads the previous status to tell the ASSIGNED to STARTED step apart from a
        // step back to STARTED.
        if (selectedRequest != null)
            selectedRequest.setPreviousStatus(selectedRequest.getStatus());
        currentStatus = status;
        FleteNetworkHelper.getInstance(TripDetailsActivity.this).updateStatus(selectedRequest.getId(), currentStatus, new ParsedRequestListener<SuccessResponse>() {
            @Override
            public void onResponse(SuccessResponse response) {
                if (response.isStatus()) {
                    ignoreStatusChange = true;
                    setStatus(currentStatus);
                    ignoreStatusChange = false;
                    selectedRequest.setStatus(currentStatus);
                    if (STATUS_ASSIGNED.equals(currentStatus)) {
                        // The request becomes AppController's working trip and location tracking
                        // starts. The cancel button is hidden, matching onRequestSelected, which
                        // offers it only while PENDING.
                        AppController.getInstance().setWorkingTrip(selectedRequest);
                        AppController.getInstance().startLocationTracking(TripDetailsActivity.this);
                        binding.btnCancelTrip.setVisibility(View.GONE);
                    } else if (STATUS_COMPLETED.equals(currentStatus)) {
                        // completeTrip clears the working trip, stops tracking and returns to
                        // Home.
                        completeTrip();
                    }
                    if (STATUS_STARTED.equals(currentStatus) && STATUS_ASSIGNED.equals(selectedRequest.getPreviousStatus())) {
                        // The sticky change event lets other screens pick up the new status before
                        // ZebraPrintActivity opens for this request id.
                        GlobalBus.getBus().postSticky(new EventRequestChange(selectedRequest));
                        Intent intentVerifyComplete = new Intent(TripDetailsActivity.this, ZebraPrintActivity.class);
                        intentVerifyComplete.putExtra(ZebraPrintActivity.EXTRA_REQUEST_CODE, selectedRequest.getId());
                        startActivity(intentVerifyComplete);
                    }
                }
            }

            @Override
            public void onError(ANError error) {
            }
        });
    }

    /**
     * True only while the locally stored status is ASSIGNED; confirmPackage sets that status just
     * before asking.
     */
    private boolean shouldAutoConfirmPickup() {
        return STATUS_ASSIGNED.equals(selectedRequest.getStatus());
    }

    /**
     * Builds the view binding and wires the listeners. The request itself comes later from the
     * sticky event, except for a "notification" launch, which reuses AppController's working trip.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityTripDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupActionBar(R.string.tracking);

        if (getIntent().hasExtra("notification"))
            selectedRequest = AppController.getInstance().getWorkingTrip();
        if (getIntent().hasExtra("previous")) {
            isPrevious = getIntent().getBooleanExtra("previous", false);
        }
        if (getIntent().hasExtra("modification_accepted")) {
            modificationAccepted = getIntent().getBooleanExtra("modification_accepted", false);
        }

        binding.btnCancelTrip.setOnClickListener(this);
        binding.btnViewRequest.setOnClickListener(this);

        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Null if the layout has no map fragment; onRequestSelected checks for this before
        // requesting the map.
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);

        // All four switches report to onCheckedChanged. The status setters toggle them only while
        // ignoreStatusChange is raised.
        binding.completedDot.setOnCheckedChangeListener(this);
        binding.loadedDot.setOnCheckedChangeListener(this);
        binding.startedDot.setOnCheckedChangeListener(this);
        binding.unloadedDot.setOnCheckedChangeListener(this);
        binding.ivNavigate.setOnClickListener(this);
        binding.btnNextStatus.setOnClickListener(this);
        binding.btnReschedule.setOnClickListener(this);
        // Stored in a field before any status redraw, because onRequestSelected, setStatus and
        // setCommerceStatus all change its visibility.
        btnReprintLabels = binding.btnReprintLabels;
        btnReprintLabels.setOnClickListener(this);

    }

    /**
     * Loads the stop whose index is saved in Preferences under the request id plus "location",
     * defaulting to 0, and shows its status, distance and addresses. With three stops and a saved
     * index of 1, the counter string is formatted with 2 and 3. An index beyond the list makes get
     * throw IndexOutOfBoundsException.
     */
    private void setCurrentWorkingLocation() {
        int currentWorkingLocation = Preferences.getInstance().getValue(this, (selectedRequest.getId() + "location"), 0);
        selectedLocation = selectedRequest.getRequestLocation().get(currentWorkingLocation);
        if (selectedLocation != null) {
            ignoreStatusChange = true;
            setCommerceStatus(selectedLocation.getStatus());
            ignoreStatusChange = false;
            binding.tvDistanceText.setText(selectedLocation.getDistanceInKm());
            binding.tvLocationStart.setText(selectedLocation.getStartFullAddress());
            binding.tvLocationEnd.setText(selectedLocation.getEndFullAddress());
            int totalLocations = selectedRequest.getRequestLocation().size();
            binding.tvStopsCount.setText(getString(R.string.destination_of_destination, (currentWorkingLocation + 1), totalLocations));
        }
    }

    /**
     * Unchecks all four switches, clears their tint and makes every connecting line dotted, with
     * change events suppressed. The status setters mostly check and tint but seldom undo, so this
     * clean slate is needed before the next stop's status is drawn.
     */
    void resetSwitches() {
        ignoreStatusChange = true;
        binding.startedDot.setChecked(false);
        binding.startedDot.getThumbDrawable().clearColorFilter();
        binding.loadedDot.setChecked(false);
        binding.loadedDot.getThumbDrawable().clearColorFilter();
        binding.loadedLine.setBackgroundResource(R.drawable.horizontal_line_dotted);
        binding.unloadedDot.setChecked(false);
        binding.unloadedDot.getThumbDrawable().clearColorFilter();
        binding.unLoadedLine.setBackgroundResource(R.drawable.horizontal_line_dotted);
        binding.completedDot.setChecked(false);
        binding.completedDot.getThumbDrawable().clearColorFilter();
        binding.completedLine.setBackgroundResource(R.drawable.horizontal_line_dotted);
        ignoreStatusChange = false;
    }

    /**
     * Redraws the request-level status row. Every switch is disabled, the ones up to the given
     * status are checked and tinted, and only the switch for the next step is enabled. The next
     * button gets the next status's label and a tag holding that switch's id, which
     * updateRequestStatus reads. Callers raise ignoreStatusChange around this call because
     * checking switches fires onCheckedChanged.
     */
    void setStatus(String status) {

        binding.startedDot.setEnabled(false);
        binding.loadedDot.setEnabled(false);
        binding.unloadedDot.setEnabled(false);
        binding.completedDot.setEnabled(false);

        // Same reprint rule as in onRequestSelected. parseInt throws on a non-numeric status
        // before any case runs.
        int statusCode = Integer.parseInt(status);
        if (statusCode >= 2 && statusCode != 4 && statusCode !=5 && statusCode !=6) {
            btnReprintLabels.setVisibility(View.VISIBLE);
        } else {
            btnReprintLabels.setVisibility(View.GONE);
        }

        switch (status) {
            case TripDetailsActivity.STATUS_PENDING:
                binding.startedDot.setEnabled(true);
                // The label names the status the button will set, here ASSIGNED for a PENDING
                // request.
                binding.btnNextStatus.setText(FleteGlobals.getStatusTextPresentTense(TripDetailsActivity.STATUS_ASSIGNED));

                binding.btnNextStatus.setTag(R.id.startedDot);
                break;
            case TripDetailsActivity.STATUS_ASSIGNED:
                binding.startedDot.setChecked(true);
                binding.startedDot.getThumbDrawable().setColorFilter(ContextCompat.getColor(this, R.color.colorAccent), PorterDuff.Mode.SRC_IN);

                binding.loadedDot.setEnabled(true);

                binding.btnNextStatus.setText(getString(R.string.confirm_pickup));
                // Without package verification, the label and click action are replaced. The
                // request is posted sticky for the package screen, and a tap opens
                // PackageSelectedRequest with the packages serialized to JSON using only their
                // @Expose fields.
                if (!isPackageVerify) {
                    binding.btnNextStatus.setText(getString(R.string.package_verify));
                    binding.btnNextStatus.setTag(R.id.loadedDot);
                    GlobalBus.getBus().postSticky(new EventRequestPackagesSelected(selectedRequest));
                    Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                    String packagesUser = gson.toJson(selectedRequest.getPackages());
                    binding.btnNextStatus.setOnClickListener(view -> {
                        startActivity(new Intent(TripDetailsActivity.this, PackageSelectedRequest.class).putExtra("package_user", packagesUser));
                    });

                }
                // An accepted modification overrides the package step. It restores the plain
                // confirm-pickup action on this activity's onClick, with the loadedDot tag.
                if (modificationAccepted) {
                    binding.startedDot.getThumbDrawable().setColorFilter(ContextCompat.getColor(this, R.color.colorAccent), PorterDuff.Mode.SRC_IN);
                    binding.loadedDot.setEnabled(true);
                    binding.startedDot.setChecked(true);
                    binding.btnNextStatus.setText(getString(R.string.confirm_pickup));
                    binding.btnNextStatus.setTag(R.id.loadedDot);
                    binding.btnNextStatus.setOnClickListener(this);
                }
                break;

            case TripDetailsActivity.STATUS_STARTED:
                binding.startedDot.setChecked(true);
                binding.startedDot.getThumbDrawable().setColorFilter(ContextCompat.getColor(this, R.color.colorAccent), PorterDuff.Mode.SRC_IN);
                binding.loadedLine.setBackgroundResource(R.drawable.horizontal_line_orange);
                binding.loadedDot.setChecked(true);
                binding.loadedDot.getThumbDrawable().setColorFilter(ContextCompat.getColor(this, R.color.colorAccent), PorterDuff.Mode.SRC_IN);
                binding.completedDot.setEnabled(true);

                // The next step depends on the current stop. Differing start and end countries
                // lead to HUB_ORIGIN with the hubDot tag, and equal ones lead to COMPLETED;
                // Objects.equals treats two null countries as equal. The index comes from
                // Preferences and throws if it is out of range.
                int currentWorkingLocation = Preferences.getInstance().getValue(this, (selectedRequest.getId() + "location"), 0);
                selectedLocation = selectedRequest.getRequestLocation().get(currentWorkingLocation);
                if (selectedLocation != null) {
                    if (!Objects.equals(selectedLocation.getEndCountry(), selectedLocation.getStartCountry())) {
                        binding.btnNextStatus.setText(FleteGlobals.getStatusTextPresentTense(TripDetailsActivity.STATUS_HUB_ORIGIN));
                        binding.btnNextStatus.setTag(R.id.hubDot);
                    } else {
                        binding.btnNextStatus.setText(FleteGlobals.getStatusTextPresentTense(TripDetailsActivity.STATUS_COMPLETED));
                        binding.btnNextStatus.setTag(R.id.completedDot);
                    }
                }
                break;

            case TripDetailsActivity.STATUS_UNLOADED:
                binding.startedDot.setChecked(true);
                binding.startedDot.getThumbDrawable().setColorFilter(ContextCompat.getColor(this, R.color.colorAccent), PorterDuff.Mode.SRC_IN);
                binding.loadedLine.setBackgroundResource(R.drawable.horizontal_line_orange);
                binding.loadedDot.setChecked(true);
                binding.loadedDot.getThumbDrawable().setColorFilter(ContextCompat.getColor(this, R.color.colorAccent), PorterDuff.Mode.SRC_IN);
                binding.unLoadedLine.setBackgroundResource(R.drawable.horizontal_line_orange);
                binding.unloadedDot.setChecked(true);
                binding.unloadedDot.getThumbDrawable().setColorFilter(ContextCompat.getColor(this, R.color.colorAccent), PorterDuff.Mode.SRC_IN);

                binding.completedDot.setEnabled(true);
                binding.btnNextStatus.setText(FleteGlobals.getStatusTextPresentTense(TripDetailsActivity.STATUS_COMPLETED));
                binding.btnNextStatus.setTag(R.id.completedDot);
                break;
            case TripDetailsActivity.STATUS_COMPLETED:
                binding.startedDot.setChecked(true);
                binding.startedDot.getThumbDrawable().setColorFilter(ContextCompat.getColor(this, R.color.colorAccent), PorterDuff.Mode.SRC_IN);
                binding.loadedLine.setBackgroundResource(R.drawable.horizontal_line_orange);
                binding.loadedDot.setChecked(true);
                binding.loadedDot.getThumbDrawable().setColorFilter(ContextCompat.getColor(this, R.color.colorAccent), PorterDuff.Mode.SRC_IN);
                binding.unLoadedLine.setBackgroundResource(R.drawable.horizontal_line_orange);

                binding.unloadedDot.setChecked(true);
                binding.unloadedDot.getThumbDrawable().setColorFilter(ContextCompat.getColor(this, R.color.colorAccent), PorterDuff.Mode.SRC_IN);
                binding.completedLine.setBackgroundResource(R.drawable.horizontal_line_orange);

                binding.completedDot.setChecked(true);
                binding.completedDot.getThumbDrawable().setColorFilter(ContextCompat.getColor(this, R.color.colorAccent), PorterDuff.Mode.SRC_IN);
                // A completed trip has no further step, so the next button is hidden.
                binding.btnNextStatus.setVisibility(View.GONE);

                break;
            case TripDetailsActivity.STATUS_HUB_ORIGIN:

                binding.startedDot.setChecked(true);
                binding.startedDot.getThumbDrawable().setColorFilter(ContextCompat.getColor(this, R.color.colorAccent), PorterDuff.Mode.SRC_IN);
                binding.loadedLine.setBackgroundResource(R.drawable.horizontal_line_orange);
                binding.loadedDot.setChecked(true);
                binding.loadedDot.getThumbDrawable().setColorFilter(ContextCompat.getColor(this, R.color.colorAccent), PorterDuff.Mode.SRC_IN);
                binding.unLoadedLine.setBackgroundResource(R.drawable.horizontal_line_orange);

                binding.unloadedDot.setChecked(true);
                binding.unloadedDot.getThumbDrawable().setColorFilter(ContextCompat.getColor(this, R.color.colorAccent), PorterDuff.Mode.SRC_IN);
                binding.completedLine.setBackgroundResource(R.drawable.horizontal_line_orange);

                binding.completedDot.setChecked(true);
                binding.completedDot.getThumbDrawable().setColorFilter(ContextCompat.getColor(this, R.color.colorAccent), PorterDuff.Mode.SRC_IN);
                binding.btnNextStatus.setVisibility(View.GONE);
                break;

            // A cancelled trip shows the cancelled label on the cancel button and loses its click
            // listener, so cancelling cannot be sent again.
            case TripDetailsActivity.STATUS_CANCELED:
                binding.startedDot.setEnabled(false);
                binding.loadedLine.setBackgroundResource(R.drawable.horizontal_line_dotted);

                binding.loadedDot.setEnabled(false);
                binding.unLoadedLine.setBackgroundResource(R.drawable.horizontal_line_dotted);
                binding.unloadedDot.setEnabled(false);
                binding.completedLine.setBackgroundResource(R.drawable.horizontal_line_dotted);
                binding.completedDot.setEnabled(false);
                binding.btnCancelTrip.setText(R.string.trip_cancelled);
                binding.btnCancelTrip.setOnClickListener(null);
                binding.btnCancelTrip.setBackground(ContextCompat.getDrawable(this, R.drawable.rounded_refuse_btn));
                binding.btnNextStatus.setVisibility(View.GONE);
                break;
            // Statuses matching no case, such as "11", only uncheck and dot the later steps.
            // startedDot and the next button are left as they were.
            default:
                binding.loadedLine.setBackgroundResource(R.drawable.horizontal_line_dotted);
                binding.loadedDot.setChecked(false);
                binding.unloadedDot.setChecked(false);
                binding.unLoadedLine.setBackgroundResource(R.drawable.horizontal_line_dotted);

                binding.completedDot.setChecked(false);
                binding.completedLine.setBackgroundResource(R.drawable.horizontal_line_dotted);

        }
    }


    /**
     * Per-stop counterpart of setStatus, driven by the status of selectedLocation. In the PENDING
     * case it shows the next button again, which a previous stop's COMPLETED or HUB_ORIGIN case
     * hid. ASSIGNED has no package check and labels the button with STARTED. STARTED enables
     * unloadedDot rather than completedDot.
     */
    void setCommerceStatus(String status) {

        binding.startedDot.setEnabled(false);
        binding.loadedDot.setEnabled(false);
        binding.unloadedDot.setEnabled(false);
        binding.completedDot.setEnabled(false);
        int statusCode = Integer.parseInt(status);
        if (statusCode >= 2 && statusCode != 4 && statusCode !=5 && statusCode !=6) {
            btnReprintLabels.setVisibility(View.VISIBLE);
        } else {
            btnReprintLabels.setVisibility(View.GONE);
        }

        switch (status) {
            case TripDetailsActivity.STATUS_PENDING:
                binding.startedDot.setEnabled(true);
                binding.btnNextStatus.setText(FleteGlobals.getStatusTextPresentTense(TripDetailsActivity.STATUS_ASSIGNED));
                binding.btnNextStatus.setTag(R.id.startedDot);
                // Needed because resetSwitches does not touch the button, so it would stay hidden
                // after the previous stop finished.
                binding.btnNextStatus.setVisibility(View.VISIBLE);
                break;
            case TripDetailsActivity.STATUS_ASSIGNED:
                binding.startedDot.setChecked(true);
                binding.startedDot.getThumbDrawable().setColorFilter(ContextCompat.getColor(this, R.color.colorAccent), PorterDuff.Mode.SRC_IN);
                binding.loadedDot.setEnabled(true);

                binding.btnNextStatus.setText(FleteGlobals.getStatusTextPresentTense(TripDetailsActivity.STATUS_STARTED));
                binding.btnNextStatus.setTag(R.id.loadedDot);
                break;

            case TripDetailsActivity.STATUS_STARTED:
                binding.startedDot.setChecked(true);
                binding.startedDot.getThumbDrawable().setColorFilter(ContextCompat.getColor(this, R.color.colorAccent), PorterDuff.Mode.SRC_IN);
                binding.loadedLine.setBackgroundResource(R.drawable.horizontal_line_orange);
                binding.loadedDot.setChecked(true);
                binding.loadedDot.getThumbDrawable().setColorFilter(ContextCompat.getColor(this, R.color.colorAccent), PorterDuff.Mode.SRC_IN);
                binding.unloadedDot.setEnabled(true);

                // Same country test as in setStatus. It reads the stop index from Preferences
                // again rather than using the stop already loaded.
                int currentWorkingLocation = Preferences.getInstance().getValue(this, (selectedRequest.getId() + "location"), 0);
                selectedLocation = selectedRequest.getRequestLocation().get(currentWorkingLocation);
                if (selectedLocation != null) {
                    if (!Objects.equals(selectedLocation.getEndCountry(), selectedLocation.getStartCountry())) {
                        binding.btnNextStatus.setText(FleteGlobals.getStatusTextPresentTense(TripDetailsActivity.STATUS_HUB_ORIGIN));
                        binding.btnNextStatus.setTag(R.id.hubDot);

                    } else {
                        binding.btnNextStatus.setText(FleteGlobals.getStatusTextPresentTense(TripDetailsActivity.STATUS_COMPLETED));
                        binding.btnNextStatus.setTag(R.id.completedDot);

                    }

                }
                break;

            case TripDetailsActivity.STATUS_UNLOADED:

                binding.startedDot.setChecked(true);
                binding.startedDot.getThumbDrawable().setColorFilter(ContextCompat.getColor(this, R.color.colorAccent), PorterDuff.Mode.SRC_IN);
                binding.loadedLine.setBackgroundResource(R.drawable.horizontal_line_orange);
                binding.loadedDot.setChecked(true);
                binding.loadedDot.getThumbDrawable().setColorFilter(ContextCompat.getColor(this, R.color.colorAccent), PorterDuff.Mode.SRC_IN);
                binding.unLoadedLine.setBackgroundResource(R.drawable.horizontal_line_orange);
                binding.unloadedDot.setChecked(true);
                binding.unloadedDot.getThumbDrawable().setColorFilter(ContextCompat.getColor(this, R.color.colorAccent), PorterDuff.Mode.SRC_IN);
                binding.completedDot.setEnabled(true);

                binding.btnNextStatus.setText(FleteGlobals.getStatusTextPresentTense(TripDetailsActivity.STATUS_COMPLETED));
                binding.btnNextStatus.setTag(R.id.completedDot);
                break;
            case TripDetailsActivity.STATUS_COMPLETED:
                binding.startedDot.setChecked(true);
                binding.startedDot.getThumbDrawable().setColorFilter(ContextCompat.getColor(this, R.color.colorAccent), PorterDuff.Mode.SRC_IN);
                binding.loadedLine.setBackgroundResource(R.drawable.horizontal_line_orange);

                binding.loadedDot.setChecked(true);
                binding.loadedDot.getThumbDrawable().setColorFilter(ContextCompat.getColor(this, R.color.colorAccent), PorterDuff.Mode.SRC_IN);
                binding.unLoadedLine.setBackgroundResource(R.drawable.horizontal_line_orange);

                binding.unloadedDot.setChecked(true);
                binding.unloadedDot.getThumbDrawable().setColorFilter(ContextCompat.getColor(this, R.color.colorAccent), PorterDuff.Mode.SRC_IN);
                binding.completedLine.setBackgroundResource(R.drawable.horizontal_line_orange);

                binding.completedDot.setChecked(true);
                binding.completedDot.getThumbDrawable().setColorFilter(ContextCompat.getColor(this, R.color.colorAccent), PorterDuff.Mode.SRC_IN);
                binding.btnNextStatus.setVisibility(View.GONE);
                break;
            // Unlike the other finished states, startedDot is tinted here but not checked.
            case TripDetailsActivity.STATUS_HUB_ORIGIN:

                binding.startedDot.getThumbDrawable().setColorFilter(ContextCompat.getColor(this, R.color.colorAccent), PorterDuff.Mode.SRC_IN);
                binding.loadedLine.setBackgroundResource(R.drawable.horizontal_line_orange);
                binding.loadedDot.setChecked(true);
                binding.loadedDot.getThumbDrawable().setColorFilter(ContextCompat.getColor(this, R.color.colorAccent), PorterDuff.Mode.SRC_IN);
                binding.unLoadedLine.setBackgroundResource(R.drawable.horizontal_line_orange);

                binding.unloadedDot.setChecked(true);
                binding.unloadedDot.getThumbDrawable().setColorFilter(ContextCompat.getColor(this, R.color.colorAccent), PorterDuff.Mode.SRC_IN);
                binding.completedLine.setBackgroundResource(R.drawable.horizontal_line_orange);

                binding.completedDot.setChecked(true);
                binding.completedDot.getThumbDrawable().setColorFilter(ContextCompat.getColor(this, R.color.colorAccent), PorterDuff.Mode.SRC_IN);
                binding.btnNextStatus.setVisibility(View.GONE);
                break;

            case TripDetailsActivity.STATUS_CANCELED:
                binding.startedDot.setEnabled(false);
                binding.loadedLine.setBackgroundResource(R.drawable.horizontal_line_dotted);

                binding.loadedDot.setEnabled(false);
                binding.unLoadedLine.setBackgroundResource(R.drawable.horizontal_line_dotted);
                binding.unloadedDot.setEnabled(false);
                binding.completedLine.setBackgroundResource(R.drawable.horizontal_line_dotted);
                binding.completedDot.setEnabled(false);
                binding.btnCancelTrip.setText(R.string.trip_cancelled);
                binding.btnCancelTrip.setOnClickListener(null);
                binding.btnCancelTrip.setBackground(ContextCompat.getDrawable(this, R.drawable.rounded_refuse_btn));
                binding.btnNextStatus.setVisibility(View.GONE);
                break;

            default:
                binding.loadedLine.setBackgroundResource(R.drawable.horizontal_line_dotted);
                binding.loadedDot.setChecked(false);
                binding.unloadedDot.setChecked(false);
                binding.unLoadedLine.setBackgroundResource(R.drawable.horizontal_line_dotted);
                binding.completedDot.setChecked(false);
                binding.completedLine.setBackgroundResource(R.drawable.horizontal_line_dotted);
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Returning with packages verified while the request is still ASSIGNED advances it to
        // STARTED after 300 ms. The button is disabled meanwhile and re-enabled once the request
        // is sent, not when the response arrives. A button already disabled by onChangePackages
        // means confirmPackage sends STARTED instead.
        if (selectedRequest != null && TripDetailsActivity.STATUS_ASSIGNED.equals(selectedRequest.getStatus()) && Boolean.TRUE.equals(isPackageVerify) && binding.btnNextStatus.isEnabled()) {
            binding.btnNextStatus.setEnabled(false);
            // postDelayed on the button runs the action on the main thread after 300 ms.
            binding.btnNextStatus.postDelayed(() -> {
                updateStatusAndPrintDirect(STATUS_STARTED);
                binding.btnNextStatus.setEnabled(true);
            }, 300);
        }
    }

    /**
     * Fetches the route for the request without a progress dialog and reframes the camera on the
     * markers. It then hands the raw response to ParserTask, which draws on mMap. On error the map
     * keeps its markers without a path.
     */
    private void drawPath() {
        FleteNetworkHelper.getInstanceWithoutDialog(this).getRoute(selectedRequest.getId(), new ParsedRequestListener<String>() {
            @Override
            public void onResponse(String response) {
                updateCamera();
                ParserTask parserTask = new ParserTask(mMap);
                parserTask.execute(response);
            }

            @Override
            public void onError(ANError error) {

            }
        });
    }

    /**
     * Frames the map on every marker, with 150 dp of padding converted to pixels. With no markers,
     * LatLngBounds.Builder.build throws IllegalStateException; this happens when the request has
     * an empty location list.
     */
    private void updateCamera() {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (Marker marker : markers) {
            builder.include(marker.getPosition());
        }
        int padding = CommonUtils.dpToPx(150);
        CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(builder.build(), padding);
        mMap.moveCamera(cu);
    }


    /**
     * Markers must exist before updateCamera reads them. drawPath then reframes again once the
     * route arrives.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;


        addAllMarkers();
        updateCamera();
        drawPath();
    }

    /**
     * Rebuilds the directions URL and the marker list from the request's locations. A single
     * location gives its start and end as markers 1 and 2. Several locations give each start in
     * order plus the end of the last one. With stops A, B and C, the URL lists A start, B start, C
     * start and C end joined by +to:, and the markers are numbered 1 to 4. An empty list yields
     * only the base URL and no markers.
     */
    private void addAllMarkers() {
        mapDirectionUri = new StringBuilder("https://maps.google.com/maps?daddr=");
        List<RequestLocation> requestLocations = selectedRequest.getRequestLocation();
        markers = new ArrayList<>();
        if (requestLocations.size() == 1) {
            RequestLocation singleLocation = requestLocations.get(0);
            mapDirectionUri.append(singleLocation.getStartLatitude()).append(",").append(singleLocation.getStartLongitude()).append("+to:").append(singleLocation.getEndLatitude()).append(",").append(singleLocation.getEndLongitude());
            addMarker(1, singleLocation.getStartFullAddress(), singleLocation.getStartLatitude(), singleLocation.getStartLongitude());
            addMarker(2, singleLocation.getEndFullAddress(), singleLocation.getEndLatitude(), singleLocation.getEndLongitude());
        } else {
            int i = 0;
            int numberText = 1;
            // Index of the last location; only there is the end point appended.
            int size = requestLocations.size()-1;
            for (RequestLocation location : requestLocations) {
                if (i == 0) {
                    mapDirectionUri.append(location.getStartLatitude()).append(",").append(location.getStartLongitude());
                    addMarker(numberText++, location.getStartFullAddress(), location.getStartLatitude(), location.getStartLongitude());
                } else {
                    mapDirectionUri.append("+to:").append(location.getStartLatitude()).append(",").append(location.getStartLongitude());
                    addMarker(numberText++, location.getStartFullAddress(), location.getStartLatitude(), location.getStartLongitude());
                    if (i == size)
                    {
                        mapDirectionUri.append("+to:").append(location.getEndLatitude()).append(",").append(location.getEndLongitude());
                        addMarker(numberText++, location.getEndFullAddress(), location.getEndLatitude(), location.getEndLongitude());
                    }

                }
                i++;
            }
        }
    }

    /**
     * Adds one numbered marker whose icon is drawn from marker_layout with the number as its text.
     * Coordinates arrive as strings, so Double.parseDouble throws NumberFormatException on
     * non-numeric text and NullPointerException on null. The marker is stored for updateCamera.
     */
    private void addMarker(int assignedNumber, String title, String startLatitude, String startLongitude) {
        BitmapDescriptor markerIcon = CommonUtils.getMarkerIconFromLayout(String.valueOf(assignedNumber), R.layout.marker_layout, this);
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.title(title);
        LatLng origin = new LatLng(Double.parseDouble(startLatitude), Double.parseDouble(startLongitude));
        markerOptions.position(origin);
        markerOptions.icon(markerIcon);
        Marker marker = mMap.addMarker(markerOptions);
        markers.add(marker);
    }

    /**
     * A "pip" extra makes the screen try picture-in-picture 10 ms after start. The no-argument
     * Handler uses the looper of the main thread, where onStart runs.
     */
    @Override
    protected void onStart() {

        super.onStart();
        new Handler().postDelayed(() -> {
            if (getIntent().hasExtra("pip")) {
                startPictureInPicture();
            }
        }, 10);

    }

    /**
     * After the default back handling, Home is opened with the "navigation" extra set to nav_home,
     * and this activity finishes.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intentHome = new Intent(TripDetailsActivity.this, HomeActivity.class);
        intentHome.putExtra("navigation", R.id.nav_home);
        startActivity(intentHome);
        finish();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    /**
     * Checks each id in turn. Only btnNextStatus depends on state: it goes to the per-stop path
     * when selectedLocation is set and to the request path otherwise. In both cases it passes the
     * button whose tag names the next switch.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnReschedule) {
            showMenuIncidents(v);
        }
        if (v.getId() == R.id.btnCancelTrip) {

            cancelTrip();
        }
        if (v.getId() == R.id.ivNavigate) {
            startGoogleMapNavigation();
        }

        if (v.getId() == R.id.btnViewRequest) {
            gotoViewRequest();

        }
        if (v.getId() == R.id.btnReprintLabels) {
            reprintLabels();

        }


        if (v.getId() == R.id.btnNextStatus) {
            if (selectedLocation != null)
                updateCommerceStatus(binding.btnNextStatus, true);
            else
                updateRequestStatus(binding.btnNextStatus, true);
        }
    }

    /**
     * Posts the request sticky for OpportunityDetailActivity, which is opened with the
     * "show_edit_package" and "view_request" flags set.
     */
    private void gotoViewRequest() {
        GlobalBus.getBus().postSticky(new EventRequestSelected(selectedRequest));
        startActivity(new Intent(this, OpportunityDetailActivity.class).putExtra("show_edit_package", true).putExtra("view_request", true));
    }

    /**
     * Opens ZebraPrintActivity again for this request id. It does nothing before a request is
     * loaded.
     */
    private void reprintLabels() {
        if (selectedRequest != null) {
            Intent intentVerifyComplete = new Intent(TripDetailsActivity.this, ZebraPrintActivity.class);
            intentVerifyComplete.putExtra(ZebraPrintActivity.EXTRA_REQUEST_CODE, selectedRequest.getId());
            startActivity(intentVerifyComplete);
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen clears the flag that onPictureInPictureModeChanged sets on entering
        // picture-in-picture.
        wasInPipMode = false;
    }

    /**
     * While in picture-in-picture, the full layout is swapped for the compact clPip view and the
     * action bar is hidden. Both are restored when the mode ends.
     */
    @Override
    public void onPictureInPictureModeChanged(boolean isInPIPMode) {
        if (isInPIPMode) {
            hideActionBar();
            binding.rlMain.setVisibility(View.GONE);
            binding.clPip.setVisibility(View.VISIBLE);
            wasInPipMode = true;
        } else {
            showActionBar();
            binding.clPip.setVisibility(View.GONE);
            binding.rlMain.setVisibility(View.VISIBLE);

        }
        super.onPictureInPictureModeChanged(isInPIPMode);
    }

    /**
     * Leaving the screen by a user action such as Home tries picture-in-picture;
     * startPictureInPicture decides whether the status allows it.
     */
    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        startPictureInPicture();

    }

    /**
     * Enters picture-in-picture only for ASSIGNED or STARTED requests on API level O or later,
     * using the window's current width and height as the aspect ratio. The platform rejects
     * unsupported states and some ratios with runtime exceptions, and a null request throws as
     * well. All of these are recorded to Crashlytics instead of crashing the screen.
     */
    private void startPictureInPicture() {
        try {
            if (selectedRequest.getStatus().equals(TripDetailsActivity.STATUS_ASSIGNED) || selectedRequest.getStatus().equals(TripDetailsActivity.STATUS_STARTED)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    int width = getWindow().getDecorView().getWidth();
                    int height = getWindow().getDecorView().getHeight();
                    Rational ratio = new Rational(width, height);
                    PictureInPictureParams.Builder pipBuilder = new PictureInPictureParams.Builder();
                    pipBuilder.setAspectRatio(ratio).build();
                    enterPictureInPictureMode(pipBuilder.build());
                }
            }
        } catch (RuntimeException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * mapDirectionUri is built only in addAllMarkers, so a tap before the map is ready does nothing.
     */
    private void startGoogleMapNavigation() {
        if (selectedRequest != null && mapDirectionUri != null) {
            // ACTION_VIEW on the directions URL lets the system pick an app that handles it. If no
            // app can, startActivity throws ActivityNotFoundException.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mapDirectionUri.toString()));
            startActivity(intent);
        }
    }

    /**
     * Asks for confirmation, then sends CANCELED for the whole request. A response with isStatus
     * true posts a sticky EventRequestRemoved so other screens drop the request, and closes this
     * one. A refusal or an error leaves everything as it was.
     */
    void cancelTrip() {

        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.cancel_trip))
                .setMessage(getString(R.string.are_you_sure))
                .setPositiveButton(getString(R.string.yes), (dialogInterface, i) -> FleteNetworkHelper.getInstance(TripDetailsActivity.this).updateStatus(selectedRequest.getId(), TripDetailsActivity.STATUS_CANCELED, new ParsedRequestListener<SuccessResponse>() {
                    @Override
                    public void onResponse(SuccessResponse response) {
                        if (response.isStatus()) {
                            GlobalBus.getBus().postSticky(new EventRequestRemoved(selectedRequest));
                            finish();
                        }
                    }

                    @Override
                    public void onError(ANError error) {

                    }
                }))
                .setNegativeButton(R.string.no, (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                })
                .create().show();

    }

    void customerNotFound() {
        // On success the request is removed, and Home is opened on its home tab.
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.change_status))
                .setMessage(getString(R.string.customer_not_found))
                .setPositiveButton(getString(R.string.yes), (dialogInterface, i) -> FleteNetworkHelper.getInstance(TripDetailsActivity.this).clientNotFound(selectedRequest.getId(), STATUS_CLIENT_NOT_FOUND, new ParsedRequestListener<SuccessResponse>() {
                    @Override
                    public void onResponse(SuccessResponse response) {
                        if (response.isStatus()) {
                            // finish only schedules this activity's destruction, so the
                            // startActivity that follows still opens Home.
                            GlobalBus.getBus().postSticky(new EventRequestRemoved(selectedRequest));
                            finish();
                            Intent intentHome = new Intent(TripDetailsActivity.this, HomeActivity.class);
                            intentHome.putExtra("navigation", R.id.nav_home);
                            startActivity(intentHome);
                        }
                    }

                    @Override
                    public void onError(ANError error) {

                    }
                }))
                .setNegativeButton(R.string.no, (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                })
                .create().show();
    }

    /**
     * Entry point for user toggles of the four switches, skipped while ignoreStatusChange is
     * raised. On a previous trip the toggle is undone at once. Otherwise the per-stop or request
     * path opens a confirmation dialog for the step that switch stands for.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (!ignoreStatusChange) {
            if (isPrevious) {
                buttonView.setChecked(!isChecked);
                binding.btnNextStatus.setVisibility(View.GONE);
                return;
            }
            if (selectedLocation != null)
                updateCommerceStatus(buttonView, isChecked);
            else updateRequestStatus(buttonView, isChecked);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posts a sticky EventChangePackages with both flags false. The next subscriber then
        // starts unverified and with no pending package change, instead of reusing this screen's
        // result.
        GlobalBus.getBus().postSticky(new EventChangePackages(false,false));


    }



    /**
     * Works out the target status. The next button supplies a switch id through its tag, while a
     * switch uses its own id. Checking a switch moves to its step, and unchecking moves one step
     * back. For example, unchecking loadedDot gives ASSIGNED, and a button tagged completedDot
     * gives COMPLETED. An id matching none leaves currentStatus unchanged, and the dialog still
     * asks for that status.
     */
    private void updateRequestStatus(Button buttonView, boolean isChecked) {
        int id = 0;
        if (buttonView.getTag() != null) {
            // setStatus stored the tag as a boxed resource id, so this cast unboxes it.
            id = (int) buttonView.getTag();
        }
        if (buttonView instanceof SwitchCompat)
            id = buttonView.getId();

        if (id == R.id.startedDot) {
            if (isChecked) {
                currentStatus = STATUS_ASSIGNED;
            } else {
                currentStatus = STATUS_PENDING;
            }
        } else if (id == R.id.loadedDot) {
            if (isChecked) {
                currentStatus = STATUS_STARTED;
            } else {
                currentStatus = STATUS_ASSIGNED;
            }
        } else if (id == R.id.unloadedDot) {

            if (isChecked) {
                currentStatus = STATUS_UNLOADED;
            } else {
                currentStatus = STATUS_STARTED;
            }
        } else if (id == R.id.completedDot) {
            if (isChecked) {
                currentStatus = STATUS_COMPLETED;
            } else {
                currentStatus = STATUS_UNLOADED;
            }
        } else if (id == R.id.hubDot) {
            if (isChecked) {
                currentStatus = STATUS_HUB_ORIGIN;
            } else {
                currentStatus = STATUS_STARTED;
            }
        }


        // Yes sends the status through updateStatusAndPrintDirect. No flips a switch back with
        // change events suppressed; the next button needs no undo.
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.change_status))
                .setMessage(getString(R.string.do_you_want_to_change_trip_to) + " " + FleteGlobals.getStatusText(currentStatus))
                .setPositiveButton(getString(R.string.yes), (dialogInterface, i) -> {
                    updateStatusAndPrintDirect(currentStatus);
                })
                .setNegativeButton(R.string.no, (dialogInterface, i) -> {
                    ignoreStatusChange = true;
                    if (buttonView instanceof SwitchCompat)
                        ((SwitchCompat) buttonView).setChecked(!isChecked);
                    ignoreStatusChange = false;
                    dialogInterface.dismiss();
                })
                .create().show();

    }

    /**
     * Per-stop version of updateRequestStatus. The same mapping yields currentCommerceStatus,
     * which is sent for selectedLocation's id.
     */
    private void updateCommerceStatus(Button buttonView, boolean isChecked) {
        int id = 0;
        if (buttonView.getTag() != null) {
            id = (int) buttonView.getTag();
        }
        if (buttonView instanceof CompoundButton)
            id = buttonView.getId();

        if (id == R.id.startedDot) {
            if (isChecked) {
                currentCommerceStatus = STATUS_ASSIGNED;
            } else {
                currentCommerceStatus = STATUS_PENDING;
            }
        } else if (id == R.id.loadedDot) {
            if (isChecked) {
                currentCommerceStatus = STATUS_STARTED;
            } else {
                currentCommerceStatus = STATUS_ASSIGNED;
            }
        } else if (id == R.id.unloadedDot) {

            if (isChecked) {
                currentCommerceStatus = STATUS_UNLOADED;
            } else {
                currentCommerceStatus = STATUS_STARTED;
            }
        } else if (id == R.id.completedDot) {
            if (isChecked) {
                currentCommerceStatus = STATUS_COMPLETED;
            } else {
                currentCommerceStatus = STATUS_UNLOADED;
            }
        } else if (id == R.id.hubDot) {
            if (isChecked) {
                currentCommerceStatus = STATUS_HUB_ORIGIN;
            } else {
                currentCommerceStatus = STATUS_STARTED;
            }
        }


        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.change_status))
                .setMessage(getString(R.string.do_you_want_to_change_trip_to) + " " + FleteGlobals.getStatusText(currentCommerceStatus))
                .setPositiveButton(getString(R.string.yes), (dialogInterface, i) -> {
                    FleteNetworkHelper.getInstance(TripDetailsActivity.this).updateCommerceStatus(selectedLocation.getId(), currentCommerceStatus, new ParsedRequestListener<SuccessResponse>() {
                        @Override
                        public void onResponse(SuccessResponse response) {
                            if (response.isStatus()) {
                                ignoreStatusChange = true;
                                setCommerceStatus(currentCommerceStatus);
                                ignoreStatusChange = false;
                                // indexOf locates the stop in the request's list so the new status
                                // is stored on that entry and the index can drive the advance
                                // below.
                                int currentWorkingLocation = selectedRequest.getRequestLocation().indexOf(selectedLocation);
                                selectedRequest.getRequestLocation().get(currentWorkingLocation).setStatus(currentCommerceStatus);

                                // Starting a stop makes the request the working trip and starts
                                // location tracking, as in the request-level flow.
                                if (STATUS_ASSIGNED.equals(currentCommerceStatus)) {
                                    AppController.getInstance().setWorkingTrip(selectedRequest);
                                    AppController.getInstance().startLocationTracking(TripDetailsActivity.this);
                                    binding.btnCancelTrip.setVisibility(View.GONE);
                                } else if (STATUS_COMPLETED.equals(currentCommerceStatus) || STATUS_HUB_ORIGIN.equals(currentCommerceStatus)) {

                                    // Finishing a stop moves on while more stops remain. With
                                    // three stops, finishing index 0 saves 1 in Preferences and
                                    // loads the next stop. Finishing index 2, where 3 is not
                                    // greater than 3, sends the same status for the whole request
                                    // and completes the trip on any response.
                                    if (selectedRequest.getRequestLocation().size() > (currentWorkingLocation + 1)) {
                                        Preferences.getInstance().put(TripDetailsActivity.this, (selectedRequest.getId() + "location"), (currentWorkingLocation + 1));
                                        currentWorkingLocation++;
                                        // resetSwitches clears the finished stop's checks before
                                        // the next stop's status is drawn.
                                        // setCurrentWorkingLocation also replaces
                                        // selectedLocation.
                                        resetSwitches();
                                        setCurrentWorkingLocation();
                                        ignoreStatusChange = true;
                                        setCommerceStatus(selectedLocation.getStatus());
                                        ignoreStatusChange = false;
                                    } else {
                                        FleteNetworkHelper.getInstance(TripDetailsActivity.this).updateStatus(selectedRequest.getId(), currentCommerceStatus, new ParsedRequestListener<SuccessResponse>() {
                                            @Override
                                            public void onResponse(SuccessResponse response) {
                                                completeTrip();
                                            }

                                            @Override
                                            public void onError(ANError error) {

                                            }
                                        });

                                    }
                                }
                                // After an advance, currentWorkingLocation and selectedLocation
                                // already point to the next stop. So when the working trip is this
                                // request, that stop's status is copied into the same index of the
                                // working trip.
                                Request workingTrip = AppController.getInstance().getWorkingTrip();
                                if (workingTrip != null && workingTrip.getId().equals(selectedRequest.getId())) {
                                    workingTrip.getRequestLocation().get(currentWorkingLocation).setStatus(selectedLocation.getStatus());
                                    AppController.getInstance().setWorkingTrip(workingTrip);
                                }
                                // Other screens learn of the change through the sticky event, and
                                // a toast confirms it.
                                GlobalBus.getBus().postSticky(new EventRequestChange(selectedRequest));
                                Toast.makeText(TripDetailsActivity.this, R.string.status_updated_successfully, Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onError(ANError error) {

                        }
                    });
                })
                .setNegativeButton(R.string.no, (dialogInterface, i) -> {
                    ignoreStatusChange = true;
                    if (buttonView instanceof SwitchCompat)
                        ((SwitchCompat) buttonView).setChecked(!isChecked);
                    ignoreStatusChange = false;
                    dialogInterface.dismiss();
                })
                .create().show();

    }

    /**
     * Ends the trip on this device: the working trip is cleared, tracking stops, and Home opens on
     * its home tab after this activity finishes.
     */
    private void completeTrip() {
        AppController.getInstance().setWorkingTrip(null);
        AppController.getInstance().stopLocationTracking();
        finish();
        Intent intentHome = new Intent(TripDetailsActivity.this, HomeActivity.class);
        intentHome.putExtra("navigation", R.id.nav_home);
        startActivity(intentHome);
    }

    /**
     * Shows the incidents popup anchored to the reschedule button. Customer not found opens its
     * confirmation dialog. Reschedule posts the request sticky and opens SelectDateTimeActivity
     * with a flag keyed by a string resource. The cancel item only shows a toast. Returning true
     * marks an item as handled.
     */
    private void showMenuIncidents(View v) {
        ContextThemeWrapper wrapper = new ContextThemeWrapper(this, R.style.CustomMenuItem);
        PopupMenu popup = new PopupMenu(wrapper, v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.menu_incidents, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {

                if (item.getItemId() == R.id.menu_customer_not_found) {
                    customerNotFound();
                    return true;
                }
                if (item.getItemId() == R.id.menu_reschedule) {
                    GlobalBus.getBus().postSticky(new EventRequestSelected(selectedRequest));
                    startActivity(new Intent(TripDetailsActivity.this, SelectDateTimeActivity.class).putExtra(getString(R.string.edit_schedule), true));
                    return true;
                }
                if (item.getItemId() == R.id.menu_cancel) {
                    Toast.makeText(TripDetailsActivity.this, "cancel seleetd ", Toast.LENGTH_LONG).show();
                    return false;
                }
                return false;
            }
        });
        popup.show();
    }


}
