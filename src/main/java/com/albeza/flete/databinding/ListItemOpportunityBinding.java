/*
 * Exposes five views of the list_item_opportunity layout: a commerce label, a card, a next icon, a
 * RecyclerView for locations and a user-name text. It also holds a bindable Request. Static
 * factories inflate that layout or bind an existing view, with component-less overloads fetching
 * DataBindingUtil's default component and forwarding to deprecated overloads that pass the layout
 * id to ViewDataBinding. The concrete subclass implements setRequest and derives the name text and
 * label visibility from the request.
 */
package com.albeza.flete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.albeza.flete.R;
import com.albeza.flete.models.Request;

public abstract class ListItemOpportunityBinding extends ViewDataBinding {
  @NonNull
  public final TextView commerceRequest;

  @NonNull
  public final CardView driverCardview;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final RecyclerView rvLocations;

  @NonNull
  public final TextView tvUserName;

  /**
   * Last Request passed to setRequest; the getter returns it unchanged and it is null until one is
   * set.
   */
  @Bindable
  protected Request mRequest;

  /**
   * Views arrive already located in the inflated tree; the base constructor takes the component,
   * root and observed field count.
   */
  protected ListItemOpportunityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView commerceRequest, CardView driverCardview, ImageView ivNext,
      RecyclerView rvLocations, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commerceRequest = commerceRequest;
    this.driverCardview = driverCardview;
    this.ivNext = ivNext;
    this.rvLocations = rvLocations;
    this.tvUserName = tvUserName;
  }

  /**
   * The subclass stores the request, sets a dirty bit and requests a rebind, so views update when
   * the bindings next run.
   */
  public abstract void setRequest(@Nullable Request request);

  @Nullable
  public Request getRequest() {
    return mRequest;
  }

  @NonNull
  public static ListItemOpportunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemOpportunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates list_item_opportunity under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<ListItemOpportunityBinding>inflateInternal(inflater, R.layout.list_item_opportunity, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemOpportunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemOpportunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the returned root is detached and gets no parent layout params.
    return ViewDataBinding.<ListItemOpportunityBinding>inflateInternal(inflater, R.layout.list_item_opportunity, null, false, component);
  }

  public static ListItemOpportunityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemOpportunityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from list_item_opportunity, since this layout id selects the binding
    // built for it.
    return (ListItemOpportunityBinding)bind(component, view, R.layout.list_item_opportunity);
  }
}
