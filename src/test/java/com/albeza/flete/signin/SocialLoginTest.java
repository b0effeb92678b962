/*
 * Tests Google and Facebook sign-in from the login screen, with the provider's own screen answered
 * by hand. signInWith taps a provider button, answers the intent it started with a result, and
 * returns whatever the login screen starts next. An account that lacks data goes to
 * CompleteProfileActivity with a list of required fields, which complete fills and submits. If the
 * email still needs checking, a code screen follows; otherwise the profile screen finishes and its
 * result, handed back to the login screen, opens home. Other tests cover a complete account, a
 * cancelled picker and the company checkbox hiding Google.
 */
package com.albeza.flete.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.albeza.flete.AppController;
import com.albeza.flete.R;
import com.albeza.flete.activity.CompleteProfileActivity;
import com.albeza.flete.activity.HomeActivity;
import com.albeza.flete.activity.LoginActivity;
import com.albeza.flete.activity.VerifyOtpActivity;
import com.albeza.flete.host.Start;
import com.albeza.flete.models.User;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;
import com.hbb20.CountryCodePicker;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

public class SocialLoginTest extends SignInTest {

    private LoginActivity login;

    @Before
    public void openLogin() {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** Taps Google or Facebook; the provider's own screen answers with the result; returns what starts next. */
    private Intent signInWith(int button, int result) {
        login.findViewById(button).performClick();
        // The provider screen is the first activity the tap starts, so it is read at once without
        // waiting.
        Intent provider = shadowOf(login).getNextStartedActivity();
        // An OK result carries an empty intent and a cancelled one none, delivered as if the
        // provider screen had returned.
        shadowOf(login).receiveResult(provider, result, result == Activity.RESULT_OK ? new Intent() : null);
        // Waits up to 5 s for the login screen to act on the result; null when nothing is started.
        return next(login, 5000);
    }

    private CompleteProfileActivity complete(Intent intent, String email, String phone) {
        CompleteProfileActivity screen = Robolectric.buildActivity(CompleteProfileActivity.class, intent).setup().get();
        type(screen, R.id.etEmail, email);
        ((CountryCodePicker) screen.findViewById(R.id.spnrCountryCode_activity_complete_profile)).setCountryForNameCode("ES");
        type(screen, R.id.etPhone, phone);
        // This button id submits the profile on this screen.
        screen.findViewById(R.id.btnVerifyOtp).performClick();
        return screen;
    }

    @Test
    public void googleAccountAddsItsPhoneThenHome() {
        GoogleSignIn.setDeviceAccount("gina@example.com", "Gina Google");
        Intent intent = signInWith(R.id.ivGoogle, Activity.RESULT_OK);
        assertEquals(CompleteProfileActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("google", intent.getStringExtra("provider"));
        // Google already supplies the email, so only the phone is required; Facebook below lacks
        // both.
        assertEquals(Arrays.asList("phone"), intent.getStringArrayListExtra("required"));

        CompleteProfileActivity screen = complete(intent, "", "");
        Start.run(300);
        // Submitting an empty phone must show the phone prompt somewhere on the screen instead of
        // moving on.
        assertTrue(Start.texts(screen).contains(screen.getString(R.string.please_enter_phone_number)));
        type(screen, R.id.etPhone, "611222333");
        screen.findViewById(R.id.btnVerifyOtp).performClick();
        Start.run(1500);
        // With the email known from Google, the screen finishes with a result instead of starting
        // code verification.
        assertTrue(screen.isFinishing());
        // Hands the finished screen's result code and intent back to the login screen, as the
        // framework would on return; that is what leads to home.
        shadowOf(login).receiveResult(intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertEquals(HomeActivity.class.getName(), nextScreen(login));
        User user = AppController.getLoggedInUser();
        assertEquals("gina@example.com", user.getEmail());
        assertEquals("+34611222333", user.getPhone());
        JsonObject account = backend.user("gina@example.com");
        // An email that came from Google counts as verified.
        assertTrue(account.get("email_verified").getAsBoolean());
        assertEquals("+34611222333", account.get("phone").getAsString());
    }

    @Test
    public void facebookUserGivesEmailAndPhoneVerifiesTheEmailThenComesBackToTheSameAccount() {
        LoginManager.setDeviceUser("10001", "Fiona Facebook");
        Intent intent = signInWith(R.id.ivFacebook, Activity.RESULT_OK);
        assertEquals(CompleteProfileActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("facebook", intent.getStringExtra("provider"));
        assertEquals(Arrays.asList("email", "phone"), intent.getStringArrayListExtra("required"));

        // Facebook gave no email, so the typed one must be confirmed by code before signing in.
        CompleteProfileActivity screen = complete(intent, "fiona@example.com", "622333444");
        Intent verify = next(screen, 5000);
        assertEquals(VerifyOtpActivity.class.getName(), verify.getComponent().getClassName());
        // No OK result is left here; the flow goes on through the started code screen.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
        User pending = User.fromJson(verify.getStringExtra("userTemp"));
        assertEquals("fiona@example.com", pending.getEmail());
        assertEquals("+34622333444", pending.getPhone());
        JsonObject account = backend.user("fiona@example.com");
        assertFalse(account.get("email_verified").getAsBoolean());
        assertEquals("+34622333444", account.get("phone").getAsString());
        assertNotNull(backend.lastOtp("fiona@example.com"));

        VerifyOtpActivity code = Robolectric.buildActivity(VerifyOtpActivity.class, verify).setup().get();
        // Types the code the backend issued, as the user would copy it from the mail.
        type(code, R.id.etOtp, backend.lastOtp("fiona@example.com"));
        code.findViewById(R.id.btnVerifyOtp).performClick();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next(code, 5000)).setup().get();
        View header = ((NavigationView) home.findViewById(R.id.nav_view)).getHeaderView(0);
        // The header name comes from Facebook, not from the form.
        assertEquals("Fiona Facebook", ((TextView) header.findViewById(R.id.tvUsername)).getText().toString());
        Start.run(1500);   // the new driver's home asks for approval and opens the review screen first
        // Drops what the home screen started, so the second Facebook sign-in below sees only its
        // own intents.
        shadowOf(home).clearNextStartedActivities();
        int accounts = backend.users().size();
        // Signing in again as the same Facebook user must reuse the account: the count stays the
        // same and the logged-in id is the one created above.
        assertEquals(HomeActivity.class.getName(), signInWith(R.id.ivFacebook, Activity.RESULT_OK).getComponent().getClassName());
        assertEquals(accounts, backend.users().size());
        assertEquals(account.get("id").getAsString(), AppController.getLoggedInUser().getId());
    }

    @Test
    public void completeAccountGoesStraightHome() {
        GoogleSignIn.setDeviceAccount("driver@example.com", "Daniel Driver");
        assertEquals(HomeActivity.class.getName(), signInWith(R.id.ivGoogle, Activity.RESULT_OK).getComponent().getClassName());
        assertEquals("1", AppController.getLoggedInUser().getId());
    }

    @Test
    public void leavingTheAccountPickerSignsNobodyIn() {
        GoogleSignIn.setDeviceAccount("gina@example.com", "Gina Google");
        // Cancelling the picker gives no next screen, no authenticate call and no new account.
        assertNull(signInWith(R.id.ivGoogle, Activity.RESULT_CANCELED));
        assertFalse(called(backend, "users/authenticate"));
        assertNull(backend.user("gina@example.com"));
    }

    @Test
    public void companyLeavesFacebookOnlyWithItsWord() {
        ((CheckBox) login.findViewById(R.id.checkboxCompany)).setChecked(true);
        // Lets the checkbox's effects and the layout settle before visibility and widths are read.
        Start.run(100);
        assertEquals(View.GONE, login.findViewById(R.id.ivGoogle).getVisibility());
        // Facebook's measured width is what its label below must match.
        int facebook = login.findViewById(R.id.ivFacebook).getWidth();
        assertTrue(facebook > 0);
        // The labels are siblings of the two images in the same row.
        ViewGroup row = (ViewGroup) login.findViewById(R.id.ivGoogle).getParent();
        for (int i = 0; i < row.getChildCount(); i++)      // a word spans its image: Google's none, Facebook's its own
            if (row.getChildAt(i) instanceof TextView)
                assertEquals(((TextView) row.getChildAt(i)).getText().toString().equals("Google") ? 0 : facebook, row.getChildAt(i).getWidth());
    }
}
