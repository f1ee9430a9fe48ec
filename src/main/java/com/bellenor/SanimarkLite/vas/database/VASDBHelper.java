/*
 * Keeps a sales app's categories, sellers, customers, products, shop names and placed orders in a
 * local SQLite database named VASDB, through a SQLiteOpenHelper subclass that hands schema
 * creation and upgrades to VASDB. Each add method first tries an insert. When SQLite returns -1 it
 * falls back to an update keyed on a natural key: category name, seller or customer name plus
 * primary phone, product name plus company and brand, or user id for the shop. The category,
 * seller, customer and product tables carry an is_sent flag, and their read and count methods come
 * in three forms: all rows, rows with is_sent=1, and rows with is_sent=0. Placed orders are
 * serialized with Gson into one JSON text column per row, keyed by customer or seller id, and
 * parsed back into request objects on read. Every method fetches the database from the helper
 * itself rather than sharing a field.
 */
package com.bellenor.SanimarkLite.vas.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.bellenor.SanimarkLite.vas.pojo.VASAddProductDataList;
import com.bellenor.SanimarkLite.vas.pojo.VASCategoryDataList;
import com.bellenor.SanimarkLite.vas.pojo.VASGetSearchCustomerDataList;
import com.bellenor.SanimarkLite.vas.pojo.VASGetSearchSellerDataList;
import com.bellenor.SanimarkLite.vas.pojo.VASSaveSalesOrderRequest;
import com.bellenor.SanimarkLite.vas.pojo.VASSaveSalesPurchaseOrderRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * One instance per Context. SQLiteOpenHelper opens or creates the VASDB file lazily, on the first
 * getReadableDatabase or getWritableDatabase call, and runs onCreate or onUpgrade at that moment.
 */
public class VASDBHelper extends SQLiteOpenHelper {

    /**
     * Schema version given to SQLiteOpenHelper. Raising it makes the next open call onUpgrade with
     * the version stored in the file and this new one.
     */
    private static final int DATABASE_VERSION = 1;

    /**
     * Database file name. Changing it points every method at a different, initially empty
     * database.
     */
    private static final String DATABASE_NAME = "VASDB";

