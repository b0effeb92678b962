package com.albeza.flete.profile;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.albeza.flete.AppTest;
import com.albeza.flete.host.Start;
import com.canhub.cropper.CropImage;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.List;

import javax.imageio.ImageIO;

@Config(shadows = FileImageDecoder.class)
/** Screens of the drawer's areas, hosted as the app's activity hosts them, and the cropper's answer. */
abstract class ScreenTest extends AppTest {

    /** The fragment in an activity of the app's theme, its answers arrived. */
    AppCompatActivity host(Fragment fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        Start.run(1500);
        return activity;
    }

    /** Starts the activity that the given one started last, as the system would, and lets its answers arrive. */
    <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        Start.run(1500);
        return activity;
    }

    static void grantMedia() {
        shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext())
                .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
    }

    /** Answers the cropper that the activity started last with a cropped picture (a small PNG of its own colour). */
    static File crop(Activity activity, String name) throws IOException {
        File image = new File(activity.getExternalCacheDir(), name + ".png");
        BufferedImage picture = new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB);
        picture.setRGB(1, 1, name.hashCode());
        ImageIO.write(picture, "png", image);
        Intent cropper = shadowOf(activity).getNextStartedActivityForResult().intent;
        Intent result = new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT,
                new CropImage.ActivityResult(null, Uri.fromFile(image), null, new float[0], null, 0, null, 1));
        shadowOf(activity).receiveResult(cropper, Activity.RESULT_OK, result);
        Start.run(1500);
        return image;
    }

    /** The last shown dialog of the given type. */
    static <T extends Dialog> T dialog(Class<T> type) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (type.isInstance(shown.get(i))) {
                return type.cast(shown.get(i));
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    /** Picks the date in the last date dialog and confirms it. */
    static void pick(int year, int month, int day) {
        android.app.DatePickerDialog picker = dialog(android.app.DatePickerDialog.class);
        picker.getDatePicker().updateDate(year, month, day);
        picker.getButton(android.app.DatePickerDialog.BUTTON_POSITIVE).performClick();
        Start.run(100);
    }

    /** Confirms the last AlertDialog and lets the answers arrive. */
    static void confirm() {
        dialog(androidx.appcompat.app.AlertDialog.class).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Start.run(1500);
    }
}
