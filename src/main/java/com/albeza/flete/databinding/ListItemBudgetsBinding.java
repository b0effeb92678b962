/*
 * Declares the budget list item's RecyclerView field and its bindable Budget, plus static
 * factories that inflate R.layout.list_item_budgets or wrap an existing view. Each factory without
 * a component argument forwards to its deprecated twin with DataBindingUtil.getDefaultComponent().
 * A concrete subclass supplies setBudget and copies budget data into the views.
 */
package com.albeza.flete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.albeza.flete.R;
import com.albeza.flete.models.Budget;

public abstract class ListItemBudgetsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvLocations;

  /**
   * Holds the last Budget given to setBudget, and the subclass reads it on each rebind. It is null
   * until set.
   */
  @Bindable
  protected Budget mBudget;

  /**
   * The subclass passes 0 for _localFieldCount, so no observable sub-objects are tracked.
   */
  protected ListItemBudgetsBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvLocations) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvLocations = rvLocations;
  }

  /**
   * The subclass implements this to store the budget, mark it dirty, notify listeners and schedule
   * a rebind.
   */
  public abstract void setBudget(@Nullable Budget budget);

  @Nullable
  public Budget getBudget() {
    // Returns the last budget set, or null before any call.
    return mBudget;
  }

  @NonNull
  public static ListItemBudgetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new tree is added to root, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemBudgetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates list_item_budgets and returns its binding typed as this class.
    return ViewDataBinding.<ListItemBudgetsBinding>inflateInternal(inflater, R.layout.list_item_budgets, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemBudgetsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the new tree is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemBudgetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemBudgetsBinding>inflateInternal(inflater, R.layout.list_item_budgets, null, false, component);
  }

  public static ListItemBudgetsBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemBudgetsBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view against list_item_budgets and casts the result to this type.
    return (ListItemBudgetsBinding)bind(component, view, R.layout.list_item_budgets);
  }
}
