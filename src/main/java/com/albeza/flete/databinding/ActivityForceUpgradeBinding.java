/*
 * Typed holder for the four views of activity_force_upgrade; it declares no bound variables. The
 * inflate overloads build the tree through ViewDataBinding.inflateInternal, and bind wraps a view
 * that already exists. Overloads without a component fill in DataBindingUtil.getDefaultComponent()
 * and delegate to the overload that takes one.
 */
package com.albeza.flete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.albeza.flete.R;

public abstract class ActivityForceUpgradeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnContinue;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ConstraintLayout relativeLayout;

  @NonNull
  public final TextView textView12;

  /**
   * The views are resolved before this runs. Each field is final and set exactly once here, while
   * the component, root and local field count go to the base class.
   */
  protected ActivityForceUpgradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnContinue, ImageView imageView2, ConstraintLayout relativeLayout,
      TextView textView12) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.imageView2 = imageView2;
    this.relativeLayout = relativeLayout;
    this.textView12 = textView12;
  }

  @NonNull
  public static ActivityForceUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForceUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_force_upgrade using root for layout parameters; attachToRoot
    // decides whether the result is also added to root.
    return ViewDataBinding.<ActivityForceUpgradeBinding>inflateInternal(inflater, R.layout.activity_force_upgrade, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForceUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForceUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the result is detached and gets no layout parameters
    // from a parent.
    return ViewDataBinding.<ActivityForceUpgradeBinding>inflateInternal(inflater, R.layout.activity_force_upgrade, null, false, component);
  }

  public static ActivityForceUpgradeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForceUpgradeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view came from activity_force_upgrade, because the layout id
    // chooses the binding type the base class builds.
    return (ActivityForceUpgradeBinding)bind(component, view, R.layout.activity_force_upgrade);
  }
}
