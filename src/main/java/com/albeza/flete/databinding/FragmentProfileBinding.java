/*
 * Declares the profile fragment's view fields and its bindable User, plus static factories that
 * either inflate R.layout.fragment_profile or wrap an existing view. Each factory without a
 * component argument forwards to its deprecated twin with DataBindingUtil.getDefaultComponent().
 * That twin calls ViewDataBinding.inflateInternal or bind. A concrete subclass supplies setUser
 * and the work of copying user data into the views. Every view field is final and set once in the
 * constructor, in the order the subclass passes the views.
 */
package com.albeza.flete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.albeza.flete.R;
import com.albeza.flete.models.User;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final Button btnChangePassword;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final TextInputLayout dateInputLayout;

  @NonNull
  public final EditText etApartment;

  @NonNull
  public final EditText etCountry;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etFullName;

  @NonNull
  public final EditText etHomeBuilding;

  @NonNull
  public final EditText etIdCode;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etMunicipality;

  /**
   * Unlike the other et fields, this one is a TextInputLayout container, not an EditText.
   */
  @NonNull
  public final TextInputLayout etPostal;

  @NonNull
  public final EditText etSector;

  @NonNull
  public final EditText etState;

  @NonNull
  public final EditText etStreet;

  @NonNull
  public final CircleImageView ivProfileImage;

  /**
   * Typed as a TextInputEditText despite the tv prefix.
   */
  @NonNull
  public final TextInputEditText tvDOB;

  /**
   * Holds the last User given to setUser, and the subclass reads it on each rebind. It is null
   * until a user is set.
   */
  @Bindable
  protected User mUser;

  /**
   * The subclass passes 0 for _localFieldCount, so no observable sub-objects are tracked. The view
   * arguments must arrive in exactly this parameter order.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnChangePassword, Button btnSave, TextInputLayout dateInputLayout, EditText etApartment, EditText etCountry, EditText etEmail, EditText etFullName, EditText etHomeBuilding, EditText etIdCode, EditText etMobile, EditText etMunicipality, TextInputLayout etPostal, EditText etSector, EditText etState, EditText etStreet, CircleImageView ivProfileImage, TextInputEditText tvDOB) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChangePassword = btnChangePassword;
    this.btnSave = btnSave;
    this.dateInputLayout = dateInputLayout;
    this.etApartment = etApartment;
    this.etCountry = etCountry;
    this.etEmail = etEmail;
    this.etFullName = etFullName;
    this.etHomeBuilding = etHomeBuilding;
    this.etIdCode = etIdCode;
    this.etMobile = etMobile;
    this.etMunicipality = etMunicipality;
    this.etPostal = etPostal;
    this.etSector = etSector;
    this.etState = etState;
    this.etStreet = etStreet;
    this.ivProfileImage = ivProfileImage;
    this.tvDOB = tvDOB;
  }

  /**
   * The subclass implements this to store the user, mark it dirty, notify listeners and schedule a
   * rebind.
   */
  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    // Returns whatever setUser last stored, or null before any call.
    return mUser;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree is added to root. root may be null, and in
    // that case nothing is attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_profile and returns its binding typed as this class. component
    // may be null.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the new tree is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form, with a null parent and no attaching.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  public static FragmentProfileBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view against the fragment_profile layout and casts the result to
    // this type.
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}
