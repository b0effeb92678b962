/*
 * Caches requests in the local SQLite database and reads them back. insertRequest writes one
 * requests row, then spreads the nested user, locations, images, packages, fleter assignment and
 * additional info into their own tables, all keyed by the request's id string. getAllRequests
 * rebuilds Request objects from the requests table alone, so nested data is not restored. Every
 * method uses the one writable connection opened in the constructor, and no transaction wraps the
 * inserts.
 */
package com.albeza.flete.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.albeza.flete.models.AdditionalInformation;
import com.albeza.flete.models.Packages;
import com.albeza.flete.models.Request;
import com.albeza.flete.models.RequestFleters;
import com.albeza.flete.models.RequestImagesItem;
import com.albeza.flete.models.RequestLocation;
import com.albeza.flete.models.User;
import com.albeza.flete.utils.DatabaseContract.RequestEntry;

import java.util.ArrayList;
import java.util.List;

public class DatabaseManager {


    private final DatabaseHelper dbHelper;
    /**
     * Opened once in the constructor and used by every method; this class never closes it.
     */
    private final SQLiteDatabase database;

    public DatabaseManager(Context context) {
        dbHelper = new DatabaseHelper(context);
        // getWritableDatabase runs DatabaseHelper's onCreate or onUpgrade on first open, so the
        // schema exists before any method here runs.
        database = dbHelper.getWritableDatabase();
    }

    /**
     * Clears the requests table only; rows in users, locations, request_images, package_details,
     * request_fleters and additional_info remain.
     */
    public void deleteRequest(){
        String query = "DELETE FROM " + RequestEntry.TABLE_NAME + " ";
        this.database.execSQL(query);
    }

    public long insertRequest(Request request) {
        ContentValues values = new ContentValues();
        // The id string goes into an INTEGER PRIMARY KEY column, which is SQLite's rowid, so it
        // must be integer text: id "42" stores rowid 42 and insert returns 42, while text that is
        // not an integer makes the insert fail.
        values.put(RequestEntry.COLUMN_ID, request.getId());
        values.put(RequestEntry.COLUMN_ID_CODE, request.getIdCode());
        values.put(RequestEntry.COLUMN_DATE_TIME, request.getDate());
        values.put(RequestEntry.COLUMN_EMPLOYEE_COUNT, request.getEmployeeCount());
        values.put(RequestEntry.COLUMN_REQUEST_NOTES, request.getRequestNotes());
        values.put(RequestEntry.COLUMN_PRICE, request.getShipmentPrice());
        values.put(RequestEntry.COLUMN_DECLARED_AMOUNT, request.getDeclaredAmount());
        values.put(RequestEntry.COLUMN_TYPE_OF_DELIVERY, request.getTypeOfDelivery());
        values.put(RequestEntry.COLUMN_IS_ACCEPTED, request.getIsAccepted());
        values.put(RequestEntry.COLUMN_STATUS, request.getStatus());
        values.put(RequestEntry.COLUMN_PAID, request.getPaid());
        values.put(RequestEntry.COLUMN_PAID_AMOUNT, request.getPaidAmount());
        values.put(RequestEntry.COLUMN_INSURANCE_AMOUNT, request.getInsuranceAmount());
        values.put(RequestEntry.COLUMN_RATE_INSURANCE, request.getRateInsurance());
        values.put(RequestEntry.COLUMN_TOTAL, request.getTotal());
        values.put(RequestEntry.COLUMN_TAX_CUSTOMS, request.getTaxCustoms());
        values.put(RequestEntry.COLUMN_RATING, request.getRating());
        values.put(RequestEntry.COLUMN_ARTICLES_ELECTRONIC, request.getArticleElectronic());
        values.put(RequestEntry.COLUMN_TOTAL_ARTICLES_ELECTRONIC, request.getTotalArticlesElectronic());
        values.put(RequestEntry.COLUMN_DELIVERY_IN_HUB, request.isDeliveryInHub());
        values.put(RequestEntry.COLUMN_ITEMS_BOX, request.getItemsBox());
        values.put(RequestEntry.COLUMN_REQUEST_TYPE, request.getRequestType());
        values.put(RequestEntry.COLUMN_REQUEST_CURRENCY, request.getRequestCurrency());
        values.put(RequestEntry.COLUMN_DISTANCE, request.getDistance());

        // insert returns the new rowid, or -1 when the row is rejected, for example for a
        // duplicate id. The child inserts below run either way and are keyed by request.getId(),
        // not by this return value.
        long id = database.insert(RequestEntry.TABLE_NAME, null, values);

        // Insert User
        insertUser(request.getUser());

        // Insert Locations
        for (RequestLocation location : request.getRequestLocation()) {
            // Each list from the Request must be non-null, because the for-each loops would throw
            // NullPointerException; an empty list writes no rows.
            insertLocation(location, request.getId());
        }

        // Insert images
        for (RequestImagesItem image : request.getRequestImages()) {
            insertRequestImage(image, request.getId());
        }

        for (Packages packageDetail : request.getPackages()) {
            insertPackageDetail(packageDetail, request.getId());
        }
        // Insert request fleters
        insertRequestFleters(request.getRequestFleters(), request.getId());
        // Insert additional information
        insertAdditionalInfo(request.getAdditionalInformation(), request.getId());

        // Reports only the requests row's id; the caller cannot see failures of the child inserts.
        return id;
    }

