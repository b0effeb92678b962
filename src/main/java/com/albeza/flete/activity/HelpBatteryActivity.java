package com.albeza.flete.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import com.albeza.flete.R;
import com.albeza.flete.databinding.ActivityHelpBatteryBinding;

/**
 * Opened by AppController when a trip starts location tracking while the app is still under
 * battery optimisation. The button asks the system to exempt the app, then this screen closes.
 */
public class HelpBatteryActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelpBatteryBinding binding = ActivityHelpBatteryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupActionBar(R.string.battery_optimization);
        binding.btnTakeAction.setOnClickListener(v -> {
            startActivity(new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.parse("package:" + getPackageName())));
            finish();
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }
}
