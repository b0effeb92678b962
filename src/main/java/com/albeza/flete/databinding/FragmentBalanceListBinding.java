/*
 * Exposes the balance list layout's RecyclerView and SwipeRefreshLayout as final typed fields and
 * offers static inflate and bind entry points for fragment_balance_list. The three-argument
 * inflate forwards to the four-argument one, and the one-argument inflate to the two-argument one,
 * each adding DataBindingUtil's default component. Both paths end in inflateInternal, while bind
 * goes through the base bind with the same layout id.
 */
package com.albeza.flete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.albeza.flete.R;

public abstract class FragmentBalanceListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvBalance;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshBalance;

  protected FragmentBalanceListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvBalance, SwipeRefreshLayout swipeRefreshBalance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvBalance = rvBalance;
    this.swipeRefreshBalance = swipeRefreshBalance;
  }

  @NonNull
  public static FragmentBalanceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with false, root, if not null, only
    // supplies layout parameters for the inflated root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBalanceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBalanceListBinding>inflateInternal(inflater, R.layout.fragment_balance_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBalanceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBalanceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBalanceListBinding>inflateInternal(inflater, R.layout.fragment_balance_list, null, false, component);
  }

  public static FragmentBalanceListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBalanceListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which binding class to build for the view, and the result
    // is cast to this abstract type.
    return (FragmentBalanceListBinding)bind(component, view, R.layout.fragment_balance_list);
  }
}
