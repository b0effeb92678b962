/*
 * Lets the user create or edit a license document with a name, number, validity dates, a required
 * front side and an optional back side, each given as a cropped image or as a PDF. Picked content
 * is copied by AddFileToCacheDirectory into a cache folder, and the copy's path is stored in
 * documentInfo for the front or in documentInfoReverso for the back. validateInputs merges both
 * sides into one DocumentInfo and sends it through FleteNetworkHelper. String state fields,
 * together with currentSide, decide which picker a tap opens and which side a crop or copy result
 * updates. In edit mode a sticky EventDocumentSelected fills the form once, and each successful
 * save or delete posts a sticky EventDocumentChanged and closes the screen.
 */
package com.albeza.flete.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.database.Cursor
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.provider.OpenableColumns
import android.text.TextUtils
import android.text.format.DateUtils
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.ParsedRequestListener
import com.anggrayudi.storage.SimpleStorageHelper
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.albeza.flete.AppController
import com.albeza.flete.R
import com.albeza.flete.eventbus.EventDocumentChanged
import com.albeza.flete.eventbus.EventDocumentSelected
import com.albeza.flete.eventbus.GlobalBus
import com.albeza.flete.models.DocumentInfo
import com.albeza.flete.models.SuccessResponse
import com.albeza.flete.utils.CommonUtils
import com.albeza.flete.utils.Utils
import com.albeza.flete.utils.datetimeutils.DateTimeUtils
import com.albeza.flete.web.FleteNetworkHelper
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.stfalcon.imageviewer.StfalconImageViewer
import io.github.rupinderjeet.kprogresshud.KProgressHUD
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import org.greenrobot.eventbus.Subscribe

class LicenseAddUpdateActivity : BaseActivity() {

    private val FILE_CHOOSER_CODE = 10
    /**
     * Request code used by every storage or media permission request in this class;
     * onRequestPermissionsResult answers a grant on it by opening the crop flow.
     */
    private val IMAGE_CHOOSER_CODE = 5
    private val PERMISSION_CODE = 15
    private var TAG = "LicenseUpdateActivity"
    /**
     * Assigned only from a loaded document in onDocumentSelected; the save path reads the date
     * text views instead.
     */
    private var dateFrom: Date? = null
    private var dateTo: Date? = null
    /**
     * Passed to openDatePickerDialog as whichDate, but that method sets the allowed date range
     * from the view id and does not read this value.
     */
    private var DATE_FROM = "DATE_FROM"
    private var DATE_TO = "DATE_TO"
    private lateinit var storageHelper: SimpleStorageHelper
    private lateinit var datePickerDialog: DatePickerDialog
    private lateinit var calendar: Calendar
    private lateinit var tvDocumentType: EditText
    private lateinit var docName: EditText
    private lateinit var docNum: EditText
    private lateinit var btnSave: Button
    /**
     * True while the front side holds a PDF; the deleteDocument tap shows its confirmation only in
     * this state.
     */
    private var isFilePicked = false
    /**
     * Set when a cropped back image arrives; while true, taps on the back preview show the
     * restriction toast instead of reopening the cropper.
     */
    private var isImagePickedReverso = false
    private var isImagePickedExtra = false
    /**
     * Read only by showChooser, and only when the front state is IMAGE_PICKED; both places that
     * set that state also assign this, so the lateinit is filled before it is read.
     */
    private lateinit var imgUri: Uri
    private var imgUriExtra: Uri? = null // Para imagen extra
    private var imgUriReverso: Uri? = null // Para imagen reverso
    private lateinit var tvFileName: TextView
    /**
     * Front-side state: empty when nothing is chosen, FILE_PICKED for a PDF, IMAGE_PICKED for a
     * cropped or loaded image. Tap handlers and uploadFile compare against these exact strings.
     */
    private var isFilePickedOrImage = ""
    /**
     * Becomes true after onDocumentSelected has filled the form, so a later delivery of the sticky
     * event does not overwrite the user's edits.
     */
    private var isUpdate = false
    private var returnToHome = false
    private lateinit var deleteDocument: ImageView
    private lateinit var lnrUploadDoc: LinearLayout
    private lateinit var lnrCamera: LinearLayout
    private lateinit var tvStartDate: TextView
    private lateinit var tvEndDate: TextView
    private lateinit var imgDelete: ImageView
    private lateinit var documentImage: ImageView
    private lateinit var documentImageReverso: ImageView
    private lateinit var imageReverse: ImageView // Imagen reverso por defecto
    private lateinit var documentImageAnverso: ImageView // Imagen anverso por defecto

    /**
     * Back-side state. The values written are empty, FILE_PICKED_REVERSE, IMAGE_PICKED_REVERSE and
     * IMAGE_PICKED_REVERSO; the code tests only for emptiness and for FILE_PICKED_REVERSE, so any
     * other non-empty value simply blocks the back PDF picker.
     */
    private var isFilePickedOrImageReverse = ""
    private var REQUEST_PERMISSION_CAMERA = 101
    private var REQUEST_PERMISSION_WRITE_EXTERNAL_STORAGE = 102
    private lateinit var imgDeleteReverso: ImageView
    private lateinit var tvFileNameReverso: TextView // TextView para mostrar el nombre del documento

    /**
     * Each tap handler sets this before it checks permissions or launches a picker. The crop
     * callback and checkPermissionExists read it later to decide which side receives the result,
     * so it must be set before the launch because the result arrives asynchronously.
     */
    private var currentSide = "ANVERSO" // Por defecto

    /**
     * Registered in a property initializer so that registration happens before the activity is
     * started, as the Activity Result API requires. A successful crop with a content uri is
     * applied to the side named by currentSide. A cancelled or failed crop leaves all state
     * unchanged.
     */
    private val cropImage = registerForActivityResult(CropImageContract()) { result ->
        if (result.isSuccessful) {
            val resultUri: Uri? = result.uriContent
            if (resultUri != null) {
                // Front image: records the uri, replaces the placeholder icon with the preview and
                // copies the file to cache with isImage set to true, so the copy's onPostExecute
                // only records the path and does not start the PDF flow.
                if (currentSide == "ANVERSO") {
                    isFilePickedOrImage = "IMAGE_PICKED"
                    imgUri = resultUri
                    imgDelete.visibility = View.VISIBLE
                    documentImageAnverso.visibility = View.GONE
                    documentImage.visibility = View.VISIBLE // Aseguramos que la imagen anverso sea visible
                    // The cache copy is named license_doc_anverso plus a dot and this extension;
                    // if getExtension returns jpg, the copy is license_doc_anverso.jpg.
                    val type = CommonUtils.getExtension(resultUri)
                    AddFileToCacheDirectory(imgUri, this@LicenseAddUpdateActivity, ".$type", true, "ANVERSO").execute()
                    documentImage.setImageURI(imgUri)
                } else if (currentSide == "REVERSO") {
                    isFilePickedOrImageReverse = "IMAGE_PICKED_REVERSE"
                    imgUriReverso = resultUri
                    imgDeleteReverso.visibility = View.VISIBLE
                    documentImageReverso.visibility = View.VISIBLE
                    documentImagedocReverso.visibility = View.GONE
                    isImagePickedReverso = true
                     val type = CommonUtils.getExtension(resultUri)
                    AddFileToCacheDirectory(imgUriReverso!!, this@LicenseAddUpdateActivity, ".$type", true, "REVERSO").execute()
                    documentImageReverso.setImageURI(imgUriReverso) // Usar imgUriReverso para la imagen reverso
                }
            }
        }
    }

