/*
 * Lets the user set the packages of a request: a sticky event delivers the request, the server's
 * priced panel packages are fetched, and those plus any customized packages appear as RecyclerView
 * rows with quantity pickers. The companion object holds state that the activity and the adapter
 * share. addCustomPackage backs the rows, with panel packages first and customized ones after.
 * addPackageList is what Continue sends back. New and edited custom packages come from a
 * dimensions dialog and are checked by the server first. The event must arrive before the menu,
 * picker or edit dialogs are used, since they dereference requestSelected and the lateinit adapter
 * and listener.
 */
package com.albeza.flete.activity

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.ParsedRequestListener
import com.albeza.flete.R
import com.albeza.flete.databinding.ActivityPackageSelectionBinding
import com.albeza.flete.databinding.RawPackagesBinding
import com.albeza.flete.eventbus.EventRequestPackagesSelected
import com.albeza.flete.eventbus.EventRequestSelected
import com.albeza.flete.eventbus.GlobalBus
import com.albeza.flete.models.PackageListApi
import com.albeza.flete.models.PackageListResponse
import com.albeza.flete.models.Packages
import com.albeza.flete.models.Request
import com.albeza.flete.utils.CommonUtils
import com.albeza.flete.utils.OnItemRemoveListener
import com.albeza.flete.web.FleteNetworkHelper
import com.google.gson.GsonBuilder
import it.sephiroth.android.library.numberpicker.NumberPicker
import java.util.Locale
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The package lists are kept in the companion object rather than here, so the nested adapter class
 * can reach them without holding this activity.
 */
class PackageSelectionActivity:BaseActivity() {

