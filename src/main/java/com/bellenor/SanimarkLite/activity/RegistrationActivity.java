/*
 * Collects a consumer's first and last name, mobile number and password, checks them locally, then
 * posts them to the registration endpoint with Retrofit. A submit click runs checkForRegistration,
 * and registrationAPI builds the request only when that check returns true. The asynchronous
 * callback then stores the returned user id and a login flag in app preferences, saves the user
 * through DBHelper and opens HomeActivity. A modal progress dialog, built lazily and reused,
 * covers the wait and is dismissed on every response, failure or destroy.
 */
package com.bellenor.SanimarkLite.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import com.bellenor.SanimarkLite.R;
import com.bellenor.SanimarkLite.customview.CustomTextInputEditText;
import com.bellenor.SanimarkLite.database.DBHelper;
import com.bellenor.SanimarkLite.homescreen.HomeActivity;
import com.bellenor.SanimarkLite.pojo.ConsumerDtoRequest;
import com.bellenor.SanimarkLite.registration.pojo.UserDto;
import com.bellenor.SanimarkLite.util.AppUtil;
import com.bellenor.SanimarkLite.webserviceapi.SaniMarkApiEndPoint;
import com.bellenor.SanimarkLite.webserviceapi.WebServiceUtil;

import java.net.HttpURLConnection;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Consumer sign-up: name, the verified mobile number and a password.
 */
