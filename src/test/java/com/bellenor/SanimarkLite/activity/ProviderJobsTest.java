/*
 * Drives the service provider's screens end to end against the StubServer. Each test signs in
 * through the provider's entry, password and leads screens. The test plays the consumer's part
 * itself, posting registrations, demands, bid acceptances and closures over HTTP. Bottom tabs
 * action_item2, action_item3 and action_item4 open the new, ongoing and completed lead lists.
 * Assertions read the server's recorded lists, the app preferences, shadow-recorded intents,
 * dialogs and toasts, and the text collected by screenText.
 */
package com.bellenor.SanimarkLite.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.bellenor.SanimarkLite.AppTestCase;
import com.bellenor.SanimarkLite.R;
import com.bellenor.SanimarkLite.util.AppUtil;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import co.lujun.androidtagview.TagContainerLayout;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The service provider's side, from the manifest's second launcher. Provider 501 (Ramesh Das) gives services 401 and 402. */
public class ProviderJobsTest extends AppTestCase {
    /**
     * MOBILE must be a number the server knows as provider 501's. The password is set during
     * signIn and later compared with the server's stored copy.
     */
    private static final String MOBILE = "9800000001", PASSWORD = "secret123";
    /**
     * JUnit builds a new instance per test, so this captures the default locale as each test
     * begins. restoreLocale puts it back so a change made during one test never reaches the next.
     */
    private final Locale locale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    @Test
    public void aRegisteredProviderSetsAPasswordAndReachesTheLeads() throws Exception {
        SupplierLeadsActivity leads = signIn();
        // The first provider the server recorded now holds the password typed in signIn.
        assertEquals(PASSWORD, server.list("providers").get(0).getAsJsonObject().get("password").getAsString());
        // 0 is the default, so a provider id missing from the preferences fails the check.
        assertEquals(501, AppUtil.getAppPreferences(leads).getInt("serviceProviderId", 0));
        assertEquals("Ramesh Leads", leads.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void anUnregisteredMobileIsTurnedAway() throws Exception {
        SupplierInitRegisterationActivity entry = Robolectric.buildActivity(SupplierInitRegisterationActivity.class).setup().get();
        ((EditText) entry.findViewById(R.id.mobile)).setText("9811111111");
        entry.findViewById(R.id.btnSubmit).performClick();
        // The refusal comes as a toast once the server replies, so the test waits for any toast
        // before comparing its text.
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("You are not a registered user. Please sign up first through Web.", ShadowToast.getTextOfLatestToast());
        // No screen is started for an unknown mobile.
        assertNull(shadowOf(entry).getNextStartedActivity());
    }

    @Test
    public void theDashboardCountsTheLeadsAndChartsEveryMonth() throws Exception {
        // Three demands are posted, but only 401 and 402 belong to this provider, so the new-lead
        // count expected below is 2, not 3.
        long consumer = consumer();
        demand(consumer, 401, "Kitchen tap leaks");
        demand(consumer, 402, "Fit a new basin");
        demand(consumer, 403, "Tile the bathroom floor");
        SupplierLeadsActivity leads = signIn();
        BarChart chart = (BarChart) leads.findViewById(R.id.chart);
        // Both the chart data and the count are waited for, because each may still be empty right
        // after setup.
        idleUntil(() -> chart.getData() != null && "2".equals(text(leads, R.id.tvNew)));
        assertEquals("0", text(leads, R.id.tvOngoing));
        assertEquals("0", text(leads, R.id.tvCompleted));
        BarData data = chart.getData();
        // Six x labels, one per month, with index 5 the newest. Its label must be the current
        // month's short English name, such as Mar.
        assertEquals(6, data.getXVals().size());
        assertEquals(new SimpleDateFormat("MMM", Locale.ENGLISH).format(new Date()), data.getXVals().get(5));
        // Both matching demands were posted just now, so the current month's bar at index 5 has
        // value 2.
        assertEquals(2f, data.getDataSets().get(0).getYVals().get(5).getVal(), 0f);
    }

    @Test
    public void aNewLeadIsQuotedThenGoesOngoingAndCompleted() throws Exception {
        long consumer = consumer();
        int request = demand(consumer, 401, "Kitchen tap leaks");
        SupplierLeadsActivity leads = signIn();
        // The new-leads tab opens, the first row's respond button is pressed, and a price of 450
        // with a note is submitted.
        respond(tab(leads, R.id.action_item2, "Kitchen tap leaks"), "450", "New washer and labour");
        idleUntil(() -> server.list("serviceBids").size() == 1);
        RecyclerView list = (RecyclerView) leads.findViewById(R.id.leadsRecyclerView);
        // Half a second of extra looping lets any remaining replies land before the row is
        // rebound.
        long end = System.currentTimeMillis() + 500;
        idleUntil(() -> System.currentTimeMillis() > end);
        // Rebinding position 0 shows whether the adapter's own data now marks the lead as quoted,
        // not only the clicked view. The respond button must then be disabled.
        list.getAdapter().notifyItemChanged(0);
        idleUntil(() -> !list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnRespond).isEnabled());
        // The request's details come back as a JSON array whose first entry carries the bid's
        // price, description and bidId.
        JsonObject quote = JsonParser.parseString(post("/sanilite/fetchServiceDemandInfo", "{\"requestId\":" + request + "}")).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals(450, quote.get("price").getAsInt());
        assertEquals("New washer and labour", quote.get("description").getAsString());

        // Accepting the bid by its id moves the lead on, and the server's only demand now holds a
        // buyCode.
        post("/sanilite/submitServiceRequest", "{\"bidId\":" + quote.get("bidId").getAsInt() + "}");
        String buyCode = server.list("demands").get(0).getAsJsonObject().get("buyCode").getAsString();
        // The ongoing tab must show that buy code for the lead.
        assertTrue(screenText(tab(leads, R.id.action_item3, "Kitchen tap leaks")).contains(buyCode));
        // buyCode is written unquoted into the JSON, so it travels as a number. Closing with it
        // moves the lead to the completed tab.
        post("/sanilite/closeService", "{\"requestId\":" + request + ",\"buyCode\":" + buyCode + "}");
        assertTrue(screenText(tab(leads, R.id.action_item4, "Kitchen tap leaks")).contains(leads.getString(R.string.status_completed)));
    }

    @Test
    public void aRowThatShowedAQuotedLeadLetsTheNextNewLeadBeQuoted() throws Exception {
        long consumer = consumer();
        demand(consumer, 401, "Kitchen tap leaks");
        demand(consumer, 402, "Fit a new basin");
        SupplierLeadsActivity leads = signIn();
        respond(tab(leads, R.id.action_item2, "Kitchen tap leaks"), "450", "New washer and labour");
        idleUntil(() -> server.list("serviceBids").size() == 1);
        // Leaving for action_item1 and coming back to action_item2 reloads the new-leads list, so
        // both rows are bound from the server's current data.
        leads.findViewById(R.id.action_item1).performClick();
        RecyclerView list = (RecyclerView) tab(leads, R.id.action_item2, "Fit a new basin").findViewById(R.id.leadsRecyclerView);
        idleUntil(() -> list.getChildCount() == 2);
        // Row order is not assumed: quoted is 0 or 1, whichever row's button reads the responded
        // text.
        int quoted = leads.getString(R.string.responded).equals(((TextView) list.getChildAt(0).findViewById(R.id.btnRespond)).getText().toString()) ? 0 : 1;
        // A fresh view holder is bound first to the quoted lead and then to the other, as a
        // recycled row would be. After the second bind the button must be enabled again, so the
        // adapter has to undo what the quoted lead set.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, quoted);
        list.getAdapter().bindViewHolder(row, 1 - quoted);
        assertTrue(row.itemView.findViewById(R.id.btnRespond).isEnabled());
    }

    @Test
    public void aQuoteThatCouldNotBeSentCanBeSentAgain() throws Exception {
        demand(consumer(), 401, "Kitchen tap leaks");
        SupplierLeadsActivity leads = tab(signIn(), R.id.action_item2, "Kitchen tap leaks");
        // Stopping the server after the list has loaded makes the bid submission fail to connect.
        server.stop();
        respond(leads, "450", "New washer and labour");
        // The message view lookup returns null until a dialog with that view exists, so the null
        // case keeps the loop waiting.
        idleUntil(() -> {
            TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
            return message != null && message.getText().toString().equals(leads.getString(R.string.could_not_connect_to_server));
        });
        RecyclerView list = (RecyclerView) leads.findViewById(R.id.leadsRecyclerView);
        TextView button = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnRespond);
        // After the failure the row still offers an enabled respond button labelled respond, so
        // the quote can be sent again.
        assertTrue(button.isEnabled());
        assertEquals(leads.getString(R.string.respond), button.getText().toString());
    }

