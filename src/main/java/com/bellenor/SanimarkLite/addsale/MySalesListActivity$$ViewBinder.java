/*
 * ButterKnife binder for MySalesListActivity: bind looks up the sales list and the total-sale text
 * view in the given source and assigns them to the activity's fields, and unbind clears both. The
 * lookups are optional, so a missing id leaves the field null, matching the fields' @Nullable
 * marks.
 */
package com.bellenor.SanimarkLite.addsale;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.bellenor.SanimarkLite.R;
import com.bellenor.SanimarkLite.customview.CustomTextView;

public class MySalesListActivity$$ViewBinder<T extends com.bellenor.SanimarkLite.addsale.MySalesListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view = (View) finder.findOptionalView(source, R.id.list_suppliers, null);
    target.mRecyclerViewSuppliers = (RecyclerView) finder.castView(view, R.id.list_suppliers, "field 'mRecyclerViewSuppliers'");
    View view1 = (View) finder.findOptionalView(source, R.id.tv_total_sale_amount, null);
    target.mTvTotalSaleAmount = (CustomTextView) finder.castView(view1, R.id.tv_total_sale_amount, "field 'mTvTotalSaleAmount'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerViewSuppliers = null;
    target.mTvTotalSaleAmount = null;
  }
}
