/*
 * Shows the signed-in user's suppliers in a searchable list, after first uploading any suppliers
 * stored locally but not yet sent. Each onResume builds a fresh list and adapter, then
 * syncSupplierList uploads the unsent rows through saveSupplierInRemoteDB. After the upload, or
 * when nothing is unsent, init fetches from the server when online and reads the local database
 * otherwise. Sellers returned by the server are written locally with sent flag 1. Each successful
 * path ends in getSellerListFromLocalDatabase, which refills mSellerDataLists; that shared list is
 * read by both the adapter and the search filter.
 */
package com.bellenor.SanimarkLite.mysupplier;

import android.Manifest;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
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
import com.bellenor.SanimarkLite.util.AppUtil;
import com.bellenor.SanimarkLite.vas.database.VASDBHelper;
import com.bellenor.SanimarkLite.vas.pojo.VASAddSellerDataList;
import com.bellenor.SanimarkLite.vas.pojo.VASAddSellerRequest;
import com.bellenor.SanimarkLite.vas.pojo.VASAddSellerResponse;
import com.bellenor.SanimarkLite.vas.pojo.VASGetSearchSellerDataList;
import com.bellenor.SanimarkLite.vas.pojo.VASGetSearchSellerRequest;
import com.bellenor.SanimarkLite.vas.pojo.VASGetSearchSellerResponse;
import com.bellenor.SanimarkLite.webserviceapi.SaniMarkApiEndPoint;
import com.bellenor.SanimarkLite.webserviceapi.WebServiceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class MySuppliersActivity extends BaseActivity implements MySupplierAdapter.OnClickSupplierListener{

    private static final String TAG = "MySuppliersActivity";

    /**
     * Request code passed with the CALL_PHONE permission request in callANumber.
     */
    public static final int CALL_REQUEST = 111;
    /**
     * Created on first use and reused by both network calls, so at most one progress dialog exists
     * per activity.
     */
    private ProgressDialog progressDialog;

    /**
     * Marked nullable because the generated binder looks this view up as optional.
     */
    @Nullable
    @Bind(R.id.list_suppliers)
    RecyclerView mRecyclerViewSuppliers;

    private RecyclerView.LayoutManager mRecyclerViewLayoutManager;
    /**
     * Backing list for the adapter and the search filter. onResume replaces it, and
     * getSellerListFromLocalDatabase clears and refills it in place.
     */
    private List<VASGetSearchSellerDataList> mSellerDataLists;
    /**
     * Replaced whenever the list is redisplayed or the search text changes.
     */
    private MySupplierAdapter mySupplierAdapter;

    @Nullable
    @Bind(R.id.tv_add_new_supplier) CustomTextView mTvAddNewSupplier;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_suppliers);
        // Must come after setContentView, because the binder searches the inflated layout for the
        // annotated views.
        ButterKnife.bind(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        final TextView mToolBarTitle = (TextView) findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        mToolBarTitle.setText("My Suppliers");

        // The up arrow enabled here is handled in onOptionsItemSelected, which finishes the
        // activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // This runs on every resume, so returning from the add or details screen reloads the
        // suppliers from scratch.
        mSellerDataLists = new ArrayList<>();

        mRecyclerViewLayoutManager = new LinearLayoutManager(MySuppliersActivity.this);
        mRecyclerViewSuppliers.setLayoutManager(mRecyclerViewLayoutManager);

        mySupplierAdapter = new MySupplierAdapter(MySuppliersActivity.this, mSellerDataLists, MySuppliersActivity.this);
        mRecyclerViewSuppliers.setAdapter(mySupplierAdapter);

        // Starts the upload-then-load chain; the results arrive later through asynchronous
        // callbacks.
        syncSupplierList();
    }

    @OnClick(R.id.tv_add_new_supplier)
    public void onClickAddNewSupplier(){
        Intent intent = new Intent(this, AddEditSupplierActivity.class);
        intent.putExtra("intent_edit_supplier", false);
        startActivity(intent);
    }

    @Override
    public void onClickSupplier(VASGetSearchSellerDataList vasGetSearchSellerDataList) {
        Intent intent = new Intent(this, SupplierDetailsActivity.class);
        // The seller object travels as an intent extra, so its type must be Serializable or
        // Parcelable.
        intent.putExtra("intent_key_supplier", vasGetSearchSellerDataList);
        startActivity(intent);
    }

    /**
     * Collects this user's unsent sellers and uploads them in one request; with none to upload it
     * moves straight to init.
     */
    private void syncSupplierList(){
        int me_id = DBUtil.getUserID(this);
        VASDBHelper vasdbHelper = new VASDBHelper(this);
        List<VASGetSearchSellerDataList> vasGetSearchSellerDataLists = vasdbHelper.getAllNotSentSellers(me_id);
        vasdbHelper.close();

        List<VASAddSellerDataList> vasAddSellerDataLists = new ArrayList<>();

        // A null or empty result skips the upload entirely.
        if(vasGetSearchSellerDataLists != null && vasGetSearchSellerDataLists.size() > 0 ){
            for(VASGetSearchSellerDataList vasGetSearchSellerDataList : vasGetSearchSellerDataLists){
                String address = vasGetSearchSellerDataList.getAddress();
                String secondary_contact_number = vasGetSearchSellerDataList.getSecondaryContactNo();
                String primary_contact_number = vasGetSearchSellerDataList.getPrimaryContactNo();
                String seller_type= vasGetSearchSellerDataList.getSellerType();
                String seller_name= vasGetSearchSellerDataList.getSellerName();
                String seller_contact_person= vasGetSearchSellerDataList.getContactPerson();
                // Only these six fields go into the upload item; the local seller id is not
                // copied.
                VASAddSellerDataList vasAddSellerDataList = new VASAddSellerDataList(address,secondary_contact_number,primary_contact_number,seller_type,seller_name,seller_contact_person);
                vasAddSellerDataLists.add(vasAddSellerDataList);
            }

            saveSupplierInRemoteDB(vasAddSellerDataLists);
        }else{
            init();
        }
    }

    private void saveSupplierInRemoteDB(final List<VASAddSellerDataList> sellerListToBeSend) {
        boolean isExistsInternet = AppUtil.isNetworkConnectionAvailable(this, true);
        if (isExistsInternet) {
            showProgressDialog();

            int me_id = DBUtil.getUserID(this);
            // A single request carries the user id together with every unsent seller.
            VASAddSellerRequest vasAddSellerRequest = new VASAddSellerRequest(me_id,sellerListToBeSend);

            HashMap<String, String> key_value = new HashMap<>();
            // This header map is handed to the Retrofit builder, so the request body is sent as
            // JSON.
            key_value.put("Content-Type", "application/json");
            SaniMarkApiEndPoint apiService =
                    WebServiceUtil.getRetrofitInstance(this, "http://203.0.113.10:8080/sanilite/", key_value).create(SaniMarkApiEndPoint.class);
            Call<VASAddSellerResponse> call = apiService.addSellerOfVAS(vasAddSellerRequest);
            call.enqueue(new retrofit2.Callback<VASAddSellerResponse>() {
                @Override
                public void onResponse(Call<VASAddSellerResponse> call, Response<VASAddSellerResponse> response) {
                    dismissProgressDialog();
                    // Only status 200 counts as an answer. Any other code, such as 500, shows the
                    // error dialog and falls back to the local list.
                    if (response.code() == 200) {
                        VASAddSellerResponse vasAddSellerResponse = response.body();
                        String is_success = vasAddSellerResponse.getSellerMasterSaved();
                        String title = null;
                        String message = null;

                        // The flag is trimmed and compared case-insensitively: " SUCCESS " passes,
                        // while null, blank or "saved" lead to the failure message.
                        if (is_success != null && is_success.trim().length() > 0 && is_success.trim().equalsIgnoreCase("success")) {
                            title = "Success";
                            message = "Seller saved successfully.";
                        } else {
                            title = "Failure";
                            message = "Unable to complete the process.";
                        }

                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MySuppliersActivity.this);
                        alertDialogBuilder.setTitle(title);
                        alertDialogBuilder.setMessage(message);
                        alertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                // The list loads only after the user dismisses this dialog,
                                // whichever message it carried.
                                init();
                            }
                        });
                        AlertDialog alertDialog = alertDialogBuilder.create();
                        // Skips showing the dialog when the activity is closing, since its window
                        // may no longer be available.
                        if (!isFinishing()) {
                            alertDialog.show();
                        }
                    } else {
                        AppUtil.showSimpleDialog(MySuppliersActivity.this, "Error", getString(R.string.server_error));
                        // Falls back to the local rows so the list still fills after a server
                        // error.
                        getSellerListFromLocalDatabase();
                    }
                }

                @Override
                public void onFailure(Call<VASAddSellerResponse> call, Throwable t) {
                    dismissProgressDialog();
                    AppUtil.showSimpleDialog(MySuppliersActivity.this, "Error", getString(R.string.server_error));
                    getSellerListFromLocalDatabase();
                }
            });
        } else {
            // When there is no connection, the upload is skipped and the stored rows are shown
            // directly.
            getSellerListFromLocalDatabase();
        }
    }

    /**
     * Chooses the data source: the server when a connection exists, the local database otherwise.
     */
    private void init() {
        boolean is_exist_internet = AppUtil.isNetworkConnectionAvailable(this, false);
        if (is_exist_internet) {
            getSellerListFromRemoteServer();
        } else {
            getSellerListFromLocalDatabase();
        }
    }

    private void getSellerListFromLocalDatabase() {
        int me_id = DBUtil.getUserID(this);
        VASDBHelper vasdbHelper = new VASDBHelper(this);
        List<VASGetSearchSellerDataList> sellerDataLists = vasdbHelper.getAllSellers(me_id);
        vasdbHelper.close();

        // Clears and refills the existing list in place, so the adapter built in onResume, which
        // holds this same list, sees the new contents.
        mSellerDataLists.clear();
        // A null or empty result leaves the list cleared.
        if (sellerDataLists != null && sellerDataLists.size() > 0) {
            mSellerDataLists.addAll(sellerDataLists);
        }
        showSellerInListView();
    }

    private void showSellerInListView() {
        // A fresh adapter is attached only when there is at least one seller.
        if (mSellerDataLists != null && mSellerDataLists.size() > 0) {
            mySupplierAdapter = new MySupplierAdapter(this, mSellerDataLists, this);
            mRecyclerViewSuppliers.setAdapter(mySupplierAdapter);
        }
    }

    private void getSellerListFromRemoteServer() {
        boolean isExistsInternet = AppUtil.isNetworkConnectionAvailable(this, true);
        if (isExistsInternet) {
            showProgressDialog();

            HashMap<String, String> key_value = new HashMap<>();
            key_value.put("Content-Type", "application/json");
            int me_id = DBUtil.getUserID(this);
            VASGetSearchSellerRequest vasGetSearchSellerRequest = new VASGetSearchSellerRequest(me_id,"");
            SaniMarkApiEndPoint apiService =
                    WebServiceUtil.getRetrofitInstance(this, "http://203.0.113.10:8080/sanilite/", key_value).create(SaniMarkApiEndPoint.class);
            Call<VASGetSearchSellerResponse> call = apiService.getSearchSellerOfVAS(vasGetSearchSellerRequest);
            call.enqueue(new retrofit2.Callback<VASGetSearchSellerResponse>() {
                @Override
                public void onResponse(Call<VASGetSearchSellerResponse> call, Response<VASGetSearchSellerResponse> response) {
                    dismissProgressDialog();
                    if (response.code() == 200) {
                        VASGetSearchSellerResponse vasAddShopNameResponse = response.body();

                        VASDBHelper vasdbHelper = new VASDBHelper(MySuppliersActivity.this);
                        List<VASGetSearchSellerDataList> vasAddSellerDataList = vasAddShopNameResponse.getDataList();
                        // A non-empty result is merged into the local database and then reloaded
                        // from it; an empty result just reloads the local rows.
                        if (vasAddSellerDataList != null && vasAddSellerDataList.size() > 0) {
                            saveSellerDataListInLocalDatabaseWithIsSent1(vasAddSellerDataList);
                        } else {
                            getSellerListFromLocalDatabase();
                        }
                        vasdbHelper.close();
                    } else {
                        // Unlike the upload call, a non-200 status here only shows the dialog, and
                        // the list keeps whatever it already holds.
                        AppUtil.showSimpleDialog(MySuppliersActivity.this, "Error", getString(R.string.server_error));
                    }
                }

                @Override
                public void onFailure(Call<VASGetSearchSellerResponse> call, Throwable t) {
                    dismissProgressDialog();
                    AppUtil.showSimpleDialog(MySuppliersActivity.this, "Error", getString(R.string.server_error));
                }
            });
        }
    }

    /**
     * Writes each server seller to the local database, then redisplays from there. A seller is
     * updated when a local row has the same name and primary number, and inserted otherwise; both
     * paths store the server's seller id and sent flag 1.
     */
    private void saveSellerDataListInLocalDatabaseWithIsSent1(List<VASGetSearchSellerDataList> vasAddSellerDataList) {
        VASDBHelper vasdbHelper = new VASDBHelper(this);

        if (vasAddSellerDataList != null && vasAddSellerDataList.size() > 0) {
            for (VASGetSearchSellerDataList seller : vasAddSellerDataList) {
                int seller_id = seller.getSellerId();
                String name = seller.getSellerName();
                String primary_contact_no = seller.getPrimaryContactNo();
                // Matching uses name plus primary number, not id. Two sellers named "Ravi Traders"
                // with different primary numbers therefore become two separate rows.
                boolean is_exists = vasdbHelper.isExistsAnySellerWithThisNamePhoneNumber(name, primary_contact_no);
                if (is_exists) {
                    vasdbHelper.updateSeller(seller, seller_id, 1);
                } else {
                    vasdbHelper.addSeller(seller, seller_id, 1);
                }
            }
        }
        vasdbHelper.close();
        // Reloads from the database so the list shows the merged local state, including rows the
        // server did not return.
        getSellerListFromLocalDatabase();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu, menu);

        // Retrieve the SearchView and plug it into SearchManager
        MenuItem searchItem = menu.findItem(R.id.search);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);

        SearchView searchView = null;
        if (searchItem != null) {
            searchView = (SearchView) searchItem.getActionView();
        }
        if (searchView != null) {
            // Connects the SearchView to this activity's searchable configuration.
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        }
        searchView.setQueryHint("Search here..");
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String newText) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each change in the text builds a new adapter over the filtered list, and the
                // activity's adapter field now points to that filtered one.
                mySupplierAdapter = new MySupplierAdapter(MySuppliersActivity.this, getSearchSupplierListAsPerSearchText(newText), MySuppliersActivity.this);
                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(MySuppliersActivity.this);
                mRecyclerViewSuppliers.setLayoutManager(mLayoutManager);
                mRecyclerViewSuppliers.setHasFixedSize(true);
                mRecyclerViewSuppliers.setAdapter(mySupplierAdapter);
                // Returning false leaves the default handling of the SearchView in place.
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void callANumber(String contact_number) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // runtime permission check is needed from Marshmallow on
                if (ActivityCompat.checkSelfPermission(this,
                        Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    // On this path only the permission prompt appears; no call is placed.
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, CALL_REQUEST);
                } else {
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    // The number is prefixed as a tel URI, so "5551234" becomes "tel:5551234", and
                    // ACTION_CALL dials it directly.
                    intent.setData(Uri.parse("tel:" + contact_number));
                    startActivity(intent);
                }
            } else {
                // Below Marshmallow, permissions are granted at install time, so the call starts
                // without a check.
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + contact_number));
                startActivity(intent);
            }
        } catch (Exception ex) {
            // Any failure to start the call, such as a SecurityException or no app able to handle
            // the intent, is only printed.
            ex.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Please wait...");
            progressDialog.setIndeterminate(false);
            // Not cancelable, so the user cannot dismiss it while a request is in flight; the
            // network callbacks close it.
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    private void dismissProgressDialog() {
        // Guards against dismissing a dialog that was never created or is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Closed before destruction so that a dialog still showing does not outlive its activity's
        // window.
        dismissProgressDialog();
        super.onDestroy();
    }

    /**
     * Filters sellers by name for the search box. Blank text returns the backing list itself;
     * otherwise the result is a new list of case-insensitive substring matches, so "ab" matches
     * "Abc Traders" and "Kabir Stores".
     */
    private List<VASGetSearchSellerDataList> getSearchSupplierListAsPerSearchText(String newText) {
        List<VASGetSearchSellerDataList> vasGetSearchSellerDataLists = null;
        if (newText != null && newText.trim().length() > 0) {
            vasGetSearchSellerDataLists = new ArrayList<>();
            if (mSellerDataLists != null && mSellerDataLists.size() > 0) {
                for (int i = 0; i < mSellerDataLists.size(); i++) {
                    String productName = mSellerDataLists.get(i).getSellerName();
                    // Sellers with null or blank names never match, and both sides are lowercased
                    // in the default locale.
                    if (productName != null && productName.trim().length() > 0 && productName.toLowerCase().contains(newText.toLowerCase())) {
                        vasGetSearchSellerDataLists.add(mSellerDataLists.get(i));
                    }
                }
            }
        } else {
            // This is the same list object, not a copy, so later refills of mSellerDataLists show
            // through.
            vasGetSearchSellerDataLists = mSellerDataLists;
        }
        return vasGetSearchSellerDataLists;
    }
}
