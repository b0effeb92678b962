/*
 * Shows a balance figure and a paged list of Profit entries fetched through FleteNetworkHelper.
 * getFleteDetails runs when the view is created, on swipe-to-refresh, and from the
 * EventFleteVehicleChanged handler; each response replaces balanceList, writes the balance to
 * tvBalance, copies the first page into paginatedBalanceList and rebuilds the adapter. The
 * adapter's scroll listener calls back into the fragment, which appends up to ten more entries and
 * notifies the inserted range. balanceList, paginatedBalanceList and endPoint are state shared
 * between the response callback, loadMoreData and the adapter.
 */
package com.albeza.flete.fragments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.albeza.flete.R;
import com.albeza.flete.eventbus.EventFleteVehicleChanged;
import com.albeza.flete.models.Profit;
import com.albeza.flete.models.ProfitListApi;
import com.albeza.flete.utils.OnLoadMoreListener;
import com.albeza.flete.web.FleteNetworkHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BalanceFragment extends BaseFragment {

    /**
     * balanceList holds the whole response. paginatedBalanceList is the prefix the adapter shows.
     */
    private List<Profit> balanceList, paginatedBalanceList;

    private BalanceInformationAdapter balanceInformationAdapter;
    private RecyclerView recBalanceInfo;

    /**
     * Size of the latest response list; loadMoreData uses it as the exclusive sublist end once the
     * requested end reaches the last index.
     */
    private int endPoint;

    /**
     * Last balance from the response, shown with two decimals in tvBalance.
     */
    public double balance;

    private SwipeRefreshLayout swipeRefreshLayout;

    private TextView tvBalance;

    private NavController navController;

    /**
     * Sticky, so a vehicle-change event posted before this fragment registered is still delivered;
     * it runs on the main thread and refetches everything.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onVehicleChanged(EventFleteVehicleChanged event){
        getFleteDetails();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_balance, container, false);

        recBalanceInfo = rootView.findViewById(R.id.rvBalance);
        swipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshBalance);

        swipeRefreshLayout.setOnRefreshListener(() -> {
            getFleteDetails();
            // The refresh spinner is stopped straight away, not when the response arrives.
            swipeRefreshLayout.setRefreshing(false);
        });

            Locale spanish = new Locale("es", "ES");
            // Locale.setDefault changes the default for the whole process; the String.format with
            // Locale.getDefault() below then uses Spanish formatting, so 12.5 prints as "12,50".
            Locale.setDefault(spanish);

                getFleteDetails();

                tvBalance = rootView.findViewById(R.id.balance);

            return rootView;
        }

    @Override
    public void onResume(){
        super.onResume();

    }


    private void getFleteDetails() {
        FleteNetworkHelper.getInstance(getActivity()).getBalanceFleter(new ParsedRequestListener<ProfitListApi>() {
            @Override
            public void onResponse(ProfitListApi response) {
                // New lists on every response, so a refresh discards the pages already shown
                // instead of appending to them.
                balanceList = new ArrayList<>();
                paginatedBalanceList = new ArrayList<>();
                endPoint = response.getResponse().size();

                    balance = response.getBalance();
                    tvBalance.setText(String.format(Locale.getDefault(),"%.2f",balance));


                balanceList.addAll(response.getResponse());
                // The first page is at most ten entries: 25 entries give loadMoreData(0,10) and 10
                // rows, 4 give loadMoreData(0,4) and 4 rows, and 11 give loadMoreData(0,10), which
                // takes all 11 (see loadMoreData).
                loadMoreData(0,balanceList.size() <= 10 ? balanceList.size(): 10);
                initAdapter();
            }

            @Override
            public void onError(ANError anError) {

            }
        });

    }
    /**
     * Appends balanceList from start to end when end is below the last index, and otherwise to
     * endPoint. With 25 entries and 20 shown, (20,30) gives 24 > 30 false, so subList(20,25) adds
     * 5 rows; once all 25 are shown, (25,35) adds nothing. endPoint must equal balanceList.size(),
     * and both are set together in onResponse.
     */
    private void loadMoreData(int start, int end) {
        paginatedBalanceList.addAll(balanceList.subList(start, balanceList.size() - 1 > end ? end : endPoint));
    }


    /**
     * Runs after every response, replacing the layout manager and adapter that show
     * paginatedBalanceList.
     */
    private void initAdapter() {
        recBalanceInfo.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL, false));

        // The previous adapter's scroll listener goes with it.
        recBalanceInfo.clearOnScrollListeners();
        // The constructor registers its own scroll listener on recBalanceInfo, which is why old
        // listeners are cleared first.
        balanceInformationAdapter = new BalanceInformationAdapter(recBalanceInfo);
        balanceInformationAdapter.setOnLoadMore(() -> {
            // start is captured before loading, so the notified range covers only the new rows:
            // with 10 shown and 25 total, the range starts at 10 and holds 10 rows.
            int start = paginatedBalanceList.size();
            loadMoreData(start, paginatedBalanceList.size() + 10);
            // The notify is deferred with post so that it does not run from inside the
            // RecyclerView's scroll callback.
            recBalanceInfo.post(() -> balanceInformationAdapter.notifyItemRangeInserted(start,
                    paginatedBalanceList.size() - start));
        });

        recBalanceInfo.setAdapter(balanceInformationAdapter);
        balanceInformationAdapter.notifyDataSetChanged();

    }



    /**
     * Non-static inner class, so it reads the fragment's paginatedBalanceList and getResources
     * directly.
     */
    private class BalanceInformationAdapter extends RecyclerView.Adapter<BalanceInfoViewHolder> {

        private OnLoadMoreListener listener;

        public BalanceInformationAdapter(RecyclerView recyclerView) {
                // Fires on every onScrolled call, whatever the position or direction, so each call
                // appends another page until balanceList is used up.
                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        // The listener stays null until setOnLoadMore is called, so scrolls before
                        // that load nothing.
                        if (listener != null) {
                            listener.onLoadMore();
                        }
                    }
                });
            }



        @NonNull
        @Override
        public BalanceInfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_balance, parent, false);
            return new BalanceInfoViewHolder(v);

        }

        public void setOnLoadMore(OnLoadMoreListener onLoadMoreListener) {
            this.listener = onLoadMoreListener;
        }


        @Override
        public void onBindViewHolder(@NonNull BalanceInfoViewHolder holder, int position) {

            // Even positions get the yellow card background, odd ones the card's own.
            if (position % 2 != 1) {
                holder.cvBalance.setBackgroundColor(
                        getResources().getColor(com.google.android.libraries.places.R.color.quantum_yellow50));
            } else {
                holder.cvBalance.setBackground(holder.cardBackground);
            }
            // amount() is the numeric value used for colouring (red when negative, else the default
            // text colour that tvDate keeps); getAmount() supplies the displayed text.
            if(paginatedBalanceList.get(position).amount() < 0){
                holder.tvAmount.setTextColor(getResources().getColor(cn.pedant.SweetAlert.R.color.red_btn_bg_color));
            } else {
                holder.tvAmount.setTextColor(holder.tvDate.getTextColors());
            }
            holder.tvAmount.setText(paginatedBalanceList.get(position).getAmount());
            // The displayed text is the request id with an "ID " prefix, so request id 57 shows as
            // "ID 57".
            String id = "ID "+paginatedBalanceList.get(position).getRequestId();
            holder.tvOrderID.setText(id);
            holder.tvDate.setText(paginatedBalanceList.get(position).getDateTime());

        }

        @Override
        public int getItemCount() {
            // The row count follows the paginated list, not the full balanceList.
            return paginatedBalanceList.size();
        }
    }

    /**
     * Static holder that caches each row's views, found once per inflated row.
     */
    private static class BalanceInfoViewHolder extends RecyclerView.ViewHolder {

        private TextView tvType;

        private TextView tvDate;
        private TextView tvOrderID;

        private TextView tvAmount;

        private CardView cvBalance;

        /** The card's own background, which odd rows get back after showing yellow. */
        private Drawable cardBackground;

        public BalanceInfoViewHolder(@NonNull View itemView) {
            super(itemView);
            tvAmount = itemView.findViewById(R.id.tvAmount);
            tvOrderID = itemView.findViewById(R.id.tvOrderId);

            tvDate = itemView.findViewById(R.id.tvDate);
            cvBalance = itemView.findViewById(R.id.cvBalance);
            // Read here in the constructor, before onBindViewHolder can call setBackgroundColor,
            // which replaces the card's background drawable.
            cardBackground = cvBalance.getBackground();


        }
    }

}
