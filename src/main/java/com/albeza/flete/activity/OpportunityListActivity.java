/*
 * Shows the opportunity requests fetched from the backend, supports pull-to-refresh, and opens
 * OpportunityDetailActivity when a row or one of its locations is tapped. The tapped Request is
 * handed over as a sticky EventRequestSelected event rather than as an intent extra. When the
 * detail screen returns RESULT_CHANGED, the list is fetched again. A sticky EventRequestRemoved
 * event removes the matching item locally, and the adapter reads the requests field directly.
 */
package com.albeza.flete.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.albeza.flete.R;
import com.albeza.flete.adapters.LocationAdapter;
import com.albeza.flete.databinding.ActivityOpportunityListBinding;
import com.albeza.flete.databinding.ListItemOpportunityBinding;
import com.albeza.flete.eventbus.EventRequestRemoved;
import com.albeza.flete.eventbus.EventRequestSelected;
import com.albeza.flete.eventbus.GlobalBus;
import com.albeza.flete.models.Request;
import com.albeza.flete.models.RequestListApi;
import com.albeza.flete.web.FleteNetworkHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OpportunityListActivity extends BaseActivity {
    private OpportunitiesAdapter adapter;
    /**
     * Backing list for the adapter. loadAdapterWithResponse replaces its contents, and
     * onRequestRemoved finds items through indexOf, so removal depends on Request.equals.
     */
    private List<Request> requests = new ArrayList<>();
    ActivityOpportunityListBinding binding;

    /**
     * Because the subscription is sticky, a removal posted before this subscriber is registered is
     * still delivered. MAIN mode keeps the list and view updates on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onRequestRemoved(EventRequestRemoved eventRequestRemoved) {
        Request request = eventRequestRemoved.getRequest();
        int index = requests.indexOf(request);
        if (index > -1) {
            requests.remove(index);
            // pass a copy, since the list is cleared before being refilled
            loadAdapterWithResponse(new ArrayList<>(requests));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOpportunityListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupActionBar(R.string.opportunity_list);
        getOpportunities();
        // Pull-to-refresh repeats the fetch; loadAdapterWithResponse or a failed fetch stops the spinner.
        binding.swRefresh.setOnRefreshListener(this::getOpportunities);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

    }

    private void getOpportunities() {
        FleteNetworkHelper.getInstance(this).getOpportunityList(new ParsedRequestListener<RequestListApi>() {
            @Override
            public void onResponse(RequestListApi response) {
                // A false status shows a non-cancellable message whose OK button leaves the
                // screen, but the response's list is still passed to loadAdapterWithResponse.
                if (!response.isStatus()) {
                    new AlertDialog.Builder(OpportunityListActivity.this)
                            .setTitle(R.string.app_name)
                            .setMessage(response.getMessage())
                            .setCancelable(false)
                            .setPositiveButton(R.string.ok, (dialogInterface, i) -> {
                                onBackPressed();
                            }).create().show();
                }
                loadAdapterWithResponse(response.getResponse());
            }

            @Override
            public void onError(ANError anError) {
                Toast.makeText(OpportunityListActivity.this, anError.getMessage() + "", Toast.LENGTH_SHORT).show();
                binding.swRefresh.setRefreshing(false);
            }
        });
    }

    private void loadAdapterWithResponse(List<Request> response) {
        // A null or empty list shows the no-data text and hides the list, but leaves requests as
        // it was. Otherwise the list is refilled and a new adapter is attached in place of the old
        // one.
        if (response == null || response.isEmpty()) {
            binding.tvNoData.setVisibility(View.VISIBLE);
            binding.rvOpportunities.setVisibility(View.GONE);
        } else {
            binding.tvNoData.setVisibility(View.GONE);
            binding.rvOpportunities.setVisibility(View.VISIBLE);
            requests.clear();
            requests.addAll(response);
            adapter = new OpportunitiesAdapter();
            binding.rvOpportunities.setAdapter(adapter);
        }
        // The spinner is stopped after both outcomes, so every pull-to-refresh whose fetch returns
        // ends here.
        if (binding.swRefresh.isRefreshing()) {
            binding.swRefresh.setRefreshing(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 12 is the detail screen's request code. The list is fetched again only when the
        // detail screen also returns RESULT_CHANGED.
        if (requestCode == 12 && resultCode == OpportunityDetailActivity.RESULT_CHANGED) {
            getOpportunities();
        }
    }

    /**
     * Holds the generated row binding; bind sets the Request variable and executes pending
     * bindings at once, so the row shows its data before the next layout pass.
     */
    static class OpportunitiesViewHolder extends RecyclerView.ViewHolder {
        ListItemOpportunityBinding binding;

        OpportunitiesViewHolder(@NonNull ListItemOpportunityBinding listItemOpportunityBinding) {
            super(listItemOpportunityBinding.getRoot());
            this.binding = listItemOpportunityBinding;
        }

        void bind(Request request) {
            binding.setRequest(request);
            binding.executePendingBindings();
        }
    }

    private class OpportunitiesAdapter extends RecyclerView.Adapter<OpportunitiesViewHolder> {
        @NonNull
        @Override
        public OpportunitiesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ListItemOpportunityBinding dataBinding = ListItemOpportunityBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new OpportunitiesViewHolder(dataBinding);
        }

        @Override
        public void onBindViewHolder(@NonNull OpportunitiesViewHolder holder, int position) {
            // The row's click handler posts the Request as a sticky event, then starts the detail
            // screen with request code 12, the code that onActivityResult checks.
            Request request = requests.get(position);
            holder.bind(request);
            View.OnClickListener onClickListener = view -> {
                GlobalBus.getBus().postSticky(new EventRequestSelected(request));
                startActivityForResult(new Intent(OpportunityListActivity.this, OpportunityDetailActivity.class), 12);
            };
            // The nested locations list gets the same listener, so tapping a location opens the
            // same detail screen as tapping the row.
            LocationAdapter locationAdapter = new LocationAdapter(request.getRequestLocation(), OpportunityListActivity.this, onClickListener);
            holder.binding.rvLocations.setAdapter(locationAdapter);
            holder.itemView.setOnClickListener(onClickListener);
        }

        @Override
        public int getItemCount() {
            // The size comes from the activity's requests list, so the count matches whatever
            // loadAdapterWithResponse last stored.
            return OpportunityListActivity.this.requests != null ? OpportunityListActivity.this.requests.size() : 0;
        }
    }
}
