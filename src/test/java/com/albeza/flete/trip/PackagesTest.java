/*
 * Covers a trip's package step and the Zebra label printing it leads to. printer puts an address
 * among the printers the Bluetooth discoverer finds and stores it as the chosen printer; row and
 * tap reach a package row and its quantity buttons. The first test walks the whole flow: check the
 * packages, edit them, save, start the pickup and open the labels. The others check zero-quantity
 * rows and the custom size dialog in the editor, printing to a configured printer, the path with
 * no printer, and printer setup.
 */
package com.albeza.flete.trip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.albeza.flete.AppController;
import com.albeza.flete.R;
import com.albeza.flete.activity.PackageSelectedRequest;
import com.albeza.flete.activity.PackageSelectionActivity;
import com.albeza.flete.activity.TripDetailsActivity;
import com.albeza.flete.activity.ZebraPrintActivity;
import com.albeza.flete.activity.ZebraPrinterConfigActivity;
import com.albeza.flete.eventbus.EventRequestPackagesSelected;
import com.albeza.flete.eventbus.EventRequestSelected;
import com.albeza.flete.eventbus.GlobalBus;
import com.albeza.flete.host.Start;
import com.albeza.flete.models.Packages;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zebra.sdk.comm.BluetoothConnection;
import com.zebra.sdk.printer.discovery.BluetoothDiscoverer;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class PackagesTest extends TripBase {

    void printer(String mac) {
        BluetoothDiscoverer.PRINTERS_IN_RANGE.add(mac);
        // The same name serves as preferences file and key; setup writes the address there, as the
        // last test shows.
        ctx.getSharedPreferences("PRINTER_MAC_ZEBRA", 0).edit().putString("PRINTER_MAC_ZEBRA", mac).commit();
    }

    static ViewGroup row(RecyclerView list, int i) {
        // Only rows that are laid out have a view holder; any other position gives null.
        return (ViewGroup) list.findViewHolderForAdapterPosition(i).itemView;
    }

    @Test
    public void changedPackagesAreSavedThenPickupStartsAndLabelsPrint() {
        // Set as the working trip so the details screen opens on it, offering package verification
        // as its next step.
        AppController.getInstance().setWorkingTrip(select("100"));
        TripDetailsActivity trip = show(TripDetailsActivity.class, new Intent(ctx, TripDetailsActivity.class));
        Button nextStatus = trip.findViewById(R.id.btnNextStatus);
        assertEquals(trip.getString(R.string.package_verify), nextStatus.getText().toString());
        nextStatus.performClick();
        PackageSelectedRequest check = show(PackageSelectedRequest.class, next());
        assertTrue(Start.texts(check).contains("Small box"));

        check.findViewById(R.id.btnChangePackages).performClick();
        PackageSelectionActivity change = show(PackageSelectionActivity.class, next());
        RecyclerView rows = change.findViewById(R.id.recPackagesCustomize);
        assertEquals(2, rows.getAdapter().getItemCount());       // the prices of ES-ES, type 1
        assertTrue(Start.texts(change).contains("2"));            // the request's 2 small boxes
        // The picker's children are minus at 0 and plus at 2.
        ViewGroup picker = row(rows, 1).findViewById(R.id.quantityPicker);
        picker.getChildAt(2).performClick();                      // one medium box more
        assertEquals(1, shown(change, "Add package"));
        shadowOf(change).clickMenuItem(R.id.menuAdd);            // and an envelope of its own, 1.5 kg
        ListView kinds = ShadowAlertDialog.getLatestAlertDialog().getListView();
        // Item 1 of the kind chooser is the envelope; item 0 is Other.
        kinds.performItemClick(kinds.getChildAt(1), 1, 1);
        AlertDialog add = ShadowAlertDialog.getLatestAlertDialog();
        String[] size = {"1", "25", "35", "1.5"};
        int[] fields = {R.id.edtHeight, R.id.edtWidth, R.id.edtLong, R.id.edtWeight};
        // Height, width, length and weight, in the order of fields.
        for (int i = 0; i < 4; i++) ((EditText) add.findViewById(fields[i])).setText(size[i]);
        add.findViewById(R.id.btnAdd).performClick();
        // Waits for the dialog's check to finish before continuing.
        Start.run(1500);
        change.findViewById(R.id.btnContinue).performClick();
        assertTrue(change.isFinishing());
        back();

        check.findViewById(R.id.btnChangePackages).performClick();   // the editor again still has the envelope
        change = show(PackageSelectionActivity.class, next());
        // The two panel rows plus the envelope, which survived the round trip.
        assertEquals(3, ((RecyclerView) change.findViewById(R.id.recPackagesCustomize)).getAdapter().getItemCount());
        assertTrue(Start.texts(change).contains("Envelope"));
        change.findViewById(R.id.btnContinue).performClick();
        back();

        // Confirming saves the packages and moves the trip on.
        check.findViewById(R.id.btnCorrectPackages).performClick();
        back();
        // Leaves time for the save and status requests to reach the backend.
        Start.run(2000);
        JsonArray saved = backend.request("100").getAsJsonArray("package_details");
        assertEquals(3, saved.size());
        // Rows keep their order: small, medium, then the envelope; the medium box went from 0 to
        // 1.
        assertEquals(1, saved.get(1).getAsJsonObject().get("quantity").getAsInt());
        JsonObject envelope = saved.get(2).getAsJsonObject();
        assertTrue(envelope.get("is_customized").getAsBoolean());
        assertEquals(3.75, envelope.get("price").getAsDouble(), 0.001);   // 1.5 kg at 2.5 a kg
        assertEquals("2", backend.request("100").get("status").getAsString());
        Intent print = next();
        assertEquals(ZebraPrintActivity.class.getName(), print.getComponent().getClassName());
        assertEquals("100", print.getStringExtra("request_code"));
        assertNull(next());                                       // STARTED sent once, labels opened once
        // Splitting on the path gives one more piece than it occurs, so 2 means exactly one status
        // call.
        assertEquals(2, backend.calls().toString().split("\"request/status\"").length);
        // The button is usable again once the requests are done.
        assertTrue(nextStatus.isEnabled());
    }

    /** Taps "-" (0) or "+" (2) of a row's quantity. */
    static void tap(RecyclerView list, int i, int button) {
        ((ViewGroup) row(list, i).findViewById(R.id.quantityPicker)).getChildAt(button).performClick();
        // Lets each tap's change settle before the next.
        Start.run(500);
    }

    @Test
    public void rowsSetToZeroLeaveTheOthersInPlace() {
        select("100");
        // Posted as a sticky event so the editor, opened with a bare intent, finds the request on
        // the bus.
        GlobalBus.getBus().postSticky(new EventRequestPackagesSelected(AppController.selectedRequest));
        PackageSelectionActivity change = show(PackageSelectionActivity.class, new Intent(ctx, PackageSelectionActivity.class));
        RecyclerView rows = change.findViewById(R.id.recPackagesCustomize);
        for (String kg : new String[]{"1", "2"}) {                // two envelopes after the 2 panel rows
            shadowOf(change).clickMenuItem(R.id.menuAdd);
            ListView kinds = ShadowAlertDialog.getLatestAlertDialog().getListView();
            kinds.performItemClick(kinds.getChildAt(1), 1, 1);
            AlertDialog add = ShadowAlertDialog.getLatestAlertDialog();
            // All sides 20 cm; only the weights differ.
            for (int id : new int[]{R.id.edtHeight, R.id.edtWidth, R.id.edtLong}) ((EditText) add.findViewById(id)).setText("20");
            ((EditText) add.findViewById(R.id.edtWeight)).setText(kg);
            add.findViewById(R.id.btnAdd).performClick();
            Start.run(1500);
        }
        tap(rows, 0, 0);
        tap(rows, 0, 0);                                          // no small boxes
        tap(rows, 1, 2);                                          // a medium box
        tap(rows, 0, 2);                                          // one small box after all
        tap(rows, 2, 0);                                          // no 1 kg envelope
        // With the 1 kg envelope at zero, index 2 holds the 2 kg one; tapping a row reopens its
        // size dialog.
        row(rows, 2).performClick();                              // the 2 kg envelope becomes 3 kg
        AlertDialog edit = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) edit.findViewById(R.id.edtWeight)).setText("3");
        edit.findViewById(R.id.btnAdd).performClick();
        Start.run(1500);
        change.findViewById(R.id.btnContinue).performClick();
        StringBuilder sent = new StringBuilder();
        // Reads what the editor handed on in the sticky EventRequestSelected.
        for (Packages p : GlobalBus.getBus().getStickyEvent(EventRequestSelected.class).getRequest().getPackages())
            sent.append(p.getPackageName()).append(" ").append(p.getQuantity()).append(" ").append(p.getWeight()).append("; ");
        // Medium, envelope, then small, each at quantity 1; the zeroed envelope is gone.
        assertEquals("Medium box 1 15.0; Envelope 1 3.0; Small box 1 5.0; ", sent.toString());
    }

    @Test
    public void customPackageDialogChecksItsSizes() {
        select("100");
        GlobalBus.getBus().postSticky(new EventRequestPackagesSelected(AppController.selectedRequest));
        PackageSelectionActivity change = show(PackageSelectionActivity.class, new Intent(ctx, PackageSelectionActivity.class));
        shadowOf(change).clickMenuItem(R.id.menuAdd);
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        ListView kinds = chooser.getListView();
        kinds.performItemClick(kinds.getChildAt(0), 0, 0);         // "Other"
        AlertDialog add = ShadowAlertDialog.getLatestAlertDialog();
        EditText[] size = {add.findViewById(R.id.edtHeight), add.findViewById(R.id.edtWidth),
                add.findViewById(R.id.edtLong), add.findViewById(R.id.edtWeight)};
        // With every field empty, height is checked first.
        add.findViewById(R.id.btnAdd).performClick();
        assertEquals(change.getString(R.string.please_select_height), size[0].getError().toString());
        for (int i = 0; i < 3; i++) size[i].setText("40");
        // Sides filled, a weight of 0 counts as missing.
        size[3].setText("0");
        add.findViewById(R.id.btnAdd).performClick();
        assertEquals(change.getString(R.string.please_select_weigth), size[3].getError().toString());

        size[3].setText("900");                                   // over the van's 800 kg
        add.findViewById(R.id.btnAdd).performClick();
        Start.run(1500);
        assertEquals("The packages exceed the vehicle capacity (Van (up to 800 kg))", ShadowToast.getTextOfLatestToast());
        // Over capacity, the refusal comes as a toast and the dialog stays open for correction.
        assertTrue(add.isShowing());
        size[3].setText("10");
        add.findViewById(R.id.btnAdd).performClick();
        Start.run(1500);
        assertTrue(!add.isShowing());
        RecyclerView rows = change.findViewById(R.id.recPackagesCustomize);
        // The 10 kg package is accepted, closing the dialog and adding an Other row after the two
        // panel rows.
        assertEquals(3, rows.getAdapter().getItemCount());
        assertTrue(Start.texts(change).contains("Other"));
    }

    @Test
    public void labelsGoToTheConfiguredPrinter() {
        printer("AC:3F:A4:00:00:01");
        backend.request("100").addProperty("label_copies", 2);   // each label printed twice
        ZebraPrintActivity labels = show(ZebraPrintActivity.class, new Intent(ctx, ZebraPrintActivity.class).putExtra("request_code", "100"));
        assertTrue(Start.texts(labels).contains("Caja: 001/002"));
        // Two labels are listed, one per box; the copies only multiply what is sent.
        assertEquals(2, ((RecyclerView) labels.findViewById(R.id.rvLabels)).getAdapter().getItemCount());
        labels.findViewById(R.id.btnPrint).performClick();
        Start.run(1000);
        String printed = BluetoothConnection.getPrinted("AC:3F:A4:00:00:01");
        // split drops trailing empty pieces, so 4 pieces means four ^XZ-ended formats when the
        // text ends in one: two labels printed twice each.
        assertEquals(4, printed.split("\\^XZ").length);
        // Each box's own code is in the print.
        assertTrue(printed.contains("^FDREQ-100-1^FS") && printed.contains("^FDREQ-100-2^FS"));
        assertEquals("Impresión exitosa", ((TextView) labels.findViewById(R.id.tvStatus)).getText().toString());

        BluetoothDiscoverer.PRINTERS_IN_RANGE.clear();            // the printer is switched off
        labels.findViewById(R.id.btnPrint).performClick();
        Start.run(1000);
        // The connection error is shown in the status line.
        assertEquals("Error: Could not connect to device: AC:3F:A4:00:00:01 is not in range",
                ((TextView) labels.findViewById(R.id.tvStatus)).getText().toString());
    }

    @Test
    public void withoutAPrinterLabelsOpenTheSetup() {
        ZebraPrintActivity labels = show(ZebraPrintActivity.class, new Intent(ctx, ZebraPrintActivity.class).putExtra("request_code", "100"));
        assertEquals("Debe configurar la impresora Zebra", ShadowToast.getTextOfLatestToast());
        assertTrue(labels.isFinishing());
        // With no stored printer the screen toasts, closes and opens the printer setup.
        assertEquals(ZebraPrinterConfigActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void printerSetupSavesTheChosenPrinterAndCalibrates() {
        // Put in range before setup opens so that its discovery lists it.
        BluetoothDiscoverer.PRINTERS_IN_RANGE.add("AC:3F:A4:00:00:02");
        ZebraPrinterConfigActivity setup = show(ZebraPrinterConfigActivity.class, new Intent(ctx, ZebraPrinterConfigActivity.class));
        setup.findViewById(R.id.btnSave).performClick();
        // Saving with no printer chosen is refused.
        assertEquals("Seleccione una impresora", ShadowToast.getTextOfLatestToast());

        ListView found = setup.findViewById(R.id.lvPrinters);
        // Each entry shows the name and then the address; here both are the address.
        assertEquals("AC:3F:A4:00:00:02 (AC:3F:A4:00:00:02)", found.getAdapter().getItem(0));
        found.performItemClick(found.getChildAt(0), 0, 0);
        ((EditText) setup.findViewById(R.id.etPageHeight)).setText(" ");
        setup.findViewById(R.id.btnSave).performClick();
        // Whitespace alone counts as no page size.
        assertEquals("Ingrese tamaño de página", ShadowToast.getTextOfLatestToast());

        ((EditText) setup.findViewById(R.id.etPageHeight)).setText("300");
        setup.findViewById(R.id.btnSave).performClick();
        Start.run(1000);
        assertEquals("AC:3F:A4:00:00:02", ctx.getSharedPreferences("PRINTER_MAC_ZEBRA", 0).getString("PRINTER_MAC_ZEBRA", null));
        assertEquals("300", ctx.getSharedPreferences("PRINTER_MAC_ZEBRA", 0).getString("page_height", null));
        // The chosen printer gets a calibration command, ~JC, as the last thing sent.
        assertTrue(BluetoothConnection.getPrinted("AC:3F:A4:00:00:02").endsWith("~JC\r\n"));
        assertTrue(setup.isFinishing());
        setup = show(ZebraPrinterConfigActivity.class, new Intent(ctx, ZebraPrinterConfigActivity.class));   // opened again
        // Reopened, the screen shows the saved height.
        assertEquals("300", ((EditText) setup.findViewById(R.id.etPageHeight)).getText().toString());
    }
}
