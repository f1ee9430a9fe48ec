/*
 * Drives the home screen end to end under Robolectric: signing in, browsing from category to
 * items, filling and checking out the cart, order history and buy codes, notifications and the
 * push token. It then checks both the screens and the records held by the test server. Each test
 * starts from the HomeActivity that signIn returns. It moves on by taking the Intent the current
 * activity fired and building the next activity from it, so a click must always come before each
 * start call. The text helpers work together: find walks the view tree, clickText climbs to a view
 * with a click listener, and rowOf climbs to a RecyclerView's direct child. item and placeOrder
 * reach the server's data directly, one to change a price after the cart is filled and the other
 * to create orders without the UI.
 */
package com.bellenor.SanimarkLite.homescreen;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bellenor.SanimarkLite.AppTestCase;
import com.bellenor.SanimarkLite.R;
import com.bellenor.SanimarkLite.activity.BrandsActivity;
import com.bellenor.SanimarkLite.database.DBHelper;
import com.bellenor.SanimarkLite.itemlist.ItemListActivity;
import com.bellenor.SanimarkLite.orderhistory.OrderHistoryListActivity;
import com.bellenor.SanimarkLite.placeorder.PlaceOrderActivity;
import com.bellenor.SanimarkLite.service.FirebaseIDService;
import com.bellenor.SanimarkLite.util.AppUtil;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Checkout, order history and buy codes, notifications, push token; each from Home. */
public class CheckoutOrdersNotificationsTest extends AppTestCase {

    @Test
    public void checkoutTakesChangedPricesPlacesTheOrderAndEmptiesTheCart() throws Exception {
        HomeActivity home = signIn("9876500001", "secret12");
        ItemListActivity items = openItems(home, "Sanitaryware", "Wash Basin", "Table Top Basin");
        // Both basins go into the cart from the item list with the default quantity. Wall Hung
        // Basin is removed later at the cart, so the placed order has a single line.
        rowOf(items, "Wall Hung Basin").findViewById(R.id.imgCart).performClick();
        rowOf(items, "Table Top Basin").findViewById(R.id.imgCart).performClick();
        // Changes Table Top Basin's price on the server after it is already in the cart. Opening
        // the cart must then notice the difference and show the price-changed dialog. The
        // JsonObject that item returns is the one the server serves, so this edit is what the app
        // reads.
        item(102).addProperty("sellingPrice", 3600.0);

        home.findViewById(R.id.img_cart).performClick();
        final PlaceOrderActivity cart = start(home, PlaceOrderActivity.class);
        idleUntil(() -> dialogTitle().equals(cart.getString(R.string.price_changed_title)));
        // The total already uses the new price: 5800 − 3600 leaves 2200 for Wall Hung Basin at
        // quantity 1.
        assertTrue(screenText(cart), screenText(cart).contains("Total: ₹5800"));
        rowOf(cart, "Table Top Basin").findViewById(R.id.btn_increase).performClick();
        rowOf(cart, "Wall Hung Basin").findViewById(R.id.btn_remove).performClick();
        idleUntil(() -> !screenText(cart).contains("Wall Hung"));
        // After the increase and the removal, the total is 2 × 3600 = 7200. The expected text runs
        // through the row's name, price, minus button, quantity, plus button and Remove, then the
        // total.
        assertTrue(screenText(cart), screenText(cart).contains("Table Top Basin\n₹3600\n-\n2\n+\nRemove\nTotal: ₹7200"));

        cart.findViewById(R.id.btnPlaceOrder).performClick();
        idleUntil(() -> dialogTitle().equals(cart.getString(R.string.order_placed_title)));
        DBHelper db = new DBHelper(cart);
        // Placing the order must leave no items in the local cart database.
        assertEquals(0, db.getItemCount());
        db.close();
        // The first order the server recorded must carry the 7200 total and exactly one detail
        // line.
        JsonObject order = server.list("orders").get(0).getAsJsonObject();
        assertEquals(7200, order.get("orderAmount").getAsInt());
        JsonObject line = order.getAsJsonArray("orderDetails").get(0).getAsJsonObject();
        assertEquals(1, order.getAsJsonArray("orderDetails").size());
        // Joins name, quantity and unit price into one string, so a failure shows all three
        // together.
        assertEquals("Table Top Basin 2 3600", line.get("itemName").getAsString() + " " + line.get("itemOty").getAsInt() + " " + line.get("unitPrice").getAsInt());
        // An SMS naming the new order's id must have been sent.
        assertTrue(server.smsSent().toString(), server.smsSent().toString().contains("Buy code for order " + order.get("orderId").getAsLong()));
    }

