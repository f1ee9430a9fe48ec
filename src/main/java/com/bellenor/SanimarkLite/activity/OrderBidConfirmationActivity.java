/*
 * Shows the bids for one demand. The demand ID arrives as the demandId extra and is sent to the
 * server in an order request, and the returned list of bids fills a vertical RecyclerView. The
 * call runs asynchronously through Retrofit while a non-cancelable progress dialog covers the
 * screen, and each callback dismisses that dialog before it shows results or an error. Up and back
 * leave with a slide animation.
 */
package com.bellenor.SanimarkLite.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;

import com.bellenor.SanimarkLite.R;
import com.bellenor.SanimarkLite.adapter.OrderBidConfirmationAdapter;
import com.bellenor.SanimarkLite.pojo.OrderBidRequestDto;
import com.bellenor.SanimarkLite.pojo.OrderRequestDto;
import com.bellenor.SanimarkLite.util.AppUtil;
import com.bellenor.SanimarkLite.webserviceapi.SaniMarkApiEndPoint;
import com.bellenor.SanimarkLite.webserviceapi.WebServiceUtil;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderBidConfirmationActivity extends AppCompatActivity {
    private RecyclerView suppliersRecyclerView;
    private ProgressDialog mProgressDialog;
    /**
     * Demand ID from the launching intent; it stays 0 until onCreate reads it.
     */
    private int requestId=0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demand_confirmation);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.order_confirmation_action_bar_title));
        /* initialize the RecyclerView */
        suppliersRecyclerView = (RecyclerView) findViewById(R.id.suppliersRecyclerView);
        // improve performance
        suppliersRecyclerView.setHasFixedSize(true);
        suppliersRecyclerView.setNestedScrollingEnabled(false);
        RecyclerView.LayoutManager productsLayoutManager = new LinearLayoutManager(OrderBidConfirmationActivity.this, LinearLayoutManager.VERTICAL, false);
        suppliersRecyclerView.setLayoutManager(productsLayoutManager);
        // If the demandId key is missing, it reads as 0.
        requestId = getIntent().getExtras().getInt("demandId");
        getDemandsList();
    }

    /**
     * Submits the order bid request and shows the returned bids.
     */
    private void getDemandsList() {
        // No request is built or sent without a connection.
        if (AppUtil.isNetworkConnectionAvailable(OrderBidConfirmationActivity.this, true)) {
            AppUtil.getAppPreferences(OrderBidConfirmationActivity.this).getInt("userId", 0);
            showProgressDialog();
            HashMap<String, String> key_value = new HashMap<>();

            // The header map passed to the Retrofit builder is empty.
            SaniMarkApiEndPoint apiService = WebServiceUtil.getRetrofitInstance(OrderBidConfirmationActivity.this, "http://203.0.113.10:8080/sanilite/", key_value).create(SaniMarkApiEndPoint.class);
            Call<List<OrderBidRequestDto>> call = apiService.submitOrderBid(new OrderRequestDto(requestId));
            // enqueue runs the call off the main thread, and Retrofit on Android delivers the
            // callbacks back on the main thread, where the views and dialogs can be touched.
            call.enqueue(new Callback<List<OrderBidRequestDto>>() {
                @Override
                public void onResponse(Call<List<OrderBidRequestDto>> call, Response<List<OrderBidRequestDto>> response) {
                    dismissProgressDialog();
                    // Only status 200 counts as success; any other code, including other 2xx
                    // codes, shows a generic server error dialog.
                    if (response.code() == 200) {
                        List<OrderBidRequestDto> OrderBidRequestDtos = response.body();
                        // A null body leaves the list empty and shows no message.
                        if (OrderBidRequestDtos != null) {
                            try {
                                RecyclerView.Adapter<OrderBidConfirmationAdapter.ViewHolder> adapter = new OrderBidConfirmationAdapter(OrderBidConfirmationActivity.this, OrderBidRequestDtos);
                                suppliersRecyclerView.setAdapter(adapter);
                            }catch (Exception ex){
                                ex.printStackTrace();
                            }
                        }
                    } else {
                        try {
                            AppUtil.showSimpleDialog(OrderBidConfirmationActivity.this, "Error", "Server Error");
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<List<OrderBidRequestDto>> call, Throwable throwable) {
                    // Reached when no HTTP response arrives, such as on a connection or parsing
                    // failure, rather than on an error status.
                    dismissProgressDialog();
                    AppUtil.showSimpleDialog(OrderBidConfirmationActivity.this, getString(R.string.server_error), getString(R.string.could_not_connect_to_server));
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super, so the finishing transition uses the slide animations.
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retvalue;
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow reuses onBackPressed, so it closes the screen with the same
                // animation.
                this.onBackPressed();
                retvalue = true;
                break;
            default:
                retvalue = super.onOptionsItemSelected(item);
                break;
        }
        return retvalue;
    }

    private void showProgressDialog() {
        // Created once and reused on later calls; the user cannot cancel it, so it stays until a
        // callback dismisses it.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage("Please wait...");
            mProgressDialog.setIndeterminate(false);
            mProgressDialog.setCancelable(false);
        }
        mProgressDialog.show();
    }

    private void dismissProgressDialog() {
        // The isShowing check makes a repeated dismissal harmless.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }
}
