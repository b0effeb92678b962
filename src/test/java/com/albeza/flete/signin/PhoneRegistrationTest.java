/*
 * Covers phone registration: the form reached from the login screen, then the SMS code screen.
 * form() fills every field with valid values so each test changes only what it checks, and
 * codeScreen() sends the code and opens PhoneVerifyOtpActivity with the resulting intent. A
 * correct code from PhoneAuthProvider.getSentCode signs the new driver in and creates the backend
 * account keyed by PHONE; a wrong or early code registers nobody.
 */
package com.albeza.flete.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;

import com.albeza.flete.AppController;
import com.albeza.flete.R;
import com.albeza.flete.activity.HomeActivity;
import com.albeza.flete.activity.LoginActivity;
import com.albeza.flete.activity.PhoneAuthActivity;
import com.albeza.flete.activity.PhoneVerifyOtpActivity;
import com.albeza.flete.host.Start;
import com.google.gson.JsonObject;
import com.google.firebase.auth.PhoneAuthProvider;
import com.hbb20.CountryCodePicker;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class PhoneRegistrationTest extends SignInTest {

    /**
     * The ES code +34 together with the 633444555 typed in form(), the key under which the account
     * and the sent code are looked up.
     */
    private static final String PHONE = "+34633444555";

    /** The form as the login screen opens it, filled in right. */
    private PhoneAuthActivity form() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tvRegisterWithPhone).performClick();
        // The form is built from the intent the login screen started, as in the app.
        PhoneAuthActivity screen = Robolectric.buildActivity(PhoneAuthActivity.class, next(login, 1000)).setup().get();
        type(screen, R.id.edPersonName_activity_phone_auth, "Pablo");
        type(screen, R.id.edSurname_activity_phone_auth, "Phone");
        type(screen, R.id.edidentity_activity_phone_auth, "11223344A");
        type(screen, R.id.edemail_activity_phone_auth, "pablo@example.com");
        ((CountryCodePicker) screen.findViewById(R.id.spnrCountryCode)).setCountryForNameCode("ES");
        type(screen, R.id.edPhone, "633444555");
        type(screen, R.id.reg_password, "Secret123");
        type(screen, R.id.re_password, "Secret123");
        ((CheckBox) screen.findViewById(R.id.checkbox_activity_phone_auth)).setChecked(true);
        return screen;
    }

    private PhoneVerifyOtpActivity codeScreen() {
        PhoneAuthActivity screen = form();
        screen.findViewById(R.id.btnSendOtp).performClick();
        Intent intent = next(screen, 1000);
        assertEquals(PhoneVerifyOtpActivity.class.getName(), intent.getComponent().getClassName());
        PhoneVerifyOtpActivity verify = Robolectric.buildActivity(PhoneVerifyOtpActivity.class, intent).setup().get();
        // Time is run after setup so the code can be sent before the tests type it.
        Start.run(300);
        return verify;
    }

    @Test
    public void smsCodeRegistersTheDriver() {
        PhoneVerifyOtpActivity screen = codeScreen();
        // The code actually sent to PHONE is typed, so verification succeeds.
        type(screen, R.id.edOtp_activity_phone_verify_otp, PhoneAuthProvider.getSentCode(PHONE));
        screen.findViewById(R.id.btnVerifyOtp_activity_phone_verify_otp).performClick();
        assertEquals(HomeActivity.class.getName(), nextScreen(screen));
        JsonObject account = backend.user(PHONE);
        assertEquals("pablo@example.com", account.get("email").getAsString());
        assertEquals("11223344A", account.get("id_code").getAsString());
        // Registering by phone stores the form's email and id code and marks the email verified.
        assertTrue(account.get("email_verified").getAsBoolean());
        assertEquals(account.get("id").getAsString(), AppController.getLoggedInUser().getId());
    }

    @Test
    public void codeTypedBeforeItIsSentAsksToWait() {
        PhoneAuthActivity form = form();
        form.findViewById(R.id.btnSendOtp).performClick();
        // Only create() runs and no time passes, so the code has not been sent yet when it is
        // typed.
        PhoneVerifyOtpActivity screen = Robolectric.buildActivity(PhoneVerifyOtpActivity.class, next(form, 1000)).create().get();
        type(screen, R.id.edOtp_activity_phone_verify_otp, "123456");
        screen.findViewById(R.id.btnVerifyOtp_activity_phone_verify_otp).performClick();
        assertEquals(screen.getString(R.string.please_wait), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongSmsCodeRegistersNobody() {
        PhoneVerifyOtpActivity screen = codeScreen();
        // An empty code is refused in the field before anything is checked.
        screen.findViewById(R.id.btnVerifyOtp_activity_phone_verify_otp).performClick();
        assertEquals(screen.getString(R.string.please_provide_otp), error(screen, R.id.edOtp_activity_phone_verify_otp));
        String code = PhoneAuthProvider.getSentCode(PHONE);
        // Picks a code sure to differ from the sent one: "000000", or "111111" when that is the
        // sent code.
        type(screen, R.id.edOtp_activity_phone_verify_otp, code.equals("000000") ? "111111" : "000000");
        screen.findViewById(R.id.btnVerifyOtp_activity_phone_verify_otp).performClick();
        Start.run(1000);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("invalid"));
        assertFalse(called(backend, "users/signup"));
        // A wrong code shows a toast containing "invalid" and creates no account.
        assertNull(backend.user(PHONE));
    }

    @Test
    public void formChecksStopBeforeTheCode() {
        PhoneAuthActivity screen = form();
        // A name of one space counts as empty.
        type(screen, R.id.edPersonName_activity_phone_auth, " ");
        screen.findViewById(R.id.btnSendOtp).performClick();
        assertEquals(screen.getString(R.string.please_enter_name), error(screen, R.id.edPersonName_activity_phone_auth));
        type(screen, R.id.edPersonName_activity_phone_auth, "Pablo");
        // "6334" is too short for a valid phone number.
        type(screen, R.id.edPhone, "6334");
        screen.findViewById(R.id.btnSendOtp).performClick();
        assertEquals(screen.getString(R.string.please_enter_valid_phone_number), error(screen, R.id.edPhone));
        type(screen, R.id.edPhone, "633444555");
        // "secret123" is refused while "Secret123" is accepted; the two differ only in the case of
        // the first letter.
        type(screen, R.id.reg_password, "secret123");
        screen.findViewById(R.id.btnSendOtp).performClick();
        assertEquals(screen.getString(R.string.please_enter_password), tilError(screen, R.id.tiPassword));
        type(screen, R.id.reg_password, "Secret123");
        ((CheckBox) screen.findViewById(R.id.checkbox_activity_phone_auth)).setChecked(false);
        screen.findViewById(R.id.btnSendOtp).performClick();
        assertEquals(screen.getString(R.string.please_checked_terms), ShadowToast.getTextOfLatestToast());
        assertNull(next(screen, 300));
    }
}
