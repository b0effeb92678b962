/*
 * Loads a list of moves from the server, either scheduled or previous depending on a flag in the
 * arguments bundle, and shows them in a RecyclerView, with a no-data text when the list is empty.
 * It fetches again when the view is created, on every onResume, and on each EventRequestChange
 * received while the fragment is started. Tapping a row, or its nested location list, posts a
 * sticky EventRequestSelected and opens a detail screen chosen from the request's status and the
 * list kind. Each row also offers WhatsApp, phone-dial and Google Maps shortcuts built from the
 * request's data.
 */
package com.albeza.flete.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.albeza.flete.R;
import com.albeza.flete.activity.OpportunityDetailActivity;
import com.albeza.flete.activity.TripDetailsActivity;
import com.albeza.flete.adapters.LocationAdapter;
import com.albeza.flete.databinding.FragmentMovesBinding;
import com.albeza.flete.databinding.ListItemTripsBinding;
import com.albeza.flete.eventbus.EventRequestChange;
import com.albeza.flete.eventbus.EventRequestSelected;
import com.albeza.flete.eventbus.GlobalBus;
import com.albeza.flete.models.Request;
import com.albeza.flete.models.RequestLocation;
import com.albeza.flete.utils.FleteGlobals;
import com.albeza.flete.web.FleteNetworkHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MovesFragment extends BaseFragment {

    /**
     * Key for the list-kind flag in the arguments bundle; it has the same value as the intent
     * extra key written when a row is tapped.
     */
    public static final String PREVIOUS = "previous";
    /**
     * Single request code shared by every detail screen opened from a row.
     */
    public static final int REQUEST_CODE_DETAILS = 12;

    /**
     * Stays null until the first non-null response, so the first onCreateView attaches a null
     * adapter and loadRequestsWithResponse attaches the real one.
     */
    private MovesAdapter adapter;
    /**
     * Starts empty so getItemCount and the empty check work before any response; each response
     * replaces the reference rather than copying into it.
     */
    private List<Request> requests = new ArrayList<>();
    private RecyclerView rvMoves;
    private FragmentMovesBinding fragmentMovesBinding;
    /**
     * False unless the arguments say otherwise; it selects which list the server returns and how a
     * tapped row is routed.
     */
    private boolean isPrevious;

    /**
     * Instances come from newInstance, which stores the list kind in the arguments bundle so it
     * survives recreation; the fragment manager recreates them through this public constructor.
     */
    public MovesFragment() {
    }

    public static MovesFragment newInstance(boolean previous) {
        MovesFragment fragment = new MovesFragment();
        Bundle args = new Bundle();
        args.putBoolean(PREVIOUS, previous);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        fragmentMovesBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_moves, container, false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvMoves = fragmentMovesBinding.rvMoves;
        rvMoves.setLayoutManager(layoutManager);
        // A view recreated from the back stack shows the adapter kept from the earlier view.
        rvMoves.setAdapter(adapter);

        // Without arguments, or without the key, the fragment keeps the default and shows
        // scheduled moves.
        if ((getArguments() != null) && getArguments().containsKey(PREVIOUS)) {
            isPrevious = getArguments().getBoolean(PREVIOUS);
        }

        // onResume also fetches right after this, and a sticky change event can add another fetch
        // on start; each response simply replaces the current list.
        getRequests();

        return fragmentMovesBinding.getRoot();
    }

    /**
     * A null response keeps the previous list but still refreshes the empty-state views; for
     * example, a null first response leaves the initial empty list, so tvNoData is shown and the
     * list is hidden.
     */
    private void loadRequestsWithResponse(List<Request> response) {
        if (response != null) {
            requests = response;
            if (adapter == null) {
                adapter = new MovesAdapter();
                // Needed because the adapter was still null when onCreateView attached it to the
                // list.
                fragmentMovesBinding.rvMoves.setAdapter(adapter);
            }

            // A full refresh is used because the whole backing list has been swapped.
            adapter.notifyDataSetChanged();
        }
        if (requests.isEmpty()) {
            fragmentMovesBinding.tvNoData.setVisibility(View.VISIBLE);
            fragmentMovesBinding.rvMoves.setVisibility(View.GONE);
        } else {
            fragmentMovesBinding.tvNoData.setVisibility(View.GONE);
            fragmentMovesBinding.rvMoves.setVisibility(View.VISIBLE);
        }
    }

    private void getRequests() {
        // Passes the list-kind flag to the server call; on error nothing changes, so the last list
        // and its visibility stay on screen.
        FleteNetworkHelper.getInstance(getActivity()).getRequestList(isPrevious, new ParsedRequestListener<List<Request>>() {
            @Override
            public void onResponse(List<Request> response) {
                loadRequestsWithResponse(response);
            }

            @Override
            public void onError(ANError anError) {

            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts from onStart to onStop, so change events are handled only while the
        // fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Being sticky, the last EventRequestChange still held by the bus is delivered right at
     * registration, so a change posted while this fragment was stopped still reloads it on the
     * next start; the event's content is not read.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onRequestChange(EventRequestChange event) {
        getRequests();
    }

    @Override
    public void onResume() {
        super.onResume();
        getRequests();
    }

    /**
     * Reads the outer requests field directly, so replacing that field and notifying is the only
     * way its rows change.
     */
    private class MovesAdapter extends RecyclerView.Adapter<MovesViewHolder> {
        @Override
        public MovesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ListItemTripsBinding binding = ListItemTripsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new MovesViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(MovesViewHolder holder, int position) {
            final Request request = requests.get(position);
            holder.bind(request);
            // Status label and background both come from FleteGlobals, keyed on the request's
            // status string.
            holder.binding.tvStatus.setText(FleteGlobals.getStatusText(request.getStatus()));
            holder.binding.tvStatus.setBackgroundResource(FleteGlobals.getStatusBackgroundResource(request.getStatus()));

            // One listener serves both the row and its nested location list, so a tap on either
            // opens the same screen; the selected request is posted sticky before launching so the
            // detail screen can pick it up.
            View.OnClickListener clickListener = v -> {
                GlobalBus.getBus().postSticky(new EventRequestSelected(request));

                // Status "0" opens OpportunityDetailActivity with this list's flag; any other
                // status opens OpportunityDetailActivity with previous=true in the previous list,
                // or TripDetailsActivity in the scheduled list. For example, status "2" in the
                // scheduled tab goes to TripDetailsActivity.
                if ("0".equals(request.getStatus())) {
                    startActivityForResult(new Intent(requireActivity(), OpportunityDetailActivity.class).putExtra("previous", isPrevious), REQUEST_CODE_DETAILS);
                } else if (isPrevious) {
                    startActivityForResult(new Intent(getActivity(), OpportunityDetailActivity.class).putExtra("previous", true), REQUEST_CODE_DETAILS);
                } else {
                    startActivityForResult(new Intent(getActivity(), TripDetailsActivity.class), REQUEST_CODE_DETAILS);
                }
            };

            LocationAdapter locationAdapter = new LocationAdapter(request.getRequestLocation(), requireContext(), clickListener);
            holder.binding.rvLocations.setAdapter(locationAdapter);

            holder.binding.ivWhatsapp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.i("ivGoogleMapsWhatapp", "movesFramnet");

                    // The user's phone is appended as-is to a WhatsApp send link and opened with
                    // ACTION_VIEW.
                    String url = "https://api.whatsapp.com/send?phone="+request.getUser().getPhone();
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);
                }
            });
            holder.binding.ivPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // places the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" +request.getUser().getPhone()));
                    startActivity(intent);
                }
            });

            holder.binding.ivGoogleMaps.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String destLatitude = "";
                    String destLongitude ="";
                    // Takes the start point of the first location, so it assumes the request has
                    // at least one location.
                    RequestLocation requestLocation = request.getRequestLocation().get(0);
                    destLatitude = requestLocation.getStartLatitude();
                    destLongitude = requestLocation.getStartLongitude();

                    // A google.navigation URI with latitude and longitude, restricted by package
                    // to the Google Maps app.
                    Uri gmmIntentUri = Uri.parse("google.navigation:q="+destLatitude+","+destLongitude);
                    Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                    mapIntent.setPackage("com.google.android.apps.maps");
                    startActivity(mapIntent);
                }
            });

            holder.itemView.setOnClickListener(clickListener);
        }

        @Override
        public int getItemCount() {
            // Guards against a null list by reporting zero rows.
            return requests != null ? requests.size() : 0;
        }
    }

    static class MovesViewHolder extends RecyclerView.ViewHolder {
        ListItemTripsBinding binding;

        MovesViewHolder(ListItemTripsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * executePendingBindings applies the new request to the views at once, so a recycled row
         * shows current data when it is drawn.
         */
        void bind(Request request) {
            binding.setRequest(request);
            binding.executePendingBindings();
        }
    }
}
