/*
 * Shows the signed-in user's profile, read from the local database, and links to the edit and
 * order-history screens. onCreate loads the layout and binds the views, then wires the
 * order-history icon. onResume runs init on every return to the screen, which sets the toolbar,
 * styles two tag containers, reads the user record, copies its values into String fields and
 * writes them into the text views. Because init runs on each resume, returning from the edit
 * screen shows the stored values again without any extra refresh call.
 */
package com.bellenor.SanimarkLite.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import co.lujun.androidtagview.TagContainerLayout;

import com.bellenor.SanimarkLite.R;
import com.bellenor.SanimarkLite.customview.CustomTextView;
import com.bellenor.SanimarkLite.database.DBHelper;
import com.bellenor.SanimarkLite.database.DBUtil;
import com.bellenor.SanimarkLite.orderhistory.OrderHistoryListActivity;
import com.bellenor.SanimarkLite.placeorder.PlaceOrderActivity;
import com.bellenor.SanimarkLite.registration.pojo.UserDto;

/**
 * The String fields are filled from the user record by init and then written into the bound views,
 * so they hold the last values shown.
 */
public class ServiceProviderProfileActivity extends AppCompatActivity {

  /**
   * When a later init finds no user record, these fields keep the values from the previous run,
   * and those old values are written to the views again.
   */
  private String mFName;
  private String mMName;
  private String mLName;
  private String mMobile;
  private String mAadhaarId;

  private String mCountry;
  private String mAddressOne;
  private String mAddressTwo;
  private String mAddressThree;
  private String mState;
  private String mDistrict;
  private String mCity;
  private String mBlock;
  private String mPinCode;
  private String mProfile;
  private String mShopLicense;
  private String mShopExpDate;
  private ProgressDialog progressDialog;

  /**
   * Binding does not fail on a missing id, but onCreate and onResume call mImgOrderHistory and
   * mImgEdit directly, so the layout must contain imgOrderHistory and imgEdit.
   */
  @Nullable
  @Bind(R.id.imgEdit)
  ImageView mImgEdit;
  @Nullable
  @Bind(R.id.tv_f_name)
  CustomTextView mTvFName;
  @Nullable
  @Bind(R.id.tv_m_name)
  CustomTextView mTvMName;
  @Nullable
  @Bind(R.id.tv_l_name)
  CustomTextView mTvLName;
  @Nullable
  @Bind(R.id.tvMobile)
  CustomTextView mTvMobile;
  @Nullable
  @Bind(R.id.tvAadhaarId) CustomTextView mTvAadhaarId;
  @Nullable
  @Bind(R.id.tvUName) TextView mTvUName;
  @Nullable
  @Bind(R.id.tv_shop_license_number) CustomTextView mTvShopLicenseNumber;
  @Nullable
  @Bind(R.id.tv_shop_exp_date)
  CustomTextView mTvShopExpDates;
  @Nullable
  @Bind(R.id.tv_profile_write_up)
  CustomTextView mTvProfileWriteUp;
  @Nullable
  @Bind(R.id.tv_address_one)
  CustomTextView mTvAddressOne;
  @Nullable
  @Bind(R.id.tv_address_two)
  CustomTextView mTvAddressTwo;
  @Nullable
  @Bind(R.id.tv_address_three)
  CustomTextView mTvAddressThree;
  @Nullable
  @Bind(R.id.tv_country)
  CustomTextView mTvCountry;
  @Nullable
  @Bind(R.id.tv_state)
  CustomTextView mTvState;
  @Nullable
  @Bind(R.id.tv_district)
  CustomTextView mTvDistrict;
  @Nullable
  @Bind(R.id.tv_city)
  CustomTextView mTvCity;
  @Nullable
  @Bind(R.id.tv_block)
  CustomTextView mTvBlock;
  @Nullable
  @Bind(R.id.tv_pincode)
  CustomTextView mTvPinCode;
  @Nullable
  @Bind(R.id.txt_license_type)
  CustomTextView mTxtLicenseType;

  @Nullable @Bind(R.id.tvCategory)
  CustomTextView tvCategory;
  @Nullable @Bind(R.id.tvService)
  CustomTextView tvService;


  /**
   * These two containers are not bound; init looks them up and restyles them on every resume.
   */
  private TagContainerLayout serviceTagView;
  private TagContainerLayout spTagView;

  @Nullable
  @Bind(R.id.imgOrderHistory)
  ImageView mImgOrderHistory;

