/*
 * Lists one document type for the user, fetched from the network, and grows the list in steps of
 * ten as the RecyclerView scrolls. Tapping a row downloads that document's file into the app cache
 * and then opens the edit screen for it. `getDocuments` refills the full list (`documentInfoList`)
 * and the shown prefix (`paginatedDocumentList`), and `initAdapter` then builds a new adapter with
 * its own scroll listener. A sticky document-changed event repeats that fetch. Both the toolbar up
 * button and the system back button pop the parent fragment manager's back stack, or hand back to
 * the activity when the stack is empty.
 */
package com.albeza.flete.fragments;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.albeza.flete.AppController;
import com.albeza.flete.R;
import com.albeza.flete.activity.LicenseAddUpdateActivity;
import com.albeza.flete.eventbus.EventDocumentChanged;
import com.albeza.flete.eventbus.EventDocumentSelected;
import com.albeza.flete.eventbus.GlobalBus;
import com.albeza.flete.models.DocumentInfo;
import com.albeza.flete.utils.CommonUtils;
import com.albeza.flete.utils.OnLoadMoreListener;
import com.albeza.flete.utils.datetimeutils.DateTimeUtils;
import com.albeza.flete.web.FleteNetworkHelper;

import io.github.rupinderjeet.kprogresshud.KProgressHUD;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LicenseFragment extends BaseFragment {
    private RecyclerView recLicenseData;
    /**
     * The full response, in server order. `paginatedDocumentList` is always a prefix of it, so a
     * row position indexes both lists alike.
     */
    private List<DocumentInfo> documentInfoList;
    private List<DocumentInfo> paginatedDocumentList;
    /**
     * The response size. `loadMoreData` uses it as the sublist end once the next step reaches the
     * last item.
     */
    private int endPoint;

    /**
     * Refetches the whole list, which rebuilds both lists and the adapter, so pagination restarts
     * at the first ten.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onDocumentChanged(EventDocumentChanged event) {
        getDocuments();
    }


    /**
     * `DOC_TYPE` selects what `getDocuments` fetches. Both arguments are passed on to the edit
     * screen after a download, and `requireArguments` throws if the fragment was made without this
     * factory.
     */
    public static LicenseFragment getInstance(String documentType, String documentName) {
        Bundle args = new Bundle();
        args.putString("DOC_TYPE", documentType);
        args.putString("DOC_NAME", documentName);
        LicenseFragment fragment = new LicenseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the up arrow and the title come back after another screen has
        // changed the action bar.
        if (requireActivity() instanceof AppCompatActivity) {
            AppCompatActivity activity = (AppCompatActivity) requireActivity();
            if (activity.getSupportActionBar() != null) {
                activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                activity.getSupportActionBar().setHomeAsUpIndicator(null);
                activity.getSupportActionBar().setTitle(getString(R.string.my_documents));
            }
        }
    }


    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        // Handles the toolbar up arrow in the same way as the system back callback below.
        if (item.getItemId() == android.R.id.home) {
            // Si hay fragmentos en la pila, volver al anterior
            if (getParentFragmentManager().getBackStackEntryCount() > 0) {
                getParentFragmentManager().popBackStack();

                Log.i("BackStackCount:", "popBackStack ");
            } else {
                // Este es el fragmento raíz → entonces salimos al Activity padre
                Log.i("BackStackCount:", "Predetermino ");
                requireActivity().onBackPressed();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Manejar botón Back del sistema
        requireActivity().getOnBackPressedDispatcher().addCallback(
                getViewLifecycleOwner(),
                new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        if (getParentFragmentManager().getBackStackEntryCount() > 0) {
                            Log.i("LicenseFragment", "BackStackEntryCount: ");
                            getParentFragmentManager().popBackStack();
                        } else {
                            Log.i("LicenseFragment", "BackStackEntryCount: ");
                            // Si no hay fragmentos → cerrar Activity
                            setEnabled(false);
                            // This callback is disabled first, so the dispatcher skips it and
                            // falls through to the next callback or to the activity's default back
                            // action instead of re-entering here.
                            requireActivity().onBackPressed();
                        }
                    }
                }
        );
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.d("LicenseFragment", "onCreateView ejecutado");

        View v = inflater.inflate(R.layout.fragment_license, container, false);
        recLicenseData = v.findViewById(R.id.recLicenseInfo_fragment_license);
        // Fetches on every view creation, so returning from the back stack loads the list again.
        getDocuments();
        return v;
    }

    private void getDocuments() {
        Log.d("LicenseFragment", "getDocuments llamado");
        FleteNetworkHelper.getInstance(getActivity()).getFleteDocuments(
                requireArguments().getString("DOC_TYPE"), new ParsedRequestListener<List<DocumentInfo>>() {
                    @Override
                    public void onResponse(List<DocumentInfo> response) {
                        // New lists on each response, so a refetch starts from an empty page
                        // rather than appending to the old rows.
                        documentInfoList = new ArrayList<>();
                        paginatedDocumentList = new ArrayList<>();
                        endPoint = response.size();
                        documentInfoList.addAll(response);
                        // The first page holds at most ten items. For example, with 25 documents
                        // `loadMoreData(0, 10)` takes items 0 to 9, and with 5 documents
                        // `loadMoreData(0, 5)` takes all 5.
                        loadMoreData(0, documentInfoList.size() <= 10 ? documentInfoList.size() : 10);
                        initAdapter();

                    }

                    @Override
                    public void onError(ANError anError) {

                    }
                });
    }

    private void initAdapter() {
        recLicenseData.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // The previous adapter's scroll listener goes with it.
        recLicenseData.clearOnScrollListeners();
        LicenseInfoAdapter licenseInfoAdapter = new LicenseInfoAdapter(recLicenseData);
        // Each scroll event appends up to ten more items. A call after everything is shown adds
        // nothing, and the insert range is then zero.
        licenseInfoAdapter.setOnLoadMore(() -> {
            int before = paginatedDocumentList.size();
            loadMoreData(before, paginatedDocumentList.size() + 10);
            // Posted so the notify runs after the scroll callback returns, because RecyclerView
            // rejects adapter changes made during a scroll callback.
            recLicenseData.post(() -> {
                licenseInfoAdapter.notifyItemRangeInserted(before, paginatedDocumentList.size() - before);
            });
        });
        recLicenseData.setAdapter(licenseInfoAdapter);
    }

    private void loadMoreData(int start, int end) {
        // The end index is `end` while more items remain past it, otherwise `endPoint`. With 25
        // documents, `(10, 20)` gives items 10 to 19, `(20, 30)` gives 20 to 24, and `(25, 35)`
        // gives an empty range. With 11 documents, `(0, 10)` takes all 11, because 10 is not
        // greater than 10.
        paginatedDocumentList.addAll(documentInfoList.subList(start, documentInfoList.size() - 1 > end ? end : endPoint));
    }

    private static class LicenseInfoViewHolder extends RecyclerView.ViewHolder {
        private TextView tvDocNum, tvDegree, tvDateFrom, tvDateTo;

        public LicenseInfoViewHolder(@NonNull View itemView) {
            super(itemView);
            tvDocNum = itemView.findViewById(R.id.tvDocNumber);
            tvDegree = itemView.findViewById(R.id.tvDegree);
            tvDateFrom = itemView.findViewById(R.id.tvStartDate);
            tvDateTo = itemView.findViewById(R.id.tvDateOfExpiry);
        }
    }

    private class LicenseInfoAdapter extends RecyclerView.Adapter<LicenseInfoViewHolder> {
        private OnLoadMoreListener listener;

        public LicenseInfoAdapter(RecyclerView rv) {
            // Sets the zone before any row is bound, so the dates below are formatted in the
            // device's default time zone.
            DateTimeUtils.setTimeZone(TimeZone.getDefault().getID());
            rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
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
        public LicenseInfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v =
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_license_items
                            , parent, false);
            return new LicenseInfoViewHolder(v);
        }

        public void setOnLoadMore(OnLoadMoreListener onLoadMore) {
            this.listener = onLoadMore;
        }

        @Override
        public void onBindViewHolder(@NonNull LicenseInfoViewHolder holder, int position) {
            holder.tvDocNum.setText(paginatedDocumentList.get(position).getDocumentNumber());
            holder.tvDegree.setText(paginatedDocumentList.get(position).getDocumentName());
            holder.tvDateTo.setText(DateTimeUtils.formatWithPattern(
                    paginatedDocumentList.get(position).getUTCDateValidTo().getTime(), "dd/MM/yyyy"));
            holder.tvDateFrom.setText(
                    DateTimeUtils.formatWithPattern(
                            paginatedDocumentList.get(position).getUTCDateValidFrom().getTime(), "dd/MM/yyyy")
            );
            // `getFileName` is used both as the URL to download and, after splitting on `/`, as
            // the source of the saved file name. The bound position is passed so the edit screen
            // gets the same document.
            holder.itemView.setOnClickListener(v -> new DownloadFile(paginatedDocumentList.get(position).getFileName(),
                    Arrays.asList(paginatedDocumentList.get(position).getFileName().split("/")),
                    position
            ).execute());
        }

        @Override
        public int getItemCount() {
            return paginatedDocumentList.size();
        }


    }

    /**
     * `onPreExecute` shows the progress dialog on the main thread and `doInBackground` streams the
     * file off it. `onPostExecute` then dismisses the dialog and opens the edit screen, and it
     * runs even when the download failed.
     */
    private class DownloadFile extends AsyncTask<Void, Void, Void> {
        private KProgressHUD dialog;
        private String fileUrl;
        private List<String> pathSegments;
        private int position;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = CommonUtils.getProgressDialog(getActivity());
            dialog.show();
        }

        public DownloadFile(String fileUrl, List<String> pathSegments, int position) {
            this.fileUrl = fileUrl;
            this.pathSegments = pathSegments;
            this.position = position;
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                URL url = new URL(fileUrl);
                int count;
                URLConnection conexion = url.openConnection();
                conexion.connect();
                conexion.getContentLength();
                // Both streams close when their blocks end, also after a read or write error.
                try (InputStream input = new BufferedInputStream(url.openStream())) {
                    File file = new File(AppController.getInstance()
                            .getCacheDir().getPath()
                            + "/albezaFleteDocument");
                    // The directory may already exist, in which case `mkdir` returns false. That
                    // result is not checked, and the write below works either way.
                    file.mkdir();
                    try (OutputStream output = new FileOutputStream(file
                            + "/" + pathSegments.get(pathSegments.size() - 1))) {
                        byte data[] = new byte[1024];
                        long total = 0;
                        // Copies in 1024-byte chunks until `read` returns -1 at end of stream.
                        // `total` counts the bytes written.
                        while ((count = input.read(data)) != -1) {
                            total += count;
                            output.write(data, 0, count);
                        }
                        output.flush();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            dialog.dismiss();
            // Indexes the full list with a position from the shown prefix, which picks the same
            // document because both lists share their order. The event is sticky so the edit
            // screen can read it after it starts.
            GlobalBus.getBus().postSticky(new EventDocumentSelected(documentInfoList.get(position)));
            startActivity(new Intent(getActivity(),
                    LicenseAddUpdateActivity.class)
                    .putExtra("IS_UPDATE", true)
                    .putExtra("DOC_TYPE", requireArguments().getString("DOC_TYPE"))
                    .putExtra("DOC_NAME", requireArguments().getString("DOC_NAME")));
        }
    }

}
