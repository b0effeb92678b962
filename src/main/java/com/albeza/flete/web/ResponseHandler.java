/*
 * Base listener for parsed network requests. It dismisses an optional progress HUD when a response
 * or an error arrives, and turns certain error codes into app-wide actions. Subclasses that
 * override onResponse or onError get the dismissal and error handling only if they call super.
 */
package com.albeza.flete.web;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.albeza.flete.AppController;
import com.albeza.flete.activity.LoginActivity;
import com.albeza.flete.models.ErrorResponse;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import io.github.rupinderjeet.kprogresshud.KProgressHUD;

public abstract class ResponseHandler<T> implements ParsedRequestListener<T> {

    private static final String TAG = "ResponseHandler";

    private KProgressHUD dialog;

    ResponseHandler(KProgressHUD dialog) {
        this.dialog = dialog;
    }

    ResponseHandler() {

    }

    @Override
    public void onResponse(T response) {
        Log.d(TAG, "onResponse: " + response.toString());
        if (dialog != null) dialog.dismiss();
    }

    @Override
    public void onError(ANError error) {

        Log.d(TAG, "onError: " + error.getErrorBody());

        if (dialog != null) dialog.dismiss();
        // A 401 opens the login screen from the application context, which needs
        // FLAG_ACTIVITY_NEW_TASK because no activity is starting it.
        if (error.getErrorCode() == 401) {
            // Unauthorized: send the user back to the login screen
            AppController.getInstance().startActivity(new Intent(AppController.getInstance(), LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else if (error.getErrorCode() == 400) {
            // A 400 body is parsed as an ErrorResponse and its nested message is shown as a short
            // toast; any runtime failure while parsing or reading it skips the toast.
            try {
                Gson gson = new Gson();
                ErrorResponse errorResponse = gson.fromJson(error.getErrorBody(), ErrorResponse.class);
                Toast.makeText(AppController.getInstance(), errorResponse.getMessages().getMessage(), Toast.LENGTH_SHORT).show();
            } catch (RuntimeException e) {
            }
            // Only the 400 branch reports to Crashlytics; 401 and every other code are just
            // logged.
            FirebaseCrashlytics.getInstance().recordException(error);
        }
    }

}
