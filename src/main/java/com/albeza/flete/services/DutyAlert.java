package com.albeza.flete.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.albeza.flete.AppController;
import com.albeza.flete.models.User;
import com.albeza.flete.utils.FleteGlobals;

/**
 * Target of the repeating duty alarm that AppController sets once DutyService is bound. While the
 * stored user is on duty (working status "1") each alarm sends DutyService another start command,
 * which brings it back if the system stopped it; a running service only keeps its notification.
 */
public class DutyAlert extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        User user = AppController.getLoggedInUser();
        if (user != null && user.getFleteDetails() != null
                && FleteGlobals.ON_DUTY.equals(user.getFleteDetails().getWorkingStatus())) {
            ContextCompat.startForegroundService(context,
                    new Intent(context, DutyService.class).putExtra("instant", true));
        }
    }
}