  /**
   * The order matters: setContentView must come before ButterKnife.bind so the ids can be found,
   * and bind must come before the listener so mImgOrderHistory is set.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_service_provider_profile);
    ButterKnife.bind(this);

    mImgOrderHistory.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent(ServiceProviderProfileActivity.this, OrderHistoryListActivity.class);
        startActivity(intent);
      }
    });

  }

  /**
   * Opens the database only to count cart items and closes it before acting. A count of 0 shows
   * the empty-cart dialog, and any positive count opens the order screen.
   */
  private void onClickCart() {
    DBHelper dbHelper = new DBHelper(ServiceProviderProfileActivity.this);
    int cart_item_count = dbHelper.getItemCount();
    dbHelper.close();

    if (cart_item_count > 0) {
      Intent intent = new Intent(ServiceProviderProfileActivity.this, PlaceOrderActivity.class);
      startActivity(intent);
    } else {
      AlertDialog.Builder alert_dialog = new AlertDialog.Builder(ServiceProviderProfileActivity.this);
      alert_dialog.setMessage(R.string.cart_empty_message);
      alert_dialog.setTitle(getString(R.string.cart_empty_title));
      // The only button just dismisses the dialog, and the user stays on the profile screen.
      alert_dialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
          dialogInterface.dismiss();
        }
      });
      alert_dialog.create().show();
    }

  }

  /**
   * Fills the app bar's cart badge with the item count that DBUtil reads; the badge is looked up
   * by id when this runs rather than being bound.
   */
  private void setItemCountToCart() {
    CustomTextView badgeCart = (CustomTextView) findViewById(R.id.cart_count);
    DBUtil.setCartCountInAppBar(this, badgeCart);
  }

  /**
   * The edit listener is set again on every resume; setOnClickListener replaces the earlier
   * listener, so taps still open a single screen.
   */
  @Override
  protected void onResume() {
    super.onResume();
    init();

    mImgEdit.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent(ServiceProviderProfileActivity.this, EditServiceProviderActivtity.class);
        startActivity(intent);
      }
    });
  }

  /**
   * Runs once per resume. It sets up the toolbar, styles the tag views and loads the user, then
   * pushes the values into the text views.
   */
  private void init(){
    Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
    TextView mToolBarTitle = (TextView) findViewById(R.id.toolbar_title);
    setSupportActionBar(toolbar);
    mToolBarTitle.setText(getResources().getString(R.string.my_profile));
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowHomeEnabled(true);

    serviceTagView = (TagContainerLayout) findViewById(R.id.serviceTagView);
    serviceTagView.setTagBackgroundColor(getResources().getColor(R.color.colorPrimary));
    serviceTagView.setBorderColor(getResources().getColor(R.color.white));
    serviceTagView.setTagBorderColor(getResources().getColor(R.color.white));
    serviceTagView.setBackgroundColor(Color.TRANSPARENT);
    serviceTagView.setTagTextColor(getResources().getColor(R.color.white));
    serviceTagView.setCrossColor(getResources().getColor(R.color.white));
    serviceTagView.setEnableCross(false);
    serviceTagView.setCrossAreaPadding(20);
    serviceTagView.setTagHorizontalPadding(20);
    // Converts 14 scaled units into pixels: at a scaledDensity of 3.0 the size passed to the tags
    // is 42.
    final float serviceTagTextSize = 14 * getResources().getDisplayMetrics().scaledDensity;
    serviceTagView.setTagTextSize(serviceTagTextSize);

    spTagView = (TagContainerLayout) findViewById(R.id.spTagView);
    spTagView.setTagBackgroundColor(getResources().getColor(R.color.colorPrimary));
    spTagView.setBorderColor(getResources().getColor(R.color.white));
    spTagView.setTagBorderColor(getResources().getColor(R.color.white));
    spTagView.setBackgroundColor(Color.TRANSPARENT);
    spTagView.setTagTextColor(getResources().getColor(R.color.white));
    spTagView.setCrossColor(getResources().getColor(R.color.white));
    spTagView.setEnableCross(false);
    spTagView.setCrossAreaPadding(20);
    spTagView.setTagHorizontalPadding(20);
    final float spTagTextSize = 14 * getResources().getDisplayMetrics().scaledDensity;
    spTagView.setTagTextSize(spTagTextSize);

    // The user record is read and the helper closed before any of the DTO's values are used.
    DBHelper dbHelper = new DBHelper(this);
    UserDto userDto = dbHelper.getUser().getUserDto();
    dbHelper.getUser().getCommunicationDto();
    dbHelper.close();

    if (userDto != null){
      String name = "";
      String user_f_name = userDto.getFirstName();
      String user_m_name = userDto.getMiddleName();
      String user_l_name = userDto.getLastName();
      // Builds the display name from the parts that are not null and not blank, putting a space
      // before the middle and last names. For example, first "X", middle null and last "Y" give "X
      // Y".
      if(user_f_name != null && user_f_name.trim().length() > 0)
        name = user_f_name;
      if(user_m_name != null && user_m_name.trim().length() > 0)
        name += " " + user_m_name;
      if(user_l_name != null && user_l_name.trim().length() > 0)
        name += " " + user_l_name;

      mTvUName.setText(name);
      mFName = user_f_name;
      mMName = user_m_name;
      mLName = user_l_name;
      // Concatenating with an empty string turns the mobile value into text, whatever its type.
      mMobile = userDto.getMobileNo() + "";

      if (userDto != null) {
        mCountry = userDto.getCountry();
        mState = userDto.getState();
        mDistrict = userDto.getDistrict();
        mCity = userDto.getCity();
        mBlock = userDto.getBlock();
        mPinCode = userDto.getPincode();
        mAddressOne = userDto.getAddress1();
      }

      // Existing tags are cleared first; without this, every resume would add the service names
      // again and the list would grow.
      serviceTagView.removeAllTags();
      if (userDto.getServiceName() != null){
        for(int i = 0; i < userDto.getServiceName().size(); i++) {
          // Each entry is turned into text with + "" before it is added as a tag, so entries that
          // are not strings still show.
          serviceTagView.addTag(userDto.getServiceName().get(i) + "");
        }
      }
    }

    // These writes run even when no user record was found, so the views show whatever the fields
    // last held.
    mTvFName.setText(mFName);
    mTvMName.setText(mMName);
    mTvLName.setText(mLName);
    mTvMobile.setText(mMobile);
    mTvAadhaarId.setText(mAadhaarId);
    mTvAddressOne.setText(mAddressOne);
    mTvCountry.setText(mCountry);
    mTvState.setText(mState);
    mTvDistrict.setText(mDistrict);
    mTvCity.setText(mCity);
    mTvBlock.setText(mBlock);
    mTvPinCode.setText(mPinCode);
  }

  /**
   * The toolbar's up arrow closes the screen; the superclass result is still returned for every
   * item.
   */
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      finish();
    }
    return super.onOptionsItemSelected(item);
  }
}
