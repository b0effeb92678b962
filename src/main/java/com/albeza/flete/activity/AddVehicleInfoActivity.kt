/*
 * Lets the user create or edit a vehicle record with owner details, a capacity type, a model year
 * and up to three photos, then saves it through FleteNetworkHelper. onCreate fills the three photo
 * slots with placeholders and reads whether this is an edit. initSpinners loads the capacities;
 * once they arrive, getUpdateData fills the form from the vehicle passed in. Picking a photo goes
 * from the slot tap to a permission check, then showChooser, the cropper, cropImage and
 * AddFileToCacheDirectory, which marks the slot with a file URI. On save, validateInputs either
 * adds the vehicle and sends all slots in one call, or updates it and then sends, replaces or
 * deletes images slot by slot.
 */
package com.albeza.flete.activity

import android.Manifest
import android.content.ContentResolver
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.Patterns
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.ParsedRequestListener
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.albeza.flete.AppController
import com.albeza.flete.R
import com.albeza.flete.databinding.FragmentAddVehicleinfoBinding
import com.albeza.flete.eventbus.EventFleteVehicleChanged
import com.albeza.flete.eventbus.GlobalBus
import com.albeza.flete.models.FleteVehicles
import com.albeza.flete.models.SuccessResponse
import com.albeza.flete.models.VehicleCapacity
import com.albeza.flete.models.VehicleImagesItem
import com.albeza.flete.utils.CommonUtils
import com.albeza.flete.utils.Preferences
import com.albeza.flete.utils.Utils
import com.albeza.flete.web.FleteNetworkHelper
import com.google.gson.Gson
import com.squareup.picasso.Picasso
import com.stfalcon.imageviewer.StfalconImageViewer
import io.github.rupinderjeet.kprogresshud.KProgressHUD
import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.Calendar
import kotlin.jvm.internal.Ref

/**
 * The slot lists and the slot index are shared by the click handlers, the network callbacks and
 * the nested copy task, so a slot's URI scheme is what tells every step what that slot holds.
 */
class AddVehicleInfoActivity : BaseActivity() {
    /**
     * Index (0, 1 or 2) of the photo slot being viewed, picked or cleared; the copy task reads it
     * back from Preferences rather than trusting this field.
     */
    private var selectedImagePos = 0

    /**
     * Used as the request code when asking for storage or media permission, and matched again in
     * onRequestPermissionsResult.
     */
    private val IMAGE_CHOOSER_CODE = 100
    private val PERMISSION_CODE = 15
    /**
     * Set from the IS_UPDATE extra in onCreate, before any of the !! reads in the menu, validation
     * and getUpdateData.
     */
    private var isUpdate: Boolean? = null
    /**
     * Filled only when the capacity request succeeds; getUpdateData and the spinner adapter both
     * read it after that point.
     */
    private lateinit var capacityList: List<VehicleCapacity>
    /**
     * Parsed from the vehicle_info JSON extra; only dereferenced inside getUpdateData, which runs
     * only in update mode.
     */
    private var vehicle: FleteVehicles? = null
    /**
     * Set by the spinner listener on every selection and by getUpdateData when the stored capacity
     * is found, and copied into the saved vehicle.
     */
    private lateinit var selectedCapacity: VehicleCapacity
    /**
     * Server images of the vehicle being edited, indexed the same way as the photo slots, so slot
     * i and vehicleImages[i] describe the same picture.
     */
    private lateinit var vehicleImages: List<VehicleImagesItem>
    /**
     * Year strings newest first, built in initSpinners and used both as the spinner data and for
     * finding the stored year's position.
     */
    private val yearList = ArrayList<String?>()
    /**
     * Server id of the vehicle being edited; assigned in getUpdateData and used for the delete,
     * update and add-image calls.
     */
    private lateinit var vehicleId: String
    private lateinit var binding: FragmentAddVehicleinfoBinding


