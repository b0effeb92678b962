package com.albeza.flete.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;

import com.albeza.flete.AppTest;
import com.albeza.flete.eventbus.GlobalBus;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Tests of this area: the device's part set up, sticky events of earlier tests dropped. */
public abstract class DeviceTest extends AppTest {
    protected Device device;

    @Before
    public void device() {
        GlobalBus.getBus().removeAllStickyEvents();
        device = new Device();
    }

    @After
    public void dropSticky() {
        GlobalBus.getBus().removeAllStickyEvents();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a button of the dialog on top. */
    protected static void answer(int which) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(which).performClick();
    }

    protected static void answerYes() {
        answer(DialogInterface.BUTTON_POSITIVE);
    }

    /** The driver's on-duty document as a listener sees it now. */
    protected static DocumentSnapshot dutyDocument(String userId) {
        DocumentSnapshot[] seen = new DocumentSnapshot[1];
        ListenerRegistration r = FirebaseFirestore.getInstance().collection("onDutyFletersTest").document(userId)
                .addSnapshotListener((value, error) -> seen[0] = value);
        shadowOf(Looper.getMainLooper()).idle();
        r.remove();
        return seen[0];
    }

    /** The simple names of the activities started since the last call, from the activity or elsewhere, in order. */
    protected static List<String> started(Activity activity) {
        List<String> names = new ArrayList<>();
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null
                || (i = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null) names.add(0, i.getComponent().getShortClassName().replaceFirst(".*\\.", ""));
        }
        return names;
    }

    /** The first shown view under root whose text is the given one. */
    protected static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    protected static AlarmManager alarms() {
        return (AlarmManager) ApplicationProvider.getApplicationContext().getSystemService(Context.ALARM_SERVICE);
    }
}
