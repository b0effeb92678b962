/*
 * Robolectric tests for the local SQLite store of requests. A request parsed with Gson from a JSON
 * fixture is inserted through DatabaseManager, read back as a model, and checked table by table
 * through raw queries on DatabaseHelper's database. It is then deleted. Last, onUpgrade is called
 * directly to check that it also empties the related tables.
 */
package com.albeza.flete.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.test.core.app.ApplicationProvider;

import com.albeza.flete.models.Request;
import com.albeza.flete.utils.DatabaseHelper;
import com.albeza.flete.utils.DatabaseManager;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The local request store: DatabaseManager over DatabaseHelper. */
@RunWith(RobolectricTestRunner.class)
public class RequestStoreTest {

    /**
     * Gson reads this lenient JSON with single quotes. The fixture holds a user, two locations, an
     * image, a package, a fleter with a budget, and additional info, so the insert writes each
     * related table queried below.
     */
    private static final String REQUEST = "{id:'7',id_code:'REQ-7',date_time:'2024-05-01 10:00:00',employee_count:'2',"
            + "request_notes:'Fragile',price:'100',declared_amount:250.5,type_of_delivery:'1',is_accepted:'1',status:'2',paid:true,paid_amount:12.5,"
            + "insurance_amount:'3',rate_insurance:1.5,total:115,tax_customs:4,rating:'4',articles_electronic:1,"
            + "total_articles_electronic:2,delivery_in_hub:true,items_box:3,request_type:1,request_currency:'EUR',distance:12.5,"
            + "user:{id:'2',full_name:'Clara Client',email:'clara@example.com',phone:'+34600999888'},"
            + "location:[{id:'70',start_location:'Madrid',end_location:'Toledo',start_latitude:'40.4',start_longitude:'-3.7'},"
            + "{id:'71',start_location:'Toledo',end_location:'Avila'}],request_images:[{id:'80',img_url:'x'}],"
            + "package_details:[{package_name:'Box',is_customized:false,quantity:2,quantity_box:1,height:10,width:20,length:30,"
            + "weight:5,price:7.5,id_rate:3,promo:0,id_promo:0,unit_package:1}],"
            + "request_fleters:{id:'9',user:{id:'1'},budget:{id:'300'}},additional_info:{contact_name:'Ana Contact'}}";

    @Test
    public void storesReadsAndDeletesARequest() {
        Context context = ApplicationProvider.getApplicationContext();
        DatabaseManager store = new DatabaseManager(context);
        // insertRequest returns the stored request's id, which here is 7 from the fixture's '7'.
        assertEquals(7, store.insertRequest(new Gson().fromJson(REQUEST, Request.class)));

        List<Request> stored = store.getAllRequests();
        assertEquals(1, stored.size());
        Request request = stored.get(0);
        assertEquals("REQ-7", request.getIdCode());
        // The price '100' comes back as '100.0', so the stored value is read in a decimal form.
        assertEquals("100.0", request.getShipmentPrice());
        // is_accepted '1' is read back as "true".
        assertEquals("true", request.getIsAccepted());
        assertEquals(3, request.getItemsBox());
        assertEquals("EUR", request.getRequestCurrency());

        SQLiteDatabase db = new DatabaseHelper(context).getReadableDatabase();
        assertEquals("Clara Client", one(db, "SELECT full_name FROM users WHERE id = ?", "2"));
        // Both locations are stored against request 7.
        assertEquals("2", one(db, "SELECT count(*) FROM locations WHERE request_id = ?", "7"));
        assertEquals("250.5", one(db, "SELECT declared_amount FROM requests WHERE id = ?", "7"));
        // The concatenation checks the image's id and url in a single query.
        assertEquals("80 x", one(db, "SELECT id || ' ' || img_url FROM request_images WHERE request_id = ?", "7"));
        assertEquals("Box", one(db, "SELECT package_name FROM package_details WHERE request_id = ?", "7"));
        // The fleter's nested budget id is flattened into a budget_id column.
        assertEquals("300", one(db, "SELECT budget_id FROM request_fleters WHERE request_id = ?", "7"));
        assertEquals("Ana Contact", one(db, "SELECT contact_name FROM additional_info WHERE request_id = ?", "7"));

        // deleteRequest takes no argument and empties what getAllRequests lists.
        store.deleteRequest();
        assertTrue(store.getAllRequests().isEmpty());

        // a raised DATABASE_VERSION rebuilds every table, not only requests
        new DatabaseHelper(context).onUpgrade(db, 1, 2);
        // The user row written with the request is gone after the upgrade.
        assertEquals("0", one(db, "SELECT count(*) FROM users WHERE id = ?", "2"));
    }

    private static String one(SQLiteDatabase db, String sql, String arg) {
        // try-with-resources closes the cursor. The method returns null when no row matches and
        // reads column 0 as text, which is why counts come back as strings.
        try (Cursor c = db.rawQuery(sql, new String[]{arg})) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }
}
