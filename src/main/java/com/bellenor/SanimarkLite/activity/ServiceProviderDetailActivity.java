/*
 * Shows one service provider's details and lets the current user connect to that provider.
 * onCreate reads the provider and service ids from the launching intent and the user id from app
 * preferences, then posts a detail request. When the response arrives, each address, contact and
 * name field is filled in, or hidden when its value is absent. The Connect button posts a connect
 * request with the user and provider ids and closes the screen on success. Both requests share one
 * progress dialog, which is shown before the call and dismissed in every callback and in
 * onDestroy.
 */
package com.bellenor.SanimarkLite.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bellenor.SanimarkLite.R;
import com.bellenor.SanimarkLite.customview.CustomTextView;
import com.bellenor.SanimarkLite.pojo.ServiceProviderDetailRequestDto;
import com.bellenor.SanimarkLite.pojo.ServiceProviderResponseDto;
import com.bellenor.SanimarkLite.service.ConnectServiceReq;
import com.bellenor.SanimarkLite.service.ConnectServiceRes;
import com.bellenor.SanimarkLite.util.AppUtil;
import com.bellenor.SanimarkLite.webserviceapi.SaniMarkApiEndPoint;
import com.bellenor.SanimarkLite.webserviceapi.WebServiceUtil;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ServiceProviderDetailActivity extends AppCompatActivity
{
    /**
     * Log tag used by the connect error path.
     */
    private static final String TAG = "serviceProviderdetails";
    /**
     * Created lazily by showProgressDialog and reused by both network calls, so overlapping calls
     * show the same dialog.
     */
    private ProgressDialog progressDialog;
    /**
     * Set from the intent in onCreate; getInt yields 0 when the key is absent, and the click
     * handler refuses to connect while it is 0.
     */
    private int serviceProviderId;
    /**
     * Sent only with the detail request; the connect request carries the provider id instead.
     */
    private int serviceId;

    /**
     * Request code that ties the CALL_PHONE permission prompt to its answer in
     * onRequestPermissionsResult.
     */
    private final int CALL_REQUEST = 100;

    @Nullable@Bind(R.id.spName)
    CustomTextView spName;
    @Nullable@Bind(R.id.llSPName)
    LinearLayout llSPName;
    @Nullable@Bind(R.id.businessName)
    CustomTextView businessName;
    @Nullable@Bind(R.id.llBusinessName)
    LinearLayout llBusinessName;
    @Nullable@Bind(R.id.rlServicesAvailable)
    RelativeLayout rlServicesAvailable;
    @Nullable@Bind(R.id.txt_contact)
    CustomTextView mTxtContact;
    @Nullable@Bind(R.id.ll_contact_details)
    LinearLayout mLlContactDetails;

    @Nullable@Bind(R.id.ll_pincode)
    LinearLayout mLlPincode;

    @Nullable@Bind(R.id.txt_pincode)
    CustomTextView mTxtPincode;
    @Nullable@Bind(R.id.ll_block)
    LinearLayout mLlBlock;

    @Nullable@Bind(R.id.txt_block)
    CustomTextView mTxtBlock;

    @Nullable@Bind(R.id.ll_dist)
    LinearLayout mLlDist;

    @Nullable@Bind(R.id.txt_district)
    CustomTextView mTxtDistrict;
    @Nullable@Bind(R.id.ll_state)
    LinearLayout mLlState;

    @Nullable@Bind(R.id.txt_state)
    CustomTextView mTxtState;
    @Nullable@Bind(R.id.ll_country)
    LinearLayout mLlCountry;

    @Nullable@Bind(R.id.txt_country)
    CustomTextView mTxtCountry;

    @Nullable@Bind(R.id.ll_address)
    LinearLayout mLlAddress;
    @Nullable@Bind(R.id.btnConnect)
    Button btnConnect;

    @Nullable@Bind(R.id.txt_address)
    CustomTextView mTxtAddress;



    /**
     * Holds the detail response after a successful load and is null before that; callPhoneNumber
     * reads the mobile number from it.
     */
    private ServiceProviderResponseDto mServiceSalesOffer;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_provider_detail);
        // Binding must happen before btnConnect is used below; until then the field is still null.
        ButterKnife.bind(this);
        // The up arrow sends android.R.id.home, which onOptionsItemSelected turns into a back
        // press.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.book_service_action_bar_title));
        serviceProviderId=getIntent().getExtras().getInt("serviceProviderId");
        serviceId=getIntent().getExtras().getInt("serviceId");
        // A stored user id of 0 means no user. The detail request is still sent with it, while
        // connecting is blocked.
        int userId= AppUtil.getAppPreferences(this).getInt("userId",0);
        ServiceProviderDetailRequestDto serviceProviderDetailRequestDto =new ServiceProviderDetailRequestDto(serviceProviderId,serviceId,userId);
        // The request runs asynchronously, so the views stay unfilled until its callback runs.
        getServiceProviderDetails(serviceProviderDetailRequestDto);
        btnConnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // The user id is read again at click time, so a value stored after the screen
                // opened is used.
                int mUserId= AppUtil.getAppPreferences(ServiceProviderDetailActivity.this).getInt("userId",0);
                // Both ids must be nonzero. Otherwise the click does nothing and shows no message.
                if(mUserId!=0 && serviceProviderId!=0)
                {
                    getConnect(mUserId,serviceProviderId);
                }

            }
        });
    }

    /**
     * Places a direct call to the provider's mobile number. On API 23 and later, the CALL_PHONE
     * runtime permission is checked first. If it is missing, the permission is requested and the
     * method returns; onRequestPermissionsResult calls it again once the permission is granted.
     * Older versions grant the permission at install time, so the intent is started at once. Any
     * exception raised while building or starting the intent is printed and swallowed.
     */
    private void callPhoneNumber() {
        try {
            if (Build.VERSION.SDK_INT > 22) {
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, CALL_REQUEST);
                    return;
                }
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                // The number is appended to a tel: URI; for example, 9876543210 becomes
                // tel:9876543210.
                callIntent.setData(Uri.parse("tel:"+mServiceSalesOffer.getMobileNo()));
                startActivity(callIntent);
            } else {
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                callIntent.setData(Uri.parse("tel:"+mServiceSalesOffer.getMobileNo()));
                startActivity(callIntent);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result is checked because only one permission is requested. An empty
        // result array, which Android delivers when the prompt is interrupted, counts as a denial.
        if (requestCode == CALL_REQUEST) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callPhoneNumber();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed has finished the activity, replacing the default exit
        // transition with a slide to the right.
        overridePendingTransition(android.R.anim.slide_in_left,
                android.R.anim.slide_out_right);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret;
        switch (item.getItemId()) {
            // The toolbar up arrow is handled as a back press, so it gets the same slide
            // animation.
            case android.R.id.home:
                onBackPressed();
                ret = true;
                break;
            default:
                ret = super.onOptionsItemSelected(item);
                break;
        }

        return ret;
    }
    /**
     * Fetches provider details and fills the screen from the response. When the connectivity check
     * fails, no request is sent and the progress dialog never appears.
     */
    private void getServiceProviderDetails(final ServiceProviderDetailRequestDto serviceProviderDetailRequestDto) {
        if (AppUtil.isNetworkConnectionAvailable(this, true)) {
            showProgressDialog();
            // An empty header map is passed here; the connect call adds a Content-Type header
            // instead.
            HashMap<String,String> key_value = new HashMap<>();
            SaniMarkApiEndPoint apiService = WebServiceUtil.getRetrofitInstance(this, "http://203.0.113.10:8080/sanilite/",key_value).create(SaniMarkApiEndPoint.class);
            Call<ServiceProviderResponseDto> call = apiService.getServiceProviderDetail(serviceProviderDetailRequestDto);
            // Retrofit runs the call off the main thread and delivers onResponse or onFailure on
            // the main thread, which is why these callbacks can update views directly.
            call.enqueue(new Callback<ServiceProviderResponseDto>() {
                @Override
                public void onResponse(Call<ServiceProviderResponseDto> call, Response<ServiceProviderResponseDto> response) {
                    dismissProgressDialog();
                    // Only status 200 counts as success; any other status, including other 2xx
                    // codes, shows a generic error dialog.
                    if(response.code() == 200) {
                        mServiceSalesOffer = response.body();
                        // A 200 response with an empty body leaves the screen unchanged and shows
                        // no message.
                        if(mServiceSalesOffer != null){
                            {
                                // All field updates share one try block, so an exception on one
                                // field stops every later field from being set.
                                try {
                                    // Each address field is shown when the address object exists
                                    // and the value is non-empty; otherwise its whole row is
                                    // hidden. For example, an addressLine1 of three spaces trims
                                    // to empty, so the address row is hidden.
                                    if (mServiceSalesOffer.getAddress() != null && mServiceSalesOffer.getAddress().getAddressLine1() !=null &&!mServiceSalesOffer.getAddress().getAddressLine1().trim().isEmpty())
                                    {
                                        mTxtAddress.setText(mServiceSalesOffer.getAddress().getAddressLine1());
                                    }
                                    else
                                    {
                                        mLlAddress.setVisibility(View.GONE);
                                    }
                                    if (mServiceSalesOffer.getAddress() != null && mServiceSalesOffer.getAddress().getBlock()!= null && mServiceSalesOffer.getAddress().getBlock().trim() !=null &&!mServiceSalesOffer.getAddress().getBlock().isEmpty())
                                    {
                                        mTxtBlock.setText(mServiceSalesOffer.getAddress().getBlock());

                                    }
                                    else
                                    {
                                        mLlBlock.setVisibility(View.GONE);
                                    }
                                    if (mServiceSalesOffer.getAddress() != null && mServiceSalesOffer.getAddress().getCountry()!= null && mServiceSalesOffer.getAddress().getCountry().trim() !=null &&!mServiceSalesOffer.getAddress().getCountry().isEmpty())
                                    {
                                        mTxtCountry.setText(mServiceSalesOffer.getAddress().getCountry());
                                    }
                                    else
                                    {
                                        mLlCountry.setVisibility(View.GONE);
                                    }
                                    if (mServiceSalesOffer.getAddress() != null && mServiceSalesOffer.getAddress().getState()!= null && mServiceSalesOffer.getAddress().getState().trim() !=null &&!mServiceSalesOffer.getAddress().getState().isEmpty())
                                    {
                                        mTxtState.setText(mServiceSalesOffer.getAddress().getState());
                                    }
                                    else
                                    {
                                        mLlState.setVisibility(View.GONE);
                                    }
                                    if (mServiceSalesOffer.getAddress() != null && mServiceSalesOffer.getAddress().getDistrict()!= null && mServiceSalesOffer.getAddress().getDistrict().trim() !=null &&!mServiceSalesOffer.getAddress().getDistrict().isEmpty())
                                    {
                                        mTxtDistrict.setText(mServiceSalesOffer.getAddress().getDistrict());
                                    }
                                    else
                                    {
                                        mLlDist.setVisibility(View.GONE);
                                    }
                                    if (mServiceSalesOffer.getAddress() != null && mServiceSalesOffer.getAddress().getPostalCode()!= null && mServiceSalesOffer.getAddress().getPostalCode().trim() !=null &&!mServiceSalesOffer.getAddress().getPostalCode().isEmpty())
                                    {
                                        mTxtPincode.setText(mServiceSalesOffer.getAddress().getPostalCode());
                                    }
                                    else
                                    {
                                        mLlPincode.setVisibility(View.GONE);
                                    }
                                    if (Long.valueOf(mServiceSalesOffer.getMobileNo())!= null)
                                    {
                                        mTxtContact.setText(""+mServiceSalesOffer.getMobileNo());
                                    }
                                    else
                                    {
                                        mTxtContact.setVisibility(View.GONE);
                                    }
                                    // The name and business name hide only their text views, not
                                    // their surrounding rows.
                                    if (mServiceSalesOffer.getName()!= null && !mServiceSalesOffer.getName().isEmpty())
                                    {
                                        spName.setText(mServiceSalesOffer.getName());
                                    }
                                    else
                                    {
                                        spName.setVisibility(View.GONE);
                                    }
                                    if (mServiceSalesOffer.getBusinessName()!= null && !mServiceSalesOffer.getBusinessName().isEmpty())
                                    {
                                        businessName.setText(mServiceSalesOffer.getBusinessName());
                                    }
                                    else {
                                        businessName.setVisibility(View.GONE);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }else {
                        // Any exception raised while showing the error dialog is ignored.
                        try{
                            AppUtil.showSimpleDialog(ServiceProviderDetailActivity.this, "Error", "Server Error");
                        }catch (Exception e){

                        }
                    }
                }
                @Override
                public void onFailure(Call<ServiceProviderResponseDto> call, Throwable throwable) {
                    dismissProgressDialog();
                    // The failure dialog takes its text from string resources, while the non-200
                    // path uses fixed text.
                    AppUtil.showSimpleDialog(ServiceProviderDetailActivity.this, getString(R.string.server_error), getString(R.string.could_not_connect_to_server));
                }
            });
        }
    }

    /**
     * Posts a connect request for the user and the id passed as the second argument; the click
     * handler passes serviceProviderId there.
     */
    private void getConnect(int mUserId, long mServiceId)
    {
        if (AppUtil.isNetworkConnectionAvailable(this, true)) {
            showProgressDialog();
            HashMap<String,String> key_value = new HashMap<>();
            // This call sends an explicit JSON Content-Type header, while the detail call sends
            // none.
            key_value.put("Content-Type", "application/json");
            SaniMarkApiEndPoint apiService = WebServiceUtil.getRetrofitInstance(this, "http://203.0.113.10:8080/sanilite/",key_value).create(SaniMarkApiEndPoint.class);
            Call<ConnectServiceRes> call = apiService.getConnectService(new ConnectServiceReq(mUserId,mServiceId));
            call.enqueue(new Callback<ConnectServiceRes>() {
                @Override
                public void onResponse(Call<ConnectServiceRes> call, Response<ConnectServiceRes> response) {
                    dismissProgressDialog();

                    // On status 200, a toast confirms the connection and finish closes the screen,
                    // returning the user to the previous one.
                    if(response.code() == 200) {
                        ConnectServiceRes connectServiceRes=response.body();
                        Toast.makeText(ServiceProviderDetailActivity.this,"Successfully Connect",Toast.LENGTH_SHORT).show();
                        finish();
                    }else {
                        try{
                            AppUtil.showSimpleDialog(ServiceProviderDetailActivity.this, "Error", "Server Error");
                        }catch (Exception e) {
                            Log.e(TAG, "Exception", e);
                        }
                    }
                }
                @Override
                public void onFailure(Call<ConnectServiceRes> call, Throwable t) {
                    dismissProgressDialog();
                    if (this != null) {
                        // The failure dialog's OK button only dismisses it, leaving the user on
                        // this screen, where the button can be pressed again.
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ServiceProviderDetailActivity.this);
                        alertDialogBuilder.setTitle("Error");
                        alertDialogBuilder.setMessage(getString(R.string.server_error));
                        alertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        AlertDialog alertDialog = alertDialogBuilder.create();
                        alertDialog.show();
                    }
                }
            });
        }
    }

    /**
     * Creates the dialog once and reuses it. It is not cancelable, so the user cannot dismiss it
     * and it stays up until a callback or onDestroy hides it.
     */
    private void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(ServiceProviderDetailActivity.this);
            progressDialog.setMessage("Please wait...");
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    /**
     * Does nothing if the dialog was never created or is already hidden, so every callback and
     * onDestroy can call it unconditionally.
     */
    private void dismissProgressDialog() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }
    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy keeps a showing dialog from outliving its activity's
        // window, which Android reports as a leaked window.
        dismissProgressDialog();
        super.onDestroy();
    }
}
