/*
 * Gives typed access to the raw_license_items view tree: a card and text views named for doc
 * number, degree, start date and expiry date, each with a matching hint view. inflate creates the
 * tree using the parent for layout params, attaches it by hand when asked, and hands the root to
 * bind. bind finds each view by id, stops at the first absent one, and builds the object through
 * the private constructor. The root must be a LinearLayout, and all fields are final.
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

public final class RawLicenseItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvLicenseInfo;

  @NonNull
  public final TextView tvDateOfExpiry;

  @NonNull
  public final TextView tvDateOfExpiryHint;

  @NonNull
  public final TextView tvDegree;

  @NonNull
  public final TextView tvDegreeHint;

  @NonNull
  public final TextView tvDocNumber;

  @NonNull
  public final TextView tvDocNumberHint;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvStartDateHint;

  /**
   * Private, so every instance comes from bind with all nine views already confirmed non-null.
   */
  private RawLicenseItemsBinding(@NonNull LinearLayout rootView, @NonNull CardView cvLicenseInfo,
      @NonNull TextView tvDateOfExpiry, @NonNull TextView tvDateOfExpiryHint,
      @NonNull TextView tvDegree, @NonNull TextView tvDegreeHint, @NonNull TextView tvDocNumber,
      @NonNull TextView tvDocNumberHint, @NonNull TextView tvStartDate,
      @NonNull TextView tvStartDateHint) {
    this.rootView = rootView;
    this.cvLicenseInfo = cvLicenseInfo;
    this.tvDateOfExpiry = tvDateOfExpiry;
    this.tvDateOfExpiryHint = tvDateOfExpiryHint;
    this.tvDegree = tvDegree;
    this.tvDegreeHint = tvDegreeHint;
    this.tvDocNumber = tvDocNumber;
    this.tvDocNumberHint = tvDocNumberHint;
    this.tvStartDate = tvStartDate;
    this.tvStartDateHint = tvStartDateHint;
  }

  /**
   * Returns the LinearLayout passed to bind, which is the view inflate produced.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawLicenseItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawLicenseItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and addView is done separately, so the returned root is
    // the layout's own view, not the parent. A true attachToParent with a null parent throws in
    // addView.
    View root = inflater.inflate(R.layout.raw_license_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawLicenseItemsBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out so its id can be reported.
    int id;
    // id is updated before each lookup, so breaking out leaves it set to the first view not found.
    // For example, if cvLicenseInfo and tvDateOfExpiry exist but tvDateOfExpiryHint does not, the
    // error names tvDateOfExpiryHint.
    missingId: {
      id = R.id.cvLicenseInfo;
      CardView cvLicenseInfo = ViewBindings.findChildViewById(rootView, id);
      if (cvLicenseInfo == null) {
        break missingId;
      }

      id = R.id.tvDateOfExpiry;
      TextView tvDateOfExpiry = ViewBindings.findChildViewById(rootView, id);
      if (tvDateOfExpiry == null) {
        break missingId;
      }

      id = R.id.tvDateOfExpiryHint;
      TextView tvDateOfExpiryHint = ViewBindings.findChildViewById(rootView, id);
      if (tvDateOfExpiryHint == null) {
        break missingId;
      }

      id = R.id.tvDegree;
      TextView tvDegree = ViewBindings.findChildViewById(rootView, id);
      if (tvDegree == null) {
        break missingId;
      }

      id = R.id.tvDegreeHint;
      TextView tvDegreeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvDegreeHint == null) {
        break missingId;
      }

      id = R.id.tvDocNumber;
      TextView tvDocNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvDocNumber == null) {
        break missingId;
      }

      id = R.id.tvDocNumberHint;
      TextView tvDocNumberHint = ViewBindings.findChildViewById(rootView, id);
      if (tvDocNumberHint == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tvStartDateHint;
      TextView tvStartDateHint = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDateHint == null) {
        break missingId;
      }

      // Cast requires rootView to be a LinearLayout; any other root type throws ClassCastException
      // here.
      return new RawLicenseItemsBinding((LinearLayout) rootView, cvLicenseInfo, tvDateOfExpiry,
          tvDateOfExpiryHint, tvDegree, tvDegreeHint, tvDocNumber, tvDocNumberHint, tvStartDate,
          tvStartDateHint);
    }
    // Converts the failing numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
