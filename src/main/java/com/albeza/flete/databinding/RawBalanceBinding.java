/*
 * Abstract data-binding holder for the raw_balance layout, exposing a card, a container for
 * vehicle rows and four text views. Every static inflate and bind overload routes to
 * ViewDataBinding's inflateInternal or bind with R.layout.raw_balance. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). The concrete instance comes from the
 * data-binding library's layout-to-binding mapping, and the protected constructor fills the final
 * fields once.
 */
package com.albeza.flete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.albeza.flete.R;

public abstract class RawBalanceBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvBalance;

  @NonNull
  public final LinearLayout llVehicles;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvType;

  /**
   * _localFieldCount tells the base class how many observable local fields it tracks; the view
   * arguments go straight into the final public fields.
   */
  protected RawBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvBalance, LinearLayout llVehicles, TextView tvAmount, TextView tvDate,
      TextView tvOrderId, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvBalance = cvBalance;
    this.llVehicles = llVehicles;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.tvOrderId = tvOrderId;
    this.tvType = tvType;
  }

  @NonNull
  public static RawBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RawBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates raw_balance into root, attaches it only when attachToRoot is true, and returns the
    // binding the library registered for that layout.
    return ViewDataBinding.<RawBalanceBinding>inflateInternal(inflater, R.layout.raw_balance, root, attachToRoot, component);
  }

  @NonNull
  public static RawBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RawBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false leave the view detached, with no parent layout params applied.
    return ViewDataBinding.<RawBalanceBinding>inflateInternal(inflater, R.layout.raw_balance, null, false, component);
  }

  @NonNull
  public static RawBalanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RawBalanceBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, so the result is cast to this type.
    return (RawBalanceBinding)bind(component, view, R.layout.raw_balance);
  }
}