    @Test
    public void aLeadListThatComesAsNullShowsNoRecords() throws Exception {
        // This route replaces the completed-list reply with the literal JSON null, so the screen
        // receives no list at all rather than an empty one.
        server.route("POST", "/sanilite/fetchClosedServiceDemand", call -> "null");
        SupplierLeadsActivity leads = signIn();
        leads.findViewById(R.id.action_item4).performClick();
        // tvNoRecords may not be in the view tree yet, so each pass checks it for null before
        // reading its visibility.
        idleUntil(() -> leads.findViewById(R.id.tvNoRecords) != null && leads.findViewById(R.id.tvNoRecords).getVisibility() == View.VISIBLE);
    }

    @Test
    public void theDashboardTurnedWhileTheServerIsDownShowsItCouldNotConnect() throws Exception {
        // Only the intent is kept from the signed-in screen, so the rebuilt screen starts with the
        // same extras.
        Intent dashboard = signIn().getIntent();
        server.stop();
        // recreate() destroys and rebuilds the activity as a rotation does, so its loading runs
        // again with the server already stopped.
        Robolectric.buildActivity(SupplierLeadsActivity.class, dashboard).setup().recreate();
        // A fixed second of looping gives the failed calls time to raise their dialog.
        long end = System.currentTimeMillis() + 1000;
        idleUntil(() -> System.currentTimeMillis() > end);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.could_not_connect_to_server),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void aPriceThatIsNotANumberIsRefusedWithItsMessage() throws Exception {
        demand(consumer(), 401, "Kitchen tap leaks");
        // 4,50 has a comma, which the price check rejects. The dialog stays open with an error on
        // the price field, and no bid reaches the server.
        Dialog dialog = respond(tab(signIn(), R.id.action_item2, "Kitchen tap leaks"), "4,50", "Washer");
        assertTrue(dialog.isShowing());
        assertEquals("Enter a valid price.", ((EditText) dialog.findViewById(R.id.trade_code)).getError().toString());
        assertEquals(0, server.list("serviceBids").size());
    }

