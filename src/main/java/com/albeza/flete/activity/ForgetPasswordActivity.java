/*
 * Validates the single email field and, only when it passes, sends it to
 * FleteNetworkHelper.forgetPassword. The status of the returned SuccessResponse then decides the
 * outcome: a success dialog whose OK button closes the screen, or a toast with the server's
 * message that leaves the screen open for another try.
 */
package com.albeza.flete.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.albeza.flete.R;
import com.albeza.flete.databinding.ActivityForgetPasswordBinding;
import com.albeza.flete.models.SuccessResponse;
import com.albeza.flete.web.FleteNetworkHelper;

/**
 * Asks the server to mail a new password to the given email (the field is named etOtp in the
 * layout). On success a dialog tells the user to check the mail and the screen closes.
 */
public class ForgetPasswordActivity extends BaseActivity {

    /**
     * Kept as a field so sendPassword can read etOtp long after onCreate has returned.
     */
    ActivityForgetPasswordBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityForgetPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupActionBar(R.string.Forget_Password);
        binding.btnVerifyOtp.setOnClickListener(v -> sendPassword());
    }

    private void sendPassword() {
        String email = binding.etOtp.getText() == null ? "" : binding.etOtp.getText().toString().trim();
        // The checks run in order and the first failure sets an error on the field and sends
        // nothing.
        if (TextUtils.isEmpty(email)) {
            binding.etOtp.setError(getString(R.string.please_enter_email));
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            binding.etOtp.setError(getString(R.string.please_enter_valid_email));
        } else {
            FleteNetworkHelper.getInstance(this).forgetPassword(email, new ParsedRequestListener<SuccessResponse>() {
                @Override
                public void onResponse(SuccessResponse response) {
                    // On a false status the screen stays open with the entered email, so the user
                    // can correct it and tap again.
                    if (response.isStatus()) {
                        new SweetAlertDialog(ForgetPasswordActivity.this, SweetAlertDialog.SUCCESS_TYPE)
                                .setTitleText(getString(R.string.Password_sent_by_your_mail))
                                .setContentText(getString(R.string.also_check_spam_folder_for_email))
                                .setConfirmButton(getString(R.string.ok), dialog -> {
                                    // The dialog is dismissed before the activity finishes, so the
                                    // success path always ends by leaving this screen.
                                    dialog.dismiss();
                                    finish();
                                }).show();
                    } else {
                        Toast.makeText(ForgetPasswordActivity.this, response.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onError(ANError anError) {

                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }
}
