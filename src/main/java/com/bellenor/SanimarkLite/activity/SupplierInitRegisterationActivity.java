/*
 * Collects a ten-digit mobile number, checks it with the server and, when the server reports the
 * user as registered, opens the password registration screen. onCreate wires the field listeners
 * and the submit button. Submit checks the length and calls numberRegisterationAPI, which shows a
 * blocking progress dialog, sends the request asynchronously through Retrofit and branches on the
 * returned user status in the callback. One lazily created progress dialog is shared by the
 * request callbacks and onDestroy, and field errors clear as soon as the user edits.
 */
package com.bellenor.SanimarkLite.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.bellenor.SanimarkLite.R;
import com.bellenor.SanimarkLite.customview.CustomTextInputEditText;
import com.bellenor.SanimarkLite.initregistration.InitRegRequest;
import com.bellenor.SanimarkLite.passcodeverification.PasscodeVerificationActivity;
import com.bellenor.SanimarkLite.pojo.CheckServiceProviderResponse;
import com.bellenor.SanimarkLite.util.AppUtil;
import com.bellenor.SanimarkLite.webserviceapi.SaniMarkApiEndPoint;
import com.bellenor.SanimarkLite.webserviceapi.WebServiceUtil;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class SupplierInitRegisterationActivity extends AppCompatActivity {
    private final static String TAG = "SupplierInit";
    private final static String PHONE_NUMBER_ACCEPTED = "PHONE_NUMBER_ACCEPTED";
    private final static String PHONE_NUMBER_ALREADY_REGISTERED = "PHONE_NUMBER_ALREADY_REGISTERED";
    private CustomTextInputEditText mobile;
    private TextInputLayout mobileWrapper;
    private Button btnSubmit;
    /**
     * Null until the first request; showProgressDialog creates it once and every later request
     * reuses the same instance.
     */
    private ProgressDialog progressDialog;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_init_register);
        mobile = (CustomTextInputEditText) findViewById(R.id.mobile);
        mobileWrapper = (TextInputLayout) findViewById(R.id.mobileWrapper);
        btnSubmit = (Button) findViewById(R.id.btnSubmit);

        addRequiredListenersToTextField(mobile, mobileWrapper);

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Only a trimmed length of exactly 10 sends the request, so surrounding spaces are
                // ignored; a nine-character entry goes to the else branch instead.
                if (mobile.getText().toString().trim().length() == 10) {
                    numberRegisterationAPI(Long.parseLong(mobile.getText().toString().trim()));
                }else{
                    // Focuses the field and shows the error on the wrapper; the TextWatcher
                    // removes it again on the next keystroke.
                    mobile.requestFocus();
                    mobileWrapper.setErrorEnabled(true);
                    mobileWrapper.setError(getResources().getString(R.string.mob_no_verification_message));
                }

            }
        });
    }

    /**
     * Attaches two listeners: one clears validation errors on every edit, the other normalises
     * spacing when the field loses focus.
     */
    private void addRequiredListenersToTextField(final CustomTextInputEditText customTextInputEditText,
                                                 final TextInputLayout textInputLayout) {

        customTextInputEditText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {


                // Remove the errors.
                textInputLayout.setErrorEnabled(false);
                customTextInputEditText.setError(null);
            }

            public void afterTextChanged(Editable s) {
            }
        });

        customTextInputEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Normalises only on focus loss, so typing is never rewritten mid-edit.
                if (!hasFocus) {
                    setTextWithRemovingSpaces(customTextInputEditText);
                }
            }
        });
    }

    /**
     * Trims the text, then collapses runs of spaces through AppUtil and writes the result back;
     * setText fires the TextWatcher, so any error is cleared as well.
     */
    private void setTextWithRemovingSpaces(CustomTextInputEditText customTextInputEditText) {
        String text_in_edit_text = customTextInputEditText.getText().toString().trim();
        String text = AppUtil.getStringWithRemovingMultipleSpaces(text_in_edit_text);
        customTextInputEditText.setText(text);
    }

    private void numberRegisterationAPI(Long mob) {
        // When the check fails, no request is made and no progress dialog appears.
        if (AppUtil.isNetworkConnectionAvailable(this,true)) {
            // Shown before the call is queued and not cancelable, so the user cannot submit again
            // until a callback dismisses it.
            showProgressDialog();
            HashMap<String, String> key_value = new HashMap<String, String>();
            Retrofit retrofit = WebServiceUtil.getRetrofitInstance(this, "http://203.0.113.10:8080/",key_value);
            SaniMarkApiEndPoint apiService = retrofit.create(SaniMarkApiEndPoint.class);
            // The request carries the parsed number and the constant 1.
            Call<CheckServiceProviderResponse> call = apiService.checkServiceProvider(new InitRegRequest(mob,1));
            // enqueue returns at once; on Android, Retrofit delivers both callbacks on the main
            // thread, so they may touch views and start activities.
            call.enqueue(new Callback<CheckServiceProviderResponse>() {
                @Override
                public void onResponse(Call<CheckServiceProviderResponse> call, Response<CheckServiceProviderResponse> response) {
                    // Dismissed first, so the dialog closes on every response path, including the
                    // error dialog and the exception branch.
                    dismissProgressDialog();
                    // Only status 200 counts as success; any other code, even another 2xx, shows
                    // the server error dialog.
                    if (response.code() == 200) {
                        try {
                            final CheckServiceProviderResponse checkServiceProviderResponse = response.body();
                            if (checkServiceProviderResponse != null) {
                                final String userType = checkServiceProviderResponse.getUserStatus();
                                // Status "0" shows a toast, and status "1" opens
                                // RegisterPasswordActivity with the returned user id; any other
                                // status or a null body leaves the screen unchanged, and
                                // exceptions while reading the body are only logged.
                                if(userType.equals("0")){
                                    Toast.makeText(SupplierInitRegisterationActivity.this,"You are not a registered user. Please sign up first through Web.", Toast.LENGTH_LONG).show();
                                }else if(userType.equals("1")){
                                    Intent passwordIntent = new Intent(SupplierInitRegisterationActivity.this,RegisterPasswordActivity.class);
                                    passwordIntent.putExtra("serviceProviderId",checkServiceProviderResponse.getUserId());
                                    startActivity(passwordIntent);
                                }
                            }
                        } catch (Exception e) {
                            Log.e(TAG,"Exception",e);
                        }

                    } else {
                        AppUtil.showSimpleDialog(SupplierInitRegisterationActivity.this,"Error",getString(R.string.server_error));
                    }
                }

                @Override
                public void onFailure(Call<CheckServiceProviderResponse> call, Throwable t) {
                    // Network or parsing failures end up here and show the same dialog as a
                    // non-200 response.
                    dismissProgressDialog();
                    AppUtil.showSimpleDialog(SupplierInitRegisterationActivity.this,"Error",getString(R.string.server_error));
                }
            });
        }
    }

    /**
     * Saves the trimmed number under "reg_mob_number" with a synchronous commit before starting
     * the next screen, then finishes so Back does not return here.
     */
    private void proceedToPasscodeVerification() {
        String registered_mobile_number = mobile.getText().toString().trim();
        AppUtil.getAppPreferences(SupplierInitRegisterationActivity.this)
                .edit().putString("reg_mob_number", registered_mobile_number)
                .commit();
        Intent intent = new Intent(this, PasscodeVerificationActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Same sequence as proceedToPasscodeVerification, but it targets SPOtpVerificationActivity.
     */
    private void proceedToOTPVerification() {
        String registered_mobile_number = mobile.getText().toString().trim();
        AppUtil.getAppPreferences(SupplierInitRegisterationActivity.this)
                .edit().putString("reg_mob_number", registered_mobile_number)
                .commit();
        Intent intent = new Intent(this, SPOtpVerificationActivity.class);
        startActivity(intent);
        finish();
    }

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
     * The guard lets this be called safely before any request and after the dialog is already
     * hidden.
     */
    private void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before the activity is destroyed, so a dialog still showing is not left
        // attached to a dead window.
        dismissProgressDialog();
        super.onDestroy();
    }
}
