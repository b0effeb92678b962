/*
 * Builds a typed holder for the signup screen's views. inflate turns the activity_signup layout
 * into a view tree and hands its root to bind. bind looks up each of sixteen child views by
 * resource ID and passes them, with the root cast to ScrollView, to the private constructor.
 * Callers then reach the form's inputs, checkbox, country picker, terms text and button through
 * final public fields, and the root through getRoot. If a view is absent from the tree, binding
 * stops with an exception naming that ID, so a partly filled holder is never returned.
 */
package com.albeza.flete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albeza.flete.R;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

public final class ActivitySignupBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It stays private and is read only through getRoot, which narrows
   * the ViewBinding return type to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnSignUp;

  @NonNull
  public final MaterialCheckBox checkboxActivitySignup;

  @NonNull
  public final TextInputEditText edSurnameActivitySignup;

  @NonNull
  public final TextInputEditText edidentityActivitySignup;

  @NonNull
  public final TextInputEditText etFullName;

  /**
   * Typed as plain EditText rather than TextInputEditText, like regEmail, so only EditText methods
   * are reachable through this field without a cast.
   */
  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextInputEditText rePassword;

  @NonNull
  public final EditText regEmail;

  @NonNull
  public final TextInputEditText regPassword;

  /**
   * findChildViewById is generic, so the view found for this ID is cast to CountryCodePicker on
   * assignment in bind. A view of another class fails there with ClassCastException, not with the
   * missing-view exception.
   */
  @NonNull
  public final CountryCodePicker spnrCountryCodeActivitySignup;

  @NonNull
  public final TextInputLayout textInputLayoutIdentity;

  @NonNull
  public final TextInputLayout textInputLayoutName;

  @NonNull
  public final TextInputLayout textInputLayoutSurname;

  @NonNull
  public final TextInputLayout tiPassword;

  @NonNull
  public final TextInputLayout tiRepeatPassword;

  @NonNull
  public final TextView tvTerms;

  private ActivitySignupBinding(@NonNull ScrollView rootView, @NonNull Button btnSignUp,
      @NonNull MaterialCheckBox checkboxActivitySignup,
      @NonNull TextInputEditText edSurnameActivitySignup,
      @NonNull TextInputEditText edidentityActivitySignup, @NonNull TextInputEditText etFullName,
      @NonNull EditText etPhone, @NonNull TextInputEditText rePassword, @NonNull EditText regEmail,
      @NonNull TextInputEditText regPassword,
      @NonNull CountryCodePicker spnrCountryCodeActivitySignup,
      @NonNull TextInputLayout textInputLayoutIdentity,
      @NonNull TextInputLayout textInputLayoutName,
      @NonNull TextInputLayout textInputLayoutSurname, @NonNull TextInputLayout tiPassword,
      @NonNull TextInputLayout tiRepeatPassword, @NonNull TextView tvTerms) {
    this.rootView = rootView;
    this.btnSignUp = btnSignUp;
    this.checkboxActivitySignup = checkboxActivitySignup;
    this.edSurnameActivitySignup = edSurnameActivitySignup;
    this.edidentityActivitySignup = edidentityActivitySignup;
    this.etFullName = etFullName;
    this.etPhone = etPhone;
    this.rePassword = rePassword;
    this.regEmail = regEmail;
    this.regPassword = regPassword;
    this.spnrCountryCodeActivitySignup = spnrCountryCodeActivitySignup;
    this.textInputLayoutIdentity = textInputLayoutIdentity;
    this.textInputLayoutName = textInputLayoutName;
    this.textInputLayoutSurname = textInputLayoutSurname;
    this.tiPassword = tiPassword;
    this.tiRepeatPassword = tiRepeatPassword;
    this.tvTerms = tvTerms;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree with no parent, so the root's layout_* attributes are not resolved
   * against any container.
   */
  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned View is the layout root itself, which bind needs.
    // Inflating with attach true would return the parent instead. The parent is still passed so
    // the root's layout params are built for it.
    View root = inflater.inflate(R.layout.activity_signup, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignupBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the error path after the block can still read the last
    // ID tried.
    int id;
    // Each null lookup breaks out of this block to the error path, and only a full run of
    // successful lookups reaches the return inside. Because the first missing ID ends the search,
    // only that one is reported even when several views are absent.
    missingId: {
      id = R.id.btnSignUp;
      // The search covers views below rootView, not rootView itself, so the root needs no ID of
      // its own.
      Button btnSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp == null) {
        break missingId;
      }

      id = R.id.checkbox_activity_signup;
      MaterialCheckBox checkboxActivitySignup = ViewBindings.findChildViewById(rootView, id);
      if (checkboxActivitySignup == null) {
        break missingId;
      }

      id = R.id.edSurname_activity_signup;
      TextInputEditText edSurnameActivitySignup = ViewBindings.findChildViewById(rootView, id);
      if (edSurnameActivitySignup == null) {
        break missingId;
      }

      id = R.id.edidentity_activity_signup;
      TextInputEditText edidentityActivitySignup = ViewBindings.findChildViewById(rootView, id);
      if (edidentityActivitySignup == null) {
        break missingId;
      }

      id = R.id.etFullName;
      TextInputEditText etFullName = ViewBindings.findChildViewById(rootView, id);
      if (etFullName == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.re_password;
      TextInputEditText rePassword = ViewBindings.findChildViewById(rootView, id);
      if (rePassword == null) {
        break missingId;
      }

      id = R.id.reg_email;
      EditText regEmail = ViewBindings.findChildViewById(rootView, id);
      if (regEmail == null) {
        break missingId;
      }

      id = R.id.reg_password;
      TextInputEditText regPassword = ViewBindings.findChildViewById(rootView, id);
      if (regPassword == null) {
        break missingId;
      }

      id = R.id.spnrCountryCode_activity_signup;
      CountryCodePicker spnrCountryCodeActivitySignup = ViewBindings.findChildViewById(rootView, id);
      if (spnrCountryCodeActivitySignup == null) {
        break missingId;
      }

      id = R.id.textInputLayout_Identity;
      TextInputLayout textInputLayoutIdentity = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutIdentity == null) {
        break missingId;
      }

      id = R.id.textInputLayout_name;
      TextInputLayout textInputLayoutName = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutName == null) {
        break missingId;
      }

      id = R.id.textInputLayout_Surname;
      TextInputLayout textInputLayoutSurname = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutSurname == null) {
        break missingId;
      }

      id = R.id.tiPassword;
      TextInputLayout tiPassword = ViewBindings.findChildViewById(rootView, id);
      if (tiPassword == null) {
        break missingId;
      }

      id = R.id.tiRepeatPassword;
      TextInputLayout tiRepeatPassword = ViewBindings.findChildViewById(rootView, id);
      if (tiRepeatPassword == null) {
        break missingId;
      }

      id = R.id.tvTerms;
      TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView. A root of another type throws
      // ClassCastException here, after all children were already found.
      return new ActivitySignupBinding((ScrollView) rootView, btnSignUp, checkboxActivitySignup,
          edSurnameActivitySignup, edidentityActivitySignup, etFullName, etPhone, rePassword,
          regEmail, regPassword, spnrCountryCodeActivitySignup, textInputLayoutIdentity,
          textInputLayoutName, textInputLayoutSurname, tiPassword, tiRepeatPassword, tvTerms);
    }
    // Reached only through a break. getResourceName turns the numeric ID into package:type/name
    // form, for example com.albeza.flete:id/tvTerms when the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view therefore fails at bind time instead of on the first use
    // of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
