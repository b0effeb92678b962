/*
 * Holds typed references to the twenty-two views with ids in the activity_phone_auth layout, which
 * has a ScrollView root. Those views are seven TextInputEditText fields, seven TextInputLayout
 * containers, a Button, a MaterialCheckBox, an ImageView, two LinearLayouts, a CountryCodePicker
 * and two TextViews. Both inflate overloads inflate that layout and hand its root to bind, and
 * callers holding an already inflated view can call bind directly. bind resolves each id in a
 * fixed order and builds the instance only when every lookup succeeds; otherwise it throws, naming
 * the first id it could not find. The object keeps no state beyond these final references.
 */
package com.albeza.flete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

/**
 * Instances come only from bind, because the constructor is private, so every public field is
 * non-null for the whole life of the object.
 */
public final class ActivityPhoneAuthBinding implements ViewBinding {
  /**
   * The root stays private and is reached through getRoot, which returns it already typed as
   * ScrollView; bind enforces that type with a cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnSendOtp;

  @NonNull
  public final MaterialCheckBox checkboxActivityPhoneAuth;

  @NonNull
  public final TextInputEditText edPersonNameActivityPhoneAuth;

  @NonNull
  public final TextInputEditText edPhone;

  @NonNull
  public final TextInputEditText edSurnameActivityPhoneAuth;

  @NonNull
  public final TextInputEditText edemailActivityPhoneAuth;

  @NonNull
  public final TextInputEditText edidentityActivityPhoneAuth;

  @NonNull
  public final TextInputLayout etPhone;

  @NonNull
  public final ImageView imgAlbezaActivityPhoneAuth;

  @NonNull
  public final LinearLayout lnrActivityPhoneAuth;

  @NonNull
  public final LinearLayout lnrLayout;

  @NonNull
  public final TextInputEditText rePassword;

  @NonNull
  public final TextInputEditText regPassword;

  /**
   * CountryCodePicker comes from the com.hbb20 library, so the layout must use that class under
   * spnrCountryCode or the typed lookup in bind fails.
   */
  @NonNull
  public final CountryCodePicker spnrCountryCode;

  @NonNull
  public final TextInputLayout textInputLayoutEmail;

  @NonNull
  public final TextInputLayout textInputLayoutIdentity;

  @NonNull
  public final TextInputLayout textInputLayoutPersonName;

  @NonNull
  public final TextInputLayout textInputLayoutSurname;

  @NonNull
  public final TextInputLayout tiPassword;

  @NonNull
  public final TextInputLayout tiRepeatPassword;

  @NonNull
  public final TextView tvRegisterPhone;

  @NonNull
  public final TextView tvTerms;

  /**
   * Stores the views exactly as bind resolved them and performs no checks of its own, which is why
   * bind is the only way in.
   */
  private ActivityPhoneAuthBinding(@NonNull ScrollView rootView, @NonNull Button btnSendOtp,
      @NonNull MaterialCheckBox checkboxActivityPhoneAuth,
      @NonNull TextInputEditText edPersonNameActivityPhoneAuth, @NonNull TextInputEditText edPhone,
      @NonNull TextInputEditText edSurnameActivityPhoneAuth,
      @NonNull TextInputEditText edemailActivityPhoneAuth,
      @NonNull TextInputEditText edidentityActivityPhoneAuth, @NonNull TextInputLayout etPhone,
      @NonNull ImageView imgAlbezaActivityPhoneAuth, @NonNull LinearLayout lnrActivityPhoneAuth,
      @NonNull LinearLayout lnrLayout, @NonNull TextInputEditText rePassword,
      @NonNull TextInputEditText regPassword, @NonNull CountryCodePicker spnrCountryCode,
      @NonNull TextInputLayout textInputLayoutEmail, @NonNull TextInputLayout textInputLayoutIdentity,
      @NonNull TextInputLayout textInputLayoutPersonName,
      @NonNull TextInputLayout textInputLayoutSurname, @NonNull TextInputLayout tiPassword,
      @NonNull TextInputLayout tiRepeatPassword, @NonNull TextView tvRegisterPhone,
      @NonNull TextView tvTerms) {
    this.rootView = rootView;
    this.btnSendOtp = btnSendOtp;
    this.checkboxActivityPhoneAuth = checkboxActivityPhoneAuth;
    this.edPersonNameActivityPhoneAuth = edPersonNameActivityPhoneAuth;
    this.edPhone = edPhone;
    this.edSurnameActivityPhoneAuth = edSurnameActivityPhoneAuth;
    this.edemailActivityPhoneAuth = edemailActivityPhoneAuth;
    this.edidentityActivityPhoneAuth = edidentityActivityPhoneAuth;
    this.etPhone = etPhone;
    this.imgAlbezaActivityPhoneAuth = imgAlbezaActivityPhoneAuth;
    this.lnrActivityPhoneAuth = lnrActivityPhoneAuth;
    this.lnrLayout = lnrLayout;
    this.rePassword = rePassword;
    this.regPassword = regPassword;
    this.spnrCountryCode = spnrCountryCode;
    this.textInputLayoutEmail = textInputLayoutEmail;
    this.textInputLayoutIdentity = textInputLayoutIdentity;
    this.textInputLayoutPersonName = textInputLayoutPersonName;
    this.textInputLayoutSurname = textInputLayoutSurname;
    this.tiPassword = tiPassword;
    this.tiRepeatPassword = tiRepeatPassword;
    this.tvRegisterPhone = tvRegisterPhone;
    this.tvTerms = tvTerms;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same view that was passed to bind, so after inflate it is the freshly inflated
    // layout root.
    return rootView;
  }

