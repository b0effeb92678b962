/*
 * Declares the view handles and the bindable Request for the instant-request screen, and leaves
 * copying Request values into the views to a concrete subclass. Every static inflate and bind
 * method resolves to the activity_instant_request layout and returns the resulting binding cast to
 * this type. The subclass constructor fills each final view field once through the protected
 * constructor. Callers hand over a Request with setRequest and read it back with getRequest.
 */
package com.albeza.flete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.albeza.flete.R;
import com.albeza.flete.models.Request;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityInstantRequestBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bottomImg;

  @NonNull
  public final AppCompatButton btnAcceptTrip;

  @NonNull
  public final AppCompatButton btnRejectTrip;

  @NonNull
  public final CircleImageView circleImageView3;

  @NonNull
  public final RelativeLayout details;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ConstraintLayout gridLayout2;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final RelativeLayout llRequestImages;

  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final TextView price;

  @NonNull
  public final RelativeLayout rlOpportunityDetails;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final RecyclerView rvLocations;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final View view1;

  /**
   * Holds the last Request passed to setRequest. getRequest returns it unchanged, and it stays
   * null until a Request is set.
   */
  @Bindable
  protected Request mRequest;

  /**
   * Stores views already located in the inflated layout into their final fields. _localFieldCount
   * tells the base class how many observable fields this binding tracks.
   */
  protected ActivityInstantRequestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bottomImg, AppCompatButton btnAcceptTrip, AppCompatButton btnRejectTrip,
      CircleImageView circleImageView3, RelativeLayout details, FloatingActionButton fab,
      ConstraintLayout gridLayout2, LinearLayout llButtons, RelativeLayout llRequestImages,
      FragmentContainerView map, TextView price, RelativeLayout rlOpportunityDetails,
      RecyclerView rvImages, RecyclerView rvLocations, NestedScrollView scrollView, TextView textView10,
      TextView textView9, View view1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomImg = bottomImg;
    this.btnAcceptTrip = btnAcceptTrip;
    this.btnRejectTrip = btnRejectTrip;
    this.circleImageView3 = circleImageView3;
    this.details = details;
    this.fab = fab;
    this.gridLayout2 = gridLayout2;
    this.llButtons = llButtons;
    this.llRequestImages = llRequestImages;
    this.map = map;
    this.price = price;
    this.rlOpportunityDetails = rlOpportunityDetails;
    this.rvImages = rvImages;
    this.rvLocations = rvLocations;
    this.scrollView = scrollView;
    this.textView10 = textView10;
    this.textView9 = textView9;
    this.view1 = view1;
  }

  /**
   * Implementations store the request and request a rebind so the views pick up its values. Null
   * is accepted.
   */
  public abstract void setRequest(@Nullable Request request);

  @Nullable
  public Request getRequest() {
    return mRequest;
  }

  /**
   * Uses the library's default binding component. When attachToRoot is true, the inflated layout
   * is added to root.
   */
  @NonNull
  public static ActivityInstantRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInstantRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_instant_request and returns its binding. The cast relies
    // on that layout's binding being this type.
    return (ActivityInstantRequestBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_instant_request, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place getRoot() in a view
   * hierarchy itself.
   */
  @NonNull
  public static ActivityInstantRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInstantRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityInstantRequestBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_instant_request, null, false, component);
  }

  /**
   * Binds a view that already holds the inflated activity_instant_request layout, using the
   * default binding component.
   */
  public static ActivityInstantRequestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInstantRequestBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id passed here tells the base bind which layout the view is expected to come
    // from.
    return (ActivityInstantRequestBinding)bind(component, view, R.layout.activity_instant_request);
  }
}
