/*
 * Declares the holder for one requested-package row: an edit icon, a flexbox of details and six
 * text views, plus a bindable Packages object that the concrete subclass reads when it refreshes
 * the row. Inflation and binding go through ViewDataBinding with the
 * layout_horizontal_requested_packages resource, and each result is cast to this type. Callers set
 * the package with setPackages, which the subclass uses to mark the row dirty and schedule an
 * update. getPackages returns whatever was last set, or null.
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

public abstract class LayoutHorizontalRequestedPackagesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView editPackage;

  @NonNull
  public final FlexboxLayout packageDetails;

  @NonNull
  public final TextView tvPackageHeight;

  @NonNull
  public final TextView tvPackageLenght;

  @NonNull
  public final TextView tvPackageName;

  @NonNull
  public final TextView tvPackagePriceQuantity;

  @NonNull
  public final TextView tvPackageWeight;

  @NonNull
  public final TextView tvPackageWidth;

  /**
   * Last value passed to setPackages. The subclass reads only the package name from it; the other
   * text views are left to the caller.
   */
  @Bindable
  protected Packages mPackages;

  protected LayoutHorizontalRequestedPackagesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView editPackage, FlexboxLayout packageDetails,
      TextView tvPackageHeight, TextView tvPackageLenght, TextView tvPackageName,
      TextView tvPackagePriceQuantity, TextView tvPackageWeight, TextView tvPackageWidth) {
    // The local field count goes to the base class for observer tracking; the subclass passes
    // zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.editPackage = editPackage;
    this.packageDetails = packageDetails;
    this.tvPackageHeight = tvPackageHeight;
    this.tvPackageLenght = tvPackageLenght;
    this.tvPackageName = tvPackageName;
    this.tvPackagePriceQuantity = tvPackagePriceQuantity;
    this.tvPackageWeight = tvPackageWeight;
    this.tvPackageWidth = tvPackageWidth;
  }

  /**
   * The implementation stores the value, sets a dirty bit and requests a rebind. Null blanks the
   * package name text.
   */
  public abstract void setPackages(@Nullable Packages packages);

  @Nullable
  public Packages getPackages() {
    return mPackages;
  }

  @NonNull
  public static LayoutHorizontalRequestedPackagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless one was registered through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHorizontalRequestedPackagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params; attachToRoot decides whether the row is also added
    // to it, as when a list adapter passes false.
    return ViewDataBinding.<LayoutHorizontalRequestedPackagesBinding>inflateInternal(inflater, R.layout.layout_horizontal_requested_packages, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHorizontalRequestedPackagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHorizontalRequestedPackagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, leaving placement to the caller.
    return ViewDataBinding.<LayoutHorizontalRequestedPackagesBinding>inflateInternal(inflater, R.layout.layout_horizontal_requested_packages, null, false, component);
  }

  @NonNull
  public static LayoutHorizontalRequestedPackagesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHorizontalRequestedPackagesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding class to build or reuse for the view; the
    // result is cast to this type.
    return (LayoutHorizontalRequestedPackagesBinding)bind(component, view, R.layout.layout_horizontal_requested_packages);
  }
}
