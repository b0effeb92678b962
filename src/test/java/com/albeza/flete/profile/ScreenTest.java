package com.albeza.flete.profile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.albeza.flete.AppTest;
import com.albeza.flete.eventbus.GlobalBus;
import com.albeza.flete.host.Start;
import com.canhub.cropper.CropImage;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

@Config(shadows = FileImageDecoder.class)
/** Screens of the drawer's areas (hosted with AppTest.host): images decoded from files, the cropper's answer, the date picker. */
abstract class ScreenTest extends AppTest {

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

    /** Picks the date in the last date dialog and confirms it. */
    static void pick(int year, int month, int day) {
        android.app.DatePickerDialog picker = dialog(android.app.DatePickerDialog.class);
        picker.getDatePicker().updateDate(year, month, day);
        picker.getButton(android.app.DatePickerDialog.BUTTON_POSITIVE).performClick();
        Start.run(100);
    }

    /** Reloads the hosted list through its change event: it still pages ten rows at a time, the first ten and, on the first layout, ten more. */
    static void reloadedListPagesTenAtATime(Activity home, Object changed, int list) {
        GlobalBus.getBus().post(changed);
        Start.run(1500);
        RecyclerView rows = home.findViewById(list);
        assertEquals(20, rows.getAdapter().getItemCount());
        rows.scrollBy(0, 50);
        Start.run(300);
        assertEquals(30, rows.getAdapter().getItemCount());
    }
}