public class RegistrationActivity extends AppCompatActivity {
    private CustomTextInputEditText firstName, lastName, mobile, password;
    private TextInputLayout firstNameWrapper, lastNameWrapper, mobileWrapper, passwordWrapper;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getResources().getString(R.string.register));

        firstName = (CustomTextInputEditText) findViewById(R.id.firstName);
        lastName = (CustomTextInputEditText) findViewById(R.id.lastName);
        mobile = (CustomTextInputEditText) findViewById(R.id.mobile);
        password = (CustomTextInputEditText) findViewById(R.id.password);
        firstNameWrapper = (TextInputLayout) findViewById(R.id.firstNameWrapper);
        lastNameWrapper = (TextInputLayout) findViewById(R.id.lastNameWrapper);
        mobileWrapper = (TextInputLayout) findViewById(R.id.mobileWrapper);
        passwordWrapper = (TextInputLayout) findViewById(R.id.passwordWrapper);
        addRequiredListenersToTextField(firstName, firstNameWrapper);
        addRequiredListenersToTextField(lastName, lastNameWrapper);
        addRequiredListenersToTextField(mobile, mobileWrapper);
        addRequiredListenersToTextField(password, passwordWrapper);

        // A mobile number saved earlier under reg_mob_number is filled in and the field is locked.
        // When nothing is saved, the empty default leaves the field editable, because
        // trim().isEmpty() is true only when no usable number was stored.
        String registered_mobile_number = AppUtil.getAppPreferences(this).getString("reg_mob_number", "");
        mobile.setText(registered_mobile_number);
        mobile.setEnabled(registered_mobile_number.trim().isEmpty());

        Button btnSubmit = (Button) findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkForRegistration()) {
                    registrationAPI();
                }
            }
        });
    }

    /**
     * Clears the wrapper's error on any text change, so a message set by showFieldError disappears
     * once the user edits that field; the before and after hooks are left empty.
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
     * Checks the fields in a fixed order, reports only the first failure and focuses that field.
     * The first and last names must not be blank, the trimmed mobile must be exactly 10 digits,
     * and the trimmed password must have at least 7 characters. For example, "98765 43210" trims
     * to 11 characters and fails, and a six-character password fails the last check.
     */
    private boolean checkForRegistration() {
        String mobile_number = mobile.getText().toString().trim();
        if (firstName.getText().toString().trim().length() == 0) {
            showFieldError(firstName, firstNameWrapper, getString(R.string.first_name_required));
            return false;
        } else if (lastName.getText().toString().trim().length() == 0) {
            showFieldError(lastName, lastNameWrapper, getString(R.string.last_name_required));
            return false;
        } else if (mobile_number.length() != 10 || !TextUtils.isDigitsOnly(mobile_number)) {
            showFieldError(mobile, mobileWrapper, getString(R.string.login_email_verification));
            return false;
        } else if (password.getText().toString().trim().length() < 7) {
            showFieldError(password, passwordWrapper, getString(R.string.registration_password_check));
            return false;
        }
        return true;
    }

    private void showFieldError(CustomTextInputEditText customTextInputEditText, TextInputLayout textInputLayout, String message) {
        customTextInputEditText.requestFocus();
        textInputLayout.setErrorEnabled(true);
        textInputLayout.setError(message);
    }

    /**
     * Nothing is sent when isNetworkConnectionAvailable reports no connection. The header map is
     * passed empty, so this request carries no auth_key header, unlike the address update in
     * UpdateLocationActivity.
     */
    private void registrationAPI() {
        if (AppUtil.isNetworkConnectionAvailable(this, true)) {
            showProgressDialog();
            HashMap<String, String> key_value = new HashMap<String, String>();
            SaniMarkApiEndPoint apiService = WebServiceUtil.getRetrofitInstance(this,
                    "http://203.0.113.10:8080/sanilite/", key_value).create(SaniMarkApiEndPoint.class);

            // The names go through getStringWithRemovingMultipleSpaces, while the mobile and
            // password are only trimmed. The mobile is sent as a number, so its text must already
            // have passed the 10-digit check.
            Call<UserDto> call = apiService.registrationApp(new ConsumerDtoRequest(
                    AppUtil.getStringWithRemovingMultipleSpaces(firstName.getText().toString()),
                    AppUtil.getStringWithRemovingMultipleSpaces(lastName.getText().toString()),
                    Long.parseLong(mobile.getText().toString().trim()),
                    password.getText().toString().trim()));
            call.enqueue(new retrofit2.Callback<UserDto>() {
                @Override
                public void onResponse(Call<UserDto> call, Response<UserDto> response) {
                    dismissProgressDialog();
                    // Only HTTP 200 counts as a reply. A 200 with an empty body closes the dialog
                    // and shows nothing, and in a body, any status other than 1 shows the server's
                    // message.
                    if (response.code() == HttpURLConnection.HTTP_OK) {
                        UserDto userDto = response.body();
                        if (userDto != null) {
                            if (userDto.getStatus() == 1) {
                                // The id and login flag are committed synchronously before the
                                // user row is written and HomeActivity starts. finish removes the
                                // form from the back stack.
                                AppUtil.getAppPreferences(RegistrationActivity.this).edit().putInt("userId", userDto.getUserId()).commit();
                                AppUtil.getAppPreferences(RegistrationActivity.this).edit().putBoolean("login_status", true).commit();
                                DBHelper dbHelper = new DBHelper(RegistrationActivity.this);
                                dbHelper.addUser(userDto, userDto.getUserId(), userDto.getCommunicationDto(), 1);
                                dbHelper.close();
                                startActivity(new Intent(RegistrationActivity.this, HomeActivity.class));
                                finish();
                            } else {
                                AppUtil.showSimpleDialog(RegistrationActivity.this, "Error", userDto.getMessage());
                            }
                        }
                    } else {
                        AppUtil.showSimpleDialog(RegistrationActivity.this, "Error", getString(R.string.server_error));
                    }
                }

                // Runs for transport errors such as a timeout or no route, as distinct from the
                // non-200 replies handled above.
                @Override
                public void onFailure(Call<UserDto> call, Throwable throwable) {
                    dismissProgressDialog();
                    AppUtil.showSimpleDialog(RegistrationActivity.this, getString(R.string.server_error), getString(R.string.could_not_connect_to_server));
                }
            });
        }
    }

    /**
     * Builds the dialog once and reuses it. It is not cancelable, so the user cannot dismiss it
     * while a request is pending.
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
     * The guard makes the call harmless when the dialog was never built or is already hidden, so
     * both callbacks and onDestroy can use it.
     */
    private void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy keeps the dialog from outliving its window if the
        // activity closes mid-request.
        dismissProgressDialog();
        super.onDestroy();
    }
}
