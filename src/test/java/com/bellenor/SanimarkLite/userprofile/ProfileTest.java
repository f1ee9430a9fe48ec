/*
 * Drives the profile, edit, location and settings screens through Robolectric against the
 * inherited stub server, and checks both what the screens show and what the server's users list
 * holds afterwards. Each test signs in, then moves from one activity to the next by taking the
 * intent the current activity started and building the target activity from it, through next,
 * openProfile and openEdit. Text is entered with type, rows are tapped with click, and work that
 * finishes later is awaited with idleUntil before any assertion. Server state is read back through
 * storedUser.
 */
package com.bellenor.SanimarkLite.userprofile;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellenor.SanimarkLite.AppTestCase;
import com.bellenor.SanimarkLite.R;
import com.bellenor.SanimarkLite.activity.PrivacyStatementMenuActivity;
import com.bellenor.SanimarkLite.activity.SettingsActivity;
import com.bellenor.SanimarkLite.activity.TermsOfUseActivity;
import com.bellenor.SanimarkLite.activity.UpdateLocationActivity;
import com.bellenor.SanimarkLite.homescreen.HomeActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile, its edit screen (pincode, pictures, save, location), the You tab and the settings pages. */
public class ProfileTest extends AppTestCase {

    private static final String MOBILE = "9876543210";
    private static final String PASSWORD = "secret1";

    /** Signs in a user whom the server already holds with an address. */
    private HomeActivity signInWithAddress() throws Exception {
        // MOBILE is put in without quotes, so mobileNo and phoneNumber become JSON numbers while
        // the password stays a quoted string; a MOBILE that is not all digits would make this
        // parse fail. The id comes from server.nextId().
        JsonObject user = StubServer.GSON.fromJson("{\"userId\":" + server.nextId() + ",\"firstName\":\"Asha\",\"lastName\":\"Verma\",\"mobileNo\":" + MOBILE
                + ",\"communication\":{\"phoneNumber\":" + MOBILE + ",\"password\":\"" + PASSWORD + "\"},\"address\":{\"addressLine1\":\"12 Lake Road\","
                + "\"country\":\"India\",\"state\":\"Odisha\",\"district\":\"Khordha\",\"city\":\"Bhubaneswar\",\"block\":\"Bhubaneswar GPO\",\"postalCode\":\"751001\"}}", JsonObject.class);
        // The record goes into the server's users list before signIn runs, so the record already
        // exists when sign-in happens.
        server.list("users").add(user);
        return signIn(MOBILE, PASSWORD);
    }

    /**
     * Checks that the next started intent targets the expected class, then builds the activity
     * from that same intent so its extras arrive, and runs setup() for the full
     * create-start-resume lifecycle. getNextStartedActivity removes the intent from the queue, so
     * a second call reads the following start; if nothing was started, intent is null and
     * getComponent throws.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Returns the controller rather than the activity so that a test can later pause and resume
     * the same profile screen, as the location test does.
     */
    private static ActivityController<UserProfileActivity> openProfile(HomeActivity home) {
        home.findViewById(R.id.img_settings).performClick();
        return Robolectric.buildActivity(UserProfileActivity.class, shadowOf(home).getNextStartedActivity()).setup();
    }

