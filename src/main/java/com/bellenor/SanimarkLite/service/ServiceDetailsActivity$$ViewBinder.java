/*
 * Connects the widgets of the ServiceDetailsActivity layout to that activity's fields, and later
 * clears them. bind looks up each resource id in the source through the ButterKnife Finder, casts
 * the view it finds to the field's declared type, and stores it on the target. unbind sets the
 * same fields back to null. All lookups but one are optional, so a layout that lacks an id leaves
 * that field null instead of failing. The fields assigned in bind and the fields cleared in unbind
 * must stay in step, or a view reference outlives unbinding.
 */
package com.bellenor.SanimarkLite.service;

import android.view.View;

import butterknife.ButterKnife;

import com.bellenor.SanimarkLite.R;

/**
 * The bound on T lets bind write ServiceDetailsActivity's package-private view fields directly by
 * name, with no reflection, because both classes share a package.
 */
public class ServiceDetailsActivity$$ViewBinder<T extends com.bellenor.SanimarkLite.service.ServiceDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // An optional lookup passes null as its description because a missing view is not an error
    // here. A null view casts to null, so the field ends up null.
    view = finder.findOptionalView(source, R.id.toolbar_title, null);
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findOptionalView(source, R.id.cart_count, null);
    target.mCartCount = finder.castView(view, R.id.cart_count, "field 'mCartCount'");
    view = finder.findOptionalView(source, R.id.img_cart, null);
    target.mImgCart = finder.castView(view, R.id.img_cart, "field 'mImgCart'");
    view = finder.findOptionalView(source, R.id.layout_img_cart, null);
    target.mLayoutImgCart = finder.castView(view, R.id.layout_img_cart, "field 'mLayoutImgCart'");
    view = finder.findOptionalView(source, R.id.toolbar, null);
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findOptionalView(source, R.id.txt_business_name, null);
    target.mTxtBusinessName = finder.castView(view, R.id.txt_business_name, "field 'mTxtBusinessName'");
    view = finder.findOptionalView(source, R.id.ll_business_name, null);
    target.mLlBusinessName = finder.castView(view, R.id.ll_business_name, "field 'mLlBusinessName'");
    view = finder.findOptionalView(source, R.id.txt_brand_name, null);
    target.mTxtBrandName = finder.castView(view, R.id.txt_brand_name, "field 'mTxtBrandName'");
    view = finder.findOptionalView(source, R.id.ll_brand_name, null);
    target.mLlBrandName = finder.castView(view, R.id.ll_brand_name, "field 'mLlBrandName'");
    view = finder.findOptionalView(source, R.id.txt_service_desc, null);
    target.mTxtServiceDesc = finder.castView(view, R.id.txt_service_desc, "field 'mTxtServiceDesc'");
    view = finder.findOptionalView(source, R.id.ll_service_desc, null);
    target.mLlServiceDesc = finder.castView(view, R.id.ll_service_desc, "field 'mLlServiceDesc'");
    view = finder.findOptionalView(source, R.id.txt_consumer_benefit, null);
    target.mTxtConsumerBenefit = finder.castView(view, R.id.txt_consumer_benefit, "field 'mTxtConsumerBenefit'");
    view = finder.findOptionalView(source, R.id.ll_consumer_benefit, null);
    target.mLlConsumerBenefit = finder.castView(view, R.id.ll_consumer_benefit, "field 'mLlConsumerBenefit'");
    view = finder.findOptionalView(source, R.id.txt_when_to_use, null);
    target.mTxtWhenToUse = finder.castView(view, R.id.txt_when_to_use, "field 'mTxtWhenToUse'");
    view = finder.findOptionalView(source, R.id.ll_when_to_use, null);
    target.mLlWhenToUse = finder.castView(view, R.id.ll_when_to_use, "field 'mLlWhenToUse'");
    view = finder.findOptionalView(source, R.id.txt_how_to_use, null);
    target.mTxtHowToUse = finder.castView(view, R.id.txt_how_to_use, "field 'mTxtHowToUse'");
    view = finder.findOptionalView(source, R.id.ll_how_to_use, null);
    target.mLlHowToUse = finder.castView(view, R.id.ll_how_to_use, "field 'mLlHowToUse'");
    view = finder.findOptionalView(source, R.id.txt_contact, null);
    target.mTxtContact = finder.castView(view, R.id.txt_contact, "field 'mTxtContact'");
    view = finder.findOptionalView(source, R.id.ll_contact, null);
    target.mLlContact = finder.castView(view, R.id.ll_contact, "field 'mLlContact'");
    view = finder.findOptionalView(source, R.id.txt_address, null);
    target.mTxtAddress = finder.castView(view, R.id.txt_address, "field 'mTxtAddress'");
    view = finder.findOptionalView(source, R.id.ll_address, null);
    target.mLlAddress = finder.castView(view, R.id.ll_address, "field 'mLlAddress'");
    view = finder.findOptionalView(source, R.id.txt_country, null);
    target.mTxtCountry = finder.castView(view, R.id.txt_country, "field 'mTxtCountry'");
    view = finder.findOptionalView(source, R.id.ll_country, null);
    target.mLlCountry = finder.castView(view, R.id.ll_country, "field 'mLlCountry'");
    view = finder.findOptionalView(source, R.id.txt_state, null);
    target.mTxtState = finder.castView(view, R.id.txt_state, "field 'mTxtState'");
    view = finder.findOptionalView(source, R.id.ll_state, null);
    target.mLlState = finder.castView(view, R.id.ll_state, "field 'mLlState'");
    view = finder.findOptionalView(source, R.id.txt_district, null);
    target.mTxtDistrict = finder.castView(view, R.id.txt_district, "field 'mTxtDistrict'");
    view = finder.findOptionalView(source, R.id.ll_dist, null);
    target.mLlDist = finder.castView(view, R.id.ll_dist, "field 'mLlDist'");
    view = finder.findOptionalView(source, R.id.txt_block, null);
    target.mTxtBlock = finder.castView(view, R.id.txt_block, "field 'mTxtBlock'");
    view = finder.findOptionalView(source, R.id.ll_block, null);
    target.mLlBlock = finder.castView(view, R.id.ll_block, "field 'mLlBlock'");
    view = finder.findOptionalView(source, R.id.txt_pincode, null);
    target.mTxtPincode = finder.castView(view, R.id.txt_pincode, "field 'mTxtPincode'");
    view = finder.findOptionalView(source, R.id.ll_pincode, null);
    target.mLlPincode = finder.castView(view, R.id.ll_pincode, "field 'mLlPincode'");
    view = finder.findOptionalView(source, R.id.ll_contact_details, null);
    target.mLlContactDetails = finder.castView(view, R.id.ll_contact_details, "field 'mLlContactDetails'");
    view = finder.findOptionalView(source, R.id.btn_connect, null);
    target.mBtnConnect = finder.castView(view, R.id.btn_connect, "field 'mBtnConnect'");
    view = finder.findOptionalView(source, R.id.rl_avail, null);
    target.mRlAvail = finder.castView(view, R.id.rl_avail, "field 'mRlAvail'");
    // This is the only findRequiredView call, and it matches the only field without @Nullable. If
    // the layout has no ll_service_charges, binding stops with an error that names
    // mLlServiceCharge, instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.ll_service_charges, "field 'mLlServiceCharge'");
    target.mLlServiceCharge = finder.castView(view, R.id.ll_service_charges, "field 'mLlServiceCharge'");
    // The charge text view stays optional even though its container is required, so
    // mTxtServiceCharge can be null while mLlServiceCharge is set.
    view = finder.findOptionalView(source, R.id.txt_service_charge, null);
    target.mTxtServiceCharge = finder.castView(view, R.id.txt_service_charge, "field 'mTxtServiceCharge'");
    view = finder.findOptionalView(source, R.id.ll_sp_conditions, null);
    target.mLlSPCondition = finder.castView(view, R.id.ll_sp_conditions, "field 'mLlSPCondition'");
    view = finder.findOptionalView(source, R.id.txt_condition, null);
    target.mTxtCondition = finder.castView(view, R.id.txt_condition, "field 'mTxtCondition'");
  }

  @Override
  public void unbind(T target) {
    target.mToolbarTitle = null;
    target.mCartCount = null;
    target.mImgCart = null;
    target.mLayoutImgCart = null;
    target.mToolbar = null;
    target.mTxtBusinessName = null;
    target.mLlBusinessName = null;
    target.mTxtBrandName = null;
    target.mLlBrandName = null;
    target.mTxtServiceDesc = null;
    target.mLlServiceDesc = null;
    target.mTxtConsumerBenefit = null;
    target.mLlConsumerBenefit = null;
    target.mTxtWhenToUse = null;
    target.mLlWhenToUse = null;
    target.mTxtHowToUse = null;
    target.mLlHowToUse = null;
    target.mTxtContact = null;
    target.mLlContact = null;
    target.mTxtAddress = null;
    target.mLlAddress = null;
    target.mTxtCountry = null;
    target.mLlCountry = null;
    target.mTxtState = null;
    target.mLlState = null;
    target.mTxtDistrict = null;
    target.mLlDist = null;
    target.mTxtBlock = null;
    target.mLlBlock = null;
    target.mTxtPincode = null;
    target.mLlPincode = null;
    target.mLlContactDetails = null;
    target.mBtnConnect = null;
    target.mRlAvail = null;
    // The required container is cleared like the optional ones, so after unbind any code that
    // reaches it sees null despite its required binding.
    target.mLlServiceCharge = null;
    target.mTxtServiceCharge = null;
    target.mLlSPCondition = null;
    target.mTxtCondition = null;
  }
}
