/*
 * Parses route JSON on a background thread, then adds the points to the map on the main thread as
 * one accent-colored polyline 8 pixels wide. The task keeps the map passed to its constructor and
 * uses only the first string given to execute. A JSON error stops the parsing but keeps the points
 * read so far, so a path that is broken part way still draws the part before the error.
 */
package com.albeza.flete.utils;

import android.os.AsyncTask;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.albeza.flete.AppController;
import com.albeza.flete.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the route of a Directions JSON (routes[0].overview_path, a list of {lat, lng}) off the
 * main thread and draws it on the map as one polyline. A reply without a route draws nothing.
 */
public class ParserTask extends AsyncTask<String, Void, List<LatLng>> {

    private final GoogleMap map;

    public ParserTask(GoogleMap map) {
        this.map = map;
    }

    @Override
    protected List<LatLng> doInBackground(String... jsonData) {
        List<LatLng> points = new ArrayList<>();
        try {
            // Only routes[0] is read; an empty routes array throws JSONException, which leaves the
            // list empty.
            JSONArray path = new JSONObject(jsonData[0]).getJSONArray("routes")
                    .getJSONObject(0).getJSONArray("overview_path");
            for (int i = 0; i < path.length(); i++) {
                JSONObject point = path.getJSONObject(i);
                points.add(new LatLng(point.getDouble("lat"), point.getDouble("lng")));
            }
        } catch (JSONException e) {
            Log.d("ParserTask", e.toString());
        }
        return points;
    }

    @Override
    protected void onPostExecute(List<LatLng> points) {
        if (map != null && !points.isEmpty()) {
            map.addPolyline(new PolylineOptions()
                    .addAll(points)
                    .width(8)
                    .color(ContextCompat.getColor(AppController.getInstance(), R.color.colorAccent)));
        }
    }
}
