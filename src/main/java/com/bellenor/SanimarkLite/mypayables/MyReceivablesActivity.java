/*
 * Receivables screen for the user id from DBUtil over the from and to dates returned by VASDBUtil,
 * with its title and total label set directly in onCreate. Two independent web calls start
 * together: findDetails fills the RecyclerView with detail rows, and getReceivablesSearch shows
 * the outstanding amount formatted with digit grouping. Both calls share one non-cancelable
 * ProgressDialog, which each call shows and whichever finishes first dismisses. onDestroy
 * dismisses the dialog as well.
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
import com.bellenor.SanimarkLite.vas.pojo.VASGetDateWiseReceivablesRequest;
import com.bellenor.SanimarkLite.vas.pojo.VASGetDateWiseReceivablesDetailsRequest;
import com.bellenor.SanimarkLite.vas.pojo.VASGetDateWiseReceivablesDetailsResponse;
import com.bellenor.SanimarkLite.vas.pojo.VASGetDateWiseReceivablesResponse;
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

public class MyReceivablesActivity extends BaseActivity {

    private RecyclerView mRecyclerViewOrders;
    private TextView mTvTotalAmount;
    /**
     * Created once and handed to the adapter; it is only ever refilled in place, never replaced,
     * so the adapter keeps the same list.
     */
    private List<VASGetDateWiseReceivablesDetailsResponse> mOrderDataLists;
    private MyReceivableOrderListAdapter mOrderListAdapter;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_vas_order_list);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView mToolBarTitle = (TextView) findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        mToolBarTitle.setText("My Receivables");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        ((TextView) findViewById(R.id.tv_total_label)).setText("Total receivable amount");
        mTvTotalAmount = (TextView) findViewById(R.id.tv_total_amount);

        mOrderDataLists = new ArrayList<>();
        mRecyclerViewOrders = (RecyclerView) findViewById(R.id.list_orders);
        mRecyclerViewOrders.setLayoutManager(new LinearLayoutManager(this));
        mOrderListAdapter = new MyReceivableOrderListAdapter(this, mOrderDataLists);
        mRecyclerViewOrders.setAdapter(mOrderListAdapter);

        // The same user id and dates go into both request bodies.
        int me_id = DBUtil.getUserID(this);
        String from_date = VASDBUtil.getStartDate();
        String to_date = VASDBUtil.getEndDate();

        findDetails(new VASGetDateWiseReceivablesDetailsRequest(me_id, from_date, to_date));
        // This call does not wait for findDetails; either reply may arrive first.
        getReceivablesSearch(new VASGetDateWiseReceivablesRequest(me_id, from_date, to_date));
    }

    /**
     * Sends nothing when the network check fails; the list then stays empty and no dialog is
     * shown.
     */
    private void findDetails(VASGetDateWiseReceivablesDetailsRequest vasGetDateWiseReceivablesDetailsRequest) {
        if (AppUtil.isNetworkConnectionAvailable(this, true)) {
            showProgressDialog();
            HashMap<String, String> key_value = new HashMap<>();
            key_value.put("Content-Type", "application/json");
            // Each call builds its own Retrofit instance from the base URL and this one-entry map.
            Retrofit retrofit = WebServiceUtil.getRetrofitInstance(this, "http://203.0.113.10:8080/sanilite/", key_value);
            SaniMarkApiEndPoint apiService = retrofit.create(SaniMarkApiEndPoint.class);
            Call<List<VASGetDateWiseReceivablesDetailsResponse>> call = apiService.getDateWiseReceivablesDetailsOfVAS(vasGetDateWiseReceivablesDetailsRequest);
            call.enqueue(new Callback<List<VASGetDateWiseReceivablesDetailsResponse>>() {
                @Override
                public void onResponse(Call<List<VASGetDateWiseReceivablesDetailsResponse>> call, Response<List<VASGetDateWiseReceivablesDetailsResponse>> response) {
                    // Dismissed before the status check so the dialog closes whatever the reply.
                    dismissProgressDialog();
                    if (response.code() == 200) {
                        List<VASGetDateWiseReceivablesDetailsResponse> receivables_details = response.body();
                        // A null or empty list on a 200 reply keeps the existing rows and shows
                        // nothing in their place.
                        if (receivables_details != null && receivables_details.size() > 0) {
                            mOrderDataLists.clear();
                            mOrderDataLists.addAll(receivables_details);
                            mOrderListAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // Any status other than 200, including other 2xx codes, is reported as a
                        // server error.
                        AppUtil.showSimpleDialog(MyReceivablesActivity.this, "Error", getString(R.string.server_error));
                    }
                }

                @Override
                public void onFailure(Call<List<VASGetDateWiseReceivablesDetailsResponse>> call, Throwable t) {
                    dismissProgressDialog();
                    // Network and response-parsing failures both end here and show the same
                    // message as a bad status.
                    AppUtil.showSimpleDialog(MyReceivablesActivity.this, "Error", getString(R.string.server_error));
                }
            });
        }
    }

    private void getReceivablesSearch(VASGetDateWiseReceivablesRequest vasGetDateWiseReceivablesRequest) {
        if (AppUtil.isNetworkConnectionAvailable(this, true)) {
            showProgressDialog();
            HashMap<String, String> key_value = new HashMap<>();
            key_value.put("Content-Type", "application/json");
            Retrofit retrofit = WebServiceUtil.getRetrofitInstance(this, "http://203.0.113.10:8080/sanilite/", key_value);
            SaniMarkApiEndPoint apiService = retrofit.create(SaniMarkApiEndPoint.class);
            Call<VASGetDateWiseReceivablesResponse> call = apiService.getDateWiseReceivablesOfVAS(vasGetDateWiseReceivablesRequest);
            call.enqueue(new Callback<VASGetDateWiseReceivablesResponse>() {
                @Override
                public void onResponse(Call<VASGetDateWiseReceivablesResponse> call, Response<VASGetDateWiseReceivablesResponse> response) {
                    dismissProgressDialog();
                    // A 200 reply without a body is treated as an error here, while findDetails
                    // simply ignores such a reply.
                    if (response.code() == 200 && response.body() != null) {
                        Integer total_amount = response.body().getOutstandingAmt();
                        // Groups digits in threes with the default locale's separator; for
                        // example, 250000 is shown as 250,000 in an English locale.
                        DecimalFormat formatter = new DecimalFormat("#,###,###");
                        // A null outstanding amount is shown as 0 instead of failing to unbox.
                        mTvTotalAmount.setText(formatter.format(total_amount != null ? total_amount : 0));
                    } else {
                        AppUtil.showSimpleDialog(MyReceivablesActivity.this, "Error", getString(R.string.server_error));
                    }
                }

                @Override
                public void onFailure(Call<VASGetDateWiseReceivablesResponse> call, Throwable t) {
                    dismissProgressDialog();
                    AppUtil.showSimpleDialog(MyReceivablesActivity.this, "Error", getString(R.string.server_error));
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
     * Created on first use and reused by both calls. It is not cancelable, so the user waits until
     * a callback dismisses it.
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
     * The isShowing check makes the second dismiss, from whichever call finishes later, do
     * nothing.
     */
    private void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Closes a dialog still open from an unfinished request before the activity's window goes
        // away.
        dismissProgressDialog();
        super.onDestroy();
    }
}
