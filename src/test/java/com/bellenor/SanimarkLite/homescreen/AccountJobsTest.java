/*
 * Drives account journeys through real activities under Robolectric, starting from HomeActivity:
 * it sets text, clicks views, then follows each started intent into the next screen. The server
 * inherited from AppTestCase records sent SMS texts and stored users, and the tests read it for
 * OTPs and new passwords and to check what registration saved. idleUntil waits for the
 * asynchronous replies. The helpers chain the steps: guestHome taps You as a guest, submitMobile
 * and toLogin drive the mobile-number screen, next checks and launches the started screen, and
 * register posts a user to the server beforehand.
 */
package com.bellenor.SanimarkLite.homescreen;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.bellenor.SanimarkLite.AppTestCase;
import com.bellenor.SanimarkLite.R;
import com.bellenor.SanimarkLite.activity.ConsumerLoginActivity;
import com.bellenor.SanimarkLite.activity.LanguageSettingActivity;
import com.bellenor.SanimarkLite.activity.RegistrationActivity;
import com.bellenor.SanimarkLite.initregistration.InitRegistrationActivity;
import com.bellenor.SanimarkLite.otpverification.OTPVerificationActivity;
import com.bellenor.SanimarkLite.registration.activity.PrivacyStatementTermsUseActivity;
import com.bellenor.SanimarkLite.util.AppUtil;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign up, sign in, forgot password, sign out and language, from Home through the real screens. */
public class AccountJobsTest extends AppTestCase {

