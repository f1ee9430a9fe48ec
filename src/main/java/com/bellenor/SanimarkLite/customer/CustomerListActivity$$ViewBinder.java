/*
 * Connects the four @Bind fields of CustomerListActivity to views in its layout. bind looks up
 * each id as optional, casts the view to the field's type and stores it on the target. unbind sets
 * the same fields back to null so the activity no longer holds the views.
 */
package com.bellenor.SanimarkLite.customer;

import android.view.View;

import butterknife.ButterKnife;

import com.bellenor.SanimarkLite.R;

public class CustomerListActivity$$ViewBinder<T extends com.bellenor.SanimarkLite.customer.CustomerListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The lookup is optional, matching the @Nullable fields. An id absent from the layout leaves
    // the field null instead of failing the bind.
    view = finder.findOptionalView(source, R.id.recycler_view, null);
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findOptionalView(source, R.id.fab_add, null);
    target.fabAdd = finder.castView(view, R.id.fab_add, "field 'fabAdd'");
    view = finder.findOptionalView(source, R.id.tv_empty_list, null);
    target.mTvEmptyList = finder.castView(view, R.id.tv_empty_list, "field 'mTvEmptyList'");
    view = finder.findOptionalView(source, R.id.imgFilter, null);
    target.mImgFilter = finder.castView(view, R.id.imgFilter, "field 'mImgFilter'");
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
    target.fabAdd = null;
    target.mTvEmptyList = null;
    target.mImgFilter = null;
  }
}
