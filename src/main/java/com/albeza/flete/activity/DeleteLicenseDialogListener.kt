/*
 * Handles the server's reply to a license deletion confirmed in a dialog: a success status
 * broadcasts a document-changed event, shows a toast and finishes the license screen, and any
 * parsed reply then dismisses the dialog.
 */
package com.albeza.flete.activity

import android.content.DialogInterface
import android.widget.Toast
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.ParsedRequestListener
import com.albeza.flete.R
import com.albeza.flete.eventbus.EventDocumentChanged
import com.albeza.flete.eventbus.GlobalBus
import com.albeza.flete.models.SuccessResponse

class DeleteLicenseDialogListener(
    private val activity: LicenseAddUpdateActivity,
    private val dialog: DialogInterface,
) : ParsedRequestListener<SuccessResponse> {

    override fun onResponse(response: SuccessResponse?) {
        if (response!!.isStatus) {
            // Posted on the shared bus so any subscriber to EventDocumentChanged learns that a
            // document was removed; the event carries no data.
            GlobalBus.getBus().post(EventDocumentChanged())

            Toast.makeText(
                activity,
                activity.getString(R.string.document_deleted),
                Toast.LENGTH_SHORT
            ).show()
            activity.finish()
        }
        dialog.dismiss()
    }

    override fun onError(anError: ANError?) {}
}
