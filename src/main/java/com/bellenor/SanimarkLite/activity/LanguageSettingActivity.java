/*
 * Lets the user pick English or Hindi from a radio group, applies that locale to the app's
 * resources, saves the choice in shared preferences, then opens the next screen and closes itself.
 * The screen it opens depends on the usertype extra. A YES/NO flag received in the intent is
 * handed on to that screen, and it becomes YES once a language is picked. The toolbar's up button
 * and the back key both go to HomeActivity instead.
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
import com.bellenor.SanimarkLite.homescreen.HomeActivity;

import java.util.Locale;

public class LanguageSettingActivity extends AppCompatActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @Bind(R.id.rg_language)
    RadioGroup rg_language;
    private TextView mToolBarTitle;
    /**
     * Read from the usertype extra, defaulting to 0; after a pick, 1 leads to HomeActivity and 0
     * leads to SupplierLeadsActivity.
     */
    private int userType;
    String languageToLoad ="en";
    /**
     * Sent onward as FINISH_KEY_YES_OR_NO; it starts as the incoming extra when one is present and
     * becomes YES on any pick.
     */
    String YES_NO="NO";
    Locale locale= null;
    RadioButton rb = null;
    String TAG = "LanguageSettingActivity";
    private Intent homeIntent;
    String FINISH_YES_NO = "NO";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_setting);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        Intent i = getIntent();
        if (i.hasExtra("FINISH_KEY_YES_OR_NO")) {
         FINISH_YES_NO = i.getStringExtra("FINISH_KEY_YES_OR_NO");
            YES_NO = FINISH_YES_NO;
        }
        userType = getIntent().getIntExtra("usertype",0);

        getApplicationContext().getSharedPreferences("Language_pref", 0); // 0 - for private mode

       RadioButton rbHindi = (RadioButton) findViewById(R.id.rb_hindi);
        RadioButton rbEnglish = (RadioButton) findViewById(R.id.rb_english);
        rg_language.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                 rb = (RadioButton) findViewById(i);
                Log.e(TAG,"rb.getText().toString()========== "+rb.getText().toString());
               // The checked button is matched by its visible text against the localized English
               // and Hindi labels, so the match follows the current resource language. English
               // gives locale "en"; Hindi gives language hi with country IN and is stored as
               // "hi_IN".
               if (rb.getText().toString().equalsIgnoreCase(getString(R.string.english))){
                    languageToLoad  = "en"; // your language
                    locale = new Locale(languageToLoad);

                } else if(rb.getText().toString().equalsIgnoreCase(getString(R.string.hindi))){
                    languageToLoad  = "hi_IN"; // your language
                   locale = new Locale("hi","IN");

                }
              YES_NO = "YES";
                Locale.setDefault(locale);
                // A fresh Configuration carrying only the new locale is pushed into the base
                // context's resources, so later string lookups use that language.
                Configuration config = new Configuration();
                config.locale = locale;
                getBaseContext().getResources().updateConfiguration(config,
                        getBaseContext().getResources().getDisplayMetrics());
                SharedPreferences pref = getApplicationContext().getSharedPreferences("Language_pref", 0); // 0 - for private mode
                SharedPreferences.Editor editor = pref.edit();
                editor.putString("Language_selected", languageToLoad);
                // commit() writes synchronously, so the saved choice is stored before the next
                // screen starts.
                editor.commit();

                if (userType == 1){
                    homeIntent = new Intent(LanguageSettingActivity.this, HomeActivity.class);
                }else if (userType == 0){
                    homeIntent = new Intent(LanguageSettingActivity.this, SupplierLeadsActivity.class);
                }
                homeIntent.putExtra("FINISH_KEY_YES_OR_NO",YES_NO);
                startActivity( homeIntent);

                LanguageSettingActivity.this.finish();
            }
        });

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                Intent homeIntent = new Intent(this, HomeActivity.class);
                startActivity(homeIntent);
                finish();

                break;

        }

        // After handling the up button, the method still falls through to the superclass, and the
        // superclass's result is returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {

        // The superclass is not called; back opens HomeActivity and finishes this screen, whatever
        // the usertype is.
        Intent intent = new Intent(this, HomeActivity.class);
        startActivity(intent);
        finish();
    }

}
