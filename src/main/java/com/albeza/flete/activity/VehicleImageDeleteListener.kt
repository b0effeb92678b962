/*
 * Handles the reply to a vehicle image deletion that is tagged with an index. Only the listener
 * created with index 2 acts: it shows the vehicle-updated toast, refreshes the vehicle details and
 * finishes the screen.
 */
package com.albeza.flete.activity

import android.widget.Toast
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.ParsedRequestListener
import com.albeza.flete.R
import com.albeza.flete.models.SuccessResponse

class VehicleImageDeleteListener(
    private val index: Int,
    private val activity: AddVehicleInfoActivity
) : ParsedRequestListener<SuccessResponse> {
    override fun onResponse(response: SuccessResponse?) {
        if (index == 2) {
            Toast.makeText(
                activity,
                activity.getString(R.string.vehicle_info_updated),
                Toast.LENGTH_SHORT
            ).show()
            activity.refreshFleteDetails()
            activity.finish()
        }
    }

    override fun onError(
        anError:
        ANError?,
    ) {
        // Repeats the onResponse steps, so the index-2 request closes the screen whether it
        // succeeds or fails.
        if (index == 2) {
            Toast.makeText(
                activity,
                activity.getString(R.string.vehicle_info_updated),
                Toast.LENGTH_SHORT
            ).show()
            activity.refreshFleteDetails()
            activity.finish()
        }
    }
}
