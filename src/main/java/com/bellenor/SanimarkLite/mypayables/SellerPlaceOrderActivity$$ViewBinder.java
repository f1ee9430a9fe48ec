/*
 * Copies views from a SellerPlaceOrderActivity layout into five of its fields, and later clears
 * those fields again. bind looks up each id with findOptionalView, so an id missing from the
 * layout leaves its field null instead of failing. castView then converts the found view to the
 * field's declared type, and the quoted field name is used in the error if that cast does not fit.
 */
package com.bellenor.SanimarkLite.mypayables;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.bellenor.SanimarkLite.R;
import com.bellenor.SanimarkLite.customview.CustomTextView;

public class SellerPlaceOrderActivity$$ViewBinder<T extends com.bellenor.SanimarkLite.mypayables.SellerPlaceOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.edt_seller, null);
    target.mEdtSeller = finder.castView(view, R.id.edt_seller, "field 'mEdtSeller'");
    view = finder.findOptionalView(source, R.id.lv_seller, null);
    target.mRecyclerViewSeller = finder.castView(view, R.id.lv_seller, "field 'mRecyclerViewSeller'");
    view = finder.findOptionalView(source, R.id.product_category, null);
    target.mEditTextProductCategorySearch = finder.castView(view, R.id.product_category, "field 'mEditTextProductCategorySearch'");
    view = finder.findOptionalView(source, R.id.lv_products, null);
    target.mRecyclerViewProducts = finder.castView(view, R.id.lv_products, "field 'mRecyclerViewProducts'");
    view = finder.findOptionalView(source, R.id.tv_add_new_product, null);
    target.mTvAddNewProduct = finder.castView(view, R.id.tv_add_new_product, "field 'mTvAddNewProduct'");
  }

  /**
   * Nulls the same five fields bind set, so the activity stops referring to these views once
   * unbinding runs.
   */
  @Override public void unbind(T target) {
    target.mEdtSeller = null;
    target.mRecyclerViewSeller = null;
    target.mEditTextProductCategorySearch = null;
    target.mRecyclerViewProducts = null;
    target.mTvAddNewProduct = null;
  }
}
