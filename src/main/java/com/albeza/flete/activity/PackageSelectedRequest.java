/*
 * Shows the packages of a request that arrives through a sticky bus event, and lets the user
 * either go and change them or confirm them. When the event arrives, getDetails copies the
 * packages into packageList and puts the first ten into paginateList, which is the list the
 * adapter shows; each scroll callback after that appends up to ten more. Confirming serializes the
 * current packages with Gson, compares the text with the "package_user" extra, posts a sticky
 * EventChangePackages whose first flag is true only when they differ, and closes the screen. Both
 * buttons read selectedRequest, so the event must have arrived before either is pressed.
 */
package com.albeza.flete.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.albeza.flete.R;
import com.albeza.flete.databinding.LayoutPackageSelectedBinding;
import com.albeza.flete.eventbus.EventChangePackages;
import com.albeza.flete.eventbus.EventRequestPackagesSelected;
import com.albeza.flete.eventbus.GlobalBus;
import com.albeza.flete.models.Packages;
import com.albeza.flete.models.Request;
import com.albeza.flete.utils.OnLoadMoreListener;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PackageSelectedRequest extends BaseActivity {
    private RecyclerView recPackages;
    private TextView tvBalance;
    private List<Packages> packageList;
    private List<Packages> paginateList;
    private PackageInformationAdapter packageInformationAdapter;
    private int endPoint;
    private NavController navController;
    private SwipeRefreshLayout swipeRefreshLayout;
    public double balance;
    private List<Packages> packageUser;
    private String packageUserString;
    Request selectedRequestUser;
    LayoutPackageSelectedBinding binding;
    Request selectedRequest;
    /**
     * Because the subscription is sticky, a request posted before this screen registers is still
     * delivered when it registers. It runs on the main thread because getDetails touches the
     * RecyclerView, and each delivery rebuilds both lists from scratch.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onRequestSelected(EventRequestPackagesSelected event) {
        selectedRequest = event.getRequest();
        getDetails();

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_package_selected);
        setupActionBar(R.string.package_verify);
        recPackages = findViewById(R.id.recPackages);
        Intent intent = getIntent();
        intent.getExtras();
        packageUserString = getIntent().getStringExtra("package_user");

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        Button btnChangePackages = findViewById(R.id.btnChangePackages);
        btnChangePackages.setOnClickListener(view -> {

            // Re-posts the current request as sticky so the next screen can read it when it
            // registers; this screen is not finished, so it stays on the back stack.
            GlobalBus.getBus().postSticky(new EventRequestPackagesSelected(selectedRequest));
            startActivity(new Intent(this, PackageSelectionActivity.class));

        });
        Button btnCorrectPackages = findViewById(R.id.btnCorrectPackages);
        btnCorrectPackages.setOnClickListener(view -> {


            // The result rests on exact text equality with the extra, so both sides must be
            // serialized alike (same exposed fields, same order) to count as unchanged. A missing
            // extra (null) never equals, so it gives the changed case.
            Gson gson = new GsonBuilder()
                    .excludeFieldsWithoutExposeAnnotation()
                    .create();
            String finalPackages = gson.toJson(selectedRequest.getPackages());

            if (finalPackages.equals(packageUserString)) {
                GlobalBus.getBus().postSticky(new EventChangePackages(false, true));
                finish();
            } else {
                GlobalBus.getBus().postSticky(new EventChangePackages(true, true));
                finish();
            }

        });

        String packages = getIntent().getStringExtra("id_request");
        // Changes the process-wide default locale, so formatting that uses the default locale
        // anywhere in the app is affected from here on, not only on this screen.
        Locale locale = new Locale("es", "ES");
        Locale.setDefault(locale);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * endPoint is the total package count, which loadMoreData uses as its end for the last page.
     */
    private void getDetails() {

        packageList = new ArrayList<>();
        paginateList = new ArrayList<>();
        endPoint = selectedRequest.getPackages().size();
        packageList.addAll(selectedRequest.getPackages());
        loadMoreData(0, Math.min(packageList.size(), 10));
        initAdapter();
    }

    private void loadMoreData(int start, int end) {
        // Traced with 25 packages: (0,10) passes 24 > 10 and takes items 0–9; (10,20) takes 10–19;
        // (20,30) fails 24 > 30 and takes 20–24 through endPoint; (25,35) takes an empty range. A
        // list of exactly 10 fails 9 > 10 and takes all 10, which is also the bound.
        paginateList.addAll(packageList.subList(start, packageList.size() - 1 > end ? end : endPoint));
    }

    private void initAdapter() {
        recPackages.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // An earlier adapter's scroll listener goes, so that only the new one loads pages.
        recPackages.clearOnScrollListeners();
        packageInformationAdapter = new PackageInformationAdapter(recPackages);
        // Fires on every scroll callback in either direction, not only near the end. start is the
        // number of rows already shown; once everything is loaded it reports zero rows inserted.
        packageInformationAdapter.setOnLoadMore(() -> {
            int start = paginateList.size();
            loadMoreData(start, paginateList.size() + 10);
            // Posting the notification to a later frame keeps it out of the scroll callback,
            // because RecyclerView rejects adapter changes made during scrolling.
            recPackages.post(() -> {
                packageInformationAdapter.notifyItemRangeInserted(start, paginateList.size() - start);
            });
        });
        recPackages.setAdapter(packageInformationAdapter);
        packageInformationAdapter.notifyDataSetChanged();
    }


    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        Log.i("itemenu****", String.valueOf(item.getItemId()));
        // The home arrow acts as back; other items are passed to super.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private class PackageInformationAdapter extends RecyclerView.Adapter<PackageInfoViewHolder> {
        private OnLoadMoreListener listener;

        /**
         * The scroll listener is attached as soon as the adapter is built, but it does nothing
         * until setOnLoadMore supplies a listener.
         */
        public PackageInformationAdapter(RecyclerView recyclerView) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    if (listener != null)
                        listener.onLoadMore();
                }
            });
        }

        @NonNull
        @Override
        public PackageInfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.raw_packages_check, parent, false);
            return new PackageInfoViewHolder(v);

        }

        public void setOnLoadMore(OnLoadMoreListener onLoadMore) {
            this.listener = onLoadMore;
        }

        @Override
        public void onBindViewHolder(@NonNull PackageInfoViewHolder viewHolder, int position) {

            viewHolder.tvPackageName.setText(paginateList.get(position).getPackageName());
            viewHolder.tvPackageHeight.setText(String.valueOf(paginateList.get(position).getHeight()));
            viewHolder.tvPackageWidth.setText(String.valueOf(paginateList.get(position).getWidth()));
            viewHolder.tvPackageLength.setText(String.valueOf(paginateList.get(position).getLength()));
            viewHolder.tvPackageWeight.setText(String.valueOf(paginateList.get(position).getWeight()));
            // Shows the product of the two quantity fields; for example, 3 and 4 show 12.
            viewHolder.tvQuantity.setText(String.valueOf(paginateList.get(position).getQuantityBox() * paginateList.get(position).getQuantity()));

        }

        @Override
        public int getItemCount() {
            // Counts only the rows loaded so far, not packageList, so only loaded rows are bound.
            return paginateList.size();
        }
    }

    private static class PackageInfoViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvPackageName;
        private final TextView tvPackageHeight;
        private final TextView tvPackageWidth;
        private final TextView tvPackageLength;
        private final TextView tvPackageWeight;
        private final TextView tvQuantity;
        private Button btnChangePackages;
        private Button btnCorrectPackages;

        public PackageInfoViewHolder(@NonNull View itemView) {
            super(itemView);
            tvPackageName = itemView.findViewById(R.id.tvPackageName);
            tvPackageHeight = itemView.findViewById(R.id.tvPackageHeight);
            tvPackageWidth = itemView.findViewById(R.id.tvPackageWidth);
            tvPackageLength = itemView.findViewById(R.id.tvPackageLength);
            tvPackageWeight = itemView.findViewById(R.id.tvPackageWeight);
            tvQuantity = itemView.findViewById(R.id.tvQuantity);
        }
    }
}
