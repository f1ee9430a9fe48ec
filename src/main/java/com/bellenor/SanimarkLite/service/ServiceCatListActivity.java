/*
 * Shows the categories under the "services" parent without going to the network. It reads a
 * ProductAndServiceList that was saved earlier under the preference key "service_json". It looks
 * for the parent entry whose name matches "services" in any letter case and hands that entry's
 * category list to ServiceCatAdapter. If nothing is saved, nothing matches, or the matching list
 * is empty, the no-records text is shown instead. The up button closes the screen.
 */
package com.bellenor.SanimarkLite.service;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.bellenor.SanimarkLite.R;
import com.bellenor.SanimarkLite.cart.ParentCategoryList;
import com.bellenor.SanimarkLite.cart.ProductAndServiceList;
import com.bellenor.SanimarkLite.cart.ProductsAndService;
import com.bellenor.SanimarkLite.util.AppUtil;

import java.util.List;

public class ServiceCatListActivity extends AppCompatActivity {

    private ServiceCatAdapter mServiceAdapter;
    private List<ParentCategoryList> mServiceCatList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_just_buy_service);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        RecyclerView mRecyclerViewServices;

        mRecyclerViewServices = (RecyclerView) findViewById(R.id.recycler_view_service);

        TextView mTxtNoRecordsFound = (TextView) findViewById(R.id.no_records_found_info);


        // Can return null when nothing is saved; the next check handles that by leaving
        // mServiceCatList null.
        ProductAndServiceList categoryService = AppUtil.getSavedObjectFromPreference(this, "service_json", ProductAndServiceList.class);

        if (categoryService != null && categoryService.getProductsAndServices() != null && categoryService.getProductsAndServices().size() > 0) {

            // Pick the category list of the "services" parent category
            for (int i = 0; i < categoryService.getProductsAndServices().size(); i++) {

                if (((ProductsAndService) categoryService.getProductsAndServices().get(i)).getParentCategoryName().equalsIgnoreCase("services")) {

                    // A matching parent with a null or empty list does not overwrite a list taken
                    // from an earlier match.
                    if (((ProductsAndService) categoryService.getProductsAndServices().get(i)).getParentCategoryList() != null && ((ProductsAndService) categoryService.getProductsAndServices().get(i)).getParentCategoryList().size() > 0) {
                        this.mServiceCatList = ((ProductsAndService) categoryService.getProductsAndServices().get(i)).getParentCategoryList();
                    }
                }
            }
        }

        // Reached with null when no match supplied any categories, which leads to the no-records
        // branch.
        if (mServiceCatList != null && mServiceCatList.size() > 0) {
            mServiceAdapter = new ServiceCatAdapter(this, mServiceCatList);

            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
            mRecyclerViewServices.setLayoutManager(mLayoutManager);
            // Sets fixed size on the RecyclerView, which treats its own size as unaffected by
            // adapter content changes.
            mRecyclerViewServices.setHasFixedSize(true);
            mRecyclerViewServices.setAdapter(mServiceAdapter);

        } else {
            mTxtNoRecordsFound.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow finishes this activity and returns to the previous screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);

    }
}
