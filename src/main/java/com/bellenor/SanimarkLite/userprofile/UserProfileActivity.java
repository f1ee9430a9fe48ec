/*
 * Displays the stored user's profile and links to the editing and order-history screens. onCreate
 * inflates the layout, binds the view fields and wires the order-history icon once. onResume then
 * runs init, which sets up the toolbar, reads the user from the local database, fills the name,
 * mobile and address text views, and wires the edit icon. Because init runs on every resume,
 * returning from the edit screen re-reads the database and shows the changes. The toolbar's up
 * arrow ends the activity.
 */
package com.bellenor.SanimarkLite.userprofile;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bellenor.SanimarkLite.BaseActivity;
import com.bellenor.SanimarkLite.R;
import com.bellenor.SanimarkLite.customview.CustomTextView;
import com.bellenor.SanimarkLite.database.DBHelper;
import com.bellenor.SanimarkLite.database.DBUtil;
import com.bellenor.SanimarkLite.orderhistory.OrderHistoryListActivity;
import com.bellenor.SanimarkLite.placeorder.PlaceOrderActivity;
import com.bellenor.SanimarkLite.registration.pojo.UserDto;

public class UserProfileActivity extends BaseActivity {
    @Bind(R.id.imgEdit)
    @Nullable
    ImageView mImgEdit;
    @Bind(R.id.tv_f_name)
    @Nullable
    CustomTextView mTvFName;
    @Bind(R.id.tv_m_name)
    @Nullable
    CustomTextView mTvMName;
    @Bind(R.id.tv_l_name)
    @Nullable
    CustomTextView mTvLName;
    @Bind(R.id.tvMobile)
    @Nullable
    CustomTextView mTvMobile;
    @Bind(R.id.tvAadhaarId)
    @Nullable
    CustomTextView mTvAadhaarId;
    @Bind(R.id.tvUName)
    @Nullable
    TextView mTvUName;
    @Bind(R.id.tv_shop_license_number)
    @Nullable
    CustomTextView mTvShopLicenseNumber;
    @Bind(R.id.tv_shop_exp_date)
    @Nullable
    CustomTextView mTvShopExpDates;
    @Bind(R.id.tv_profile_write_up)
    @Nullable
    CustomTextView mTvProfileWriteUp;
    @Bind(R.id.tv_address_one)
    @Nullable
    CustomTextView mTvAddressOne;
    @Bind(R.id.tv_address_two)
    @Nullable
    CustomTextView mTvAddressTwo;
    @Bind(R.id.tv_address_three)
    @Nullable
    CustomTextView mTvAddressThree;
    @Bind(R.id.tv_country)
    @Nullable
    CustomTextView mTvCountry;
    @Bind(R.id.tv_state)
    @Nullable
    CustomTextView mTvState;
    @Bind(R.id.tv_district)
    @Nullable
    CustomTextView mTvDistrict;
    @Bind(R.id.tv_city)
    @Nullable
    CustomTextView mTvCity;
    @Bind(R.id.tv_block)
    @Nullable
    CustomTextView mTvBlock;
    @Bind(R.id.tv_pincode)
    @Nullable
    CustomTextView mTvPinCode;
    @Bind(R.id.txt_license_type)
    @Nullable
    CustomTextView mTxtLicenseType;
    @Bind(R.id.imgOrderHistory)
    @Nullable
    ImageView mImgOrderHistory;