  @NonNull
  public static ActivityPhoneAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is
    // attached nowhere until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand lets the parent supply layout params during
    // inflation while still returning the layout's own root. With true, LayoutInflater would
    // return the parent instead, and bind's cast to ScrollView would act on the wrong view.
    View root = inflater.inflate(R.layout.activity_phone_auth, parent, false);
    // A true attachToParent requires a non-null parent, since the root is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view makes bind throw, so inflate never returns a partly filled binding.
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneAuthBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a view is missing.
    int id;
    // id always holds the last id tried, so after a break it names the missing view. For example,
    // if btnSendOtp is found but the checkbox is not, id is R.id.checkbox_activity_phone_auth and
    // the remaining twenty lookups are skipped.
    missingId: {
      id = R.id.btnSendOtp;
      // findChildViewById returns null when nothing under rootView has the id. The result type is
      // inferred from the variable, so a view of another class under this id throws
      // ClassCastException here instead of breaking out.
      Button btnSendOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnSendOtp == null) {
        break missingId;
      }

      id = R.id.checkbox_activity_phone_auth;
      MaterialCheckBox checkboxActivityPhoneAuth = ViewBindings.findChildViewById(rootView, id);
      if (checkboxActivityPhoneAuth == null) {
        break missingId;
      }

      id = R.id.edPersonName_activity_phone_auth;
      TextInputEditText edPersonNameActivityPhoneAuth = ViewBindings.findChildViewById(rootView, id);
      if (edPersonNameActivityPhoneAuth == null) {
        break missingId;
      }

      id = R.id.edPhone;
      TextInputEditText edPhone = ViewBindings.findChildViewById(rootView, id);
      if (edPhone == null) {
        break missingId;
      }

      id = R.id.edSurname_activity_phone_auth;
      TextInputEditText edSurnameActivityPhoneAuth = ViewBindings.findChildViewById(rootView, id);
      if (edSurnameActivityPhoneAuth == null) {
        break missingId;
      }

      id = R.id.edemail_activity_phone_auth;
      TextInputEditText edemailActivityPhoneAuth = ViewBindings.findChildViewById(rootView, id);
      if (edemailActivityPhoneAuth == null) {
        break missingId;
      }

      id = R.id.edidentity_activity_phone_auth;
      TextInputEditText edidentityActivityPhoneAuth = ViewBindings.findChildViewById(rootView, id);
      if (edidentityActivityPhoneAuth == null) {
        break missingId;
      }

      id = R.id.etPhone;
      TextInputLayout etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.img_albeza_activity_phone_auth;
      ImageView imgAlbezaActivityPhoneAuth = ViewBindings.findChildViewById(rootView, id);
      if (imgAlbezaActivityPhoneAuth == null) {
        break missingId;
      }

      id = R.id.lnr_activity_phone_auth;
      LinearLayout lnrActivityPhoneAuth = ViewBindings.findChildViewById(rootView, id);
      if (lnrActivityPhoneAuth == null) {
        break missingId;
      }

      id = R.id.lnrLayout;
      LinearLayout lnrLayout = ViewBindings.findChildViewById(rootView, id);
      if (lnrLayout == null) {
        break missingId;
      }

      id = R.id.re_password;
      TextInputEditText rePassword = ViewBindings.findChildViewById(rootView, id);
      if (rePassword == null) {
        break missingId;
      }

      id = R.id.reg_password;
      TextInputEditText regPassword = ViewBindings.findChildViewById(rootView, id);
      if (regPassword == null) {
        break missingId;
      }

      id = R.id.spnrCountryCode;
      CountryCodePicker spnrCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (spnrCountryCode == null) {
        break missingId;
      }

      id = R.id.textInputLayout_Email;
      TextInputLayout textInputLayoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutEmail == null) {
        break missingId;
      }

      id = R.id.textInputLayout_Identity;
      TextInputLayout textInputLayoutIdentity = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutIdentity == null) {
        break missingId;
      }

      id = R.id.textInputLayout_PersonName;
      TextInputLayout textInputLayoutPersonName = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutPersonName == null) {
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

      id = R.id.tvRegisterPhone;
      TextView tvRegisterPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterPhone == null) {
        break missingId;
      }

      id = R.id.tvTerms;
      TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      // The cast requires the root to be a ScrollView; a root of another class throws
      // ClassCastException even when every child was found.
      return new ActivityPhoneAuthBinding((ScrollView) rootView, btnSendOtp,
          checkboxActivityPhoneAuth, edPersonNameActivityPhoneAuth, edPhone,
          edSurnameActivityPhoneAuth, edemailActivityPhoneAuth, edidentityActivityPhoneAuth,
          etPhone, imgAlbezaActivityPhoneAuth, lnrActivityPhoneAuth, lnrLayout, rePassword,
          regPassword, spnrCountryCode, textInputLayoutEmail, textInputLayoutIdentity,
          textInputLayoutPersonName, textInputLayoutSurname, tiPassword, tiRepeatPassword,
          tvRegisterPhone, tvTerms);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException itself if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers of bind and inflate never receive a
    // binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
