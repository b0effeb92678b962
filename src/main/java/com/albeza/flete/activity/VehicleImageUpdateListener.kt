/*
 * Tracks a batch of vehicle image uploads through one Ref.IntRef counter that all of them share.
 * Each reply decrements it, and the one that reaches zero refreshes the details and finishes the
 * activity. It differs from VehicleImageUpdateCheckedListener only in taking nullable parameters.
 */
package com.albeza.flete.activity

import android.widget.Toast
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.ParsedRequestListener
import com.albeza.flete.R
import com.albeza.flete.models.SuccessResponse
import kotlin.jvm.internal.Ref

class VehicleImageUpdateListener(
    private val imagesUpdated: Ref.IntRef,
    private val activity: AddVehicleInfoActivity,
) : ParsedRequestListener<SuccessResponse> {
    override fun onResponse(response: SuccessResponse?) {
        // Shared countdown of pending image uploads; the last response closes the screen
        imagesUpdated.element--
        if (imagesUpdated.element == 0) {
            Toast.makeText(
                activity,
                activity.getString(R.string.vehicle_info_updated),
                Toast.LENGTH_SHORT
            ).show()
            activity.refreshFleteDetails()
            activity.finish()
        }
    }

    /**
     * A failed upload leaves the counter unchanged and shows nothing.
     */
    override fun onError(anError: ANError?) {}
}
