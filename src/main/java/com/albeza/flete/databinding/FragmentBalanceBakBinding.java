/*
 * Declares the typed view references for the fragment_balance_bak layout (two TextViews and a
 * RecyclerView) and the static entry points that produce a concrete binding. Each inflate overload
 * ends in inflateInternal with the layout id, and each bind overload ends in the base bind with
 * that id. The overloads without a component argument pass DataBindingUtil's default component.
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

public abstract class FragmentBalanceBakBinding extends ViewDataBinding {
  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView labelBalance;

  @NonNull
  public final RecyclerView rvBalance;

  /**
   * The fields are final and set once here, so they always point at the views of the tree this
   * binding was built from.
   */
  protected FragmentBalanceBakBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView balance, TextView labelBalance, RecyclerView rvBalance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balance = balance;
    this.labelBalance = labelBalance;
    this.rvBalance = rvBalance;
  }

  @NonNull
  public static FragmentBalanceBakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBalanceBakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBalanceBakBinding>inflateInternal(inflater, R.layout.fragment_balance_bak, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBalanceBakBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBalanceBakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the returned root is detached and the caller
    // must add it to a container.
    return ViewDataBinding.<FragmentBalanceBakBinding>inflateInternal(inflater, R.layout.fragment_balance_bak, null, false, component);
  }

  public static FragmentBalanceBakBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBalanceBakBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBalanceBakBinding)bind(component, view, R.layout.fragment_balance_bak);
  }
}
