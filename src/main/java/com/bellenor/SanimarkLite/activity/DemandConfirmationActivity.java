/*
 * Sends one demand to the server and lists what comes back. onCreate reads the demand id from the
 * launching intent and sets up a vertical list. getDemandsList then posts a SubmitDemandRequestDto
 * through Retrofit. The callback fills the list through DemandConfirmationAdapter, or shows an
 * error dialog. A non-cancelable progress dialog covers the screen from just before the request
 * until either callback runs.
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

import com.bellenor.SanimarkLite.R;
import com.bellenor.SanimarkLite.adapter.DemandConfirmationAdapter;
import com.bellenor.SanimarkLite.pojo.SubmitDemandRequestDto;
import com.bellenor.SanimarkLite.pojo.SubmitDemandResponseDto;
import com.bellenor.SanimarkLite.util.AppUtil;
import com.bellenor.SanimarkLite.webserviceapi.SaniMarkApiEndPoint;
import com.bellenor.SanimarkLite.webserviceapi.WebServiceUtil;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class DemandConfirmationActivity extends AppCompatActivity {

    private RecyclerView suppliersRecyclerView;
    private ProgressDialog mProgressDialog;
    /**
     * Filled in onCreate from the "demandId" extra and sent as the request body. It keeps its
     * initial 0 only if getDemandsList ran before that read, which onCreate's order prevents.
     */
    private int requestId=0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_demand_confirmation);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.demand_confirmation_action_bar_title));


        suppliersRecyclerView=(RecyclerView)findViewById(R.id.suppliersRecyclerView);
        suppliersRecyclerView.setHasFixedSize(true);
        suppliersRecyclerView.setNestedScrollingEnabled(false);
        RecyclerView.LayoutManager productsLayoutManager = new LinearLayoutManager(DemandConfirmationActivity.this, LinearLayoutManager.VERTICAL, false);
        suppliersRecyclerView.setLayoutManager(productsLayoutManager);

        // The launching intent must carry extras, because getExtras() is dereferenced directly.
        // Bundle.getInt gives 0 when the "demandId" key is missing, so a missing id is submitted
        // as 0.
        requestId = getIntent().getExtras().getInt("demandId");

        // The request runs after the RecyclerView and its layout manager are set up, so the
        // callback can attach an adapter straight away.
        getDemandsList();

    }

    private void getDemandsList() {

        // With no connection nothing is sent and no progress dialog appears, so the list simply
        // stays empty.
        if (AppUtil.isNetworkConnectionAvailable(DemandConfirmationActivity.this, true)) {
            SharedPreferences appPreferences = AppUtil
                    .getAppPreferences(DemandConfirmationActivity.this);

            appPreferences.getInt("userId", 0);

            // The dialog is non-cancelable, so both callbacks below must dismiss it or the screen
            // stays blocked.
            showProgressDialog();

            final HashMap<String, String> key_value = new HashMap<String, String>();

            final SaniMarkApiEndPoint apiService =
                    WebServiceUtil.getRetrofitInstance(DemandConfirmationActivity.this, "http://203.0.113.10:8080/sanilite/", key_value).create(SaniMarkApiEndPoint.class);

            Call<List<SubmitDemandResponseDto>> call = apiService.submitDemand(new SubmitDemandRequestDto(requestId));

            // make request to server
            call.enqueue(new retrofit2.Callback<List<SubmitDemandResponseDto>>() {
                // Retrofit on Android delivers this callback on the main thread, which is why it
                // can touch views directly.
                @Override
                public void onResponse(Call<List<SubmitDemandResponseDto>> call, Response<List<SubmitDemandResponseDto>> response) {
                    dismissProgressDialog();

                    int statusCode = response.code();

                    // Only exactly 200 counts as success; any other code, including other 2xx
                    // codes, falls through to the generic error dialog.
                    if (statusCode == 200) {

                        List<SubmitDemandResponseDto> submitDemandResponseDtos = response.body();

                        // A 200 with a null body leaves the list empty and shows no message.
                        if (submitDemandResponseDtos != null) {

                            try {
                                RecyclerView.Adapter adapter = new DemandConfirmationAdapter(DemandConfirmationActivity.this , submitDemandResponseDtos);
                                suppliersRecyclerView.setAdapter(adapter);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                    } else {

                        try {
                            // Failures while showing the dialog are swallowed, so a server error
                            // never crashes the screen even if the activity is already finishing.
                            AppUtil.showSimpleDialog(DemandConfirmationActivity.this, "Error", "Server Error");
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<List<SubmitDemandResponseDto>> call, Throwable throwable) {

                    // Runs for network or conversion failures, where no HTTP status is available.
                    dismissProgressDialog();
                    AppUtil.showSimpleDialog(DemandConfirmationActivity.this,
                            getString(R.string.server_error),
                            getString(R.string.could_not_connect_to_server));
                }
            });
        }

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // This must come after super.onBackPressed(), which finishes the activity; the slide
        // animation then replaces the default exit transition.
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                // The toolbar Up arrow goes through onBackPressed, so it uses the same
                // finish-and-slide path as the hardware back button.
                onBackPressed();

                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void showProgressDialog() {
        // The dialog is created lazily once and reused on later calls.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(
                    DemandConfirmationActivity.this);
            mProgressDialog.setMessage("Please wait...");
            mProgressDialog.setIndeterminate(false);
            mProgressDialog.setCancelable(false);
        }
        mProgressDialog.show();
    }

    private void dismissProgressDialog() {
        // The isShowing check makes repeated calls harmless, for example if both a response and a
        // later dismissal run.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }
}
