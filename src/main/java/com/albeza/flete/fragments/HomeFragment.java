/*
 * Shows the driver's home screen as two tabs over a pager: a single card for the first active
 * service, and a timeline list of every service in the route. On creation and on each resume, the
 * host fragment asks the server whether the driver is approved. It records the answer on the
 * logged-in user and opens the in-review screen when the driver is not approved. The host and both
 * tab fragments register on the default EventBus while started, and they refetch the working-trip
 * list when an event reports that a request changed or was created. List rows and the card share
 * one item layout and fill it the same way. Before opening a details screen, each posts the chosen
 * request as a sticky event.
 */
package com.albeza.flete.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.albeza.flete.AppController;
import com.albeza.flete.R;
import com.albeza.flete.activity.InReviewActivity;
import com.albeza.flete.activity.OpportunityDetailActivity;
import com.albeza.flete.activity.OpportunityListActivity;
import com.albeza.flete.activity.TripDetailsActivity;
import com.albeza.flete.adapters.LocationAdapter;
import com.albeza.flete.databinding.FragmentHomeBinding;
import com.albeza.flete.databinding.ListItemTripsBinding;
import com.albeza.flete.eventbus.EventRequestChange;
import com.albeza.flete.eventbus.EventRequestCreated;
import com.albeza.flete.eventbus.EventRequestSelected;
import com.albeza.flete.eventbus.GlobalBus;
import com.albeza.flete.eventbus.UserAvailabilityChangedEvent;
import com.albeza.flete.models.Request;
import com.albeza.flete.models.RequestListApi;
import com.albeza.flete.models.RequestLocation;
import com.albeza.flete.models.SuccessResponse;
import com.albeza.flete.models.User;
import com.albeza.flete.utils.FleteGlobals;
import com.albeza.flete.viewModels.HomeViewModel;
import com.albeza.flete.web.FleteNetworkHelper;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Builds its whole view tree in code rather than from a layout, so the tab strip, pager and
 * adapter fields are only set once onCreateView has run.
 */
public class HomeFragment extends BaseFragment {

    /**
     * Assigned in onCreateView from AppController before the approval check starts. The check's
     * success callback writes the approval flag onto this object, so it must be non-null by the
     * time a response arrives.
     */
    User loggedinUser;
    /**
     * Checked for null in getRequests and in both of its callbacks; while it is null, getRequests
     * returns before making any network call.
     */
    private FragmentHomeBinding fragmentHomeBinding;
    private static final int REQUEST_CODE_DETAILS = 12;
    /**
     * Kept so that an availability change can notify the pager adapter; it is null until
     * onCreateView runs.
     */
    private HomePagerAdapter pagerAdapter;
    /**
     * Obtained in onCreate with this fragment as the owner, so it is scoped to this fragment's
     * ViewModel store and survives configuration changes.
     */
    private HomeViewModel viewModel;
    private static final String TAG = "HomeFragment";

