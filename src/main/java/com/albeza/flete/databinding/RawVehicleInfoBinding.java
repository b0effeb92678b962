/*
 * Holds typed references to the views of the raw_vehicle_info layout: a root LinearLayout, one
 * CardView and ten TextViews. Callers get an instance through inflate, which builds the layout and
 * can attach it to a parent, or through bind, which wraps a view hierarchy that already exists.
 * bind looks up each required child by id in a fixed order and stops at the first one it cannot
 * find, so the constructor only ever receives views that were found. Every field is final and set
 * once, so a binding cannot be repointed after construction.
 */
package com.albeza.flete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albeza.flete.R;

public final class RawVehicleInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvVehicles;

  @NonNull
  public final TextView tvLicenseNo;

  @NonNull
  public final TextView tvLicenseNoHint;

  @NonNull
  public final TextView tvMarcaHint;

  @NonNull
  public final TextView tvMarcaId;

  @NonNull
  public final TextView tvModelNo;

  @NonNull
  public final TextView tvModelNoHint;

  @NonNull
  public final TextView tvOwnerName;

  @NonNull
  public final TextView tvOwnerNameHint;

  @NonNull
  public final TextView tvVehicleType;

  @NonNull
  public final TextView tvVehicleTypeHint;

  /**
   * Private, so the only way in is bind, which calls this only after all eleven child lookups have
   * succeeded.
   */
  private RawVehicleInfoBinding(@NonNull LinearLayout rootView, @NonNull CardView cvVehicles,
      @NonNull TextView tvLicenseNo, @NonNull TextView tvLicenseNoHint,
      @NonNull TextView tvMarcaHint, @NonNull TextView tvMarcaId, @NonNull TextView tvModelNo,
      @NonNull TextView tvModelNoHint, @NonNull TextView tvOwnerName,
      @NonNull TextView tvOwnerNameHint, @NonNull TextView tvVehicleType,
      @NonNull TextView tvVehicleTypeHint) {
    this.rootView = rootView;
    this.cvVehicles = cvVehicles;
    this.tvLicenseNo = tvLicenseNo;
    this.tvLicenseNoHint = tvLicenseNoHint;
    this.tvMarcaHint = tvMarcaHint;
    this.tvMarcaId = tvMarcaId;
    this.tvModelNo = tvModelNo;
    this.tvModelNoHint = tvModelNoHint;
    this.tvOwnerName = tvOwnerName;
    this.tvOwnerNameHint = tvOwnerNameHint;
    this.tvVehicleType = tvVehicleType;
    this.tvVehicleTypeHint = tvVehicleTypeHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawVehicleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root comes back detached and without
    // layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawVehicleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and then adds the root by hand; when attachToParent
    // is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.raw_vehicle_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawVehicleInfoBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // missing.
    int id;
    // Labeled block: any failed lookup breaks out to the throw below, and the return inside is the
    // only normal exit.
    missingId: {
      id = R.id.cvVehicles;
      CardView cvVehicles = ViewBindings.findChildViewById(rootView, id);
      if (cvVehicles == null) {
        break missingId;
      }

      id = R.id.tvLicenseNo;
      TextView tvLicenseNo = ViewBindings.findChildViewById(rootView, id);
      if (tvLicenseNo == null) {
        break missingId;
      }

      id = R.id.tvLicenseNoHint;
      TextView tvLicenseNoHint = ViewBindings.findChildViewById(rootView, id);
      if (tvLicenseNoHint == null) {
        break missingId;
      }

      id = R.id.tvMarcaHint;
      TextView tvMarcaHint = ViewBindings.findChildViewById(rootView, id);
      if (tvMarcaHint == null) {
        break missingId;
      }

      id = R.id.tvMarcaId;
      TextView tvMarcaId = ViewBindings.findChildViewById(rootView, id);
      if (tvMarcaId == null) {
        break missingId;
      }

      id = R.id.tvModelNo;
      TextView tvModelNo = ViewBindings.findChildViewById(rootView, id);
      if (tvModelNo == null) {
        break missingId;
      }

      id = R.id.tvModelNoHint;
      TextView tvModelNoHint = ViewBindings.findChildViewById(rootView, id);
      if (tvModelNoHint == null) {
        break missingId;
      }

      id = R.id.tvOwnerName;
      TextView tvOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerName == null) {
        break missingId;
      }

      id = R.id.tvOwnerNameHint;
      TextView tvOwnerNameHint = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerNameHint == null) {
        break missingId;
      }

      id = R.id.tvVehicleType;
      TextView tvVehicleType = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleType == null) {
        break missingId;
      }

      id = R.id.tvVehicleTypeHint;
      TextView tvVehicleTypeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleTypeHint == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new RawVehicleInfoBinding((LinearLayout) rootView, cvVehicles, tvLicenseNo,
          tvLicenseNoHint, tvMarcaHint, tvMarcaId, tvModelNo, tvModelNoHint, tvOwnerName,
          tvOwnerNameHint, tvVehicleType, tvVehicleTypeHint);
    }
    // getResourceName turns the numeric id into its resource name so the error message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported; for example, if tvMarcaId is absent the message
    // names that id, and tvModelNo and the views after it are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
