/*
 * Lists the driver's pending documents and opens a chosen one in LicenseAddUpdateActivity.
 * onCreate binds the RecyclerView to an adapter backed by the documents list and then calls
 * getData. The network callback refills that same list, notifies the adapter and switches between
 * the list title and an in-review message.
 */
package com.albeza.flete.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.ParsedRequestListener
import com.albeza.flete.R
import com.albeza.flete.models.Document
import com.albeza.flete.models.TypeDocumentDriverResponse
import com.albeza.flete.web.FleteNetworkHelper
import unnamed.DocumentAdapter

class InReviewActivity : BaseActivity() {

    private lateinit var recyclerView: RecyclerView
    private lateinit var documentAdapter: DocumentAdapter
    /**
     * The adapter holds this same list, so getData changes it in place and the adapter needs only
     * a notify call, not a rebuild.
     */
    private val documents = ArrayList<Document>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_in_review)

        recyclerView = findViewById(R.id.rv_documents)
        recyclerView.layoutManager = LinearLayoutManager(this)

        // A tap passes the document's id as DOC_TYPE and its title as DOC_NAME, with
        // RETURN_TO_HOME set to true.
        documentAdapter = DocumentAdapter(documents) { document ->
            startActivity(
                Intent(this, LicenseAddUpdateActivity::class.java)
                    .putExtra("RETURN_TO_HOME", true)
                    .putExtra("DOC_TYPE", document.id)
                    .putExtra("DOC_NAME", document.title)
            )
        }
        recyclerView.adapter = documentAdapter

        val btnExit = findViewById<Button>(R.id.btn_exit)
        btnExit.setOnClickListener {
            // finishAffinity closes this activity and the ones below it in the task, not just this
            // screen.
            finishAffinity()
        }

        getData()
    }

    private fun getData() {
        FleteNetworkHelper.getInstance(this).getDocumentDriverPending(object: ParsedRequestListener<TypeDocumentDriverResponse> {
            override fun onResponse(response: TypeDocumentDriverResponse) {
                if (response.document != null) {
                    documents.clear()
                    // Each pending entry becomes a Document built from its idDocument and document
                    // name, with the third argument set to true.
                    documents.addAll(response.document.map { driver ->
                        Document(driver.idDocument, driver.document, true)
                    })
                    documentAdapter.notifyDataSetChanged()

                    // A non-empty list hides the info text and shows the title. A present but
                    // empty list shows the in-review message instead.
                    if (documents.size >= 1) {
                        findViewById<TextView>(R.id.tv_info).visibility = View.GONE
                        findViewById<TextView>(R.id.tv_title).visibility = View.VISIBLE
                    } else {
                        findViewById<TextView>(R.id.tv_info).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tv_info).text = getString(R.string.driver_in_review)
                        findViewById<TextView>(R.id.tv_title).visibility = View.GONE
                    }
                } else {
                    // A null document field leaves the previous list and view visibility unchanged
                    // and only shows a toast.
                    Toast.makeText(
                        this@InReviewActivity,
                        "No se encontraron documentos pendientes",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            override fun onError(anError: ANError) {
                Toast.makeText(
                    this@InReviewActivity,
                    "Error al cargar los documentos: ${anError.message}",
                    Toast.LENGTH_LONG
                ).show()
            }
        })
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        TODO("Not yet implemented")
    }
}
