/*
 * Typed holder for the five views of activity_help_battery; it carries no bound variables. inflate
 * creates the tree from the layout through ViewDataBinding.inflateInternal, and bind wraps a view
 * inflated earlier. The overloads without a component pass DataBindingUtil.getDefaultComponent()
 * on to the overload that takes one.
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

public abstract class ActivityHelpBatteryBinding extends ViewDataBinding {
  @NonNull
  public final Button btnTakeAction;

  @NonNull
  public final ImageView imageView3;

  /**
   * Set from the constructor's root argument, not from _root, which goes only to the base class.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView textInputLayout;

  @NonNull
  public final TextView textView13;

  /**
   * The views are already resolved when this is called. The base class takes the component, the
   * root and the local field count, and each view field is final.
   */
  protected ActivityHelpBatteryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnTakeAction, ImageView imageView3, ConstraintLayout root, TextView textInputLayout,
      TextView textView13) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTakeAction = btnTakeAction;
    this.imageView3 = imageView3;
    this.root = root;
    this.textInputLayout = textInputLayout;
    this.textView13 = textView13;
  }

  @NonNull
  public static ActivityHelpBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHelpBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_help_battery using root for layout parameters; attachToRoot
    // decides whether the result is also added to root.
    return ViewDataBinding.<ActivityHelpBatteryBinding>inflateInternal(inflater, R.layout.activity_help_battery, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHelpBatteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHelpBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attaching off, the returned tree is detached, and the caller must
    // place it in a hierarchy.
    return ViewDataBinding.<ActivityHelpBatteryBinding>inflateInternal(inflater, R.layout.activity_help_battery, null, false, component);
  }

  public static ActivityHelpBatteryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHelpBatteryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from activity_help_battery, since that layout
    // id picks the binding type.
    return (ActivityHelpBatteryBinding)bind(component, view, R.layout.activity_help_battery);
  }
}