    @Test
    public void anEmptyCartShowsTheCartEmptyDialog() throws Exception {
        HomeActivity home = signIn("9876500002", "secret12");
        home.findViewById(R.id.img_cart).performClick();
        assertEquals(home.getString(R.string.cart_empty_title), dialogTitle());
        // An empty cart shows only the dialog and starts no activity.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void orderHistoryListsNewestFirstAndResendsTheBuyCode() throws Exception {
        HomeActivity home = signIn("9876500003", "secret12");
        // Creates two orders directly on the server, item 101 first and item 201 second. The
        // second order is therefore the newest.
        placeOrder(101);
        placeOrder(201);
        idleUntil(() -> screenText(home).contains("Sanitaryware"));
        home.findViewById(R.id.tvManageOrders).performClick();
        final OrderHistoryListActivity history = start(home, OrderHistoryListActivity.class);
        idleUntil(() -> screenText(history).contains("Brass Pillar Tap"));
        String shown = screenText(history);
        // Newest first means the later order's item, Brass Pillar Tap, must appear above Wall Hung
        // Basin.
        assertTrue(shown, shown.indexOf("Brass Pillar Tap") < shown.indexOf("Wall Hung Basin"));

        // Index 1 holds the later of the two orders posted above.
        JsonObject newest = server.list("orders").get(1).getAsJsonObject();
        // Records the SMS count before the click, so the resent message is the one at this index.
        final int sent = server.smsSent().size();
        rowOf(history, "Brass Pillar Tap").findViewById(R.id.tv_resend_buy_code).performClick();
        idleUntil(() -> server.smsSent().size() > sent);
        assertTrue(server.smsSent().get(sent), server.smsSent().get(sent).endsWith("order " + newest.get("orderId") + ": " + newest.get("buyCode")));
    }

    @Test
    public void readFullShowsTheWholeMessageAndMarksItRead() throws Exception {
        final HomeActivity home = signIn("9876500004", "secret12");
        placeOrder(101);
        home.findViewById(R.id.action_notification).performClick();
        idleUntil(() -> screenText(home).contains("is placed"));
        View row = rowOf(home, "is placed");
        // Before the tap, the full text is hidden and the read-full link is shown. The tap swaps
        // the two.
        assertEquals(View.GONE, row.findViewById(R.id.txt_notify_name_full).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.text_read_full).getVisibility());

