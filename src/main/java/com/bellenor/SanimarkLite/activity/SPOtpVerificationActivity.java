/*
 * Collects a one-time code in a PinView and checks it with the server, along with the mobile
 * number saved under "reg_mob_number" in the app preferences. Pressing IME Done sends the check,
 * and so does any text change that leaves more than three characters. A 200 response whose flag is
 * 1 opens SPPrivacyStatementAndTermsActivity and finishes this screen. The "resend now" text asks
 * the server to send a new code to the same number. Both requests go through Retrofit's enqueue
 * and share one non-cancelable ProgressDialog: it is shown before each call, dismissed in every
 * callback, and dismissed again in onDestroy.
 */
package com.bellenor.SanimarkLite.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.chaos.view.PinView;
import com.bellenor.SanimarkLite.R;
import com.bellenor.SanimarkLite.initregistration.InitRegResponse;
import com.bellenor.SanimarkLite.otpverification.OTPRequestDto;
import com.bellenor.SanimarkLite.pojo.InitRegResponseDto;
import com.bellenor.SanimarkLite.pojo.OTPResponseDto;
import com.bellenor.SanimarkLite.util.AppUtil;
import com.bellenor.SanimarkLite.webserviceapi.SaniMarkApiEndPoint;
import com.bellenor.SanimarkLite.webserviceapi.WebServiceUtil;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class SPOtpVerificationActivity extends AppCompatActivity {
    private static final String TAG="SPOTPVerification";
    private static final String OTP_VERIFIED="OTP_VERIFIED";
    private PinView mOtp;
    private String mPassword;
    private TextView txt_resend_now;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp_verification);
        mOtp=(PinView)findViewById(R.id.otpcode);
        txt_resend_now=(TextView)findViewById(R.id.txt_resend_now);

        if (getIntent().getExtras()!=null){
            // getString returns "" when the "password" key is absent, while mPassword stays null
            // when the intent has no extras at all.
            mPassword=getIntent().getExtras().getString("password","");
        }
        mOtp.setAnimationEnable(true);// start animation when adding text
        mOtp.setCursorVisible(true);


        mOtp.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action starts verification and is consumed; other actions return
                // false so their default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    verifyOtp();
                    return true;
                }
                return false;
            }
        });


        mOtp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Fires on every edit that leaves four or more characters, so typing a fourth
                // digit sends one request and a fifth, or deleting from five to four, sends
                // another.
                if(editable.length()>3){
                    verifyOtp();
                }
            }
        });

        txt_resend_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resendOTPAPI();
            }
        });
    }

    private void verifyOtp() {
        final String otp = mOtp.getText().toString().trim();
        // An empty string is sent as the mobile number if none was saved.
        String mobile =AppUtil.getAppPreferences(this).getString("reg_mob_number","");

        // Without a connection nothing is sent and no progress dialog appears.
        if (AppUtil.isNetworkConnectionAvailable(this, true)) {
            showProgressDialog();
            HashMap<String, String> key_value = new HashMap<String, String>();
            Retrofit retrofit = WebServiceUtil.getRetrofitInstance(this, "http://203.0.113.10:8080/sanilite/",key_value);
            SaniMarkApiEndPoint apiService = retrofit.create(SaniMarkApiEndPoint.class);
            // The request body pairs the trimmed code with the stored mobile number.
            Call<InitRegResponseDto> call = apiService.verify_otp(new OTPRequestDto(otp,mobile));
            call.enqueue(new Callback<InitRegResponseDto>() {
                @Override
                public void onResponse(Call<InitRegResponseDto> call, Response<InitRegResponseDto> response) {
                    // Dismissing first means the dialog closes whichever branch follows.
                    dismissProgressDialog();
                    final int statusCode = response.code();

                    // Only HTTP 200 has its body read; any other status shows a generic failure
                    // dialog.
                    if (statusCode == 200) {
                        try {
                            InitRegResponseDto responseDto = response.body();
                            // A 200 response with an empty body closes the dialog and shows
                            // nothing else.
                            if (responseDto!=null) {
                                // A flag of 1 means verified; any other flag shows the server's
                                // message as an error.
                                if (responseDto.getFlag() == 1){
                                    Intent oItnet = new Intent(SPOtpVerificationActivity.this, SPPrivacyStatementAndTermsActivity.class);
                                    startActivity(oItnet);
                                    finish();
                                } else {
                                    AppUtil.showSimpleDialog(SPOtpVerificationActivity.this, "Error", responseDto.getMessage());
                                }

                            }
                        } catch (final Exception e) {
                            Log.e(TAG, "Exception", e);
                            return;
                        }
                    } else {
                        AppUtil.showSimpleDialog(SPOtpVerificationActivity.this, "Failed", "OTP verification failed.");
                    }

                }
                @Override
                public void onFailure(Call<InitRegResponseDto> call, Throwable t) {
                    // Called when no HTTP response arrives, for example on a network error, so
                    // only a generic server-error dialog is shown.
                    dismissProgressDialog();
                    AppUtil.showSimpleDialog(SPOtpVerificationActivity.this, "Error", getString(R.string.server_error));
                }
            });
        }

    }

    private void resendOTPAPI() {
        // The saved number has to be numeric, because it is parsed with Long.parseLong to build
        // the resend request.
        String mobile =AppUtil.getAppPreferences(this).getString("reg_mob_number","");
        if (AppUtil.isNetworkConnectionAvailable(this, true)) {
            showProgressDialog();
            HashMap<String, String> key_value = new HashMap<String, String>();
            Retrofit retrofit = WebServiceUtil.getRetrofitInstance(this, "http://203.0.113.10:8080/sanilite/",key_value);
            SaniMarkApiEndPoint apiService = retrofit.create(SaniMarkApiEndPoint.class);
            Call<InitRegResponse> call = apiService.resendOtp(new OTPResponseDto((Long.parseLong(mobile))));
            call.enqueue(new Callback<InitRegResponse>() {
                @Override
                public void onResponse(Call<InitRegResponse> call, Response<InitRegResponse> response) {
                    dismissProgressDialog();
                    final int statusCode = response.code();

                    // A successful resend is only logged; the user gets no on-screen confirmation.
                    if (statusCode == 200) {
                        Log.i("Success","Success");
                    } else {
                        AppUtil.showSimpleDialog(SPOtpVerificationActivity.this, "Error", getString(R.string.server_error));
                    }

                }
                @Override
                public void onFailure(Call<InitRegResponse> call, Throwable t) {
                    dismissProgressDialog();
                    AppUtil.showSimpleDialog(SPOtpVerificationActivity.this, "Error", getString(R.string.server_error));
                }
            });
        }

    }

    /**
     * The dialog is created on first use and reused afterwards, and because it is non-cancelable
     * Back cannot close it until a callback dismisses it.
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
     * The null and isShowing checks make extra calls harmless, for example from onDestroy after a
     * callback has already closed the dialog.
     */
    private void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
    @Override
    protected void onDestroy() {
        // Closes any dialog still showing before the activity is torn down, so its window is not
        // left attached to a destroyed activity.
        dismissProgressDialog();
        super.onDestroy();
    }
}
