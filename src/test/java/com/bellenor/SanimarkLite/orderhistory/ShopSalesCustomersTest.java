/*
 * Drives the shop's sale, receivables and customer screens end to end in Robolectric, checking
 * what the UI shows against the records the test server keeps. Each test opens the app through
 * `openOrderHistory` or builds a customer screen directly, then acts on views through the helpers
 * `type`, `row`, `showList` and `textOf`. Setup data goes over HTTP through `post`, which
 * `signInAndStock`, `customer` and the sale test use. Which steps run depends on two fields:
 * `home` decides whether sign-in still has to happen, and `me` must be set by `signInAndStock`
 * before any posted record can carry the user's id.
 */
package com.bellenor.SanimarkLite.orderhistory;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.bellenor.SanimarkLite.AppTestCase;
import com.bellenor.SanimarkLite.R;
import com.bellenor.SanimarkLite.addsale.MySalesListActivity;
import com.bellenor.SanimarkLite.customer.AddCutomerActivity;
import com.bellenor.SanimarkLite.customer.CommunicationActivity;
import com.bellenor.SanimarkLite.customer.CustomerDetailsActivity;
import com.bellenor.SanimarkLite.customer.CustomerListActivity;
import com.bellenor.SanimarkLite.customer.EditCutomerActivity;
import com.bellenor.SanimarkLite.database.DBHelper;
import com.bellenor.SanimarkLite.homescreen.HomeActivity;
import com.bellenor.SanimarkLite.mypayables.MyReceivablesActivity;
import com.bellenor.SanimarkLite.userprofile.UserProfileActivity;
import com.bellenor.SanimarkLite.util.AppUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The shop's sales, receivables and customers, from order history's bottom navigation (Home's settings icon →
 * profile → order history). Products and the first customers are set up through the stand-in's routes over HTTP.
 */
public class ShopSalesCustomersTest extends AppTestCase {

    /**
     * Null until `signInAndStock` runs; `openOrderHistory` uses the null to sign in lazily, so a
     * test that signs in first is not signed in twice.
     */
    private HomeActivity home;
    /**
     * The signed-in user's id from app preferences, put into every posted category, product,
     * customer and sale; it reads 0 if posted before sign-in.
     */
    private int me;

    /**
     * Two Basin Tap at 100 make a total of 200; paying 50 leaves 150 owed, and stock falls from 5
     * to 3.
     */
    @Test
    public void aSaleTakesStockAndOwesTheRestThenTheNextSaleStartsEmpty() throws Exception {
        OrderHistoryListActivity history = openOrderHistory(R.id.action_add_sale);
        waitForSaleScreen(history);
        pickCustomer(history, "98765");
        addLine(history, "Basin", "2");
        // One header row plus one row for the single sale line.
        assertEquals(2, lineRows(history));
        submit(history, "50");

        // The sales list opens once the saved order's dialog is confirmed.
        idleUntil(() -> ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok) != null);
        // Nothing may be started before the dialog's OK is pressed, which shows that the sales
        // list waits for confirmation.
        assertNull(shadowOf(history).peekNextStartedActivity());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        Intent next = shadowOf(history).getNextStartedActivity();
        assertEquals(MySalesListActivity.class.getName(), next.getComponent().getClassName());
        // The sale is saved asynchronously, so the test waits for the server to hold it before
        // reading its totals.
        idleUntil(() -> server.list("vasSales").size() == 1);
        JsonObject sale = server.list("vasSales").get(0).getAsJsonObject();
        assertEquals(200, sale.get("total").getAsInt());
        assertEquals(50, sale.get("paid").getAsInt());
        assertEquals(3.0, product("Basin Tap").get("stockQuantity").getAsDouble(), 0);
        MySalesListActivity sales = Robolectric.buildActivity(MySalesListActivity.class, next).setup().get();
        // The sales list must show the customer and the balance of 200 − 50 = 150.
        idleUntil(() -> screenText(sales).contains("Ravi Kumar") && screenText(sales).contains("150"));

