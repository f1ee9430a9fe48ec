/*
 * Copies three views from the inflated layout into an OrderHistoryListActivity's fields by
 * resource id, and clears them again on unbind. findOptionalView with a null description leaves a
 * field null when its id is missing instead of failing. castView still fails if the view found has
 * a different type.
 */
package com.bellenor.SanimarkLite.orderhistory;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.bellenor.SanimarkLite.R;
import com.bellenor.SanimarkLite.customview.CustomTextView;
import com.bellenor.SanimarkLite.customview.MyBottomNavigationView;

public class OrderHistoryListActivity$$ViewBinder<T extends OrderHistoryListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findOptionalView(source, R.id.recycler_view, null);
        target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
        view = finder.findOptionalView(source, R.id.tv_empty_list, null);
        target.mTvEmptyList = (CustomTextView) finder.castView(view, R.id.tv_empty_list, "field 'mTvEmptyList'");
        view = finder.findOptionalView(source, R.id.bottom_navigation, null);
        target.mBottomNavigationView = (MyBottomNavigationView) finder.castView(view, R.id.bottom_navigation, "field 'mBottomNavigationView'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the references lets the activity let go of views it should no longer hold after
        // unbind.
        target.mRecyclerView = null;
        target.mTvEmptyList = null;
        target.mBottomNavigationView = null;
    }
}