    private TabLayout tabLayout;
    private ViewPager2 viewPager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(HomeViewModel.class);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The guard matters because onStart can run again on an instance that is still registered,
        // and registering the same subscriber twice makes EventBus throw.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        // Unregisters before super.onStop so that no further events reach the fragment once it
        // stops. The check skips the call when nothing was registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onStop();
    }

    /**
     * Delivered on the main thread because it touches the pager adapter. It notifies the adapter
     * that its data changed, then refetches the trip state through getRequests.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserAvailabilityChanged(UserAvailabilityChangedEvent event) {
        // Refrescar la vista cuando cambie el estado de disponibilidad
        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
        }
        getRequests();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is a FrameLayout holding the pager and the tab strip. The pager is pushed down
        // by a top margin so that the tabs do not cover its first rows.
        FrameLayout root = new FrameLayout(requireContext());
        FrameLayout.LayoutParams rootParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        );
        root.setLayoutParams(rootParams);

        // Crear y configurar el TabLayout
        tabLayout = new TabLayout(requireContext());

        // Crear y configurar el ViewPager2
        viewPager = new ViewPager2(requireContext());

        // Crear el adaptador
        pagerAdapter = new HomePagerAdapter(this);
        viewPager.setAdapter(pagerAdapter);

        // Configurar los parámetros del TabLayout
        FrameLayout.LayoutParams tabParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        tabParams.topMargin = 0;
        tabLayout.setLayoutParams(tabParams);

        // Configurar los parámetros del ViewPager2
        FrameLayout.LayoutParams pagerParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        );
        // The fixed 48dp offset is converted to pixels with the screen density: at density 2.0 it
        // is 96px, and at 3.0 it is 144px. A tab strip taller than this would overlap the pager.
        pagerParams.topMargin = (int) (48 * getResources().getDisplayMetrics().density); // 48dp en píxeles
        viewPager.setLayoutParams(pagerParams);

        // Agregar las vistas al root
        root.addView(viewPager);
        // Added after the pager so that, in the FrameLayout, the tabs are drawn above the pager's
        // top edge.
        root.addView(tabLayout);

        // Conectar TabLayout con ViewPager2
        new TabLayoutMediator(tabLayout, viewPager,
            (tab, position) -> {
                // Labels follow the adapter's page order. Position 0 is the current-service page
                // and every other position is the route page, matching createFragment.
                if (position == 0) {
                    tab.setText("Servicio Actual");
                } else {
                    tab.setText("Ruta");
                }
            }
        ).attach();

        // Must be assigned before isStatusApproved, because that method's success callback calls
        // setApproved on this object.
        loggedinUser = AppController.getLoggedInUser();
        // The same check also runs in onResume, so on first display it is requested from both
        // places.
        isStatusApproved();

        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeats the approval check each time the fragment returns to the foreground, so a change
        // in approval made while the driver was away is picked up without recreating the view.
        isStatusApproved();
    }

    private void redirectToInReview(){
        // A fragment already detached has no context to start the screen from.
        if (getContext() == null) {
            return;
        }
        Intent intent = new Intent(getContext(), InReviewActivity.class);
        startActivity(intent);
    }

    /**
     * Asks the server whether the driver is approved. A response with status true stops location
     * tracking. A "success" body marks the user approved and refreshes; any other body marks them
     * unapproved and opens InReviewActivity if the fragment is still attached. A response with
     * status false, or an error, changes nothing.
     */
    private void isStatusApproved(){

        Log.d("isStatusApproved", "**isStatusApproved");
        FleteNetworkHelper.getInstanceWithoutDialog(getContext())
                .isFleteApproved(new ParsedRequestListener<SuccessResponse>() {

                    @Override
                    public void onResponse(SuccessResponse response) {
                        if (response.isStatus()) {
                            Log.d("isStatusApproved", response.getResponse());
                            AppController.getInstance().stopLocationTracking();
                            // Objects.equals tolerates a null response text; a null text counts as
                            // not approved and leads to the in-review screen.
                            if (Objects.equals(response.getResponse(), "success")) {
                                loggedinUser.setApproved(true);
                                getRequests();
                                Log.d("isStatusApproved", "aprobado");
                            } else {
                                loggedinUser.setApproved(false);
                                Log.d("isStatusApproved", "no aprobado");
                                redirectToInReview();
                            }
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        // String.valueOf turns a null error message into the text "null", because
                        // Log.d rejects a null message.
                        Log.d("isStatusApproved", String.valueOf(anError.getMessage()));
                    }
                });
    }

    private void getRequests() {
        // Returns without making a request while the binding or either of the two views it toggles
        // is null. Once the request is made, only the visibility of the empty message and the list
        // changes, never the list's contents.
        if (fragmentHomeBinding == null || fragmentHomeBinding.tvNoData == null || fragmentHomeBinding.rvMoves == null) {
            return;
        }

        FleteNetworkHelper.getInstance(getActivity()).getWorkingTrip(new ParsedRequestListener<RequestListApi>() {
            @Override
            public void onResponse(RequestListApi response) {
                // Verificar si el binding sigue siendo válido
                if (fragmentHomeBinding == null) {
                    return;
                }

                // A true status shows the list and hides the empty message, without checking how
                // many items came back. A false status does the reverse.
                if (response.isStatus()) {
                    fragmentHomeBinding.tvNoData.setVisibility(View.GONE);
                    fragmentHomeBinding.rvMoves.setVisibility(View.VISIBLE);
                } else {
                    fragmentHomeBinding.tvNoData.setVisibility(View.VISIBLE);
                    fragmentHomeBinding.rvMoves.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(ANError anError) {
                // Verificar si el binding sigue siendo válido
                if (fragmentHomeBinding == null) {
                    return;
                }

                // An error is shown the same way as a false status.
                fragmentHomeBinding.tvNoData.setVisibility(View.VISIBLE);
                fragmentHomeBinding.rvMoves.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Sticky delivery means that on each register in onStart, EventBus hands over the most recent
     * EventRequestChange posted earlier. A change announced while the fragment was stopped
     * therefore still triggers a refresh.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onRequestChange(EventRequestChange event) {
        getRequests();
    }

    /**
     * Runs on every creation event while the fragment is started. Both tab fragments subscribe to
     * the same event and refetch on their own.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestCreated(EventRequestCreated event) {
        Log.d(TAG, "Received request_created event, refreshing data");
        getRequests();
    }

    // Adapter para el ViewPager2
    private class HomePagerAdapter extends FragmentStateAdapter {
        /**
         * Passing the host fragment ties the page fragments to its child fragment manager and
         * lifecycle.
         */
        public HomePagerAdapter(Fragment fragment) {
            super(fragment);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Returns a new instance on each call: the card page for position 0 and the route list
            // for any other position. The tab labels rely on this same order.
            if (position == 0) {
                return new CurrentServiceFragment();
            } else {
                return new RouteFragment();
            }
        }

        @Override
        public int getItemCount() {
            // Must stay in step with the two labels chosen in the TabLayoutMediator callback.
            return 2; // Número de pestañas
        }
    }

    // ViewHolder para MovesAdapter
    private static class MovesViewHolder extends RecyclerView.ViewHolder {
        /**
         * Kept so that onBindViewHolder can reach the row's views directly.
         */
        ListItemTripsBinding binding;
        
        MovesViewHolder(ListItemTripsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
        
        void bind(Request request) {
            binding.setRequest(request);
            // Applies the bound request immediately instead of on the next frame, so the row's
            // text is in place before RecyclerView measures it.
            binding.executePendingBindings();
        }
    }

    /**
     * Flat list adapter for trip rows. When a new list is submitted, items are compared through
     * the shared DIFF_CALLBACK.
     */
    public static class MovesAdapter extends ListAdapter<Request, MovesViewHolder> {
        public MovesAdapter() {
            super(DIFF_CALLBACK);
        }

        @NonNull
        @Override
        public MovesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ListItemTripsBinding binding = ListItemTripsBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false);
            return new MovesViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull MovesViewHolder holder, int position) {
            Request request = getItem(position);
            holder.bind(request);
            // Añadir margenes y padding usando ViewGroup.MarginLayoutParams
            ViewGroup.LayoutParams layoutParams = holder.binding.getRoot().getLayoutParams();
            // Only MarginLayoutParams can carry margins. The values are raw pixels, 16 left and
            // right and 8 top and bottom, and are not scaled by density.
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
              ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(16, 8, 16, 8);
              holder.binding.getRoot().setLayoutParams(layoutParams);
            }
            // Padding is also in raw pixels and is reapplied on every bind.
            holder.binding.getRoot().setPadding(12, 12, 12, 12);
            holder.binding.tvStatus.setText(FleteGlobals.getStatusText(request.getStatus()));
            holder.binding.tvStatus.setBackgroundResource(FleteGlobals.getStatusBackgroundResource(request.getStatus()));
            // Reset to white first because row views are recycled. Without the reset, a row that
            // reuses the first row's view would stay green.
            holder.binding.relativeLayout.setBackgroundColor(holder.itemView.getContext().getResources().getColor(R.color.white));
            if (position == 0) {
                holder.binding.relativeLayout.setBackgroundColor(holder.itemView.getContext().getResources().getColor(R.color.green_100));
            }
            // getStatus must be non-null here, because equals is called on it. Only statuses "1"
            // and "2" relabel the commerce text and recolor the info band.
            if (request.getStatus().equals("1")) {
                holder.binding.commerceRequest.setText(holder.itemView.getContext().getString(R.string.pickup));
                holder.binding.lnInfo.setBackgroundColor(holder.itemView.getContext().getResources().getColor(R.color.colorAccent));
            }
            if (request.getStatus().equals("2")) {
                holder.binding.commerceRequest.setText(holder.itemView.getContext().getString(R.string.hub_origin));
                holder.binding.lnInfo.setBackgroundColor(holder.itemView.getContext().getResources().getColor(R.color.colorPrimary));
            }
            // The distance is rounded to one decimal using the device locale's separator, so 3.456
            // shows as "3.5 Km" or "3,5 Km" depending on the locale.
            String distanceText = String.format(Locale.getDefault(), "%.1f", Double.valueOf(request.distance)) + " Km";
            holder.binding.distance.setText(distanceText);

            // One listener serves the whole row and its nested location list. It first posts the
            // request as a sticky event so the screen it opens can read it on registering. It then
            // opens the opportunity screen for status "0" and trip details for any other status.
            View.OnClickListener clickListener = v -> {
                GlobalBus.getBus().postSticky(new EventRequestSelected(request));
                Intent intent;
              if ("0".equals(request.getStatus())) {
                intent = new Intent(holder.itemView.getContext(), OpportunityDetailActivity.class).putExtra("previous", false);
              } else {
                intent = new Intent(holder.itemView.getContext(), TripDetailsActivity.class);
              }
              holder.itemView.getContext().startActivity(intent);
            };

            // Each bind builds a new adapter for the nested location list, wired to the same click
            // listener as the row.
            LocationAdapter locationAdapter = new LocationAdapter(request.getRequestLocation(), holder.itemView.getContext(), clickListener);
            holder.binding.rvLocations.setAdapter(locationAdapter);

            holder.binding.ivWhatsapp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Builds a WhatsApp chat link from the request user's phone exactly as stored;
                    // the number is not reformatted.
                    String url = "https://api.whatsapp.com/send?phone=" + request.getUser().getPhone();
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    holder.itemView.getContext().startActivity(i);
                }
            });
            holder.binding.ivPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ACTION_DIAL only opens the dialer with the number filled in. It does not
                    // place the call, so no call permission is needed.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + request.getUser().getPhone()));
                    holder.itemView.getContext().startActivity(intent);
                }
            });
            holder.binding.ivGoogleMaps.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Navigation targets the start coordinates of the first location, so the
                    // request must contain at least one location.
                    RequestLocation location = request.getRequestLocation().get(0);
                    String destLatitude = location.getStartLatitude();
                    String destLongitude = location.getStartLongitude();
                    Uri gmmIntentUri = Uri.parse("google.navigation:q=" + destLatitude + "," + destLongitude);
                    Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                    // setPackage restricts the intent to that one maps app, so no app chooser is
                    // shown.
                    mapIntent.setPackage("com.google.android.apps.maps");
                    holder.itemView.getContext().startActivity(mapIntent);
                }
            });
            holder.itemView.setOnClickListener(clickListener);
        }
    }

    // CurrentServiceFragment - Muestra el primer servicio de la lista
    public static class CurrentServiceFragment extends Fragment {
        /**
         * Shows only the first request of the working trip as a single card. A message replaces
         * the card when there is none, and a search button is shown in every case.
         */
        private static final String TAG = "CurrentServiceFragment";
        /**
         * The item-row binding is reused here as a standalone card. It and root are set in
         * onCreateView and then used by loadCurrentService's callbacks.
         */
        private ListItemTripsBinding binding;
        private View root;
        /**
         * Shown in place of the card when there is no service or the fetch fails.
         */
        private TextView tvNoData;
        
        @Override
        public void onStart() {
            super.onStart();
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }

        @Override
        public void onStop() {
            super.onStop();
            // Unregisters directly, without the isRegistered check used by the host fragment.
            EventBus.getDefault().unregister(this);
        }

        /**
         * Refetches the card each time a request is created while this page is started.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onRequestCreated(EventRequestCreated event) {
            Log.d(TAG, "CurrentServiceFragment: Received request_created event, refreshing data");
            loadCurrentService();
        }

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // The card is inflated from the item-row layout and then placed inside a
            // RelativeLayout built in code, together with the empty message and the search button.
            binding = ListItemTripsBinding.inflate(inflater, container, false);
            root = binding.getRoot();
            
            // Crear un RelativeLayout como contenedor principal
            RelativeLayout containerLayout = new RelativeLayout(requireContext());
            RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            );
            containerLayout.setLayoutParams(containerParams);
            
            // Inicialmente, ocultar la vista del servicio hasta que se carguen los datos
            root.setVisibility(View.INVISIBLE);
            
            // Crear tvNoData
            tvNoData = new TextView(requireContext());
            tvNoData.setText("No tienes servicios pendientes");
            tvNoData.setTextSize(16);
            tvNoData.setTextColor(requireContext().getResources().getColor(R.color.colorPrimary));
            tvNoData.setGravity(Gravity.CENTER);
            tvNoData.setVisibility(View.GONE);
            
            // Configurar layout params para tvNoData
            RelativeLayout.LayoutParams noDataParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            );
            // Centered in the container, so the message sits mid-screen while the card is GONE.
            noDataParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            tvNoData.setLayoutParams(noDataParams);

            // Crear botón Buscar
            Button btnBuscar = new Button(requireContext());
            btnBuscar.setText(R.string.start_search);
            btnBuscar.setAllCaps(true);
            btnBuscar.setBackgroundColor(requireContext().getResources().getColor(R.color.colorAccent));
            btnBuscar.setTextColor(requireContext().getResources().getColor(android.R.color.white));
            RelativeLayout.LayoutParams btnParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            );
            // Pinned to the bottom of the container; its margins are raw pixels.
            btnParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            btnParams.setMargins(32, 32, 32, 32);
            btnBuscar.setLayoutParams(btnParams);
            btnBuscar.setOnClickListener(v -> {
                // Opens the opportunity list from the fragment's context. The button stays visible
                // whether or not a service is shown.
                Intent intent = new Intent(requireContext(), OpportunityListActivity.class);
                requireContext().startActivity(intent);
            });
            btnBuscar.setVisibility(View.VISIBLE);
            btnBuscar.setId(View.generateViewId());
            
            // Cargar datos del servicio actual
            loadCurrentService();
            
            // Configurar layout params para root
            RelativeLayout.LayoutParams rootParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            );
            // The card sits at the top with a 16px top margin, above the centered message.
            rootParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            rootParams.setMargins(0, 16, 0, 0);
            root.setLayoutParams(rootParams);
            
            // Añadir vistas al contenedor
            containerLayout.addView(root);
            // Added after the card, so where they overlap, the message and the button are drawn
            // above it.
            containerLayout.addView(tvNoData);
            containerLayout.addView(btnBuscar);
            
            return containerLayout;
        }
        
        /**
         * Fetches the working trip and fills the card from the first request in the response. A
         * true status with a non-empty list shows the card. A false status, a null or empty list,
         * or an error hides the card with GONE and shows the message instead.
         */
        private void loadCurrentService() {
            FleteNetworkHelper.getInstance(getContext()).getWorkingTrip(new ParsedRequestListener<RequestListApi>() {
                @Override
                public void onResponse(RequestListApi response) {
                    // A fragment already detached has no context left for the card.
                    if (getContext() == null) {
                        return;
                    }
                    // The checks run in order, so get(0) is never reached with a missing or empty
                    // list.
                    if (response.isStatus() && response.getResponse() != null && !response.getResponse().isEmpty()) {
                        // Obtener el primer servicio de la lista
                        Request current = response.getResponse().get(0);
                        
                        // Configurar los datos en la vista
                        binding.setRequest(current);
                        binding.tvStatus.setText(FleteGlobals.getStatusText(current.getStatus()));
                        binding.tvStatus.setBackgroundResource(FleteGlobals.getStatusBackgroundResource(current.getStatus()));
                        // Unlike the list rows, the card always uses the highlighted green
                        // background, because it only ever shows the first request.
                        binding.relativeLayout.setBackgroundColor(requireContext().getResources().getColor(R.color.green_100));
                        if (current.getStatus().equals("1")) {
                            binding.commerceRequest.setText(requireContext().getString(R.string.pickup));
                            binding.lnInfo.setBackgroundColor(requireContext().getResources().getColor(R.color.colorAccent));
                        }
                        if (current.getStatus().equals("2")) {
                            binding.commerceRequest.setText(requireContext().getString(R.string.hub_origin));
                            binding.lnInfo.setBackgroundColor(requireContext().getResources().getColor(R.color.colorPrimary));
                        }
                        String distanceText = String.format(Locale.getDefault(), "%.1f", Double.valueOf(current.distance)) + " Km";
                        binding.distance.setText(distanceText);

                        // Forzar actualización de la vista de binding
                        binding.executePendingBindings();
                        
                        // Mostrar la vista y ocultar tvNoData
                        root.setVisibility(View.VISIBLE);
                        tvNoData.setVisibility(View.GONE);
                        
                        // Configurar clickListener para ir a detalles
                        root.setOnClickListener(v -> {
                            // Posted sticky before the details screen starts, so that screen can
                            // pick up the request when it registers. Unlike the list rows, this
                            // card always opens trip details, whatever the status.
                            GlobalBus.getBus().postSticky(new EventRequestSelected(current));
                            Intent intent = new Intent(getContext(), TripDetailsActivity.class);
                            getContext().startActivity(intent);
                        });
                        
                        // Configurar botones de acción
                        binding.ivWhatsapp.setOnClickListener(v -> {
                            String url = "https://api.whatsapp.com/send?phone=" + current.getUser().getPhone();
                            Intent i = new Intent(Intent.ACTION_VIEW);
                            i.setData(Uri.parse(url));
                            getContext().startActivity(i);
                        });
                        
                        binding.ivPhone.setOnClickListener(v -> {
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            intent.setData(Uri.parse("tel:" + current.getUser().getPhone()));
                            getContext().startActivity(intent);
                        });
                        
                        binding.ivGoogleMaps.setOnClickListener(v -> {
                            // Needs at least one location in the request; the first location's
                            // start coordinates are the navigation target.
                            RequestLocation location = current.getRequestLocation().get(0);
                            String destLatitude = location.getStartLatitude();
                            String destLongitude = location.getStartLongitude();
                            Uri gmmIntentUri = Uri.parse("google.navigation:q=" + destLatitude + "," + destLongitude);
                            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                            mapIntent.setPackage("com.google.android.apps.maps");
                            getContext().startActivity(mapIntent);
                        });
                        
                        // Configurar RecyclerView de ubicaciones
                        LocationAdapter locationAdapter = new LocationAdapter(
                            current.getRequestLocation(),
                            getContext(),
                            v -> {
                                // A tap inside the nested location list behaves like a tap on the
                                // card: it posts the request and opens trip details.
                                GlobalBus.getBus().postSticky(new EventRequestSelected(current));
                                Intent intent = new Intent(getContext(), TripDetailsActivity.class);
                                getContext().startActivity(intent);
                            }
                        );
                        binding.rvLocations.setAdapter(locationAdapter);
                    } else {
                        // No hay servicio pendiente, mostrar tvNoData y ocultar la vista del servicio
                        root.setVisibility(View.GONE);
                        tvNoData.setVisibility(View.VISIBLE);
                    }
                }
                
                @Override
                public void onError(ANError anError) {
                    // En caso de error, mostrar tvNoData y ocultar la vista del servicio
                    root.setVisibility(View.GONE);
                    tvNoData.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    // RouteFragment - Muestra todos los servicios de la ruta
    public static class RouteFragment extends Fragment {
        /**
         * Created in onCreateView before refreshData runs, because the fetch callbacks submit
         * lists to it.
         */
        private RouteAdapter adapter;
        /**
         * Reuses the home layout for its list and empty message; the layout's search button is
         * hidden in onCreateView.
         */
        private FragmentHomeBinding binding;
        private static final String TAG = "RouteFragment";
        
        @Override
        public void onStart() {
          super.onStart();
          if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
          }
        }

        @Override
        public void onStop() {
          super.onStop();
          EventBus.getDefault().unregister(this);  
        }

        /**
         * Refetches the whole route each time a request is created while this page is started.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onRequestCreated(EventRequestCreated event) {
            Log.d(TAG, "RouteFragment: Received request_created event, refreshing data");
            refreshData();
        }
        
        /**
         * Fetches the working trip and submits the full list to the adapter. A false status, a
         * null or empty list, or an error submits an empty list and shows the message, so earlier
         * rows are cleared.
         */
        private void refreshData() {
            FleteNetworkHelper.getInstance(getActivity()).getWorkingTrip(new ParsedRequestListener<RequestListApi>() {
                @Override
                public void onResponse(RequestListApi response) {
                    if (response.isStatus() && response.getResponse() != null && !response.getResponse().isEmpty()) {
                        binding.tvNoData.setVisibility(View.GONE);
                        binding.rvMoves.setVisibility(View.VISIBLE);
                        // The response list is handed to ListAdapter as is; ListAdapter expects
                        // the list not to be modified afterward. It diffs the new list against the
                        // current one through DIFF_CALLBACK and updates only the rows that
                        // changed.
                        adapter.submitList(response.getResponse());
                    } else {
                        binding.tvNoData.setVisibility(View.VISIBLE);
                        binding.rvMoves.setVisibility(View.GONE);
                        adapter.submitList(new ArrayList<>());
                    }
                }
                
                @Override
                public void onError(ANError anError) {
                    binding.tvNoData.setVisibility(View.VISIBLE);
                    binding.rvMoves.setVisibility(View.GONE);
                    adapter.submitList(new ArrayList<>());
                }
            });
        }
        
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Inflates the same fragment_home layout that the host's binding type is generated
            // from.
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
            // A layout manager must be set before the list can lay out any rows.
            binding.rvMoves.setLayoutManager(new LinearLayoutManager(getActivity()));
            adapter = new RouteAdapter();
            binding.rvMoves.setAdapter(adapter);
            
            // Pequeño ajuste visual para el empty state
            binding.btnStartSearch.setVisibility(View.GONE);
            binding.tvNoData.setText("No tienes servicios pendientes");
            binding.tvNoData.setTextSize(16);
            binding.tvNoData.setTextColor(requireContext().getResources().getColor(R.color.colorPrimary));
            binding.tvNoData.setGravity(Gravity.CENTER);

            // Cargar datos iniciales
            refreshData();
            
            return binding.getRoot();
        }
    }

    // Diff callback para optimizar RecyclerView
    private static final DiffUtil.ItemCallback<Request> DIFF_CALLBACK = new DiffUtil.ItemCallback<Request>() {
        @Override
        public boolean areItemsTheSame(@NonNull Request oldItem, @NonNull Request newItem) {
            return oldItem.getId().equals(newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull Request oldItem, @NonNull Request newItem) {
            return oldItem.equals(newItem);
        }
    };

    // Adapter para RouteFragment con vista tipo timeline
    public static class RouteAdapter extends ListAdapter<Request, RouteAdapter.RouteViewHolder> {
        /**
         * Builds each row in code as a timeline step: a small circle on the left, with the trip
         * card filling the rest of the width.
         */
        public RouteAdapter() {
            super(DIFF_CALLBACK);
        }

        @Override
        public RouteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            
            // Crear un LinearLayout vertical como contenedor principal
            LinearLayout container = new LinearLayout(parent.getContext());
            container.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            container.setLayoutParams(containerParams);
            
            // Primer nivel: un LinearLayout horizontal para los círculos y la card
            LinearLayout horizontalContainer = new LinearLayout(parent.getContext());
            horizontalContainer.setOrientation(LinearLayout.HORIZONTAL);
            horizontalContainer.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            
            // Columna para círculos
            LinearLayout circleContainer = new LinearLayout(parent.getContext());
            circleContainer.setOrientation(LinearLayout.VERTICAL);
            circleContainer.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
            
            // Crear el círculo para este elemento
            View stepCircle = new FrameLayout(parent.getContext());
            // The circle is 22dp square: at density 2.0 that is 44px, with 4dp (8px) left and top
            // margins.
            int circleSize = (int) (22 * parent.getContext().getResources().getDisplayMetrics().density);
            LinearLayout.LayoutParams circleParams = new LinearLayout.LayoutParams(
                    circleSize,
                    circleSize);
            circleParams.setMargins(
                (int) (4 * parent.getContext().getResources().getDisplayMetrics().density),
                (int) (4 * parent.getContext().getResources().getDisplayMetrics().density),
                0,
                0);
            stepCircle.setLayoutParams(circleParams);
            
            circleContainer.addView(stepCircle);
            
            // La card en la parte derecha
            ListItemTripsBinding binding = ListItemTripsBinding.inflate(layoutInflater, container, false);
            LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // A width of 0 with weight 1 makes the card take all the space left after the circle
            // column.
            cardParams.weight = 1.0f;
            cardParams.setMargins(
                (int) (2 * parent.getContext().getResources().getDisplayMetrics().density),
                0,
                0,
                0);
            binding.getRoot().setLayoutParams(cardParams);
            
            // Agregar elementos al contenedor horizontal
            horizontalContainer.addView(circleContainer);
            horizontalContainer.addView(binding.getRoot());
            
            // Agregar el horizontalContainer al contenedor vertical
            container.addView(horizontalContainer);
            
            // Crear el ViewHolder
            return new RouteViewHolder(binding, null, null, stepCircle, container);
        }

        @Override
        public void onBindViewHolder(@NonNull RouteViewHolder holder, int position) {
            Request request = getItem(position);
            holder.bind(request);

            // Obtener el stepCircle del ViewHolder
            FrameLayout stepCircle = (FrameLayout) holder.stepCircle;
            // Recycled holders still carry the previous icon or number, so the circle is emptied
            // before new content is added.
            stepCircle.removeAllViews();
            Context ctx = holder.itemView.getContext();
            
            // Estilo base para todos los círculos
            GradientDrawable bgShape = new GradientDrawable();
            bgShape.setShape(GradientDrawable.OVAL);
            bgShape.setColor(ctx.getResources().getColor(R.color.colorPrimaryDark));
            
            // The first row gets a location pin, the last row a flag, and any other row its
            // one-based number. With four items, that gives pin, "2", "3", flag. With a single
            // item, position 0 is also the last position, but this branch is tested first, so the
            // row shows the pin.
            if (position == 0) {
                // Primer círculo con ícono de ubicación
                bgShape.setColor(ctx.getResources().getColor(R.color.green_50));
                stepCircle.setBackground(bgShape);

                ImageView icon = new ImageView(ctx);
                icon.setImageResource(R.drawable.ic_location_orange);
                int iconSize = (int) (18 * ctx.getResources().getDisplayMetrics().density);
                FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams(iconSize, iconSize);
                iconParams.gravity = Gravity.CENTER;
                icon.setLayoutParams(iconParams);
                stepCircle.addView(icon);
                
            } else if (position == getItemCount() - 1) {
                // Último círculo con ícono de bandera (verde)
                bgShape.setColor(ctx.getResources().getColor(R.color.green_100));
                stepCircle.setBackground(bgShape);
                
                ImageView icon = new ImageView(ctx);
                icon.setImageResource(R.drawable.outline_flag_circle);
                int iconSize = (int) (18 * ctx.getResources().getDisplayMetrics().density);
                FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams(iconSize, iconSize);
                iconParams.gravity = Gravity.CENTER;
                icon.setLayoutParams(iconParams);
                stepCircle.addView(icon);
                
            } else {
                // Círculos intermedios con número
                bgShape.setColor(ctx.getResources().getColor(R.color.colorPrimaryDark));
                stepCircle.setBackground(bgShape);
                
                TextView number = new TextView(ctx);
                // Shows the step as a one-based number, so position 2 reads "3".
                number.setText(String.valueOf(position + 1));
                number.setTextColor(ctx.getResources().getColor(android.R.color.white));
                number.setTextSize(13);
                number.setTypeface(null, android.graphics.Typeface.BOLD);
                number.setGravity(Gravity.CENTER);
                FrameLayout.LayoutParams numParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT);
                number.setLayoutParams(numParams);
                stepCircle.addView(number);
            }
            
            // Ajustar el padding de la tarjeta
            holder.binding.getRoot().setPadding(12, 8, 12, 8);
            holder.binding.tvStatus.setText(FleteGlobals.getStatusText(request.getStatus()));
            holder.binding.tvStatus.setBackgroundResource(FleteGlobals.getStatusBackgroundResource(request.getStatus()));
            // Reset to white before the first-row highlight, for the same recycling reason as in
            // the flat list.
            holder.binding.relativeLayout.setBackgroundColor(ctx.getResources().getColor(R.color.white));
            
            // Primer item destacado
            if (position == 0) {
                holder.binding.relativeLayout.setBackgroundColor(ctx.getResources().getColor(R.color.green_100));
            }
            
            // getStatus must be non-null here. Only statuses "1" and "2" change the commerce label
            // and the band color.
            if (request.getStatus().equals("1")) {
                holder.binding.commerceRequest.setText(ctx.getString(R.string.pickup));
                holder.binding.lnInfo.setBackgroundColor(ctx.getResources().getColor(R.color.colorAccent));
            }
            
            if (request.getStatus().equals("2")) {
                holder.binding.commerceRequest.setText(ctx.getString(R.string.hub_origin));
                holder.binding.lnInfo.setBackgroundColor(ctx.getResources().getColor(R.color.colorPrimary));
            }
            
            // Uses the same one-decimal, locale-dependent format as the flat list, so 12.04 shows
            // as "12.0 Km" or "12,0 Km".
            String distanceText = String.format(Locale.getDefault(), "%.1f", Double.valueOf(request.distance)) + " Km";
            holder.binding.distance.setText(distanceText);

            // Posts the request sticky, then opens the opportunity screen for status "0" and trip
            // details for any other status. Because this branch only runs for status "0",
            // comparing the status with an empty string makes the "previous" extra false.
            View.OnClickListener clickListener = v -> {
                GlobalBus.getBus().postSticky(new EventRequestSelected(request));
                Intent intent;
                if ("0".equals(request.getStatus())) {
                    intent = new Intent(ctx, OpportunityDetailActivity.class).putExtra("previous", "".equals(request.getStatus()));
                } else {
                    intent = new Intent(ctx, TripDetailsActivity.class);
                }
                ctx.startActivity(intent);
            };
            
            // The nested location list shares the row's click listener, so tapping a location
            // opens the same screen as tapping the row.
            LocationAdapter locationAdapter = new LocationAdapter(request.getRequestLocation(), ctx, clickListener);
            holder.binding.rvLocations.setAdapter(locationAdapter);
            
            holder.binding.ivWhatsapp.setOnClickListener(v -> {
                // Builds a WhatsApp chat link from the request user's phone exactly as stored.
                String url = "https://api.whatsapp.com/send?phone=" + request.getUser().getPhone();
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                ctx.startActivity(i);
            });
            
            holder.binding.ivPhone.setOnClickListener(v -> {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + request.getUser().getPhone()));
                ctx.startActivity(intent);
            });
            
            holder.binding.ivGoogleMaps.setOnClickListener(v -> {
                // Needs at least one location; the first location's start coordinates become the
                // navigation target.
                RequestLocation location = request.getRequestLocation().get(0);
                String destLatitude = location.getStartLatitude();
                String destLongitude = location.getStartLongitude();
                Uri gmmIntentUri = Uri.parse("google.navigation:q=" + destLatitude + "," + destLongitude);
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                mapIntent.setPackage("com.google.android.apps.maps");
                ctx.startActivity(mapIntent);
            });
            
            // itemView is the outer container, so this listener also covers taps on the circle
            // column.
            holder.itemView.setOnClickListener(clickListener);
        }
        
        // Clase ViewHolder específica para la vista tipo timeline
        static class RouteViewHolder extends RecyclerView.ViewHolder {
            ListItemTripsBinding binding;
            View routeLine;
            View routeLineBottom;
            /**
             * onBindViewHolder casts this back to the FrameLayout created in onCreateViewHolder to
             * draw the step circle, so it must be that FrameLayout.
             */
            View stepCircle;
            
            RouteViewHolder(ListItemTripsBinding binding, View routeLine, View routeLineBottom, View stepCircle, LinearLayout container) {
                // The outer container becomes itemView, while the card binding is kept separately
                // for filling in the trip fields.
                super(container);
                this.binding = binding;
                this.routeLine = routeLine;
                this.routeLineBottom = routeLineBottom;
                this.stepCircle = stepCircle;
            }
            
            void bind(Request request) {
                // Sets the request on the card and applies it immediately, so the data-bound
                // fields are filled before onBindViewHolder overrides the status, colors and
                // distance.
                binding.setRequest(request);
                binding.executePendingBindings();
            }
        }
    }
}
