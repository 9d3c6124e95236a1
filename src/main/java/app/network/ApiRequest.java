/*
 * Sends a URL-encoded form POST off the main thread and delivers the parsed JSON back on it. Each
 * send starts a new thread that runs post, parses the body and posts exactly one callback to the
 * main looper. serverUrl lets a system property redirect the target. callback is read only when
 * the result is delivered, so it may be set just after send.
 */
package app.network;

import android.os.Handler;
import android.os.Looper;

import app.compat.JsonCallback;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

/**
 * One form POST to the server. The JSON reply reaches callback.onResponse on the main thread; a
 * failed request reaches callback.onFinish.
 */
public final class ApiRequest {
    public JsonCallback callback;

    public void send(String url, TreeMap<String, String> params) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            JSONObject reply;
            try {
                reply = new JSONObject(post(url, params));
            } catch (Exception e) {
                e.printStackTrace();
                main.post(() -> {
                    // With no callback set, the result is dropped.
                    if (callback != null) callback.onFinish();
                });
                return;
            }
            main.post(() -> {
                if (callback != null) callback.onResponse(reply);
            });
        }).start();
    }

    /** Posts the form and returns the reply text. */
    public static String post(String url, Map<String, String> params) throws Exception {
        StringBuilder form = new StringBuilder();
        // A TreeMap yields its keys in sorted order, and a null value is sent empty, so {a=1,
        // b=null} becomes a=1&b=.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (form.length() > 0) form.append('&');
            form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(serverUrl(url)).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        // Timeouts are in milliseconds: 15 s to connect and 30 s for each read.
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            in.transferTo(body);
            return body.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }

    /** The system property server.url, when set, takes the place of the URL's scheme and host. */
    public static String serverUrl(String url) {
        String server = System.getProperty("server.url");
        if (server == null || server.isEmpty()) return url;
        int path = url.indexOf('/', url.indexOf("://") + 3);
        return server + (path < 0 ? "" : url.substring(path));
    }
}
