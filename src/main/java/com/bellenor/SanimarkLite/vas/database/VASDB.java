/*
 * Defines the SQLite schema for seven tables as table-name and column-name constants and private
 * CREATE TABLE strings, and builds or rebuilds those tables on a database the caller passes in.
 * Other code refers to tables and columns through the public constants, while only onCreate runs
 * the CREATE strings. onUpgrade drops every table and then calls onCreate, so any version change
 * discards all stored rows. Neither method keeps state; each acts only on the database it is
 * given.
 */
package com.bellenor.SanimarkLite.vas.database;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class VASDB
{
	private static final String LOG_TAG = "VASDb";
	// table name
	public static final String TABLE_CATEGORY = "ProductCategory";
	public static final String TABLE_SELLER = "seller";
	public static final String TABLE_CUSTOMER = "customer";
	public static final String TABLE_PRODUCT = "product";
	public static final String TABLE_SHOP = "shop";
	public static final String TABLE_CUSTOMER_PLACE_ORDER = "CustomerPlaceOrder";
	public static final String TABLE_SELLER_PLACE_ORDER = "SellerPlaceOrder";
	// common column name
	public static final String C_ID = "_id";
	// category table column
	public static final String CATEGORY_NAME = "category_name";
	/**
	 * category_name is the category table's primary key, so SQLite rejects a second category with
	 * the same name; no other table here declares a key.
	 */
	public static final String CATEGORY_DESCRIPTION = "category_description";
	public static final String CATEGORY_ID = "category_id";
	/**
	 * The column name is_sent is shared by the category, seller, customer and product tables, and
	 * each of them declares it as INTEGER.
	 */
	public static final String CATEGORY_IS_SENT = "is_sent";
	// create category table command
	private static final String CREATE_TABLE_CATEGORY = "CREATE TABLE "
			+ TABLE_CATEGORY + "("
			+ CATEGORY_NAME + " TEXT PRIMARY KEY,"
			+ CATEGORY_DESCRIPTION + " TEXT,"
			+ CATEGORY_ID + " INTEGER,"
			+ CATEGORY_IS_SENT + " INTEGER"
			+  ");";

	
	// seller table column
	public static final String SELLER_ID = "seller_id";
	/**
	 * The seller table declares no key, so duplicate rows are possible unless writers check first,
	 * as VASDBUtil.saveNewSellerListInDB does by name and primary number.
	 */
	public static final String SELLER_TYPE = "seller_type";
	public static final String SELLER_NAME = "seller_name";
	public static final String SELLER_CONTACT_PERSON = "seller_contact_person";
	public static final String SELLER_PHONE_NUMBER = "seller_phone_number";
	public static final String SELLER_SEPHONE_NUMBER = "seller_sephone_number";
	public static final String SELLER_ADDRESS = "seller_address";
	public static final String SELLER_IS_SENT = "is_sent";
	// create seller table command
	private static final String CREATE_TABLE_SELLER = "CREATE TABLE "
			+ TABLE_SELLER + "("
			+ SELLER_ID + " INTEGER,"
			+ SELLER_TYPE + " TEXT,"
			+ SELLER_NAME + " TEXT,"
			+ SELLER_CONTACT_PERSON + " TEXT,"
			+ SELLER_PHONE_NUMBER + " TEXT,"
			+ SELLER_SEPHONE_NUMBER + " TEXT,"
			+ SELLER_ADDRESS + " TEXT,"
			+ SELLER_IS_SENT + " INTEGER"
	  		+  ");";
	
	// customer table column
	public static final String CUSTOMER_NAME = "customer_name";
	public static final String CUSTOMER_PHONE_NUMBER = "customer_phone_number";
	public static final String CUSTOMER_SEPHONE_NUMBER = "customer_sephone_number";
	public static final String CUSTOMER_ADDRESS = "customer_address";
	/**
	 * Customer id is a plain INTEGER column rather than a key or autoincrement, so its value comes
	 * entirely from the inserting code.
	 */
	public static final String CUSTOMER_ID = "customer_id";
	public static final String CUSTOMER_IS_SENT = "is_sent";
	// create customer table command
	private static final String CREATE_TABLE_CUSTOMER = "CREATE TABLE "
			+ TABLE_CUSTOMER + "("
			+ CUSTOMER_NAME + " TEXT,"
			+ CUSTOMER_PHONE_NUMBER + " TEXT,"
			+ CUSTOMER_SEPHONE_NUMBER + " TEXT,"
			+ CUSTOMER_ADDRESS + " TEXT,"
			+ CUSTOMER_ID + " INTEGER,"
			+ CUSTOMER_IS_SENT + " INTEGER"
	  		+  ");";
	
	// product table column
	public static final String PRODUCT_ID = "product_id";
	/**
	 * The column named here is product_category_name and is declared TEXT, so the category
	 * reference is stored as a string.
	 */
	public static final String PRODUCT_CATEGORY_ID = "product_category_name";
	public static final String PRODUCT_NAME = "product_name";
	public static final String PRODUCT_DESC = "product_desc";
	public static final String PRODUCT_COMPANY = "product_company";
	public static final String PRODUCT_BRAND = "product_brand";
	/**
	 * Reorder level, selling price and stock quantity are declared TEXT, so their numbers come
	 * back as strings that readers must parse.
	 */
	public static final String PRODUCT_REORDER_LEVEL = "product_reorder_level";
	public static final String PRODUCT_SELLING_PRICE = "product_selling_price";
	public static final String PRODUCT_STOCK_QUANTITY = "product_stock_quantity";
	public static final String PRODUCT_UOM = "product_uom";
	public static final String PRODUCT_IS_SENT = "is_sent";

	// create product table command
	private static final String CREATE_TABLE_PRODUCT = "CREATE TABLE "
			+ TABLE_PRODUCT + "("
			+ PRODUCT_ID + " INTEGER,"
			+ PRODUCT_CATEGORY_ID + " TEXT,"
			+ PRODUCT_NAME + " TEXT,"
			+ PRODUCT_DESC + " TEXT,"
			+ PRODUCT_COMPANY + " TEXT,"
			+ PRODUCT_BRAND + " TEXT,"
			+ PRODUCT_REORDER_LEVEL + " TEXT,"
			+ PRODUCT_SELLING_PRICE + " TEXT,"
			+ PRODUCT_STOCK_QUANTITY + " TEXT,"
			+ PRODUCT_UOM + " TEXT,"
			+ PRODUCT_IS_SENT + " INTEGER"
	  		+  ");";
	
	// shop name table column
	public static final String SHOP_NAME = "shop_name";
	/**
	 * No key is declared, so one user id can appear on several shop rows.
	 */
	public static final String USER_ID = "user_id";
	// create shop name table command
	private static final String CREATE_TABLE_SHOP = "CREATE TABLE "
			+ TABLE_SHOP + "("
			+ SHOP_NAME + " TEXT,"
			+ USER_ID + " INTEGER"
	  		+  ");";
	
	// customer place order table column
	public static final String CUSTOMER_PLACE_ORDER_JSON = "customer_place_order_json";
	/**
	 * Each order row stores a whole order as JSON text beside one integer id, rather than
	 * splitting the order into columns.
	 */
	public static final String CUSTOMER_PLACE_ORDER_CUSTOMER_ID = "customer_place_order_id";
	
	// create customer place order table command
	private static final String CREATE_TABLE_CUSTOMER_PLACE_ORDER = "CREATE TABLE "
			+ TABLE_CUSTOMER_PLACE_ORDER + "("
			+ CUSTOMER_PLACE_ORDER_JSON + " TEXT,"
			+ CUSTOMER_PLACE_ORDER_CUSTOMER_ID + " INTEGER"
	  		+  ");";
	
	// seller place order table column
	public static final String SELLER_PLACE_ORDER_JSON = "seller_place_order_json";
	/**
	 * Same layout as the customer order table: JSON text plus an integer id.
	 */
	public static final String SELLER_PLACE_ORDER_SUPPLIER_ID = "seller_place_order_id";
	
	// create seller place order table command
	private static final String CREATE_TABLE_SELLER_PLACE_ORDER = "CREATE TABLE "
			+ TABLE_SELLER_PLACE_ORDER + "("
			+ SELLER_PLACE_ORDER_JSON + " TEXT,"
			+ SELLER_PLACE_ORDER_SUPPLIER_ID + " INTEGER"
	  		+  ");";


	/**
	 * Creates all seven tables with plain CREATE TABLE, without IF NOT EXISTS, so calling it on a
	 * database that already holds any of them throws an SQLException; a table added here also
	 * needs a matching drop in onUpgrade.
	 */
	public static void onCreate(SQLiteDatabase db) 
	{
		db.execSQL(CREATE_TABLE_CATEGORY);
		db.execSQL(CREATE_TABLE_SELLER);
		db.execSQL(CREATE_TABLE_CUSTOMER);
		db.execSQL(CREATE_TABLE_PRODUCT);
		db.execSQL(CREATE_TABLE_SHOP);
		db.execSQL(CREATE_TABLE_CUSTOMER_PLACE_ORDER);
		db.execSQL(CREATE_TABLE_SELLER_PLACE_ORDER);
	}

	public static void onUpgrade(SQLiteDatabase db,
			int oldVersion, int newVersion)
	{
		// The two version numbers are only logged and the steps below do not depend on them, so
		// going from 1 to 2 and from 1 to 5 both wipe everything.
		Log.w(LOG_TAG, "Upgrading database from version " + oldVersion
				+ " to " + newVersion
				+ ", which will destroy all old data");
		// DROP TABLE IF EXISTS lets the rebuild continue when a table is absent, and the drops
		// must come before onCreate, whose CREATE statements fail on tables that still exist.
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_CATEGORY);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_SELLER);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_CUSTOMER);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_PRODUCT);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_SHOP);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_CUSTOMER_PLACE_ORDER);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_SELLER_PLACE_ORDER);
		onCreate(db);
	}
}
