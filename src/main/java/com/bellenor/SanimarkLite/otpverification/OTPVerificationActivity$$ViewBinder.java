/*
 * Binds the three views the OTP screen needs. bind looks each one up by resource id as a required
 * view, casts it to the field's widget type and stores it on the target activity. unbind clears
 * the same three fields so the activity no longer holds the views.
 */
package com.bellenor.SanimarkLite.otpverification;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chaos.view.PinView;
import com.bellenor.SanimarkLite.R;

public class OTPVerificationActivity$$ViewBinder<T extends com.bellenor.SanimarkLite.otpverification.OTPVerificationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is the description ButterKnife uses when the id is missing or the cast
    // fails.
    view = (View) finder.findRequiredView(source, R.id.otpcode, "field 'mOtp'");
    target.mOtp = (PinView) finder.castView(view, R.id.otpcode, "field 'mOtp'");
    view = (View) finder.findRequiredView(source, R.id.otpcodeWrapper, "field 'mOtpWrapper'");
    target.mOtpWrapper = (TextInputLayout) finder.castView(view, R.id.otpcodeWrapper, "field 'mOtpWrapper'");
    view = (View) finder.findRequiredView(source, R.id.txt_resend_now, "field 'mTxtResendNow'");
    target.mTxtResendNow = (TextView) finder.castView(view, R.id.txt_resend_now, "field 'mTxtResendNow'");
  }

  @Override
  public void unbind(T target) {
    target.mOtp = null;
    target.mOtpWrapper = null;
    target.mTxtResendNow = null;
  }
}
