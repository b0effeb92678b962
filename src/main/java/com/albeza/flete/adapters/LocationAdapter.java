/*
 * Shows the stops of one request in a RecyclerView, using one of two data-bound row layouts. The
 * layout is chosen from the size of the whole list: a single stop gets the single-location row,
 * and two or more stops get the multiple-location row, where the last row is styled as the end
 * point. When a click listener is given, the same listener is attached to every row.
 */
package com.albeza.flete.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.albeza.flete.R;
import com.albeza.flete.databinding.ListItemMultipleLocationBinding;
import com.albeza.flete.databinding.ListItemSingleLocationBinding;
import com.albeza.flete.models.RequestLocation;

import java.util.List;

public class LocationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    Context context;
    /**
     * May be null, in which case getItemCount reports zero. The list is kept as the reference it
     * was given.
     */
    List<RequestLocation> locationList;
    /**
     * Optional. When it is null, rows get no click handler.
     */
    View.OnClickListener clickListener;
    public static final int ITEM_TYPE_MUTIPLE_LOCATION = 1;
    public static final int ITEM_TYPE_SINGLE_LOCATION = 2;


    public LocationAdapter(List<RequestLocation> locations, Context context, View.OnClickListener clickListener) {
        this.locationList = locations;
        this.context = context;
        this.clickListener = clickListener;
    }

    public List<RequestLocation> getLocationList() {
        return locationList;
    }

    /**
     * Only swaps the reference and calls no notify method, so the caller has to refresh the
     * adapter before the change appears.
     */
    public void setLocationList(List<RequestLocation> locationList) {
        this.locationList = locationList;
    }

    static class SingleLocationViewHolder extends RecyclerView.ViewHolder {

        ListItemSingleLocationBinding binding;

        SingleLocationViewHolder(ListItemSingleLocationBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * executePendingBindings applies the binding at once, so the row shows this stop before it
         * is measured and drawn.
         */
        void bind(RequestLocation requestLocation) {
            binding.setRequestLocation(requestLocation);
            binding.executePendingBindings();
        }
    }

    static class MultiLocationViewHolder extends RecyclerView.ViewHolder {

        ListItemMultipleLocationBinding binding;

        MultiLocationViewHolder(ListItemMultipleLocationBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(RequestLocation requestLocation) {
            binding.setRequestLocation(requestLocation);
            binding.executePendingBindings();
        }
    }

    @Override
    public int getItemViewType(int position) {

        // Position is ignored. With three stops every row uses the multiple-location type, and
        // with one stop that row uses the single-location type.
        if (locationList.size() > 1) {

            return ITEM_TYPE_MUTIPLE_LOCATION;
        } else {

            return ITEM_TYPE_SINGLE_LOCATION;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        // Any view type other than single falls through to the multiple-location layout.
        if (viewType == ITEM_TYPE_SINGLE_LOCATION) {

            ListItemSingleLocationBinding binding = ListItemSingleLocationBinding.inflate(layoutInflater, parent, false);
            return new SingleLocationViewHolder(binding);
        } else {
            ListItemMultipleLocationBinding binding = ListItemMultipleLocationBinding.inflate(layoutInflater, parent, false);
            return new MultiLocationViewHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        RequestLocation requestLocation = locationList.get(position);

        // Single-location rows need no end-marker handling, because they only appear when the list
        // has one stop.
        if (holder instanceof SingleLocationViewHolder) {
            SingleLocationViewHolder locationViewHolder = (SingleLocationViewHolder) holder;
            locationViewHolder.bind(requestLocation);
        } else if (holder instanceof MultiLocationViewHolder) {
            MultiLocationViewHolder locationViewHolder = (MultiLocationViewHolder) holder;
            locationViewHolder.bind(requestLocation);

            // The last stop shows the red end marker and hides the connector view. Earlier stops
            // hide the end marker and textView11 instead. A recycled row shows again what the other
            // case hid.
            if (position == locationList.size() - 1) {
                locationViewHolder.binding.ivLocationIconEnd.setImageResource(R.drawable.ic_location_red);
                locationViewHolder.binding.ivLocationIconEnd.setVisibility(View.VISIBLE);
                locationViewHolder.binding.textView11.setVisibility(View.VISIBLE);
                locationViewHolder.binding.view.setVisibility(View.GONE);
            } else {
                locationViewHolder.binding.view.setVisibility(View.VISIBLE);
                locationViewHolder.binding.ivLocationIconEnd.setVisibility(View.GONE);
                locationViewHolder.binding.textView11.setVisibility(View.GONE);
            }
        }

        // Set on every bind, which replaces any listener left from an earlier bind of a recycled
        // row.
        if (clickListener != null)
            holder.itemView.setOnClickListener(clickListener);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are created and getItemViewType is never called.
        return locationList != null ? locationList.size() : 0;
    }
}