    // Method to insert User
    private void insertUser(User user) {
        ContentValues values = new ContentValues();
        values.put("id", user.getId());
        values.put("full_name", user.getFullName());
        values.put("email", user.getEmail());
        values.put("phone", user.getPhone());
        values.put("profile_img_url", user.getProfileImgUrl());
        values.put("user_type", user.getUserType());
        values.put("latitude", user.getLatitude());
        values.put("longitude", user.getLongitude());
        values.put("altitude", user.getAltitude());
        // CONFLICT_IGNORE keeps the first stored row for a user id: a user seen again in a later
        // request is skipped, not updated.
        database.insertWithOnConflict("users", null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }

    // Method to insert Locations
    private void insertLocation(RequestLocation location, String requestId) {
        ContentValues values = new ContentValues();
        values.put("id", location.getId());
        values.put("request_id", requestId);
        values.put("start_location", location.getStartLocation());
        values.put("end_location", location.getEndLocation());
        values.put("start_full_address", location.getStartFullAddress());
        values.put("end_full_address", location.getEndFullAddress());
        values.put("start_country", location.getStartCountry());
        values.put("end_country", location.getEndCountry());
        values.put("start_latitude", location.getStartLatitude());
        values.put("start_longitude", location.getStartLongitude());
        values.put("end_latitude", location.getEndLatitude());
        values.put("end_longitude", location.getEndLongitude());
        values.put("distance", location.getDistance());
        // Plain insert: a location id already present makes this return -1, and the new row is not
        // written.
        database.insert("locations", null, values);
    }

    // Method to insert Request Images
    private void insertRequestImage(RequestImagesItem image, String requestId) {
        ContentValues values = new ContentValues();
        values.put("id", image.getId());
        values.put("request_id", requestId);
        values.put("img_url", image.getUrl());
        database.insert("request_images", null, values);
    }

    // Method to insert Package Details
    private void insertPackageDetail(Packages packageDetail, String requestId) {
        ContentValues values = new ContentValues();
        // No id is put, so AUTOINCREMENT assigns one; inserting the same request twice therefore
        // duplicates its packages instead of failing.
        values.put("request_id", requestId);
        values.put("package_name", packageDetail.getPackageName());
        // The boolean is stored as 1 or 0. iva_included, additional_box_applies and image_url are
        // never set and stay NULL.
        values.put("is_customized", packageDetail.isCustomized() ? 1 : 0);
        values.put("quantity", packageDetail.getQuantity());
        values.put("quantity_box", packageDetail.getQuantityBox());
        values.put("height", packageDetail.getHeight());
        values.put("width", packageDetail.getWidth());
        values.put("length", packageDetail.getLength());
        values.put("weight", packageDetail.getWeight());
        values.put("price", packageDetail.getPrice());
        values.put("id_rate", packageDetail.getIdRate());
        values.put("promo", packageDetail.getPromo());
        values.put("id_promo", packageDetail.getIdPromo());
        values.put("unit_package", packageDetail.getUnitPackage());
        database.insert("package_details", null, values);
    }

    // Method to insert Request Fleters
    private void insertRequestFleters(RequestFleters requestFleters, String requestId) {
        ContentValues values = new ContentValues();
        values.put("id", requestFleters.getId());
        values.put("request_id", requestId);
        // requestFleters, its user and its budget must all be non-null or this throws
        // NullPointerException. Only the two ids are kept, and the fleter's user is not written to
        // users.
        values.put("user_id", requestFleters.getUser().getId());
        values.put("budget_id", requestFleters.getBudget().getId());
        database.insert("request_fleters", null, values);
    }

    // Method to insert Additional Information
    private void insertAdditionalInfo(AdditionalInformation additionalInformation, String requestId) {
        ContentValues values = new ContentValues();
        values.put("request_id", requestId);
        // A null AdditionalInformation still writes a row holding only request_id, with every
        // other column NULL; contact_document_number is never filled.
        if (additionalInformation != null) {
            values.put("location_info", additionalInformation.getLocationInformation());
            values.put("location_zipcode", additionalInformation.getLocationZipCode());
            values.put("contact_name", additionalInformation.getContactName());
            values.put("contact_email", additionalInformation.getContactEmail());
            values.put("contact_phone", additionalInformation.getContactPhone());
        }
        // request_id is this table's primary key, so a second insert for the same request returns
        // -1 and keeps the first row.
        database.insert("additional_info", null, values);
    }


    // Método para obtener todas las solicitudes
    public List<Request> getAllRequests() {
        List<Request> requestList = new ArrayList<>();
        String selectQuery = "SELECT * FROM " + RequestEntry.TABLE_NAME;
        Cursor cursor = database.rawQuery(selectQuery, null);
        // moveToFirst is false on an empty table, which yields an empty list.
        if (cursor.moveToFirst()) {
            do {
                Request request = new Request();
                request.setId(cursor.getString(cursor.getColumnIndex(RequestEntry.COLUMN_ID)));
                request.setIdCode(cursor.getString(cursor.getColumnIndex(RequestEntry.COLUMN_ID_CODE)));
                request.setDate(cursor.getString(cursor.getColumnIndex(RequestEntry.COLUMN_DATE_TIME)));
                // Values come back through SQLite's type conversions, so strings can differ from
                // what was written. An employee_count of 3 becomes "3", and a price stored as text
                // "12" is read as 12.0 and set as "12.0". NULL, or non-numeric text read by a
                // numeric getter, reads as 0.
                request.setEmployeeCount(String.valueOf(cursor.getInt(cursor.getColumnIndex(RequestEntry.COLUMN_EMPLOYEE_COUNT))));
                request.setRequestNotes(cursor.getString(cursor.getColumnIndex(RequestEntry.COLUMN_REQUEST_NOTES)));
                request.setShipmentPrice(String.valueOf(cursor.getDouble(cursor.getColumnIndex(RequestEntry.COLUMN_PRICE))));
                request.setTypeOfDelivery(cursor.getString(cursor.getColumnIndex(RequestEntry.COLUMN_TYPE_OF_DELIVERY)));

                // Conversion from SQLite integers (0/1) to boolean for 'isAccepted'
                boolean isAccepted = cursor.getInt(cursor.getColumnIndex(RequestEntry.COLUMN_IS_ACCEPTED)) > 0;
                // Rebuilt from the integer: any positive value gives "true", and 0 or NULL gives
                // "false", whatever form getIsAccepted had.
                request.setIsAccepted(String.valueOf(isAccepted));

                request.setStatus(cursor.getString(cursor.getColumnIndex(RequestEntry.COLUMN_STATUS)));
                request.setPaid(cursor.getInt(cursor.getColumnIndex(RequestEntry.COLUMN_PAID)) > 0);
                request.setPaidAmount(cursor.getDouble(cursor.getColumnIndex(RequestEntry.COLUMN_PAID_AMOUNT)));
                request.setInsuranceAmount(String.valueOf(cursor.getDouble(cursor.getColumnIndex(RequestEntry.COLUMN_INSURANCE_AMOUNT))));
                request.setRateInsurance(cursor.getDouble(cursor.getColumnIndex(RequestEntry.COLUMN_RATE_INSURANCE)));
                request.setTotal(cursor.getDouble(cursor.getColumnIndex(RequestEntry.COLUMN_TOTAL)));
                request.setTaxCustoms(cursor.getDouble(cursor.getColumnIndex(RequestEntry.COLUMN_TAX_CUSTOMS)));
                // Rating is read as a float, so a stored 4 is set as "4.0".
                request.setRating(String.valueOf(cursor.getFloat(cursor.getColumnIndex(RequestEntry.COLUMN_RATING))));
                // parseInt on getString needs a non-NULL integer column. NULL leads to
                // parseInt(null), which throws NumberFormatException, and the same holds for
                // items_box and request_type below.
                request.setArticleElectronic(Integer.parseInt(cursor.getString(cursor.getColumnIndex(RequestEntry.COLUMN_ARTICLES_ELECTRONIC))));
                request.setTotalArticlesElectronic(cursor.getInt(cursor.getColumnIndex(RequestEntry.COLUMN_TOTAL_ARTICLES_ELECTRONIC)));
                request.setDeliveryInHub(cursor.getInt(cursor.getColumnIndex(RequestEntry.COLUMN_DELIVERY_IN_HUB)) > 0);
                request.setItemsBox(Integer.parseInt(cursor.getString(cursor.getColumnIndex(RequestEntry.COLUMN_ITEMS_BOX))));
                request.setRequestType(Integer.parseInt(cursor.getString(cursor.getColumnIndex(RequestEntry.COLUMN_REQUEST_TYPE))));
                request.setRequestCurrency(cursor.getString(cursor.getColumnIndex(RequestEntry.COLUMN_REQUEST_CURRENCY)));
                request.setDistance(cursor.getDouble(cursor.getColumnIndex(RequestEntry.COLUMN_DISTANCE)));

                // declared_amount is written by insertRequest but not read here, and no child
                // table is queried, so those fields of each Request keep the values the no-arg
                // constructor gives them.
                requestList.add(request);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return requestList;
    }

}