    /**
     * Back-side PDF icon. A tap while the back state is empty starts the PDF path through
     * checkPermissionExists, and a loaded document's back image is drawn into it.
     */
    private lateinit var documentImagedocReverso: ImageView // Referencia al ImageView para documento reverso

    /**
     * Holds only back-side data. Its fileNameReverse is copied into documentInfo at save time, so
     * the back file travels in the same request as the front.
     */
    private var documentInfoReverso = DocumentInfo()


    /**
     * Binds the views, seeds both DocumentInfo holders with the NO_FILE marker and connects every
     * tap to a permission check or a delete dialog. deleteDocumentReverso is bound here and must
     * be bound before any back PDF result or delete reaches it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_update_license)
        setupActionBar(getString(R.string.my_documents))
        calendar = Calendar.getInstance()

        btnSave = findViewById(R.id.btnSaveLicense_activity_update_license)

        tvStartDate = findViewById(R.id.tvStartDate_activity_update_license)
        tvFileName = findViewById(R.id.tvFileName)
        docName = findViewById(R.id.edName_fragment_license)
        docNum = findViewById(R.id.edDocNumber_fragment_license)
        tvEndDate = findViewById(R.id.tvEndDate_activity_update_license)
        lnrUploadDoc = findViewById(R.id.lnrUploadDocument)
        lnrCamera = findViewById(R.id.lnrCamera_fragment_license)
        deleteDocument = findViewById(R.id.deleteDoc)
        documentImage = findViewById(R.id.documentImage) // El ImageView correcto
        documentImageReverso = findViewById(R.id.documentImageReverso) // El ImageView correcto
        tvDocumentType = findViewById(R.id.tvTypeOfDoc_activity_update_license)
        imgDelete = findViewById(R.id.ivRemoveImage)
        imgDeleteReverso = findViewById(R.id.ivRemoveImageReverse) // ImageView para eliminar imagen reverso
        // Bound to the same view id as documentImageReverso, so both fields refer to one view; the
        // click listener set later through documentImageReverso replaces the one set through this
        // field.
        imageReverse = findViewById(R.id.documentImageReverso) // Imagen reverso por defecto
        documentImageAnverso = findViewById(R.id.documentImageAnverso) // Imagen anverso por defecto
        documentImagedocReverso  = findViewById(R.id.documentImagedocReverso)

        // documentInfo lives in the companion object, so this fresh instance replaces whatever an
        // earlier instance of the screen left there. NO_FILE is the marker validateInputs checks
        // to require a front side.
        documentInfo = DocumentInfo()
        documentInfo.fileName = "NO_FILE"

        documentInfoReverso.fileName = "NO_FILE" // Inicializar la propiedad

        tvFileNameReverso = findViewById(R.id.tvFileNameReverso) // Inicializar tvFileNameReverso
        deleteDocumentReverso = findViewById(R.id.deleteDocReverso) // Inicializar deleteDocReverso


        listTypeofDocument()

        // setup simple storage
        setupSimpleStorage(savedInstanceState)

        // Listener para lnrCamera
        lnrCamera.setOnClickListener {
            if (isFilePickedOrImage == "FILE_PICKED") {
                Toast.makeText(this, getString(R.string.upload_restrict_license_doc), Toast.LENGTH_SHORT).show()
            } else {
                currentSide = "ANVERSO"
                checkStoragePermissionForGallery()
            }
        }

        // Listener para documentImageAnverso
        documentImageAnverso.setOnClickListener {
            if (isFilePickedOrImage.isEmpty()) {
                currentSide = "ANVERSO"
                checkPermissionExists()
            } else {
                Toast.makeText(this, getString(R.string.upload_restrict_license_doc), Toast.LENGTH_SHORT).show()
            }
        }

        // Same as the front icon but for the back: it goes through uploadFileReverso and request
        // code 101.
        documentImagedocReverso.setOnClickListener {
            if (isFilePickedOrImageReverse.isEmpty()) {
                currentSide = "REVERSO"
                checkPermissionExists()
            } else {
                Toast.makeText(this, getString(R.string.upload_restrict_license_doc), Toast.LENGTH_SHORT).show()
            }
        }

        // Acts only while isFilePicked is true. Confirming resets the front path to NO_FILE and
        // shows both front views again so a new pick is possible.
        deleteDocument.setOnClickListener {
            if (isFilePicked) {
                val alertdialog = AlertDialog.Builder(this)
                alertdialog.setTitle(getString(R.string.alert))
                alertdialog.setMessage(getString(R.string.are_you_sure_you_want_to_delete_document))
                alertdialog.setCancelable(false)
                alertdialog.setNegativeButton(getString(R.string.no)) { dialog, which -> dialog.dismiss() }
                alertdialog.setPositiveButton(getString(R.string.yes)) { dialog, which ->
                    tvFileName.text = ""
                    documentInfo.fileName = "NO_FILE"
                    isFilePicked = false // Restablecer el estado
                    isFilePickedOrImage = ""
                    deleteDocument.visibility = View.GONE
                    documentImage.setImageResource(R.drawable.ic_baseline_photo_camera) // Limpiar la imagen
                    // Hacer visible la imagen anverso por defecto al borrar el archivo
                    documentImage.visibility = View.VISIBLE
                    documentImageAnverso.visibility = View.VISIBLE
                    // Removes the cached front copy by the name AddFileToCacheDirectory gives a
                    // front file with the .pdf extension.
                    deleteCacheFile("license_doc_anverso.pdf") // Eliminar el archivo en caché
                    dialog.dismiss()
                }.show()
            }
        }

        // Listener para documentImageReverso (tu imagen existente)
        imageReverse.setOnClickListener {
            if (isImagePickedReverso) {
                Toast.makeText(this, getString(R.string.upload_restrict_license_doc), Toast.LENGTH_SHORT).show()
            } else {
                currentSide = "REVERSO"
                checkStoragePermissionForGallery()
            }
        }


        // Confirming clears every back-side marker, including fileNameReverse, so the saved
        // document carries no back file. The view changes show both back placeholders again.
        imgDeleteReverso?.setOnClickListener {
            Utils.hideKeyboard(this@LicenseAddUpdateActivity) // Ocultar el teclado
            with(AlertDialog.Builder(this@LicenseAddUpdateActivity)) {
                setTitle(getString(R.string.alert))
                setMessage(getString(R.string.are_you_sure_you_want_to_delete_image))
                setCancelable(false)
                setNegativeButton(getString(R.string.no)) { dialog, i -> dialog.dismiss() }
                setPositiveButton(getString(R.string.yes)) { dialog, i ->
                    // Restablecer estado de la imagen reverso
                    imageReverse?.setImageResource(R.drawable.ic_baseline_photo_camera)
                    documentImagedocReverso?.setImageResource(R.drawable.ic_baseline_picture_as_pdf_24) // Restaurar icono a su estado inicial
                    isImagePickedReverso = false
                    isFilePickedOrImageReverse = ""
                    imgUriReverso = null
                    documentInfoReverso.fileNameReverse = null
                    imgDeleteReverso?.visibility = View.GONE
                    imageReverse?.visibility = View.VISIBLE
                    documentImagedocReverso?.visibility = View.VISIBLE

                    // Removes a cached file only when its exact name is license_doc_reverso.jpg; a
                    // copy saved with another extension stays until deleteCacheFile(null) clears
                    // the folder after a successful save.
                    deleteCacheFile("license_doc_reverso.jpg")
                    dialog.dismiss()
                }.show()
            }
        }


        // uploadFile rebinds this view to deletePdfFile when it shows a front PDF thumbnail, which
        // replaces this handler.
        imgDelete.setOnClickListener {
            deleteImage()
        }

        // Opens the cropper for the back unless a back image is already set.
        documentImageReverso?.setOnClickListener { // Usar el operador de llamada seguro
            if (isImagePickedReverso) {
                Toast.makeText(
                    this@LicenseAddUpdateActivity, getString(R.string.upload_restrict_license_doc), Toast.LENGTH_SHORT
                ).show()
            } else {
                currentSide = "REVERSO"
                checkStoragePermissionForGallery()
            }
        }

        // Both date fields open the same picker; the allowed range is chosen inside
        // openDatePickerDialog from the view passed in.
        tvStartDate.setOnClickListener(View.OnClickListener {
            openDatePickerDialog(
                tvStartDate, DATE_FROM
            )
        })

        tvEndDate.setOnClickListener(View.OnClickListener {
            openDatePickerDialog(
                tvEndDate, DATE_TO
            )
        })

        btnSave?.setOnClickListener { // Usar el operador de llamada segura
            validateInputs()
        }

        // These sizes and offsets are in pixels. Changing the params in place takes effect here
        // because onCreate runs before the first layout pass; uploadFile reassigns the params
        // because it runs after layout.
        imgDelete.layoutParams.width = 100
        imgDelete.layoutParams.height = 100

        imgDelete.translationX = -20f
        imgDelete.translationY = -20f

        imgDeleteReverso.layoutParams.width = 100
        imgDeleteReverso.layoutParams.height = 100

        imgDeleteReverso.translationX = -20f
        imgDeleteReverso.translationY = -20f
    }

    /**
     * Only the first result is checked, which matches the single-permission requests made in this
     * class. A grant on IMAGE_CHOOSER_CODE always leads to the gallery crop flow, including grants
     * asked for by checkPermissionExists on the PDF path. A denial does nothing.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == REQUEST_PERMISSION_WRITE_EXTERNAL_STORAGE || requestCode == IMAGE_CHOOSER_CODE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openGalleryForCrop() // Abrir la galería con CropImageView
            }
        } else if (requestCode == REQUEST_PERMISSION_CAMERA) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCameraForCrop() // Abrir la cámara con CropImageView
            }
        }
    }

    /**
     * After confirmation, clears a front image: the path goes back to NO_FILE and the state to
     * empty, so validateInputs asks for a front side again. The cache file removed is
     * license_doc_anverso.jpg, which matches only a copy saved with that extension.
     */
    private fun deleteImage() {
        Utils.hideKeyboard(this@LicenseAddUpdateActivity) // Ocultar el teclado
        with(AlertDialog.Builder(this@LicenseAddUpdateActivity)) {
            setTitle(getString(R.string.alert))
            setMessage(getString(R.string.are_you_sure_you_want_to_delete_image))
            setCancelable(false)
            setNegativeButton(getString(R.string.no)) { dialog, i -> dialog.dismiss() }
            setPositiveButton(getString(R.string.yes)) { dialog, i ->
                documentImage.setImageResource(R.drawable.ic_baseline_photo_camera)
                documentInfo.fileName = "NO_FILE"
                isFilePickedOrImage = ""
                imgDelete.visibility = View.GONE
                documentImageAnverso.visibility = View.VISIBLE
                deleteCacheFile("license_doc_anverso.jpg")
                dialog.dismiss()
            }.show()
        }
    }

