/*
 * Drives the sign-up, forgotten-password and terms screens from a login screen built anew for each
 * test. Each test taps a login control, builds the target activity from the intent that the tap
 * started, fills fields, then checks the next started intent, the errors on fields, or what the
 * backend stored. form returns a sign-up screen with every field valid, so a test can break one
 * field at a time and expect exactly one error.
 */
package com.albeza.flete.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.albeza.flete.R;
import com.albeza.flete.activity.ForgetPasswordActivity;
import com.albeza.flete.activity.LoginActivity;
import com.albeza.flete.activity.SignUpActivity;
import com.albeza.flete.activity.TermsActivity;
import com.albeza.flete.activity.VerifyOtpActivity;
import com.albeza.flete.host.Start;
import com.albeza.flete.models.User;
import com.albeza.flete.web.WebConstants;
import com.google.gson.JsonObject;
import com.hbb20.CountryCodePicker;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class SignUpTest extends SignInTest {

    private LoginActivity login;

    @Before
    public void openLogin() {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** The sign-up form as the login screen opens it, filled in right. */
    private SignUpActivity form() {
        login.findViewById(R.id.signup).performClick();
        // Building from the started intent, not a fresh one, keeps any extras the login screen
        // passes to the form.
        SignUpActivity screen = Robolectric.buildActivity(SignUpActivity.class, next(login, 1000)).setup().get();
        type(screen, R.id.etFullName, "Sara");
        type(screen, R.id.edSurname_activity_signup, "Signup");
        type(screen, R.id.edidentity_activity_signup, "55667788B");
        type(screen, R.id.reg_email, "sara@example.com");
        ((CountryCodePicker) screen.findViewById(R.id.spnrCountryCode_activity_signup)).setCountryForNameCode("ES");
        type(screen, R.id.etPhone, "644555666");
        type(screen, R.id.reg_password, "Secret123");
        type(screen, R.id.re_password, "Secret123");
        ((CheckBox) screen.findViewById(R.id.checkbox_activity_signup)).setChecked(true);
        return screen;
    }

    @Test
    public void signUpSendsTheNewDriverToCodeVerification() {
        SignUpActivity screen = form();
        screen.findViewById(R.id.btnSignUp).performClick();
        Intent verify = next(screen, 5000);
        assertEquals(VerifyOtpActivity.class.getName(), verify.getComponent().getClassName());
        // The pending user travels as JSON in the userTemp extra and is read back with
        // User.fromJson.
        assertEquals("sara@example.com", User.fromJson(verify.getStringExtra("userTemp")).getEmail());
        JsonObject account = backend.user("sara@example.com");
        // The backend joins the name and surname fields with one space.
        assertEquals("Sara Signup", account.get("full_name").getAsString());
        assertEquals("+34644555666", account.get("phone").getAsString());
        assertEquals("ES", account.get("country_code").getAsString());
        // A new account starts unverified and gets a code that the verification screen must
        // confirm.
        assertFalse(account.get("email_verified").getAsBoolean());
        assertNotNull(backend.lastOtp("sara@example.com"));
    }

    @Test
    public void formChecksStopTheSignUp() {
        SignUpActivity screen = form();
        // Each field is broken alone and restored before the next click, so every click meets
        // exactly one check: the empty name, then an email with no dot after the @, then a repeat
        // password that differs.
        type(screen, R.id.etFullName, "");
        screen.findViewById(R.id.btnSignUp).performClick();
        assertEquals(screen.getString(R.string.please_enter_name), error(screen, R.id.etFullName));
        type(screen, R.id.etFullName, "Sara");
        type(screen, R.id.reg_email, "sara@example");
        screen.findViewById(R.id.btnSignUp).performClick();
        assertEquals(screen.getString(R.string.please_enter_valid_email), error(screen, R.id.reg_email));
        type(screen, R.id.reg_email, "sara@example.com");
        type(screen, R.id.re_password, "Secret124");
        screen.findViewById(R.id.btnSignUp).performClick();
        // The mismatch error sits on the repeat password's TextInputLayout, not on its EditText.
        assertEquals(screen.getString(R.string.password_do_not_match), tilError(screen, R.id.tiRepeatPassword));
        // Gives any request time to reach the backend before checking that no signup call was
        // made.
        Start.run(300);
        assertFalse(called(backend, "users/signup"));
    }

    @Test
    public void forgottenPasswordIsMailed() {
        login.findViewById(R.id.forgot_password).performClick();
        ForgetPasswordActivity screen = Robolectric.buildActivity(ForgetPasswordActivity.class, next(login, 1000)).setup().get();
        screen.findViewById(R.id.btnVerifyOtp).performClick();
        // The screen reuses the etOtp field for the email, so the empty-email error shows there.
        assertEquals(screen.getString(R.string.please_enter_email), error(screen, R.id.etOtp));
        type(screen, R.id.etOtp, "driver@example.com");
        screen.findViewById(R.id.btnVerifyOtp).performClick();
        Start.run(1500);
        // The reset is recorded in the backend's password_resets list; finding the address in its
        // text is enough.
        assertTrue(backend.state().getAsJsonArray("password_resets").toString().contains("driver@example.com"));
        Dialog sent = ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.Password_sent_by_your_mail),
                ((TextView) sent.findViewById(cn.pedant.SweetAlert.R.id.title_text)).getText().toString());
        // Confirming the success dialog closes the screen.
        sent.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void termsOpenReadOnlyFromTheForm() {
        SignUpActivity screen = form();
        screen.findViewById(R.id.tvTerms).performClick();
        Intent intent = next(screen, 1000);
        assertEquals(TermsActivity.class.getName(), intent.getComponent().getClassName());
        TermsActivity terms = Robolectric.buildActivity(TermsActivity.class, intent).setup().get();
        assertEquals(WebConstants.TERMS_URL, shadowOf((WebView) terms.findViewById(R.id.webView)).getLastLoadedUrl());
        // Opened from the form, the terms page only shows the terms URL; the accept button and
        // checkbox are hidden.
        assertEquals(View.GONE, terms.findViewById(R.id.btnAccept).getVisibility());
        assertEquals(View.GONE, terms.findViewById(R.id.chkAccepted).getVisibility());
    }
}