    private String mShopLicense;
    private String mShopExpDate;
    private String mProfile;
    /**
     * The address strings are overwritten only when init finds an address with a first line.
     * Otherwise they keep the values from the previous resume, or null on the first one.
     */
    private String mAddressOne;
    private String mAddressTwo;
    private String mAddressThree;
    private String mCountry;
    private String mState;
    private String mDistrict;
    private String mCity;
    private String mBlock;
    private String mPinCode;
    private String mFName;
    private String mMName;
    private String mLName;
    private String mMobile;
    private String mAadhaarId;
    private ProgressDialog progressDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profile);
        // Binding has to follow setContentView, because the lookups search the inflated layout.
        ButterKnife.bind(this);

        // Opens the order history list. This listener is registered once for each creation of the
        // activity.
        mImgOrderHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UserProfileActivity.this, OrderHistoryListActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Reads the cart item count and closes the database before any navigation. A count of 3 opens
     * the order screen, while 0 or a negative value shows a dialog whose Ok button only dismisses
     * it.
     */
    private void onClickCart() {
        DBHelper dbHelper = new DBHelper(this);
        int cart_item_count = dbHelper.getItemCount();
        dbHelper.close();

        if (cart_item_count > 0) {
            Intent intent = new Intent(this, PlaceOrderActivity.class);
            startActivity(intent);
        } else {
            AlertDialog.Builder alert_dialog = new AlertDialog.Builder(this);
            alert_dialog.setMessage(R.string.cart_empty_message);
            alert_dialog.setTitle(getString(R.string.cart_empty_title));
            alert_dialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            alert_dialog.create().show();
        }
    }

    private void setItemCountToCart() {
        // The badge is looked up by id in the current layout on each call and passed, together
        // with this activity, to DBUtil.
        CustomTextView badgeCart = (CustomTextView) findViewById(R.id.cart_count);
        DBUtil.setCartCountInAppBar(this, badgeCart);
    }

    @Override
    protected void onResume() {
        super.onResume();
        init();
        // A new listener replaces the previous one on each resume, so only one edit handler is
        // active at a time.
        mImgEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UserProfileActivity.this, EditUserActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Called from onResume, so it redoes the toolbar setup and the database read every time the
     * activity returns to the front.
     */
    private void init() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView mToolBarTitle = (TextView)findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        mToolBarTitle.setText(getResources().getString(R.string.my_profile));
        // getSupportActionBar is non-null here because setSupportActionBar has just been given the
        // toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
       DBHelper dbHelper = new DBHelper(this);
        UserDto userDto = dbHelper.getUser().getUserDto();

        dbHelper.getUser().getCommunicationDto();
        // The database is closed right after the reads; from here on, the code only reads values
        // already held in userDto.
        dbHelper.close();
        if (userDto != null)

        {
            String name = "";
            String user_f_name, user_m_name, user_l_name;

            user_f_name = userDto.getFirstName();
            user_m_name = userDto.getMiddleName();
            user_l_name = userDto.getLastName();
			// Parts are joined with single spaces, and blank or null parts are skipped. A first
			// name F, blank middle name and last name L give "F L". A blank first name with middle
			// name M gives " M", because the space is added before each later part.
			if (user_f_name != null && user_f_name.trim().length() > 0)
                name = (user_f_name);

            if (user_m_name != null && user_m_name.trim().length() > 0)
                name = name + " " + (user_m_name);


            if (user_l_name != null && user_l_name.trim().length() > 0)
                name = name + " " + (user_l_name);

            mTvUName.setText(name);

            // The raw parts, untrimmed and possibly null, are kept separately for the individual
            // name views.
            mFName = user_f_name;
            mMName = user_m_name;
            mLName = user_l_name;
            // Concatenating with an empty string turns whatever getMobileNo returns into its text
            // form.
            mMobile = "" + userDto.getMobileNo();
            // The address is copied only when both the address object and its first line exist;
            // the other lines may still be null.
            if (userDto.getAddressDto() != null && userDto.getAddressDto().getAddressLine1() != null) {
                mAddressOne = userDto.getAddressDto().getAddressLine1();
                mAddressTwo = userDto.getAddressDto().getAddressLine2();
                mAddressThree = userDto.getAddressDto().getAddressLine3();
                mCountry = userDto.getAddressDto().getCountry();
                mState = userDto.getAddressDto().getState();
                mDistrict = userDto.getAddressDto().getDistrict();
                mCity = userDto.getAddressDto().getCity();
                mBlock = userDto.getAddressDto().getBlock();
                mPinCode = userDto.getAddressDto().getPostalCode();
            }
        }

        // These run whether or not a user was found, and show whatever the fields currently hold.
        mTvFName.setText(mFName);
        mTvMName.setText(mMName);
        mTvLName.setText(mLName);
        mTvMobile.setText(mMobile);
        mTvAadhaarId.setText(mAadhaarId);
        mTvAddressOne.setText(mAddressOne);
        mTvAddressTwo.setText(mAddressTwo);
        mTvAddressThree.setText(mAddressThree);
        mTvCountry.setText(mCountry);
        mTvState.setText(mState);
        mTvDistrict.setText(mDistrict);
        mTvCity.setText(mCity);
        mTvBlock.setText(mBlock);
        mTvPinCode.setText(mPinCode);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen. The event is still passed to the superclass,
        // and its result is returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
