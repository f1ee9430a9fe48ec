/*
 * Fills the password screen's input field, its wrapper layout and its submit button from the view
 * hierarchy, and nulls them again on unbind.
 */
package com.bellenor.SanimarkLite.activity;

import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.bellenor.SanimarkLite.R;

public class RegisterPasswordActivity$$ViewBinder<T extends RegisterPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is optional, so an absent ID leaves the field null instead of failing the bind;
    // the target fields are marked Nullable to match.
    view = finder.findOptionalView(source, R.id.password, null);
    target.mPassword = finder.castView(view, R.id.password, "field 'mPassword'");
    view = finder.findOptionalView(source, R.id.passwordWrapper, null);
    target.mPasswordWrapper = finder.castView(view, R.id.passwordWrapper, "field 'mPasswordWrapper'");
    view = finder.findOptionalView(source, R.id.btnSubmit, null);
    target.btnSubmit = finder.castView(view, R.id.btnSubmit, "field 'btnSubmit'");
  }

  @Override public void unbind(T target) {
    target.mPassword = null;
    target.mPasswordWrapper = null;
    target.btnSubmit = null;
  }
}
