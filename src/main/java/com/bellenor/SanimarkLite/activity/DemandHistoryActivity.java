/*
 * Loads the signed-in user's demand history and shows it as a vertical list. onCreate binds the
 * list and the "no records" label, then calls getDemandsList. That method reads the user id from
 * the app preferences and posts it as a FetchDemandHistoryInfoRequest through Retrofit. The
 * callback hands the result to DemandHistoryAdapter, reveals the empty-state label when nothing
 * came back, or shows an error dialog. A non-cancelable progress dialog stays up from just before
 * the request until either callback runs.
 */
package com.bellenor.SanimarkLite.activity;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.bellenor.SanimarkLite.R;
import com.bellenor.SanimarkLite.adapter.DemandHistoryAdapter;
import com.bellenor.SanimarkLite.pojo.FetchDemandHistoryInfoRequest;
import com.bellenor.SanimarkLite.pojo.FetchDemandHistoryInfoResponse;
import com.bellenor.SanimarkLite.util.AppUtil;
import com.bellenor.SanimarkLite.webserviceapi.SaniMarkApiEndPoint;
import com.bellenor.SanimarkLite.webserviceapi.WebServiceUtil;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class DemandHistoryActivity extends AppCompatActivity {

    private RecyclerView demandsRecyclerView;
    /**
     * Stays hidden unless a 200 response brings back a null or empty list; once it is made
     * visible, nothing in this class hides it again.
     */
    private TextView noRecordFound;
    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_demand_history);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.demand_history_action_bar_title));


        noRecordFound = (TextView)findViewById(R.id.no_records_found_info);

        demandsRecyclerView=(RecyclerView)findViewById(R.id.demandsRecyclerView);
        demandsRecyclerView.setHasFixedSize(true);
        demandsRecyclerView.setNestedScrollingEnabled(false);
        RecyclerView.LayoutManager productsLayoutManager = new LinearLayoutManager(DemandHistoryActivity.this, LinearLayoutManager.VERTICAL, false);
        demandsRecyclerView.setLayoutManager(productsLayoutManager);

        // Called once per onCreate, after the views and layout manager exist, so the callback can
        // set the adapter and label right away.
        getDemandsList();
    }

    private void getDemandsList() {

        // Without a connection no request is made and the progress dialog is never shown.
        if (AppUtil.isNetworkConnectionAvailable(DemandHistoryActivity.this, true)) {
            SharedPreferences appPreferences = AppUtil
                    .getAppPreferences(DemandHistoryActivity.this);

            // Falls back to 0 when no "userId" has been stored, so the request is still sent, with
            // user id 0.
            int userId = appPreferences.getInt("userId", 0);

            // Because the dialog cannot be cancelled, both onResponse and onFailure dismiss it
            // first.
            showProgressDialog();

            final HashMap<String, String> key_value = new HashMap<String, String>();

            final SaniMarkApiEndPoint apiService =
                    WebServiceUtil.getRetrofitInstance(DemandHistoryActivity.this, "http://203.0.113.10:8080/sanilite/", key_value).create(SaniMarkApiEndPoint.class);

            Call<List<FetchDemandHistoryInfoResponse>> call = apiService.fetchDemand(new FetchDemandHistoryInfoRequest(userId));

            // make request to server
            call.enqueue(new retrofit2.Callback<List<FetchDemandHistoryInfoResponse>>() {
                // Retrofit on Android calls this on the main thread, so the views are updated here
                // directly.
                @Override
                public void onResponse(Call<List<FetchDemandHistoryInfoResponse>> call, Response<List<FetchDemandHistoryInfoResponse>> response) {
                    dismissProgressDialog();

                    int statusCode = response.code();

                    // Success means exactly 200; every other status, 2xx ones included, shows the
                    // generic error dialog.
                    if (statusCode == 200) {

                        List<FetchDemandHistoryInfoResponse> demandHistoryInfoResponses = response.body();

                        // Covers both a missing body and an empty array. For an empty array the
                        // check below still attaches an adapter, which has no rows.
                        if (demandHistoryInfoResponses == null || demandHistoryInfoResponses.isEmpty()) {
                            noRecordFound.setVisibility(View.VISIBLE);
                        }

                        // A null body gets no adapter at all, so the label is the only feedback.
                        if (demandHistoryInfoResponses != null) {

                            try {
                                RecyclerView.Adapter adapter = new DemandHistoryAdapter(DemandHistoryActivity.this , demandHistoryInfoResponses);
                                demandsRecyclerView.setAdapter(adapter);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }


                    } else {

                        try {
                            // Exceptions from showing the dialog are ignored, so a server error
                            // cannot crash the screen.
                            AppUtil.showSimpleDialog(DemandHistoryActivity.this, "Error", "Server Error");
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<List<FetchDemandHistoryInfoResponse>> call, Throwable throwable) {

                    // Reached on connection or parse failures, where there is no status code to
                    // check.
                    dismissProgressDialog();
                    AppUtil.showSimpleDialog(DemandHistoryActivity.this,
                            getString(R.string.server_error),
                            getString(R.string.could_not_connect_to_server));
                }
            });
        }

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Overrides the exit transition of the finish started by super.onBackPressed(), so it has
        // to run after that call.
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                // The Up arrow is handled like back, so both exits share the slide animation.
                onBackPressed();

                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void showProgressDialog() {
        // The dialog is built once and reused, so repeated show calls do not stack new dialogs.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(
                    DemandHistoryActivity.this);
            mProgressDialog.setMessage("Please wait...");
            mProgressDialog.setIndeterminate(false);
            mProgressDialog.setCancelable(false);
        }
        mProgressDialog.show();
    }

    private void dismissProgressDialog() {
        // The isShowing guard lets this be called whether or not the dialog is up.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }
}
