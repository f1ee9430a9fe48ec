/*
 * Drives the shop screens of the app end to end under Robolectric: a user is signed in, records
 * are seeded into the `server` store, screens are reached by tapping through the real navigation,
 * and results are checked both on screen and in that store. Each test starts from
 * `signedInWithACategory`, which fixes the user id and a first category that every seeded product
 * points at. Screens are opened with `follow`, which consumes the intent the previous screen
 * started, so taps and follows must alternate in order. `tap` and `idleUntil` keep the main looper
 * drained so posted clicks, dialogs and network replies land before assertions run.
 */
package com.bellenor.SanimarkLite.mysupplier;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.bellenor.SanimarkLite.AppTestCase;
import com.bellenor.SanimarkLite.R;
import com.bellenor.SanimarkLite.addOrder.AddOrderActivity;
import com.bellenor.SanimarkLite.addOrder.MyOrdersListActivity;
import com.bellenor.SanimarkLite.addsale.MySalesListActivity;
import com.bellenor.SanimarkLite.customer.CommunicationActivity;
import com.bellenor.SanimarkLite.database.DBUtil;
import com.bellenor.SanimarkLite.homescreen.HomeActivity;
import com.bellenor.SanimarkLite.myinventory.MyInventoryListActivity;
import com.bellenor.SanimarkLite.mypayables.AddNewProductActivity;
import com.bellenor.SanimarkLite.mypayables.AddNewProductCategoryActivity;
import com.bellenor.SanimarkLite.mypayables.MyPayablesActivity;
import com.bellenor.SanimarkLite.mypayables.MyReceivablesActivity;
import com.bellenor.SanimarkLite.mypayables.SellerPlaceOrderActivity;
import com.bellenor.SanimarkLite.orderhistory.OrderHistoryListActivity;
import com.bellenor.SanimarkLite.userprofile.UserProfileActivity;
import com.bellenor.SanimarkLite.vas.database.VASDBHelper;
import com.bellenor.SanimarkLite.vas.database.VASDBUtil;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;



import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shop's books, reached by a signed-in user through order history's bottom navigation (Shop). */
public class ShopJobsTest extends AppTestCase {

    /**
     * The activity left by signing in; `openShop` starts its navigation from here.
     */
    private HomeActivity home;
    /**
     * Id of the signed-in user, stamped as "me" on every seeded record so the app sees them as
     * this user's.
     */
    private int me;
    /**
     * Id of the seeded category that `product` places every product under.
     */
    private int taps;

