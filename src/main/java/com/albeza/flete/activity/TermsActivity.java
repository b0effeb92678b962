package com.albeza.flete.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.albeza.flete.R;
import com.albeza.flete.databinding.ActivityTermsBinding;
import com.albeza.flete.web.WebConstants;

/**
 * Shows the terms page. With "viewTerms" (sign-up screens and the drawer) it is read-only;
 * otherwise the user must tick the box and accept, which returns RESULT_OK.
 */
public class TermsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityTermsBinding binding = ActivityTermsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupActionBar(R.string.terms_and_conditions);
        // Links stay inside this screen instead of opening a browser.
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.loadUrl(WebConstants.TERMS_URL);
        if (getIntent().getBooleanExtra("viewTerms", false)) {
            binding.chkAccepted.setVisibility(View.GONE);
            binding.btnAccept.setVisibility(View.GONE);
        } else {
            binding.btnAccept.setOnClickListener(v -> {
                if (binding.chkAccepted.isChecked()) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    Toast.makeText(this, R.string.please_checked_terms, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }
}
