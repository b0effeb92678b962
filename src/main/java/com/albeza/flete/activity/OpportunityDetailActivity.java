/*
 * Everything is driven by the sticky EventRequestSelected. onCreate reads the mode flags from the
 * intent and wires the buttons. onRequestSelected fills the binding, rebuilds the three lists and
 * the package total, and asks for the map, whose onMapReady draws numbered stops and fetches the
 * route. The budget path (showBudgetDialog, sendBudget) and the accept path (confirmAccept,
 * accept) both end in onActionResponse, which records actionDone and the result code. After an
 * accept, startTrip refetches the request and hands it to TripDetailsActivity. In edit mode,
 * changePackages and confirmPackages hand the packages on through further sticky events.
 */
package com.albeza.flete.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.albeza.flete.R;
import com.albeza.flete.adapters.LocationAdapter;
import com.albeza.flete.databinding.ActivityOpportunityDetailBinding;
import com.albeza.flete.databinding.LayoutBudgetDialogBinding;
import com.albeza.flete.databinding.LayoutHorizontalRequestedPackagesBinding;
import com.albeza.flete.databinding.ListItemRequestImageBinding;
import com.albeza.flete.eventbus.EventChangePackages;
import com.albeza.flete.eventbus.EventRequestPackagesSelected;
import com.albeza.flete.eventbus.EventRequestSelected;
import com.albeza.flete.eventbus.GlobalBus;
import com.albeza.flete.models.Packages;
import com.albeza.flete.models.Request;
import com.albeza.flete.models.RequestLocation;
import com.albeza.flete.models.SuccessResponse;
import com.albeza.flete.utils.CommonUtils;
import com.albeza.flete.utils.ParserTask;
import com.albeza.flete.web.FleteNetworkHelper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.GsonBuilder;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows one request (the sticky EventRequestSelected) on a map with its stops, images and
 * packages. For an open opportunity the driver sends a budget, or accepts it when it is an instant
 * request (fixed price) or a commerce request. "previous" and "view_request" show it read-only;
 * "show_edit_package" (from a trip) lets the driver change or confirm the packages. Result code 12
 * tells the list screen to reload.
 */
public class OpportunityDetailActivity extends BaseActivity implements OnMapReadyCallback {

    /**
     * Passed to setResult only from onActionResponse, after a successful budget or acceptance; on
     * any other path the result is left untouched.
     */
    public static final int RESULT_CHANGED = 12;

    /**
     * onRequestSelected writes into this, so it must be set in onCreate before the sticky event is
     * handled.
     */
    ActivityOpportunityDetailBinding binding;
    /**
     * Stays null until the first sticky event arrives; the click handlers, both adapters and
     * onMapReady all read it.
     */
    Request selectedRequest;
    /**
     * Assigned in onMapReady; the markers and the ParserTask route are drawn on it.
     */
    private GoogleMap mMap;
    /**
     * Read once from the intent; isPrevious and viewRequest only hide the actions, while
     * showEditPackage shows the package approval panel and the per-package edit icons.
     */
    private boolean isPrevious, viewRequest, showEditPackage;
    /**
     * Set once a budget was sent or the request accepted, so a re-delivered sticky event does not
     * bring the action buttons back.
     */
    private boolean actionDone;

