/*
 * Robolectric tests for licence documents: choosing a type in the type list, opening a document in
 * the licence list, and adding, updating or deleting one in LicenseAddUpdateActivity against the
 * fake backend. Each test signs in and drives the screens by clicks. It answers the started
 * cropper, file picker, date dialogs and confirm dialogs through Robolectric shadows, then checks
 * the backend's documents array and the bytes of the uploaded files. The private helpers find
 * stored documents by id or by number, build the add screen as the in-review list opens it, and
 * assert that a save is refused with a given toast.
 */
package com.albeza.flete.profile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.albeza.flete.R;
import com.albeza.flete.activity.HomeActivity;
import com.albeza.flete.activity.LicenseAddUpdateActivity;
import com.albeza.flete.eventbus.EventDocumentChanged;
import com.albeza.flete.fragments.LicenseFragment;
import com.albeza.flete.fragments.TypeDocumentFragment;
import com.albeza.flete.host.Start;
import com.canhub.cropper.CropImage;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Calendar;

/** Licence documents: the type list, LicenseFragment, LicenseAddUpdateActivity (add, update, delete). */
public class DocumentsTest extends ScreenTest {

    @Test
    public void opensADocumentOfItsTypeAndUpdatesIt() {
        signIn("driver@example.com");
        Activity home = host(new TypeDocumentFragment());
        // After sign-in the seeded document types appear by name in the list.
        assertTrue(Start.texts(home).containsAll(java.util.List.of("Driving licence", "Vehicle insurance", "Identity card")));
        LicenseAddUpdateActivity screen = openFirst(home);
        // The opened document is id 20, as the lookup below shows, and its number fills the field.
        assertEquals("B-998877", text(screen, R.id.edDocNumber_fragment_license));

        ((EditText) screen.findViewById(R.id.edDocNumber_fragment_license)).setText("B-111222");
        // Only the number is edited, so the save must send the stored validity dates back
        // unchanged, which the next asserts check.
        screen.findViewById(R.id.btnSaveLicense_activity_update_license).performClick();
        Start.run(1500);

        JsonObject document = document("20");
        assertEquals("B-111222", document.get("document_number").getAsString());
        // The backend holds the dates as yyyy-MM-dd, while the list shows the same dates as
        // dd/MM/yyyy (see openFirst).
        assertEquals("2020-01-01", document.get("date_valid_from").getAsString());
        assertEquals("2030-01-01", document.get("date_valid_to").getAsString());
        assertEquals(screen.getString(R.string.document_updated), ShadowToast.getTextOfLatestToast());
        // After the update the screen closes, and the list in the host activity reloads to show
        // the new number.
        assertTrue(screen.isFinishing());
        assertTrue(Start.texts(home).contains("B-111222"));
    }

    @Test
    public void deletesTheDocumentFromTheMenu() {
        signIn("driver@example.com");
        Activity home = host(new TypeDocumentFragment());
        LicenseAddUpdateActivity screen = openFirst(home);
        // The delete menu item asks for confirmation first, and only the positive answer performs
        // the delete.
        shadowOf(screen).clickMenuItem(R.id.menuDelete);
        answer(DialogInterface.BUTTON_POSITIVE);

        // Id 20 is gone from the backend, and the list no longer shows its number.
        assertNull(document("20"));
        assertTrue(screen.isFinishing());
        assertTrue(!Start.texts(home).contains("B-998877"));
    }

    @Test
    public void aReloadedListStillPagesTenAtATime() {
        signIn("driver@example.com");
        JsonArray documents = backend.state().getAsJsonArray("documents");
        // Twenty-nine copies of document 20, which belongs to the driving licence list hosted
        // here, bring that list to at least thirty rows, enough for the helper's third page.
        for (int i = 0; i < 29; i++) documents.add(document("20").deepCopy());
        reloadedListPagesTenAtATime(host(LicenseFragment.getInstance("1", "Driving licence")), new EventDocumentChanged(), R.id.recLicenseInfo_fragment_license);
    }

