/*
 * For ButterKnife, bind looks up the add-product screen's category text view by id as an optional
 * view, so the field may end up null, and casts it into place; unbind sets it back to null.
 */
package com.bellenor.SanimarkLite.mypayables;

import android.view.View;

import butterknife.ButterKnife;

import com.bellenor.SanimarkLite.R;
import com.bellenor.SanimarkLite.customview.CustomTextView;

public class AddNewProductActivity$$ViewBinder<T extends AddNewProductActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findOptionalView(source, R.id.tv_add_new_product_category, null);
        target.mTvAddNewProductCategory = finder.castView(view, R.id.tv_add_new_product_category, "field 'mTvAddNewProductCategory'");
    }

    @Override public void unbind(T target) {
        target.mTvAddNewProductCategory = null;
    }
}
