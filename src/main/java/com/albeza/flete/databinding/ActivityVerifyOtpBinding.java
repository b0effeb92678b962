/*
 * Gives typed access to the views of the activity_verify_otp layout: a RelativeLayout root holding
 * two buttons, an OTP text field and a timer label. Both inflate overloads load the layout and
 * pass its root to bind. bind finds each child by id and throws if any one is absent. The
 * constructor is private, so bind is the only way an instance is made, and every field is fixed
 * once it returns.
 */
package com.albeza.flete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albeza.flete.R;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityVerifyOtpBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnResend;

    @NonNull
    public final Button btnVerifyOtp;

    @NonNull
    public final TextInputEditText etOtp;

    @NonNull
    public final TextView tvVerifyTimer;

    private ActivityVerifyOtpBinding(@NonNull RelativeLayout rootView, @NonNull Button btnResend,
            @NonNull Button btnVerifyOtp, @NonNull TextInputEditText etOtp,
            @NonNull TextView tvVerifyTimer) {
        this.rootView = rootView;
        this.btnResend = btnResend;
        this.btnVerifyOtp = btnVerifyOtp;
        this.etOtp = etOtp;
        this.tvVerifyTimer = tvVerifyTimer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVerifyOtpBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attachment, so the returned root is detached and no parent
        // generates layout params for it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVerifyOtpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that inflate returns the layout's own root rather
        // than the parent; attaching is done by hand below, so bind gets the same root view either
        // way.
        View root = inflater.inflate(R.layout.activity_verify_otp, parent, false);
        if (attachToParent) {
            // With attachToParent true, a null parent fails here with NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVerifyOtpBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id, which is reported below.
        int id;
        missingId: {
            id = R.id.btnResend;
            Button btnResend = ViewBindings.findChildViewById(rootView, id);
            if (btnResend == null) {
                break missingId;
            }

            id = R.id.btnVerifyOtp;
            Button btnVerifyOtp = ViewBindings.findChildViewById(rootView, id);
            if (btnVerifyOtp == null) {
                break missingId;
            }

            id = R.id.etOtp;
            TextInputEditText etOtp = ViewBindings.findChildViewById(rootView, id);
            if (etOtp == null) {
                break missingId;
            }

            id = R.id.tvVerifyTimer;
            TextView tvVerifyTimer = ViewBindings.findChildViewById(rootView, id);
            if (tvVerifyTimer == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a RelativeLayout; binding any other root type
            // throws ClassCastException.
            return new ActivityVerifyOtpBinding((RelativeLayout) rootView, btnResend, btnVerifyOtp,
                    etOtp, tvVerifyTimer);
        }
        // Converts the numeric id of the first failed lookup into its full resource name, so the
        // message names the view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
