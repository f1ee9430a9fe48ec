/*
 * Connects seven views in a CommunicationActivity layout to the activity's fields and later clears
 * them. bind looks each id up as an optional view, so a view missing from the layout leaves its
 * field null instead of failing. castView then converts the view to the field's type. unbind sets
 * the same seven fields back to null.
 */
package com.bellenor.SanimarkLite.customer;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.bellenor.SanimarkLite.R;
import com.bellenor.SanimarkLite.customview.CustomTextView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class CommunicationActivity$$ViewBinder<T extends com.bellenor.SanimarkLite.customer.CommunicationActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    /**
     * Each lookup passes null as the description because the view is optional. The string given to
     * castView names the target field in the message raised when the view's type does not fit that
     * field.
     */
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findOptionalView(source, R.id.recycler_view_customers, null);
        target.mRecyclerView = finder.castView(view, R.id.recycler_view_customers, "field 'mRecyclerView'");
        view = finder.findOptionalView(source, R.id.btn_sms, null);
        target.mBtnSMS = finder.castView(view, R.id.btn_sms, "field 'mBtnSMS'");
        view = finder.findOptionalView(source, R.id.btnShare, null);
        target.mBtnShare = finder.castView(view, R.id.btnShare, "field 'mBtnShare'");
        view = finder.findOptionalView(source, R.id.tv_empty_list, null);
        target.mTvEmptyList = finder.castView(view, R.id.tv_empty_list, "field 'mTvEmptyList'");
        view = finder.findOptionalView(source, R.id.checkboxSelectAll, null);
        target.mChkBox = finder.castView(view, R.id.checkboxSelectAll, "field 'mChkBox'");
        view = finder.findOptionalView(source, R.id.tv_add_new, null);
        target.mTvAddNew = finder.castView(view, R.id.tv_add_new, "field 'mTvAddNew'");
        view = finder.findOptionalView(source, R.id.imgFilter, null);
        target.mImgFilter = finder.castView(view, R.id.imgFilter, "field 'mImgFilter'");
    }

    /**
     * Clearing every bound field lets the target stop holding on to views from a layout that is
     * being torn down.
     */
    @Override public void unbind(T target) {
        target.mRecyclerView = null;
        target.mBtnSMS = null;
        target.mBtnShare = null;
        target.mTvEmptyList = null;
        target.mChkBox = null;
        target.mTvAddNew = null;
        target.mImgFilter = null;
    }
}
