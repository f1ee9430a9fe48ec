/*
 * Drives the one-time-code step of sign-up. A code reaches the PIN field by typing or from an SMS
 * handed over by OtpReader, and is submitted with the Done key, the next image, or automatically
 * once four characters are present. onClickNext posts the code and the stored phone number to the
 * verify endpoint and opens the privacy and terms screen when the reply's flag is 1. The resend
 * link chooses between a passcode re-verification call and an init-registration resend, based on
 * the stored user type. Every request shares one lazily built progress dialog, shown before the
 * call and dismissed in each callback and in onDestroy.
 */
package com.bellenor.SanimarkLite.otpverification;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chaos.view.PinView;
import com.bellenor.SanimarkLite.BaseActivity;
import com.bellenor.SanimarkLite.R;
import com.bellenor.SanimarkLite.database.DBHelper;
import com.bellenor.SanimarkLite.homescreen.HomeActivity;
import com.bellenor.SanimarkLite.initregistration.InitRegResponse;
import com.bellenor.SanimarkLite.passcodeverification.PasscodeReq;
import com.bellenor.SanimarkLite.passcodeverification.PasscodeVerificationResponse;
import com.bellenor.SanimarkLite.pojo.InitRegResponseDto;
import com.bellenor.SanimarkLite.pojo.OTPResponseDto;
import com.bellenor.SanimarkLite.registration.activity.PrivacyStatementTermsUseActivity;
import com.bellenor.SanimarkLite.registration.pojo.RegistrationResponse;
import com.bellenor.SanimarkLite.registration.pojo.TelephonyInfo;
import com.bellenor.SanimarkLite.registration.pojo.UserDto;
import com.bellenor.SanimarkLite.util.AppUtil;
import com.bellenor.SanimarkLite.webserviceapi.SaniMarkApiEndPoint;
import com.bellenor.SanimarkLite.webserviceapi.WebServiceUtil;
import com.google.gson.Gson;

import java.util.Calendar;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import swarajsaaj.smscodereader.interfaces.OTPListener;
import swarajsaaj.smscodereader.receivers.OtpReader;

/**
 * Implements OnClickListener for the next image and OTPListener so the SMS reader can pass in
 * message text.
 */
public class OTPVerificationActivity extends BaseActivity implements View.OnClickListener,OTPListener {
    private static final String TAG = "OTPVerification";
    private static final String OTP_VERIFIED = "OTP_VERIFIED";
    private static final String OTP_VERIFIED_FAILED = "OTP_VERIFICATION_FAILED";
    /**
     * Sender passed to OtpReader.bind; messages the reader reports for it arrive in otpReceived.
     */
    private static final String OTP_SENDER = "VK-VERIFY";
    @Bind(R.id.otpcode)
    PinView mOtp;

    @Bind(R.id.otpcodeWrapper)
    TextInputLayout mOtpWrapper;

