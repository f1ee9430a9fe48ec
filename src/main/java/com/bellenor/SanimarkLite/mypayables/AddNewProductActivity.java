/*
 * Collects new products in the local database, sends them to a remote service and edits products
 * the server already holds. Each onResume loads categories and then products: online, server
 * replies are stored in the database with flag 1 and the screen is drawn from a database read;
 * offline, the database is read alone. The form saves new products with flag 0, the Send button
 * posts the rows the database utility returns, and a successful add or edit refetches the server
 * products. The two in-memory lists are refilled in place, and one progress dialog is reused
 * across requests.
 */
package com.bellenor.SanimarkLite.mypayables;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bellenor.SanimarkLite.R;
import com.bellenor.SanimarkLite.customview.CustomTextInputEditText;
import com.bellenor.SanimarkLite.customview.CustomTextView;
import com.bellenor.SanimarkLite.database.DBUtil;
import com.bellenor.SanimarkLite.util.AppUtil;
import com.bellenor.SanimarkLite.vas.database.VASDBHelper;
import com.bellenor.SanimarkLite.vas.database.VASDBUtil;
import com.bellenor.SanimarkLite.vas.pojo.VASAddProductDataList;
import com.bellenor.SanimarkLite.vas.pojo.VASAddProductRequest;
import com.bellenor.SanimarkLite.vas.pojo.VASAddProductResponse;
import com.bellenor.SanimarkLite.vas.pojo.VASCategoryDataList;
import com.bellenor.SanimarkLite.vas.pojo.VASEditProductRequest;
import com.bellenor.SanimarkLite.vas.pojo.VASEditProductResponse;
import com.bellenor.SanimarkLite.vas.pojo.VASGetProductCategoryDataList;
import com.bellenor.SanimarkLite.vas.pojo.VASGetProductCategoryRequest;
import com.bellenor.SanimarkLite.vas.pojo.VASGetProductCategoryResponse;
import com.bellenor.SanimarkLite.vas.pojo.VASGetSearchProductDataList;
import com.bellenor.SanimarkLite.vas.pojo.VASGetSearchProductRequest;
import com.bellenor.SanimarkLite.vas.pojo.VASGetSearchProductResponse;
import com.bellenor.SanimarkLite.webserviceapi.SaniMarkApiEndPoint;
import com.bellenor.SanimarkLite.webserviceapi.WebServiceUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddNewProductActivity extends AppCompatActivity {
    /**
     * Products as last read from the local database; the rendered rows and their click tags come
     * from this list, which is cleared and refilled in place on each reload rather than replaced.
     */
    private List<VASAddProductDataList> mProductDataList;
    /**
     * Categories as last read from the local database; spinner adapters are built over this list
     * and spinner positions index straight into it, so its order must match what the spinners
     * show.
     */
    private List<VASCategoryDataList> mCategoryDataLists;
    /**
     * Created lazily by showProgressDialog and reused for every network call on this screen.
     */
    private ProgressDialog progressDialog;

    /**
     * May be null because the generated binder looks the view up as optional; ButterKnife.bind
     * fills it in and unbind clears it.
     */
    @Nullable
    @Bind(R.id.tv_add_new_product_category)
    CustomTextView mTvAddNewProductCategory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vas_add_new_product);
        // Binding must run after setContentView so the category view can be found in the inflated
        // layout.
        ButterKnife.bind(this);

        // The lists are created here, before the first onResume load, and kept for the activity's
        // life.
        mProductDataList = new ArrayList<>();
        mCategoryDataLists = new ArrayList<>();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        toolbarTitle.setText("Add New Product");
        setSupportActionBar(toolbar);
        // Shows the up arrow; tapping it reaches onOptionsItemSelected as android.R.id.home, which
        // finishes the screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        Button btnSend = (Button) findViewById(R.id.send);
        btnSend.setVisibility(View.VISIBLE);
        /**---------------------------------Send button click ---------------------------------------*/
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Asks the database utility for the rows to send; a null or empty result shows a
                // prompt instead of making a request.
                List<VASAddProductDataList> vasAddProductDataLists = VASDBUtil.getProductListToSend(AddNewProductActivity.this);
                if (vasAddProductDataLists != null && vasAddProductDataLists.size() > 0) {
                    // The request carries the current user's id plus the product rows, and
                    // setUpProductList posts it.
                    int me_id = DBUtil.getUserID(AddNewProductActivity.this);
                    VASAddProductRequest vasAddProductRequest = new VASAddProductRequest(me_id, vasAddProductDataLists);
                    setUpProductList(vasAddProductRequest);
                } else {
                    String title = "Product";
                    String message = "Add at least one product.";
                    AppUtil.showSimpleDialog(AddNewProductActivity.this, title, message);
                }
            }
        });

        /**------------------------add new Product Category -------------------------------*/
        mTvAddNewProductCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the category screen; coming back triggers onResume, which reloads
                // categories so a new one shows in the spinners.
                Intent intent = new Intent(AddNewProductActivity.this, AddNewProductCategoryActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Entry point of the load chain: categories first, then products, each from the server when
     * online or from the database otherwise, ending in showProductInListView.
     */
    private void init() {
        boolean is_exist_internet = AppUtil.isNetworkConnectionAvailable(this, false);
        if (is_exist_internet) {
            getProductCategoryListFromRemoteServer();
        } else {
            getProductCategoryListFromLocalDatabase();
        }

    }

    /**
     * Refreshes the category list from the database and then moves on to the product load. It is
     * reached offline, after remote categories are stored, and as the fallback for empty or failed
     * replies, so the categories shown always come from the database. An empty or null read leaves
     * the list empty and the spinner keeps its previous adapter.
     */
    private void getProductCategoryListFromLocalDatabase() {
        VASDBHelper vasdbHelper = new VASDBHelper(this);
        List<VASCategoryDataList> categoryDataLists = vasdbHelper.getAllCategories();
        vasdbHelper.close();
        // Clearing before adding keeps the same list object that existing adapters reference.
        mCategoryDataLists.clear();
        if (categoryDataLists != null && categoryDataLists.size() > 0) {
            mCategoryDataLists.addAll(categoryDataLists);
        }
        // Connectivity is checked again rather than passed in, since this method is reached from
        // several paths.
        boolean is_exist_internet = AppUtil.isNetworkConnectionAvailable(this, false);
        if (is_exist_internet) {
            getProductListFromRemoteServer();
        } else {
            getProductListFromLocalDatabase();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs the load chain on every resume, including the first, so data added on other screens
        // is picked up.
        init();
    }

    /**
     * Fetches the user's categories. A non-empty reply is stored and then read back; an empty
     * reply, a non-200 code or a network failure fall back to the database, the last two after an
     * error dialog, so every reply or failure continues the chain to products.
     */
    private void getProductCategoryListFromRemoteServer() {
        if (AppUtil.isNetworkConnectionAvailable(this, true)) {
            // Each callback dismisses the progress dialog before doing anything else.
            showProgressDialog();
            HashMap<String, String> key_value = new HashMap<>();
            // Every request on this screen sends a JSON Content-Type header through the Retrofit
            // factory.
            key_value.put("Content-Type", "application/json");

            int me_id = DBUtil.getUserID(this);
            VASGetProductCategoryRequest vasGetProductCategoryListRequest = new VASGetProductCategoryRequest(me_id);

            SaniMarkApiEndPoint apiService = WebServiceUtil.getRetrofitInstance(this, "http://203.0.113.10:8080/sanilite/", key_value).create(SaniMarkApiEndPoint.class);
            Call<VASGetProductCategoryResponse> call = apiService.getProductCategoryListOfVAS(vasGetProductCategoryListRequest);
            // enqueue runs the call in the background and Retrofit on Android delivers the
            // callbacks on the main thread, so they can touch views directly.
            call.enqueue(new Callback<VASGetProductCategoryResponse>() {
                @Override
                public void onResponse(Call<VASGetProductCategoryResponse> call, Response<VASGetProductCategoryResponse> response) {
                    dismissProgressDialog();
                    if (response.code() == 200) {
                        VASGetProductCategoryResponse vasAddShopNameResponse = response.body();
                        List<VASGetProductCategoryDataList> vasAddSellerDataList = vasAddShopNameResponse.getDataList();

                        // Storing leads back through the database read to the product load.
                        if (vasAddSellerDataList != null && vasAddSellerDataList.size() > 0) {
                            saveProductCategoryDataListInLocalDatabaseWithIsSent1(vasAddSellerDataList);
                        } else {
                            getProductCategoryListFromLocalDatabase();
                        }
                    } else {
                        // Errors still fall back to the database so the product load and render go
                        // on.
                        AppUtil.showSimpleDialog(AddNewProductActivity.this, "Error", getString(R.string.server_error));
                        getProductCategoryListFromLocalDatabase();
                    }
                }

                @Override
                public void onFailure(Call<VASGetProductCategoryResponse> call, Throwable t) {
                    dismissProgressDialog();
                    AppUtil.showSimpleDialog(AddNewProductActivity.this, "Error", getString(R.string.server_error));
                    getProductCategoryListFromLocalDatabase();
                }
            });
        }
    }

    /**
     * Writes each server category with its server id and flag 1, then rereads the database so the
     * list reflects the stored rows rather than the reply.
     */
    private void saveProductCategoryDataListInLocalDatabaseWithIsSent1(List<VASGetProductCategoryDataList> vasAddSellerDataList) {
        VASDBHelper vasdbHelper = new VASDBHelper(this);
        for (VASGetProductCategoryDataList product_category : vasAddSellerDataList) {
            String category_name = product_category.getCategoryName();
            String category_description = product_category.getDescription();
            int category_id = product_category.getCategoryId();

            // Only name and description go into the data object; the server id is passed to the
            // helper separately.
            VASCategoryDataList category_product = new VASCategoryDataList(category_name,category_description);
            vasdbHelper.addCategory(category_product, category_id, 1);
        }

        vasdbHelper.close();
        getProductCategoryListFromLocalDatabase();
    }

    /**
     * Fetches the user's products. A non-empty reply is stored and then rendered from the
     * database; an empty reply renders the database as it is. A non-200 code or a failure only
     * shows the error dialog.
     */
    private void getProductListFromRemoteServer() {
        if (AppUtil.isNetworkConnectionAvailable(this, true)) {
            showProgressDialog();
            HashMap<String, String> key_value = new HashMap<>();
            key_value.put("Content-Type", "application/json");

            int me_id = DBUtil.getUserID(this);
            VASGetSearchProductRequest vasGetSearchProductRequest = new VASGetSearchProductRequest(me_id, "");

            SaniMarkApiEndPoint apiService = WebServiceUtil.getRetrofitInstance(this, "http://203.0.113.10:8080/sanilite/", key_value).create(SaniMarkApiEndPoint.class);
            Call<VASGetSearchProductResponse> call = apiService.getSearchProductOfVAS(vasGetSearchProductRequest);
            call.enqueue(new Callback<VASGetSearchProductResponse>() {
                @Override
                public void onResponse(Call<VASGetSearchProductResponse> call, Response<VASGetSearchProductResponse> response) {
                    dismissProgressDialog();
                    if (response.code() == 200) {
                        VASGetSearchProductResponse vasGetSearchProductResponse = response.body();


                        List<VASGetSearchProductDataList> vasGetSearchProductDataLists = vasGetSearchProductResponse.getDataList();


                        if (vasGetSearchProductDataLists != null && vasGetSearchProductDataLists.size() > 0) {

                            saveProductDataListInLocalDatabaseWithIsSent1(vasGetSearchProductDataLists);
                        } else {
                            getProductListFromLocalDatabase();

                        }
                    } else {
                        AppUtil.showSimpleDialog(AddNewProductActivity.this, "Error", getString(R.string.server_error));
                    }
                }

                @Override
                public void onFailure(Call<VASGetSearchProductResponse> call, Throwable t) {
                    dismissProgressDialog();
                    AppUtil.showSimpleDialog(AddNewProductActivity.this, "Error", getString(R.string.server_error));
                }
            });
        }
    }

    /**
     * Merges server products into the database with flag 1. Each is matched by name, brand and
     * company: a match is updated with the server id, otherwise a new row is added, so a local row
     * with the same three values is updated rather than duplicated.
     */
    private void saveProductDataListInLocalDatabaseWithIsSent1(List<VASGetSearchProductDataList> vasGetSearchProductDataLists) {
        VASDBHelper vasdbHelper = new VASDBHelper(this);
        if (vasGetSearchProductDataLists != null && vasGetSearchProductDataLists.size() > 0) {
            for (VASGetSearchProductDataList product : vasGetSearchProductDataLists) {

                int product_id = product.getProductID();
                String product_name = product.getProductName();
                String product_description = product.getDescription();
                // Numeric server values are turned into text by concatenation because the local
                // data object takes these fields as strings; for example a category id 4 becomes
                // "4".
                String category_id = product.getCategoryID() + "";
                String productCompany = product.getProductCompany();
                String productBrand = product.getProductBrand();
                String productUOM = product.getProductUOM();
                String recordedLevel = product.getRecordedLevel() + "";
                String sellingPricePerUom = product.getSellingPricePerUnit() + "";
                String stockQuantity = product.getStockQuantity() + "";

                VASAddProductDataList productDataList = new VASAddProductDataList(category_id, product_name,
                        product_description, productCompany, productBrand,
                        productUOM, recordedLevel, sellingPricePerUom, stockQuantity);
                if (vasdbHelper.isExistsAnyProductWithThisNameBrandCompany(product_name, productBrand, productCompany)) {
                    vasdbHelper.updateProduct(productDataList, product_id, 1);
                } else {
                    vasdbHelper.addProduct(productDataList, product_id, 1);
                }

            }
            vasdbHelper.close();
        }

        // Renders from the database even when the reply list was null or empty.
        getProductListFromLocalDatabase();
    }

    /**
     * Reloads products from the database into the shared list and redraws; used after every local
     * change (save, remove) and at the end of each product load.
     */
    private void getProductListFromLocalDatabase() {
        VASDBHelper vasdbHelper = new VASDBHelper(this);
        // The helper is closed right after reading; the data lives on in the returned list.
        List<VASAddProductDataList> productDataLists = vasdbHelper.getAllProducts();
        vasdbHelper.close();
        mProductDataList.clear();
        if (productDataLists != null && productDataLists.size() > 0) {
            mProductDataList.addAll(productDataLists);
        }

        showProductInListView();
    }

    /**
     * Rebuilds the screen from the two lists. The category spinner gets a fresh adapter only when
     * categories exist, the product area is emptied and refilled with a header row plus one row
     * per product, and the save button's handler is attached at the end.
     */
    private void showProductInListView() {
        if (mCategoryDataLists != null && mCategoryDataLists.size() > 0) {
            Spinner spinnerProductCategories = (Spinner) findViewById(R.id.product_category);
            CustomSpinnerAdapter customSpinnerAdapter = new CustomSpinnerAdapter(this, mCategoryDataLists);
            spinnerProductCategories.setAdapter(customSpinnerAdapter);
        }
        LinearLayout linear_layout_content_product_list = (LinearLayout) findViewById(R.id.linear_layout_content_product_list);
        // Removing old rows first keeps each redraw from stacking on the previous one.
        linear_layout_content_product_list.removeAllViews();

        if (mProductDataList != null && mProductDataList.size() > 0) {


            LayoutInflater layoutInflater = LayoutInflater.from(this);
            // The header reuses the row layout with fixed labels and is only added when at least
            // one product exists.
            LinearLayout row_view_title = (LinearLayout) layoutInflater.inflate(R.layout.seller_list_row, null);
            ((CustomTextView) row_view_title.findViewById(R.id.tv_seller_name)).setText("Name");
            ((CustomTextView) row_view_title.findViewById(R.id.tv_seller_phone_number)).setText("Stock Quantity");
            ((CustomTextView) row_view_title.findViewById(R.id.tv_seller_details)).setText("");
            linear_layout_content_product_list.addView(row_view_title);

            // Rows are created in list order, so products appear in the order the database
            // returned them.
            for (final VASAddProductDataList product : mProductDataList) {
                String product_name = product.getProductName();
                String product_uom = product.getProductUOM();
                String s_stk_qty = product.getStockQuantity();
                // Stock is normalized for display, e.g. "12.500" shows as "12.5" and a blank value
                // as "0", then followed by the unit.
                String stock_quantity = toNumberText(s_stk_qty);

                LinearLayout row_view = (LinearLayout) layoutInflater.inflate(R.layout.seller_list_row, null);
                ((CustomTextView) row_view.findViewById(R.id.tv_seller_name)).setText(product_name);
                ((CustomTextView) row_view.findViewById(R.id.tv_seller_phone_number)).setText(stock_quantity + " " + product_uom);
                ((CustomTextView) row_view.findViewById(R.id.tv_seller_details)).setTag(product);
                ((CustomTextView) row_view.findViewById(R.id.tv_seller_details)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens a dialog for the tapped product, prefilled from its stored values.
                        VASAddProductDataList vasAddProductDataList = (VASAddProductDataList) view.getTag();

                        String product_name = vasAddProductDataList.getProductName();
                        String product_brand = vasAddProductDataList.getProductBrand();
                        String product_company = vasAddProductDataList.getProductCompany();
                        String product_uom = vasAddProductDataList.getProductUOM();
                        int product_id = vasAddProductDataList.getProduct_id();
                        String product_description = vasAddProductDataList.getDescription();
                        String s_category_id = vasAddProductDataList.getCategoryID();
                        // Category id defaults to 0 unless the trimmed stored text is all digits,
                        // e.g. "7" gives 7 while "" or "-3" gives 0; if no category has that id,
                        // no selection is made and the spinner keeps its default position.
                        int category_id = 0;
                        if (s_category_id != null && s_category_id.trim().length() > 0 && TextUtils.isDigitsOnly(s_category_id.trim())) {
                            category_id = Integer.parseInt(s_category_id);
                        }

                        String s_reorder_level = vasAddProductDataList.getRecordedLevel();
                        // Numeric texts go through toNumberText so trailing zeros are dropped and
                        // unparsable text shows as 0.
                        String reorder_level = toNumberText(s_reorder_level);

                        String s_selling_price_per_unit = vasAddProductDataList.getSellingPricePerUom();
                        String selling_price_per_unit = toNumberText(s_selling_price_per_unit);

                        String s_stk_qty = vasAddProductDataList.getStockQuantity();
                        String stock_quantity = toNumberText(s_stk_qty);

                        // A new dialog is built on every tap, so its listeners capture only this
                        // product and this dialog.
                        final Dialog dialog = new Dialog(AddNewProductActivity.this, R.style.Theme_Dialog);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.product_detail_edit_dialog);

                        Spinner product_category_list_spinner = (Spinner) dialog.findViewById(R.id.product_category);
                        // The dialog spinner is built over the same category list, so its
                        // positions line up with the index read back in the edit handler.
                        CustomSpinnerAdapter custom_spinner_adapter = new CustomSpinnerAdapter(AddNewProductActivity.this, mCategoryDataLists);
                        product_category_list_spinner.setAdapter(custom_spinner_adapter);
                        // Linear search selects the position whose category id equals the stored
                        // one; with duplicate ids the last match wins.
                        for (int i = 0; i < mCategoryDataLists.size(); i++) {
                            if (mCategoryDataLists.get(i).getCategory_id() == category_id) {
                                product_category_list_spinner.setSelection(i);
                            }
                        }
                        ((CustomTextInputEditText) dialog.findViewById(R.id.product_name)).setText(product_name);
                        ((CustomTextInputEditText) dialog.findViewById(R.id.product_description)).setText(product_description);
                        ((CustomTextInputEditText) dialog.findViewById(R.id.product_company)).setText(product_company);
                        ((CustomTextInputEditText) dialog.findViewById(R.id.product_brand)).setText(product_brand);
                        ((CustomTextInputEditText) dialog.findViewById(R.id.reorder_level)).setText(reorder_level + "");
                        ((CustomTextInputEditText) dialog.findViewById(R.id.selling_price)).setText(selling_price_per_unit + "");
                        ((CustomTextInputEditText) dialog.findViewById(R.id.stock_quantity)).setText(stock_quantity + "");

                        // The unit spinner position comes from AppUtil matching the stored unit
                        // text.
                        int index_of_uom = AppUtil.getIndexOfUOM(product_uom, AddNewProductActivity.this);
                        ((Spinner) dialog.findViewById(R.id.product_uom)).setSelection(index_of_uom);

                        // Products already sent can be edited; unsent ones can only be removed
                        final int is_sent = vasAddProductDataList.getIs_sent();
                        // For sent products name, company and brand stay locked, because those
                        // three values are what rows are matched on when server data is merged and
                        // duplicates are checked.
                        if (is_sent == 1) {
                            ((Button) dialog.findViewById(R.id.btn_seller_remove)).setVisibility(View.GONE);
                            ((Button) dialog.findViewById(R.id.btn_seller_edit)).setVisibility(View.VISIBLE);

                            // Category, description, the numbers and the unit stay editable.
                            dialog.findViewById(R.id.product_category).setEnabled(true);
                            dialog.findViewById(R.id.product_name).setEnabled(false);
                            dialog.findViewById(R.id.product_description).setEnabled(true);
                            dialog.findViewById(R.id.product_company).setEnabled(false);
                            dialog.findViewById(R.id.product_brand).setEnabled(false);
                            dialog.findViewById(R.id.reorder_level).setEnabled(true);
                            dialog.findViewById(R.id.selling_price).setEnabled(true);
                            dialog.findViewById(R.id.stock_quantity).setEnabled(true);
                            dialog.findViewById(R.id.product_uom).setEnabled(true);
                        } else {
                            ((Button) dialog.findViewById(R.id.btn_seller_remove)).setVisibility(View.VISIBLE);
                            ((Button) dialog.findViewById(R.id.btn_seller_edit)).setVisibility(View.GONE);

                            // Unsent products are read-only here; removal is the only action
                            // offered.
                            dialog.findViewById(R.id.product_category).setEnabled(false);
                            dialog.findViewById(R.id.product_name).setEnabled(false);
                            dialog.findViewById(R.id.product_description).setEnabled(false);
                            dialog.findViewById(R.id.product_company).setEnabled(false);
                            dialog.findViewById(R.id.product_brand).setEnabled(false);
                            dialog.findViewById(R.id.reorder_level).setEnabled(false);
                            dialog.findViewById(R.id.selling_price).setEnabled(false);
                            dialog.findViewById(R.id.stock_quantity).setEnabled(false);
                            dialog.findViewById(R.id.product_uom).setEnabled(false);
                        }

                        ((Button) dialog.findViewById(R.id.btn_seller_remove)).setTag(vasAddProductDataList);
                        ((Button) dialog.findViewById(R.id.btn_seller_remove)).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Deletes the tagged product from the database; the toast shows
                                // only when a count above 0 comes back, but the dialog closes and
                                // the list reloads either way.
                                VASAddProductDataList vasAddProductDataList = (VASAddProductDataList) view.getTag();

                                VASDBHelper vasdbHelper = new VASDBHelper(AddNewProductActivity.this);
                                int is_deleted = vasdbHelper.deleteProduct(vasAddProductDataList);
                                vasdbHelper.close();

                                if (is_deleted > 0) {
                                    Toast.makeText(AddNewProductActivity.this, "Removed from list to be send.", Toast.LENGTH_SHORT).show();
                                }
                                dialog.dismiss();
                                getProductListFromLocalDatabase();
                            }
                        });
                        ((Button) dialog.findViewById(R.id.btn_seller_edit)).setTag(vasAddProductDataList);
                        ((Button) dialog.findViewById(R.id.btn_seller_edit)).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Collects the dialog's current values into an edit request for
                                // the server; the local database is not written here, and the
                                // refetched server list updates it after success.
                                VASAddProductDataList vasAddProductDataList = (VASAddProductDataList) view.getTag();

                                int product_id = vasAddProductDataList.getProduct_id();
                                String name = ((CustomTextInputEditText) dialog.findViewById(R.id.product_name)).getText().toString().trim();
                                String description = ((CustomTextInputEditText) dialog.findViewById(R.id.product_description)).getText().toString().trim();
                                String company = ((CustomTextInputEditText) dialog.findViewById(R.id.product_company)).getText().toString().trim();
                                String brand = ((CustomTextInputEditText) dialog.findViewById(R.id.product_brand)).getText().toString().trim();
                                String reorder_level = ((CustomTextInputEditText) dialog.findViewById(R.id.reorder_level)).getText().toString().trim();
                                String selling_price = ((CustomTextInputEditText) dialog.findViewById(R.id.selling_price)).getText().toString().trim();
                                String stk_qty = ((CustomTextInputEditText) dialog.findViewById(R.id.stock_quantity)).getText().toString().trim();
                                // The unit is the entry of the string array at the spinner's
                                // selected position, so the array must match the spinner's
                                // entries.
                                String uom = Arrays.asList(getResources().getStringArray(R.array.vas_product_unit_of_measurement)).get(((Spinner) dialog.findViewById(R.id.product_uom)).getSelectedItemPosition());
                                // Category id is taken from the shared list at the dialog
                                // spinner's selected position.
                                int category_id = mCategoryDataLists.get(((Spinner) dialog.findViewById(R.id.product_category)).getSelectedItemPosition()).getCategory_id();
                                // Each number defaults to 0.0 when blank or unparsable, e.g. "abc"
                                // gives 0.0 and "12.5" gives 12.5; the edit is still sent with
                                // those values.
                                double d_reorder_level = 0.0;
                                if (reorder_level != null && reorder_level.trim().length() > 0) {
                                    try {
                                        d_reorder_level = Double.parseDouble(reorder_level);
                                    } catch (NumberFormatException ignored) {
                                    } catch (Exception ignored) {
                                    }
                                }

                                double d_selling_price = 0.0;
                                if (selling_price != null && selling_price.trim().length() > 0) {
                                    try {
                                        d_selling_price = Double.parseDouble(selling_price);
                                    } catch (NumberFormatException ignored) {
                                    } catch (Exception ignored) {
                                    }
                                }

                                double d_stock_qty = 0.0;
                                if (stk_qty != null && stk_qty.trim().length() > 0) {
                                    try {
                                        d_stock_qty = Double.parseDouble(stk_qty);
                                    } catch (NumberFormatException ignored) {
                                    } catch (Exception ignored) {
                                    }
                                }

                                int me_id = DBUtil.getUserID(AddNewProductActivity.this);
                                VASEditProductRequest vasEditProductRequest = new VASEditProductRequest(product_id, category_id, name, description, company, brand,
                                        uom, d_reorder_level, d_selling_price, d_stock_qty, me_id);
                                // Validation here only checks for nulls; when it passes the
                                // request goes to the server, and the dialog stays open until the
                                // result alert's Ok.
                                boolean is_validate = validateProductDataBeforeEdit(vasEditProductRequest);
                                if (is_validate) {
                                    setUpEditProduct(vasEditProductRequest, dialog);
                                }


                            }
                        });

                        dialog.show();
                    }
                });

                linear_layout_content_product_list.addView(row_view);
            }
        }

        saveAndAddMoreSetUp();
    }

    /**----------------------------------------save and Add more button---------------------------------*/
    private void saveAndAddMoreSetUp() {
        ((Button) findViewById(R.id.save_product)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Validates the form, rejects duplicates, stores the new product locally with id 0
                // and flag 0, clears the form and redraws. This handler is attached on each
                // render, and setOnClickListener replaces the earlier one, so only one is active.
                Spinner product_category_list_spinner = (Spinner) findViewById(R.id.product_category);
                int category_position = product_category_list_spinner.getSelectedItemPosition();
                // A position below 0 means the spinner has no selection, as when no categories
                // have been loaded.
                if (category_position < 0) {
                    AppUtil.showSimpleDialog(AddNewProductActivity.this, "Product", "Fill up all the fields.");
                    return;
                }
                // The selected position indexes the shared category list that backs the spinner's
                // adapter.
                int category_id = mCategoryDataLists.get(category_position).getCategory_id();
                String name = ((CustomTextInputEditText) findViewById(R.id.product_name)).getText().toString().trim();
                String description = ((CustomTextInputEditText) findViewById(R.id.product_description)).getText().toString().trim();
                String company = ((CustomTextInputEditText) findViewById(R.id.product_company)).getText().toString().trim();
                String brand = ((CustomTextInputEditText) findViewById(R.id.product_brand)).getText().toString().trim();
                String reorder_level = ((CustomTextInputEditText) findViewById(R.id.reorder_level)).getText().toString().trim();
                String selling_price = ((CustomTextInputEditText) findViewById(R.id.selling_price)).getText().toString().trim();
                String stock_qty = ((CustomTextInputEditText) findViewById(R.id.stock_quantity)).getText().toString().trim();
                String uom = Arrays.asList(getResources().getStringArray(R.array.vas_product_unit_of_measurement)).get(((Spinner) findViewById(R.id.product_uom)).getSelectedItemPosition());
                // Any blank required field rejects the form; description is the only text field
                // allowed to be empty.
                if (name == null || stock_qty == null || selling_price == null || company == null || brand == null || reorder_level == null || uom.toString().trim() == "Select Unit" || uom == null || name.toString().trim().length() <= 0 || stock_qty.toString().trim().length() <=0 || selling_price.toString().trim().length() <= 0 || company.toString().trim().length() <= 0 || brand.toString().trim().length() <= 0 || reorder_level.toString().trim().length() <= 0 || uom.toString().trim().length() <= 0) {

                    AppUtil.showSimpleDialog(AddNewProductActivity.this, "Product", "Fill up all the fields.");
                } else {
                    // Position 0 of the unit spinner counts as no unit chosen, so it is rejected
                    // too.
                    if (((Spinner) findViewById(R.id.product_uom)).getSelectedItemPosition() == 0) {
                        AppUtil.showSimpleDialog(AddNewProductActivity.this, "Product", "Fill up all the fields.");
                    } else {
                        VASAddProductDataList vasAddProductDataList = new VASAddProductDataList(category_id + "", name,
                                description, company, brand, uom, reorder_level, selling_price, stock_qty);

                        // On this path every field is non-null, so a false result means a row with
                        // the same name, brand and company already exists, which is what the
                        // message reports.
                        boolean is_validate = validateProductDataBeforeSave(vasAddProductDataList);
                        if (!is_validate) {
                            AppUtil.showSimpleDialog(AddNewProductActivity.this, "Product",
                                    "This product is already exists.");
                        } else {
                            // The form is cleared before the database write, with both spinners
                            // back at position 0.
                            product_category_list_spinner.setSelection(0);
                            ((CustomTextInputEditText) findViewById(R.id.product_name)).setText("");
                            ((CustomTextInputEditText) findViewById(R.id.product_description)).setText("");
                            ((CustomTextInputEditText) findViewById(R.id.product_company)).setText("");
                            ((CustomTextInputEditText) findViewById(R.id.product_brand)).setText("");
                            ((CustomTextInputEditText) findViewById(R.id.reorder_level)).setText("");
                            ((CustomTextInputEditText) findViewById(R.id.selling_price)).setText("");
                            ((CustomTextInputEditText) findViewById(R.id.stock_quantity)).setText("");
                            ((Spinner) findViewById(R.id.product_uom)).setSelection(0);

                            VASDBHelper vasdbHelper = new VASDBHelper(AddNewProductActivity.this);
                            // Products saved from the form get id 0 and flag 0, unlike the server
                            // id and flag 1 used for server rows.
                            int product_id = 0;
                            // Since the duplicate check just passed, the add branch is the one
                            // normally taken.
                            if (vasdbHelper.isExistsAnyProductWithThisNameBrandCompany(vasAddProductDataList.getProductName(), vasAddProductDataList.getProductBrand(), vasAddProductDataList.getProductCompany())) {
                                vasdbHelper.updateProduct(vasAddProductDataList, product_id, 0);
                            } else {
                                vasdbHelper.addProduct(vasAddProductDataList, product_id, 0);
                            }
                            vasdbHelper.close();

                            getProductListFromLocalDatabase();

                        }

                    }

                }
            }
        });


    }


    /**
     * Returns false when the object or a required field is null, or when the database already
     * holds a product with the same name, brand and company.
     */
    private boolean validateProductDataBeforeSave(VASAddProductDataList vasAddProductDataList) {
        boolean is_validate = true;
        if(vasAddProductDataList == null || vasAddProductDataList.getProductName() == null
                || vasAddProductDataList.getCategoryID() == null || vasAddProductDataList.getProductUOM() == null
                || vasAddProductDataList.getRecordedLevel() == null || vasAddProductDataList.getSellingPricePerUom() == null
                || vasAddProductDataList.getStockQuantity() == null){
            is_validate = false;
        }
        String name = vasAddProductDataList.getProductName();
        String brand = vasAddProductDataList.getProductBrand();
        String company = vasAddProductDataList.getProductCompany();

        VASDBHelper vasdbHelper = new VASDBHelper(this);

        boolean is_exists = vasdbHelper.isExistsAnyProductWithThisNameBrandCompany(name, brand, company);
        vasdbHelper.close();
        if(is_exists){
            is_validate = false;
        }
        return is_validate;
    }

    /**
     * Passes when the request and its required fields are non-null; no duplicate check is made,
     * and name, brand and company are locked in the dialog.
     */
    private boolean validateProductDataBeforeEdit(VASEditProductRequest vasEditProductRequest) {
        boolean is_validate = true;
        if(vasEditProductRequest == null || vasEditProductRequest.getProductName() == null
                || vasEditProductRequest.getCategoryID() == null || vasEditProductRequest.getProductUOM() == null
                || vasEditProductRequest.getRecordedLevel() == null || vasEditProductRequest.getSellingPricePerUom() == null
                || vasEditProductRequest.getStockQuantity() == null){
            is_validate = false;
        }
        return is_validate;
    }

    /**
     * Posts the edit and reports the outcome in an alert. A reply of "success", compared after
     * trimming and ignoring case, counts as success; any other value shows a failure. Ok closes
     * both the alert and the edit dialog and then refetches server products on success. Non-200
     * codes and failures show the error dialog and leave the edit dialog open.
     */
    private void setUpEditProduct(VASEditProductRequest vasEditProductRequest, final Dialog dialog) {
        if (AppUtil.isNetworkConnectionAvailable(this, true)) {
            showProgressDialog();
            HashMap<String, String> key_value = new HashMap<>();
            key_value.put("Content-Type", "application/json");

            SaniMarkApiEndPoint apiService = WebServiceUtil.getRetrofitInstance(this, "http://203.0.113.10:8080/sanilite/", key_value).create(SaniMarkApiEndPoint.class);
            Call<VASEditProductResponse> call = apiService.editProductOfVAS(vasEditProductRequest);
            call.enqueue(new Callback<VASEditProductResponse>() {
                @Override
                public void onResponse(Call<VASEditProductResponse> call, Response<VASEditProductResponse> response) {
                    dismissProgressDialog();
                    if (response.code() == 200) {
                        VASEditProductResponse vasAddShopNameResponse = response.body();
                        // Declared final because the Ok listener reads it later.
                        final String is_success = vasAddShopNameResponse.getProductUpdateSucessFull();
                        String title;
                        String message;

                        if (is_success != null && is_success.trim().length() > 0 && is_success.trim().equalsIgnoreCase("success")) {
                            title = "Success";
                            message = "Product list edited successfully.";
                        } else {
                            title = "Failure";
                            message = "Unable to complete the process.";
                        }
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(AddNewProductActivity.this);
                        alertDialogBuilder.setTitle(title);
                        alertDialogBuilder.setMessage(message);
                        alertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                dialog.dismiss();
                                resetAfterAddOrEditProductInRemoteServer(is_success);
                            }
                        });
                        alertDialogBuilder.create().show();
                    } else {
                        AppUtil.showSimpleDialog(AddNewProductActivity.this, "Error", getString(R.string.server_error));
                    }
                }

                @Override
                public void onFailure(Call<VASEditProductResponse> call, Throwable t) {
                    dismissProgressDialog();
                    AppUtil.showSimpleDialog(AddNewProductActivity.this, "Error", getString(R.string.server_error));
                }
            });
        }

    }

    /**
     * Posts the batch of products and reports the outcome the same way as an edit: "success" after
     * trimming, in any case, counts, and only then does Ok refetch server products so the database
     * picks up the server's copies. No edit dialog is open on this path.
     */
    private void setUpProductList(VASAddProductRequest vasAddProductRequest) {

        if (AppUtil.isNetworkConnectionAvailable(this, true)) {
            showProgressDialog();
            HashMap<String, String> key_value = new HashMap<>();
            key_value.put("Content-Type", "application/json");

            SaniMarkApiEndPoint apiService = WebServiceUtil.getRetrofitInstance(this, "http://203.0.113.10:8080/sanilite/", key_value).create(SaniMarkApiEndPoint.class);
            Call<VASAddProductResponse> call = apiService.addProductOfVAS(vasAddProductRequest);
            call.enqueue(new Callback<VASAddProductResponse>() {
                @Override
                public void onResponse(Call<VASAddProductResponse> call, Response<VASAddProductResponse> response) {
                    dismissProgressDialog();
                    if (response.code() == 200) {
                        VASAddProductResponse addProductOfVAS = response.body();
                        final String is_success = addProductOfVAS.getProductSetupSaved();
                        String title;
                        String message;

                        if (is_success != null && is_success.trim().length() > 0 && is_success.trim().equalsIgnoreCase("success")) {
                            title = "Success";
                            message = "Product Added successfully.";
                        } else {
                            title = "Failure";
                            message = "Unable to complete the process.";
                        }
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(AddNewProductActivity.this);
                        alertDialogBuilder.setTitle(title);
                        alertDialogBuilder.setMessage(message);
                        alertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                resetAfterAddOrEditProductInRemoteServer(is_success);
                            }
                        });
                        alertDialogBuilder.create().show();
                    } else {
                        AppUtil.showSimpleDialog(AddNewProductActivity.this, "Error", getString(R.string.server_error));
                    }
                }

                @Override
                public void onFailure(Call<VASAddProductResponse> call, Throwable t) {
                    dismissProgressDialog();
                    AppUtil.showSimpleDialog(AddNewProductActivity.this, "Error", getString(R.string.server_error));
                }
            });
        }

    }


    /**
     * Refetches server products only when the reply text is "success"; e.g. " Success " passes,
     * while null, blank or "failed" do nothing.
     */
    private void resetAfterAddOrEditProductInRemoteServer(String is_success) {


        if (is_success != null && is_success.trim().length() > 0 && is_success.trim().equalsIgnoreCase("success")) {
            getProductListFromRemoteServer();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes the screen; the item is still passed to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Creates the dialog once and reuses it; the user cannot cancel it, so it stays until a
     * callback dismisses it.
     */
    private void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Please wait...");
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    private void dismissProgressDialog() {
        // Checking isShowing lets callbacks and onDestroy call this when no dialog is visible.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Normalizes a number held as text for display: BigDecimal drops trailing zeros and prints
     * without exponent, so "12.500" gives "12.5" and "100" gives "100" rather than "1E+2"; null,
     * blank or unparsable text gives "0".
     */
    private static String toNumberText(String value) {
        if (value != null && value.trim().length() > 0) {
            try {
                return new BigDecimal(value.trim()).stripTrailingZeros().toPlainString();
            } catch (NumberFormatException ignored) {
            }
        }
        return "0";
    }

    @Override
    protected void onDestroy() {
        // Dismissing before destroy keeps the progress dialog from outliving the activity's
        // window.
        dismissProgressDialog();
        super.onDestroy();
    }

}
