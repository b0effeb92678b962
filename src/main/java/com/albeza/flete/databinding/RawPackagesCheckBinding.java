/*
 * Abstract data-binding holder for raw_packages_check, with a card view and text views for a
 * package's name, quantity, height, length, width and weight. Its static inflate and bind
 * overloads load or attach R.layout.raw_packages_check through ViewDataBinding. When no component
 * is passed they supply DataBindingUtil.getDefaultComponent(), and they return the instance the
 * library maps to that layout. It declares no bindable variables, and its views are assigned once
 * by the protected constructor.
 */
package com.albeza.flete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.albeza.flete.R;

public abstract class RawPackagesCheckBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView tvPackageHeight;

  @NonNull
  public final TextView tvPackageLength;

  @NonNull
  public final TextView tvPackageName;

  @NonNull
  public final TextView tvPackageWeight;

  @NonNull
  public final TextView tvPackageWidth;

  @NonNull
  public final TextView tvQuantity;

  /**
   * _localFieldCount goes to the base class for observable-field tracking; each view argument is
   * stored in its final public field.
   */
  protected RawPackagesCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, TextView tvPackageHeight, TextView tvPackageLength,
      TextView tvPackageName, TextView tvPackageWeight, TextView tvPackageWidth,
      TextView tvQuantity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.tvPackageHeight = tvPackageHeight;
    this.tvPackageLength = tvPackageLength;
    this.tvPackageName = tvPackageName;
    this.tvPackageWeight = tvPackageWeight;
    this.tvPackageWidth = tvPackageWidth;
    this.tvQuantity = tvQuantity;
  }

  @NonNull
  public static RawPackagesCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; root and attachToRoot decide whether the view is
    // attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RawPackagesCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching only when attachToRoot is true,
    // and returns the mapped binding.
    return ViewDataBinding.<RawPackagesCheckBinding>inflateInternal(inflater, R.layout.raw_packages_check, root, attachToRoot, component);
  }

  @NonNull
  public static RawPackagesCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RawPackagesCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false produce a detached view without parent layout params.
    return ViewDataBinding.<RawPackagesCheckBinding>inflateInternal(inflater, R.layout.raw_packages_check, null, false, component);
  }

  @NonNull
  public static RawPackagesCheckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RawPackagesCheckBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the base bind is cast because it is typed as the general ViewDataBinding.
    return (RawPackagesCheckBinding)bind(component, view, R.layout.raw_packages_check);
  }
}