    @Test
    public void addsADocumentWithItsFrontAndBack() throws Exception {
        signIn("driver@example.com");
        // With camera and media already granted, the picture taps go straight to the cropper
        // instead of asking for permissions.
        grantMedia();
        LicenseAddUpdateActivity screen = addScreen();
        ((EditText) screen.findViewById(R.id.edDocNumber_fragment_license)).setText("POL-1");
        pickDates(screen);
        // The back is set before the front, so the sides are not tied to an order.
        screen.findViewById(R.id.documentImageReverso).performClick();
        File back = crop(screen, "back");
        screen.findViewById(R.id.lnrCamera_fragment_license).performClick();
        // A crop result that points at a missing file must not leave a dialog showing. The front
        // is then cropped again from a real file.
        crop(screen, Uri.fromFile(new File(screen.getExternalCacheDir(), "gone.png")));
        assertTrue(!dialog(Dialog.class).isShowing());
        screen.findViewById(R.id.lnrCamera_fragment_license).performClick();
        File front = crop(screen, "front");
        // With both sides set, two Delete controls are shown, one for each side.
        assertEquals(2, shown(screen, "Delete"));
        screen.findViewById(R.id.btnSaveLicense_activity_update_license).performClick();
        Start.run(1500);

        JsonObject document = numbered("POL-1");
        // Type and name come from the DOC_TYPE and DOC_NAME extras that addScreen passes, not from
        // the form.
        assertEquals("2", document.get("document_type").getAsString());
        assertEquals("Vehicle insurance", document.get("document_name").getAsString());
        // The uploaded bytes must equal the cropped PNGs: the front is stored under file_name and
        // the back under file_name_reverse.
        assertArrayEquals(Files.readAllBytes(front.toPath()), stored(document.get("file_name").getAsString()));
        assertArrayEquals(Files.readAllBytes(back.toPath()), stored(document.get("file_name_reverse").getAsString()));
        assertEquals(screen.getString(R.string.document_uploaded), ShadowToast.getTextOfLatestToast());
        // addScreen sets RETURN_TO_HOME, and a successful save then starts HomeActivity.
        assertEquals(HomeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @Config(shadows = UnreadablePdf.class)
    public void leavesOutTheFilesTheUserDeleted() throws Exception {
        signIn("driver@example.com");
        grantMedia();
        LicenseAddUpdateActivity screen = addScreen();
        ((EditText) screen.findViewById(R.id.edDocNumber_fragment_license)).setText("POL-2");
        pickDates(screen);
        screen.findViewById(R.id.documentImageAnverso).performClick();
        File pdf = new File(screen.getExternalCacheDir(), "insurance.pdf");
        // Only a PDF header line is written, and the shadow refuses the file whatever it contains.
        Files.write(pdf.toPath(), "%PDF-1.4".getBytes());
        pickFile(screen, pdf);
        // Once the delete is confirmed no front remains, so the save is refused with the
        // missing-front message.
        screen.findViewById(R.id.deleteDoc).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        save(screen, R.string.please_add_valid_document_anverso);

        screen.findViewById(R.id.lnrCamera_fragment_license).performClick();
        File front = crop(screen, "front");
        screen.findViewById(R.id.documentImageReverso).performClick();
        crop(screen, "back");
        // The back is removed again before the save, so only the front is uploaded.
        screen.findViewById(R.id.ivRemoveImageReverse).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        screen.findViewById(R.id.btnSaveLicense_activity_update_license).performClick();
        Start.run(1500);

        JsonObject document = numbered("POL-2");
        assertArrayEquals(Files.readAllBytes(front.toPath()), stored(document.get("file_name").getAsString()));
        // A removed side is stored as an empty file name rather than being left out.
        assertEquals("", document.get("file_name_reverse").getAsString());
    }

    @Test
    public void checksTheFieldsInOrder() {
        signIn("driver@example.com");
        LicenseAddUpdateActivity screen = addScreen();
        ((EditText) screen.findViewById(R.id.edName_fragment_license)).setText(" ");
        // A name of a single space counts as empty, so the check trims the text.
        save(screen, R.string.please_enter_doc_name);
        ((EditText) screen.findViewById(R.id.edName_fragment_license)).setText("Insurance");
        save(screen, R.string.please_enter_doc_num);
        ((EditText) screen.findViewById(R.id.edDocNumber_fragment_license)).setText("POL-1");
        // Without a start date the save is refused and a date dialog opens. That dialog is
        // dismissed so pickDates works with its own dialogs.
        save(screen, R.string.please_enter_start_date);
        dialog(DatePickerDialog.class).dismiss();
        pickDates(screen);
        // With the dates set, the missing front image is the last check left.
        save(screen, R.string.please_add_valid_document_anverso);
        // No refused save reaches the backend, which still holds its three seeded documents.
        assertEquals(3, backend.state().getAsJsonArray("documents").size());
    }

    /** PdfRenderer as it meets a file that is no PDF (the picked one here): it refuses it. */
    @Implements(PdfRenderer.class)
    public static class UnreadablePdf {
        @Implementation
        protected void __constructor__(ParcelFileDescriptor input) throws IOException {
            // The screen sees only the IOException; the message just describes the refusal.
            throw new IOException("file not in PDF format or corrupted");
        }
    }

    /** The add screen as the in-review list opens it for a document type. */
    private LicenseAddUpdateActivity addScreen() {
        // The extras match what the in-review list sends: return home after saving, and add a
        // document of type 2 named Vehicle insurance.
        Intent intent = new Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(), LicenseAddUpdateActivity.class)
                .putExtra("RETURN_TO_HOME", true).putExtra("DOC_TYPE", "2").putExtra("DOC_NAME", "Vehicle insurance");
        // setup() runs create, start and resume, so the screen is ready for clicks.
        return Robolectric.buildActivity(LicenseAddUpdateActivity.class, intent).setup().get();
    }

    /** Chooses the first type (driving licence), then taps its first document. */
    private LicenseAddUpdateActivity openFirst(Activity home) {
        RecyclerView types = home.findViewById(R.id.rv_documents);
        // Tapping the first row's description opens that type's documents in the host activity.
        types.getChildAt(0).findViewById(R.id.tvRequirementDescription).performClick();
        Start.run(1500);
        // The list shows the stored yyyy-MM-dd dates as dd/MM/yyyy.
        assertTrue(Start.texts(home).containsAll(java.util.List.of("B-998877", "01/01/2020", "01/01/2030")));
        RecyclerView documents = home.findViewById(R.id.recLicenseInfo_fragment_license);
        documents.getChildAt(0).performClick();
        Start.run(1500);
        // The document row starts LicenseAddUpdateActivity, and next builds that activity from the
        // started intent.
        return next(home, LicenseAddUpdateActivity.class);
    }

    /** Answers the cropper that the activity started last with the picture at the uri. */
    private static void crop(Activity activity, Uri picture) {
        Intent cropper = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The uri is wrapped in a CropImage.ActivityResult under CROP_IMAGE_EXTRA_RESULT, the
        // extra the caller reads. The other constructor arguments are null or empty.
        shadowOf(activity).receiveResult(cropper, Activity.RESULT_OK, new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT,
                new CropImage.ActivityResult(null, picture, null, new float[0], null, 0, null, 1)));
        Start.run(1500);
    }

