/*
 * Wraps an inflated label-slice card and exposes its print button and four text views as fields,
 * so callers reach them without repeated lookups. Both inflate overloads build the tree from the
 * item_label_slice layout and hand it to bind. The constructor is private, so bind is the only way
 * an instance is made. bind resolves each child by id, expects the root itself to be a CardView,
 * and throws if any of the five children is absent.
 */
package com.albeza.flete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albeza.flete.R;

public final class ItemLabelSliceBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnPrintSingle;

  @NonNull
  public final TextView tvCaja;

  @NonNull
  public final TextView tvLabelPreview;

  @NonNull
  public final TextView tvLabelTitle;

  @NonNull
  public final TextView tvLabelZpl;

  private ItemLabelSliceBinding(@NonNull CardView rootView, @NonNull Button btnPrintSingle,
      @NonNull TextView tvCaja, @NonNull TextView tvLabelPreview, @NonNull TextView tvLabelTitle,
      @NonNull TextView tvLabelZpl) {
    this.rootView = rootView;
    this.btnPrintSingle = btnPrintSingle;
    this.tvCaja = tvCaja;
    this.tvLabelPreview = tvLabelPreview;
    this.tvLabelTitle = tvLabelTitle;
    this.tvLabelZpl = tvLabelZpl;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout params from a
   * container.
   */
  @NonNull
  public static ItemLabelSliceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLabelSliceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches afterwards. Attaching therefore needs a non-null
    // parent, while a non-null parent still supplies layout params even when attachToParent is
    // false.
    View root = inflater.inflate(R.layout.item_label_slice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLabelSliceBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id before searching, so on a break id names exactly the first missing
    // child. For example, if tvCaja is absent, btnPrintSingle is found, id becomes R.id.tvCaja,
    // and the exception reports that resource's name.
    missingId: {
      id = R.id.btnPrintSingle;
      Button btnPrintSingle = ViewBindings.findChildViewById(rootView, id);
      if (btnPrintSingle == null) {
        break missingId;
      }

      id = R.id.tvCaja;
      TextView tvCaja = ViewBindings.findChildViewById(rootView, id);
      if (tvCaja == null) {
        break missingId;
      }

      id = R.id.tvLabelPreview;
      TextView tvLabelPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelPreview == null) {
        break missingId;
      }

      id = R.id.tvLabelTitle;
      TextView tvLabelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTitle == null) {
        break missingId;
      }

      id = R.id.tvLabelZpl;
      TextView tvLabelZpl = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelZpl == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a CardView fails with a ClassCastException
      // rather than the missing-id message.
      return new ItemLabelSliceBinding((CardView) rootView, btnPrintSingle, tvCaja, tvLabelPreview,
          tvLabelTitle, tvLabelZpl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