    /**
     * Order matters here: the placeholder slots must exist before initSpinners, because its
     * network callback may reach getUpdateData, which writes into those slots.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentAddVehicleinfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupActionBar(R.string.my_vehicle)

        // Each slot starts as an android.resource placeholder URI; that scheme is neither file nor
        // https, which later means the slot is empty.
        selectedImages = ArrayList()
        selectedImages.add(Uri.parse("android.resource://com.albeza.flete/" + R.drawable.ic_vehicle_placeholder))
        selectedImages.add(Uri.parse("android.resource://com.albeza.flete/" + R.drawable.ic_vehicle_placeholder))
        selectedImages.add(Uri.parse("android.resource://com.albeza.flete/" + R.drawable.ic_vehicle_placeholder))

        // A missing extra gives false, so the screen defaults to adding a new vehicle.
        isUpdate = intent.getBooleanExtra("IS_UPDATE", false)
        initSpinners()

        binding.btnSaveVehicleInfoAddvehicleinfofragment.setOnClickListener {
            validateInputs()
        }

        // A slot holding a local file or a server image opens the full-screen viewer; an empty
        // slot starts the permission check and image picker instead. To replace a filled slot, the
        // user first clears it with its remove icon.
        binding.imgVehicleone.setOnClickListener {
            selectedImagePos = 0
            if (selectedImages[selectedImagePos].scheme != null) {
                if (selectedImages[selectedImagePos].scheme == "file") {
                    StfalconImageViewer.Builder<Uri>(
                        this,
                        arrayOf<Uri>(selectedImages[selectedImagePos])
                    ) { view, uri ->
                        view.setImageURI(uri)
                    }.show()
                } else if (selectedImages[selectedImagePos].scheme == "https") {
                    // For server images the viewer loads the URL from vehicleImages at the same
                    // index, through Picasso, rather than the URI it was handed.
                    StfalconImageViewer.Builder<Uri>(
                        this,
                        arrayOf<Uri>(selectedImages[selectedImagePos])
                    ) { view, _ ->
                        Picasso.get().load(vehicleImages[selectedImagePos].imgUrl)
                            .placeholder(R.drawable.ic_placeholder)
                            .error(R.drawable.ic_placeholder).into(view)
                    }.show()
                } else {
                    checkExternalPermission()
                }
            } else {
                checkExternalPermission()
            }

        }

        // Same viewing or picking logic as the first slot, for slot index 1.
        binding.imgVehicleTwo.setOnClickListener {
            selectedImagePos = 1
            if (selectedImages[selectedImagePos].scheme != null) {
                if (selectedImages[selectedImagePos].scheme == "file") {
                    StfalconImageViewer.Builder<Uri>(
                        this,
                        arrayOf<Uri>(selectedImages[selectedImagePos])
                    ) { view, uri ->
                        view.setImageURI(uri)
                    }.show()
                } else if (selectedImages[selectedImagePos].scheme == "https") {
                    StfalconImageViewer.Builder<Uri>(
                        this,
                        arrayOf<Uri>(selectedImages[selectedImagePos])
                    ) { view, _ ->
                        Picasso.get().load(vehicleImages[selectedImagePos].imgUrl)
                            .placeholder(R.drawable.ic_placeholder)
                            .error(R.drawable.ic_placeholder)
                            .into(view)
                    }.show()
                } else {
                    checkExternalPermission()
                }
            } else {
                checkExternalPermission()
            }
        }

        // Same viewing or picking logic as the first slot, for slot index 2.
        binding.imgVehicleThree.setOnClickListener {
            selectedImagePos = 2
            if (selectedImages[selectedImagePos].scheme != null) {
                if (selectedImages[selectedImagePos].scheme == "file") {
                    StfalconImageViewer.Builder<Uri>(
                        this,
                        arrayOf<Uri>(selectedImages[selectedImagePos])
                    ) { view, uri ->
                        view.setImageURI(uri)
                    }.show()
                } else if (selectedImages[selectedImagePos].scheme == "https") {
                    StfalconImageViewer.Builder<Uri>(
                        this,
                        arrayOf<Uri>(selectedImages[selectedImagePos])
                    ) { view, _ ->
                        Picasso.get().load(vehicleImages[selectedImagePos].imgUrl)
                            .placeholder(R.drawable.ic_placeholder)
                            .error(R.drawable.ic_placeholder).into(view)
                    }.show()
                } else {
                    checkExternalPermission()
                }
            } else {
                checkExternalPermission()
            }
        }

        // Each remove icon passes its own ImageView, its own icon and a fixed slot index to
        // deleteImage.
        binding.ivRemoveImageone.setOnClickListener {
            deleteImage(
                binding.imgVehicleone,
                binding.ivRemoveImageone,
                0
            )
        }

        binding.ivRemoveImageTwo.setOnClickListener {
            deleteImage(
                binding.imgVehicleTwo,
                binding.ivRemoveImageTwo,
                1
            )
        }


        binding.ivRemoveImageThree.setOnClickListener {
            deleteImage(
                binding.imgVehicleThree,
                binding.ivRemoveImageThree,
                2
            )
        }
    }

    /**
     * Only resets the slot locally after the user confirms; any server image in that slot is
     * deleted later, when saving an update finds the placeholder scheme there.
     */
    private fun deleteImage(imageView: ImageView, ivRemove: ImageView, pos: Int) {
        Utils.hideKeyboard(this)
        val alertdialog = AlertDialog.Builder(this)

        alertdialog.setTitle(getString(R.string.alert))
        alertdialog.setMessage(getString(R.string.are_you_sure_you_want_to_delete_image))
        alertdialog.setCancelable(false)

        alertdialog.setNegativeButton(getString(R.string.no)) { dialog, which ->
            dialog.dismiss()
        }

        // On yes, the slot goes back to the placeholder URI, the view shows it and the remove icon
        // is hidden, so a later tap on the slot opens the picker again.
        alertdialog.setPositiveButton(getString(R.string.yes), DialogInterface.OnClickListener { dialog, which ->


            selectedImagePos = pos
            for (i in selectedImages.indices) {
                if (i == selectedImagePos) {
                    selectedImages[i] =
                        Uri.parse("android.resource://com.albeza.flete/" + R.drawable.ic_vehicle_placeholder)
                }
            }
            imageView.setImageURI(selectedImages[pos])
            ivRemove.visibility = View.GONE
            dialog.dismiss()

        }).show()
    }

