/*
 * Shows the vehicle list in a RecyclerView and fetches it again from FleteNetworkHelper on every
 * resume, swipe-to-refresh and delivered EventFleteVehicleChanged. Each response replaces both
 * lists and builds a new adapter. The adapter binds only paginatedVehicleList, which starts as the
 * first ten vehicles (or all of them, if there are ten or fewer) and grows by up to ten on each
 * scroll callback. The options menu and each row open AddVehicleInfoActivity; a row click flags
 * the launch as an update.
 */
package com.albeza.flete.fragments;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.albeza.flete.R;
import com.albeza.flete.activity.AddVehicleInfoActivity;
import com.albeza.flete.eventbus.EventFleteVehicleChanged;
import com.albeza.flete.models.FleteVehicles;
import com.albeza.flete.utils.OnLoadMoreListener;
import com.albeza.flete.web.FleteNetworkHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VehicleInfoFragment extends BaseFragment {

    private RecyclerView recVehicleInfo;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * fleteVehiclesList holds the whole response; paginatedVehicleList holds the prefix currently
     * bound to the adapter.
     */
    private List<FleteVehicles> fleteVehiclesList, paginatedVehicleList;
    private VehicleInformationAdapter vehicleInformationAdapter;
    /**
     * Size of the last response; loadMoreData uses it as the upper bound once the requested end is
     * no longer below the last index.
     */
    private int endPoint;
    public VehicleInfoFragment() {
        // Required empty public constructor
    }

    /**
     * Sticky delivery hands over the last posted event even if it was posted before this
     * subscriber registered, so a pending change still triggers a refetch on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onVehicleChanged(EventFleteVehicleChanged event) {

        getFleteDetails();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_vehicle_info, container, false);
        recVehicleInfo = rootView.findViewById(R.id.recVehicleInfo_activity_vehicle_info);
        swipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshVehicles);
        // The spinner is cleared as soon as the request is issued, not when onResponse runs.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            getFleteDetails();
            swipeRefreshLayout.setRefreshing(false);
        });

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetching here means that after returning from AddVehicleInfoActivity the list shows
        // what the server now returns.
        getFleteDetails();
    }

    private void getFleteDetails() {
        FleteNetworkHelper.getInstance(getActivity())
                .getFleteVehicles(new ParsedRequestListener<List<FleteVehicles>>() {
                    @Override
                    public void onResponse(List<FleteVehicles> response) {
                        // New lists on every response, so repeated refreshes replace the data
                        // instead of appending to it.
                        fleteVehiclesList = new ArrayList<>();
                        paginatedVehicleList = new ArrayList<>();
                        endPoint = response.size();
                        fleteVehiclesList.addAll(response);
                        // First page: 25 vehicles give subList(0, 10); 11 vehicles give the whole
                        // list, because loadMoreData switches to endPoint when end is not below
                        // the last index.
                        loadMoreData(0, fleteVehiclesList.size() <= 10 ? fleteVehiclesList.size() : 10); // Page start with ZERO!
                        initAdapter();
                    }

                    @Override
                    public void onError(ANError anError) {

                    }
                });
    }

    /**
     * Appends fleteVehiclesList[start, bound) to paginatedVehicleList, where bound is end while
     * end is below the last index and the full size otherwise. With 25 items: (10, 20) adds items
     * 10..19, (20, 30) adds 20..24, and (25, 35) adds nothing, so scrolling past the end changes
     * nothing.
     */
    private void loadMoreData(int start, int end) {
        paginatedVehicleList.addAll(fleteVehiclesList.subList(start, fleteVehiclesList.size() - 1 > end ? end : endPoint));
    }

    private void initAdapter() {
        // Runs on every response, so the list gets a new layout manager and adapter and does not
        // keep its scroll position across refreshes.
        recVehicleInfo.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // The previous adapter's scroll listener goes with it.
        recVehicleInfo.clearOnScrollListeners();
        vehicleInformationAdapter = new VehicleInformationAdapter(recVehicleInfo);
        // index is read before appending, so the insert notification covers exactly the new rows;
        // for example, adding items 10..19 gives positionStart 10 and itemCount 10.
        vehicleInformationAdapter.setOnLoadMore(() -> {
            int index = paginatedVehicleList.size();
            loadMoreData(index, paginatedVehicleList.size() + 10);
            // Posting delays the notification until the scroll callback has returned, because
            // RecyclerView rejects adapter change notifications made during its scroll callbacks.
            recVehicleInfo.post(() -> vehicleInformationAdapter.notifyItemRangeInserted(
                    index, paginatedVehicleList.size() - index));
        });
        recVehicleInfo.setAdapter(vehicleInformationAdapter);
        vehicleInformationAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not invoked for
        // this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_flete_profile, menu);
        MenuItem item = menu.findItem(R.id.nav_info);
        // The shared profile menu's nav_info item is relabelled as an add-vehicle action.
        item.setTitle(R.string.add_vehicle);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.nav_info) { // flete vehicles
            // Started without extras, unlike the row click, so the activity receives no IS_UPDATE
            // flag.
            startActivity(new Intent(getActivity(), AddVehicleInfoActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Binds paginatedVehicleList. Load-more is driven by a scroll listener on the RecyclerView
     * passed to the constructor.
     */
    private class VehicleInformationAdapter extends RecyclerView.Adapter<VehicleInfoViewHolder> {

        private OnLoadMoreListener listener;

        public VehicleInformationAdapter(RecyclerView recyclerView) {
            // onScrolled fires on every scroll step, not only at the bottom, so each step calls
            // the load-more listener; once the whole list is shown those calls add nothing.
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

        @NonNull
        @Override
        public VehicleInfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_vehicle_info,
                    parent, false);
            return new VehicleInfoViewHolder(v);
        }

        public void setOnLoadMore(OnLoadMoreListener listener) {
            this.listener = listener;
        }

        @Override
        public void onBindViewHolder(@NonNull VehicleInfoViewHolder holder, int position) {
            holder.tvVehicleType.setText(paginatedVehicleList
                    .get(position).getVehicleCapacity().getTitle());
            holder.tvOwnerName.setText(paginatedVehicleList.get(position).getOwnerName());
            holder.tvLicenseNo.setText(paginatedVehicleList.get(position).getTitle());
            holder.tvBrand.setText(paginatedVehicleList.get(position).getBrand());
            holder.tvModelNo.setText(paginatedVehicleList.get(position).getModel());
            // A vehicle with defaultWorking == 1 gets a gray card background, others the card's
            // own.
            if (paginatedVehicleList.get(position).getDefaultWorking() == 1) {
                holder.cardViewVehicles.setBackgroundColor(getResources().getColor(R.color.gray_100));
            } else {
                holder.cardViewVehicles.setBackground(holder.cardBackground);
            }
            holder.itemView.setOnClickListener(view -> {
                // position is the one captured at bind time; within one adapter rows are only
                // appended, so it still points at the same vehicle. The vehicle is passed as its
                // toString() text under vehicle_info.
                startActivity(new Intent(getActivity(), AddVehicleInfoActivity.class)
                        .putExtra("IS_UPDATE", true)
                        .putExtra("vehicle_info", paginatedVehicleList.get(position).toString()));
            });
        }

        @Override
        public int getItemCount() {
            return paginatedVehicleList.size();
        }
    }

    private static class VehicleInfoViewHolder extends RecyclerView.ViewHolder {
        private TextView tvVehicleType, tvOwnerName, tvBrand, tvModelNo, tvLicenseNo;
        private CardView cardViewVehicles;
        /** The card's own background, which other vehicles get back after showing gray. */
        private Drawable cardBackground;

        public VehicleInfoViewHolder(View itemView) {
            super(itemView);
            tvVehicleType = itemView.findViewById(R.id.tvVehicleType);
            tvOwnerName = itemView.findViewById(R.id.tvOwnerName);
            tvBrand = itemView.findViewById(R.id.tvMarcaId);
            tvModelNo = itemView.findViewById(R.id.tvModelNo);
            tvLicenseNo = itemView.findViewById(R.id.tvLicenseNo);
            cardViewVehicles = itemView.findViewById(R.id.cvVehicles);
            cardBackground = cardViewVehicles.getBackground();
        }
    }

}
