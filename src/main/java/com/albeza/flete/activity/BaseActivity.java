/*
 * Base for the app's activities: each one is registered on the shared event bus between onStart
 * and onStop, and helpers set the title with an up arrow or show and hide the action bar.
 */
package com.albeza.flete.activity;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.albeza.flete.eventbus.GlobalBus;

import org.greenrobot.eventbus.EventBusException;

public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    protected void setupActionBar(String title) {
        setTitleAndBack(title);
    }

    protected void setupActionBar(int stringRes) {
        setTitleAndBack(getString(stringRes));
    }

    private void setTitleAndBack(String title) {
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        setTitle(title);
    }

    public void enableBack(){
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    public void hideActionBar(){
        getSupportActionBar().hide();
    }

    public void showActionBar(){
        getSupportActionBar().show();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow behaves exactly like the back button.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    protected void onStart() {
        super.onStart();
        try {
            // EventBus throws when a class has no @Subscribe methods or is already registered;
            // ignoring it lets activities without subscribers extend this class.
            GlobalBus.getBus().register(this);
        } catch (EventBusException ignored) {

        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            // Unregistering in onStop means events posted while the activity is stopped are not
            // delivered; sticky ones are delivered again on the next onStart.
            GlobalBus.getBus().unregister(this);
        } catch (EventBusException ignored) {

        }
    }

    /**
     * Subclasses that host fragments asking for permissions call super, which hands the result on.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
