/*
 * Holds the budget list layout's RecyclerView and no-data TextView as final typed fields and
 * supplies static entry points to get a binding for fragment_budget_list. The inflate overloads
 * all reach inflateInternal with that layout id, and the bind overloads reach the base bind.
 * Overloads without a component argument fill in DataBindingUtil's default component.
 */
package com.albeza.flete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.albeza.flete.R;

public abstract class FragmentBudgetListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvBudgets;

  @NonNull
  public final TextView tvNoData;

  /**
   * Only subclasses call this. _localFieldCount is the number of observed fields the base class
   * tracks; FragmentBudgetListBindingImpl passes 0.
   */
  protected FragmentBudgetListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvBudgets, TextView tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvBudgets = rvBudgets;
    this.tvNoData = tvNoData;
  }

  @NonNull
  public static FragmentBudgetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBudgetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBudgetListBinding>inflateInternal(inflater, R.layout.fragment_budget_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBudgetListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBudgetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout_ attributes on the root element are not turned into layout
    // parameters, and the caller attaches the detached root itself.
    return ViewDataBinding.<FragmentBudgetListBinding>inflateInternal(inflater, R.layout.fragment_budget_list, null, false, component);
  }

  public static FragmentBudgetListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBudgetListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBudgetListBinding)bind(component, view, R.layout.fragment_budget_list);
  }
}
