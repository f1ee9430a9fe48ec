/*
 * Looks up the recycler view and the empty-list text view by id with findOptionalView and casts
 * each into the matching field of an ItemListActivity on bind. On unbind it clears both fields.
 */
package com.bellenor.SanimarkLite.itemlist;

import android.view.View;

import butterknife.ButterKnife;

import com.bellenor.SanimarkLite.R;

public class ItemListActivity$$ViewBinder<T extends com.bellenor.SanimarkLite.itemlist.ItemListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findOptionalView(source, R.id.recycler_view, null);
        target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
        view = finder.findOptionalView(source, R.id.tv_empty_list, null);
        target.mTvEmptyList = finder.castView(view, R.id.tv_empty_list, "field 'mTvEmptyList'");
    }

    @Override
    public void unbind(T target) {
        // Dropping both view references lets the activity stop holding views from a layout it no
        // longer uses.
        target.mRecyclerView = null;
        target.mTvEmptyList = null;
    }
}