    @Test
    public void theProfileIsEditedWithACategoryAndServicesAndShowsEachServiceOnce() throws Exception {
        SupplierLeadsActivity leads = signIn();
        // clickMenuItem runs the options-menu handler, which starts the profile screen; that
        // recorded intent builds it.
        shadowOf(leads).clickMenuItem(R.id.manage_profile);
        ActivityController<ServiceProviderProfileActivity> profile = Robolectric.buildActivity(ServiceProviderProfileActivity.class, shadowOf(leads).getNextStartedActivity()).setup();
        TagContainerLayout tags = (TagContainerLayout) profile.get().findViewById(R.id.serviceTagView);
        // The provider's two existing services appear as tags in this order.
        assertEquals(Arrays.asList("Tap Repair", "Basin Fitting"), tags.getTags());

        EditServiceProviderActivtity edit = editScreen(profile.get());
        // The Tiling category and the new middle name and city are the changes the saved edit must
        // carry.
        choose((Spinner) edit.findViewById(R.id.spServiceProvider), "Tiling");
        ((EditText) edit.findViewById(R.id.middle_name)).setText("Kumar");
        ((EditText) edit.findViewById(R.id.city)).setText("Bhubaneswar");
        // tvEdit starts the services screen for a result. The test builds that screen from the
        // recorded intent and hands the result back by hand.
        edit.findViewById(R.id.tvEdit).performClick();
        ShadowActivity.IntentForResult servicesIntent = shadowOf(edit).getNextStartedActivityForResult();
        EditServicesActivity services = Robolectric.buildActivity(EditServicesActivity.class, servicesIntent.intent).setup().get();
        choose((Spinner) services.findViewById(R.id.spServiceProvider), "Tiling");
        // Spinner.getCount is the count the spinner last took from its adapter. Equality for all
        // three spinners shows each adapter notified its view after refilling from the server.
        for (Spinner spinner : new Spinner[] {(Spinner) edit.findViewById(R.id.spServiceProvider), (Spinner) edit.findViewById(R.id.spService),
                (Spinner) services.findViewById(R.id.spServiceProvider)}) {
            assertEquals(spinner.getAdapter().getCount(), spinner.getCount());
        }
        // Floor Tiling is picked under Tiling, then Tap Repair under Plumbing. The result keeps
        // that order, so 403 comes before 401.
        choose((Spinner) services.findViewById(R.id.spService), "Floor Tiling");
        choose((Spinner) services.findViewById(R.id.spServiceProvider), "Plumbing");
        choose((Spinner) services.findViewById(R.id.spService), "Tap Repair");
        services.findViewById(R.id.btnDone).performClick();
        assertEquals(Arrays.asList(403, 401), shadowOf(services).getResultIntent().getIntegerArrayListExtra("serviceIdList"));
        // receiveResult hands the services screen's result code and intent to the edit screen, as
        // the platform does on return.
        shadowOf(edit).receiveResult(servicesIntent.intent, shadowOf(services).getResultCode(), shadowOf(services).getResultIntent());
        edit.findViewById(R.id.btnregister).performClick();
        // The services screen's intent is still queued, so wait for the saved edit to close the screen.
        idleUntil(edit::isFinishing);

        JsonObject provider = server.list("providers").get(0).getAsJsonObject();
        // The server's provider entry gains catId only once the edit reaches it, so the test waits
        // for that key.
        idleUntil(() -> provider.has("catId"));
        // Category 2 is the one picked as Tiling, and the stored name now joins first, middle and
        // last names.
        assertEquals(2, provider.get("catId").getAsInt());
        assertEquals("Ramesh Kumar Das", provider.get("name").getAsString());
        // Pausing and resuming makes the profile load again. Tap Repair was in both the old
        // services and the new choice, yet it appears only once, after Floor Tiling.
        profile.pause().resume();
        assertEquals(Arrays.asList("Floor Tiling", "Tap Repair", "Basin Fitting"), tags.getTags());
        assertTrue(screenText(profile.get()).contains("Ramesh Kumar Das"));
    }

