/*
 * Covers services and bids started from the home screen: booking a service demand, a provider's
 * quote accepted, closed with a buy code and rated, item bids with a seller's offer accepted, the
 * map on the location tab and the supplier page. Tests drive the UI after signIn. They also call
 * the server's endpoints with post, both to create what a provider would send (quotedDemand) and
 * to read what a provider would see. Each screen is built from the Intent the previous one fired,
 * so a click must come before each build. find matches by substring, and clickable climbs to the
 * nearest ancestor that has a listener or is clickable.
 */
package com.bellenor.SanimarkLite.homescreen;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.bellenor.SanimarkLite.AppTestCase;
import com.bellenor.SanimarkLite.R;
import com.bellenor.SanimarkLite.activity.BookServiceActivity;
import com.bellenor.SanimarkLite.activity.ConsumerBidActivity;
import com.bellenor.SanimarkLite.activity.DemandConfirmationActivity;
import com.bellenor.SanimarkLite.activity.DemandHistoryActivity;
import com.bellenor.SanimarkLite.activity.OrderBidConfirmationActivity;
import com.bellenor.SanimarkLite.activity.ServiceProviderDetailActivity;
import com.bellenor.SanimarkLite.activity.SupplierDetailedPageActivity;
import com.bellenor.SanimarkLite.cart.CartFragment;
import com.bellenor.SanimarkLite.itemlist.ItemDetailsActivity;
import com.bellenor.SanimarkLite.util.AppUtil;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ServicesAndBidsTest extends AppTestCase {

    @Test
    public void bookServiceSendsADemandThatBecomesTheProvidersNewLead() throws Exception {
        BookServiceActivity book = bookService(signIn("9876500010", "secret123"));
        // choose waits until each spinner's list holds the name before selecting it.
        choose(book, R.id.spServiceProvider, "Plumbing");
        choose(book, R.id.spService, "Tap Repair");
        ((EditText) book.findViewById(R.id.etDescription)).setText("Kitchen tap leaks");
        book.findViewById(R.id.btnSubmit).performClick();
        // A successful submit shows this toast and then starts Home.
        idleUntil(() -> "Your request has been sent to the service providers.".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals(HomeActivity.class.getName(), shadowOf(book).getNextStartedActivity().getComponent().getClassName());
        JsonObject demand = server.list("demands").get(0).getAsJsonObject();
        assertEquals(401, demand.get("serviceId").getAsInt());
        assertEquals(userId(), demand.get("userId").getAsInt());
        // Fetches provider 501's new leads the way a provider would. The demand's description must
        // appear in the response.
        assertTrue(post("/sanilite/fetchNewServiceDemand", "{\"serviceProviderId\":501}").contains("Kitchen tap leaks"));
    }

    @Test
    public void bookServiceAsksForEachMissingChoiceAndTheDescription() throws Exception {
        BookServiceActivity book = bookService(signIn("9876500011", "secret123"));
        // Each submit with one more field filled shows the next missing-field message in turn.
        // None of these submits reaches the server.
        book.findViewById(R.id.btnSubmit).performClick();
        assertEquals(book.getString(R.string.provide_to_continue), ShadowToast.getTextOfLatestToast());
        choose(book, R.id.spServiceProvider, "Plumbing");
        book.findViewById(R.id.btnSubmit).performClick();
        assertEquals(book.getString(R.string.service_to_continue), ShadowToast.getTextOfLatestToast());
        choose(book, R.id.spService, "Tap Repair");
        book.findViewById(R.id.btnSubmit).performClick();
        assertEquals(book.getString(R.string.desc_to_continue), ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.list("demands").size());
    }

    @Test
    public void aQuotedServiceIsAcceptedClosedWithItsBuyCodeAndRated() throws Exception {
        HomeActivity home = signIn("9876500012", "secret123");
        int requestId = quotedDemand();
        ConsumerBidActivity bids = bidHistory(home);
        idleUntil(() -> screenText(bids).contains("In Progress"));
        tap(bids, "Tap Repair");
        DemandConfirmationActivity quotes = Robolectric.buildActivity(DemandConfirmationActivity.class, shadowOf(bids).getNextStartedActivity()).setup().get();
        idleUntil(() -> screenText(quotes).contains("Ramesh Das"));
        // The provider's quoted price of 350 must appear on the quotes screen.
        assertTrue(screenText(quotes).contains("350"));
        tap(quotes, "Accept");
        idleUntil(() -> "Quote accepted. Your buy code has been sent by SMS.".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject demand = server.list("demands").get(0).getAsJsonObject();
        // Accepting moves the demand's status to 2 and sends the buy code by SMS to the signed-in
        // number.
        assertEquals(2, demand.get("status").getAsInt());
        // The provider's in-progress list must now include this request.
        assertTrue(post("/sanilite/fetchInProgressServiceDemand", "{\"serviceProviderId\":501}").contains("\"requestId\":" + requestId));
        String buyCode = demand.get("buyCode").getAsString();
        assertTrue(server.smsSent().toString().contains("9876500012: Your buy code for Tap Repair is " + buyCode));

        // Code "1" is rejected here and the status stays at 2. bidHistory is reopened before each
        // attempt because every call builds a fresh screen from a new Intent.
        closeWith(bidHistory(home), "1");
        idleUntil(() -> "Invalid buy code.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, demand.get("status").getAsInt());
        closeWith(bidHistory(home), buyCode);
        idleUntil(() -> "Service closed. Thank you.".equals(ShadowToast.getTextOfLatestToast()));
        // Only the SMS buy code moves the status to 3.
        assertEquals(3, demand.get("status").getAsInt());

        ConsumerBidActivity closed = bidHistory(home);
        idleUntil(() -> screenText(closed).contains("Completed"));
        ((RatingBar) clickable(find(closed.getWindow().getDecorView(), "Tap Repair")).findViewById(R.id.ratingBar)).setRating(4);
        idleUntil(() -> "Thank you for rating Ramesh Das.".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject rating = server.list("ratings").get(0).getAsJsonObject();
        assertEquals(501, rating.get("serviceProviderId").getAsInt());
        assertEquals(4f, rating.get("rating").getAsFloat(), 0f);
    }

    @Test
    public void demandHistoryShowsTheSameList() throws Exception {
        signIn("9876500013", "secret123");
        quotedDemand();
        // Started directly with no extras, this screen must list the same demand that quotedDemand
        // created.
        DemandHistoryActivity history = Robolectric.buildActivity(DemandHistoryActivity.class).setup().get();
        idleUntil(() -> screenText(history).contains("Kitchen tap leaks"));
        assertTrue(screenText(history).contains("Tap Repair") && screenText(history).contains("In Progress"));
    }

    @Test
    public void anItemBidShowsTheSellersOffersAndOneIsOrdered() throws Exception {
        HomeActivity home = signIn("9876500014", "secret123");
        ItemDetailsActivity item = Robolectric.buildActivity(ItemDetailsActivity.class, new Intent(home, ItemDetailsActivity.class).putExtra("itemId", 101)).setup().get();
        idleUntil(() -> screenText(item).contains("Wall Hung Basin"));
        item.findViewById(R.id.btnBid).performClick();
        idleUntil(() -> server.list("itemBids").size() == 1);

        ConsumerBidActivity bids = bidHistory(home);
        // The order-bid tab switches the pager to page 1.
        tap(bids, bids.getString(R.string.order_bid));
        idleUntil(() -> screenText(bids).contains("Wall Hung Basin"));
        assertEquals(1, ((ViewPager) bids.findViewById(R.id.bid_viewPager)).getCurrentItem());
        tap(bids, "Wall Hung Basin");
        OrderBidConfirmationActivity offers = Robolectric.buildActivity(OrderBidConfirmationActivity.class, shadowOf(bids).getNextStartedActivity()).setup().get();
        idleUntil(() -> screenText(offers).contains("Jagannath Sanitary Store"));
        // The offer price is shown as a float string.
        assertTrue(screenText(offers).contains("2180.0"));
        tap(offers, "Accept");
        // tap presses the first Accept on the screen. The expected toast and sellerId 601 identify
        // which seller's offer that is.
        idleUntil(() -> "Your order for Wall Hung Basin has been placed with Maa Tarini Hardware.".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject bid = server.list("itemBids").get(0).getAsJsonObject();
        assertEquals(2, bid.get("status").getAsInt());
        assertEquals(601, bid.get("sellerId").getAsInt());
    }

    @Test
    public void eachMarkerOnTheLocationTabOpensItsOwnProviderToConnect() throws Exception {
        HomeActivity home = signIn("9876500015", "secret123");
        home.findViewById(R.id.action_location).performClick();
        // A one-element array lets the callback lambda hand the map back to the test.
        final GoogleMap[] map = new GoogleMap[1];
        idleUntil(() -> home.findViewById(R.id.map) != null);
        ((SupportMapFragment) home.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getChildFragmentManager()
                .findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        searchAndPick(home, "floor", "Floor Tiling");
        idleUntil(() -> map[0].getMarkers().size() == 1);
        assertEquals(1, map[0].getMapType());
        map[0].performMarkerClick(map[0].getMarkers().get(0));
        // Clicking the only marker starts the detail screen for provider 502.
        assertEquals(502, shadowOf(home).getNextStartedActivity().getIntExtra("serviceProviderId", 0));

        searchAndPick(home, "tap", "Tap Repair");
        // Waits for the marker's title as well as the count, since the count is 1 both before and
        // after this second search.
        idleUntil(() -> map[0].getMarkers().size() == 1 && "Das Plumbing Works".equals(map[0].getMarkers().get(0).getTitle()));
        map[0].performMarkerClick(map[0].getMarkers().get(0));
        Intent first = shadowOf(home).getNextStartedActivity();
        assertEquals(501, first.getIntExtra("serviceProviderId", 0));
        ServiceProviderDetailActivity provider = Robolectric.buildActivity(ServiceProviderDetailActivity.class, first).setup().get();
        idleUntil(() -> screenText(provider).contains("Das Plumbing Works"));
        assertTrue(screenText(provider).contains("9800000001"));
        provider.findViewById(R.id.btnConnect).performClick();
        idleUntil(() -> "Successfully Connect".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject connection = server.list("serviceConnections").get(0).getAsJsonObject();
        // The connection is recorded for the signed-in user and service 501.
        assertEquals(userId(), connection.get("userId").getAsInt());
        assertEquals(501, connection.get("serviceId").getAsInt());
    }

    @Test
    public void aSearchOnTheLocationTabThatFailsAfterThePhoneIsTurnedIsDropped() throws Exception {
        // A second Home built from the signed-in Intent, kept as a controller so it can be
        // recreated.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, signIn("9876500017", "secret123").getIntent()).setup();
        home.get().findViewById(R.id.action_location).performClick();
        idleUntil(() -> home.get().findViewById(R.id.etSearch) != null);
        // Stops the server so the search typed next cannot succeed.
        server.stop();
        ((EditText) home.get().findViewById(R.id.etSearch)).setText("tap");
        // Recreates the activity while the search started by the typed text may still be pending.
        home.recreate();
        long end = System.currentTimeMillis() + 1000;
        // Idles for one second of wall-clock time, giving the failed search time to finish after
        // recreation.
        idleUntil(() -> System.currentTimeMillis() > end);
        assertTrue(home.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof CartFragment);
    }

    @Test
    public void theHomePictureOpensTheSupplierPageWithItsThreeTabs() throws Exception {
        HomeActivity home = signIn("9876500016", "secret123");
        idleUntil(() -> home.findViewById(R.id.img_snaitation1) != null);
        home.findViewById(R.id.img_snaitation1).performClick();
        SupplierDetailedPageActivity page = Robolectric.buildActivity(SupplierDetailedPageActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        idleUntil(() -> screenText(page).contains(page.getString(R.string.supplier_overview_text)));
        // The page shows the Overview, Menu and Review tabs, and not the dashboard title.
        assertTrue(screenText(page).contains("Overview\nMenu\nReview") && !screenText(page).contains(page.getString(R.string.title_dashboard)));
        tap(page, "Review");
        idleUntil(() -> screenText(page).contains(page.getString(R.string.supplier_review_text)));
        // Tapping Review moves the pager to index 2, the third tab.
        assertEquals(2, ((ViewPager) page.findViewById(R.id.supplier_viewPager)).getCurrentItem());
    }

    private BookServiceActivity bookService(HomeActivity home) throws Exception {
        // Waits for Home's book-service link to exist before clicking it.
        idleUntil(() -> home.findViewById(R.id.txt_bookservice) != null);
        home.findViewById(R.id.txt_bookservice).performClick();
        return Robolectric.buildActivity(BookServiceActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    /** Picks the named entry of a spinner once the server's list has filled it. */
    private static void choose(Activity activity, int spinnerId, String name) throws Exception {
        Spinner spinner = (Spinner) activity.findViewById(spinnerId);
        // Selects inside the wait condition as soon as the name appears in the adapter. The names
        // are compared with equals, so the adapter's items must be Strings.
        idleUntil(() -> {
            for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
                if (name.equals(spinner.getAdapter().getItem(i))) {
                    spinner.setSelection(i);
                    return true;
                }
            }
            return false;
        });
        // A second wait confirms that the selection actually took effect.
        idleUntil(() -> name.equals(spinner.getSelectedItem()));
    }

    /** The signed-in user's Tap Repair demand, quoted by provider 501 as its leads screen would send it. */
    private int quotedDemand() throws Exception {
        post("/sanilite/submitServiceDemand", "{\"userId\":" + userId() + ",\"catId\":1,\"serviceId\":401,\"description\":\"Kitchen tap leaks\"}");
        // Index 0 relies on this being the first demand the server holds in this test.
        int requestId = server.list("demands").get(0).getAsJsonObject().get("requestId").getAsInt();
        post("/sanilite/submitServiceProvideBid", "{\"requestId\":" + requestId + ",\"serviceProviderId\":501,\"price\":350,\"description\":\"New washer\"}");
        return requestId;
    }

    /** You → Bid history. */
    private ConsumerBidActivity bidHistory(HomeActivity home) throws Exception {
        // Opens the You tab, then Bid History, and builds that screen from the Intent it fired.
        home.findViewById(R.id.action_you).performClick();
        idleUntil(() -> screenText(home).contains("Bid History"));
        tap(home, "Bid History");
        return Robolectric.buildActivity(ConsumerBidActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    private static void closeWith(ConsumerBidActivity bids, String code) throws Exception {
        // Uses the latest dialog, the one Close Service opened, to enter the code and submit.
        idleUntil(() -> screenText(bids).contains("Close Service"));
        tap(bids, "Close Service");
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.trade_code)).setText(code);
        dialog.findViewById(R.id.btnSubmit).performClick();
    }

    private static void searchAndPick(HomeActivity home, String text, String service) throws Exception {
        ((EditText) home.findViewById(R.id.etSearch)).setText(text);
        idleUntil(() -> screenText(home).contains(service));
        tap(home, service);
    }

    private static int userId() {
        // Returns 0 when no user id is saved in preferences.
        return AppUtil.getAppPreferences(RuntimeEnvironment.getApplication()).getInt("userId", 0);
    }

    private static void tap(Activity activity, String text) {
        clickable(find(activity.getWindow().getDecorView(), text)).performClick();
    }

    private static View clickable(View view) {
        while (!view.hasOnClickListeners() && !view.isClickable()) view = (View) view.getParent();
        return view;
    }

    /** The first shown text view whose text holds the given text. */
    private static View find(View view, String text) {
        // Searches depth-first by substring and returns the first visible match. EditTexts are
        // included, so typed input can match.
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private String post(String path, String json) throws Exception {
        HttpURLConnection post = (HttpURLConnection) new URL(server.url() + path).openConnection();
        post.setDoOutput(true);
        post.setRequestMethod("POST");
        try (OutputStream out = post.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // Fails the test on any status other than 200, then reads the whole body using the \A
        // delimiter. An empty body returns an empty string.
        assertEquals(200, post.getResponseCode());
        try (java.util.Scanner in = new java.util.Scanner(post.getInputStream(), "UTF-8")) {
            return in.useDelimiter("\\A").hasNext() ? in.next() : "";
        }
    }
}
