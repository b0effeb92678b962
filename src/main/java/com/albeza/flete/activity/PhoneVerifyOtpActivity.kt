/*
 * Verifies a phone number by one-time SMS code with Firebase, then registers the user with the
 * app's backend. onCreate requests a code. onCodeSent stores the verification id and starts a
 * countdown that hides the resend button. A typed or auto-read code becomes a credential for
 * Firebase sign-in. On success, the signup extras from the launching intent go to
 * FleteNetworkHelper with this activity as listener. onResponse then saves the user and opens
 * HomeActivity, or signs out of Firebase when the backend refuses or the request fails.
 */
package com.albeza.flete.activity

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.ParsedRequestListener
import com.albeza.flete.R
import com.albeza.flete.models.User
import com.albeza.flete.models.UserLoginApi
import com.albeza.flete.utils.Preferences
import com.albeza.flete.web.FleteNetworkHelper
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseException
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.auth.PhoneAuthProvider.ForceResendingToken
import com.google.firebase.auth.PhoneAuthProvider.OnVerificationStateChangedCallbacks

import java.util.concurrent.TimeUnit

class PhoneVerifyOtpActivity : BaseActivity(), ParsedRequestListener<UserLoginApi?>{
    private var mAuth: FirebaseAuth? = null
    private var phoneNumber: String? = null
    private var verificationId: String? = null
    private var btnVerifyOtp: Button? = null
    private var btnResendOtp: Button? = null
    private var edOtp: EditText? = null
    private var timer: TextView? = null
    /**
     * Firebase invokes these during verifyPhoneNumber. onCodeSent must have run before a typed
     * code can be checked in verifyCode.
     */
    private val mCallBack: OnVerificationStateChangedCallbacks =
        object : OnVerificationStateChangedCallbacks() {
            override fun onCodeSent(
                s: String,
                forceResendingToken: ForceResendingToken
            ) {
                super.onCodeSent(s, forceResendingToken)
                // This id is paired with the typed code in verifyCode, and each resend replaces
                // it.
                verificationId = s
                startTimer()
            }

            override fun onVerificationCompleted(phoneAuthCredential: PhoneAuthCredential) {
                val code = phoneAuthCredential.smsCode
                // smsCode can be null when the number is verified without an SMS. In that case
                // the credential itself signs the user in.
                if (code != null) {
                    // The auto-read code is shown in the field, then checked exactly as a typed
                    // one would be.
                    edOtp!!.setText(code)
                    verifyCode(code)
                } else {
                    signInWithCredential(phoneAuthCredential)
                }
            }

            override fun onVerificationFailed(e: FirebaseException) {
                Toast.makeText(this@PhoneVerifyOtpActivity, e.message, Toast.LENGTH_LONG).show()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_phone_verify_otp)
        mAuth = FirebaseAuth.getInstance()
        edOtp = findViewById(R.id.edOtp_activity_phone_verify_otp)
        btnVerifyOtp = findViewById(R.id.btnVerifyOtp_activity_phone_verify_otp)
        btnResendOtp = findViewById(R.id.btnResend)
        timer = findViewById(R.id.tvVerifyTimer)
        // The launching intent must carry the number under the R.string.phone key. It is used for
        // every send and resend and becomes the User's phone after sign-in.
        phoneNumber = intent.getStringExtra(getString(R.string.phone))
        sendVerificationCode(phoneNumber!!)
        // Resending starts a fresh verification request, and its onCodeSent starts the countdown
        // again.
        btnResendOtp!!.setOnClickListener { sendVerificationCode(phoneNumber!!) }
        btnVerifyOtp?.setOnClickListener { validateInputs() }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        TODO("Not yet implemented")
    }

    /**
     * An empty field gets an inline error and Firebase is never called. Otherwise the trimmed text
     * is verified.
     */
    private fun validateInputs() {
        if (isEmpty(edOtp!!)) {
            edOtp!!.error = getString(R.string.please_provide_otp)
            return
        }
        verifyCode(edOtp!!.text.toString().trim())
    }