    /**
     * Sticky delivery hands over the request even if it was posted before this screen existed. It
     * may arrive again with an updated request, so each delivery rebuilds the adapters and the map
     * instead of patching them. Main-thread mode is needed because every step touches views.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onRequestSelected(EventRequestSelected event) {
        selectedRequest = event.getRequest();
        binding.setRequest(selectedRequest);
        // The binding sets the accept buttons' visibility; run it now so the choices below stay.
        binding.executePendingBindings();
        // New adapters are created each time, so a redelivered request replaces the old lists
        // completely.
        binding.rvLocations.setAdapter(new LocationAdapter(selectedRequest.getRequestLocation(), this, null));
        binding.rvImages.setAdapter(new RequestImageAdapter());
        binding.rvRequestedPackages.setAdapter(new PackagesAdapter());
        // For example, packages 2 × 3.50 and 1 × 10.00 give 17.00, formatted with the currency
        // symbol.
        binding.totalPackages.setText(formatAmount(getPackagesTotal()));

        // The binding shows btnAcceptTrip for a commerce request and the budget buttons otherwise.
        if (isPrevious || viewRequest || actionDone) {
            // actionDone keeps the buttons hidden when the event is delivered again after a
            // successful budget or accept.
            hideActions();
        }
        // A commerce request someone already took shows a disabled button.
        binding.btnAcceptTrip.setEnabled(selectedRequest.getRequestFleters() == null);
        // An instant request has a fixed price, so it is accepted instead of budgeted.
        binding.btnSendBudget.setText(selectedRequest.isInstantRequest() ? R.string.accept : R.string.send_budget);

        // onMapReady clears the map first, so asking again on every event redraws the map without
        // stacking markers.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOpportunityDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupActionBar(R.string.opportunity);

        // All three extras default to false, so a plain launch shows an actionable opportunity.
        isPrevious = getIntent().getBooleanExtra("previous", false);
        viewRequest = getIntent().getBooleanExtra("view_request", false);
        showEditPackage = getIntent().getBooleanExtra("show_edit_package", false);

        binding.rvLocations.setLayoutManager(new LinearLayoutManager(this));
        binding.rvImages.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.rvRequestedPackages.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        // The fab toggles the sheet: expanded goes to collapsed, and any other state goes to
        // expanded.
        BottomSheetBehavior<RelativeLayout> behavior = BottomSheetBehavior.from(binding.rlOpportunityDetails);
        binding.fab.setOnClickListener(v -> behavior.setState(behavior.getState() == BottomSheetBehavior.STATE_EXPANDED
                ? BottomSheetBehavior.STATE_COLLAPSED : BottomSheetBehavior.STATE_EXPANDED));

        // The success panel and the start-trip button appear only after a successful action.
        binding.rlBudgetSuccess.setVisibility(View.GONE);
        binding.btnStartTrip.setVisibility(View.GONE);
        binding.approvePackageLayout.setVisibility(showEditPackage ? View.VISIBLE : View.GONE);
        // Confirming stays disabled until the checkbox is ticked and is disabled again when it is
        // unticked.
        binding.btnConfirmPackage.setEnabled(false);
        binding.checkedPackage.setOnCheckedChangeListener((buttonView, isChecked) -> binding.btnConfirmPackage.setEnabled(isChecked));
        binding.btnChangePackage.setOnClickListener(v -> changePackages());
        binding.btnConfirmPackage.setOnClickListener(v -> confirmPackages());

        // Needs selectedRequest; the user is passed as its toString form, together with the
        // request id.
        binding.btnChat.setOnClickListener(v -> startActivity(new Intent(this, ChatActivity.class)
                .putExtra("user", selectedRequest.getUser().toString())
                .putExtra("request_id", selectedRequest.getId())));
        // Rejecting makes no server call; it only closes the screen.
        binding.btnReject.setOnClickListener(v -> finish());
        binding.btnSendBudget.setOnClickListener(v -> {
            // The same button accepts a fixed-price instant request after a confirmation, and asks
            // for a budget amount for any other request.
            if (selectedRequest.isInstantRequest()) {
                confirmAccept();
            } else {
                showBudgetDialog();
            }
        });
        binding.btnAcceptTrip.setOnClickListener(v -> confirmAccept());
        binding.btnFinish.setOnClickListener(v -> finish());
        binding.btnStartTrip.setOnClickListener(v -> startTrip());
    }

    /**
     * Sums quantity times price over the packages; a null list gives 0, and an empty list also
     * gives 0.
     */
    private double getPackagesTotal() {
        double total = 0;
        if (selectedRequest.getPackages() != null) {
            for (Packages p : selectedRequest.getPackages()) {
                total += p.getQuantity() * p.getPrice();
            }
        }
        return total;
    }

    /**
     * Uses the device locale, so 17 prints as "17.00" or "17,00" after the currency symbol; this
     * is for display only.
     */
    private String formatAmount(double amount) {
        return getString(R.string.currency_symbol) + String.format(Locale.getDefault(), "%.2f", amount);
    }

