/*
 * Shows a settings list with three rows, Profile, Privacy Policy and Terms of Use, in a
 * RecyclerView. The rows are built from string resources, and HelpAndSupportRecyclerViewAdapter
 * turns them into views. The up arrow goes through the same back handling as the system back
 * button, so both leave with the same slide animation.
 */
package com.bellenor.SanimarkLite.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;

import com.bellenor.SanimarkLite.R;
import com.bellenor.SanimarkLite.adapter.HelpAndSupportRecyclerViewAdapter;
import com.bellenor.SanimarkLite.pojo.HelpAndSupportDTO;

import java.util.ArrayList;

public class SettingsActivity extends AppCompatActivity {
    private LinearLayoutManager lLayout;
    private RecyclerView helpRecyclerView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // Assumes the theme provides an action bar; without one, getSupportActionBar returns null
        // and these calls fail.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.settings));
        ArrayList<HelpAndSupportDTO> rowListItem = getAllItemList();
        // A vertical linear layout stacks the rows from top to bottom in list order.
        lLayout = new LinearLayoutManager(SettingsActivity.this);

        helpRecyclerView = (RecyclerView) findViewById(R.id.helpRecyclerView);
        helpRecyclerView.setLayoutManager(lLayout);

        HelpAndSupportRecyclerViewAdapter rcAdapter = new HelpAndSupportRecyclerViewAdapter(SettingsActivity.this, rowListItem);
        helpRecyclerView.setAdapter(rcAdapter);
    }

    /**
     * The order in which rows are added is the order they appear on screen; the label is the only
     * data each row carries.
     */
    private ArrayList<HelpAndSupportDTO> getAllItemList() {
        ArrayList<HelpAndSupportDTO> allItems = new ArrayList<HelpAndSupportDTO>();
        allItems.add(new HelpAndSupportDTO(getResources().getString(R.string.profile)));
        allItems.add(new HelpAndSupportDTO(getResources().getString(R.string.privacy_policy)));
        allItems.add(new HelpAndSupportDTO(getResources().getString(R.string.terms_of_use)));
        return allItems;
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The animation is set after super.onBackPressed, which begins closing the screen; it
        // slides this screen out to the right as the previous one comes in from the left.
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isResult;
        switch (item.getItemId()) {
            case android.R.id.home:
                // Sending the up arrow through onBackPressed gives it the same slide animation,
                // and returning true marks the item as handled.
                onBackPressed();
                isResult = true;
                break;

            default:
                isResult = super.onOptionsItemSelected(item);
                break;
        }
        return isResult;
    }
}
