/*
 * Shows the privacy and terms page with an accept button. Accepting opens SupplierLoginActivity
 * and finishes this screen, so pressing back on the login screen does not return here. This code
 * offers no decline path, and no up arrow is enabled.
 */
package com.bellenor.SanimarkLite.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import com.bellenor.SanimarkLite.R;

/**
 * The privacy statement and terms of use that a service provider accepts before signing in.
 */
public class SPPrivacyStatementAndTermsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_terms);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getResources().getString(R.string.privacy_terms_title));
        // Pressing accept is the only way forward from this page to the provider login.
        Button btnAccept = (Button) findViewById(R.id.btnAccept);
        btnAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SPPrivacyStatementAndTermsActivity.this, SupplierLoginActivity.class));
                finish();
            }
        });
    }
}
