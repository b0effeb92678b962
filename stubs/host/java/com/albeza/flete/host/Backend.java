// Replacement for the app's own backend (a server this machine lacks): a small HTTPS server on 127.0.0.1 that serves
// the calls of web/FleteNetworkHelper from in-memory state loaded from seed.json (see /work/shared/backend-api.md).
// Its key and self-signed certificate (for IP 127.0.0.1) are the JVM's javax.net.ssl.keyStore, which the build makes
// (build/app/pom.xml); the tests and the start trust the certificate through javax.net.ssl.trustStore.
package com.albeza.flete.host;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.Executors;

import javax.net.ssl.SSLContext;

public class Backend {

    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    static final Set<String> OPEN = Set.of("AppConfiguration/get", "users/login", "users/authenticate", "users/signup",
            "users/get_otp", "users/verify_email", "users/forget_password");
    static final List<String> DONE = Arrays.asList("4", "5", "11");
    static final List<String> WORKING = Arrays.asList("1", "2", "3", "8");

    /** An answer other than 200: the envelope with status false and messages.message. */
    static class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) { super(message); this.code = code; }
    }

    private HttpsServer server;
    private final JsonObject state;
    private final JsonObject sessions = new JsonObject();      // token -> user id
    private final Map<String, String> otps = new HashMap<>();  // email -> last code issued
    private final Map<String, byte[]> files = new HashMap<>(); // stored name -> uploaded bytes
    private final JsonArray calls = new JsonArray();
    private final Random random = new Random();

    public Backend() {
        try (InputStream in = Backend.class.getResourceAsStream("seed.json")) {
            state = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Backend start(int port) {
        Backend b = new Backend();
        try {
            b.server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            b.server.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
        } catch (IOException | GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        b.server.createContext("/", b::handle);
        b.server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        b.server.start();
        return b;
    }

    public String url() {
        return "https://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    // ---- state for tests ----
    public synchronized JsonObject state() { return state; }
    public synchronized JsonArray users() { return arr("users"); }
    public synchronized JsonArray requests() { return arr("requests"); }
    public synchronized JsonArray calls() { return calls; }
    public synchronized String lastOtp(String email) { return otps.get(email); }
    public synchronized JsonObject user(String emailPhoneOrId) {
        JsonObject u = userBy(emailPhoneOrId);
        return u != null ? u : find(arr("users"), "id", emailPhoneOrId);
    }
    public synchronized JsonObject request(String id) { return find(arr("requests"), "id", id); }
    public synchronized byte[] file(String name) { return files.get(name); }
    /** Keeps a file as an upload does; returns its URL. */
    public synchronized String file(String name, byte[] bytes) {
        files.put(name, bytes);
        return fileUrl(name);
    }
    /** Signs a user in as users/login does and returns the user JSON that the app stores under "user". */
    public synchronized String signIn(String emailOrPhone) {
        JsonObject u = userBy(emailOrPhone);
        login(u);
        return userJson(u, true).toString();
    }

    public static void main(String[] args) {
        Backend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(b.url());
    }

    // ---- HTTP ----
    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        String body;
        String ctype = "application/json; charset=utf-8";
        byte[] raw = null;
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            Map<String, String> p = new HashMap<>();
            List<String[]> up = new ArrayList<>();  // {part name, stored name}
            byte[] in = ex.getRequestBody().readAllBytes();
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            synchronized (this) {
                parseForm(ex.getRequestURI().getRawQuery(), p);
                if (ct != null && ct.startsWith("multipart/form-data")) parseMultipart(in, ct, p, up);
                else parseForm(new String(in, StandardCharsets.UTF_8), p);
                calls.add(obj("method", ex.getRequestMethod(), "path", path, "params", p, "files", up));
                if (path.startsWith("files/")) {
                    raw = files.get(path.substring(6));
                    if (raw == null) throw new ApiError(404, "No such file");
                    ctype = "application/octet-stream";
                    body = null;
                } else {
                    body = GSON.toJson(route(path, p, up, ex.getRequestHeaders()));
                }
            }
        } catch (ApiError e) {
            code = e.code;
            JsonObject o = envelope(false, e.getMessage(), null);
            o.add("messages", obj("message", e.getMessage()));
            body = GSON.toJson(o);
        } catch (RuntimeException e) {
            code = 500;
            body = GSON.toJson(envelope(false, String.valueOf(e), null));
        }
        byte[] out = raw != null ? raw : body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", ctype);
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static void parseForm(String q, Map<String, String> p) {
        if (q == null || q.isEmpty()) return;
        for (String kv : q.split("&")) {
            int i = kv.indexOf('=');
            if (i < 0) continue;
            p.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8),
                    URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    /** Text parts go to p; each file part is kept under a new stored name. Bytes ride through ISO-8859-1. */
    private void parseMultipart(byte[] in, String ct, Map<String, String> p, List<String[]> up) {
        String boundary = ct.substring(ct.indexOf("boundary=") + 9).replace("\"", "").split(";")[0].trim();
        String all = new String(in, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h);
            String content = part.substring(h + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = attr(head, "name");
            String fileName = attr(head, "filename");
            if (name == null) continue;
            if (fileName == null) {
                p.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            } else {
                String stored = nextId() + "_" + fileName.replaceAll("[^A-Za-z0-9._-]", "_");
                files.put(stored, content.getBytes(StandardCharsets.ISO_8859_1));
                up.add(new String[]{name, stored});
            }
        }
    }

    private static String attr(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    // ---- helpers ----
    private JsonArray arr(String key) {
        if (!state.has(key)) state.add(key, new JsonArray());
        return state.getAsJsonArray(key);
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static boolean empty(String v) {
        return v == null || v.trim().isEmpty();
    }

    /** The entries of state[key] that pass the test (the same objects, not copies). */
    private JsonArray where(String key, java.util.function.Predicate<JsonObject> test) {
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(key)) if (test.test(e.getAsJsonObject())) out.add(e);
        return out;
    }

    static JsonObject find(JsonArray a, String key, String val) {
        for (JsonElement e : a) if (val != null && val.equals(s(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        return null;
    }

    private String nextId() {
        int n = state.get("next_id").getAsInt() + 1;
        state.addProperty("next_id", n);
        return String.valueOf(n);
    }

    static String now() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date());
    }

    /** A JSON object from key, value pairs. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    static JsonObject envelope(boolean status, String message, JsonElement response) {
        return obj("status", status, "message", message, "response", response);
    }

    static JsonObject ok(Object response) {
        return envelope(true, "success", response instanceof JsonElement ? (JsonElement) response : GSON.toJsonTree(response));
    }

    static String need(Map<String, String> p, String key) {
        String v = p.get(key);
        if (empty(v)) throw new ApiError(400, key + " is required");
        return v.trim();
    }

    private JsonObject me(Headers h) {
        String a = h.getFirst("Authorization");
        String token = a != null && a.startsWith("Bearer ") ? a.substring(7).trim() : null;
        JsonObject u = token == null || !sessions.has(token) ? null
                : find(arr("users"), "id", sessions.get(token).getAsString());
        if (u == null) throw new ApiError(401, "Unauthorized");
        return u;
    }

    private JsonObject userBy(String emailOrPhone) {
        if (empty(emailOrPhone)) return null;
        for (JsonElement e : arr("users")) {
            JsonObject u = e.getAsJsonObject();
            if (emailOrPhone.trim().equalsIgnoreCase(s(u, "email")) || emailOrPhone.trim().equals(s(u, "phone"))) return u;
        }
        return null;
    }

    private void login(JsonObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.addProperty(token, s(u, "id"));
        u.addProperty("token", token);
    }

    /** The payload of a JWT, or null when the token is not one. */
    private static JsonObject claims(String jwt) {
        try {
            return JsonParser.parseString(new String(java.util.Base64.getUrlDecoder().decode(jwt.split("\\.")[1]),
                    StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            return null;
        }
    }

    private void issueOtp(String email) {
        otps.put(email, String.format("%04d", random.nextInt(10000)));
    }

    private String fileUrl(String stored) {
        return url() + "files/" + stored;
    }

    private static String upload(List<String[]> up, String part) {
        for (String[] f : up) if (f[0].equals(part)) return f[1];
        return null;
    }

    /** The user as the app reads it: no password or login secrets; token only for its owner. */
    private JsonObject userJson(JsonObject u, boolean self) {
        if (u == null) return null;
        JsonObject o = u.deepCopy();
        o.remove("password");
        o.remove("social_id");
        o.remove("push_token");
        if (!self) o.remove("token");
        if (o.has("flete_details")) {
            JsonObject v = null;
            for (JsonElement e : arr("vehicles"))
                if (s(u, "id").equals(s(e.getAsJsonObject(), "user_id"))) { v = e.getAsJsonObject(); break; }
            o.getAsJsonObject("flete_details").add("flete_vehicles", v);
        }
        return o;
    }

    private JsonObject loginResponse(JsonObject u) {
        JsonObject o = ok(userJson(u, true));
        JsonArray req = new JsonArray();
        if (empty(s(u, "email"))) req.add("email");
        if (empty(s(u, "phone"))) req.add("phone");
        o.add("required", req);
        return o;
    }

    private JsonObject requestJson(JsonObject r, String lat, String lng) {
        JsonObject o = r.deepCopy();
        o.add("user", userJson(find(arr("users"), "id", s(r, "user_id")), false));
        o.add("required_capacity", find(arr("vehicle_capacities"), "id", s(r, "required_capacity_id")));
        if (!empty(s(r, "flete_uid"))) {
            JsonObject b = null;
            for (JsonElement e : arr("budgets")) {
                JsonObject x = e.getAsJsonObject();
                if (s(r, "id").equals(s(x, "request_id")) && "1".equals(s(x, "status"))) b = budgetCore(x);
            }
            o.add("request_fleters", obj("id", s(r, "flete_uid"), "budget", b,
                    "user", userJson(find(arr("users"), "id", s(r, "flete_uid")), false)));
        }
        JsonArray loc = r.getAsJsonArray("location");
        if (lat != null && lng != null && loc != null && loc.size() > 0) {
            try {
                JsonObject l = loc.get(0).getAsJsonObject();
                o.addProperty("distance", dist(Double.parseDouble(lat), Double.parseDouble(lng),
                        Double.parseDouble(s(l, "start_latitude")), Double.parseDouble(s(l, "start_longitude"))) / 1000.0);
            } catch (NumberFormatException ignored) {
            }
        }
        return o;
    }

    private static JsonObject budgetCore(JsonObject b) {
        return obj("id", b.get("id"), "budget_amount", b.get("budget_amount"), "status", b.get("status"));
    }

    private JsonObject budgetJson(JsonObject b) {
        JsonObject o = budgetCore(b);
        o.add("request", requestJson(request(s(b, "request_id")), null, null));
        return o;
    }

    private JsonObject myRequest(JsonObject me, Map<String, String> p) {
        JsonObject r = find(arr("requests"), "id", need(p, "request_id"));
        if (r == null) throw new ApiError(400, "Request not found");
        if (!s(me, "id").equals(s(r, "flete_uid"))) throw new ApiError(400, "This request is not assigned to you");
        return r;
    }

    private void assign(JsonObject me, JsonObject r) {
        if ("1".equals(s(r, "is_accepted")) && !s(me, "id").equals(s(r, "flete_uid")))
            throw new ApiError(400, "This request was already accepted by another driver");
        if (DONE.contains(s(r, "status"))) throw new ApiError(400, "This request is closed");
        r.addProperty("flete_uid", s(me, "id"));
        r.addProperty("is_accepted", "1");
        r.addProperty("status", "1");
    }

    private void setStatus(JsonObject me, JsonObject r, String status) {
        r.addProperty("status", status);
        if ("4".equals(status)) {  // a completed trip is credited to the driver's balance
            double price = Double.parseDouble(empty(s(r, "price")) ? "0" : s(r, "price"));
            arr("balance").add(obj("id", nextId(), "flete_uid", s(me, "id"), "request_id", s(r, "id"), "type", "1",
                    "full_name", s(find(arr("users"), "id", s(r, "user_id")), "full_name"), "amount_total", price,
                    "amount_pickup", price / 2, "amount_deliveryd", price / 2, "amount_box_addiction", 0.0,
                    "amountAdvance", 0.0, "note", "Trip " + s(r, "id_code"), "date", now()));
        }
    }

    /**
     * Packages sent by the app (a JSON array of Packages, without is_customized and quantity_box): new ones get ids;
     * custom ones (not among package_prices) a price by weight and are marked; each gets its boxes (unit_package, at
     * least 1); over-capacity fails.
     */
    private JsonArray packages(JsonObject r, String json) {
        JsonArray in;
        try {
            in = JsonParser.parseString(json).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new ApiError(400, "packages must be a JSON array");
        }
        JsonObject cap = find(arr("vehicle_capacities"), "id", s(r, "required_capacity_id"));
        double rate = state.get("package_rate_per_kg").getAsDouble();
        double total = 0;
        for (JsonElement e : in) {
            JsonObject k = e.getAsJsonObject();
            double w = num(k, "weight"), vol = num(k, "height") * num(k, "width") * num(k, "length") / 5000.0;
            total += w * Math.max(1, num(k, "quantity"));
            boolean custom = find(arr("package_prices"), "id", s(k, "id")) == null;
            if (num(k, "id") == 0) k.addProperty("id", Long.parseLong(nextId()));
            if (custom) k.addProperty("price", Math.round(Math.max(w, vol) * rate * 100) / 100.0);
            k.addProperty("is_customized", custom);
            if (num(k, "quantity_box") == 0) k.addProperty("quantity_box", Math.max(1, (long) num(k, "unit_package")));
            k.addProperty("request_id", s(r, "id"));
        }
        if (cap != null && cap.has("max_weight") && total > cap.get("max_weight").getAsDouble())
            throw new ApiError(400, "The packages exceed the vehicle capacity (" + s(cap, "title") + ")");
        return in;
    }

    static double num(JsonObject o, String k) {
        try {
            return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsDouble() : 0;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    // ---- the API ----
    private Object route(String path, Map<String, String> p, List<String[]> up, Headers h) {
        JsonObject me = OPEN.contains(path) ? null : me(h);
        String id = s(me, "id");
        switch (path) {
            case "AppConfiguration/get": {
                JsonArray out = new JsonArray();
                JsonObject cfg = state.getAsJsonObject("config");
                for (String k : need(p, "key").split(","))
                    if (cfg.has(k.trim())) out.add(obj("config_key", k.trim(), "config_value", cfg.get(k.trim())));
                return ok(out);
            }
            case "users/login": {
                String who = p.containsKey("email") ? p.get("email") : p.get("phone");
                JsonObject u = userBy(who);
                if (u == null || !"1".equals(s(u, "user_type")) || !need(p, "password").equals(s(u, "password")))
                    throw new ApiError(400, "Wrong email, phone or password");
                if (!u.get("email_verified").getAsBoolean()) {
                    issueOtp(s(u, "email"));
                    throw new ApiError(406, "Email not verified; a code was sent to " + s(u, "email"));
                }
                login(u);
                return loginResponse(u);
            }
            case "users/authenticate": {
                // A Google ID token names its account (sub) and verified email; a Facebook access token its person (id)
                // and profile name, as the Graph API's /me would; other tokens are opaque.
                JsonObject google = "google".equals(p.get("auth_provider")) ? claims(need(p, "id_token")) : null;
                JsonObject facebook = "facebook".equals(p.get("auth_provider")) ? claims(need(p, "id_token")) : null;
                String social = google != null ? "google:" + s(google, "sub") : facebook != null ? "facebook:" + s(facebook, "id")
                        : need(p, "auth_provider") + ":" + need(p, "id_token");
                String email = p.get("email"), phone = p.get("phone");
                JsonObject u = find(arr("users"), "social_id", social);
                if (u == null) u = userBy(email);
                if (u == null && google != null) u = userBy(s(google, "email"));
                if (u == null) {
                    u = newUser(google != null ? s(google, "name") : facebook != null ? s(facebook, "name") : "",
                            google == null ? null : s(google, "email"), null, "", "");
                    u.addProperty("email_verified", google != null);
                    u.addProperty("auth_provider", p.get("auth_provider"));
                }
                JsonObject other = userBy(email);
                if (other != null && other != u) throw new ApiError(400, "This email is already registered");
                other = userBy(phone);
                if (!empty(phone) && other != null && other != u) throw new ApiError(400, "This phone is already registered");
                u.addProperty("social_id", social);
                if (!empty(phone)) u.addProperty("phone", phone);
                if (!empty(email) && !email.equalsIgnoreCase(s(u, "email"))) {
                    u.addProperty("email", email);
                    u.addProperty("email_verified", false);
                    issueOtp(email);
                }
                login(u);
                return loginResponse(u);
            }
            case "users/signup": {
                String email = p.get("email"), phone = p.get("phone");
                if (empty(email) && empty(phone)) throw new ApiError(400, "email or phone is required");
                if (userBy(email) != null) throw new ApiError(400, "This email is already registered");
                if (userBy(phone) != null) throw new ApiError(400, "This phone is already registered");
                JsonObject u = newUser(need(p, "full_name"), email, phone, need(p, "password"), p.get("id_code"));
                if (p.containsKey("country_code")) u.addProperty("country_code", p.get("country_code"));
                boolean byPhone = "true".equals(p.get("is_phone"));
                u.addProperty("email_verified", byPhone);
                if (!byPhone) issueOtp(email);
                login(u);
                return loginResponse(u);
            }
            case "users/get_otp": {
                JsonObject u = userBy(need(p, "email"));
                if (u == null) throw new ApiError(400, "No account with this email");
                issueOtp(p.get("email").trim());
                return ok("A code was sent to " + p.get("email").trim());
            }
            case "users/verify_email": {
                String email = need(p, "email");
                JsonObject u = userBy(email);
                if (u == null) throw new ApiError(400, "No account with this email");
                if (!need(p, "otp").equals(otps.get(email))) throw new ApiError(400, "The code is not valid");
                otps.remove(email);
                u.addProperty("email_verified", true);
                return ok("verified");
            }
            case "users/forget_password": {
                JsonObject u = userBy(need(p, "email"));
                if (u == null) throw new ApiError(400, "No account with this email");
                arr("password_resets").add(obj("email", p.get("email").trim(), "created", now()));
                return ok("A link to reset the password was sent to " + p.get("email").trim());
            }
            case "users/terms_status":
                me.addProperty("terms_status", need(p, "status"));
                return ok("updated");
            case "users/update_token":
                me.addProperty("push_token", need(p, "token"));
                for (String k : new String[]{"device_id", "device_name", "device_type", "device_lang", "app_version"})
                    me.addProperty(k, p.get(k));
                return ok("updated");
            case "users/logout": {
                String a = h.getFirst("Authorization").substring(7).trim();
                sessions.remove(a);
                me.remove("push_token");
                me.getAsJsonObject("flete_details").addProperty("working_status", "0");
                return ok("logged out");
            }
            case "users/viewProfile": {
                JsonObject u = find(arr("users"), "id", need(p, "uid"));
                if (u == null) throw new ApiError(400, "User not found");
                return ok(userJson(u, u == me));
            }
            case "users/update_location": {
                for (String k : new String[]{"latitude", "longitude", "altitude"}) me.addProperty(k, need(p, k));
                return ok(obj("country_code", empty(s(me, "country_code")) ? "ES" : s(me, "country_code")));
            }
            case "users/update_profile": {
                JsonObject other = userBy(p.get("email"));
                if (other != null && other != me) throw new ApiError(400, "This email is already registered");
                other = userBy(p.get("phone"));
                if (other != null && other != me) throw new ApiError(400, "This phone is already registered");
                if (p.containsKey("full_name")) need(p, "full_name");
                for (String k : new String[]{"full_name", "email", "phone", "country", "state", "municipality", "sector",
                        "street", "home_building", "flat", "portal_zone", "apartment", "dob", "id_code"})
                    if (p.get(k) != null) me.addProperty(k, p.get(k));
                return ok("updated");
            }
            case "users/change_profile_pic": {
                String f = upload(up, "profile_pic");
                if (f == null) throw new ApiError(400, "profile_pic is required");
                me.addProperty("profile_img_url", fileUrl(f));
                return ok(fileUrl(f));
            }
            case "users/change_password":
                if (!need(p, "old_password").equals(s(me, "password"))) throw new ApiError(400, "The current password is wrong");
                me.addProperty("password", need(p, "new_password"));
                return ok("updated");
            case "users/getBalanceFleter": {
                JsonArray rows = where("balance", b -> id.equals(s(b, "flete_uid")));
                double sum = 0;
                for (JsonElement e : rows) sum += num(e.getAsJsonObject(), "amount_total") - num(e.getAsJsonObject(), "amountAdvance");
                return ok(obj("detail", rows, "balance", sum));
            }
            case "flete/isApproved":
                return ok(me.has("approved") && me.get("approved").getAsBoolean() ? "success" : "pending");
            case "flete/updateStatus":
                me.getAsJsonObject("flete_details").addProperty("working_status", need(p, "status"));
                return ok("updated");
            case "flete/getTypeDocuments":
            case "flete/getDocumentsDriverPending":
                return ok(where("document_types", t -> need(p, "country").equalsIgnoreCase(s(t, "country"))
                        && !(path.endsWith("Pending") && myDocument(me, "document_type", s(t, "id_document")) != null)));
            case "flete/getFleteDocuments":
                return ok(where("documents", d -> id.equals(s(d, "user_id")) && need(p, "document_type").equals(s(d, "document_type"))));
            case "flete/addUpdateFleteDocument": {
                JsonObject d;
                if (p.containsKey("document_id")) {
                    d = myDocument(me, "id", p.get("document_id"));
                    if (d == null) throw new ApiError(400, "Document not found");
                } else {
                    d = obj("id", nextId(), "user_id", id, "file_name", "", "file_name_reverse", "");
                    arr("documents").add(d);
                }
                for (String k : new String[]{"document_number", "document_name", "date_valid_from", "date_valid_to",
                        "file_display_name", "document_type"})
                    if (p.get(k) != null) d.addProperty(k, p.get(k));
                if (upload(up, "file") != null) d.addProperty("file_name", fileUrl(upload(up, "file")));
                if (upload(up, "file_reverse") != null) d.addProperty("file_name_reverse", fileUrl(upload(up, "file_reverse")));
                return ok(s(d, "id"));
            }
            case "flete/deleteFleteDocument": {
                JsonObject d = myDocument(me, "id", need(p, "document_id"));
                if (d == null) throw new ApiError(400, "Document not found");
                arr("documents").remove(d);
                return ok("deleted");
            }
            case "vehicle/getCapacities":
                return ok(arr("vehicle_capacities"));
            case "flete/getFleteVehicles":
                return ok(where("vehicles", v -> id.equals(s(v, "user_id"))));
            case "flete/addFleteVehicle":
            case "flete/updateFleteDetails": {
                JsonObject cap = find(arr("vehicle_capacities"), "id", need(p, "vehicle_capacity_id"));
                if (cap == null) throw new ApiError(400, "Unknown vehicle capacity");
                JsonObject v;
                if (p.containsKey("vehicle_id")) {
                    v = myVehicle(me, p.get("vehicle_id"));
                } else {
                    v = obj("id", nextId(), "user_id", id, "vehicle_images", new JsonArray());
                    arr("vehicles").add(v);
                }
                for (String k : new String[]{"title", "brand", "model", "load_capacity", "owner_name", "owner_surname", "phone",
                        "owner_email_address", "color", "serial_no", "serial_motor", "year"})
                    if (p.get(k) != null) v.addProperty(k, p.get(k));
                v.add("vehicle_capacity", cap.deepCopy());
                return ok(s(v, "id"));
            }
            case "flete/deleteFleteVehicle":
                arr("vehicles").remove(myVehicle(me, need(p, "flete_id")));
                return ok("deleted");
            case "flete/addFleteVehicleImages": {
                JsonObject v = myVehicle(me, need(p, "vehicle_id"));
                List<String> ids = new ArrayList<>();
                for (String[] f : up) {
                    ids.add(nextId());
                    v.getAsJsonArray("vehicle_images").add(obj("id", ids.get(ids.size() - 1), "img_url", fileUrl(f[1])));
                }
                return ok(String.join(",", ids));
            }
            case "flete/updateFleteVehicleImage": {
                JsonObject img = myImage(me, need(p, "vehicle_image_id"))[1];
                if (upload(up, "file") == null) throw new ApiError(400, "file is required");
                img.addProperty("img_url", fileUrl(upload(up, "file")));
                return ok(s(img, "id"));
            }
            case "flete/deleteFleteVehicleImage": {
                JsonObject[] vi = myImage(me, need(p, "vehicle_image_id"));
                vi[0].getAsJsonArray("vehicle_images").remove(vi[1]);
                return ok("deleted");
            }
            case "request/request_working_list":
            case "request/request_list":
            case "request/request_list_opportunity": {
                if (path.endsWith("opportunity") && !me.get("approved").getAsBoolean())
                    return envelope(false, "Your account is pending approval", new JsonArray());
                JsonArray out = new JsonArray();
                String day = p.get("date_time");
                for (JsonElement e : arr("requests")) {
                    JsonObject r = e.getAsJsonObject();
                    boolean mine = id.equals(s(r, "flete_uid"));
                    String st = s(r, "status");
                    boolean keep;
                    if (path.endsWith("opportunity")) keep = "0".equals(s(r, "is_accepted")) && "0".equals(st);
                    else if (path.endsWith("working_list"))
                        keep = mine && WORKING.contains(st) && (day == null || s(r, "date_time").substring(0, 10).compareTo(day) <= 0);
                    else keep = mine && ("0".equals(p.get("date_search")) == (DONE.contains(st) || "8".equals(st)));  // 8: at the hub of origin
                    if (keep) out.add(requestJson(r, p.get("latitude"), p.get("longitude")));
                }
                return ok(out);
            }
            case "request/viewRequest": {
                JsonObject r = request(need(p, "request_id"));
                if (r == null) throw new ApiError(400, "Request not found");
                return ok(requestJson(r, s(me, "latitude"), s(me, "longitude")));
            }
            case "request/acceptInstantRequest":
            case "request/acceptInstantRequestOpportunity":
            case "request/acceptCommerce": {
                JsonObject r = request(need(p, "request_id"));
                if (r == null) throw new ApiError(400, "Request not found");
                assign(me, r);
                return ok("accepted");
            }
            case "request/getRequestRoute": {
                JsonObject r = request(need(p, "request_id"));
                if (r == null) throw new ApiError(400, "Request not found");
                return ok(GSON.toJson(BackendRoute.directions(r.getAsJsonArray("location"))));
            }
            case "request/status":
            case "request/status_client_not_found":
                setStatus(me, myRequest(me, p), need(p, "status"));
                return ok("updated");
            case "request/updateCommerceStatus": {
                for (JsonElement e : arr("requests")) {
                    JsonObject r = e.getAsJsonObject();
                    JsonObject l = find(r.getAsJsonArray("location"), "id", need(p, "location_id"));
                    if (l != null && id.equals(s(r, "flete_uid"))) {
                        l.addProperty("status", need(p, "status"));
                        return ok("updated");
                    }
                }
                throw new ApiError(400, "Location not found");
            }
            case "request/confirmPackagesDriver": {
                JsonObject r = request(need(p, "request_id"));
                if (r == null) throw new ApiError(400, "Request not found");
                r.add("package_details", packages(r, need(p, "packages")));
                r.addProperty("packages_confirmed", true);
                return ok("confirmed");
            }
            case "request/updateRequestPackages": {
                JsonObject r = myRequest(me, p);
                JsonArray list = packages(r, need(p, "packages"));
                if ("true".equals(p.get("shouldSave"))) r.add("package_details", list);
                if ("true".equals(p.get("notifyUser"))) r.addProperty("client_notified", now());
                return "true".equals(p.get("sendResponse")) ? ok(list) : ok("saved");
            }
            case "request/driver_reschedule_request": {
                JsonObject r = myRequest(me, p);
                r.addProperty("date_time", need(p, "date_time"));
                return ok("rescheduled");
            }
            case "packageRates/getPackagePrices":
                return ok(where("package_prices", k -> need(p, "start_country").equals(s(k, "start_country"))
                        && need(p, "end_country").equals(s(k, "end_country"))
                        && (empty(p.get("type_of_delivery")) || p.get("type_of_delivery").equals(s(k, "type_of_delivery")))));
            case "logistics/getlabelsZebra":
                return labels(request(need(p, "request_code")));
            case "message/get_list": {
                JsonArray out = new JsonArray();
                String other = need(p, "to_uid"), mine = id;
                for (JsonElement e : arr("messages")) {
                    JsonObject m = e.getAsJsonObject();
                    String from = s(m, "from_uid"), to = s(m, "to_uid");
                    boolean pair = (mine.equals(from) && other.equals(to)) || (other.equals(from) && mine.equals(to));
                    if (!pair || (!empty(p.get("request_id")) && !p.get("request_id").equals(s(m, "request_id")))) continue;
                    out.add(obj("id", m.get("id"), "text", m.get("text"), "created", m.get("created"),
                            "isSender", String.valueOf(mine.equals(from))));
                }
                return ok(out);
            }
            case "message/send": {
                JsonObject m = obj("id", nextId(), "from_uid", id, "to_uid", need(p, "to_uid"),
                        "request_id", p.get("request_id"), "text", need(p, "text"), "created", now());
                arr("messages").add(m);
                return ok(s(m, "id"));
            }
            case "message/getTemplates":
                return ok(where("templates", t -> need(p, "category_id").equals(s(t, "category_id"))
                        && (empty(p.get("lang")) || p.get("lang").equals(s(t, "lang")))));
            case "budget/send": {
                JsonObject r = request(need(p, "request_id"));
                if (r == null || !"0".equals(s(r, "is_accepted"))) throw new ApiError(400, "This request is not open for budgets");
                double amount;
                try {
                    amount = Double.parseDouble(need(p, "amount").replace(",", "."));
                } catch (NumberFormatException e) {
                    amount = 0;
                }
                if (amount <= 0) throw new ApiError(400, "The amount must be greater than zero");
                JsonObject b = null;
                for (JsonElement e : arr("budgets")) {
                    JsonObject x = e.getAsJsonObject();
                    if (s(r, "id").equals(s(x, "request_id")) && id.equals(s(x, "flete_uid")) && "0".equals(s(x, "status"))) b = x;
                }
                if (b == null) {
                    b = obj("id", nextId(), "request_id", s(r, "id"), "flete_uid", id, "status", "0");
                    arr("budgets").add(b);
                }
                b.addProperty("budget_amount", String.format(Locale.US, "%.2f", amount));
                return ok(s(b, "id"));
            }
            case "budget/getAllSentBudget": {
                JsonArray out = new JsonArray();
                for (JsonElement b : where("budgets", b -> id.equals(s(b, "flete_uid"))
                        && (empty(p.get("status")) || p.get("status").equals(s(b, "status"))))) out.add(budgetJson(b.getAsJsonObject()));
                return ok(out);
            }
            case "budget/viewBudget":
                return ok(budgetJson(myBudget(me, p)));
            case "budget/accept": {
                JsonObject b = myBudget(me, p);
                JsonObject r = request(s(b, "request_id"));
                assign(me, r);
                r.addProperty("price", s(b, "budget_amount"));
                for (JsonElement e : arr("budgets")) {
                    JsonObject x = e.getAsJsonObject();
                    if (s(r, "id").equals(s(x, "request_id"))) x.addProperty("status", x == b ? "1" : "2");
                }
                return ok("accepted");
            }
            case "budget/rejectBudget":
                myBudget(me, p).addProperty("status", "2");
                return ok("rejected");
            default:
                throw new ApiError(404, "No such call: " + path);
        }
    }

    private JsonObject newUser(String name, String email, String phone, String password, String idCode) {
        JsonObject u = obj("id", nextId(), "user_type", "1", "full_name", name, "email", email == null ? "" : email.trim(),
                "phone", phone == null ? "" : phone.trim(), "password", password, "id_code", idCode, "email_verified", false,
                "approved", false, "country_code", "ES", "flete_details", obj("id_code", idCode, "working_status", "0"));
        arr("users").add(u);
        return u;
    }

    private JsonObject myDocument(JsonObject me, String key, String val) {
        for (JsonElement e : arr("documents")) {
            JsonObject d = e.getAsJsonObject();
            if (s(me, "id").equals(s(d, "user_id")) && val != null && val.equals(s(d, key))) return d;
        }
        return null;
    }

    private JsonObject myVehicle(JsonObject me, String id) {
        JsonObject v = find(arr("vehicles"), "id", id);
        if (v == null || !s(me, "id").equals(s(v, "user_id"))) throw new ApiError(400, "Vehicle not found");
        return v;
    }

    private JsonObject[] myImage(JsonObject me, String id) {
        for (JsonElement e : arr("vehicles")) {
            JsonObject v = e.getAsJsonObject();
            JsonObject img = find(v.getAsJsonArray("vehicle_images"), "id", id);
            if (img != null && s(me, "id").equals(s(v, "user_id"))) return new JsonObject[]{v, img};
        }
        throw new ApiError(400, "Image not found");
    }

    private JsonObject myBudget(JsonObject me, Map<String, String> p) {
        JsonObject b = find(arr("budgets"), "id", need(p, "budget_id"));
        if (b == null || !s(me, "id").equals(s(b, "flete_uid"))) throw new ApiError(400, "Budget not found");
        return b;
    }

    /** One ZPL label per box of the request's packages, filled from the seed's label_zpl template. */
    private JsonObject labels(JsonObject r) {
        if (r == null) throw new ApiError(400, "Request not found");
        JsonArray pk = r.getAsJsonArray("package_details");
        int n = 0;
        for (JsonElement e : pk) n += (int) Math.max(1, num(e.getAsJsonObject(), "quantity"));
        if (n == 0) throw new ApiError(400, "This request has no packages to label");
        JsonObject loc = r.getAsJsonArray("location").get(0).getAsJsonObject();
        String route = s(loc, "start_country") + "-" + s(loc, "end_country");
        String shipper = s(find(arr("users"), "id", s(r, "user_id")), "full_name");
        JsonArray out = new JsonArray();
        for (int i = 1; i <= n; i++) {
            String box = String.format(Locale.US, "%03d/%03d", i, n);
            JsonObject info = obj("id_label", s(r, "id") + "-" + i, "route", route, "receipt", s(r, "id_code"),
                    "shipper", shipper, "consignee", s(loc, "end_name_of_receiver"), "box_number", box,
                    "cod_shipper", s(r, "user_id"), "cod_consignee", s(loc, "id"), "provider_external_guia_id", "");
            String zpl = state.get("label_zpl").getAsString().replace("{code}", s(r, "id_code")).replace("{route}", route)
                    .replace("{consignee}", s(loc, "end_name_of_receiver")).replace("{box}", box).replace("{n}", String.valueOf(i));
            out.add(obj("label", zpl, "print_number", Math.max(1, (int) num(r, "label_copies")), "label_info", info));
        }
        return ok(out);
    }

    static double dist(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
