/*
 * Screen that lists the user's inventory grouped by category. It has a search box that filters
 * categories by name, and buttons that open the add-product and add-category screens. onCreate
 * binds the views and attaches an adapter over an empty list. onResume then fetches the current
 * user's categories from the server each time the screen returns to the front. A successful reply
 * refills mProductDataLists and installs a new MyInventoryAdapter, and each change to the search
 * text swaps in an adapter over either a filtered list or the full list.
 */
package com.bellenor.SanimarkLite.myinventory;

import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellenor.SanimarkLite.BaseActivity;
import com.bellenor.SanimarkLite.R;
import com.bellenor.SanimarkLite.customview.CustomTextView;
import com.bellenor.SanimarkLite.database.DBUtil;
import com.bellenor.SanimarkLite.mypayables.AddNewProductActivity;
import com.bellenor.SanimarkLite.mypayables.AddNewProductCategoryActivity;
import com.bellenor.SanimarkLite.util.AppUtil;
import com.bellenor.SanimarkLite.webserviceapi.SaniMarkApiEndPoint;
import com.bellenor.SanimarkLite.webserviceapi.WebServiceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class MyInventoryListActivity extends BaseActivity {
    private static final String TAG = "MySuppliersActivity";
    @Nullable
    @Bind(R.id.list_suppliers)
    RecyclerView mRecyclerViewSuppliers;

    @Nullable
    @Bind(R.id.tv_add_new_supplier)
    CustomTextView mTvAddNewSupplier;

    /**
     * Full, unfiltered category list from the last successful fetch; the search filter reads it
     * but never changes it.
     */
    private List<DataList> mProductDataLists;
    private MyInventoryAdapter myInventoryAdapter;
    private RecyclerView.LayoutManager mRecyclerViewLayoutManager;
    /**
     * Created on the first request and reused, so repeated fetches from onResume reuse the same
     * dialog.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_inventory);
        // Must follow setContentView, because binding looks up ids in the inflated layout.
        ButterKnife.bind(this);
        // Set Toolbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        TextView toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        toolbar_title.setText("My Inventory");
        setSupportActionBar(toolbar);
        // Shows the up arrow, which onOptionsItemSelected handles by finishing the activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);


        // The adapter starts over this empty list, so the RecyclerView has an adapter before the
        // first reply arrives.
        mProductDataLists = new ArrayList<>();


        // Set Recycler View
        mRecyclerViewLayoutManager = new LinearLayoutManager(this);
        mRecyclerViewSuppliers.setLayoutManager(mRecyclerViewLayoutManager);
        myInventoryAdapter = new MyInventoryAdapter(this, mProductDataLists);
        mRecyclerViewSuppliers.setAdapter(myInventoryAdapter);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here instead of in onCreate reloads the list after the user returns from an add
        // screen.
        getProductListFromRemoteServer();
    }

    /**
     * Fetch the product list from the remote server
     */
    private void getProductListFromRemoteServer() {

        // Returns before the progress dialog is shown, so with no connection there is nothing to
        // dismiss.
        if (!AppUtil.isNetworkConnectionAvailable(MyInventoryListActivity.this, true)) {
            return;
        }

        // Shown before the request and dismissed first in both callbacks, so it cannot outlast a
        // reply or a failure.
        showProgressDialog();
        HashMap<String, String> key_value = new HashMap<>();
        key_value.put("Content-Type", "application/json");


        // The request body carries only the locally stored user id, which is sent under the key
        // meID.
        int me_id=DBUtil.getUserID(this);
        final ProductRequest vasGetSearchProductRequest = new ProductRequest(me_id);



        SaniMarkApiEndPoint apiService = WebServiceUtil.getRetrofitInstance(MyInventoryListActivity.this, "http://203.0.113.10:8080/sanilite/", key_value).create(SaniMarkApiEndPoint.class);
        Call<ProductResponce> call = apiService.getpructaccordingtocategory(vasGetSearchProductRequest);


        // enqueue runs the call in the background; Retrofit on Android delivers these callbacks on
        // the main thread, so they can update views directly.
        call.enqueue(new retrofit2.Callback<ProductResponce>() {
            @Override
            public void onResponse(Call<ProductResponce> call, Response<ProductResponce> response) {
                dismissProgressDialog();
                // Only status 200 counts as success; any other code, including other 2xx codes,
                // shows the server error dialog.
                if (response.code() == 200) {
                    ProductResponce vasGetSearchProductResponse = response.body();
                    List<DataList> vasGetSearchProductDataLists = vasGetSearchProductResponse.getDataList();
                    // A 200 reply without a data list leaves the current list and adapter
                    // unchanged.
                    if (vasGetSearchProductDataLists != null) {
                        if (mProductDataLists == null) {
                            mProductDataLists = new ArrayList<>();
                        }
                        // Clearing and refilling keeps the same list object, which the filter and
                        // any adapter built over it still reference.
                        mProductDataLists.clear();
                        mProductDataLists.addAll(vasGetSearchProductDataLists);

                        // Display the Product List
                        showProductsInListView();
                    }
                } else {
                    // The dialog is closed before this point, so the error message is never hidden
                    // behind it.
                    AppUtil.showSimpleDialog(MyInventoryListActivity.this, "Error", getString(R.string.server_error));
                }
            }

            @Override
            public void onFailure(Call<ProductResponce> call, Throwable t) {
                dismissProgressDialog();
                AppUtil.showSimpleDialog(MyInventoryListActivity.this, "Error", getString(R.string.server_error));
            }
        });
    }

    /**
     * Open the screen to add a new product
     */
    @OnClick(R.id.tv_add_new_supplier)
    public void onClickAddNewSupplier() {
        // The new product screen opens on top of this one; coming back triggers onResume and a
        // fresh fetch.
        Intent intent = new Intent(MyInventoryListActivity.this, AddNewProductActivity.class);
        startActivity(intent);
    }



    /**
     * Coming back from the add-category screen also runs onResume, which reloads the list.
     */
    @OnClick(R.id.tv_add_new_product_category)
    public void onClickAddNewCategory() {
        Intent intent = new Intent(MyInventoryListActivity.this, AddNewProductCategoryActivity.class);
        startActivity(intent);
    }




    /**
     * Display the Product List
     */
    private void showProductsInListView() {
        // Replaces the adapter rather than notifying the old one, so any active search filter is
        // dropped and the full list is shown.
        if (mProductDataLists != null) {
            myInventoryAdapter = new MyInventoryAdapter(this, mProductDataLists);
            mRecyclerViewSuppliers.setAdapter(myInventoryAdapter);
        }
    }


    /**
     * Create the option menu for to start the search
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu, menu);
        MenuItem searchItem = menu.findItem(R.id.search);
        SearchManager searchManager = (SearchManager)
                getSystemService(Context.SEARCH_SERVICE);

        SearchView searchView = null;
        if (searchItem != null) {
            searchView = (SearchView) searchItem.getActionView();
        }
        if (searchView != null) {
            // Attaches this activity's searchable configuration to the action view.
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        }
        searchView.setQueryHint("Search here..");
        // Filter Product List on Search Query Change
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling; filtering
                // happens on each text change instead.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {


                List<DataList> products = getProductListAsPerFilter(newText);
                // Non-blank text shows the filtered list even when nothing matches; for example,
                // clearing "pip" back to "" takes the else branch and restores every category.
                if (products != null && newText != null && newText.trim().length() > 0) {
                    myInventoryAdapter = new MyInventoryAdapter(MyInventoryListActivity.this, products);
                    mRecyclerViewSuppliers.setAdapter(myInventoryAdapter);
                    myInventoryAdapter.notifyDataSetChanged();
                } else if (mProductDataLists != null && mProductDataLists.size() > 0) {
                    myInventoryAdapter = new MyInventoryAdapter(MyInventoryListActivity.this, mProductDataLists);
                    mRecyclerViewSuppliers.setAdapter(myInventoryAdapter);
                    myInventoryAdapter.notifyDataSetChanged();
                }
                return true;
            }
        });


        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Categories whose name contains the filter text, ignoring case
     */
    private List<DataList> getProductListAsPerFilter(String filter_text) {
        // Always returns a new list holding references to the matching DataList entries; for
        // example, "Clean" matches "Floor cleaners" because both strings are lower-cased before
        // contains.
        List<DataList> products = new ArrayList<>();
        if (mProductDataLists != null && mProductDataLists.size() > 0) {
            if (mProductDataLists != null && mProductDataLists.size() > 0) {
                for (int i = 0; i < mProductDataLists.size(); i++) {
                    String name = mProductDataLists.get(i).getCategoryName();
                    // Blank category names never match, and a blank filter matches nothing;
                    // onQueryTextChange treats blank text separately.
                    if (name != null && name.trim().length() > 0 && filter_text != null && filter_text.trim().length() > 0) {
                        if (name.toLowerCase().contains(filter_text.toLowerCase())) {
                            products.add(mProductDataLists.get(i));
                        }
                    }
                }
            } else {
                products.addAll(mProductDataLists);
            }
        }
        return products;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * show the progress dialog
     */
    private void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(MyInventoryListActivity.this);
            progressDialog.setMessage("Please wait...");
            progressDialog.setIndeterminate(false);
            // Not cancelable, so the user cannot back out during a request; only the callbacks or
            // onDestroy close it.
            progressDialog.setCancelable(false);
        }
        progressDialog.show();

    }

    /**
     * hide the progress dialog
     */
    private void dismissProgressDialog() {
        // The isShowing check makes repeated calls harmless, for example from onDestroy after a
        // callback has already closed the dialog.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Closing the dialog before the activity is torn down prevents a window leak when the
        // screen is destroyed mid-request.
        dismissProgressDialog();
        super.onDestroy();

    }
}
