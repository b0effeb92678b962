/*
 * Builds and versions the local SQLite schema: a requests table, a users table, and five tables
 * that point back to requests through request_id. SQLiteOpenHelper calls onCreate when the file
 * does not exist yet and onUpgrade when the stored version is lower than DATABASE_VERSION;
 * onUpgrade discards everything and rebuilds it.
 */
package com.albeza.flete.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.albeza.flete.utils.DatabaseContract.RequestEntry;

public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * File name in the app's private database directory; changing it starts a new empty database
     * and leaves the old file unused.
     */
    private static final String DATABASE_NAME = "cargo_logistics.db";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on existing installs, which wipes
     * every table; lowering it makes the default onDowngrade throw.
     */
    private static final int DATABASE_VERSION = 1;

    // SQL statement to create the requests table
    private static final String SQL_CREATE_REQUESTS_TABLE =
            "CREATE TABLE " + RequestEntry.TABLE_NAME + " (" +
                    RequestEntry.COLUMN_ID + " INTEGER PRIMARY KEY," +
                    RequestEntry.COLUMN_ID_CODE + " TEXT," +
                    RequestEntry.COLUMN_DATE_TIME + " TEXT," +
                    RequestEntry.COLUMN_EMPLOYEE_COUNT + " INTEGER," +
                    RequestEntry.COLUMN_REQUEST_NOTES + " TEXT," +
                    RequestEntry.COLUMN_PRICE + " TEXT," +
                    RequestEntry.COLUMN_DECLARED_AMOUNT + " TEXT," +
                    RequestEntry.COLUMN_TYPE_OF_DELIVERY + " TEXT," +
                    RequestEntry.COLUMN_IS_ACCEPTED + " INTEGER," +
                    RequestEntry.COLUMN_STATUS + " INTEGER," +
                    RequestEntry.COLUMN_PAID + " INTEGER," +
                    RequestEntry.COLUMN_PAID_AMOUNT + " TEXT," +
                    RequestEntry.COLUMN_INSURANCE_AMOUNT + " TEXT," +
                    RequestEntry.COLUMN_RATE_INSURANCE + " TEXT," +
                    RequestEntry.COLUMN_TOTAL + " TEXT," +
                    RequestEntry.COLUMN_TAX_CUSTOMS + " TEXT," +
                    RequestEntry.COLUMN_RATING + " INTEGER," +
                    RequestEntry.COLUMN_ARTICLES_ELECTRONIC + " INTEGER," +
                    RequestEntry.COLUMN_TOTAL_ARTICLES_ELECTRONIC + " TEXT," +
                    RequestEntry.COLUMN_DELIVERY_IN_HUB + " INTEGER," +
                    RequestEntry.COLUMN_ITEMS_BOX + " INTEGER," +
                    RequestEntry.COLUMN_REQUEST_TYPE + " INTEGER," +
                    RequestEntry.COLUMN_REQUEST_CURRENCY + " TEXT," +
                    RequestEntry.COLUMN_DISTANCE + " REAL)";

    public DatabaseHelper(Context context) {
        // Only records the name, the null cursor factory (default cursors) and the version; the
        // file is opened, and onCreate or onUpgrade run, on the first getWritableDatabase or
        // getReadableDatabase call.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Runs once, when the database file is new, inside a transaction opened by SQLiteOpenHelper,
     * so a failing statement leaves no partial schema.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SQL_CREATE_REQUESTS_TABLE);  // Creating the requests table

        String CREATE_USERS_TABLE = "CREATE TABLE users (" +
                "id TEXT PRIMARY KEY, " +
                "full_name TEXT, " +
                "email TEXT, " +
                "phone TEXT, " +
                "profile_img_url TEXT, " +
                "user_type INTEGER, " +
                "latitude REAL, " +
                "longitude REAL, " +
                "altitude REAL)";
        db.execSQL(CREATE_USERS_TABLE);

        // The FOREIGN KEY clauses here and below describe the links only: SQLite checks them only
        // when foreign-key support is turned on for the connection, which this helper does not do,
        // so child rows can exist without a matching request.
        String CREATE_LOCATIONS_TABLE = "CREATE TABLE locations (" +
                "id TEXT PRIMARY KEY, " +
                "request_id TEXT, " +
                "start_location TEXT, " +
                "end_location TEXT, " +
                "start_full_address TEXT, " +
                "end_full_address TEXT, " +
                "start_country TEXT, " +
                "end_country TEXT, " +
                "start_latitude REAL, " +
                "start_longitude REAL, " +
                "end_latitude REAL, " +
                "end_longitude REAL, " +
                "distance REAL, " +
                "FOREIGN KEY(request_id) REFERENCES requests(id))";
        db.execSQL(CREATE_LOCATIONS_TABLE);

        String CREATE_IMAGES_TABLE = "CREATE TABLE request_images (" +
                "id TEXT PRIMARY KEY, " +
                "request_id TEXT, " +
                "img_url TEXT, " +
                "FOREIGN KEY(request_id) REFERENCES requests(id))";
        db.execSQL(CREATE_IMAGES_TABLE);

        // Only this table uses AUTOINCREMENT, so package rows get generated ids and a request can
        // own any number of them; the other tables take their ids from the caller.
        String CREATE_PACKAGE_DETAILS_TABLE = "CREATE TABLE package_details (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "request_id TEXT, " +
                "package_name TEXT, " +
                "is_customized INTEGER, " +
                "quantity INTEGER, " +
                "quantity_box INTEGER, " +
                "iva_included INTEGER, " +
                "additional_box_applies INTEGER, " +
                "height REAL, " +
                "width REAL, " +
                "length REAL, " +
                "weight REAL, " +
                "price REAL, " +
                "id_rate TEXT, " +
                "promo TEXT, " +
                "id_promo TEXT, " +
                "unit_package TEXT, " +
                "image_url TEXT, " +
                "FOREIGN KEY(request_id) REFERENCES requests(id))";
        db.execSQL(CREATE_PACKAGE_DETAILS_TABLE);

        String CREATE_REQUEST_FLETERS_TABLE = "CREATE TABLE request_fleters (" +
                "id TEXT PRIMARY KEY, " +
                "request_id TEXT, " +
                "user_id TEXT, " +
                "budget_id TEXT, " +
                "FOREIGN KEY(request_id) REFERENCES requests(id), " +
                "FOREIGN KEY(user_id) REFERENCES users(id))";
        db.execSQL(CREATE_REQUEST_FLETERS_TABLE);

        // request_id is the primary key, so each request has at most one additional_info row.
        String CREATE_ADDITIONAL_INFO_TABLE = "CREATE TABLE additional_info (" +
                "request_id TEXT PRIMARY KEY, " +
                "location_info TEXT, " +
                "location_zipcode TEXT, " +
                "contact_name TEXT, " +
                "contact_document_number TEXT, " +
                "contact_email TEXT, " +
                "contact_phone TEXT, " +
                "FOREIGN KEY(request_id) REFERENCES requests(id))";
        db.execSQL(CREATE_ADDITIONAL_INFO_TABLE);
    }

    /**
     * Ignores oldVersion and newVersion: every upgrade is a full reset of the cached data.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + RequestEntry.TABLE_NAME);
        // Must list every table onCreate creates besides requests; a missing name would leave that
        // table in place, and its CREATE TABLE, which has no IF NOT EXISTS, would fail in the
        // onCreate call below.
        for (String table : new String[]{"users", "locations", "request_images", "package_details", "request_fleters", "additional_info"}) {
            db.execSQL("DROP TABLE IF EXISTS " + table);
        }
        onCreate(db);
    }
}