    @Test
    public void guestSignsUpWithMobileOtpTermsAndForm() throws Exception {
        // A guest who taps You is sent to the mobile-number screen.
        InitRegistrationActivity init = next(guestHome(), InitRegistrationActivity.class);
        OTPVerificationActivity otp = submitMobile(init, "9876543210", OTPVerificationActivity.class);
        // Resend causes a second SMS, so the test waits for two and types the code from the second
        // one, which shows the resent code is accepted.
        otp.findViewById(R.id.txt_resend_now).performClick();
        idleUntil(() -> server.smsSent().size() == 2);
        String code = lastWord(server.smsSent().get(1));
        ((EditText) otp.findViewById(R.id.otpcode)).setText(code);
        // There is no submit click: typing the code is enough to start verification, and the test
        // waits until the next screen is started.
        idleUntil(() -> shadowOf(otp).peekNextStartedActivity() != null);
        PrivacyStatementTermsUseActivity terms = next(otp, PrivacyStatementTermsUseActivity.class);
        terms.findViewById(R.id.btnAccept).performClick();
        RegistrationActivity form = next(terms, RegistrationActivity.class);
        // The form arrives prefilled with the mobile number entered before the OTP step.
        assertEquals("9876543210", ((EditText) form.findViewById(R.id.mobile)).getText().toString());
        ((EditText) form.findViewById(R.id.firstName)).setText("Ravi");
        ((EditText) form.findViewById(R.id.lastName)).setText("Kumar");
        ((EditText) form.findViewById(R.id.password)).setText("secret123");
        form.findViewById(R.id.btnSubmit).performClick();
        idleUntil(() -> shadowOf(form).peekNextStartedActivity() != null);

        HomeActivity home = next(form, HomeActivity.class);
        // A positive userId in app preferences marks the user as signed in; 0 is the default read
        // when none is stored.
        int userId = AppUtil.getAppPreferences(home).getInt("userId", 0);
        assertTrue(userId > 0);
        JsonElement stored = server.list("users").get(0);
        assertEquals(userId, stored.getAsJsonObject().get("userId").getAsInt());
        // The server keeps the password under the user's "communication" object.
        assertEquals("secret123", stored.getAsJsonObject().getAsJsonObject("communication").get("password").getAsString());
        home.findViewById(R.id.action_you).performClick();
        // Once signed in, tapping You starts no new screen, unlike the guest path.
        assertEquals(null, shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void shortNumberIsRefusedAndWrongOtpShowsTheServersMessage() throws Exception {
        InitRegistrationActivity init = next(guestHome(), InitRegistrationActivity.class);
        ((EditText) init.findViewById(R.id.mobile)).setText("98765");
        init.findViewById(R.id.btnSubmit).performClick();
        // Five digits fail the length check on the device, and the count below shows no SMS was
        // sent.
        assertEquals("Enter 10 digit mobile number.", ((TextInputLayout) init.findViewById(R.id.mobileWrapper)).getError().toString());
        assertEquals(0, server.smsSent().size());

        OTPVerificationActivity otp = submitMobile(init, "9876543210", OTPVerificationActivity.class);
        String code = lastWord(server.smsSent().get(0));
        ((EditText) otp.findViewById(R.id.otpcode)).setText(code.equals("1234") ? "4321" : "1234");
        // The rejection comes back as a dialog with the server's text, and no screen opens.
        idleUntil(() -> shownDialogText().contains("Invalid OTP"));
        assertEquals(null, shadowOf(otp).getNextStartedActivity());
    }

    @Test
    public void registeredNumberSignsInOnTheLoginScreen() throws Exception {
        // The user is posted to the server first, so entering this number leads to the
        // already-registered dialog inside toLogin.
        register("9876500001", "secret123");
        ConsumerLoginActivity login = toLogin("9876500001");
        assertEquals("9876500001", ((EditText) login.findViewById(R.id.userId)).getText().toString());
        ((EditText) login.findViewById(R.id.password)).setText("secret123");
        login.findViewById(R.id.btnSubmit).performClick();
        idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        next(login, HomeActivity.class);
        // The id saved in preferences at sign-in must equal the id the server gave the registered
        // user.
        assertEquals(server.list("users").get(0).getAsJsonObject().get("userId").getAsInt(),
                AppUtil.getAppPreferences(login).getInt("userId", 0));
    }

    @Test
    public void forgotPasswordSendsANewOneThatSignsIn() throws Exception {
        register("9876500001", "secret123");
        ConsumerLoginActivity login = toLogin("9876500001");
        login.findViewById(R.id.txt_forgot_password).performClick();
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // Forgot password answers with this toast; exactly one SMS follows, and it carries the new
        // password.
        assertEquals(login.getString(R.string.password_verification), ShadowToast.getTextOfLatestToast());
        List<String> sms = server.smsSent();
        assertEquals(1, sms.size());
        assertTrue(sms.get(0), sms.get(0).startsWith("SMS to 9876500001: Your new password is "));
        // The last word of the SMS is the password the server now stores, and the next steps sign
        // in with it.
        assertEquals(lastWord(sms.get(0)), server.list("users").get(0).getAsJsonObject().getAsJsonObject("communication").get("password").getAsString());
        ((EditText) login.findViewById(R.id.password)).setText(lastWord(sms.get(0)));
        login.findViewById(R.id.btnSubmit).performClick();
        idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        next(login, HomeActivity.class);
    }

    @Test
    public void logoutFromYouLeavesAGuest() throws Exception {
        HomeActivity home = signIn("9876500001", "secret123");
        home.findViewById(R.id.action_you).performClick();
        // Idling the main looper lets the profile list bind its rows before the loop reads them.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView rows = (RecyclerView) home.findViewById(R.id.profileRecyclerView);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Finds the row by its "Logout" label, not by position, and clicks it.
            if (((TextView) rows.getChildAt(i).findViewById(R.id.tv_youtext)).getText().toString().equals("Logout")) rows.getChildAt(i).performClick();
        }
        // The default here is -1, so a missing key fails the check and only a stored 0 passes.
        assertEquals(0, AppUtil.getAppPreferences(home).getInt("userId", -1));
        next(home, ConsumerLoginActivity.class);
        // A new Home again sends You to registration, so the user is a guest.
        next(guestHome(), InitRegistrationActivity.class);
    }

    @Test
    public void settingsSwitchesHomeToHindiAndBack() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.ivSettings).performClick();
        LanguageSettingActivity language = next(home, LanguageSettingActivity.class);
        // Choosing Hindi relaunches Home, and its labels are then checked on the new activity.
        language.findViewById(R.id.rb_hindi).performClick();
        HomeActivity hindi = next(language, HomeActivity.class);
        String shown = screenText(hindi);
        assertTrue(shown, shown.contains("होम") && shown.contains("आप") && !shown.contains("You"));

