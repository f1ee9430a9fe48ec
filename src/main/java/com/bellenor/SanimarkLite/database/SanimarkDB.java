package com.bellenor.SanimarkLite.database;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

/* SQLite database schema class */
public class SanimarkDB {

    private static final String LOG_TAG = "SanimarkDb";

    /* Category Table name and Columns (Start) */
    public static final String TABLE_CATEGORY = "Category";

    /**
     * Category, Item and User each use "_id" as their primary key column. Each query pairs it with
     * its own table constant.
     */
    public static final String CATEGORY_ID = "_id";
    public static final String CATEGORY_NAME = "_name";
    public static final String CATEGORY_JSON = "category_json";
    /* Category Table name and Columns (End) */

    /* Item Table name and Columns (Start) */
    public static final String TABLE_ITEM = "Item";

    /**
     * DBHelper reads Item columns by position, so the order _id, item_json, item_qty must stay as
     * created.
     */
    public static final String ITEM_ID = "_id";
    public static final String ITEM_JSON = "item_json";
    public static final String ITEM_QTY = "item_qty";
    /* Item Table name and Columns (End) */

    /* User Table name and Columns (Start) */
    public static final String TABLE_USER = "User";

    /**
     * DBHelper reads User columns by positions 1, 2 and 3, so the column order must stay as
     * created.
     */
    public static final String USER_ID = "_id";
    public static final String USER_JSON = "user_json";
    public static final String USER_COMMUNICATION_JSON = "user_communication_json";
    public static final String USER_APP_USER_ID = "application_code_user_id";
    /* User Table name and Columns (End) */

    /* Customer Type Table name and Columns (Start) */
    public static final String TABLE_CUSTOMER_TYPE = "CustomerType";

    /**
     * Keyed by a TEXT code. Inserting an existing code fails, which is what drives the update
     * fallback in addCustomerType.
     */
    public static final String CUSTOMER_TYPE_CODE = "_code";
    public static final String CUSTOMER_TYPE_DESCRIPTION = "_description";
    /* Customer Type Table name and Columns (End) */

    /* Category Table Create Statement (Start) */
    private static final String CREATE_TABLE_CATEGORY = "CREATE TABLE " + TABLE_CATEGORY + "(" + CATEGORY_ID + " INTEGER NOT NULL PRIMARY KEY , " +
            CATEGORY_NAME + " TEXT," + CATEGORY_JSON + " TEXT);";
    /* Category Table Create Statement (End) */

    /* Item Table Create Statement (Start) */
    private static final String CREATE_TABLE_ITEM = "CREATE TABLE " + TABLE_ITEM + "(" + ITEM_ID + " INTEGER NOT NULL PRIMARY KEY , " +
            ITEM_JSON + " TEXT," + ITEM_QTY + " INTEGER);";
    /* Item Table Create Statement (End) */

    /* User Table Create Statement (Start) */
    private static final String CREATE_TABLE_USER = "CREATE TABLE " + TABLE_USER + "(" + USER_ID + " INTEGER NOT NULL PRIMARY KEY , " +
            USER_JSON + " TEXT," + USER_COMMUNICATION_JSON + " TEXT," + USER_APP_USER_ID + " INTEGER);";
    /* User Table Create Statement (End) */

    /* Customer Type Table Create Statement (Start) */
    private static final String CREATE_TABLE_CUSTOMER_TYPE = "CREATE TABLE " + TABLE_CUSTOMER_TYPE + "(" + CUSTOMER_TYPE_CODE + " TEXT NOT NULL PRIMARY KEY , " +
            CUSTOMER_TYPE_DESCRIPTION + " TEXT);";
    /* Customer Type Table Create Statement (End) */

    /* creates all tables (Start) */
    public static void onCreate(SQLiteDatabase database)
    {
        // Runs only when the database file does not exist yet. Later schema changes reach devices
        // only by raising DATABASE_VERSION.
        database.execSQL(CREATE_TABLE_CATEGORY);
        database.execSQL(CREATE_TABLE_ITEM);
        database.execSQL(CREATE_TABLE_USER);
        database.execSQL(CREATE_TABLE_CUSTOMER_TYPE);
    }
    /* creates all tables (End) */

    /* drops and recreates all tables (Start) */
    public static void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion)
    {
        // Destructive whatever the versions. Every table is dropped and recreated empty.
        Log.w(LOG_TAG, "Upgrading database from version " + oldVersion + " to " + newVersion + ", which will destroy all old data");

        /* destroying old table */
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_CATEGORY);
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_ITEM);
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_USER);
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_CUSTOMER_TYPE);
        /* destroying old table */

        /* recreating table */
        onCreate(database);
        /* recreating table */
    }
    /* drops and recreates all tables (End) */
}
