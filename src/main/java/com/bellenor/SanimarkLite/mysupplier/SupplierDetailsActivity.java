/*
 * Shows one supplier's details and that supplier's order history. onCreate binds the views, reads
 * the supplier from the intent, starts a network request for products and fills the text views. A
 * successful response inserts or updates each product in the local database and keeps it in
 * product_list. setOrderHistoryInList then uses that list to turn the stored product ids of each
 * order into names while it adds one inflated row per saved order. A progress dialog covers the
 * request, and tapping the supplier name opens the editor with the same supplier object.
 */
package com.bellenor.SanimarkLite.mysupplier;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellenor.SanimarkLite.BaseActivity;
import com.bellenor.SanimarkLite.R;
import com.bellenor.SanimarkLite.database.DBUtil;
import com.bellenor.SanimarkLite.util.AppUtil;
import com.bellenor.SanimarkLite.vas.database.VASDBHelper;
import com.bellenor.SanimarkLite.vas.pojo.VASAddProductDataList;
import com.bellenor.SanimarkLite.vas.pojo.VASGetSearchProductDataList;
import com.bellenor.SanimarkLite.vas.pojo.VASGetSearchProductRequest;
import com.bellenor.SanimarkLite.vas.pojo.VASGetSearchProductResponse;
import com.bellenor.SanimarkLite.vas.pojo.VASGetSearchSellerDataList;
import com.bellenor.SanimarkLite.vas.pojo.VASSaveSalesPurchaseOrderProductList;
import com.bellenor.SanimarkLite.vas.pojo.VASSaveSalesPurchaseOrderRequest;
import com.bellenor.SanimarkLite.webserviceapi.SaniMarkApiEndPoint;
import com.bellenor.SanimarkLite.webserviceapi.WebServiceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class SupplierDetailsActivity extends BaseActivity {

    private static final String TAG = SupplierDetailsActivity.class.getSimpleName();
    @Nullable
    @Bind(R.id.layout_supplier_order_history)
    LinearLayout mLayoutSupplierOrderHistory;
    /**
     * Created on first use and reused for every later show and dismiss.
     */
    private ProgressDialog progressDialog;
    /**
     * Supplier passed in under "intent_key_supplier". It stays null when the intent has no extras,
     * and then neither the details nor the history are filled.
     */
    private VASGetSearchSellerDataList mVasGetSearchSellerDataList;
    @Nullable
    @Bind(R.id.tv_supplier_name)
    TextView mTvSupplierName;
    @Nullable
    @Bind(R.id.tv_supplier_primary_contact_number)
    TextView mTvSupplierSelfContactNumber;
    @Nullable
    @Bind(R.id.tv_supplier_company_address)
    TextView mTvSupplierCompanyAddress;
    @Nullable
    @Bind(R.id.tv_supplier_secondary_contact_number)
    TextView mTvSupplierCompanyContactNumber;
    @Nullable
    @Bind(R.id.tv_company_name)
    TextView mTvCompanyName;
    /**
     * Filled only by a successful product response and read by getProductNameFromID to resolve
     * order product ids.
     */
    private List<VASGetSearchProductDataList> product_list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, which searches it for the
        // annotated ids.
        setContentView(R.layout.activity_supplier_details);
        //View Binding using ButterKnife
        ButterKnife.bind(this);

        //Set the custom toolbar
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView mToolBarTitle = (TextView) findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        mToolBarTitle.setText("Supplier Details");
        // getSupportActionBar only returns this toolbar's bar after setSupportActionBar has run.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        //Get the Bundle Object
        if (getIntent().getExtras() != null) {
            // Bundle.getSerializable returns null when the key is absent, which leaves the
            // supplier null.
            mVasGetSearchSellerDataList = (VASGetSearchSellerDataList) getIntent().getExtras().getSerializable("intent_key_supplier");
        }

        // The request is asynchronous, so the supplier details below appear first and history rows
        // are added only when the response arrives.
        getProductCategoryList();

        //set the Data
        setSupplierDetails();
    }

    @OnClick(R.id.tv_supplier_name)
    public void onClickEditSupplier() {
        // Sends the same supplier object back with the edit flag set to true.
        Intent intent = new Intent(this, AddEditSupplierActivity.class);
        intent.putExtra("intent_key_supplier", mVasGetSearchSellerDataList);
        intent.putExtra("intent_edit_supplier", true);
        startActivity(intent);
    }

    private void setSupplierDetails() {
        // Each view is set straight from the matching getter of the passed supplier.
        if (mVasGetSearchSellerDataList != null) {
            //Supplier Name
            String supplier_name = mVasGetSearchSellerDataList.getSellerName();
            mTvSupplierName.setText(supplier_name);

            //Supplier Self/Primary Contact Number
            String supplier_self_contact_number = mVasGetSearchSellerDataList.getPrimaryContactNo();
            // The four leading spaces add a gap before the number. The secondary number below gets
            // the same gap.
            mTvSupplierSelfContactNumber.setText("    " + supplier_self_contact_number);

            //Supplier Company Address
            String supplier_company_address = mVasGetSearchSellerDataList.getAddress();
            mTvSupplierCompanyAddress.setText(supplier_company_address);

            //Supplier Company Contact Number
            String supplier_company_contact_number = mVasGetSearchSellerDataList.getSecondaryContactNo();
            mTvSupplierCompanyContactNumber.setText("    " + supplier_company_contact_number);

            //Company Name
            String supplier_comapny_name = mVasGetSearchSellerDataList.getContactPerson();
            mTvCompanyName.setText(supplier_comapny_name);
        }
    }

    private void getProductCategoryList() {
        // When this check fails, no request is sent, so neither the product table nor the order
        // history is updated.
        if (AppUtil.isNetworkConnectionAvailable(this, true)) {
            showProgressDialog();

            //Create request headers
            HashMap<String, String> key_value = new HashMap<>();
            // The JSON content-type header is passed in when the Retrofit instance is built,
            // together with the base URL.
            key_value.put("Content-Type", "application/json");

            // The logged-in user's id is read from the local database and sent with the product
            // search request.
            int me_id = DBUtil.getUserID(this);

            VASGetSearchProductRequest vasGetProductCategoryListRequest = new VASGetSearchProductRequest(me_id, "");
            Retrofit retrofit = WebServiceUtil.getRetrofitInstance(this, "http://203.0.113.10:8080/sanilite/", key_value);
            SaniMarkApiEndPoint apiService = retrofit.create(SaniMarkApiEndPoint.class);
            Call<VASGetSearchProductResponse> call = apiService.getSearchProductOfVAS(vasGetProductCategoryListRequest);
            // enqueue runs the call off the main thread, and Retrofit on Android delivers these
            // callbacks on the main thread, so the views can be changed here.
            call.enqueue(new Callback<VASGetSearchProductResponse>() {
                @Override
                public void onResponse(Call<VASGetSearchProductResponse> call, Response<VASGetSearchProductResponse> response) {
                    dismissProgressDialog();

                    // Only a 200 status counts as success. Any other status, 201 included, shows
                    // the server error dialog.
                    if (response.code() == 200) {
                        VASGetSearchProductResponse vasAddShopNameResponse = response.body();
                        //Adding Each Product In Product Table
                        VASDBHelper vasdbHelper = new VASDBHelper(SupplierDetailsActivity.this);
                        List<VASGetSearchProductDataList> vasAddSellerDataList = vasAddShopNameResponse.getDataList();
                        // An empty or missing list skips the database writes, but the helper is
                        // still closed and the history is still built, with blank product names.
                        if (vasAddSellerDataList != null && vasAddSellerDataList.size() > 0) {
                            product_list.addAll(vasAddSellerDataList);
                            for (VASGetSearchProductDataList product_category : vasAddSellerDataList) {
                                // Appending an empty string turns the numeric fields into text,
                                // the form in which they are passed to VASAddProductDataList.
                                String categoryID = product_category.getCategoryID() + "";
                                String productName = product_category.getProductName() + "";
                                String description = product_category.getDescription() + "";
                                String productCompany = product_category.getProductCompany();
                                String productBrand = product_category.getProductBrand();
                                String productUOM = product_category.getProductUOM();
                                String recordedLevel = product_category.getRecordedLevel() + "";
                                String sellingPricePerUom = product_category.getSellingPricePerUnit() + "";
                                String stockQuantity = product_category.getStockQuantity() + "";
                                VASAddProductDataList category_product = new VASAddProductDataList(categoryID, productName, description, productCompany, productBrand, productUOM, recordedLevel, sellingPricePerUom, stockQuantity);
                                // A product matching on name, brand and company is updated instead
                                // of inserted, so repeated responses keep one row per product.
                                if (vasdbHelper.isExistsAnyProductWithThisNameBrandCompany(productName, productBrand, productCompany)) {
                                    vasdbHelper.updateProduct(category_product, product_category.getProductID(), 1);
                                } else {
                                    vasdbHelper.addProduct(category_product, product_category.getProductID(), 1);
                                }
                            }
                        }
                        // The helper is closed before setOrderHistoryInList, which opens its own
                        // helper.
                        vasdbHelper.close();
                        // History is built only after the products are stored and listed, so
                        // product ids can be resolved to names.
                        setOrderHistoryInList();
                    } else {
                        AppUtil.showSimpleDialog(SupplierDetailsActivity.this, "Error", getString(R.string.server_error));
                    }
                }

                @Override
                public void onFailure(Call<VASGetSearchProductResponse> call, Throwable t) {
                    // On a network failure the dialog is closed and the same server error message
                    // is shown, and no history is built.
                    dismissProgressDialog();
                    AppUtil.showSimpleDialog(SupplierDetailsActivity.this, "Error", getString(R.string.server_error));
                }
            });
        }
    }

    /**
     * Scans product_list in order and returns the name of the first product whose id has the same
     * string form as id. It returns "" when the list is empty or nothing matches, for example id 7
     * with no product of id 7.
     */
    private String getProductNameFromID(int id) {
        String product_name = "";
        if (product_list != null && product_list.size() > 0) {
            for (VASGetSearchProductDataList vasGetSearchSellerDataList : product_list) {
                if (String.valueOf(vasGetSearchSellerDataList.getProductID()).equals(String.valueOf(id))) {
                    product_name = vasGetSearchSellerDataList.getProductName();
                    break;
                }
            }
        }
        return product_name;
    }

    private void setOrderHistoryInList() {

        // Orders are read from the local database by the supplier's seller id, so this relies on
        // the product sync only for names.
        if (mVasGetSearchSellerDataList != null) {
            int supplier_id = mVasGetSearchSellerDataList.getSellerId();
            VASDBHelper vasdbHelper = new VASDBHelper(SupplierDetailsActivity.this);
            List<VASSaveSalesPurchaseOrderRequest> supplier_order_list = vasdbHelper.getSellerPlaceOrderList(supplier_id);
            vasdbHelper.close();
            if (supplier_order_list != null && supplier_order_list.size() > 0) {
                //Inflate a row for each order and add it to the layout
                int i = 1;
                for (VASSaveSalesPurchaseOrderRequest order : supplier_order_list) {
                    // Inflated with no parent, the row only joins the screen through addView at
                    // the end of each pass.
                    RelativeLayout list_item_supplier_order = (RelativeLayout) LayoutInflater.from(SupplierDetailsActivity.this).inflate(R.layout.list_item_supplier_order_history, null);

                    //Order Date
                    String order_date = order.getOrderDate();
                    TextView tv_order_date = (TextView) list_item_supplier_order.findViewById(R.id.tv_order_date);
                    tv_order_date.setText(order_date);

                    //Order No.
                    TextView tv_sale_id = (TextView) list_item_supplier_order.findViewById(R.id.tv_sale_id);
                    tv_sale_id.setText("Order #" + i);

                    String product_names = "";
                    double total_amount = 0.00D;
                    // Names are joined with commas, skipping blank ones, while every product's
                    // total price is summed. For example, names "A", "", "B" with prices 10.0,
                    // 5.0, 2.5 give "A,B" and a total of 17.5.
                    if (order.getProductList() != null && order.getProductList().size() > 0) {
                        int j = 0;
                        for (VASSaveSalesPurchaseOrderProductList product : order.getProductList()) {
                            j++;
                            String name = getProductNameFromID(product.getProductId());
                            if (name != null && name.trim().length() > 0) {
                                if (product_names.length() == 0) {
                                    product_names = name;
                                } else {
                                    product_names = product_names + "," + name;
                                }
                            }

                            //Total Product Price
                            total_amount = total_amount + product.getTotalPrice();
                        }
                    }

                    //Product Name
                    TextView tv_product_names = (TextView) list_item_supplier_order.findViewById(R.id.tv_product_names);
                    tv_product_names.setText(product_names);

                    //Paid Amount
                    double paid_amount = order.getPaidAmount().doubleValue();

                    //Total Amount
                    TextView tv_total_amount = (TextView) list_item_supplier_order.findViewById(R.id.tv_total_amount);
                    // The total is shown as Java's double text, so 17.5 shows as "17.5" and 20 as
                    // "20.0".
                    tv_total_amount.setText(total_amount + "");

                    LinearLayout layout_paid = (LinearLayout) list_item_supplier_order.findViewById(R.id.layout_paid);
                    LinearLayout layout_pending = (LinearLayout) list_item_supplier_order.findViewById(R.id.layout_pending);

                    // Only a total above the paid amount shows the pending section. With total
                    // 17.5 and paid 10.0 it shows a due amount of 7.5, while paid 17.5 or more
                    // shows the paid section.
                    if (total_amount > paid_amount) {
                        layout_paid.setVisibility(View.GONE);
                        layout_pending.setVisibility(View.VISIBLE);

                        double pending_amount = total_amount - paid_amount;
                        //Pending Amount
                        TextView tv_due_amount = (TextView) list_item_supplier_order.findViewById(R.id.tv_due_amount);
                        tv_due_amount.setText(pending_amount + "");

                        String due_date = "";
                        //Due Date
                        TextView tv_due_date = (TextView) list_item_supplier_order.findViewById(R.id.tv_due_date);
                        tv_due_date.setText(due_date);
                    } else {
                        layout_paid.setVisibility(View.VISIBLE);
                        layout_pending.setVisibility(View.GONE);
                    }

                    //Add to the Main Layout
                    mLayoutSupplierOrderHistory.addView(list_item_supplier_order);
                    i++;
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The toolbar's up arrow arrives as android.R.id.home and closes this screen, and the item
        // is still handed to the superclass afterwards.
        if (itemId == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Show custom progress dialog
     */
    private void showProgressDialog() {
        // Not cancelable, so the user cannot close the dialog while the request is running.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Please wait...");
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    /**
     * Hide custom show progress dialog
     */
    private void dismissProgressDialog() {
        // The isShowing check makes repeated dismiss calls, such as one from onDestroy after the
        // callback, do nothing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Closes a dialog that is still showing, so it does not outlive the activity's window.
        dismissProgressDialog();
        super.onDestroy();
    }
}
