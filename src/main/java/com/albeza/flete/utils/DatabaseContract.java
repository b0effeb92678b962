/*
 * Holds the table and column name constants for the requests table, so the schema in
 * DatabaseHelper and the reads and writes in DatabaseManager use identical SQL identifiers.
 */
package com.albeza.flete.utils;

public class DatabaseContract {

    /**
     * The private constructor keeps the holder from being instantiated; only its static constants
     * are meant to be used.
     */
    private DatabaseContract() {
    }

    /**
     * Each constant is the literal SQL column name. Renaming one changes only the CREATE
     * statement, so a database already on a device keeps the old column until DATABASE_VERSION is
     * raised and onUpgrade rebuilds it.
     */
    public static class RequestEntry {
        public static final String TABLE_NAME = "requests";
        /**
         * Used as the requests table's INTEGER PRIMARY KEY, while child tables store request_id as
         * TEXT.
         */
        public static final String COLUMN_ID = "id";
        public static final String COLUMN_ID_CODE = "id_code";
        public static final String COLUMN_DATE_TIME = "date_time";
        public static final String COLUMN_EMPLOYEE_COUNT = "employee_count";
        public static final String COLUMN_REQUEST_NOTES = "request_notes";
        public static final String COLUMN_PRICE = "price";
        public static final String COLUMN_DECLARED_AMOUNT = "declared_amount";
        public static final String COLUMN_TYPE_OF_DELIVERY = "type_of_delivery";
        public static final String COLUMN_IS_ACCEPTED = "is_accepted";
        public static final String COLUMN_STATUS = "status";
        public static final String COLUMN_PAID = "paid";
        public static final String COLUMN_PAID_AMOUNT = "paid_amount";
        public static final String COLUMN_INSURANCE_AMOUNT = "insurance_amount";
        public static final String COLUMN_RATE_INSURANCE = "rate_insurance";
        public static final String COLUMN_TOTAL = "total";
        public static final String COLUMN_TAX_CUSTOMS = "tax_customs";
        public static final String COLUMN_RATING = "rating";
        public static final String COLUMN_ARTICLES_ELECTRONIC = "articles_electronic";
        public static final String COLUMN_TOTAL_ARTICLES_ELECTRONIC = "total_articles_electronic";
        public static final String COLUMN_DELIVERY_IN_HUB = "delivery_in_hub";
        public static final String COLUMN_ITEMS_BOX = "items_box";
        public static final String COLUMN_REQUEST_TYPE = "request_type";
        public static final String COLUMN_REQUEST_CURRENCY = "request_currency";
        public static final String COLUMN_DISTANCE = "distance";
    }
}