        // The next sale keeps neither the customer nor the lines of the last one.
        submit(history, "0");
        // Submitting straight away fails validation, which shows that the customer and lines of
        // the finished sale were cleared.
        assertTrue(lastDialogText(), lastDialogText().contains("Fill up all data."));
        pickCustomer(history, "Ravi");
        addLine(history, "Shower", "1");
        submit(history, "250");
        idleUntil(() -> server.list("vasSales").size() == 2);
        assertEquals(250, server.list("vasSales").get(1).getAsJsonObject().get("total").getAsInt());
        // The second sale sold only a Shower Head, so Basin Tap stock stays at 3.
        assertEquals(3.0, product("Basin Tap").get("stockQuantity").getAsDouble(), 0);
    }

    /**
     * Stock is checked per product against the quantity already on the sale: Basin 4 + 2 = 6
     * exceeds its 5, while Shower's 3 is not added in.
     */
    @Test
    public void aQuantityBeyondTheProductsStockIsRefusedCountingThatProductsLinesOnly() throws Exception {
        OrderHistoryListActivity history = openOrderHistory(R.id.action_add_sale);
        waitForSaleScreen(history);
        addLine(history, "Basin", "4");
        addLine(history, "Shower", "3");
        // A header row plus the Basin line and the Shower line.
        assertEquals(3, lineRows(history));
        addLine(history, "Basin", "2");
        assertTrue(lastDialogText(), lastDialogText().contains("This much product is not available in store"));
        // The refused line adds no row.
        assertEquals(3, lineRows(history));
    }

    /**
     * A sale of 3 × 100 = 300 with 120 received is posted directly, so the shop tab should show
     * 300 in sales and 300 − 120 = 180 receivable.
     */
    @Test
    public void shopShowsThisMonthsSalesAndReceivables() throws Exception {
        signInAndStock();
        // Dated today so that it falls within this month's figures, and in the format the
        // receivables list prints.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        post("/vas/saveSalesOrder", "{\"meId\":" + me + ",\"customerId\":" + server.list("customers").get(0).getAsJsonObject().get("customerId")
                + ",\"saleDate\":\"" + today + "\",\"transactionMode\":\"Cash\",\"receiveAmount\":120,\"productList\":[{\"productId\":"
                + product("Basin Tap").get("id") + ",\"quantity\":3,\"pricePerUnit\":100,\"totalPrice\":300}]}");
        OrderHistoryListActivity history = openOrderHistory(R.id.action_shop);
        idleUntil(() -> screenText(history).contains("₹300") && screenText(history).contains("₹180"));

        history.findViewById(R.id.card_view_sales_price_details).performClick();
        MySalesListActivity sales = Robolectric.buildActivity(MySalesListActivity.class, shadowOf(history).getNextStartedActivity()).setup().get();
        idleUntil(() -> screenText(sales).contains("Ravi Kumar") && screenText(sales).contains("180"));
        history.findViewById(R.id.card_view_receivables_details).performClick();
        MyReceivablesActivity receivables = Robolectric.buildActivity(MyReceivablesActivity.class, shadowOf(history).getNextStartedActivity()).setup().get();
        idleUntil(() -> screenText(receivables).contains("Ravi Kumar"));
        String shown = screenText(receivables);
        assertTrue(shown, shown.contains(today) && shown.contains("300") && shown.contains("180"));
    }

    /**
     * Starts from 11 customers: the first customer as Plumber, one as Contractor and nine retail
     * guests (i = 10..18), so that the list needs more than one page.
     */
    @Test
    public void customersArePagedAddedSearchedFilteredMessagedAndShown() throws Exception {
        signInAndStock();
        customer("Sita", "Devi", "9876500002", "CON");
        // Phones run 9876500010 to 9876500018, unique and distinct from the other customers.
        for (int i = 10; i < 19; i++) customer("Guest", "No" + i, "98765000" + i, "RET");
        OrderHistoryListActivity history = openOrderHistory(R.id.action_shop);
        history.findViewById(R.id.card_view_customers).performClick();
        ActivityController<CommunicationActivity> controller = Robolectric.buildActivity(CommunicationActivity.class, shadowOf(history).getNextStartedActivity()).setup();
        CommunicationActivity customers = controller.get();
        RecyclerView list = (RecyclerView) customers.findViewById(R.id.recycler_view_customers);
        showList(list, "Contractor");
        row(list, "Plumber");

        customers.findViewById(R.id.tv_add_new).performClick();
        AddCutomerActivity add = Robolectric.buildActivity(AddCutomerActivity.class, shadowOf(customers).getNextStartedActivity()).setup().get();
        type(add, R.id.etFirstName, "Meena");
        type(add, R.id.etLastName, "Joshi");
        type(add, R.id.etMobile, "9876500099");
        type(add, R.id.etAddressLine1, "MG Road");
        type(add, R.id.etCity, "Pune");
        type(add, R.id.etState, "Maharashtra");
        type(add, R.id.etPostalCode, "411001");
        ((Spinner) add.findViewById(R.id.spinnerCustomerType)).setSelection(2);
        add.findViewById(R.id.btnSave).performClick();
        idleUntil(add::isFinishing);
        assertEquals("Customer added successfully.", ShadowToast.getTextOfLatestToast());
        // 11 posted customers plus the one added through the screen.
        assertEquals(12, server.list("customers").size());

        // Pausing and resuming the screen makes it fetch the list again, so the new customer is
        // included.
        controller.pause().resume();
        showList(list, "Ravi");
        // The first page holds 10 of the 12 customers.
        assertEquals(10, list.getAdapter().getItemCount());
        // Scrolling past the end asks for the next page; the one-second idle covers the screen's
        // refresh delay before 12 rows are loaded.
        list.scrollBy(0, 10000);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        idleUntil(() -> list.getAdapter().getItemCount() == 12);

        SearchView search = (SearchView) ((Toolbar) customers.findViewById(R.id.toolbar)).getMenu().findItem(R.id.search).getActionView();
        search.setQuery("Sita", false);
        // The search filters the loaded rows by name locally, leaving just the one match.
        assertEquals(1, list.getAdapter().getItemCount());
        // Clearing the query restores the full list before the type filter applies.
        search.setQuery("", false);
        customers.findViewById(R.id.imgFilter).performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        LinearLayout types = (LinearLayout) filter.findViewById(R.id.chk_group);
        for (int i = 0; i < types.getChildCount(); i++) {
            CheckBox type = (CheckBox) types.getChildAt(i);
            // Only Plumber stays checked, leaving the first customer and the added one: 2 rows.
            type.setChecked(type.getText().toString().equals("Plumber"));
        }
        filter.findViewById(R.id.img_view_done).performClick();
        assertEquals(2, list.getAdapter().getItemCount());

        ((CheckBox) customers.findViewById(R.id.checkboxSelectAll)).setChecked(true);
        type(customers, R.id.tvEditMsg, "New taps in stock");
        customers.findViewById(R.id.btn_sms).performClick();
        Intent sms = shadowOf(customers).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        // Recipients are joined with ';' after the smsto: scheme, in list order.
        assertEquals("smsto:9876500001;9876500099", sms.getDataString());
        assertEquals("New taps in stock", sms.getStringExtra("sms_body"));
        customers.findViewById(R.id.btnShare).performClick();
        Intent share = shadowOf(customers).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("New taps in stock", share.getStringExtra(Intent.EXTRA_TEXT));

        row(list, "Meena").findViewById(R.id.layout_row).performClick();
        CustomerDetailsActivity details = Robolectric.buildActivity(CustomerDetailsActivity.class, shadowOf(customers).getNextStartedActivity()).setup().get();
        String shown = screenText(details);
        // The details screen joins the first name with the last, and the address line with the
        // city.
        assertTrue(shown, shown.contains("Meena Joshi") && shown.contains("9876500099") && shown.contains("Plumber") && shown.contains("MG Road, Pune"));
    }

    /**
     * Editing one field must keep the other stored fields: the type remains PLM and the address is
     * unchanged.
     */
    @Test
    public void theHostsCustomerListEditsACustomer() throws Exception {
        signInAndStock();
        CustomerListActivity customers = Robolectric.buildActivity(CustomerListActivity.class).setup().get();
        RecyclerView list = (RecyclerView) customers.findViewById(R.id.recycler_view);
        showList(list, "Type : Plumber");
        row(list, "Ravi").findViewById(R.id.imgEdit).performClick();
        // The edit screen is loaded with the saved mobile number, which shows that it received the
        // right customer.
        EditCutomerActivity edit = Robolectric.buildActivity(EditCutomerActivity.class, shadowOf(customers).getNextStartedActivity()).setup().get();
        assertEquals("9876500001", ((EditText) edit.findViewById(R.id.etMobile)).getText().toString());
        type(edit, R.id.etLastName, "Sharma");
        edit.findViewById(R.id.btnSave).performClick();
        idleUntil(edit::isFinishing);
        assertEquals("Customer updated successfully.", ShadowToast.getTextOfLatestToast());
        JsonObject saved = server.list("customers").get(0).getAsJsonObject();
        assertEquals("Sharma", saved.get("custLastName").getAsString());
        assertEquals("PLM", saved.get("customerType").getAsString());
        assertEquals("MG Road", saved.getAsJsonObject("address").get("addressLine1").getAsString());
    }

    /** A signed-in user with two products of 5 in stock (Basin Tap at 100, Shower Head at 250) and the customer Ravi Kumar. */
    private void signInAndStock() throws Exception {
        // Sign-in must come first, because the user id read on the next line is what every later
        // request carries.
        home = signIn("9123400001", "secret12");
        me = AppUtil.getAppPreferences(RuntimeEnvironment.getApplication()).getInt("userId", 0);
        post("/vas/saveProductCategory", "{\"meID\":" + me + ",\"dataList\":[{\"categoryName\":\"Taps\",\"description\":\"\"}]}");
        // The category's id exists only on the server, so it is read back before products can
        // refer to it.
        int category = server.list("vasCategories").get(0).getAsJsonObject().get("id").getAsInt();
        post("/vas/saveProductSetup", "{\"meID\":" + me + ",\"dataList\":[" + productJson(category, "Basin Tap", 100) + ","
                + productJson(category, "Shower Head", 250) + "]}");
        customer("Ravi", "Kumar", "9876500001", "PLM");
    }

    /**
     * Builds one product with 5 in stock and the given selling price; the fixed fields are only
     * there to fill in the record.
     */
    private static String productJson(int category, String name, int price) {
        return "{\"categoryID\":" + category + ",\"productName\":\"" + name + "\",\"productCompany\":\"Jal\",\"productBrand\":\"Jal\","
                + "\"productUOM\":\"Piece\",\"recordedLevel\":1,\"sellingPricePerUnit\":" + price + ",\"stockQuantity\":5}";
    }

    private void customer(String firstName, String lastName, String mobile, String type) throws Exception {
        // The phone number goes in unquoted as a JSON number, while the other fields are strings.
        post("/ekutirgateway/register/customer", "{\"custFirstName\":\"" + firstName + "\",\"custMiddleName\":\"\",\"custLastName\":\"" + lastName
                + "\",\"custPhoneNumber\":" + mobile + ",\"custAadharNumber\":\"\",\"customerType\":\"" + type + "\",\"userId\":" + me
                + ",\"address\":{\"addressLine1\":\"MG Road\",\"city\":\"Pune\",\"state\":\"Maharashtra\",\"postalCode\":\"411001\"}}");
    }

    /**
     * Posts raw JSON to the test server and fails the test unless it answers 200 with a success
     * reply.
     */
    private void post(String path, String json) throws Exception {
        HttpURLConnection post = (HttpURLConnection) new URL(server.url() + path).openConnection();
        post.setDoOutput(true);
        post.setRequestMethod("POST");
        try (OutputStream out = post.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, post.getResponseCode());
        String reply = JsonParser.parseReader(new InputStreamReader(post.getInputStream(), StandardCharsets.UTF_8)).toString();
        // Customer registration answers CUSTOMER_SAVED rather than success, so either marker is
        // accepted.
        assertTrue(reply, reply.contains("success") || reply.contains("CUSTOMER_SAVED"));
    }

    /**
     * Finds a product on the server by exact name, so stock can be read after a sale; an unknown
     * name fails with that name.
     */
    private JsonObject product(String name) {
        for (JsonElement p : server.list("vasProducts")) if (p.getAsJsonObject().get("productName").getAsString().equals(name)) return p.getAsJsonObject();
        throw new AssertionError(name);
    }

    /** Signs in with stock unless done, then Home's settings icon → profile → order history → the bottom navigation's item. */
    private OrderHistoryListActivity openOrderHistory(int item) throws Exception {
        // Lets the sale tests run without their own setup, and keeps tests that already called
        // `signInAndStock` from signing in again.
        if (home == null) signInAndStock();
        home.findViewById(R.id.img_settings).performClick();
        UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        profile.findViewById(R.id.imgOrderHistory).performClick();
        OrderHistoryListActivity history = Robolectric.buildActivity(OrderHistoryListActivity.class, shadowOf(profile).getNextStartedActivity()).setup().get();
        history.findViewById(item).performClick();
        // Lets the tab switch and its work on the main looper finish before the caller touches its
        // views.
        shadowOf(getMainLooper()).idle();
        return history;
    }

    /**
     * The product and customer lists are filled asynchronously, and typing before their adapters
     * exist would find nothing to pick.
     */
    private static void waitForSaleScreen(OrderHistoryListActivity history) throws Exception {
        idleUntil(() -> ((RecyclerView) history.findViewById(R.id.lv_products)).getAdapter() != null
                && ((RecyclerView) history.findViewById(R.id.lv_customers)).getAdapter() != null);
    }

    private static void pickCustomer(OrderHistoryListActivity history, String typed) {
        type(history, R.id.edit_text_customer_phone, typed);
        // Any match on the number or the name must lead to the first customer, whose number then
        // fills the field.
        row((RecyclerView) history.findViewById(R.id.lv_customers), "Ravi").performClick();
        assertEquals("9876500001", ((EditText) history.findViewById(R.id.edit_text_customer_phone)).getText().toString());
    }

    private static void addLine(OrderHistoryListActivity history, String product, String quantity) {
        type(history, R.id.product_category, product);
        row((RecyclerView) history.findViewById(R.id.lv_products), product).performClick();
        // Every product is set up with 5 pieces, so the available quantity shown is the same for
        // any picked product.
        assertEquals("5 Piece", ((TextView) history.findViewById(R.id.avail_qty)).getText().toString());
        type(history, R.id.qty, quantity);
        // The add button is where the stock check happens, and a refusal shows a dialog instead of
        // a row.
        history.findViewById(R.id.add_product).performClick();
    }

    /** The header row and one row per line of the sale. */
    private static int lineRows(OrderHistoryListActivity history) {
        return ((ViewGroup) history.findViewById(R.id.layout_content_customer_order_list)).getChildCount();
    }

    /** Picks today in the date picker, types the received amount and submits (cash is checked). */
    private static void submit(OrderHistoryListActivity history, String received) {
        // The date field opens a picker whose positive button accepts the default, today.
        history.findViewById(R.id.imgClick).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the picker's callback set the date before the amount is typed.
        shadowOf(getMainLooper()).idle();
        type(history, R.id.receive_amount, received);
        history.findViewById(R.id.btn_submit).performClick();
    }

    private static String lastDialogText() {
        // Reads every visible text in the latest dialog, so messages can be matched whatever their
        // layout.
        return textOf(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /** Waits until the list is fetched (after the screen's one-second refresh delay) and shows the text; customer types are stored first. */
    private static void showList(RecyclerView list, String text) throws Exception {
        // The screens use the three stored customer types, which are fetched separately, so the
        // test waits for them before the list.
        idleUntil(() -> new DBHelper(RuntimeEnvironment.getApplication()).getAllCustomerType().size() == 3);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        idleUntil(() -> list.getAdapter().getItemCount() > 0);
        row(list, text);
    }

    /**
     * Sets the text directly, which fires the field's text watchers as typing would.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The row of the list that shows the text, scrolled into view. */
    private static View row(RecyclerView list, String text) {
        // Rows exist only for positions on screen, so each position is scrolled into view and laid
        // out before the visible children are searched.
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            shadowOf(getMainLooper()).idle();
            for (int i = 0; i < list.getChildCount(); i++) {
                if (textOf(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
            }
        }
        // Fails with the text that was looked for when no row shows it.
        throw new AssertionError(text);
    }

    /**
     * Joins the text of all visible text views below the view, one per line; hidden branches and
     * views without text add nothing.
     */
    private static String textOf(View view) {
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) text.append(textOf(((ViewGroup) view).getChildAt(i)));
        return text.toString();
    }
}
