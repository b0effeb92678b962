package com.albeza.flete.activity

import android.os.Bundle
import com.albeza.flete.AppController
import com.albeza.flete.R
import com.github.barteksc.pdfviewer.PDFView
import java.io.File

class PdfViewerActivity : BaseActivity() {

    private lateinit var pdfView: PDFView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pdf_viewer)

        pdfView = findViewById(R.id.pdfView)

        // Both paths point into albezaFleteDocument under the app cache. An update opens the
        // file named by the fileName extra; otherwise the fixed license_doc.pdf. The file must
        // already exist there.
        val filePath = if (intent.getBooleanExtra("isUpdate",false)) {
            "${AppController.getInstance().cacheDir.path}/albezaFleteDocument/${intent.getStringExtra("fileName")}"
        } else {
            "${AppController.getInstance().cacheDir.path}/albezaFleteDocument/license_doc.pdf"
        }

        pdfView.fromFile(File(filePath)).load()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        TODO("Not yet implemented")
    }
}
