/*
 * Checks that choosing Hindi on the language screen starts registration with a Hindi title, and
 * saves hi_IN in the Language_pref preferences.
 */
package com.bellenor.SanimarkLite.activity;

import android.content.Intent;

import com.bellenor.SanimarkLite.AppTestCase;
import com.bellenor.SanimarkLite.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The first-run language choice, which the host starts, leads on to sign-up in that language. */
public class ChooseLanguageActivityTest extends AppTestCase {

    @Test
    public void hindiLeadsToTheSignUpFormInHindi() throws Exception {
        ChooseLanguageActivity choose = Robolectric.buildActivity(ChooseLanguageActivity.class).setup().get();
        choose.findViewById(R.id.rb_hindi).performClick();
        // getNextStartedActivity takes the intent off the shadow's queue, so it is read once and
        // reused to build the form.
        Intent next = shadowOf(choose).getNextStartedActivity();
        assertEquals(RegistrationActivity.class.getName(), next.getComponent().getClassName());
        RegistrationActivity form = Robolectric.buildActivity(RegistrationActivity.class, next).setup().get();
        assertEquals("पंजीकरण करें", form.getSupportActionBar().getTitle().toString());
        // Mode 0 is MODE_PRIVATE. The empty default makes a missing key fail the check.
        assertEquals("hi_IN", choose.getSharedPreferences("Language_pref", 0).getString("Language_selected", ""));
    }
}
