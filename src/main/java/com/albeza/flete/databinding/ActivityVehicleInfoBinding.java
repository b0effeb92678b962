/*
 * Binds the activity_vehicle_info layout, whose root is a ConstraintLayout, to a RecyclerView and
 * a SwipeRefreshLayout. inflate builds the tree and passes it to bind. bind returns the binding
 * when both ids resolve and otherwise throws, naming the first one missing.
 */
package com.albeza.flete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albeza.flete.R;

public final class ActivityVehicleInfoBinding implements ViewBinding {
  /**
   * The ConstraintLayout root given to bind, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recVehicleInfoActivityVehicleInfo;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshVehicles;

  private ActivityVehicleInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recVehicleInfoActivityVehicleInfo,
      @NonNull SwipeRefreshLayout swipeRefreshVehicles) {
    this.rootView = rootView;
    this.recVehicleInfoActivityVehicleInfo = recVehicleInfoActivityVehicleInfo;
    this.swipeRefreshVehicles = swipeRefreshVehicles;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so nothing is attached.
   */
  @NonNull
  public static ActivityVehicleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVehicleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_vehicle_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVehicleInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      // Checked before swipeRefreshVehicles, so if both are absent, this id is the one reported.
      id = R.id.recVehicleInfo_activity_vehicle_info;
      RecyclerView recVehicleInfoActivityVehicleInfo = ViewBindings.findChildViewById(rootView, id);
      if (recVehicleInfoActivityVehicleInfo == null) {
        break missingId;
      }

      id = R.id.swipeRefreshVehicles;
      SwipeRefreshLayout swipeRefreshVehicles = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshVehicles == null) {
        break missingId;
      }

      // Reached only when both views are found. The root must be a ConstraintLayout, or this cast
      // throws ClassCastException.
      return new ActivityVehicleInfoBinding((ConstraintLayout) rootView,
          recVehicleInfoActivityVehicleInfo, swipeRefreshVehicles);
    }
    // id still holds the id whose lookup failed, and getResourceName turns it into its
    // package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
