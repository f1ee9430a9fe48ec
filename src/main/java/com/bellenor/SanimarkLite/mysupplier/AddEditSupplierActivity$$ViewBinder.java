/*
 * Connects the save button in AddEditSupplierActivity's layout to onClickSaveSupplier when the
 * activity binds its views, so the button must exist in that layout.
 */
package com.bellenor.SanimarkLite.mysupplier;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bellenor.SanimarkLite.R;

public class AddEditSupplierActivity$$ViewBinder<T extends AddEditSupplierActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnUpdate, "method 'onClickSaveSupplier'");
    // The debouncing listener ignores a second tap that arrives before the first has been handled,
    // so a quick double tap starts one save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSaveSupplier();
      }
    });
  }

  @Override
  public void unbind(T target) {
  }
}
