/*
 * Registration screen that collects name, surname, identity code, email, phone and password,
 * checks them when the send button is tapped, and passes the values to the OTP verification
 * screen. onCreate binds every view, then sets up the terms link and the country picker, which
 * also attaches the button listener. validateInputs stops at the first failing field and marks
 * only that field. Only when every check passes does it clear the markers and call signInOtp,
 * which starts the next activity and finishes this one. phoneNumber is written during validation
 * and read in signInOtp, so it is set before it is used.
 */
package com.albeza.flete.activity

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Patterns
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.albeza.flete.R
import com.google.android.material.textfield.TextInputLayout
import com.hbb20.CountryCodePicker

class PhoneAuthActivity : BaseActivity() {

    private lateinit var spnrCountryCodes: CountryCodePicker
    private lateinit var edPhoneNumber: EditText
    private lateinit var tiPhoneNumber: TextInputLayout
    private lateinit var etPassword: EditText
    private lateinit var etConfirmPassword: EditText
    private lateinit var tiRepeatPassword: TextInputLayout
    private lateinit var tiPassword: TextInputLayout
    private lateinit var edPersonName: EditText
    private lateinit var tiPersonName: TextInputLayout
    private lateinit var edSurname: EditText
    private lateinit var tiSurname: TextInputLayout
    private lateinit var edEmail: EditText
    private lateinit var tiEmail: TextInputLayout
    private lateinit var btnSendOtp: Button
    private lateinit var edIdentityCode: EditText
    private lateinit var tiIdentityCode: TextInputLayout
    private lateinit var checkBox: CheckBox
    private lateinit var tvTerms: TextView
    /**
     * Assigned in validateInputs just before the phone regex check; signInOtp is only reached
     * after that assignment.
     */
    private lateinit var phoneNumber: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_phone_auth)
        spnrCountryCodes = findViewById(R.id.spnrCountryCode)
        edPhoneNumber = findViewById(R.id.edPhone)
        tiPhoneNumber = findViewById(R.id.etPhone)
        etPassword = findViewById(R.id.reg_password)
        etConfirmPassword = findViewById(R.id.re_password)
        tiRepeatPassword = findViewById(R.id.tiRepeatPassword)
        tiPassword = findViewById(R.id.tiPassword)
        edPersonName = findViewById(R.id.edPersonName_activity_phone_auth)
        tiPersonName = findViewById(R.id.textInputLayout_PersonName)
        edSurname = findViewById(R.id.edSurname_activity_phone_auth)
        tiSurname = findViewById(R.id.textInputLayout_Surname)
        edEmail = findViewById(R.id.edemail_activity_phone_auth)
        tiEmail = findViewById(R.id.textInputLayout_Email)
        btnSendOtp = findViewById(R.id.btnSendOtp)
        checkBox = findViewById(R.id.checkbox_activity_phone_auth)
        edIdentityCode = findViewById(R.id.edidentity_activity_phone_auth)
        tiIdentityCode = findViewById(R.id.textInputLayout_Identity)
        tvTerms = findViewById(R.id.tvTerms)

        // Both calls touch views (tvTerms, spnrCountryCodes, btnSendOtp), so they must follow the
        // findViewById block or the lateinit reads would throw.
        clickOnTerms()
        initSpinner()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        TODO("Not yet implemented")
    }

    /**
     * Makes the tail of the terms text, from index 30 to the end, a tappable link that opens
     * TermsActivity with the viewTerms extra set to true; the string resource must be at least 30
     * characters long or setSpan throws.
     */
    private fun clickOnTerms() {
        val spannableString = SpannableString(getString(R.string.terms_condition))

        val spansTerms = object : ClickableSpan() {
            override fun onClick(textView: View) {

                val intent = Intent(this@PhoneAuthActivity, TermsActivity::class.java)
                intent.putExtra("viewTerms", true)
                startActivity(intent)

            }

            // super runs first so the default link styling applies, then the color is replaced
            // with colorPrimary and the underline is forced on.
            override fun updateDrawState(ds: TextPaint) {

                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(this@PhoneAuthActivity, R.color.colorPrimary)
                ds.isUnderlineText = true

            }

        }

        // The link part of the terms text starts at character 30
        spannableString.setSpan(spansTerms, 30, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        tvTerms.text = spannableString
        // Without LinkMovementMethod the span is drawn but taps are never delivered to onClick.
        tvTerms.movementMethod = LinkMovementMethod.getInstance()

    }

    /**
     * Starts the picker on the "VE" country code and wires the send button to validation.
     */
    private fun initSpinner() {
        spnrCountryCodes.setDefaultCountryUsingNameCode("VE")
        spnrCountryCodes.resetToDefaultCountry()

        btnSendOtp.setOnClickListener {
            validateInputs()
        }
    }

    fun isEmail(text: EditText): Boolean {
        val email: CharSequence = text.text.toString().trim()
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    /**
     * Checks run in screen order and each failure returns at once, so one tap adds at most one new
     * error. Password errors go on the TextInputLayouts; all other errors go on the EditTexts.
     */
    private fun validateInputs() {
        if (isEmpty(edPersonName)) {
            edPersonName.error = getString(R.string.please_enter_name)
            return
        }
        if (isEmpty(edSurname)) {
            edSurname.error = getString(R.string.please_enter_surname)
            return
        }
        if (isEmpty(edIdentityCode)) {
            edIdentityCode.error = getString(R.string.please_enter_driver_id)
            return
        }
        if (isEmpty(edEmail)) {
            edEmail.error = getString(R.string.please_enter_email)
            return
        }
        // The empty check comes first so a blank field gets the "enter email" message rather than
        // "invalid email".
        if (!isEmail(edEmail)) {
            edEmail.error = getString(R.string.please_enter_valid_email)
            return
        }
        if (isEmpty(edPhoneNumber)) {
            edPhoneNumber.error =
                getString(R.string.please_enter_phone_number)
            return
        }

        val countryCode = spnrCountryCodes.selectedCountryCode
        // For country code 58 and input "4121234567" this gives "+584121234567".
        phoneNumber = "+" + countryCode + edPhoneNumber.text.trim().toString()

        if (!phoneValidation(phoneNumber)) {
            edPhoneNumber.error =
                getString(R.string.please_enter_valid_phone_number)
            return
        }

        if (isEmpty(etPassword)) {

            tiPassword.error = getString(R.string.please_enter_password)
            return
        }

        // An empty password and a weak password get the same message.
        if (!etPassword.validPassword()) {

            tiPassword.error = getString(R.string.please_enter_password)
            return
        }

        if (isEmpty(etConfirmPassword)) {

            tiRepeatPassword.error = getString(R.string.repeat_password)
            return
        }

        if (!etConfirmPassword.validPassword()) {

            tiRepeatPassword.error = getString(R.string.repeat_password)
            return
        }

        // Both values are trimmed before comparing, so "Abcdefg1 " matches "Abcdefg1"; the trimmed
        // form is also what signInOtp sends.
        val password = etPassword.text.trim().toString()
        val confirmPassword = etConfirmPassword.text.trim().toString()

        if (password != confirmPassword) {
            tiPassword.error = getString(R.string.password_do_not_match)
            tiRepeatPassword.error = getString(R.string.password_do_not_match)
            return
        }

        // Checked last and reported by toast, because a CheckBox here has no error field.
        if (!checkBox.isChecked) {
            Toast.makeText(this, getString(R.string.please_checked_terms), Toast.LENGTH_SHORT).show()
            return
        }

        clearError()

        signInOtp(edEmail.text.trim().toString())
    }

    /**
     * Clears markers in the same places validateInputs sets them: the text EditTexts and the two
     * password layouts.
     */
    private fun clearError() {
        edPersonName.error = null
        edSurname.error = null
        edIdentityCode.error = null
        edEmail.error = null
        edPhoneNumber.error = null
        tiPassword.error = null
        tiRepeatPassword.error = null
    }

    private fun signInOtp(email: String) {

        // Extras are keyed by string resources, so the receiving screen must read them with the
        // same resource strings.
        val intent = Intent(this, PhoneVerifyOtpActivity::class.java)
            .putExtra(getString(R.string.email), email)
            .putExtra(getString(R.string.full_name), edPersonName.text.trim().toString())
            .putExtra(getString(R.string.phone), phoneNumber)
            .putExtra(getString(R.string.id_code), edIdentityCode.text.trim().toString())
            .putExtra(getString(R.string.password), etPassword.text.trim().toString())

        startActivity(intent)
        // finish removes this screen, so pressing back from verification does not return to the
        // form.
        finish()

    }

    private fun phoneValidation(phone: String): Boolean {

        // Requires "+" followed by 7 to 17 digits only: 6 to 8 groups of one or two digits, then
        // one final digit. "+584121234567" has 12 digits and passes; any space or dash fails.
        val regex = Regex("^\\+(?:[0-9]?[0-9]){6,8}[0-9]$")
        return phone.matches(regex)
    }

    /**
     * Trimmed length must be 8 to 20, with at least one ASCII uppercase letter and one digit;
     * "Abcdefg1" passes, while "abcdefg1" fails.
     */
    private fun EditText.validPassword(): Boolean {
        val password = text.toString().trim()
        val length = password.length
        return if (length in 8..20) {
            val upperCaseRegex = password.contains("[A-Z]".toRegex())
            val numberRegex = password.contains("[0-9]".toRegex())
            upperCaseRegex && numberRegex
        } else
            false
    }

    /**
     * Whitespace-only input counts as empty.
     */
    fun isEmpty(text: EditText): Boolean = text.text.toString().trim().isEmpty()
}
