/*
 * Displays a titled page of static text from string resources, with a toolbar up arrow that acts
 * as back. onCreate reads the title and the body through two overridable hooks, so a subclass can
 * show a different page by overriding only those hooks.
 */
package com.bellenor.SanimarkLite.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import com.bellenor.SanimarkLite.R;

/**
 * Shows the privacy statement.
 */
public class PrivacyStatementMenuActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_page);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // getTitleId and getTextId are called here, after the layout is set, so subclass overrides
        // are used during creation.
        getSupportActionBar().setTitle(getResources().getString(getTitleId()));
        TextView tvPageText = (TextView) findViewById(R.id.tv_page_text);
        tvPageText.setText(getResources().getString(getTextId()));
    }

    protected int getTitleId() {
        return R.string.privacy_policy;
    }

    protected int getTextId() {
        return R.string.privacy_statement_text;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