        row.findViewById(R.id.text_read_full).performClick();
        assertEquals(View.VISIBLE, row.findViewById(R.id.txt_notify_name_full).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.text_read_full).getVisibility());
        final JsonObject message = server.list("notifications").get(0).getAsJsonObject();
        // Checks the JsonObject the server itself holds, so each recheck sees the later readStatus
        // update.
        idleUntil(() -> message.get("readStatus").getAsInt() == 1);
    }

    @Test
    public void pushTokenIsRegisteredOnceThenKept() throws Exception {
        signIn("9876500005", "secret12");
        final String token = FirebaseInstanceId.getInstance().getToken();
        // Sign-in must save the current Firebase token in app preferences under fcm_id.
        idleUntil(() -> token.equals(AppUtil.getAppPreferences(RuntimeEnvironment.getApplication()).getString("fcm_id", "")));
        JsonObject registered = server.list("fcmTokens").get(0).getAsJsonObject();
        assertEquals(token, registered.get("fcmToken").getAsString());
        // The registration must carry the user id saved at sign-in. The default 0 is used when
        // none is saved.
        assertEquals(AppUtil.getAppPreferences(RuntimeEnvironment.getApplication()).getInt("userId", 0), registered.get("userId").getAsInt());

        // Empties the server's token list so the next check can tell whether a second Home start
        // registers the token again. Since the token is already saved, it must not.
        server.list("fcmTokens").remove(0);
        final HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idleUntil(() -> screenText(again).contains("Sanitaryware"));
        assertEquals(0, server.list("fcmTokens").size());

        // Running FirebaseIDService's start command must leave the instance token unchanged.
        Robolectric.buildService(FirebaseIDService.class).create().startCommand(0, 1);
        assertEquals(token, FirebaseInstanceId.getInstance().getToken());
    }

    /** From Home's category to its product's items, waiting for the named item. */
    private static ItemListActivity openItems(HomeActivity home, String category, String product, String item) throws Exception {
        // Each list is waited on before its text is clicked. Otherwise find returns null and
        // clickText fails.
        idleUntil(() -> screenText(home).contains(category));
        clickText(home, category);
        final BrandsActivity brandList = start(home, BrandsActivity.class);
        idleUntil(() -> screenText(brandList).contains(product));
        clickText(brandList, product);
        final ItemListActivity itemList = start(brandList, ItemListActivity.class);
        idleUntil(() -> screenText(itemList).contains(item));
        return itemList;
    }

    /**
     * Pops the Intent that the source activity fired, checks that it targets the expected class,
     * and builds that activity through setup. Without an earlier start, next is null and the call
     * fails.
     */
    private static <T extends Activity> T start(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /**
     * Returns an empty string, never null, when the latest dialog is not a showing AlertDialog or
     * has no title view. This lets idleUntil conditions call equals on it directly.
     */
    private static String dialogTitle() {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        if (!(dialog instanceof AlertDialog) || !dialog.isShowing()) return "";
        TextView title = (TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle);
        return title == null ? "" : title.getText().toString();
    }

    /** Clicks the shown text's nearest clickable view. */
    private static void clickText(Activity activity, String text) {
        // Climbs from the text view to the first ancestor with a click listener, since the text
        // inside a row is usually not clickable itself.
        View view = find(activity.getWindow().getDecorView(), text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }

    /** The list row that shows the text. */
    private static View rowOf(Activity activity, String text) {
        // Climbs to the ancestor whose parent is the RecyclerView. findViewById on the result then
        // stays inside that one list item.
        View view = find(activity.getWindow().getDecorView(), text);
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    /**
     * Searches depth-first and returns the first match, so a text shown twice resolves to the
     * earlier view. Hidden subtrees are skipped. Matching is by substring, and EditTexts are
     * excluded so typed input never matches.
     */
    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && !(view instanceof EditText) && ((TextView) view).getText().toString().contains(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Searches categories, then products, then items in the server's store. It returns the item
     * object itself, so changes to it alter what the server later returns. An unknown id fails the
     * test.
     */
    private JsonObject item(int itemId) {
        for (JsonElement c : server.store.getAsJsonArray("categories"))
            for (JsonElement p : c.getAsJsonObject().getAsJsonArray("products"))
                for (JsonElement i : p.getAsJsonObject().getAsJsonArray("items"))
                    if (i.getAsJsonObject().get("itemId").getAsInt() == itemId) return i.getAsJsonObject();
        throw new AssertionError("no item " + itemId);
    }

    /** An order of one of the item, placed with the stand-in for the signed-in user. */
    private void placeOrder(int itemId) throws Exception {
        // Uses 0 as the customer id when no user is saved in preferences.
        int userId = AppUtil.getAppPreferences(RuntimeEnvironment.getApplication()).getInt("userId", 0);
        HttpURLConnection post = (HttpURLConnection) new URL(server.url() + "/sanilite/saniPlaceOrder").openConnection();
        post.setDoOutput(true);
        post.setRequestMethod("POST");
        try (OutputStream out = post.getOutputStream()) {
            // The order is always for quantity 1 with an amount of 1000. itemId and the quantity
            // are sent as JSON strings.
            out.write(("{\"customerId\":" + userId + ",\"orderAmount\":1000,\"orderDetails\":[{\"itemId\":\"" + itemId + "\",\"itemOty\":\"1\"}]}").getBytes(StandardCharsets.UTF_8));
        }
        // Any status other than 200 fails the test at this point.
        assertEquals(200, post.getResponseCode());
    }
}