    /**
     * A field holding only spaces counts as non-empty here, because trimming happens only in
     * validateInputs.
     */
    fun isEmpty(text: EditText): Boolean{
        return TextUtils.isEmpty(text.text.toString())
    }

    private fun sendVerificationCode(phoneNumber: String) {
        val options = PhoneAuthOptions.newBuilder(mAuth!!)
            .setPhoneNumber(phoneNumber) // Phone number to verify
            .setTimeout(90L, TimeUnit.SECONDS) // Timeout and unit
            .setActivity(this) // Activity (for callback binding)
            .setCallbacks(mCallBack) // OnVerificationStateChangedCallbacks
            .build()
        PhoneAuthProvider.verifyPhoneNumber(options)
    }

    /**
     * Hides resend during a three-minute countdown (180000 ms, one tick per second) and shows it
     * again in onFinish.
     */
    private fun startTimer() {
        btnResendOtp!!.visibility = View.GONE
        timer!!.visibility = View.VISIBLE
        object : CountDownTimer(180000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Worked example: with 65000 ms left, minutes is "1" and seconds is "5", so the
                // label reads "01:05".
                val minutes = (TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60)
                    .toString()
                val seconds = (TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60)
                    .toString()
                // Each single-digit part gets a leading zero, so the label always shows two digits
                // per part.
                if (minutes.length == 1) {
                    if (seconds.length == 1) timer!!.text = "0$minutes:0$seconds" else timer!!.text =
                        "0$minutes:$seconds"
                } else {
                    if (seconds.length == 1) timer!!.text = "$minutes:0$seconds" else timer!!.text =
                        "$minutes:$seconds"
                }
            }

            override fun onFinish() {
                btnResendOtp!!.visibility = View.VISIBLE
                timer!!.visibility = View.GONE
            }
        }.start()
    }

    private fun verifyCode(code: String) {
        // Until onCodeSent has supplied the verification id there is nothing to check the code
        // against.
        if (verificationId == null) {
            Toast.makeText(this, getString(R.string.please_wait), Toast.LENGTH_SHORT).show()
            return
        }
        // The credential combines the id from onCodeSent with the user's code, and Firebase
        // accepts it only if the two match.
        val credential = PhoneAuthProvider.getCredential(verificationId!!, code)
        signInWithCredential(credential)
    }

    private fun signInWithCredential(credential: PhoneAuthCredential) {
        // The verified phone and the intent's full name, email and id code form the User. The
        // password extra is sent alongside it, and the reply arrives in onResponse or onError.
        mAuth!!.signInWithCredential(credential)
            .addOnCompleteListener { task: Task<AuthResult> ->
                if (task.isSuccessful) {
                    val user = User()
                    user.setFullName(getIntent().getStringExtra(getString(R.string.full_name)))
                    user.setEmail(getIntent().getStringExtra(getString(R.string.email)))
                    user.setPhone(phoneNumber)
                    user.setIdCode(getIntent().getStringExtra(getString(R.string.id_code)))
                    FleteNetworkHelper.getInstance(this).phoneSignUp(
                        user,
                        getIntent().getStringExtra(getString(R.string.password)),
                        this
                    )
                } else {
                    // A failed sign-in leaves the screen open so the code can be entered again or
                    // resent.
                    Toast.makeText(
                        this@PhoneVerifyOtpActivity,
                        task.exception!!.message,
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
    }

    override fun onResponse(response: UserLoginApi?) {
        if (response!!.isStatus) {
            // The user is stored as its toString text under the "user" key. finish keeps this
            // screen off the back stack once HomeActivity opens.
            Preferences.getInstance().put(this, "user", response.user.toString())
            val intent = Intent(this, HomeActivity::class.java)
            startActivity(intent)
            finish()
        } else {
            // A rejected signup signs out the Firebase session that signInWithCredential just
            // created.
            mAuth?.signOut()
        }
    }

    override fun onError(anError: ANError?) {
        // A network error also ends that Firebase session.
        mAuth?.signOut()
    }
}
