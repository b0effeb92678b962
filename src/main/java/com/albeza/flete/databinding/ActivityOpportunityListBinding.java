/*
 * Gives typed access to the opportunity list screen's recycler view, swipe refresh layout and
 * no-data text. The inflate methods build the activity_opportunity_list layout, and the bind
 * methods wrap a view that already shows it. All of them return this type, whose three final
 * fields hold the views the constructor received.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.albeza.flete.R;

public abstract class ActivityOpportunityListBinding extends ViewDataBinding {

  /**
   * Stores the three views given by a subclass, after the parent has recorded the component, the
   * root and the count of observed fields.
   */
  protected ActivityOpportunityListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvOpportunities, SwipeRefreshLayout swRefresh, TextView tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvOpportunities = rvOpportunities;
    this.swRefresh = swRefresh;
    this.tvNoData = tvNoData;
  }

  @NonNull
  public final RecyclerView rvOpportunities;

  @NonNull
  public final SwipeRefreshLayout swRefresh;

  @NonNull
  public final TextView tvNoData;

  /**
   * Uses the default component. With attachToRoot true the inflated view is added to root; with
   * false, root only supplies layout parameters.
   */
  @NonNull
  public static ActivityOpportunityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes this layout's id and the given component to inflateInternal and returns the typed
   * binding.
   */
  @NonNull
  @Deprecated
  public static ActivityOpportunityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOpportunityListBinding>inflateInternal(inflater, R.layout.activity_opportunity_list, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the caller must attach the returned
   * root view itself.
   */
  @NonNull
  public static ActivityOpportunityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOpportunityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOpportunityListBinding>inflateInternal(inflater, R.layout.activity_opportunity_list, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_opportunity_list, using the default component.
   */
  public static ActivityOpportunityListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of the parent's bind for this layout id to this binding type.
   */
  @Deprecated
  public static ActivityOpportunityListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOpportunityListBinding)bind(component, view, R.layout.activity_opportunity_list);
  }
}
