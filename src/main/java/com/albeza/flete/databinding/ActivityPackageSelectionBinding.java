/*
 * Gives typed access to the package selection screen's continue button and its recycler view of
 * packages. The inflate methods build activity_package_selection, with or without a parent, and
 * the bind methods wrap a view that already shows that layout. All of them return this type, whose
 * final fields hold the views the constructor received.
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

public abstract class ActivityPackageSelectionBinding extends ViewDataBinding {

  /**
   * Stores the two views given by a subclass, after the parent has recorded the component, the
   * root and the count of observed fields.
   */
  protected ActivityPackageSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnContinue, RecyclerView recPackagesCustomize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.recPackagesCustomize = recPackagesCustomize;
  }

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final RecyclerView recPackagesCustomize;

  /**
   * Uses the default component. With attachToRoot true the view is added to root; with false, root
   * only supplies layout parameters.
   */
  @NonNull
  public static ActivityPackageSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPackageSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPackageSelectionBinding>inflateInternal(inflater, R.layout.activity_package_selection, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the caller must attach the returned
   * root view.
   */
  @NonNull
  public static ActivityPackageSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPackageSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPackageSelectionBinding>inflateInternal(inflater, R.layout.activity_package_selection, null, false, component);
  }

  public static ActivityPackageSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the parent's bind result for activity_package_selection to this binding type, using the
   * given component.
   */
  @Deprecated
  public static ActivityPackageSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPackageSelectionBinding)bind(component, view, R.layout.activity_package_selection);
  }
}
