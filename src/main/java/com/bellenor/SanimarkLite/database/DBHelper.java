/*
 * Local SQLite store for the app's catalog categories, cart items, stored user record and customer
 * types, built on SQLiteOpenHelper with the schema held in SanimarkDB. Categories, cart items and
 * user records are saved as Gson JSON strings next to their id keys and are rebuilt by
 * deserializing that column; customer types are stored as plain columns. The add methods for
 * categories, items and customer types insert first and switch to an update when insert returns
 * -1, which gives insert-or-replace by primary key. Refreshing a category also rewrites the JSON
 * of its items already in the Item table while keeping their stored quantities.
 */
package com.bellenor.SanimarkLite.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.bellenor.SanimarkLite.cart.ItemsPerProduct;
import com.bellenor.SanimarkLite.cart.ParentCategoryList;
import com.bellenor.SanimarkLite.cart.ProductsPerCategory;
import com.bellenor.SanimarkLite.customer.CustomerType;
import com.bellenor.SanimarkLite.itemlist.Catalog;
import com.bellenor.SanimarkLite.registration.pojo.CommunicationDto;
import com.bellenor.SanimarkLite.registration.pojo.RegistrationResponse;
import com.bellenor.SanimarkLite.registration.pojo.UserDto;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

public class DBHelper extends SQLiteOpenHelper
{
    /**
     * Raising this makes the framework call onUpgrade, which in SanimarkDB drops and recreates
     * every table, so all stored catalog, cart, user and customer type rows are lost.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "SanimarkDB";

    public DBHelper(Context context)
    {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Called by the framework the first time the database file is opened; SanimarkDB creates all
     * four tables.
     */
    @Override
    public void onCreate(SQLiteDatabase db)
    {
        SanimarkDB.onCreate(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        SanimarkDB.onUpgrade(db, oldVersion, newVersion);
    }

    /**
     * Stores a category keyed by its id. The whole category is serialized to JSON only when it has
     * at least one product; otherwise an empty string is stored, which Gson turns back into null
     * in the readers here.
     */
    public void addCategory(ParentCategoryList catlog)
    {
        SQLiteDatabase db = getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(SanimarkDB.CATEGORY_ID, catlog.getCategoryId());
        values.put(SanimarkDB.CATEGORY_NAME, catlog.getCategoryName());

        String json = "";

        if (catlog.getProductsPerCategory() != null && catlog.getProductsPerCategory().size() > 0) {
            Gson gson = new Gson();
            json = gson.toJson(catlog);
        }

        values.put(SanimarkDB.CATEGORY_JSON, json);

        // insert returns -1 when the row cannot be added, such as when this id already exists. The
        // database is closed first because updateCatalog opens its own connection to rewrite the
        // existing row.
        long row_id = db.insert(SanimarkDB.TABLE_CATEGORY, null, values);
        db.close();

        if (row_id == -1) {
            updateCatalog(catlog);
        }
    }

    /**
     * Looks up one category by id and rebuilds it from the JSON column. Returns null when no row
     * matches or when the stored JSON is empty.
     */
    public ParentCategoryList getCategory(int catalog_id)
    {
        SQLiteDatabase db = getReadableDatabase();

        Cursor cursor = db.query(SanimarkDB.TABLE_CATEGORY, null, SanimarkDB.CATEGORY_ID + "=?", new String[]{String.valueOf(catalog_id)}, null, null, null, null);

        ParentCategoryList catalog = null;

        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            catalog = new Gson().fromJson(cursor.getString(cursor.getColumnIndex(SanimarkDB.CATEGORY_JSON)), ParentCategoryList.class);
        }

        cursor.close();

        return catalog;
    }

