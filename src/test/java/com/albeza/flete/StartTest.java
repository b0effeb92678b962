/*
 * Starts a fresh install from SplashActivity and follows the screens it opens. The app must come
 * to rest on LoginActivity, showing the log-in text and the Google and Facebook options.
 */
package com.albeza.flete;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.albeza.flete.activity.LoginActivity;
import com.albeza.flete.activity.SplashActivity;
import com.albeza.flete.host.Start;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

public class StartTest extends AppTest {

    @Test
    public void freshInstallRestsOnLogin() {
        Activity top = Start.follow(Robolectric.buildActivity(SplashActivity.class).setup().get(), 2500);
        assertEquals(LoginActivity.class, top.getClass());
        assertTrue(Start.texts(top).contains(top.getString(R.string.log_in)));
        assertTrue(Start.texts(top).containsAll(Arrays.asList("Google", "Facebook")));
    }
}
