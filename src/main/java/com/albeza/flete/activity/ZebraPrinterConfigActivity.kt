/*
 * Lets the user pick a Zebra printer found over Bluetooth, set label width and height, and store
 * both in the private preferences file PRINTER_MAC_ZEBRA. onCreate binds the views, restores the
 * saved MAC and sizes, and starts a scan. scanPrinters runs discovery on a background thread, and
 * its callbacks post list updates back with runOnUiThread. Tapping a row copies that printer's
 * address into selectedMac. onSaveClicked validates that address, saves it with the sizes, passes
 * it to sendTestPage and closes with RESULT_OK. Runtime Bluetooth and location permissions are
 * requested in onStart, each time the screen becomes visible.
 */
package com.albeza.flete.activity

import android.app.Activity
import android.bluetooth.BluetoothDevice
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.Spinner
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.albeza.flete.R
import com.zebra.sdk.comm.BluetoothConnection
import com.zebra.sdk.printer.ZebraPrinterFactory
import com.zebra.sdk.printer.discovery.BluetoothDiscoverer

class ZebraPrinterConfigActivity : AppCompatActivity() {
    internal lateinit var lvPrinters: ListView
    internal var printerList: List<BluetoothDevice> = emptyList()
    private lateinit var prefs: android.content.SharedPreferences
    private lateinit var btnSave: Button
    private lateinit var etPageWidth: EditText
    private lateinit var etPageHeight: EditText
    private lateinit var tvSelected: android.widget.TextView
    private lateinit var btnScan: Button
    private lateinit var spPageSize: Spinner

    /**
     * Address of the chosen printer, filled from preferences in onCreate and replaced by a list
     * tap; it is null until one of those happens.
     */
    private var selectedMac: String? = null

    /**
     * The defaults are strings because they go straight into setText and serve as getString
     * fallbacks.
     */
    companion object {
        private val DEFAULT_PAGE_WIDTH = "577"
        private val DEFAULT_PAGE_HEIGHT = "410"
    }

    /**
     * Request code passed to requestPermissions to tag the Bluetooth permission dialog.
     */
    private val BLUETOOTH_PERMISSIONS_REQUEST_CODE = 1001

