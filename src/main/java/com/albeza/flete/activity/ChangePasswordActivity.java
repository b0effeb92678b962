/*
 * Lets a signed-in user change their password. The button checks, in order, that the current, new
 * and confirm fields are filled and that new and confirm match, stopping at the first failure with
 * a toast. Only then is the request sent with the trimmed current and new passwords. On success a
 * dialog confirms and closes the screen; a failure other than 400 shows a generic toast.
 */
package com.albeza.flete.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.albeza.flete.R;
import com.albeza.flete.models.SuccessResponse;
import com.albeza.flete.web.FleteNetworkHelper;
import com.google.android.material.textfield.TextInputLayout;

public class ChangePasswordActivity extends BaseActivity {

    Button btnUpdatePassword;
    EditText etCurrentPassword, etNewPassword, etConfirmPassword;
    /**
     * Layout wrappers are looked up but not used to show errors; every message goes through a
     * toast.
     */
    private TextInputLayout tiCurrentPassword, tiNewPassword, tiConfirmPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        setupActionBar(R.string.change_password);
        // setting up back button.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        etCurrentPassword = findViewById(R.id.etCurrentPassword);
        tiCurrentPassword = findViewById(R.id.tiCurrentPassword);
        etNewPassword = findViewById(R.id.etNewPassword);
        tiNewPassword = findViewById(R.id.tiNewPassword);
        etConfirmPassword = findViewById(R.id.etConfirmPassword);
        tiConfirmPassword = findViewById(R.id.tiConfirmPassword);
        btnUpdatePassword = findViewById(R.id.btn_update_password);
        btnUpdatePassword.setOnClickListener( view -> {
            // Whitespace-only input counts as empty because isEmpty trims first.
            if (isEmpty(etCurrentPassword)) {
                Toast.makeText(this, getString(R.string.password_required), Toast.LENGTH_SHORT).show();
                return;
            }

            if (isEmpty(etNewPassword)) {
                Toast.makeText(this, getString(R.string.new_password_required), Toast.LENGTH_SHORT).show();
                return;
            }

            if (isEmpty(etConfirmPassword)) {
                Toast.makeText(this, getString(R.string.confirm_password_required), Toast.LENGTH_SHORT).show();
                return;
            }

            String newPass = etNewPassword.getText().toString().trim();
            String confirmPass = etConfirmPassword.getText().toString().trim();
            // Compared after trimming, so "abc " and "abc" match and the trimmed value is what the
            // server receives.
            if (!newPass.equals(confirmPass)) {
                Toast.makeText(this, getString(R.string.confirm_password_not_match), Toast.LENGTH_SHORT).show();
                return;
            }
            FleteNetworkHelper.getInstance(this).changePassword(etCurrentPassword.getText().toString().trim(),
                    etNewPassword.getText().toString().trim(),
                    new ParsedRequestListener<SuccessResponse>() {
                        @Override
                        public void onResponse(SuccessResponse response) {
                            // A response with a false status shows nothing and leaves the screen
                            // open.
                            if (response.isStatus()) {
                                new SweetAlertDialog(ChangePasswordActivity.this,
                                        SweetAlertDialog.SUCCESS_TYPE).
                                        setContentText(getString(R.string.Update_Password_Successfully)).
                                        setConfirmClickListener(sweetAlertDialog -> {

                                            // The screen closes only when the user confirms the
                                            // success dialog.
                                            ChangePasswordActivity.this.finish();
                                        }).show();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            // A 400 refusal is already shown with the server's message.
                            if (anError.getErrorCode() != 400) {
                                Toast.makeText(ChangePasswordActivity.this, getString(R.string.Update_failed), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        });

    }

    /**
     * Empty override, so permission results are not passed on to the base class.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    /**
     * True for empty or whitespace-only text, e.g. "  " trims to "" and counts as empty.
     */
    boolean isEmpty(EditText etText) {
        return TextUtils.isEmpty(etText.getText().toString().trim());
    }
}
