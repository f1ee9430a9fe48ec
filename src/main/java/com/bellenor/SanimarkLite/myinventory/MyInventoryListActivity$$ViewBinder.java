/*
 * Connects MyInventoryListActivity's annotated fields and click methods to its layout once the
 * content view is set. bind() looks up each view by id, stores the RecyclerView and the
 * add-supplier text view in the activity, and attaches debounced click listeners that call
 * onClickAddNewSupplier and onClickAddNewCategory. unbind() clears the two stored fields; the
 * listeners stay attached to their views.
 */
package com.bellenor.SanimarkLite.myinventory;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bellenor.SanimarkLite.R;
import com.bellenor.SanimarkLite.customview.CustomTextView;

public class MyInventoryListActivity$$ViewBinder<T extends MyInventoryListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The recycler view is looked up as optional, so a layout without this id leaves the field
    // null instead of failing.
    view = finder.findOptionalView(source, R.id.list_suppliers, null);
    target.mRecyclerViewSuppliers = (RecyclerView) finder.castView(view, R.id.list_suppliers, "field 'mRecyclerViewSuppliers'");
    // Required lookups fail with the given description if the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.tv_add_new_supplier, "method 'onClickAddNewSupplier'");
    target.mTvAddNewSupplier = (CustomTextView) finder.castView(view, R.id.tv_add_new_supplier, "field 'mTvAddNewSupplier'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddNewSupplier();
      }
    });
    // The category button is only given a listener; no field keeps a reference to it.
    view = finder.findRequiredView(source, R.id.tv_add_new_product_category, "method 'onClickAddNewCategory'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddNewCategory();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerViewSuppliers = null;
    target.mTvAddNewSupplier = null;
  }
}
