/*
 * Declares the package-selection layout's two buttons and RecyclerView, plus static factories that
 * inflate R.layout.layout_package_selected or wrap an existing view. Each factory without a
 * component argument forwards to its deprecated twin with DataBindingUtil.getDefaultComponent().
 * That twin calls ViewDataBinding.inflateInternal or bind. The layout has no bindable variables,
 * so this type only exposes views, which the subclass supplies.
 */
package com.albeza.flete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.albeza.flete.R;

public abstract class LayoutPackageSelectedBinding extends ViewDataBinding {
  @NonNull
  public final Button btnChangePackages;

  @NonNull
  public final Button btnCorrectPackages;

  @NonNull
  public final RecyclerView recPackages;

  /**
   * The view arguments must arrive in exactly this order. The subclass passes slots 2, 3 and 1.
   */
  protected LayoutPackageSelectedBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnChangePackages, Button btnCorrectPackages, RecyclerView recPackages) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChangePackages = btnChangePackages;
    this.btnCorrectPackages = btnCorrectPackages;
    this.recPackages = recPackages;
  }

  @NonNull
  public static LayoutPackageSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new tree is added to root, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPackageSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_package_selected and returns its binding typed as this class.
    return ViewDataBinding.<LayoutPackageSelectedBinding>inflateInternal(inflater, R.layout.layout_package_selected, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPackageSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the new tree is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPackageSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form, with a null parent and no attaching.
    return ViewDataBinding.<LayoutPackageSelectedBinding>inflateInternal(inflater, R.layout.layout_package_selected, null, false, component);
  }

  public static LayoutPackageSelectedBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPackageSelectedBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view against layout_package_selected and casts the result to this
    // type.
    return (LayoutPackageSelectedBinding)bind(component, view, R.layout.layout_package_selected);
  }
}
