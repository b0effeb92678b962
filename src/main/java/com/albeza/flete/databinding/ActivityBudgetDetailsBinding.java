/*
 * Holds the two id-bearing views of activity_budget_details plus a bindable Budget, which concrete
 * subclasses push into the layout through setBudget. Each inflate and bind overload funnels into
 * ViewDataBinding with R.layout.activity_budget_details; the forms without a component pass
 * DataBindingUtil's default component.
 */
package com.albeza.flete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.albeza.flete.R;
import com.albeza.flete.models.Budget;

public abstract class ActivityBudgetDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnChat;

  @NonNull
  public final RecyclerView rvLocations;

  @Bindable
  protected Budget mBudget;

  /**
   * Stores the views found in the inflated layout; the root view and the count of observed fields
   * go to ViewDataBinding.
   */
  protected ActivityBudgetDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnChat, RecyclerView rvLocations) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChat = btnChat;
    this.rvLocations = rvLocations;
  }

  /**
   * Subclasses store the value in mBudget and refresh the bound views; null is allowed.
   */
  public abstract void setBudget(@Nullable Budget budget);

  @Nullable
  public Budget getBudget() {
    return mBudget;
  }

  @NonNull
  public static ActivityBudgetDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaches to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBudgetDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBudgetDetailsBinding>inflateInternal(inflater, R.layout.activity_budget_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBudgetDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBudgetDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller adds getRoot() itself.
    return ViewDataBinding.<ActivityBudgetDetailsBinding>inflateInternal(inflater, R.layout.activity_budget_details, null, false, component);
  }

  public static ActivityBudgetDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBudgetDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view; the cast relies on that view having been inflated from
    // activity_budget_details.
    return (ActivityBudgetDetailsBinding)bind(component, view, R.layout.activity_budget_details);
  }
}
