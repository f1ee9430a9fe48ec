/*
 * Shows one service offer passed in the launching Intent and lets a logged-in user connect to it
 * over the network. onCreate binds the views, reads the serialized "service" offer and the "catId"
 * extra, starts the provider-detail request, and fills or hides each offer section from the
 * offer's text fields. The provider-detail callback later fills the address and contact rows. The
 * Connect button sends the user id from app preferences, mServiceId and catId, and closes the
 * screen on HTTP 200. Both requests check connectivity first and share one progress dialog, which
 * is shown before enqueueing and hidden in each callback.
 */
package com.bellenor.SanimarkLite.service;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bellenor.SanimarkLite.R;
import com.bellenor.SanimarkLite.customview.CustomTextView;
import com.bellenor.SanimarkLite.pojo.SPServicesDTOResponse;
import com.bellenor.SanimarkLite.pojo.ServiceProviderDetailRequestDto;
import com.bellenor.SanimarkLite.pojo.ServiceProviderResponseDto;
import com.bellenor.SanimarkLite.util.AppUtil;
import com.bellenor.SanimarkLite.webserviceapi.SaniMarkApiEndPoint;
import com.bellenor.SanimarkLite.webserviceapi.WebServiceUtil;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class ServiceDetailsActivity extends AppCompatActivity {

    private static final String TAG = "servicedetails";

    @Bind(R.id.ll_service_charges)
    LinearLayout mLlServiceCharge;

    @Nullable
    @Bind(R.id.toolbar_title)
    CustomTextView mToolbarTitle;

    @Nullable
    @Bind(R.id.cart_count)
    CustomTextView mCartCount;

    @Nullable
    @Bind(R.id.img_cart)
    ImageView mImgCart;

    @Nullable
    @Bind(R.id.layout_img_cart)
    LinearLayout mLayoutImgCart;

    @Nullable
    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    @Nullable
    @Bind(R.id.txt_business_name)
    CustomTextView mTxtBusinessName;

    @Nullable
    @Bind(R.id.ll_business_name)
    LinearLayout mLlBusinessName;

    @Nullable
    @Bind(R.id.txt_brand_name)
    CustomTextView mTxtBrandName;

    @Nullable
    @Bind(R.id.ll_brand_name)
    LinearLayout mLlBrandName;

    @Nullable
    @Bind(R.id.txt_service_desc)
    CustomTextView mTxtServiceDesc;

    @Nullable
    @Bind(R.id.ll_service_desc)
    LinearLayout mLlServiceDesc;

    @Nullable
    @Bind(R.id.txt_consumer_benefit)
    CustomTextView mTxtConsumerBenefit;

    @Nullable
    @Bind(R.id.ll_consumer_benefit)
    LinearLayout mLlConsumerBenefit;

    @Nullable
    @Bind(R.id.txt_when_to_use)
    CustomTextView mTxtWhenToUse;

    @Nullable
    @Bind(R.id.ll_when_to_use)
    LinearLayout mLlWhenToUse;

    @Nullable
    @Bind(R.id.txt_how_to_use)
    CustomTextView mTxtHowToUse;

    @Nullable
    @Bind(R.id.ll_how_to_use)
    LinearLayout mLlHowToUse;

    @Nullable
    @Bind(R.id.txt_contact)
    CustomTextView mTxtContact;

    @Nullable
    @Bind(R.id.ll_contact)
    LinearLayout mLlContact;

    @Nullable
    @Bind(R.id.txt_address)
    CustomTextView mTxtAddress;

    @Nullable
    @Bind(R.id.ll_address)
    LinearLayout mLlAddress;

    @Nullable
    @Bind(R.id.txt_country)
    CustomTextView mTxtCountry;

    @Nullable
    @Bind(R.id.ll_country)
    LinearLayout mLlCountry;

    @Nullable
    @Bind(R.id.txt_state)
    CustomTextView mTxtState;

    @Nullable
    @Bind(R.id.ll_state)
    LinearLayout mLlState;

    @Nullable
    @Bind(R.id.txt_district)
    CustomTextView mTxtDistrict;

    @Nullable
    @Bind(R.id.ll_dist)
    LinearLayout mLlDist;

    @Nullable
    @Bind(R.id.txt_block)
    CustomTextView mTxtBlock;

    @Nullable
    @Bind(R.id.ll_block)
    LinearLayout mLlBlock;

    @Nullable
    @Bind(R.id.txt_pincode)
    CustomTextView mTxtPincode;

    @Nullable
    @Bind(R.id.ll_pincode)
    LinearLayout mLlPincode;
    @Nullable
    @Bind(R.id.ll_contact_details)
    LinearLayout mLlContactDetails;

    @Nullable
    @Bind(R.id.btn_connect)
    Button mBtnConnect;

    @Nullable
    @Bind(R.id.rl_avail)
    RelativeLayout mRlAvail;

    @Nullable
    @Bind(R.id.txt_service_charge)
    CustomTextView mTxtServiceCharge;

    @Nullable
    @Bind(R.id.txt_condition)
    CustomTextView mTxtCondition;

    @Nullable
    @Bind(R.id.ll_sp_conditions)
    LinearLayout mLlSPCondition;

    /**
     * The offer read from the Intent extra "service". It supplies the texts shown in onCreate, the
     * id used for the detail request, and the number that callPhoneNumber dials.
     */
    private SPServicesDTOResponse mServiceSalesOffer;

    private long mUserId;

    /**
     * Set in onCreate only when the offer's service id is nonzero. The Connect click sends a
     * request only while this value is nonzero.
     */
    private long mServiceId;

    /**
     * Created on the first show and then reused by both network calls, so repeated requests never
     * stack separate dialogs.
     */
    private ProgressDialog mProgressDialog;

    /**
     * Category id taken from the "catId" extra, or 0 when the extra is absent. It is passed
     * unchanged into the connect request.
     */
    private long catId;

    /**
     * Holds the body of the last HTTP 200 detail response. It stays null until that callback runs,
     * and it is assigned even when the body is null.
     */
    private ServiceProviderResponseDto mServiceSalesOffer1;

    /**
     * Request code that ties the CALL_PHONE permission prompt to its answer in
     * onRequestPermissionsResult.
     */
    private final int CALL_REQUEST = 100;

    private static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 2;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_detail);

        // bind must come after setContentView so the layout's views exist when they are looked up.
        ButterKnife.bind(this);
        //initialize widget fields
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView toolbarTitle = (TextView) findViewById(R.id.toolbar_title);

        // Making the toolbar the action bar lets the home-as-up arrow appear; a tap on it reaches
        // onOptionsItemSelected as android.R.id.home.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The launching Intent must carry the offer as a Serializable under "service", with
        // "catId" as an optional long.
        mServiceSalesOffer = (SPServicesDTOResponse) getIntent().getExtras().getSerializable("service");
        catId = getIntent().getLongExtra("catId", 0);

        int serviceProviderId = mServiceSalesOffer.getServiceId();
        // The request is built from the offer's service id, with the other two arguments zero. It
        // runs asynchronously, so its rows are filled after the rest of onCreate has already set
        // up the offer sections.
        getServiceProviderDetails(new ServiceProviderDetailRequestDto(serviceProviderId, 0,0));


        if (mServiceSalesOffer != null) {

            if (mServiceSalesOffer.getServiceName() != null) {
                mToolbarTitle.setText(mServiceSalesOffer.getServiceName());
            } else {
                mToolbarTitle.setText("Service Details");
            }
            // When the offer's id is 0, mServiceId keeps its default of 0, and the Connect click
            // then does nothing.
            if (mServiceSalesOffer.getServiceId() != 0) {
                mServiceId = mServiceSalesOffer.getServiceId();
            }
            // Each section follows one pattern: show the text when it is non-null and non-empty,
            // otherwise hide the whole row container so no bare label remains. The empty test runs
            // on the untrimmed string, so a value of spaces only is still shown.
            if (mServiceSalesOffer.getBrandName() != null && !mServiceSalesOffer.getBrandName().trim().equals(null) && !mServiceSalesOffer.getBrandName().isEmpty()) {
                mTxtBrandName.setText(mServiceSalesOffer.getBrandName());
            } else {
                mLlBrandName.setVisibility(View.GONE);
            }

            // The service name fills both the toolbar title above and this business-name row.
            if (mServiceSalesOffer.getServiceName() != null && !mServiceSalesOffer.getServiceName().trim().equals(null) && !mServiceSalesOffer.getServiceName().isEmpty()) {
                mTxtBusinessName.setText(mServiceSalesOffer.getServiceName());
            } else {
                mLlBusinessName.setVisibility(View.GONE);
            }

            if (mServiceSalesOffer.getWhenToUse() != null && !mServiceSalesOffer.getWhenToUse().trim().equals(null) && !mServiceSalesOffer.getWhenToUse().isEmpty()) {
                mTxtWhenToUse.setText(mServiceSalesOffer.getWhenToUse());
            } else {
                mLlWhenToUse.setVisibility(View.GONE);
            }

            if (mServiceSalesOffer.getServiceDescriprion() != null && !mServiceSalesOffer.getServiceDescriprion().trim().equals(null) && !mServiceSalesOffer.getServiceDescriprion().isEmpty()) {
                mTxtServiceDesc.setText(mServiceSalesOffer.getServiceDescriprion());
            } else {
                mLlServiceDesc.setVisibility(View.GONE);
            }

            if (mServiceSalesOffer.getCondition() != null && !mServiceSalesOffer.getCondition().trim().equals(null) && !mServiceSalesOffer.getCondition().isEmpty()) {
                mTxtCondition.setText(mServiceSalesOffer.getCondition());
            } else {
                mLlSPCondition.setVisibility(View.GONE);
            }


            // The charge is prefixed with the rupee_symbol string and a space; for example, "450"
            // is shown as that symbol followed by " 450". With no charge, the required container
            // is hidden.
            if (mServiceSalesOffer.getServiceCharges() != null && !mServiceSalesOffer.getServiceCharges().trim().equals(null) && !mServiceSalesOffer.getServiceCharges().isEmpty()) {
                mTxtServiceCharge.setText(getString(R.string.rupee_symbol) + " " + mServiceSalesOffer.getServiceCharges());
            } else {
                mLlServiceCharge.setVisibility(View.GONE);
            }


            if (mServiceSalesOffer.getConsumerBenefit() != null && !mServiceSalesOffer.getConsumerBenefit().trim().equals(null) && !mServiceSalesOffer.getConsumerBenefit().isEmpty()) {
                mTxtConsumerBenefit.setText(mServiceSalesOffer.getConsumerBenefit());
            } else {
                mLlConsumerBenefit.setVisibility(View.GONE);
            }

            if (mServiceSalesOffer.getHowToUse() != null && !mServiceSalesOffer.getHowToUse().trim().equals(null) && !mServiceSalesOffer.getHowToUse().isEmpty()) {
                mTxtHowToUse.setText(mServiceSalesOffer.getHowToUse());
            } else {
                mLlHowToUse.setVisibility(View.GONE);
            }


        }


        // Each click reads the user id fresh from app preferences, so a login made after the
        // screen opened is seen. With no stored id (0) or a zero service id, the click does
        // nothing.
        mBtnConnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int mUserId = AppUtil.getAppPreferences(ServiceDetailsActivity.this).getInt("userId", 0);
                if (mUserId != 0 && mServiceId != 0) {
                    getConnect(mUserId, mServiceId);

                }

            }
        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Only the CALL_PHONE request code is handled. A grant retries callPhoneNumber, while a
        // denial or an empty result (a cancelled prompt) does nothing.
        if (requestCode == CALL_REQUEST) {
            if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callPhoneNumber();
                return;
            }
        }

    }

    private void callPhoneNumber() {
        try {
            // From API 23 on, CALL_PHONE is a runtime permission, so the call needs a check. If
            // the permission is missing, a prompt is shown, and its answer comes back through
            // onRequestPermissionsResult.
            if (Build.VERSION.SDK_INT > 22) {
                if (ActivityCompat.checkSelfPermission(ServiceDetailsActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

                    // Returns right after prompting because the grant arrives asynchronously, not
                    // as the result of this call.
                    ActivityCompat.requestPermissions(ServiceDetailsActivity.this, new String[]{Manifest.permission.CALL_PHONE}, CALL_REQUEST);
                    return;
                }

                Intent callIntent = new Intent(Intent.ACTION_CALL);
                // ACTION_CALL places the call straight away, without a dialer confirmation, to the
                // offer's contact details sent as a tel: URI.
                callIntent.setData(Uri.parse("tel:" + mServiceSalesOffer.getContactDetails()));
                startActivity(callIntent);

            } else {

                Intent callIntent = new Intent(Intent.ACTION_CALL);
                callIntent.setData(Uri.parse("tel:" + mServiceSalesOffer.getContactDetails()));
                startActivity(callIntent);
            }
        } catch (Exception ex) {
            // Any failure in building or starting the call intent is only printed, and the user
            // gets no message.
            ex.printStackTrace();
        }
    }

    /**
     * Sends the connect request for this user, service and category. When offline, it only shows
     * the no-internet dialog and sends nothing.
     */
    private void getConnect(int mUserId, long mServiceId) {
        if (isNetworkConnectionAvailable(this, true)) {

            showProgressDialog();
            final HashMap<String, String> key_value = new HashMap<>();
            // This request sets a JSON Content-Type entry in the header map. The detail request
            // passes an empty map.
            key_value.put("Content-Type", "application/json");
            SaniMarkApiEndPoint apiService = WebServiceUtil.getRetrofitInstance(this, "http://203.0.113.10:8080/sanilite/", key_value).create(SaniMarkApiEndPoint.class);
            Call<ConnectServiceRes> call = apiService.connectServiceLSP(new ConnectServiceReq(mUserId, mServiceId, catId));
            call.enqueue(new retrofit2.Callback<ConnectServiceRes>() {
                @Override
                public void onResponse(Call<ConnectServiceRes> call, Response<ConnectServiceRes> response) {
                    dismissProgressDialog();
                    // Only exactly HTTP 200 counts as success. Any other status, including other
                    // 2xx codes, shows the generic error dialog.
                    if (response.code() == 200) {

                        ConnectServiceRes res = response.body();

                        Toast.makeText(ServiceDetailsActivity.this, "Successfully Connect", Toast.LENGTH_SHORT).show();

                        // After a successful connect, finish closes this screen and returns the
                        // user to the previous one.
                        finish();


                    } else {
                        try {
                            // Exceptions raised while showing the error dialog are logged under
                            // TAG instead of escaping the callback.
                            AppUtil.showSimpleDialog(ServiceDetailsActivity.this, "Error", "Server Error");
                        } catch (Exception exception) {
                            Log.e(TAG, "Exception", exception);
                        }
                    }


                }

                @Override
                public void onFailure(Call<ConnectServiceRes> call, Throwable t) {
                    // Retrofit calls onFailure for transport errors, such as no response or a body
                    // that cannot be parsed. Non-200 statuses go to onResponse instead.
                    dismissProgressDialog();
                    if (ServiceDetailsActivity.this != null) {
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ServiceDetailsActivity.this);
                        alertDialogBuilder.setTitle("Error");
                        alertDialogBuilder.setMessage(getString(R.string.server_error));
                        alertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });
                        alertDialogBuilder.create().show();
                    }
                }
            });

        }
    }

    /**
     * Fetches provider details and fills the address and contact rows. When offline, it shows the
     * no-internet dialog and skips the request, so those rows stay as the layout defines them.
     */
    private void getServiceProviderDetails(ServiceProviderDetailRequestDto serviceProviderDetailRequestDto) {
        if (isNetworkConnectionAvailable(this, true)) {

            showProgressDialog();
            final HashMap<String, String> key_value = new HashMap<>();
            final SaniMarkApiEndPoint apiService = WebServiceUtil.getRetrofitInstance(this, "http://203.0.113.10:8080/sanilite/", key_value).create(SaniMarkApiEndPoint.class);
            Call<ServiceProviderResponseDto> call = apiService.getServiceProviderDetail(serviceProviderDetailRequestDto);
            call.enqueue(new retrofit2.Callback<ServiceProviderResponseDto>() {

                @Override
                public void onResponse(Call<ServiceProviderResponseDto> call, Response<ServiceProviderResponseDto> response) {
                    dismissProgressDialog();

                    if (response.code() == 200) {
                        ServiceProviderResponseDto responseDto = response.body();
                        // Kept in a field so the details remain available after this callback
                        // returns.
                        mServiceSalesOffer1 = responseDto;

                        if (mServiceSalesOffer1 != null) {

                            // One try covers every row update, so an exception in one row stops
                            // all the rows after it from being set or hidden.
                            try {
                                // Unlike the rows below, the address line is trimmed before the
                                // empty test, so a line of spaces only hides the row.
                                if (mServiceSalesOffer1.getAddress() != null && mServiceSalesOffer1.getAddress().getAddressLine1() != null && !mServiceSalesOffer1.getAddress().getAddressLine1().trim().isEmpty()) {
                                    mTxtAddress.setText(mServiceSalesOffer1.getAddress().getAddressLine1());
                                } else {
                                    mLlAddress.setVisibility(View.GONE);
                                }
                                // Each address part hides its own row when the address object or
                                // that part is missing or empty, so a null address hides all six
                                // rows.
                                if (mServiceSalesOffer1.getAddress() != null && mServiceSalesOffer1.getAddress().getBlock() != null && !mServiceSalesOffer1.getAddress().getBlock().trim().equals(null) && !mServiceSalesOffer1.getAddress().getBlock().isEmpty()) {
                                    mTxtBlock.setText(mServiceSalesOffer1.getAddress().getBlock());
                                } else {
                                    mLlBlock.setVisibility(View.GONE);
                                }
                                if (mServiceSalesOffer1.getAddress() != null && mServiceSalesOffer1.getAddress().getCountry() != null && !mServiceSalesOffer1.getAddress().getCountry().trim().equals(null) && !mServiceSalesOffer1.getAddress().getCountry().isEmpty()) {
                                    mTxtCountry.setText(mServiceSalesOffer1.getAddress().getCountry());
                                } else {
                                    mLlCountry.setVisibility(View.GONE);
                                }
                                if (mServiceSalesOffer1.getAddress() != null && mServiceSalesOffer1.getAddress().getState() != null && !mServiceSalesOffer1.getAddress().getState().trim().equals(null) && !mServiceSalesOffer1.getAddress().getState().isEmpty()) {
                                    mTxtState.setText(mServiceSalesOffer1.getAddress().getState());
                                } else {
                                    mLlState.setVisibility(View.GONE);
                                }
                                if (mServiceSalesOffer1.getAddress() != null && mServiceSalesOffer1.getAddress().getDistrict() != null && !mServiceSalesOffer1.getAddress().getDistrict().trim().equals(null) && !mServiceSalesOffer1.getAddress().getDistrict().isEmpty()) {
                                    mTxtDistrict.setText(mServiceSalesOffer1.getAddress().getDistrict());
                                } else {
                                    mLlDist.setVisibility(View.GONE);
                                }
                                if (mServiceSalesOffer1.getAddress() != null && mServiceSalesOffer1.getAddress().getPostalCode() != null && !mServiceSalesOffer1.getAddress().getPostalCode().trim().equals(null) && !mServiceSalesOffer1.getAddress().getPostalCode().isEmpty()) {
                                    mTxtPincode.setText(mServiceSalesOffer1.getAddress().getPostalCode());
                                } else {
                                    mLlPincode.setVisibility(View.GONE);
                                }
                                if (Long.valueOf(mServiceSalesOffer1.getMobileNo()) != null) {
                                    // The number is turned into text by concatenating it with an
                                    // empty string; for example, 12345 becomes "12345".
                                    mTxtContact.setText("" + mServiceSalesOffer1.getMobileNo());
                                } else {
                                    mTxtContact.setVisibility(View.GONE);
                                }


                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                        }

                    } else {

                        // A non-200 status shows a generic server-error dialog, and any exception
                        // from showing that dialog is dropped.
                        try {
                            AppUtil.showSimpleDialog(ServiceDetailsActivity.this, "Error", "Server Error");
                        } catch (Exception e) {
                        }
                    }


                }

                @Override
                public void onFailure(Call<ServiceProviderResponseDto> call, Throwable throwable) {
                    dismissProgressDialog();
                    // Transport failures take the dialog's title and message from string resources
                    // rather than fixed text.
                    AppUtil.showSimpleDialog(ServiceDetailsActivity.this, getString(R.string.server_error), getString(R.string.could_not_connect_to_server));
                }
            });
        }

    }


    /**
     * Returns whether an active network is connected or connecting. When it is not and showDialog
     * is true, it also shows an Ok-only alert, so callers only need to stop on false.
     */
    public boolean isNetworkConnectionAvailable(final Context ctx, boolean showDialog) {
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting();
        if (!isConnected && showDialog && this != null) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ctx);
            alertDialogBuilder.setTitle(ctx.getString(R.string.internet_not_available));
            alertDialogBuilder.setMessage("Please connect to internet");
            alertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        }
        return isConnected;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes this screen, and the item is still passed on to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }



    /**
     * Non-cancelable, so the user cannot dismiss it while a request runs. Calling show again on a
     * dialog that is already showing just keeps it up.
     */
    private void showProgressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage("Please wait...");
            mProgressDialog.setIndeterminate(false);
            mProgressDialog.setCancelable(false);
        }
        mProgressDialog.show();
    }

    private void dismissProgressDialog() {
        // The guard lets the callbacks and onDestroy call this whether or not the dialog was ever
        // created and whether or not it is still showing.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // dismissed before super.onDestroy.
        dismissProgressDialog();
        super.onDestroy();
    }
}
