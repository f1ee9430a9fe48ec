/*
 * Records a new sale: the user picks a customer and products from searchable lists, builds up
 * order lines in memory, then sends the order to the server. When the view is created, products
 * and customers are loaded. Products come from the server when online and are written into the
 * local VAS database, or are read from that database when offline; customers come from the server
 * only. Each load fills an in-memory list, and text watchers on the search fields filter that
 * list. Taps on search results store the chosen ids in fields that the add-product and submit
 * handlers read later. Submitting builds a request and clears the form, then posts the request
 * asynchronously; after the user confirms, the order is stored locally and the sales list opens.
 */
package com.bellenor.SanimarkLite.addsale;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.bellenor.SanimarkLite.R;
import com.bellenor.SanimarkLite.customer.Customer;
import com.bellenor.SanimarkLite.customer.FetchCustomerReq;
import com.bellenor.SanimarkLite.customer.FetchCustomerResponse;
import com.bellenor.SanimarkLite.customview.CustomTextView;
import com.bellenor.SanimarkLite.database.DBHelper;
import com.bellenor.SanimarkLite.database.DBUtil;
import com.bellenor.SanimarkLite.util.AppUtil;
import com.bellenor.SanimarkLite.vas.database.VASDBHelper;
import com.bellenor.SanimarkLite.vas.database.VASDBUtil;
import com.bellenor.SanimarkLite.vas.pojo.VASAddProductDataList;
import com.bellenor.SanimarkLite.vas.pojo.VASGetSearchProductDataList;
import com.bellenor.SanimarkLite.vas.pojo.VASGetSearchProductRequest;
import com.bellenor.SanimarkLite.vas.pojo.VASGetSearchProductResponse;
import com.bellenor.SanimarkLite.vas.pojo.VASSalesOrderProductList;
import com.bellenor.SanimarkLite.vas.pojo.VASSaveSalesOrderRequest;
import com.bellenor.SanimarkLite.vas.pojo.VASSaveSalesOrderResponse;
import com.bellenor.SanimarkLite.webserviceapi.SaniMarkApiEndPoint;
import com.bellenor.SanimarkLite.webserviceapi.WebServiceUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the click listener for both search adapters, so a tap on a customer or product row calls
 * onClickCustomer or onClickProduct here with the tapped item.
 */
public class AddNewSaleFragment extends Fragment implements SearchCustomerAdapter.OnClickCustomerListener, SearchProductAdapter.OnClickProductListener {

    RecyclerView mRecyclerViewCustomers;
    RecyclerView mRecyclerViewProducts;
    EditText mEditTextSearch;
    EditText mEditTextAddress;
    EditText mEditTextCustomerPhoneNumber;
    EditText mEditTextProductCategorySearch;
    private SearchCustomerAdapter mSearchCustomerAdapter;
    private SearchProductAdapter mSearchProductAdapter;
    private ProgressDialog progressDialog;
    /**
     * When non-blank, the first customer and product lists shown are pre-filtered by this text; it
     * is null in this class, so the full lists are used.
     */
    private String search_text_from_home = null;
    /**
     * Sent as a string page number with each customer fetch; nothing in this class changes it from
     * 0.
     */
    private int mPageNo = 0;
    /**
     * Set in onClickCustomer and reset to 0 by resetAllFields; onPlaceOrderClick accepts only
     * values above 0, so 0 means no customer has been chosen.
     */
    private long mCustomerId;
    /**
     * Holds the full result of the last successful customer fetch; getCustomerListAsPerSearchText
     * filters it for the phone search field.
     */
    private List<Customer> mCustomerList;
    /**
     * Holds the full product list; every id lookup helper scans it, so a product missing from it
     * has no name, stock, unit or price.
     */
    private List<VASGetSearchProductDataList> mProductList;
    /**
     * Holds the order lines added so far; the stock check sums quantities from it, and
     * resetAllFields replaces it with a new list rather than clearing it.
     */
    private List<VASSalesOrderProductList> mPlaceOrderDataList;
    /**
     * Id of the last product tapped in the search list; it stays 0 until a product is picked and
     * is not cleared after a line is added or a sale is submitted.
     */
    private int mSelectedProductId;
    /**
     * Unit of the last tapped product, copied into each new order line.
     */
    private String mUOM;
    private String mSelectedProductName;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching it to container, because the fragment manager
        // attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_add_new_sale, container, false);
        // With adjust-resize the window shrinks when the keyboard opens, so the lower fields and
        // buttons can still be scrolled into view instead of being covered.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mEditTextSearch = (EditText) view.findViewById(R.id.edit_text_name);
        mEditTextAddress = (EditText) view.findViewById(R.id.edit_text_address);
        mEditTextCustomerPhoneNumber = (EditText) view.findViewById(R.id.edit_text_customer_phone);
        mRecyclerViewCustomers = (RecyclerView) view.findViewById(R.id.lv_customers);
        mRecyclerViewProducts = (RecyclerView) view.findViewById(R.id.lv_products);
        mEditTextProductCategorySearch = (EditText) view.findViewById(R.id.product_category);
        mProductList = new ArrayList<>();
        mCustomerList = new ArrayList<>();
        mPlaceOrderDataList = new ArrayList<>();
        mCustomerList = new ArrayList<>();

        EditText text = (EditText) view.findViewById(R.id.edit_text_customer_phone);
        mProductList = new ArrayList<>();
        mCustomerList = new ArrayList<>();
        mPlaceOrderDataList = new ArrayList<>();


