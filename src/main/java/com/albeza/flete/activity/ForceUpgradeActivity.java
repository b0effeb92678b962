package com.albeza.flete.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.albeza.flete.databinding.ActivityForceUpgradeBinding;

/**
 * Shown by AppController when the server's minimum_android is above BuildConfig.VERSION_CODE.
 * The only way on is the store page of this app; back closes the app.
 */
public class ForceUpgradeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityForceUpgradeBinding binding = ActivityForceUpgradeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.btnContinue.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()))));
    }

    @Override
    public void onBackPressed() {
        finishAffinity();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }
}
