/*
 * Holds the complete-profile screen's views, with no bindable variables: an email field with its
 * layout, a phone field with its layout, a country-code picker, a button and the root layout. The
 * constructor only stores the views it is given. The static inflate and bind methods create an
 * instance for R.layout.activity_complete_profile, and the overloads without a component use
 * DataBindingUtil's default component.
 */
package com.albeza.flete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.albeza.flete.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

public abstract class ActivityCompleteProfileBinding extends ViewDataBinding {
  @NonNull
  public final Button btnVerifyOtp;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputLayout etEmailLayout;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final LinearLayout etPhoneLayout;

  /**
   * Holds the layout's outer LinearLayout; this field is separate from the root View passed to the
   * constructor as _root.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * Holds the country-code picker, which sits inside the phone layout next to etPhone.
   */
  @NonNull
  public final CountryCodePicker spnrCountryCodeActivityCompleteProfile;

  /**
   * The arguments are stored in the order received; the subclass must pass each view cast to the
   * matching type or construction fails with a ClassCastException.
   */
  protected ActivityCompleteProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnVerifyOtp, TextInputEditText etEmail, TextInputLayout etEmailLayout, EditText etPhone, LinearLayout etPhoneLayout, LinearLayout root, CountryCodePicker spnrCountryCodeActivityCompleteProfile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnVerifyOtp = btnVerifyOtp;
    this.etEmail = etEmail;
    this.etEmailLayout = etEmailLayout;
    this.etPhone = etPhone;
    this.etPhoneLayout = etPhoneLayout;
    this.root = root;
    this.spnrCountryCodeActivityCompleteProfile = spnrCountryCodeActivityCompleteProfile;
  }

  @NonNull
  public static ActivityCompleteProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component so that callers need not provide one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompleteProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_complete_profile into root, or only uses root for layout parameters when
    // attachToRoot is false.
    return ViewDataBinding.<ActivityCompleteProfileBinding>inflateInternal(inflater, R.layout.activity_complete_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCompleteProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompleteProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated tree is returned unattached.
    return ViewDataBinding.<ActivityCompleteProfileBinding>inflateInternal(inflater, R.layout.activity_complete_profile, null, false, component);
  }

  public static ActivityCompleteProfileBinding bind(@NonNull View view) {
    // For a view that is already inflated; it adds no new views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCompleteProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_complete_profile, since the binding is chosen
    // by that layout id.
    return (ActivityCompleteProfileBinding)bind(component, view, R.layout.activity_complete_profile);
  }
}