        hindi.findViewById(R.id.ivSettings).performClick();
        language = next(hindi, LanguageSettingActivity.class);
        language.findViewById(R.id.rb_english).performClick();
        shown = screenText(next(language, HomeActivity.class));
        // Switching back to English must restore the English labels and drop the Hindi ones.
        assertTrue(shown, shown.contains("Home") && shown.contains("You") && !shown.contains("आप"));
    }

    /**
     * Taps You on a fresh Home with no one signed in; callers then use next to get the screen it
     * started.
     */
    private HomeActivity guestHome() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.action_you).performClick();
        return home;
    }

    /** Home as a guest → You → a registered number → "already registered" → Yes → the login screen. */
    private ConsumerLoginActivity toLogin(String mobile) throws Exception {
        InitRegistrationActivity init = next(guestHome(), InitRegistrationActivity.class);
        ((EditText) init.findViewById(R.id.mobile)).setText(mobile);
        init.findViewById(R.id.btnSubmit).performClick();
        // Waits for the dialog that says the number is already registered, then presses its
        // positive button to go to the login screen.
        idleUntil(() -> shownDialogText().contains(init.getString(R.string.already_registered)));
        ((android.support.v7.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleUntil(() -> shadowOf(init).peekNextStartedActivity() != null);
        return next(init, ConsumerLoginActivity.class);
    }

    /**
     * Enters the number, waits for the next screen to start, checks the number was saved under
     * "reg_mob_number", then launches that screen.
     */
    private <T extends Activity> T submitMobile(InitRegistrationActivity init, String mobile, Class<T> expected) throws Exception {
        ((EditText) init.findViewById(R.id.mobile)).setText(mobile);
        init.findViewById(R.id.btnSubmit).performClick();
        idleUntil(() -> shadowOf(init).peekNextStartedActivity() != null);
        assertEquals(mobile, AppUtil.getAppPreferences(init).getString("reg_mob_number", ""));
        return next(init, expected);
    }

    /**
     * getNextStartedActivity removes the intent from the queue, unlike the peek calls in the
     * waits; the screen is built from that intent so its extras reach it, and if nothing was
     * started the intent is null and the call throws.
     */
    private static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /**
     * Gives "" when there is no dialog, it is hidden, or it has no message view, so wait
     * conditions can call contains without null checks.
     */
    private static String shownDialogText() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) return "";
        TextView message = (TextView) dialog.findViewById(android.R.id.message);
        return message == null ? "" : message.getText().toString();
    }

    /**
     * Returns the text after the last space, e.g. "Your new password is abc9" gives "abc9"; text
     * with no space is returned whole, since lastIndexOf gives -1.
     */
    private static String lastWord(String text) {
        return text.substring(text.lastIndexOf(' ') + 1);
    }

    /** A user registered with the stand-in, as an earlier sign-up leaves one. */
    private void register(String mobile, String password) throws Exception {
        // Posts the registration as JSON straight to the server's /sanilite/registrationApp path;
        // the mobile is written unquoted, so it goes as a JSON number.
        HttpURLConnection post = (HttpURLConnection) new URL(server.url() + "/sanilite/registrationApp").openConnection();
        post.setDoOutput(true);
        post.setRequestMethod("POST");
        try (OutputStream out = post.getOutputStream()) {
            out.write(("{\"firstName\":\"Asha\",\"lastName\":\"Verma\",\"mobileNo\":" + mobile + ",\"password\":\"" + password + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, post.getResponseCode());
    }
}
