/*
 * Hosts SearchFragment in search_container under a titled toolbar whose up arrow acts as back; the
 * activity holds no search logic of its own.
 */
package com.bellenor.SanimarkLite.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.bellenor.SanimarkLite.R;
import com.bellenor.SanimarkLite.fragment.SearchFragment;

/**
 * Hosts the search of categories, products and items.
 */
public class SearchActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.title_search));
        // On recreation the fragment manager restores the existing fragment, so a new
        // SearchFragment is added only on first creation. Replacing it again would discard the
        // restored state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.search_container, new SearchFragment())
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home id belongs to the up arrow enabled above. Returning true marks the event as
        // handled so it is not passed on.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
