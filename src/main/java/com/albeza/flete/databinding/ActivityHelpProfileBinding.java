/*
 * Typed holder for the five views of activity_help_profile, including a logout button; it has no
 * bound variables. The inflate overloads create the tree via ViewDataBinding.inflateInternal, and
 * bind wraps a view inflated earlier. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the overload that takes one.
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

public abstract class ActivityHelpProfileBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogout;

  @NonNull
  public final ImageView imageView3;

  /**
   * Set from the constructor's root parameter rather than from _root, which is passed only to the
   * base class.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView textInputLayout;

  @NonNull
  public final TextView textView13;

  /**
   * Receives views that are already resolved. The base class gets the component, the root and the
   * local field count, and each view field is assigned once.
   */
  protected ActivityHelpProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLogout, ImageView imageView3, ConstraintLayout root, TextView textInputLayout,
      TextView textView13) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogout = btnLogout;
    this.imageView3 = imageView3;
    this.root = root;
    this.textInputLayout = textInputLayout;
    this.textView13 = textView13;
  }

  @NonNull
  public static ActivityHelpProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHelpProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_help_profile using root for layout parameters; attachToRoot
    // decides whether the result is also added to root.
    return ViewDataBinding.<ActivityHelpProfileBinding>inflateInternal(inflater, R.layout.activity_help_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHelpProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHelpProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attaching off, the caller receives a detached tree that it must add
    // to a hierarchy.
    return ViewDataBinding.<ActivityHelpProfileBinding>inflateInternal(inflater, R.layout.activity_help_profile, null, false, component);
  }

  public static ActivityHelpProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHelpProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view coming from activity_help_profile, since the layout id selects the
    // binding type.
    return (ActivityHelpProfileBinding)bind(component, view, R.layout.activity_help_profile);
  }
}
