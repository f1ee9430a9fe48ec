/*
 * Static helpers that read the local database through short-lived DBHelper instances. They update
 * the cart badge, look up or search items inside the stored catalog, and return the current user
 * id. Catalog lookups load every category's JSON into memory and close the helper before walking
 * the category, product and item nesting, so the searches run on in-memory copies.
 */
package com.bellenor.SanimarkLite.database;

import android.content.Context;
import android.view.View;

import com.bellenor.SanimarkLite.cart.ItemsPerProduct;
import com.bellenor.SanimarkLite.cart.ParentCategoryList;
import com.bellenor.SanimarkLite.cart.ProductsPerCategory;
import com.bellenor.SanimarkLite.customview.CustomTextView;

import java.util.ArrayList;
import java.util.List;

public class DBUtil
{
    /**
     * Shows the number of cart rows in the badge and hides the badge when the cart is empty. With
     * two items held at quantities 3 and 5 the badge reads 2, because rows are counted rather than
     * quantities.
     */
    public static void setCartCountInAppBar(Context context, CustomTextView customTextView)
    {
        DBHelper dbHelper = new DBHelper(context);
        int qty = 0;

        List<ItemsPerProduct> itemList = dbHelper.getAllItem();

        if (itemList != null && itemList.size() > 0) {
            qty = itemList.size();
        }

        dbHelper.close();

        if (qty > 0) {
            customTextView.setVisibility(View.VISIBLE);
            customTextView.setText("" + qty);
        }
        else {
            customTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Finds an item by matching category, product and item ids in that order and returns the first
     * match. Returns null when any of the three ids is not found in the stored catalog.
     */
    public static ItemsPerProduct getItemFromTItemID(long item_id, long product_id, long category_id, Context context)
    {
        DBHelper dbHelper = new DBHelper(context);
        List<ParentCategoryList> categoryLists = dbHelper.getAllCatalog();

        dbHelper.close();

        if (categoryLists != null && categoryLists.size() > 0) {
            for (ParentCategoryList parentCategoryList : categoryLists) {
                long _category_id = parentCategoryList.getCategoryId();

                if (_category_id == category_id) {
                    List<ProductsPerCategory> productsPerCategories = parentCategoryList.getProductsPerCategory();

                    if (productsPerCategories != null && productsPerCategories.size() > 0) {
                        for (ProductsPerCategory productsPerCategory : productsPerCategories) {
                            long _product_id = productsPerCategory.getProductId();

                            if (product_id == _product_id) {
                                List<ItemsPerProduct> itemsPerProducts = productsPerCategory.getItemsPerProduct();

                                for (ItemsPerProduct product : itemsPerProducts) {
                                    long _item_id = product.getItemId();

                                    if (_item_id == item_id) {
                                        return product;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        return null;
    }

    /**
     * Collects every catalog item whose category name, product name, item name or brand contains
     * the query. Both sides are trimmed and lowercased before comparing.
     */
    public static ArrayList<ItemsPerProduct> searchByCategoryByProductByItemNameByBrandName(Context context, String query)
    {
        ArrayList<ItemsPerProduct> itemsPerProducts = new ArrayList<>();

        DBHelper dbHelper = new DBHelper(context);
        List<ParentCategoryList> parentCategoryLists = dbHelper.getAllCatalog();

        dbHelper.close();

        if (parentCategoryLists != null && parentCategoryLists.size() > 0) {
            for (ParentCategoryList parentCategoryList : parentCategoryLists) {
                if (parentCategoryList != null) {
                    List<ProductsPerCategory> productsPerCategories = parentCategoryList.getProductsPerCategory();

                    if (productsPerCategories != null && productsPerCategories.size() > 0) {
                        for (ProductsPerCategory productsPerCategory : productsPerCategories) {
                            List<ItemsPerProduct> itemsPerProductList = productsPerCategory.getItemsPerProduct();

                            for (ItemsPerProduct itemsPerProduct : itemsPerProductList) {
                                String category_name = parentCategoryList.getCategoryName();
                                String product_name = productsPerCategory.getProductName();
                                String item_name = itemsPerProduct.getItemName();
                                String item_brand_name = itemsPerProduct.getItemBrand();

                                // A blank query yields an empty result, and items whose category,
                                // product or item name is missing or blank are skipped; only the
                                // brand may be absent. For example, the query " tap " matches a
                                // product named "Wall Tap", and an item is added once even when
                                // several of its names match.
                                if (query != null && query.trim().length() > 0 &&
                                        category_name != null && category_name.trim().length() > 0 &&
                                        product_name != null && product_name.trim().length() > 0 &&
                                        item_name != null && item_name.trim().length() > 0) {

                                    if (category_name.trim().toLowerCase().contains(query.trim().toLowerCase()) ||
                                            product_name.trim().toLowerCase().contains(query.trim().toLowerCase()) ||
                                            item_name.trim().toLowerCase().contains(query.trim().toLowerCase()) ||
                                            (item_brand_name != null && item_brand_name.trim().toLowerCase().contains(query.trim().toLowerCase()))) {

                                        itemsPerProducts.add(itemsPerProduct);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        return itemsPerProducts;
    }

    /**
     * Returns the positive user id from the stored user record; each getUser call here runs a new
     * query.
     */
    public static int getUserID(Context context)
    {
        DBHelper dbHelper = new DBHelper(context);

        int me_id = 0;
        if (dbHelper.getUser() != null && dbHelper.getUser().getUserDto() != null && dbHelper.getUser().getUserDto().getUserId() > 0) {
            me_id = dbHelper.getUser().getUserDto().getUserId();
        }

        dbHelper.close();

        // When no positive user id is stored, the fixed value 12 is returned instead of 0.
        if (me_id == 0) {
            me_id = 12;
        }

        return me_id;
    }
}
