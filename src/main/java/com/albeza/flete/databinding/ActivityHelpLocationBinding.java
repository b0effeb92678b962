/*
 * Typed holder for the five views of activity_help_location; it declares no bound variables. The
 * inflate overloads build the tree through ViewDataBinding.inflateInternal, and the bind overloads
 * wrap a view that already exists. Each overload missing a component argument supplies
 * DataBindingUtil.getDefaultComponent() and delegates.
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

public abstract class ActivityHelpLocationBinding extends ViewDataBinding {
  @NonNull
  public final Button btnTakeAction;

  @NonNull
  public final ImageView imageView3;

  /**
   * Assigned from the constructor's root argument, which is separate from the _root handed to the
   * base class.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView textInputLayout;

  @NonNull
  public final TextView textView13;

  /**
   * Runs after the views are resolved. Component, root and local field count go to
   * ViewDataBinding, and the five final view fields are each set once.
   */
  protected ActivityHelpLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static ActivityHelpLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHelpLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_help_location using root for layout parameters; attachToRoot
    // decides whether the result is also added to root.
    return ViewDataBinding.<ActivityHelpLocationBinding>inflateInternal(inflater, R.layout.activity_help_location, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHelpLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHelpLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the inflated tree comes back detached and without parent
    // layout parameters.
    return ViewDataBinding.<ActivityHelpLocationBinding>inflateInternal(inflater, R.layout.activity_help_location, null, false, component);
  }

  public static ActivityHelpLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHelpLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view came from activity_help_location, because that layout id
    // chooses the binding the base class creates.
    return (ActivityHelpLocationBinding)bind(component, view, R.layout.activity_help_location);
  }
}
