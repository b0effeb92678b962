// Stand-in for Google Maps (a service this machine lacks): the map's content and camera, kept in memory.
package com.google.android.gms.maps;

import android.content.res.Resources;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    private final SupportMapFragment fragment;
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2);

    GoogleMap(SupportMapFragment fragment) {
        this.fragment = fragment;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options.getPosition(), options.getTitle(), options.getIcon());
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options.getPoints(), options.getWidth(), options.getColor());
        polylines.add(polyline);
        return polyline;
    }

    /** Removes all markers and polylines. */
    public void clear() {
        markers.clear();
        polylines.clear();
    }

    /** Bounds are centred, at the largest zoom (2..21) at which they fit the map view within the padding. */
    public void moveCamera(CameraUpdate update) {
        LatLngBounds b = update.bounds;
        View view = fragment.getView();
        float density = Resources.getSystem().getDisplayMetrics().density;
        double width = (view != null && view.getWidth() > 0 ? view.getWidth() : 256 * density) - 2 * update.padding;
        double height = (view != null && view.getHeight() > 0 ? view.getHeight() : 256 * density) - 2 * update.padding;
        double lngSpan = Math.max(b.northeast.longitude - b.southwest.longitude, 1e-9);
        double latSpan = Math.max(b.northeast.latitude - b.southwest.latitude, 1e-9);
        // At zoom z the world is 256 * 2^z dp wide (360 degrees).
        double zoom = Math.min(log2(Math.max(width, 1) / density * 360 / (256 * lngSpan)),
                log2(Math.max(height, 1) / density * 180 / (256 * latSpan)));
        camera = new CameraPosition(b.getCenter(), (float) Math.max(2, Math.min(21, zoom)));
    }

    private static double log2(double x) {
        return Math.log(x) / Math.log(2);
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    /** Stand-in accessor: the markers on the map, in the order added. */
    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    /** Stand-in accessor: the polylines on the map, in the order added. */
    public List<Polyline> getPolylines() {
        return new ArrayList<>(polylines);
    }
}
