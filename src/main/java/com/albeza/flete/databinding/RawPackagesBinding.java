/*
 * Abstract data-binding holder for raw_packages, exposing an image, a FlexboxLayout, a
 * NumberPicker and two text views, plus a bindable Packages variable. Subclasses implement
 * setPackages to store the value and schedule a rebind, and getPackages returns the last stored
 * value, which may be null. The static inflate and bind overloads route to the ViewDataBinding
 * helpers with R.layout.raw_packages, using the default component when none is given.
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
import com.albeza.flete.models.Packages;
import com.google.android.flexbox.FlexboxLayout;

import it.sephiroth.android.library.numberpicker.NumberPicker;

public abstract class RawPackagesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTopRight;

  @NonNull
  public final FlexboxLayout packageDetails;

  @NonNull
  public final NumberPicker quantityPicker;

  @NonNull
  public final TextView tvPackageName;

  @NonNull
  public final TextView tvPackageSize;

  /**
   * Written by the subclass's setPackages and read during binding; null until it is first set.
   */
  @Bindable
  protected Packages mPackages;

  protected RawPackagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTopRight, FlexboxLayout packageDetails, NumberPicker quantityPicker,
      TextView tvPackageName, TextView tvPackageSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTopRight = ivTopRight;
    this.packageDetails = packageDetails;
    this.quantityPicker = quantityPicker;
    this.tvPackageName = tvPackageName;
    this.tvPackageSize = tvPackageSize;
  }

  /**
   * Implementations must store the value in mPackages and mark the binding dirty, or the views
   * will not refresh.
   */
  public abstract void setPackages(@Nullable Packages packages);

  @Nullable
  public Packages getPackages() {
    return mPackages;
  }

  @NonNull
  public static RawPackagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RawPackagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates raw_packages under root and returns the binding instance the library maps to that
    // layout.
    return ViewDataBinding.<RawPackagesBinding>inflateInternal(inflater, R.layout.raw_packages, root, attachToRoot, component);
  }

  @NonNull
  public static RawPackagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RawPackagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false give a detached view with no parent layout params.
    return ViewDataBinding.<RawPackagesBinding>inflateInternal(inflater, R.layout.raw_packages, null, false, component);
  }

  @NonNull
  public static RawPackagesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RawPackagesBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is typed as ViewDataBinding, hence the cast.
    return (RawPackagesBinding)bind(component, view, R.layout.raw_packages);
  }
}