    /**
     * Passing null as the cursor factory keeps the default cursor type. Nothing is opened here,
     * only on the first database request.
     */
    public VASDBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Runs only when the database file does not exist yet. The table and column names used by
     * every method below must match what VASDB.onCreate builds.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        VASDB.onCreate(db);
    }

    /**
     * Runs when DATABASE_VERSION exceeds the version recorded in the file. All migration work is
     * left to VASDB.onUpgrade.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        VASDB.onUpgrade(db, oldVersion, newVersion);
    }


    /**
     * Insert the category into DB; if the insert fails, update the existing row instead.
     */

    public void addCategory(VASCategoryDataList category, int category_id, int is_sent) {
        // The stored category_id and is_sent come from the arguments, not from the category
        // object, so the same object can be stored as sent or unsent.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("category_id", category_id);
        values.put("category_name", category.getCategoryName());
        values.put("category_description", category.getDescription());
        values.put("is_sent", is_sent);
        long row_id = db.insert("ProductCategory", null, values);
        // The connection is closed before the fallback runs, and updateCategory obtains the
        // database again through getWritableDatabase.
        db.close(); // Closing database connection
        // SQLiteDatabase.insert reports failure as -1 instead of throwing. For example, if adding
        // a category named Tiles with id 5 and is_sent 1 is refused, it becomes an update that
        // writes id 5, is_sent 1 and the description onto every row already named Tiles. If no
        // such row exists either, nothing is stored.
        if (row_id==-1) {
            updateCategory(category, category_id, is_sent);
        }
    }

    /**
     * If record already exists then return true, otherwise return false..
     */
    public boolean isExistsAnyCategoryWithThisName(String name) {
        // The name is bound as a ? argument rather than concatenated into the SQL, so quotes
        // inside a name need no escaping.
        boolean is_exists = false;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query("ProductCategory", null, "category_name=?", new String[]{name}, null, null, null, null);

        // One matching row or several both give true. An empty result leaves is_exists false.
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            is_exists = true;
        }
        cursor.close();
        db.close();
        return is_exists;
    }

    /**
     * Get all the category names with descriptions into List
     */
    public List<VASCategoryDataList> getAllCategories() {
        // Returns an empty list, never null, when the table has no rows.
        List<VASCategoryDataList> item_list = new ArrayList<>();
        // Select All Query
        String selectQuery = "SELECT  * FROM ProductCategory";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        // The count is checked first because the do/while body reads the current row before
        // advancing, and an empty cursor has no first row to read.
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                // Columns are found by name with getColumnIndex, so column order in the table does
                // not matter. Each name must exist in the schema, though, or the read fails.
                String name = cursor.getString(cursor.getColumnIndex("category_name"));
                String description = cursor.getString(cursor.getColumnIndex("category_description"));
                int category_id = cursor.getInt(cursor.getColumnIndex("category_id"));
                int is_sent = cursor.getInt(cursor.getColumnIndex("is_sent"));
                // Adding category to list
                VASCategoryDataList vasCategoryRequest = new VASCategoryDataList(name, description);
                // The constructor takes only name and description, so the id and sent flag are set
                // afterwards from the row.
                vasCategoryRequest.setCategory_id(category_id);
                vasCategoryRequest.setIs_sent(is_sent);
                item_list.add(vasCategoryRequest);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        // return category list
        return item_list;
    }

    /**
     * Get all sent categories
     */
    public List<VASCategoryDataList> getAllSentCategories() {
        List<VASCategoryDataList> item_list = new ArrayList<>();
        // Same row-to-object mapping as getAllCategories, limited to rows whose is_sent is exactly
        // 1.
        String selectQuery = "SELECT * FROM ProductCategory where is_sent=1";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                String name = cursor.getString(cursor.getColumnIndex("category_name"));
                String description = cursor.getString(cursor.getColumnIndex("category_description"));
                int category_id = cursor.getInt(cursor.getColumnIndex("category_id"));
                int is_sent = cursor.getInt(cursor.getColumnIndex("is_sent"));
                // Adding category to list
                VASCategoryDataList vasCategoryRequest = new VASCategoryDataList(name, description);
                vasCategoryRequest.setCategory_id(category_id);
                vasCategoryRequest.setIs_sent(is_sent);
                item_list.add(vasCategoryRequest);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        // return category list
        return item_list;
    }

    /**
     * get all not sent categories
     */
    public List<VASCategoryDataList> getAllNotSentCategories() {
        List<VASCategoryDataList> item_list = new ArrayList<>();
        // Only rows with is_sent exactly 0 come back. A row holding any other value shows up in
        // neither the sent nor the not-sent list, only in getAllCategories.
        String selectQuery = "SELECT * FROM ProductCategory where is_sent=0";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                String name = cursor.getString(cursor.getColumnIndex("category_name"));
                String description = cursor.getString(cursor.getColumnIndex("category_description"));
                int category_id = cursor.getInt(cursor.getColumnIndex("category_id"));
                int is_sent = cursor.getInt(cursor.getColumnIndex("is_sent"));
                // Adding category to list
                VASCategoryDataList vasCategoryRequest = new VASCategoryDataList(name, description);
                vasCategoryRequest.setCategory_id(category_id);
                vasCategoryRequest.setIs_sent(is_sent);
                item_list.add(vasCategoryRequest);

            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        // return category list
        return item_list;
    }

    /**
     * Get total number of product categories existing in the local db
     */
    public int getNumberOfProductCategoryExistsInLocalDatabase() {
        int count = 0;
        // Counts by fetching every row and taking the cursor size rather than running COUNT(*), so
        // at any moment the result equals the size of getAllCategories().
        String countQuery = "SELECT  * FROM ProductCategory";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        count = cursor.getCount();
        cursor.close();
        db.close();
        return count;
    }

    /**
     * Get total number of sent product categories existing in the local db
     */
    public int getNumberOfSentProductCategoryExistsInLocalDatabase() {
        int count = 0;
        // With three rows flagged 1, 1 and 0, this returns 2 and the not-sent count returns 1,
        // which add up to the total of 3.
        String countQuery = "SELECT  * FROM ProductCategory where is_sent=1";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        count = cursor.getCount();
        cursor.close();
        db.close();
        return count;
    }

    /**
     * Get total number of not sent product categories existing in the local db
     */
    public int getNumberOfNotSentProductCategoryExistsInLocalDatabase() {
        int count = 0;
        // A row whose is_sent is neither 0 nor 1 is counted by the total but by neither this
        // method nor the sent count.
        String countQuery = "SELECT  * FROM ProductCategory where is_sent=0";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        count = cursor.getCount();
        cursor.close();
        db.close();
        return count;
    }

    /**
     * Update categories, matched by category name
     */
    public int updateCategory(VASCategoryDataList category, int category_id, int is_sent) {
        // The WHERE clause matches on category_name, and the same name is written back. So an
        // update can change the id, description and flag but never rename a category; a changed
        // name simply matches no row. The return value is the number of rows changed, 0 when no
        // row has that name.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("category_description", category.getDescription());
        values.put("category_name", category.getCategoryName());
        values.put("category_id", category_id);
        values.put("is_sent", is_sent);

        // updating row
        return db.update("ProductCategory", values, "category_name=?",
                new String[]{String.valueOf(category.getCategoryName())});
    }

    /**
     * Delete categories
     */
    public int deleteCategory(VASCategoryDataList category) {
        // Deletes every row carrying the category's name and returns how many were removed, 0 when
        // none matched.
        int is_deleted = 0;
        SQLiteDatabase db = this.getWritableDatabase();
        is_deleted = db.delete("ProductCategory", "category_name=?",
                new String[]{category.getCategoryName()});
        db.close();
        return is_deleted;
    }

    /**
     * Insert sellers in Database; if the insert fails, update the existing row instead.
     */

    public void addSeller(VASGetSearchSellerDataList seller, int seller_id, int is_sent) {
        // The inserted seller_id is read from the seller object, while the seller_id argument is
        // written only by the fallback updateSeller, so the two values can differ.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("seller_id", seller.getSellerId());
        values.put("seller_name", seller.getSellerName());
        values.put("seller_type", seller.getSellerType());
        values.put("seller_contact_person", seller.getContactPerson());
        values.put("seller_phone_number", seller.getPrimaryContactNo());
        values.put("seller_sephone_number", seller.getSecondaryContactNo());
        values.put("seller_address", seller.getAddress());
        values.put("is_sent", is_sent);
        long row_id = db.insert("seller", null, values);
        db.close(); // Closing database connection
        // The fallback update matches primary phone number and name together. A seller with the
        // same name but a different primary number is left untouched, and if no row matches both,
        // the seller is not stored at all.
        if (row_id==-1) {
            updateSeller(seller, seller_id, is_sent);
        }
    }

    /**
     * Update seller details, matched by primary number and name
     */
    public int updateSeller(VASGetSearchSellerDataList seller, int seller_id, int is_sent_to_server) {
        // Primary number and name are both written back and used as the match key, so neither can
        // change through this method. It returns the number of rows updated. A null primary number
        // becomes the text null through String.valueOf and matches only a row storing that text.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("seller_id", seller_id);
        values.put("seller_address", seller.getAddress());
        values.put("seller_name", seller.getSellerName());
        values.put("seller_phone_number", seller.getPrimaryContactNo());
        values.put("seller_contact_person", seller.getContactPerson());
        values.put("seller_sephone_number", seller.getSecondaryContactNo());
        values.put("is_sent", is_sent_to_server);
        values.put("seller_type", seller.getSellerType());
        return db.update("seller", values, "seller_phone_number=? AND seller_name=?",
                new String[]{String.valueOf(seller.getPrimaryContactNo()), seller.getSellerName()});
    }

    /**
     * Get all the sellers into List
     */
    public List<VASGetSearchSellerDataList> getAllSellers(int me_id) {
        // me_id is not read from the table: every returned seller gets the caller's me_id, and the
        // last four constructor arguments are fixed at 0, empty, 0 and empty for all rows.
        List<VASGetSearchSellerDataList> item_list = new ArrayList<>();
        // Select All Query
        String selectQuery = "SELECT  * FROM seller";

        SQLiteDatabase db = this.getWritableDatabase();
        // rawQuery gets no arguments because the SQL has no placeholders.
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                int id = cursor.getInt(cursor.getColumnIndex("seller_id"));
                String name = cursor.getString(cursor.getColumnIndex("seller_name"));
                String type = cursor.getString(cursor.getColumnIndex("seller_type"));
                String contact_person = cursor.getString(cursor.getColumnIndex("seller_contact_person"));
                String primary_number = cursor.getString(cursor.getColumnIndex("seller_phone_number"));
                String secondary_number = cursor.getString(cursor.getColumnIndex("seller_sephone_number"));
                String address = cursor.getString(cursor.getColumnIndex("seller_address"));
                int is_sent = cursor.getInt(cursor.getColumnIndex("is_sent"));

                // Adding seller data to list
                VASGetSearchSellerDataList vasSellerRequest = new VASGetSearchSellerDataList(id, me_id, name, type, contact_person, primary_number, secondary_number, address,0,"",0,"");
                vasSellerRequest.setIs_sent(is_sent);
                item_list.add(vasSellerRequest);
            } while (cursor.moveToNext());
        }
        cursor.close();

        // return seller list
        return item_list;
    }

    /**
     * get all the sent sellers
     */
    public List<VASGetSearchSellerDataList> getAllSentSellers(int me_id) {
        List<VASGetSearchSellerDataList> item_list = new ArrayList<>();
        // Identical to getAllSellers apart from the is_sent=1 filter, so each item carries is_sent
        // 1 and the caller's me_id.
        String selectQuery = "SELECT  * FROM seller where is_sent=1";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                int id = cursor.getInt(cursor.getColumnIndex("seller_id"));
                String name = cursor.getString(cursor.getColumnIndex("seller_name"));
                String type = cursor.getString(cursor.getColumnIndex("seller_type"));
                String contact_person = cursor.getString(cursor.getColumnIndex("seller_contact_person"));
                String primary_number = cursor.getString(cursor.getColumnIndex("seller_phone_number"));
                String secondary_number = cursor.getString(cursor.getColumnIndex("seller_sephone_number"));
                String address = cursor.getString(cursor.getColumnIndex("seller_address"));
                int is_sent = cursor.getInt(cursor.getColumnIndex("is_sent"));

                // Adding seller data to list
                VASGetSearchSellerDataList vasSellerRequest = new VASGetSearchSellerDataList(id, me_id, name, type, contact_person, primary_number, secondary_number, address,0,"",0,"");
                vasSellerRequest.setIs_sent(is_sent);
                item_list.add(vasSellerRequest);
            } while (cursor.moveToNext());
        }
        cursor.close();
        // return seller list
        return item_list;
    }

    /**
     * Get all not sent sellers into List
     */
    public List<VASGetSearchSellerDataList> getAllNotSentSellers(int me_id) {
        List<VASGetSearchSellerDataList> item_list = new ArrayList<>();
        // Identical to getAllSellers apart from the is_sent=0 filter. An empty result gives an
        // empty list.
        String selectQuery = "SELECT  * FROM seller where is_sent=0";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                int id = cursor.getInt(cursor.getColumnIndex("seller_id"));
                String name = cursor.getString(cursor.getColumnIndex("seller_name"));
                String type = cursor.getString(cursor.getColumnIndex("seller_type"));
                String contact_person = cursor.getString(cursor.getColumnIndex("seller_contact_person"));
                String primary_number = cursor.getString(cursor.getColumnIndex("seller_phone_number"));
                String secondary_number = cursor.getString(cursor.getColumnIndex("seller_sephone_number"));
                String address = cursor.getString(cursor.getColumnIndex("seller_address"));
                int is_sent = cursor.getInt(cursor.getColumnIndex("is_sent"));

                // Adding seller data to list
                VASGetSearchSellerDataList vasSellerRequest = new VASGetSearchSellerDataList(id, me_id, name, type, contact_person, primary_number, secondary_number, address,0,"",0,"");
                vasSellerRequest.setIs_sent(is_sent);
                item_list.add(vasSellerRequest);
            } while (cursor.moveToNext());
        }
        cursor.close();
        // return seller list
        return item_list;
    }


    /**
     * Delete seller details from DB
     */
    public int deleteSeller(VASGetSearchSellerDataList seller) {
        // Removes every seller row matching both primary number and name, and returns the count
        // removed, 0 when nothing matched both values.
        int is_deleted = 0;
        SQLiteDatabase db = this.getWritableDatabase();
        is_deleted = db.delete("seller", "seller_phone_number=? AND seller_name=?",
                new String[]{String.valueOf(seller.getPrimaryContactNo()), seller.getSellerName()});
        db.close();
        return is_deleted;
    }

    /**
     * If record already exists then return true, otherwise return false..
     */
    public boolean isExistsAnySellerWithThisNamePhoneNumber(String name, String primary_contact_number) {
        boolean is_exists = false;

        SQLiteDatabase db = this.getReadableDatabase();
        // Both values must match on the same row. These are the same two columns that updateSeller
        // and deleteSeller use as their key.
        Cursor cursor = db.query("seller", null, "seller_name=? AND seller_phone_number=?",
                new String[]{name, primary_contact_number}, null, null, null, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            is_exists = true;
        }
        cursor.close();
        db.close();
        return is_exists;
    }

    /**
     * Insert customers' data in Database; if the insert fails, update the existing row instead.
     */

    public void addCustomer(VASGetSearchCustomerDataList customer, int customer_id, int is_sent) {
        // Unlike addSeller, the id written on insert is the customer_id argument, so the insert
        // and the fallback update store the same id.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("customer_name", customer.getCustomerName());
        values.put("customer_phone_number", customer.getPrimaryContactNo());
        values.put("customer_sephone_number", customer.getSecondaryContactNo());
        values.put("customer_address", customer.getAddress());
        values.put("is_sent", is_sent);
        values.put("customer_id", customer_id);
        long row_id = db.insert("customer", null, values);
        db.close(); // Closing database connection
        // On -1 the method updates the rows whose phone number and name match. If there is no such
        // row, the update changes nothing and the customer is not stored.
        if (row_id==-1) {
            updateCustomer(customer, customer_id, is_sent);
        }
    }

    /**
     * Update customer details, matched by primary number and name
     */
    public int updateCustomer(VASGetSearchCustomerDataList customer, int customer_id, int is_sent) {
        // Every column, including customer_id and is_sent, is overwritten on rows matching phone
        // number and name. Because those two are also the key, they cannot be changed here.
        // Returns the count of rows changed.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("customer_name", customer.getCustomerName());
        values.put("customer_phone_number", customer.getPrimaryContactNo());
        values.put("customer_sephone_number", customer.getSecondaryContactNo());
        values.put("customer_address", customer.getAddress());
        values.put("is_sent", is_sent);
        values.put("customer_id", customer_id);
        return db.update("customer", values, "customer_phone_number=? AND customer_name=?",
                new String[]{String.valueOf(customer.getPrimaryContactNo()), customer.getCustomerName()});
    }

    /**
     * Get all the customers into List
     */
    public List<VASGetSearchCustomerDataList> getAllcustomers(int me_id) {
        // Builds a fresh list on each call. Every item gets the caller's me_id, and an empty table
        // gives an empty list.
        List<VASGetSearchCustomerDataList> item_list = new ArrayList<>();
        // Select All Query
        String selectQuery = "SELECT  * FROM customer";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                Integer customerId = cursor.getInt(cursor.getColumnIndex("customer_id"));
                String customerName = cursor.getString(cursor.getColumnIndex("customer_name"));
                String primaryContactNo = cursor.getString(cursor.getColumnIndex("customer_phone_number"));
                String secondaryContactNo = cursor.getString(cursor.getColumnIndex("customer_sephone_number"));
                String address = cursor.getString(cursor.getColumnIndex("customer_address"));
                int is_sent = cursor.getInt(cursor.getColumnIndex("is_sent"));

                // These four values are not read from the row; every item gets 0 and empty strings
                // for them.
                Integer createdBy = 0;

                String createdDateTime = "";

                Integer updatedBy = 0;

                String updatedDateTime = "";
                // Adding customer data to list
                VASGetSearchCustomerDataList customer = new VASGetSearchCustomerDataList(customerId, me_id, customerName, primaryContactNo, secondaryContactNo, address, createdBy, createdDateTime, updatedBy, updatedDateTime);
                customer.setIs_sent(is_sent);
                item_list.add(customer);
            } while (cursor.moveToNext());
        }
        cursor.close();
        // return customer list
        return item_list;
    }

    /**
     * Get all the sent customer  details.
     */
    public List<VASGetSearchCustomerDataList> getAllSentCustomers(int me_id) {
        List<VASGetSearchCustomerDataList> item_list = new ArrayList<>();
        // Same mapping as getAllcustomers, limited to rows whose is_sent is exactly 1.
        String selectQuery = "SELECT  * FROM customer where is_sent=1";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                Integer customerId = cursor.getInt(cursor.getColumnIndex("customer_id"));
                String customerName = cursor.getString(cursor.getColumnIndex("customer_name"));
                String primaryContactNo = cursor.getString(cursor.getColumnIndex("customer_phone_number"));
                String secondaryContactNo = cursor.getString(cursor.getColumnIndex("customer_sephone_number"));
                String address = cursor.getString(cursor.getColumnIndex("customer_address"));
                int is_sent = cursor.getInt(cursor.getColumnIndex("is_sent"));

                Integer createdBy = 0;

                String createdDateTime = "";

                Integer updatedBy = 0;

                String updatedDateTime = "";
                // Adding customer data to list
                VASGetSearchCustomerDataList customer = new VASGetSearchCustomerDataList(customerId, me_id, customerName, primaryContactNo, secondaryContactNo, address, createdBy, createdDateTime, updatedBy, updatedDateTime);
                customer.setIs_sent(is_sent);
                item_list.add(customer);
            } while (cursor.moveToNext());
        }
        cursor.close();
        // return customer list
        return item_list;
    }

    /**
     * Get all the not sent customer details
     */
    public List<VASGetSearchCustomerDataList> getAllNotSentCustomers(int me_id) {
        List<VASGetSearchCustomerDataList> item_list = new ArrayList<>();
        // Only rows with is_sent 0 are returned. A customer leaves this list once updateCustomer
        // or addCustomer stores is_sent 1 for its name and phone number.
        String selectQuery = "SELECT  * FROM customer where is_sent=0";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                Integer customerId = cursor.getInt(cursor.getColumnIndex("customer_id"));
                String customerName = cursor.getString(cursor.getColumnIndex("customer_name"));
                String primaryContactNo = cursor.getString(cursor.getColumnIndex("customer_phone_number"));
                String secondaryContactNo = cursor.getString(cursor.getColumnIndex("customer_sephone_number"));
                String address = cursor.getString(cursor.getColumnIndex("customer_address"));
                int is_sent = cursor.getInt(cursor.getColumnIndex("is_sent"));

                Integer createdBy = 0;

                String createdDateTime = "";

                Integer updatedBy = 0;

                String updatedDateTime = "";
                // Adding customer data to list
                VASGetSearchCustomerDataList customer = new VASGetSearchCustomerDataList(customerId, me_id, customerName, primaryContactNo, secondaryContactNo, address, createdBy, createdDateTime, updatedBy, updatedDateTime);
                customer.setIs_sent(is_sent);
                item_list.add(customer);
            } while (cursor.moveToNext());
        }
        cursor.close();
        // return customer list
        return item_list;
    }


    /**
     * If record already exists then return true, otherwise return false..
     */
    public boolean isExistsAnyCustomerWithThisNamePhoneNumber(String name, String primary_contact_number) {
        boolean is_exists = false;

        SQLiteDatabase db = this.getReadableDatabase();
        // Arguments are bound in placeholder order, name first and then phone number, against a
        // single row.
        Cursor cursor = db.query("customer", null, "customer_name=? AND customer_phone_number=?",
                new String[]{name, primary_contact_number}, null, null, null, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            is_exists = true;
        }
        cursor.close();
        db.close();
        return is_exists;
    }

    /**
     * Delete customer details.
     */
    public int deleteCustomer(VASGetSearchCustomerDataList seller) {
        int is_deleted = 0;
        SQLiteDatabase db = this.getWritableDatabase();
        // Rows whose phone number and name both match the given customer are removed. The return
        // value is how many rows went, 0 when none matched.
        is_deleted = db.delete("customer", "customer_phone_number=? AND customer_name=?",
                new String[]{String.valueOf(seller.getPrimaryContactNo()), seller.getCustomerName()});
        db.close();
        return is_deleted;
    }


    /**
     * Insert products data in DB; if the insert fails, update the existing row instead.
     */

    public void addProduct(VASAddProductDataList product, int product_id, int is_sent) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        // product_category_name is filled from getCategoryID and product_reorder_level from
        // getRecordedLevel. Both the insert and updateProduct write the same column set.
        values.put("product_id", product_id);
        values.put("product_category_name", product.getCategoryID());
        values.put("product_name", product.getProductName());
        values.put("product_desc", product.getDescription());
        values.put("product_company", product.getProductCompany());
        values.put("product_brand", product.getProductBrand());
        values.put("product_reorder_level", product.getRecordedLevel());
        values.put("product_selling_price", product.getSellingPricePerUom());
        values.put("product_stock_quantity", product.getStockQuantity());
        values.put("product_uom", product.getProductUOM());
        values.put("is_sent", is_sent);

        long row_id = db.insert("product", null, values);
        db.close(); // Closing database connection
        // A refused insert falls back to updateProduct, matched on name, company and brand. With
        // no matching row, nothing is stored.
        if (row_id==-1) {
            updateProduct(product, product_id, is_sent);
        }
    }


    /**
     * Update product details, matched by name, company and brand
     */
    public int updateProduct(VASAddProductDataList product, int product_id, int is_sent) {
        // Name, company and brand are written and also form the match key, so they cannot be
        // changed here. All other columns, product_id and is_sent included, are overwritten, and
        // the changed-row count is returned.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("product_id", product_id);
        values.put("product_category_name", product.getCategoryID());
        values.put("product_name", product.getProductName());
        values.put("product_desc", product.getDescription());
        values.put("product_company", product.getProductCompany());
        values.put("product_brand", product.getProductBrand());
        values.put("product_reorder_level", product.getRecordedLevel());
        values.put("product_selling_price", product.getSellingPricePerUom());
        values.put("product_stock_quantity", product.getStockQuantity());
        values.put("product_uom", product.getProductUOM());
        values.put("is_sent", is_sent);
        return db.update("product", values, "product_name=? AND product_company=? AND product_brand=?",
                new String[]{product.getProductName(), product.getProductCompany(), product.getProductBrand()});
    }


    /**
     * If record already exists then return true, otherwise return false..
     */
    public boolean isExistsAnyProductWithThisNameBrandCompany(String name, String brand, String company) {
        // Parameters arrive as name, brand, company, matching this selection's order. That differs
        // from the name, company, brand order used by updateProduct and deleteProduct, so callers
        // must pass brand second.
        boolean is_exists = false;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query("product", null, "product_name=? AND product_brand=? AND product_company=?",
                new String[]{name, brand, company}, null, null, null, null);

        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            is_exists = true;
        }
        cursor.close();
        db.close();
        return is_exists;
    }

    /**
     * get product based on product name
     */
    public VASAddProductDataList getProduct(VASAddProductDataList vasAddProductDataList) {
        // Only the argument's product name is used for the lookup. With several products of the
        // same name in different companies or brands, the first row the cursor returns is the one
        // mapped.
        String product_catagory = null;
        String product_name = null;
        String product_desc = null;
        String product_company = null;
        String product_brand = null;
        String product_reorder_level = null;
        String product_selling_price = null;
        String product_stock_quantity = null;
        String product_uom = null;
        String name = vasAddProductDataList.getProductName();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query("product", null, "product_name=?",
                new String[]{name}, null, null, null, null);
        // Stays null when no row has that name, so callers must check the result for null.
        VASAddProductDataList vasAddProductDataList1 = null;
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();

            product_catagory = cursor.getString(cursor.getColumnIndex("product_category_name"));
            product_name = cursor.getString(cursor.getColumnIndex("product_name"));
            product_desc = cursor.getString(cursor.getColumnIndex("product_desc"));
            product_company = cursor.getString(cursor.getColumnIndex("product_company"));
            product_brand = cursor.getString(cursor.getColumnIndex("product_brand"));
            product_reorder_level = cursor.getString(cursor.getColumnIndex("product_reorder_level"));
            product_selling_price = cursor.getString(cursor.getColumnIndex("product_selling_price"));
            product_stock_quantity = cursor.getString(cursor.getColumnIndex("product_stock_quantity"));
            product_uom = cursor.getString(cursor.getColumnIndex("product_uom"));

            // Numeric-looking columns are read as strings. The constructor takes product_uom
            // before reorder level, price and stock, unlike the column order. product_id and
            // is_sent are not set on this result.
            vasAddProductDataList1 = new VASAddProductDataList(product_catagory, product_name, product_desc, product_company, product_brand, product_uom, product_reorder_level, product_selling_price, product_stock_quantity);
        }


        cursor.close();
        return vasAddProductDataList1;
    }

    /**
     * get all the products and put into an arraylist
     */
    public List<VASAddProductDataList> getAllProducts() {
        // Unlike getProduct, each item here also receives product_id and is_sent from its row.
        List<VASAddProductDataList> item_list = new ArrayList<>();
        // Select All Query
        String selectQuery = "SELECT  * FROM product";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                String product_catagory = cursor.getString(cursor.getColumnIndex("product_category_name"));
                String product_name = cursor.getString(cursor.getColumnIndex("product_name"));
                String product_desc = cursor.getString(cursor.getColumnIndex("product_desc"));
                String product_company = cursor.getString(cursor.getColumnIndex("product_company"));
                String product_brand = cursor.getString(cursor.getColumnIndex("product_brand"));
                // Reorder level, price and stock are fetched with getString, so SQLite converts
                // any stored number to text before it reaches the constructor.
                String product_reorder_level = cursor.getString(cursor.getColumnIndex("product_reorder_level"));
                String product_selling_price = cursor.getString(cursor.getColumnIndex("product_selling_price"));
                String product_stock_quantity = cursor.getString(cursor.getColumnIndex("product_stock_quantity"));
                String product_uom = cursor.getString(cursor.getColumnIndex("product_uom"));
                int product_id = cursor.getInt(cursor.getColumnIndex("product_id"));
                int is_sent = cursor.getInt(cursor.getColumnIndex("is_sent"));
                // Adding product to list
                VASAddProductDataList vasAddProductDataList = new VASAddProductDataList(product_catagory, product_name, product_desc, product_company, product_brand,
                        product_uom, product_reorder_level, product_selling_price, product_stock_quantity);
                vasAddProductDataList.setProduct_id(product_id);
                vasAddProductDataList.setIs_sent(is_sent);
                item_list.add(vasAddProductDataList);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return item_list;
    }

    /**
     * Returns products with is_sent exactly 1, built the same way as in getAllProducts, or an
     * empty list when none qualify.
     */
    public List<VASAddProductDataList> getAllSentProducts() {
        List<VASAddProductDataList> item_list = new ArrayList<>();
        String selectQuery = "SELECT  * FROM product where is_sent=1";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                String product_catagory = cursor.getString(cursor.getColumnIndex("product_category_name"));
                String product_name = cursor.getString(cursor.getColumnIndex("product_name"));
                String product_desc = cursor.getString(cursor.getColumnIndex("product_desc"));
                String product_company = cursor.getString(cursor.getColumnIndex("product_company"));
                String product_brand = cursor.getString(cursor.getColumnIndex("product_brand"));
                String product_reorder_level = cursor.getString(cursor.getColumnIndex("product_reorder_level"));
                String product_selling_price = cursor.getString(cursor.getColumnIndex("product_selling_price"));
                String product_stock_quantity = cursor.getString(cursor.getColumnIndex("product_stock_quantity"));
                String product_uom = cursor.getString(cursor.getColumnIndex("product_uom"));
                int product_id = cursor.getInt(cursor.getColumnIndex("product_id"));
                int is_sent = cursor.getInt(cursor.getColumnIndex("is_sent"));
                // Adding product to list
                VASAddProductDataList vasAddProductDataList = new VASAddProductDataList(product_catagory, product_name, product_desc, product_company, product_brand,
                        product_uom, product_reorder_level, product_selling_price, product_stock_quantity);
                vasAddProductDataList.setProduct_id(product_id);
                vasAddProductDataList.setIs_sent(is_sent);
                item_list.add(vasAddProductDataList);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return item_list;

    }

    /**
     * Returns products with is_sent exactly 0. A product flagged with any other value appears only
     * in getAllProducts.
     */
    public List<VASAddProductDataList> getAllNotSentProducts() {
        List<VASAddProductDataList> item_list = new ArrayList<>();
        String selectQuery = "SELECT  * FROM product where is_sent=0";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                String product_catagory = cursor.getString(cursor.getColumnIndex("product_category_name"));
                String product_name = cursor.getString(cursor.getColumnIndex("product_name"));
                String product_desc = cursor.getString(cursor.getColumnIndex("product_desc"));
                String product_company = cursor.getString(cursor.getColumnIndex("product_company"));
                String product_brand = cursor.getString(cursor.getColumnIndex("product_brand"));
                String product_reorder_level = cursor.getString(cursor.getColumnIndex("product_reorder_level"));
                String product_selling_price = cursor.getString(cursor.getColumnIndex("product_selling_price"));
                String product_stock_quantity = cursor.getString(cursor.getColumnIndex("product_stock_quantity"));
                String product_uom = cursor.getString(cursor.getColumnIndex("product_uom"));
                int product_id = cursor.getInt(cursor.getColumnIndex("product_id"));
                int is_sent = cursor.getInt(cursor.getColumnIndex("is_sent"));
                // Adding product to list
                VASAddProductDataList vasAddProductDataList = new VASAddProductDataList(product_catagory, product_name, product_desc, product_company, product_brand,
                        product_uom, product_reorder_level, product_selling_price, product_stock_quantity);
                vasAddProductDataList.setProduct_id(product_id);
                vasAddProductDataList.setIs_sent(is_sent);
                item_list.add(vasAddProductDataList);

            } while (cursor.moveToNext());
        }
        cursor.close();
        return item_list;

    }

    /**
     * Delete product details
     */
    public int deleteProduct(VASAddProductDataList productDataList) {
        // A null argument returns 0 without opening the database. Otherwise, rows matching name,
        // company and brand are deleted and their count returned.
        int is_deleted = 0;
        if (productDataList != null) {
            SQLiteDatabase db = this.getWritableDatabase();
            is_deleted = db.delete("product", "product_name=? AND product_company=? AND product_brand=?",
                    new String[]{productDataList.getProductName(), productDataList.getProductCompany(), productDataList.getProductBrand()});
            db.close();
        }
        return is_deleted;
    }

    /**
     * Writes a shop name for a user id. When the insert is refused, updateShopName rewrites only
     * shop_name on the rows for that user.
     */
    public void addShopName(String shop_name, int user_id) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("shop_name", shop_name);
        values.put("user_id", user_id);

        long row_id = db.insert("shop", null, values);
        db.close(); // Closing database connection
        if (row_id==-1) {
            updateShopName(shop_name, user_id);
        }

    }

    /**
     * Returns shop_name from the first row for the user, or an empty string when the user has no
     * row.
     */
    public String getShopName(int me_id) {
        SQLiteDatabase db = this.getReadableDatabase();
        // The int id becomes a string through "" + me_id because selection arguments are passed as
        // a String array.
        Cursor cursor = db.query("shop", null, "user_id=?",
                new String[]{"" + me_id}, null, null, null, null);
        String shop_name;
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            shop_name = cursor.getString(cursor.getColumnIndex("shop_name"));
        } else {
            shop_name = "";
        }
        cursor.close();
        return shop_name;
    }

    /**
     * Only shop_name is changed. The return value is the number of rows updated, 0 when the user
     * had no shop row.
     */
    public int updateShopName(String shop_name, int user_id) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("shop_name", shop_name);
        return db.update("shop", values, "user_id=?",
                new String[]{"" + user_id});
    }

    /**
     * Add place order for customer, stored as JSON
     */
    public long addPlaceOrderForCustomer(VASSaveSalesOrderRequest vasSaveSalesOrderRequest, int customer_id) {
        // Each call adds a new row and never updates one, so a customer can hold any number of
        // stored orders. Returns the new row id, or -1 when the insert fails.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        String json = "";
        // A null request is still stored, as an empty string, rather than skipped.
        if (vasSaveSalesOrderRequest != null) {
            GsonBuilder gsonBuilder = new GsonBuilder();
            Gson gson = gsonBuilder.create();
            // The whole request is flattened into one JSON string by a default Gson, so the stored
            // text follows the fields of the request class.
            json = gson.toJson(vasSaveSalesOrderRequest);
        }
        values.put("customer_place_order_json", json);
        // customer_place_order_id holds the customer id rather than a per-order id;
        // getPlaceOrderList uses it to find all orders of one customer.
        values.put("customer_place_order_id", customer_id);
        long row_id = db.insert("CustomerPlaceOrder", null, values);
        db.close(); // Closing database connection
        return row_id;
    }

    /**
     * get customer's place order list
     */
    public List<VASSaveSalesOrderRequest> getPlaceOrderList(int customer_id) {
        // Returns every order stored for the customer in cursor order, or an empty list when there
        // are none.
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query("CustomerPlaceOrder", null, "customer_place_order_id=?",
                new String[]{"" + customer_id}, null, null, null, null);
        List<VASSaveSalesOrderRequest> list = new ArrayList<>();
        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    Gson gson = gsonBuilder.create();
                    // A row stored from a null request holds an empty string, which Gson parses to
                    // null, so the returned list can contain null entries.
                    VASSaveSalesOrderRequest item = gson.fromJson(cursor.getString(cursor.getColumnIndex("customer_place_order_json")), VASSaveSalesOrderRequest.class);
                    list.add(item);

                } while (cursor.moveToNext());
            }
        }
        cursor.close();
        return list;
    }

    /**
     * add seller place order, stored as JSON
     */
    public long addSellerPlaceOrderForSeller(VASSaveSalesPurchaseOrderRequest vasSaveSalesOrderRequest, int seller_id) {
        // Mirrors addPlaceOrderForCustomer for purchase order requests, keyed by seller id in
        // seller_place_order_id. Returns the new row id or -1.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        String json = "";
        if (vasSaveSalesOrderRequest != null) {
            GsonBuilder gsonBuilder = new GsonBuilder();
            Gson gson = gsonBuilder.create();
            json = gson.toJson(vasSaveSalesOrderRequest);
        }
        values.put("seller_place_order_json", json);
        values.put("seller_place_order_id", seller_id);
        long row_id = db.insert("SellerPlaceOrder", null, values);
        db.close(); // Closing database connection
        return row_id;
    }


    /**
     * get seller place order list
     */
    public List<VASSaveSalesPurchaseOrderRequest> getSellerPlaceOrderList(int supplier_id) {
        // The supplier_id argument is matched against seller_place_order_id, the column that
        // addSellerPlaceOrderForSeller fills with its seller_id.
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query("SellerPlaceOrder", null, "seller_place_order_id=?",
                new String[]{"" + supplier_id}, null, null, null, null);
        List<VASSaveSalesPurchaseOrderRequest> list = new ArrayList<>();
        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    Gson gson = gsonBuilder.create();
                    // Each row's JSON is parsed back with a fresh default Gson, the same
                    // configuration used to write it. A row stored from a null request yields a
                    // null entry.
                    VASSaveSalesPurchaseOrderRequest item = gson.fromJson(cursor.getString(cursor.getColumnIndex("seller_place_order_json")), VASSaveSalesPurchaseOrderRequest.class);
                    list.add(item);

                } while (cursor.moveToNext());
            }
        }
        cursor.close();
        return list;
    }
}
