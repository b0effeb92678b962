/*
 * Asks for whichever of email and phone the intent's "required" list names, then sends them with
 * the intent's provider id and token to authenticateWithEmailAndPhone. Each required field's
 * layout is made visible in onCreate and must be non-blank before the button sends the request.
 * The activity is its own response listener: on a true status it copies the entered values onto
 * the returned user and finishes. A failed request, or leaving with back, logs out of Facebook and
 * signs out of Firebase.
 */
package com.albeza.flete.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.albeza.flete.R;
import com.albeza.flete.databinding.ActivityCompleteProfileBinding;
import com.albeza.flete.models.UserLoginApi;
import com.albeza.flete.web.FleteNetworkHelper;
import com.facebook.login.LoginManager;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;

public class CompleteProfileActivity extends BaseActivity implements View.OnClickListener,
        ParsedRequestListener<UserLoginApi> {

    /**
     * Set once in onCreate from the "required" extra and read by onClick and onResponse.
     */
    private boolean phoneRequired, emailRequired;

    ActivityCompleteProfileBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityCompleteProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupActionBar(R.string.complete_your_profile);

        ArrayList<String> required = getIntent().getStringArrayListExtra("required");
        if (required != null && !required.isEmpty()) {
            if (required.contains("email")) {
                emailRequired = true;
                binding.etEmailLayout.setVisibility(View.VISIBLE);
            }

            if (required.contains("phone")) {
                phoneRequired = true;
                binding.etPhoneLayout.setVisibility(View.VISIBLE);
            }
        } else {
            // With no required list there is nothing to ask for, so the screen closes; the button
            // listener is still attached below.
            finish();
        }

        binding.btnVerifyOtp.setOnClickListener(this);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    /**
     * Trims first, so a field holding only spaces counts as empty.
     */
    boolean isEmpty(EditText text) {
        return TextUtils.isEmpty(text.getText().toString().trim());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        LoginManager.getInstance().logOut();
        FirebaseAuth.getInstance().signOut();
    }

    @Override
    public void onClick(View v) {
        if (emailRequired && isEmpty(binding.etEmail)) {
            Snackbar.make(binding.root, R.string.please_enter_email,
                    Snackbar.LENGTH_SHORT).show();
            return;
        }

        if (phoneRequired && isEmpty(binding.etPhone)) {
            Snackbar.make(binding.root, R.string.please_enter_phone_number, Snackbar.LENGTH_SHORT).show();
            return;
        }

        // Both fields are always sent, even when not required. The phone is "+" followed by the
        // picker's country code and the typed digits; for example, "54" and "1123456789" give
        // "+541123456789".
        String providerId = getIntent().getStringExtra("provider");
        String idToken = getIntent().getStringExtra("token");
        FleteNetworkHelper.getInstance(CompleteProfileActivity.this)
                .authenticateWithEmailAndPhone(idToken,
                providerId, binding.etEmail.getText().toString().trim(),
                "+" + binding.spnrCountryCodeActivityCompleteProfile.getSelectedCountryCode()
                        + binding.etPhone.getText().toString().trim(),
                this);

    }

    @Override
    public void onResponse(UserLoginApi response) {
        // A false status leaves the screen open with nothing shown.
        if (response.isStatus()) {
            if (phoneRequired) {
                response.getUser().setPhone("+" + binding.spnrCountryCodeActivityCompleteProfile.getSelectedCountryCode()
                        + binding.etPhone.getText().toString().trim());
            }

            if (emailRequired) {
                response.getUser().setEmail(binding.etEmail.getText().toString());
                // When email was required, the caller gets RESULT_CANCELED and the flow continues
                // in VerifyOtpActivity with the updated user as "userTemp". Otherwise the whole
                // response goes back as the "user" extra of the OK result.
                setResult(Activity.RESULT_CANCELED);
                startActivity(new Intent(this, VerifyOtpActivity.class).putExtra("userTemp", response.getUser().toString()));
            } else {
                setResult(Activity.RESULT_OK, new Intent().putExtra("user", response.toString()));
            }
            finish();
        }
    }

    @Override
    public void onError(ANError anError) {
        LoginManager.getInstance().logOut();
        FirebaseAuth.getInstance().signOut();
    }


}
