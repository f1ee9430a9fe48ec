/*
 * Loads the user record kept in the local database into an edit form, lets the user replace the
 * profile and shop pictures from the camera or gallery, and sends the edited profile to the
 * server. setDataToFields fills the fields first. Text watchers then clear errors as the user
 * types, and the postal-code watcher fills the country, state, district, city and block fields
 * from a lookup. The submit button checks the fields in a fixed order, stores both pictures in
 * preferences as Base64 and passes the request to editProfile. The picture buttons and
 * onActivityResult share imageViewWherePictureToBeSet, which says which image view receives the
 * returned bitmap. A successful response updates the local record and the preference flags, then
 * opens HomeActivity.
 */
package com.bellenor.SanimarkLite.userprofile;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bellenor.SanimarkLite.R;
import com.bellenor.SanimarkLite.activity.UpdateLocationActivity;
import com.bellenor.SanimarkLite.customview.CustomTextInputEditText;
import com.bellenor.SanimarkLite.database.DBHelper;
import com.bellenor.SanimarkLite.homescreen.HomeActivity;
import com.bellenor.SanimarkLite.pojo.CountryResponseDto;
import com.bellenor.SanimarkLite.pojo.UpdateProfileDtoRequest;
import com.bellenor.SanimarkLite.registration.pojo.AddressDto;
import com.bellenor.SanimarkLite.registration.pojo.CommunicationDto;
import com.bellenor.SanimarkLite.registration.pojo.PincodeResponse;
import com.bellenor.SanimarkLite.registration.pojo.PostOffice;
import com.bellenor.SanimarkLite.registration.pojo.UserDto;
import com.bellenor.SanimarkLite.util.AppUtil;
import com.bellenor.SanimarkLite.webserviceapi.SaniMarkApiEndPoint;
import com.bellenor.SanimarkLite.webserviceapi.WebServiceUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class EditUserActivity extends AppCompatActivity {

    /**
     * Serves both as the permission request code and as the activity result code. Both
     * onRequestPermissionsResult and onActivityResult use it to tell the camera path from the
     * gallery path.
     */
    private static final int CAMERA_REQUEST = 112;
    /**
     * Also serves as the request code for the gallery picker. onActivityResult treats any code
     * other than CAMERA_REQUEST as a gallery result and reads the returned content uri.
     */
    private static final int REQUEST_SDCARD_PERMISSION = 12;

    @Nullable
    @Bind(R.id.first_name)
    CustomTextInputEditText mFirstNameInputText;

    @Nullable
    @Bind(R.id.last_name)
    CustomTextInputEditText mLastNameInputText;

    @Nullable
    @Bind(R.id.first_name_wrapper)
    TextInputLayout mFirstNameWrapper;

    @Nullable
    @Bind(R.id.last_name_wrapper)
    TextInputLayout mLastNameWrapper;

    @Nullable
    @Bind(R.id.middle_name_wrapper)
    TextInputLayout mMiddleNameWrapper;


    @Nullable
    @Bind(R.id.middle_name)
    CustomTextInputEditText mMiddleNameInputText;


    @Nullable
    @Bind(R.id.mobileWrapper)
    TextInputLayout mMobileWrapper;

    @Nullable
    @Bind(R.id.mobile)
    CustomTextInputEditText mMobileInputText;


    @Nullable
    @Bind(R.id.adharWrapper)
    TextInputLayout mAdharWrapper;

    @Nullable
    @Bind(R.id.adhar)
    CustomTextInputEditText mAdhar;


    @Nullable
    @Bind(R.id.shopLicenseNumber)
    CustomTextInputEditText mShopLicenseNumber;


    @Nullable
    @Bind(R.id.shopLicenseWrapper)
    TextInputLayout mShopLicenseWrapper;


    @Nullable
    @Bind(R.id.shopLicenseExpDateWrapper)
    TextInputLayout mShopLicenseExpDateWrapper;

    @Nullable
    @Bind(R.id.shopExpDate)
    CustomTextInputEditText mShopExpDate;


    @Nullable
    @Bind(R.id.profileWriteUp)
    CustomTextInputEditText mProfileWriteUp;


    @Nullable
    @Bind(R.id.profileWriteUpWrapper)
    TextInputLayout mProfileWriteUpWrapper;


    @Nullable
    @Bind(R.id.btnregister)
    Button mSignUpBtn;

    @Nullable
    @Bind(R.id.imgBtnCameraProfile)
    ImageView mImgViewCameraProfile;


    @Nullable
    @Bind(R.id.imgBtnCameraShop)
    ImageView mImgViewCameraShop;

    @Nullable
    @Bind(R.id.imgBtnGalleryProfile)
    ImageView mImgViewGallery;

    @Nullable
    @Bind(R.id.imgBtnGalleryShop)
    ImageView mImgViewGalleryShop;

    @Nullable
    @Bind(R.id.imageViewShop)
    CircleImageView imageViewShop;

    @Nullable
    @Bind(R.id.imageViewProfile)
    CircleImageView imageViewProfile;
    /**
     * Created lazily by showProgressDialog and reused on later calls. It is dismissed in both
     * request callbacks and again in onDestroy.
     */
    private ProgressDialog progressDialog;

    /**
     * Set by each of the four picture buttons before the camera or gallery is opened. It stays
     * null until one is tapped, and onActivityResult ignores results while it is null.
     */
    private ImageView imageViewWherePictureToBeSet;

    /**
     * Log tag for the submit handler and onActivityResult.
     */
    private static final String TAG = "SignUpActivity";
    /**
     * Filled from the "otp" extra, with an empty default. On submit it is only parsed inside a try
     * that logs the failure, so an empty value does not block the request.
     */
    private String mOtp = "";
    private String mOtpGenerationDate = "";
    private TextView tvEdit;

    //for GPS
    private Double latitude, longitude;

    @Nullable
    @Bind(R.id.countryWrapper)
    TextInputLayout mCountryWrapper;
    @Nullable
    @Bind(R.id.country)
    CustomTextInputEditText mCountryInputText;
    @Nullable
    @Bind(R.id.district)
    CustomTextInputEditText mDistrictInputText;
    @Nullable
    @Bind(R.id.districtWrapper)
    TextInputLayout mDistrictWrapper;
    @Nullable
    @Bind(R.id.city)
    CustomTextInputEditText mCityInputText;
    @Nullable
    @Bind(R.id.cityWrapper)
    TextInputLayout mCityWrapper;
    @Nullable
    @Bind(R.id.block)
    CustomTextInputEditText mBlockInputText;
    @Nullable
    @Bind(R.id.blockWrapper)
    TextInputLayout mBlockWrapper;
    @Nullable
    @Bind(R.id.state)
    CustomTextInputEditText mStateTextInput;
    @Nullable
    @Bind(R.id.stateWrapper)
    TextInputLayout mStateWrapper;
    @Nullable
    @Bind(R.id.pinWrapper)
    TextInputLayout mPinWrapper;
    @Nullable
    @Bind(R.id.pin)
    CustomTextInputEditText mPinInputText;
    @Nullable
    @Bind(R.id.address1Wrapper)
    TextInputLayout mAddress1Wrapper;
    @Nullable
    @Bind(R.id.address1)
    CustomTextInputEditText address1Edit;
    @Nullable
    @Bind(R.id.address2Wrapper)
    TextInputLayout mAddress2Wrapper;
    @Nullable
    @Bind(R.id.address2)
    CustomTextInputEditText address2Edit;

    @Nullable
    @Bind(R.id.address3Wrapper)
    TextInputLayout mAddress3Wrapper;
    @Nullable
    @Bind(R.id.address3)
    CustomTextInputEditText mAddress3InputText;

    private List<CountryResponseDto> countryList;

    private List<CountryResponseDto> districtList;

    private List<CountryResponseDto> stateList;

    /**
     * Binds the views, fills them from storage, then wires the listeners. The order matters:
     * fields filled before the watchers are attached do not trigger them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_user);
        // Must follow setContentView. Until bind runs, every @Bind field is still null.
        ButterKnife.bind(this);
        // Shows the up arrow. A tap on it reaches onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.edit_profile_action_bar_title));
        tvEdit = (TextView) findViewById(R.id.tvEdit);

        if (getIntent().getExtras() != null) {
            mOtp = getIntent().getExtras().getString("otp", "");
            mOtpGenerationDate = getIntent().getExtras().getString("otp_generation_date", "");
        }

        // Puts the mobile number from preferences in first. setDataToFields may then overwrite it
        // with the stored user's mobile or phone number, so the database value wins when present.
        String registered_mobile_number = AppUtil.getAppPreferences(this).getString("reg_mob_number", "");
        mMobileInputText.setText(registered_mobile_number);

        countryList = new ArrayList<>();
        stateList = new ArrayList<>();
        districtList = new ArrayList<>();

        // Runs before the pin watcher is attached further down. Setting the stored postal code
        // here therefore does not start an address lookup.
        setDataToFields();

        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the location screen without expecting a result. Nothing on this form is
                // refreshed when it returns.
                startActivity(new Intent(EditUserActivity.this, UpdateLocationActivity.class));
            }
        });
        // Each call attaches a watcher that clears the field's error while typing, and a focus
        // listener that collapses repeated spaces when the field loses focus.
        addRequiredListenersToTextField(mFirstNameInputText, mFirstNameWrapper);
        addRequiredListenersToTextField(mMiddleNameInputText, mMiddleNameWrapper);
        addRequiredListenersToTextField(mLastNameInputText, mLastNameWrapper);
        addRequiredListenersToTextField(mMobileInputText, mMobileWrapper);
        addRequiredListenersToTextField(mAdhar, mAdharWrapper);
        addRequiredListenersToTextField(mCountryInputText, mCountryWrapper);
        addRequiredListenersToTextField(mStateTextInput, mStateWrapper);
        addRequiredListenersToTextField(mDistrictInputText, mDistrictWrapper);
        addRequiredListenersToTextField(mCityInputText, mCityWrapper);
        addRequiredListenersToTextField(mBlockInputText, mBlockWrapper);
        addRequiredListenersToTextField(mPinInputText, mPinWrapper);
        addRequiredListenersToTextField(mShopLicenseNumber, mShopLicenseWrapper);
        addRequiredListenersToTextField(mShopExpDate, mShopLicenseExpDateWrapper);
        addRequiredListenersToTextField(mProfileWriteUp, mProfileWriteUpWrapper);
        addRequiredListenersToTextField(address1Edit, mAddress1Wrapper);
        addRequiredListenersToTextField(address2Edit, mAddress2Wrapper);
        addRequiredListenersToTextField(mAddress3InputText, mAddress3Wrapper);


        mImgViewCameraProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The target must be set before the permission request, because the bitmap is
                // routed to it only later, in onActivityResult.
                imageViewWherePictureToBeSet = imageViewProfile;
                // From API 23 the camera permission is asked at run time, and the camera opens
                // from onRequestPermissionsResult. If the permission was already granted, the
                // system reports it granted without asking. Below 23 the permission comes with
                // installation, so the camera opens directly.
                if (Build.VERSION.SDK_INT >= 23) {
                    requestPermission(EditUserActivity.this, CAMERA_REQUEST);
                } else {
                    getPictureFromCamera();
                }
            }
        });
        mImgViewCameraShop.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                imageViewWherePictureToBeSet = imageViewShop;

                if (Build.VERSION.SDK_INT >= 23) {

                    requestPermission(EditUserActivity.this, CAMERA_REQUEST);

                } else {
                    getPictureFromCamera();
                }
            }
        });
        imageViewShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A full-size preview opens only when AppUtil can extract a bitmap from the view.
                // For a view without one, the tap does nothing.
                Bitmap bitmap = AppUtil.getBitmapFromImageView(imageViewShop);
                if (bitmap != null) {
                    AppUtil.showFullImageInDialog(bitmap, EditUserActivity.this);
                }
            }
        });

        imageViewProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bitmap bitmap = AppUtil.getBitmapFromImageView(imageViewProfile);
                if (bitmap != null) {
                    AppUtil.showFullImageInDialog(bitmap, EditUserActivity.this);
                }
            }
        });
        mImgViewGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Same routing as the camera buttons, but with READ_EXTERNAL_STORAGE. When
                // granted, selectImageFromGallery runs.
                imageViewWherePictureToBeSet = imageViewProfile;

                if (Build.VERSION.SDK_INT >= 23) {

                    requestPermission(EditUserActivity.this, REQUEST_SDCARD_PERMISSION);

                } else {
                    selectImageFromGallery();
                }
            }
        });
        mImgViewGalleryShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                imageViewWherePictureToBeSet = imageViewShop;

                if (Build.VERSION.SDK_INT >= 23) {
                    requestPermission(EditUserActivity.this, REQUEST_SDCARD_PERMISSION);

                } else {
                    selectImageFromGallery();
                }
            }
        });

        // Process to get Current Date
        final Calendar c = Calendar.getInstance();
        // Today's date is used as the picker's initial selection. Calendar.MONTH is zero-based,
        // and the picker expects it that way.
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        ImageView img = (ImageView) findViewById(R.id.imgClick);

        // The dialog is built once and reused by every tap on imgClick. onDateSet writes the date
        // as day-month-year without zero padding: dayOfMonth 5 with monthOfYear 2 becomes "5-3-"
        // followed by the year, because the month is shifted to one-based.
        DatePickerDialog dpd = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                String date = dayOfMonth + "-" + (monthOfYear + 1) + "-" + year;
                mShopExpDate.setText(date);
            }
        }, year, month, day);
        DatePicker datePicker = dpd.getDatePicker();
        Calendar cal = Calendar.getInstance();
        // The minimum date is set to tomorrow, so today and past dates cannot be picked as the
        // licence expiry.
        cal.add(Calendar.DATE, 1);

        datePicker.setMinDate(cal.getTimeInMillis());


        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dpd.show();
            }
        });

        //get address from postal code manually
        mPinInputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field itself rather than s, and trims it. Each keystroke that leaves
                // only digits starts a lookup for the digits so far: typing six digits sends up to
                // six requests, one for each prefix.
                String _pincode = mPinInputText.getText().toString().trim();

                // TextUtils.isDigitsOnly returns true for an empty string, so clearing the field
                // still reaches parseInt.
                if (TextUtils.isDigitsOnly(_pincode)) {
                    try {
                        int pincode_int_val = Integer.parseInt(_pincode);
                        getAddressListFromPincode(pincode_int_val);
                    } catch (NumberFormatException exception) {
                        Log.e("", "", exception);
                    } catch (Exception exception) {
                        Log.e("", "", exception);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mSignUpBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Nothing is checked or sent while there is no connection.
                boolean is_Network_Available = AppUtil.isNetworkConnectionAvailable(EditUserActivity.this, true);

                if (is_Network_Available) {

                    String meFirstName = mFirstNameInputText.getText().toString().trim();
                    // The value is already trimmed, so a field holding only spaces counts as
                    // empty.
                    if (meFirstName == null || meFirstName.trim().length() == 0) {
                        mFirstNameInputText.requestFocus();
                        mFirstNameWrapper.setErrorEnabled(true);
                        mFirstNameWrapper.setError("First name can't be empty");
                        return;
                    }
                    final String meMiddleName = mMiddleNameInputText.getText().toString().trim();


                    String meLastName = mLastNameInputText.getText().toString().trim();
                    if (meLastName == null || meLastName.trim().length() == 0) {
                        mLastNameInputText.requestFocus();
                        mLastNameWrapper.setErrorEnabled(true);
                        mLastNameWrapper.setError("Last name can't be empty");
                        return;
                    }

                    String mePhoneNumber = mMobileInputText.getText().toString().trim();
                    if (mePhoneNumber == null || mePhoneNumber.trim().length() == 0) {
                        mMobileInputText.requestFocus();
                        mMobileWrapper.setErrorEnabled(true);
                        mMobileWrapper.setError("Mobile can't be empty");
                        return;
                    }


                    String meAddressLine1 = address1Edit.getText().toString().trim();
                    if (meAddressLine1 == null || meAddressLine1.trim().length() == 0) {
                        address1Edit.requestFocus();
                        mAddress1Wrapper.setErrorEnabled(true);
                        mAddress1Wrapper.setError("Address1 can't be empty");
                        return;
                    }
                    String meAddressLine2 = address2Edit.getText().toString().trim();


                    String meAddressLine3 = mAddress3InputText.getText().toString().trim();


                    String meAddressDistrict = mDistrictInputText.getText().toString().trim();
                    if (meAddressDistrict == null || meAddressDistrict.trim().length() == 0) {
                        mDistrictInputText.requestFocus();
                        mDistrictWrapper.setErrorEnabled(true);
                        mDistrictWrapper.setError("District can't be empty");
                        return;
                    }

                    String meAddressCity = mCityInputText.getText().toString().trim();
                    if (meAddressCity == null || meAddressCity.trim().length() == 0) {
                        mCityInputText.requestFocus();
                        mCityWrapper.setErrorEnabled(true);
                        mCityWrapper.setError("City can't be empty");
                        return;
                    }

                    String meAddressState = mStateTextInput.getText().toString().trim();
                    if (meAddressState == null || meAddressState.trim().length() == 0) {
                        mStateTextInput.requestFocus();
                        mStateWrapper.setErrorEnabled(true);
                        mStateWrapper.setError("State can't be empty");
                        return;
                    }

                    String meAddressCountry = mCountryInputText.getText().toString().trim();
                    if (meAddressCountry == null || meAddressCountry.trim().length() == 0) {
                        mCountryInputText.requestFocus();
                        mCountryWrapper.setErrorEnabled(true);
                        mCountryWrapper.setError("Country can't be empty");
                        return;
                    }

                    String meAddressPostalCode = mPinInputText.getText().toString().trim();
                    // The pincode needs at least six characters and must not be all zeros. For
                    // example, "56001" is rejected and "560001" accepted. The value is later
                    // passed to Integer.parseInt for the request.
                    if (meAddressPostalCode == null || meAddressPostalCode.trim().length() < 6 || meAddressPostalCode.trim().equalsIgnoreCase("000000")) {
                        mPinInputText.requestFocus();
                        mPinWrapper.setErrorEnabled(true);
                        mPinWrapper.setError("Enter a valid pincode.");
                        return;
                    }

                    String meShopLicenseNumber = mShopLicenseNumber.getText().toString().trim();

                    String meShopLicenseExpiryDate = mShopExpDate.getText().toString().trim();
                    if (meShopLicenseExpiryDate != null && meShopLicenseExpiryDate.trim().length() == 0) {
                    }

                    // Only a BitmapDrawable counts as a picture. Any other drawable type gives a
                    // null bitmap, and the "mandatory" dialog appears.
                    imageViewShop.buildDrawingCache(true);
                    imageViewShop.getDrawingCache(true);
                    Bitmap bitmap = imageViewShop.getDrawable() instanceof BitmapDrawable
                            ? ((BitmapDrawable) imageViewShop.getDrawable()).getBitmap() : null;
                    String meShopPicture = getBase64FromBitmap(bitmap);
                    if (meShopPicture == null || meShopPicture.trim().length() == 0) {
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(EditUserActivity.this);
                        alertDialog.setTitle("Registration");
                        alertDialog.setMessage("Shop picture is mandatory.");
                        alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });
                        alertDialog.create().show();
                        return;
                    } else {
                        // The shop picture is saved to preferences before the profile picture is
                        // checked. It stays stored even if the profile check then stops the
                        // submit. commit writes synchronously.
                        AppUtil.getAppPreferences(EditUserActivity.this).edit().putString("shop_picture", meShopPicture).commit();
                    }

                    imageViewProfile.buildDrawingCache(true);
                    imageViewProfile.getDrawingCache(true);
                    Bitmap _bitmap = imageViewProfile.getDrawable() instanceof BitmapDrawable
                            ? ((BitmapDrawable) imageViewProfile.getDrawable()).getBitmap() : null;
                    String meProfilePic = getBase64FromBitmap(_bitmap);
                    if (meProfilePic == null || meProfilePic.trim().length() == 0) {
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(EditUserActivity.this);
                        alertDialog.setTitle("Registration");
                        alertDialog.setMessage("Profile picture is mandatory.");
                        alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });
                        alertDialog.create().show();
                        return;
                    } else {
                        // Stored under "profile_base64" only after both pictures have passed their
                        // checks.
                        AppUtil.getAppPreferences(EditUserActivity.this).edit().putString("profile_base64", meProfilePic).commit();
                    }

                    String meProfileWrite = mProfileWriteUp.getText().toString().trim();

                    // The password is read from the stored communication record and put into the
                    // request unchanged. It stays an empty string when no such record exists.
                    DBHelper dbHelper = new DBHelper(EditUserActivity.this);
                    CommunicationDto communicationDto = dbHelper.getUser().getCommunicationDto();
                    dbHelper.close();


                    String password = "";
                    if (communicationDto != null) {
                        password = communicationDto.getPassword();
                    }

                    // The mobile must parse as a long. For example, "+9876543210" passes, while
                    // "98765 43210" fails because of the inner space.
                    try {
                        Long.parseLong(mePhoneNumber);
                    } catch (NumberFormatException exception) {
                        mMobileInputText.requestFocus();
                        mMobileWrapper.setErrorEnabled(true);
                        mMobileWrapper.setError("Enter a valid mobile number.");
                        return;
                    }

                    // Only logs failures. The empty mOtp default throws here, and submit
                    // continues.
                    try {
                        Long.parseLong(mePhoneNumber);
                        Integer.parseInt(mOtp);
                    } catch (NumberFormatException exception) {
                        Log.e(TAG, "onClickSignUp()", exception);
                    } catch (Exception exception) {
                        Log.e(TAG, "onClickSignUp()", exception);
                    }

                    // The user record is read again. The request is built only when both the user
                    // and its address exist; otherwise the click ends without any message.
                    DBHelper db_helper = new DBHelper(EditUserActivity.this);
                    UserDto userDto = db_helper.getUser().getUserDto();
                    db_helper.close();

                    if (userDto != null) {

                        if (userDto.getAddressDto() != null) {

                            userDto.getAddressDto().setAddressLine1(meAddressLine1);
                            userDto.getAddressDto().setAddressLine2(meAddressLine2);
                            userDto.getAddressDto().setAddressLine3(meAddressLine3);
                            userDto.getAddressDto().setCountry(meAddressCountry);
                            userDto.getAddressDto().setState(meAddressState);
                            userDto.getAddressDto().setDistrict(meAddressDistrict);
                            userDto.getAddressDto().setCity(meAddressCity);
                            userDto.getAddressDto().setBlock(mBlockInputText.getText().toString().trim());
                            userDto.getAddressDto().setPostalCode(meAddressPostalCode);
                            // The user id comes from preferences, where it is written after each
                            // successful edit. The default is 0.
                            int userId = AppUtil.getAppPreferences(EditUserActivity.this).getInt("userId",0);


                            //getting registration obj
                            UpdateProfileDtoRequest registrationDto = new UpdateProfileDtoRequest(meMiddleName, meLastName, meAddressState,
                                    meAddressLine1, meAddressLine2, meAddressLine3, password, meAddressCity, meAddressCountry,
                                    Integer.parseInt(meAddressPostalCode), meAddressDistrict, meFirstName, Long.parseLong(mePhoneNumber),userId,
                                    mBlockInputText.getText().toString() ,latitude,longitude);
                            // From here on the result is handled asynchronously by editProfile's
                            // callbacks.
                            editProfile(registrationDto);
                        }
                    }

                }

            }
        });

    }


    /**
     * Both listeners are attached to the same field. The watcher hides the wrapper's error on any
     * text change, and the focus listener normalises spaces when focus leaves.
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
        customTextInputEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    setTextWithRemovingSpaces(customTextInputEditText);
                }
            }
        });
    }

    //for remove multiple spaces from string
    private void setTextWithRemovingSpaces(CustomTextInputEditText customTextInputEditText) {
        // Leading and trailing spaces are trimmed here, and AppUtil collapses inner runs. The
        // setText below fires this field's watchers: it clears its error and, for the pin field,
        // starts a new lookup.
        final String text_in_edit_text = customTextInputEditText.getText().toString().trim();
        String text = AppUtil.getStringWithRemovingMultipleSpaces(text_in_edit_text);
        customTextInputEditText.setText(text);
    }

    /**
     * Copies the stored user into the form. Each value is set only when it is non-null and
     * non-blank, so anything else leaves the field as the layout defines it.
     */
    private void setDataToFields() {
        //get data from db
        DBHelper dbHelper = new DBHelper(this);
        // getUser is called twice, once for the user and once for the communication record. The
        // helper is closed only after both reads.
        UserDto userDto = dbHelper.getUser().getUserDto();
        CommunicationDto communicationDto = dbHelper.getUser().getCommunicationDto();
        dbHelper.close();

        //set data to edittext
        if (userDto != null) {
            // set first name
            if (userDto.getFirstName() != null && userDto.getFirstName().trim().length() > 0) {
                String first_name = userDto.getFirstName().trim();
                mFirstNameInputText.setText(first_name);
            }
            //set middle name
            if (userDto.getMiddleName() != null && userDto.getMiddleName().trim().length() > 0) {
                String middle_name = userDto.getMiddleName().trim();
                mMiddleNameInputText.setText(middle_name);
            }
            //set last name
            if (userDto.getLastName() != null && userDto.getLastName().trim().length() > 0) {
                String last_name = userDto.getLastName().trim();
                mLastNameInputText.setText(last_name);
            }

            if (userDto.getMobileNo() != null) {
                //set mobile
                mMobileInputText.setText("" + userDto.getMobileNo());
            }

            if (userDto.getShopLicenseNumber() != null && userDto.getShopLicenseNumber().trim().length() > 0) {
                //set shop license number
                String shop_license_number = userDto.getShopLicenseNumber();
                mShopLicenseNumber.setText(shop_license_number);
            }
            if (userDto.getShopLicenseExpiryDate() != null && userDto.getShopLicenseExpiryDate().trim().length() > 0) {
                //set shop license expiry date
                String shop_exp_date = userDto.getShopLicenseExpiryDate();
                if (shop_exp_date != null) {
                    try {
                        // The stored expiry date is reformatted to dd-MM-yyyy through AppUtil. Any
                        // exception is swallowed, and the field stays empty.
                        String date = AppUtil.getCurrentDateAsDateFormat(shop_exp_date, "dd-MM-yyyy");
                        mShopExpDate.setText(date);
                    } catch (NumberFormatException exception) {

                    } catch (Exception exception) {

                    }
                }
            }
            if (userDto.getShopPicture() != null && userDto.getShopPicture().trim().length() > 0) {
                //set shop picture
                String base64_shop_picture = userDto.getShopPicture();
                // The stored pictures are Base64 strings. If decoding gives null, the image view
                // keeps its layout drawable.
                Bitmap bitmap = AppUtil.getBitmapFromBase64(base64_shop_picture);
                if (bitmap != null) {
                    imageViewShop.setImageBitmap(bitmap);
                }
            }
            if (userDto.getProfileWriteUp() != null && userDto.getProfileWriteUp().trim().length() > 0) {
                //set profile writeup
                String profile_write_up = userDto.getProfileWriteUp();
                mProfileWriteUp.setText(profile_write_up);
            }
            if (userDto.getProfilePic() != null && userDto.getProfilePic().trim().length() > 0) {
                //set user pic
                String base64_profile_picture = userDto.getProfilePic();
                Bitmap bitmap = AppUtil.getBitmapFromBase64(base64_profile_picture);
                if (bitmap != null) {
                    imageViewProfile.setImageBitmap(bitmap);
                }
            }
            if (userDto.getAddressDto() != null) {

                //set address1
                if (userDto.getAddressDto().getAddressLine1() != null && userDto.getAddressDto().getAddressLine1().trim().length() > 0) {
                    String address1 = userDto.getAddressDto().getAddressLine1();
                    address1Edit.setText(address1);
                }
                //set address2
                if (userDto.getAddressDto().getAddressLine2() != null && userDto.getAddressDto().getAddressLine2().trim().length() > 0) {
                    String address2 = userDto.getAddressDto().getAddressLine2();
                    address2Edit.setText(address2);
                }
                //set address3
                if (userDto.getAddressDto().getAddressLine3() != null && userDto.getAddressDto().getAddressLine3().trim().length() > 0) {
                    String address3 = userDto.getAddressDto().getAddressLine3();
                    mAddress3InputText.setText(address3);
                }
                //set country
                if (userDto.getAddressDto().getCountry() != null && userDto.getAddressDto().getCountry().trim().length() > 0) {
                    String country = userDto.getAddressDto().getCountry();
                    mCountryInputText.setText(country);
                }
                //set state
                if (userDto.getAddressDto().getState() != null && userDto.getAddressDto().getState().trim().length() > 0) {
                    String state = userDto.getAddressDto().getState();
                    mStateTextInput.setText(state);
                }

                //set district
                if (userDto.getAddressDto().getDistrict() != null && userDto.getAddressDto().getDistrict().trim().length() > 0) {
                    String district = userDto.getAddressDto().getDistrict();
                    if (district != null && district.trim().length() > 0) {
                        mDistrictInputText.setText(district);
                    }
                }

                //set block
                if (userDto.getAddressDto().getBlock() != null && userDto.getAddressDto().getBlock().trim().length() > 0) {
                    String block = userDto.getAddressDto().getBlock();
                    if (block != null && block.trim().length() > 0) {
                        mBlockInputText.setText(block);
                    }
                }

                //set postal code
                if (userDto.getAddressDto().getPostalCode() != null && userDto.getAddressDto().getPostalCode().trim().length() > 0) {
                    String pincode = userDto.getAddressDto().getPostalCode();
                    // Set before the pin watcher exists, so no address lookup is made during
                    // loading.
                    mPinInputText.setText(pincode);
                }

                //set city
                if (userDto.getAddressDto().getCity() != null && userDto.getAddressDto().getCity().trim().length() > 0) {
                    String city = userDto.getAddressDto().getCity();
                    mCityInputText.setText(city);
                }

                // Runs only when an address record exists. It overwrites the mobile set earlier
                // from the user record and from preferences with the communication phone number,
                // converted to text by concatenation.
                if (communicationDto != null) {
                    //set mobile number
                    String mobile = "" + communicationDto.getPhoneNumber();
                    mMobileInputText.setText(mobile);
                }
            }
        }
    }

    /**
     * Posts the edited profile and handles the reply on the callbacks. Retrofit on Android calls
     * them on the main thread, so they may touch views and start activities.
     */
    private void editProfile(UpdateProfileDtoRequest updateProfileDtoRequest) {

        boolean is_Network_Available = AppUtil.isNetworkConnectionAvailable(EditUserActivity.this, true);
        if (is_Network_Available) {
            // The dialog is not cancelable and is dismissed first in both onResponse and
            // onFailure, so it never stays open after a reply.
            showProgressDialog();
            // The stored "auth_key" goes out as a request header with the JSON content type. An
            // empty string is sent when no key is stored.
            final String master_key = AppUtil.getAppPreferences(EditUserActivity.this).getString("auth_key", "");
            HashMap<String, String> key_value = new HashMap<String, String>();
            key_value.put("auth_key", master_key);
            key_value.put("Content-Type", "application/json");
            SaniMarkApiEndPoint apiService = WebServiceUtil.getRetrofitInstance(EditUserActivity.this, "http://203.0.113.10:8080/sanilite/",key_value).create(SaniMarkApiEndPoint.class);

            final Call<UserDto> call = apiService.editUserProfile(updateProfileDtoRequest);
            call.enqueue(new retrofit2.Callback<UserDto>() {

                @Override
                public void onResponse(Call<UserDto> call, Response<UserDto> response) {
                    dismissProgressDialog();
                    // Only HTTP 200 counts as success. Every other status, including other 2xx
                    // codes, shows the server-error dialog.
                    if (response.code() == 200) {
                        UserDto userDto = response.body();
                        // A 200 reply with an empty body only closes the progress dialog, and the
                        // user stays on the form.
                        if(userDto!=null){
                            try {
                                //store user id on prefference
                                AppUtil.getAppPreferences(EditUserActivity.this).edit().putInt("userId",userDto.getUserId()).commit();
                                AppUtil.getAppPreferences(EditUserActivity.this).edit().putBoolean("login_status",true).commit();
                                if(userDto!=null){
                                    int userId = AppUtil.getAppPreferences(EditUserActivity.this).getInt("userId", 0);
                                    DBHelper dbHelper = new DBHelper(EditUserActivity.this);
                                    dbHelper.updateUser(userDto, userId);
                                    dbHelper.close();
                                }

                                Toast.makeText(EditUserActivity.this, "Edited successfully", Toast.LENGTH_SHORT).show();
                                startActivity(new Intent(EditUserActivity.this, HomeActivity.class));
                                // Finishing removes the form, so pressing back on the home screen
                                // does not return to it.
                                finish();
                            } catch (Exception e) {
                                e.printStackTrace();
                                AppUtil.showSimpleDialog(EditUserActivity.this, "Error", getString(R.string.server_error));
                            }

                        }

                    } else {
                        AppUtil.showSimpleDialog(EditUserActivity.this, "Error", getString(R.string.server_error));
                    }
                }

                @Override
                public void onFailure(Call<UserDto> call, Throwable t) {
                    dismissProgressDialog();
                    AppUtil.showSimpleDialog(EditUserActivity.this, "Error", getString(R.string.server_error));
                }
            });
        }

    }


    /**
     * Merges the shop, picture, write-up and address fields of an edit response into the stored
     * user, then rewrites the record. The communication record and the application user id are
     * read before deleteUser, so they can be passed back to addUser.
     */
    private void onSuccessEdit(UserProfileEditResponse response) {

        DBHelper dbHelper = new DBHelper(this);
        UserDto userDto = dbHelper.getUser().getUserDto();

        userDto.setShopLicenseNumber(response.getShopLicenseNumber());
        userDto.setShopLicenseExpiryDate(response.getShopLicenseExpiryDate());
        userDto.setShopPicture(response.getShopPicture());
        userDto.setProfilePic(response.getProfilePic());
        userDto.setProfileWriteUp(response.getProfileWriteUp());

        AddressDto addressDto = response.getAddressDto();
        userDto.setAddressDto(addressDto);
        int app_code_user_id = dbHelper.getApplicationUserID();

        CommunicationDto communicationDto = dbHelper.getUser().getCommunicationDto();
        dbHelper.deleteUser(userDto.getUserId());
        dbHelper.addUser(userDto, userDto.getUserId(), communicationDto, app_code_user_id);
        dbHelper.close();
    }

    /**
     * Each request asks for one permission, so only the first result is checked. Denial shows a
     * toast. An empty result array, which happens when the request is interrupted, shows nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            switch (requestCode) {
                case CAMERA_REQUEST:
                    getPictureFromCamera();
                    break;
                case REQUEST_SDCARD_PERMISSION:
                    selectImageFromGallery();
                    break;

            }
        } else {
            switch (requestCode) {
                case CAMERA_REQUEST:
                case REQUEST_SDCARD_PERMISSION:
                    if (grantResults.length > 0) {
                        Toast.makeText(EditUserActivity.this, "Permission denied", Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Maps each request code to its single permission. Any other code is ignored without a
     * request.
     */
    private void requestPermission(Activity context, int request_code) {

        switch (request_code) {
            case CAMERA_REQUEST:
                ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.CAMERA}, request_code);
                break;
            case REQUEST_SDCARD_PERMISSION:
                ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, request_code);
                break;
            default:
                break;
        }
    }

    private void getPictureFromCamera() {
        // Without an output uri, the capture intent returns only a small thumbnail in the "data"
        // extra, which onActivityResult reads.
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(cameraIntent, CAMERA_REQUEST);
    }

    public void selectImageFromGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // The chooser lets the user pick any app that returns image content. The result arrives
        // under REQUEST_SDCARD_PERMISSION.
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), REQUEST_SDCARD_PERMISSION);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, results without data, and results that arrive before any picture
        // button was tapped all return early.
        if (resultCode != RESULT_OK || data == null || imageViewWherePictureToBeSet == null) {
            return;
        }
        try {
            Bitmap bitmap;
            if (requestCode == CAMERA_REQUEST) {
                // If the camera result has no extras bundle, this throws. The catch below logs it
                // and leaves the image unchanged.
                bitmap = (Bitmap) data.getExtras().get("data");
            } else {
                // The gallery uri is opened through the content resolver. The stream is closed in
                // finally even if decoding throws.
                InputStream inputStream = getContentResolver().openInputStream(data.getData());
                try {
                    bitmap = BitmapFactory.decodeStream(inputStream);
                } finally {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                }
            }
            if (bitmap != null) {
                imageViewWherePictureToBeSet.setImageBitmap(bitmap);
            }
        } catch (Exception exception) {
            Log.e(TAG, "onActivityResult()", exception);
        }
    }

    /**
     * Returns null for a null bitmap. Otherwise it compresses to JPEG at quality 70 and encodes
     * with Base64.DEFAULT, which inserts a line break every 76 characters.
     */
    private String getBase64FromBitmap(Bitmap bitmap) {

        String encoded = null;
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream bao = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 70, bao);
        encoded = Base64.encodeToString(bao.toByteArray(), Base64.DEFAULT);
        return encoded;
    }

    /**
     * Looks up the postal code without an auth header. Only the first post office in the reply
     * fills the form. Its division becomes the city and its name becomes the block.
     */
    private void getAddressListFromPincode(int pincode) {

        boolean is_available_internet = AppUtil.isNetworkConnectionAvailable(this, true);
        if (is_available_internet) {
            HashMap<String, String> key_value = new HashMap<String, String>();
            key_value.put("Content-Type", "application/json");
            SaniMarkApiEndPoint apiService = WebServiceUtil.getRetrofitInstance(EditUserActivity.this, "http://postalpincode.in/api/",key_value).create(SaniMarkApiEndPoint.class);
            final Call<PincodeResponse> call = apiService.getAddressFromPincode(pincode);

            call.enqueue(new retrofit2.Callback<PincodeResponse>() {
                @Override
                public void onResponse(Call<PincodeResponse> call, final Response<PincodeResponse> response) {

                    // Non-200 replies and empty post-office lists leave the fields as they are and
                    // show nothing.
                    if (response.code() == 200) {
                        PincodeResponse pincode_response = response.body();
                        if (pincode_response != null) {
                            List<PostOffice> post_officeList = pincode_response.getPostOffice();
                            if (post_officeList != null && post_officeList.size() > 0) {
                                final PostOffice postOffice = post_officeList.get(0);

                                String country = postOffice.getCountry();
                                String district = postOffice.getDistrict();
                                String state = postOffice.getState();
                                String city = postOffice.getDivision();
                                String circle = postOffice.getName();

                                mCountryInputText.setText(country);
                                mStateTextInput.setText(state);
                                mDistrictInputText.setText(district);
                                mCityInputText.setText(city);
                                mBlockInputText.setText(circle);
                            }
                        }

                    }

                }

                @Override
                public void onFailure(Call<PincodeResponse> call, Throwable t) {
                    // A transport failure shows the throwable's own message. Because a lookup runs
                    // on every digit typed, several of these dialogs can appear.
                    AppUtil.showSimpleDialog(EditUserActivity.this, "Server Error", t.getMessage());
                }
            });
        }

    }

    /**
     * The dialog is created once and reused. It is non-cancelable, so the user cannot dismiss it
     * while an edit request is running.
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
        // Safe to call when no dialog was ever shown, or after it has already been dismissed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the activity is destroyed, so it is not left attached to
        // a window that is going away.
        dismissProgressDialog();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The slide transition is applied after the default back handling finishes the activity.
        super.onBackPressed();
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean return_val = false;
        switch (item.getItemId()) {
            // The up arrow goes through onBackPressed, so it finishes the activity with the same
            // animation as the back key.
            case android.R.id.home:
                onBackPressed();
                return_val = true;
                break;
            default:
                return_val = super.onOptionsItemSelected(item);
                break;
        }
        return return_val;
    }
}