    /**
     * Runs before each test; `me` must be set before `record` is first called, since `record`
     * copies it into the new category.
     */
    @Before
    public void signedInWithACategory() throws Exception {
        // Signs in with these credentials and keeps the resulting home screen.
        home = signIn("9812345670", "shop123");
        me = DBUtil.getUserID(home);
        // Seeds the first category; later counts of categories start at one because of it.
        taps = record("vasCategories", "name", "Taps", "description", "Bath taps").get("id").getAsInt();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void dashboardShowsThisMonthsBooksAndEachCardOpensItsScreen() throws Exception {
        // Seeds a seller whose name the orders and payables lists are expected to show, with one
        // purchase of 1500 total and 1000 paid.
        int seller = seller("Ravi Kumar Shah", "9000000001");
        product("Pillar Cock", 20);
        product("Angle Valve", 5);
        record("vasPurchases", "partyId", seller, "date", VASDBUtil.getStartDate(), "total", 1500, "paid", 1000);
        // A sale with partyId 0 and 800 total, 300 paid, so receivables come to 800 − 300 = 500.
        record("vasSales", "partyId", 0, "date", VASDBUtil.getStartDate(), "total", 800, "paid", 300);
        final Activity shop = openShop();
        // The dashboard loads asynchronously, so this waits for the inventory count (two
        // products), the purchase total and the sale total, all formatted with the rupee sign and
        // grouping.
        idleUntil(() -> text(shop, R.id.tv_inventory_price_amount).equals("2") && text(shop, R.id.tv_orders_price_amount).equals("₹1,500")
                && text(shop, R.id.tv_sale_price_amount).equals("₹800"));
        // Payables are purchase total minus paid: 1500 − 1000 = 500.
        assertEquals("₹500", text(shop, R.id.tv_payables_price_amount));
        assertEquals("₹500", text(shop, R.id.tv_receivables_price_amount));

        // Each card at index i must start the screen at the same index in `screens`; the two
        // arrays are parallel and both hold eight entries.
        int[] cards = {R.id.card_view, R.id.card_view_orders_details, R.id.card_view_sales_price_details, R.id.card_view_supplier,
                R.id.card_view_customers, R.id.card_view_payables_details, R.id.card_view_receivables_details, R.id.card_view_inventory_details};
        Class<?>[] screens = {UserProfileActivity.class, MyOrdersListActivity.class, MySalesListActivity.class, MySuppliersActivity.class,
                CommunicationActivity.class, MyPayablesActivity.class, MyReceivablesActivity.class, MyInventoryListActivity.class};
        for (int i = 0; i < cards.length; i++) {
            tap(shop.findViewById(cards[i]));
            // Peeks rather than consumes the started intent, so the branch below can either follow
            // it or discard it.
            assertEquals(screens[i].getName(), shadowOf(shop).peekNextStartedActivity().getComponent().getClassName());
            // Index 1 is the orders screen and index 5 the payables screen; only these are opened
            // and checked for the seeded seller and its amount.
            if (i == 1 || i == 5) {
                final Activity orders = follow(shop, (Class<Activity>) screens[i]).get();
                idleUntil(() -> screenText(orders).contains("Ravi Kumar Shah"));
                // Orders should show the purchase total 1,500 and payables the 500 still owed.
                assertTrue(screenText(orders), screenText(orders).contains(i == 1 ? "1,500" : "500"));
            } else {
                // Discards the intent so the next iteration's peek sees only the next card's
                // screen.
                shadowOf(shop).getNextStartedActivity();
            }
        }
    }

    @Test
    public void inventoryListsProductsByCategoryAndLeadsToAddingThem() throws Exception {
        // A second category with no products, to check that empty categories are still listed.
        record("vasCategories", "name", "Pipes", "description", "");
        product("Pillar Cock", 20);
        final Activity inventory = openFromShop(R.id.card_view_inventory_details, MyInventoryListActivity.class).get();
        idleUntil(() -> screenText(inventory).contains("Pillar Cock"));
        // Both the category holding the product and the empty one must appear.
        assertTrue(screenText(inventory).contains("Taps") && screenText(inventory).contains("Pipes"));

        // The view id reads as a supplier action but this screen uses it to start adding a
        // product, as the assertion shows.
        tap(inventory.findViewById(R.id.tv_add_new_supplier));
        assertEquals(AddNewProductActivity.class.getName(), shadowOf(inventory).getNextStartedActivity().getComponent().getClassName());
        tap(inventory.findViewById(R.id.tv_add_new_product_category));
        assertEquals(AddNewProductCategoryActivity.class.getName(), shadowOf(inventory).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void categoriesShowTheServersAndSendNewOnes() throws Exception {
        // Opens through inventory's add-category action; the seeded category comes from the server
        // list.
        final Activity categories = openCategories();
        idleUntil(() -> screenText(categories).contains("Taps"));

        // Adding first shows the category on screen only; sending is a separate tap.
        addCategory(categories, "Pipes");
        assertTrue(screenText(categories).contains("Pipes"));
        tap(categories.findViewById(R.id.btnSend));
        idleUntil(() -> dialogText().contains("Category product created successfully."));
        // The sent category must reach the server's category list with its name.
        assertTrue(server.list("vasCategories").toString().contains("\"name\":\"Pipes\""));
        okDialog();
        // After the success dialog is confirmed, nothing may be left unsent; two sent categories
        // means the seeded one plus the new one.
        idleUntil(() -> new VASDBHelper(categories).getAllNotSentCategories().isEmpty());
        assertEquals(2, new VASDBHelper(categories).getAllSentCategories().size());
    }

    @Test
    public void removingTheOnlyUnsentCategoryLeavesJustTheEntryRow() throws Exception {
        // Puts an empty category list in the server store, so the screen opens with a single
        // child, the entry row, as the wait below requires.
        server.store.add("vasCategories", new JsonArray());
        final Activity categories = openCategories();
        final ViewGroup content = categories.findViewById(R.id.linear_layout_content);
        idleUntil(() -> content.getChildCount() == 1);
        addCategory(categories, "Pipes");
        // New categories are inserted above the entry row, so index 0 is the one just added and
        // removing it must leave only the entry row.
        tap(content.getChildAt(0).findViewById(R.id.img_remove));
        assertEquals(1, content.getChildCount());
        assertTrue(!screenText(categories).contains("Pipes"));
    }

    @Test
    public void aCategoryWithNoNameIsRefused() throws Exception {
        final Activity categories = openCategories();
        idleUntil(() -> screenText(categories).contains("Taps"));
        // A name of only a space counts as empty and is refused.
        addCategory(categories, " ");
        assertTrue(dialogText().contains("Product category can't empty."));
        // Only the seeded category remains stored locally after the refusal.
        assertEquals(1, new VASDBHelper(categories).getAllCategories().size());
    }

    @Test
    public void productsAreAddedLocallySentAndEdited() throws Exception {
        // A second category, expected at spinner index 1 once the category list has loaded.
        int basins = record("vasCategories", "name", "Wash Basins", "description", "").get("id").getAsInt();
        final AddNewProductActivity products = openProducts();
        fillProduct(products, "Pillar Cock", "Jaquar");
        ((Spinner) products.findViewById(R.id.product_category)).setSelection(1);
        tap(products.findViewById(R.id.save_product));
        // The product shows in the local list as stock plus unit, 20 and "Nos" from `fillProduct`,
        // before anything is sent.
        assertTrue(screenText(products), screenText(products).contains("20 Nos"));

        tap(products.findViewById(R.id.send));
        idleUntil(() -> dialogText().contains("Product Added successfully."));
        // The first product the server holds must be the one just sent, with the chosen category's
        // id.
        JsonObject sent = server.list("vasProducts").get(0).getAsJsonObject();
        assertEquals("Pillar Cock", sent.get("productName").getAsString());
        assertEquals(basins, sent.get("categoryID").getAsInt());
        okDialog();
        final LinearLayout rows = products.findViewById(R.id.linear_layout_content_product_list);
        // Waits until the local send queue is empty and the list has two children; the edit then
        // opens from the child at index 1.
        idleUntil(() -> VASDBUtil.getProductListToSend(products).isEmpty() && rows.getChildCount() == 2);

        tap(rows.getChildAt(1).findViewById(R.id.tv_seller_details));
        // The edit form opens as a dialog, so it is found through the latest dialog, not a started
        // activity.
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.selling_price)).setText("480");
        tap(edit.findViewById(R.id.btn_seller_edit));
        idleUntil(() -> dialogText().contains("Product list edited successfully."));
        // `sent` was fetched before the edit, so these checks pass only if the edit changes that
        // stored object in place; the edit must change the price to 480 and leave stock 20 and the
        // category alone.
        assertEquals(480, sent.get("sellingPricePerUnit").getAsInt());
        assertEquals(20, sent.get("stockQuantity").getAsInt());
        assertEquals(basins, sent.get("categoryID").getAsInt());
    }

    @Test
    public void aProductMissingAFieldOrAlreadyHeldIsRefused() throws Exception {
        final AddNewProductActivity products = openProducts();
        // An empty company field makes the form incomplete.
        fillProduct(products, "Pillar Cock", "");
        tap(products.findViewById(R.id.save_product));
        assertTrue(dialogText().contains("Fill up all the fields."));

        // The first complete save is accepted; the identical second save is refused as a
        // duplicate.
        fillProduct(products, "Pillar Cock", "Jaquar");
        tap(products.findViewById(R.id.save_product));
        fillProduct(products, "Pillar Cock", "Jaquar");
        tap(products.findViewById(R.id.save_product));
        assertTrue(dialogText().contains("This product is already exists."));
        // Exactly one product waits to be sent, so the refused duplicate was not queued.
        assertEquals(1, VASDBUtil.getProductListToSend(products).size());
    }

    @Test
    public void suppliersAreListedSearchedCalledAndAddedOnlineOrOffline() throws Exception {
        seller("Ravi Kumar Shah", "9000000001");
        seller("Meena Devi Rao", "9000000002");
        ActivityController<MySuppliersActivity> controller = openFromShop(R.id.card_view_supplier, MySuppliersActivity.class);
        final MySuppliersActivity suppliers = controller.get();
        final RecyclerView list = suppliers.findViewById(R.id.list_suppliers);
        // Waits for both seeded sellers to be bound into the list.
        idleUntil(() -> list.getChildCount() == 2);
        Toolbar toolbar = suppliers.findViewById(R.id.toolbar);
        ((SearchView) toolbar.getMenu().findItem(R.id.search).getActionView()).setQuery("meena", false);
        // The lowercase query matches exactly one seller, so matching ignores case.
        idleUntil(() -> list.getChildCount() == 1);
        assertTrue(screenText(suppliers).contains("Meena Devi Rao") && !screenText(suppliers).contains("Ravi Kumar Shah"));
        // The permission is granted before tapping call, so the call intent is expected to start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        tap(list.getChildAt(0).findViewById(R.id.img_call));
        Intent call = shadowOf(suppliers).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The call goes to the primary number of the one seller left after filtering.
        assertEquals("tel:9000000002", call.getDataString());

        // While online, a new supplier is posted straight to the server.
        addSupplier(suppliers, "Mehta", "9000000003");
        idleUntil(() -> dialogText().contains("Supplier saved successfully."));
        // The server name joins first, middle and last name with single spaces, as `addSupplier`
        // types "Anil", "K" and the last name.
        assertTrue(server.list("vasSellers").toString().contains("Anil K Mehta"));

        ConnectivityManager network = (ConnectivityManager) suppliers.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        // Clearing the active network makes the app treat the phone as offline.
        shadowOf(network).setActiveNetworkInfo(null);
        addSupplier(suppliers, "Joshi", "9000000005");
        assertTrue(dialogText().contains("Saved in your mobile. It will sync on internet available."));
        // Three sellers on the server: the two seeded and the one added online; the offline one is
        // held back.
        assertEquals(3, server.list("vasSellers").size());
        shadowOf(network).setActiveNetworkInfo(online);
        // Pausing and resuming once back online makes the screen sync the held supplier, which
        // shows its own success message.
        controller.pause().resume();
        idleUntil(() -> dialogText().contains("Seller saved successfully."));
        assertTrue(server.list("vasSellers").toString().contains("Anil K Joshi"));
        okDialog();
        // The list ends with four rows: two seeded, one added online, one synced.
        idleUntil(() -> list.getChildCount() == 4);
    }

    @Test
    public void suppliersKeptOnThePhoneShowWhenTheyCannotBeSent() throws Exception {
        seller("Ravi Kumar Shah", "9000000001");
        ActivityController<MySuppliersActivity> controller = openFromShop(R.id.card_view_supplier, MySuppliersActivity.class);
        final MySuppliersActivity suppliers = controller.get();
        final RecyclerView list = suppliers.findViewById(R.id.list_suppliers);
        idleUntil(() -> list.getChildCount() == 1);
        ConnectivityManager network = (ConnectivityManager) suppliers.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        addSupplier(suppliers, "Joshi", "9000000005");
        // Confirms the offline-save message before resuming.
        okDialog();
        controller.pause().resume();
        // The supplier saved on the phone is listed next to the seeded one even though it was
        // never sent.
        idleUntil(() -> list.getChildCount() == 2);

        shadowOf(network).setActiveNetworkInfo(online);
        // Back online but with the server stopped, so the next sync attempt fails.
        server.stop();
        controller.pause().resume();
        // The failure shows the server error string, and the list still holds both rows.
        idleUntil(() -> dialogText().equals(suppliers.getString(R.string.server_error)) && list.getChildCount() == 2);
        okDialog();
        controller.pause().resume();
        // Resumes once more and then finishes the screen straight away.
        suppliers.finish();
        long end = System.currentTimeMillis() + 1000;
        // Keeps idling for a second of wall-clock time so any late reply has a chance to arrive.
        idleUntil(() -> System.currentTimeMillis() > end);
        // No dialog may be showing after the screen has finished.
        assertEquals("", dialogText());
    }

    @Test
    public void editingASupplierFromItsDetailsChangesThatSupplier() throws Exception {
        seller("Ravi Kumar Shah", "9000000001");
        ActivityController<MySuppliersActivity> controller = openFromShop(R.id.card_view_supplier, MySuppliersActivity.class);
        final RecyclerView list = controller.get().findViewById(R.id.list_suppliers);
        idleUntil(() -> list.getChildCount() == 1);
        // Tapping a row opens that supplier's details; tapping the name there opens the edit form.
        tap(list.getChildAt(0));
        Activity details = follow(controller.get(), SupplierDetailsActivity.class).get();
        tap(details.findViewById(R.id.tv_supplier_name));
        Activity edit = follow(details, AddEditSupplierActivity.class).get();
        // The edit form fills the last-name field with the stored name's last word.
        assertEquals("Shah", text(edit, R.id.etLastName));
        ((EditText) edit.findViewById(R.id.etLastName)).setText("Sharma");
        ((EditText) edit.findViewById(R.id.etAddress)).setText("5 New Street");
        tap(edit.findViewById(R.id.btnUpdate));
        idleUntil(() -> dialogText().contains("Supplier updated successfully."));
        // The update must change the existing server record, not add another one.
        assertEquals(1, server.list("vasSellers").size());
        JsonObject changed = server.list("vasSellers").get(0).getAsJsonObject();
        // The name is rebuilt from the untouched first and middle names plus the new last name.
        assertEquals("Ravi Kumar Sharma", changed.get("name").getAsString());
        assertEquals("5 New Street", changed.get("address").getAsString());

        // Resuming reloads the list, which must show the new name in the same single row.
        controller.pause().resume();
        idleUntil(() -> screenText(controller.get()).contains("Ravi Kumar Sharma"));
        assertEquals(1, list.getChildCount());
    }

    @Test
    public void aSupplierWithNoLastNameIsRefused() throws Exception {
        MySuppliersActivity suppliers = openFromShop(R.id.card_view_supplier, MySuppliersActivity.class).get();
        tap(suppliers.findViewById(R.id.tv_add_new_supplier));
        Activity add = follow(suppliers, AddEditSupplierActivity.class).get();
        ((EditText) add.findViewById(R.id.etFirstName)).setText("Anil");
        ((EditText) add.findViewById(R.id.etMobile)).setText("9000000003");
        ((EditText) add.findViewById(R.id.etCompanyName)).setText("Mehta Pipes");
        ((EditText) add.findViewById(R.id.etAddress)).setText("12 Market Road");
        // The form is submitted with every field filled except the last name.
        tap(add.findViewById(R.id.btnUpdate));
        assertTrue(dialogText().contains("Enter correct input."));
        // The field error sits on the last-name wrapper and appears alongside the dialog.
        assertEquals("Last name should not empty.", ((TextInputLayout) add.findViewById(R.id.lastNameWrapper)).getError().toString());
        // Nothing reaches the server when validation fails.
        assertEquals(0, server.list("vasSellers").size());
    }

    @Test
    public void aPurchaseRaisesStockOwesTheRestAndClearsItsLines() throws Exception {
        int seller = seller("Ravi Kumar Shah", "9000000001");
        // Keeps the stored product object, whose stock the checks below read after the order.
        JsonObject cock = product("Pillar Cock", 20);
        Activity order = purchaseScreen(AddOrderActivity.class);
        addLine(order, "4", true);
        // The line total is quantity times unit price, 4 × 450 = 1800.0; the new line is the child
        // at index 1 of the order list.
        assertEquals("1800.0", text(((ViewGroup) order.findViewById(R.id.layout_content_customer_order_list)).getChildAt(1), R.id.total));
        // Pays 1000 of the 1800, leaving 800 owing.
        placeOrder(order, "1000");
        // Placing the order also starts the orders list screen.
        assertEquals(MyOrdersListActivity.class.getName(), shadowOf(order).getNextStartedActivity().getComponent().getClassName());
        idleUntil(() -> dialogText().contains("Order placed successfully."));
        // The purchase adds its quantity to stock: 20 + 4 = 24.
        assertEquals(24, cock.get("stockQuantity").getAsInt());
        JsonObject first = server.list("vasPurchases").get(0).getAsJsonObject();
        assertEquals(1800, first.get("total").getAsInt());
        assertEquals(1000, first.get("paid").getAsInt());
        okDialog();
        // Confirming the success dialog clears every line from the order list.
        assertEquals(0, ((ViewGroup) order.findViewById(R.id.layout_content_customer_order_list)).getChildCount());
        String lines = new Gson().toJson(new VASDBHelper(order).getSellerPlaceOrderList(seller).get(0).getProductList());
        // The stored lines keep the product's unit, and a line with both dates picked must not
        // carry the "0000-00-00" text.
        assertTrue(lines, lines.contains("\"uom\":\"Nos\"") && !lines.contains("0000-00-00"));

        // A second order of one unit with no dates, paid in full: 1 × 450 = 450.
        addLine(order, "1", false);
        placeOrder(order, "450");
        idleUntil(() -> dialogText().contains("Order placed successfully."));
        okDialog();
        assertEquals(450, server.list("vasPurchases").get(1).getAsJsonObject().get("total").getAsInt());
        // Stock grows again by one, from 24 to 25.
        assertEquals(25, cock.get("stockQuantity").getAsInt());

        // Built directly rather than through the shop, since only the supplier list and its
        // details are checked here.
        MySuppliersActivity suppliers = Robolectric.buildActivity(MySuppliersActivity.class).setup().get();
        final RecyclerView list = suppliers.findViewById(R.id.list_suppliers);
        idleUntil(() -> list.getChildCount() == 1);
        tap(list.getChildAt(0));
        final Activity details = follow(suppliers, SupplierDetailsActivity.class).get();
        // Order numbers start at 1, so the first purchase shows as "Order #1".
        idleUntil(() -> screenText(details).contains("Order #1"));
        assertTrue(screenText(details).contains("Pillar Cock") && screenText(details).contains("1800.0"));
        ViewGroup history = details.findViewById(R.id.layout_supplier_order_history);
        // The first order, 1800 with 1000 paid, still owes; the second, 450 paid in full, is
        // settled.
        View owing = history.getChildAt(0), settled = history.getChildAt(1);
        assertEquals(View.VISIBLE, owing.findViewById(R.id.layout_pending).getVisibility());
        assertEquals(View.GONE, owing.findViewById(R.id.layout_paid).getVisibility());
        // Amount due is 1800 − 1000 = 800.0.
        assertEquals("800.0", text(owing, R.id.tv_due_amount));
        assertEquals(View.VISIBLE, settled.findViewById(R.id.layout_paid).getVisibility());
        assertEquals(View.GONE, settled.findViewById(R.id.layout_pending).getVisibility());
    }

    @Test
    public void thePlaceOrderScreenSendsTheProductsUnitAndClearsItsLines() throws Exception {
        int seller = seller("Ravi Kumar Shah", "9000000001");
        product("Pillar Cock", 20);
        // The same flow on the other place-order screen.
        Activity order = purchaseScreen(SellerPlaceOrderActivity.class);
        addLine(order, "2", true);
        placeOrder(order, "900");
        idleUntil(() -> dialogText().contains("Order placed successfully."));
        okDialog();
        // The sent lines must keep the product's unit here too.
        assertTrue(new Gson().toJson(new VASDBHelper(order).getSellerPlaceOrderList(seller).get(0).getProductList()).contains("\"uom\":\"Nos\""));
        assertEquals(0, ((ViewGroup) order.findViewById(R.id.layout_content_customer_order_list)).getChildCount());

        addLine(order, "1", true);
        // A second order with nothing paid; its arrival is awaited by counting purchases, not by
        // dialog text.
        placeOrder(order, "0");
        idleUntil(() -> server.list("vasPurchases").size() == 2);
        // The second purchase totals one unit at 450.
        assertEquals(450, server.list("vasPurchases").get(1).getAsJsonObject().get("total").getAsInt());
    }

    @Test
    public void aPurchaseWithNoDateIsRefused() throws Exception {
        seller("Ravi Kumar Shah", "9000000001");
        product("Pillar Cock", 20);
        Activity order = purchaseScreen(AddOrderActivity.class);
        // A line is added but `placeOrder` is not used, so no purchase date is picked.
        addLine(order, "4", false);
        ((RadioButton) order.findViewById(R.id.cash)).setChecked(true);
        ((EditText) order.findViewById(R.id.receive_amount)).setText("100");
        tap(order.findViewById(R.id.place_order));
        // With no purchase date the form is refused and nothing is posted.
        assertTrue(dialogText().contains("Fill up all fields."));
        assertEquals(0, server.list("vasPurchases").size());
    }

    /** Home → profile → order history → bottom navigation's Shop: the activity showing the shop. */
    private Activity openShop() throws Exception {
        tap(home.findViewById(R.id.img_settings));
        Activity profile = follow(home, UserProfileActivity.class).get();
        tap(profile.findViewById(R.id.imgOrderHistory));
        final Activity history = follow(profile, OrderHistoryListActivity.class).get();
        ((BottomNavigationView) history.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_shop);
        // The shop content loads after the navigation change, so this waits for one of its cards
        // to exist.
        idleUntil(() -> history.findViewById(R.id.card_view_inventory_details) != null);
        return history;
    }

    /**
     * Opens the shop, taps the given card and follows to the screen it starts; the class passed
     * must match the intent or `follow` fails.
     */
    private <T extends Activity> ActivityController<T> openFromShop(int card, Class<T> screen) throws Exception {
        Activity shop = openShop();
        tap(shop.findViewById(card));
        return follow(shop, screen);
    }

    /**
     * Reaches the category screen through inventory's add-category action.
     */
    private Activity openCategories() throws Exception {
        Activity inventory = openFromShop(R.id.card_view_inventory_details, MyInventoryListActivity.class).get();
        tap(inventory.findViewById(R.id.tv_add_new_product_category));
        return follow(inventory, AddNewProductCategoryActivity.class).get();
    }

    /**
     * Reaches the product screen through inventory's add action.
     */
    private AddNewProductActivity openProducts() throws Exception {
        Activity inventory = openFromShop(R.id.card_view_inventory_details, MyInventoryListActivity.class).get();
        tap(inventory.findViewById(R.id.tv_add_new_supplier));
        final AddNewProductActivity products = follow(inventory, AddNewProductActivity.class).get();
        // Waits until the category spinner has items, so callers can select by index.
        idleUntil(() -> ((Spinner) products.findViewById(R.id.product_category)).getCount() > 0);
        return products;
    }

    /**
     * Types into the entry row and taps its add button; the entry row is always the last child,
     * since added categories are placed above it.
     */
    private static void addCategory(Activity categories, String name) {
        ViewGroup content = categories.findViewById(R.id.linear_layout_content);
        View entry = content.getChildAt(content.getChildCount() - 1);
        ((EditText) entry.findViewById(R.id.input_et_product_name)).setText(name);
        tap(entry.findViewById(R.id.img_add));
    }

    /**
     * Fills every product field with fixed values except name and company; unit index 1 is the one
     * the list shows as "Nos".
     */
    private static void fillProduct(Activity products, String name, String company) {
        ((EditText) products.findViewById(R.id.product_name)).setText(name);
        ((EditText) products.findViewById(R.id.product_company)).setText(company);
        ((EditText) products.findViewById(R.id.product_brand)).setText("Florentine");
        ((EditText) products.findViewById(R.id.reorder_level)).setText("5");
        ((EditText) products.findViewById(R.id.selling_price)).setText("450");
        ((EditText) products.findViewById(R.id.stock_quantity)).setText("20");
        ((Spinner) products.findViewById(R.id.product_uom)).setSelection(1);
    }

    /**
     * Opens the add form from the supplier list and fills all seven fields; `typed` and `fields`
     * are parallel arrays of the same length.
     */
    private void addSupplier(Activity suppliers, String lastName, String mobile) {
        tap(suppliers.findViewById(R.id.tv_add_new_supplier));
        Activity add = follow(suppliers, AddEditSupplierActivity.class).get();
        String[] typed = {"Anil", "K", lastName, mobile, "Mehta Pipes", "12 Market Road", "9000000009"};
        int[] fields = {R.id.etFirstName, R.id.etMiddleName, R.id.etLastName, R.id.etMobile, R.id.etCompanyName, R.id.etAddress, R.id.etCompanyMobile};
        // Each text goes into the field at the same index.
        for (int i = 0; i < fields.length; i++) ((EditText) add.findViewById(fields[i])).setText(typed[i]);
        tap(add.findViewById(R.id.btnUpdate));
    }

    /** A purchase screen as its host starts it, once the supplier and product lists have come. */
    private <T extends Activity> T purchaseScreen(Class<T> screen) throws Exception {
        // Started without an intent, as `setup` runs the activity through create and resume.
        T order = Robolectric.buildActivity(screen).setup().get();
        final RecyclerView sellers = order.findViewById(R.id.lv_seller);
        final RecyclerView products = order.findViewById(R.id.lv_products);
        // Both search lists get adapters only after their data has loaded, and `pick` needs both.
        idleUntil(() -> sellers.getAdapter() != null && products.getAdapter() != null);
        return order;
    }

    /** Picks the supplier and the product from their search lists and adds a line of the given quantity at the product's price. */
    private static void addLine(Activity order, String quantity, boolean dated) throws Exception {
        // The typed prefixes must each match exactly one seeded seller and product, or `pick`
        // waits in vain.
        pick(order, R.id.edt_seller, R.id.lv_seller, "Ravi");
        pick(order, R.id.product_category, R.id.lv_products, "Pillar");
        // Picking the product fills in its price, 450 as seeded by `product`.
        assertEquals("450", text(order, R.id.selling_price_per_unit));
        ((EditText) order.findViewById(R.id.qty)).setText(quantity);
        // Undated lines leave both date pickers untouched.
        if (dated) {
            pickDate(order, R.id.manufacturing_date);
            pickDate(order, R.id.expiry_date);
        }
        tap(order.findViewById(R.id.add_product));
    }

    /**
     * Picks the purchase date, chooses cash, enters the amount paid and places the order.
     */
    private static void placeOrder(Activity order, String amount) {
        pickDate(order, R.id.purchase_date);
        ((RadioButton) order.findViewById(R.id.cash)).setChecked(true);
        ((EditText) order.findViewById(R.id.receive_amount)).setText(amount);
        tap(order.findViewById(R.id.place_order));
    }

    /**
     * Types into the search field, waits for exactly one match and taps that row's details layout
     * to select it.
     */
    private static void pick(Activity screen, int search, int list, String typed) throws Exception {
        ((EditText) screen.findViewById(search)).setText(typed);
        final RecyclerView found = screen.findViewById(list);
        idleUntil(() -> found.getChildCount() == 1);
        tap(found.getChildAt(0).findViewById(R.id.ll_customer_details));
    }

    /**
     * Opens the field's date picker and confirms it with the positive button, keeping the picker's
     * default date.
     */
    private static void pickDate(Activity screen, int field) {
        tap(screen.findViewById(field));
        tap(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1));
    }

