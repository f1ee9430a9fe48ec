/*
 * Screen that lists sales for a date range and shows their total. onCreate wires an adapter to an
 * empty list, then sends two Retrofit requests built from the same user id and start and end
 * dates: findDetails replaces the list rows and getReceivablesSearch fills the total-sale text.
 * Both requests share one progress dialog through the pendingRequests count, so it stays up until
 * both have answered. The adapter's call callback is served by callANumber, which asks for the
 * call permission before dialling.
 */
package com.bellenor.SanimarkLite.addsale;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bellenor.SanimarkLite.BaseActivity;
import com.bellenor.SanimarkLite.R;
import com.bellenor.SanimarkLite.customview.CustomTextView;
import com.bellenor.SanimarkLite.database.DBUtil;
import com.bellenor.SanimarkLite.util.AppUtil;
import com.bellenor.SanimarkLite.vas.database.VASDBUtil;
import com.bellenor.SanimarkLite.vas.pojo.VASGetDateWiseReceivablesDetailsRequest;
import com.bellenor.SanimarkLite.vas.pojo.VASGetDateWiseReceivablesDetailsResponse;
import com.bellenor.SanimarkLite.vas.pojo.VASGetDateWiseReceivablesRequest;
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

public class MySalesListActivity extends BaseActivity implements MySalesAdapter.OnClickSupplierListener {

