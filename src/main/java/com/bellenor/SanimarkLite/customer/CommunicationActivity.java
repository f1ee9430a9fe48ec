/*
 * Shows the user's customers in a paged, pull-to-refresh list, filters them by customer type and
 * search text, and sends a typed message to the selected ones by SMS or through the share sheet.
 * Each page from the web service is appended to mCustomerList. Every change of page, type
 * selection or search text rebuilds mCustomerListToShow from mCustomerList through
 * getCustomerListAsPerFilter and getCustomerListAsPerSearchText, then notifies the adapter.
 * Customer types come from the local database, or are fetched and stored there when the database
 * returns none. onResume sets up the listeners and calls init, which starts the first refresh, so
 * the ButterKnife binding in onCreate must have run before it.
 */
package com.bellenor.SanimarkLite.customer;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bellenor.SanimarkLite.R;
import com.bellenor.SanimarkLite.customview.CustomTextView;
import com.bellenor.SanimarkLite.database.DBHelper;
import com.bellenor.SanimarkLite.util.AppUtil;
import com.bellenor.SanimarkLite.webserviceapi.SaniMarkApiEndPoint;
import com.bellenor.SanimarkLite.webserviceapi.WebServiceUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * The adapter's checked and unchecked callbacks land here and keep each customer's selection flag
 * in mCustomerList up to date.
 */
public class CommunicationActivity extends AppCompatActivity implements CommunicationCustomerAdapter.OnCustomerCheckedListener,CommunicationCustomerAdapter.OnCustomerUnCheckedListener {

    /**
     * Holds all customers loaded so far, in page order. A successful refresh empties it and
     * load-more appends to it.
     */
    private List<Customer> mCustomerList;
    @Nullable
    @Bind(R.id.recycler_view_customers)
    XRecyclerView mRecyclerView;
    private CommunicationCustomerAdapter mAdapter;
    /**
     * Zero-based page index sent to the service. Refresh resets it to 0 and each load-more raises
     * it by one before its request.
     */
    private int mPageNo = 0;
    /**
     * Set when the service reports the last page. onLoadMore posts nothing while it is set, until
     * a refresh clears it.
     */
    private boolean mIsLastPage = false;
    /**
     * Customer types ticked in the filter dialog. It is created only when null, so the selection
     * survives onResume. Its insertion order sets the order of the filter chips.
     */
    private LinkedHashSet<CustomerType> selected_customer_types;
    /**
     * Latest text from the toolbar SearchView. Empty text means no text filter.
     */
    private String search_text_from_home = "";
    @Nullable
    @Bind(R.id.imgFilter)
    public ImageView mImgFilter;
    private boolean mIsFirstTime = true;
    private ProgressDialog progressDialog;
    /**
     * The filtered subset of mCustomerList that is on screen. init passes this list object to the
     * adapter, so everywhere else it is cleared and refilled in place rather than reassigned.
     */
    private List<Customer> mCustomerListToShow;
    /**
     * Types offered in the filter dialog, filled from the database or from the service.
     */
    private List<CustomerType> customerTypes ;
    @Nullable @Bind(R.id.btn_sms)
    Button mBtnSMS;
    @Nullable @Bind(R.id.btnShare)
    Button mBtnShare;
    @Nullable
    @Bind(R.id.checkboxSelectAll)
    CheckBox mChkBox;
    @Nullable @Bind(R.id.tv_add_new)
    CustomTextView mTvAddNew;

