/*
 * Turns trip and duty status codes, which are kept as numeric strings, into localized labels and
 * status-badge drawables, and holds shared constants for codes and ids. Each lookup switches on
 * the code string, and any code that matches no case falls through to the pending or off-duty
 * result instead of failing.
 */
package com.albeza.flete.utils;

import com.albeza.flete.AppController;
import com.albeza.flete.R;

public class FleteGlobals {
    /**
     * Duty flags are strings, not booleans, and getFleteWorkingStatusText checks only for ON_DUTY.
     */
    public static final String OFF_DUTY = "0";
    public static final String ON_DUTY = "1";
    /**
     * Trip status codes are compared as exact strings, so "4" matches STATUS_COMPLETED but "04" or
     * " 4" does not and gets the pending result.
     */
    public static final String STATUS_PENDING = "0";
    public static final String STATUS_ASSIGNED = "1";
    public static final String STATUS_STARTED = "2";
    public static final String STATUS_UNLOADED = "3";
    public static final String STATUS_COMPLETED = "4";
    public static final String STATUS_CANCELED = "5";
    public static final String STATUS_HUB_ORIGIN = "8";
    public static final String STATUS_CLIENT_NOT_FOUND = "11";

    public static final String INSTANT_CHANNEL_ID = "instant_job";

    public static final int HTTP_FLETE_NOT_APPROVED = 421;

    public static final int NOTIFICATION_ID = 80;
    public static final int NOTIFICATION_ID_INSTANT = 81;
    public static final int NOTIFICATION_ID_LOCATION_TRACK = 82;
    public static final int REQUEST_CODE_NOTIFICATION = 1078;

    /**
     * Returns the past-tense label for a trip status. The status must be non-null, because a
     * switch on a null String throws NullPointerException. STATUS_PENDING has no case of its own
     * and, like any unknown code, reaches the default pending label.
     */
    public static String getStatusText(String status) {
        switch (status) {
            case FleteGlobals.STATUS_STARTED:
                return AppController.getInstance().getString(R.string.started);
            case FleteGlobals.STATUS_UNLOADED:
                return AppController.getInstance().getString(R.string.unloaded);
            case FleteGlobals.STATUS_COMPLETED:
                return AppController.getInstance().getString(R.string.completed);
            case FleteGlobals.STATUS_CANCELED:
                return AppController.getInstance().getString(R.string.cancelled);
            case FleteGlobals.STATUS_CLIENT_NOT_FOUND:
                return AppController.getInstance().getString(R.string.customer_not_found);
            case FleteGlobals.STATUS_ASSIGNED:
                return AppController.getInstance().getString(R.string.assigned);
            case FleteGlobals.STATUS_HUB_ORIGIN:
                return AppController.getInstance().getString(R.string.hub_origin_completed);
            default:
                return AppController.getInstance().getString(R.string.pending);
        }
    }

    /**
     * Uses the same code-to-label mapping as getStatusText but with other string resources for
     * unloaded, completed, canceled and hub origin. Started, assigned, customer not found and
     * pending use the same resources in both methods.
     */
    public static String getStatusTextPresentTense(String status) {
        switch (status) {
            case FleteGlobals.STATUS_STARTED:
                return AppController.getInstance().getString(R.string.started);
            case FleteGlobals.STATUS_UNLOADED:
                return AppController.getInstance().getString(R.string.unload);
            case FleteGlobals.STATUS_COMPLETED:
                return AppController.getInstance().getString(R.string.complete);
            case FleteGlobals.STATUS_CANCELED:
                return AppController.getInstance().getString(R.string.cancel);
            case FleteGlobals.STATUS_CLIENT_NOT_FOUND:
                return AppController.getInstance().getString(R.string.customer_not_found);
            case FleteGlobals.STATUS_ASSIGNED:
                return AppController.getInstance().getString(R.string.assigned);
            case FleteGlobals.STATUS_HUB_ORIGIN:
                return AppController.getInstance().getString(R.string.hub_origin);
            default:
                return AppController.getInstance().getString(R.string.pending);
        }
    }

    /**
     * Only the exact string "1" yields on-duty. "0", an empty string and any other value all yield
     * off-duty, while null throws.
     */
    public static String getFleteWorkingStatusText(String isOn) {
        switch (isOn) {
            case ON_DUTY:
                return AppController.getInstance().getString(R.string.on_duty);
            default:
                return AppController.getInstance().getString(R.string.off_duty);
        }
    }

    /**
     * Picks the background drawable for a status badge. Canceled and customer-not-found share
     * status_cancelled, and any code without a case, such as "0" or "8", gets status_pending.
     */
    public static int getStatusBackgroundResource(String status) {

        switch (status) {
            case FleteGlobals.STATUS_STARTED:
                return R.drawable.status_started;
            case FleteGlobals.STATUS_UNLOADED:
                return R.drawable.status_unloaded;
            case FleteGlobals.STATUS_COMPLETED:
                return R.drawable.status_completed;
            case FleteGlobals.STATUS_CANCELED:
            case FleteGlobals.STATUS_CLIENT_NOT_FOUND:
                return R.drawable.status_cancelled;
            case FleteGlobals.STATUS_ASSIGNED:
                return R.drawable.status_assigned;
            default:
                return R.drawable.status_pending;
        }
    }
}
