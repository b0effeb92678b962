// Replacement for Fast Android Networking, written from the app's calls: a request (form POST, GET with query
// parameters or multipart upload) that OkHttp runs on a background thread; the listener hears the outcome on
// the main thread.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.androidnetworking.interfaces.ParsedRequestListener;

import org.json.JSONObject;

import java.io.File;
import java.net.URLConnection;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Runs each request on a daemon thread from a shared cached pool. It builds the OkHttp request
 * from the builder: a GET with query parameters, a form POST, or a multipart body whose files are
 * typed by a guess from their names, else application/octet-stream. It then posts the outcome to
 * the main looper. A status of 400 or above gives an ANError holding the response and body. A
 * failed read of the body gives "parseError", and any other exception gives "connectionError".
 */
public class ANRequest {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "ANRequest");
        t.setDaemon(true);
        return t;
    });
    private static OkHttpClient defaultClient;

    private final Builder b;

    private ANRequest(Builder b) {
        this.b = b;
    }

    private interface BodyReader {
        Object read(String body) throws Exception;
    }

    private interface Delivery {
        void deliver(Object result, ANError error);
    }

    @SuppressWarnings("unchecked")
    public <T> void getAsObject(Class<T> type, ParsedRequestListener<T> listener) {
        run(body -> AndroidNetworking.getParserFactory().parse(body, type), (result, error) -> {
            if (error != null) listener.onError(error);
            else listener.onResponse((T) result);
        });
    }

    public void getAsJSONObject(JSONObjectRequestListener listener) {
        run(JSONObject::new, (result, error) -> {
            if (error != null) listener.onError(error);
            else listener.onResponse((JSONObject) result);
        });
    }

    private void run(BodyReader reader, Delivery delivery) {
        EXECUTOR.execute(() -> {
            Object result = null;
            ANError error;
            String body = null;
            try (Response response = client().newCall(toOkHttp()).execute()) {
                body = response.body() != null ? response.body().string() : "";
                if (response.code() >= 400) {
                    error = new ANError(response, body);
                } else {
                    try {
                        result = reader.read(body);
                        error = null;
                    } catch (Exception e) {
                        error = new ANError(e, "parseError", body);
                    }
                }
            } catch (Exception e) {
                error = new ANError(e, "connectionError", body);
            }
            Object r = result;
            ANError err = error;
            new Handler(Looper.getMainLooper()).post(() -> delivery.deliver(r, err));
        });
    }

    private OkHttpClient client() {
        if (b.client != null) return b.client;
        synchronized (ANRequest.class) {
            if (defaultClient == null) defaultClient = new OkHttpClient();
            return defaultClient;
        }
    }

    private Request toOkHttp() {
        Request.Builder rb = new Request.Builder();
        for (Map.Entry<String, String> h : b.headers.entrySet()) rb.addHeader(h.getKey(), h.getValue());
        if (b.kind == Builder.GET) {
            HttpUrl.Builder url = HttpUrl.get(b.url).newBuilder();
            for (Map.Entry<String, String> q : b.query.entrySet()) url.addQueryParameter(q.getKey(), q.getValue());
            return rb.url(url.build()).get().build();
        }
        RequestBody body;
        if (b.kind == Builder.POST) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> p : b.params.entrySet()) form.add(p.getKey(), p.getValue());
            body = form.build();
        } else {
            MultipartBody.Builder multi = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> p : b.params.entrySet()) multi.addFormDataPart(p.getKey(), p.getValue());
            for (Map.Entry<String, File> f : b.files) {
                File file = f.getValue();
                String mime = URLConnection.guessContentTypeFromName(file.getName());
                multi.addFormDataPart(f.getKey(), file.getName(),
                        RequestBody.create(MediaType.parse(mime != null ? mime : "application/octet-stream"), file));
            }
            body = multi.build();
        }
        return rb.url(b.url).post(body).build();
    }

    /** Builds every kind of request; null values are left out. */
    public static class Builder {
        public static final int POST = 0, GET = 1, MULTIPART = 2;

        private final String url;
        private final int kind;
        private final Map<String, String> headers = new LinkedHashMap<>();
        private final Map<String, String> params = new LinkedHashMap<>();
        private final Map<String, String> query = new LinkedHashMap<>();
        private final List<Map.Entry<String, File>> files = new ArrayList<>();
        private OkHttpClient client;

        public Builder(String url, int kind) {
            this.url = url;
            this.kind = kind;
        }

        private static void putAll(Map<String, String> to, Map<String, String> from) {
            for (Map.Entry<String, String> e : from.entrySet()) {
                if (e.getKey() != null && e.getValue() != null) to.put(e.getKey(), e.getValue());
            }
        }

        public Builder addBodyParameter(Map<String, String> map) {
            putAll(params, map);
            return this;
        }

        public Builder addMultipartParameter(Map<String, String> map) {
            putAll(params, map);
            return this;
        }

        public Builder addQueryParameter(Map<String, String> map) {
            putAll(query, map);
            return this;
        }

        public Builder addHeaders(Map<String, String> map) {
            putAll(headers, map);
            return this;
        }

        public Builder addMultipartFile(Map<String, File> map) {
            for (Map.Entry<String, File> e : map.entrySet()) {
                if (e.getValue() != null) files.add(new AbstractMap.SimpleEntry<>(e.getKey(), e.getValue()));
            }
            return this;
        }

        public Builder addMultipartFileList(String key, List<File> list) {
            for (File f : list) files.add(new AbstractMap.SimpleEntry<>(key, f));
            return this;
        }

        public Builder setOkHttpClient(OkHttpClient client) {
            this.client = client;
            return this;
        }

        /** Every request starts at once on its own thread, so the priority orders nothing. */
        public Builder setPriority(Priority priority) {
            return this;
        }

        public ANRequest build() {
            return new ANRequest(this);
        }
    }
}
