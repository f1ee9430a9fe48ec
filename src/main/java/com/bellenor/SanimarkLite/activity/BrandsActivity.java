/*
 * Shows, in a two-column grid, the ProductDto items returned for the product category passed in
 * the launching intent. onCreate reads the id and starts one asynchronous request. Its callback
 * installs a BrandsAdapter, shows the no-records text, or shows an error dialog. The pending call
 * is kept in brandsCall so onDestroy can cancel it, and onFailure ignores the failure that
 * cancelling produces. A lazily created progress dialog covers the request.
 */
package com.bellenor.SanimarkLite.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.bellenor.SanimarkLite.R;
import com.bellenor.SanimarkLite.adapter.BrandsAdapter;
import com.bellenor.SanimarkLite.pojo.BrandRequestDto;
import com.bellenor.SanimarkLite.pojo.ProductDto;
import com.bellenor.SanimarkLite.util.AppUtil;
import com.bellenor.SanimarkLite.webserviceapi.SaniMarkApiEndPoint;
import com.bellenor.SanimarkLite.webserviceapi.WebServiceUtil;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Description: This class is used to show brands list for the selected category
 */
public class BrandsActivity extends AppCompatActivity
{
    private RecyclerView brandsRecyclerView;
    private int productCategoryId;
    /**
     * Shown only when a 200 response carries an empty or null list.
     */
    private TextView no_records_found_info;
   private ProgressDialog progressDialog;
    /**
     * Holds the in-flight request so it can be cancelled when the activity is destroyed.
     */
    private Call<List<ProductDto>> brandsCall;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.brand_actionbar_title));
        no_records_found_info = (TextView)findViewById(R.id.no_records_found_info);
        brandsRecyclerView = (RecyclerView)findViewById(R.id.brandsRecyclerView);
        // The span count of 2 places brands in two columns.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 2);
        brandsRecyclerView.setLayoutManager(mLayoutManager);
        // The launching intent must carry extras with this key. getExtras() returns null when
        // there are none, and getInt returns 0 if the key is absent.
        productCategoryId = getIntent().getExtras().getInt("productCategoryId");
        getBrandsList(productCategoryId);
    }

    /**
     * Description: This function is used to get brands list from webservices
     */
    private void getBrandsList(int catId)
    {
        // With no connection no request is made and the grid stays empty, without the no-records
        // text.
        if (AppUtil.isNetworkConnectionAvailable(BrandsActivity.this, true))
        {
            showProgressDialog();
            SaniMarkApiEndPoint apiService;
            HashMap<String, String> key_value = new HashMap<String, String>();

            apiService = WebServiceUtil.getRetrofitInstance(BrandsActivity.this, "http://203.0.113.10:8080/sanilite/", key_value).create(SaniMarkApiEndPoint.class);

            Call<List<ProductDto>> call = apiService.getBrandsList(new BrandRequestDto(catId));
            // The call is stored before enqueue, so onDestroy can cancel it even while the
            // response is pending.
            brandsCall = call;
            call.enqueue(new Callback<List<ProductDto>>() {
                @Override
                public void onResponse(Call<List<ProductDto>> call, Response<List<ProductDto>> response) {
                    dismissProgressDialog();
                    if (response.code() == 200) {
                        List<ProductDto> productDtos = response.body();
                        // A 200 with a null or empty list falls through to the no-records message
                        // rather than installing an empty adapter.
                        if (productDtos != null && productDtos.size()>0)
                        {
                            try
                            {
                               // A new adapter is built from this response's list and replaces any
                               // adapter the grid already has.
                               BrandsAdapter brandsAdapter = new BrandsAdapter(BrandsActivity.this,productDtos);
                               brandsRecyclerView.setAdapter(brandsAdapter);
                            }
                            catch(Exception e)
                            {
                             e.printStackTrace();
                            }
                        }
                        else
                        {
                          no_records_found_info.setVisibility(View.VISIBLE);
                        }
                    }
                    else {
                        try
                        {

                            // Non-200 codes show a generic error dialog and leave both the grid
                            // and the no-records text unchanged.
                            AppUtil.showSimpleDialog(BrandsActivity.this,"Error","Server Error");

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<List<ProductDto>> call, Throwable t) {
                    // A cancel from onDestroy reaches onFailure. Returning early avoids touching
                    // the dialog or showing an error while the activity is being destroyed.
                    if (call.isCanceled()) {
                        return;
                    }
                    dismissProgressDialog();
                    AppUtil.showSimpleDialog(BrandsActivity.this,getString(R.string.server_error),getString(R.string.could_not_connect_to_server));
                }
            });
        }

    }
    /**
     * Description: This function is used to initialise progress dialog
     */
    private void showProgressDialog()
    {
        // Created on first use and reused afterwards.
        if(progressDialog == null)
        {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Please wait...");
            progressDialog.setIndeterminate(false);
            // Not cancelable, so the user cannot close it by pressing back while the request runs.
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }
    /**
     * Description: This function is used to dismiss progress dialog
     */
    private void dismissProgressDialog()
    {
        // The guard allows calls when the dialog was never shown or is already hidden.
        if(progressDialog != null && progressDialog.isShowing())
        {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy()
    {
        // The dialog is dismissed and the pending request cancelled before super.onDestroy, so no
        // callback later updates views of a destroyed activity.
        dismissProgressDialog();
        if (brandsCall != null)
        {
            brandsCall.cancel();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean retVal;
        switch(item.getItemId())
        {
            case android.R.id.home:
                // The up arrow uses the back path so both exits play the same slide transition.
                onBackPressed();
                retVal = true;
                break;

            default:
                retVal = super.onOptionsItemSelected(item);
                break;
        }

        return retVal;
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        finish();
        // Sets the slide transition used as this screen closes.
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
}
