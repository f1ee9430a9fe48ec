/*
 * Exercises the catalogue side of the home screen: the home tab's lists, browsing from category to
 * item details, cart quantity controls, item bids, banners and offers, search, services, and
 * screens started directly with extras. next waits for the Intent a click fired, pops it and
 * checks its target class. open builds the activity from that Intent, so tests move screen by
 * screen in click order. find matches exact trimmed text, so labels that contain each other, like
 * "Pillar Tap" and "Sensor Tap", stay distinct. tap climbs to the nearest view with a click
 * listener, and rowOf climbs to the RecyclerView's direct child. Host wraps ItemFragment in a bare
 * activity so it can be checked with only the extras from its Intent.
 */
package com.bellenor.SanimarkLite.homescreen;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bellenor.SanimarkLite.AppTestCase;
import com.bellenor.SanimarkLite.R;
import com.bellenor.SanimarkLite.SearchProductRecommendation;
import com.bellenor.SanimarkLite.activity.BrandsActivity;
import com.bellenor.SanimarkLite.activity.SearchActivity;
import com.bellenor.SanimarkLite.database.DBHelper;
import com.bellenor.SanimarkLite.itemlist.ItemDetailsActivity;
import com.bellenor.SanimarkLite.itemlist.ItemFragment;
import com.bellenor.SanimarkLite.itemlist.ItemListActivity;
import com.bellenor.SanimarkLite.itemlist.ProductListActivity;
import com.bellenor.SanimarkLite.service.ServiceCatListActivity;
import com.bellenor.SanimarkLite.service.ServiceDetailsActivity;
import com.bellenor.SanimarkLite.service.ServiceListActivity;
import com.google.gson.JsonObject;
import com.synnapps.carouselview.CarouselView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab, catalogue, item details, cart adds, bids, search and services. */
public class HomeCatalogueTest extends AppTestCase {

    @Test
    public void homeTabFillsFeaturedListBrandsAndLocalCatalogue() throws Exception {
        // Home is built here without signing in.
        final HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idleUntil(() -> screenText(home).contains("Hindware") && screenText(home).contains("CPVC Pipe 1 inch"));
        // Loading Home must save three catalogue entries in the local database.
        assertEquals(3, new DBHelper(home).getAllCatalog().size());

        tap(home, "Wall Hung Basin");
        assertEquals(101, next(home, ItemDetailsActivity.class).getExtras().getInt("itemId"));
        tap(home, "Hindware");
        // A brand screen lists only that brand's items: Wall Hung Basin and Sensor Tap, but not
        // Table Top Basin.
        String brand = screenText(Robolectric.buildActivity(ItemListActivity.class, next(home, ItemListActivity.class)).setup().get());
        assertTrue(brand, brand.contains("Wall Hung Basin") && brand.contains("Sensor Tap") && !brand.contains("Table Top Basin"));
    }

    @Test
    public void categoryToItemsToDetailsAddsToCartAndBids() throws Exception {
        HomeActivity home = signIn("9876500001", "secret1");
        idleUntil(() -> screenText(home).contains("Sanitaryware"));
        tap(home, "Sanitaryware");
        final BrandsActivity brands = open(home, BrandsActivity.class);
        idleUntil(() -> screenText(brands).contains("Water Closet"));
        tap(brands, "Wash Basin");
        final ItemListActivity items = open(brands, ItemListActivity.class);
        idleUntil(() -> screenText(items).contains("Table Top Basin"));

        View row = rowOf(find(items.getWindow().getDecorView(), "Wall Hung Basin"));
        row.findViewById(R.id.img_add).performClick();
        // Starting from quantity 1, two adds and one delete give 1 + 1 + 1 − 1 = 2, and that is
        // what reaches the cart.
        row.findViewById(R.id.img_add).performClick();
        row.findViewById(R.id.img_delete).performClick();
        row.findViewById(R.id.imgCart).performClick();
        assertEquals(2, new DBHelper(items).getItemQty(101));
        // The badge counts distinct items, not units: one item at quantity 2 shows "1".
        assertEquals("1", ((TextView) items.findViewById(R.id.cart_count)).getText().toString());

        tap(items, "Table Top Basin");
        final ItemDetailsActivity details = open(items, ItemDetailsActivity.class);
        idleUntil(() -> screenText(details).contains("Round table top basin"));
        assertTrue(screenText(details).contains("Cera"));
        details.findViewById(R.id.img_add).performClick();
        details.findViewById(R.id.img_add_to_cart).performClick();
        // A second item added from the details screen raises the distinct count to 2.
        assertEquals("2", ((TextView) details.findViewById(R.id.cart_count)).getText().toString());
        details.findViewById(R.id.btnBid).performClick();
        idleUntil(() -> server.list("itemBids").size() == 1);
        JsonObject bid = server.list("itemBids").get(0).getAsJsonObject();
        assertEquals(102, bid.get("itemId").getAsInt());
        // After the bid, the details screen returns to Home.
        assertEquals(HomeActivity.class.getName(), next(details, HomeActivity.class).getComponent().getClassName());
    }

