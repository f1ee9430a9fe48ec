/*
 * Lets a service provider edit their saved profile and send the changes to the server. On create,
 * the stored user is read from the local DBHelper database into the form. Three lists are then
 * fetched asynchronously: service categories, the services of a chosen category, and the full
 * service list. On submit, the fields are validated in order, both pictures are encoded as Base64
 * JPEG, and service tag names are mapped to ids through the fetched full list. The result is
 * posted as an UpdateServiceProviderProfileDto, and a successful reply is written back to the
 * local database. imageViewWherePictureToBeSet carries the target image view from each camera or
 * gallery click, through the permission callback, to onActivityResult.
 */
package com.bellenor.SanimarkLite.activity;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import co.lujun.androidtagview.TagContainerLayout;
import co.lujun.androidtagview.TagView;

import com.bellenor.SanimarkLite.R;
import com.bellenor.SanimarkLite.customview.CustomTextInputEditText;
import com.bellenor.SanimarkLite.database.DBHelper;
import com.bellenor.SanimarkLite.pojo.LocationDTO;
import com.bellenor.SanimarkLite.pojo.SPServicesDTORequest;
import com.bellenor.SanimarkLite.pojo.SPServicesDTOResponse;
import com.bellenor.SanimarkLite.pojo.ServiceCategory;
import com.bellenor.SanimarkLite.pojo.ServiceList;
import com.bellenor.SanimarkLite.pojo.UpdateServiceProviderProfileDto;
import com.bellenor.SanimarkLite.registration.pojo.AddressDto;
import com.bellenor.SanimarkLite.registration.pojo.CommunicationDto;
import com.bellenor.SanimarkLite.registration.pojo.PincodeResponse;
import com.bellenor.SanimarkLite.registration.pojo.PostOffice;
import com.bellenor.SanimarkLite.registration.pojo.UserDto;
import com.bellenor.SanimarkLite.userprofile.UserProfileEditResponse;
import com.bellenor.SanimarkLite.util.AppUtil;
import com.bellenor.SanimarkLite.webserviceapi.SaniMarkApiEndPoint;
import com.bellenor.SanimarkLite.webserviceapi.WebServiceUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the ButterKnife-bound form views, the spinner and tag state, and the lists returned by the
 * three server calls. All network callbacks write into these fields on the main thread.
 */
public class EditServiceProviderActivtity extends AppCompatActivity {
/**
 * Log tag used by the submit handler and by onActivityResult.
 */
private static final String TAG = "SignUpActivity";
    /**
     * Set by each camera or gallery click before any permission request or picker starts, so
     * onActivityResult knows which circle view gets the picture. It stays null until the first
     * such click.
     */
    private ImageView imageViewWherePictureToBeSet;
    private ProgressDialog progressDialog;
    /**
     * Serves both as the permission request code for CAMERA and as the activity result code of the
     * capture intent, so onRequestPermissionsResult and onActivityResult both switch on it.
     */
    private static final int CAMERA_REQUEST = 112;
    /**
     * Used as the permission request code for READ_EXTERNAL_STORAGE and also as the activity
     * result code of the gallery chooser.
     */
    private static final int REQUEST_SDCARD_PERMISSION = 12;

    @Nullable
    @Bind(R.id.first_name)
    CustomTextInputEditText mFirstNameInputText;

    @Nullable
    @Bind(R.id.middle_name)
    CustomTextInputEditText mMiddleNameInputText;

    @Nullable
    @Bind(R.id.last_name)
    CustomTextInputEditText mLastNameInputText;

    @Nullable
    @Bind(R.id.first_name_wrapper)
    TextInputLayout mFirstNameWrapper;

    @Nullable
    @Bind(R.id.middle_name_wrapper)
    TextInputLayout mMiddleNameWrapper;

    @Nullable
    @Bind(R.id.last_name_wrapper)
    TextInputLayout mLastNameWrapper;

    @Nullable
    @Bind(R.id.mobileWrapper)
    TextInputLayout mMobileWrapper;

    @Nullable
    @Bind(R.id.mobile)
    CustomTextInputEditText mMobileInputText;

    /**
     * Error wrapper paired with the email field in addRequiredListenersToTextField.
     */
    @Nullable
    @Bind(R.id.adharWrapper)
    TextInputLayout mEmailWrapper;

    @Nullable
    @Bind(R.id.email)
    CustomTextInputEditText email;

    @Nullable
    @Bind(R.id.shopLicenseNumber)
    CustomTextInputEditText mShopLicenseNumber;

    @Nullable
    @Bind(R.id.shopLicenseWrapper)
    TextInputLayout mShopLicenseWrapper;

    @Nullable
    @Bind(R.id.shopLicenseExpDateWrapper)
    TextInputLayout mShopLicenseExpDateWrapper;

    /**
     * Filled by the date picker as day-month-year without zero padding. For example, dayOfMonth 5
     * and monthOfYear 2 produce "5-3-" followed by the year.
     */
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

    /**
     * Read from the "otp" intent extra; otherwise only parsed, and its result discarded, in the
     * submit handler.
     */
    private String mOtp="";
    private String mOtpGenerationDate = "";
    private TextView tvEdit;
    /**
     * Service ids sent with the update. They are collected at submit from tag names and also
     * appended from EditServicesActivity results. Because the field lives across submits, it is
     * deduplicated just before sending.
     */
    private ArrayList<Integer> servicesList;
    private ArrayList<Integer> updatedServicesList;
    /**
     * selectedcatId is set by the category spinner and sent as the category of the update.
     * selectedServiceId is set by the service spinner.
     */
    private int selectedcatId,selectedServiceId;
    private String serviceName,categoryName;
    /**
     * Tags here can be removed with their cross. Their texts are matched by name against
     * serviceLists at submit to get the ids to send.
     */
    private TagContainerLayout serviceTagView;
    private TagContainerLayout spTagView;
    /**
     * Ids of the services loaded from the stored profile, added in the same order as the initial
     * tags.
     */
    private ArrayList<Integer> serviceTagsList;
    private Spinner spService,spServiceProvider;
    /**
     * Labels of the category spinner. Index 0 is a prompt, and category names from
     * getServiceCategoriesList follow it.
     */
    private List<String> serviceproviderList;
    /**
     * Labels of the service spinner. The list is cleared and refilled by getServicesList for each
     * chosen category.
     */
    private List<String> serviceList;