    @Bind(R.id.txt_resend_now)
    TextView mTxtResendNow;
    /**
     * Password from the "password" extra, or null when the intent has no extras; sent with the
     * passcode re-verification and the registration update.
     */
    private String mPassword;
    private String mDeviceIMEI="";
    private long RESEND_OTP_DURATION = 30000;
    /**
     * Single dialog shared by every request; created on first show.
     */
    private ProgressDialog progressDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp_verification);
        // Must run after setContentView so the ids exist in the inflated layout, and before mOtp
        // is used below.
        ButterKnife.bind(this);
        if(getIntent().getExtras()!=null) {
            mPassword = getIntent().getExtras().getString("password","");
        }
        // Registers for incoming code SMS before the input listeners are attached.
        init();
        mOtp.setAnimationEnable(true);
        mOtp.setCursorVisible(true);

        mOtp.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the Done action is consumed; returning false for other actions keeps their
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    onClickNext();
                    handled = true;
                }
                return handled;
            }
        });
        mOtp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Auto-submits once the field holds four or more characters, e.g. typing the
                // fourth digit of 1234; every later edit while four or more are present submits
                // again.
                if(editable.length()>3) {
                    onClickNext();
                }
            }
        });
        // The next image is routed through onClick; the resend text has its own listener below.
        findViewById(R.id.img_view_next).setOnClickListener(this);
        mTxtResendNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reSendOtp();
            }
        });
    }

    /**
     * Returning users and business delegates get a new code by re-verifying the passcode; any
     * other stored type, including none, goes through the init-registration resend.
     */
    private void reSendOtp() {
        String user_type = AppUtil.getAppPreferences(this).getString("USER_TYPE", "");
       if(user_type.equalsIgnoreCase("RETURNING_USER")||user_type.equalsIgnoreCase("BUSINESS_DELEGATE")) {
           getOtpByVerifyingPassword();
       }else {
           getOTPByInitRegistration();
       }
    }
    /**
     * Re-sends a code for known users by posting the stored phone number and mPassword to the
     * passcode check, with the stored AUTH_KEY as a header. Nothing happens when the network check
     * fails. A 200 reply leaves the screen unchanged; any other code or a transport failure closes
     * the dialog and shows the server-error dialog.
     */
    private void getOtpByVerifyingPassword() {
        if (AppUtil.isNetworkConnectionAvailable(this, true)) {
            showProgressDialog();
            // Falls back to the bare prefix when no AUTH_KEY has been saved yet.
            String auth_key = AppUtil.getAppPreferences(this).getString("AUTH_KEY", "SANID_");
            HashMap<String, String> key_value = new HashMap<>();
            key_value.put("auth_key", auth_key);
            key_value.put("Content-Type", "application/json");
            // Each request builds its own Retrofit service carrying the headers in key_value.
            SaniMarkApiEndPoint apiService = WebServiceUtil.getRetrofitInstance(this, "http://203.0.113.10:8080/sanilite/", key_value).create(SaniMarkApiEndPoint.class);
            String registered_mobile_number = AppUtil.getAppPreferences(this).getString("reg_mob_number", "");
            long mob_no = 0;
            // The stored number is used only when it is non-blank and all digits; otherwise 0 is
            // sent, e.g. an empty preference gives mob_no 0.
            if (registered_mobile_number != null && registered_mobile_number.trim().length() > 0 && TextUtils.isDigitsOnly(registered_mobile_number)) {
                mob_no = Long.parseLong(registered_mobile_number);
            }
            Call<PasscodeVerificationResponse> call = apiService.verify_pass_code(new PasscodeReq(0, mob_no, mPassword, "SANID"));
            call.enqueue(new Callback<PasscodeVerificationResponse>() {
                @Override
                public void onResponse(Call<PasscodeVerificationResponse> call, Response<PasscodeVerificationResponse> response) {
                    dismissProgressDialog();
                    if (response.code() == 200) {

                    } else {
                        AppUtil.showSimpleDialog(OTPVerificationActivity.this, "Error", getString(R.string.server_error));
                    }
                }

                @Override
                public void onFailure(Call<PasscodeVerificationResponse> call, Throwable t) {
                    dismissProgressDialog();
                    AppUtil.showSimpleDialog(OTPVerificationActivity.this, getString(R.string.server_error), getString(R.string.server_error));

                }
            });
        }
    }

    /**
     * Re-sends a code for new users through the resend endpoint, rebuilding the auth key from the
     * phone number first.
     */
    private void getOTPByInitRegistration() {
        if(AppUtil.isNetworkConnectionAvailable(this, true)) {
            showProgressDialog();
            String registered_mobile_number = AppUtil.getAppPreferences(this).getString("reg_mob_number", "");
            long mob_no = 0;
            if (registered_mobile_number != null && registered_mobile_number.trim().length() > 0 && TextUtils.isDigitsOnly(registered_mobile_number)) {
                mob_no = Long.parseLong(registered_mobile_number);
            }
            HashMap<String, String> key_value = new HashMap<>();
            // The key is the fixed prefix plus the parsed number, e.g. 5550100 gives
            // SANID_5550100, and a missing or non-digit number gives SANID_0.
            String auth_key = "SANID_" + mob_no;
            key_value.put("auth_key", auth_key);
            key_value.put("Content-Type", "application/json");
            // Saved with commit before the call, so the later verify request in onClickNext reads
            // this same key from AUTH_KEY.
            AppUtil.getAppPreferences(this).edit().putString("AUTH_KEY", auth_key).commit();
            SaniMarkApiEndPoint apiService = WebServiceUtil.getRetrofitInstance(this, "http://203.0.113.10:8080/sanilite/", key_value).create(SaniMarkApiEndPoint.class);
            Call<InitRegResponse> call = apiService.resendOtp(new OTPResponseDto(mob_no));
            call.enqueue(new Callback<InitRegResponse>() {
                @Override
                public void onResponse(Call<InitRegResponse> call, Response<InitRegResponse> response) {
                    dismissProgressDialog();
                    // Success needs no further step here; only non-200 codes and transport
                    // failures are reported.
                    if (response.code() == 200) {

                    } else {
                        AppUtil.showSimpleDialog(OTPVerificationActivity.this, "Error", getString(R.string.server_error));
                    }
                }

                @Override
                public void onFailure(Call<InitRegResponse> call, Throwable t) {
                    dismissProgressDialog();
                    AppUtil.showSimpleDialog(OTPVerificationActivity.this, getString(R.string.server_error), getString(R.string.server_error));
                }
            });
        }
    }

    private void init() {
        // Registers this activity as the OTPListener for messages from OTP_SENDER.
        OtpReader.bind(this, OTP_SENDER);
    }

    @Override
    public void otpReceived(String smsText) {
        try {
            // Takes the text before the first space as the code, e.g. "4821 is your code" gives
            // "4821"; a message with no space is used whole.
            String otp = smsText.split(" ")[0];
            mOtp.setText(otp);
            Log.d("Otp", "OTP message received");
            // Setting the text already fires the watcher, which submits codes of four or more
            // characters, so this branch only submits shorter ones and the two paths never both
            // fire for one message.
            if (mOtp.getText().length() <= 3) {
                onClickNext();
            }
        } catch (Exception e) {
            // Any error, such as a null message, is logged and not passed on.
            Log.e(TAG,"Error",e);
        }
    }

    @Override
    public void onClick(View view) {
        final int id = view.getId();
        // Only the next image is registered with this listener, so it is the sole case.
        switch (id) {
            case R.id.img_view_next:
                Log.e(TAG,"img_view_next click");
                onClickNext();
                break;
        }
    }

    /**
     * Checks the entered code and posts it, with the stored phone number, to the verify endpoint
     * using the stored AUTH_KEY header.
     */
    private void onClickNext() {
        String otp = mOtp.getText().toString().trim();
        Log.e("test inside","otp length==============="+otp.length());

        // This timestamp only has to be non-empty for the request to go ahead; it is not part of
        // the verify request.
        String otp_generation_date = AppUtil.getCurrentDateAsDateFormat(Calendar.getInstance(), "dd-MM-yyyy HH:mm");
        String otp_generated_for_phone_number = AppUtil.getAppPreferences(this).getString("reg_mob_number", "");
        if (otp != null && otp.trim().length() > 0) {
            // With no stored phone number nothing happens: no request is made and no error is
            // shown.
            if(otp_generation_date!=null && otp_generation_date.trim().length()>0 && otp_generated_for_phone_number!=null && otp_generated_for_phone_number.trim().length()>0){
                // Clears any earlier empty-code error before submitting.
                mOtpWrapper.setErrorEnabled(false);
                mOtpWrapper.setError(null);
                if(AppUtil.isNetworkConnectionAvailable(this, true)) {
                    showProgressDialog();
                    String auth_key = AppUtil.getAppPreferences(this).getString("AUTH_KEY", "SANID_");
                    HashMap<String, String> key_value = new HashMap<>();
                    key_value.put("auth_key", auth_key);
                    key_value.put("Content-Type", "application/json");
                    SaniMarkApiEndPoint apiService = WebServiceUtil.getRetrofitInstance(this, "http://203.0.113.10:8080/sanilite/", key_value).create(SaniMarkApiEndPoint.class);
                    Call<InitRegResponseDto> call = apiService.verify_otp(new OTPRequestDto(otp, otp_generated_for_phone_number));
                    call.enqueue(new Callback<InitRegResponseDto>() {
                        @Override
                        public void onResponse(Call<InitRegResponseDto> call, Response<InitRegResponseDto> response) {
                            dismissProgressDialog();
                            if (response.code() == 200) {
                                try {
                                    InitRegResponseDto initRegResponseDto = response.body();
                                    if (initRegResponseDto != null) {
                                        // Flag 1 means the code was accepted: the privacy and
                                        // terms screen opens and this activity finishes, so Back
                                        // does not return here; any other flag shows the server's
                                        // message. A 200 with an empty body only closes the
                                        // dialog.
                                        if (initRegResponseDto.getFlag() == 1) {
                                            Intent intent = new Intent(OTPVerificationActivity.this, PrivacyStatementTermsUseActivity.class);
                                            startActivity(intent);
                                            finish();
                                        } else {
                                            AppUtil.showSimpleDialog(OTPVerificationActivity.this, "Error", initRegResponseDto.getMessage());
                                        }
                                    }
                                }catch (Exception e) {
                                    Log.e(TAG,"Exception",e);
                                }
                            } else {
                                // Non-200 codes show a fixed failure message instead of reading
                                // the body.
                                AppUtil.showSimpleDialog(OTPVerificationActivity.this, "Failed", "OTP verification failed.");
                            }
                        }

                        @Override
                        public void onFailure(Call<InitRegResponseDto> call, Throwable t) {
                            dismissProgressDialog();
                            AppUtil.showSimpleDialog(OTPVerificationActivity.this, "Error", getString(R.string.server_error));

                        }
                    });
                }
            }
        } else {
            // An empty or blank code shows the inline error on the wrapper instead of calling the
            // server.
            mOtpWrapper.setErrorEnabled(true);
            mOtpWrapper.setError("Enter otp code you have received in registered mobile number.");
        }

    }


    /**
     * Continues after a verified code. The stored user type decides between sending a registration
     * update to the server and opening the privacy and terms screen with the code and its date as
     * extras.
     */
    private void proceedToRegister(String otp, String otpGenerationDate) {
        String user_type = AppUtil.getAppPreferences(this).getString("USER_TYPE", "");
        if(user_type!=null && user_type.trim().length()>0 &&  user_type.trim().equalsIgnoreCase("BUSINESS_DELEGATE")||user_type.trim().equalsIgnoreCase("RETURNING_USER")) {
            String meApplicationCode = "SANID";
            String mePhoneNumber = AppUtil.getAppPreferences(this).getString("reg_mob_number", "");
            String naicCode ="";
            int code=0;
            long ph_number=0;
            // The phone number is parsed first, so a non-numeric phone skips the code parse and
            // both stay 0; a numeric phone with a code such as 12a4 sets ph_number and leaves code
            // at 0.
            try {
                ph_number = Long.parseLong(mePhoneNumber);
                code = Integer.parseInt(otp);
            }catch (NumberFormatException e) {
                Log.e(TAG,"onClickSignUp()",e);
            }catch (Exception e) {
                Log.e(TAG,"onClickSignUp()",e);
            }
            // IMEI of the first SIM slot, kept in mDeviceIMEI and sent in the request.
            mDeviceIMEI = TelephonyInfo.getInstance(this).getImeiSIM1();
            String type_of_user = AppUtil.getAppPreferences(this).getString("USER_TYPE", "");
            CommunicationDtoRequest person = new CommunicationDtoRequest(code, mDeviceIMEI, otpGenerationDate, ph_number, meApplicationCode, naicCode,mPassword,type_of_user);
            doUpdateUserRegister(person);
        }else {
            Intent intent = new Intent(this, PrivacyStatementTermsUseActivity.class);
            intent.putExtra("otp", otp);
            intent.putExtra("otp_generation_date",otpGenerationDate);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Posts the registration update with the stored AUTH_KEY header. On a 200 reply, success means
     * a status code of REGISTRATION_PROCESS_COMPLETED: the auth_key and master_key response
     * headers are saved, login_status is set, the user is stored locally, and Home opens as this
     * activity finishes. A 200 with any other status leaves the screen as it is.
     */
    private void doUpdateUserRegister(CommunicationDtoRequest person) {
        if(AppUtil.isNetworkConnectionAvailable(this, true)) {
            showProgressDialog();
            String auth_key = AppUtil.getAppPreferences(this).getString("AUTH_KEY", "SANID_");
            HashMap<String, String> key_value = new HashMap<>();
            key_value.put("auth_key", auth_key);
            key_value.put("Content-Type", "application/json");
            SaniMarkApiEndPoint apiService = WebServiceUtil.getRetrofitInstance(this, "http://203.0.113.10:8080/sanilite/", key_value).create(SaniMarkApiEndPoint.class);
            final String req = new Gson().toJson(person);
            Call<RegistrationResponse> call = apiService.updateuserregister(person);
            call.enqueue(new Callback<RegistrationResponse>() {
                @Override
                public void onResponse(Call<RegistrationResponse> call, Response<RegistrationResponse> response) {
                    dismissProgressDialog();
                    if (response.code() == 200) {
                        try {
                            RegistrationResponse successRegisterResponse = response.body();
                            if (successRegisterResponse.getStatusDto() != null && successRegisterResponse.getStatusDto().getStatusCode() != null && successRegisterResponse.getStatusDto().getStatusCode().trim().length() > 0 && successRegisterResponse.getStatusDto().getStatusCode().trim().equalsIgnoreCase("REGISTRATION_PROCESS_COMPLETED")) {
                                final String user_access_token = response.headers().get("auth_key");
                                final String app_access_token = response.headers().get("master_key");
                                AppUtil.getAppPreferences(OTPVerificationActivity.this).edit().putString("auth_key", user_access_token).commit();
                                AppUtil.getAppPreferences(OTPVerificationActivity.this).edit().putString("master_key", app_access_token).commit();
                                AppUtil.getAppPreferences(OTPVerificationActivity.this).edit().putBoolean("login_status", true).commit();
                                // A missing user DTO throws at this call; the catch below logs it,
                                // so nothing is saved and Home does not open.
                                int user_id = successRegisterResponse.getUserDto().getUserId();
                                // The local user record is written only when both the user and
                                // communication DTOs are present; Home opens either way.
                                if (successRegisterResponse != null && successRegisterResponse.getUserDto() != null && successRegisterResponse.getCommunicationDto() != null) {
                                    int connectedAppUserID = successRegisterResponse.getConnectedAppUserId();
                                    DBHelper dbHelper = new DBHelper(OTPVerificationActivity.this);
                                    dbHelper.addUser(successRegisterResponse.getUserDto(), user_id, successRegisterResponse.getCommunicationDto(), connectedAppUserID);
                                    // Closed right after the insert so the helper does not stay
                                    // open.
                                    dbHelper.close();
                                }
                                Intent intent = new Intent(OTPVerificationActivity.this, HomeActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        } catch (Exception e) {
                            Log.e(TAG,"Error",e);
                        }
                    } else if (response.code() == 403 || response.code() == 400 || response.code() == 401 || response.code() == 500) {
                        RegistrationResponse registrationResponse = response.body();

                        AppUtil.showSimpleDialog(OTPVerificationActivity.this, "Failed", getString(R.string.server_error));
                    } else {
                        AppUtil.showSimpleDialog(OTPVerificationActivity.this, "Failed", getString(R.string.server_error));
                    }
                }

                @Override
                public void onFailure(Call<RegistrationResponse> call, Throwable t) {
                    dismissProgressDialog();
                    AppUtil.showSimpleDialog(OTPVerificationActivity.this, "Error", getString(R.string.server_error));
                }
            });
        }
    }

    /**
     * Looks up the locally stored user id, asks the server whether a basic pro licence exists for
     * it, saves the answer as is_license_done and opens Home on a 200 reply. This request carries
     * only the Content-Type header, with no auth key.
     */
    private void hasUserSubscribeTheBasicProLicense() {
        if(AppUtil.isNetworkConnectionAvailable(this, true)) {
            DBHelper db_helper = new DBHelper(this);
            UserDto userDto = null;
            if(db_helper!=null && db_helper.getUser()!=null && db_helper.getUser().getUserDto()!=null) {
                userDto = db_helper.getUser().getUserDto();
            }
            long UserId = 0;
            if (userDto.getUserId() != 0) {
                UserId = userDto.getUserId();
            }
            db_helper.close();
            showProgressDialog();
            HashMap<String, String> key_value = new HashMap<>();
            key_value.put("Content-Type", "application/json");
            SaniMarkApiEndPoint apiService = WebServiceUtil.getRetrofitInstance(this, "http://203.0.113.10:8080/sanilite/", key_value).create(SaniMarkApiEndPoint.class);
            Call<GetBasicProRes> call = apiService.getIsBasicProExist(new GetBasicProReq(UserId));
            call.enqueue(new Callback<GetBasicProRes>() {
                @Override
                public void onResponse(Call<GetBasicProRes> call, Response<GetBasicProRes> response) {
                    dismissProgressDialog();
                    if (response.code() == 200) {
                        GetBasicProRes getBasicPro = response.body();
                        // Home opens on any 200 reply, even when the body is empty and the
                        // preference is left unchanged.
                        if (getBasicPro != null) {
                            AppUtil.getAppPreferences(OTPVerificationActivity.this).edit().putBoolean("is_license_done", getBasicPro.isIsBasicPro()).commit();
                        }
                        Intent intent = new Intent(OTPVerificationActivity.this, HomeActivity.class);
                        startActivity(intent);
                        finish();
                    } else if (response.code() == 403 || response.code() == 400 || response.code() == 401 || response.code() == 500) {
                        AppUtil.showSimpleDialog(OTPVerificationActivity.this, "Failed", getString(R.string.server_error));
                    } else {
                        AppUtil.showSimpleDialog(OTPVerificationActivity.this, "Failed", getString(R.string.server_error));
                    }

                }

                @Override
                public void onFailure(Call<GetBasicProRes> call, Throwable t) {
                    dismissProgressDialog();
                    AppUtil.showSimpleDialog(OTPVerificationActivity.this, getString(R.string.server_error), getString(R.string.server_error));

                }
            });
        }

    }

    /**
     * Builds the dialog on first use and reuses it afterwards; it cannot be cancelled, so it stays
     * up until a callback dismisses it.
     */
    private void showProgressDialog() {
        if(progressDialog==null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Please wait...");
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    private void dismissProgressDialog() {
        // The check lets callbacks and onDestroy call this when no dialog exists or it is already
        // hidden.
        if(progressDialog!=null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before the activity goes away so its window is not left attached to a
        // destroyed activity.
        dismissProgressDialog();
        super.onDestroy();
    }
}
