/*
 * Collects a mobile number, checks it locally and asks the server whether it is new or already
 * registered. onClickNext validates the input, saves an auth key, shows a blocking progress dialog
 * and posts the request asynchronously. The flag in the reply then picks OTP verification, an
 * offer to log in, or an error dialog. Every forward route saves the number under "reg_mob_number"
 * and then finishes this activity.
 */
package com.bellenor.SanimarkLite.initregistration;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bellenor.SanimarkLite.BaseActivity;
import com.bellenor.SanimarkLite.R;
import com.bellenor.SanimarkLite.activity.ConsumerLoginActivity;
import com.bellenor.SanimarkLite.otpverification.OTPVerificationActivity;
import com.bellenor.SanimarkLite.passcodeverification.PasscodeVerificationActivity;
import com.bellenor.SanimarkLite.pojo.InitRegResponseDto;
import com.bellenor.SanimarkLite.util.AppUtil;
import com.bellenor.SanimarkLite.webserviceapi.SaniMarkApiEndPoint;
import com.bellenor.SanimarkLite.webserviceapi.WebServiceUtil;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InitRegistrationActivity extends BaseActivity implements
		View.OnClickListener {

	private static final String TAG = "InitRegistration";
	private static final String PHONE_NUMBER_ALREADY_REGISTERED = "PHONE_NUMBER_ALREADY_REGISTERED";
	private static final String PHONE_NUMBER_ACCEPTED = "PHONE_NUMBER_ACCEPTED";

	private ProgressDialog progressDialog;

	@Nullable
	@Bind(R.id.mobileWrapper)
	TextInputLayout mMobileWrapper;

	@Nullable
	@Bind(R.id.mobile)
	EditText mMobile;

	@Nullable
	@Bind(R.id.btnSubmit)
	Button btnSubmit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_init_register);
		// Binding must follow setContentView because views are looked up in the inflated layout,
		// and init must follow binding because it uses btnSubmit.
		ButterKnife.bind(this);
		init();
	}

	private void init() {
		btnSubmit.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		switch (id) {
		case R.id.btnSubmit:
			onClickNext();
			break;

		default:
			break;
		}
	}

	private void onClickNext() {

		String mobile_number = mMobile.getText().toString().trim();
		Log.e(TAG, "mobile_number======= " + mobile_number);
		// Input shorter than 10 characters or containing non-digits is rejected, while longer
		// input passes: "98765" fails, "98765432101" passes.
		if (mobile_number == null || mobile_number.trim().length() < 10
				|| (!TextUtils.isDigitsOnly(mobile_number))) {

			mMobileWrapper.setErrorEnabled(true);
			mMobileWrapper.setError("Enter 10 digit mobile number.");
			return;

		} else {

			long mob = 0;
			// Digit strings above Long.MAX_VALUE, such as any 20-digit number, make parseLong
			// throw and get the same error as a short number.
			try {
				mob = Long.parseLong(mobile_number);
			} catch (NumberFormatException nfe) {
				Log.e(TAG, "onClickNext()", nfe);
				mMobileWrapper.setErrorEnabled(true);
				mMobileWrapper.setError("Enter 10 digit mobile number.");
				return;
			} catch (Exception e) {
				Log.e(TAG, "onClickNext()", e);
			}
			mMobileWrapper.setErrorEnabled(false);
			mMobileWrapper.setError(null);

			// With no connection reported, nothing is sent and no progress dialog appears.
			if (AppUtil.isNetworkConnectionAvailable(this, true)) {
				showProgressDialog();
				HashMap<String, String> key_value = new HashMap<>();
				// The key is the number with a "SANID_" prefix, so "9876543210" becomes
				// "SANID_9876543210"; it goes into the map given to WebServiceUtil and is also
				// saved under "AUTH_KEY".
				String auth_key = "SANID_" + mobile_number;
				key_value.put("auth_key", auth_key);
				key_value.put("Content-Type", "application/json");

				// commit writes synchronously, so the key is stored before the request starts and
				// stays even if the request fails.
				AppUtil.getAppPreferences(InitRegistrationActivity.this)
						.edit().putString("AUTH_KEY", auth_key).commit();

				SaniMarkApiEndPoint apiService = WebServiceUtil.getRetrofitInstance(
						InitRegistrationActivity.this, "http://203.0.113.10:8080/sanilite/",
						key_value).create(SaniMarkApiEndPoint.class);
				// The number is sent as the parsed long, so a leading zero is lost: "0987654321"
				// goes out as 987654321.
				Call<InitRegResponseDto> call = apiService
						.registration_init(new InitRegRequest(mob, 0));
				// enqueue returns at once; Retrofit delivers the callbacks on the main thread,
				// which lets them touch dialogs and start activities directly.
				call.enqueue(new Callback<InitRegResponseDto>() {
					@Override
					public void onResponse(Call<InitRegResponseDto> call,
							Response<InitRegResponseDto> response) {
						dismissProgressDialog();
						// response code == 200 success
						if (response.code() == 200) {
							try {
								InitRegResponseDto initRegResponseDto = response
										.body();
								// A null body gives no feedback: the progress dialog is gone and
								// the user stays on this screen.
								if (initRegResponseDto != null) {
									int userType = initRegResponseDto.getFlag();
									// Flags 0 and 2 both lead to OTP verification, 1 offers the
									// login screen and 3 shows a server error; any other value
									// leaves the screen unchanged.
									if (userType == 0) {
										proceedToOTPVerification();
									} else if (userType == 1) {
										// already registered: offer to go to login
										String message = getResources().getString(R.string.already_registered);
										AlertDialog.Builder alertdialog = new AlertDialog.Builder(InitRegistrationActivity.this);
										alertdialog.setMessage(message);
										alertdialog.setPositiveButton(getResources().getString(R.string.yes),
												new DialogInterface.OnClickListener() {
													@Override
													public void onClick(DialogInterface dialog, int which) {
														dialog.dismiss();
														// Saves the number under the same "reg_mob_number"
														// key the verification routes use, then replaces
														// this screen with the login screen.
														AppUtil.getAppPreferences(InitRegistrationActivity.this).edit().putString("reg_mob_number", mMobile.getText().toString().trim()).commit();
														Intent intent = new Intent(InitRegistrationActivity.this, ConsumerLoginActivity.class);
														startActivity(intent);
														finish();
													}
												});
										alertdialog.setNegativeButton(getResources().getString(R.string.no),
												new DialogInterface.OnClickListener() {
													@Override
													public void onClick(DialogInterface dialog, int which) {
														dialog.dismiss();
													}
												});
										alertdialog.show();
									}

									else if (userType == 2) {
										proceedToOTPVerification();
									}
									else if (userType == 3) {

                                       AppUtil.showSimpleDialog(InitRegistrationActivity.this,
									                            "Error", getString(R.string.server_error));
				                    }
				                }
			                }
						 	catch (Exception ex) {
							// Errors while reading the body are only logged, and the user sees no
							// message.
							Log.e(TAG, "Exception", ex);
				            }

                        //  response errors
						} else {
							AppUtil.showSimpleDialog(InitRegistrationActivity.this,
													 "Error", getString(R.string.server_error));
						}
					}

					@Override
					public void onFailure(Call<InitRegResponseDto> call,
							Throwable t) {
						// Network failures and errors while converting the body arrive here.
						dismissProgressDialog();
						AppUtil.showSimpleDialog(InitRegistrationActivity.this,
							    "Error", getString(R.string.server_error));
					}
				});
			}
		}
	}

	private void proceedToPasscodeVerification() {

		String registered_mobile_number = mMobile.getText().toString().trim();
		AppUtil.getAppPreferences(InitRegistrationActivity.this).edit()
				.putString("reg_mob_number", registered_mobile_number)
				.commit();
		Intent intent = new Intent(this, PasscodeVerificationActivity.class);
		startActivity(intent);
		finish();
	}

	private void proceedToOTPVerification() {

		// Re-reads the field, so the stored value is the trimmed text with any leading zero kept.
		String registered_mobile_number = mMobile.getText().toString().trim();
		AppUtil.getAppPreferences(InitRegistrationActivity.this).edit()
				.putString("reg_mob_number", registered_mobile_number)
				.commit();
		Intent intent = new Intent(this, OTPVerificationActivity.class);
		startActivity(intent);
		// finish removes this screen from the back stack, so Back does not return to number entry.
		finish();
	}

	private void showProgressDialog() {
		// Created once and reused; it cannot be cancelled, so Back cannot hide it while the
		// request runs.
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

	@Override
	protected void onDestroy() {
		// Dismissing before destruction stops the dialog's window from leaking if a request is
		// still pending.
		dismissProgressDialog();
		super.onDestroy();
	}
}