    /**
     * Stays null until the category request returns. It is used to map the selected spinner label
     * back to a category id.
     */
    private List<ServiceCategory> serviceCategoryList=null;
    /**
     * Services of the currently chosen category, replaced by each getServicesList reply.
     */
    private List<SPServicesDTOResponse> sp_serviceList=null;
    /**
     * Full service list from getAllServices; null until that reply arrives. While null, submit
     * skips mapping tag names to ids, so only ids returned by EditServicesActivity can satisfy the
     * at-least-one-service check.
     */
    private List<ServiceList> serviceLists=null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Wires views and listeners, starts the category and full-service requests, and fills the
        // form from the local database.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_service_provider);
        // Must run before any bound field is touched, since every @Bind field is null until then.
        ButterKnife.bind(this);
        // Shows the up arrow; onOptionsItemSelected turns a tap on it into onBackPressed.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.edit_profile_action_bar_title));
        tvEdit= (TextView) findViewById(R.id.tvEdit);
        serviceTagView = (TagContainerLayout) findViewById(R.id.serviceTagView);
        serviceTagView.setTagBackgroundColor(getResources().getColor(R.color.colorPrimary));
        serviceTagView.setBorderColor(getResources().getColor(R.color.white));
        serviceTagView.setTagBorderColor(getResources().getColor(R.color.white));
        serviceTagView.setBackgroundColor(Color.TRANSPARENT);
        serviceTagView.setTagTextColor(getResources().getColor(R.color.white));
        serviceTagView.setCrossColor(getResources().getColor(R.color.white));
        serviceTagView.setEnableCross(true);
        serviceTagView.setCrossAreaPadding(20f);
        serviceTagView.setTagHorizontalPadding(20);
        // Multiplying by scaledDensity makes the tag text follow the user's font-size setting.
        // With a scaledDensity of 2.0, the value passed is 28.
        float serviceScaledDensity = getResources().getDisplayMetrics().scaledDensity;
        serviceTagView.setTagTextSize(14f * serviceScaledDensity);

        spTagView = (TagContainerLayout) findViewById(R.id.spTagView);
        spTagView.setTagBackgroundColor(getResources().getColor(R.color.colorPrimary));
        spTagView.setBorderColor(getResources().getColor(R.color.white));
        spTagView.setTagBorderColor(getResources().getColor(R.color.white));
        spTagView.setBackgroundColor(Color.TRANSPARENT);
        spTagView.setTagTextColor(getResources().getColor(R.color.white));
        spTagView.setCrossColor(getResources().getColor(R.color.white));
        // Cross disabled, so the user cannot remove tags from this view.
        spTagView.setEnableCross(false);
        spTagView.setCrossAreaPadding(20f);
        spTagView.setTagHorizontalPadding(20);
        float spScaledDensity = getResources().getDisplayMetrics().scaledDensity;
        spTagView.setTagTextSize(14f * spScaledDensity);

        // These lists are created before setDataToFields runs, because it adds to serviceTagsList.
        serviceTagsList=new ArrayList<>();
        updatedServicesList=new ArrayList<>();
        servicesList=new ArrayList<>();

        // Both extras are optional and default to empty strings when absent.
        if(getIntent().getExtras() != null){
            mOtp =getIntent().getExtras().getString("otp","");
            mOtpGenerationDate = getIntent().getExtras().getString("otp_generation_date","");
        }
        SharedPreferences preferences = AppUtil.getAppPreferences(EditServiceProviderActivtity.this);
        // Preset from preferences; setDataToFields overwrites it when the stored user has a mobile
        // number.
        String registered_mobile_number = preferences.getString("reg_mob_number","");
        mMobileInputText.setText(registered_mobile_number);
        // Gives each field an error-clearing watcher and collapses its spaces on focus loss.
        // Optional fields get the same handling.
        addRequiredListenersToTextField(mFirstNameInputText,mFirstNameWrapper);
        addRequiredListenersToTextField(mMiddleNameInputText,mMiddleNameWrapper);
        addRequiredListenersToTextField(mLastNameInputText,mLastNameWrapper);
        addRequiredListenersToTextField(mMobileInputText,mMobileWrapper);
        addRequiredListenersToTextField(email,mEmailWrapper);

        addRequiredListenersToTextField(mCountryInputText,mCountryWrapper);
        addRequiredListenersToTextField(mStateTextInput,mStateWrapper);
        addRequiredListenersToTextField(mDistrictInputText,mDistrictWrapper);
        addRequiredListenersToTextField(mCityInputText,mCityWrapper);
        addRequiredListenersToTextField(mBlockInputText,mBlockWrapper);
        addRequiredListenersToTextField(mPinInputText,mPinWrapper);

        addRequiredListenersToTextField(mShopLicenseNumber,mShopLicenseWrapper);

        addRequiredListenersToTextField(mShopExpDate,mShopLicenseExpDateWrapper);

        addRequiredListenersToTextField(mProfileWriteUp,mProfileWriteUpWrapper);

        addRequiredListenersToTextField(address1Edit,mAddress1Wrapper);
        addRequiredListenersToTextField(address2Edit,mAddress2Wrapper);
        addRequiredListenersToTextField(mAddress3InputText,mAddress3Wrapper);

        spService= (Spinner) findViewById(R.id.spService);
        spServiceProvider= (Spinner) findViewById(R.id.spServiceProvider);


        // The prompt at index 0 never equals a category name, so selecting it triggers no service
        // request.
        serviceproviderList=new ArrayList<>();
        serviceproviderList.add("Choose Service Category");
        // The request is enqueued before the adapter is set a few lines below. Retrofit delivers
        // the callback on the main thread after onCreate returns, so getAdapter() is already set
        // when the reply is handled.
        getServiceCategoriesList();

        // Runs after the error-clearing watchers are attached but before the pincode watcher, so
        // filling the saved pincode does not start a lookup that would overwrite the saved address
        // fields.
        setDataToFields();

        serviceList=new ArrayList<>();
        serviceList.add("Choose Service");