    @Test
    public void bannerAndOfferOpenTheItemTheyShow() throws Exception {
        HomeActivity home = signIn("9876500002", "secret2");
        // The carousel's first child is its ViewPager, whose children are the banner pages.
        final ViewPager banners = (ViewPager) ((CarouselView) home.findViewById(R.id.carouselView)).getChildAt(0);
        // Waits for both banner pages and offers, so neither click lands on an empty view.
        idleUntil(() -> banners.getChildCount() > 0 && screenText(home).contains("One Piece Closet"));
        banners.getChildAt(0).performClick();
        final ItemDetailsActivity banner = open(home, ItemDetailsActivity.class);
        idleUntil(() -> screenText(banner).contains("Table Top Basin"));
        tap(home, "One Piece Closet");
        final ItemDetailsActivity offer = open(home, ItemDetailsActivity.class);
        idleUntil(() -> screenText(offer).contains("Parryware"));
    }

    @Test
    public void searchFindsCategoriesProductsAndItemsAndOpensThem() throws Exception {
        HomeActivity home = signIn("9876500003", "secret3");
        home.findViewById(R.id.txt_orderproduct).performClick();
        // Pops the intent from the first link, so the next call checks the one fired by the search
        // icon.
        next(home, SearchActivity.class);
        home.findViewById(R.id.ivSearch).performClick();
        final SearchActivity search = open(home, SearchActivity.class);
        ((EditText) search.findViewById(R.id.etSearch)).setText("tap");
        idleUntil(() -> screenText(search).contains("Sensor Tap"));
        // Only results containing "tap" remain, so Wash Basin is filtered out.
        assertFalse(screenText(search).contains("Wash Basin"));

        tap(search, "Taps and Fittings");
        // Each kind of result opens its own screen with the matching id extra: category 2, product
        // 21 and item 202.
        assertEquals(2, next(search, BrandsActivity.class).getExtras().getInt("productCategoryId"));
        tap(search, "Pillar Tap");
        assertEquals(21, next(search, ItemListActivity.class).getExtras().getInt("productId"));
        tap(search, "Sensor Tap");
        assertEquals(202, next(search, ItemDetailsActivity.class).getExtras().getInt("itemId"));
    }

    @Test
    public void servicesLinkToCategoryToProviderDetailsAndConnect() throws Exception {
        HomeActivity home = signIn("9876500004", "secret4");
        final View services = home.findViewById(R.id.txt_services);
        // Clicking before Home sets the link's listener would do nothing, so the test waits for
        // it.
        idleUntil(services::hasOnClickListeners);
        services.performClick();
        ServiceCatListActivity categories = open(home, ServiceCatListActivity.class);
        // Taps the first line of the category screen's text, whatever category that is.
        tap(categories, screenText(categories).split("\n")[0]);
        final ServiceListActivity list = open(categories, ServiceListActivity.class);
        idleUntil(() -> screenText(list).contains("Tap Repair"));
        tap(list, "Tap Repair");
        final ServiceDetailsActivity details = open(list, ServiceDetailsActivity.class);
        idleUntil(() -> screenText(details).contains("12 Station Road"));
        assertTrue(screenText(details).contains("9800000001"));
        details.findViewById(R.id.btn_connect).performClick();
        idleUntil(() -> server.list("serviceConnections").size() == 1);
        // Connecting records the provider's service id, 401, on the server.
        assertEquals(401, server.list("serviceConnections").get(0).getAsJsonObject().get("serviceId").getAsInt());
    }

