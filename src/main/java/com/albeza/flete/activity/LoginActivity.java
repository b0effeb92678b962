/*
 * Signs a user in by email or phone with a password, or through Facebook or Google, and then opens
 * the home screen. Password login calls FleteNetworkHelper.login directly. The social paths first
 * exchange the provider token for a Firebase sign-in in signInWithCredentials, then send that
 * token and the provider name to the backend, whose answer arrives in this class's own onResponse
 * and onError. If the backend lists required items, CompleteProfileActivity is started for a
 * result, and the user JSON it returns goes into loginWithResponse. The token and provider fields
 * carry state from the Firebase step to that profile screen.
 */
package com.albeza.flete.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.albeza.flete.AppController;
import com.albeza.flete.R;
import com.albeza.flete.models.UserLoginApi;
import com.albeza.flete.utils.Preferences;
import com.albeza.flete.web.FleteNetworkHelper;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.hbb20.CountryCodePicker;

import io.github.rupinderjeet.kprogresshud.KProgressHUD;

import java.util.ArrayList;

/**
 * The activity itself is the listener only for the social-login authenticate call; password login
 * passes its own anonymous listener, so a 406 is handled differently on the two paths.
 */
public class LoginActivity extends BaseActivity implements ParsedRequestListener<UserLoginApi> {
    /**
     * Request code for CompleteProfileActivity, matched in onActivityResult to read the user JSON
     * that screen returns.
     */
    public static final int REQUEST_CODE_COMPLETE_PROFILE = 265;
    private TextView tvPhoneOrEmail;
    /**
     * False means email mode and true means phone mode; the toggle in onCreate flips it, and
     * validateInputs reads it to pick its checks, the identifier format and the login call's first
     * argument.
     */
    private boolean isPhoneOrEmail = false;
    private LoginButton loginButton;
    CallbackManager callbackManager;
    /**
     * Set only after a successful Firebase sign-in, then forwarded to CompleteProfileActivity from
     * onResponse.
     */
    private String provider, token;
    private CheckBox checkBox;
    FirebaseAuth mAuth;
    private static final String TAG = "LoginActivity";
    EditText etEmailOrPhone;
    ImageView ivGoogle;
    ProgressBar progressBar;
    KProgressHUD dialog;
    TextView tvForgetPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A stored user skips this screen, but finish() does not return from onCreate, so the view
        // setup below still runs before the activity goes away.
        if (AppController.getLoggedInUser() != null) {
            startActivity(new Intent(this, HomeActivity.class));
            finish();
        }
        mAuth = FirebaseAuth.getInstance();
        setContentView(R.layout.activity_login);
        etEmailOrPhone = findViewById(R.id.loginEmail);
        tvPhoneOrEmail = findViewById(R.id.tvLoginWithPhoneOrEmail);
        textInputLayoutEmailOrPhone = findViewById(R.id.textInputLayoutEmailOrPhone);
        countryCodePicker = findViewById(R.id.spnrCountryCode);
        etPassword = findViewById(R.id.loginPassword);
        tiPassword = findViewById(R.id.tiPassword);
        ivGoogle = findViewById(R.id.ivGoogle);
        progressBar = findViewById(R.id.progressbar);
        ivFaceBook = findViewById(R.id.ivFacebook);
        checkBox = findViewById(R.id.checkboxCompany);
        tvForgetPassword = findViewById(R.id.forgot_password);
        tvForgetPassword.setOnClickListener(view -> startActivity(new Intent(this, ForgetPasswordActivity.class)));
        findViewById(R.id.signup).setOnClickListener(view -> startActivity(new Intent(this, SignUpActivity.class)));
        findViewById(R.id.login).setOnClickListener(view -> validateInputs());
        findViewById(R.id.tvRegisterWithPhone).setOnClickListener(view -> startActivity(new Intent(this, PhoneAuthActivity.class)));
        // Each tap switches the mode and clears the field, so text typed in one mode is never
        // validated under the other mode's rules.
        findViewById(R.id.tvLoginWithPhoneOrEmail).setOnClickListener(view -> {
            if (!isPhoneOrEmail) {
                etEmailOrPhone.setInputType(InputType.TYPE_CLASS_PHONE);
                etEmailOrPhone.setText(null);
                tvPhoneOrEmail.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_baseline_email, 0, 0, 0);
                etEmailOrPhone.setHint(getString(R.string.phone));
                textInputLayoutEmailOrPhone.setHint(getString(R.string.phone));
                countryCodePicker.setVisibility(View.VISIBLE);
                // Setting the default and then resetting to it selects Venezuela each time phone
                // mode is entered, discarding any earlier pick.
                countryCodePicker.setDefaultCountryUsingNameCode("VE");
                countryCodePicker.resetToDefaultCountry();
                tvPhoneOrEmail.setText(getString(R.string.login_with_email));
                isPhoneOrEmail = true;
            } else {
                etEmailOrPhone.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                etEmailOrPhone.setText(null);
                tvPhoneOrEmail.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_baseline_exit_to_app, 0, 0, 0);
                etEmailOrPhone.setHint(getString(R.string.email));
                textInputLayoutEmailOrPhone.setHint(getString(R.string.email));
                tvPhoneOrEmail.setText(getString(R.string.login_with_phone));
                countryCodePicker.setVisibility(View.GONE);
                isPhoneOrEmail = false;
            }
        });
        // One non-cancellable HUD is shared by both social flows: shown when a flow starts, and
        // dismissed on cancel, on error or when Firebase completes.
        dialog = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel(getString(R.string.please_wait))
                .setDetailsLabel(getString(R.string.logging_in))
                .setCancellable(false)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
        ivFaceBook.setOnClickListener(view -> signInFacebook());

        ivGoogle.setOnClickListener(v -> signInGoogle());
        // Clears any Facebook and Firebase session left from earlier, so a social login on this
        // screen starts without a stale session.
        logoutFbGoogle();
        checkCompany();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

    }

    /**
     * While the company box is ticked the Google button is hidden; Facebook and password login
     * stay available.
     */
    private void checkCompany() {
        checkBox.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                ivGoogle.setVisibility(View.GONE);
            } else {
                ivGoogle.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Builds a LoginButton that is never added to the layout and clicks it in code to start the
     * Facebook flow. Its result comes back through onActivityResult, which forwards to
     * callbackManager; a new manager replaces the field on each tap, so only the latest attempt's
     * callback is reached.
     */
    public void signInFacebook() {
        dialog.show();
        callbackManager = CallbackManager.Factory.create();
        loginButton = new LoginButton(this);
        loginButton.setPermissions("email", "public_profile");
        loginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                handleFacebookToken(loginResult.getAccessToken());
            }

            @Override
            public void onCancel() {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                Log.d(TAG, "facebook:onCancel");
            }

            @Override
            public void onError(FacebookException error) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                Log.d(TAG, "facebook:onError", error);
            }
        });
        loginButton.performClick();
    }

    private void handleFacebookToken(AccessToken accessToken) {
        Log.d(TAG, "handleFacebookAccessToken:" + accessToken);

        // The same raw access token string is also passed on, so the backend receives it together
        // with the provider name "facebook".
        AuthCredential credential = FacebookAuthProvider.getCredential(accessToken.getToken());
        signInWithCredentials(credential,accessToken.getToken(), "facebook");

    }

    private void handleGoogleToken(String idToken) {
        // The Google credential is built from the ID token alone; the access token argument is
        // null.
        AuthCredential credential = GoogleAuthProvider.getCredential(idToken, null);
        signInWithCredentials(credential,idToken, "google");
    }

    /**
     * On success the HUD is dismissed, the token and provider are stored in the fields, and the
     * backend authenticate call is made with this activity as its listener. On failure the HUD is
     * dismissed and a short Snackbar is shown, with no backend call.
     */
    private void signInWithCredentials(AuthCredential credential, String token, String provider){
        mAuth.signInWithCredential(credential)
                .addOnCompleteListener(this, task -> {
                    if (task.isSuccessful()) {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        this.token = token;
                        this.provider = provider;
                        FleteNetworkHelper.getInstance(LoginActivity.this).authenticate(this.token, this.provider, this);
                    } else {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        Snackbar.make(findViewById(R.id.root), "Authentication Failed.", Snackbar.LENGTH_SHORT).show();
                    }

                });
    }

    GoogleSignInClient mGoogleSignInClient;
    static final int REQUEST_CODE_GOOGLE_SIGN = 123;

    /**
     * Signing the Google client out first makes the account chooser appear again instead of
     * reusing the last account. The chooser's result is handled in onActivityResult under
     * REQUEST_CODE_GOOGLE_SIGN.
     */
    void signInGoogle() {
        dialog.show();
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                .requestEmail()
                .build();
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
        mGoogleSignInClient.signOut();
        Intent signIntent = mGoogleSignInClient.getSignInIntent();
        startActivityForResult(signIntent, REQUEST_CODE_GOOGLE_SIGN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Three sources share this callback: Google sign-in, the profile-completion screen, and
        // otherwise the Facebook SDK, which is consulted only once signInFacebook has created
        // callbackManager.
        if (requestCode == REQUEST_CODE_GOOGLE_SIGN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // Google Sign In was successful, authenticate with Firebase
                GoogleSignInAccount account = task.getResult(ApiException.class);
                if (account != null) {
                    String idToken = account.getIdToken();
                    handleGoogleToken(idToken);
                }
            } catch (ApiException e) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                // Google Sign In failed, update UI appropriately
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        } else if (requestCode == REQUEST_CODE_COMPLETE_PROFILE) {
            // A profile screen that returns no data is ignored and the user stays here; otherwise
            // the "user" extra is parsed as a login response.
            if (data != null) {
                String userLoginResponse = data.getStringExtra("user");
                loginWithResponse(UserLoginApi.fromJson(userLoginResponse));
            }
        } else if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    TextInputLayout textInputLayoutEmailOrPhone;

    /**
     * True only for non-empty text that matches Android's EMAIL_ADDRESS pattern.
     */
    boolean isEmail(EditText text) {
        CharSequence email = text.getText().toString();
        return (!TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches());
    }

    boolean isEmpty(EditText text) {
        return TextUtils.isEmpty(text.getText().toString());
    }

    EditText etPassword;
    TextInputLayout tiPassword;

    private CountryCodePicker countryCodePicker;


    ImageView ivFaceBook;

    /**
     * Checks run in order and stop at the first failure: empty identifier, empty password, then
     * email format, which applies only in email mode. In phone mode the identifier is "+", then
     * the picker's dialing code, then the trimmed digits; for example, code 58 and "4121234567"
     * give "+584121234567".
     */
    void validateInputs() {
        // validate fields
        if (isEmpty(etEmailOrPhone)) {
            if (!isPhoneOrEmail) {
                etEmailOrPhone.setError(getString(R.string.please_enter_email));
            } else {
                etEmailOrPhone.setError(getString(R.string.please_enter_phone_number));
            }
        } else if (isEmpty(etPassword)) {
            // The password error is set on the TextInputLayout, while identifier errors are set on
            // the EditText itself.
            tiPassword.setError(getString(R.string.please_enter_password));
        } else if (!isEmail(etEmailOrPhone) && !isPhoneOrEmail) {
            etEmailOrPhone.setError(getString(R.string.please_enter_valid_email));
        } else {
            String emailOrPhone;
            if (isPhoneOrEmail) {
                emailOrPhone = "+" + countryCodePicker.getSelectedCountryCode() + etEmailOrPhone.getText().toString().trim();
            } else {
                emailOrPhone = etEmailOrPhone.getText().toString().trim();
            }
            FleteNetworkHelper.getInstance(this).login(isPhoneOrEmail, emailOrPhone, etPassword.getText().toString().trim(), new ParsedRequestListener<UserLoginApi>() {
                @Override
                public void onResponse(UserLoginApi response) {
                    Log.e("***PASO1","onReponse");
                    loginWithResponse(response);
                }

                @Override
                public void onError(ANError anError) {
                    Log.e("***PASOErrror", String.valueOf(anError.getMessage()));
                    Log.e("***PASOError", "Error Code: " + anError.getErrorCode());
                    Log.e("***PASOError", "Error Body: " + anError.getErrorBody());
                    Log.e("***PASOError", "Error Detail: " + anError.getErrorDetail());
                    Log.e("***PASOError", "Full Response: " + anError.getResponse());

                    // Only 406 is acted on: the typed identifier, without the country code, is
                    // passed to VerifyOtpActivity with onlyVerify set, and this screen closes. Any
                    // other code only produces the log lines above.
                    switch (anError.getErrorCode()) {
                        case 406:
                            startActivity(new Intent(LoginActivity.this, VerifyOtpActivity.class)
                                    .putExtra("onlyVerify", true)
                                    .putExtra("email", etEmailOrPhone.getText().toString().trim())
                            );
                            finish();
                            break;

                    }
                }
            });
        }
    }

    /**
     * On a true status the user JSON is stored under "user" through Preferences.getInstance(). If
     * the global preferences already hold a non-empty "token", it is sent with updateToken before
     * HomeActivity opens and this screen finishes. A false status instead ends the Facebook and
     * Firebase sessions and leaves the user on this screen.
     */
    private void loginWithResponse(UserLoginApi response) {
        if (response.isStatus()) {

            //saving user detail to preferences
            Log.e("***PASO1",response.getUser().toString());
            Preferences.getInstance().put(LoginActivity.this, "user", response.getUser().toString());
            Log.e("***PASO2",response.getUser().toString());
            String token = Preferences.getGlobalInstance().getValue(LoginActivity.this, "token", "");
            if (!TextUtils.isEmpty(token)) {
                FleteNetworkHelper.getInstanceWithoutDialog(LoginActivity.this).updateToken(token);
            }
            Log.e("***PASO3IRHOME",response.getUser().toString());
            startActivity(new Intent(this, HomeActivity.class));
            finish();
        } else {
            logoutFbGoogle();
        }
    }

    /**
     * After the default back handling finishes this activity, an ACTION_MAIN intent with
     * CATEGORY_HOME also brings up the device home screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * This is the backend's answer for social login. A true status that still lists required items
     * opens CompleteProfileActivity with the saved token, the provider and the items copied into
     * the ArrayList that putStringArrayListExtra needs. Anything else, including a false status,
     * goes to loginWithResponse.
     */
    @Override
    public void onResponse(UserLoginApi response) {
        if (response.isStatus() && response.getRequiredItems() != null && !response.getRequiredItems().isEmpty()) {
            startActivityForResult(
                    new Intent(this, CompleteProfileActivity.class)
                            .putExtra("token", token)
                            .putExtra("provider", provider)
                            .putStringArrayListExtra("required", new ArrayList<>(response.getRequiredItems())),
                    REQUEST_CODE_COMPLETE_PROFILE
            );
        } else {
            loginWithResponse(response);
        }


    }

    /**
     * Every error code, 406 or another, ends the Facebook and Firebase sessions, so the next
     * social attempt starts fresh.
     */
    @Override
    public void onError(ANError anError) {
        switch (anError.getErrorCode()) {
            case 406:
                logoutFbGoogle();
                break;
            default:
                logoutFbGoogle();
                break;
        }
    }

    /**
     * Only Facebook and Firebase are signed out here; the Google client is signed out separately
     * at the start of signInGoogle.
     */
    private void logoutFbGoogle() {
        LoginManager.getInstance().logOut();
        FirebaseAuth.getInstance().signOut();
    }
}
