/*
 * Binds the three views of the language screen into the activity's fields and clears them again.
 * bind looks up each view by resource id, failing if it is absent, and casts it to the field's
 * type; unbind sets the same three fields back to null so the activity no longer holds the views.
 */
package com.bellenor.SanimarkLite.activity;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.bellenor.SanimarkLite.R;

public class ChooseLanguageActivity$$ViewBinder<T extends com.bellenor.SanimarkLite.activity.ChooseLanguageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.appbar_layout, "field 'appbarLayout'");
    target.appbarLayout = finder.castView(view, R.id.appbar_layout, "field 'appbarLayout'");
    view = finder.findRequiredView(source, R.id.rg_language, "field 'rg_language'");
    target.rg_language = finder.castView(view, R.id.rg_language, "field 'rg_language'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.appbarLayout = null;
    target.rg_language = null;
  }
}
