/*
 * Looks up the three views of the mobile number screen in the inflated layout and stores them in
 * the activity's fields, and clears them again on unbind so no view references outlive the screen.
 */
package com.bellenor.SanimarkLite.initregistration;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.bellenor.SanimarkLite.R;

public class InitRegistrationActivity$$ViewBinder<T extends InitRegistrationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The optional lookup gives null instead of failing when the id is missing, matching the
    // @Nullable fields; the description string names the field if the view has the wrong type.
    view = finder.findOptionalView(source, R.id.mobileWrapper, null);
    target.mMobileWrapper = finder.castView(view, R.id.mobileWrapper, "field 'mMobileWrapper'");
    view = finder.findOptionalView(source, R.id.mobile, null);
    target.mMobile = finder.castView(view, R.id.mobile, "field 'mMobile'");
    view = finder.findOptionalView(source, R.id.btnSubmit, null);
    target.btnSubmit = finder.castView(view, R.id.btnSubmit, "field 'btnSubmit'");
  }

  @Override public void unbind(T target) {
    target.mMobileWrapper = null;
    target.mMobile = null;
    target.btnSubmit = null;
  }
}
