package com.albeza.flete.home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.albeza.flete.AppTest;
import com.albeza.flete.activity.HomeActivity;
import com.albeza.flete.host.Start;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HomeTest extends AppTest {

    @Test
    public void homeOpens() {
        signIn("driver@example.com");
        Device device = new Device();
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Start.run(2000);
        device.serve();
        System.out.println("TEXTS " + Start.texts(home));
        System.out.println("CALLS " + backend.calls());
    }
}
