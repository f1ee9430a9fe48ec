/*
 * Shows the services in one category, fetched from the server. The category id comes from the
 * "productCategoryId" extra, and getServicesList sends it in an asynchronous Retrofit call. On a
 * 200 response with a non-empty body, the list goes into a ServiceAdapter along with the same id.
 * An empty body shows the no-records text. Any other status, or a connection failure, shows an
 * error dialog. The pending call is kept in a field so that onDestroy can cancel it. Its
 * cancellation callback then returns without touching the UI.
 */
package com.bellenor.SanimarkLite.service;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.bellenor.SanimarkLite.R;
import com.bellenor.SanimarkLite.cart.ParentCategoryList;
import com.bellenor.SanimarkLite.pojo.SPServicesDTORequest;
import com.bellenor.SanimarkLite.pojo.SPServicesDTOResponse;
import com.bellenor.SanimarkLite.util.AppUtil;
import com.bellenor.SanimarkLite.webserviceapi.SaniMarkApiEndPoint;
import com.bellenor.SanimarkLite.webserviceapi.WebServiceUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ServiceListActivity extends AppCompatActivity {

    private ServiceAdapter mServiceAdapter;
    private List<SPServicesDTOResponse> mServiceList;
    private ParentCategoryList mServiceCat;
    private RecyclerView mRecyclerViewServices;
    private TextView mTxtNoRecordsFound;
    private int serviceId;
    private ProgressDialog progressDialog;
    /**
     * Most recent request; kept only so onDestroy can cancel it if it is still running.
     */
    private Call<List<SPServicesDTOResponse>> mServiceCall;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_just_buy_service);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);


        mRecyclerViewServices = (RecyclerView) findViewById(R.id.recycler_view_service);
        LinearLayoutManager serviceLayoutManager = new LinearLayoutManager(ServiceListActivity.this, LinearLayoutManager.VERTICAL, false);
        mRecyclerViewServices.setLayoutManager(serviceLayoutManager);
        mTxtNoRecordsFound = (TextView) findViewById(R.id.no_records_found_info);

        // getExtras must not be null. If the extra is missing or is not an int, getInt yields 0,
        // and that 0 is then sent as the category id.
        serviceId = getIntent().getExtras().getInt("productCategoryId");

        getServicesList(serviceId);
    }


    /**
     * catId is final so the anonymous callback can pass it on to ServiceAdapter. It widens to the
     * adapter's long parameter.
     */
    private void getServicesList(final int catId) {

        Map<String, String> key_value = new HashMap<>();

        // A Retrofit instance is built for each request through WebServiceUtil, using a fixed base
        // URL and an empty key/value map.
        SaniMarkApiEndPoint apiService = WebServiceUtil.getRetrofitInstance(this, "http://203.0.113.10:8080/", key_value)
                .create(SaniMarkApiEndPoint.class);

        SPServicesDTORequest requestBody = new SPServicesDTORequest(catId);

        Call<List<SPServicesDTOResponse>> call = apiService.getServiceData(requestBody);
        mServiceCall = call;

        // enqueue returns at once. On Android, Retrofit delivers the callback on the main thread,
        // which is why it can touch views directly.
        call.enqueue(new Callback<List<SPServicesDTOResponse>>() {
            @Override
            public void onResponse(Call<List<SPServicesDTOResponse>> call, Response<List<SPServicesDTOResponse>> response) {
                // Dismissing first means every status branch below leaves no progress dialog open.
                dismissProgressDialog();
                // Only exactly 200 counts as success. Another 2xx code, such as 204, falls to the
                // final else and shows the generic error dialog.
                if (response.code() == 200) {
                    List<SPServicesDTOResponse> serviceCategories = response.body();
                    // A null or empty body reveals the no-records text instead of setting an
                    // adapter.
                    if (serviceCategories != null && serviceCategories.size() > 0) {
                        try {

                            ServiceAdapter mAdapter = new ServiceAdapter(ServiceListActivity.this, serviceCategories,catId);
                            mRecyclerViewServices.setAdapter(mAdapter);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else
                        mTxtNoRecordsFound.setVisibility(View.VISIBLE);
                } else if (response.code() == 403)
                    try {
                        AppUtil.showSimpleDialog(ServiceListActivity.this, "Error", "Server Error");
                    } catch (Exception e) {

                    }
                else if (response.code() == 400) {
                    try {
                        AppUtil.showSimpleDialog(ServiceListActivity.this, "Error", "Server Error");
                    } catch (Exception e) {

                    }

                } else if (response.code() == 401) {
                    try {
                        AppUtil.showSimpleDialog(ServiceListActivity.this, "Error", "Server Error");
                    } catch (Exception e) {

                    }

                } else {
                    try {
                        AppUtil.showSimpleDialog(ServiceListActivity.this, "Error", "Server Error");
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void onFailure(Call<List<SPServicesDTOResponse>> call, Throwable throwable) {
                // A cancelled call, including one cancelled from onDestroy, ends here. Returning
                // early avoids showing a dialog for an activity that is going away.
                if (call.isCanceled()) {
                    return;
                }
                dismissProgressDialog();
                // Covers network or parsing failures that produced no HTTP response. The title and
                // message come from string resources.
                AppUtil.showSimpleDialog(ServiceListActivity.this, getString(R.string.server_error), getString(R.string.could_not_connect_to_server));
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling the pending request routes it to onFailure, where the isCanceled check stops
        // any UI work.
        if (mServiceCall != null) {
            mServiceCall.cancel();
        }
        // Closing the dialog before super.onDestroy keeps its window from outliving the activity.
        dismissProgressDialog();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);

    }

    private void showProgressDialog() {
        // The dialog is created once and reused on later calls.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Please wait...");
            progressDialog.setIndeterminate(false);
            // Not cancelable, so the back key cannot dismiss it.
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    private void dismissProgressDialog() {
        // The isShowing check makes dismissal do nothing when the dialog was never created or
        // shown.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