    @Nullable
    @Bind(R.id.tv_empty_list)
    public CustomTextView mTvEmptyList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_communication);
        ButterKnife.bind(this);

        // The up arrow shown here is handled in onOptionsItemSelected, which finishes the screen.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        TextView mToolBarTitle = (TextView) findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        mToolBarTitle.setText("My Customers");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only created when missing, so filter selections made before leaving the screen are kept.
        if (selected_customer_types == null) selected_customer_types = new LinkedHashSet<>();
        // Rebuilt on every resume. The database copy is preferred, and the network is used only
        // when the database returns null or an empty list.
        customerTypes = new ArrayList<>();
        DBHelper dbHelper = new DBHelper(this);
        List<CustomerType> customer_types =  dbHelper.getAllCustomerType();
        dbHelper.close();
        if(customer_types != null && customer_types.size() > 0){
            customerTypes.clear();
            customerTypes.addAll(customer_types);
        }else{
            fetchCustomerTypes();
        }

        // init replaces this list again before any customers are loaded.
        mCustomerList = new ArrayList<>();
        mBtnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The message field is not a bound field, so it is looked up by id at click time.
                TextInputEditText tvEditMsg = (TextInputEditText) findViewById(R.id.tvEditMsg);
                String msg = tvEditMsg.getText().toString().trim();
                // The text is trimmed first, so a message of only spaces gets the error instead of
                // being sent.
                if(msg != null && msg.length() > 0){
                    // An implicit ACTION_SEND with type text/plain lets the user pick any app that
                    // takes plain text. No recipients are attached.
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, msg);
                    sendIntent.setType("text/plain");
                    startActivity(sendIntent);
                }else{
                    tvEditMsg.setError("Enter message to send.");
                }
            }
        });

        mBtnSMS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TextInputEditText tvEditMsg = (TextInputEditText) findViewById(R.id.tvEditMsg);
                String msg = tvEditMsg.getText().toString().trim();
                if(msg != null && msg.length() > 0){
                    List<String> customerList = new ArrayList<>();
                    // Selection is read from every loaded customer, not only the filtered ones, so
                    // a selected customer hidden by the current filter is still included.
                    for(Customer customer : mCustomerList){
                        if(customer.isselected()){
                            customerList.add(customer.getCustPhoneNumber()+"");
                        }
                    }
                    if(customerList != null && customerList.size() > 0){
                        // The numbers are joined with ';' into one smsto URI. For example,
                        // customers with numbers 5551234 and 5559876 give smsto:5551234;5559876,
                        // and the message goes in the sms_body extra.
                        String toNumbers = TextUtils.join(";", customerList);
                        Uri uri = Uri.parse("smsto:"+toNumbers);
                        Intent smsSIntent = new Intent(Intent.ACTION_SENDTO, uri);
                        smsSIntent.putExtra("sms_body",msg);
                        // startActivity throws when no installed app handles the intent. The catch
                        // turns that into a toast instead of a crash.
                        try {
                            startActivity(smsSIntent);
                        } catch (Exception ex) {
                            Toast.makeText(CommunicationActivity.this, "Your sms has failed...",
                                    Toast.LENGTH_LONG).show();
                            ex.printStackTrace();
                        }
                    }else{
                        AppUtil.showSimpleDialog(CommunicationActivity.this, "Alert", "Select at least one contact.");
                    }
                }else{
                    tvEditMsg.setError("Enter message to send.");
                }
            }
        });

        mTvAddNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CommunicationActivity.this, AddCutomerActivity.class);
                startActivity(intent);
            }
        });

        // Select-all applies to the customers currently shown; see changeSelectionToAllCustomer.
        mChkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                changeSelectionToAllCustomer(b);
            }
        });

        mImgFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The filter dialog opens only when at least one customer has been loaded.
                // Otherwise the user gets a dialog saying none exist.
                if(mCustomerList != null && mCustomerList.size() > 0) {
                    if(mIsFirstTime){
                        mIsFirstTime = false;
                    }
                    showRadioButtonDialog(customerTypes);
                }else{
                    AppUtil.showSimpleDialog(CommunicationActivity.this, "Customers", "No customer added yet.");
                }
            }
        });
        // Because init runs on every resume, returning to this screen, for example from adding a
        // customer, reloads the list from page 0.
        init();

    }

    @Override
    public void onEditClick(Customer customer) {
        Intent intent = new Intent(this, com.bellenor.SanimarkLite.customer.CustomerDetailsActivity.class);
        intent.putExtra("customer", customer);
        startActivity(intent);
    }

    /**
     * Enables or disables the select-all box, the message field and both send buttons together.
     * The message field is looked up by id on each call.
     */
    public void setEnableToOperate(boolean allow){
        if(allow){
            mChkBox.setEnabled(true);
            TextInputEditText tvEditMsg = (TextInputEditText) findViewById(R.id.tvEditMsg);
            tvEditMsg.setEnabled(true);
            mBtnSMS.setEnabled(true);
            mBtnShare.setEnabled(true);
        }else{
            mChkBox.setEnabled(false);
            TextInputEditText tvEditMsg = (TextInputEditText) findViewById(R.id.tvEditMsg);
            tvEditMsg.setEnabled(false);
            mBtnSMS.setEnabled(false);
            mBtnShare.setEnabled(false);
        }
    }
    /**
     * Runs only when AppUtil reports a network connection. It shows the shared progress dialog,
     * then requests the type list for the fixed channel code asynchronously.
     */
    private void fetchCustomerTypes(){
        if(AppUtil.isNetworkConnectionAvailable(this, true)){
            showProgressDialog();
            String master_key = AppUtil.getAppPreferences(this).getString("master_key", "");
            HashMap<String, String> key_value = new HashMap<>();
            // A stored master key is sent as a header. When none is stored, or it is empty, the
            // fixed value TEMP is sent instead.
            if(master_key != null && master_key.length() > 0){
                key_value.put("master_key", master_key);
            }else{
                key_value.put("master_key", "TEMP");
            }
            key_value.put("Content-Type", "application/json");
            Retrofit retrofit = WebServiceUtil.getRetrofitInstance(this, "http://203.0.113.10:8080/api/", key_value);
            SaniMarkApiEndPoint apiService = retrofit.create(SaniMarkApiEndPoint.class);
            String channel = "SANID";
            Call<FetchCustomerTypeResponse> call = apiService.fetchCustomerType(channel);
            call.enqueue(new Callback<FetchCustomerTypeResponse>() {

                @Override
                public void onResponse(Call<FetchCustomerTypeResponse> call, Response<FetchCustomerTypeResponse> response) {
                    // The progress dialog is dismissed first on every reply, whatever the status
                    // code.
                    dismissProgressDialog();
                    if (response.code() == 200) {
                        FetchCustomerTypeResponse advertisementList = response.body();
                        // The existing customerTypes list is cleared and refilled, keeping the
                        // same object. Each type is also added to the database so the read in
                        // onResume can find it next time.
                        List<CustomerType> ct = advertisementList.getCustomerType();
                        customerTypes.clear();
                        customerTypes.addAll(ct);
                        DBHelper dbHelper = new DBHelper(CommunicationActivity.this);
                        for (CustomerType customerType : ct) dbHelper.addCustomerType(customerType);
                        dbHelper.close();
                    } else if (response.code() == 400) {
                        // A 400 reply gets its own message. Every other non-200 code shows the
                        // generic server error.
                        AppUtil.showSimpleDialog(CommunicationActivity.this, "Error", "Some error occurred. Try after some times.");
                    } else {
                        AppUtil.showSimpleDialog(CommunicationActivity.this, "Error", getString(R.string.server_error));
                    }
                }

                @Override
                public void onFailure(Call<FetchCustomerTypeResponse> call, Throwable t) {
                    dismissProgressDialog();
                    // A transport failure, with no reply at all, shows the same server error
                    // message.
                    AppUtil.showSimpleDialog(CommunicationActivity.this, "Error", getString(R.string.server_error));
                }
            });
        }
    }

    /**
     * Builds a dialog with one checkbox per customer type. Each tick or untick changes
     * selected_customer_types at once. The Done image only redraws the filter chips and re-filters
     * the list, so closing the dialog any other way keeps the changed set but leaves the chips and
     * list as they were.
     */
    private void showRadioButtonDialog(final List<CustomerType> customerTypes){
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.chkbutton_dialog);
        // Labels are in the same index order as customerTypes, so index i below pairs each label
        // with that type's code.
        List<String> stringList = new ArrayList<>();
        for(int i = 0; i < customerTypes.size(); i++){
            stringList.add(customerTypes.get(i).getCustomerTypeDesc());
        }
        LinearLayout rg = (LinearLayout) dialog.findViewById(R.id.chk_group);
        ImageView img_view_done = (ImageView) dialog.findViewById(R.id.img_view_done);
        img_view_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // These are looked up on the activity, not on the dialog, because the chip row
                // lives in the activity layout.
                HorizontalScrollView header_view = (HorizontalScrollView) CommunicationActivity.this.findViewById(R.id.horizontal_scroll_view);
                LinearLayout layout_content_for_tips_of_business = (LinearLayout) CommunicationActivity.this.findViewById(R.id.filter_text_layout);
                // The chips are rebuilt from scratch: one card per selected type, in the set's
                // insertion order.
                layout_content_for_tips_of_business.removeAllViews();
                for(CustomerType customerType : selected_customer_types){
                    CardView card = new CardView(CommunicationActivity.this);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    );
                    // These margins, radius, padding and elevations are raw pixel values, as the
                    // view APIs take them, not dp.
                    params.setMargins(0, 12, 12, 12);
                    card.setLayoutParams(params);
                    card.setRadius(9);
                    card.setContentPadding(15, 15, 15,15);
                    card.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
                    card.setMaxCardElevation(15);
                    card.setCardElevation(9);
                    CustomTextView customTextView = new CustomTextView(CommunicationActivity.this);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    );
                    lp.setMargins(0, 0, 0, 12);
                    lp.gravity = Gravity.CENTER;
                    customTextView.setLayoutParams(lp);
                    customTextView.setText(customerType.getCustomerTypeDesc());
                    card.addView(customTextView);
                    layout_content_for_tips_of_business.addView(card);
                }
                // The chip row is shown only when at least one type is selected.
                if(selected_customer_types != null && selected_customer_types.size() > 0){
                    header_view.setVisibility(View.VISIBLE);
                }else{
                    header_view.setVisibility(View.GONE);
                }
                // The list is re-filtered with the new type set and the current search text, then
                // the adapter is notified.
                mCustomerListToShow.clear();
                mCustomerListToShow.addAll(getCustomerListAsPerFilter(selected_customer_types, search_text_from_home));
                mAdapter.notifyDataSetChanged();
                dialog.dismiss();
            }
        });
        for(int i = 0; i < stringList.size(); i++) {
            CheckBox rb = new CheckBox(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            rb.setLayoutParams(params);
            rb.setText(stringList.get(i));
            // The tag carries the customer type code used by the checked listener
            rb.setTag(customerTypes.get(i).getCustomerTypeCode());
            for (CustomerType customerType : selected_customer_types) {
                if(customerType.getCustomerTypeCode() != null && customerType.getCustomerTypeCode()
                        .equalsIgnoreCase(customerTypes.get(i).getCustomerTypeCode())){
                    rb.setChecked(true);
                }
            }
            rg.addView(rb);
            rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    String id = (String) compoundButton.getTag();
                    if(b){
                        // Adds every type whose trimmed code equals the tag, ignoring case. A null
                        // or blank code or tag never matches.
                        for(int j = 0; j < customerTypes.size(); j++){
                            String code = customerTypes.get(j).getCustomerTypeCode();


                            if(code != null && code.trim().length() > 0 && id != null && id.trim().length() > 0 && code.trim().equalsIgnoreCase(id.trim())){
                                CustomerType customerType = customerTypes.get(j);
                                selected_customer_types.add(customerType);
                            }
                        }
                    }else{
                        // The loop walks a copy of the set, because removing from
                        // selected_customer_types while iterating it directly would throw
                        // ConcurrentModificationException.
                        LinkedHashSet<CustomerType> cs = new LinkedHashSet<>();
                        cs.addAll(selected_customer_types);
                        if(cs != null && cs.size() > 0){
                            for(CustomerType customerType : cs){
                                String code = customerType.getCustomerTypeCode();

                                // Every selected type with the same trimmed code, ignoring case,
                                // is removed, not just the first one found.
                                if(code != null && code.trim().length() > 0 && id != null && id.trim().length() > 0 && code.trim().equalsIgnoreCase(id.trim())){
                                    selected_customer_types.remove(customerType);
                                }
                            }
                        }
                    }
                }
            });
        }
        dialog.show();
    }

    /**
     * Sets up a vertical layout and the refresh and load-more listeners, attaches a new adapter
     * over an empty shown list, then calls refresh(), which starts the first page load through
     * onRefresh.
     */
    private void init(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Both listeners wait 1000 ms on a main-thread Handler before sending the request.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A refresh starts over at page 0 and allows more pages again.
                        // is_refresh=true makes a successful reply replace the lists instead of
                        // appending to them.
                        mPageNo = 0;
                        mIsLastPage = false;
                        fetchCustomers(true);
                    }
                }, 1000);
            }
            @Override
            public void onLoadMore() {
                if(!mIsLastPage) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The page number is raised before the request, so the request asks
                            // for the next page. For example, after page 0 it asks for page 1.
                            mPageNo++;
                            fetchCustomers(false);
                        }
                    }, 1000);
                }
            }
        });
        mCustomerList = new ArrayList<>();
        // mCustomerList was just emptied, so the shown list starts empty. The adapter below keeps
        // this list object.
        mCustomerListToShow = getCustomerListAsPerFilter(null, "");
        mAdapter = new CommunicationCustomerAdapter(mCustomerListToShow, this, this,this, true);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.refresh();
    }

    /**
     * Requests page mPageNo of the customers for the stored user id, sending the stored auth key
     * as a header. It needs a user in the database, because the result of getUser() is used
     * directly. is_refresh decides whether a successful reply replaces the lists and which spinner
     * is stopped.
     */
    private void fetchCustomers(final boolean is_refresh){
        if(AppUtil.isNetworkConnectionAvailable(this, true)) {
            showProgressDialog();
            String auth_key = AppUtil.getAppPreferences(this).getString("auth_key", "");
            HashMap<String, String> key_value = new HashMap<>();
            key_value.put("auth_key", auth_key);
            key_value.put("Content-Type", "application/json");
            DBHelper dbHelper = new DBHelper(this);
            int user_id = dbHelper.getUser().getUserDto().getUserId();
            dbHelper.close();

            Retrofit retrofit = WebServiceUtil.getRetrofitInstance(this, "http://203.0.113.10:8080/api/", key_value);
            SaniMarkApiEndPoint apiService = retrofit.create(SaniMarkApiEndPoint.class);

            // The page number is sent as a string, so page 2 goes as "2".
            Call<FetchCustomerResponse> call = apiService.fetchCustomers("SANID", "" + mPageNo,
                    new FetchCustomerReq(user_id));
            call.enqueue(new Callback<FetchCustomerResponse>() {
                @Override
                public void onResponse(Call<FetchCustomerResponse> call, Response<FetchCustomerResponse> response) {
                    dismissProgressDialog();
                    if (response.code() == 200) {
                        // The lists are cleared only after a 200 reply, so a refresh that fails
                        // keeps the old list on screen.
                        if (is_refresh) {
                            mCustomerList.clear();
                            mCustomerListToShow.clear();
                            mRecyclerView.refreshComplete();
                        }
                        // Customers are appended only when the status code is CUSTOMERS_FETCHED,
                        // compared ignoring case. Any other status leaves the lists as they are
                        // and just notifies the adapter.
                        if (response.body().getStatus().getStatusCode().equalsIgnoreCase("CUSTOMERS_FETCHED")) {
                            if (response.body().getCustomers() != null && response.body().getCustomers().size() > 0) {
                                mCustomerList.addAll(response.body().getCustomers());
                                // The filtered list is rebuilt from all loaded customers
                                mCustomerListToShow.clear();
                                mCustomerListToShow.addAll(getCustomerListAsPerFilter(selected_customer_types, search_text_from_home));
                                // The empty label is updated here from the filtered result, so a
                                // page whose customers are all filtered out still shows it.
                                setTextForEmptyListIf(mCustomerListToShow);
                                mAdapter.notifyDataSetChanged();
                            }
                            // Setting mIsLastPage stops onLoadMore from posting further requests.
                            // Otherwise the load-more spinner is ended so another page can be
                            // asked for.
                            if (response.body().isLastPage()) {
                                CommunicationActivity.this.mIsLastPage = true;
                                mAdapter.notifyDataSetChanged();
                            } else {
                                mRecyclerView.loadMoreComplete();
                                mAdapter.notifyDataSetChanged();
                            }
                        } else {
                            mAdapter.notifyDataSetChanged();
                        }
                    } else if (response.code() == 403 || response.code() == 400 || response.code() == 401 || response.code() == 500) {
                        if (is_refresh) mRecyclerView.refreshComplete(); else mRecyclerView.loadMoreComplete();
                        AppUtil.showSimpleDialog(CommunicationActivity.this, "Error", getString(R.string.server_error));
                    } else {
                        if (is_refresh) mRecyclerView.refreshComplete(); else mRecyclerView.loadMoreComplete();
                    }
                }

                @Override
                public void onFailure(Call<FetchCustomerResponse> call, Throwable t) {
                    dismissProgressDialog();
                    // A failure without a reply stops the matching spinner in the same way before
                    // showing the error.
                    if (is_refresh) mRecyclerView.refreshComplete(); else mRecyclerView.loadMoreComplete();
                    AppUtil.showSimpleDialog(CommunicationActivity.this, "Error", getString(R.string.server_error));
                }
            });
        }
    }

    /**
     * Shows the empty-list label when the list is null or empty, and hides it otherwise.
     */
    private void setTextForEmptyListIf(List<Customer> customers){
        if(customers != null && customers.size() > 0){
            mTvEmptyList.setVisibility(View.GONE);
        }else{
            mTvEmptyList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * With a non-empty type set, keeps each customer whose trimmed type equals a selected code,
     * ignoring case. The break means a customer is added at most once even if several codes match.
     * For example, with codes {DLR, RET}, customers typed "ret", "" and "WHS" give only the first.
     * With a null or empty set, every loaded customer is kept. The search text is applied
     * afterwards. The result is a new list, so callers may clear mCustomerListToShow before adding
     * it.
     */
    private List<Customer> getCustomerListAsPerFilter(LinkedHashSet<CustomerType> customer_type, String filter_text){
        List<Customer> customers = new ArrayList<>();
        if(customer_type != null && customer_type.size() > 0) {

            if (mCustomerList != null && mCustomerList.size() > 0) {
                for(int i = 0; i < mCustomerList.size(); i++){
                    String cust_type = mCustomerList.get(i).getCustomerType();
                    String s = mCustomerList.get(i).getCustFirstName()+mCustomerList.get(i).getCustMiddleName()+mCustomerList.get(i).getCustLastName();
                    Iterator<CustomerType> itr = customer_type.iterator();
                    while (itr.hasNext()){
                        String search_cust_type = itr.next().getCustomerTypeCode();
                        // A customer with no type, or a blank one, never passes a type filter.
                        if(cust_type != null && cust_type.trim().length() > 0){
                            if(cust_type.trim().equalsIgnoreCase(search_cust_type.trim())){
                                customers.add(mCustomerList.get(i));
                                break;
                            }
                        }
                    }
                }
            }
        }else{
            customers.addAll(mCustomerList);
        }
        List<Customer> customerList = new ArrayList<>();
        customerList.addAll(getCustomerListAsPerSearchText(customers, filter_text));
        return customerList;
    }
    /**
     * Only the customers currently shown are changed. They are the same objects held in
     * mCustomerList, because the filters copy references, so the SMS loop sees the new flags.
     */
    private void changeSelectionToAllCustomer(boolean isSelectAll){
        for(Customer customer : mCustomerListToShow){
            customer.setIsselected(isSelectAll);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * With null or blank text, every customer is returned. Otherwise a customer is kept when the
     * text, ignoring case, appears in the phone number as a string or in "first middle last " with
     * spaces between the names. For example, "555" matches 5551234 and "ann " matches Ann Lee. The
     * text is only trimmed for the blank check, so its own spaces must also match.
     */
    private List<Customer> getCustomerListAsPerSearchText(List<Customer> customer_list, String customer_search_text){
        List<Customer> customers = new ArrayList<>();
        if(customer_search_text != null && customer_search_text.trim().length() > 0){
            if(customer_list != null && customer_list.size() > 0){
                for(int i = 0; i < customer_list.size(); i++){
                    String mobile_number = customer_list.get(i).getCustPhoneNumber()+"";
                    String name = customer_list.get(i).getCustFirstName()+" "+customer_list.get(i).getCustMiddleName()+" "+customer_list.get(i).getCustLastName()+" ";
                    if((mobile_number != null && mobile_number.trim().length() > 0 && mobile_number.toLowerCase().contains(customer_search_text.toLowerCase()))||(name != null && name.trim().length() > 0 && name.toLowerCase().contains(customer_search_text.toLowerCase()))){
                        customers.add(customer_list.get(i));
                    }
                }
            }
        }else{
            customers.addAll(customer_list);
        }
        return customers;
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu, menu);

        MenuItem searchItem = menu.findItem(R.id.search);

        SearchManager searchManager = (SearchManager) getSystemService(SEARCH_SERVICE);
        SearchView searchView = null;
        if (searchItem != null) {
            searchView = (SearchView) searchItem.getActionView();
        }
        if (searchView != null) {
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        }
        searchView.setQueryHint("Search by name or mobile no..");

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false lets the SearchView handle submit in its default way. Filtering
                // already happens as the user types.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // The text is stored so later page loads and the filter dialog's Done apply it
                // too.
                search_text_from_home = newText;
                mCustomerListToShow.clear();
                mCustomerListToShow.addAll(getCustomerListAsPerFilter(selected_customer_types, search_text_from_home));
                setTextForEmptyListIf(mCustomerListToShow);
                mAdapter.notifyDataSetChanged();
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onCustomerChecked(Customer position) {
        int checked_customer_id = position.getCustomerId();
        for(int i = 0; i < mCustomerList.size(); i++){
            int cust_id = mCustomerList.get(i).getCustomerId();
            if(cust_id == checked_customer_id){
                mCustomerList.get(i).setIsselected(true);
            }
        }
    }

    @Override
    public void onCustomerUnchecked(Customer position) {
        int checked_customer_id = position.getCustomerId();
        for(int i = 0; i < mCustomerList.size(); i++){
            int cust_id = mCustomerList.get(i).getCustomerId();
            if(cust_id == checked_customer_id){
                mCustomerList.get(i).setIsselected(false);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen.
        if(item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Created on first use and reused by both requests. It is not cancelable, so the user cannot
     * dismiss it while a request runs.
     */
    private void showProgressDialog(){
        if(progressDialog == null){
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Please wait...");
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    private void dismissProgressDialog(){
        // Dismisses only when the dialog exists and is showing, so calling it again after it has
        // closed does nothing.
        if(progressDialog != null && progressDialog.isShowing())
        progressDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed here so it is not left attached to the window of a destroyed
        // activity.
        dismissProgressDialog();
        super.onDestroy();
    }
}
