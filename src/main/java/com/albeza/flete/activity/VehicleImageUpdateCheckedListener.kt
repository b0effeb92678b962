/*
 * Counts down a shared Ref.IntRef of pending image updates. The reply that brings the counter to
 * zero shows the vehicle-updated toast, refreshes the vehicle details and finishes the screen.
 */
package com.albeza.flete.activity

import android.widget.Toast
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.ParsedRequestListener
import com.albeza.flete.R
import com.albeza.flete.models.SuccessResponse
import kotlin.jvm.internal.Ref

class VehicleImageUpdateCheckedListener(
    private val imagesUpdated: Ref.IntRef,
    private val activity: AddVehicleInfoActivity,
) : ParsedRequestListener<SuccessResponse> {
    override fun onResponse(response: SuccessResponse) {
        // Example: with the counter at 3, the third success reaches 0 and triggers the close;
        // onError never decrements it.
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

    override fun onError(anError: ANError) {}
}