    /** Answers the file picker that the activity started last with the file, named as a picker names it. */
    private static void pickFile(Activity activity, File file) {
        Uri uri = Uri.fromFile(file);
        // The content resolver answers the display-name query for this uri with the file's name,
        // as a picker's provider would, so the screen can read the picked name and extension.
        RoboCursor name = new RoboCursor();
        name.setColumnNames(java.util.List.of(OpenableColumns.DISPLAY_NAME));
        name.setResults(new Object[][]{{file.getName()}});
        shadowOf(activity.getContentResolver()).setCursor(uri, name);
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The picked uri arrives as the data of the result intent.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
        Start.run(1500);
    }

    private static void pickDates(Activity screen) {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // The start date is last year and the end date two years ahead, so the window contains
        // today whenever the test runs. For current year Y the fields read (Y-1)-03-01 and
        // (Y+2)-03-01.
        int[][] dates = {{R.id.tvStartDate_activity_update_license, year - 1}, {R.id.tvEndDate_activity_update_license, year + 2}};
        for (int[] date : dates) {
            screen.findViewById(date[0]).performClick();
            pick(date[1], Calendar.MARCH, 1);
            // The fields show the picked day as yyyy-MM-dd. Calendar.MARCH is 2, which is shown as
            // 03.
            assertEquals(date[1] + "-03-01", text(screen, date[0]));
        }
    }

    private static void save(Activity screen, int refusal) {
        screen.findViewById(R.id.btnSaveLicense_activity_update_license).performClick();
        // Only the latest toast is compared, so each refusal must raise its own toast.
        assertEquals(screen.getString(refusal), ShadowToast.getTextOfLatestToast());
    }

    private static String text(Activity screen, int id) {
        return ((android.widget.TextView) screen.findViewById(id)).getText().toString();
    }

    private JsonObject document(String id) {
        for (JsonElement e : backend.state().getAsJsonArray("documents")) {
            // This returns the object held in the backend state, so changes to it change the
            // backend. It returns null when no id matches.
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject numbered(String number) {
        for (JsonElement e : backend.state().getAsJsonArray("documents")) {
            // The first document with the given number is returned.
            if (number.equals(e.getAsJsonObject().get("document_number").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    private byte[] stored(String url) {
        // An upload URL must lie under the backend's files/ path. Its last path segment is the key
        // of the stored bytes.
        assertTrue(url, url.startsWith(backend.url() + "files/"));
        return backend.file(url.substring(url.lastIndexOf('/') + 1));
    }
}
