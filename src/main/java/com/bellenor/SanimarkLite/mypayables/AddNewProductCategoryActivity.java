/*
 * Shows the signed-in user's product categories and lets them add new ones locally, then upload
 * the unsent ones. At start it fills the list from the server when online, storing each returned
 * category in the local database, or straight from that database when offline. Every path ends by
 * reloading mCategoryDataLists from the database and rebuilding the rows, with an entry row always
 * appended last. New entries are written locally only, and the Send button posts those not yet
 * sent. After a reported success, the server list is fetched again so the local rows are refreshed
 * from it.
 */
package com.bellenor.SanimarkLite.mypayables;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bellenor.SanimarkLite.R;
import com.bellenor.SanimarkLite.customview.CustomTextView;
import com.bellenor.SanimarkLite.database.DBUtil;
import com.bellenor.SanimarkLite.util.AppUtil;
import com.bellenor.SanimarkLite.vas.database.VASDBHelper;
import com.bellenor.SanimarkLite.vas.pojo.VASCategoryDataList;
import com.bellenor.SanimarkLite.vas.pojo.VASCategoryRequest;
import com.bellenor.SanimarkLite.vas.pojo.VASCategoryResponse;
import com.bellenor.SanimarkLite.vas.pojo.VASGetProductCategoryDataList;
import com.bellenor.SanimarkLite.vas.pojo.VASGetProductCategoryRequest;
import com.bellenor.SanimarkLite.vas.pojo.VASGetProductCategoryResponse;
import com.bellenor.SanimarkLite.webserviceapi.SaniMarkApiEndPoint;
import com.bellenor.SanimarkLite.webserviceapi.WebServiceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddNewProductCategoryActivity extends AppCompatActivity {

    /**
     * In-memory copy of the local category table, cleared and refilled on each local reload and
     * read by showProductCategoriesInListView; the remove handler also drops items from it.
     */
    private List<VASCategoryDataList> mCategoryDataLists;
    /**
     * Created on first use and reused for every request, so show and dismiss always act on the
     * same dialog.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vas_add_new_product_category);

        // Must exist before init(), because the loaders it starts clear and fill this list.
        mCategoryDataLists = new ArrayList<>();

        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView toolbar_title = findViewById(R.id.toolbar_title);
        toolbar_title.setText("Add New Product Category");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        init();

        Button btn_send = findViewById(R.id.btnSend);
        btn_send.setVisibility(View.VISIBLE);
        btn_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VASDBHelper vasdbHelper = new VASDBHelper(AddNewProductCategoryActivity.this);
                // Only categories the helper reports as not yet sent are uploaded; an empty or
                // null result opens a dialog instead of a request.
                List<VASCategoryDataList> categoryDataLists = vasdbHelper.getAllNotSentCategories();
                vasdbHelper.close();
                if(categoryDataLists != null && categoryDataLists.size() > 0) {
                    setUpProductCategoryList(categoryDataLists);
                } else {
                    AppUtil.showSimpleDialog(AddNewProductCategoryActivity.this, "Product Category", "There is no new product category to be send.");
                }
            }
        });
    }

    /**
     * Load the product categories from the remote server, or from the local database when offline
     */
    private void init() {

        // The data source is chosen once here; a later reload after a local add always reads the
        // database.
        boolean is_exist_internet = AppUtil.isNetworkConnectionAvailable(AddNewProductCategoryActivity.this,false);

        if(is_exist_internet) {
            getProductCategoryListFromRemoteServer();
        } else {
            getProductCategoryListFromLocalDatabase();
        }
    }

    /**
     * Add layout (row layout) at the bottom of the list
     */

    private void addEntryLayoutAtBottomOfList() {
        LinearLayout layout_list_content = findViewById(R.id.linear_layout_content);

        // Inflated with a null parent and added to the container below, so it sits after every
        // category row.
        RelativeLayout parent_layout = (RelativeLayout) LayoutInflater.from(AddNewProductCategoryActivity.this).inflate(R.layout.list_row_entry_product, null);

        final TextInputEditText input_et_product_name = (TextInputEditText) parent_layout.findViewById(R.id.input_et_product_name);
        final TextInputEditText input_et_product_description = (TextInputEditText) parent_layout.findViewById(R.id.input_et_product_description);

        ImageView img_add = (ImageView) parent_layout.findViewById(R.id.img_add);

        img_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String product_name = input_et_product_name.getText().toString().trim();
                String product_description = input_et_product_description.getText().toString().trim();

                // The fields are cleared before validation, so the typed text is gone even when
                // the entry is rejected.
                input_et_product_name.setText("");
                input_et_product_description.setText("");

                VASCategoryDataList vasCategoryDataList = new VASCategoryDataList(product_name, product_description);

                boolean is_validate = validateAddProduct(product_name);
                // On false, validateAddProduct has already opened its own dialog, and this toast
                // is shown on top of it.
                if(!is_validate) {
                    Toast.makeText(AddNewProductCategoryActivity.this, "This category is already exists.", Toast.LENGTH_SHORT).show();
                } else {
                    int category_id = 0;
                    VASDBHelper vasdbHelper = new VASDBHelper(AddNewProductCategoryActivity.this);
                    // A locally added row gets id 0 and 0 as the last argument; rows saved from a
                    // server response pass the server id and 1 instead.
                    vasdbHelper.addCategory(vasCategoryDataList, category_id, 0);
                    vasdbHelper.close();
                    // Reloading rebuilds every row, including a fresh, empty entry row at the
                    // bottom.
                    getProductCategoryListFromLocalDatabase();
                }
            }
        });

        layout_list_content.addView(parent_layout);
    }

    /**
     * Get product category list from remote server
     */
    private void getProductCategoryListFromRemoteServer() {

        // Connectivity is checked again with true as the second argument; when it reports no
        // network, no request is made and no rows are built.
        boolean isExistInternet = AppUtil.isNetworkConnectionAvailable(AddNewProductCategoryActivity.this, true);
        if(isExistInternet) {
            // Shown before the request is queued and dismissed first thing in both callbacks, so
            // it never stays up after a reply.
            showProgressDialog();

            HashMap<String, String> key_value = new HashMap<String, String>();
            key_value.put("Content-Type", "application/json");

            int me_id = DBUtil.getUserID(AddNewProductCategoryActivity.this);
            VASGetProductCategoryRequest vasGetProductCategoryListRequest = new VASGetProductCategoryRequest(me_id);
            // A new Retrofit service is built for each request, with the JSON Content-Type header
            // passed in the map.
            SaniMarkApiEndPoint apiService = WebServiceUtil.getRetrofitInstance(AddNewProductCategoryActivity.this, "http://203.0.113.10:8080/sanilite/", key_value).create(SaniMarkApiEndPoint.class);

            Call<VASGetProductCategoryResponse> call = apiService.getProductCategoryListOfVAS(vasGetProductCategoryListRequest);
            // enqueue runs the call off the main thread; Retrofit on Android delivers onResponse
            // and onFailure on the main thread, so the views can be touched directly.
            call.enqueue(new Callback<VASGetProductCategoryResponse>() {
                @Override
                public void onResponse(Call<VASGetProductCategoryResponse> call, Response<VASGetProductCategoryResponse> response) {
                    dismissProgressDialog();
                   if(response.code() == 200) {
                       VASGetProductCategoryResponse vasAddShopNameResponse = response.body();
                       List<VASGetProductCategoryDataList> vasAddSellerDataList = vasAddShopNameResponse.getDataList();
                       // A non-empty list is merged into the database and then reloaded; an empty
                       // or null one just shows what is already stored.
                       if(vasAddSellerDataList != null && vasAddSellerDataList.size() > 0) {
                           saveDataListInLocalDatabaseWithIsSent1(vasAddSellerDataList);
                       } else {
                           getProductCategoryListFromLocalDatabase();
                       }
                   } else {
                       // On a non-200 code only an error dialog appears and the rows are left as
                       // they were.
                       AppUtil.showSimpleDialog(AddNewProductCategoryActivity.this, "Error", getString(R.string.server_error));
                   }
                }

                @Override
                public void onFailure(Call<VASGetProductCategoryResponse> call, Throwable t) {
                    dismissProgressDialog();
                    AppUtil.showSimpleDialog(AddNewProductCategoryActivity.this, "Error", getString(R.string.server_error));
                }
            });
        }
    }

    /**
     * Get the list of all product category from the local database
     */
    private void getProductCategoryListFromLocalDatabase() {
        VASDBHelper vasdbHelper = new VASDBHelper(AddNewProductCategoryActivity.this);
        List<VASCategoryDataList> categoryDataLists = vasdbHelper.getAllCategories();
        vasdbHelper.close();

        // Clearing first means a null or empty result leaves an empty list rather than stale rows.
        mCategoryDataLists.clear();
        if(categoryDataLists != null && categoryDataLists.size() > 0) {
            mCategoryDataLists.addAll(categoryDataLists);
        }

        showProductCategoriesInListView();
    }

    /**
     * Save the product category list in local database
     */
    private void saveDataListInLocalDatabaseWithIsSent1(List<VASGetProductCategoryDataList> vasAddSellerDataList) {
        VASDBHelper vasdbHelper = new VASDBHelper(AddNewProductCategoryActivity.this);

        // The helper is closed only inside this block, and the list is reloaded in every case
        // afterwards.
        if(vasAddSellerDataList != null && vasAddSellerDataList.size() > 0) {

            for(VASGetProductCategoryDataList product_category : vasAddSellerDataList) {
                String category_name    = product_category.getCategoryName();
                String category_description = product_category.getDescription();
                int category_id = product_category.getCategoryId();

                VASCategoryDataList category_product = new VASCategoryDataList(category_name, category_description);

                // Matching is by name, not id: a server category "Soap" with id 7 updates an
                // existing local "Soap" row to id 7 and flag 1, while an unknown name is inserted.
                boolean isExistsCategory = vasdbHelper.isExistsAnyCategoryWithThisName(category_name);
                if(!isExistsCategory) {
                    vasdbHelper.addCategory(category_product, category_id, 1);
                } else {
                    vasdbHelper.updateCategory(category_product, category_id, 1);
                }
            }
            vasdbHelper.close();
        }

        getProductCategoryListFromLocalDatabase();
    }
    /**
     * Save the data list in local database with is_sent zero
     */
    private void saveDataListInLocalDatabaseWithIsSent0(VASGetProductCategoryDataList product_category) {
        VASDBHelper vasdbHelper = new VASDBHelper(AddNewProductCategoryActivity.this);

        String category_name = product_category.getCategoryName();
        String category_description = product_category.getDescription();
        int category_id = product_category.getCategoryId();

        VASCategoryDataList category_product = new VASCategoryDataList(category_name, category_description);
        // Inserts one server category with flag 0, then reloads and redraws the list.
        vasdbHelper.addCategory(category_product, category_id, 0);

        vasdbHelper.close();

        getProductCategoryListFromLocalDatabase();
    }

    /**
     * Show all the product categories in the list.
     */
    private void showProductCategoriesInListView() {
        LinearLayout layout_list_content = findViewById(R.id.linear_layout_content);
        // All rows, including the old entry row, are removed first, so repeated rebuilds never
        // stack duplicates.
        layout_list_content.removeAllViews();
        if(mCategoryDataLists != null && mCategoryDataLists.size() > 0) {
            for(VASCategoryDataList vasCategoryDataList : mCategoryDataLists) {

                String name = vasCategoryDataList.getCategoryName();
                String desc = vasCategoryDataList.getDescription();

                RelativeLayout parent_layout = (RelativeLayout)LayoutInflater.from(AddNewProductCategoryActivity.this).inflate(R.layout.list_row_remove_product, null);

                final CustomTextView input_et_product_name = (CustomTextView) parent_layout.findViewById(R.id.input_et_product_name);
                final CustomTextView input_et_product_description = (CustomTextView) parent_layout.findViewById(R.id.input_et_product_description);

                ImageView imageViewEdit = (ImageView) parent_layout.findViewById(R.id.img_edit);
                ImageView imageViewRemove = (ImageView) parent_layout.findViewById(R.id.img_remove);
                ImageView imageViewAdd = (ImageView) parent_layout.findViewById(R.id.img_add);

                input_et_product_name.setText(name);
                input_et_product_description.setText(desc);

                // Rows here are read-only; adding happens only through the entry row appended at
                // the end.
                imageViewAdd.setVisibility(View.GONE);
                imageViewEdit.setVisibility(View.GONE);

                int is_sent = vasCategoryDataList.getIs_sent();
                // Only rows with is_sent 0 can be removed; rows that came back from the server
                // keep the icon hidden.
                if(is_sent == 0) {
                    imageViewRemove.setVisibility(View.VISIBLE);
                } else {
                    imageViewRemove.setVisibility(View.GONE);
                }

                // The item is stored on the view so the shared listener code can tell which row
                // was tapped.
                imageViewRemove.setTag(vasCategoryDataList);
                imageViewRemove.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        VASCategoryDataList vasCategoryDataList = (VASCategoryDataList) view.getTag();
                        VASDBHelper vasdbHelper = new VASDBHelper(AddNewProductCategoryActivity.this);
                        int is_deleted = vasdbHelper.deleteCategory(vasCategoryDataList);
                        vasdbHelper.close();
                        // deleteCategory returns a count; only a positive count removes the item
                        // from memory, but the rows are redrawn either way.
                        if (is_deleted > 0) {
                            Toast.makeText(AddNewProductCategoryActivity.this, "Removed from list to be send.", Toast.LENGTH_SHORT).show();
                            mCategoryDataLists.remove(vasCategoryDataList);
                        }
                        showProductCategoriesInListView();
                    }
                });

                layout_list_content.addView(parent_layout);
            }
        }

        // Appended after every rebuild, so exactly one entry row exists and it is always last.
        addEntryLayoutAtBottomOfList();
    }

    /**
     * Validation of Add Product Category
     */
    private boolean validateAddProduct(String product_name) {
        // Returns true only for a non-blank name that matches no stored category; each failure
        // opens its own dialog.
        boolean is_valid = false;
        if(product_name == null || product_name.trim().length() <= 0) {
            AppUtil.showSimpleDialog(AddNewProductCategoryActivity.this, "Invalid Entry", "Product category can't empty.");
        } else {
            boolean isExists = isExistsProductCategory(product_name);
            if(isExists) {
                AppUtil.showSimpleDialog(AddNewProductCategoryActivity.this, "Invalid Entry", "Product category is already exists.");
            } else {
                is_valid = true;
            }
        }

        return is_valid;
    }

    /**
     * Check product category is exists or not
     */
    private boolean isExistsProductCategory(String product_name) {

        boolean is_exists = false;
        VASDBHelper vasdbHelper = new VASDBHelper(AddNewProductCategoryActivity.this);
        List<VASCategoryDataList> categoryRequestList = vasdbHelper.getAllCategories();
        vasdbHelper.close();

        // The caller passes an already-trimmed name, and each stored name is trimmed before a
        // case-insensitive compare, so a stored " Soap " matches "soap".
        if(categoryRequestList != null && categoryRequestList.size() > 0) {
            if (categoryRequestList != null && categoryRequestList.size() > 0) {
                for (VASCategoryDataList vasCategoryRequest : categoryRequestList) {
                    String name = vasCategoryRequest.getCategoryName();
                    if (name != null && name.trim().length() > 0 && name.trim().equalsIgnoreCase(product_name)) {
                        is_exists = true;
                        break;
                    }
                }
            }
        }

        return is_exists;
    }

    /**
     * Save product category list into remote server
     */
    private void setUpProductCategoryList(final List<VASCategoryDataList> vasCategoryDataLists) {
        // Same connectivity check as the fetch; with no network the upload is skipped and nothing
        // is shown here.
        boolean isExistInternet = AppUtil.isNetworkConnectionAvailable(AddNewProductCategoryActivity.this, true);
        if(isExistInternet) {

            showProgressDialog();
            int me_id = DBUtil.getUserID(AddNewProductCategoryActivity.this);

            // The user id from the database and the full unsent list go in one request.
            VASCategoryRequest  vasCategoryRequest = new VASCategoryRequest(me_id, vasCategoryDataLists);

            HashMap<String, String> key_value = new HashMap<String, String>();
            key_value.put("Content-Type", "application/json");

            SaniMarkApiEndPoint apiService = WebServiceUtil.getRetrofitInstance(AddNewProductCategoryActivity.this, "http://203.0.113.10:8080/sanilite/", key_value).create(SaniMarkApiEndPoint.class);
            Call<VASCategoryResponse> call = apiService.addCategoryProductOfVAS(vasCategoryRequest);
            call.enqueue(new Callback<VASCategoryResponse>() {
                @Override
                public void onResponse(Call<VASCategoryResponse> call, Response<VASCategoryResponse> response) {
                    dismissProgressDialog();
                    if(response.code() == 200) {
                        VASCategoryResponse vasAddShopNameResponse = response.body();
                        final String is_success = vasAddShopNameResponse.getProductCategorySaved();
                        String title;
                        String message;
                        // Success means the response field equals "success" after trimming, in any
                        // case; null, blank or other text leads to the failure dialog.
                        if(is_success != null && is_success.trim().length() > 0 && is_success.trim().equalsIgnoreCase("success")) {
                            title = "Success";
                            message = "Category product created successfully.";
                        } else {
                            title = "Failure";
                            message = "Unable to complete the process.";
                        }

                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(AddNewProductCategoryActivity.this);
                        alertDialogBuilder.setTitle(title);
                        alertDialogBuilder.setMessage(message);
                        alertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                // Only after success is the server list fetched again, which
                                // merges the returned categories by name with flag 1 and redraws
                                // the list.
                                if(is_success != null && is_success.trim().length() > 0 && is_success.trim().equalsIgnoreCase("success")) {
                                    getProductCategoryListFromRemoteServer();
                                }
                            }
                        });
                        final AlertDialog alertDialog = alertDialogBuilder.create();
                        alertDialog.show();

                    } else {
                        AppUtil.showSimpleDialog(AddNewProductCategoryActivity.this, "Error", getString(R.string.server_error));
                    }
                }

                @Override
                public void onFailure(Call<VASCategoryResponse> call, Throwable t) {
                    dismissProgressDialog();
                    AppUtil.showSimpleDialog(AddNewProductCategoryActivity.this, "Error", getString(R.string.server_error));
                }
            });
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Show progressDialog box for long time operation
     */
    private void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(AddNewProductCategoryActivity.this);
            progressDialog.setMessage("Please wait...");
            progressDialog.setIndeterminate(false);
            // Not cancelable, so the user cannot dismiss it with Back while a request is running.
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    /**
     * hide progress dialog box, after completion of long time operation
     */
    private void dismissProgressDialog() {
        // Safe to call when the dialog was never created or is already hidden.
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing before the activity is destroyed keeps the dialog from outliving its window.
        dismissProgressDialog();
        super.onDestroy();
    }
}
