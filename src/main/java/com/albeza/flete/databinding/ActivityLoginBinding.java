/*
 * Looks up and holds the fifteen views of the login layout under its ScrollView root. inflate
 * inflates activity_login unattached, adds it to the parent on request, and passes it to bind.
 * bind checks the ids one at a time in a fixed order and throws on the first one missing, so a
 * returned binding has every field non-null.
 */
package com.albeza.flete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albeza.flete.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. It is separate from the field named root, which is
   * a RelativeLayout found inside it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CheckBox checkboxCompany;

  @NonNull
  public final TextView forgotPassword;

  @NonNull
  public final ImageView ivFacebook;

  @NonNull
  public final ImageView ivGoogle;

  @NonNull
  public final Button login;

  @NonNull
  public final TextInputEditText loginEmail;

  @NonNull
  public final TextInputEditText loginPassword;

  @NonNull
  public final ProgressBar progressbar;

  /**
   * A child RelativeLayout whose id is root; it is not the binding's top view.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final Button signup;

  @NonNull
  public final CountryCodePicker spnrCountryCode;

  @NonNull
  public final TextInputLayout textInputLayoutEmailOrPhone;

  @NonNull
  public final TextInputLayout tiPassword;

  @NonNull
  public final TextView tvLoginWithPhoneOrEmail;

  @NonNull
  public final TextView tvRegisterWithPhone;

  /**
   * Stores views that bind has already found. Nothing here checks for null, and the constructor is
   * private so only bind reaches it.
   */
  private ActivityLoginBinding(@NonNull ScrollView rootView, @NonNull CheckBox checkboxCompany,
      @NonNull TextView forgotPassword, @NonNull ImageView ivFacebook, @NonNull ImageView ivGoogle,
      @NonNull Button login, @NonNull TextInputEditText loginEmail,
      @NonNull TextInputEditText loginPassword, @NonNull ProgressBar progressbar,
      @NonNull RelativeLayout root, @NonNull Button signup,
      @NonNull CountryCodePicker spnrCountryCode,
      @NonNull TextInputLayout textInputLayoutEmailOrPhone, @NonNull TextInputLayout tiPassword,
      @NonNull TextView tvLoginWithPhoneOrEmail, @NonNull TextView tvRegisterWithPhone) {
    this.rootView = rootView;
    this.checkboxCompany = checkboxCompany;
    this.forgotPassword = forgotPassword;
    this.ivFacebook = ivFacebook;
    this.ivGoogle = ivGoogle;
    this.login = login;
    this.loginEmail = loginEmail;
    this.loginPassword = loginPassword;
    this.progressbar = progressbar;
    this.root = root;
    this.signup = signup;
    this.spnrCountryCode = spnrCountryCode;
    this.textInputLayoutEmailOrPhone = textInputLayoutEmailOrPhone;
    this.tiPassword = tiPassword;
    this.tvLoginWithPhoneOrEmail = tvLoginWithPhoneOrEmail;
    this.tvRegisterWithPhone = tvRegisterWithPhone;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching, so the caller adds getRoot() where it is needed.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation itself never attaches. When attachToParent is true the root is added to parent
   * afterwards, which needs parent to be non-null.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup below searches the children of rootView for one id. The order decides which id is
   * reported when several are missing, because the first failure ends the search.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkboxCompany;
      CheckBox checkboxCompany = ViewBindings.findChildViewById(rootView, id);
      if (checkboxCompany == null) {
        break missingId;
      }

      // The layout id forgot_password differs from the field name forgotPassword; this line is
      // where the two are tied together.
      id = R.id.forgot_password;
      TextView forgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.ivFacebook;
      ImageView ivFacebook = ViewBindings.findChildViewById(rootView, id);
      if (ivFacebook == null) {
        break missingId;
      }

      id = R.id.ivGoogle;
      ImageView ivGoogle = ViewBindings.findChildViewById(rootView, id);
      if (ivGoogle == null) {
        break missingId;
      }

      id = R.id.login;
      Button login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.loginEmail;
      TextInputEditText loginEmail = ViewBindings.findChildViewById(rootView, id);
      if (loginEmail == null) {
        break missingId;
      }

      id = R.id.loginPassword;
      TextInputEditText loginPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginPassword == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      // Looking up R.id.root searches below rootView, so it finds the inner RelativeLayout and
      // never rootView itself.
      id = R.id.root;
      RelativeLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.signup;
      Button signup = ViewBindings.findChildViewById(rootView, id);
      if (signup == null) {
        break missingId;
      }

      id = R.id.spnrCountryCode;
      CountryCodePicker spnrCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (spnrCountryCode == null) {
        break missingId;
      }

      id = R.id.textInputLayoutEmailOrPhone;
      TextInputLayout textInputLayoutEmailOrPhone = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutEmailOrPhone == null) {
        break missingId;
      }

      id = R.id.tiPassword;
      TextInputLayout tiPassword = ViewBindings.findChildViewById(rootView, id);
      if (tiPassword == null) {
        break missingId;
      }

      id = R.id.tvLoginWithPhoneOrEmail;
      TextView tvLoginWithPhoneOrEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginWithPhoneOrEmail == null) {
        break missingId;
      }

      id = R.id.tvRegisterWithPhone;
      TextView tvRegisterWithPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterWithPhone == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ScrollView, otherwise it throws
      // ClassCastException.
      return new ActivityLoginBinding((ScrollView) rootView, checkboxCompany, forgotPassword,
          ivFacebook, ivGoogle, login, loginEmail, loginPassword, progressbar, root, signup,
          spnrCountryCode, textInputLayoutEmailOrPhone, tiPassword, tvLoginWithPhoneOrEmail,
          tvRegisterWithPhone);
    }
    // Example: a layout lacking the tiPassword view passes the first twelve lookups, fails on the
    // thirteenth, and the message gives that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in this exception, so no partially filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
