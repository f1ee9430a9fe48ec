/*
 * Signs a service provider in with a 10-digit mobile number and a password, reusing the consumer
 * login layout with its forgot-password link hidden. A submit click runs checkForLoginAPI, and
 * only on success does serviceProviderLoginAPI post the credentials with Retrofit. A status-1
 * reply stores serviceProviderId and the login flag in preferences, saves the user through
 * DBHelper and opens SupplierLeadsActivity. A lazily built, non-cancelable progress dialog spans
 * each request.
 */
package com.bellenor.SanimarkLite.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import com.bellenor.SanimarkLite.R;
import com.bellenor.SanimarkLite.customview.CustomTextInputEditText;
import com.bellenor.SanimarkLite.database.DBHelper;
import com.bellenor.SanimarkLite.pojo.ConsumerLoginRequestDto;
import com.bellenor.SanimarkLite.registration.pojo.UserDto;
import com.bellenor.SanimarkLite.util.AppUtil;
import com.bellenor.SanimarkLite.webserviceapi.SaniMarkApiEndPoint;
import com.bellenor.SanimarkLite.webserviceapi.WebServiceUtil;

import java.net.HttpURLConnection;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Service provider login.
 */
public class SupplierLoginActivity extends AppCompatActivity {
    private CustomTextInputEditText userId, password;
    private TextInputLayout userIdWrapper, passwordWrapper;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consumer_login);

        userId = (CustomTextInputEditText) findViewById(R.id.userId);
        password = (CustomTextInputEditText) findViewById(R.id.password);
        userIdWrapper = (TextInputLayout) findViewById(R.id.userIdWrapper);
        passwordWrapper = (TextInputLayout) findViewById(R.id.passwordWrapper);
        // The shared layout includes a forgot-password link that this screen does not use.
        findViewById(R.id.txt_forgot_password).setVisibility(View.GONE);
        addRequiredListenersToTextField(userId, userIdWrapper);
        addRequiredListenersToTextField(password, passwordWrapper);
        // Fills in the user id with any mobile number saved under reg_mob_number; unlike the
        // registration form, the field stays editable.
        userId.setText(AppUtil.getAppPreferences(this).getString("reg_mob_number", ""));

        Button btnSubmit = (Button) findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkForLoginAPI()) {
                    serviceProviderLoginAPI();
                }
            }
        });
    }

    /**
     * Clears a field's error as soon as its text changes, so a message set by checkForLoginAPI
     * lasts only until the user edits that field.
     */
    private void addRequiredListenersToTextField(final CustomTextInputEditText customTextInputEditText, final TextInputLayout textInputLayout) {
        customTextInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                textInputLayout.setErrorEnabled(false);
                customTextInputEditText.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Reports only the first failing check and focuses that field. The trimmed user id must be
     * exactly 10 digits, and the trimmed password needs at least 8 characters, one more than the
     * registration minimum of 7. For example, "98765432" fails on length and "98765x4321" fails
     * the digit check.
     */
    private boolean checkForLoginAPI() {
        String mobile_number = userId.getText().toString().trim();
        if (mobile_number.length() != 10 || !TextUtils.isDigitsOnly(mobile_number)) {
            userId.requestFocus();
            userIdWrapper.setErrorEnabled(true);
            userIdWrapper.setError(getResources().getString(R.string.login_email_verification));
            return false;
        } else if (password.getText().toString().trim().length() < 8) {
            password.requestFocus();
            passwordWrapper.setErrorEnabled(true);
            passwordWrapper.setError(getResources().getString(R.string.password_check));
            return false;
        }
        return true;
    }

    /**
     * No request is made when isNetworkConnectionAvailable reports no connection. The empty header
     * map means no auth_key header is sent. The user id text can be parsed as a long because
     * checkForLoginAPI already required 10 digits.
     */
    private void serviceProviderLoginAPI() {
        if (AppUtil.isNetworkConnectionAvailable(this, true)) {
            showProgressDialog();
            HashMap<String, String> key_value = new HashMap<String, String>();
            SaniMarkApiEndPoint apiService = WebServiceUtil.getRetrofitInstance(this,
                    "http://203.0.113.10:8080/sanilite/", key_value).create(SaniMarkApiEndPoint.class);

            Call<UserDto> call = apiService.serviceProviderLogin(
                    new ConsumerLoginRequestDto(Long.parseLong(userId.getText().toString().trim()),
                            password.getText().toString().trim()));
            call.enqueue(new retrofit2.Callback<UserDto>() {
                @Override
                public void onResponse(Call<UserDto> call, Response<UserDto> response) {
                    dismissProgressDialog();
                    // Only HTTP 200 is treated as a reply. A 200 with no body ends silently once
                    // the dialog closes, and a status other than 1 shows the server's message.
                    if (response.code() == HttpURLConnection.HTTP_OK) {
                        UserDto userDto = response.body();
                        if (userDto != null) {
                            if (userDto.getStatus() == 1) {
                                // The id is stored under serviceProviderId rather than the userId
                                // key used by registration; login_status is shared by both flows.
                                AppUtil.getAppPreferences(SupplierLoginActivity.this).edit().putInt("serviceProviderId", userDto.getUserId()).commit();
                                AppUtil.getAppPreferences(SupplierLoginActivity.this).edit().putBoolean("login_status", true).commit();
                                DBHelper dbHelper = new DBHelper(SupplierLoginActivity.this);
                                dbHelper.addUser(userDto, userDto.getUserId(), userDto.getCommunicationDto(), 1);
                                dbHelper.close();
                                // finish keeps the login screen off the back stack once the
                                // provider is signed in.
                                startActivity(new Intent(SupplierLoginActivity.this, SupplierLeadsActivity.class));
                                finish();
                            } else {
                                AppUtil.showSimpleDialog(SupplierLoginActivity.this, "Error", userDto.getMessage());
                            }
                        }
                    } else {
                        AppUtil.showSimpleDialog(SupplierLoginActivity.this, "Error", getString(R.string.server_error));
                    }
                }

                // Transport failures, not server error codes, arrive here and get the
                // could-not-connect message.
                @Override
                public void onFailure(Call<UserDto> call, Throwable throwable) {
                    dismissProgressDialog();
                    AppUtil.showSimpleDialog(SupplierLoginActivity.this, getString(R.string.server_error), getString(R.string.could_not_connect_to_server));
                }
            });
        }
    }

    /**
     * Built once and reused; setCancelable(false) stops the user from dismissing it mid-request.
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

    private void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Dismissing first keeps the dialog from outliving the activity window when the activity is
     * destroyed during a request.
     */
    @Override
    protected void onDestroy() {
        dismissProgressDialog();
        super.onDestroy();
    }
}
