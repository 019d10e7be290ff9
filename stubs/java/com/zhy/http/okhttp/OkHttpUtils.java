package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.StringCallback;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for OkHttpUtils, the HTTP GET library the app was built with, which no registry
 * serves: only the calls the app makes, {@code get().url(url).build().execute(callback)}. The
 * request runs on a thread of its own through the platform's HttpURLConnection (so the JVM's proxy
 * settings apply); the body, or the error, reaches the callback on the main thread.
 */
public class OkHttpUtils {
    private String url;

    /** Starts a GET request. */
    public static OkHttpUtils get() {
        return new OkHttpUtils();
    }

    /** Sets the request's URL. */
    public OkHttpUtils url(String url) {
        this.url = url;
        return this;
    }

    /** Builds the request. */
    public OkHttpUtils build() {
        return this;
    }

    /** Sends the request; the callback hears of it on the main thread. */
    public void execute(final StringCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        final String url = this.url;
        new Thread(() -> {
            try {
                String body = get(url);
                main.post(() -> callback.onResponse(body));
            } catch (IOException e) {
                main.post(() -> callback.onError(e));
            }
        }).start();
    }

    private static String get(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            int code = connection.getResponseCode();
            if (code >= 400) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
            }
            // The body is always decoded as UTF-8 whatever charset the response declares, unlike
            // OkHttp, which uses the declared charset.
            return body.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
