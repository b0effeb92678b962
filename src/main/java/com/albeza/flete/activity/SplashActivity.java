package com.albeza.flete.activity;

import android.content.Intent;
import android.os.Bundle;

import com.albeza.flete.AppController;
import com.albeza.flete.databinding.ActivitySplashBinding;

/**
 * Launcher. AppController refreshes the configuration (and may force an upgrade) when this screen
 * is created for a logged-in user; after a short delay the stored user decides between home and
 * login.
 */
public class SplashActivity extends BaseActivity {

    private static final long SPLASH_DELAY_MS = 1500;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySplashBinding binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.getRoot().postDelayed(() -> {
            if (isFinishing()) return;
            startActivity(new Intent(this, AppController.getLoggedInUser() != null ? HomeActivity.class : LoginActivity.class));
            finish();
        }, SPLASH_DELAY_MS);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }
}