    /**
     * Collects only the permissions not yet granted, so a user who already allowed everything sees
     * no dialog.
     */
    private fun checkAndRequestBluetoothPermissions() {
        val permissionsToRequest = mutableListOf<String>()
        // From Android 12 (API 31) Bluetooth access is split into the runtime permissions
        // BLUETOOTH_SCAN and BLUETOOTH_CONNECT; older versions check the legacy BLUETOOTH and
        // BLUETOOTH_ADMIN instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
                permissionsToRequest.add(android.Manifest.permission.BLUETOOTH_SCAN)
            }
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                permissionsToRequest.add(android.Manifest.permission.BLUETOOTH_CONNECT)
            }
        } else {
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.BLUETOOTH) != PackageManager.PERMISSION_GRANTED) {
                permissionsToRequest.add(android.Manifest.permission.BLUETOOTH)
            }
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.BLUETOOTH_ADMIN) != PackageManager.PERMISSION_GRANTED) {
                permissionsToRequest.add(android.Manifest.permission.BLUETOOTH_ADMIN)
            }
        }
        // Siempre pide permiso de ubicación
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            permissionsToRequest.add(android.Manifest.permission.ACCESS_FINE_LOCATION)
        }
        if (permissionsToRequest.isNotEmpty()) {
            ActivityCompat.requestPermissions(this, permissionsToRequest.toTypedArray(), BLUETOOTH_PERMISSIONS_REQUEST_CODE)
        }
    }

    /**
     * This runs after onCreate, so the first scan started there is already under way when the
     * check runs; returning to the screen repeats the check.
     */
    override fun onStart() {
        super.onStart()
        checkAndRequestBluetoothPermissions()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_zebra_printer_config)

        lvPrinters = findViewById(R.id.lvPrinters)
        btnSave = findViewById(R.id.btnSave)
        etPageWidth = findViewById(R.id.etPageWidth)
        etPageHeight = findViewById(R.id.etPageHeight)
        tvSelected = findViewById(R.id.tvSelected)
        btnScan = findViewById(R.id.btnScan)
        spPageSize = findViewById(R.id.spPageSize)

        // The preferences file and the MAC key share the name PRINTER_MAC_ZEBRA; page_width and
        // page_height live in the same file.
        prefs = getSharedPreferences("PRINTER_MAC_ZEBRA", MODE_PRIVATE)

        // Configura Spinner de tamaño de página
        val pageSizes = listOf(
            "2.84 x 2.02 pulgadas (default)"
        )
        val adapterSizes = ArrayAdapter(this, android.R.layout.simple_spinner_item, pageSizes)
        adapterSizes.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spPageSize.adapter = adapterSizes
        // default, selected at once so that the listener below is not called for it and the saved
        // sizes restored further down stay
        spPageSize.setSelection(0, false)

        // Any selection the user makes overwrites both fields with the defaults.
        spPageSize.onItemSelectedListener = object : android.widget.AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: android.widget.AdapterView<*>, view: android.view.View?, position: Int, id: Long) {
                etPageWidth.setText(DEFAULT_PAGE_WIDTH)
                etPageHeight.setText(DEFAULT_PAGE_HEIGHT)
            }
            override fun onNothingSelected(parent: android.widget.AdapterView<*>) {}
        }

        // With nothing saved yet, both fields show the defaults 577 and 410.
        etPageWidth.setText(prefs.getString("page_width", DEFAULT_PAGE_WIDTH))
        etPageHeight.setText(prefs.getString("page_height", DEFAULT_PAGE_HEIGHT))

        // Restaurar MAC si ya existía
        selectedMac = prefs.getString("PRINTER_MAC_ZEBRA", null)
        // A restored MAC passes the check in onSaveClicked, so Save works without waiting for a
        // new scan.
        tvSelected.text = if (selectedMac == null) "Ninguna impresora seleccionada" else "MAC seleccionado: $selectedMac"

        btnScan.setOnClickListener {
            scanPrinters()
        }

        btnSave.setOnClickListener { onSaveClicked() }
        scanPrinters() // escanea al iniciar
    }

    /**
     * Each call creates fresh result lists and a fresh item-click listener, so taps index the
     * lists of the latest scan.
     */
    private fun scanPrinters() {
        val discoveredPrinters = mutableListOf<com.zebra.sdk.printer.discovery.DiscoveredPrinter>()
        val nameList = mutableListOf<String>()
        // This placeholder row maps to no printer because discoveredPrinters is still empty while
        // it is shown.
        lvPrinters.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, listOf("Buscando impresoras..."))
        // Discovery starts off the main thread, and every view change made from its callbacks goes
        // through runOnUiThread.
        Thread {
            try {
                BluetoothDiscoverer.findPrinters(this, object : com.zebra.sdk.printer.discovery.DiscoveryHandler {
                    override fun foundPrinter(printer: com.zebra.sdk.printer.discovery.DiscoveredPrinter) {
                        discoveredPrinters.add(printer)
                        val btDevice = printer.address as? BluetoothDevice
                        // When the cast gives null, the label falls back to the address, so the
                        // row reads as the address twice, "X (X)".
                        val name = btDevice?.name ?: printer.address
                        nameList.add("$name (${printer.address})")
                        runOnUiThread {
                            // The adapter is rebuilt from the whole nameList on each find, so rows
                            // grow in discovery order and row n matches discoveredPrinters[n].
                            val adapter = ArrayAdapter(this@ZebraPrinterConfigActivity, android.R.layout.simple_list_item_1, nameList)
                            lvPrinters.adapter = adapter
                        }
                    }
                    override fun discoveryFinished() {
                        // Only an empty result replaces the list; otherwise the rows added by
                        // foundPrinter stay.
                        if (discoveredPrinters.isEmpty()) {
                            runOnUiThread {
                                lvPrinters.adapter = ArrayAdapter(this@ZebraPrinterConfigActivity, android.R.layout.simple_list_item_1, listOf("No se encontraron impresoras Zebra"))
                            }
                        }
                        // Actualiza printerList con los BluetoothDevice reales
                        printerList = discoveredPrinters.mapNotNull { it.address as? BluetoothDevice }
                    }
                    // The error placeholder replaces whatever rows were already shown.
                    override fun discoveryError(message: String) {
                        runOnUiThread {
                            Toast.makeText(this@ZebraPrinterConfigActivity, "Error al buscar impresoras: $message", Toast.LENGTH_LONG).show()
                            lvPrinters.adapter = ArrayAdapter(this@ZebraPrinterConfigActivity, android.R.layout.simple_list_item_1, listOf("Error al buscar impresoras"))
                        }
                    }
                })
            } catch (e: Exception) {
                // An exception thrown while starting discovery only raises a toast, and the
                // searching placeholder stays in the list.
                runOnUiThread {
                    Toast.makeText(this, "Error: ${e.message}", Toast.LENGTH_LONG).show()
                }
            }
        }.start()
        // For example, with two printers found, a tap on row 1 selects discoveredPrinters[1]. A
        // tap on the searching or no-printers row has pos 0 against size 0 and is ignored.
        lvPrinters.setOnItemClickListener { _, _, pos, _ ->
            if (pos < discoveredPrinters.size) {
                selectedMac = discoveredPrinters[pos].address
                tvSelected.text = "MAC seleccionado: $selectedMac"
            }
        }
    }

    /**
     * The printer is checked first, then the sizes. Each failure shows a toast and returns before
     * anything is written, so a rejected save leaves the preferences untouched and the screen
     * open.
     */
    private fun onSaveClicked() {
        val width = etPageWidth.text.toString().trim()
        val height = etPageHeight.text.toString().trim()

        if (selectedMac.isNullOrBlank()) {
            Toast.makeText(this, "Seleccione una impresora", Toast.LENGTH_SHORT).show()
            return
        }
        if (width.isBlank() || height.isBlank()) {
            Toast.makeText(this, "Ingrese tamaño de página", Toast.LENGTH_SHORT).show()
            return
        }

        // Guarda en SharedPreferences
        prefs.edit()
            .putString("PRINTER_MAC_ZEBRA", selectedMac)
            .putString("page_width", width)
            .putString("page_height", height)
            .apply()

        // apply() above updates the in-memory preferences at once and writes to disk in the
        // background, so this toast does not wait on storage.
        Toast.makeText(this, "Configuración guardada", Toast.LENGTH_SHORT).show()

        // --- Enviar página de prueba ---
        sendTestPage(selectedMac!!, width, height)

        // A null or blank MAC has already returned at the first check, which is what lets
        // selectedMac!! pass. The test page goes out on its own thread, so finish() does not wait
        // for the Bluetooth connection.
        setResult(Activity.RESULT_OK)
        finish()
    }

    // Envía una etiqueta de prueba a la impresora
    private fun sendTestPage(mac: String, width: String, height: String) {
        // Opens a BluetoothConnection to the MAC, sends three commands and closes it, reporting
        // the outcome by toast on the UI thread.
        val thread = Thread {
            try {
                val conn = BluetoothConnection(mac)
                conn.open()
                ZebraPrinterFactory.getInstance(conn)
                val printer = ZebraPrinterFactory.getInstance(conn)

                // Usa el valor fijo de 577 en el comando, sin importar el spinner
                val widthMm = 577
                // As with the width, the length is fixed here, at 410, the same figure as
                // DEFAULT_PAGE_HEIGHT.
                val heightMm = 410

                // Each line is an SGD setvar command ending in CRLF; this one sets media.width and
                // the next sets ezpl.label_length.
                printer.sendCommand("! U1 setvar \"media.width\" \"$widthMm\"\r\n")
                printer.sendCommand("! U1 setvar \"ezpl.label_length\" \"$heightMm\"\r\n")
                // ~JC is the ZPL media calibration command, sent after both size settings.
                printer.sendCommand("~JC\r\n")

                // close() is reached only when every send succeeds; the success toast follows it.
                conn.close()

                runOnUiThread {
                    Toast.makeText(this, "Página de prueba enviada a la impresora.", Toast.LENGTH_SHORT).show()
                }
            } catch (e: SecurityException) {
                runOnUiThread {
                    Toast.makeText(this, "Permiso de Bluetooth requerido para imprimir. Habilítelo en Ajustes.", Toast.LENGTH_LONG).show()
                }
            } catch (e: Exception) {
                runOnUiThread {
                    Toast.makeText(this, "Error al enviar página de prueba: ${e.message}", Toast.LENGTH_LONG).show()
                }
            }
        }
        thread.start()
    }
}
