/*
 * Fetches the Zebra labels for one request code, lists them and prints them over Bluetooth.
 * onCreate reads the stored printer MAC and, if it has one, asks FleteNetworkHelper for the
 * labels. The response fills labelDataList and an expanded zplList, and shows the rows through
 * LabelSliceAdapter. The main print button sends every ZPL string in zplList over one connection
 * on a background thread. Each row's button opens its own connection and sends only that label
 * printNumber times, with results returned to the UI through runOnUiThread or View.post.
 */
package com.albeza.flete.activity

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.ParsedRequestListener
import com.albeza.flete.R
import com.albeza.flete.models.LabelData
import com.albeza.flete.models.LabelPrintResponse
import com.albeza.flete.web.FleteNetworkHelper
import com.zebra.sdk.comm.BluetoothConnection
import com.zebra.sdk.printer.ZebraPrinterFactory

class ZebraPrintActivity : AppCompatActivity() {

    companion object {
        /**
         * Intent extra key under which callers pass the request code, read back with
         * getStringExtra in onCreate.
         */
        const val EXTRA_REQUEST_CODE = "request_code"
    }

    private lateinit var btnPrint: Button
    private lateinit var progressBar: ProgressBar
    private lateinit var tvRequestCode: TextView
    private lateinit var tvStatus: TextView
    private lateinit var rvLabels: RecyclerView
    private lateinit var btnClose: Button
    private lateinit var prefs: SharedPreferences
    /**
     * Set in onCreate from preferences; the activity finishes when it is null or blank, so
     * printLabels only runs with a non-blank value.
     */
    private var printerMac: String? = null
    private var labelDataList: List<LabelData> = listOf()
    /**
     * Built in onResponse by repeating each label's ZPL printNumber times, e.g. label A with
     * printNumber 2 and B with 1 gives [A, A, B]; stays empty until a non-empty response arrives.
     */
    private var zplList: List<String> = listOf()
    private var requestCode: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_zebra_print)

        btnPrint = findViewById(R.id.btnPrint)
        progressBar = findViewById(R.id.progressBar)
        tvRequestCode = findViewById(R.id.tvRequestCode)
        tvStatus = findViewById(R.id.tvStatus)
        rvLabels = findViewById(R.id.rvLabels)
        btnClose = findViewById(R.id.btnClose)

        rvLabels.layoutManager = LinearLayoutManager(this)
        // The list stays hidden until a non-empty label response makes it visible.
        rvLabels.visibility = View.GONE

        // Same preferences file and key that the adapter's printSingleLabel reads again on each
        // row print.
        prefs = getSharedPreferences("PRINTER_MAC_ZEBRA", Context.MODE_PRIVATE)
        printerMac = prefs.getString("PRINTER_MAC_ZEBRA", null)

        // Validar impresora configurada
        if (printerMac.isNullOrBlank()) {
            // The return after finish is needed because finish does not stop onCreate; without it
            // the listeners would be set and a fetch started for a closing activity.
            Toast.makeText(this, "Debe configurar la impresora Zebra", Toast.LENGTH_LONG).show()
            startActivity(Intent(this, ZebraPrinterConfigActivity::class.java))
            finish()
            return
        }

        // Obtener el requestCode
        requestCode = intent.getStringExtra(EXTRA_REQUEST_CODE)
        // Shows a fallback text when the extra is absent, but the field stays null.
        tvRequestCode.text = requestCode ?: "Código no recibido"

        btnPrint.setOnClickListener {
            // Reads the field at click time, so a missing code gives a toast instead of a print.
            val code = requestCode
            if (!code.isNullOrBlank()) printLabels(code)
            else Toast.makeText(this, "Código de request vacío", Toast.LENGTH_SHORT).show()
        }

        btnClose.setOnClickListener { finish() }

        // Labels are fetched only when a code was received; otherwise zplList stays empty.
        if (!requestCode.isNullOrBlank()) obtenerEtiquetasYMostrar(requestCode!!)
    }

    private fun obtenerEtiquetasYMostrar(requestCode: String) {
        progressBar.visibility = android.view.View.VISIBLE
        tvStatus.text = "Obteniendo etiquetas..."

        // Each callback branch below changes views through runOnUiThread, which runs directly when
        // already on the UI thread.
        val networkHelper = FleteNetworkHelper.getInstance(this)
        networkHelper.getLabelPrintZebra(
            requestCode,
            object : ParsedRequestListener<LabelPrintResponse> {
                override fun onResponse(response: LabelPrintResponse) {
                    val etiquetas = response.response
                    // A null or empty list is handled like no labels; labelDataList and zplList
                    // then keep their earlier values.
                    if (!etiquetas.isNullOrEmpty()) {
                        labelDataList = etiquetas
                        // A label with printNumber 0 adds no entries, so it appears in the list
                        // but is not printed by the main button.
                        zplList = labelDataList.flatMap { labelData ->
                            List(labelData.printNumber) { labelData.label }
                        }
                        runOnUiThread {
                            // A fresh adapter is set per response, showing one row per label, not
                            // per copy.
                            rvLabels.adapter = LabelSliceAdapter(labelDataList)
                            rvLabels.visibility = android.view.View.VISIBLE
                            tvStatus.text = "Etiquetas listas para imprimir"
                            progressBar.visibility = android.view.View.GONE
                        }
                    } else {
                        runOnUiThread {
                            tvStatus.text = "No se encontraron etiquetas para este código."
                            rvLabels.visibility = android.view.View.GONE
                            progressBar.visibility = android.view.View.GONE
                        }
                    }
                }

                override fun onError(anError: ANError) {
                    runOnUiThread {
                        tvStatus.text = "Error al obtener etiquetas: ${anError.message}"
                        rvLabels.visibility = android.view.View.GONE
                        progressBar.visibility = android.view.View.GONE
                    }
                }
            }
        )
    }

    private fun printLabels(requestCode: String) {
        // The button stays disabled while the background thread sends, so a second tap cannot
        // start a parallel print; every path re-enables it.
        btnPrint.isEnabled = false
        progressBar.visibility = android.view.View.VISIBLE
        tvStatus.text = "Imprimiendo etiquetas..."

        // Checked before any thread or connection is created, so an empty list needs no Bluetooth
        // access.
        if (zplList.isEmpty()) {
            Toast.makeText(this, "No hay etiquetas para imprimir", Toast.LENGTH_SHORT).show()
            btnPrint.isEnabled = true
            progressBar.visibility = android.view.View.GONE
            return
        }

        val localMac = printerMac // copia local para evitar smart cast
        val thread = Thread {
            // Created outside try so the finally block can close it whether open or sending
            // failed.
            val connection = BluetoothConnection(localMac)
            try {
                connection.open()
                val printer = ZebraPrinterFactory.getInstance(connection)
                // Sends all copies over one open connection in list order; an exception stops the
                // remaining ones and goes to the catch.
                for (zpl in zplList) {
                    printer.sendCommand(zpl)
                }
                // The success message is posted only after every command in zplList was sent.
                runOnUiThread {
                    tvStatus.text = "Impresión exitosa"
                    Toast.makeText(this@ZebraPrintActivity, "Etiqueta(s) enviada(s)", Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                runOnUiThread {
                    tvStatus.text = "Error: ${e.message}"
                    Toast.makeText(this@ZebraPrintActivity, "Error: ${e.message}", Toast.LENGTH_LONG).show()
                }
            } finally {
                // Errors from close are ignored so the button and progress bar are still reset.
                try { connection.close() } catch (ignored: Exception) {}
                runOnUiThread {
                    btnPrint.isEnabled = true
                    progressBar.visibility = android.view.View.GONE
                }
            }
        }
        thread.start()
    }

    // --- Adapter para mostrar etiquetas y vista previa de texto, con botón imprimir individual ---
    class LabelSliceAdapter(private val labelDataList: List<LabelData>) :
        RecyclerView.Adapter<LabelSliceAdapter.LabelViewHolder>() {

        /**
         * Looks up the row views once, so onBindViewHolder only sets their contents.
         */
        class LabelViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val tvLabelTitle: TextView = view.findViewById(R.id.tvLabelTitle)
            val tvCaja: TextView = view.findViewById(R.id.tvCaja)
            val tvLabelPreview: TextView = view.findViewById(R.id.tvLabelPreview)
            val tvLabelZpl: TextView = view.findViewById(R.id.tvLabelZpl)
            val btnPrintSingle: Button = view.findViewById(R.id.btnPrintSingle)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LabelViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_label_slice, parent, false)
            return LabelViewHolder(view)
        }

        override fun onBindViewHolder(holder: LabelViewHolder, position: Int) {
            val labelData = labelDataList[position]
            // Numbers rows from 1, so position 0 shows "#1".
            holder.tvLabelTitle.text = "Etiqueta Zebra #${position + 1}"
            holder.tvLabelZpl.text = labelData.label
            // Uses the server's box number when labelInfo has one, else the value parsed from the
            // ZPL, else "-".
            holder.tvCaja.text = "Caja: ${labelData.labelInfo?.boxNumber ?: extractCaja(labelData.label)}"
            holder.tvLabelPreview.text = buildPreview(labelData)

            // Imprimir solo esa etiqueta varias veces según printNumber
            holder.btnPrintSingle.setOnClickListener {
                printSingleLabel(labelData.label, holder, labelData.printNumber)
            }
        }

        override fun getItemCount(): Int = labelDataList.size

        /**
         * Prefers the structured labelInfo fields, with "-" for each missing one; only without
         * labelInfo is the raw ZPL parsed.
         */
        private fun buildPreview(labelData: LabelData): String {
            val info = labelData.labelInfo
            return if (info != null) {
                "Recibo: ${info.receipt ?: "-"}\n" +
                        "Guía: ${info.providerExternalGuiaId ?: "-"}\n" +
                        "Ruta: ${info.route ?: "-"}\n" +
                        "Embarcador: ${info.shipper ?: "-"} (${info.codShipper ?: "-"})\n" +
                        "Consignatario: ${info.consignee ?: "-"} (${info.codConsignee ?: "-"})"
            } else {
                extractPreview(labelData.label)
            }
        }

        // Extrae texto relevante de los ^FD ... ^FS del ZPL para la vista previa rápida
        private fun extractPreview(zpl: String): String {
            // Keeps lines containing ^FD and takes the text between the first ^FD and the next
            // ^FS, e.g. "^FO50,50^FDHola^FS" yields "Hola"; with no ^FS the rest of the line is
            // kept.
            val lines = zpl.lines().filter { it.contains("^FD") }
            return lines.joinToString("\n") {
                it.substringAfter("^FD").substringBefore("^FS")
            }.ifBlank { "Vista previa no disponible" }
        }

        // Extrae el número de caja (ej: 001/048)
        private fun extractCaja(zpl: String): String {
            // Matches three digits, a slash and three digits directly inside ^FD…^FS, e.g.
            // "^FD001/048^FS" gives "001/048"; only the first match is used.
            val regex = Regex("""\^FD(\d{3}/\d{3})\^FS""")
            val match = regex.find(zpl)
            return match?.groupValues?.get(1) ?: "-"
        }

        // Imprime una sola etiqueta ZPL la cantidad de veces indicada (usualmente printNumber)
        private fun printSingleLabel(zpl: String, holder: LabelViewHolder, printNumber: Int = 1) {
            // Marks this row as busy; the finally block below restores the button's state and
            // text.
            holder.btnPrintSingle.isEnabled = false
            holder.btnPrintSingle.text = "Imprimiendo..."
            val context = holder.itemView.context
            // The MAC is read from preferences here because the adapter has no access to the
            // activity's printerMac field.
            val prefs = context.getSharedPreferences("PRINTER_MAC_ZEBRA", Context.MODE_PRIVATE)
            val mac = prefs.getString("PRINTER_MAC_ZEBRA", null)
            if (mac.isNullOrBlank()) {
                // Posted through the row view so the toast and the config screen start on the UI
                // thread.
                holder.itemView.post {
                    Toast.makeText(context, "Debe configurar la impresora Zebra", Toast.LENGTH_LONG).show()
                    context.startActivity(Intent(context, ZebraPrinterConfigActivity::class.java))
                }
                return
            }
            val thread = Thread {
                val connection = BluetoothConnection(mac)
                try {
                    connection.open()
                    val printer = ZebraPrinterFactory.getInstance(connection)
                    // Imprimir la cantidad de copias indicada por printNumber
                    repeat(printNumber) {
                        printer.sendCommand(zpl)
                    }
                    // Results go back through the row view's post, since the adapter has no
                    // runOnUiThread.
                    holder.itemView.post {
                        Toast.makeText(holder.itemView.context, "Etiqueta enviada", Toast.LENGTH_SHORT).show()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    holder.itemView.post {
                        Toast.makeText(holder.itemView.context, "Error: ${e.message}", Toast.LENGTH_LONG).show()
                    }
                } finally {
                    // Close errors are ignored so the row's button is reset whatever happened.
                    try { connection.close() } catch (ignored: Exception) {}
                    holder.itemView.post {
                        holder.btnPrintSingle.isEnabled = true
                        holder.btnPrintSingle.text = "Imprimir esta etiqueta"
                    }
                }
            }
            thread.start()
        }
    }
}
