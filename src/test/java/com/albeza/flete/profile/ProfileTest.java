/*
 * Robolectric tests for the profile screen, hosted in the home activity, and for
 * ChangePasswordActivity, run against the fake backend. The tests edit and save the profile and
 * check the birth-date rules. They upload a picture through a simulated cropper result and walk
 * the runtime permission requests a real HomeActivity makes. They also change the password, both
 * successfully and through each refusal. headerOnTheNextStart restarts the app from SplashActivity
 * so the drawer header shows what the backend now holds, and type fills the three password fields
 * and taps the update button.
 */
package com.albeza.flete.profile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.albeza.flete.R;
import com.albeza.flete.activity.ChangePasswordActivity;
import com.albeza.flete.activity.HomeActivity;
import com.albeza.flete.activity.SplashActivity;
import com.albeza.flete.fragments.ProfileFragment;
import com.albeza.flete.host.Start;
import com.canhub.cropper.CropImageActivity;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;

import cn.pedant.SweetAlert.SweetAlertDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;

/** Profile edit and picture (ProfileFragment), change password (ChangePasswordActivity). */
public class ProfileTest extends ScreenTest {

    @Test
    public void showsAndSavesTheProfile() {
        signIn("driver@example.com");
        Activity home = host(new ProfileFragment());
        // The screen shows the birth date as dd/MM/yyyy.
        assertTrue(Start.texts(home).containsAll(java.util.List.of("Daniel Driver", "Calle Mayor 1", "12/04/1990")));

        ((EditText) home.findViewById(R.id.etFullName)).setText("Daniel Dos");
        home.findViewById(R.id.tvDOB).performClick();
        pick(1985, Calendar.JUNE, 20);
        // Calendar.JUNE is 5, and the picked month is shown as 06.
        assertEquals("20/06/1985", ((TextView) home.findViewById(R.id.tvDOB)).getText().toString());
        home.findViewById(R.id.btnSave).performClick();
        Start.run(1500);

        JsonObject user = backend.user("driver@example.com");
        assertEquals("Daniel Dos", user.get("full_name").getAsString());
        // The saved date goes to the backend as yyyy-MM-dd: 20/06/1985 becomes 1985-06-20.
        assertEquals("1985-06-20", user.get("dob").getAsString());
        assertEquals(home.getString(R.string.profile_updated_successfully), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusesAClearedNameSoTheNextStartReachesHome() {
        signIn("driver@example.com");
        Activity home = host(new ProfileFragment());
        ((EditText) home.findViewById(R.id.etFullName)).setText(" ");
        // A name of one space is refused, so the backend keeps the old name.
        home.findViewById(R.id.btnSave).performClick();
        Start.run(1500);
        assertEquals("Daniel Driver", backend.user("driver@example.com").get("full_name").getAsString());

        // The restart gets through the splash screen to home, and the header still shows the
        // unchanged name.
        assertEquals("Daniel Driver", headerOnTheNextStart().<TextView>findViewById(R.id.tvUsername).getText().toString());
    }

    @Test
    public void refusesAFutureOrUnderageBirthDate() {
        signIn("driver@example.com");
        Activity home = host(new ProfileFragment());
        home.findViewById(R.id.tvDOB).performClick();
        // Calling the listener directly feeds any date without going through the picker widget.
        DatePickerDialog.OnDateSetListener picked = shadowOf(dialog(DatePickerDialog.class)).getOnDateSetListenerCallback();
        Calendar now = Calendar.getInstance();

        // A date next year lies in the future and is refused.
        picked.onDateSet(null, now.get(Calendar.YEAR) + 1, 0, 1);
        assertEquals(home.getString(R.string.please_select_valid_dob), ShadowToast.getTextOfLatestToast());
        // January 1st seventeen years back makes the driver seventeen at most, which is under
        // adult age.
        picked.onDateSet(null, now.get(Calendar.YEAR) - 17, 0, 1);
        assertEquals(home.getString(R.string.driver_should_be_adult), ShadowToast.getTextOfLatestToast());
        // Neither refused date replaces the birth date on screen.
        assertEquals("12/04/1990", ((TextView) home.findViewById(R.id.tvDOB)).getText().toString());
    }

    @Test
    public void changesThePictureThroughTheCropper() throws Exception {
        signIn("driver@example.com");
        // With the permissions granted, the picture tap opens the cropper directly.
        grantMedia();
        Activity home = host(new ProfileFragment());
        home.findViewById(R.id.ivProfileImage).performClick();
        // crop returns the 4×3 PNG it wrote, and the upload must match those bytes.
        File image = crop(home, "face");

        String url = backend.user("driver@example.com").get("profile_img_url").getAsString();
        assertTrue(url, url.startsWith(backend.url() + "files/"));
        assertArrayEquals(Files.readAllBytes(image.toPath()), backend.file(url.substring(url.lastIndexOf('/') + 1)));
        assertEquals(home.getString(R.string.profile_photo_updated_successfully), ShadowToast.getTextOfLatestToast());

        // the next start shows it in the drawer's header, loaded through Picasso
        ImageView picture = headerOnTheNextStart().findViewById(R.id.imageView);
        // A width of 4 matches the 4×3 PNG, so the header shows the uploaded picture at its own
        // size.
        assertEquals(4, ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void picturePermissionsGrantedInHomeOpenTheCropper() {
        signIn("driver@example.com");
        // Only location is granted up front, so the camera and media requests from the picture tap
        // are the ones under test.
        shadowOf(ApplicationProvider.<Application>getApplicationContext())
                .grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // A full HomeActivity is built instead of a hosted fragment, and the profile entry is
        // chosen through the drawer's menu.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Start.run(1500);
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_profile, 0);
        Start.run(500);
        home.findViewById(R.id.ivProfileImage).performClick();
        // The two permissions are asked one at a time, camera first and then media images. Each
        // request is a started activity that must be answered with a grant before the next
        // appears.
        for (String permission : new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES}) {
            Intent asked = shadowOf(home).getNextStartedActivity();
            String[] names = asked.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
            assertArrayEquals(new String[]{permission}, names);
            shadowOf(home).grantPermissions(permission);
            // The result carries the names and the PERMISSION_GRANTED codes in the extras a
            // permission result is read from.
            shadowOf(home).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{PackageManager.PERMISSION_GRANTED}));
        }
        // After both grants, the cropper starts.
        assertEquals(CropImageActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void changesThePassword() {
        signIn("driver@example.com");
        Activity home = host(new ProfileFragment());
        home.findViewById(R.id.btnChangePassword).performClick();
        ChangePasswordActivity screen = next(home, ChangePasswordActivity.class);
        // The fields take the current, new and confirmation values; secret123 is the seeded
        // password.
        type(screen, "secret123", "n3w-pass", "n3w-pass");
        Start.run(1500);

        assertEquals("n3w-pass", backend.user("driver@example.com").get("password").getAsString());
        // No log line under the FleteHttp tag may contain either password.
        assertTrue(ShadowLog.getLogsForTag("FleteHttp").stream().noneMatch(l -> l.msg.contains("n3w-pass") || l.msg.contains("secret123")));
        // Confirming the success dialog closes the screen.
        dialog(SweetAlertDialog.class).findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void checksThePasswordFieldsAndShowsTheServerRefusal() {
        signIn("driver@example.com");
        ChangePasswordActivity screen = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        // Cases and refusals pair up by index and give the order of the checks: missing current
        // password, blank new password (one space counts as blank), missing confirmation, then a
        // mismatch.
        String[][] cases = {{"", "", ""}, {"secret123", " ", ""}, {"secret123", "a", ""}, {"secret123", "a", "b"}};
        int[] refusals = {R.string.password_required, R.string.new_password_required, R.string.confirm_password_required,
                R.string.confirm_password_not_match};
        for (int i = 0; i < cases.length; i++) {
            type(screen, cases[i][0], cases[i][1], cases[i][2]);
            assertEquals(screen.getString(refusals[i]), ShadowToast.getTextOfLatestToast());
        }
        // A wrong current password reaches the backend. Its message is shown as the toast, and the
        // stored password stays unchanged.
        type(screen, "wrong", "n3w-pass", "n3w-pass");
        Start.run(1500);
        assertEquals("The current password is wrong", ShadowToast.getTextOfLatestToast());
        assertEquals("secret123", backend.user("driver@example.com").get("password").getAsString());
        // With the backend stopped the request fails, and the screen shows its generic
        // update-failed message.
        backend.stop();
        type(screen, "secret123", "n3w-pass", "n3w-pass");
        Start.run(1500);
        assertEquals(screen.getString(R.string.Update_failed), ShadowToast.getTextOfLatestToast());
    }

    /** The drawer's header after the next start (Splash → Home). */
    private View headerOnTheNextStart() {
        // Start.run(1600) lets the splash screen start HomeActivity. next then builds it, and
        // header 0 is the drawer header.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Start.run(1600);
        return next(splash, HomeActivity.class).<NavigationView>findViewById(R.id.nav_view).getHeaderView(0);
    }

    private static void type(Activity screen, String current, String fresh, String confirm) {
        ((EditText) screen.findViewById(R.id.etCurrentPassword)).setText(current);
        ((EditText) screen.findViewById(R.id.etNewPassword)).setText(fresh);
        ((EditText) screen.findViewById(R.id.etConfirmPassword)).setText(confirm);
        // All three fields are set before the tap, so each click validates the whole set of
        // values.
        screen.findViewById(R.id.btn_update_password).performClick();
    }
}
