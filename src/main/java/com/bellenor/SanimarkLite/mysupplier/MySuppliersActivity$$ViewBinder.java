/*
 * Binds the supplier screen's views to the activity's fields. bind fetches the supplier list view
 * through an optional lookup and the add-supplier text view through a required lookup, casts each
 * into its field, and attaches a debounced click listener that forwards taps to
 * onClickAddNewSupplier. unbind sets both fields back to null.
 */
package com.bellenor.SanimarkLite.mysupplier;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bellenor.SanimarkLite.R;
import com.bellenor.SanimarkLite.customview.CustomTextView;

public class MySuppliersActivity$$ViewBinder<T extends com.bellenor.SanimarkLite.mysupplier.MySuppliersActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The optional lookup does not fail here when the layout lacks this id, unlike the
        // required lookup below.
        view = (View) finder.findOptionalView(source, R.id.list_suppliers, null);
        target.mRecyclerViewSuppliers = (RecyclerView) finder.castView(view, R.id.list_suppliers, "field 'mRecyclerViewSuppliers'");
        view = (View) finder.findRequiredView(source, R.id.tv_add_new_supplier, "method 'onClickAddNewSupplier'");
        target.mTvAddNewSupplier = (CustomTextView) finder.castView(view, R.id.tv_add_new_supplier, "field 'mTvAddNewSupplier'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAddNewSupplier();
            }
        });
    }

    @Override public void unbind(T target) {
        target.mRecyclerViewSuppliers = null;
        target.mTvAddNewSupplier = null;
    }
}
