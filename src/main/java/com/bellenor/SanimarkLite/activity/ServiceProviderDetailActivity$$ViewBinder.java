/*
 * Binds the detail screen's views to the fields of its activity. bind looks up each of twenty
 * resource ids in the given source and stores the cast result in the matching field of the target.
 * unbind sets those same twenty fields back to null. Every lookup is optional, so an id missing
 * from the layout leaves its field null instead of failing, and readers of the fields must allow
 * for that. bind has to run before any field is read, and unbind only after the views are no
 * longer needed.
 */
package com.bellenor.SanimarkLite.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.bellenor.SanimarkLite.R;
import com.bellenor.SanimarkLite.customview.CustomTextView;

/**
 * The bound on T lets the binder assign the activity's package-visible fields directly, which only
 * compiles because those fields are not private.
 */
public class ServiceProviderDetailActivity$$ViewBinder<T extends ServiceProviderDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One View local is reused for every lookup. Each pair of calls first finds a view by id, then
    // casts it to the declared type of the field it is assigned to, with the quoted field name
    // passed for error reporting.
    View view;
    // Each text view is bound next to its container row because the activity hides the row, not
    // the text, when a value is absent.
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
    view = finder.findOptionalView(source, R.id.spName, null);
    target.spName = finder.castView(view, R.id.spName, "field 'spName'");
    view = finder.findOptionalView(source, R.id.llSPName, null);
    target.llSPName = finder.castView(view, R.id.llSPName, "field 'llSPName'");
    view = finder.findOptionalView(source, R.id.businessName, null);
    target.businessName = finder.castView(view, R.id.businessName, "field 'businessName'");
    view = finder.findOptionalView(source, R.id.llBusinessName, null);
    target.llBusinessName = finder.castView(view, R.id.llBusinessName, "field 'llBusinessName'");
    view = finder.findOptionalView(source, R.id.rlServicesAvailable, null);
    target.rlServicesAvailable = finder.castView(view, R.id.rlServicesAvailable, "field 'rlServicesAvailable'");
    view = finder.findOptionalView(source, R.id.txt_contact, null);
    target.mTxtContact = finder.castView(view, R.id.txt_contact, "field 'mTxtContact'");
    // onCreate attaches its click listener to this button right after binding, so the button must
    // be bound before that call.
    view = finder.findOptionalView(source, R.id.btnConnect, null);
    target.btnConnect = finder.castView(view, R.id.btnConnect, "field 'btnConnect'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field drops the target's references to the views, so the view hierarchy is
    // not kept reachable through the target after unbinding; the views themselves are left
    // untouched.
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
    target.spName = null;
    target.llSPName = null;
    target.businessName = null;
    target.llBusinessName = null;
    target.rlServicesAvailable = null;
    target.mTxtContact = null;
    target.btnConnect = null;
  }
}
