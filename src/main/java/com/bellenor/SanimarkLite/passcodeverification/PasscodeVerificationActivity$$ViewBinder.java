/*
 * Looks up the activity's views by resource id in the inflated layout and stores each one in its
 * field, then nulls those fields again on unbind. ButterKnife runs bind when the activity calls
 * ButterKnife.bind(this).
 */
package com.bellenor.SanimarkLite.passcodeverification;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bellenor.SanimarkLite.R;

public class PasscodeVerificationActivity$$ViewBinder<T extends PasscodeVerificationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails here, naming the field in its message, when the layout has no view
    // with that id.
    view = finder.findRequiredView(source, R.id.passcode, "field 'mPasscode'");
    target.mPasscode = finder.castView(view, R.id.passcode, "field 'mPasscode'");
    view = finder.findRequiredView(source, R.id.passcodeWrapper, "field 'mPasscodeWrapper'");
    target.mPasscodeWrapper = finder.castView(view, R.id.passcodeWrapper, "field 'mPasscodeWrapper'");
    view = finder.findRequiredView(source, R.id.txt_forgot_password, "field 'mTxtForgotPassword'");
    target.mTxtForgotPassword = finder.castView(view, R.id.txt_forgot_password, "field 'mTxtForgotPassword'");
    // The submit button is looked up as optional, so a layout without it leaves btnSubmit null
    // instead of failing the bind.
    view = finder.findOptionalView(source, R.id.btnSubmit, null);
    target.btnSubmit = finder.castView(view, R.id.btnSubmit, "field 'btnSubmit'");
  }

  /**
   * Drops every view reference so the activity stops holding them after unbinding.
   */
  @Override public void unbind(T target) {
    target.mPasscode = null;
    target.mPasscodeWrapper = null;
    target.mTxtForgotPassword = null;
    target.btnSubmit = null;
  }
}