    /**
     * Deserializes every category row in table order, so the list may hold null entries for
     * categories saved without products. An empty table gives an empty list.
     */
    public List<ParentCategoryList> getAllCatalog()
    {
        List<ParentCategoryList> item_list = new ArrayList<>();

        String selectQuery = "SELECT  * FROM " + SanimarkDB.TABLE_CATEGORY;
        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                GsonBuilder gsonBuilder = new GsonBuilder();
                Gson gson = gsonBuilder.create();

                ParentCategoryList item = gson.fromJson(cursor.getString(cursor.getColumnIndex(SanimarkDB.CATEGORY_JSON)), ParentCategoryList.class);
                item_list.add(item);
            }
            while (cursor.moveToNext());
        }

        cursor.close();

        return item_list;
    }

    /**
     * Rewrites the category row with a fresh name and JSON, then refreshes the cart copies of its
     * items.
     */
    public void updateCatalog(ParentCategoryList catalog)
    {
        SQLiteDatabase db = getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(SanimarkDB.CATEGORY_ID, catalog.getCategoryId());
        values.put(SanimarkDB.CATEGORY_NAME, catalog.getCategoryName());

        String json = "";

        if (catalog.getProductsPerCategory() != null && catalog.getProductsPerCategory().size() > 0) {
            GsonBuilder gsonBuilder = new GsonBuilder();
            Gson gson = gsonBuilder.create();
            json = gson.toJson(catalog);
        }

        values.put(SanimarkDB.CATEGORY_JSON, json);

        db.update(SanimarkDB.TABLE_CATEGORY, values, SanimarkDB.CATEGORY_ID + "=?", new String[]{String.valueOf(catalog.getCategoryId())});

        db.close();

        // For each item with a positive id, the current cart quantity is read and written back
        // with the new item JSON, so catalog data is refreshed without changing quantities. Items
        // not already in the Item table match no row in updateItem and stay absent.
        if (catalog != null && catalog.getProductsPerCategory() != null && catalog.getProductsPerCategory().size() > 0) {
            for (ProductsPerCategory productDetail : catalog.getProductsPerCategory()) {
                if (productDetail != null && productDetail.getItemsPerProduct() != null && productDetail.getItemsPerProduct().size() > 0) {
                    for (ItemsPerProduct item : productDetail.getItemsPerProduct()) {
                        long item_id = item.getItemId();
                        if (item_id > 0) {
                            int qty = getItemQty(item_id);
                            updateItem(item, qty);
                        }
                    }
                }
            }
        }
    }

    /**
     * Deletes the category row whose id equals the given Catalog's catalog id.
     */
    public void deleteCatalog(Catalog catalog)
    {
        SQLiteDatabase db = getWritableDatabase();
        db.delete(SanimarkDB.TABLE_CATEGORY, SanimarkDB.CATEGORY_ID + "=?", new String[]{String.valueOf(catalog.getCatalogId())});
        db.close();
    }

    /* Item Table CRUD Operations (Start) */
    public void addItem(ItemsPerProduct item, int qty)
    {
        // Adds an item to the cart table as JSON keyed by item id, with the given quantity. If the
        // insert fails, for example because the id is already present, the existing row is
        // overwritten rather than added to. A stored quantity of 3 followed by addItem with 2
        // leaves 2.
        SQLiteDatabase db = getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(SanimarkDB.ITEM_ID, item.getItemId());

        String json = "";

        if (item != null) {
            json = new Gson().toJson(item);
        }

        Log.d("Input Iteem JSON", json);
        values.put(SanimarkDB.ITEM_JSON, json);

        values.put(SanimarkDB.ITEM_QTY, qty);

        long affected_row = db.insert(SanimarkDB.TABLE_ITEM, null, values);
        db.close();

        if (affected_row == -1) {
            updateItem(item, qty);
        }
    }

    /**
     * Returns the cart item with this id rebuilt from JSON, or null when the id is not in the
     * table.
     */
    public ItemsPerProduct getItem(long item_id)
    {
        SQLiteDatabase db = getReadableDatabase();

        Cursor cursor = db.query(SanimarkDB.TABLE_ITEM, null, SanimarkDB.ITEM_ID + "=?", new String[]{String.valueOf(item_id)}, null, null, null, null);

        ItemsPerProduct item = null;

        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            item = new Gson().fromJson(cursor.getString(cursor.getColumnIndex(SanimarkDB.ITEM_JSON)), ItemsPerProduct.class);
        }

        cursor.close();

        return item;
    }

    public int getItemQty(long item_id)
    {
        SQLiteDatabase db = getReadableDatabase();

        Cursor cursor = db.query(SanimarkDB.TABLE_ITEM, null, SanimarkDB.ITEM_ID + "=?", new String[]{String.valueOf(item_id)}, null, null, null, null);

        // Stays 0 when the item is not in the cart.
        int item_qty = 0;

        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            // Index 2 is item_qty, given the column order _id, item_json, item_qty in the Item
            // table's create statement. Reordering those columns would break this read.
            item_qty = cursor.getInt(2);
        }

        cursor.close();

        return item_qty;
    }

    /**
     * Returns every cart item deserialized from column 1, the item_json column. The stored
     * item_qty column is not read here.
     */
    public List<ItemsPerProduct> getAllItem()
    {
        List<ItemsPerProduct> item_list = new ArrayList<ItemsPerProduct>();

        String selectQuery = "SELECT  * FROM " + SanimarkDB.TABLE_ITEM;
        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                ItemsPerProduct item = new Gson().fromJson(cursor.getString(1), ItemsPerProduct.class);

                Log.d("Item JSON", String.valueOf(item));

                item_list.add(item);
            }
            while (cursor.moveToNext());
        }

        cursor.close();
        db.close();

        return item_list;
    }

    /**
     * Counts cart rows by fetching them all and reading the cursor's row count. This is the number
     * of distinct items, not the sum of their quantities.
     */
    public int getItemCount()
    {
        String countQuery = "SELECT  * FROM " + SanimarkDB.TABLE_ITEM;
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();

        return count;
    }

    /**
     * Overwrites the JSON and quantity of the row with the item's id and returns the number of
     * rows changed. Update never inserts, so the result is 0 when the item is not stored.
     */
    public int updateItem(ItemsPerProduct item, int qty)
    {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(SanimarkDB.ITEM_ID, item.getItemId());
        values.put(SanimarkDB.ITEM_QTY, qty);

        String json = "";

        if (item != null) {
            json = new Gson().toJson(item);
        }

        values.put(SanimarkDB.ITEM_JSON, json);
        int update_status = db.update(SanimarkDB.TABLE_ITEM, values, SanimarkDB.ITEM_ID + "=?", new String[]{String.valueOf(item.getItemId())});

        db.close();

        return update_status;
    }

    /**
     * Removes one item from the cart by id; deleting an absent id changes nothing.
     */
    public void deleteItem(long item_id)
    {
        SQLiteDatabase db = getWritableDatabase();
        db.delete(SanimarkDB.TABLE_ITEM, SanimarkDB.ITEM_ID + "=?", new String[]{String.valueOf(item_id)});
        db.close();
    }
    /* Item Table CRUD Operations (End) */

    /* User Table CRUD Operations (Start) */
    public void addUser(UserDto userDto, int user_id, CommunicationDto communicationDto, int application_code_user_id)
    {
        // Stores the user record, with its JSON, communication JSON and application code user id,
        // under user_id. Unlike the other add methods there is no update fallback, so when user_id
        // already exists the earlier row is kept.
        SQLiteDatabase db = getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(SanimarkDB.USER_ID, user_id);

        String json = "";

        if (userDto != null) {
            json = new Gson().toJson(userDto);
        }

        values.put(SanimarkDB.USER_JSON, json);

        String cjson = "";

        if (userDto != null) {
            cjson = new Gson().toJson(communicationDto);
        }

        values.put(SanimarkDB.USER_COMMUNICATION_JSON, cjson);

        values.put(SanimarkDB.USER_APP_USER_ID, application_code_user_id);

        db.insert(SanimarkDB.TABLE_USER, null, values);
        db.close();
    }

    /**
     * Reads the first row of the User table without filtering by id, taking user JSON from column
     * 1 and communication JSON from column 2. A RegistrationResponse is returned even when the
     * table is empty, with both parts left null.
     */
    public RegistrationResponse getUser()
    {
        SQLiteDatabase db = getReadableDatabase();

        Cursor cursor = db.query(SanimarkDB.TABLE_USER, null, null, null, null, null, null, null);

        UserDto userDto = null;
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            userDto = new Gson().fromJson(cursor.getString(1), UserDto.class);
        }

        CommunicationDto communicationDto = null;
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            communicationDto = new Gson().fromJson(cursor.getString(2), CommunicationDto.class);
        }

        RegistrationResponse registrationResponse = new RegistrationResponse();
        registrationResponse.setUserDto(userDto);
        registrationResponse.setCommunicationDto(communicationDto);

        cursor.close();

        return registrationResponse;
    }

    /**
     * Returns the application_code_user_id column, index 3, from the first User row.
     */
    public int getApplicationUserID()
    {
        SQLiteDatabase db = getReadableDatabase();

        Cursor cursor = db.query(SanimarkDB.TABLE_USER, null, null, null, null, null, null, null);

        UserDto userDto = null;
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            userDto = new Gson().fromJson(cursor.getString(1), UserDto.class);
        }

        CommunicationDto communicationDto = null;
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            communicationDto = new Gson().fromJson(cursor.getString(2), CommunicationDto.class);
        }

        RegistrationResponse registrationResponse = new RegistrationResponse();
        registrationResponse.setUserDto(userDto);
        registrationResponse.setCommunicationDto(communicationDto);

        int application_code_user_id = cursor.getInt(3);
        cursor.close();

        return application_code_user_id;
    }

    /**
     * Replaces only the user JSON of the row with user_id and returns the number of rows changed.
     * The communication JSON and application code user id are not in the values, so those columns
     * keep their stored contents.
     */
    public int updateUser(UserDto user, int user_id)
    {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(SanimarkDB.USER_ID, user_id);

        String json = "";

        if (user != null) {
            json = new Gson().toJson(user);
        }

        values.put(SanimarkDB.USER_JSON, json);

        return db.update(SanimarkDB.TABLE_USER, values, SanimarkDB.USER_ID + "=?", new String[]{String.valueOf(user_id)});
    }

    public void deleteUser(int user_id)
    {
        SQLiteDatabase db = getWritableDatabase();
        db.delete(SanimarkDB.TABLE_USER, SanimarkDB.USER_ID + "=?", new String[]{String.valueOf(user_id)});
        db.close();
    }
    /* User Table CRUD Operations (End) */

    /* Customer Type Table CRUD Operations (Start) */
    public void addCustomerType(CustomerType customerType)
    {
        // Inserts a customer type keyed by its text code. When the insert returns -1 it falls back
        // to updateCustomerType, so saving an existing code replaces its description.
        SQLiteDatabase db = getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(SanimarkDB.CUSTOMER_TYPE_CODE, customerType.getCustomerTypeCode());
        values.put(SanimarkDB.CUSTOMER_TYPE_DESCRIPTION, customerType.getCustomerTypeDesc());

        long row_id = db.insert(SanimarkDB.TABLE_CUSTOMER_TYPE, null, values);
        db.close();

        if (row_id == -1) {
            updateCustomerType(customerType);
        }
    }

    public List<CustomerType> getAllCustomerType()
    {
        // Builds customer types from the code and description columns, looked up by name, in table
        // order. An empty table gives an empty list.
        List<CustomerType> item_list = new ArrayList<>();

        String selectQuery = "SELECT  * FROM " + SanimarkDB.TABLE_CUSTOMER_TYPE;
        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                String code = cursor.getString(cursor.getColumnIndex(SanimarkDB.CUSTOMER_TYPE_CODE));
                String desc = cursor.getString(cursor.getColumnIndex(SanimarkDB.CUSTOMER_TYPE_DESCRIPTION));

                CustomerType customerType = new CustomerType(code, desc);
                item_list.add(customerType);
            }
            while (cursor.moveToNext());
        }

        cursor.close();

        return item_list;
    }

    /**
     * Matches the row by code and rewrites its description. Returns the number of rows changed,
     * which is 0 for an unknown code.
     */
    public int updateCustomerType(CustomerType customerType)
    {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(SanimarkDB.CUSTOMER_TYPE_CODE, customerType.getCustomerTypeCode());
        values.put(SanimarkDB.CUSTOMER_TYPE_DESCRIPTION, customerType.getCustomerTypeDesc());

        return db.update(SanimarkDB.TABLE_CUSTOMER_TYPE, values, SanimarkDB.CUSTOMER_TYPE_CODE + "=?", new String[]{
                String.valueOf(customerType.getCustomerTypeCode())
        });
    }

    public void deleteCustomerType(CustomerType customerType)
    {
        SQLiteDatabase db = getWritableDatabase();
        db.delete(SanimarkDB.TABLE_CUSTOMER_TYPE, SanimarkDB.CUSTOMER_TYPE_CODE + "=?", new String[]{
                String.valueOf(customerType.getCustomerTypeCode())
        });

        db.close();
    }
    /* Customer Type Table CRUD Operations (End) */
}
