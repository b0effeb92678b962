/*
 * Handles the server's reply to a vehicle deletion confirmed in a dialog: a success status shows a
 * toast and finishes the vehicle screen, and any parsed reply then dismisses the dialog. Unlike
 * the license listener, it posts no bus event.
 */
package com.albeza.flete.activity

import android.content.DialogInterface
import android.widget.Toast
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.ParsedRequestListener
import com.albeza.flete.R
import com.albeza.flete.models.SuccessResponse

class DeleteVehicleDialogListener(
    private val activity: AddVehicleInfoActivity,
    private val dialog: DialogInterface,
) : ParsedRequestListener<SuccessResponse> {

    override fun onResponse(response: SuccessResponse?) {
        if (response!!.isStatus) {
            Toast.makeText(
                activity,
                activity.getString(R.string.vehicle_deleted),
                Toast.LENGTH_SHORT
            ).show()
            activity.finish()
        }
        dialog.dismiss()
    }

    override fun onError(anError: ANError?) {}
}