    private static EditUserActivity openEdit(UserProfileActivity profile) {
        profile.findViewById(R.id.imgEdit).performClick();
        return next(profile, EditUserActivity.class);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Clicks the shown text's nearest clickable view, as a tap on a list row does. */
    private static void click(Activity activity, String label) {
        // If no text matches, find returns null and the loop below throws a NullPointerException
        // instead of failing an assertion.
        View view = find(activity.getWindow().getDecorView(), label);
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
    }

    private static View find(View view, String label) {
        // Searches depth first and returns the first match in child order. EditTexts are skipped,
        // so a search box holding typed text such as "Patia" does not match its own label and the
        // suggestion row is found instead.
        if (view instanceof TextView && !(view instanceof EditText) && label.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), label);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Reads index 0, so it only refers to the record that signInWithAddress added while that
     * record is first in the list.
     */
    private JsonObject storedUser() {
        return server.list("users").get(0).getAsJsonObject();
    }

    @Test
    public void profileShowsTheStoredUserAndEditOpensPrefilled() throws Exception {
        UserProfileActivity profile = openProfile(signInWithAddress()).get();
        String shown = screenText(profile);
        // The whole screen text is the failure message, so a failed check shows what the screen
        // actually displayed.
        assertTrue(shown, shown.contains("Asha Verma") && shown.contains(MOBILE) && shown.contains("12 Lake Road") && shown.contains("751001"));

        EditUserActivity edit = openEdit(profile);
        assertEquals("Asha", text(edit, R.id.first_name));
        assertEquals(MOBILE, text(edit, R.id.mobile));
        assertEquals("12 Lake Road", text(edit, R.id.address1));
        assertEquals("Khordha", text(edit, R.id.district));
        assertEquals("751001", text(edit, R.id.pin));
    }

    @Test
    public void aSixDigitPincodeFillsTheAddress() throws Exception {
        // Unlike signInWithAddress, this adds no record, so it relies on the user the stub server
        // already holds for these credentials.
        final EditUserActivity edit = openEdit(openProfile(signIn(MOBILE, PASSWORD)).get());
        type(edit, R.id.pin, "753001");
        // The address lookup for the pincode finishes later. Waiting on the city alone assumes
        // that the other fields are filled in the same step, so they are asserted directly
        // afterwards.
        idleUntil(() -> text(edit, R.id.city).equals("Cuttack City"));
        assertEquals("India", text(edit, R.id.country));
        assertEquals("Odisha", text(edit, R.id.state));
        assertEquals("Cuttack", text(edit, R.id.district));
        assertEquals("Cuttack GPO", text(edit, R.id.block));
    }

    /** Taps the button, allows the permission in the system's dialog, and returns the picker that the app then starts. */
    private static Intent pickWith(EditUserActivity edit, int button) {
        edit.findViewById(button).performClick();
        // The click first asks for permissions. Robolectric records that request as an activity
        // started for a result, and its intent carries the permission names the app asked for.
        Intent ask = shadowOf(edit).getNextStartedActivityForResult().intent;
        String[] names = ask.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        shadowOf(edit.getApplication()).grantPermissions(names);
        // Grants exactly the names the app requested and replies to the request the way the system
        // dialog would.
        shadowOf(edit).receiveResult(ask, Activity.RESULT_OK, new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{PackageManager.PERMISSION_GRANTED}));
        // Only after the granted reply does the app start the camera or gallery picker. This reads
        // that second start.
        return shadowOf(edit).getNextStartedActivityForResult().intent;
    }

    private static Bitmap shown(EditUserActivity edit, int image) {
        // Throws ClassCastException if the ImageView holds a drawable that is not a
        // BitmapDrawable.
        return ((BitmapDrawable) ((ImageView) edit.findViewById(image)).getDrawable()).getBitmap();
    }

    @Test
    public void aPictureFromTheCameraOrGalleryShowsInTheImageThatAskedForIt() throws Exception {
        EditUserActivity edit = openEdit(openProfile(signIn(MOBILE, PASSWORD)).get());

        Intent camera = pickWith(edit, R.id.imgBtnCameraProfile);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The 7 by 5 size differs from the 9 by 4 gallery image, so each image can be told apart
        // from the other.
        Bitmap photo = Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888);
        shadowOf(edit).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        // assertSame proves that the exact Bitmap from the camera's "data" extra is shown, not a
        // copy or a rescaled bitmap.
        assertSame(photo, shown(edit, R.id.imageViewProfile));

