/*
 * Exposes six views of the list_item_single_location layout, two icons, three text views and a
 * plain view, together with a bindable RequestLocation. Static factories either inflate that
 * layout or bind a view that is already inflated. Overloads without a component argument fetch
 * DataBindingUtil's default component and forward to the deprecated overloads, which pass the
 * layout id to ViewDataBinding. The concrete subclass implements setRequestLocation and is
 * responsible for moving the location's values into the views.
 */
package com.albeza.flete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.albeza.flete.R;
import com.albeza.flete.models.RequestLocation;

public abstract class ListItemSingleLocationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLocationIcon;

  @NonNull
  public final ImageView ivLocationIconEnd;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView tvDistanceText;

  @NonNull
  public final TextView tvLocationTitle;

  @NonNull
  public final View view;

  /**
   * Last RequestLocation given to setRequestLocation; the getter returns it as stored and it stays
   * null until a location is set.
   */
  @Bindable
  protected RequestLocation mRequestLocation;

  /**
   * Views are passed in already found in the inflated layout; the base constructor only receives
   * the component, the root and the count of observed fields.
   */
  protected ListItemSingleLocationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivLocationIcon, ImageView ivLocationIconEnd,
      TextView textView11, TextView tvDistanceText, TextView tvLocationTitle, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLocationIcon = ivLocationIcon;
    this.ivLocationIconEnd = ivLocationIconEnd;
    this.textView11 = textView11;
    this.tvDistanceText = tvDistanceText;
    this.tvLocationTitle = tvLocationTitle;
    this.view = view;
  }

  /**
   * Implementations store the location, mark it dirty and request a rebind, so the views change
   * only when the bindings next run.
   */
  public abstract void setRequestLocation(@Nullable RequestLocation requestLocation);

  @Nullable
  public RequestLocation getRequestLocation() {
    return mRequestLocation;
  }

  @NonNull
  public static ListItemSingleLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemSingleLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates list_item_single_location under root, adding it to root only when attachToRoot is
    // true, and returns the binding for the new tree.
    return ViewDataBinding.<ListItemSingleLocationBinding>inflateInternal(inflater, R.layout.list_item_single_location, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemSingleLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemSingleLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is not attached and gets no parent layout params.
    return ViewDataBinding.<ListItemSingleLocationBinding>inflateInternal(inflater, R.layout.list_item_single_location, null, false, component);
  }

  public static ListItemSingleLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemSingleLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from list_item_single_location, because this layout id decides which
    // binding is built for it.
    return (ListItemSingleLocationBinding)bind(component, view, R.layout.list_item_single_location);
  }
}