    /**
     * Runs from the capacity callback, after the capacity spinner has its adapter, so the stored
     * capacity can be found by position. Does nothing when adding.
     */
    private fun getUpdateData() {
        if (isUpdate!!) {
            vehicleId = vehicle!!.id
            vehicleImages = vehicle!!.vehicleImages
            val images = arrayOf(
                binding.imgVehicleone,
                binding.imgVehicleTwo,
                binding.imgVehicleThree
            )
            val deleteImages = arrayOf(
                binding.ivRemoveImageone,
                binding.ivRemoveImageTwo,
                binding.ivRemoveImageThree
            )
            // Slot i takes the server image i: its URL becomes the slot URI (https scheme),
            // Picasso draws it, and the remove icon appears. A fourth server image would overrun
            // the three slots; the exception is caught and printed, so extra images are skipped.
            for (i in 0 until vehicleImages.size) {
                try {
                    selectedImages[i] = Uri.parse(vehicleImages[i].imgUrl)
                    Picasso.get().load(vehicleImages[i].imgUrl)
                        .placeholder(R.drawable.ic_placeholder)
                        .error(R.drawable.ic_placeholder)
                        .into(images[i])

                    deleteImages[i].visibility = View.VISIBLE
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            binding.edOwnerNameAddvehicleinfofragment.setText(vehicle!!.ownerName)
            binding.edSurnameAddvehicleinfofragment.setText(vehicle!!.ownerSurname)
            binding.edPlateNoAddvehicleinfofragment.setText(vehicle!!.title)
            // The stored phone is split back into country code and national number, the reverse of
            // how validateInputs joins them.
            val numberStr = vehicle!!.phone
            val phoneUtil = PhoneNumberUtil.createInstance(applicationContext)
            try {
                // With an empty region the number must carry its own +code to parse; otherwise
                // NumberParseException is caught and the phone field and country picker stay as
                // they were.
                val numberProto = phoneUtil.parse(numberStr, "")
                // Removes the leading +code text; for example "+34600111222" with country code 34
                // becomes "600111222".
                val nationalNumber =
                    vehicle!!.phone.replace(
                        "+" + numberProto.countryCode,
                        ""
                    )
                binding.edOwnerPhoneNumber.setText(nationalNumber)
                binding.spnrCountryCodeActivityInfoUpdate.setDefaultCountryUsingPhoneCode(
                    numberProto.countryCode
                )
                binding.spnrCountryCodeActivityInfoUpdate.resetToDefaultCountry()
                println("Country code: " + numberProto.countryCode)
            } catch (e: NumberParseException) {
                System.err.println("NumberParseException was thrown: $e")
            }

            binding.edEmail.setText(vehicle!!.ownerEmail)
            binding.edMarcaAddvehicleinfofragment.setText(vehicle!!.brand)
            binding.edModelNoAddvehicleinfofragment.setText(vehicle!!.model)
            binding.edColorAddvehicleinfofragment.setText(vehicle!!.color)
            binding.edSerialNoAddvehicleinfofragment.setText(vehicle!!.serialNo)
            binding.edSerialMotorAddvehicleinfofragment.setText(vehicle!!.serialMotor)
            binding.btnSaveVehicleInfoAddvehicleinfofragment.text = getString(R.string.update)

            // The year is selected only if yearList is already built; indexOf looks up the stored
            // year string among the spinner's year strings.
            if (yearList.isNotEmpty()) {
                val pos = yearList.indexOf(vehicle!!.year)
                binding.spnrYearAddvehicleinfofragment.setSelection(pos)
            }

            // Compares each spinner item's text with the stored capacity title. The first match is
            // selected and becomes selectedCapacity; with no match, the spinner keeps its current
            // item.
            for (i in capacityList.indices) {
                val item =
                    binding.spnrVehicleTypeAddvehicleinfofragment.getItemAtPosition(i)
                        .toString()
                if (item == vehicle!!.vehicleCapacity.title) {
                    selectedCapacity = vehicle!!.vehicleCapacity
                    binding.spnrVehicleTypeAddvehicleinfofragment.setSelection(i)
                    break
                }
            }
        }
    }

    /**
     * Only the answer to the media or storage request is handled, and only the first result is
     * checked; if it is denied, nothing happens and the slot stays as it was.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            IMAGE_CHOOSER_CODE -> {
                val grantedExternal = grantResults.isNotEmpty()
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED


                if (grantedExternal) {
                    showChooser()
                }
            }
        }
    }

    /**
     * The delete item is shown only when editing an existing vehicle; in add mode the superclass
     * decides the return value.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_delete, menu)
        val menuItem = menu.findItem(R.id.menuDelete)

        return if (isUpdate!!) {
            menuItem.isVisible = true
            true
        } else {
            super.onCreateOptionsMenu(menu)
        }
    }

    /**
     * Delete asks for confirmation first; every other item goes to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId

        if (itemId == R.id.menuDelete) {
            deleteDialog()
            return true
        }


        return super.onOptionsItemSelected(item)
    }

    /**
     * On yes, deletes the whole vehicle on the server by vehicleId. A successful status broadcasts
     * the change and closes the screen; a failed status or an error only closes the dialog.
     */
    private fun deleteDialog() {
        Utils.hideKeyboard(this)
        val alertdialog = AlertDialog.Builder(this)

        alertdialog.setTitle(getString(R.string.alert))
        alertdialog.setMessage(getString(R.string.are_you_sure_you_want_to_delete_document))
        alertdialog.setCancelable(false)

        alertdialog.setNegativeButton(getString(R.string.no)) { dialog, which ->
            dialog.dismiss()
        }

        alertdialog.setPositiveButton(
            getString(R.string.yes)
        ) { dialog, which ->
            val fleteNetworkHelper = FleteNetworkHelper.getInstance(this)
            fleteNetworkHelper.deleteVehicle(
                vehicleId,
                object : ParsedRequestListener<SuccessResponse?> {
                    override fun onResponse(response: SuccessResponse?) {
                        dialog.dismiss()
                        if (response != null && response.isStatus) {
                            refreshFleteDetails()
                            finish()
                        }
                    }

                    override fun onError(anError: ANError?) {
                        dialog.dismiss()
                    }
                }
            )
        }.show()
    }

    /**
     * Called only after the needed permission is granted, either directly or from
     * onRequestPermissionsResult.
     */
    private fun showChooser() {
        // save current image position in preferences, so it can be read again once the crop result arrives
        Preferences.getInstance()
            .put(this@AddVehicleInfoActivity, "selectedImagePos", selectedImagePos)

        // Fixed rectangle crop with its overlay shown, so the user picks any rectangular area of
        // the image.
        val cropOptions = CropImageOptions()
        cropOptions.scaleType = CropImageView.ScaleType.CENTER_INSIDE
        cropOptions.cropShape = CropImageView.CropShape.RECTANGLE
        cropOptions.showCropOverlay = true
        cropOptions.activityTitle = getString(R.string.crop_image_activity_title)
        cropOptions.cropMenuCropButtonTitle = getString(R.string.crop_image_menu_crop)
        // If a colour cannot be resolved, the error is logged and the cropper keeps its own
        // default colours.
        try {
            cropOptions.backgroundColor = ContextCompat.getColor(this, R.color.white)
            cropOptions.activityMenuIconColor = ContextCompat.getColor(this, R.color.colorPrimary)
        } catch (e: Exception) {
            Log.e("AddVehicleInfoActivity", "Failed to resolve cropper colors", e)
        }
        // No source URI is given, so the cropper asks the user for an image itself; its result
        // comes back to cropImage, not to onActivityResult.
        val cropImageOptions = CropImageContractOptions(uri = null, cropImageOptions = cropOptions)
        cropImage.launch(cropImageOptions)
    }

    /**
     * Only forwards to the superclass; crop results arrive through the cropImage launcher instead.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * On Android 13 and later the image-read permission is checked; on older versions storage
     * write permission is checked. Either way, a granted permission opens the chooser at once, and
     * otherwise the request's answer arrives in onRequestPermissionsResult under
     * IMAGE_CHOOSER_CODE.
     */
    private fun checkExternalPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val permissionCheck = PermissionChecker.checkSelfPermission(
                this,
                Manifest.permission.READ_MEDIA_IMAGES
            )
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf<String>(Manifest.permission.READ_MEDIA_IMAGES),
                    IMAGE_CHOOSER_CODE
                )
            } else {
                showChooser()
            }
        } else {
            // Check if we have write permission
            val permissionCheck = PermissionChecker.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            if (permissionCheck != PermissionChecker.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf<String>(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    IMAGE_CHOOSER_CODE
                )
            } else {
                showChooser()
            }
        }
    }

    /**
     * Short toast used by validateInputs for each failed check.
     */
    private fun showMessage(message: String?) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }


    /**
     * Checks run in a fixed order, and only the first failing field is reported before returning.
     * After that, at least one slot must hold a picked file or a server image.
     */
    private fun validateInputs() {
        if (isEmpty(binding.edOwnerNameAddvehicleinfofragment)) {
            showMessage(getString(R.string.please_enter_name_for_document))
            return
        } else if (isEmpty(binding.edSurnameAddvehicleinfofragment)) {
            showMessage(getString(R.string.please_enter_surname_for_document))
            return
        } else if (isEmpty(binding.edPlateNoAddvehicleinfofragment)) {
            showMessage(getString(R.string.please_enter_vehicle_plate_num))
            return
        } else if (isEmpty(binding.edOwnerPhoneNumber)) {
            showMessage(getString(R.string.please_enter_phone_number_document))
            return
        } else if (isEmpty(binding.edEmail)) {
            showMessage(getString(R.string.please_enter_email_for_document))
            return
        } else if (!isEmail(
                binding.edEmail
            )
        ) {
            showMessage(getString(R.string.please_enter_valid_email))
            return
        } else if (binding.spnrVehicleTypeAddvehicleinfofragment.selectedItem == getString(R.string.vehicle_type)) {
            Toast.makeText(this, R.string.please_choose_vehicle_type, Toast.LENGTH_SHORT).show()
            return
        } else if (isEmpty(binding.edMarcaAddvehicleinfofragment)) {
            showMessage(getString(R.string.please_enter_brand))
            return
        } else if (isEmpty(binding.edModelNoAddvehicleinfofragment)) {
            showMessage(getString(R.string.please_enter_model_no))
            return
        } else if (isEmpty(binding.edColorAddvehicleinfofragment)) {
            showMessage(getString(R.string.please_enter_colour))
            return
        } else if (isEmpty(binding.edSerialNoAddvehicleinfofragment)) {
            showMessage(getString(R.string.please_enter_serial_no))
            return
        } else if (isEmpty(binding.edSerialMotorAddvehicleinfofragment)) {
            showMessage(getString(R.string.please_enter_serial_motor))
            return
        }

        // Slots are classified by URI scheme: "file" for pictures copied by
        // AddFileToCacheDirectory, "https" for images loaded in getUpdateData; placeholders count
        // as neither.
        val localImages = selectedImages.filter { it.scheme == "file" }
        val serverImages = selectedImages.filter { it.scheme?.startsWith("https") == true }

        if (localImages.isEmpty() && serverImages.isEmpty()) {
            Toast.makeText(this, getString(R.string.please_add_some_images), Toast.LENGTH_SHORT)
                .show()
            return
        }

        clearError()
        val vehicleInfo = FleteVehicles()
        vehicleInfo.ownerName = binding.edOwnerNameAddvehicleinfofragment.text.toString().trim()
        vehicleInfo.ownerSurname =
            binding.edSurnameAddvehicleinfofragment.text.toString().trim()
        vehicleInfo.title = binding.edPlateNoAddvehicleinfofragment.text.toString().trim()
        val code = binding.spnrCountryCodeActivityInfoUpdate.selectedCountryCode
        // The phone is stored as "+" plus the picker's code plus the typed number; for example,
        // code 34 and "600111222" give "+34600111222".
        vehicleInfo.phone = "+$code" + binding.edOwnerPhoneNumber.text.toString()
            .trim()
        vehicleInfo.ownerEmail = binding.edEmail.text.toString().trim()
        // Comes from the spinner listener or from getUpdateData; the saved vehicle carries the
        // whole capacity object, not just its title.
        vehicleInfo.vehicleCapacity = selectedCapacity
        vehicleInfo.brand = binding.edMarcaAddvehicleinfofragment.text.toString().trim()
        vehicleInfo.model = binding.edModelNoAddvehicleinfofragment.text.toString().trim()
        vehicleInfo.year =
            binding.spnrYearAddvehicleinfofragment.selectedItem.toString().trim()
        vehicleInfo.color = binding.edColorAddvehicleinfofragment.text.toString().trim()
        vehicleInfo.serialNo = binding.edSerialNoAddvehicleinfofragment.text.toString().trim()
        vehicleInfo.serialMotor =
            binding.edSerialMotorAddvehicleinfofragment.text.toString().trim()

        // Update mode saves the details first; per-slot image work starts only when that answer
        // has a true status.
        if (isUpdate!!) {
            val fleteNetworkHelper = FleteNetworkHelper.getInstance(this)
            fleteNetworkHelper.updateFleteDetails(
                vehicleId,
                vehicleInfo,
                object : ParsedRequestListener<SuccessResponse?> {
                    override fun onResponse(response: SuccessResponse?) {
                        if (response!!.isStatus) {
                            updateFleteVehicleImage()
                        }
                    }

                    override fun onError(anError: ANError?) {
                    }
                })

            return
        } else {
            // Add mode creates the vehicle first, because the image upload needs the new id
            // returned in the response.
            FleteNetworkHelper.getInstance(this).addFleteVehicle(
                vehicleInfo,
                object : ParsedRequestListener<SuccessResponse?> {
                    override fun onResponse(response: SuccessResponse?) {
                        addFleteVehicleImages(response!!.response)
                    }

                    override fun onError(anError: ANError?) {}
                })
        }

    }

    /**
     * Deletes the server image that sat in slot i. Only slot 2's successful answer, or an
     * exception while starting the request for slot 2, closes the screen; when there is no server
     * image at that index, nothing is sent.
     */
    private fun deleteFleteVehicleImage(i: Int) {
        try {
            val liveImage = vehicleImages.getOrNull(i)
            if (liveImage != null) {
                FleteNetworkHelper.getInstance(this)
                    .deleteVehicleImage(liveImage.id, object : ParsedRequestListener<SuccessResponse?> {
                        override fun onResponse(response: SuccessResponse?) {
                            if (i == 2) {
                                Toast.makeText(
                                    this@AddVehicleInfoActivity,
                                    getString(R.string.vehicle_info_updated),
                                    Toast.LENGTH_SHORT
                                ).show()
                                refreshFleteDetails()
                                finish()
                            }
                        }

                        override fun onError(anError: ANError?) {}
                    })
            }
        } catch (e: Exception) {
            if (i == 2) {
                Toast.makeText(
                    this,
                    getString(R.string.vehicle_info_updated),
                    Toast.LENGTH_SHORT
                ).show()
                refreshFleteDetails()
                finish()
            }
        }
    }

    /**
     * Posts a sticky vehicle-changed event on the app bus so other screens can reload the vehicle
     * list; called before every finish that follows a successful save or delete.
     */
    fun refreshFleteDetails() {
        GlobalBus.getBus().postSticky(EventFleteVehicleChanged())
    }

    /**
     * Walks the three slots after a successful detail update. https slots are unchanged server
     * images and are skipped. Placeholder slots delete the old server image. File slots replace
     * the server image at that index, or are added as new images when the server had none there.
     */
    private fun updateFleteVehicleImage() {
        // A mutable counter shared with the upload callbacks: it goes up before each upload
        // request and down on each successful answer, so onVehicleImageSaved closes the screen
        // when it returns to zero. A failed upload never lowers it, so the screen stays open.
        val imagesUpdated = Ref.IntRef()
        for (i in selectedImages.indices) {
            Log.e("TAG", "i==$i")
            val scheme = selectedImages[i].scheme!!
            Log.e("TAG", "scheme===$scheme")
            if (selectedImages[i].scheme != null && selectedImages[i].scheme!!.startsWith("https")) {
                // The screen closes here when an unchanged server slot is reached and no slot
                // holds an image to upload; otherwise the last upload's answer closes it.
                if (selectedImages.none { it.scheme == ContentResolver.SCHEME_FILE }) {
                    Toast.makeText(
                        this,
                        getString(R.string.vehicle_info_updated),
                        Toast.LENGTH_SHORT
                    ).show()
                    refreshFleteDetails()
                    finish()
                }
                continue
            } else if (selectedImages[i].scheme != null && selectedImages[i].scheme != ContentResolver.SCHEME_FILE) {
                Log.e("TAG", "delete i==$i")
                deleteFleteVehicleImage(i)
                continue
            } else {
                // vehicleImages[i] throws when the server had fewer images than i+1. The counter
                // is raised in one branch only, because the throw happens before the first
                // increment.
                try {
                    val liveImage = vehicleImages[i]
                    imagesUpdated.element++
                    FleteNetworkHelper.getInstance(this).updateVehicleImage(
                        liveImage.id,
                        selectedImages[i], object : ParsedRequestListener<SuccessResponse?> {
                            override fun onResponse(response: SuccessResponse?) {
                                onVehicleImageSaved(imagesUpdated)
                            }

                            override fun onError(anError: ANError?) {}
                        }
                    )
                } catch (e: IndexOutOfBoundsException) {
                    // No server image at this index, so the picture is added to the vehicle
                    // instead of replacing one.
                    imagesUpdated.element++
                    FleteNetworkHelper.getInstance(this).addVehicleImage(
                        vehicleId,
                        selectedImages[i], object : ParsedRequestListener<SuccessResponse?> {
                            override fun onResponse(response: SuccessResponse?) {
                                onVehicleImageSaved(imagesUpdated)
                            }

                            override fun onError(anError: ANError?) {}
                        }
                    )
                }
            }
        }
    }

    // Closes the screen once every pending image upload has answered
    private fun onVehicleImageSaved(imagesUpdated: Ref.IntRef) {
        // With two file slots, the counter reaches 2 and the second successful answer brings it
        // back to 0, which closes the screen.
        imagesUpdated.element--
        if (imagesUpdated.element == 0) {
            Toast.makeText(
                this,
                getString(R.string.vehicle_info_updated),
                Toast.LENGTH_SHORT
            ).show()
            refreshFleteDetails()
            finish()
        }
    }

    /**
     * Receives the id the add request returned and uploads all three slot URIs in one request; a
     * true status shows the toast, broadcasts the change and closes the screen.
     */
    private fun addFleteVehicleImages(vehicleId: String?) {
        FleteNetworkHelper.getInstance(this).addVehicleDocumentImages(
            vehicleId,
            selectedImages,
            object : ParsedRequestListener<SuccessResponse?> {
                override fun onResponse(response: SuccessResponse?) {
                    Log.e("TAG", response!!.isStatus.toString())
                    if (response.isStatus) {
                        Toast.makeText(
                            this@AddVehicleInfoActivity,
                            getString(R.string.vehicle_info_uploaded),
                            Toast.LENGTH_SHORT
                        ).show()
                        refreshFleteDetails()
                        finish()
                    }
                }

                override fun onError(anError: ANError?) {}
            })
    }

    /**
     * Clears any error text shown on the form fields; called once every check has passed.
     */
    private fun clearError() {
        binding.edOwnerNameAddvehicleinfofragment.error = null
        binding.edSurnameAddvehicleinfofragment.error = null
        binding.edPlateNoAddvehicleinfofragment.error = null
        binding.edOwnerPhoneNumber.error = null
        binding.edEmail.error = null
        binding.edMarcaAddvehicleinfofragment.error = null
        binding.edModelNoAddvehicleinfofragment.error = null
        binding.edColorAddvehicleinfofragment.error = null
        binding.edSerialNoAddvehicleinfofragment.error = null
        binding.edSerialMotorAddvehicleinfofragment.error = null
    }

    /**
     * True only for non-empty trimmed text that matches Android's built-in email pattern.
     */
    private fun isEmail(text: EditText): Boolean {
        val email = text.text.toString().trim()
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    /**
     * Whitespace-only input counts as empty because the text is trimmed first.
     */
    private fun isEmpty(text: EditText): Boolean {
        return TextUtils.isEmpty(text.text.toString().trim())
    }

    /**
     * Sets up the country picker, starts the capacity request and builds the year spinner. The
     * capacity answer arrives later, through a callback.
     */
    private fun initSpinners() {
        // READ VEHICLE DATA PASSED FOR UPDATE
        val info = intent.getStringExtra("vehicle_info")
        // A missing extra gives a null string, and Gson returns null for it, which leaves vehicle
        // null when adding.
        vehicle =
            Gson().fromJson(info, FleteVehicles::class.java)

        // The saved country code sets the phone picker's default; an empty value falls back to the
        // fixed name code below.
        val countryCode = Preferences.getInstance().getValue(
            this@AddVehicleInfoActivity, "current_country_code",
            ""
        )
        if (countryCode.isEmpty()) {
            binding.spnrCountryCodeActivityInfoUpdate.setDefaultCountryUsingNameCode("ES")
            binding.spnrCountryCodeActivityInfoUpdate.resetToDefaultCountry()
        } else {
            binding.spnrCountryCodeActivityInfoUpdate.setDefaultCountryUsingNameCode(countryCode)
            binding.spnrCountryCodeActivityInfoUpdate.resetToDefaultCountry()
        }


        // LOAD CAPACITY TYPE IN SPINNER
        FleteNetworkHelper.getInstance(this)
            .getVehicleCapacities(object : ParsedRequestListener<List<VehicleCapacity?>> {
                // The capacity adapter must be set before getUpdateData, which searches the
                // spinner items by position for the stored capacity.
                override fun onResponse(response: List<VehicleCapacity?>?) {
                    capacityList = response as List<VehicleCapacity>
                    loadVehicleCapacityInSpinner()
                    getUpdateData()
                }

                // Without the capacities the form can be neither filled nor saved.
                override fun onError(anError: ANError?) {
                    // Closes the screen.
                    finish()
                }
            })
        // With a current year Y, the list covers 1990 to Y+1.
        val thisYear = Calendar.getInstance()[Calendar.YEAR]
        for (i in 1990..thisYear + 1) {
            yearList.add(i.toString())
        }
        // Reversed so the newest year comes first: Y+1 is at position 0, Y at 1 and Y-1 at 2.
        yearList.reverse()
        val yearArrayAdapter =
            ArrayAdapter(this, android.R.layout.simple_list_item_1, yearList)
        binding.spnrYearAddvehicleinfofragment.adapter = yearArrayAdapter

        // SELECT THE PREVIOUS YEAR BY DEFAULT IN SPINNER
        val selectedYear = thisYear - 1
        // The adapter looks years up as strings, so the number is turned into text first; in add
        // mode Y-1 stays selected, since getUpdateData does nothing then.
        val spinnerPosition = yearArrayAdapter.getPosition("" + selectedYear)
        binding.spnrYearAddvehicleinfofragment.setSelection(spinnerPosition)
    }

    /**
     * ArrayAdapter shows each capacity through its toString text, which is also what getUpdateData
     * compares against the stored title.
     */
    private fun loadVehicleCapacityInSpinner() {
        val capacityArrayAdapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, capacityList)
        binding.spnrVehicleTypeAddvehicleinfofragment.adapter = capacityArrayAdapter
        binding.spnrVehicleTypeAddvehicleinfofragment.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Stores the chosen capacity object itself, so validateInputs saves the full
                // capacity rather than the text shown.
                if (adapterView!!.selectedItem != null) {
                    selectedCapacity = adapterView.selectedItem as VehicleCapacity
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {
            }

        }
    }

    /**
     * Registered when the activity object is created, as the result API requires, before the
     * activity starts. Failed or cancelled crops, and results without a URI, leave the slot
     * unchanged.
     */
    private val cropImage = registerForActivityResult(CropImageContract()) { result ->
        if (result.isSuccessful) {
            val uriContent = result.uriContent
            if (uriContent != null) {
                // The extension of the cropped content is kept in the cached file name; for
                // example "jpg" gives ".jpg".
                val fileExt = "." + CommonUtils.getExtension(uriContent)
                AddFileToCacheDirectory(uriContent, this, fileExt, binding).execute()
            }
        }
    }

    /**
     * Copies the cropped content into the app cache on a background thread, then marks the slot
     * with a file URI and shows it. As a nested class with no hidden reference to the activity, it
     * reaches the activity through the context it is given and the slot list through the
     * companion.
     */
    private class AddFileToCacheDirectory(
        private val srcUri: Uri,
        private val context: AddVehicleInfoActivity,
        private val fileExt: String,
        private val binding: FragmentAddVehicleinfoBinding
    ) :
        AsyncTask<Void, Void, Void>() {
        /**
         * Progress HUD shown while the copy runs, created in onPreExecute and dismissed in
         * onPostExecute.
         */
        private var dialog: KProgressHUD? = null
        private var outputStream: FileOutputStream? = null
        private var stream: InputStream? = null

        /**
         * Runs on the main thread before the copy. It restores the slot index saved by
         * showChooser, because the field's value may not match the slot the user picked.
         */
        @Deprecated("Deprecated in Java")
        override fun onPreExecute() {
            super.onPreExecute()
            dialog = CommonUtils.getProgressDialog(context)
            dialog!!.show()
            context.selectedImagePos = Preferences.getInstance()
                .getValue(context, "selectedImagePos", 0)

        }

        /**
         * Each slot is written to a fixed name, image_<slot><ext>, so picking again for the same
         * slot with the same extension overwrites the earlier copy.
         */
        @Deprecated("Deprecated in Java")
        protected override fun doInBackground(vararg params: Void?): Void? {
            try {
                val folder = File(
                    AppController.getInstance().getCacheDir().path + "/albezaFleteDocument/vehicle_images"
                )
                folder.mkdirs()

                val resolver = context.getContentResolver()
                stream = resolver.openInputStream(srcUri)
                val file = File(
                    folder.toString() + "/image_" + context.selectedImagePos + fileExt
                )
                outputStream = FileOutputStream(file.toString())

                // Copies in 1 KB chunks until read returns -1 at the end of the stream; an
                // IOException is printed and the copy stops early.
                val buffer = ByteArray(1024)
                var read: Int
                while ((stream!!.read(buffer).also { read = it }) > 0) {
                    outputStream!!.write(buffer, 0, read)
                }
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                // The output is flushed inside the inner try so both streams are still closed by
                // its finally block, even if the flush throws.
                try {
                    outputStream?.flush()
                } finally {
                    outputStream?.close()
                    stream?.close()
                }
            }

            return null
        }

        /**
         * Runs on the main thread after the copy. The file path is rebuilt with the same folder,
         * slot and extension that doInBackground used, so the URI points at the copied file.
         */
        @Deprecated("Deprecated in Java")
        override fun onPostExecute(result: Void?) {
            super.onPostExecute(result)

            dialog!!.dismiss()

            for (i in selectedImages.indices){
                if (i == context.selectedImagePos){
                    selectedImages[i] =Uri.fromFile(
                        File(
                            AppController.getInstance().getCacheDir().path +
                                    "/albezaFleteDocument/vehicle_images/image_" + context.selectedImagePos + fileExt
                        ))
                }
            }

            // Slots 0 and 1 have their own views; any other index updates the third view and shows
            // its remove icon.
            if (context.selectedImagePos == 0) {
                binding.imgVehicleone.setImageURI(selectedImages[context.selectedImagePos])
                binding.ivRemoveImageone.visibility = View.VISIBLE
            } else if (context.selectedImagePos == 1) {
                binding.imgVehicleTwo.setImageURI(selectedImages[context.selectedImagePos])
                binding.ivRemoveImageTwo.visibility = View.VISIBLE
            } else {
                binding.imgVehicleThree.setImageURI(selectedImages[context.selectedImagePos])
                binding.ivRemoveImageThree.visibility = View.VISIBLE
            }
        }
    }

    companion object {

        /**
         * Held in the companion so the nested copy task can reach it. Every onCreate replaces it
         * with three fresh placeholder slots.
         */
        private lateinit var selectedImages: ArrayList<Uri>
    }

}
