/*
 * Gives typed access to the views of the activity_zebra_print layout: a LinearLayout root holding
 * close and print buttons, a progress bar, a RecyclerView and two text labels. inflate loads the
 * layout and hands its root to bind. bind looks up six children by id in a fixed order and throws,
 * naming the first one not found. The root is also published a second time as layoutRoot, so the
 * binding holds the same LinearLayout under two names.
 */
package com.albeza.flete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albeza.flete.R;

public final class ActivityZebraPrintBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnClose;

    @NonNull
    public final Button btnPrint;

    /**
     * Refers to the same object as rootView; it is not looked up as a child.
     */
    @NonNull
    public final LinearLayout layoutRoot;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView rvLabels;

    @NonNull
    public final TextView tvRequestCode;

    @NonNull
    public final TextView tvStatus;

    private ActivityZebraPrintBinding(@NonNull LinearLayout rootView, @NonNull Button btnClose,
            @NonNull Button btnPrint, @NonNull LinearLayout layoutRoot,
            @NonNull ProgressBar progressBar, @NonNull RecyclerView rvLabels,
            @NonNull TextView tvRequestCode, @NonNull TextView tvStatus) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnPrint = btnPrint;
        this.layoutRoot = layoutRoot;
        this.progressBar = progressBar;
        this.rvLabels = rvLabels;
        this.tvRequestCode = tvRequestCode;
        this.tvStatus = tvStatus;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityZebraPrintBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root with no parent; the caller must add it to a hierarchy, for
        // example with setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityZebraPrintBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the call return the layout root instead of the
        // parent, which bind requires; attachment follows separately, and only when asked.
        View root = inflater.inflate(R.layout.activity_zebra_print, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityZebraPrintBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id, which is reported below.
        int id;
        missingId: {
            id = R.id.btnClose;
            Button btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btnPrint;
            Button btnPrint = ViewBindings.findChildViewById(rootView, id);
            if (btnPrint == null) {
                break missingId;
            }

            // Taken directly from rootView by cast rather than searched for, so it can never be
            // the missing id reported below; a root that is not a LinearLayout throws
            // ClassCastException here.
            LinearLayout layoutRoot = (LinearLayout) rootView;

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rvLabels;
            RecyclerView rvLabels = ViewBindings.findChildViewById(rootView, id);
            if (rvLabels == null) {
                break missingId;
            }

            id = R.id.tvRequestCode;
            TextView tvRequestCode = ViewBindings.findChildViewById(rootView, id);
            if (tvRequestCode == null) {
                break missingId;
            }

            id = R.id.tvStatus;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            // rootView and layoutRoot are the same object, passed twice to fill both the private
            // root and the public field.
            return new ActivityZebraPrintBinding((LinearLayout) rootView, btnClose, btnPrint,
                    layoutRoot, progressBar, rvLabels, tvRequestCode, tvStatus);
        }
        // Reached only through a break, so id holds the first lookup that failed; its numeric
        // value becomes a full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
