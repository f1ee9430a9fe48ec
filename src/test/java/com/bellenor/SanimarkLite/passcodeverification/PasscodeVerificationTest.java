/*
 * Checks that the passcode screen lets a registered number through to the OTP screen when the
 * user's own password is entered. The test signs in, stores the number as the registered one, and
 * grants the phone-state permission by calling the screen's permission callback. It then submits
 * the password and waits until the OTP screen is started.
 */
package com.bellenor.SanimarkLite.passcodeverification;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.EditText;

import com.bellenor.SanimarkLite.AppTestCase;
import com.bellenor.SanimarkLite.R;
import com.bellenor.SanimarkLite.otpverification.OTPVerificationActivity;
import com.bellenor.SanimarkLite.util.AppUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The passcode screen, which the host starts for a registered number. */
public class PasscodeVerificationTest extends AppTestCase {

    @Test
    public void theUsersPasswordAsPasscodeLeadsToTheOtpScreen() throws Exception {
        signIn("9876500001", "secret123");
        // The passcode screen looks up this stored number when it starts.
        AppUtil.getAppPreferences(RuntimeEnvironment.getApplication()).edit().putString("reg_mob_number", "9876500001").commit();
        PasscodeVerificationActivity screen = Robolectric.buildActivity(PasscodeVerificationActivity.class).setup().get();
        // Submit stays disabled until the permission is granted.
        assertEquals(false, screen.findViewById(R.id.btnSubmit).isEnabled());
        // The host grants the phone-state permission that the screen asks for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        screen.onRequestPermissionsResult(125, new String[]{Manifest.permission.READ_PHONE_STATE}, new int[]{PackageManager.PERMISSION_GRANTED});
        // Clears any activity the permission result started, so that the later check sees only the
        // one started by submit.
        shadowOf(screen).getNextStartedActivity();

        ((EditText) screen.findViewById(R.id.passcode)).setText("secret123");
        screen.findViewById(R.id.btnSubmit).performClick();
        idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(OTPVerificationActivity.class.getName(), next.getComponent().getClassName());
        // The entered password is passed on to the OTP screen.
        assertEquals("secret123", next.getStringExtra("password"));
        assertTrue(Robolectric.buildActivity(OTPVerificationActivity.class, next).setup().get().findViewById(R.id.otpcode).isShown());
    }
}
