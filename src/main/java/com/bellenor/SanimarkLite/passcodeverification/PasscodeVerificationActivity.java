/*
 * Runs the passcode screen. It sends the typed passcode to the server along with the mobile number
 * saved in preferences. When the reply's status is verified, it passes the passcode to the OTP
 * screen and closes. On API 23 and above, the submit button stays disabled until the phone-state
 * permission is granted, and a denial shows a dialog that asks again. A forgot-password link sends
 * a separate request for the same number. Both requests share one lazily created progress dialog,
 * shown before each call and dismissed in every callback and in onDestroy.
 */
package com.bellenor.SanimarkLite.passcodeverification;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bellenor.SanimarkLite.BaseActivity;
import com.bellenor.SanimarkLite.R;
import com.bellenor.SanimarkLite.otpverification.OTPVerificationActivity;
import com.bellenor.SanimarkLite.registration.pojo.TelephonyInfo;
import com.bellenor.SanimarkLite.util.AppUtil;
import com.bellenor.SanimarkLite.webserviceapi.SaniMarkApiEndPoint;
import com.bellenor.SanimarkLite.webserviceapi.WebServiceUtil;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PasscodeVerificationActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "PassCodeVerify";
    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult;
     * other codes fall through both switches without effect.
     */
    private static final int PERMISSIONS_REQUEST_READ_PHONE_STATE = 125;
    /**
     * Status code that the reply must carry for the user to move on; it is compared ignoring case.
     */
    private static final String PASSCODE_VERIFIED = "PASSCODE_VERIFIED";
    /**
     * Created on first use by showProgressDialog and reused for every later request.
     */
    private ProgressDialog progressDialog;
    /**
     * Marked nullable because the binder looks this view up as optional.
     */
    @Bind(R.id.btnSubmit) @Nullable Button btnSubmit;
    @Bind(R.id.passcode) EditText mPasscode;
    @Bind(R.id.passcodeWrapper) TextInputLayout mPasscodeWrapper;
    @Bind(R.id.txt_forgot_password) TextView mTxtForgotPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_passcode_verification);
        // Binding must run before init, which attaches listeners to the bound views.
        ButterKnife.bind(this);
        init();
    }

    private void init(){
        btnSubmit.setOnClickListener(this);
        // Runtime permissions begin at API 23, so there the button waits for the permission
        // result. Below 23 the permission comes with the install and the button is usable at once.
        if (Build.VERSION.SDK_INT >= 23) {
            btnSubmit.setEnabled(false);
            btnSubmit.setClickable(false);
            requestPermission(PasscodeVerificationActivity.this,PERMISSIONS_REQUEST_READ_PHONE_STATE);
        }else {
            btnSubmit.setEnabled(true);
            btnSubmit.setClickable(true);
        }
        mTxtForgotPassword.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btnSubmit:
                onClickNext();
                break;
            case R.id.txt_forgot_password:
                getForgotPassword();
                break;
        }
    }

    /**
     * Sends the forgot-password request for the registered number and only shows a toast or an
     * error dialog; the user stays on this screen. Unlike onClickNext, it adds no headers, so the
     * header map stays empty.
     */
    private void getForgotPassword(){
        if (AppUtil.isNetworkConnectionAvailable(PasscodeVerificationActivity.this, true)) {
            showProgressDialog();
            HashMap<String, String> key_value = new HashMap<String, String>();
            SaniMarkApiEndPoint apiService = WebServiceUtil.getRetrofitInstance(PasscodeVerificationActivity.this, "http://203.0.113.10:8080/sanilite/", key_value).create(SaniMarkApiEndPoint.class);
            String registered_mobile_number=AppUtil.getAppPreferences(PasscodeVerificationActivity.this).getString("reg_mob_number","");
            // A missing, blank or non-numeric stored number leaves mob_no at 0, and 0 is still
            // sent. For example, "9876543210" becomes 9876543210L, while "98-76" keeps 0.
            long mob_no=0;
            if(registered_mobile_number!=null&& registered_mobile_number.trim().length()>0&& TextUtils.isDigitsOnly(registered_mobile_number)){
                mob_no=Long.parseLong(registered_mobile_number);
            }

            Call<ForgotPasswordRes> call = apiService.getForgotPassword(new ForgotPasswordReq(mob_no,0));

            call.enqueue(new Callback<ForgotPasswordRes>() {
                @Override
                public void onResponse(Call<ForgotPasswordRes> call, Response<ForgotPasswordRes> response) {
                    dismissProgressDialog();
                    // Only HTTP 200 counts as success, and the body is never read; any other code
                    // shows the server-error dialog.
                    if (response.code() == 200) {
                        try {
                            Toast.makeText(PasscodeVerificationActivity.this, getResources().getString(R.string.password_verification), Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            Log.e(TAG, "Exception", e);
                        }
                    }

                    else {
                        AppUtil.showSimpleDialog(PasscodeVerificationActivity.this, "Error", getString(R.string.server_error));
                    }
                }

                @Override
                public void onFailure(Call<ForgotPasswordRes> call, Throwable t) {
                    dismissProgressDialog();
                    AppUtil.showSimpleDialog(PasscodeVerificationActivity.this, "Error", getString(R.string.server_error));
                }
            });
        }
    }

    /**
     * Checks the passcode field, then posts the passcode with the stored number and auth key. It
     * moves on only if the body's status code matches PASSCODE_VERIFIED.
     */
    private void onClickNext(){
        // trim() always yields a non-null string, so the length check is what rejects blank input
        // such as "   ".
        final String passcode=mPasscode.getText().toString().trim();
        if(passcode!=null && passcode.trim().length()>0){
            // Clears an earlier "Enter passcode." error before the request is sent.
            mPasscodeWrapper.setErrorEnabled(false);
            mPasscodeWrapper.setError(null);
            if (AppUtil.isNetworkConnectionAvailable(PasscodeVerificationActivity.this, true)) {
                showProgressDialog();
                // The stored auth key goes into the auth_key header, and "SANID_" is used when
                // preferences hold none.
                String auth_key= AppUtil.getAppPreferences(PasscodeVerificationActivity.this).getString("AUTH_KEY","SANID_");
                HashMap<String, String> key_value = new HashMap<String, String>();
                key_value.put("auth_key",auth_key);
                key_value.put("Content-Type","application/json");
                SaniMarkApiEndPoint apiService = WebServiceUtil.getRetrofitInstance(PasscodeVerificationActivity.this, "http://203.0.113.10:8080/sanilite/", key_value).create(SaniMarkApiEndPoint.class);
                String registered_mobile_number=AppUtil.getAppPreferences(PasscodeVerificationActivity.this).getString("reg_mob_number","");
                long mob_no=0;
                if(registered_mobile_number!=null&& registered_mobile_number.trim().length()>0&& TextUtils.isDigitsOnly(registered_mobile_number)){
                    mob_no=Long.parseLong(registered_mobile_number);
                }
                Call<PasscodeVerificationResponse> call = apiService.verify_pass_code(new PasscodeReq(0,mob_no,passcode,"SANID"));
                call.enqueue(new Callback<PasscodeVerificationResponse>() {
                    @Override
                    public void onResponse(Call<PasscodeVerificationResponse> call, Response<PasscodeVerificationResponse> response) {
                        dismissProgressDialog();
                        if (response.code() == 200) {
                            try {
                                // A null body leads to nothing, because the progress dialog is
                                // already gone and no dialog follows. A null status object throws
                                // inside this try, is logged, and likewise shows nothing.
                                PasscodeVerificationResponse init_response= response.body();
                                if(init_response!=null){
                                    String status_code=init_response.getStatusDto().getStatusCode();
                                    // Any other status, including a null one, gets the retry alert
                                    // and keeps the user on this screen.
                                    if(status_code!=null && status_code.equalsIgnoreCase(PASSCODE_VERIFIED)){
                                        proceedToOTPVerification(passcode);
                                    }else {
                                        AlertDialog.Builder alertdialog=new AlertDialog.Builder(PasscodeVerificationActivity.this);
                                        alertdialog.setMessage("Passcode verification failed. Please retry.");
                                        alertdialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                dialogInterface.dismiss();
                                            }
                                        });
                                        alertdialog.show();
                                    }
                                }
                            } catch (Exception e) {
                                Log.e(TAG, "Exception", e);
                            }
                        }

                        else {
                            // Any HTTP code other than 200 lands here, whatever the body holds.
                            AppUtil.showSimpleDialog(PasscodeVerificationActivity.this, "Error", getString(R.string.server_error));
                        }
                    }

                    @Override
                    public void onFailure(Call<PasscodeVerificationResponse> call, Throwable t) {
                        dismissProgressDialog();
                        AppUtil.showSimpleDialog(PasscodeVerificationActivity.this, "Error", getString(R.string.server_error));
                    }
                });
            }
        }else {
            mPasscodeWrapper.setErrorEnabled(true);
            mPasscodeWrapper.setError("Enter passcode.");
        }
    }

    /**
     * Passes the passcode as the "password" extra and finishes this activity, so Back does not
     * return to it.
     */
    private void proceedToOTPVerification(String passcode){
        Intent intent=new Intent(PasscodeVerificationActivity.this, OTPVerificationActivity.class);
        intent.putExtra("password",passcode);
        startActivity(intent);
        finish();
    }

    private void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(PasscodeVerificationActivity.this);
            progressDialog.setMessage("Please wait...");
            progressDialog.setIndeterminate(false);
            // Non-cancelable, so the user cannot close it and must wait for a callback to dismiss
            // it.
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    /**
     * Does nothing when the dialog was never created or is already hidden, so every callback and
     * onDestroy can call it.
     */
    private void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }


    @Override
    protected void onDestroy() {
        // Closes a dialog still showing from a pending request before the activity goes away.
        dismissProgressDialog();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // The grant is judged by rechecking permissions[0] with checkSelfPermission rather than by
        // reading grantResults. An empty permissions array falls to the denial branch.
        if (permissions.length > 0 && ActivityCompat.checkSelfPermission(PasscodeVerificationActivity.this, permissions[0]) == PackageManager.PERMISSION_GRANTED) {
            switch (requestCode) {
                case PERMISSIONS_REQUEST_READ_PHONE_STATE:
                    // Called only once the phone-state permission is held.
                    TelephonyInfo.getInstance(PasscodeVerificationActivity.this).getImeiSIM1();
                    //enablebutton
                    btnSubmit.setClickable(true);
                    btnSubmit.setEnabled(true);
                   break;

            }
        } else {
            switch (requestCode) {
                case PERMISSIONS_REQUEST_READ_PHONE_STATE:
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                    // The dialog cannot be dismissed without pressing OK, and OK requests the
                    // permission again, so the prompt repeats until the user grants it.
                    alertDialogBuilder.setCancelable(false);
                    alertDialogBuilder.setTitle("Registration");
                    alertDialogBuilder.setMessage("Allow permission. Otherwise you can not proceed.");
                    alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            requestPermission(PasscodeVerificationActivity.this, PERMISSIONS_REQUEST_READ_PHONE_STATE);
                        }
                    });
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();
                    break;

            }
        }
    }

    /**
     * Only the phone-state code triggers a system request; any other code does nothing.
     */
    private void requestPermission(Activity context, int request_code) {
        switch (request_code) {

            case PERMISSIONS_REQUEST_READ_PHONE_STATE :
                ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.READ_PHONE_STATE},
                        PERMISSIONS_REQUEST_READ_PHONE_STATE);
                break;
        }
    }
}
