/*
 * Gives typed, final access to the moves layout's RecyclerView and no-data TextView, and offers
 * static inflate and bind entry points for fragment_moves. Each inflate overload ends in
 * inflateInternal with that layout id, and each bind overload in the base bind. The overloads
 * without a component argument supply DataBindingUtil's default component.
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

public abstract class FragmentMovesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvMoves;

  @NonNull
  public final TextView tvNoData;

  /**
   * _localFieldCount tells the base class how many observed fields to track; the view arguments
   * are kept as the public fields.
   */
  protected FragmentMovesBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvMoves, TextView tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvMoves = rvMoves;
    this.tvNoData = tvNoData;
  }

  @NonNull
  public static FragmentMovesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMovesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMovesBinding>inflateInternal(inflater, R.layout.fragment_moves, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMovesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMovesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attachToRoot give back a detached tree, so the caller adds the
    // root to a container.
    return ViewDataBinding.<FragmentMovesBinding>inflateInternal(inflater, R.layout.fragment_moves, null, false, component);
  }

  public static FragmentMovesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMovesBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMovesBinding)bind(component, view, R.layout.fragment_moves);
  }
}
