/*
 * Lists move requests as data-bound cards and opens a detail screen when a card is tapped. Each
 * bind fills the status badge from FleteGlobals and nests a LocationAdapter for the request's
 * stops that shares the card's click handler. It also wires shortcuts for WhatsApp, the dialer and
 * Google Maps navigation. Before a detail screen opens, the tapped request is posted as a sticky
 * event on GlobalBus, and the screen is started for a result with REQUEST_CODE_DETAILS. Scrolling
 * the list calls the load-more listener once one is registered.
 */
package com.albeza.flete.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.albeza.flete.activity.OpportunityDetailActivity;
import com.albeza.flete.activity.TripDetailsActivity;
import com.albeza.flete.databinding.ListItemTripsBinding;
import com.albeza.flete.eventbus.EventRequestSelected;
import com.albeza.flete.eventbus.GlobalBus;
import com.albeza.flete.models.Request;
import com.albeza.flete.models.RequestLocation;
import com.albeza.flete.utils.FleteGlobals;
import com.albeza.flete.utils.OnLoadMoreListener;

import java.util.Calendar;
import java.util.List;

public class MovesAdapter1 extends RecyclerView.Adapter<MovesAdapter1.MovesViewHolder> {

    /**
     * The calling activity receives this code in onActivityResult when a detail screen started
     * from a card returns.
     */
    public static final int REQUEST_CODE_DETAILS = 12;
    /**
     * Null until setOnLoadMore is called, and scroll events are ignored until then.
     */
    private OnLoadMoreListener listener;
    private Context context;
    private List<Request> requests;

    /**
     * Chooses the detail screen for requests whose status is not "0", and is also passed as the
     * "previous" extra.
     */
    private boolean isPrevious;
    private Activity activity;
    private Calendar calendar;

    public MovesAdapter1(Context context, List<Request> requests, boolean isPrevious, RecyclerView recyclerView, Activity activity) {
        this.context = context;
        this.requests = requests;
        this.isPrevious = isPrevious;
        this.activity = activity;
        calendar = Calendar.getInstance();
        // The listener receives no position or direction and is called on every scroll callback.
        // Any check for whether more data is needed therefore has to happen inside the listener.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (listener != null) {
                    listener.onLoadMore();
                }
            }
        });
    }

    public void setOnLoadMore(OnLoadMoreListener listener) {

        this.listener = listener;
    }

    public static class MovesViewHolder extends RecyclerView.ViewHolder {

        ListItemTripsBinding binding;

        MovesViewHolder(ListItemTripsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(Request request) {
            binding.setRequest(request);
            binding.executePendingBindings();
        }
    }

    @NonNull
    @Override
    public MovesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ListItemTripsBinding binding = ListItemTripsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MovesViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MovesViewHolder holder, int position) {
        Request request = requests.get(position);
        holder.bind(request);
        holder.binding.tvStatus.setText(FleteGlobals.getStatusText(request.getStatus()));
        holder.binding.tvStatus.setBackgroundResource(FleteGlobals.getStatusBackgroundResource(request.getStatus()));

        // Example: status "0" opens OpportunityDetailActivity with "previous" set to isPrevious.
        // Status "2" with isPrevious true opens OpportunityDetailActivity with "previous" true.
        // Status "2" with isPrevious false opens TripDetailsActivity.
        View.OnClickListener clickListener = v -> {
            // The request is posted as a sticky event before the screen starts, so the detail
            // screen can still read it when it subscribes later.
            GlobalBus.getBus().postSticky(new EventRequestSelected(request));

            if ("0".equals(request.getStatus()))
                activity.startActivityForResult(new Intent(context, OpportunityDetailActivity.class).putExtra("previous", isPrevious), REQUEST_CODE_DETAILS);
            else if (isPrevious) {
                activity.startActivityForResult(new Intent(context, OpportunityDetailActivity.class).putExtra("previous", true), REQUEST_CODE_DETAILS);
            } else
                activity.startActivityForResult(new Intent(context, TripDetailsActivity.class), REQUEST_CODE_DETAILS);
        };

        // A new nested adapter is created on each bind. Because it gets the same handler, tapping
        // a stop row opens the same detail screen as tapping the card.
        LocationAdapter locationAdapter = new LocationAdapter(request.getRequestLocation(), activity, clickListener);

        holder.binding.rvLocations.setAdapter(locationAdapter);

        holder.binding.ivWhatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The owner's phone number is added to the WhatsApp send URL as it is, and the
                // link opens in whatever app handles it.
                String url = "https://api.whatsapp.com/send?phone=" + request.getUser().getPhone();
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                context.startActivity(i);
            }
        });
        holder.binding.ivPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL only opens the dialer with the number filled in, so it does not
                // place a call.
                intent.setData(Uri.parse("tel:" + request.getUser().getPhone()));
                context.startActivity(intent);
            }
        });

        holder.binding.ivGoogleMaps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Create a Uri from an intent string. Use the result to create an Intent.

                RequestLocation location = request.getRequestLocation().get(0);
                // Navigation targets the start coordinates of the first stop, so the request needs
                // at least one location.
                String destLatitude = location.getStartLatitude();
                String destLongitude = location.getStartLongitude();
                Uri gmmIntentUri = Uri.parse("google.navigation:q=" + destLatitude + ","
                        + destLongitude);

// Create an Intent from gmmIntentUri. Set the action to ACTION_VIEW
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
// Make the Intent explicit by setting the Google Maps package
                mapIntent.setPackage("com.google.android.apps.maps");

// Attempt to start an activity that can handle the Intent
                context.startActivity(mapIntent);
            }
        });

        // The card itself uses the same handler as its nested stop rows.
        holder.itemView.setOnClickListener(clickListener);

    }

    @Override
    public int getItemCount() {
        // Unlike LocationAdapter, there is no null check here, so requests has to be non-null.
        return requests.size();
    }
}
