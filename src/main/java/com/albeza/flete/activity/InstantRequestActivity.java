/*
 * Presents an incoming instant request to the logged-in user and collects an accept or reject
 * answer, with a looping sound and vibration alert running from creation until an answer or
 * destruction. A sticky bus event supplies the request, which fills the layout, the stop and image
 * lists and the price total. The same event starts a Firestore listener on the user's document:
 * while the document holds a request id and a remaining time, the accept button shows a countdown,
 * and once they are gone the screen closes. Markers and route points share one bounds builder that
 * fits the map camera.
 */
package com.albeza.flete.activity;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.albeza.flete.AppController;
import com.albeza.flete.BuildConfig;
import com.albeza.flete.R;
import com.albeza.flete.adapters.LocationAdapter;
import com.albeza.flete.databinding.ActivityInstantRequestBinding;
import com.albeza.flete.eventbus.EventInstantRequestReceived;
import com.albeza.flete.eventbus.EventRequestSelected;
import com.albeza.flete.eventbus.GlobalBus;
import com.albeza.flete.fragments.WorkaroundMapFragment;
import com.albeza.flete.models.Request;
import com.albeza.flete.models.RequestImagesItem;
import com.albeza.flete.models.RequestLocation;
import com.albeza.flete.models.SuccessResponse;
import com.albeza.flete.utils.CommonUtils;
import com.albeza.flete.utils.FleteGlobals;
import com.albeza.flete.utils.ParserTask;
import com.albeza.flete.web.FleteNetworkHelper;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.FirebaseFirestoreSettings;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.SetOptions;
import com.squareup.picasso.Picasso;
import com.stfalcon.imageviewer.StfalconImageViewer;