    /**
     * Creates the storage helper and restores its pending request, so a file picked across
     * activity recreation still reaches onFileSelected. The pickers are opened with multiple
     * selection off, so files.first() is the chosen file. Request code 100 fills the front and 101
     * fills the back; the when ignores any other code.
     */
    private fun setupSimpleStorage(savedInstanceState: Bundle?) {
        storageHelper = SimpleStorageHelper(this)

        savedInstanceState?.let {
            storageHelper.onRestoreInstanceState(it)
        }

        storageHelper.onFileSelected = { requestCode, files ->
            val file = files.first()
            val uri = file.uri

            uri?.let {
                // getName throws when the resolver returns no cursor; the catch below then resets
                // the side named by requestCode to its empty look.
                try {
                    val fileName = getName(it)

                    when (requestCode) {
                        100 -> { // Documento Anverso
                            // Marks the front as a PDF before the copy starts. The copy's
                            // onPostExecute calls uploadFile, which sees FILE_PICKED and draws the
                            // thumbnail instead of reopening the picker.
                            isFilePicked = true
                            isFilePickedOrImage = "FILE_PICKED"
                            tvFileName.text = fileName
                            documentInfo.fileDisplayName = fileName
                            deleteDocument.visibility = View.VISIBLE
                            documentImage.visibility = View.GONE // Ocultar la imagen anverso
                            documentImageAnverso.visibility = View.GONE
                            tvFileName.visibility = View.VISIBLE

                            // The extension is fixed at .pdf here, so this front copy is named
                            // license_doc_anverso.pdf.
                            AddFileToCacheDirectory(it, this, ".pdf", false, "ANVERSO").execute()
                            lnrCamera?.setBackgroundResource(R.drawable.rounded_orage_border_btn)
                        }
                        101 -> { // Documento Reverso
                            // The back follows the same sequence: uploadFileReverso, called after
                            // the copy, finds FILE_PICKED_REVERSE and draws the back thumbnail.
                            isFilePickedReverse = true
                            isFilePickedOrImageReverse = "FILE_PICKED_REVERSE"
                            tvFileNameReverso.text = fileName
                            documentInfoReverso.fileDisplayName = fileName
                            deleteDocumentReverso.visibility = View.VISIBLE
                            imageReverse.visibility = View.GONE
                            documentImagedocReverso.visibility = View.GONE
                            tvFileNameReverso.visibility = View.VISIBLE

                            AddFileToCacheDirectory(it, this, ".pdf", false, "REVERSO").execute()
                        }
                    }
                } catch (e: Exception) {
                    Log.e(TAG, "Error visualizing PDF: ${e.message}")
                    // In this recovery branch, any request code other than 100 is handled as the
                    // back side.
                    if (requestCode == 100) {
                        isFilePicked = false
                        isFilePickedOrImage = ""
                        tvFileName.text = ""
                        deleteDocument.visibility = View.GONE
                        documentImage.setImageResource(R.drawable.ic_baseline_photo_camera) // Volver a mostrar la imagen anverso
                        documentImage.visibility = View.VISIBLE
                        documentImageAnverso.visibility = View.VISIBLE
                        tvFileName.visibility = View.GONE
                    } else { // requestCode == 101
                        isFilePickedReverse = false
                        isFilePickedOrImageReverse = ""
                        tvFileNameReverso.text = ""
                        deleteDocumentReverso.visibility = View.GONE
                        imageReverse.setImageResource(R.drawable.ic_baseline_photo_camera)
                        imageReverse.visibility = View.VISIBLE
                        documentImagedocReverso.visibility = View.VISIBLE
                        tvFileNameReverso.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Reads the DISPLAY_NAME column of the first row. For a document picked as licencia.pdf, the
     * result is licencia.pdf. A null uri or a null cursor makes the !! throw, so callers must
     * catch the exception.
     */
    private fun getName(uri: Uri?): String {
        val returnCursor: Cursor = contentResolver.query(uri!!, null, null, null, null)!!
        val nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        returnCursor.moveToFirst()
        val fileName = returnCursor.getString(nameIndex)
        returnCursor.close()
        return fileName
    }

    /**
     * The storage helper's state is saved with the activity state so that its pending picker
     * request survives recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        storageHelper.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)

    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        storageHelper.onRestoreInstanceState(savedInstanceState)
        super.onRestoreInstanceState(savedInstanceState)
    }

    /**
     * As a sticky subscriber, this receives the last posted EventDocumentSelected once the
     * activity is registered on the bus. It runs only for an IS_UPDATE launch and only once. It
     * makes the event's document the shared documentInfo, so the save and delete paths use that
     * document's id and files.
     */
    @Subscribe(sticky = true)
    fun onDocumentSelected(event: EventDocumentSelected) {
        if (intent.getBooleanExtra("IS_UPDATE", false) && !isUpdate) { // Verificar si es una actualización válida
            documentInfo = event.documentInfo
            val rutaCompleta = event.documentInfo.fileName
            // split always returns at least one element, so the last index exists even when the
            // name has no slash.
            val pathParts = rutaCompleta.split("/")
            // Only the last path segment is kept and mapped into the local cache folder. Example:
            // "x/y/lic.jpg" becomes ".../albezaFleteDocument/lic.jpg".
            imgUri = Uri.fromFile(File(AppController.getInstance().cacheDir.path + "/albezaFleteDocument/" + pathParts[pathParts.size - 1]))
            docName.setText(event.documentInfo.documentName)
            docNum.setText(event.documentInfo.documentNumber)
            tvStartDate.text = DateTimeUtils.formatWithPattern(event.documentInfo.utcDateValidFrom.time, "dd/MM/yyyy")
            tvEndDate.text = DateTimeUtils.formatWithPattern(event.documentInfo.utcDateValidTo.time, "dd/MM/yyyy")
            dateFrom = event.documentInfo.utcDateValidFrom.time
            dateTo = event.documentInfo.utcDateValidTo.time
            btnSave.text = getString(R.string.update)

            // The extension decides how the front is shown. A name ending in .jpeg, .jpg or .png,
            // such as lic.png, loads as an image. Any other name, such as lic.pdf, is shown by its
            // fileDisplayName as a PDF entry.
            if (pathParts[pathParts.size - 1].endsWith(".jpeg") || pathParts[pathParts.size - 1].endsWith(".jpg") || pathParts[pathParts.size - 1].endsWith(".png")) {
                Log.d(TAG, "Cargando imagen desde URL: ${event.documentInfo.fileName}")
                // Picasso loads asynchronously, so the state changes below run at once, before the
                // image arrives or fails.
                Picasso.get()
                    .load(event.documentInfo.fileName)
                    .placeholder(R.drawable.ic_placeholder)
                    .error(R.drawable.ic_placeholder)
                    .into(documentImage, object : Callback {
                        override fun onSuccess() {
                            // Imagen cargada exitosamente
                        }
                        override fun onError(e: Exception?) {
                            Log.e(TAG, "Error cargando imagen con Picasso: ", e)
                            // A message containing mark/reset not supported gets the specific
                            // text; every other failure gets the generic text.
                            val message = if (e?.message?.contains("mark/reset not supported", ignoreCase = true) == true) {
                                "No se puede mostrar la imagen: protegida por DRM o formato no compatible."
                            } else {
                                "No se pudo cargar la imagen"
                            }
                            if (documentImage.context != null) {
                                Toast.makeText(documentImage.context, message, Toast.LENGTH_LONG).show()
                            }
                            // Opcional: muestra una imagen de error personalizada
                            documentImage?.setImageResource(R.drawable.ic_placeholder)
                        }
                    })
                imgDelete.visibility = View.VISIBLE
                isFilePickedOrImage = "IMAGE_PICKED" // Asegúrate de establecer el estado
                documentImageAnverso.visibility = View.GONE // Ocultar la imagen anverso
            } else {
                // When the front is a file, the label shows fileDisplayName rather than the path.
                tvFileName.text = documentInfo.fileDisplayName
                isFilePicked = true
                deleteDocument.visibility = View.VISIBLE
                isFilePickedOrImage = "FILE_PICKED"
            }

            // A back file is shown only when fileNameReverse is non-empty. It loads into the back
            // PDF icon view and sets the back state, which blocks the back PDF picker until the
            // back is cleared.
            if (!event.documentInfo.fileNameReverse.isNullOrEmpty()) {
                Picasso.get()
                    .load(event.documentInfo.fileNameReverse)
                    .placeholder(R.drawable.ic_placeholder)
                    .error(R.drawable.ic_placeholder)
                    .into(documentImagedocReverso, object : Callback {
                        override fun onSuccess() {
                            // Imagen reverso cargada exitosamente
                        }
                        override fun onError(e: Exception?) {
                            Log.e(TAG, "Error cargando imagen reverso con Picasso: ", e)
                            val message = if (e?.message?.contains("mark/reset not supported", ignoreCase = true) == true) {
                                "No se puede mostrar la imagen reverso: protegida por DRM o formato no compatible."
                            } else {
                                "No se pudo cargar la imagen reverso"
                            }
                            if (documentImagedocReverso.context != null) {
                                Toast.makeText(documentImagedocReverso.context, message, Toast.LENGTH_LONG).show()
                            }
                            documentImagedocReverso?.setImageResource(R.drawable.ic_placeholder)
                        }
                    })
                imgDeleteReverso.visibility = View.VISIBLE
                isFilePickedOrImageReverse = "IMAGE_PICKED_REVERSO"
                documentImageReverso.visibility = View.GONE
            }

            isUpdate = true // Marcar como actualizado
        }
    }

    /**
     * The delete entry is made visible only for an IS_UPDATE launch; otherwise it keeps the
     * visibility declared in menu_delete.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_delete, menu)
        val menuDelete = menu.findItem(R.id.menuDelete)
        if (intent.getBooleanExtra("IS_UPDATE", false)) {
            menuDelete.isVisible = true
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.menuDelete) {
            deleteDialog()
            true
        } else super.onOptionsItemSelected(item)
    }

    /**
     * Deletes the loaded document on the server by documentInfo.documentId. On success it posts a
     * sticky EventDocumentChanged so other screens can refresh, then closes. On error it only
     * dismisses the dialog and the screen stays open.
     */
    private fun deleteDialog() {
        Utils.hideKeyboard(this@LicenseAddUpdateActivity) // Ocultar el teclado
        with(AlertDialog.Builder(this@LicenseAddUpdateActivity)) {
            setTitle(getString(R.string.alert))
            setMessage(getString(R.string.are_you_sure_you_want_to_delete_document))
            setCancelable(false)
            setNegativeButton(getString(R.string.no)) { dialog, i -> dialog.dismiss() }
            setPositiveButton(getString(R.string.yes)) { dialog, i ->
                val network = FleteNetworkHelper.getInstance(this@LicenseAddUpdateActivity)
                network.deleteFleteDocument(documentInfo.documentId, object : ParsedRequestListener<SuccessResponse> {
                    override fun onResponse(response: SuccessResponse) {
                        dialog.dismiss()
                        GlobalBus.getBus().postSticky(EventDocumentChanged())
                        finish()
                    }

                    override fun onError(anError: ANError) {
                        dialog.dismiss()
                    }
                })
            }.show()
        }
    }

    private fun showMessage(message: String) {
        Toast.makeText(this@LicenseAddUpdateActivity, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Checks the fields in a fixed order and stops at the first gap: name, number, start date, end
     * date, then the front file. For example, a filled name with a blank number shows the number
     * message and focuses that field, and no later check runs. A missing date reopens the picker.
     * Only the front side is required; the back is included when present.
     */
    private fun validateInputs() {
        if (isEmpty(docName)) {
            showMessage(getString(R.string.please_enter_doc_name))
            docName.requestFocus()
        } else if (isEmpty(docNum)) {
            showMessage(getString(R.string.please_enter_doc_num))
            docNum.requestFocus()
        } else if (TextUtils.isEmpty(tvStartDate.text.toString())) { // Usar tvStartDate
            Toast.makeText(this, getString(R.string.please_enter_start_date), Toast.LENGTH_SHORT).show()
            openDatePickerDialog(tvStartDate, DATE_FROM)
        } else if (TextUtils.isEmpty(tvEndDate.text.toString())) { // Usar tvEndDate
            Toast.makeText(this, getString(R.string.please_enter_date_of_expiry), Toast.LENGTH_SHORT).show()
            openDatePickerDialog(tvEndDate, DATE_FROM) // Abrir DatePickerDialog para Date to
        } else if (documentInfo.fileName == "NO_FILE") {
            lnrCamera?.setBackgroundResource(R.drawable.rounded_orange_border_btn_error)
            Toast.makeText(this, getString(R.string.please_add_valid_document_anverso), Toast.LENGTH_SHORT).show()
        } else {
            // Restores the normal border of the camera area in case an earlier attempt set the
            // error style.
            lnrCamera?.setBackgroundResource(R.drawable.rounded_orage_border_btn)
            clearError()
            documentInfo.documentName = docName.text.toString().trim()
            // The document type comes from the launching intent's DOC_TYPE extra, not from the
            // visible type field.
            documentInfo.documentType = intent.getStringExtra("DOC_TYPE")
            // The back path stays in documentInfoReverso until this point; copying it here merges
            // both sides into one request.
            documentInfo.fileNameReverse = documentInfoReverso.fileNameReverse
            documentInfo.documentNumber = docNum.text.toString().trim()
            documentInfo.dateValidFrom =
                DateTimeUtils.formatWithPattern(tvStartDate.text.toString(), "yyyy-MM-dd"
                )
            documentInfo.dateValidTo = DateTimeUtils.formatWithPattern(tvEndDate.text.toString(), "yyyy-MM-dd")

            // IS_UPDATE chooses between the update form (true) and the create form (false) of the
            // same call. On success, each form clears the whole cache folder, posts a sticky
            // EventDocumentChanged and closes the screen.
            if (intent.getBooleanExtra("IS_UPDATE", false)) {
                val network = FleteNetworkHelper.getInstance(this)
                network.addUpdateFleteDocument(true, documentInfo, object : ParsedRequestListener<SuccessResponse> {
                    override fun onResponse(response: SuccessResponse) {
                        deleteCacheFile(null)
                        GlobalBus.getBus().postSticky(EventDocumentChanged())
                        Toast.makeText(this@LicenseAddUpdateActivity, getString(R.string.document_updated), Toast.LENGTH_SHORT).show()
                        finish()
                    }

                    override fun onError(anError: ANError) {
                    }
                })
            } else {
                val network = FleteNetworkHelper.getInstance(this)
                network.addUpdateFleteDocument(false, documentInfo, object : ParsedRequestListener<SuccessResponse> {
                    override fun onResponse(response: SuccessResponse) {
                        deleteCacheFile(null)
                        GlobalBus.getBus().postSticky(EventDocumentChanged())
                        Toast.makeText(this@LicenseAddUpdateActivity, getString(R.string.document_uploaded), Toast.LENGTH_SHORT).show()
                        // For a new document launched with RETURN_TO_HOME, HomeActivity is started
                        // before this screen finishes.
                        if (intent.getBooleanExtra("RETURN_TO_HOME", false)) {
                            startActivity(Intent(this@LicenseAddUpdateActivity, HomeActivity::class.java))
                        }
                        finish()
                    }

                    override fun onError(anError: ANError) {
                    }
                })
            }
        }
    }

    /**
     * A name deletes that single cached file if it exists; null removes the entire
     * albezaFleteDocument folder with its contents.
     */
    private fun deleteCacheFile(fileName: String?) {
        if (fileName != null) {
            // A file is deleted only if this name equals the one AddFileToCacheDirectory wrote:
            // license_doc_ plus the side plus the extension.
            val fileToDelete = File(AppController.getInstance().cacheDir.path + "/albezaFleteDocument/" + fileName)
            if (fileToDelete.exists()) {
                fileToDelete.delete()
            }
        } else { // Si fileName es nulo, borramos toda la carpeta de cache
            val deleteDirectory = File(AppController.getInstance().cacheDir.path + "/albezaFleteDocument")
            // Clearing the whole folder after a save also removes any copy whose extension did not
            // match a single-file delete.
            deleteDirectory.deleteRecursively()
        }
    }

    private fun clearError() {
        docName.error = null
        docNum.error = null
    }

    /**
     * Trims every character up to and including the space character, so a field that holds only
     * spaces or tabs counts as empty.
     */
    private fun isEmpty(text: EditText): Boolean {
        return TextUtils.isEmpty(text.text.toString().trim { it <= ' ' })
    }

    /**
     * Copies the DOC_NAME extra into both the type field and the name field, so the name starts
     * filled and passes the first validation check unless the user clears it.
     */
    private fun listTypeofDocument() {
        tvDocumentType.setText(intent.getStringExtra("DOC_NAME"))
        docName.setText(intent.getStringExtra("DOC_NAME"))
    }

    /**
     * Requests the camera permission first. Only when it is already granted does it continue to
     * checkExternalPermission and its viewer or cropper. A camera grant arrives in
     * onRequestPermissionsResult and opens the camera crop instead.
     */
    private fun checkCameraPermission() {
        if (PermissionChecker.checkSelfPermission(
                this, Manifest.permission.CAMERA
            ) != PERMISSION_GRANTED
        ) {
            val permission = arrayOf(Manifest.permission.CAMERA)
            ActivityCompat.requestPermissions(
                this, permission, REQUEST_PERMISSION_CAMERA
            )
        } else {
            checkExternalPermission()
        }

        // Solo consulta el estado de los permisos de medios; el resultado no se usa
        if ((Build.VERSION.SDK_INT < 33 || ContextCompat.checkSelfPermission(
                applicationContext, Manifest.permission.READ_MEDIA_IMAGES
            ) != PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                applicationContext, Manifest.permission.READ_MEDIA_VIDEO
            ) != PERMISSION_GRANTED) && (Build.VERSION.SDK_INT < 34 || ContextCompat.checkSelfPermission(
                applicationContext, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
            ) != PERMISSION_GRANTED)
        ) {
            ContextCompat.checkSelfPermission(
                applicationContext, Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }
    }

    /**
     * On API 33 and above it asks for READ_MEDIA_IMAGES; on older versions it asks for
     * WRITE_EXTERNAL_STORAGE. Both requests use IMAGE_CHOOSER_CODE, so a new grant opens the
     * gallery crop, while an existing grant goes to showChooser.
     */
    private fun checkExternalPermission() {
        if (Build.VERSION.SDK_INT >= 33) {
            if (PermissionChecker.checkSelfPermission(
                    this, Manifest.permission.READ_MEDIA_IMAGES
                ) != PERMISSION_GRANTED
            ) {
                val permission = arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
                ActivityCompat.requestPermissions(
                    this, permission, IMAGE_CHOOSER_CODE
                )
            } else {
                showChooser()
            }
        } else {
            if (PermissionChecker.checkSelfPermission(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PERMISSION_GRANTED
            ) {
                val permission = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                ActivityCompat.requestPermissions(
                    this, permission, IMAGE_CHOOSER_CODE
                )
            } else {
                showChooser()
            }
        }
    }

    /**
     * When a front image is present, opens it in a full-screen viewer instead of picking again;
     * imgUri is always set whenever the state is IMAGE_PICKED. Otherwise it starts the crop flow.
     */
    private fun showChooser() {
        if (isFilePickedOrImage == "IMAGE_PICKED") {
            val images = arrayOf(imgUri)
            StfalconImageViewer.Builder(this@LicenseAddUpdateActivity, images) { view, imageUri -> view.setImageURI(imageUri) }.show()
        } else {
            openGalleryForCrop()
        }
    }

    /**
     * No source uri is passed, so the cropper obtains the image itself. The result returns to
     * cropImage, which applies it to the side in currentSide.
     */
    private fun openCameraForCrop() {
        cropImage.launch(
            CropImageContractOptions(null, CropImageOptions(
                scaleType = CropImageView.ScaleType.CENTER_INSIDE,
                cropShape = CropImageView.CropShape.RECTANGLE,
                showCropOverlay = true))
        )
    }

    /**
     * Uses the same options as openCameraForCrop, so both methods launch the same crop flow.
     */
    private fun openGalleryForCrop() {
        cropImage.launch(
            CropImageContractOptions(null, CropImageOptions(
                scaleType = CropImageView.ScaleType.CENTER_INSIDE,
                cropShape = CropImageView.CropShape.RECTANGLE,
                showCropOverlay = true))
        )
    }

    /**
     * Does one of two things depending on the front state. With FILE_PICKED, it treats
     * documentInfo.fileName as a local PDF path, draws its thumbnail into the front icon and
     * rebinds imgDelete to deletePdfFile. Otherwise it opens the PDF picker with request code 100,
     * and the result returns through storageHelper.onFileSelected.
     */
    private fun uploadFile() {
        Log.d("uploadFile", "Estado: $isFilePickedOrImage") // Log para depuración
        if (isFilePickedOrImage == "FILE_PICKED") {
            val file = File(documentInfo.fileName)
            tvFileName.text = file.name
            deleteDocument.visibility = View.VISIBLE

            val pdfUri = Uri.fromFile(file)
            try {
                val thumbnailBitmap = CommonUtils.generatePdfThumbnail(this, pdfUri)
                if (thumbnailBitmap != null) {
                    documentImageAnverso.setImageBitmap(thumbnailBitmap)
                    documentImageAnverso.visibility = View.VISIBLE

                    // The params are reassigned rather than only changed, so the view lays out
                    // again at 300 by 400 pixels after the first layout.
                    val params = documentImageAnverso.layoutParams
                    params.width = 300
                    params.height = 400
                    documentImageAnverso.layoutParams = params
                    imgDelete.visibility = View.VISIBLE
                    Log.d(TAG, "Miniatura generada correctamente y elementos visibles")
                } else {
                    Log.e(TAG, "Miniatura generada es nula")
                    documentImageAnverso.visibility = View.GONE
                    imgDelete.visibility = View.GONE
                }
            } catch (e: Exception) {
                // A thumbnail failure hides the icon and its delete button but keeps the file name
                // and path, so the document can still be saved.
                Log.e(TAG, "Error al generar miniatura del PDF", e)
                documentImageAnverso.visibility = View.GONE
                imgDelete.visibility = View.GONE
            }

            imgDelete.setOnClickListener { deletePdfFile() }
            lnrCamera?.setBackgroundResource(R.drawable.rounded_orage_border_btn)
        } else {
            storageHelper.openFilePicker(100, false, null, "application/pdf") // 100 es el requestCode
        }
    }

    /**
     * Back-side counterpart of uploadFile: it uses fileNameReverse, the back views and request
     * code 101.
     */
    private fun uploadFileReverso() {
        Log.d("uploadFileReverso", "Estado: $isFilePickedOrImageReverse") // Log para depuración
        if (isFilePickedOrImageReverse == "FILE_PICKED_REVERSE") {
            // This branch runs after AddFileToCacheDirectory.onPostExecute has set fileNameReverse
            // to the cached path.
            val file = File(documentInfoReverso.fileNameReverse)
            tvFileNameReverso.text = file.name
            deleteDocumentReverso.visibility = View.VISIBLE

            val pdfUri = Uri.fromFile(file)

            try {
                val thumbnailBitmap = CommonUtils.generatePdfThumbnail(this, pdfUri)
                if (thumbnailBitmap != null) {
                    documentImagedocReverso.setImageBitmap(thumbnailBitmap)
                    documentImagedocReverso.visibility = View.VISIBLE

                    val params = documentImagedocReverso.layoutParams
                    params.width = 300
                    params.height = 400
                    documentImagedocReverso.layoutParams = params
                    imgDeleteReverso.visibility = View.VISIBLE // Mostrar imgDeleteReverso

                } else {
                    documentImagedocReverso.visibility = View.GONE
                    imgDeleteReverso.visibility = View.GONE
                }
            } catch (e: Exception) {
                Log.e(TAG, "Error al generar miniatura del PDF para reverso", e)
                documentImagedocReverso.visibility = View.GONE
                imgDeleteReverso.visibility = View.GONE
            }

            imgDeleteReverso.setOnClickListener { deletePdfFileReverso() }

        } else {
            storageHelper.openFilePicker(101, false, null, "application/pdf") // 101 es el requestCode
        }
    }


    /**
     * Chooses the permission by API level in the same way as checkStoragePermissionForGallery.
     * Once the permission is held, it sends currentSide to uploadFile or uploadFileReverso, which
     * is the PDF path. If it must request the permission, the grant is answered by
     * onRequestPermissionsResult with the gallery crop.
     */
    private fun checkPermissionExists() {
        if (Build.VERSION.SDK_INT >= 33) {
            if (PermissionChecker.checkSelfPermission(this@LicenseAddUpdateActivity, Manifest.permission.READ_MEDIA_IMAGES) != PERMISSION_GRANTED) {
                val permission = arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
                ActivityCompat.requestPermissions(this@LicenseAddUpdateActivity, permission, IMAGE_CHOOSER_CODE)
            } else {
                if (currentSide == "ANVERSO") {
                    uploadFile() // ya comprueba isFilePickedOrImage
                } else {
                    uploadFileReverso() // ya comprueba isFilePickedOrImageReverse
                }
            }
        } else {
            if (PermissionChecker.checkSelfPermission(this@LicenseAddUpdateActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PERMISSION_GRANTED) {
                val permission = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                ActivityCompat.requestPermissions(this@LicenseAddUpdateActivity, permission, IMAGE_CHOOSER_CODE)
            } else {
                if (currentSide == "ANVERSO") {
                    uploadFile() // ya comprueba isFilePickedOrImage
                } else {
                    uploadFileReverso() // ya comprueba isFilePickedOrImageReverse
                }
            }
        }
    }



    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            FILE_CHOOSER_CODE -> {
            }
        }
    }

    /**
     * After confirmation, clears the front PDF. The front icon gets back its placeholder and takes
     * the size of documentImage, which undoes the 300 by 400 thumbnail size set in uploadFile.
     */
    private fun deletePdfFile() {
        Utils.hideKeyboard(this@LicenseAddUpdateActivity)
        with(AlertDialog.Builder(this@LicenseAddUpdateActivity)) {
            setTitle(getString(R.string.alert))
            setMessage(getString(R.string.are_you_sure_you_want_to_delete_document))
            setCancelable(false)
            setNegativeButton(getString(R.string.no)) { dialog, i -> dialog.dismiss() }
            setPositiveButton(getString(R.string.yes)) { dialog, i ->
                documentInfo.fileName = "NO_FILE"
                tvFileName.text = ""
                tvFileName.visibility = View.GONE
                deleteDocument.visibility = View.GONE
                imgDelete.visibility = View.GONE

// Restablecer completamente el ImageView del PDF principal
                documentImageAnverso.setImageBitmap(null) // Limpia la miniatura
                documentImageAnverso.setImageResource(R.drawable.ic_baseline_picture_as_pdf_24) // Restaura el icono del PDF

                val imageParams = documentImage.layoutParams
                val layoutParams = documentImageAnverso.layoutParams
                layoutParams.width = imageParams.width
                layoutParams.height = imageParams.height
                documentImageAnverso.layoutParams = layoutParams

                documentImageAnverso.visibility = View.VISIBLE
                documentImage.visibility = View.VISIBLE
                isFilePicked = false
                isFilePickedOrImage = ""

                // Matches license_doc_anverso.pdf, the name a front PDF copy receives.
                deleteCacheFile("license_doc_anverso.pdf")
                dialog.dismiss()
            }.show()
        }
    }

    /**
     * Back counterpart of deletePdfFile. Clearing fileNameReverse means no back file is sent, and
     * the icon takes its size from imageReverse.
     */
    private fun deletePdfFileReverso() {
        Utils.hideKeyboard(this@LicenseAddUpdateActivity)
        with(AlertDialog.Builder(this@LicenseAddUpdateActivity)) {
            setTitle(getString(R.string.alert))
            setMessage(getString(R.string.are_you_sure_you_want_to_delete_document))
            setCancelable(false)
            setNegativeButton(getString(R.string.no)) { dialog, i -> dialog.dismiss() }
            setPositiveButton(getString(R.string.yes)) { dialog, i ->
                documentInfoReverso.fileNameReverse = null
                tvFileNameReverso.text = ""
                tvFileNameReverso.visibility = View.GONE
                deleteDocumentReverso.visibility = View.GONE
                imgDeleteReverso.visibility = View.GONE

                documentImagedocReverso.setImageBitmap(null)
                documentImagedocReverso.setImageResource(R.drawable.ic_baseline_picture_as_pdf_24)

                // Copying the size from imageReverse undoes the 300 by 400 thumbnail size set in
                // uploadFileReverso.
                val reversoParams = imageReverse.layoutParams
                val layoutParams = documentImagedocReverso.layoutParams
                layoutParams.width = reversoParams.width
                layoutParams.height = reversoParams.height
                documentImagedocReverso.layoutParams = layoutParams

                documentImagedocReverso.visibility = View.VISIBLE
                imageReverse.visibility = View.VISIBLE
                isFilePickedReverse = false
                isFilePickedOrImageReverse = ""

                // Matches license_doc_reverso.pdf, the name a back PDF copy receives.
                deleteCacheFile("license_doc_reverso.pdf")

                dialog.dismiss()
            }.show()
        }
    }

    /**
     * The picker opens on the date held in the shared calendar, so reopening it shows the last
     * chosen day. A picked date is set to midnight and written as yyyy-MM-dd. The allowed range
     * depends on the view id, and whichDate is not read.
     */
    private fun openDatePickerDialog(tvDate: TextView, whichDate: String) {
        Utils.hideKeyboard(this@LicenseAddUpdateActivity)
        datePickerDialog = DatePickerDialog(
            this@LicenseAddUpdateActivity, R.style.MyCalendarView,
            { _, year, month, day ->
                calendar.set(year, month, day)
                // Zeroing the hour, minute and second makes every pick of the same day produce the
                // same instant in the local zone.
                calendar.set(Calendar.HOUR_OF_DAY, 0)
                calendar.set(Calendar.MINUTE, 0)
                calendar.set(Calendar.SECOND, 0)
                // Formatear en la zona horaria local y volver a UTC
                DateTimeUtils.setTimeZone(TimeZone.getDefault().id)
                tvDate.text = DateTimeUtils.formatWithPattern(calendar.time, "yyyy-MM-dd")
                DateTimeUtils.setTimeZone("UTC")
            },
            calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)
        )
        // DAY_IN_MILLIS is 86,400,000 ms, so the earliest end day that can be picked is the day
        // after today.
        if (tvDate.id == R.id.tvEndDate_activity_update_license) {
            // La fecha de vencimiento debe ser posterior a hoy
            datePickerDialog.datePicker.minDate = System.currentTimeMillis() + DateUtils.DAY_IN_MILLIS
        } else {
            // A start date cannot be in the future; today is the latest day that can be picked.
            datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
        }
        datePickerDialog.show()
    }

    /**
     * Opens the camera crop directly when the camera permission is granted. Otherwise it requests
     * the permission, and the grant handler opens the same flow.
     */
    private fun checkCameraPermissionForPhoto() {
        if (PermissionChecker.checkSelfPermission(this@LicenseAddUpdateActivity, Manifest.permission.CAMERA) != PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this@LicenseAddUpdateActivity, arrayOf(Manifest.permission.CAMERA), REQUEST_PERMISSION_CAMERA)
        } else {
            openCameraForCrop()
        }
    }

    /**
     * Used by the camera area and by taps on the back preview. It chooses the permission by API
     * level as checkExternalPermission does. A new grant reaches onRequestPermissionsResult under
     * IMAGE_CHOOSER_CODE and opens the gallery crop.
     */
    private fun checkStoragePermissionForGallery() {
        if (Build.VERSION.SDK_INT >= 33) {
            if (PermissionChecker.checkSelfPermission(this@LicenseAddUpdateActivity, Manifest.permission.READ_MEDIA_IMAGES) != PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this@LicenseAddUpdateActivity, arrayOf(Manifest.permission.READ_MEDIA_IMAGES), IMAGE_CHOOSER_CODE)
            } else {
                openGalleryForCrop()
            }
        } else {
            if (PermissionChecker.checkSelfPermission(this@LicenseAddUpdateActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this@LicenseAddUpdateActivity, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), IMAGE_CHOOSER_CODE)
            } else {
                openGalleryForCrop()
            }
        }
    }

    /**
     * Copies the picked content into cacheDir/albezaFleteDocument under a fixed name for each side
     * and shows a progress HUD while it runs. As an inner AsyncTask, onPreExecute and
     * onPostExecute run on the main thread and can update the views and documentInfo, while
     * doInBackground does the copy off the main thread. The cached path, not the content uri, is
     * what the DocumentInfo sent on save holds.
     */
    @SuppressLint("StaticFieldLeak")
    private inner class AddFileToCacheDirectory(
        private val srcUri: Uri?,
        private val context: Context,
        private val fileExt: String,
        private val isImage: Boolean = false,
        private val side: String
    ) : AsyncTask<Void, Void?, Void?>() {
        /**
         * The streams are lateinit so that the finally block can use isInitialized to tell which
         * streams were opened before a failure.
         */
        private lateinit var dialog: KProgressHUD
        private lateinit var stream: InputStream
        private lateinit var outputStream: FileOutputStream

        @Deprecated("Deprecated in Java")
        override fun onPreExecute() {
            super.onPreExecute()
            dialog = CommonUtils.getProgressDialog(context)
            dialog.show()
        }

        @Deprecated("Deprecated in Java")
        override fun doInBackground(vararg voids: Void?): Void? {
            try {
                val targetDir = File(AppController.getInstance().cacheDir.path + "/albezaFleteDocument")
                // mkdir creates only this one level under the existing cacheDir. Its result is
                // ignored, so a folder left by an earlier copy is reused.
                targetDir.mkdir()
                stream = context.contentResolver.openInputStream(srcUri!!)!!
                // Each side always writes the same name, so a new pick for a side overwrites its
                // earlier copy when the extension matches; a front PDF becomes
                // license_doc_anverso.pdf.
                val fileName = if (side == "ANVERSO") "license_doc_anverso" else "license_doc_reverso"
                outputStream = FileOutputStream(targetDir.toString() + "/" + fileName + fileExt)
                val buf = ByteArray(1024)
                var len: Int
                // Copies in 1024-byte chunks until read returns -1 or 0. A 2500-byte file takes
                // reads of 1024, 1024 and 452 bytes.
                while (stream.read(buf).also { len = it } > 0) outputStream.write(buf, 0, len)
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                if (::outputStream.isInitialized) {
                    outputStream.flush()
                    outputStream.close()
                }
                if (::stream.isInitialized) stream.close()
            }
            return null
        }

        /**
         * Rebuilds the cache path from the same fixed name used for writing and records it on the
         * holder for that side. For a PDF it then calls uploadFile or uploadFileReverso, which now
         * sees the FILE_PICKED state and draws the thumbnail; an image was already previewed by
         * the crop callback.
         */
        @Deprecated("Deprecated in Java")
        override fun onPostExecute(aVoid: Void?) {
            super.onPostExecute(aVoid)
            dialog.dismiss()
            val fileName = if (side == "ANVERSO") "license_doc_anverso" else "license_doc_reverso"
            val file = File(AppController.getInstance().cacheDir.path + "/albezaFleteDocument/" + fileName + fileExt)

            if (side == "ANVERSO") {
                documentInfo.fileName = file.absolutePath
                Log.d("updateLicense", "Archivo local (Anverso) guardado como: ${documentInfo.fileName}")
                if (!isImage) {
                    uploadFile() // Para PDFs de Anverso
                }
            } else {
                documentInfoReverso.fileNameReverse = file.absolutePath
                Log.d("updateLicense", "Archivo local (Reverso) guardado como: ${documentInfoReverso.fileNameReverse}")
                if (!isImage) {
                    uploadFileReverso() // Para PDFs de Reverso
                }
            }
        }
    }

    companion object {
        /**
         * Kept in the companion object, so it is one value shared by every instance of this
         * activity and outlives any single instance. onCreate and onDocumentSelected each replace
         * it, and the crop, copy, delete and save paths all read or write this one object.
         */
        private lateinit var documentInfo: DocumentInfo
    }

    /**
     * Back-side counterpart of isFilePicked: a back PDF pick sets it, and the back PDF delete or a
     * failed back pick clears it.
     */
    private var isFilePickedReverse = false
    /**
     * Bound in onCreate; the back PDF pick shows it, and deletePdfFileReverso and a failed back
     * pick hide it.
     */
    private lateinit var deleteDocumentReverso: ImageView
}