        Intent gallery = pickWith(edit, R.id.imgBtnGalleryShop);
        assertEquals(Intent.ACTION_CHOOSER, gallery.getAction());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // The gallery hands back only a content URI, so the PNG bytes are registered under that
        // URI for the app to read back through its ContentResolver.
        Bitmap.createBitmap(9, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(edit.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(edit).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picked));
        // A width of 9 and a height of 4 can only come from decoding the registered stream.
        assertEquals(9, shown(edit, R.id.imageViewShop).getWidth());
        assertEquals(4, shown(edit, R.id.imageViewShop).getHeight());
        // The profile image still holds the camera photo, so the gallery result went only to the
        // shop image whose button asked for it.
        assertSame(photo, shown(edit, R.id.imageViewProfile));
    }

    @Test
    public void saveUpdatesTheServerAndTheLocalUserAndTheProfileShowsIt() throws Exception {
        final EditUserActivity edit = openEdit(openProfile(signInWithAddress()).get());
        type(edit, R.id.first_name, "Ashima");
        type(edit, R.id.address1, "4 Temple Street");
        edit.findViewById(R.id.btnregister).performClick();
        // Saving ends by starting another activity. Peeking leaves that intent queued for
        // next(edit, HomeActivity.class) below.
        idleUntil(() -> shadowOf(edit).peekNextStartedActivity() != null);

        assertEquals("Edited successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("Ashima", storedUser().get("firstName").getAsString());
        assertEquals("4 Temple Street", storedUser().getAsJsonObject("address").get("addressLine1").getAsString());
        String shown = screenText(openProfile(next(edit, HomeActivity.class)).get());
        assertTrue(shown, shown.contains("Ashima Verma") && shown.contains("4 Temple Street") && shown.contains("Khordha"));
    }

    @Test
    public void saveWithoutARequiredFieldShowsItsMessage() throws Exception {
        EditUserActivity edit = openEdit(openProfile(signIn(MOBILE, PASSWORD)).get());
        edit.findViewById(R.id.btnregister).performClick();
        // With the form left empty, this checks only the address line's error text on its wrapper.
        assertEquals("Address1 can't be empty", ((TextInputLayout) edit.findViewById(R.id.address1Wrapper)).getError().toString());
        // No activity was started, so the invalid form did not leave the edit screen.
        assertNull(shadowOf(edit).peekNextStartedActivity());
    }

    @Test
    public void aPlaceChosenOnUpdateLocationBecomesTheAddress() throws Exception {
        ActivityController<UserProfileActivity> profile = openProfile(signInWithAddress());
        EditUserActivity edit = openEdit(profile.get());
        edit.findViewById(R.id.tvEdit).performClick();
        final UpdateLocationActivity location = next(edit, UpdateLocationActivity.class);

        type(location, R.id.etSearchPlace, "Patia");
        // Waits for a suggestion row whose secondary text is "Bhubaneswar, Odisha, India" before
        // tapping the row titled "Patia".
        idleUntil(() -> screenText(location).contains("Bhubaneswar, Odisha, India"));
        click(location, "Patia");
        // The full address appears only after the tapped place has been resolved, so this waits
        // for it before saving.
        idleUntil(() -> text(location, R.id.tv_selected_address).equals("Patia, Bhubaneswar, Odisha 751024, India"));
        location.findViewById(R.id.btnSave).performClick();
        // Saving finishes the location screen once the update is done, so finishing marks the
        // point where the server can be checked.
        idleUntil(location::isFinishing);

        assertEquals("Patia, Bhubaneswar, Odisha 751024, India", storedUser().getAsJsonObject("address").get("addressLine1").getAsString());
        // The latitude is compared within 1e-6 because it is stored as a double.
        assertEquals(20.3537, storedUser().get("latitude").getAsDouble(), 1e-6);
        // Pausing and resuming the same profile controller brings the screen back to the
        // foreground, and the check reads what it shows after returning.
        String shown = screenText(profile.pause().resume().get());
        assertTrue(shown, shown.contains("Patia, Bhubaneswar, Odisha 751024, India"));
    }

    @Test
    public void youTabShowsTheUserAndVersionAndSettingsOpensItsPages() throws Exception {
        final HomeActivity home = signIn(MOBILE, PASSWORD);
        home.findViewById(R.id.action_you).performClick();
        // The version text is awaited first, so the tab has been filled in before its user name is
        // checked.
        idleUntil(() -> screenText(home).contains("Version : 1.0"));
        assertTrue(screenText(home).contains("Asha Verma"));

        click(home, "Settings");
        SettingsActivity settings = next(home, SettingsActivity.class);
        click(settings, "Profile");
        // The Profile row is checked only by the target class of its intent. Reading that intent
        // removes it from the queue, so the next click's intent is the one that next() sees.
        assertEquals(UserProfileActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        click(settings, "Privacy Policy");
        assertTrue(screenText(next(settings, PrivacyStatementMenuActivity.class)).contains(settings.getString(R.string.privacy_statement_text)));
        click(settings, "Terms of Use");
        assertTrue(screenText(next(settings, TermsOfUseActivity.class)).contains(settings.getString(R.string.terms_of_use_text)));
    }
}
