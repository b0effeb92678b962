/*
 * Declares the trip row binding for list_item_trips: public handles to nine of its views (three
 * TextViews, three ImageViews, a LinearLayout, a RelativeLayout and a RecyclerView), plus the
 * bound Request. The inflate and bind helpers resolve the layout through ViewDataBinding, using
 * DataBindingUtil's default component unless one is passed, and return the concrete subclass that
 * fills these fields. Storing a Request and pushing it into the views is left to that subclass's
 * setRequest.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.albeza.flete.R;
import com.albeza.flete.models.Request;

public abstract class ListItemTripsBinding extends ViewDataBinding {
  @NonNull
  public final TextView commerceRequest;

  @NonNull
  public final TextView distance;

  @NonNull
  public final ImageView ivGoogleMaps;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivWhatsapp;

  @NonNull
  public final LinearLayout lnInfo;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RecyclerView rvLocations;

  @NonNull
  public final TextView tvStatus;

  /**
   * Set through the subclass's setRequest and returned unchanged by getRequest; it may be null.
   */
  @Bindable
  protected Request mRequest;

  /**
   * The views arrive already looked up and are stored once. _localFieldCount tells ViewDataBinding
   * how many observable fields the subclass watches.
   */
  protected ListItemTripsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView commerceRequest, TextView distance, ImageView ivGoogleMaps, ImageView ivPhone, ImageView ivWhatsapp, LinearLayout lnInfo, RelativeLayout relativeLayout, RecyclerView rvLocations, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commerceRequest = commerceRequest;
    this.distance = distance;
    this.ivGoogleMaps = ivGoogleMaps;
    this.ivPhone = ivPhone;
    this.ivWhatsapp = ivWhatsapp;
    this.lnInfo = lnInfo;
    this.relativeLayout = relativeLayout;
    this.rvLocations = rvLocations;
    this.tvStatus = tvStatus;
  }

  public abstract void setRequest(@Nullable Request request);

  @Nullable
  public Request getRequest() {
    return mRequest;
  }

  @NonNull
  public static ListItemTripsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload and the one without a parent pass the default component; the overloads that
    // take a component are deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemTripsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemTripsBinding>inflateInternal(inflater, R.layout.list_item_trips, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemTripsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemTripsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and attachToRoot is false, so getRoot() has no layout parameters from a
    // container until the caller adds it.
    return ViewDataBinding.<ListItemTripsBinding>inflateInternal(inflater, R.layout.list_item_trips, null, false, component);
  }

  public static ListItemTripsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemTripsBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned binding is picked by the list_item_trips layout id, which is why the cast to
    // this type holds.
    return (ListItemTripsBinding)bind(component, view, R.layout.list_item_trips);
  }
}
