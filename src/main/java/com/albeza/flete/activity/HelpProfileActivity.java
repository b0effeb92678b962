/*
 * Shows the help screen under a titled action bar and lets the user log out after confirming in a
 * dialog. Confirming sends a logout request to the server, and local cleanup runs only when the
 * response reports success. Cleanup stops location tracking, unsubscribes from the
 * vehicle-capacity topic, removes the stored user and token, signs out of Facebook and Firebase,
 * then opens the login screen.
 */
package com.albeza.flete.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.albeza.flete.AppController;
import com.albeza.flete.R;
import com.albeza.flete.databinding.ActivityHelpProfileBinding;
import com.albeza.flete.models.SuccessResponse;
import com.albeza.flete.models.User;
import com.albeza.flete.utils.FCMService;
import com.albeza.flete.utils.Preferences;
import com.albeza.flete.web.FleteNetworkHelper;
import com.facebook.login.LoginManager;
import com.google.firebase.auth.FirebaseAuth;

import java.util.Locale;

public class HelpProfileActivity extends BaseActivity {
    ActivityHelpProfileBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHelpProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupActionBar(R.string.help);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    /**
     * Takes a View so it can act as a click handler; nothing is sent until the user picks yes, and
     * picking no just dismisses the dialog.
     */
    public void logout(View view) {
        new AlertDialog.Builder(this).setTitle(getString(R.string.logout)).setMessage(getString(R.string.are_you_sure)).setPositiveButton(getString(R.string.yes), (dialogInterface, which) -> FleteNetworkHelper.getInstance(HelpProfileActivity.this).logOut(new ParsedRequestListener<SuccessResponse>() {
            @Override
            public void onResponse(SuccessResponse response) {
                // A false status leaves the local session untouched and the user stays on this
                // screen.
                if (response.isStatus()) {
                    // The user is read before the "user" preference is removed below, because the
                    // topic name depends on its vehicle details.
                    User loggedinUser = AppController.getLoggedInUser();
                    AppController.getInstance().stopLocationTracking();
                    Locale locale = AppController.getInstance().getResources().getConfiguration().locale;
                    // A stored "device_lang" value wins, otherwise the current locale's language
                    // is used.
                    String lang = Preferences.getGlobalInstance().getValue(HelpProfileActivity.this, "device_lang", locale.getLanguage());
                    if (loggedinUser != null && loggedinUser.getFleteDetails() != null && loggedinUser.getFleteDetails().getFleteVehicles() != null) {
                        String capacityId = loggedinUser.getFleteDetails().getFleteVehicles().getVehicleCapacity().getId();
                        // For example, language "en" with capacity id "3" gives
                        // "request_created_en_3".
                        String topic = "request_created_" + lang + "_" + capacityId;
                        FCMService.unSubscribeToFirebaseTopic(topic);
                    }
                    Preferences.getInstance().remove(HelpProfileActivity.this, "user");
                    Preferences.getInstance().remove(HelpProfileActivity.this, "token");
                    LoginManager.getInstance().logOut();
                    FirebaseAuth.getInstance().signOut();
                    startActivity(new Intent(HelpProfileActivity.this, LoginActivity.class));
                    // Finishing keeps the back button from returning to this screen after logout.
                    finish();
                }
            }

            @Override
            public void onError(ANError anError) {

            }
        })).setNegativeButton(R.string.no, (dialogInterface, which) -> dialogInterface.dismiss()).create().show();
    }
}
