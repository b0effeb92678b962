/*
 * Covers the login screen's password flow with email or with phone and country code. Each test
 * builds a fresh LoginActivity, types into its fields, taps login and checks the next screen, the
 * signed-in user, field errors or the toast. Field checks run in a fixed order and stop before any
 * users/login call, while server answers such as a wrong password or an unverified email come back
 * through the backend.
 */
package com.albeza.flete.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.albeza.flete.AppController;
import com.albeza.flete.R;
import com.albeza.flete.activity.HomeActivity;
import com.albeza.flete.activity.LoginActivity;
import com.albeza.flete.activity.VerifyOtpActivity;
import com.albeza.flete.host.Start;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.messaging.FirebaseMessaging;
import com.hbb20.CountryCodePicker;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class PasswordLoginTest extends SignInTest {

    private LoginActivity login() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void emailAndPasswordOpenHomeAndSendTheToken() {
        LoginActivity screen = login();
        type(screen, R.id.loginEmail, "driver@example.com");
        type(screen, R.id.loginPassword, "secret123");
        screen.findViewById(R.id.login).performClick();
        assertEquals(HomeActivity.class.getName(), nextScreen(screen));
        // The signed-in user carries the same token the backend holds for user 1.
        assertEquals(backend.user("1").get("token").getAsString(), AppController.getLoggedInUser().getToken());
        // Time is run after home opens so the push token can reach the backend and the topic
        // subscription is made.
        Start.run(1000);
        assertEquals(FirebaseMessaging.getInstance().getToken().getResult(), backend.user("1").get("push_token").getAsString());
        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().contains("request_created_en_1"));
    }

    @Test
    public void phoneWithCountryCode() {
        LoginActivity screen = login();
        screen.findViewById(R.id.tvLoginWithPhoneOrEmail).performClick();
        CountryCodePicker picker = screen.findViewById(R.id.spnrCountryCode);
        // The picker defaults to code 58 until it is switched to ES, after which the local number
        // alone signs in user 1.
        assertEquals("58", picker.getSelectedCountryCode());
        picker.setCountryForNameCode("ES");
        type(screen, R.id.loginEmail, "600111222");
        type(screen, R.id.loginPassword, "secret123");
        screen.findViewById(R.id.login).performClick();
        assertEquals(HomeActivity.class.getName(), nextScreen(screen));
        assertEquals("1", AppController.getLoggedInUser().getId());
    }

    @Test
    public void fieldErrorsStopTheLogin() {
        LoginActivity screen = login();
        screen.findViewById(R.id.login).performClick();
        // Order of checks: an empty email is reported first.
        assertEquals(screen.getString(R.string.please_enter_email), error(screen, R.id.loginEmail));
        type(screen, R.id.loginEmail, "driver@example");
        screen.findViewById(R.id.login).performClick();
        // "driver@example" passes the empty check, but the missing password is reported before the
        // email format.
        assertEquals(screen.getString(R.string.please_enter_password),
                ((TextInputLayout) screen.findViewById(R.id.tiPassword)).getError());
        type(screen, R.id.loginPassword, "secret123");
        screen.findViewById(R.id.login).performClick();
        // With a password present, the email format is checked next.
        assertEquals(screen.getString(R.string.please_enter_valid_email), error(screen, R.id.loginEmail));
        screen.findViewById(R.id.tvLoginWithPhoneOrEmail).performClick();
        screen.findViewById(R.id.login).performClick();
        // In phone mode the same field now asks for a phone number.
        assertEquals(screen.getString(R.string.please_enter_phone_number), error(screen, R.id.loginEmail));
        Start.run(300);
        // None of these refusals may reach the backend.
        assertFalse(called(backend, "users/login"));
    }

    @Test
    public void wrongPasswordShowsTheServerMessage() {
        LoginActivity screen = login();
        type(screen, R.id.loginEmail, "driver@example.com");
        // A password one character off is refused by the server; its message appears as a toast,
        // the screen stays open and nobody is signed in.
        type(screen, R.id.loginPassword, "secret124");
        screen.findViewById(R.id.login).performClick();
        Start.run(1500);
        assertEquals("Wrong email, phone or password", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertEquals(null, AppController.getLoggedInUser());
    }

    @Test
    public void unverifiedEmailOpensCodeVerification() {
        LoginActivity screen = login();
        type(screen, R.id.loginEmail, "new@example.com");
        type(screen, R.id.loginPassword, "secret123");
        screen.findViewById(R.id.login).performClick();
        // An unverified account opens VerifyOtpActivity with onlyVerify and the email, after the
        // backend has issued a code; the login screen finishes.
        Intent verify = next(screen, 5000);
        assertEquals(VerifyOtpActivity.class.getName(), verify.getComponent().getClassName());
        assertTrue(verify.getBooleanExtra("onlyVerify", false));
        assertEquals("new@example.com", verify.getStringExtra("email"));
        assertNotNull(backend.lastOtp("new@example.com"));
        assertTrue(screen.isFinishing());
    }
}