    /** A plain activity with the views that ItemFragment looks up in its host. */
    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Inflates the item-list layout so the views ItemFragment looks up in its host exist.
            setContentView(R.layout.activity_item_list);
            ItemFragment fragment = new ItemFragment();
            fragment.setArguments(getIntent().getExtras());
            // commitNow attaches the fragment before onCreate returns, so screenText can read its
            // list straight after setup.
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        }
    }

    @Test
    public void hostStartedScreensShowTheLocalCatalogueAndOpenWhatIsTapped() throws Exception {
        final HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The screens below read the local catalogue, so the test waits until Home has saved all
        // three entries.
        idleUntil(() -> new DBHelper(home).getAllCatalog().size() == 3);

        ProductListActivity products = Robolectric.buildActivity(ProductListActivity.class,
                new Intent(home, ProductListActivity.class).putExtra("intent_category", "Sanitaryware")).setup().get();
        assertTrue(screenText(products).contains("Wash Basin"));
        tap(products, "Water Closet");
        final ItemListActivity items = open(products, ItemListActivity.class);
        idleUntil(() -> screenText(items).contains("One Piece Closet"));

        // Category 1 with product 11 selects the list that holds Wall Hung Basin and Table Top
        // Basin.
        Host host = Robolectric.buildActivity(Host.class, new Intent().putExtra("category_id", 1).putExtra("product_id", 11)).setup().get();
        assertTrue(screenText(host).contains("Wall Hung Basin"));
        tap(host, "Table Top Basin");
        assertEquals(102, next(host, ItemDetailsActivity.class).getExtras().getInt("itemId"));

        // The recommendation screen is started with no extras.
        assertTrue(screenText(Robolectric.buildActivity(SearchProductRecommendation.class).setup().get()).contains("Recommended products"));
    }

    @Test
    public void cartRefusesAQuantityBelowOne() throws Exception {
        final ItemListActivity items = Robolectric.buildActivity(ItemListActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ItemListActivity.class).putExtra("productId", 11).putExtra("flag", 0)).setup().get();
        idleUntil(() -> screenText(items).contains("Wall Hung Basin"));
        View row = rowOf(find(items.getWindow().getDecorView(), "Wall Hung Basin"));
        ((EditText) row.findViewById(R.id.tv_qty)).setText("0");
        row.findViewById(R.id.imgCart).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Number of minimum quantity should be 1.", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The refusal must leave the cart database empty.
        assertEquals(0, new DBHelper(items).getItemCount());
    }

    /** The activity that the screen started next (waiting for it), checked to be of the given class. */
    private static Intent next(Activity from, Class<?> cls) throws Exception {
        // getNextStartedActivity removes what it returns. Each call therefore takes the next
        // started Intent in order, after waiting until one is queued.
        idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static <T extends Activity> T open(Activity from, Class<T> cls) throws Exception {
        return Robolectric.buildActivity(cls, next(from, cls)).setup().get();
    }

    /** Clicks the nearest clickable view that holds the shown text. */
    private static void tap(Activity activity, String text) {
        // When no visible view has exactly this text, find returns null and the loop fails with a
        // NullPointerException.
        View view = find(activity.getWindow().getDecorView(), text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }

    private static View rowOf(View view) {
        while (!(view.getParent() instanceof android.support.v7.widget.RecyclerView)) view = (View) view.getParent();
        return view;
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        // Trims and compares the whole text, so partial labels never match. EditTexts count too,
        // since they are TextViews.
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().equals(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