    /**
     * Consumes the intent `from` last started, checks it names `screen`, and builds that activity
     * with the same intent so its extras are kept.
     */
    private <T extends Activity> ActivityController<T> follow(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // `setup` takes the activity through create, start and resume, so its views are ready on
        // return.
        return Robolectric.buildActivity(screen, next).setup();
    }

    /**
     * Searches the whole window, including views outside the content area.
     */
    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /**
     * The view found must be a TextView, or the cast fails.
     */
    private static String text(View in, int id) {
        return ((TextView) in.findViewById(id)).getText().toString();
    }

    /**
     * Returns an empty string when no dialog exists, it has no message view, or it is no longer
     * showing, so waits on its text never throw.
     */
    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View message = dialog == null ? null : dialog.findViewById(android.R.id.message);
        return message == null || !dialog.isShowing() ? "" : ((TextView) message).getText().toString();
    }

    private static void okDialog() {
        // Presses the positive button of the most recent dialog.
        tap(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1));
    }

    /** Clicks, then runs what the click posted (dialog buttons answer through the looper; ButterKnife re-arms its clicks there). */
    private static void tap(View view) {
        // Clicking alone does not run what the click posts.
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** A record of the signed-in user in the stand-in's store. */
    private JsonObject record(String list, Object... keyValues) {
        // Every record gets a fresh id from the server, the user's id and a creation date before
        // the given fields are added.
        JsonObject o = new JsonObject();
        o.addProperty("id", server.nextId());
        o.addProperty("me", me);
        o.addProperty("created", VASDBUtil.getStartDate());
        // Keys and values alternate; an odd count throws when index i + 1 runs past the end.
        for (int i = 0; i < keyValues.length; i += 2) {
            // Gson turns each value into a JSON primitive, so numbers stay numbers and strings
            // stay strings.
            JsonElement value = new Gson().toJsonTree(keyValues[i + 1]);
            o.add((String) keyValues[i], value);
        }
        // The record is added to the named server list and returned, so callers can read its id.
        server.list(list).add(o);
        return o;
    }

    /**
     * Seeds a wholesale seller with the given name and primary number, returning its id.
     */
    private int seller(String name, String mobile) {
        return record("vasSellers", "name", name, "type", "Wholesale", "contactPerson", "Wholesale", "primary", mobile,
                "secondary", "", "address", "Main Road").get("id").getAsInt();
    }

    /**
     * Seeds a product under the first category at 450 a unit in "Nos", with the given stock,
     * returning the stored object itself.
     */
    private JsonObject product(String name, double stock) {
        return record("vasProducts", "categoryID", taps, "productName", name, "productCompany", "Jaquar", "productBrand", "Florentine",
                "productUOM", "Nos", "description", "", "recordedLevel", 5.0, "sellingPricePerUnit", 450.0, "stockQuantity", stock);
    }
}
