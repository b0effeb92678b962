/*
 * Checks a one-time code typed by the user against the server and then sends the user on to the
 * next screen. The intent extras choose one of two modes. With onlyVerify set, the code is checked
 * for the passed email, and success shows a dialog that leads to the login screen. Otherwise the
 * code is checked for the email of the user parsed from the userTemp JSON, and success stores that
 * user, accepts terms, re-sends any saved push token and opens the home screen as the new task
 * root. A three-minute countdown hides the resend button until it runs out, and each successful
 * resend restarts it.
 */
package com.albeza.flete.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.albeza.flete.R;
import com.albeza.flete.models.SuccessResponse;
import com.albeza.flete.models.User;
import com.albeza.flete.utils.Preferences;
import com.albeza.flete.web.FleteNetworkHelper;
import com.facebook.login.LoginManager;
import com.google.firebase.auth.FirebaseAuth;

import java.util.concurrent.TimeUnit;

public class VerifyOtpActivity extends BaseActivity {

    EditText etOtp;
    Button btnVerifyOTP;
    private User user;
    /**
     * Read only when the onlyVerify extra is present, and false otherwise. It decides which email
     * is sent and which success path runs.
     */
    private boolean onlyVerify;
    /**
     * Set together with onlyVerify and used only while onlyVerify is true.
     */
    private String extraEmail;
    private TextView timer;
    private Button btnResendOtp;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, the user is signed out of both the Facebook login
        // session and Firebase authentication.
        LoginManager.getInstance().logOut();
        FirebaseAuth.getInstance().signOut();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_otp);
        setupActionBar(getString(R.string.verify_otp));
        etOtp = findViewById(R.id.etOtp);
        btnVerifyOTP = findViewById(R.id.btnVerifyOtp);
        timer = findViewById(R.id.tvVerifyTimer);
        btnResendOtp = findViewById(R.id.btnResend);
        btnResendOtp.setOnClickListener(v -> reSendOtp());
        // startTimer changes btnResendOtp and timer, so it has to run after both views are looked
        // up above.
        startTimer();

        if (getIntent().hasExtra("userTemp")) {
            String tempUser = getIntent().getStringExtra("userTemp");
            user = User.fromJson(tempUser);
        }

        if (getIntent().hasExtra("onlyVerify")) {

            onlyVerify = getIntent().getBooleanExtra("onlyVerify", false);
            extraEmail = getIntent().getStringExtra("email");
        }
        btnVerifyOTP.setOnClickListener(view -> {
            if (isEmpty(etOtp))
                etOtp.setError(getString(R.string.please_provide_otp));
            else {

                // The email is the extra email in verify-only mode and the parsed user's email
                // otherwise. The typed code is trimmed before it is sent.
                FleteNetworkHelper.getInstance(this).verifyOtp(onlyVerify ? extraEmail : user.getEmail(),
                        etOtp.getText().toString().trim(), new ParsedRequestListener<SuccessResponse>() {
                            @Override
                            public void onResponse(SuccessResponse response) {

                                // Registration path: it runs only when the server reports success
                                // and this is not a verify-only visit.
                                if (response.isStatus() && !onlyVerify) {

                                    // The user is stored under "user" before terms are accepted.
                                    // It is removed again if that step returns a false status or
                                    // fails, so a stored user remains only when both steps
                                    // succeed.
                                    Preferences.getInstance().put(VerifyOtpActivity.this, "user", user.toString());

                                    FleteNetworkHelper.getInstance(VerifyOtpActivity.this).acceptTerms(new ParsedRequestListener<SuccessResponse>() {
                                        @Override
                                        public void onResponse(SuccessResponse response) {
                                            if (response.isStatus()) {
                                                // The push token is read from the global
                                                // preferences, not the instance that holds "user".
                                                // The empty default means no token was saved, and
                                                // the update is then skipped.
                                                String existingToken = Preferences.getGlobalInstance().getValue(VerifyOtpActivity.this, "token", "");

                                                if (!TextUtils.isEmpty(existingToken))
                                                    FleteNetworkHelper.getInstanceWithoutDialog(VerifyOtpActivity.this).updateToken(existingToken);

                                                startActivity(new Intent(VerifyOtpActivity.this, HomeActivity.class));
                                                // finishAffinity closes this activity and the ones
                                                // below it in the task, so pressing back from home
                                                // cannot return here.
                                                finishAffinity();
                                            } else {
                                                Preferences.getInstance().remove(VerifyOtpActivity.this, "user");
                                            }
                                        }

                                        @Override
                                        public void onError(ANError anError) {
                                            Preferences.getInstance().remove(VerifyOtpActivity.this, "user");

                                        }
                                    });

                                } else if (response.isStatus()) {
                                    // Verify-only success path. A false status in either mode
                                    // leaves the screen unchanged and shows no message.
                                    new SweetAlertDialog(VerifyOtpActivity.this, SweetAlertDialog.SUCCESS_TYPE)
                                            .setTitleText(getString(R.string.account_verified))
                                            .setContentText(getString(R.string.please_login_to_continue))
                                            .setConfirmButton(getString(R.string.ok), new SweetAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                    sweetAlertDialog.dismiss();
                                                    // This screen closes before the login screen is
                                                    // opened, so the login screen takes its place.
                                                    finish();
                                                    startActivity(new Intent(VerifyOtpActivity.this, LoginActivity.class));

                                                }
                                            }).show();
                                }
                            }

                            @Override
                            public void onError(ANError anError) {

                            }
                        });


            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    private void startTimer() {
        btnResendOtp.setVisibility(View.GONE);
        timer.setVisibility(View.VISIBLE);
        // Counts down 180000 ms (three minutes) and updates the text once per second.
        new CountDownTimer(3 * 60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Example: with 125000 ms left, minutes is "2" and seconds is "5", and the
                // branches below show "02:05". With 59000 ms left, the text is "00:59".
                String minutes = String.valueOf(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60);
                String seconds = String.valueOf(TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60);

                // Each of the four branches pads a one-digit part with a leading zero, so the text
                // is always two digits, a colon, and two digits.
                if (minutes.length() == 1) {
                    if (seconds.length() == 1) {
                        timer.setText(String.format("0%s:0%s", minutes, seconds));
                    } else {
                        timer.setText(String.format("0%s:%s", minutes, seconds));
                    }
                } else {
                    if (seconds.length() == 1) {
                        timer.setText(String.format("%s:0%s", minutes, seconds));
                    } else {
                        timer.setText(String.format("%s:%s", minutes, seconds));
                    }
                }
            }

            @Override
            public void onFinish() {
                // The resend button comes back only once the full countdown has ended.
                btnResendOtp.setVisibility(View.VISIBLE);
                timer.setVisibility(View.GONE);
            }
        }.start();
    }

    void reSendOtp() {

        // Uses the same email choice as verification. On a false status or an error the timer is
        // not restarted, so the resend button stays visible.
        FleteNetworkHelper.getInstance(this).sendOtp(onlyVerify?extraEmail: user.getEmail(), new ParsedRequestListener<SuccessResponse>() {
            @Override
            public void onResponse(SuccessResponse response) {
                if (response.isStatus()) {
                    startTimer();
                }
            }

            @Override
            public void onError(ANError anError) {

            }
        });
    }

    /**
     * The text is not trimmed here, so spaces alone pass this check even though the code sent to
     * the server is trimmed.
     */
    boolean isEmpty(EditText text) {
        return TextUtils.isEmpty(text.getText().toString());
    }
}
