/*
 * Holds typed references to the budget dialog's amount field and three text views, with no
 * bindable variables, so callers read and write the views directly. The inflate overloads resolve
 * to ViewDataBinding.inflateInternal with the layout_budget_dialog resource. bind asks the library
 * for the binding of an already inflated view and casts it to this type.
 */
package com.albeza.flete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.albeza.flete.R;

public abstract class LayoutBudgetDialogBinding extends ViewDataBinding {
  @NonNull
  public final EditText etBudgetAmount;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView tvSuggestedBudget;

  /**
   * Receives views already resolved from the inflated tree; the local field count is passed to the
   * base class, which sizes its field-observer tracking from it.
   */
  protected LayoutBudgetDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etBudgetAmount, TextView textView1, TextView textView5, TextView tvSuggestedBudget) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etBudgetAmount = etBudgetAmount;
    this.textView1 = textView1;
    this.textView5 = textView5;
    this.tvSuggestedBudget = tvSuggestedBudget;
  }

  @NonNull
  public static LayoutBudgetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless one was registered through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBudgetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params; attachToRoot decides whether the tree is also added
    // to it.
    return ViewDataBinding.<LayoutBudgetDialogBinding>inflateInternal(inflater, R.layout.layout_budget_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBudgetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBudgetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, leaving placement to the caller.
    return ViewDataBinding.<LayoutBudgetDialogBinding>inflateInternal(inflater, R.layout.layout_budget_dialog, null, false, component);
  }

  @NonNull
  public static LayoutBudgetDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBudgetDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build or reuse for this view; the
    // result is cast to this type.
    return (LayoutBudgetDialogBinding)bind(component, view, R.layout.layout_budget_dialog);
  }
}
