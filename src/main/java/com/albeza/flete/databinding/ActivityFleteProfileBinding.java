/*
 * Gives typed access to the views of the activity_flete_profile layout and holds one bindable User
 * whose setter subclasses must supply. The static inflate overloads build the view tree from the
 * layout resource through ViewDataBinding.inflateInternal. The bind overloads wrap a view that is
 * already inflated. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the overload that takes one. Every view field is final
 * and is set once in the constructor.
 */
package com.albeza.flete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.albeza.flete.R;
import com.albeza.flete.models.User;

import fr.ganfra.materialspinner.MaterialSpinner;

public abstract class ActivityFleteProfileBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etBrand;

  @NonNull
  public final EditText etMaxLoadCapacity;

  @NonNull
  public final EditText etPricePerHour;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final MaterialSpinner spHelpers;

  @NonNull
  public final MaterialSpinner spModel;

  @NonNull
  public final MaterialSpinner spVehicleCapacity;

  @NonNull
  public final TextView textView2;

  @Bindable
  protected User mFlete;

  /**
   * The view arguments arrive already resolved from the inflated tree. _localFieldCount is handed
   * unchanged to ViewDataBinding along with the component and root.
   */
  protected ActivityFleteProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSave, EditText etBrand, EditText etMaxLoadCapacity, EditText etPricePerHour,
      RecyclerView rvImages, MaterialSpinner spHelpers, MaterialSpinner spModel,
      MaterialSpinner spVehicleCapacity, TextView textView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.etBrand = etBrand;
    this.etMaxLoadCapacity = etMaxLoadCapacity;
    this.etPricePerHour = etPricePerHour;
    this.rvImages = rvImages;
    this.spHelpers = spHelpers;
    this.spModel = spModel;
    this.spVehicleCapacity = spVehicleCapacity;
    this.textView2 = textView2;
  }

  /**
   * Implementations store the user and schedule a rebind so the view contents follow it; null is
   * accepted.
   */
  public abstract void setFlete(@Nullable User Flete);

  @Nullable
  public User getFlete() {
    return mFlete;
  }

  @NonNull
  public static ActivityFleteProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFleteProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_flete_profile using root for layout parameters; attachToRoot
    // decides whether the result is also added to root.
    return ViewDataBinding.<ActivityFleteProfileBinding>inflateInternal(inflater, R.layout.activity_flete_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFleteProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFleteProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned tree is detached, and the caller
    // must place getRoot() in a hierarchy.
    return ViewDataBinding.<ActivityFleteProfileBinding>inflateInternal(inflater, R.layout.activity_flete_profile, null, false, component);
  }

  public static ActivityFleteProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFleteProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from activity_flete_profile, since the layout id
    // chooses which binding the base class creates.
    return (ActivityFleteProfileBinding)bind(component, view, R.layout.activity_flete_profile);
  }
}