    /**
     * The amount must be a number above zero (a comma is read as the decimal point). It is sent
     * with two decimals and a dot.
     */
    private void showBudgetDialog() {
        // The suggested budget adds up each location's approximate budget string, skipping empty
        // ones: "10" and "" give 10. A value that is not numeric makes parseDouble throw.
        LayoutBudgetDialogBinding dialogBinding = LayoutBudgetDialogBinding.inflate(getLayoutInflater());
        double suggested = 0;
        for (RequestLocation location : selectedRequest.getRequestLocation()) {
            if (!TextUtils.isEmpty(location.getApproxBudget())) {
                suggested += Double.parseDouble(location.getApproxBudget());
            }
        }
        dialogBinding.tvSuggestedBudget.setText(formatAmount(suggested));
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(dialogBinding.getRoot())
                .setPositiveButton(R.string.send_budget, null)
                .setNegativeButton(R.string.cancel, null)
                .create();
        // Set after show so a rejected amount keeps the dialog open.
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            double amount;
            try {
                // "12,5" is read as 12.5; a blank or non-numeric entry falls to 0 and is rejected
                // below.
                amount = Double.parseDouble(dialogBinding.etBudgetAmount.getText().toString().trim().replace(",", "."));
            } catch (NumberFormatException e) {
                amount = 0;
            }
            if (amount <= 0) {
                dialogBinding.etBudgetAmount.setError(getString(R.string.enter_amount));
                return;
            }
            dialog.dismiss();
            // Locale.US always yields a dot and two decimals, so 12.5 is sent as "12.50" whatever
            // the device locale.
            sendBudget(String.format(Locale.US, "%.2f", amount));
        }));
        dialog.show();
    }

    private void sendBudget(String amount) {
        // The response goes through onActionResponse, which records success and swaps the buttons
        // for the success panel.
        FleteNetworkHelper.getInstance(this).sendBudget(selectedRequest.getId(), amount, new ParsedRequestListener<SuccessResponse>() {
            @Override
            public void onResponse(SuccessResponse response) {
                onActionResponse(response, R.string.budget_sent_successfully);
            }

            @Override
            public void onError(ANError anError) {

            }
        });
    }

    /**
     * Reached both from the budget button on an instant request and from btnAcceptTrip on a
     * commerce request.
     */
    private void confirmAccept() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.app_name)
                .setMessage(R.string.are_you_sure_want_to_accept_this_work)
                .setPositiveButton(R.string.yes, (dialog, which) -> accept())
                .setNegativeButton(R.string.no, null)
                .show();
    }

    private void accept() {
        // One listener serves both endpoints; only a successful response reveals the start-trip
        // button.
        ParsedRequestListener<SuccessResponse> listener = new ParsedRequestListener<SuccessResponse>() {
            @Override
            public void onResponse(SuccessResponse response) {
                if (onActionResponse(response, R.string.request_accepted_successfully)) {
                    binding.btnStartTrip.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(ANError anError) {

            }
        };
        // Commerce requests use acceptCommerce; every other request, that is an instant one, uses
        // acceptInstantOpportunity.
        if (selectedRequest.isCommerceRequest()) {
            FleteNetworkHelper.getInstance(this).acceptCommerce(selectedRequest.getId(), listener);
        } else {
            FleteNetworkHelper.getInstance(this).acceptInstantOpportunity(selectedRequest.getId(), listener);
        }
    }

    /**
     * On success the action buttons give way to the success panel and the caller is told to
     * reload; otherwise the server's message is shown.
     */
    private boolean onActionResponse(SuccessResponse response, int successText) {
        // Returns whether the action succeeded, so accept can add the start-trip button on top.
        if (!response.isStatus()) {
            Toast.makeText(this, response.getMessage(), Toast.LENGTH_SHORT).show();
            return false;
        }
        // Must be set before any later redelivery of the sticky event, which checks it to keep the
        // buttons hidden.
        actionDone = true;
        setResult(RESULT_CHANGED);
        hideActions();
        binding.tvSuccessTitle.setText(successText);
        binding.rlBudgetSuccess.setVisibility(View.VISIBLE);
        return true;
    }

    private void hideActions() {
        binding.llButtons.setVisibility(View.GONE);
    }

    /**
     * Opens the accepted request as a trip, fetched fresh so it carries its new state.
     */
    private void startTrip() {
        // The fresh Request is posted as a sticky event before TripDetailsActivity starts, so it
        // is waiting when that screen subscribes. Finishing here keeps back from returning to this
        // screen.
        FleteNetworkHelper.getInstance(this).viewRequest(selectedRequest.getId(), new ParsedRequestListener<Request>() {
            @Override
            public void onResponse(Request response) {
                GlobalBus.getBus().postSticky(new EventRequestSelected(response));
                startActivity(new Intent(OpportunityDetailActivity.this, TripDetailsActivity.class));
                finish();
            }

            @Override
            public void onError(ANError anError) {

            }
        });
    }

    /**
     * PackageSelectionActivity edits the packages and posts the updated request back as a sticky
     * EventRequestSelected.
     */
    private void changePackages() {
        // Posted sticky before starting the next screen, so the request is already there when
        // PackageSelectionActivity subscribes.
        GlobalBus.getBus().postSticky(new EventRequestPackagesSelected(selectedRequest));
        startActivity(new Intent(this, PackageSelectionActivity.class));
    }

    /**
     * Confirms the packages as they are (only @Expose fields are sent) and tells the trip screen
     * they are verified.
     */
    private void confirmPackages() {
        // Gson writes the package list as a JSON array string, keeping only fields marked @Expose.
        String packages = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(selectedRequest.getPackages());
        FleteNetworkHelper.getInstance(this).confirmPackagesDriver(packages, new ParsedRequestListener<SuccessResponse>() {
            @Override
            public void onResponse(SuccessResponse response) {
                // Posted as a sticky event so it survives this screen finishing right after.
                GlobalBus.getBus().postSticky(new EventChangePackages(false, true));
                finish();
            }

            @Override
            public void onError(ANError anError) {

            }
        });
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // Clearing first keeps repeated calls from adding duplicate markers.
        mMap.clear();
        // Stops are numbered in order from 1, and the last stop's drop-off gets the next number.
        List<RequestLocation> locations = selectedRequest.getRequestLocation();
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        // For stops A→B and B→C, the markers are 1 at A, 2 at B, then 3 at C, the end of the last
        // stop.
        int index = 1;
        for (RequestLocation location : locations) {
            builder.include(addMarker(index++, location.getStartFullAddress(), location.getStartLatitude(), location.getStartLongitude()));
        }
        // The location list must hold at least one element here, because the last one is taken as
        // get(size - 1).
        RequestLocation last = locations.get(locations.size() - 1);
        builder.include(addMarker(index, last.getEndFullAddress(), last.getEndLatitude(), last.getEndLongitude()));
        // Frames all the markers with a 100 dp margin, converted to pixels by CommonUtils.
        mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), CommonUtils.dpToPx(100)));

        // The route string is passed unchanged to ParserTask, which draws it on mMap.
        FleteNetworkHelper.getInstanceWithoutDialog(this).getRoute(selectedRequest.getId(), new ParsedRequestListener<String>() {
            @Override
            public void onResponse(String response) {
                new ParserTask(mMap).execute(response);
            }

            @Override
            public void onError(ANError anError) {

            }
        });
    }

    /**
     * Coordinates arrive as strings and are parsed to doubles. The icon is built from
     * marker_layout with the index as text, and the position is returned so the caller can add it
     * to the bounds.
     */
    private LatLng addMarker(int index, String title, String latitude, String longitude) {
        LatLng position = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
        mMap.addMarker(new MarkerOptions().title(title).position(position)
                .icon(CommonUtils.getMarkerIconFromLayout(String.valueOf(index), R.layout.marker_layout, this)));
        return position;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    /**
     * Keeps the item's view binding, so both adapters reach their views without lookups.
     */
    private static class BindingHolder<T extends ViewBinding> extends RecyclerView.ViewHolder {
        final T item;

        BindingHolder(T item) {
            super(item.getRoot());
            this.item = item;
        }
    }

    private class RequestImageAdapter extends RecyclerView.Adapter<BindingHolder<ListItemRequestImageBinding>> {
        @NonNull
        @Override
        public BindingHolder<ListItemRequestImageBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new BindingHolder<>(ListItemRequestImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull BindingHolder<ListItemRequestImageBinding> holder, int position) {
            // The placeholder shows while an image loads and also when it fails to load.
            Picasso.get().load(selectedRequest.getRequestImages().get(position).getUrl())
                    .placeholder(R.drawable.ic_placeholder).error(R.drawable.ic_placeholder)
                    .into(holder.item.ivRequestImage);
        }

        @Override
        public int getItemCount() {
            // A null image list shows no items instead of failing.
            return selectedRequest.getRequestImages() != null ? selectedRequest.getRequestImages().size() : 0;
        }
    }

    private class PackagesAdapter extends RecyclerView.Adapter<BindingHolder<LayoutHorizontalRequestedPackagesBinding>> {
        @NonNull
        @Override
        public BindingHolder<LayoutHorizontalRequestedPackagesBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new BindingHolder<>(LayoutHorizontalRequestedPackagesBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull BindingHolder<LayoutHorizontalRequestedPackagesBinding> holder, int position) {
            // Bound values come from the request held now; the adapter is replaced when a new
            // request arrives.
            Packages p = selectedRequest.getPackages().get(position);
            LayoutHorizontalRequestedPackagesBinding item = holder.item;
            item.setPackages(p);
            // Runs the pending bindings now, so the texts set by hand below take effect after
            // them.
            item.executePendingBindings();
            // Quantity 2 and price 3.5 show as "2 x " followed by the currency symbol and "3.50".
            item.tvPackagePriceQuantity.setText(p.getQuantity() + " x " + formatAmount(p.getPrice()));
            item.tvPackageLenght.setText(String.valueOf(p.getLength()));
            item.tvPackageHeight.setText(String.valueOf(p.getHeight()));
            item.tvPackageWidth.setText(String.valueOf(p.getWidth()));
            item.tvPackageWeight.setText(String.valueOf(p.getWeight()));
            // The edit icon is shown only in edit mode and opens the same package selection as
            // btnChangePackage.
            item.editPackage.setVisibility(showEditPackage ? View.VISIBLE : View.GONE);
            item.editPackage.setOnClickListener(v -> changePackages());
        }

        @Override
        public int getItemCount() {
            return selectedRequest.getPackages() != null ? selectedRequest.getPackages().size() : 0;
        }
    }
}
