/*
 * Payables screen for the user id from DBUtil over the from and to dates returned by VASDBUtil.
 * onCreate sets up the list and then starts two independent web calls: findDetails fills the
 * RecyclerView with detail rows, and getPayablesSearch shows the formatted total. Both calls share
 * one ProgressDialog, which each call shows and each reply or failure dismisses, so the first call
 * to finish hides it even while the other is still running. The title, the total label and the
 * figure used as the total come from protected methods that a subclass can override.
 */
package com.bellenor.SanimarkLite.mypayables;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import com.bellenor.SanimarkLite.BaseActivity;
import com.bellenor.SanimarkLite.R;
import com.bellenor.SanimarkLite.database.DBUtil;
import com.bellenor.SanimarkLite.util.AppUtil;
import com.bellenor.SanimarkLite.vas.database.VASDBUtil;
import com.bellenor.SanimarkLite.vas.pojo.VASGetDatewisePayablesRequest;
import com.bellenor.SanimarkLite.vas.pojo.VASGetDateWisePayablesDetailsRequest;
import com.bellenor.SanimarkLite.vas.pojo.VASGetDateWisePayablesDetailsResponse;
import com.bellenor.SanimarkLite.vas.pojo.VASGetDateWisePayablesResponse;
import com.bellenor.SanimarkLite.webserviceapi.SaniMarkApiEndPoint;
import com.bellenor.SanimarkLite.webserviceapi.WebServiceUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class MyPayablesActivity extends BaseActivity {

    private RecyclerView mRecyclerViewOrders;
    private TextView mTvTotalAmount;
    /**
     * Created once in onCreate and given to the adapter; findDetails refills it in place so the
     * adapter sees the new rows.
     */
    private List<VASGetDateWisePayablesDetailsResponse> mOrderDataLists;
    private MyPayableOrderListAdapter mOrderListAdapter;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_vas_order_list);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView mToolBarTitle = (TextView) findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        // The title comes from an overridable method, and the total label below does too.
        mToolBarTitle.setText(getScreenTitle());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        ((TextView) findViewById(R.id.tv_total_label)).setText(getTotalLabel());
        mTvTotalAmount = (TextView) findViewById(R.id.tv_total_amount);

        mOrderDataLists = new ArrayList<>();
        mRecyclerViewOrders = (RecyclerView) findViewById(R.id.list_orders);
        mRecyclerViewOrders.setLayoutManager(new LinearLayoutManager(this));
        mOrderListAdapter = new MyPayableOrderListAdapter(this, mOrderDataLists);
        mRecyclerViewOrders.setAdapter(mOrderListAdapter);

        // The same user id and dates go into both request bodies.
        int me_id = DBUtil.getUserID(this);
        String from_date = VASDBUtil.getStartDate();
        String to_date = VASDBUtil.getEndDate();

        findDetails(new VASGetDateWisePayablesDetailsRequest(me_id, from_date, to_date));
        // Neither call waits for the other, so their callbacks can arrive in either order.
        getPayablesSearch(new VASGetDatewisePayablesRequest(me_id, from_date, to_date));
    }

    /**
     * Override to change the toolbar title; it is read once, in onCreate.
     */
    protected String getScreenTitle() {
        return "My Payables";
    }

    /**
     * Override to change the text beside the total; it is read once, in onCreate.
     */
    protected String getTotalLabel() {
        return "Total payable amount";
    }

    /**
     * Picks the number shown as the total from the summary reply. It may return null, which
     * getPayablesSearch shows as 0.
     */
    protected Integer getTotalAmount(VASGetDateWisePayablesResponse vasGetDateWisePayablesResponse) {
        return vasGetDateWisePayablesResponse.getOutstandingAmt();
    }

    /**
     * Sends nothing when the network check fails, so the dialog is not shown and the list keeps
     * its rows, which are empty on first load.
     */
    private void findDetails(VASGetDateWisePayablesDetailsRequest vasGetDateWisePayablesDetailsRequest) {
        if (AppUtil.isNetworkConnectionAvailable(this, true)) {
            showProgressDialog();
            HashMap<String, String> key_value = new HashMap<>();
            key_value.put("Content-Type", "application/json");
            // Each call builds its own Retrofit instance from the base URL and this one-entry map.
            Retrofit retrofit = WebServiceUtil.getRetrofitInstance(this, "http://203.0.113.10:8080/sanilite/", key_value);
            SaniMarkApiEndPoint apiService = retrofit.create(SaniMarkApiEndPoint.class);
            Call<List<VASGetDateWisePayablesDetailsResponse>> call = apiService.getDateWisePayableDetailsOfVAS(vasGetDateWisePayablesDetailsRequest);
            call.enqueue(new Callback<List<VASGetDateWisePayablesDetailsResponse>>() {
                @Override
                public void onResponse(Call<List<VASGetDateWisePayablesDetailsResponse>> call, Response<List<VASGetDateWisePayablesDetailsResponse>> response) {
                    // Dismissed before the status check so the dialog closes for every status
                    // code.
                    dismissProgressDialog();
                    if (response.code() == 200) {
                        List<VASGetDateWisePayablesDetailsResponse> payables_details = response.body();
                        // A null or empty list on a 200 reply keeps the existing rows and shows no
                        // empty-state message.
                        if (payables_details != null && payables_details.size() > 0) {
                            mOrderDataLists.clear();
                            mOrderDataLists.addAll(payables_details);
                            mOrderListAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // Any status other than 200, including other 2xx codes, is reported as a
                        // server error.
                        AppUtil.showSimpleDialog(MyPayablesActivity.this, "Error", getString(R.string.server_error));
                    }
                }

                @Override
                public void onFailure(Call<List<VASGetDateWisePayablesDetailsResponse>> call, Throwable t) {
                    dismissProgressDialog();
                    // Network and response-parsing failures both arrive here and show the same
                    // message as a bad status.
                    AppUtil.showSimpleDialog(MyPayablesActivity.this, "Error", getString(R.string.server_error));
                }
            });
        }
    }

    private void getPayablesSearch(VASGetDatewisePayablesRequest vasGetDatewisePayablesRequest) {
        if (AppUtil.isNetworkConnectionAvailable(this, true)) {
            showProgressDialog();
            HashMap<String, String> key_value = new HashMap<>();
            key_value.put("Content-Type", "application/json");
            Retrofit retrofit = WebServiceUtil.getRetrofitInstance(this, "http://203.0.113.10:8080/sanilite/", key_value);
            SaniMarkApiEndPoint apiService = retrofit.create(SaniMarkApiEndPoint.class);
            Call<VASGetDateWisePayablesResponse> call = apiService.getDateWisePayableOfVAS(vasGetDatewisePayablesRequest);
            call.enqueue(new Callback<VASGetDateWisePayablesResponse>() {
                @Override
                public void onResponse(Call<VASGetDateWisePayablesResponse> call, Response<VASGetDateWisePayablesResponse> response) {
                    dismissProgressDialog();
                    // A 200 reply without a body falls into the error branch here, while
                    // findDetails simply ignores such a reply.
                    if (response.code() == 200 && response.body() != null) {
                        Integer total_amount = getTotalAmount(response.body());
                        // Groups digits in threes with the default locale's separator; for
                        // example, 1234567 is shown as 1,234,567 in an English locale.
                        DecimalFormat formatter = new DecimalFormat("#,###,###");
                        // A null total is shown as 0 instead of failing to unbox.
                        mTvTotalAmount.setText(formatter.format(total_amount != null ? total_amount : 0));
                    } else {
                        AppUtil.showSimpleDialog(MyPayablesActivity.this, "Error", getString(R.string.server_error));
                    }
                }

                @Override
                public void onFailure(Call<VASGetDateWisePayablesResponse> call, Throwable t) {
                    dismissProgressDialog();
                    AppUtil.showSimpleDialog(MyPayablesActivity.this, "Error", getString(R.string.server_error));
                }
            });
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen, and the event is still passed to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Created on first use and then reused. It is not cancelable, so it stays until a callback or
     * onDestroy dismisses it.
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
     * The isShowing check makes a second dismiss, from the other request's callback, do nothing.
     */
    private void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before destruction so a dialog left open by an unfinished request does not
        // outlive the activity's window.
        dismissProgressDialog();
        super.onDestroy();
    }
}
