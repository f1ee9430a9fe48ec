/*
 * Lets a service provider set a password. The ID comes from the serviceProviderId extra, the
 * entered password is checked for length, and a register request is sent to the server. On a
 * successful reply, the returned user ID is saved in app preferences and the user in the local
 * database, the user is marked logged in, and SupplierLeadsActivity replaces this screen. Failures
 * show a dialog and leave the screen open for another try.
 */
package com.bellenor.SanimarkLite.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bellenor.SanimarkLite.R;
import com.bellenor.SanimarkLite.database.DBHelper;
import com.bellenor.SanimarkLite.pojo.RegisterPasswordRequestDto;
import com.bellenor.SanimarkLite.registration.pojo.UserDto;
import com.bellenor.SanimarkLite.util.AppUtil;
import com.bellenor.SanimarkLite.webserviceapi.SaniMarkApiEndPoint;
import com.bellenor.SanimarkLite.webserviceapi.WebServiceUtil;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lets the service provider register a password.
 */
public class RegisterPasswordActivity extends AppCompatActivity {
    @Nullable
    @Bind(R.id.password)
    TextInputEditText mPassword;
    @Nullable
    @Bind(R.id.passwordWrapper)
    TextInputLayout mPasswordWrapper;
    @Nullable
    @Bind(R.id.btnSubmit)
    Button btnSubmit;
    /**
     * Stays null when the serviceProviderId extra is missing, and in that case it is sent to the
     * server as null.
     */
    private String serviceProviderId;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_password);
        ButterKnife.bind(this);
        getSupportActionBar().setTitle(getResources().getString(R.string.register_password));
        if (getIntent().getExtras().getString("serviceProviderId") != null) {
            serviceProviderId = getIntent().getExtras().getString("serviceProviderId");
        }
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String password = mPassword.getText().toString().trim();
                // The length check uses the trimmed text, so "  abc1234 " counts as 7 characters
                // and is rejected with the error shown on the wrapper.
                if (password == null || password.trim().length() < 8) {
                    mPassword.requestFocus();
                    mPasswordWrapper.setErrorEnabled(true);
                    mPasswordWrapper.setError(getResources().getString(R.string.password_check));
                } else {
                    // The untrimmed text is what gets sent, so any surrounding spaces become part
                    // of the registered password.
                    registerPassword(serviceProviderId, mPassword.getText().toString());
                }
            }
        });
    }

    /**
     * Register password API call
     *
     * @param userId -- serviceProviderId
     * @param password -- password to register
     */

    private void registerPassword(String userId, String password) {
        // No request is made without a connection.
        if (AppUtil.isNetworkConnectionAvailable(this, true)) {
            showProgressDialog();
            HashMap<String, String> key_value = new HashMap<>();
            SaniMarkApiEndPoint apiService = WebServiceUtil.getRetrofitInstance(RegisterPasswordActivity.this, "http://203.0.113.10:8080/", key_value).create(SaniMarkApiEndPoint.class);
            Call<UserDto> call = apiService.registerPassword(new RegisterPasswordRequestDto(userId,password));
            call.enqueue(new Callback<UserDto>() {
                @Override
                public void onResponse(Call<UserDto> call, Response<UserDto> response) {
                    dismissProgressDialog();
                    // Only HTTP 200 is read; a 200 reply with a null body closes the progress
                    // dialog and shows nothing.
                    if (response.code() == 200) {
                        UserDto userDto = response.body();
                        if (userDto != null) {
                            // Status 1 in the body marks success; any other status shows the
                            // server's own message.
                            if (userDto.getStatus() == 1) {
                                try {
                                    // Each preference write is committed synchronously, so both
                                    // values are stored before the next screen opens.
                                    AppUtil.getAppPreferences(RegisterPasswordActivity.this).edit().putInt("serviceProviderId", userDto.getUserId()).commit();
                                    AppUtil.getAppPreferences(RegisterPasswordActivity.this).edit().putBoolean("login_status", true).commit();
                                    if (userDto != null) {
                                        // The user row is stored with a connected-app user ID
                                        // fixed at 1.
                                        int connectedAppUserID = 1;
                                        DBHelper dbHelper = new DBHelper(RegisterPasswordActivity.this);
                                        dbHelper.addUser(userDto, userDto.getUserId(), userDto.getCommunicationDto(), connectedAppUserID);
                                        dbHelper.close();
                                    }
                                    Intent mainActivity = new Intent(RegisterPasswordActivity.this, SupplierLeadsActivity.class);
                                    startActivity(mainActivity);
                                    finish();
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            } else {
                                AppUtil.showSimpleDialog(RegisterPasswordActivity.this, "Error", userDto.getMessage());
                            }
                        }
                    } else {
                        try {
                            AppUtil.showSimpleDialog(RegisterPasswordActivity.this, "Error", "Server Error");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<UserDto> call, Throwable throwable) {
                    dismissProgressDialog();
                    // Reached when no HTTP response arrives, such as on a connection failure.
                    AppUtil.showSimpleDialog(RegisterPasswordActivity.this, getString(R.string.server_error), getString(R.string.could_not_connect_to_server));
                }
            });
        }
    }

    private void showProgressDialog() {
        // Created on first use and reused after that; it is not cancelable, so it stays until a
        // callback dismisses it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Please wait...");
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    private void dismissProgressDialog() {
        // The isShowing check keeps a dismissal harmless when no dialog is visible.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