    private static final String TAG = "MySuppliersActivity";
    @Nullable
    @Bind(R.id.list_suppliers)
    RecyclerView mRecyclerViewSuppliers;
    @Nullable
    @Bind(R.id.tv_total_sale_amount)
    CustomTextView mTvTotalSaleAmount;
    private List<VASGetDateWiseReceivablesDetailsResponse> mSalesDataLists;
    private RecyclerView.LayoutManager mRecyclerViewLayoutManager;
    private MySalesAdapter mySupplierAdapter;
    private ProgressDialog progressDialog;
    /**
     * Number of requests still waiting for a reply; the dialog closes only when it drops back to
     * zero.
     */
    private int pendingRequests;
    /**
     * Request code sent with the call permission request so its result can be matched.
     */
    public static final int CALL_REQUEST = 111;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_sales);
        ButterKnife.bind(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView mToolBarTitle = (TextView) findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        mToolBarTitle.setText("My Sales");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The same list object goes to the adapter, so later edits to it are what the rows show.
        mSalesDataLists = new ArrayList<>();

        mRecyclerViewLayoutManager = new LinearLayoutManager(this);
        mRecyclerViewSuppliers.setLayoutManager(mRecyclerViewLayoutManager);
        mySupplierAdapter = new MySalesAdapter(this, mSalesDataLists, this);
        mRecyclerViewSuppliers.setAdapter(mySupplierAdapter);

        int me_id = DBUtil.getUserID(this);
        String from_date = VASDBUtil.getStartDate();
        String to_date = VASDBUtil.getEndDate();

        VASGetDateWiseReceivablesDetailsRequest vasGetDateWiseReceivablesDetailsRequests = new VASGetDateWiseReceivablesDetailsRequest(me_id, from_date, to_date);
        // Both calls are enqueued at once and answer independently, in either order.
        findDetails(vasGetDateWiseReceivablesDetailsRequests);

        VASGetDateWiseReceivablesRequest vasGetDateWiseReceivablesRequest = new VASGetDateWiseReceivablesRequest(me_id, from_date, to_date);
        getReceivablesSearch(vasGetDateWiseReceivablesRequest);
    }

    private void findDetails(VASGetDateWiseReceivablesDetailsRequest vasEditSellerRequest) {
        // With no connection nothing is sent and the dialog count is not raised, so the list stays
        // empty.
        if (AppUtil.isNetworkConnectionAvailable(this, true)) {
            showProgressDialog();
            HashMap<String, String> key_value = new HashMap<>();
            key_value.put("Content-Type", "application/json");
            Retrofit retrofit = WebServiceUtil.getRetrofitInstance(this, "http://203.0.113.10:8080/sanilite/", key_value);
            SaniMarkApiEndPoint apiService = retrofit.create(SaniMarkApiEndPoint.class);
            Call<List<VASGetDateWiseReceivablesDetailsResponse>> call = apiService.getDateWiseReceivablesDetailsOfVAS(vasEditSellerRequest);
            call.enqueue(new Callback<List<VASGetDateWiseReceivablesDetailsResponse>>() {
                @Override
                public void onResponse(Call<List<VASGetDateWiseReceivablesDetailsResponse>> call, Response<List<VASGetDateWiseReceivablesDetailsResponse>> response) {
                    // Dismiss runs on every outcome, including errors, so the count drops once for
                    // each request sent.
                    dismissProgressDialog();
                    // Only status 200 counts as success; any other code, even another 2xx, shows
                    // the server error dialog.
                    if (response.code() == 200) {
                        List<VASGetDateWiseReceivablesDetailsResponse> vasAddShopNameResponse = response.body();
                        // A null or empty body leaves the current rows as they are and shows no
                        // message.
                        if (vasAddShopNameResponse != null && vasAddShopNameResponse.size() > 0) {
                            if (mSalesDataLists == null) {
                                mSalesDataLists = new ArrayList<>();
                            }
                            // Clearing before addAll replaces the rows instead of appending them
                            // to earlier results.
                            mSalesDataLists.clear();
                            mSalesDataLists.addAll(vasAddShopNameResponse);
                            // A new adapter over the same list is set, so the RecyclerView rebinds
                            // every row from the new data.
                            mySupplierAdapter = new MySalesAdapter(MySalesListActivity.this, mSalesDataLists, MySalesListActivity.this);
                            mRecyclerViewSuppliers.setAdapter(mySupplierAdapter);
                        }
                    } else {
                        AppUtil.showSimpleDialog(MySalesListActivity.this, "Error", getString(R.string.server_error));
                    }
                }

                @Override
                public void onFailure(Call<List<VASGetDateWiseReceivablesDetailsResponse>> call, Throwable t) {
                    dismissProgressDialog();
                    AppUtil.showSimpleDialog(MySalesListActivity.this, "Error", getString(R.string.server_error));
                }
            });
        }
    }

    private void getReceivablesSearch(VASGetDateWiseReceivablesRequest vasEditSellerRequest) {
        if (AppUtil.isNetworkConnectionAvailable(this, true)) {
            showProgressDialog();
            HashMap<String, String> key_value = new HashMap<>();
            key_value.put("Content-Type", "application/json");
            Retrofit retrofit = WebServiceUtil.getRetrofitInstance(this, "http://203.0.113.10:8080/sanilite/", key_value);
            SaniMarkApiEndPoint apiService = retrofit.create(SaniMarkApiEndPoint.class);
            Call<VASGetDateWiseReceivablesResponse> call = apiService.getDateWiseReceivablesOfVAS(vasEditSellerRequest);
            call.enqueue(new Callback<VASGetDateWiseReceivablesResponse>() {
                @Override
                public void onResponse(Call<VASGetDateWiseReceivablesResponse> call, Response<VASGetDateWiseReceivablesResponse> response) {
                    dismissProgressDialog();
                    if (response.code() == 200) {
                        VASGetDateWiseReceivablesResponse vasAddShopNameResponse = response.body();
                        String total_order_amount = vasAddShopNameResponse.getOrderedAmt() + "";
                        String realizedAmount = vasAddShopNameResponse.getRealizedAmt() + "";
                        String outstandingAmount = vasAddShopNameResponse.getOutstandingAmt() + "";
                        DecimalFormat formatter2 = new DecimalFormat("#,###,###");
                        // Worked example: an ordered amount of 1234567 becomes "1,234,567". The
                        // text must parse as a whole number within int range, otherwise parseInt
                        // throws NumberFormatException.
                        String yourFormattedString2 = formatter2.format(Integer.parseInt(total_order_amount));
                        mTvTotalSaleAmount.setText("" + yourFormattedString2);
                    } else {
                        AppUtil.showSimpleDialog(MySalesListActivity.this, "Error", getString(R.string.server_error));
                    }
                }

                @Override
                public void onFailure(Call<VASGetDateWiseReceivablesResponse> call, Throwable t) {
                    // Network or conversion failures land here; they count down the dialog like a
                    // reply and show the same server error.
                    dismissProgressDialog();
                    AppUtil.showSimpleDialog(MySalesListActivity.this, "Error", getString(R.string.server_error));
                }
            });
        }
    }

    @Override
    public void callANumber(String contact_number) {
        try {
            // Before Android 6.0 the permission is granted at install, so only newer versions
            // check it at run time; without it this invocation only shows the prompt and places no
            // call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, CALL_REQUEST);
            } else {
                Intent intent = new Intent(Intent.ACTION_CALL);
                // ACTION_CALL dials the number at once rather than opening the dialer.
                intent.setData(Uri.parse("tel:" + contact_number));
                startActivity(intent);
            }
        } catch (Exception ex) {
            // Any failure, such as no app to handle the call, is only printed.
            ex.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen; the event is still passed to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void showProgressDialog() {
        pendingRequests++;
        // The dialog is built once and reused for every request, and the user cannot cancel it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Please wait...");
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    private void dismissProgressDialog() {
        // The guard keeps the count from going negative when dismiss is called without a matching
        // show, as onDestroy does.
        if (pendingRequests > 0) {
            pendingRequests--;
        }
        // With two requests out the count goes 2, then 1 after the first reply with the dialog
        // still up, then 0 after the second, which closes it.
        if (pendingRequests == 0 && progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Zeroing the count first makes the next call close the dialog even while replies are
        // pending, before the activity goes away.
        pendingRequests = 0;
        dismissProgressDialog();
        super.onDestroy();
    }
}
