/*
 * Gives typed access to the views of the activity_zebra_printer_config layout: a LinearLayout root
 * with save and scan buttons, height and width text fields, a printer ListView, a page-size
 * Spinner and a selection label. The inflate overloads load the layout and pass its root to bind.
 * bind checks seven children in a fixed order and throws on the first one absent. Nothing is read
 * from or written to the views here. All fields are final and are set once by the private
 * constructor.
 */
package com.albeza.flete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albeza.flete.R;

public final class ActivityZebraPrinterConfigBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final Button btnScan;

    @NonNull
    public final EditText etPageHeight;

    @NonNull
    public final EditText etPageWidth;

    @NonNull
    public final ListView lvPrinters;

    @NonNull
    public final Spinner spPageSize;

    @NonNull
    public final TextView tvSelected;

    /**
     * Only bind calls this, and only after every lookup has succeeded, so no argument is null.
     */
    private ActivityZebraPrinterConfigBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
            @NonNull Button btnScan, @NonNull EditText etPageHeight, @NonNull EditText etPageWidth,
            @NonNull ListView lvPrinters, @NonNull Spinner spPageSize,
            @NonNull TextView tvSelected) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.btnScan = btnScan;
        this.etPageHeight = etPageHeight;
        this.etPageWidth = etPageWidth;
        this.lvPrinters = lvPrinters;
        this.spPageSize = spPageSize;
        this.tvSelected = tvSelected;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityZebraPrinterConfigBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, yielding a detached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityZebraPrinterConfigBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout's root; attaching to parent
        // happens explicitly, so the same root reaches bind either way.
        View root = inflater.inflate(R.layout.activity_zebra_printer_config, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityZebraPrinterConfigBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id, which is reported below.
        int id;
        // Lookups run in field order. If etPageHeight and lvPrinters were both absent, id would
        // hold R.id.etPageHeight at the break, and only that name would be reported.
        missingId: {
            id = R.id.btnSave;
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.btnScan;
            Button btnScan = ViewBindings.findChildViewById(rootView, id);
            if (btnScan == null) {
                break missingId;
            }

            id = R.id.etPageHeight;
            EditText etPageHeight = ViewBindings.findChildViewById(rootView, id);
            if (etPageHeight == null) {
                break missingId;
            }

            id = R.id.etPageWidth;
            EditText etPageWidth = ViewBindings.findChildViewById(rootView, id);
            if (etPageWidth == null) {
                break missingId;
            }

            id = R.id.lvPrinters;
            ListView lvPrinters = ViewBindings.findChildViewById(rootView, id);
            if (lvPrinters == null) {
                break missingId;
            }

            id = R.id.spPageSize;
            Spinner spPageSize = ViewBindings.findChildViewById(rootView, id);
            if (spPageSize == null) {
                break missingId;
            }

            id = R.id.tvSelected;
            TextView tvSelected = ViewBindings.findChildViewById(rootView, id);
            if (tvSelected == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other root type throws
            // ClassCastException instead of the missing-view error.
            return new ActivityZebraPrinterConfigBinding((LinearLayout) rootView, btnSave, btnScan,
                    etPageHeight, etPageWidth, lvPrinters, spPageSize, tvSelected);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Signals an incomplete layout with a NullPointerException carrying the resource name, for
        // example one ending in id/btnScan when that button is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
