/*
 * Tests the code screen on its two ways in: handed a new account in the userTemp extra, and
 * reached from a login attempt by an unverified account. The first waits out the resend timer,
 * resends, types the newest code and expects home, with the email verified and terms accepted. The
 * second ends in a dialog that sends the user back to login without signing in.
 */
package com.albeza.flete.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.albeza.flete.AppController;
import com.albeza.flete.R;
import com.albeza.flete.activity.HomeActivity;
import com.albeza.flete.activity.LoginActivity;
import com.albeza.flete.activity.VerifyOtpActivity;
import com.albeza.flete.host.Start;
import com.albeza.flete.models.User;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class VerifyOtpTest extends SignInTest {

    @Test
    public void resentCodeVerifiesTheEmailAcceptsTermsAndOpensHome() {
        // As sign-up and profile completion hand over the new account.
        String user = User.fromJson(backend.signIn("new@example.com")).toString();
        // The account JSON from backend.signIn goes through User and back to text, the form
        // userTemp carries.
        VerifyOtpActivity screen = Robolectric.buildActivity(VerifyOtpActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), VerifyOtpActivity.class).putExtra("userTemp", user)).setup().get();
        View resend = screen.findViewById(R.id.btnResend);
        assertEquals(View.GONE, resend.getVisibility());
        // Moves the main looper's clock on three minutes, so the resend countdown runs out without
        // real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        assertEquals(View.VISIBLE, resend.getVisibility());
        resend.performClick();
        Start.run(1000);
        // Resending hides the button again.
        assertEquals(View.GONE, resend.getVisibility());
        // Read after the resend, so it is the newest code.
        String code = backend.lastOtp("new@example.com");

        screen.findViewById(R.id.btnVerifyOtp).performClick();
        // Verifying with an empty field stops at the missing-code error.
        assertEquals(screen.getString(R.string.please_provide_otp), error(screen, R.id.etOtp));
        type(screen, R.id.etOtp, code);
        screen.findViewById(R.id.btnVerifyOtp).performClick();
        assertEquals(HomeActivity.class.getName(), nextScreen(screen));
        assertEquals("2", AppController.getLoggedInUser().getId());
        assertTrue(backend.user("2").get("email_verified").getAsBoolean());
        assertEquals("1", backend.user("2").get("terms_status").getAsString());
    }

    @Test
    public void accountStoppedAtLoginIsVerifiedThenLogsIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.loginEmail, "new@example.com");
        // Logging in with the unverified account leads to the code screen, not home.
        type(login, R.id.loginPassword, "secret123");
        login.findViewById(R.id.login).performClick();
        VerifyOtpActivity screen = Robolectric.buildActivity(VerifyOtpActivity.class, next(login, 5000)).setup().get();
        type(screen, R.id.etOtp, backend.lastOtp("new@example.com"));
        screen.findViewById(R.id.btnVerifyOtp).performClick();
        Start.run(1500);
        assertTrue(backend.user("2").get("email_verified").getAsBoolean());
        // Reached from login, verification does not sign the user in.
        assertEquals(null, AppController.getLoggedInUser());
        android.app.Dialog done = ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.account_verified),
                ((android.widget.TextView) done.findViewById(cn.pedant.SweetAlert.R.id.title_text)).getText().toString());
        done.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        // Confirming the dialog returns to the login screen.
        assertEquals(LoginActivity.class.getName(), nextScreen(screen));
    }
}
