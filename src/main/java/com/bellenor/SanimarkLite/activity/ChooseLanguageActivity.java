/*
 * Lets the user pick English or Hindi from a radio group. A pick applies that locale to the base
 * context's resources, stores the language code under "Language_selected" in the "Language_pref"
 * preferences, and moves straight on to RegistrationActivity. The FINISH_KEY_YES_OR_NO extra read
 * at start is copied into both flags, but a selection always sends "YES" onward. The up button and
 * the back key both return to HomeActivity and close this screen.
 */
package com.bellenor.SanimarkLite.activity;

import android.content.Context;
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

public class ChooseLanguageActivity extends AppCompatActivity{

    @Bind(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Language code that gets saved to preferences; "en" until a button is picked.
     */
    String languageToLoad="en";
    /**
     * Value forwarded to RegistrationActivity; it starts as the incoming extra (or "NO") and
     * becomes "YES" once a language is chosen.
     */
    String YES_NO ="NO";
    Locale locale=null;
    private TextView mToolBarTitle;
    @Bind(R.id.rg_language)
    RadioGroup rg_language;
    RadioButton rb=null;
    String TAG = "ChooseLanguageActivity";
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

        Intent intent = getIntent();
        // Without this extra both flags keep their "NO" defaults.
        if(intent.hasExtra("FINISH_KEY_YES_OR_NO")){
            String finish_key_yes_no  = intent.getStringExtra("FINISH_KEY_YES_OR_NO");
            FINISH_YES_NO = finish_key_yes_no;
            YES_NO = finish_key_yes_no;
        }


        SharedPreferences pref = getApplicationContext().getSharedPreferences("Language_pref", Context
                .MODE_PRIVATE);

        RadioButton rb_hindi = (RadioButton) findViewById(R.id.rb_hindi);
        RadioButton rb_english = (RadioButton) findViewById(R.id.rb_english);


        rg_language.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                rb=(RadioButton)findViewById(checkedId);

                Log.e(TAG,"rb.getText().toString()========== "+rb.getText().toString());


                // The checked button is identified by its label text compared with the localized
                // string resources, not by its id, so the labels must match R.string.english or
                // R.string.hindi.
                if(rb.getText().toString().equalsIgnoreCase(getString(R.string.english)))
            {
                languageToLoad  = "en";
                locale = new Locale(languageToLoad);
            }
           else if(rb.getText().toString().equalsIgnoreCase(getString(R.string.hindi)))
            {
                // The stored code is "hi_IN", while the Locale is built from the language "hi" and
                // the country "IN" separately.
                languageToLoad  = "hi_IN";
                locale = new Locale("hi","IN");
            }

            YES_NO ="YES";
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            // Updating the base context's resources makes screens started from here load strings
            // in the new language.
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());

            SharedPreferences pref = getApplicationContext()
                    .getSharedPreferences("Language_pref", Context
                    .MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putString("Language_selected", languageToLoad);
             // commit writes synchronously, so the chosen code is stored before the next screen
             // starts.
             editor.commit();


                Intent intent = new Intent(ChooseLanguageActivity.this,RegistrationActivity.class);
                intent.putExtra("FINISH_KEY_YES_OR_NO",YES_NO);
                startActivity(intent);
                // Finishing removes this screen from the back stack, so back from registration
                // does not return here.
                finish();


            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if(id==android.R.id.home){
            Intent intent = new Intent(this, HomeActivity.class);
            startActivity(intent);
            finish();
        }

        // The super result is returned even after the home case has started HomeActivity.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, HomeActivity.class);
        startActivity(intent);
        finish();
    }
}