    private var binding:ActivityPackageSelectionBinding?=null
    /**
     * Kept in a field so the single-choice click handler can dismiss the dialog it belongs to.
     */
    private var alertDialog:AlertDialog?=null
    /**
     * Set only by onRequestSelected; addUpdatePackages and both capacity checks dereference it
     * with !!, so they rely on the event having been delivered first.
     */
    private var requestSelected:Request?=null
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        TODO("Not yet implemented")
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPackageSelectionBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        setupActionBar(getString(R.string.create_box))
        // onRequestSelected clears both lists again before refilling them, so a repeated event
        // does not stack rows.
        addPackageList = java.util.ArrayList()
        addCustomPackage = ArrayList()
        binding!!.btnContinue.setOnClickListener { addUpdatePackages() }

    }

    /**
     * The inflated menu supplies the menuAdd item handled in onOptionsItemSelected.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_add_package, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The add item opens the package type chooser; any other item goes to the base class.
     */
    @SuppressLint("NonConstantResourceId")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.menuAdd) {
            showPackageSelectionDialog()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Being sticky, the event is delivered even if it was posted before this subscriber
     * registered, and it always runs on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onRequestSelected(event : EventRequestPackagesSelected) {
        requestSelected = event.request
        // All list building happens in onResponse, after the panel packages and prices arrive from
        // the server.
        FleteNetworkHelper.getInstance(this).getPackagePrices(object :
            ParsedRequestListener<PackageListApi> {
            override fun onResponse(response: PackageListApi?) {
                // Both lists are emptied first so a second response replaces the rows instead of
                // appending to them.
                addPackageList.clear()
                addCustomPackage.clear()
                // loadPackages puts the server packages at the front of addCustomPackage and
                // creates a new adapter, so the remove listener has to be attached after this
                // call.
                loadPackages(response?.response)
                // Runs when the user moves a row's picker. contains and indexOf depend on how
                // Packages defines equality. At quantity 0, a package from the server response
                // only leaves addPackageList and keeps its row at 0. A customized package loses
                // its row as well.
                customizePackageAdapter.setOnRemoveListener { quantity, pack, adapterPosition ->
                    if (quantity == 0) {
                        if (response?.response!!.contains(pack)) {
                            if (addPackageList.contains(pack)) addPackageList.remove(pack)
                        } else {
                            addPackageList.remove(pack)
                            addCustomPackage.removeAt(adapterPosition)
                            customizePackageAdapter.notifyItemRemoved(adapterPosition)
                        }
                    } else {
                        // For a non-zero quantity, the row at the tapped position takes the new
                        // quantity and the pricing fields carried by pack.
                        addCustomPackage[adapterPosition].quantity = quantity.toLong()
                        addCustomPackage[adapterPosition].promo = pack.promo
                        addCustomPackage[adapterPosition].idPromo = pack.idPromo
                        addCustomPackage[adapterPosition].ivaIncluded = pack.ivaIncluded
                        addCustomPackage[adapterPosition].additionalBoxApplies = pack.additionalBoxApplies
                        addCustomPackage[adapterPosition].idRate = pack.idRate
                        // The package is looked up in addPackageList itself, since a panel package
                        // set to zero has left it (and goes back in here) while its row stays.
                        if (!addPackageList.contains(pack)) addPackageList.add(pack)
                        // The matching entry in addPackageList is updated as well. Example: a
                        // panel row set from 0 to 2 is added back above and then gets quantity 2
                        // here.
                        if (addCustomPackage.contains(pack)) {
                            addPackageList[addPackageList.indexOf(pack)].quantity = quantity.toLong()
                            addPackageList[addPackageList.indexOf(pack)].promo = pack.promo
                            addPackageList[addPackageList.indexOf(pack)].idPromo = pack.idPromo
                            pack.unitPackage
                            addPackageList[addPackageList.indexOf(pack)].ivaIncluded = pack.ivaIncluded
                            addPackageList[addPackageList.indexOf(pack)].additionalBoxApplies = pack.additionalBoxApplies
                            addPackageList[addPackageList.indexOf(pack)].idRate = pack.idRate
                        }
                        // Rebinding the row shows the stored quantity, promo and rate.
                        customizePackageAdapter.notifyItemChanged(adapterPosition)
                    }
                }
                // A non-customized package from the request copies its quantity, promo, rate and
                // box size onto the row with the same id, idRate and idPromo. Example: request
                // package id 3, rate 1, promo 0, quantity 4 sets the row for id 3, rate 1, promo 0
                // to 4.
                for ((i, pack) in requestSelected!!.packages.withIndex()) {
                    if (!pack.isCustomized) {
                        pack.image_url = ""
                        for ((j, row) in addCustomPackage.withIndex()) {
                            if (row.id ==pack.id && row.idRate ==pack.idRate && row.idPromo ==pack.idPromo) {
                                row.quantity = requestSelected!!.packages[i].quantity
                                row.idPromo = requestSelected!!.packages[i].idPromo
                                row.idRate = requestSelected!!.packages[i].idRate
                                row.unitPackage = pack.quantityBox.toInt()
                                row.quantityBox = pack.quantityBox
                            }
                        }
                    }
                }
                binding!!.recPackagesCustomize.adapter = customizePackageAdapter
                // Customized packages from the request are added after the panel rows, unless an
                // equal package is already a row.
                for (customPack in requestSelected!!.packages) {
                    if (customPack.isCustomized) {
                        customPack.image_url = ""
                        if (addCustomPackage.contains(customPack)) {
                            val index =
                                addCustomPackage.indexOf(customPack)
                            addPackageList[index] = customPack
                        } else addCustomPackage.add(customPack)
                    }
                }
                // addPackageList now holds every row. Until the user changes a picker, Continue
                // sends back exactly what is shown, including zero-quantity rows.
                addPackageList.addAll(addCustomPackage)
                // A full refresh, because rows were changed in place, added and replaced without
                // item-level notifications.
                customizePackageAdapter.notifyDataSetChanged()
            }

            override fun onError(anError: ANError?) {

            }
        })
    }

    /**
     * Offers two package types with nothing preselected (-1). Tapping one opens the dimensions
     * dialog with that name and closes the chooser.
     */
    private fun showPackageSelectionDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.select_customize_pack))
        val packageName = arrayOf(
            getString(R.string.other),getString(R.string.envelope)
        )
        builder.setSingleChoiceItems(packageName, -1) { _, i ->
            showAddDialog(packageName[i])
            alertDialog!!.dismiss()
        }
        alertDialog = builder.create()
        alertDialog!!.show()
    }

    /**
     * The four fields are limited by DecimalDigitsInputFilter(5, 2). Add does not close the
     * dialog. It closes only after the server accepts the package, so on a rejected check the user
     * can correct the values.
     */
    private fun showAddDialog(packageName:String) {
        val maxDigits = 5
        val decimalDigits = 2
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.add_package))
        val customLayout = layoutInflater.inflate(R.layout.package_edit_layout, null)
        val btnCancel: Button = customLayout.findViewById(R.id.btnCancel)
        val btnAdd: Button = customLayout.findViewById(R.id.btnAdd)
        val edHeight: EditText = customLayout.findViewById(R.id.edtHeight)
        edHeight.filters = arrayOf<InputFilter>(CommonUtils.DecimalDigitsInputFilter(maxDigits, decimalDigits))
        val edWidth: EditText = customLayout.findViewById(R.id.edtWidth)
        edWidth.filters = arrayOf<InputFilter>(CommonUtils.DecimalDigitsInputFilter(maxDigits, decimalDigits))
        val edLength: EditText = customLayout.findViewById(R.id.edtLong)
        edLength.filters = arrayOf<InputFilter>(CommonUtils.DecimalDigitsInputFilter(maxDigits, decimalDigits))
        val edWeight: EditText = customLayout.findViewById(R.id.edtWeight)
        edWeight.filters = arrayOf<InputFilter>(CommonUtils.DecimalDigitsInputFilter(maxDigits, decimalDigits))
        builder.setView(customLayout)
        val dialog = builder.create()
        btnCancel.setOnClickListener { dialog.dismiss() }
        btnAdd.setOnClickListener {
            validateInputs(
                edHeight,
                edWidth,
                edLength,
                edWeight,
                packageName,
                dialog)
        }
        dialog.show()
    }

    private fun validateInputs(edHeight: EditText, edWidth: EditText, edLength: EditText, edWeight: EditText,
                               packageName:String, dialog: AlertDialog) {
        if (!TextUtils.isEmpty(edHeight.text.toString()) && edHeight.text.toString() != "0")
            if (!TextUtils.isEmpty(edWidth.text.toString()) && edWidth.text.toString() != "0")
                if (!TextUtils.isEmpty(edLength.text.toString()) && edLength.text.toString() != "0")
                    if (!TextUtils.isEmpty(edWeight.text.toString()) && edWeight.text.toString() != "0")
                    {
                        val p =Packages()
                        p.packageName = packageName
                        p.price = 0.0
                        p.promo = 0
                        p.idPromo = 0
                        p.id = 0
                        p.quantity = 1
                        p.isCustomized = true
                        p.height = edHeight.text.toString().replace(",", ".").toDouble()
                        p.width = edWidth.text.toString().replace(",", ".").toDouble()
                        p.length = edLength.text.toString().replace(",", ".").toDouble()
                        p.weight = edWeight.text.toString().replace(",", ".").toDouble()
                        checkLocalCapacityLimit(p, dialog)
                    } else edWeight.error = getString(R.string.please_select_weigth)
                else edLength.error = getString(R.string.please_select_length) else edWidth.error =
                getString(R.string.please_select_width) else edHeight.error =
            getString(R.string.please_select_height)
    }

    private fun checkLocalCapacityLimit(packages: Packages, dialog: AlertDialog) {
        val checkPackage = java.util.ArrayList<Packages>()
        checkPackage.add(packages)
        val gson = GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()
        val p = gson.toJson(checkPackage)
        val api = FleteNetworkHelper.getInstance(this)
        api.confirmPackagesAndGetResponse(false, requestSelected!!.id,p, object :
            ParsedRequestListener<PackageListResponse> {
            override fun onResponse(response: PackageListResponse?) {
                if(response!!.isStatus) {
                    val pos = addCustomPackage.size
                    addCustomPackage.add(response.packages[0])
                    Log.i("Paso", "por aqui")
                    addPackageList.add(response.packages[0])
                    // The insert notification is posted to the RecyclerView's queue, so it runs
                    // after the current pass.
                    binding!!.recPackagesCustomize.post { customizePackageAdapter.notifyItemInserted(pos) }
                    dialog.dismiss()
                }
            }

            override fun onError(anError: ANError?) {

            }
        })
    }

    /**
     * With nothing in addPackageList, only a toast is shown. Otherwise the request gets this same
     * list instance, is posted as a sticky EventRequestSelected for the next screen, and the
     * activity finishes.
     */
    private fun addUpdatePackages() {
        return if (addPackageList.isEmpty()) {
            Toast.makeText(this, getString(R.string.please_select_atleast_one_package), Toast.LENGTH_SHORT).show()
        } else {
            requestSelected!!.packages = addPackageList
            GlobalBus.getBus().postSticky(EventRequestSelected(requestSelected))
            finish()
        }
    }

    /**
     * totalPanelPackages records how many server packages lead the row list; the adapter's click
     * handler uses it to tell panel rows from editable ones. A null response throws at !!. With
     * zero panel packages, the type chooser opens at once.
     */
    private fun loadPackages(response: List<Packages>?) {
        totalPanelPackages = response!!.size
        addCustomPackage.addAll(response)
        customizePackageAdapter = CustomizePackageAdapter(this)
        if (totalPanelPackages <= 0) {
            showPackageSelectionDialog()
        }
    }

    /**
     * Rows are read from the companion lists, not passed in. The activity is held for dialogs,
     * strings and its requestSelected.
     */
    class CustomizePackageAdapter (private val context: PackageSelectionActivity) : RecyclerView.Adapter<CustomizePackageAdapter.CustomizePackageViewHolder>() {

        /**
         * Must be set before any picker change is forwarded, or the lateinit access throws.
         */
        lateinit var listener: OnItemRemoveListener
        fun setOnRemoveListener(onItemRemoveListener: OnItemRemoveListener) {
            listener = onItemRemoveListener
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomizePackageViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = RawPackagesBinding.inflate(layoutInflater)
            return CustomizePackageViewHolder(binding)
        }

        @SuppressLint("UseCompatLoadingForDrawables", "SetTextI18n")
        override fun onBindViewHolder(holder: CustomizePackageViewHolder, position: Int) {
            val packages = addCustomPackage[position]
            holder.bind(packages)
            val packageName = packages.packageName
            setBoxSize(holder.binding,position)
            holder.binding.tvPackageSize.text = String.format(Locale.getDefault(), "%.2f", packages.height) +
                    " x " + String.format(Locale.getDefault(), "%.2f", packages.width) + " x " + String.format(
                Locale.getDefault(),
                "%.2f",
                packages.length) + " cms (" + String.format(Locale.getDefault(), "%.2f", packages.weight) + " kg max)"
            // Setting progress here is not a user change, so the holder's listener does not
            // forward it.
            holder.binding.quantityPicker.progress =(packages.quantity.toInt())
            holder.itemView.setOnClickListener {
                // only the customized packages, listed after the panel packages, can be edited
                // the position is read at the tap, as removals above shift the rows
                if (holder.adapterPosition >= totalPanelPackages)
                    showDialog(packages.packageName, holder.adapterPosition, packages)
                }
            }

        private fun setBoxSize(binding: RawPackagesBinding, position: Int) {}

        @SuppressLint("UseCompatLoadingForDrawables", "SetTextI18n","InflateParams")
        private fun showDialog(packageName:String, position:Int,packages: Packages) {
            val maxDigits = 5
            val decimalDigits = 2
            val builder = AlertDialog.Builder(context)
            builder.setTitle(context.getString(R.string.edit_pack))
            val customLayout = context.layoutInflater.inflate(R.layout.package_edit_layout, null)
            val btnCancel: Button = customLayout.findViewById(R.id.btnCancel)
            val btnAdd: Button = customLayout.findViewById(R.id.btnAdd)
            val edHeight: EditText = customLayout.findViewById(R.id.edtHeight)
            val edWidth: EditText = customLayout.findViewById(R.id.edtWidth)
            val edLength: EditText = customLayout.findViewById(R.id.edtLong)
            val edWeight: EditText = customLayout.findViewById(R.id.edtWeight)
            edHeight.setText(String.format(Locale.getDefault(), "%.2f", packages.height).replace(",", "."))
            edWidth.setText(String.format(Locale.getDefault(), "%.2f", packages.width).replace(",", "."))
            edLength.setText(String.format(Locale.getDefault(), "%.2f", packages.length).replace(",", "."))
            edWeight.setText(String.format(Locale.getDefault(), "%.2f", packages.weight).replace(",", "."))
            edHeight.filters = arrayOf<InputFilter>(CommonUtils.DecimalDigitsInputFilter(maxDigits, decimalDigits))
            edWidth.filters = arrayOf<InputFilter>(CommonUtils.DecimalDigitsInputFilter(maxDigits, decimalDigits))
            edLength.filters = arrayOf<InputFilter>(CommonUtils.DecimalDigitsInputFilter(maxDigits, decimalDigits))
            edWeight.filters = arrayOf<InputFilter>(CommonUtils.DecimalDigitsInputFilter(maxDigits, decimalDigits))
            btnAdd.text = context.getString(R.string.update)
            builder.setView(customLayout)
            val dialog = builder.create()
            btnCancel.setOnClickListener { dialog.dismiss() }
            btnAdd.setOnClickListener {
                validateInputs(
                    edHeight,
                    edWidth,
                    edLength,
                    edWeight,
                    packageName,
                    position,
                    packages,
                    dialog)
            }
            dialog.show()
        }

        /**
         * Same check order and "0" rule as the activity's validateInputs. The new package keeps
         * the name and quantity of the one being edited and is marked customized with unitPackage
         * 1.
         */
        private fun validateInputs(
            edHeight: EditText,
            edWidth: EditText,
            edLength: EditText,
            edWeight: EditText,
            packageName: String,
            position: Int,
            packages: Packages,
            dialog: AlertDialog
        ) {
            if (!TextUtils.isEmpty(edHeight.text.toString()) && edHeight.text.toString() != "0") {
                if (!TextUtils.isEmpty(edWidth.text.toString()) && edWidth.text.toString() != "0") {
                if (!TextUtils.isEmpty(edLength.text.toString()) && edLength.text.toString() != "0") {
                if (!TextUtils.isEmpty(edWeight.text.toString()) && edWeight.text.toString() != "0") {
                    val p = Packages()
                    p.packageName = packages.packageName
                    p.price = 0.0
                    p.promo = 0
                    p.idPromo = 0
                    p.unitPackage = 1
                    p.isCustomized = true
                    p.quantity = packages.quantity
                    p.height = edHeight.text.toString().replace(",", ".").toDouble()
                    p.width = edWidth.text.toString().replace(",", ".").toDouble()
                    p.length = edLength.text.toString().replace(",", ".").toDouble()
                    p.weight = edWeight.text.toString().replace(",", ".").toDouble()
                    checkLocalCapacityLimit(p, dialog, position, packages)
                } else edWeight.error = context.getString(R.string.please_select_weigth)
            } else edLength.error = context.getString(R.string.please_select_length)
                } else edWidth.error = context.getString(R.string.please_select_width)
            } else edHeight.error = context.getString(R.string.please_select_height)
        }

        /**
         * On a true status, the server's package replaces the row at the position taken when the
         * dialog opened. In addPackageList it replaces the entry equal to the pre-edit package,
         * found by indexOf. The dialog closes only in that case.
         */
        private fun checkLocalCapacityLimit(packages: Packages, dialog: AlertDialog, position:Int,withoutUpdatePackages:Packages) {
            val checkPackage = java.util.ArrayList<Packages>()
            checkPackage.add(packages)
            val gson = GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()
            val p = gson.toJson(checkPackage)
            val api =FleteNetworkHelper.getInstance(context)
            api.confirmPackagesAndGetResponse(false,context.requestSelected!!.id,p, object :
                ParsedRequestListener<PackageListResponse> {
                override fun onResponse(response: PackageListResponse?) {
                    if(response!!.isStatus) {
                        addCustomPackage[position] = response.packages[0]
                        val requestPos = addPackageList.indexOf(withoutUpdatePackages)
                        addPackageList[requestPos] = response.packages[0]
                        customizePackageAdapter.notifyItemChanged(position)
                        dialog.dismiss()
                    }
                }

                override fun onError(anError: ANError?) {

                }
            })
        }

        /**
         * Row count follows addCustomPackage, so every change to that list needs a matching notify
         * call.
         */
        override fun getItemCount(): Int {
           return addCustomPackage.size
        }

        /**
         * Inner so the picker callback can reach the adapter's listener.
         */
        inner class CustomizePackageViewHolder(val binding: RawPackagesBinding) : RecyclerView.ViewHolder(binding.root) {
            @SuppressLint("UseCompatLoadingForDrawables")
            fun bind(packages: Packages) {
                binding.packages = packages
                binding.executePendingBindings()
                val quantityPicker = binding.quantityPicker
                // Only user-driven changes are forwarded, with the position read at the moment of
                // the change. Changes on a row being removed (NO_POSITION) are dropped.
                quantityPicker.setNumberPickerChangeListener(object : NumberPicker.OnNumberPickerChangeListener{
                    override fun onProgressChanged(
                        numberPicker: NumberPicker, progress: Int, fromUser: Boolean
                    ) {
                        if (fromUser) {
                            val adapterPosition = adapterPosition
                            if (adapterPosition != RecyclerView.NO_POSITION) listener.notify(
                                progress,
                                packages,
                                adapterPosition
                            )
                        }
                    }

                    override fun onStartTrackingTouch(numberPicker: NumberPicker) {

                    }

                    override fun onStopTrackingTouch(numberPicker: NumberPicker) {

                    }
                })
            }
        }
    }

    /**
     * Static state shared by the activity and the nested adapter. It lives for the whole process,
     * and each new activity instance replaces the lists and the adapter.
     */
    companion object {
        /**
         * Count of server panel packages at the start of addCustomPackage; rows at or after this
         * index are customized and editable.
         */
        private var totalPanelPackages = 0
        /**
         * Packages to be sent back on Continue; kept in step with the rows by the picker listener
         * and both capacity checks.
         */
        lateinit var addPackageList: ArrayList<Packages>
        /**
         * Backing list of the RecyclerView rows, indexed by adapter position.
         */
        lateinit var addCustomPackage: ArrayList<Packages>
        lateinit var customizePackageAdapter: CustomizePackageAdapter
    }
}
