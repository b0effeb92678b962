/*
 * Exposes six views of the list_item_multiple_location layout, two icons, three text views and a
 * plain view, plus a bindable RequestLocation. Static factories inflate that layout or bind an
 * already inflated view. Overloads without a component fetch DataBindingUtil's default component
 * and forward to the deprecated overloads, which pass the layout id to ViewDataBinding. The
 * concrete subclass implements setRequestLocation and writes the location's texts into the views.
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

public abstract class ListItemMultipleLocationBinding extends ViewDataBinding {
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
   * Last RequestLocation passed to setRequestLocation; the getter returns it unchanged and it is
   * null until one is set.
   */
  @Bindable
  protected RequestLocation mRequestLocation;

  /**
   * The subclass supplies views already found in the inflated layout; the base constructor
   * receives the component, the root and the count of observed fields.
   */
  protected ListItemMultipleLocationBinding(Object _bindingComponent, View _root,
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
   * The subclass stores the location, sets a dirty bit and requests a rebind; the views change
   * only when the bindings run.
   */
  public abstract void setRequestLocation(@Nullable RequestLocation requestLocation);

  @Nullable
  public RequestLocation getRequestLocation() {
    return mRequestLocation;
  }

  @NonNull
  public static ListItemMultipleLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemMultipleLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates list_item_multiple_location under root, attaching it only when attachToRoot is
    // true, and returns the binding created for that tree.
    return ViewDataBinding.<ListItemMultipleLocationBinding>inflateInternal(inflater, R.layout.list_item_multiple_location, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemMultipleLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemMultipleLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the returned root is detached and has no parent layout params applied.
    return ViewDataBinding.<ListItemMultipleLocationBinding>inflateInternal(inflater, R.layout.list_item_multiple_location, null, false, component);
  }

  public static ListItemMultipleLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemMultipleLocationBinding bind(@NonNull View view, @Nullable Object component)
  {
    // The view must come from list_item_multiple_location, because this layout id selects which
    // binding is built for it.
    return (ListItemMultipleLocationBinding)bind(component, view, R.layout.list_item_multiple_location);
  }
}
