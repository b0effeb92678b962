// Stand-in for Firebase phone auth (a service this machine lacks): verifyPhoneNumber "sends" a random
// six-digit code to the number, kept here (tests read it with getSentCode); the credential made from the
// code the user types is checked against it when FirebaseAuth.signInWithCredential runs.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseException;

import java.security.SecureRandom;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class PhoneAuthProvider {
    /** verification id -> {phone number, code sent}. */
    private static final Map<String, String[]> PENDING = new ConcurrentHashMap<>();
    private static final Map<String, String> LAST_CODE = new ConcurrentHashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();

    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        OnVerificationStateChangedCallbacks callbacks = options.callbacks;
        String phone = options.phoneNumber;
        Handler main = new Handler(Looper.getMainLooper());
        if (phone == null || !phone.matches("\\+[1-9][0-9]{6,14}")) {
            main.post(() -> callbacks.onVerificationFailed(
                    new FirebaseException("The format of the phone number provided is incorrect: " + phone)));
            return;
        }
        String verificationId = UUID.randomUUID().toString();
        String code = String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1_000_000));
        PENDING.put(verificationId, new String[]{phone, code});
        LAST_CODE.put(phone, code);
        main.post(() -> callbacks.onCodeSent(verificationId, new ForceResendingToken()));
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    /** The last code "sent by SMS" to this number, or null: what the user would read on the phone. */
    public static String getSentCode(String phoneNumber) {
        return LAST_CODE.get(phoneNumber);
    }

    /** The verified phone number, or null when the id is unknown or the code differs. A code is used once. */
    static String verify(PhoneAuthCredential credential) {
        String[] sent = credential.token == null ? null : PENDING.get(credential.token);
        if (sent == null || !sent[1].equals(credential.getSmsCode())) {
            return null;
        }
        PENDING.remove(credential.token);
        return sent[0];
    }

    public static class ForceResendingToken {
        ForceResendingToken() {
        }
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }

        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);
    }
}
