/*
 * Reads every field through text(), so a null text counts as empty and surrounding spaces are
 * dropped. validateInputs then walks an if–else chain in which only the first failing check sets
 * an error or toast, and nothing is sent. When every check passes, a User is assembled from the
 * fields and sent with the password to signUp. A true status moves on to VerifyOtpActivity with
 * the returned user as a string extra and closes this screen; a false one shows the server
 * message.
 */
package com.albeza.flete.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.widget.EditText;
import android.widget.Toast;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.albeza.flete.R;
import com.albeza.flete.databinding.ActivitySignupBinding;
import com.albeza.flete.models.User;
import com.albeza.flete.models.UserLoginApi;
import com.albeza.flete.web.FleteNetworkHelper;

/**
 * Email sign-up. The fields are checked in screen order (the first failure is flagged), the
 * account is created with signUp and the new user goes on to VerifyOtpActivity to confirm the
 * code mailed to them.
 */
public class SignUpActivity extends BaseActivity {

    /**
     * Set in onCreate and read by validateInputs on every tap.
     */
    ActivitySignupBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySignupBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupActionBar(R.string.sign_up);
        // Setting the default alone does not change the current choice; the reset makes the
        // spinner start on that country.
        binding.spnrCountryCodeActivitySignup.setDefaultCountryUsingNameCode("VE");
        binding.spnrCountryCodeActivitySignup.resetToDefaultCountry();
        binding.tvTerms.setOnClickListener(v -> startActivity(new Intent(this, TermsActivity.class).putExtra("viewTerms", true)));
        binding.btnSignUp.setOnClickListener(v -> validateInputs());
    }

    private void validateInputs() {
        String email = text(binding.regEmail);
        // "+", the dialling code and the typed digits, e.g. "+58" and "4121234567".
        String phone = "+" + binding.spnrCountryCodeActivitySignup.getSelectedCountryCode() + text(binding.etPhone);
        String password = text(binding.regPassword);
        // Old password errors are cleared on each attempt, because the chain below sets at most
        // one new error.
        binding.tiPassword.setError(null);
        binding.tiRepeatPassword.setError(null);
        if (text(binding.etFullName).isEmpty()) {
            binding.etFullName.setError(getString(R.string.please_enter_name));
        } else if (text(binding.edSurnameActivitySignup).isEmpty()) {
            binding.edSurnameActivitySignup.setError(getString(R.string.please_enter_surname));
        } else if (text(binding.edidentityActivitySignup).isEmpty()) {
            binding.edidentityActivitySignup.setError(getString(R.string.please_enter_driver_id));
        } else if (email.isEmpty()) {
            binding.regEmail.setError(getString(R.string.please_enter_email));
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            binding.regEmail.setError(getString(R.string.please_enter_valid_email));
        } else if (text(binding.etPhone).isEmpty()) {
            binding.etPhone.setError(getString(R.string.please_enter_phone_number));
        } else if (!phone.matches("^\\+(?:[0-9]?[0-9]){6,8}[0-9]$")) {
            binding.etPhone.setError(getString(R.string.please_enter_valid_phone_number));
        } else if (!validPassword(password)) {
            binding.tiPassword.setError(getString(R.string.please_enter_password));
        } else if (!password.equals(text(binding.rePassword))) {
            binding.tiRepeatPassword.setError(getString(R.string.password_do_not_match));
        } else if (!binding.checkboxActivitySignup.isChecked()) {
            Toast.makeText(this, R.string.please_checked_terms, Toast.LENGTH_SHORT).show();
        } else {
            User user = new User();
            // The name and surname are joined with one space: "Ana" and "Pérez" become "Ana
            // Pérez".
            user.setFullName(text(binding.etFullName) + " " + text(binding.edSurnameActivitySignup));
            user.setEmail(email);
            user.setPhone(phone);
            user.setIdCode(text(binding.edidentityActivitySignup));
            // Stores the spinner's country name code, which is "VE" while the default country is
            // selected.
            user.setCountryCode(binding.spnrCountryCodeActivitySignup.getSelectedCountryNameCode());
            FleteNetworkHelper.getInstance(this).signUp(user, password, new ParsedRequestListener<UserLoginApi>() {
                @Override
                public void onResponse(UserLoginApi response) {
                    if (response.isStatus()) {
                        startActivity(new Intent(SignUpActivity.this, VerifyOtpActivity.class)
                                .putExtra("userTemp", response.getUser().toString()));
                        finish();
                    } else {
                        Toast.makeText(SignUpActivity.this, response.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onError(ANError anError) {

                }
            });
        }
    }

    /**
     * Returns "" for a null text, so callers can use isEmpty and equals without null checks.
     */
    private static String text(EditText editText) {
        return editText.getText() == null ? "" : editText.getText().toString().trim();
    }

    /**
     * 8 to 20 characters with at least one capital A-Z and one digit, as on the phone sign-up.
     */
    private static boolean validPassword(String password) {
        // "Abcdefg1" passes: 8 characters, capital A, digit 1. "abcdefg1" fails because it has no
        // capital, and a 21-character string fails on length.
        return password.length() >= 8 && password.length() <= 20
                && password.matches(".*[A-Z].*") && password.matches(".*[0-9].*");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }
}
