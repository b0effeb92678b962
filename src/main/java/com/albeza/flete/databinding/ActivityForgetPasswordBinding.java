/*
 * Finds the OTP field and the verify button of activity_forget_password and keeps them beside the
 * root RelativeLayout. inflate always inflates without attaching, adds the view to the parent
 * itself when asked, and then hands off to bind. bind resolves each required child by id and
 * throws at once if one is absent.
 */
package com.albeza.flete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albeza.flete.R;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnVerifyOtp;

  @NonNull
  public final TextInputEditText etOtp;

  private ActivityForgetPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnVerifyOtp, @NonNull TextInputEditText etOtp) {
    this.rootView = rootView;
    this.btnVerifyOtp = btnVerifyOtp;
    this.etOtp = etOtp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is not attached and no parent layout parameters are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the layout's own root rather than
    // parent, which is what bind expects. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and reports its resource name.
    int id = R.id.btnVerifyOtp;
    // id is updated before each lookup, so after a break it names the view that was missing. For
    // example, if etOtp is absent, the message reports the resource name of R.id.etOtp.
    missingId: {
      Button btnVerifyOtp = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyOtp == null) {
          break missingId;
      }

      id = R.id.etOtp;
      TextInputEditText etOtp = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etOtp == null) {
          break missingId;
      }

      // This cast requires the layout's root to be a RelativeLayout.
      return new ActivityForgetPasswordBinding((RelativeLayout) rootView, btnVerifyOtp, etOtp);
    }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
