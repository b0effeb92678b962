/*
 * Wraps activity_home_dasboard, whose root ScrollView is the only view it exposes. inflate
 * inflates without attaching, attaches to the parent on request, and passes the root to bind,
 * which checks the root for null and casts it.
 */
package com.albeza.flete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.albeza.flete.R;

public final class ActivityHomeDasboardBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Refers to the same object as rootView, since the layout's root is this ScrollView and no child
   * lookup is needed.
   */
  @NonNull
  public final ScrollView main;

  private ActivityHomeDasboardBinding(@NonNull ScrollView rootView, @NonNull ScrollView main) {
    this.rootView = rootView;
    this.main = main;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeDasboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeDasboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the layout's own root. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_home_dasboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeDasboardBinding bind(@NonNull View rootView) {
    // Without this check, a null view would pass both casts and produce a binding whose root is
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ScrollView main = (ScrollView) rootView;

    return new ActivityHomeDasboardBinding((ScrollView) rootView, main);
  }
}
