/*
 * Connects the layout's views to ItemDetailsActivity's widget fields and later detaches them. bind
 * looks up each of sixteen view ids in the source, casts the found view to the field's declared
 * type and stores it. unbind sets the same sixteen fields back to null. bind must run before the
 * activity touches any of these fields, which ItemDetailsActivity arranges by calling
 * ButterKnife.bind right after setContentView.
 */
package com.bellenor.SanimarkLite.itemlist;

import android.view.View;

import butterknife.ButterKnife;

import com.bellenor.SanimarkLite.R;

public class ItemDetailsActivity$$ViewBinder<T extends ItemDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, final Object source) {
    View view;
    // findOptionalView does not fail when the id is absent from the source, so a layout lacking
    // one of these views leaves that field null instead of throwing, matching the @Nullable
    // annotations on the activity's fields. The quoted field name passed to castView only appears
    // in the error raised when a view has the wrong type.
    view = finder.findOptionalView(source, R.id.img_add_to_cart, null);
    target.mAddToCart = finder.castView(view, R.id.img_add_to_cart, "field 'mAddToCart'");
    view = finder.findOptionalView(source, R.id.imgPic, null);
    target.mImgPic = finder.castView(view, R.id.imgPic, "field 'mImgPic'");
    view = finder.findOptionalView(source, R.id.tv_name, null);
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findOptionalView(source, R.id.tv_desc, null);
    target.mTvDesc = finder.castView(view, R.id.tv_desc, "field 'mTvDesc'");
    view = finder.findOptionalView(source, R.id.tv_price, null);
    target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    view = finder.findOptionalView(source, R.id.tv_dimension, null);
    target.mTvDimension = finder.castView(view, R.id.tv_dimension, "field 'mTvDimension'");
    view = finder.findOptionalView(source, R.id.tv_price_actual, null);
    target.mActualPrice = finder.castView(view, R.id.tv_price_actual, "field 'mActualPrice'");
    view = finder.findOptionalView(source, R.id.tv_percent_off, null);
    target.mTVPercentageOff = finder.castView(view, R.id.tv_percent_off, "field 'mTVPercentageOff'");
    view = finder.findOptionalView(source, R.id.tv_qty, null);
    target.tv_qty = finder.castView(view, R.id.tv_qty, "field 'tv_qty'");
    view = finder.findOptionalView(source, R.id.tv_color, null);
    target.tv_color = finder.castView(view, R.id.tv_color, "field 'tv_color'");
    view = finder.findOptionalView(source, R.id.tv_item_brand, null);
    target.mTvItemBrand = finder.castView(view, R.id.tv_item_brand, "field 'mTvItemBrand'");
    view = finder.findOptionalView(source, R.id.img_add, null);
    target.mImgAdd = finder.castView(view, R.id.img_add, "field 'mImgAdd'");
    view = finder.findOptionalView(source, R.id.img_remove, null);
    target.mImageRemove = finder.castView(view, R.id.img_remove, "field 'mImageRemove'");
    view = finder.findOptionalView(source, R.id.img_cart, null);
    target.mImgCart = finder.castView(view, R.id.img_cart, "field 'mImgCart'");
    view = finder.findOptionalView(source, R.id.cart_count, null);
    target.mCartCount = finder.castView(view, R.id.cart_count, "field 'mCartCount'");
    view = finder.findOptionalView(source, R.id.btnBid, null);
    target.btnBid = finder.castView(view, R.id.btnBid, "field 'btnBid'");
  }

  /**
   * Clears every reference that bind set, in the same order, so the target stops holding views
   * from a layout that is going away. Keep this list paired with bind whenever a bound field is
   * added or removed.
   */
  @Override
  public void unbind(final T target) {
    target.mAddToCart = null;
    target.mImgPic = null;
    target.mTvName = null;
    target.mTvDesc = null;
    target.mTvPrice = null;
    target.mTvDimension = null;
    target.mActualPrice = null;
    target.mTVPercentageOff = null;
    target.tv_qty = null;
    target.tv_color = null;
    target.mTvItemBrand = null;
    target.mImgAdd = null;
    target.mImageRemove = null;
    target.mImgCart = null;
    target.mCartCount = null;
    target.btnBid = null;
  }
}
