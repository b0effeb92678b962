/*
 * Declares the data-binding holder for the trip-details layout. It exposes forty-three views as
 * final fields: buttons, status dots and lines, images, text views, guidelines and a map fragment
 * container. It also keeps a bindable Request in mRequest. The static inflate and bind overloads
 * pass the activity_trip_details layout ID to ViewDataBinding and cast the result, and the library
 * supplies the concrete subclass. setRequest is left to that subclass, while getRequest only reads
 * back what the subclass stored.
 */
package com.albeza.flete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.albeza.flete.R;
import com.albeza.flete.models.Request;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityTripDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancelTrip;

  @NonNull
  public final Button btnNextStatus;

  @NonNull
  public final Button btnReprintLabels;

  @NonNull
  public final Button btnReschedule;

  @NonNull
  public final Button btnViewRequest;

  @NonNull
  public final CircleImageView circleImageView;

  @NonNull
  public final ConstraintLayout clLocationDetails;

  @NonNull
  public final ConstraintLayout clPip;

  /**
   * One of five SwitchCompat fields. As compound buttons, each carries a checked state that code
   * can read with isChecked or set with setChecked.
   */
  @NonNull
  public final SwitchCompat completedDot;

  /**
   * Declared as plain View, like loadedLine, unLoadedLine and view, so only base View methods such
   * as visibility or background are reachable without a cast.
   */
  @NonNull
  public final View completedLine;

  @NonNull
  public final CardView cvDetails;

  @NonNull
  public final ConstraintLayout gridLayout;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final SwitchCompat hubDot;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final CircleImageView ivFleteImage;

  @NonNull
  public final ImageView ivLocationIcon;

  @NonNull
  public final ImageView ivLocationIconEnd;

  @NonNull
  public final CircleImageView ivNavigate;

  @NonNull
  public final SwitchCompat loadedDot;

  @NonNull
  public final View loadedLine;

  /**
   * The fragment hosted inside this container is not a field here. It must be fetched from a
   * FragmentManager using this view's ID.
   */
  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final SwitchCompat startedDot;

  @NonNull
  public final ConstraintLayout statusBar;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvDistanceText;

  @NonNull
  public final TextView tvFleteName;

  @NonNull
  public final TextView tvLocationEnd;

  @NonNull
  public final TextView tvLocationStart;

  @NonNull
  public final TextView tvSelectedCapacity;

  @NonNull
  public final TextView tvStopsCount;

  @NonNull
  public final View unLoadedLine;

  @NonNull
  public final SwitchCompat unloadedDot;

  @NonNull
  public final View view;

  @Bindable
  protected Request mRequest;

  protected ActivityTripDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancelTrip, Button btnNextStatus, Button btnReprintLabels, Button btnReschedule,
      Button btnViewRequest, CircleImageView circleImageView, ConstraintLayout clLocationDetails,
      ConstraintLayout clPip, SwitchCompat completedDot, View completedLine, CardView cvDetails,
      ConstraintLayout gridLayout, Guideline guideline1, Guideline guideline2, Guideline guideline3,
      Guideline guideline4, SwitchCompat hubDot, ImageView imageView6,
      CircleImageView ivFleteImage, ImageView ivLocationIcon, ImageView ivLocationIconEnd,
      CircleImageView ivNavigate, SwitchCompat loadedDot, View loadedLine, FragmentContainerView map,
      RelativeLayout rlMain, SwitchCompat startedDot, ConstraintLayout statusBar, TextView textView,
      TextView textView15, TextView textView16, TextView textView2, TextView textView3,
      TextView textView4, TextView tvDistanceText, TextView tvFleteName, TextView tvLocationEnd,
      TextView tvLocationStart, TextView tvSelectedCapacity, TextView tvStopsCount, View unLoadedLine,
      SwitchCompat unloadedDot, View view) {
    // _localFieldCount sizes the parent's listener array for observable variables.
    super(_bindingComponent, _root, _localFieldCount);
    // The view arguments map one-to-one, in order, onto these fields. Swapping two arguments of
    // the same type would still compile but would hand code the wrong view.
    this.btnCancelTrip = btnCancelTrip;
    this.btnNextStatus = btnNextStatus;
    this.btnReprintLabels = btnReprintLabels;
    this.btnReschedule = btnReschedule;
    this.btnViewRequest = btnViewRequest;
    this.circleImageView = circleImageView;
    this.clLocationDetails = clLocationDetails;
    this.clPip = clPip;
    this.completedDot = completedDot;
    this.completedLine = completedLine;
    this.cvDetails = cvDetails;
    this.gridLayout = gridLayout;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.hubDot = hubDot;
    this.imageView6 = imageView6;
    this.ivFleteImage = ivFleteImage;
    this.ivLocationIcon = ivLocationIcon;
    this.ivLocationIconEnd = ivLocationIconEnd;
    this.ivNavigate = ivNavigate;
    this.loadedDot = loadedDot;
    this.loadedLine = loadedLine;
    this.map = map;
    this.rlMain = rlMain;
    this.startedDot = startedDot;
    this.statusBar = statusBar;
    this.textView = textView;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.tvDistanceText = tvDistanceText;
    this.tvFleteName = tvFleteName;
    this.tvLocationEnd = tvLocationEnd;
    this.tvLocationStart = tvLocationStart;
    this.tvSelectedCapacity = tvSelectedCapacity;
    this.tvStopsCount = tvStopsCount;
    this.unLoadedLine = unLoadedLine;
    this.unloadedDot = unloadedDot;
    this.view = view;
  }

  /**
   * Abstract: storing the value and any refresh of bound expressions are left to the concrete
   * subclass. Passing null is allowed and clears the variable.
   */
  public abstract void setRequest(@Nullable Request request);

  @Nullable
  public Request getRequest() {
    // Returns the stored field without running any binding, so the result is null before the first
    // non-null setRequest.
    return mRequest;
  }

  @NonNull
  public static ActivityTripDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, null unless one was registered with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityTripDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates activity_trip_details, attaching to root only if asked, and binds the
    // layout's own root view into the concrete subclass.
    return ViewDataBinding.<ActivityTripDetailsBinding>inflateInternal(inflater, R.layout.activity_trip_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTripDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityTripDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attach false, the resulting tree is detached.
    return ViewDataBinding.<ActivityTripDetailsBinding>inflateInternal(inflater, R.layout.activity_trip_details, null, false, component);
  }

  public static ActivityTripDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityTripDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves to the inherited static ViewDataBinding.bind taking component, view and layout ID.
    // The cast succeeds only if the view was inflated from a layout that maps to this type.
    return (ActivityTripDetailsBinding)bind(component, view, R.layout.activity_trip_details);
  }
}
