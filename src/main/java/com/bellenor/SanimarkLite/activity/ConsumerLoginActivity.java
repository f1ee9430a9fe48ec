/*
 * Logs a consumer in with a mobile number and password through a Retrofit call, and can also send
 * a forgotten password request for the entered number. The number field is prefilled from the
 * stored "reg_mob_number" preference. Submit first runs checkForLoginAPI, which flags the first
 * invalid field, and only when that passes does consumerLoginAPI send the request. A login
 * answered with status 1 stores the user id and a login flag in app preferences, saves the user in
 * the local database and opens HomeActivity. Both requests share one progress dialog, shown before
 * the call and dismissed in every callback and on destroy.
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
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.bellenor.SanimarkLite.R;
import com.bellenor.SanimarkLite.customview.CustomTextInputEditText;
import com.bellenor.SanimarkLite.database.DBHelper;
import com.bellenor.SanimarkLite.homescreen.HomeActivity;
import com.bellenor.SanimarkLite.passcodeverification.ForgotPasswordReq;
import com.bellenor.SanimarkLite.passcodeverification.ForgotPasswordRes;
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
 * Consumer login screen.
 */
public class ConsumerLoginActivity extends AppCompatActivity  {
    private CustomTextInputEditText userId, password;
    private TextInputLayout userIdWrapper, passwordWrapper;
    private Button btnSubmit;
    private String emailPattern = "[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+";
    /**
     * Created on first use in showProgressDialog and reused for every later request.
     */
    private ProgressDialog progressDialog;
    private TextView mTxtForgotPassword;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consumer_login);

        userId = (CustomTextInputEditText) findViewById(R.id.userId);
        password = (CustomTextInputEditText) findViewById(R.id.password);
        mTxtForgotPassword=(TextView)findViewById (R.id.txt_forgot_password);
        btnSubmit = (Button) findViewById(R.id.btnSubmit);
        userIdWrapper = (TextInputLayout) findViewById(R.id.userIdWrapper);
        passwordWrapper = (TextInputLayout) findViewById(R.id.passwordWrapper);
        addRequiredListenersToTextField(userId, userIdWrapper);
        addRequiredListenersToTextField(password, passwordWrapper);
        // Falls back to an empty field when no number has been stored.
        String registered_mobile_number = AppUtil.getAppPreferences(this).getString("reg_mob_number", "");
        userId.setText(registered_mobile_number);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation runs first because consumerLoginAPI parses the user id as a long and
                // expects digits only.
                if (checkForLoginAPI()) {
                    ConsumerLoginActivity.this.consumerLoginAPI();

                }
            }
        });
        mTxtForgotPassword.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View view) {

                getForgotPassword();
            }
        });
    }

    private void getForgotPassword(){
        // With no connection no request is made and no dialog is shown.
        if(AppUtil.isNetworkConnectionAvailable(this, true)) {
            showProgressDialog();
            HashMap<String, String> key_value = new HashMap<String, String>();


            SaniMarkApiEndPoint apiService = WebServiceUtil.getRetrofitInstance(this,
                    "http://203.0.113.10:8080/sanilite/",
                    key_value).create(SaniMarkApiEndPoint.class);

            String registered_mobile_number = userId.getText().toString().trim();
            // Stays 0 when the field is empty or contains a non-digit, so "98a76" still sends a
            // request, with number 0.
            long mob_no=0;
            if (registered_mobile_number != null && registered_mobile_number.trim().length() > 0 &&
                    TextUtils.isDigitsOnly (registered_mobile_number)) {
                mob_no = Long.parseLong(registered_mobile_number);
            }



            Call<ForgotPasswordRes> call = apiService.getForgotPassword(
                    new ForgotPasswordReq(mob_no, 0));
            call.enqueue(new retrofit2.Callback<ForgotPasswordRes>() {
                @Override
                public void onResponse(Call<ForgotPasswordRes> call,
                                       Response<ForgotPasswordRes> response) {
                    dismissProgressDialog();
                    // Only HTTP 200 shows the confirmation toast; the response body is not read.
                    if(response.code() == HttpURLConnection.HTTP_OK){
                        try{
                            // Any exception while showing the toast is logged instead of
                            // propagating out of the callback.
                            Toast.makeText (ConsumerLoginActivity.this,getResources()
                            .getString (R.string.password_verification),
                                    Toast.LENGTH_SHORT).show ();
                        }catch(Exception exception){
                            Log.d("Exception", "Exception", exception);
                        }
                    }
                    else {
                        AppUtil.showSimpleDialog(ConsumerLoginActivity.this, "Error",
                                getString(R.string.server_error));
                    }
                }
                @Override
                public void onFailure(Call<ForgotPasswordRes> call, Throwable t) {
                    dismissProgressDialog();
                    AppUtil.showSimpleDialog(ConsumerLoginActivity.this, "Error",
                            getString(R.string.server_error));
                }
            });
        }
    }

    /**
     * Attaches two listeners to a field: typing clears any error shown on its wrapper, and losing
     * focus rewrites the text trimmed and passed through AppUtil's space-removal helper.
     */
    private void addRequiredListenersToTextField(final CustomTextInputEditText customTextInputEditText, final TextInputLayout textInputLayout) {
        customTextInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The error disappears on the first keystroke, so it is only visible until the
                // user starts correcting.
                textInputLayout.setErrorEnabled(false);
                customTextInputEditText.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        customTextInputEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    setTextWithRemovingSpaces(customTextInputEditText);
                }
            }
        });
    }

    private void setTextWithRemovingSpaces(CustomTextInputEditText customTextInputEditText) {
        String text_in_edit_text = customTextInputEditText.getText().toString().trim();
        String text = AppUtil.getStringWithRemovingMultipleSpaces(text_in_edit_text);
        customTextInputEditText.setText(text);
    }

    /**
     * Checks the user id before the password and flags only the first failing field. The id must
     * be at least 10 characters after trimming and all digits, so "12345" fails on length and
     * "98765 43210" fails on the inner space. The password must be at least 7 characters after
     * trimming, though the untrimmed text is what gets sent.
     */
    private boolean checkForLoginAPI() {
        boolean status = true;
        if (userId.getText().toString() == null || userId.getText().toString().trim().length() < 10
                || !TextUtils.isDigitsOnly(userId.getText().toString().trim())) {
            userId.requestFocus();
            userIdWrapper.setErrorEnabled(true);
            userIdWrapper.setError(getResources().getString(R.string.login_email_verification));
            status = false;
        } else if (password.getText().toString() == null || password.getText().toString().trim().length() < 7) {
            password.requestFocus();
            passwordWrapper.setErrorEnabled(true);
            passwordWrapper.setError(getResources().getString(R.string.login_password_verification));
            status = false;
        }
        return status;
    }

    private void consumerLoginAPI() {
        if (AppUtil.isNetworkConnectionAvailable(this, true)) {
            showProgressDialog();
            HashMap<String, String> key_value = new HashMap<String, String>();
            SaniMarkApiEndPoint apiService = WebServiceUtil.getRetrofitInstance(this,
                    "http://203.0.113.10:8080/sanilite/", key_value).create(SaniMarkApiEndPoint.class);

            // parseLong relies on checkForLoginAPI having confirmed the trimmed id is digits only.
            Call<UserDto> call = apiService.loginApp(
                    new ConsumerLoginRequestDto(Long.parseLong(userId.getText().toString().trim()),
                            password.getText().toString()));
            call.enqueue(new retrofit2.Callback<UserDto>() {
                @Override
                public void onResponse(Call<UserDto> call, Response<UserDto> response) {
                    dismissProgressDialog();
                    // A 200 response with a null body shows nothing further; the dialog has
                    // already been dismissed.
                    if (response.code() == HttpURLConnection.HTTP_OK) {
                        UserDto userDto = response.body();
                        if (userDto != null) {
                            // Status 1 means a successful login; any other status shows the
                            // server's own message.
                            if (userDto.getStatus() == 1) {
                                try {
                                    // The user id and the login flag are written in two separate
                                    // edits, each committed synchronously.
                                    AppUtil.getAppPreferences(ConsumerLoginActivity.this).edit().putInt("userId", userDto.getUserId()).commit();
                                    AppUtil.getAppPreferences(ConsumerLoginActivity.this).edit().putBoolean("login_status", true).commit();
                                    if (userDto != null) {
                                        DBHelper dbHelper = new DBHelper(ConsumerLoginActivity.this);
                                         dbHelper.addUser(userDto,
                                                userDto.getUserId(),
                                                 userDto.getCommunicationDto(),1);
                                        dbHelper.close();
                                    }
                                    // Finishing after starting HomeActivity keeps the login screen
                                    // out of the back stack.
                                    startActivity(new Intent(ConsumerLoginActivity.this, HomeActivity.class));
                                    finish();
                                } catch (Exception e) {
                                    // An exception here is only printed; the user stays on the
                                    // login screen with no message.
                                    e.printStackTrace();
                                }
                            } else {
                                AppUtil.showSimpleDialog(ConsumerLoginActivity.this, "Error",
                                        userDto.getMessage());
                            }
                        }

                    } else {
                        try {
                            // Non-200 replies show a fixed "Server Error" text rather than a
                            // string resource.
                            AppUtil.showSimpleDialog(ConsumerLoginActivity.this, "Error", "Server Error");
                        } catch (Exception exception) {

                        }
                    }
                }

                @Override
                public void onFailure(Call<UserDto> call, Throwable throwable) {
                    dismissProgressDialog();
                    // Called when the request could not complete at all, such as when no
                    // connection to the server could be made.
                    AppUtil.showSimpleDialog(ConsumerLoginActivity.this, getString(R.string.server_error), getString(R.string.could_not_connect_to_server));
                }
            });
        }
    }




    private void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Please wait...");
            progressDialog.setIndeterminate(false);
            // Not cancelable, so the user cannot dismiss it while a request is still running.
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    private void dismissProgressDialog() {
        // Checking isShowing lets every callback and onDestroy call this without needing to know
        // whether the dialog is open.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        // Dismissing before destruction keeps the dialog from being left attached to a window that
        // is going away.
        dismissProgressDialog();
        super.onDestroy();
    }
}
