/*
 * Reuses the privacy page unchanged and overrides only the title and text resource hooks to show
 * the terms of use.
 */
package com.bellenor.SanimarkLite.activity;

import com.bellenor.SanimarkLite.R;

/**
 * Shows the terms of use.
 */
public class TermsOfUseActivity extends PrivacyStatementMenuActivity {

    @Override
    protected int getTitleId() {
        return R.string.terms_of_use;
    }

    @Override
    protected int getTextId() {
        return R.string.terms_of_use_text;
    }
}