import io.github.rupinderjeet.kprogresshud.KProgressHUD;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InstantRequestActivity extends BaseActivity implements View.OnClickListener, OnMapReadyCallback {

    ActivityInstantRequestBinding binding;
    private Vibrator vibrator;
    private MediaPlayer player;
    /**
     * The logged-in user's document in the configured collection; the snapshot listener watches
     * it, and the kill timer and sendResponse write into it by merge.
     */
    private DocumentReference docReference;
    /**
     * Kept so that a repeated event or onDestroy can remove the listener it registered.
     */
    private ListenerRegistration docListener;
    /**
     * Created once in onCreate and never reset, so each updateCamera call fits every marker and
     * route point included so far.
     */
    private LatLngBounds.Builder builder;
    /**
     * Static, so it outlives a single instance of the screen; each snapshot carrying a live
     * request cancels and replaces it.
     */
    private static CountDownTimer killTimer;
    /**
     * Set when accept is pressed; after that, a snapshot without the request fields no longer
     * closes the screen, and the accept chain closes it instead.
     */
    private boolean stopFinishingActivity;
    Request selectedOpportunity;
    private GoogleMap mMap;
    /**
     * Progress HUD that is shown while the route distance is parsed and dismissed when parsing
     * ends.
     */
    KProgressHUD dialog;
    /**
     * Markers in numbering order, rebuilt by addAllMarkers and read by updateCamera.
     */
    private List<Marker> markers;

    /**
     * Runs on the main thread for each delivery of the sticky event. It binds the request to the
     * layout and both lists, totals the packages and wires the two answer buttons. It then listens
     * to the user's document, and that listener drives the countdown text and closes the screen
     * once the request fields disappear.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onInstantRequestReceived(EventInstantRequestReceived event) {
        selectedOpportunity = event.getRequest();
        binding.setRequest(selectedOpportunity);
        binding.rvLocations.setAdapter(new LocationAdapter(selectedOpportunity.getRequestLocation(), this, null));
        binding.rvImages.setAdapter(new RequestImageAdapter());
        getPackagesTotalAmt();
        binding.btnAcceptTrip.setOnClickListener(this);
        binding.btnRejectTrip.setOnClickListener(this);

        FirebaseFirestore db = FirebaseFirestore.getInstance();
        // Offline persistence is disabled, so no local cached copy of the document is kept on the
        // device.
        FirebaseFirestoreSettings settings = new FirebaseFirestoreSettings.Builder().setPersistenceEnabled(false).build();
        db.setFirestoreSettings(settings);

        CollectionReference onDutyFletersRef = db.collection(BuildConfig.FLETER_COLLECTION_NAME);
        // The document id is the logged-in user's id, so the listener only sees that user's
        // fields.
        docReference = onDutyFletersRef.document(AppController.getLoggedInUser().getId());
        // The event comes again after each stop and start, so the last listener is removed first;
        // onDestroy removes the one left.
        if (docListener != null) {
            docListener.remove();
        }
        docListener = docReference.addSnapshotListener(new EventListener<DocumentSnapshot>() {
            @Override
            public void onEvent(@Nullable DocumentSnapshot value, @Nullable FirebaseFirestoreException error) {

                // A null snapshot, as delivered with an error, or a missing document is ignored
                // and leaves the screen open.
                if (value != null && value.exists()) {
                    String requestId = value.getString("request");
                    Long millisUntilFinished = value.getLong("millisUntilFinished");
                    // Both fields must be present for the request to count as live; an empty id or
                    // an absent time falls to the else branch.
                    if (!TextUtils.isEmpty(requestId) && millisUntilFinished != null) {
                        if (killTimer != null) {
                            killTimer.cancel();
                        }
                        // Two seconds with one-second ticks that do nothing. Because each fresh
                        // snapshot replaces the timer, the fields are deleted only after the
                        // document goes two seconds without a snapshot that carries them.
                        killTimer = new CountDownTimer(2000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                            }

                            @Override
                            public void onFinish() {
                                Map<String, Object> updates = new HashMap<>();
                                // Merging FieldValue.delete entries removes only these two fields
                                // and leaves the rest of the document. The snapshot that follows
                                // then takes the else branch and closes the screen, unless accept
                                // was pressed.
                                updates.put("request", FieldValue.delete());
                                updates.put("millisUntilFinished", FieldValue.delete());

                                docReference.set(updates, SetOptions.merge());
                            }
                        };
                        killTimer.start();

                        NumberFormat df = new DecimalFormat("00");
                        // Seconds are the whole milliseconds divided by 1000 and padded to two
                        // digits, so 45900 ms shows the accept label followed by 00:45.
                        String remainingTimerText = getString(R.string.accept) + " 00:" + df.format(millisUntilFinished / 1000);
                        binding.btnAcceptTrip.setText(remainingTimerText);
                    } else {
                        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                        if (manager != null) {
                            // The request is no longer pending, so its notification, identified by
                            // the shared instant id, is removed.
                            manager.cancel(FleteGlobals.NOTIFICATION_ID_INSTANT);
                        }

                        if (!stopFinishingActivity) {
                            postFinish();
                        }
                    }
                }
            }
        });
    }

    /**
     * Sums quantity times price over every package and shows the result with the currency symbol
     * and two decimals in the default locale. For example, 3 × 12.5 plus 1 × 4 gives 41.5, shown
     * as 41.50, or 41,50 in locales that use a comma. An empty package list shows 0.00.
     */
    private void getPackagesTotalAmt() {
        double totalAmt = 0.00;

        for (int i = 0; i < selectedOpportunity.getPackages().size(); i++) {
            double cal = selectedOpportunity.getPackages().get(i).getQuantity() * selectedOpportunity.getPackages().get(i).getPrice();
            totalAmt += cal;
        }

        binding.price.setText(getString(R.string.currency_symbol) + String.format(Locale.getDefault(), "%.2f", totalAmt));
    }

    /**
     * Builds the layout, the bounds builder, the sheet and the map callback, and starts the alert
     * before any request is bound; the request itself only arrives through the sticky event.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityInstantRequestBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupActionBar(R.string.opportunity);

        builder = new LatLngBounds.Builder();

        setupBottomSheet();

        player = MediaPlayer.create(this, R.raw.alert);
        vibrateTheDevice();
        // Restarting on completion loops the alert until stopSoundAndVibrate releases the player
        // and clears the field; the null check skips the restart once the field is cleared.
        player.setOnCompletionListener(mp -> {
            if (player != null) {
                player.start();
            }
        });
        player.start();

        WorkaroundMapFragment mapFragment = (WorkaroundMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
            // Each time the fragment's listener fires, the scroll view is asked not to intercept
            // the current gesture, so the gesture reaches the map instead of scrolling the page.
            mapFragment.setListener(() -> binding.scrollView.requestDisallowInterceptTouchEvent(true));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    /**
     * The pattern starts with a 2 s wait, then alternates 1 s on and 2 s off. Repeat index 1 loops
     * from the second entry, so the buzzing continues until stopSoundAndVibrate cancels it.
     */
    private void vibrateTheDevice() {
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            // API 26 and newer take a VibrationEffect; older versions use the pattern overload
            // with the same timings.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createWaveform(new long[]{2000, 1000, 2000, 1000, 2000, 1000, 2000}, 1));
            } else {
                vibrator.vibrate(new long[]{2000, 1000, 2000, 1000, 2000, 1000, 2000}, 1);
            }
        }
    }

    /**
     * Opens the details sheet half expanded and ties the floating button to it. The button is
     * anchored to the sheet's top end while the sheet is visible and moved to the screen's bottom
     * end when the sheet is hidden. It shrinks as the sheet slides up, and tapping it toggles the
     * sheet between expanded and collapsed.
     */
    private void setupBottomSheet() {
        final BottomSheetBehavior<RelativeLayout> behavior = BottomSheetBehavior.from(binding.rlOpportunityDetails);

        behavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);

        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) binding.fab.getLayoutParams();
                    lp.setAnchorId(View.NO_ID);
                    lp.gravity = Gravity.BOTTOM | Gravity.END;
                    binding.fab.setLayoutParams(lp);
                } else {
                    CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) binding.fab.getLayoutParams();
                    lp.setAnchorId(R.id.rlOpportunityDetails);
                    lp.anchorGravity = Gravity.TOP | Gravity.END;
                    binding.fab.setLayoutParams(lp);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                Log.i("SLIDING", "onSlide: " + slideOffset);
                // The scale is 1 minus the offset, so at 0.25 the button is 75% of its size and it
                // vanishes at full expansion. Offsets of zero or below, toward hidden, are skipped
                // and keep the last scale.
                if (slideOffset > 0) {
                    binding.fab.animate().scaleX(1 - slideOffset).scaleY(1 - slideOffset).setDuration(0).start();
                }
            }
        });

        binding.fab.setOnClickListener(v -> {
            // Any state other than expanded, including half expanded, goes to expanded on tap.
            if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            } else {
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnAcceptTrip) {
            sendResponse(true);
        }
        if (v.getId() == R.id.btnRejectTrip) {
            sendResponse(false);
        }
    }

    /**
     * The answer is merged into the user's document first, so its other fields stay, and the alert
     * stops. Reject closes the screen at once, while accept runs the server chain.
     */
    void sendResponse(boolean isAccepted) {
        Map<String, Object> data = new HashMap<>();
        data.put("isAccepted", isAccepted);
        docReference.set(data, SetOptions.merge());

        stopSoundAndVibrate();
        if (isAccepted) {
            stopFinishingActivity = true;
            // Chain order: accept, fetch the full request, set its status to "1", mark the first
            // location "1" for multi-stop requests, then open trip details. A failed call or a
            // false status at any step ends the chain in acceptFailed, which closes this screen.
            FleteNetworkHelper.getInstance(this).acceptInstant(selectedOpportunity.getId(), new ParsedRequestListener<SuccessResponse>() {
                @Override
                public void onResponse(SuccessResponse response) {
                    if (response.isStatus()) {
                        FleteNetworkHelper.getInstance(InstantRequestActivity.this).viewRequest(selectedOpportunity.getId(), new ParsedRequestListener<Request>() {
                            @Override
                            public void onResponse(Request requestResponse) {
                                FleteNetworkHelper.getInstance(InstantRequestActivity.this).updateStatus(requestResponse.getId(), FleteGlobals.STATUS_ASSIGNED, new ParsedRequestListener<SuccessResponse>() {
                                    @Override
                                    public void onResponse(SuccessResponse response) {
                                        if (response.isStatus()) {
                                            // The local copy gets the assigned status before it is
                                            // stored as the working trip and before tracking
                                            // starts.
                                            requestResponse.setStatus(FleteGlobals.STATUS_ASSIGNED);
                                            AppController.getInstance().setWorkingTrip(requestResponse);
                                            AppController.getInstance().startLocationTracking(InstantRequestActivity.this);
                                            if (requestResponse.getRequestLocation() != null && requestResponse.getRequestLocation().size() > 1) {
                                                RequestLocation firstLocation = requestResponse.getRequestLocation().get(0);
                                                FleteNetworkHelper.getInstance(InstantRequestActivity.this).updateCommerceStatus(firstLocation.getId(), FleteGlobals.STATUS_ASSIGNED, new ParsedRequestListener<SuccessResponse>() {
                                                    @Override
                                                    public void onResponse(SuccessResponse response) {
                                                        if (response.isStatus()) {
                                                            requestResponse.getRequestLocation().get(0).setStatus(FleteGlobals.STATUS_ASSIGNED);
                                                            startTripDetails(requestResponse);
                                                        } else {
                                                            acceptFailed(response.getMessage());
                                                        }
                                                    }

                                                    @Override
                                                    public void onError(ANError anError) {
                                                        acceptFailed(anError.getMessage());
                                                    }
                                                });
                                            } else {
                                                startTripDetails(requestResponse);
                                            }
                                        } else {
                                            acceptFailed(response.getMessage());
                                        }
                                    }

                                    @Override
                                    public void onError(ANError anError) {
                                        acceptFailed(anError.getMessage());
                                    }
                                });
                            }

                            @Override
                            public void onError(ANError anError) {
                                acceptFailed(anError.getMessage());
                            }
                        });
                    } else {
                        acceptFailed(response.getMessage());
                    }
                }

                @Override
                public void onError(ANError anError) {
                    acceptFailed(anError.getMessage());
                }
            });
        } else {
            postFinish();
        }
    }

    /**
     * Opens home on the my-moves tab, then opens trip details on top, then closes this screen. The
     * trip is posted as a sticky event, so a subscriber that registers after the details screen
     * starts still receives it.
     */
    private void startTripDetails(Request requestResponse) {
        Intent intent = new Intent(InstantRequestActivity.this, HomeActivity.class);
        intent.putExtra("navigation", R.id.nav_my_moves);
        startActivity(intent);
        GlobalBus.getBus().postSticky(new EventRequestSelected(requestResponse));
        startActivity(new Intent(InstantRequestActivity.this, TripDetailsActivity.class));
        postFinish();
    }

    void postFinish() {
        finish();
    }

    /**
     * Ends the accept chain at a failed step: the trip cannot be opened, so the reason is shown
     * when there is one here (the network helper shows a 400's message itself), and the screen
     * closes.
     */
    private void acceptFailed(String message) {
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
        postFinish();
    }

    /**
     * Stops the alert even when the screen closes without an answer, and removes the listener so
     * that no snapshot reaches a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopSoundAndVibrate();
        if (docListener != null) {
            docListener.remove();
        }
    }

    /**
     * Releasing the player and clearing the field makes a later call, such as onDestroy after an
     * answer, skip the player; the vibrator is cancelled on every call.
     */
    private void stopSoundAndVibrate() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
        if (vibrator != null) {
            vibrator.cancel();
        }
    }

    /**
     * Reads the images from the current request on every call instead of holding its own list; a
     * null image list counts as zero items.
     */
    public class RequestImageAdapter extends RecyclerView.Adapter<RequestImageAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_request_image, viewGroup, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
            RequestImagesItem image = selectedOpportunity.getRequestImages().get(i);

            // The placeholder drawable shows while the image loads and also when loading fails.
            Picasso.get().load(image.getUrl()).placeholder(R.drawable.ic_placeholder).error(R.drawable.ic_placeholder).into(viewHolder.ivRequestImage);

            viewHolder.itemView.setOnClickListener(v -> {
                // Tapping a thumbnail opens a full-screen viewer over the whole image list,
                // starting at that item's position and loading each page with the same placeholder
                // rule.
                new StfalconImageViewer.Builder<>(InstantRequestActivity.this, selectedOpportunity.getRequestImages(), (imageView, viewerImage) -> {
                    Picasso.get().load(viewerImage.getUrl()).placeholder(R.drawable.ic_placeholder).error(R.drawable.ic_placeholder).into(imageView);
                }).withStartPosition(i).show();
            });
        }

        @Override
        public int getItemCount() {
            return selectedOpportunity.getRequestImages() != null ? selectedOpportunity.getRequestImages().size() : 0;
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            private ImageView ivRequestImage;

            ViewHolder(@NonNull View itemView) {
                super(itemView);

                ivRequestImage = itemView.findViewById(R.id.ivRequestImage);
            }
        }
    }

    /**
     * Markers go first because updateCamera fits the camera to them; the route request then adds
     * its points to the same builder and fits again.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        addAllMarkers();
        updateCamera();
        drawPath();
    }

    /**
     * Numbers the markers from 1 in stop order. A single location gives two markers, its start as
     * 1 and its end as 2. With several locations, each start is marked and only the last one adds
     * its end: three locations give starts 1, 2 and 3, with the last end as 4.
     */
    private void addAllMarkers() {
        List<RequestLocation> requestLocations = selectedOpportunity.getRequestLocation();
        markers = new ArrayList<>();

        if (requestLocations.size() == 1) {
            RequestLocation requestLocation = requestLocations.get(0);
            int index = 1;
            addMarker(index, requestLocation.getStartFullAddress(), requestLocation.getStartLatitude(), requestLocation.getStartLongitude());
            index++;
            addMarker(index, requestLocation.getEndFullAddress(), requestLocation.getEndLatitude(), requestLocation.getEndLongitude());
        } else {
            int index = 1;
            int loopIndex = 0;
            int totalItems = requestLocations.size() - 1;
            for (RequestLocation location : requestLocations) {
                if (loopIndex == 0) {
                    addMarker(index, location.getStartFullAddress(), location.getStartLatitude(), location.getStartLongitude());
                    index++;
                } else {
                    addMarker(index, location.getStartFullAddress(), location.getStartLatitude(), location.getStartLongitude());
                    index++;

                    // The last stop also gets a marker for its drop-off point
                    if (loopIndex == totalItems) {
                        addMarker(index, location.getEndFullAddress(), location.getEndLatitude(), location.getEndLongitude());
                        index++;
                    }
                }
                loopIndex++;
            }
        }
    }

    /**
     * Coordinates arrive as strings and are parsed by Double.parseDouble, which throws on null or
     * non-numeric text. The icon is built from the marker layout with the index as its text.
     */
    private void addMarker(int index, String title, String startLatitude, String startLongitude) {
        BitmapDescriptor icon = CommonUtils.getMarkerIconFromLayout(String.valueOf(index), R.layout.marker_layout, this);
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.title(title);

        LatLng markerPosition = new LatLng(Double.parseDouble(startLatitude), Double.parseDouble(startLongitude));
        markerOptions.position(markerPosition);
        markerOptions.icon(icon);
        Marker marker = mMap.addMarker(markerOptions);
        markers.add(marker);
    }

    /**
     * Adds every marker position to the shared builder and moves the camera to fit all points
     * included so far, with 100 dp of padding converted to pixels.
     */
    private void updateCamera() {
        for (Marker marker : markers) {
            builder.include(marker.getPosition());
        }

        int padding = CommonUtils.dpToPx(100);
        CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(builder.build(), padding);
        mMap.moveCamera(cu);
    }

    /**
     * Fetches this request's route without a progress dialog and hands the same JSON text to two
     * tasks: ParserTask, which is given the map, and DistanceParserTask. A failed fetch is
     * ignored, which leaves only the markers on the map.
     */
    private void drawPath() {
        FleteNetworkHelper.getInstanceWithoutDialog(this).getRoute(selectedOpportunity.getId(), new ParsedRequestListener<String>() {
            @Override
            public void onResponse(String response) {
                ParserTask parserTask = new ParserTask(mMap);
                DistanceParserTask distanceParserTask = new DistanceParserTask();
                distanceParserTask.execute(response);
                parserTask.execute(response);
            }

            @Override
            public void onError(ANError anError) {

            }
        });
    }

    /**
     * Shows the HUD, walks the route's overview path in the background to widen the shared bounds,
     * and then fits the camera again and dismisses the HUD on the main thread.
     */
    private class DistanceParserTask extends AsyncTask<String, Integer, Integer> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = KProgressHUD.create(InstantRequestActivity.this);
            dialog.show();
        }

        @Override
        protected Integer doInBackground(String... jsonData) {
            JSONObject jObject;
            // Returned when any parsing step fails; onPostExecute ignores the result either way.
            int distanceInMeters = 1;

            try {
                jObject = new JSONObject(jsonData[0]);

                try {
                    // Only the first route and its first leg are read:
                    // routes[0].legs[0].distance.value is the returned number, and
                    // routes[0].overview_path supplies the lat and lng points.
                    JSONArray jRoutes = jObject.getJSONArray("routes");
                    JSONArray jLegs = ((JSONObject) (jRoutes.get(0))).getJSONArray("legs");
                    JSONObject jDistance = ((JSONObject) (jLegs.get(0))).getJSONObject("distance");
                    JSONArray jPath = ((JSONObject) jRoutes.get(0)).getJSONArray("overview_path");

                    for (int i = 0; i < jPath.length(); i++) {
                        JSONObject currentStep = jPath.getJSONObject(i);
                        double startLat = currentStep.getDouble("lat");
                        double startLng = currentStep.getDouble("lng");
                        LatLng startLoc = new LatLng(startLat, startLng);
                        // Points are only added here; they take effect when onPostExecute calls
                        // updateCamera.
                        builder.include(startLoc);
                    }

                    return jDistance.getInt("value");

                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception ignored) {
                }
            } catch (Exception e) {
                Log.d("ParserTask", e.toString());
            }
            return distanceInMeters;
        }

        @Override
        protected void onPostExecute(Integer result) {
            // Fits the camera again after parsing; the markers are included a second time, which
            // leaves the bounds unchanged, so only the path points can widen them.
            updateCamera();
            dialog.dismiss();
        }
    }
}