        ArrayAdapter<String> categoryAdapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,serviceproviderList);
        categoryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spServiceProvider.setAdapter(categoryAdapter);

        // Compares the selected label with every category name. On each match it stores the id and
        // requests that category's services. If two categories share a name, both trigger requests
        // and the last id is kept.
        spServiceProvider.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if(serviceCategoryList!=null){
                    for (int j=0;j<serviceCategoryList.size();j++){
                        if(serviceCategoryList.get(j).getCatName().equals(spServiceProvider.getSelectedItem().toString())){
                            selectedcatId=serviceCategoryList.get(j).getCatId();
                            getServicesList(selectedcatId);
                        }
                    }
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // The adapter wraps serviceList itself, so getServicesList can change the list in place
        // and just call notifyDataSetChanged.
        ArrayAdapter<String> servicesAdapter=new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,serviceList);
        servicesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spService.setAdapter(servicesAdapter);

        spService.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Stores the id of the service whose name equals the selected label; the last
                // match wins. Nothing happens before a category's services have arrived.
                if(sp_serviceList!=null){
                for(int j=0;j<sp_serviceList.size();j++){
                    if(sp_serviceList.get(j).getServiceName().equals(spService.getSelectedItem().toString())){
                        selectedServiceId=sp_serviceList.get(j).getServiceId();
                    }
                }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 3. The ids come back through onActivityResult, which recognises
                // them by result code 3.
                Intent intent=new Intent(EditServiceProviderActivtity.this,EditServicesActivity.class);
                startActivityForResult(intent,3);
            }
        });

        mImgViewCameraProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The target is set first because the picture arrives later, through
                // onRequestPermissionsResult and then onActivityResult, which only read this
                // field. On API 23 and above, permission is asked on every click, and a grant
                // leads to getPictureFromCamera.
                imageViewWherePictureToBeSet = imageViewProfile;
                if (Build.VERSION.SDK_INT >= 23) {
                    requestPermission(EditServiceProviderActivtity.this,CAMERA_REQUEST);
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
                    requestPermission(EditServiceProviderActivtity.this,CAMERA_REQUEST);
                } else {
                    getPictureFromCamera();
                }

            }
        });

        // Tapping either picture opens it full size in a dialog, but only when the view currently
        // yields a bitmap.
        imageViewShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bitmap _bitmap =  AppUtil.getBitmapFromImageView(imageViewShop);
                if(_bitmap != null){
                    AppUtil.showFullImageInDialog(_bitmap,EditServiceProviderActivtity.this);
                }
            }
        });

        imageViewProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bitmap _bitmap =  AppUtil.getBitmapFromImageView(imageViewProfile);
                if(_bitmap != null){
                    AppUtil.showFullImageInDialog(_bitmap,EditServiceProviderActivtity.this);
                }

            }
        });

        mImgViewGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imageViewWherePictureToBeSet = imageViewProfile;
                if (Build.VERSION.SDK_INT >= 23) {
                    // The gallery path asks for READ_EXTERNAL_STORAGE; a grant leads to
                    // selectImageFromGallery.
                    requestPermission(EditServiceProviderActivtity.this,REQUEST_SDCARD_PERMISSION);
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
                    requestPermission(EditServiceProviderActivtity.this,REQUEST_SDCARD_PERMISSION);
                } else {
                    selectImageFromGallery();
                }

            }
        });

        // Today's date is the picker's initial selection.
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        ImageView imgClick=(ImageView)findViewById(R.id.imgClick);

        final DatePickerDialog dpd = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // monthOfYear is zero-based, hence the +1. Day 9 with monthOfYear 0 gives "9-1-"
                // plus the year.
                String date = dayOfMonth + "-"+ (monthOfYear+1) + "-" + year;
                mShopExpDate.setText(date);
            }
        }, year, month,day);

        DatePicker datePicker = dpd.getDatePicker();
        final Calendar cal = Calendar.getInstance();
        // Adding one day to now and using it as the minimum date stops the picker from offering
        // today or any earlier day.
        cal.add(Calendar.DAY_OF_YEAR, 1);
        datePicker.setMinDate(cal.getTimeInMillis());

        imgClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dpd.show();
            }
        });

        mPinInputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Every edit whose text is all digits starts a lookup, so typing a six-digit code
                // sends one request per keystroke. An empty field counts as digits-only, so
                // Integer.parseInt throws there and the exception is just logged. Leading zeros
                // are lost in the parse: "056" is sent as 56.
                String _pincode = mPinInputText.getText().toString().trim();
                if(TextUtils.isDigitsOnly(_pincode)){
                    try{
                        int pincode_int_val = Integer.parseInt(_pincode);
                        getAddressListFromPincode(pincode_int_val);

                    }catch(NumberFormatException exception){
                        Log.e("","",exception);
                    }
                    catch(Exception exception){
                        Log.e("","",exception);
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

                /**
                 * Mandatory Validations for Service Provider
                 */
                boolean is_available_internet = AppUtil.isNetworkConnectionAvailable(EditServiceProviderActivtity.this,true);
                // The handler stops at the first failing check. That check focuses the field,
                // shows the message on its wrapper, and returns, so later fields are not checked
                // until it is fixed.
                if(is_available_internet){
                    String meFirstName = mFirstNameInputText.getText().toString().trim();
                    if(meFirstName == null || meFirstName.trim().length() == 0){
                        mFirstNameInputText.requestFocus();
                        mFirstNameWrapper.setErrorEnabled(true);
                        mFirstNameWrapper.setError("First name can't be empty");
                        return;
                    }

                    // Middle name is optional and may be sent empty.
                    String meMiddleName = mMiddleNameInputText.getText().toString().trim();

                    String meLastName = mLastNameInputText.getText().toString().trim();
                    if(meLastName == null || meLastName.trim().length() == 0){
                        mLastNameInputText.requestFocus();
                        mLastNameWrapper.setErrorEnabled(true);
                        mLastNameWrapper.setError("Last name can't be empty");
                        return;
                    }

                    String mePhoneNumber = mMobileInputText.getText().toString().trim();
                    //Mobile as Mandatory
                    if(mePhoneNumber == null || mePhoneNumber.trim().length() == 0){
                        mMobileInputText.requestFocus();
                        mMobileWrapper.setErrorEnabled(true);
                        mMobileWrapper.setError("Mobile can't be empty");
                        return;
                    }

                    String meAddressLine1 = address1Edit.getText().toString().trim();
                    if(meAddressLine1 == null || meAddressLine1.trim().length() == 0){
                        address1Edit.requestFocus();
                        mAddress1Wrapper.setErrorEnabled(true);
                        mAddress1Wrapper.setError("Address1 can't be empty");
                        return;
                    }

                    String meAddressLine2 = address2Edit.getText().toString().trim();
                    // meAddressLine2 can be empty

                    String meAddressLine3 = mAddress3InputText.getText().toString().trim();
                        // meAddressLine3 can be empty

                    String meAddressDistrict = mDistrictInputText.getText().toString().trim();
                    if(meAddressDistrict == null || meAddressDistrict.trim().length() == 0){
                        mDistrictInputText.requestFocus();
                        mDistrictWrapper.setErrorEnabled(true);
                        mDistrictWrapper.setError("District can't be empty");
                        return;
                    }

                    String meAddressCity = mCityInputText.getText().toString().trim();
                    if(meAddressCity == null || meAddressCity.trim().length() == 0){
                        mCityInputText.requestFocus();
                        mCityWrapper.setErrorEnabled(true);
                        mCityWrapper.setError("City can't be empty");
                        return;
                    }

                    String meAddressState = mStateTextInput.getText().toString().trim();
                    if(meAddressState == null || meAddressState.trim().length() == 0){
                        mStateTextInput.requestFocus();
                        mStateWrapper.setErrorEnabled(true);
                        mStateWrapper.setError("State can't be empty");
                        return;
                    }

                    String meAddressCountry = mCountryInputText.getText().toString().trim();
                    if(meAddressCountry == null || meAddressCountry.trim().length() == 0){
                        mCountryInputText.requestFocus();
                        mCountryWrapper.setErrorEnabled(true);
                        mCountryWrapper.setError("Country can't be empty");
                        return;
                    }

                    String meAddressPostalCode = mPinInputText.getText().toString().trim();
                    // Only the length and the all-zero value are checked. "56001" is rejected for
                    // being five characters long. The value is later parsed as an int for the
                    // location.
                    if(meAddressPostalCode == null || meAddressPostalCode.trim().length() < 6 || meAddressPostalCode.trim().equalsIgnoreCase("000000")){
                        mPinInputText.requestFocus();
                        mPinWrapper.setErrorEnabled(true);
                        mPinWrapper.setError("Enter a valid pincode.");
                        return;
                    }

                    // The license number and expiry date are read, but neither blocks the submit;
                    // the empty-expiry branch does nothing.
                    String meShopLicenseNumber = mShopLicenseNumber.getText().toString().trim();

                    String meShopLicenseExpiryDate = mShopExpDate.getText().toString().trim();
                    if(meShopLicenseExpiryDate == null || meShopLicenseExpiryDate.trim().length() == 0){
                    }

                    // The drawable is cast to BitmapDrawable and its bitmap is encoded by
                    // getBase64FromBitmap. The result is stored under "shop_picture" before the
                    // profile picture is checked.
                    imageViewShop.buildDrawingCache(true);
                    imageViewShop.getDrawingCache(true);
                    BitmapDrawable drawable = (BitmapDrawable) imageViewShop.getDrawable();
                    Bitmap bitmap = drawable.getBitmap();
                    String meShopPicture = getBase64FromBitmap(bitmap);

                    if(meShopPicture == null || meShopPicture.trim().length() == 0){
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(EditServiceProviderActivtity.this);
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
                    }
                    // commit() writes synchronously, so the value is saved even if a later check
                    // returns.
                    AppUtil.getAppPreferences(EditServiceProviderActivtity.this).edit().putString("shop_picture",meShopPicture).commit();

                    imageViewProfile.buildDrawingCache(true);
                    imageViewProfile.getDrawingCache(true);
                    BitmapDrawable _drawable = (BitmapDrawable) imageViewProfile.getDrawable();
                    Bitmap _bitmap = _drawable.getBitmap();
                    String meProfilePic = getBase64FromBitmap(_bitmap);

                    if(meProfilePic == null || meProfilePic.trim().length() == 0){
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(EditServiceProviderActivtity.this);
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
                    }

                    AppUtil.getAppPreferences(EditServiceProviderActivtity.this).edit().putString("profile_base64",meProfilePic).commit();

                    String  meProfileWriteUp = mProfileWriteUp.getText().toString().trim();
                    // The stored password is sent back unchanged inside the update DTO; it stays
                    // empty when no CommunicationDto is stored.
                    DBHelper dbHelper = new DBHelper(EditServiceProviderActivtity.this);

                    CommunicationDto communicationDto = dbHelper.getUser().getCommunicationDto();
                    dbHelper.close();
                    String password = "";
                    if(communicationDto != null){
                        password = communicationDto.getPassword();
                    }
                    /*Data Validations are completed*/

                    // Number format problems are only logged; the edit continues
                    try{
                        // When the activity was started without an "otp" extra, mOtp is empty and
                        // Integer.parseInt lands in the NumberFormatException branch on every
                        // submit.
                        Long.parseLong(mePhoneNumber);
                        Integer.parseInt(mOtp);
                    }catch(NumberFormatException exception){
                        Log.e(TAG,"onClickSignUp()",exception);
                    }
                    catch(Exception exception){
                        Log.e(TAG,"onClickSignUp()",exception);
                    }

                    DBHelper db_helper = new DBHelper(EditServiceProviderActivtity.this);
                    // The update is built only when a stored user with an address exists.
                    // Otherwise the handler ends silently, with both pictures already written to
                    // preferences.
                    UserDto userDto=db_helper.getUser().getUserDto();
                    db_helper.close();

                    if(userDto != null && userDto.getAddressDto() != null){
                        /**
                         * Set data to address
                         */
                        userDto.getAddressDto().setAddressLine1(meAddressLine1);
                        // These setters change only the in-memory copy of the stored user. The
                        // local database is rewritten from the server reply in editProfile.
                        userDto.getAddressDto().setAddressLine2(meAddressLine2);
                        userDto.getAddressDto().setAddressLine3(meAddressLine3);

                        userDto.getAddressDto().setCountry(meAddressCountry);
                        userDto.getAddressDto().setState(meAddressState);
                        userDto.getAddressDto().setDistrict(meAddressDistrict);
                        userDto.getAddressDto().setCity(meAddressCity);
                        userDto.getAddressDto().setBlock(mBlockInputText.getText().toString());

                        userDto.getAddressDto().setPostalCode(meAddressPostalCode);
                        // The location is what is actually sent. Its pincode is parsed as an int
                        // from the validated text.
                        LocationDTO locationDTO=new LocationDTO();
                        locationDTO.setAddress1(meAddressLine1);
                        locationDTO.setAddress2(meAddressLine2);
                        locationDTO.setCountry(meAddressCountry);
                        locationDTO.setState(meAddressState);
                        locationDTO.setDist(meAddressDistrict);
                        locationDTO.setPincode(Integer.parseInt(meAddressPostalCode));
                        locationDTO.setCity(meAddressCity);
                        locationDTO.setBlock(mBlockInputText.getText().toString());
                        // Compares every known service with every tag by exact name and appends
                        // the matching ids. With tags "A" and "B" and serviceLists A→4, B→9, C→2,
                        // the ids 4 and 9 are appended to servicesList.
                        List<String> serviceList=serviceTagView.getTags();
                        if(serviceLists != null){
                            for(int i=0;i<serviceLists.size();i++){
                                for(int j=0;j<serviceList.size();j++){
                                    if(serviceLists.get(i).getServiceName().equals(serviceList.get(j).toString())){
                                        servicesList.add(serviceLists.get(i).getServiceId());
                                    }
                                }
                            }
                        }
                        // A LinkedHashSet drops repeats while keeping first-seen order. For
                        // example, [4, 9, 4, 7] becomes [4, 9, 7]. This is needed because
                        // servicesList keeps ids from earlier submits and from
                        // EditServicesActivity.
                        Set<Integer> set = new LinkedHashSet<Integer>(servicesList);
                        servicesList=new ArrayList<Integer>(set);

                        if(servicesList.size()>0){
                            // The provider id comes from preferences and defaults to 0 when it was
                            // never stored.
                            int serviceProvideId=AppUtil.getAppPreferences(EditServiceProviderActivtity.this).getInt("serviceProviderId",0);
                            // The mobile text is parsed here as a long; the DTO also takes the
                            // business name from the stored user.
                            editProfile(new UpdateServiceProviderProfileDto(meMiddleName,meLastName,password, meAddressCountry, email.getText().toString(),
                                    meFirstName,Long.parseLong(mePhoneNumber),selectedcatId,servicesList,locationDTO,serviceProvideId,userDto.getBusinessName()));
                        }
                        else{
                            Toast.makeText(EditServiceProviderActivtity.this,"Please select atleast one service to continue.",Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
        });
        serviceTagView.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {
            }

            @Override
            public void onTagLongClick(int position, String text) {

            }

            @Override
            public void onTagCrossClick(int position) {
                // Removes the tag from the view only. serviceTagsList keeps its id, and removed
                // names no longer map to ids at submit.
                serviceTagView.removeTag(position);
            }
        });
        getAllServices();
    }


    /**
     * Attaches the shared behaviour for a form field: its error is hidden on any edit, and its
     * text is normalised when it loses focus.
     */
    private void addRequiredListenersToTextField(final CustomTextInputEditText customTextInputEditText, final TextInputLayout textInputLayout){
        customTextInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // nothing to do
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Hides the message that the submit validation set on the wrapper as soon as the
                // user types.
                textInputLayout.setErrorEnabled(false);
                customTextInputEditText.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // nothing to do
            }
        });

        customTextInputEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){

                }else{
                    // setText here fires the field's text watchers again. On the pincode field,
                    // this starts another address lookup.
                    setTextWithRemovingSpaces(customTextInputEditText);
                }
            }
        });

    }

    private void setTextWithRemovingSpaces(CustomTextInputEditText customTextInputEditText) {

        // Trims the text, passes it through AppUtil.getStringWithRemovingMultipleSpaces, and
        // writes the result back into the same field.
        String text_in_edit_text = customTextInputEditText.getText().toString().trim();
        String text = AppUtil.getStringWithRemovingMultipleSpaces(text_in_edit_text);

        customTextInputEditText.setText(text);
    }


    private void setDataToFields(){
        // Reads the stored user twice, through two getUser calls, then closes the helper before
        // touching any view.
        DBHelper dbHelper = new DBHelper(EditServiceProviderActivtity.this);

       UserDto userDto = dbHelper.getUser().getUserDto();
       CommunicationDto communicationDto = dbHelper.getUser().getCommunicationDto();
        dbHelper.close();

        // Each view is filled only when its stored value is non-null and non-blank. A blank value
        // leaves the view as it was, such as the mobile number preset from preferences.
        if(userDto != null){
            if(userDto.getFirstName() != null && userDto.getFirstName().trim().length() > 0){
                String first_name = userDto.getFirstName().trim();
                mFirstNameInputText.setText(first_name);
            }

            if(userDto.getMiddleName() != null && userDto.getMiddleName().trim().length() > 0){
                String middle_name = userDto.getMiddleName().trim();
                mMiddleNameInputText.setText(middle_name);
            }

            if(userDto.getLastName() != null && userDto.getLastName().trim().length() > 0){
                String last_name = userDto.getLastName().trim();
                mLastNameInputText.setText(last_name);
            }

            if(userDto.getEMailId() != null && userDto.getEMailId().trim().length() > 0){
                String emailId = userDto.getEMailId().trim();
                email.setText(emailId);
            }

            if(userDto.getMobileNo() != null){
                // The concatenation turns the non-string mobile value into text.
                mMobileInputText.setText(""+userDto.getMobileNo());
            }

            if(userDto.getShopLicenseNumber() != null && userDto.getShopLicenseNumber().trim().length() > 0){
                String shop_license_number = userDto.getShopLicenseNumber();
                mShopLicenseNumber.setText(shop_license_number);
            }

            if(userDto.getShopLicenseExpiryDate() != null && userDto.getShopLicenseExpiryDate().trim().length() > 0){
                String shop_exp_date = userDto.getShopLicenseExpiryDate();
                if(shop_exp_date != null){
                    try{
                        // The stored expiry is reformatted to dd-MM-yyyy. Any exception from that
                        // is swallowed and leaves the field empty.
                        String date = AppUtil.getCurrentDateAsDateFormat(shop_exp_date, "dd-MM-yyyy");
                        mShopExpDate.setText(date);

                    }catch(NumberFormatException exception){

                    }
                    catch(Exception exception){

                    }
                }
            }

            if(userDto.getShopPicture() != null && userDto.getShopPicture().trim().length() > 0){
                String base64_shop_picture = userDto.getShopPicture();
                // A picture that decodes to null leaves the view with its layout image. Submit
                // then encodes whatever the view shows.
                Bitmap bitmap = AppUtil.getBitmapFromBase64(base64_shop_picture);
                if(bitmap != null){
                    imageViewShop.setImageBitmap(bitmap);
                }
            }



            if(userDto.getProfileWriteUp() != null && userDto.getProfileWriteUp().trim().length() > 0){
                String profile_write_up = userDto.getProfileWriteUp();
                mProfileWriteUp.setText(profile_write_up);
            }

            if(userDto.getProfilePic() != null && userDto.getProfilePic().trim().length() > 0){
                String base64_profile_picture = userDto.getProfilePic();
                Bitmap bitmap = AppUtil.getBitmapFromBase64(base64_profile_picture);
                if(bitmap != null){
                    imageViewProfile.setImageBitmap(bitmap);
                }
            }

            if(userDto.getAddressDto() != null ){
                if(userDto.getAddressDto().getAddressLine1() != null && userDto.getAddressDto().getAddressLine1().trim().length() > 0){
                    String address1 = userDto.getAddressDto().getAddressLine1();
                    address1Edit.setText(address1);
                }

                if(userDto.getAddressDto().getAddressLine2() != null && userDto.getAddressDto().getAddressLine2().trim().length() > 0){
                    String address2 = userDto.getAddressDto().getAddressLine2();
                    address2Edit.setText(address2);
                }

                if(userDto.getAddressDto().getAddressLine3() != null && userDto.getAddressDto().getAddressLine3().trim().length() > 0){
                    String address3 = userDto.getAddressDto().getAddressLine3();
                    mAddress3InputText.setText(address3);
                }

                if(userDto.getAddressDto().getCountry() != null && userDto.getAddressDto().getCountry().trim().length() > 0){
                    String country = userDto.getAddressDto().getCountry();
                    mCountryInputText.setText(country);
                }

                if(userDto.getAddressDto().getState() != null && userDto.getAddressDto().getState().trim().length() > 0){
                    String state = userDto.getAddressDto().getState();
                    mStateTextInput.setText(state);
                }

                if(userDto.getAddressDto().getDistrict() != null && userDto.getAddressDto().getDistrict().trim().length() > 0){
                    String  district =userDto.getAddressDto().getDistrict();
                    if(district != null && district.trim().length() > 0){
                        mDistrictInputText.setText(district);
                    }

                }

                if(userDto.getAddressDto().getBlock() != null && userDto.getAddressDto().getBlock().trim().length() > 0){
                    String block = userDto.getAddressDto().getBlock();
                    if(block != null && block.trim().length() > 0){
                        mBlockInputText.setText(block);
                    }

                }


                if(userDto.getAddressDto().getPostalCode() != null && userDto.getAddressDto().getPostalCode().trim().length() > 0){
                    String pincode = userDto.getAddressDto().getPostalCode();
                    mPinInputText.setText(pincode);
                }

                if(userDto.getAddressDto().getCity() != null && userDto.getAddressDto().getCity().trim().length() > 0){
                    String city = userDto.getAddressDto().getCity();
                    mCityInputText.setText(city);
                }

                // This block sits inside the address check, so no tags are shown when the stored
                // user has no address. Names go to the tag view, and ids go to serviceTagsList at
                // the same index.
                if(userDto.getServiceCategory()!=null){
                    for(int i=0;i<userDto.getServiceCategory().size();i++){
                        serviceTagView.addTag(""+userDto.getServiceCategory().get(i).getServiceName());
                        serviceTagsList.add(userDto.getServiceCategory().get(i).getServiceId());
                    }
                }
            }
        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 3 is matched without checking the request code. The returned ids are
        // appended, and duplicates are removed later by the LinkedHashSet in the submit handler.
        if (resultCode == 3) {
            ArrayList<Integer>  updatedServicesList = new ArrayList<>();
            updatedServicesList = data.getIntegerArrayListExtra("serviceIdList");
            servicesList.addAll(updatedServicesList);
        } else if (resultCode == RESULT_OK && requestCode == CAMERA_REQUEST) {
            // An ACTION_IMAGE_CAPTURE started without an output URI returns a small thumbnail
            // bitmap under the "data" extra.
            imageViewWherePictureToBeSet.setImageBitmap((Bitmap) data.getExtras().get("data"));
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_SDCARD_PERMISSION) {
            try {
                // Decodes the chosen image through the content resolver. A decode failure is
                // logged, and the view keeps its previous picture.
                imageViewWherePictureToBeSet.setImageBitmap(MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData()));
            } catch (Exception exception) {
                Log.e(TAG, "onActivityResult()", exception);
            }
        }





    }

    /**
     * Checks the network again, then posts the DTO. The headers are the stored "auth_key" (empty
     * when absent) and a JSON content type. A 200 reply with a body marks the user logged in,
     * updates the local row, and moves to SupplierLeadsActivity. A 200 reply without a body only
     * closes the progress dialog.
     */
    private void editProfile(UpdateServiceProviderProfileDto updateServiceProviderProfileDto){
        boolean is_available_internet = AppUtil.isNetworkConnectionAvailable(EditServiceProviderActivtity.this,true);
        if(is_available_internet){

            showProgressDialog();

            String master_key = AppUtil.getAppPreferences(EditServiceProviderActivtity.this).getString("auth_key","");
            HashMap<String,String> key_value = new HashMap<>();
            key_value.put("auth_key",master_key);
            key_value.put("Content-Type","application/json");
            SaniMarkApiEndPoint apiService = WebServiceUtil.getRetrofitInstance(EditServiceProviderActivtity.this, "http://203.0.113.10:8080/sanilite/",key_value).create(SaniMarkApiEndPoint.class);

            Call<UserDto> call = apiService.editServiceProviderProfile(updateServiceProviderProfileDto);
            call.enqueue(new Callback<UserDto> () {
                @Override
                public void onResponse(Call<UserDto> call, Response<UserDto> response) {
                    // The dialog is closed first so it does not stay over the error dialog or the
                    // next screen.
                    dismissProgressDialog();
                    if(response.code() == 200){
                        UserDto userDto = response.body();
                        if(userDto != null){
                            try{
                                AppUtil.getAppPreferences(EditServiceProviderActivtity.this).edit().putInt("userId", userDto.getUserId()).commit();
                                AppUtil.getAppPreferences(EditServiceProviderActivtity.this).edit().putBoolean("login_status",true).commit();
                                // update the local database
                                if(userDto != null) {
                                    DBHelper dbHelper = new DBHelper(EditServiceProviderActivtity.this);
                                    // The local row is replaced with the server's copy of the
                                    // user, keyed by the returned user id.
                                    dbHelper.updateUser(userDto, userDto.getUserId());
                                    dbHelper.close();
                                }

                                Toast.makeText(EditServiceProviderActivtity.this,"Edited successfully",Toast.LENGTH_SHORT).show();
                                startActivity(new Intent(EditServiceProviderActivtity.this,SupplierLeadsActivity.class));
                                // Finishing removes this screen, so going back from the leads
                                // screen does not return to the edit form.
                                finish();
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }
                    else {
                        AppUtil.showSimpleDialog(EditServiceProviderActivtity.this,"Error",getString(R.string.server_error));
                    }
                }

                @Override
                public void onFailure(Call<UserDto> call, Throwable t) {
                    dismissProgressDialog();
                    AppUtil.showSimpleDialog(EditServiceProviderActivtity.this,"Error",getString(R.string.server_error));
                }
            });
        }
    }

    /**
     * Copies the shop, picture, write-up and address fields of a UserProfileEditResponse into the
     * stored user, then replaces the row. The application user id and communication data are read
     * before deleteUser so that addUser can write them back.
     */
    private void onSuccessEdit(UserProfileEditResponse response){
        DBHelper dbHelper = new DBHelper(EditServiceProviderActivtity.this);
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
        dbHelper.addUser(userDto,userDto.getUserId(),communicationDto,app_code_user_id);
        dbHelper.close();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result is examined, since each request asks for a single permission. A
        // grant continues to the picker or camera.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            switch (requestCode) {
                case REQUEST_SDCARD_PERMISSION:
                    selectImageFromGallery();
                    break;
                case CAMERA_REQUEST:
                    getPictureFromCamera();
                    break;

            }
        } else if (permissions.length > 0 && ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
            switch (requestCode) {
                case REQUEST_SDCARD_PERMISSION:
                    requestPermission(EditServiceProviderActivtity.this,REQUEST_SDCARD_PERMISSION);
                    break;
                case CAMERA_REQUEST:
                    requestPermission(EditServiceProviderActivtity.this,CAMERA_REQUEST);
                    break;

            }
        }
    }

    /**
     * Maps each request code to its single permission; any other code requests nothing.
     */
    private void requestPermission(Activity context, int request_code){
        switch (request_code){
            case REQUEST_SDCARD_PERMISSION:
            {
                ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, request_code);
                break;
            }
            case CAMERA_REQUEST:
            {
                ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.CAMERA}, request_code);
                break;
            }
        }
    }

    private void getPictureFromCamera() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The result arrives in onActivityResult under CAMERA_REQUEST.
        startActivityForResult(cameraIntent, CAMERA_REQUEST);
    }

    /**
     * Opens a chooser to pick an image from the gallery.
     */
    public void selectImageFromGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);

        // The chooser's result comes back under REQUEST_SDCARD_PERMISSION, the same code used for
        // the storage permission request.
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), REQUEST_SDCARD_PERMISSION);

    }

    /**
     * Compresses the bitmap as JPEG and returns it as a Base64 string.
     * @param bitmap
     * @return null when the bitmap is null
     */
    private String getBase64FromBitmap(Bitmap bitmap) {
        if(bitmap == null){
            return null;
        }else{
            ByteArrayOutputStream bao = new ByteArrayOutputStream();
            // Quality 70 trades size for detail. Base64.DEFAULT inserts line breaks into the
            // output, and those line breaks are kept in the stored and sent string.
            bitmap.compress(Bitmap.CompressFormat.JPEG,70,bao);
            return Base64.encodeToString(bao.toByteArray(),Base64.DEFAULT);
        }



    }




    /**
     * Queries a public postal-code service with no auth header. The first post office of a 200
     * reply overwrites country, state, district, city and block, even if the user typed them. A
     * non-200 reply or an empty list changes nothing.
     */
    private void getAddressListFromPincode(int pincode){
        boolean is_available_internet = AppUtil.isNetworkConnectionAvailable(EditServiceProviderActivtity.this,true);
        if(is_available_internet){
            HashMap<String,String> key_value = new HashMap<>();
            key_value.put("Content-Type","application/json");
            SaniMarkApiEndPoint apiService = WebServiceUtil.getRetrofitInstance(EditServiceProviderActivtity.this, "http://postalpincode.in/api/",key_value).create(SaniMarkApiEndPoint.class);

            Call<PincodeResponse> call = apiService.getAddressFromPincode(pincode);
            call.enqueue(new Callback<PincodeResponse>() {
                @Override
                public void onResponse(Call<PincodeResponse> call, Response<PincodeResponse> response) {
                    if(response.code() == 200){
                        PincodeResponse pincode_response = response.body();
                        if(pincode_response != null){
                            List<PostOffice> post_officeList = pincode_response.getPostOffice();
                            if(post_officeList != null && post_officeList.size() > 0){
                                PostOffice postOffice = post_officeList.get(0);
                                String country = postOffice.getCountry();
                                String district = postOffice.getDistrict();
                                String state = postOffice.getState();
                                // The division name fills the city field and the post office name
                                // fills the block field.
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
                    // The lookup fires on each keystroke, so every failed request shows its own
                    // dialog with the throwable's message.
                    AppUtil.showSimpleDialog(EditServiceProviderActivtity.this,"Server Error",t.getMessage());
                }
            });
        }
    }


    /**
     * Method to call get Service Category List.
     */
    private void getServiceCategoriesList(){
        boolean is_available_internet = AppUtil.isNetworkConnectionAvailable(this,true);
        if(is_available_internet){
            showProgressDialog();
            HashMap<String,String> key_value = new HashMap<>();

            // The HTTP status is not checked. A null body leaves only the prompt in the spinner,
            // and the progress dialog is still dismissed.
            SaniMarkApiEndPoint apiService = WebServiceUtil.getRetrofitInstance(this, "http://203.0.113.10:8080/",key_value).create(SaniMarkApiEndPoint.class);
            Call<List<ServiceCategory>> call = apiService.getServiceProviderList();
            call.enqueue(new Callback<List<ServiceCategory>>() {
                @Override
                public void onResponse(Call<List<ServiceCategory>> call, Response<List<ServiceCategory>> response) {
                    dismissProgressDialog();
                    Log.d("123","onResponse");
                    serviceCategoryList = response.body();
                    Log.d("123","List<User> userList = response.body();");
                    if(serviceCategoryList!=null){
                        for(int i=0;i<serviceCategoryList.size();i++){
                            // Names are appended after the prompt. This runs once from onCreate,
                            // so the list is not cleared first.
                            serviceproviderList.add(serviceCategoryList.get(i).getCatName());
                        }
                        ((ArrayAdapter<?>) spServiceProvider.getAdapter()).notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailure(Call<List<ServiceCategory>> call, Throwable t) {
                    dismissProgressDialog();
                    Log.d("123",String.valueOf(t.getMessage()));
                    AppUtil.showSimpleDialog(EditServiceProviderActivtity.this, getString(R.string.server_error), getString(R.string.could_not_connect_to_server));
                }
            });
        }
    }

    /**
     * No network check or progress dialog is started here. dismissProgressDialog does nothing when
     * no dialog is showing.
     */
    private void getServicesList(int catId){
        HashMap<String,String> key_value = new HashMap<>();

        SaniMarkApiEndPoint apiService = WebServiceUtil.getRetrofitInstance(this, "http://203.0.113.10:8080/",key_value).create(SaniMarkApiEndPoint.class);
        Call<List<SPServicesDTOResponse>> call = apiService.getServiceData(new SPServicesDTORequest(catId));
        call.enqueue(new Callback<List<SPServicesDTOResponse>>() {
            @Override
            public void onResponse(Call<List<SPServicesDTOResponse>> call, Response<List<SPServicesDTOResponse>> response) {
                dismissProgressDialog();
                // Clearing first means a non-200 reply leaves the spinner empty, without even the
                // prompt.
                serviceList.clear();
                if(response.code() == 200){
                    // The prompt is added back because the clear above removed it.
                    serviceList.add("Choose Service");
                    sp_serviceList=response.body();
                    if(sp_serviceList!=null){
                        try {
                            for (int i = 0; i < sp_serviceList.size(); i++) {
                                serviceList.add(sp_serviceList.get(i).getServiceName());
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }



                }else {
                    // show the dialog
                    try{
                        AppUtil.showSimpleDialog(EditServiceProviderActivtity.this,"Error","Server Error");

                    }catch(Exception exception){

                    }
                }
                ((ArrayAdapter<?>) spService.getAdapter()).notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<List<SPServicesDTOResponse>> call, Throwable throwable) {
                dismissProgressDialog();
                AppUtil.showSimpleDialog(EditServiceProviderActivtity.this,EditServiceProviderActivtity.this.getString(R.string.server_error),EditServiceProviderActivtity.this.getString(R.string.could_not_connect_to_server));
            }
        });
    }

    private void getAllServices(){
        boolean is_available_internet = AppUtil.isNetworkConnectionAvailable(this,true);
        if(is_available_internet){
            showProgressDialog();
            HashMap<String,String> key_value = new HashMap<>();

            SaniMarkApiEndPoint apiService = WebServiceUtil.getRetrofitInstance(this, "http://203.0.113.10:8080/sanilite/",key_value).create(SaniMarkApiEndPoint.class);
            Call<List<ServiceList>> call = apiService.getAllServicesList();
            call.enqueue(new Callback<List<ServiceList>>() {
                @Override
                public void onResponse(Call<List<ServiceList>> call, Response<List<ServiceList>> response) {
                    dismissProgressDialog();
                    Log.d("123","onResponse");
                    // A non-2xx reply yields a null body, leaving serviceLists null. Submit then
                    // maps no tags to ids.
                    serviceLists = response.body();
                }

                @Override
                public void onFailure(Call<List<ServiceList>> call, Throwable t) {
                    dismissProgressDialog();
                    Log.d("123",String.valueOf(t.getMessage()));
                    AppUtil.showSimpleDialog(EditServiceProviderActivtity.this, getString(R.string.server_error), getString(R.string.could_not_connect_to_server));
                }
            });
        }
    }

    /**
     * One dialog is created lazily and reused by every request. Because categories and all
     * services both start from onCreate, whichever reply arrives first closes it while the other
     * may still be pending.
     */
    private void showProgressDialog(){
        if(progressDialog == null){
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Please wait...");
            progressDialog.setIndeterminate(false);
            // Not cancelable, so Back cannot close the dialog while a request is in flight.
            progressDialog.setCancelable(false);

        }
        progressDialog.show();
    }

    private void dismissProgressDialog(){
        if(progressDialog != null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Closing the dialog before destruction avoids the leaked-window error that Android
        // reports for dialogs left showing.
        dismissProgressDialog();
        super.onDestroy();
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays a slide transition when leaving this screen, whether by Back or by the up arrow.
        overridePendingTransition(android.R.anim.slide_in_left,android.R.anim.slide_out_right);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result=true;
        switch (item.getItemId()){
            // The action bar's up arrow behaves exactly like Back, including the slide animation.
            case android.R.id.home:onBackPressed(); break;

            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

}