        // Both loads start here; when online, their results arrive later in callbacks that rebuild
        // the lists and call setOnclick again. When offline, the product load finishes before this
        // method goes on.
        getProductCategoryList();
        getCustomerList();

        final CustomTextView selling_date = (CustomTextView) getView().findViewById(R.id.edit_text_sale_date);

        // Get Current Date
        final Calendar c = Calendar.getInstance();

        // Calendar.MONTH is zero-based, which DatePickerDialog also expects, so the picker opens
        // on today's date without adjusting the month.
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);


        ImageView imgClick = (ImageView) getView().findViewById(R.id.imgClick);

        final DatePickerDialog dpd = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {

                // onDateSet also gives a zero-based month, hence the +1; there is no zero padding,
                // so month index 2 with day 5 gives "...-3-5". The hyphens matter because
                // onPlaceOrderClick rejects a sale date without a "-".
                String date = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                selling_date.setText(date);

            }
        }, year, month, day);
        DatePicker dp = dpd.getDatePicker();

        Calendar cal = Calendar.getInstance();
// Add One Day
        cal.add(Calendar.DAY_OF_YEAR, 1);

        // The date can only be chosen through this image; the same dialog instance is shown on
        // every tap.
        imgClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dpd.show();

            }
        });

        // Registers the submit and add-product handlers. Calling it again from the load callbacks
        // replaces each button's single click listener instead of adding another.
        setOnclick();
    }


    /**
     * Reads the whole form and returns a request to send, or null after showing a dialog.
     * Validation covers the customer id, a hyphenated date and a checked payment mode. Parse or
     * lookup failures are caught and answered with the input-help dialog. On success the form is
     * cleared before returning, so the caller gets the only copy of the entered data.
     */
    private VASSaveSalesOrderRequest onPlaceOrderClick() {
        EditText receive_amount = (EditText) getView().findViewById(R.id.receive_amount);
        RadioGroup radioGroup = (RadioGroup) getView().findViewById(R.id.radioGroup);

        try {
            // The user id is read from the local database on every submit.
            Integer meId = DBUtil.getUserID(getActivity());
            long customerId = mCustomerId;
            String saleDate = ((CustomTextView) getView().findViewById(R.id.edit_text_sale_date)).getText().toString().trim();
            // With no radio button checked, getCheckedRadioButtonId gives -1, the lookup finds no
            // view, and the call on it throws; the general catch below turns that into the
            // input-help dialog.
            String transactionMode = ((RadioButton) getView().findViewById(radioGroup.getCheckedRadioButtonId())).getText().toString().trim();
            // A blank amount or one with decimals such as "12.5" makes parseInt throw
            // NumberFormatException, which leads to the input-help dialog rather than the "Fill up
            // all data" one.
            Integer receiveAmount = Integer.parseInt(receive_amount.getText().toString().trim());

            // The date text is either empty after a reset or the hyphenated text from the picker,
            // so the "-" check in practice means a date has been picked.
            if (customerId > 0 && saleDate != null && saleDate.trim().length() > 0 && saleDate.trim().contains("-") && transactionMode != null && transactionMode.trim().length() > 0) {

                LinearLayout layout_content_customer_order_list = (LinearLayout) getView().findViewById(R.id.layout_content_customer_order_list);
                LinearLayout layout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.order_customer_product_list_row, null);

                // Removes the displayed order rows so the screen matches the empty order list that
                // resetAllFields installs next.
                layout_content_customer_order_list.removeAllViews();

                // Keeps a reference to the current order list before resetAllFields points the
                // field at a new list, so the request still carries the lines just entered.
                List<VASSalesOrderProductList> productList = mPlaceOrderDataList;
                // Clearing happens before anything is sent, so the form is empty whatever the
                // server later answers.
                resetAllFields();
                // The long customer id is narrowed to int for the request; ids above
                // Integer.MAX_VALUE would wrap.
                return new VASSaveSalesOrderRequest(meId, (int)customerId, saleDate,  transactionMode, receiveAmount, productList);

            } else {
                // Leaves quietly when the fragment is detached, since the dialog needs an Activity
                // context.
                if (getActivity() == null) {
                    return null;
                }
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
                alertDialogBuilder.setTitle("Place Order");
                alertDialogBuilder.setMessage("Fill up all data.");
                alertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                alertDialogBuilder.create().show();
                return null;
            }
        } catch (NumberFormatException exception) {
            Log.e("Place Order", "setOnclick()", exception);
            showPlaceOrderInputDialog();
        } catch (Exception exception) {
            Log.e("Place Order", "setOnclick()", exception);
            showPlaceOrderInputDialog();
        }
        // Reached only after one of the catch blocks has run.
        return null;
    }

    /**
     * Shown when the payment mode or the received amount cannot be read; nothing is shown if the
     * fragment is detached.
     */
    private void showPlaceOrderInputDialog() {
        if (getActivity() != null) {
            AppUtil.showSimpleDialog(getActivity(), "Place Order", "Select a payment mode and enter the received amount as a whole number.");
        }
    }

    /**
     * Wires the submit and add-product buttons. Both handlers read the fields set by the customer
     * and product selection callbacks and the shared order list.
     */
    private void setOnclick() {
        ((Button) getView().findViewById(R.id.btn_submit)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The connectivity check runs before onPlaceOrderClick so that an offline tap
                // shows the no-internet dialog and leaves the form filled; placeOrderForCustomer
                // checks again before sending.
                if (!isNetworkConnectionAvailable(getActivity(), true)) {
                    return;
                }
                // null means validation failed and a dialog was already shown, or the fragment was
                // detached.
                VASSaveSalesOrderRequest vas = onPlaceOrderClick();
                if (vas != null) {
                    placeOrderForCustomer(vas);
                }
            }
        });


        ((Button) getView().findViewById(R.id.add_product)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If no product was ever tapped this is 0; the stock lookup for an unknown id
                // returns 0, so any positive quantity hits the not-available dialog.
                int product_id = mSelectedProductId;
                String uom = mUOM;
                String s_qty = ((EditText) getView().findViewById(R.id.qty)).getText().toString().trim();
                String s_price_per_unit = ((EditText) getView().findViewById(R.id.selling_price_per_unit)).getText().toString().trim();

                double quantity = 0.0;
                // A blank field leaves the value at 0.0, which sends the user to the "more than 0"
                // dialog below.
                if (s_qty != null && s_qty.length() > 0) {
                    quantity = Double.parseDouble(s_qty);
                }
                double price_per_unit = 0.0;
                if (s_price_per_unit != null && s_price_per_unit.length() > 0) {
                    price_per_unit = Double.parseDouble(s_price_per_unit);
                }
                // Only an exact zero is rejected here, because the test is inequality with 0.0
                // rather than greater than zero.
                if (quantity != 0.0 && price_per_unit != 0.0) {
                    // Stock comes from the loaded product list, not from the server at this
                    // moment.
                    int stock_qty = getStockQtyFromID(product_id);
                    // The first check compares this line alone with stock: with stock 10, a
                    // quantity of 12 is refused straight away.
                    if (quantity > stock_qty) {
                        if (getActivity() != null) {

                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
                            alertDialogBuilder.setTitle("Customer Place Order");
                            alertDialogBuilder.setMessage("This much product is not availeble in store");
                            alertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            });
                            alertDialogBuilder.create().show();
                        }
                    } else {

                        // Adds up the quantities of lines already in the order for the same
                        // product, because each add creates a new line instead of merging into an
                        // existing one.
                        Double offlineStoreQuantity = 0.0;
                        if (mPlaceOrderDataList != null && mPlaceOrderDataList.size() > 0) {
                            for (int i = 0; i < mPlaceOrderDataList.size(); i++) {
                                Double offlineStoreQuantityDouble = mPlaceOrderDataList.get(i).getQuantity();
                                if (mPlaceOrderDataList.get(i).getProductId() == product_id)
                                    offlineStoreQuantity = offlineStoreQuantity + offlineStoreQuantityDouble;
                            }
                        }

                        // The second check covers what is already ordered. With stock 10 and 6
                        // already added, adding 5 fails because 10 - 6 = 4 < 5, while adding 4
                        // passes. With nothing added yet the sum is 0 and only the first check
                        // applies.
                        if (offlineStoreQuantity > 0 && (offlineStoreQuantity > stock_qty || (stock_qty - offlineStoreQuantity) < quantity)) {
                            if (getActivity() != null) {

                                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
                                alertDialogBuilder.setTitle("Customer Place Order");
                                alertDialogBuilder.setMessage("This much product is not available in store");
                                alertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                    }
                                });
                                alertDialogBuilder.create().show();
                            }
                        } else {
                            // The line total is rounded to a whole number with Math.round, which
                            // rounds halves up: price 2.5 × quantity 3 = 7.5 becomes 8.
                            double total_price = price_per_unit * quantity;
                            int total_ammount = (int) Math.round(total_price);
                            VASSalesOrderProductList vasSalesOrderDataList = new VASSalesOrderProductList(product_id, quantity, uom, price_per_unit, total_ammount);
                            // Appends to the shared list that the next submit will send.
                            mPlaceOrderDataList.add(vasSalesOrderDataList);

                            ((EditText) getView().findViewById(R.id.product_category)).setText("");
                            ((EditText) getView().findViewById(R.id.qty)).setText("");

                            // The whole order view is rebuilt from the list on each add, not just
                            // extended by the new row.
                            LinearLayout layout_content_customer_order_list = (LinearLayout) getView().findViewById(R.id.layout_content_customer_order_list);
                            LinearLayout layout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.order_customer_product_list_row, null);

                            // After clearing, an unfilled copy of the row layout goes in first,
                            // followed by one filled row per order line.
                            layout_content_customer_order_list.removeAllViews();
                            layout_content_customer_order_list.addView(layout);

                            if (mPlaceOrderDataList != null && mPlaceOrderDataList.size() > 0) {
                                for (VASSalesOrderProductList vasSalesOrderProductList : mPlaceOrderDataList) {
                                    // The name is looked up again by id; it is blank if the id is
                                    // no longer in mProductList.
                                    String name = getProductNameFromID(vasSalesOrderProductList.getProductId());
                                    // Quantity and unit are joined without a space, so 2.0 and
                                    // "kg" show as "2.0kg".
                                    String qty = vasSalesOrderProductList.getQuantity() + vasSalesOrderProductList.getUom();
                                    // The price shows as a double, such as "12.5", while the total
                                    // shows as the rounded whole number.
                                    String selling_price = "" + vasSalesOrderProductList.getPricePerUnit();
                                    String t_price = "" + vasSalesOrderProductList.getTotalPrice();

                                    LinearLayout row = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.order_customer_product_list_row, null);
                                    ((CustomTextView) row.findViewById(R.id.name)).setText(name);
                                    ((CustomTextView) row.findViewById(R.id.quantity)).setText(qty);
                                    ((CustomTextView) row.findViewById(R.id.selling_price)).setText(selling_price);
                                    ((CustomTextView) row.findViewById(R.id.total)).setText(t_price);
                                    layout_content_customer_order_list.addView(row);
                                }
                            }
                            ((EditText) getView().findViewById(R.id.qty)).setText("");
                            ((EditText) getView().findViewById(R.id.selling_price_per_unit)).setText("");
                        }
                    }
                } else {
                    // Reached when either field is blank or exactly zero.
                    if (getActivity() != null) {

                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
                        alertDialogBuilder.setTitle("Customer Place Order");
                        alertDialogBuilder.setMessage("Both quantity and price per unit should be more than 0.");
                        alertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });
                        alertDialogBuilder.create().show();
                    }
                }
            }
        });
    }

    /**
     * Puts the form back to its empty state after a request is built. The new list leaves the list
     * already handed to the request untouched. The product selection fields are not reset.
     */
    private void resetAllFields() {
        mPlaceOrderDataList = new ArrayList<>();
        // With 0 here, another submit fails the customer check until a customer is tapped again.
        mCustomerId = 0;
        ((EditText) getView().findViewById(R.id.receive_amount)).setText("");
        ((RadioButton) getView().findViewById(R.id.cash)).setEnabled(true);
        ((RadioButton) getView().findViewById(R.id.cheque)).setEnabled(false);
        ((RadioButton) getView().findViewById(R.id.credit)).setEnabled(false);
        ((CustomTextView) getView().findViewById(R.id.edit_text_sale_date)).setText("");
        ((EditText) getView().findViewById(R.id.qty)).setText("");
        ((EditText) getView().findViewById(R.id.edit_text_name)).setText("");
        ((EditText) getView().findViewById(R.id.edit_text_customer_phone)).setText("");
        ((EditText) getView().findViewById(R.id.product_category)).setText("");
        ((EditText) getView().findViewById(R.id.edit_text_address)).setText("");
    }

    /**
     * Scans every product and keeps the last name whose id matches, so for duplicate ids the later
     * entry wins; returns "" when none match.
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
     * Called by the product adapter when a search result is tapped. Items with a null name or id 0
     * are ignored.
     */
    @Override
    public void onClickProduct(VASGetSearchProductDataList vasGetSearchProductDataList) {
        String mProductName = vasGetSearchProductDataList.getProductName();
        int mProductId = vasGetSearchProductDataList.getProductID();
        String mUom = vasGetSearchProductDataList.getProductUOM();

        if (mProductName != null && mProductId != 0) {
            int product_id = mProductId;
            mSelectedProductId = product_id;
            mSelectedProductName = mProductName;
            mUOM = mUom;
            // setText fires the search watcher, which makes the list visible with filtered
            // results. The next line then hides it, so this order of calls is needed for the list
            // to end up closed.
            mEditTextProductCategorySearch.setText(mProductName);
            mRecyclerViewProducts.setVisibility(View.GONE);

            // Stock, unit and price are read through the id lookups in mProductList rather than
            // from the tapped item; they match unless two entries share the id.
            int stock_qty = getStockQtyFromID(product_id);
            String uom = getUOMFromID(product_id);
            Integer seeling_price = getSellingPriceFromID(product_id);

            ((CustomTextView) getView().findViewById(R.id.avail_qty)).setText(stock_qty + " " + uom);
            ((EditText) getView().findViewById(R.id.selling_price_per_unit)).setText(seeling_price + "");
        }
    }

    /**
     * Returns 0 when the id is not found or the list is empty, which makes any positive quantity
     * fail the stock checks.
     */
    private Integer getStockQtyFromID(int product_id) {
        Integer stcok_qty = 0;
        if (mProductList != null && mProductList.size() > 0) {
            for (VASGetSearchProductDataList vasGetSearchProductDataList : mProductList) {
                if (product_id == vasGetSearchProductDataList.getProductID()) {
                    stcok_qty = vasGetSearchProductDataList.getStockQuantity();
                }
            }
        }
        return stcok_qty;
    }

    /**
     * Returns "" when the id is not found, so the available-quantity label shows just the number
     * and a trailing space.
     */
    private String getUOMFromID(int product_id) {
        String UOM = "";
        if (mProductList != null && mProductList.size() > 0) {
            for (VASGetSearchProductDataList vasGetSearchProductDataList : mProductList) {
                if (product_id == vasGetSearchProductDataList.getProductID()) {
                    UOM = vasGetSearchProductDataList.getProductUOM();
                }
            }
        }
        return UOM;
    }

    /**
     * Returns 0 when the id is not found; the value prefills the editable price field.
     */
    private Integer getSellingPriceFromID(int product_id) {
        Integer SellingPrice = 0;
        if (mProductList != null && mProductList.size() > 0) {
            for (VASGetSearchProductDataList vasGetSearchProductDataList : mProductList) {
                if (product_id == vasGetSearchProductDataList.getProductID()) {
                    SellingPrice = vasGetSearchProductDataList.getSellingPricePerUnit();
                }
            }
        }
        return SellingPrice;

    }

    /**
     * Counts a network that is still connecting as available. The dialog is shown only when
     * showDialog is true, the network is missing and the fragment is attached. The result is
     * returned either way.
     */
    public boolean isNetworkConnectionAvailable(Context ctx, boolean showDialog) {
        ConnectivityManager manager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
        if (!isConnected && showDialog && getActivity() != null) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ctx);
            alertDialogBuilder.setTitle(ctx.getString(R.string.internet_not_available));
            alertDialogBuilder.setMessage("Please connect to internet");
            alertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            alertDialogBuilder.create().show();
        }
        return isConnected;
    }


    /**
     * Posts the request as JSON. Retrofit delivers the callbacks on the main thread, so they can
     * touch views and dialogs directly. The progress dialog shown here is dismissed first in both
     * callbacks.
     */
    private void placeOrderForCustomer(final VASSaveSalesOrderRequest vasSaveSalesOrderRequest) {
        if (isNetworkConnectionAvailable(getActivity(), true)) {
            showProgressDialog();
            HashMap<String, String> key_value = new HashMap<>();
            key_value.put("Content-Type", "application/json");
            SaniMarkApiEndPoint apiService = WebServiceUtil.getRetrofitInstance(getActivity(), "http://203.0.113.10:8080/sanilite/", key_value).create(SaniMarkApiEndPoint.class);
            Call<VASSaveSalesOrderResponse> call = apiService.saveSalesOrderOfVAS(vasSaveSalesOrderRequest);
            call.enqueue(new Callback<VASSaveSalesOrderResponse>() {
                @Override
                public void onResponse(Call<VASSaveSalesOrderResponse> call, Response<VASSaveSalesOrderResponse> response) {
                    dismissProgressDialog();
                    // Only HTTP 200 is treated as an answer worth reading; any other code shows
                    // the server error dialog.
                    if (response.code() == 200) {

                        VASSaveSalesOrderResponse vasAddShopNameResponse = response.body();
                        final String is_success = vasAddShopNameResponse.getSalesOrderSaved();

                        // The order counts as saved only when the returned text equals "success",
                        // ignoring case and surrounding spaces. Anything else shows an error, and
                        // nothing is written locally.
                        if (!(is_success != null && is_success.trim().length() > 0 && is_success.trim().equalsIgnoreCase("success"))) {
                            if (getActivity() != null) {
                                AppUtil.showSimpleDialog(getActivity(), "Error", getString(R.string.server_error));
                            }
                            return;
                        }
                        // The confirmation dialog is created from the request callback; it is not
                        // cancelable, so only its OK button moves on.
                        AlertDialog.Builder dialogBuilderEdita = new AlertDialog.Builder(getActivity());
                        final View dialogView = getActivity().getLayoutInflater().inflate(R.layout.dialog_successful_place_order_customer, null);
                        dialogBuilderEdita.setView(dialogView);

                        final AlertDialog showDialog = dialogBuilderEdita.create();
                        showDialog.setCancelable(false);
                        showDialog.show();

                        Button ivPrinter = (Button) dialogView.findViewById(R.id.iv_printer);
                        final Button btnOK = (Button) dialogView.findViewById(R.id.btn_ok);
                        ivPrinter.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                            }
                        });
                        btnOK.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                showDialog.dismiss();
                                // This repeats the test above, so it holds whenever this dialog
                                // was reached.
                                if (is_success != null && is_success.trim().length() > 0 && is_success.trim().equalsIgnoreCase("success")) {
                                    // commit writes the preference synchronously before the next
                                    // steps run.
                                    AppUtil.getAppPreferences(getActivity()).edit().putBoolean("shop_name", true).commit();

                                    Integer customer_id = vasSaveSalesOrderRequest.getCustomerId();

                                    // The order is stored in the local VAS database only after the
                                    // user taps OK, using the request object built earlier. The
                                    // helper is closed right after the write.
                                    VASDBHelper vasdbHelper = new VASDBHelper(getActivity());
                                    vasdbHelper.addPlaceOrderForCustomer(vasSaveSalesOrderRequest, customer_id);
                                    vasdbHelper.close();

                                    // Opens the sales list on top; this fragment stays in the back
                                    // stack with its cleared form.
                                    Intent i = new Intent(getActivity(), MySalesListActivity.class);
                                    startActivity(i);
                                }
                            }
                        });
                    } else {
                        if (getActivity() != null) {
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
                            alertDialogBuilder.setTitle("Error");
                            alertDialogBuilder.setMessage(getString(R.string.server_error));
                            alertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            });
                            alertDialogBuilder.create().show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<VASSaveSalesOrderResponse> call, Throwable t) {
                    dismissProgressDialog();
                    if (getActivity() != null) {
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
                        alertDialogBuilder.setTitle("Error");
                        alertDialogBuilder.setMessage(getString(R.string.server_error));
                        alertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });
                        alertDialogBuilder.create().show();
                    }
                }
            });
        }
    }


    /**
     * Loads products and upserts them into the local VAS database. The online branch sends the
     * user id with an empty search string; the offline branch reads the database itself. Both
     * branches then replace mProductList, rebuild the product search list and re-wire the buttons.
     */
    private void getProductCategoryList() {

        if (isNetworkConnectionAvailable(getActivity(), true)) {
            showProgressDialog();
            HashMap<String, String> key_value = new HashMap<>();
            key_value.put("Content-Type", "application/json");

            int me_id = DBUtil.getUserID(getActivity());
            VASGetSearchProductRequest vasGetProductCategoryListRequest = new VASGetSearchProductRequest(me_id, "");

            SaniMarkApiEndPoint apiService = WebServiceUtil.getRetrofitInstance(getActivity(), "http://203.0.113.10:8080/sanilite/", key_value).create(SaniMarkApiEndPoint.class);
            Call<VASGetSearchProductResponse> call = apiService.getSearchProductOfVAS(vasGetProductCategoryListRequest);
            call.enqueue(new Callback<VASGetSearchProductResponse>() {
                @Override
                public void onResponse(Call<VASGetSearchProductResponse> call, Response<VASGetSearchProductResponse> response) {
                    dismissProgressDialog();
                    if (response.code() == 200) {

                        VASGetSearchProductResponse vasAddShopNameResponse = response.body();
                        // The database helper stays open for the whole loop and is closed once
                        // after it.
                        VASDBHelper vasdbHelper = new VASDBHelper(getActivity());
                        List<VASGetSearchProductDataList> vasAddSellerDataList = vasAddShopNameResponse.getDataList();

                        if (vasAddSellerDataList != null && vasAddSellerDataList.size() > 0) {
                            for (VASGetSearchProductDataList product_category : vasAddSellerDataList) {
                                // Joining with "" turns a null field into the text "null";
                                // company, brand and unit are passed on as they are and may be
                                // null.
                                String categoryID = "" + product_category.getCategoryID();
                                String productName = "" + product_category.getProductName();
                                String description = "" + product_category.getDescription();
                                String productCompany = product_category.getProductCompany();
                                String productBrand = product_category.getProductBrand();
                                String productUOM = product_category.getProductUOM();
                                String recordedLevel = "" + product_category.getRecordedLevel();
                                String sellingPricePerUom = "" + product_category.getSellingPricePerUnit();
                                String stockQuantity = "" + product_category.getStockQuantity();
                                int product_id = product_category.getProductID();

                                VASAddProductDataList category_product = new VASAddProductDataList(categoryID, productName, description, productCompany, productBrand, productUOM, recordedLevel, sellingPricePerUom, stockQuantity);

                                // A product matching an existing row by name, brand and company is
                                // updated instead of inserted. This branch passes 1 as the last
                                // argument, the offline branch passes 0.
                                if (vasdbHelper.isExistsAnyProductWithThisNameBrandCompany(productName, productBrand, productCompany)) {
                                    vasdbHelper.updateProduct(category_product, product_id, 1);
                                } else {
                                    vasdbHelper.addProduct(category_product, product_id, 1);
                                }
                            }
                        }
                        vasdbHelper.close();
                        // The list object is cleared and refilled rather than replaced, so other
                        // code that holds a reference to it sees the new contents.
                        mProductList.clear();
                        if (vasAddSellerDataList != null) {
                            mProductList.addAll(vasAddSellerDataList);
                        }
                        setSearchProductList();
                        // Runs again here so the buttons are wired after the list is ready, even
                        // though onViewCreated also wired them.
                        setOnclick();
                    } else {
                        if (getActivity() != null) {
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
                            alertDialogBuilder.setTitle("Error");
                            alertDialogBuilder.setMessage(getString(R.string.server_error));
                            alertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            });
                            alertDialogBuilder.create().show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<VASGetSearchProductResponse> call, Throwable t) {
                    dismissProgressDialog();
                    if (getActivity() != null) {
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
                        alertDialogBuilder.setTitle("Error");
                        alertDialogBuilder.setMessage(getString(R.string.server_error));
                        alertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });
                        alertDialogBuilder.create().show();
                    }
                }
            });
        } else {
            // When offline, products come from the local database and are written back through the
            // same upsert with 0 as the last argument.
            VASDBHelper vasdbHelper = new VASDBHelper(getActivity());
            List<VASGetSearchProductDataList> vasAddSellerDataList = VASDBUtil.getProductListToShow(getActivity());
            if (vasAddSellerDataList != null && vasAddSellerDataList.size() > 0) {
                for (VASGetSearchProductDataList product_category : vasAddSellerDataList) {
                    String categoryID = "" + product_category.getCategoryID();
                    String productName = "" + product_category.getProductName();
                    String description = "" + product_category.getDescription();
                    String productCompany = product_category.getProductCompany();
                    String productBrand = product_category.getProductBrand();
                    String productUOM = product_category.getProductUOM();
                    String recordedLevel = "" + product_category.getRecordedLevel();
                    String sellingPricePerUom = "" + product_category.getSellingPricePerUnit();
                    String stockQuantity = "" + product_category.getStockQuantity();
                    int product_id = product_category.getProductID();

                    VASAddProductDataList category_product = new VASAddProductDataList(categoryID, productName, description, productCompany, productBrand, productUOM, recordedLevel, sellingPricePerUom, stockQuantity);

                    if (vasdbHelper.isExistsAnyProductWithThisNameBrandCompany(productName, productBrand, productCompany)) {
                        vasdbHelper.updateProduct(category_product, product_id, 0);
                    } else {
                        vasdbHelper.addProduct(category_product, product_id, 0);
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
     * Attaches the product adapter and the search-field watcher only when there is at least one
     * product to show. With an empty list, typing in the product field does nothing.
     */
    private void setSearchProductList() {

        List<VASGetSearchProductDataList> productToShowAsPerSearch;
        if (search_text_from_home != null && search_text_from_home.trim().length() > 0) {
            productToShowAsPerSearch = getSearchProductListAsPerSearchText(search_text_from_home);
        } else {
            productToShowAsPerSearch = mProductList;
        }

        if (productToShowAsPerSearch != null && productToShowAsPerSearch.size() > 0) {
            mSearchProductAdapter = new SearchProductAdapter(productToShowAsPerSearch, this);
            mRecyclerViewProducts.setHasFixedSize(true);
            mRecyclerViewProducts.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRecyclerViewProducts.setAdapter(mSearchProductAdapter);

            mEditTextProductCategorySearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {

                    // Each change rebuilds the adapter from a fresh case-insensitive filter of
                    // mProductList; an empty field hides the list.
                    if (cs != null && cs.length() > 0) {
                        mRecyclerViewProducts.setVisibility(View.VISIBLE);
                        List<VASGetSearchProductDataList> products = getSearchProductListAsPerSearchText(cs.toString());
                        mSearchProductAdapter = new SearchProductAdapter(products, AddNewSaleFragment.this);
                        mRecyclerViewProducts.setHasFixedSize(true);
                        mRecyclerViewProducts.setLayoutManager(new LinearLayoutManager(getActivity()));
                        mRecyclerViewProducts.setAdapter(mSearchProductAdapter);

                    } else {
                        mRecyclerViewProducts.setVisibility(View.GONE);
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        }
    }

    /**
     * Fetches customers only when online; unlike products there is no offline source. The request
     * carries the stored auth_key and the page number as headers or parameters, and the body holds
     * the local user id.
     */
    private void getCustomerList() {
        if (isNetworkConnectionAvailable(getActivity(), true)) {
            showProgressDialog();
            String auth_key = AppUtil.getAppPreferences(getActivity()).getString("auth_key", "");
            HashMap<String, String> key_value = new HashMap<>();
            key_value.put("auth_key", auth_key);
            key_value.put("Content-Type", "application/json");

            DBHelper dbHelper = new DBHelper(getActivity());
            // The user id comes from the local user record; the helper is closed before the
            // asynchronous call starts.
            int user_id = dbHelper.getUser().getUserDto().getUserId();
            dbHelper.close();
            SaniMarkApiEndPoint apiService = WebServiceUtil.getRetrofitInstance(getActivity(), "http://203.0.113.10:8080/sanilite/", key_value).create(SaniMarkApiEndPoint.class);
            Call<FetchCustomerResponse> call = apiService.fetchCustomers("SANID", mPageNo + "", new FetchCustomerReq(user_id));
            call.enqueue(new Callback<FetchCustomerResponse>() {
                @Override
                public void onResponse(Call<FetchCustomerResponse> call, Response<FetchCustomerResponse> response) {
                    dismissProgressDialog();
                    if (response.code() == 200) {
                        // The list is replaced only when the status code equals
                        // "CUSTOMERS_FETCHED" and the list is non-empty; otherwise the previous
                        // list stays, and no dialog is shown for a 200 reply.
                        if (response.body().getStatus().getStatusCode().equalsIgnoreCase("CUSTOMERS_FETCHED")) {
                            if (response.body().getCustomers() != null && response.body().getCustomers().size() > 0) {
                                mCustomerList.clear();
                                mCustomerList.addAll(response.body().getCustomers());
                                setSearchCustomerEditText();
                                setOnclick();

                            }
                        }
                    } else {
                        if (getActivity() != null) {
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
                            alertDialogBuilder.setTitle("Error");
                            alertDialogBuilder.setMessage(getString(R.string.server_error));
                            alertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            });
                            alertDialogBuilder.create().show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<FetchCustomerResponse> call, Throwable t) {
                    dismissProgressDialog();
                    if (getActivity() != null) {
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
                        alertDialogBuilder.setTitle("Error");
                        alertDialogBuilder.setMessage(getString(R.string.server_error));
                        alertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });
                        alertDialogBuilder.create().show();
                    }
                }
            });
        }
    }

    /**
     * Mirrors setSearchProductList for customers: it attaches the adapter and a watcher on the
     * phone field only when there are customers to show.
     */
    private void setSearchCustomerEditText() {

        List<Customer> customerToShowAsPerSearch;
        if (search_text_from_home != null && search_text_from_home.trim().length() > 0) {
            customerToShowAsPerSearch = getCustomerListAsPerSearchText(search_text_from_home);
        } else {
            customerToShowAsPerSearch = mCustomerList;
        }

        if (customerToShowAsPerSearch != null && customerToShowAsPerSearch.size() > 0) {
            mSearchCustomerAdapter = new SearchCustomerAdapter(customerToShowAsPerSearch, this);
            mRecyclerViewCustomers.setHasFixedSize(true);
            mRecyclerViewCustomers.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRecyclerViewCustomers.setAdapter(mSearchCustomerAdapter);

            mEditTextCustomerPhoneNumber.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {

                    // Any non-empty text filters by phone number or name; clearing the field hides
                    // the list.
                    if (cs != null && cs.length() > 0) {
                        mRecyclerViewCustomers.setVisibility(View.VISIBLE);
                        List<Customer> customers = getCustomerListAsPerSearchText(cs.toString());
                        mSearchCustomerAdapter = new SearchCustomerAdapter(customers, AddNewSaleFragment.this);
                        mRecyclerViewCustomers.setHasFixedSize(true);
                        mRecyclerViewCustomers.setLayoutManager(new LinearLayoutManager(getActivity()));
                        mRecyclerViewCustomers.setAdapter(mSearchCustomerAdapter);

                    } else {
                        mRecyclerViewCustomers.setVisibility(View.GONE);
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        }
    }

    /**
     * Called by the customer adapter when a row is tapped. It fills the name, address and phone
     * fields and records the customer id last, which the submit check needs.
     */
    @Override
    public void onClickCustomer(Customer customer) {
        if (customer != null) {
            // Parts are joined with single spaces; a null part shows as the text "null".
            String name = customer.getCustFirstName() + " " + customer.getCustMiddleName() + " " + customer.getCustLastName();
            mEditTextSearch.setText(name);

            if (customer.getAddress() != null) {
                String address1 = customer.getAddress().getAddressLine1();
                String address2 = customer.getAddress().getAddressLine2();
                String country = customer.getAddress().getCountry();
                String state = customer.getAddress().getState();
                String city = customer.getAddress().getCity();
                String district = customer.getAddress().getDistrict();
                String block = customer.getAddress().getBlock();
                // Joining with "" gives a non-null string, so the postal code check below only
                // tests for blank text.
                String pincode = "" + customer.getAddress().getPostalCode();
                String address = "";
                if (address1 != null && address1.trim().length() > 0) {
                    address = address1;
                }
                if (address2 != null && address2.trim().length() > 0) {
                    address = address + ", " + address2;
                }
                if (city != null && city.trim().length() > 0) {
                    address = address + ", " + city;
                }
                if (district != null && district.trim().length() > 0) {
                    address = address + ", " + district;
                }
                if (state != null && state.trim().length() > 0) {
                    address = address + "," + state;
                }
                if (country != null && country.trim().length() > 0) {
                    address = address + "," + country;
                }

                if (pincode != null && pincode.trim().length() > 0) {
                    address = address + "," + pincode;
                }
                if (address.startsWith(",")) {
                    address = address.substring(1).trim();
                }
                mEditTextAddress.setText(address);
            }
            String phone_number = "" + customer.getCustPhoneNumber();
            // Setting the phone text fires the customer search watcher and shows the list; the
            // next line hides it again, so this order of calls matters.
            mEditTextCustomerPhoneNumber.setText(phone_number);
            mRecyclerViewCustomers.setVisibility(View.GONE);
            mCustomerId = customer.getCustomerId();
        }
    }

    /**
     * Case-insensitive substring match on product names, so "ce" matches "Cement"; entries with
     * blank names are skipped. Blank search text returns mProductList itself, not a copy.
     */
    private List<VASGetSearchProductDataList> getSearchProductListAsPerSearchText(String search_text_from_home) {

        List<VASGetSearchProductDataList> products;
        if (search_text_from_home != null && search_text_from_home.trim().length() > 0) {
            products = new ArrayList<VASGetSearchProductDataList>();
            if (mProductList != null && mProductList.size() > 0) {
                for (int i = 0; i < mProductList.size(); i++) {
                    String productName = mProductList.get(i).getProductName();
                    if (productName != null && productName.trim().length() > 0 && productName.toLowerCase().contains(search_text_from_home.toLowerCase())) {
                        products.add(mProductList.get(i));
                    }
                }
            }
        } else {
            products = mProductList;
        }
        return products;
    }

    /**
     * Matches the text, ignoring case, against the phone number or the full name. Blank text
     * returns mCustomerList itself rather than a copy.
     */
    private List<Customer> getCustomerListAsPerSearchText(String customer_search_text) {
        List<Customer> customers;
        if (customer_search_text != null && customer_search_text.trim().length() > 0) {
            customers = new ArrayList<Customer>();
            if (mCustomerList != null && mCustomerList.size() > 0) {
                for (int i = 0; i < mCustomerList.size(); i++) {
                    String mobile_number = "" + mCustomerList.get(i).getCustPhoneNumber();
                    // The full name is joined with spaces, so a search such as "b c" can match
                    // across the first and middle names.
                    String name = mCustomerList.get(i).getCustFirstName() + " " + mCustomerList.get(i).getCustMiddleName() + " " + mCustomerList.get(i).getCustLastName() + " ";

                    if ((mobile_number != null && mobile_number.trim().length() > 0 && mobile_number.toLowerCase().contains(customer_search_text.toLowerCase())) || (name != null && name.trim().length() > 0 && name.toLowerCase().contains(customer_search_text.toLowerCase()))) {
                        customers.add(mCustomerList.get(i));
                    }
                }
            }
        } else {
            customers = mCustomerList;
        }
        return customers;
    }


    /**
     * Creates the dialog once and shows it again on later calls. Both startup loads share this
     * single dialog, so whichever callback finishes first dismisses it.
     */
    private void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("Please wait...");
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    /**
     * Does nothing when the dialog was never created or is already hidden, so every callback can
     * call it without checking.
     */
    private void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Dismisses the dialog before the view goes away so it does not stay attached to the window.
     * Error paths in late callbacks check getActivity before showing anything.
     */
    @Override
    public void onDestroyView() {
        dismissProgressDialog();
        super.onDestroyView();
    }

}
