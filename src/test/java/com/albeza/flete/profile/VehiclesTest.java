/*
 * Drives the vehicle list and the add/update screen under Robolectric, then checks the outcome in
 * the JSON state that `backend` exposes: the "vehicles" array, each vehicle's "vehicle_images"
 * entries and the bytes stored behind their img_url. Tests seed that state directly: vehicle()
 * edits the first vehicle in place and image() adds PNG entries to it. Each test then opens the
 * screen from the menu or by tapping the first list row through openVehicle(), acts on the views
 * and calls Start.run before reading state or toasts. fill() and save() share the form's field ids
 * and the refusal-toast check used across tests.
 */
package com.albeza.flete.profile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.albeza.flete.R;
import com.albeza.flete.activity.AddVehicleInfoActivity;
import com.albeza.flete.eventbus.EventFleteVehicleChanged;
import com.albeza.flete.fragments.VehicleInfoFragment;
import com.albeza.flete.host.Start;
import com.canhub.cropper.CropImage;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import javax.imageio.ImageIO;

/** Vehicles: VehicleInfoFragment and AddVehicleInfoActivity (add, update, images, delete). */
public class VehiclesTest extends ScreenTest {

    @Test
    public void addsAVehicleWithAnImage() throws Exception {
        signIn("driver@example.com");
        grantMedia();
        Activity home = host(new VehicleInfoFragment());
        // The list starts with the seed vehicle, so its plate, brand and capacity label must all
        // be among the texts on screen.
        assertTrue(Start.texts(home).containsAll(java.util.List.of("1234-BCD", "Renault", "Van (up to 800 kg)")));
        assertEquals(1, shown(home, "Add vehicle"));
        // The nav_info menu item opens the screen without choosing a row, and the saved vehicle is
        // then read as a new entry rather than a change to the seed one.
        shadowOf(home).clickMenuItem(R.id.nav_info);
        AddVehicleInfoActivity screen = next(home, AddVehicleInfoActivity.class);
        fill(screen, "ana@example.com");
        ((Spinner) screen.findViewById(R.id.spnrVehicleType_addvehicleinfofragment)).setSelection(1);
        screen.findViewById(R.id.imgVehicleone).performClick();
        File image = crop(screen, "van");
        // Once the first slot holds a cropped image, exactly one "Delete" text is visible.
        assertEquals(1, shown(screen, "Delete"));
        screen.findViewById(R.id.btnSaveVehicleInfo_addvehicleinfofragment).performClick();
        Start.run(2000);

        JsonArray vehicles = backend.state().getAsJsonArray("vehicles");
        // The new vehicle is taken as the last entry, after the seed vehicle.
        JsonObject added = vehicles.get(vehicles.size() - 1).getAsJsonObject();
        assertEquals("9999-XYZ", added.get("title").getAsString());
        // The form was filled with 600333444 and the stored phone is +34600333444, so a +34 prefix
        // is expected on save.
        assertEquals("+34600333444", added.get("phone").getAsString());
        assertEquals("2", added.getAsJsonObject("vehicle_capacity").get("id").getAsString());
        // stored() reads back the uploaded file, which must match the cropped file byte for byte.
        assertArrayEquals(Files.readAllBytes(image.toPath()), stored(added.getAsJsonArray("vehicle_images").get(0)));
        assertEquals(screen.getString(R.string.vehicle_info_uploaded), ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        // Two rows means the seed vehicle plus the new one, so the list behind the closed screen
        // was refreshed.
        assertEquals(2, ((RecyclerView) home.findViewById(R.id.recVehicleInfo_activity_vehicle_info)).getAdapter().getItemCount());
    }

    @Test
    public void updatesTheVehicleReplacingRemovingAndAddingImages() throws Exception {
        signIn("driver@example.com");
        grantMedia();
        // Two server images go on the seed vehicle before the screen opens, so slots one and two
        // start filled with ids 50 and 51.
        JsonArray images = vehicle().getAsJsonArray("vehicle_images");
        images.add(image("50", "a.jpg"));
        images.add(image("51", "b.jpg"));
        AddVehicleInfoActivity screen = openVehicle();
        assertEquals("600111222", text(screen, R.id.edOwnerPhoneNumber));
        assertEquals("Renault", text(screen, R.id.edMarca_addvehicleinfofragment));

        screen.findViewById(R.id.ivRemoveImageone).performClick();  // a server image is replaced by removing it first
        // Confirms the removal dialog for slot one.
        answer(DialogInterface.BUTTON_POSITIVE);
        screen.findViewById(R.id.imgVehicleone).performClick();
        File replaced = crop(screen, "front");
        // Slot two is only removed, and the new image goes into slot three instead.
        screen.findViewById(R.id.ivRemoveImageTwo).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        screen.findViewById(R.id.imgVehicleThree).performClick();
        File added = crop(screen, "side");
        ((EditText) screen.findViewById(R.id.edColor_addvehicleinfofragment)).setText("Blue");
        screen.findViewById(R.id.btnSaveVehicleInfo_addvehicleinfofragment).performClick();
        Start.run(2000);

        assertEquals("Blue", vehicle().get("color").getAsString());
        images = vehicle().getAsJsonArray("vehicle_images");
        // Expected result: id 50 keeps its entry but now holds the "front" crop, the "side" crop
        // follows it, and id 51 is gone, for two images in all.
        assertEquals(2, images.size());
        assertEquals("50", images.get(0).getAsJsonObject().get("id").getAsString());
        assertArrayEquals(Files.readAllBytes(replaced.toPath()), stored(images.get(0)));
        assertArrayEquals(Files.readAllBytes(added.toPath()), stored(images.get(1)));
        assertEquals(screen.getString(R.string.vehicle_info_updated), ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void changingOnlyTheColourKeepsTheServerImages() throws Exception {
        signIn("driver@example.com");
        JsonArray images = vehicle().getAsJsonArray("vehicle_images");
        images.add(image("50", "a.png"));
        images.add(image("51", "b.png"));
        // The array's JSON text is compared verbatim after the save, so ids, URLs and order must
        // all be unchanged.
        String kept = images.toString();
        AddVehicleInfoActivity screen = openVehicle();
        Drawable shown = ((ImageView) screen.findViewById(R.id.imgVehicleTwo)).getDrawable();
        assertEquals("PicassoDrawable", shown.getClass().getSimpleName());    // loaded over HTTPS, not the error image
        // Only calls made after this count are checked below, and none of their paths may contain
        // "Image".
        int before = backend.calls().size();
        ((EditText) screen.findViewById(R.id.edColor_addvehicleinfofragment)).setText("Green");
        screen.findViewById(R.id.btnSaveVehicleInfo_addvehicleinfofragment).performClick();
        Start.run(2000);

        assertEquals("Green", vehicle().get("color").getAsString());
        assertEquals(kept, vehicle().getAsJsonArray("vehicle_images").toString());
        for (int i = before; i < backend.calls().size(); i++) {
            assertFalse(backend.calls().get(i).getAsJsonObject().get("path").getAsString().contains("Image"));
        }
        assertEquals(screen.getString(R.string.vehicle_info_updated), ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void addingAnImageBesideAKeptServerImageClosesOnceItIsStored() throws Exception {
        signIn("driver@example.com");
        grantMedia();
        // One server image in slot one; the new image goes into slot two beside it.
        vehicle().getAsJsonArray("vehicle_images").add(image("50", "a.png"));
        AddVehicleInfoActivity screen = openVehicle();
        screen.findViewById(R.id.imgVehicleTwo).performClick();
        File added = crop(screen, "rear");
        screen.findViewById(R.id.btnSaveVehicleInfo_addvehicleinfofragment).performClick();
        Start.run(2000);

        JsonArray images = vehicle().getAsJsonArray("vehicle_images");
        assertEquals(2, images.size());
        // The new image is stored second, after the kept id 50.
        assertArrayEquals(Files.readAllBytes(added.toPath()), stored(images.get(1)));
        assertEquals(1, ShadowToast.shownToastCount());    // closed once, by the upload's answer
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anUnreadableCropEndsItsProgress() {
        signIn("driver@example.com");
        grantMedia();
        AddVehicleInfoActivity screen = openVehicle();
        screen.findViewById(R.id.imgVehicleone).performClick();
        // The crop request the slot tap started is answered with a successful result whose URI
        // points at gone.png, a file that is never written.
        Intent cropper = shadowOf(screen).getNextStartedActivityForResult().intent;
        Uri gone = Uri.fromFile(new File(screen.getExternalCacheDir(), "gone.png"));
        shadowOf(screen).receiveResult(cropper, Activity.RESULT_OK, new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT,
                new CropImage.ActivityResult(null, gone, null, new float[0], null, 0, null, 1)));
        Start.run(1500);
        // The progress dialog must be hidden again even though the cropped file cannot be read.
        assertFalse(dialog(Dialog.class).isShowing());
    }

    @Test
    public void closesWhenTheCapacitiesCannotBeLoaded() {
        signIn("driver@example.com");
        // The backend is stopped before the screen is built, so its capacity request fails and the
        // screen must finish on its own.
        backend.stop();
        AddVehicleInfoActivity screen = Robolectric.buildActivity(AddVehicleInfoActivity.class).setup().get();
        Start.run(1500);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aReloadedListStillPagesTenAtATime() {
        signIn("driver@example.com");
        JsonArray vehicles = backend.state().getAsJsonArray("vehicles");
        // 29 copies plus the seed make 30 vehicles, three full pages of ten, for the inherited
        // paging check that reloads the list on EventFleteVehicleChanged.
        for (int i = 0; i < 29; i++) vehicles.add(vehicle().deepCopy());
        reloadedListPagesTenAtATime(host(new VehicleInfoFragment()), new EventFleteVehicleChanged(), R.id.recVehicleInfo_activity_vehicle_info);
    }

    @Test
    public void deletesTheVehicleFromTheMenu() {
        signIn("driver@example.com");
        AddVehicleInfoActivity screen = openVehicle();
        // Delete from the menu, confirm, and the only vehicle is gone.
        shadowOf(screen).clickMenuItem(R.id.menuDelete);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, backend.state().getAsJsonArray("vehicles").size());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void checksTheFieldsAndAsksForAnImage() {
        signIn("driver@example.com");
        Activity home = host(new VehicleInfoFragment());
        shadowOf(home).clickMenuItem(R.id.nav_info);
        AddVehicleInfoActivity screen = next(home, AddVehicleInfoActivity.class);
        // An empty form is refused with the name message before any other check.
        save(screen, R.string.please_enter_name_for_document);
        // "ana@" passes the earlier checks but fails the email one; with a valid email the last
        // refusal is the missing image.
        fill(screen, "ana@");
        save(screen, R.string.please_enter_valid_email);
        ((EditText) screen.findViewById(R.id.edEmail)).setText("ana@example.com");
        save(screen, R.string.please_add_some_images);
        // None of these refusals may reach the backend's add call.
        assertFalse(backend.calls().toString().contains("addFleteVehicle"));
    }

    /** Taps the seed vehicle in the list, which opens it for update. */
    private AddVehicleInfoActivity openVehicle() {
        Activity home = host(new VehicleInfoFragment());
        ((RecyclerView) home.findViewById(R.id.recVehicleInfo_activity_vehicle_info)).getChildAt(0).performClick();
        return next(home, AddVehicleInfoActivity.class);
    }

    private static void fill(Activity screen, String email) {
        // ids and values are parallel arrays and must stay the same length and order; the phone is
        // given without a country prefix.
        int[] ids = {R.id.edOwnerName_addvehicleinfofragment, R.id.edSurname_addvehicleinfofragment,
                R.id.edPlateNo_addvehicleinfofragment, R.id.edOwnerPhoneNumber, R.id.edEmail, R.id.edMarca_addvehicleinfofragment,
                R.id.edModelNo_addvehicleinfofragment, R.id.edColor_addvehicleinfofragment,
                R.id.edSerialNo_addvehicleinfofragment, R.id.edSerialMotor_addvehicleinfofragment};
        String[] values = {"Ana", "Owner", "9999-XYZ", "600333444", email, "Iveco", "Daily", "Red", "SN1", "SM1"};
        for (int i = 0; i < ids.length; i++) ((EditText) screen.findViewById(ids[i])).setText(values[i]);
    }

    private static void save(Activity screen, int refusal) {
        screen.findViewById(R.id.btnSaveVehicleInfo_addvehicleinfofragment).performClick();
        // Each refused save must leave the given message as the latest toast.
        assertEquals(screen.getString(refusal), ShadowToast.getTextOfLatestToast());
    }

    private static String text(Activity screen, int id) {
        return ((EditText) screen.findViewById(id)).getText().toString();
    }

    private JsonObject vehicle() {
        // The seed vehicle is the first entry; tests change the returned object in place to seed
        // or read the backend state.
        return backend.state().getAsJsonArray("vehicles").get(0).getAsJsonObject();
    }

    /** A server image (a small PNG) stored at the backend. */
    private JsonObject image(String id, String file) throws IOException {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A blank 4×3 RGB image is encoded as PNG in memory, and backend.file stores the bytes
        // under the given name and returns the URL kept as img_url.
        ImageIO.write(new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "png", png);
        JsonObject image = new JsonObject();
        image.addProperty("id", id);
        image.addProperty("img_url", backend.file(file, png.toByteArray()));
        return image;
    }

    private byte[] stored(com.google.gson.JsonElement image) {
        String url = image.getAsJsonObject().get("img_url").getAsString();
        // The URL must point into the backend's files/ path, and its last segment is the name used
        // to read the bytes back.
        assertNotEquals(-1, url.indexOf(backend.url() + "files/"));
        return backend.file(url.substring(url.lastIndexOf('/') + 1));
    }
}
