/*
 * Lets the user build a purchase order from a supplier: pick a supplier and products from
 * searchable lists, enter dates, quantity and unit price, collect lines, then send the order to
 * the web service. onResume loads products and suppliers, each from the server when a connection
 * is available (mirroring them into the local database) or from that database otherwise, then
 * wires the search boxes and buttons. searchSupplier and searchProduct take a picked supplier or
 * product and set the selected id, unit and price fields that the add-line and place-order
 * handlers read. Added lines accumulate in mPlaceOrderDataList until a valid order is sent, when
 * the form is reset and the list replaced. A successful save is also stored locally once the user
 * confirms the result dialog.
 */
package com.bellenor.SanimarkLite.mypayables;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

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
import com.bellenor.SanimarkLite.vas.pojo.VASGetSearchProductDataList;
import com.bellenor.SanimarkLite.vas.pojo.VASGetSearchProductRequest;
import com.bellenor.SanimarkLite.vas.pojo.VASGetSearchProductResponse;
import com.bellenor.SanimarkLite.vas.pojo.VASGetSearchSellerDataList;
import com.bellenor.SanimarkLite.vas.pojo.VASGetSearchSellerRequest;
import com.bellenor.SanimarkLite.vas.pojo.VASGetSearchSellerResponse;
import com.bellenor.SanimarkLite.vas.pojo.VASSaveSalesPurchaseOrderProductList;
import com.bellenor.SanimarkLite.vas.pojo.VASSaveSalesPurchaseOrderRequest;
import com.bellenor.SanimarkLite.vas.pojo.VASSaveSalesPurchaseOrderResponse;
import com.bellenor.SanimarkLite.webserviceapi.SaniMarkApiEndPoint;
import com.bellenor.SanimarkLite.webserviceapi.WebServiceUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SellerPlaceOrderActivity extends AppCompatActivity {

    /**
     * Products from the last load, used for name, price and unit lookups and as the source for the
     * search filter.
     */
    private List<VASGetSearchProductDataList> mProductList;
    private List<VASGetSearchSellerDataList> mSellerList;
    /**
     * Lines added for the current order; replaced with a new list, not cleared, after an order is
     * sent.
     */
    private List<VASSaveSalesPurchaseOrderProductList> mPlaceOrderDataList;
    /**
     * One dialog shared by every network call, created on first use.
     */
    private ProgressDialog progressDialog;
    /**
     * When non-blank, the first fill of both the product and supplier lists is filtered by this
     * text; otherwise the full lists are shown.
     */
    private String search_text_from_home = null;
    /**
     * Set by searchProduct and left as is after a line is added, so later lines reuse it until
     * another product is picked; 0 before any pick.
     */
    private int mSelectedProductId;
    private String mSelectedProductName;
    /**
     * Unit of the picked product, copied into each added line.
     */
    private String mUOM;
    @Nullable
    @Bind(R.id.edt_seller)
    EditText mEdtSeller;
    @Nullable
    @Bind(R.id.lv_seller)
    RecyclerView mRecyclerViewSeller;
    private SearchSellerAdapter mSearchSellerAdapter;
    /**
     * Null before any pick, set by searchSupplier, and set to 0 by resetAllFields; the place-order
     * check rejects values at or below 0.
     */
    private Integer mSelectedSupplierId;
    @Nullable
    @Bind(R.id.product_category)
    EditText mEditTextProductCategorySearch;
    @Nullable
    @Bind(R.id.lv_products)
    RecyclerView mRecyclerViewProducts;
    private SearchProductAdapter mSearchProductAdapter;
    @Nullable
    @Bind(R.id.tv_add_new_product)
    CustomTextView mTvAddNewProduct;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vas_place_order_seller);

        // Must follow setContentView, since binding looks the views up in the layout just set.
        ButterKnife.bind(this);
        /**
         * Setting toolbar with title
         */
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView mToolBarTitle = (TextView) findViewById(R.id.toolbar_title);
        mToolBarTitle.setText("Supplier Place Order");
        setSupportActionBar(toolbar);
        (getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        (getSupportActionBar()).setDisplayShowHomeEnabled(true);

        // Created here so the loads started in onResume always have lists to clear and fill.
        mProductList = new ArrayList<VASGetSearchProductDataList>();
        mSellerList = new ArrayList<VASGetSearchSellerDataList>();
        mPlaceOrderDataList = new ArrayList<VASSaveSalesPurchaseOrderProductList>();
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        // Starts on today's date; the pick is written as year-month-day with the zero-based month
        // shifted by one and no padding, so month index 2, day 5 ends in "-3-5".
        final DatePickerDialog dpd = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {
                String date = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                ((CustomTextView)findViewById(R.id.manufacturing_date)).setText(date);
            }
        }, year, month, day);
        dpd.getDatePicker();
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, 1);
        // The manufacturing date field is filled only through this picker.
        findViewById(R.id.manufacturing_date).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dpd.show();
            }
        });
        Calendar c2 = Calendar.getInstance();
        int year2 = c2.get(Calendar.YEAR);
        int month2 = c2.get(Calendar.MONTH);
        int day2 = c2.get(Calendar.DAY_OF_MONTH);
        // Same picker pattern for the expiry date, with no limit on the selectable range.
        final DatePickerDialog dpd2 = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {
                String date = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                ((CustomTextView)findViewById(R.id.expiry_date)).setText(date);
            }
        }, year2, month2, day2);
        dpd2.getDatePicker();
        Calendar cal2 = Calendar.getInstance();
        cal2.add(Calendar.DATE, 1);
        findViewById(R.id.expiry_date).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dpd2.show();
            }
        });
        // Purchase date picker; its result goes into the field that the place-order check requires
        // to contain "-".
        final CustomTextView selling_date = (CustomTextView)findViewById(R.id.purchase_date);
        Calendar c3 = Calendar.getInstance();
        int year3 = c3.get(Calendar.YEAR);
        int month3 = c3.get(Calendar.MONTH);
        int day3 = c3.get(Calendar.DAY_OF_MONTH);
        final DatePickerDialog dpd3 = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {
                String date = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                selling_date.setText(date);
            }
        }, year3, month3, day3);
        DatePicker datePicker3 = dpd3.getDatePicker();
        // Minimum is the current time plus one day, so today and earlier days cannot be picked.
        Calendar cal3 = Calendar.getInstance();
        cal3.add(Calendar.DATE, 1);
        datePicker3.setMinDate(cal3.getTimeInMillis());
        selling_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dpd3.show();
            }
        });

        // After AddNewProductActivity closes, onResume runs again and reloads products, so a
        // product added there becomes searchable here.
        mTvAddNewProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SellerPlaceOrderActivity.this,AddNewProductActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from AddNewProductActivity, so both lists are
        // reloaded and the buttons rebound each time.
        getProductCategoryList();
        getSellerList();
        setOnclick();
    }

    /**
     * Binds Place Order and Add Product; setOnClickListener replaces any earlier listener, so
     * repeated calls from onResume and the load callbacks still leave one handler per button.
     */
    private void setOnclick() {
        //-----------Place Order Call
        Button place_order = (Button)findViewById(R.id.place_order);
        place_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Inputs are looked up again on every click rather than cached.
                CustomTextInputEditText receive_amount = (CustomTextInputEditText)findViewById(R.id.receive_amount);
                RadioGroup radioGroup = (RadioGroup)findViewById(R.id.radioGroup);
                CustomTextView selling_date = (CustomTextView)findViewById(R.id.purchase_date);
                try {
                    Integer mUserId = DBUtil.getUserID(SellerPlaceOrderActivity.this);
                    Integer mSellerIdFinalValue = mSelectedSupplierId;
                    String mSellingDate = selling_date.getText().toString().trim();
                    // With no radio button checked the id is -1, findViewById returns null, and
                    // the NullPointerException falls to the general catch below, which shows the
                    // same "Fill up all fields." dialog.
                    String mTransactionMode = ((RadioButton) findViewById(radioGroup.getCheckedRadioButtonId())).getText().toString().trim();
                    // Must be a whole number: a blank field or "12.5" throws
                    // NumberFormatException, which is caught below.
                    Integer mReceiveAmount = Integer.parseInt(receive_amount.getText().toString().trim());
                    // Rejects a supplier id at or below 0, a purchase date with no "-" (the picker
                    // was never used), an empty mode, or an order with no lines; a null supplier
                    // id from before any pick throws while unboxing and is caught below.
                    if ((mSellerIdFinalValue <= 0 || mSellingDate == null || mSellingDate.trim().length() <= 0 || !mSellingDate.trim().contains("-")) || (mTransactionMode == null || mTransactionMode.trim().length() <= 0) || mPlaceOrderDataList.size() == 0) {
                        AppUtil.showSimpleDialog(SellerPlaceOrderActivity.this, "Place Order", "Fill up all fields.");
                    } else {
                        // Values were already read into locals, so clearing the inputs here does
                        // not change the request built next.
                        resetAllFields();
                        VASSaveSalesPurchaseOrderRequest vasSaveSalesOrderRequest = new VASSaveSalesPurchaseOrderRequest(mUserId, mSellerIdFinalValue, mSellingDate, mTransactionMode, mReceiveAmount, mPlaceOrderDataList);
                        placeOrderForCustomer(vasSaveSalesOrderRequest);
                        // A new list is assigned instead of clearing the old one, so the list
                        // object passed into the request is left untouched; the shown rows are
                        // removed to match.
                        mPlaceOrderDataList = new ArrayList<VASSaveSalesPurchaseOrderProductList>();
                        ((LinearLayout)findViewById(R.id.layout_content_customer_order_list)).removeAllViews();
                    }
                } catch (NumberFormatException exception) {
                    // Both catches give the user the same message; only the log keeps the actual
                    // exception.
                    Log.e("Place Order", "setOnclick()", exception);
                    AppUtil.showSimpleDialog(SellerPlaceOrderActivity.this, "Place Order", "Fill up all fields.");
                }
                catch (Exception exception) {
                    Log.e("Place Order", "setOnclick()", exception);
                    AppUtil.showSimpleDialog(SellerPlaceOrderActivity.this, "Place Order", "Fill up all fields.");
                }
            }
        });
        Button add_product = (Button)findViewById(R.id.add_product);
        add_product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Product and unit come from the last searchProduct call, not from the text
                // currently in the search box.
                int product_id = mSelectedProductId;
                String uom = mUOM;
                String s_qty = ((CustomTextInputEditText)findViewById(R.id.qty)).getText().toString().trim();
                String s_price_per_unit = ((CustomTextInputEditText)findViewById(R.id.selling_price_per_unit)).getText().toString().trim();
                double quantity = 0, price_per_unit = 0;
                try {
                    // A blank quantity or price stays 0 and is rejected by the check below;
                    // non-numeric text fails here and returns early.
                    if (s_qty != null && s_qty.length() > 0) {
                        quantity = Double.parseDouble(s_qty);
                    }
                    if (s_price_per_unit != null && s_price_per_unit.length() > 0) {
                        price_per_unit = Double.parseDouble(s_price_per_unit);
                    }
                } catch (NumberFormatException exception) {
                    AppUtil.showSimpleDialog(SellerPlaceOrderActivity.this, "Seller Place Order", "Enter all fields correctly.");
                    return;
                }
                // For example, quantity 2.5 at price 40 gives a total of 100.0.
                double total_price = price_per_unit * quantity;
                String manufactoringDate = ((CustomTextView)findViewById(R.id.manufacturing_date)).getText().toString().trim();
                String expairyDate = ((CustomTextView)findViewById(R.id.expiry_date)).getText().toString().trim();
                // Both dates must be non-empty and quantity and price must be above 0.
                if ((manufactoringDate == null || manufactoringDate.trim().length() <= 0) || (expairyDate == null || expairyDate.trim().length() <= 0) || (price_per_unit <= 0) || (quantity <= 0)) {
                    AppUtil.showSimpleDialog(SellerPlaceOrderActivity.this, "Seller Place Order", "Enter all fields correctly.");
                } else {
                    VASSaveSalesPurchaseOrderProductList vasSalesOrderDataList = new VASSaveSalesPurchaseOrderProductList(product_id, manufactoringDate, expairyDate, quantity, uom, price_per_unit, total_price);
                    // After adding the line, the product, date and quantity inputs are cleared.
                    // Clearing the search text fires its watcher with empty text, which hides the
                    // product list, while the price field keeps its value.
                    mPlaceOrderDataList.add(vasSalesOrderDataList);
                    ((EditText)findViewById(R.id.product_category)).setText("");
                    ((CustomTextView)findViewById(R.id.manufacturing_date)).setText("");
                    ((CustomTextView)findViewById(R.id.expiry_date)).setText("");
                    ((CustomTextInputEditText)findViewById(R.id.qty)).setText("");
                    LinearLayout layout_content_customer_order_list = (LinearLayout)findViewById(R.id.layout_content_customer_order_list);
                    // The whole list is redrawn each time: an unfilled copy of the row layout goes
                    // first, showing the layout's own text, then one filled row per line in
                    // insertion order.
                    LinearLayout linearLayout = (LinearLayout)LayoutInflater.from(SellerPlaceOrderActivity.this).inflate(R.layout.order_seller_product_list_row,null);
                    layout_content_customer_order_list.removeAllViews();
                    layout_content_customer_order_list.addView(linearLayout);
                    if (mPlaceOrderDataList != null && mPlaceOrderDataList.size() > 0) {
                        for (VASSaveSalesPurchaseOrderProductList vasSalesOrderProductList : mPlaceOrderDataList) {
                            // A product id that is not in mProductList shows an empty name.
                            String name = getProductNameFromID(vasSalesOrderProductList.getProductId());
                            // Numbers are shown in Java's double format, for example 2.0 and
                            // 100.0.
                            String qty = vasSalesOrderProductList.getQuantity()+"";
                            String selling_price = vasSalesOrderProductList.getPricePerUnit()+"";
                            String t_price = vasSalesOrderProductList.getTotalPrice()+"";
                            String manufacturing_date = vasSalesOrderProductList.getManufactoringDate();
                            String expiry_date = vasSalesOrderProductList.getExpairyDate();

                            LinearLayout row = (LinearLayout)LayoutInflater.from(SellerPlaceOrderActivity.this).inflate(R.layout.order_seller_product_list_row,null);
                            ((CustomTextView)row.findViewById(R.id.name)).setText(name);
                            ((CustomTextView)row.findViewById(R.id.quantity)).setText(qty);
                            ((CustomTextView)row.findViewById(R.id.selling_price)).setText(selling_price);
                            ((CustomTextView)row.findViewById(R.id.total)).setText(t_price);
                            ((CustomTextView)row.findViewById(R.id.manufacturing_date)).setText(manufacturing_date);
                            ((CustomTextView)row.findViewById(R.id.expiry_date)).setText(expiry_date);
                            layout_content_customer_order_list.addView(row);
                        }
                    }
                }
            }
        });
    }

    /**
     * Clears the order-level inputs and the current product inputs after an order is sent; the
     * selling price field and mSelectedProductId keep their values. Cash is only re-enabled, not
     * checked, while cheque and credit are unchecked. Clearing the supplier text fires its
     * watcher, which hides the supplier list.
     */
    private void resetAllFields() {
        ((CustomTextInputEditText)findViewById(R.id.receive_amount)).setText("");
        ((RadioButton)findViewById(R.id.cash)).setEnabled(true);
        ((RadioButton)findViewById(R.id.cheque)).setChecked(false);
        ((RadioButton)findViewById(R.id.credit)).setChecked(false);
        ((CustomTextView)findViewById(R.id.purchase_date)).setText("");
        ((CustomTextView)findViewById(R.id.manufacturing_date)).setText("");
        ((CustomTextView)findViewById(R.id.expiry_date)).setText("");
        ((CustomTextInputEditText)findViewById(R.id.qty)).setText("");
        ((EditText)findViewById(R.id.product_category)).setText("");
        ((EditText)findViewById(R.id.edt_seller)).setText("");
        // 0 rather than null, so the next place-order attempt fails the <= 0 check until a
        // supplier is picked again.
        mSelectedSupplierId = 0;
    }

    /**
     * Linear scan of mProductList: if several entries share the id the last one wins, and 0 is
     * returned when none match or the list is empty.
     */
    private Integer getSellingPriceFromID(int product_id) {
        Integer SellingPrice = 0;
        if (mProductList != null && mProductList.size()>0) {
            for (VASGetSearchProductDataList vasGetSearchProductDataList : mProductList) {
                if (product_id == vasGetSearchProductDataList.getProductID()) {
                    SellingPrice = vasGetSearchProductDataList.getSellingPricePerUnit();
                }
            }
        }
        return SellingPrice;
    }

    /**
     * Same scan as getSellingPriceFromID, returning "" when no entry has the id.
     */
    private String getProductNameFromID(int product_id) {
        String product_name = "";
        if (mProductList != null && mProductList.size() > 0) {
            for (VASGetSearchProductDataList vasGetSearchProductDataList : mProductList) {
                if (product_id == vasGetSearchProductDataList.getProductID()) {
                    product_name = vasGetSearchProductDataList.getProductName();
                }
            }
        }
        return product_name;
    }

    /**
     * Does nothing further without a connection; by then the caller has already reset the form and
     * replaced the line list.
     */
    private void placeOrderForCustomer(VASSaveSalesPurchaseOrderRequest vasSaveSalesOrderRequest) {
        if (AppUtil.isNetworkConnectionAvailable(this,true)) {
            showProgressDialog();
            HashMap<String, String> key_value = new HashMap<String, String>();
            key_value.put("Content-Type", "application/json");
            // Each call builds a Retrofit service against the fixed base URL with a JSON
            // content-type header.
            SaniMarkApiEndPoint apiService = WebServiceUtil.getRetrofitInstance(this, "http://203.0.113.10:8080/sanilite/", key_value).create(SaniMarkApiEndPoint.class);
            Call<VASSaveSalesPurchaseOrderResponse> call = apiService.savePurchaseOrderOfVAS(vasSaveSalesOrderRequest);
            call.enqueue(new Callback<VASSaveSalesPurchaseOrderResponse>() {
                @Override
                public void onResponse(Call<VASSaveSalesPurchaseOrderResponse> call, Response<VASSaveSalesPurchaseOrderResponse> response) {
                    // Dismissed first so the dialog closes on every reply, whatever its code.
                    dismissProgressDialog();
                    // Only status 200 is read as a reply; any other code, including other 2xx
                    // codes, shows the server error dialog.
                    if(response.code() == 200) {
                        VASSaveSalesPurchaseOrderResponse vasAddShopNameResponse = response.body();
                        final String is_success = vasAddShopNameResponse.getPurchaseOrderSaved();
                        String title = "", message = "";
                        // Success means the field equals "success", ignoring case and surrounding
                        // spaces; anything else, null included, is reported as a failure.
                        if (is_success != null && is_success.trim().length() > 0 && is_success.trim().equalsIgnoreCase("success") ) {
                            title = "Success";
                            message = "Order placed successfully.";
                        } else {
                            title = "Failure";
                            message = "Unable to complete the process.";
                        }
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(SellerPlaceOrderActivity.this);
                        alertDialogBuilder.setTitle(title);
                        alertDialogBuilder.setMessage(message);
                        alertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                // Local effects happen only when the user taps Ok after a success:
                                // a preference flag is set, and the request is stored under its
                                // seller id through a helper that is closed straight after.
                                if (is_success != null && is_success.trim().length() > 0 && is_success.trim().equalsIgnoreCase("success") ) {
                                    AppUtil.getAppPreferences(SellerPlaceOrderActivity.this).edit().putBoolean("shop_name",true).commit();
                                    int seller_id = vasSaveSalesOrderRequest.getSellerId();
                                    VASDBHelper vasdbHelper = new VASDBHelper(SellerPlaceOrderActivity.this);
                                    vasdbHelper.addSellerPlaceOrderForSeller(vasSaveSalesOrderRequest,seller_id);
                                    vasdbHelper.close();
                                }
                            }
                        });
                        alertDialogBuilder.create().show();
                    } else {
                        AppUtil.showSimpleDialog(SellerPlaceOrderActivity.this, "Error", getString(R.string.server_error));
                    }
                }

                @Override
                public void onFailure(Call<VASSaveSalesPurchaseOrderResponse> call, Throwable t) {
                    dismissProgressDialog();
                    // Network and conversion failures both end here, with the same message as a
                    // non-200 reply.
                    AppUtil.showSimpleDialog(SellerPlaceOrderActivity.this, "Error", getString(R.string.server_error));
                }
            });
        }
    }
    //-----------------------------Product
    private void getProductCategoryList() {
        // Online, fetches products with empty search text, upserts each one into the local
        // database with flag 1 and refills mProductList. Offline, reads the local list and upserts
        // it back with flag 0. Both paths then rebuild the product search list and rebind the
        // buttons.
        if (AppUtil.isNetworkConnectionAvailable(this,true)) {
            // getSellerList also shows this shared dialog, so whichever response arrives first
            // dismisses it while the other call may still be running.
            showProgressDialog();
            HashMap<String, String> key_value = new HashMap<String, String>();
            key_value.put("Content-Type", "application/json");
            int me_id = DBUtil.getUserID(this);
            VASGetSearchProductRequest vasGetProductCategoryListRequest = new VASGetSearchProductRequest(me_id, "");
            SaniMarkApiEndPoint apiService = WebServiceUtil.getRetrofitInstance(SellerPlaceOrderActivity.this, "http://203.0.113.10:8080/sanilite/", key_value).create(SaniMarkApiEndPoint.class);
            Call<VASGetSearchProductResponse> call = apiService.getSearchProductOfVAS(vasGetProductCategoryListRequest);
            call.enqueue(new Callback<VASGetSearchProductResponse>() {
                @Override
                public void onResponse(Call<VASGetSearchProductResponse> call, Response<VASGetSearchProductResponse> response) {
                    dismissProgressDialog();
                    if(response.code() == 200) {
                        VASGetSearchProductResponse vasAddShopNameResponse = response.body();
                        VASDBHelper vasdbHelper = new VASDBHelper(SellerPlaceOrderActivity.this);
                        //----Add in DB
                        List<VASGetSearchProductDataList> vasAddSellerDataList = vasAddShopNameResponse.getDataList();
                        if (vasAddSellerDataList != null && vasAddSellerDataList.size() > 0) {
                            for (VASGetSearchProductDataList product_category : vasAddSellerDataList) {
                                // Appending "" turns a null value into the text "null" before it
                                // is stored; company, brand and unit pass through unchanged, null
                                // included.
                                String categoryID = product_category.getCategoryID()+"";
                                String productName = product_category.getProductName()+"";
                                String description = product_category.getDescription()+"";
                                String productCompany = product_category.getProductCompany();
                                String productBrand = product_category.getProductBrand();
                                String productUOM = product_category.getProductUOM();
                                String recordedLevel = product_category.getRecordedLevel()+"";
                                String sellingPricePerUom = product_category.getSellingPricePerUnit()+"";
                                String stockQuantity = product_category.getStockQuantity()+"";

                                VASAddProductDataList category_product = new VASAddProductDataList(categoryID, productName, description, productCompany, productBrand, productUOM, recordedLevel, sellingPricePerUom, stockQuantity);
                                // A product counts as existing when its name, brand and company
                                // all match, and is then updated under the server's product id;
                                // otherwise it is inserted.
                                if (vasdbHelper.isExistsAnyProductWithThisNameBrandCompany(productName, productBrand, productCompany)) {
                                    vasdbHelper.updateProduct(category_product, product_category.getProductID(), 1);
                                } else {
                                    vasdbHelper.addProduct(category_product, product_category.getProductID(), 1);
                                }
                            }
                        }
                        vasdbHelper.close();

                        // Cleared and refilled in place, so an adapter that was given this same
                        // list object sees the new contents.
                        mProductList.clear();
                        if (vasAddSellerDataList != null) {
                            mProductList.addAll(vasAddSellerDataList);
                        }
                        // The list must be rebuilt after mProductList is refilled, because the
                        // adapter and filter both read from it.
                        setSearchProductList();
                        setOnclick();
                    } else {
                        AppUtil.showSimpleDialog(SellerPlaceOrderActivity.this, "Error", getString(R.string.server_error));
                    }
                }

                @Override
                public void onFailure(Call<VASGetSearchProductResponse> call, Throwable t) {
                    dismissProgressDialog();
                    AppUtil.showSimpleDialog(SellerPlaceOrderActivity.this, "Error", getString(R.string.server_error));
                }
            });
        } else {
            // Offline path: products come from the local database through VASDBUtil and are
            // written back with flag 0 instead of 1.
            VASDBHelper vasdbHelper = new VASDBHelper(this);
            //----Add in DB
            List<VASGetSearchProductDataList> vasAddSellerDataList = VASDBUtil.getProductListToShow(this);
            if (vasAddSellerDataList != null && vasAddSellerDataList.size() > 0) {
                for (VASGetSearchProductDataList product_category : vasAddSellerDataList) {
                    String categoryID = product_category.getCategoryID()+"";
                    String productName = product_category.getProductName()+"";
                    String description = product_category.getDescription()+"";
                    String productCompany = product_category.getProductCompany();
                    String productBrand = product_category.getProductBrand();
                    String productUOM = product_category.getProductUOM();
                    String recordedLevel = product_category.getRecordedLevel()+"";
                    String sellingPricePerUom = product_category.getSellingPricePerUnit()+"";
                    String stockQuantity = product_category.getStockQuantity()+"";

                    VASAddProductDataList category_product = new VASAddProductDataList(categoryID, productName, description, productCompany, productBrand, productUOM, recordedLevel, sellingPricePerUom, stockQuantity);
                    if (vasdbHelper.isExistsAnyProductWithThisNameBrandCompany(productName, productBrand, productCompany)) {
                        vasdbHelper.updateProduct(category_product, product_category.getProductID(), 0);
                    } else {
                        vasdbHelper.addProduct(category_product, product_category.getProductID(), 0);
                    }
                }
            }
            vasdbHelper.close();
            mProductList.clear();
            mProductList.addAll(vasAddSellerDataList);
            setSearchProductList();
            setOnclick();
        }
    }

    /**
     * Shows the product list below the search box and attaches the text watcher; when the list to
     * show is empty, neither step happens.
     */
    private void setSearchProductList() {
        List<VASGetSearchProductDataList> productToShowAsPerSearch;
        if (search_text_from_home != null && search_text_from_home.trim().length()>0) {
            productToShowAsPerSearch = getSearchProductListAsPerSearchText(search_text_from_home);
        } else {
            productToShowAsPerSearch = mProductList;
        }
        if (productToShowAsPerSearch != null && productToShowAsPerSearch.size()>0) {
            mSearchProductAdapter = new SearchProductAdapter(productToShowAsPerSearch, SellerPlaceOrderActivity.this);
            mRecyclerViewProducts.setHasFixedSize(true);
            mRecyclerViewProducts.setLayoutManager(new LinearLayoutManager(this));
            mRecyclerViewProducts.setAdapter(mSearchProductAdapter);
            // Each keystroke builds a new adapter from a fresh filter of mProductList; empty text
            // hides the list instead.
            mEditTextProductCategorySearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

                @Override
                public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                    if (cs != null && cs.length()>0) {
                        mRecyclerViewProducts.setVisibility(View.VISIBLE);
                        List<VASGetSearchProductDataList> products = getSearchProductListAsPerSearchText(cs.toString());
                        mSearchProductAdapter = new SearchProductAdapter(products, SellerPlaceOrderActivity.this);
                        mRecyclerViewProducts.setHasFixedSize(true);
                        mRecyclerViewProducts.setLayoutManager(new LinearLayoutManager(SellerPlaceOrderActivity.this));
                        mRecyclerViewProducts.setAdapter(mSearchProductAdapter);
                    } else {
                        mRecyclerViewProducts.setVisibility(View.GONE);
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {}
            });
        }
    }
    //------------------------------Seller
    private void getSellerList() {
        // Same two-path load as getProductCategoryList, but for suppliers: online rows get flag 1,
        // offline rows flag 0, and a supplier counts as existing when both seller name and primary
        // contact number match.
        if (AppUtil.isNetworkConnectionAvailable(this,true)) {
            showProgressDialog();
            HashMap<String, String> key_value = new HashMap<String, String>();
            key_value.put("Content-Type", "application/json");
            int me_id = DBUtil.getUserID(this);
            VASGetSearchSellerRequest vasGetSearchCustomerRequest = new VASGetSearchSellerRequest(me_id, "");
            SaniMarkApiEndPoint apiService = WebServiceUtil.getRetrofitInstance(this, "http://203.0.113.10:8080/sanilite/", key_value).create(SaniMarkApiEndPoint.class);
            Call<VASGetSearchSellerResponse> call = apiService.getSearchSellerOfVAS(vasGetSearchCustomerRequest);
            call.enqueue(new Callback<VASGetSearchSellerResponse>() {
                @Override
                public void onResponse(Call<VASGetSearchSellerResponse> call, Response<VASGetSearchSellerResponse> response) {
                    dismissProgressDialog();
                    if(response.code() == 200) {
                        VASGetSearchSellerResponse vasAddShopNameResponse = response.body();
                        VASDBHelper vasdbHelper = new VASDBHelper(SellerPlaceOrderActivity.this);
                        //----Add in DB
                        List<VASGetSearchSellerDataList> vasAddSellerDataList = vasAddShopNameResponse.getDataList();
                        if (vasAddSellerDataList != null && vasAddSellerDataList.size()>0) {
                            for (VASGetSearchSellerDataList product_category : vasAddSellerDataList) {
                                if (vasdbHelper.isExistsAnySellerWithThisNamePhoneNumber(product_category.getSellerName(), product_category.getPrimaryContactNo())) {
                                    vasdbHelper.updateSeller(product_category, product_category.getSellerId(), 1);
                                } else {
                                    vasdbHelper.addSeller(product_category, product_category.getSellerId(), 1);
                                }
                            }
                        }
                        vasdbHelper.close();
                        mSellerList.clear();
                        if (vasAddSellerDataList != null) {
                            mSellerList.addAll(vasAddSellerDataList);
                        }
                        // Unlike the product load, this online path does not rebind the buttons;
                        // onResume and the product load already do that.
                        setSearchSellerEditText();
                    } else {
                        AppUtil.showSimpleDialog(SellerPlaceOrderActivity.this, "Error", getString(R.string.server_error));
                    }
                }

                @Override
                public void onFailure(Call<VASGetSearchSellerResponse> call, Throwable t) {
                    dismissProgressDialog();
                    AppUtil.showSimpleDialog(SellerPlaceOrderActivity.this, "Error", getString(R.string.server_error));
                }
            });
        } else {
            VASDBHelper vasdbHelper = new VASDBHelper(this);
            //----Add in DB
            List<VASGetSearchSellerDataList> vasAddSellerDataList = VASDBUtil.getSellerListToShow(this);
            if (vasAddSellerDataList != null && vasAddSellerDataList.size()>0) {
                for (VASGetSearchSellerDataList product_category : vasAddSellerDataList) {
                    if (vasdbHelper.isExistsAnySellerWithThisNamePhoneNumber(product_category.getSellerName(), product_category.getPrimaryContactNo())) {
                        vasdbHelper.updateSeller(product_category, product_category.getSellerId(), 0);
                    } else {
                        vasdbHelper.addSeller(product_category, product_category.getSellerId(), 0);
                    }
                }
            }
            vasdbHelper.close();
            mSellerList.clear();
            mSellerList.addAll(vasAddSellerDataList);
            setSearchSellerEditText();
            setOnclick();
        }
    }

    /**
     * Supplier counterpart of setSearchProductList: it attaches the adapter and watcher only when
     * there is at least one supplier to show.
     */
    private void setSearchSellerEditText() {
        List<VASGetSearchSellerDataList> sellerToShowAsPerSearch;
        if (search_text_from_home != null && search_text_from_home.trim().length()>0) {
            sellerToShowAsPerSearch = getSellerCustomerListAsPerSearch(search_text_from_home);
        } else {
            sellerToShowAsPerSearch = mSellerList;
        }
        if (sellerToShowAsPerSearch != null && sellerToShowAsPerSearch.size()>0) {
            mSearchSellerAdapter = new SearchSellerAdapter(sellerToShowAsPerSearch, SellerPlaceOrderActivity.this);
            mRecyclerViewSeller.setHasFixedSize(true);
            mRecyclerViewSeller.setLayoutManager(new LinearLayoutManager(this));
            mRecyclerViewSeller.setAdapter(mSearchSellerAdapter);
            // Each keystroke rebuilds the adapter from the suppliers whose names match; empty text
            // hides the list.
            mEdtSeller.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

                @Override
                public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                    if (cs != null && cs.length()>0) {
                        mRecyclerViewSeller.setVisibility(View.VISIBLE);
                        List<VASGetSearchSellerDataList> suppliers = getSellerCustomerListAsPerSearch(cs.toString());
                        mRecyclerViewSeller.setLayoutManager(new LinearLayoutManager(SellerPlaceOrderActivity.this));
                        mSearchSellerAdapter = new SearchSellerAdapter(suppliers, SellerPlaceOrderActivity.this);
                        mRecyclerViewSeller.setHasFixedSize(true);
                        mRecyclerViewSeller.setAdapter(mSearchSellerAdapter);
                    } else {
                        mRecyclerViewSeller.setVisibility(View.GONE);
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {}
            });
        }
    }

    /**
     * Case-insensitive substring match on seller name, so "an" matches both "Grand Mart" and
     * "ANCHOR"; null or blank names are skipped. A blank search returns mSellerList itself, not a
     * copy.
     */
    private List<VASGetSearchSellerDataList> getSellerCustomerListAsPerSearch(String search_text_from_home) {
        List<VASGetSearchSellerDataList> suppliers;
        if (search_text_from_home != null && search_text_from_home.trim().length() > 0) {
            suppliers = new ArrayList<VASGetSearchSellerDataList>();
            if (mSellerList != null && mSellerList.size() > 0) {
                for (int i = 0; i < mSellerList.size(); i++) {
                    String name = mSellerList.get(i).getSellerName();
                    if (name != null && name.trim().length() > 0) {
                        if (name.toLowerCase().contains(search_text_from_home.toLowerCase())) {
                            suppliers.add(mSellerList.get(i));
                        }
                    }
                }
            }
        } else {
            suppliers = mSellerList;
        }
        return suppliers;
    }

    /**
     * Same matching on product name, so "oil" matches both "Olive Oil" and "BOILED RICE"; a blank
     * search returns mProductList itself.
     */
    private List<VASGetSearchProductDataList> getSearchProductListAsPerSearchText(String search_text_from_home) {
        List<VASGetSearchProductDataList> products;
        if (search_text_from_home != null && search_text_from_home.trim().length() > 0) {
            products = new ArrayList<VASGetSearchProductDataList>();
            if (mProductList != null && mProductList.size() > 0) {
                for (int i = 0; i < mProductList.size(); i++) {
                    String productName = mProductList.get(i).getProductName();
                    if (productName != null && productName.trim().length() > 0) {
                        if (productName.toLowerCase().contains(search_text_from_home.toLowerCase())) {
                            products.add(mProductList.get(i));
                        }
                    }
                }
            }
        } else {
            products = mProductList;
        }
        return products;
    }

    /**
     * Built once, with canceling turned off so back press or an outside tap cannot close it; later
     * calls only show it again.
     */
    private void showProgressDialog() {
        if(progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Please wait...");
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
        }

        progressDialog.show();
    }

    /**
     * Has no effect when the dialog was never created or is already hidden.
     */
    private void dismissProgressDialog() {
        if(progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super so the dialog's window does not outlive the activity.
        dismissProgressDialog();
        super.onDestroy();
    }

    /**
     * this will be called up press arrow of toolbar
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow closes the activity, and the event is still passed on to super.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Stores the picked supplier's id, which the place-order check reads, then shows that
     * supplier's name in the search box.
     */
    public void searchSupplier(String mSupplierName, int mSupplierId) {
        mRecyclerViewSeller.setVisibility(View.GONE);
        mSelectedSupplierId = mSupplierId;
        mEdtSeller.setText(mSupplierName);
    }


    /**
     * Ignores a null name or an id of 0. The list is hidden after setText because the watcher
     * responds to the new text by showing the list again.
     */
    public void searchProduct(String mProductName, int mProductId) {
        if (mProductName != null && mProductId!=0) {
            mSelectedProductId = mProductId;
            mSelectedProductName = mProductName;
            mEditTextProductCategorySearch.setText(mProductName);
            mRecyclerViewProducts.setVisibility(View.GONE);
            int product_id = mProductId;
            // Price comes from mProductList as an Integer, so 45 is shown as "45", and an id
            // missing from the list shows "0".
            Integer product_price = getSellingPriceFromID(product_id);
            // Takes the unit from the last matching entry; with no match, mUOM keeps the previous
            // product's unit.
            for (VASGetSearchProductDataList product : mProductList) {
                if (product_id == product.getProductID()) {
                    mUOM = product.getProductUOM();
                }
            }
            ((CustomTextInputEditText) findViewById(R.id.selling_price_per_unit)).setText(product_price + "");
        }
    }
}
