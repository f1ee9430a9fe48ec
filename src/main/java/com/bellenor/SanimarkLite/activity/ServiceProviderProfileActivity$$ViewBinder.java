/*
 * Connects the profile screen's fields to the views in a layout so the activity can work with them
 * by name. bind looks up each view by its resource id in source, casts it to the field's declared
 * type and assigns it to target, one field after another in declaration order. A missing id leaves
 * the matching field null instead of failing, which matches the @Nullable marks on the activity's
 * fields. unbind clears the same 23 fields so the target no longer holds references to the views.
 */
package com.bellenor.SanimarkLite.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bellenor.SanimarkLite.R;
import com.bellenor.SanimarkLite.customview.CustomTextView;

/**
 * ButterKnife finds this class for ServiceProviderProfileActivity and any subclass of it, and
 * calls bind and unbind on it, which is why the fields it writes cannot be private.
 */
public class ServiceProviderProfileActivity$$ViewBinder<T extends com.bellenor.SanimarkLite.activity.ServiceProviderProfileActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each findOptionalView result is consumed by the
    // castView right after it, before the next lookup overwrites it.
    View view;
    // findOptionalView returns null when the id is not in the layout, so a layout without an edit
    // icon binds without error and mImgEdit is left null.
    view = finder.findOptionalView(source, R.id.imgEdit, null);
    // castView checks the found view against the field's type; the quoted text names the field in
    // the error raised when the view is of another type.
    target.mImgEdit = finder.castView(view, R.id.imgEdit, "field 'mImgEdit'");
    view = finder.findOptionalView(source, R.id.tv_f_name, null);
    target.mTvFName = finder.castView(view, R.id.tv_f_name, "field 'mTvFName'");
    view = finder.findOptionalView(source, R.id.tv_m_name, null);
    target.mTvMName = finder.castView(view, R.id.tv_m_name, "field 'mTvMName'");
    view = finder.findOptionalView(source, R.id.tv_l_name, null);
    target.mTvLName = finder.castView(view, R.id.tv_l_name, "field 'mTvLName'");
    view = finder.findOptionalView(source, R.id.tvMobile, null);
    target.mTvMobile = finder.castView(view, R.id.tvMobile, "field 'mTvMobile'");
    view = finder.findOptionalView(source, R.id.tvAadhaarId, null);
    target.mTvAadhaarId = finder.castView(view, R.id.tvAadhaarId, "field 'mTvAadhaarId'");
    view = finder.findOptionalView(source, R.id.tvUName, null);
    target.mTvUName = finder.castView(view, R.id.tvUName, "field 'mTvUName'");
    view = finder.findOptionalView(source, R.id.tv_shop_license_number, null);
    target.mTvShopLicenseNumber = finder.castView(view, R.id.tv_shop_license_number, "field 'mTvShopLicenseNumber'");
    view = finder.findOptionalView(source, R.id.tv_shop_exp_date, null);
    // The description must name the field, mTvShopExpDates, not the id, tv_shop_exp_date, so a
    // type error points at the right field in the activity.
    target.mTvShopExpDates = finder.castView(view, R.id.tv_shop_exp_date, "field 'mTvShopExpDates'");
    view = finder.findOptionalView(source, R.id.tv_profile_write_up, null);
    target.mTvProfileWriteUp = finder.castView(view, R.id.tv_profile_write_up, "field 'mTvProfileWriteUp'");
    view = finder.findOptionalView(source, R.id.tv_address_one, null);
    target.mTvAddressOne = finder.castView(view, R.id.tv_address_one, "field 'mTvAddressOne'");
    view = finder.findOptionalView(source, R.id.tv_address_two, null);
    target.mTvAddressTwo = finder.castView(view, R.id.tv_address_two, "field 'mTvAddressTwo'");
    view = finder.findOptionalView(source, R.id.tv_address_three, null);
    target.mTvAddressThree = finder.castView(view, R.id.tv_address_three, "field 'mTvAddressThree'");
    view = finder.findOptionalView(source, R.id.tv_country, null);
    target.mTvCountry = finder.castView(view, R.id.tv_country, "field 'mTvCountry'");
    view = finder.findOptionalView(source, R.id.tv_state, null);
    target.mTvState = finder.castView(view, R.id.tv_state, "field 'mTvState'");
    view = finder.findOptionalView(source, R.id.tv_district, null);
    target.mTvDistrict = finder.castView(view, R.id.tv_district, "field 'mTvDistrict'");
    view = finder.findOptionalView(source, R.id.tv_city, null);
    target.mTvCity = finder.castView(view, R.id.tv_city, "field 'mTvCity'");
    view = finder.findOptionalView(source, R.id.tv_block, null);
    target.mTvBlock = finder.castView(view, R.id.tv_block, "field 'mTvBlock'");
    view = finder.findOptionalView(source, R.id.tv_pincode, null);
    target.mTvPinCode = finder.castView(view, R.id.tv_pincode, "field 'mTvPinCode'");
    view = finder.findOptionalView(source, R.id.txt_license_type, null);
    target.mTxtLicenseType = finder.castView(view, R.id.txt_license_type, "field 'mTxtLicenseType'");
    view = finder.findOptionalView(source, R.id.imgOrderHistory, null);
    target.mImgOrderHistory = finder.castView(view, R.id.imgOrderHistory, "field 'mImgOrderHistory'");
    view = finder.findOptionalView(source, R.id.tvCategory, null);
    // The last two fields drop the "m" prefix; the field names here must match the activity's
    // declarations exactly, or the assignment will not compile.
    target.tvCategory = finder.castView(view, R.id.tvCategory, "field 'tvCategory'");
    view = finder.findOptionalView(source, R.id.tvService, null);
    target.tvService = finder.castView(view, R.id.tvService, "field 'tvService'");
  }

  @Override
  public void unbind(T target) {
    // Each field set in bind is cleared here in the same order; a field added to bind without a
    // matching line would keep its view after unbind.
    target.mImgEdit = null;
    target.mTvFName = null;
    target.mTvMName = null;
    target.mTvLName = null;
    target.mTvMobile = null;
    target.mTvAadhaarId = null;
    target.mTvUName = null;
    target.mTvShopLicenseNumber = null;
    target.mTvShopExpDates = null;
    target.mTvProfileWriteUp = null;
    target.mTvAddressOne = null;
    target.mTvAddressTwo = null;
    target.mTvAddressThree = null;
    target.mTvCountry = null;
    target.mTvState = null;
    target.mTvDistrict = null;
    target.mTvCity = null;
    target.mTvBlock = null;
    target.mTvPinCode = null;
    target.mTxtLicenseType = null;
    target.mImgOrderHistory = null;
    target.tvCategory = null;
    target.tvService = null;
  }
}
