/*
 * Binds three HomeActivity views by id. The bottom navigation is looked up as optional and may be
 * null. img_user and ivSearch are required, so ButterKnife throws when the layout lacks them.
 * unbind nulls all three fields, so the activity holds no view references after it.
 */
package com.bellenor.SanimarkLite.homescreen;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.bellenor.SanimarkLite.R;
import com.bellenor.SanimarkLite.customview.MyBottomNavigationView;

public class HomeActivity$$ViewBinder<T extends HomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.bottom_navigation, null);
    target.mBottomNavigationView = finder.castView(view, R.id.bottom_navigation, "field 'mBottomNavigationView'");
    view = finder.findRequiredView(source, R.id.img_user, "field 'img_user'");
    target.img_user = finder.castView(view, R.id.img_user, "field 'img_user'");
    view = finder.findRequiredView(source, R.id.ivSearch, "field 'ivSearch'");
    target.ivSearch = finder.castView(view, R.id.ivSearch, "field 'ivSearch'");
  }

  @Override public void unbind(T target) {
    target.mBottomNavigationView = null;
    target.img_user = null;
    target.ivSearch = null;
  }
}
