/*
 * Holds typed references to the seven views with ids in the activity_phone_verify_otp layout,
 * which has a ConstraintLayout root. Those views are two Buttons, a TextInputEditText with a
 * TextInputLayout, an ImageView and two TextViews. The inflate overloads inflate that layout and
 * pass its root to bind. bind resolves the seven ids in order and constructs the instance only
 * when all of them are present; otherwise it throws, naming the first missing id.
 */
package com.albeza.flete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albeza.flete.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityPhoneVerifyOtpBinding implements ViewBinding {
  /**
   * getRoot returns this field as a ConstraintLayout; bind casts the given root to that class, so
   * a layout whose root is of another class fails at that cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnResend;

  @NonNull
  public final Button btnVerifyOtpActivityPhoneVerifyOtp;

  @NonNull
  public final TextInputEditText edOtpActivityPhoneVerifyOtp;

  @NonNull
  public final ImageView imgAlbezaActivityPhoneVerifyOtp;

  @NonNull
  public final TextInputLayout textInputLayoutActivityPhoneVerifyOtp;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVerifyTimer;

  private ActivityPhoneVerifyOtpBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnResend, @NonNull Button btnVerifyOtpActivityPhoneVerifyOtp,
      @NonNull TextInputEditText edOtpActivityPhoneVerifyOtp,
      @NonNull ImageView imgAlbezaActivityPhoneVerifyOtp,
      @NonNull TextInputLayout textInputLayoutActivityPhoneVerifyOtp, @NonNull TextView tvTitle,
      @NonNull TextView tvVerifyTimer) {
    this.rootView = rootView;
    this.btnResend = btnResend;
    this.btnVerifyOtpActivityPhoneVerifyOtp = btnVerifyOtpActivityPhoneVerifyOtp;
    this.edOtpActivityPhoneVerifyOtp = edOtpActivityPhoneVerifyOtp;
    this.imgAlbezaActivityPhoneVerifyOtp = imgAlbezaActivityPhoneVerifyOtp;
    this.textInputLayoutActivityPhoneVerifyOtp = textInputLayoutActivityPhoneVerifyOtp;
    this.tvTitle = tvTitle;
    this.tvVerifyTimer = tvVerifyTimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneVerifyOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneVerifyOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false gives the root the parent's layout
    // params while returning the layout's own root. The addView below then does the attaching, and
    // it needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_phone_verify_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneVerifyOtpBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a view is missing.
    int id;
    // For example, if btnResend and btnVerifyOtp_activity_phone_verify_otp are found but
    // edOtp_activity_phone_verify_otp is not, id still holds that third id when control reaches
    // the throw, and the last four lookups never run.
    missingId: {
      id = R.id.btnResend;
      Button btnResend = ViewBindings.findChildViewById(rootView, id);
      if (btnResend == null) {
        break missingId;
      }

      id = R.id.btnVerifyOtp_activity_phone_verify_otp;
      // A view found under this id but of a class other than Button throws ClassCastException at
      // this assignment rather than breaking out to the error below.
      Button btnVerifyOtpActivityPhoneVerifyOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyOtpActivityPhoneVerifyOtp == null) {
        break missingId;
      }

      id = R.id.edOtp_activity_phone_verify_otp;
      TextInputEditText edOtpActivityPhoneVerifyOtp = ViewBindings.findChildViewById(rootView, id);
      if (edOtpActivityPhoneVerifyOtp == null) {
        break missingId;
      }

      id = R.id.img_albeza_activity_phone_verify_otp;
      ImageView imgAlbezaActivityPhoneVerifyOtp = ViewBindings.findChildViewById(rootView, id);
      if (imgAlbezaActivityPhoneVerifyOtp == null) {
        break missingId;
      }

      id = R.id.textInputLayout_activity_phone_verify_otp;
      TextInputLayout textInputLayoutActivityPhoneVerifyOtp = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutActivityPhoneVerifyOtp == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVerifyTimer;
      TextView tvVerifyTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyTimer == null) {
        break missingId;
      }

      return new ActivityPhoneVerifyOtpBinding((ConstraintLayout) rootView, btnResend,
          btnVerifyOtpActivityPhoneVerifyOtp, edOtpActivityPhoneVerifyOtp,
          imgAlbezaActivityPhoneVerifyOtp, textInputLayoutActivityPhoneVerifyOtp, tvTitle,
          tvVerifyTimer);
    }
    // The message carries the resolved resource name of the missing id rather than the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
