/*
 * Binds activity_home, whose root is a DrawerLayout, to its navigation view, two text views and
 * one plain view. inflate always inflates without attaching, adds the view to the parent when
 * asked, and then calls bind. bind takes the drawer from the root itself, looks up the other four
 * children by id in a fixed order, and throws naming the first child it cannot find.
 */
package com.albeza.flete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albeza.flete.R;
import com.google.android.material.navigation.NavigationView;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvTerms;

  /**
   * Typed as a plain View, so no widget cast is applied when it is looked up.
   */
  @NonNull
  public final View view1;

  private ActivityHomeBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull NavigationView navView, @NonNull TextView tvLogout, @NonNull TextView tvTerms,
      @NonNull View view1) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.navView = navView;
    this.tvLogout = tvLogout;
    this.tvTerms = tvTerms;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root for bind. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and reports its resource name.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;
    // The root itself serves as the drawer, so it needs no lookup; the cast above throws
    // ClassCastException if the layout root is not a DrawerLayout.
    int id = R.id.nav_view;
    // Lookups run in the order nav_view, tvLogout, tvTerms, view1. The first one that is absent
    // stops the rest, and id still holds its value for the message.
    missingId: {
      NavigationView navView = (NavigationView) ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
          break missingId;
      }

      id = R.id.tvLogout;
      TextView tvLogout = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
          break missingId;
      }

      id = R.id.tvTerms;
      TextView tvTerms = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
          break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
          break missingId;
      }

      // rootView and drawerLayout are the same object, passed twice so both getRoot and the public
      // field return it.
      return new ActivityHomeBinding((DrawerLayout) rootView, drawerLayout, navView, tvLogout,
          tvTerms, view1);
    }
      // Turns the numeric id into its resource name so the exception message names the missing
      // view.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
