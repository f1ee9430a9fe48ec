/*
 * Lets the user pick English or Hindi from a radio group, then applies and saves the choice and
 * moves on to SupplierLeadsActivity. A selection builds a Locale, makes it the JVM default, pushes
 * it into the base context's resource configuration and stores a language code in the
 * "Language_pref" preferences under "Language_selected". It then starts SupplierLeadsActivity with
 * a "FINISH_KEY_YES_OR_NO" extra and finishes itself. ButterKnife.bind has to run after
 * setContentView, because the binder looks up the toolbar and radio group in the inflated layout.
 * The Back key and the toolbar's up button also open SupplierLeadsActivity and finish, without
 * changing the language.
 */
package com.bellenor.SanimarkLite.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bellenor.SanimarkLite.R;

import java.util.Locale;

public class SPLanguageSettingsActivity extends AppCompatActivity {
    /**
     * Holds the code written to preferences: "en" for English, "hi_IN" for Hindi.
     */
    String languageToLoad = "en";
    /**
     * Starts as "NO", takes the incoming extra when one is present, and becomes "YES" once a
     * language is picked.
     */
    String YES_NO = "NO";
    Locale locale = null;
    RadioButton rb = null;
    String TAG = "SPLanguageSettingsActivity";
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @Bind(R.id.rg_language)
    RadioGroup rg_language;
    private TextView mToolBarTitle;
    private Intent homeIntent;
    String FINISH_YES_NO = "NO";
    private int userType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_setting);
        ButterKnife.bind(this);
        // toolbar
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        Intent intent_getData = getIntent();
        if (intent_getData.hasExtra("FINISH_KEY_YES_OR_NO")) {
            // The caller's value is copied into YES_NO, but a language selection overwrites it
            // before anything is forwarded.
            FINISH_YES_NO = intent_getData.getStringExtra("FINISH_KEY_YES_OR_NO");
            YES_NO = FINISH_YES_NO;
        }
        // Falls back to 0 when the intent has no "usertype" extra.
        userType = getIntent().getIntExtra("usertype", 0);
        SharedPreferences pref_default = this.getApplicationContext().getSharedPreferences("Language_pref", 0); // 0 - for private mode
        RadioButton rb_hindi = (RadioButton) findViewById(R.id.rb_hindi);
        RadioButton rb_english = (RadioButton) findViewById(R.id.rb_english);
        rg_language.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                // The listener only gets the checked id, so it looks up the button to read its
                // label.
                rb = (RadioButton) findViewById(id);
                Log.e(TAG, "rb.getText().toString()========== " + rb.getText().toString());
                // Matching uses the visible label against string resources and ignores case, so
                // the result follows the language the labels are currently shown in.
                if (rb.getText().toString().equalsIgnoreCase(getString(R.string.english))) {
                    languageToLoad = "en";
                    locale = new Locale(languageToLoad);

                } else if (rb.getText().toString().equalsIgnoreCase(getString(R.string.hindi))) {
                    // The stored code is "hi_IN", while the Locale is built from the separate
                    // parts "hi" and "IN".
                    languageToLoad = "hi_IN";
                    locale = new Locale("hi", "IN");
                }
                // Forces "YES" onto the next screen whatever value the intent brought in.
                YES_NO = "YES";
                /*
                ** set default locale
                 */
                Locale.setDefault(locale);
                // A fresh Configuration carries only the chosen locale, and updateConfiguration
                // makes later resource lookups through this base context use it.
                Configuration config = new Configuration();
                config.locale = locale;
                SPLanguageSettingsActivity.this.getBaseContext().getResources().updateConfiguration(config, SPLanguageSettingsActivity.this.getBaseContext().getResources().getDisplayMetrics());

                //Change the language selection in shared preference
                SharedPreferences pref = getApplicationContext().getSharedPreferences("Language_pref", 0); // 0 - for private mode
                SharedPreferences.Editor editor = pref.edit();
                editor.putString("Language_selected", languageToLoad);
                // commit writes synchronously, so the saved language is already on disk when the
                // next activity starts and this one finishes.
                editor.commit();
                homeIntent = new Intent(SPLanguageSettingsActivity.this, SupplierLeadsActivity.class);
                homeIntent.putExtra("FINISH_KEY_YES_OR_NO", YES_NO);
                startActivity(homeIntent);
                finish();

            }

        });
    }

    //Menu item clicks
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up/home item is handled, and there is no break, so control still reaches the
        // super call.
        switch (item.getItemId()) {
            case android.R.id.home:
                Intent homeIntent = new Intent(SPLanguageSettingsActivity.this, SupplierLeadsActivity.class);
                startActivity(homeIntent);
                finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Replaces the default Back behaviour with an explicit jump to SupplierLeadsActivity,
        // closing this screen.
        Intent intent = new Intent(SPLanguageSettingsActivity.this, SupplierLeadsActivity.class);
        startActivity(intent);
        finish();
    }
}
