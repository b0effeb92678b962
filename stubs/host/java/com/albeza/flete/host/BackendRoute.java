// Replacement for the app's own backend (a server this machine lacks): the route part. It builds a directions
// answer (routes[0] with overview_polyline, overview_path, bounds and one straight leg per request location).
package com.albeza.flete.host;

import static com.albeza.flete.host.Backend.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Answers a directions request without any road data: each request location becomes one leg and
 * one step, drawn as a straight line from its start to its end. Distance comes from Backend.dist
 * and time assumes 50 km/h, so the route never follows streets. Status is ZERO_RESULTS only when
 * locations is empty.
 */
final class BackendRoute {

    private BackendRoute() {
    }

    static JsonObject directions(JsonArray locations) {
        JsonArray legs = new JsonArray(), path = new JsonArray();
        List<double[]> all = new ArrayList<>();
        double[] ne = {-90, -180}, sw = {90, 180};
        for (JsonElement e : locations) {
            JsonObject l = e.getAsJsonObject();
            double[] a = {d(l, "start_latitude", null), d(l, "start_longitude", null)};
            double[] b = {d(l, "end_latitude_pm", "end_latitude"), d(l, "end_longitude_pm", "end_longitude")};
            int meters = (int) Math.round(Backend.dist(a[0], a[1], b[0], b[1]));
            int seconds = (int) Math.round(meters / (50000 / 3600.0));  // at 50 km/h
            JsonObject distance = obj("text", meters < 1000 ? meters + " m" : String.format(Locale.US, "%.1f km", meters / 1000.0),
                    "value", meters);
            JsonObject duration = obj("text", Math.max(1, seconds / 60) + " min", "value", seconds);
            JsonArray steps = new JsonArray();
            steps.add(obj("distance", distance, "duration", duration, "start_location", point(a), "end_location", point(b),
                    "polyline", obj("points", encode(List.of(a, b))), "travel_mode", "DRIVING",
                    "html_instructions", "Head to " + Backend.s(l, "end_location")));
            legs.add(obj("distance", distance, "duration", duration, "start_location", point(a), "end_location", point(b),
                    "start_address", Backend.s(l, "start_full_address"), "end_address", Backend.s(l, "end_full_address"),
                    "steps", steps));
            for (double[] p : List.of(a, b)) {
                all.add(p);
                path.add(point(p));
                for (int i = 0; i < 2; i++) {
                    ne[i] = Math.max(ne[i], p[i]);
                    sw[i] = Math.min(sw[i], p[i]);
                }
            }
        }
        JsonArray routes = new JsonArray();
        routes.add(obj("bounds", obj("northeast", point(ne), "southwest", point(sw)), "legs", legs,
                "overview_polyline", obj("points", encode(all)), "overview_path", path, "summary", "Direct route"));
        return obj("routes", routes, "status", all.isEmpty() ? "ZERO_RESULTS" : "OK");
    }

    private static double d(JsonObject l, String key, String fallback) {
        String v = Backend.s(l, key);
        return Double.parseDouble(Backend.empty(v) && fallback != null ? Backend.s(l, fallback) : v);
    }

    private static JsonObject point(double[] p) {
        return obj("lat", p[0], "lng", p[1]);
    }

    /** The encoded polyline format: deltas of coordinates x 1e5, zig-zag signed, in 5-bit chunks + 63. */
    static String encode(List<double[]> pts) {
        StringBuilder sb = new StringBuilder();
        long[] last = {0, 0};
        for (double[] p : pts) {
            for (int i = 0; i < 2; i++) {
                long c = Math.round(p[i] * 1e5), v = c - last[i];
                last[i] = c;
                v = v < 0 ? ~(v << 1) : v << 1;
                for (; v >= 0x20; v >>= 5) sb.append((char) ((0x20 | (v & 0x1f)) + 63));
                sb.append((char) (v + 63));
            }
        }
        return sb.toString();
    }
}
