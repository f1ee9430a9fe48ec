/*
 * Tests the local stores directly, with no screens, on the Robolectric application context:
 * DBHelper for cart rows and the signed-in user, and VASDBHelper with VASDBUtil for shop
 * categories, products and suppliers. Each test writes rows through a helper, then reads them back
 * through the helper's queries or VASDBUtil's list builders. The checks cover how a repeated key
 * replaces the earlier row and how the sent flag splits rows between the upload queue and the
 * shown list.
 */
package com.bellenor.SanimarkLite.database;

import android.content.Context;

import com.bellenor.SanimarkLite.cart.ItemsPerProduct;
import com.bellenor.SanimarkLite.registration.pojo.CommunicationDto;
import com.bellenor.SanimarkLite.registration.pojo.UserDto;
import com.bellenor.SanimarkLite.vas.VASConstants;
import com.bellenor.SanimarkLite.vas.database.VASDBHelper;
import com.bellenor.SanimarkLite.vas.database.VASDBUtil;
import com.bellenor.SanimarkLite.vas.pojo.VASAddProductDataList;
import com.bellenor.SanimarkLite.vas.pojo.VASAddSellerDataList;
import com.bellenor.SanimarkLite.vas.pojo.VASCategoryDataList;
import com.bellenor.SanimarkLite.vas.pojo.VASGetSearchSellerDataList;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The local stores that the jobs rest on: the cart and user in DBHelper, the shop's books in VASDBHelper. */
@RunWith(RobolectricTestRunner.class)
public class LocalStoresTest {

    /**
     * Helpers and the static util calls all take this context, and the asserts depend on util
     * reads seeing what helper instances wrote, such as DBUtil.getUserID returning the id that
     * addUser stored.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds a cart item from JSON so only id, name and price are set; item(7, "Tap") parses
     * {"itemId":7,"itemName":"Tap","sellingPrice":120.5}.
     */
    private static ItemsPerProduct item(int id, String name) {
        return new Gson().fromJson("{\"itemId\":" + id + ",\"itemName\":\"" + name + "\",\"sellingPrice\":120.5}", ItemsPerProduct.class);
    }

    @Test
    public void cartKeepsOneRowPerItemAndASecondAddReplacesTheQuantity() {
        DBHelper db = new DBHelper(context);
        db.addItem(item(7, "Tap"), 2);
        db.addItem(item(8, "Pipe"), 1);
        // Same id 7 again with quantity 5: the asserts below expect the row's quantity to become
        // 5, not a third row and not the sum 7.
        db.addItem(item(7, "Tap"), 5);

        assertEquals(2, db.getItemCount());
        assertEquals(5, db.getItemQty(7));
        assertEquals("Tap", db.getItem(7).getItemName());

        // After the delete, getItem on the missing id gives null and only the Pipe row (id 8)
        // remains.
        db.deleteItem(7);
        assertEquals(1, db.getItemCount());
        assertNull(db.getItem(7));
        assertEquals("Pipe", db.getAllItem().get(0).getItemName());
    }

    @Test
    public void storedUserIsReadBackAndUpdated() {
        DBHelper db = new DBHelper(context);
        UserDto user = new Gson().fromJson("{\"userId\":41,\"firstName\":\"Asha\",\"mobileNo\":9876543210}", UserDto.class);
        CommunicationDto communication = new Gson().fromJson("{\"password\":\"secret12\"}", CommunicationDto.class);
        db.addUser(user, 41, communication, 1);

        assertEquals("Asha", db.getUser().getUserDto().getFirstName());
        assertEquals("secret12", db.getUser().getCommunicationDto().getPassword());
        assertEquals(41, DBUtil.getUserID(context));

        // This JSON carries no communication part, so the asserts after the update show that
        // updateUser leaves the stored password as it was.
        UserDto renamed = new Gson().fromJson("{\"userId\":41,\"firstName\":\"Asha Rani\"}", UserDto.class);
        // updateUser returns the number of rows changed, 1 for the single stored user 41.
        assertEquals(1, db.updateUser(renamed, 41));
        assertEquals("Asha Rani", db.getUser().getUserDto().getFirstName());
        assertEquals("secret12", db.getUser().getCommunicationDto().getPassword());
    }

