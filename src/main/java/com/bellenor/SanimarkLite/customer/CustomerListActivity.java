/*
 * Shows the signed-in user's customers in a paged, pull-to-refresh list that can be narrowed by
 * customer type and by search text. onCreate binds views and loads customer types from the local
 * database, or from the web service when none are stored, and selects all of them at first. Each
 * onResume runs init, which builds a new adapter and starts a refresh; fetchCustomers then appends
 * each fetched page to mCustomerList. Every display change rebuilds mCustomerListToShow, the list
 * the adapter holds, from mCustomerList through the type filter and then the search filter, and
 * then notifies the adapter.
 */
package com.bellenor.SanimarkLite.customer;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public class CustomerListActivity extends AppCompatActivity implements CustomerAdapter.OnCustomerItemClickListener {
    @Nullable
    @Bind(R.id.recycler_view)
    XRecyclerView mRecyclerView;
    @Nullable
    @Bind(R.id.fab_add)
    FloatingActionButton fabAdd;
    private CustomerAdapter mAdapter;
    /**
     * Holds every customer fetched across pages. It is never shown directly; it is only the source
     * that the filters read.
     */
    private List<Customer> mCustomerList;
    @Nullable
    @Bind(R.id.tv_empty_list)
    public CustomTextView mTvEmptyList;

    /**
     * Zero-based page index sent to the server. A refresh resets it to 0 and each load-more
     * increments it before its request.
     */
    private int mPageNo = 0;
    /**
     * This is the list instance owned by the adapter, so it is cleared and refilled in place.
     * Replacing it would leave the adapter showing a stale list.
     */
    private List<Customer> mCustomerListToShow;
    /**
     * Set when the server reports the last page; onLoadMore does nothing until a refresh clears
     * it.
     */
    private boolean mIsLastPage = false;
    private ProgressDialog progressDialog;
    @Nullable
    @Bind(R.id.imgFilter)
    public ImageView mImgFilter;
    /**
     * Types currently ticked in the filter dialog. Insertion order decides the order of the header
     * chips.
     */
    private LinkedHashSet<CustomerType> selected_customer_types;
    /**
     * All known customer types. They supply the dialog's checkboxes and are shared by reference
     * with the adapter.
     */
    private List<CustomerType> customerTypes;
    /**
     * Latest search query; an empty or blank value applies no text filter.
     */
    private String search_text_from_home = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_list);
        // Must run after setContentView so the bound ids exist in the inflated layout.
        ButterKnife.bind(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        TextView mToolBarTitle = (TextView) findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        mToolBarTitle.setText("Customers");
        // A customer added on the next screen appears on return because onResume refetches the
        // list.
        fabAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CustomerListActivity.this, AddCutomerActivity.class);
                startActivity(intent);
            }
        });
        selected_customer_types = new LinkedHashSet<>();
        customerTypes = new ArrayList<>();

        DBHelper dbHelper = new DBHelper(CustomerListActivity.this);
        List<CustomerType> customer_types = dbHelper.getAllCustomerType();
        dbHelper.close();
        // When types are stored locally, all of them start selected. Otherwise the server fetch
        // fills both lists and also stores the types.
        if (customer_types != null && customer_types.size() > 0){
            customerTypes.clear();
            customerTypes.addAll(customer_types);
            selected_customer_types.clear();
            selected_customer_types.addAll(customer_types);
        }
        else{
            fetchCustomerTypes();
        }
        mImgFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The filter dialog opens only once at least one customer has been fetched.
                if (mCustomerList != null && mCustomerList.size() > 0){
                    showRadioButtonDialog(customerTypes);
                }
                else{
                    AppUtil.showSimpleDialog(CustomerListActivity.this, "Customers", "No customer added yet.");
                }
            }
        });
    }

    /**
     * Nothing happens without a network connection. The progress dialog shown here is dismissed in
     * both callbacks.
     */
    private void fetchCustomerTypes() {
        if (AppUtil.isNetworkConnectionAvailable(this, true)) {
            showProgressDialog();
            String master_key = AppUtil.getAppPreferences(this).getString("master_key", "");
            HashMap<String, String> key_value = new HashMap<>();
            // The master_key header comes from preferences, with a fixed placeholder when the key
            // is missing or empty.
            if (master_key != null && master_key.length() > 0) {
                key_value.put("master_key", master_key);
            } else {
                key_value.put("master_key", "TEMP");
            }
            key_value.put("Content-Type", "application/json");
            SaniMarkApiEndPoint apiService = WebServiceUtil
                    .getRetrofitInstance(CustomerListActivity.this, "http://203.0.113.10:8080/sanilite/", key_value)
                    .create(SaniMarkApiEndPoint.class);

            Call<FetchCustomerTypeResponse> call = apiService
                    .fetchCustomerType("SANID");
            call.enqueue(new Callback<FetchCustomerTypeResponse>() {
                @Override
                public void onResponse(Call<FetchCustomerTypeResponse> call, Response<FetchCustomerTypeResponse> response) {
                    dismissProgressDialog();
                    // On 200 the types are replaced, stored row by row through addCustomerType,
                    // and all selected, the same state the local-database path produces.
                    if (response.code() == 200) {
                        FetchCustomerTypeResponse advertisementList = response.body();
                        List<CustomerType> ct = advertisementList.getCustomerType();
                        customerTypes.clear();
                        customerTypes.addAll(ct);
                        DBHelper dbHelper = new DBHelper(CustomerListActivity.this);
                        for (CustomerType customerType : ct) dbHelper.addCustomerType(customerType);
                        dbHelper.close();
                        selected_customer_types.clear();
                        selected_customer_types.addAll( ct);
                    } else if (response.code() == 400) {
                        AppUtil.showSimpleDialog(CustomerListActivity.this, "Error",
                                "Some error occurred. Try after some times.");
                    } else {
                        AppUtil.showSimpleDialog(CustomerListActivity.this, "Error",
                                getString(R.string.server_error));
                    }
                }

                @Override
                public void onFailure(Call<FetchCustomerTypeResponse> call, Throwable t) {
                    dismissProgressDialog();
                    AppUtil.showSimpleDialog(CustomerListActivity.this, "Error",
                            getString(R.string.server_error));
                }
            });
        }
    }

    /**
     * Builds a dialog with one checkbox per type, pre-ticked when that type's code matches a
     * selected type's code, ignoring case. Ticking or unticking edits selected_customer_types at
     * once. This dialog reapplies the filter to the list only in the done icon's handler.
     */
    private void showRadioButtonDialog(final List<CustomerType> customerTypes) {

        final Dialog dialog = new Dialog(CustomerListActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.chkbutton_dialog);
        // Labels are built in customerTypes order, so index i gives the label and the tag of the
        // same type.
        List<String> stringList = new ArrayList<>();
        for (int i = 0; i < customerTypes.size(); i++) {

            stringList.add(customerTypes.get(i).getCustomerTypeDesc());
        }
        LinearLayout rg = (LinearLayout) dialog.findViewById(R.id.chk_group);
        ImageView img_view_done = (ImageView) dialog.findViewById(R.id.img_view_done);
        img_view_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // These header views are looked up on the activity's layout, not on the dialog.
                HorizontalScrollView header_view = (HorizontalScrollView) findViewById(R.id.horizontal_scroll_view);
                LinearLayout layout_content_for_tips_of_business = (LinearLayout) findViewById(R.id.filter_text_layout);
                layout_content_for_tips_of_business.removeAllViews();
                // An empty selection is refilled with every type, so unticking all boxes shows
                // every type, both as chips and in the list.
                if (selected_customer_types == null || selected_customer_types.size() <= 0) {
                    selected_customer_types.addAll(customerTypes);
                }
                int i = 0;
                // Adds one card chip per selected type, in the set's insertion order. The chips
                // are rebuilt from scratch because the container was emptied above.
                for (CustomerType customerType : selected_customer_types) {
                    CardView card = new CardView(CustomerListActivity.this);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, 12, 12, 12);

                    i++;
                    card.setLayoutParams(params); //things to set like width height
                    card.setRadius(9);//radius of corner
                    card.setContentPadding(15, 15, 15, 15);
                    card.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
                    card.setMaxCardElevation(15);
                    card.setCardElevation(9);
                    CustomTextView customTextView = new CustomTextView(CustomerListActivity.this);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    lp.setMargins(0, 0, 0, 12);
                    lp.gravity = Gravity.CENTER;
                    customTextView.setLayoutParams(lp);
                    customTextView.setText(customerType.getCustomerTypeDesc());

                    card.addView(customTextView);
                    layout_content_for_tips_of_business.addView(card);
                }
                if (selected_customer_types != null && selected_customer_types.size() > 0){
                    header_view.setVisibility(View.VISIBLE);
                }
                else{
                    header_view.setVisibility(View.GONE);
                }
                // The list is refilled in place so the adapter's reference stays valid.
                mCustomerListToShow.clear();
                mCustomerListToShow.addAll(getCustomerListAsPerFilter(selected_customer_types, search_text_from_home));
                setTextForEmptyListIf(mCustomerListToShow);
                mAdapter.notifyDataSetChanged();
                dialog.dismiss();
            }
        });
        for (int i = 0; i < stringList.size(); i++) {
            // one checkbox per customer type, tagged with its type code
            CheckBox rb = new CheckBox(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            rb.setLayoutParams(params);
            rb.setText(stringList.get(i));
            // The tag carries the type code, which the checked-change listener uses to find the
            // matching types.
            rb.setTag(customerTypes.get(i).getCustomerTypeCode());

            for (CustomerType customerType: selected_customer_types) {
                if (customerType.getCustomerTypeCode() != null && customerType.getCustomerTypeCode().equalsIgnoreCase(customerTypes.get(i).getCustomerTypeCode())) {
                    rb.setChecked(true);
                }
            }
            rg.addView(rb);

            rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    String id = (String) compoundButton.getTag();
                    // A tick adds every type whose trimmed code equals the trimmed tag, ignoring
                    // case. A blank code or a blank tag never matches.
                    if (b) {
                        for (int j = 0; j < customerTypes.size(); j++) {
                            String code = customerTypes.get(j).getCustomerTypeCode();
                            if ( code != null && code.trim().length() > 0 && id != null && id.trim().length() > 0 && code.trim().equalsIgnoreCase(id.trim())) {
                                CustomerType customerType = customerTypes.get(j);
                                selected_customer_types.add(customerType);
                            }
                        }
                    } else {
                        // The loop runs over a copy so that removing from selected_customer_types
                        // while iterating does not throw ConcurrentModificationException.
                        LinkedHashSet<CustomerType> cs = new LinkedHashSet<>();
                        cs.addAll(selected_customer_types);
                        if (cs != null && cs.size() > 0) {
                            for (CustomerType customerType : cs) {
                                String code = customerType.getCustomerTypeCode();
                                if (code != null && code.trim().length() > 0 && id != null && id.trim().length() > 0 && code.trim().equalsIgnoreCase(id.trim())) {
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
     * A customer is kept when its trimmed type equals, ignoring case, the code of any selected
     * type; the break stops at the first match so each customer is added at most once. For
     * example, selected codes "RET" and " ws" keep customers typed "ret" and "WS" and drop those
     * typed "" or null. A null or empty type set skips this stage, and the search filter is
     * applied last, keeping mCustomerList order.
     */
    private List<Customer> getCustomerListAsPerFilter(LinkedHashSet<CustomerType> customer_type, String filter_text) {
        List<Customer> customers = new ArrayList<>();
        if (customer_type != null && customer_type.size() > 0) {
            if (mCustomerList != null && mCustomerList.size() > 0) {
                for (int i = 0; i < mCustomerList.size(); i++) {
                    String cust_type = mCustomerList.get(i).getCustomerType();
                    String s = mCustomerList.get(i).getCustFirstName() + mCustomerList.get(i).getCustMiddleName() + mCustomerList.get(i).getCustLastName();
                    Iterator<CustomerType> itr = customer_type.iterator();
                    while (itr.hasNext()) {
                        String search_cust_type = itr.next().getCustomerTypeCode();
                        if (cust_type != null && search_cust_type != null && cust_type.trim().length() > 0 && cust_type.trim().equalsIgnoreCase(search_cust_type.trim())) {
                            customers.add(mCustomerList.get(i));
                            break;
                        }
                    }
                }
            }
        } else {
            customers.addAll(mCustomerList);
        }
        // Returns a new list, which callers copy into mCustomerListToShow.
        List<Customer> customerList = new ArrayList<>();
        customerList.addAll(getCustomerListAsPerSearchText(customers, filter_text));
        return customerList;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilding on every resume picks up customers added or edited on other screens.
        init();
    }

    @Override
    public void onEditClick(Customer position) {
        Intent intent = new Intent(this, EditCutomerActivity.class);
        // The tapped Customer is passed to the edit screen as the "customer" extra.
        intent.putExtra("customer", position);
        startActivity(intent);
    }

    /**
     * Empties mCustomerList and creates a new adapter on every call. The loading listener and
     * adapter are set before refresh() is called last.
     */
    private void init() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // After a 1000 ms delay, the refresh resets paging and the last-page flag and then
                // fetches page 0 with is_refresh true.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPageNo = 0;
                        mIsLastPage = false;
                        fetchCustomers(true);
                    }
                }, 1000);

            }

            @Override
            public void onLoadMore() {
                // Once the last page is known, load-more requests are ignored; otherwise the page
                // number advances before the fetch.
                if (!mIsLastPage) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mPageNo += 1;

                            fetchCustomers(false);
                        }
                    }, 1000);

                }
            }
        });

        mCustomerList = new ArrayList<>();
        // With no type set and empty text, the filter copies the still-empty mCustomerList, giving
        // the adapter a new empty list.
        mCustomerListToShow = getCustomerListAsPerFilter(null, "");

        // The adapter holds mCustomerListToShow and customerTypes by reference, which the in-place
        // refills elsewhere rely on.
        mAdapter = new CustomerAdapter(mCustomerListToShow, this,
                this, customerTypes);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.refresh();
    }

    /**
     * Fetches one page for the user id stored locally, authenticated by the auth_key header from
     * preferences. On success a refresh clears both lists before appending, so page 0 replaces old
     * data, while a load-more appends. The display list is then rebuilt from all customers fetched
     * so far with the current filters.
     */
    private void fetchCustomers(final boolean is_refresh) {

        if (AppUtil.isNetworkConnectionAvailable(this, true)) {
            showProgressDialog();
            String auth_key = AppUtil.getAppPreferences(this).getString("auth_key", "");
            HashMap<String, String> key_value = new HashMap<>();
            key_value.put("auth_key", auth_key);
            key_value.put("Content-Type", "application/json");
            DBHelper dbHelper = new DBHelper(this);
            int user_id = dbHelper.getUser().getUserDto().getUserId();
            dbHelper.close();
            SaniMarkApiEndPoint apiService = WebServiceUtil
                    .getRetrofitInstance(this, "http://203.0.113.10:8080/sanilite/", key_value)
                    .create(SaniMarkApiEndPoint.class);
            Call<FetchCustomerResponse> call = apiService
                    .fetchCustomers("SANID", "" + mPageNo, new FetchCustomerReq(user_id));
            call.enqueue(new Callback<FetchCustomerResponse>() {
                @Override
                public void onResponse(Call<FetchCustomerResponse> call, Response<FetchCustomerResponse> response) {
                    dismissProgressDialog();
                    // For any non-200 code, the spinner that matches the request kind is stopped
                    // before the error dialog appears.
                    if (response.code() != 200) completeLoading(is_refresh);
                    if (response.code() == 200) {
                        // Clearing happens only after a 200 response, so a failed refresh keeps
                        // the old list on screen.
                        if (is_refresh) {
                            mCustomerList.clear();
                            mCustomerListToShow.clear();
                            mRecyclerView.refreshComplete();
                        }
                        // Any other status leaves the data unchanged but still ends a pending
                        // load-more.
                        if (response.body().getStatus().getStatusCode().equalsIgnoreCase("CUSTOMERS_FETCHED")) {
                            if (response.body().getCustomers() != null && response.body().getCustomers().size() > 0) {
                                mCustomerList.addAll(response.body().getCustomers());
                                mCustomerListToShow.clear();
                                mCustomerListToShow.addAll(getCustomerListAsPerFilter(selected_customer_types, search_text_from_home));
                                mAdapter.notifyDataSetChanged();
                            }
                            // The empty-state text is updated even when this page held no
                            // customers.
                            setTextForEmptyListIf(mCustomerListToShow);
                            // Unless this was the last page, loadMoreComplete lets the next scroll
                            // to the end trigger another load.
                            if (response.body().isLastPage()) {
                                mIsLastPage = true;
                                mAdapter.notifyDataSetChanged();
                            } else {
                                mRecyclerView.loadMoreComplete();
                                mAdapter.notifyDataSetChanged();
                            }
                        } else {
                            if (!is_refresh) mRecyclerView.loadMoreComplete();
                            mAdapter.notifyDataSetChanged();
                        }
                    } else {
                        AppUtil.showSimpleDialog(CustomerListActivity.this, "Error", getString(R.string.server_error));
                    }
                }

                @Override
                public void onFailure(Call<FetchCustomerResponse> call, Throwable t) {
                    dismissProgressDialog();
                    // A network failure stops the matching spinner before the error is shown.
                    completeLoading(is_refresh);
                    AppUtil.showSimpleDialog(CustomerListActivity.this, "Error", getString(R.string.server_error));
                }
            });
        }
    }

    /**
     * Ends whichever indicator the request started: pull-to-refresh or load-more.
     */
    private void completeLoading(boolean is_refresh) {
        if (is_refresh) mRecyclerView.refreshComplete();
        else mRecyclerView.loadMoreComplete();
    }

    /**
     * The empty-list text is shown when the list is null or empty and hidden otherwise.
     */
    private void setTextForEmptyListIf(List<Customer> customers) {
        if (customers != null && customers.size() > 0) {
            mTvEmptyList.setVisibility(View.GONE);
        } else {
            mTvEmptyList.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Inflates the search menu and links the SearchView to this activity's searchable
     * configuration. The list is then refiltered on every change to the query text.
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
            searchView.setSearchableInfo(searchManager.
                    getSearchableInfo(getComponentName()));
        }

        searchView.setQueryHint("Search by name or mobile no..");

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to the SearchView's default behaviour.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // The query is stored and the whole display is rebuilt, so clearing the query
                // restores the type-filtered list.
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


    /**
     * Keeps customers whose phone number or space-joined full name contains the query, ignoring
     * case; && binds tighter than ||, so either test alone is enough. For example, the name "Ana K
     * Rao " matches "k r" but not "kr", and phone 98765 matches "876". A null or blank query
     * returns every customer passed in.
     */
    private List<Customer> getCustomerListAsPerSearchText(List<Customer> customer_list, String customer_search_text) {
        List<Customer> customers = new ArrayList<>();
        if (customer_search_text != null && customer_search_text.trim().length() > 0) {
            if (customer_list != null && customer_list.size() > 0) {

                for (int i = 0; i < customer_list.size(); i++) {
                    String mobile_number = customer_list.get(i).getCustPhoneNumber() + "";
                    String name = customer_list.get(i).getCustFirstName() + " " + customer_list.get(i).getCustMiddleName() + " " + customer_list.get(i).getCustLastName() + " ";
                    if (mobile_number != null && mobile_number.trim().length() > 0 && mobile_number.toLowerCase().contains(customer_search_text.toLowerCase()) || name != null && name.trim().length() > 0 && name.toLowerCase().contains(customer_search_text.toLowerCase())) {
                        customers.add(customer_list.get(i));
                    }
                }
            }
        } else {
            customers.addAll(customer_list);
        }
        return customers;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar's up arrow closes this screen; the item is still passed to super.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Created once and reused. It cannot be cancelled by the user, so it stays up until a callback
     * dismisses it.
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

    /**
     * Dismisses only a dialog that exists and is showing, so extra calls do nothing.
     */
    private void dismissProgressDialog() {
        if (progressDialog != null) {
            if (progressDialog.isShowing())
                progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps a showing dialog from outliving the activity when it is destroyed
        // with a request still pending.
        dismissProgressDialog();
        super.onDestroy();
    }
}
