/*
 * Shows the stored user's order history in a list, with a bottom navigation bar that switches to
 * other screens. onCreate binds the views, sets up the toolbar and starts fetchItemList. That
 * method posts the stored userId to the order-history endpoint and, on a 200 reply with a body,
 * attaches an OrderAdapter to the RecyclerView. The adapter reports resend-buy-code clicks back
 * here, which starts a second request. Both requests share one lazily created progress dialog,
 * which is shown before the call and dismissed in each callback.
 */
package com.bellenor.SanimarkLite.orderhistory;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bellenor.SanimarkLite.BaseActivity;
import com.bellenor.SanimarkLite.R;
import com.bellenor.SanimarkLite.addsale.AddNewSaleFragment;
import com.bellenor.SanimarkLite.customview.CustomTextView;
import com.bellenor.SanimarkLite.customview.MyBottomNavigationView;
import com.bellenor.SanimarkLite.database.DBUtil;
import com.bellenor.SanimarkLite.homescreen.HomeActivity;
import com.bellenor.SanimarkLite.homescreen.HomeBottomNavigationIconClickListener;
import com.bellenor.SanimarkLite.mysupplier.MyShopFragment;
import com.bellenor.SanimarkLite.notification.NotificationFragment;
import com.bellenor.SanimarkLite.util.AppUtil;
import com.bellenor.SanimarkLite.util.BottomNavigationViewHelper;
import com.bellenor.SanimarkLite.webserviceapi.SaniMarkApiEndPoint;
import com.bellenor.SanimarkLite.webserviceapi.WebServiceUtil;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderHistoryListActivity extends BaseActivity implements OrderAdapter.OnOrderClickListeners,HomeBottomNavigationIconClickListener{

    /**
     * The layout must contain these ids. The binder leaves a field null when its id is missing,
     * and mBottomNavigationView is used in onCreate without a null check.
     */
    @Nullable
    @Bind(R.id.tv_empty_list)
    public CustomTextView mTvEmptyList;
    @Nullable
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private static final String TAG = "OrderHistory";
    private OrderAdapter mAdapter;
    @Nullable
    @Bind(R.id.bottom_navigation)
    MyBottomNavigationView mBottomNavigationView;
    private ProgressDialog progressDialog;
    /**
     * Wraps the order list. It is hidden whenever a fragment is shown, so fragment_container takes
     * its place.
     */
    private LinearLayout mLinerlayoutContainer;
    private TextView mToolBarTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
        ButterKnife.bind(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        mToolBarTitle = (TextView) findViewById(R.id.toolbar_title);
        mToolBarTitle.setText(getResources().getString(R.string.order_history_action_bar_title));
        setSupportActionBar(toolbar);
        mLinerlayoutContainer = (LinearLayout) findViewById(R.id.ll_order_history_container);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        BottomNavigationViewHelper.disableShiftMode(mBottomNavigationView);
        // Returns at once, and the list is filled later in the network callback. Until then, the
        // container made visible below shows an empty list.
        fetchItemList();
        mLinerlayoutContainer.setVisibility(View.VISIBLE);

        mBottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {

                // Only these three items are handled. Any other id does nothing but is still
                // reported as handled.
                switch (item.getItemId()) {
                    case R.id.action_cart:
                        onClickBottomNavCart();
                        break;
                    case R.id.action_shop:
                        onClickShop();
                        break;
                    case R.id.action_add_sale:
                        onClickAddSale();
                        break;
                }
                return true;
            }
        });
    }

    @Override
    public void onClickBottomNavCart() {
        // Opens HomeActivity and finishes this activity, so Back from home does not return to the
        // order list.
        Intent intent = new Intent(this, HomeActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Required by HomeBottomNavigationIconClickListener; nothing in this class calls it, including
     * the bottom bar switch in onCreate.
     */
    @Override
    public void onClickNotification() {
        mToolBarTitle.setText("SANIMARK");
        mLinerlayoutContainer.setVisibility(View.GONE);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        Fragment fr = new NotificationFragment();
        // Uses replace without addToBackStack, so Back finishes the activity instead of bringing
        // the list back.
        fragmentTransaction.replace(R.id.fragment_container, fr);
        fragmentTransaction.commit();
    }

    /**
     * Same steps as onClickNotification, but with MyShopFragment; each tap builds a new fragment.
     */
    @Override
    public void onClickShop() {
        mToolBarTitle.setText("SANIMARK");
        mLinerlayoutContainer.setVisibility(View.GONE);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        Fragment fr = new MyShopFragment();
        fragmentTransaction.replace(R.id.fragment_container, fr);
        fragmentTransaction.commit();
    }


    @Override
    public void onClickAddSale() {
        mToolBarTitle.setText("SANIMARK");
        mLinerlayoutContainer.setVisibility(View.GONE);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        Fragment fr = new AddNewSaleFragment();
        fragmentTransaction.replace(R.id.fragment_container, fr);
        fragmentTransaction.commit();
    }

    /**
     * This method will fetch the Item list
     */
    private void fetchItemList() {
        // Without a connection nothing is requested, this method shows no dialog, and the list
        // stays empty.
        if (AppUtil.isNetworkConnectionAvailable(this, true)) {
            showProgressDialog();
            HashMap<String, String> key_value = new HashMap<>();
            key_value.put("Content-Type", "application/json");
            SharedPreferences mShardPreference = AppUtil.getAppPreferences(this);
            // A missing userId preference gives 0, which is still sent as the customerId.
            int userId = mShardPreference.getInt("userId", 0);
            SaniMarkApiEndPoint apiService = WebServiceUtil.getRetrofitInstance(this, "http://203.0.113.10:8080/sanilite/", key_value).create(SaniMarkApiEndPoint.class);
            // The body serializes as {"customerId": userId} through OrderHistoryRequest.
            Call<List<Order>> call = apiService.getOrderHistory(new OrderHistoryRequest(userId));
            call.enqueue(new Callback<List<Order>>() {
                @Override
                public void onResponse(Call<List<com.bellenor.SanimarkLite.orderhistory.Order>> call, Response<List<com.bellenor.SanimarkLite.orderhistory.Order>> response) {
                    // Dismissed first in both callbacks so the non-cancelable dialog does not stay
                    // up once the request has ended.
                    dismissProgressDialog();
                    // Only exactly 200 counts as success; any other code, even 201, leads to the
                    // error dialog.
                    if (response.code() == 200) {
                        List<com.bellenor.SanimarkLite.orderhistory.Order> orders = response.body();
                        // A null body leaves the RecyclerView with no adapter, and an empty list
                        // sets an adapter with no rows. This class does not change mTvEmptyList in
                        // either case.
                        if (orders != null) {
                            // The activity is passed twice; it implements
                            // OrderAdapter.OnOrderClickListeners, so the adapter can call back
                            // into it.
                            mAdapter = new OrderAdapter(orders, OrderHistoryListActivity.this, OrderHistoryListActivity.this);
                            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(OrderHistoryListActivity.this);
                            mRecyclerView.setLayoutManager(mLayoutManager);
                            // A new adapter and layout manager are built on every successful
                            // fetch. Calling callWebservice therefore replaces the whole list
                            // rather than merging into it.
                            mRecyclerView.setHasFixedSize(true);
                            mRecyclerView.setAdapter(mAdapter);
                        }
                    } else {
                        // An error raised while showing the dialog is logged instead of escaping
                        // the callback.
                        try {
                            AppUtil.showSimpleDialog(OrderHistoryListActivity.this, "Error", "Server Error");
                        } catch (Exception exception) {
                            Log.e(TAG, "Exception", exception);
                        }

                    }
                }

                // Reached when no HTTP response is usable, such as a network error or a body that
                // cannot be parsed.
                @Override
                public void onFailure(Call<List<Order>> call, Throwable t) {
                    dismissProgressDialog();
                    AppUtil.showSimpleDialog(OrderHistoryListActivity.this, "Error", getString(R.string.server_error));
                }
            });
        }
    }


    /**
     * This method will trigger the resend buy code serive call
     *
     * @param resendBuyCodeReq
     */
    @Override
    public void onClickResendBuyCode(ResendBuyCodeReq resendBuyCodeReq) {
        // Same connectivity guard and headers as fetchItemList; the request object arrives
        // ready-made from the caller.
        if (AppUtil.isNetworkConnectionAvailable(this, true)) {
            showProgressDialog();
            HashMap<String, String> key_value = new HashMap<>();
            key_value.put("Content-Type", "application/json");
            DBUtil.getUserID(this);
            SaniMarkApiEndPoint apiService = WebServiceUtil.getRetrofitInstance(this, "http://203.0.113.10:8080/sanilite/", key_value).create(SaniMarkApiEndPoint.class);

            // The body type is Void, so only the status code of the reply is looked at.
            Call<Void> call = apiService.resendBuyCode(resendBuyCodeReq);
            call.enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    dismissProgressDialog();
                    if (response.code() == 200) {

                    } else {
                        AppUtil.showSimpleDialog(OrderHistoryListActivity.this, "Error", getString(R.string.server_error));
                    }
                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {
                    dismissProgressDialog();
                    AppUtil.showSimpleDialog(OrderHistoryListActivity.this, "Error", getString(R.string.server_error));
                }
            });
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the activity; the item is still passed to super, and super's result
        // is returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * When network call is performing this method will block the entire UI and
     * show the progress dialog
     */
    private void showProgressDialog() {
        // Created once and reused by both requests.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Please wait...");
            progressDialog.setIndeterminate(false);
            // Not cancelable, so Back or a tap outside cannot close it; only dismissProgressDialog
            // does.
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    /**
     * This method will dismiss the progress bar.
     */
    private void dismissProgressDialog() {
        // Does nothing when the dialog was never created or is already closed, so both callbacks
        // and onDestroy can call it without extra checks.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Closes a dialog that is still showing before the activity's window goes away; otherwise
        // Android reports a leaked window.
        dismissProgressDialog();
        super.onDestroy();
    }
    public void callWebservice()
    {
        fetchItemList();
    }
    @Override
    public void onBackPressed() {
        // finish runs after the default handling whatever that did, so Back always ends the
        // activity.
        super.onBackPressed();
        finish();
    }
}