    @Test
    public void theEditScreenShowsTheCameraAndGalleryPicturesInTheImageThatAskedForThem() throws Exception {
        SupplierLeadsActivity leads = signIn();
        shadowOf(leads).clickMenuItem(R.id.manage_profile);
        EditServiceProviderActivtity edit = editScreen(Robolectric.buildActivity(ServiceProviderProfileActivity.class, shadowOf(leads).getNextStartedActivity()).setup().get());
        // A 3×2 bitmap comes back in the data extra, the way a camera app returns its picture.
        Bitmap photo = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
        picture(edit, R.id.imgBtnCameraProfile, new Intent().putExtra("data", photo));
        // The profile image must show that exact bitmap object.
        assertEquals(photo, ((BitmapDrawable) ((ImageView) edit.findViewById(R.id.imageViewProfile)).getDrawable()).getBitmap());

        // The gallery result is a PNG stream registered on the shadow content resolver under a
        // content URI, so the screen has to decode it from that URI.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // The shop image's current bitmap is kept so the test can prove the gallery result
        // replaced it; a decoded bitmap is a new object.
        Bitmap placeholder = ((BitmapDrawable) ((ImageView) edit.findViewById(R.id.imageViewShop)).getDrawable()).getBitmap();
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(edit.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        picture(edit, R.id.imgBtnGalleryShop, new Intent().setData(picked));
        assertNotSame(placeholder, ((BitmapDrawable) ((ImageView) edit.findViewById(R.id.imageViewShop)).getDrawable()).getBitmap());
    }

    @Test
    public void theLanguageChosenInTheMenuIsKeptAndTheLeadsComeBack() throws Exception {
        SupplierLeadsActivity leads = signIn();
        shadowOf(leads).clickMenuItem(R.id.language);
        SPLanguageSettingsActivity language = Robolectric.buildActivity(SPLanguageSettingsActivity.class, shadowOf(leads).getNextStartedActivity()).setup().get();
        // Choosing Hindi must save hi_IN, start the leads screen again and finish the settings
        // screen.
        language.findViewById(R.id.rb_hindi).performClick();
        assertEquals("hi_IN", language.getSharedPreferences("Language_pref", 0).getString("Language_selected", ""));
        assertEquals(SupplierLeadsActivity.class.getName(), shadowOf(language).getNextStartedActivity().getComponent().getClassName());
        assertTrue(language.isFinishing());
        // The settings screen's resources now resolve to the Hindi strings.
        assertEquals("मेरी प्रोफ़ाइल", language.getString(R.string.my_profile));
    }

    @Test
    public void signingOutLeadsToTheProviderSignInAndBackToTheLeads() throws Exception {
        SupplierLeadsActivity leads = signIn();
        shadowOf(leads).clickMenuItem(R.id.logout);
        assertTrue(leads.isFinishing());
        // -1 is the default here, so reading 0 shows sign-out wrote the id as 0 rather than
        // removing it.
        assertEquals(0, AppUtil.getAppPreferences(leads).getInt("serviceProviderId", -1));
        // Sign-out starts the provider login, and the test signs in again there with the same
        // mobile and password.
        SupplierLoginActivity login = Robolectric.buildActivity(SupplierLoginActivity.class, shadowOf(leads).getNextStartedActivity()).setup().get();
        ((EditText) login.findViewById(R.id.userId)).setText(MOBILE);
        ((EditText) login.findViewById(R.id.password)).setText(PASSWORD);
        login.findViewById(R.id.btnSubmit).performClick();
        idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(SupplierLeadsActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals(501, AppUtil.getAppPreferences(login).getInt("serviceProviderId", 0));
    }

    @Test
    public void thePushTokenIsRegisteredOncePerToken() throws Exception {
        signIn();
        // The server is expected to record this token once, paired with provider 501, and the app
        // to save it as fcm_id.
        String token = FirebaseInstanceId.getInstance().getToken();
        idleUntil(() -> server.list("fcmTokens").size() == 1);
        JsonObject registered = server.list("fcmTokens").get(0).getAsJsonObject();
        assertEquals(token, registered.get("fcmToken").getAsString());
        assertEquals(501, registered.get("serviceProviderId").getAsInt());
        idleUntil(() -> token.equals(AppUtil.getAppPreferences(RuntimeEnvironment.getApplication()).getString("fcm_id", "")));

        // With the recorded entry removed, a new leads screen with the same saved fcm_id should
        // register nothing, so the count must still be 0 once that screen has loaded.
        server.list("fcmTokens").remove(0);
        SupplierLeadsActivity again = Robolectric.buildActivity(SupplierLeadsActivity.class).setup().get();
        // tvNew reading 0 shows the new screen finished loading, since no demands exist in this
        // test.
        idleUntil(() -> "0".equals(text(again, R.id.tvNew)));
        assertEquals(0, server.list("fcmTokens").size());
    }

    @Test
    public void aCodeSentByTheHostIsVerifiedAndTheTermsLeadToSignIn() throws Exception {
        // commit() writes the mobile synchronously, so the OTP screen reads it as it starts.
        AppUtil.getAppPreferences(RuntimeEnvironment.getApplication()).edit().putString("reg_mob_number", MOBILE).commit();
        SPOtpVerificationActivity otp = Robolectric.buildActivity(SPOtpVerificationActivity.class).setup().get();
        // Resend asks the server for a code, and the server records the SMS text in smsSent.
        otp.findViewById(R.id.txt_resend_now).performClick();
        idleUntil(() -> server.smsSent().size() == 1);
        String sms = server.smsSent().get(0);
        ((EditText) otp.findViewById(R.id.otpcode)).setText(sms.substring(sms.length() - 4));
        // No button is pressed: entering the last four characters of the SMS is expected to start
        // the terms screen by itself.
        idleUntil(() -> shadowOf(otp).peekNextStartedActivity() != null);
        SPPrivacyStatementAndTermsActivity terms = Robolectric.buildActivity(SPPrivacyStatementAndTermsActivity.class, shadowOf(otp).getNextStartedActivity()).setup().get();
        terms.findViewById(R.id.btnAccept).performClick();
        // Accepting the terms opens the provider login with the registered mobile already filled
        // in.
        SupplierLoginActivity login = Robolectric.buildActivity(SupplierLoginActivity.class, shadowOf(terms).getNextStartedActivity()).setup().get();
        assertEquals(MOBILE, ((EditText) login.findViewById(R.id.userId)).getText().toString());
    }

    /** The launcher: the provider's mobile, then a new password, then the leads screen it leads to. */
    private SupplierLeadsActivity signIn() throws Exception {
        // Each screen starts the next only after a server reply, so every step waits for a started
        // intent before building the next screen from it.
        SupplierInitRegisterationActivity entry = Robolectric.buildActivity(SupplierInitRegisterationActivity.class).setup().get();
        ((EditText) entry.findViewById(R.id.mobile)).setText(MOBILE);
        entry.findViewById(R.id.btnSubmit).performClick();
        idleUntil(() -> shadowOf(entry).peekNextStartedActivity() != null);
        RegisterPasswordActivity password = Robolectric.buildActivity(RegisterPasswordActivity.class, shadowOf(entry).getNextStartedActivity()).setup().get();
        ((EditText) password.findViewById(R.id.password)).setText(PASSWORD);
        password.findViewById(R.id.btnSubmit).performClick();
        idleUntil(() -> shadowOf(password).peekNextStartedActivity() != null);
        Intent next = shadowOf(password).getNextStartedActivity();
        assertEquals(SupplierLeadsActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(SupplierLeadsActivity.class, next).setup().get();
    }

    /** A consumer registered and a service demand posted over HTTP, as the consumer app does. */
    private long consumer() throws Exception {
        // Registers a consumer with a fixed mobile and returns the userId from the server's reply.
        return JsonParser.parseString(post("/sanilite/registrationApp", "{\"firstName\":\"Asha\",\"lastName\":\"Verma\",\"mobileNo\":9876500001,\"password\":\"secret123\"}"))
                .getAsJsonObject().get("userId").getAsLong();
    }

    private int demand(long userId, int serviceId, String description) throws Exception {
        // The description goes into the JSON unescaped, so it must not contain a double quote or
        // backslash.
        post("/sanilite/submitServiceDemand", "{\"userId\":" + userId + ",\"serviceId\":" + serviceId + ",\"description\":\"" + description + "\"}");
        // The requestId is read from the last entry of the server's demands list, which is taken
        // to be the demand just posted.
        return server.list("demands").get(server.list("demands").size() - 1).getAsJsonObject().get("requestId").getAsInt();
    }

    private String post(String path, String json) throws Exception {
        HttpURLConnection post = (HttpURLConnection) new URL(server.url() + path).openConnection();
        post.setDoOutput(true);
        post.setRequestMethod("POST");
        // Closing the body stream in try-with-resources finishes the request body before the reply
        // is read.
        try (OutputStream out = post.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws IOException for a status of 400 or above, so a rejected call fails
        // the test.
        try (InputStream in = post.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Opens a bottom tab of the leads screen and waits for the lead to show in it. */
    private static SupplierLeadsActivity tab(SupplierLeadsActivity leads, int item, String lead) throws Exception {
        leads.findViewById(item).performClick();
        // Waits until the lead's text appears anywhere on screen, showing that tab's list has
        // loaded.
        idleUntil(() -> screenText(leads).contains(lead));
        return leads;
    }

    /** Respond on the first new lead with a price and a note; returns the dialog. */
    private static Dialog respond(SupplierLeadsActivity leads, String price, String note) {
        RecyclerView list = (RecyclerView) leads.findViewById(R.id.leadsRecyclerView);
        // Child 0 is the first row laid out on screen, which need not be adapter position 0.
        list.getChildAt(0).findViewById(R.id.btnRespond).performClick();
        // The respond button opens a dialog, and the latest dialog is taken to be that one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.trade_code)).setText(price);
        ((EditText) dialog.findViewById(R.id.description)).setText(note);
        dialog.findViewById(R.id.btnSubmit).performClick();
        return dialog;
    }

    private EditServiceProviderActivtity editScreen(ServiceProviderProfileActivity profile) throws Exception {
        profile.findViewById(R.id.imgEdit).performClick();
        EditServiceProviderActivtity edit = Robolectric.buildActivity(EditServiceProviderActivtity.class, shadowOf(profile).getNextStartedActivity()).setup().get();
        // A count above one is taken as the sign that the server's category list has filled the
        // spinner.
        idleUntil(() -> ((Spinner) edit.findViewById(R.id.spServiceProvider)).getAdapter().getCount() > 1);
        return edit;
    }

    /** Picks the entry once the server's list has filled the spinner, and lets the screen see the choice. */
    private static void choose(Spinner spinner, String entry) throws Exception {
        idleUntil(() -> {
            for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
                // getItem must equal the string itself, so the adapter has to hold plain Strings.
                if (entry.equals(spinner.getAdapter().getItem(i))) {
                    spinner.setSelection(i);
                    return true;
                }
            }
            return false;
        });
        // Advancing the main looper by a second runs the posted selection callback, so the screen
        // reacts to the choice.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Clicks a camera or gallery button, grants what it asks, and hands the picture back as that app would. */
    private static void picture(EditServiceProviderActivtity edit, int button, Intent picture) {
        edit.findViewById(button).performClick();
        // The button first asks for a permission, which is read back and granted on the
        // application shadow.
        ShadowActivity.PermissionsRequest asked = shadowOf(edit).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // Under Robolectric the permission request is an activity started for a result. Answering
        // with a single 0, PERMISSION_GRANTED, lets the screen go on to start the camera or
        // gallery.
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{0}));
        // The next intent started for a result is the camera or gallery request, answered with
        // RESULT_OK and the given picture.
        Intent started = shadowOf(edit).getNextStartedActivityForResult().intent;
        shadowOf(edit).receiveResult(started, Activity.RESULT_OK, picture);
    }

    /**
     * A missing view or one that is not a TextView throws instead of returning text.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