    @Test
    public void shopCategoriesAndProductsAreUpsertedAndUnsentOnesListed() {
        VASDBHelper vas = new VASDBHelper(context);
        vas.addCategory(new VASCategoryDataList("Pipes", "PVC"), 0, VASConstants.NOT_SENT);
        // Same name "Pipes" with id 5 and SENT replaces the first row, which leaves two categories
        // and only "Taps" still NOT_SENT.
        vas.addCategory(new VASCategoryDataList("Pipes", "PVC and GI"), 5, VASConstants.SENT);
        vas.addCategory(new VASCategoryDataList("Taps", ""), 0, VASConstants.NOT_SENT);

        assertEquals(2, vas.getAllCategories().size());
        List<VASCategoryDataList> unsent = vas.getAllNotSentCategories();
        assertEquals(1, unsent.size());
        assertEquals("Taps", unsent.get(0).getCategoryName());
        // The show list holds every category, sent or not.
        assertEquals(2, VASDBUtil.getProductCategoryListToShow(context).size());

        saveProduct(vas, new VASAddProductDataList("5", "Elbow", "", "Supreme", "Gold", "Nos", "4", "30", "10"), 0, VASConstants.NOT_SENT);
        // The second Elbow matches by name, brand and company, so saveProduct updates it to id 9
        // and SENT, and the Tee is the only unsent product.
        saveProduct(vas, new VASAddProductDataList("5", "Elbow", "", "Supreme", "Gold", "Nos", "4", "35", "12"), 9, VASConstants.SENT);
        saveProduct(vas, new VASAddProductDataList("5", "Tee", "", "Supreme", "Gold", "Nos", "4", "12.50", "3"), 0, VASConstants.NOT_SENT);

        assertEquals(1, VASDBUtil.getProductListToSend(context).size());
        assertEquals("Tee", VASDBUtil.getProductListToSend(context).get(0).getProductName());
        // The show list parses the numbers as whole numbers, so the product priced 12.50 is left out.
        assertEquals(1, VASDBUtil.getProductListToShow(context).size());
        // The one product shown is the updated Elbow, whose stock "12" replaced the earlier "10".
        assertEquals(Integer.valueOf(12), VASDBUtil.getProductListToShow(context).get(0).getStockQuantity());
    }

    /** As the shop screens save a product: update the one with this name, brand and company, else add it. */
    private static void saveProduct(VASDBHelper vas, VASAddProductDataList product, int productId, int isSent) {
        if (vas.isExistsAnyProductWithThisNameBrandCompany(product.getProductName(), product.getProductBrand(), product.getProductCompany())) {
            vas.updateProduct(product, productId, isSent);
        } else {
            vas.addProduct(product, productId, isSent);
        }
    }

    @Test
    public void suppliersAreKeptPerUserAndUnsentOnesQueuedForUpload() {
        VASDBUtil.saveNewSellerListInDB(context, new VASAddSellerDataList("Market Road", "", "9000000001", "Wholesale", "Ravi Traders", "Ravi"));
        // Same seller name and mobile number with a new address: the save replaces the earlier
        // row, so one seller is shown, with the later address.
        VASDBUtil.saveNewSellerListInDB(context, new VASAddSellerDataList("Station Road", "", "9000000001", "Wholesale", "Ravi Traders", "Ravi"));

        List<VASGetSearchSellerDataList> shown = VASDBUtil.getSellerListToShow(context);
        assertEquals(1, shown.size());
        assertEquals("Station Road", shown.get(0).getAddress());
        List<VASAddSellerDataList> toSend = VASDBUtil.getSellerListToSend(context);
        assertEquals(1, toSend.size());
        assertEquals("Ravi Traders", toSend.get(0).getSellerName());

        VASDBHelper vas = new VASDBHelper(context);
        // Marking the seller SENT with id 3 takes it out of the upload queue but keeps it in the
        // shown list.
        vas.updateSeller(shown.get(0), 3, VASConstants.SENT);
        assertEquals(0, VASDBUtil.getSellerListToSend(context).size());
        assertEquals(1, VASDBUtil.getSellerListToShow(context).size());
    }
}
