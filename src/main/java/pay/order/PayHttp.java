/*
 * Every public method funnels into send. send resolves the base URL, then on a new thread opens
 * the connection, writes any body, checks the status and parses the reply with one shared Gson.
 * The outcome is posted to the main looper through a Handler, so callbacks run on the main thread
 * and the I/O never does. Each call starts its own thread, and nothing pools or queues them.
 */
package pay.order;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Sends requests to the pay server. The I/O runs on a thread of its own; the reply, parsed with Gson
 * into the type asked for, or the failure reaches the callback on the main looper. The system
 * property pay.server.url, when set, takes the place of every base URL the callers name.
 */
public class PayHttp {
    /**
     * Read at each send, so setting it redirects every later call; QuerySubsSenderTest points it
     * at its own server this way.
     */
    public static final String SERVER_URL_PROPERTY = "pay.server.url";
    /**
     * Used for both connect and read, so an unresponsive server fails within about 15 seconds per
     * phase.
     */
    private static final int TIMEOUT_MS = 15000;
    private static final Gson GSON = new Gson();

    /**
     * POSTs the bean as JSON.
     */
    public static <T> void sendRequest(Object bean, String baseUrl, String path, Type type, ResultCallback<T> callback) {
        send("POST", baseUrl, path, "application/json", GSON.toJson(bean), null, null, type, callback);
    }

    /**
     * POSTs the params as a form.
     */
    public static <T> void sendParams(Map<String, String> params, String baseUrl, String path, Type type, ResultCallback<T> callback) {
        send("POST", baseUrl, path, "application/x-www-form-urlencoded", form(params), null, null, type, callback);
    }

    /**
     * GETs the path with the params as its query.
     */
    public static <T> void queryParams(Map<String, String> params, String baseUrl, String path, Type type, ResultCallback<T> callback) {
        // An empty map still leaves a trailing "?" on the path.
        send("GET", baseUrl, path + "?" + form(params), null, null, null, null, type, callback);
    }

    /**
     * POSTs the bean as JSON to a base URL other than the pay server's.
     */
    public static <T> void sendToBaseUrl(Object bean, String baseUrl, String path, Type type, ResultCallback<T> callback) {
        // Sends the same request as sendRequest; the property overrides baseUrl here too.
        sendRequest(bean, baseUrl, path, type, callback);
    }

    /**
     * POSTs the bean as JSON with the API version in the header versionName.
     */
    public static <T> void sendVersioned(Object bean, String baseUrl, String path, Type type, String version,
                                         String versionName, ResultCallback<T> callback) {
        // The header is sent only when versionName is non-null.
        send("POST", baseUrl, path, "application/json", GSON.toJson(bean), versionName, version, type, callback);
    }

    /**
     * Joins key=value pairs with &, each side encoded by Uri.encode, in the map's iteration order;
     * for example, {a=1, b=x y} gives a=1&b=x%20y.
     */
    private static String form(Map<String, String> params) {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (form.length() > 0) {
                form.append('&');
            }
            form.append(Uri.encode(param.getKey())).append('=').append(Uri.encode(param.getValue()));
        }
        return form.toString();
    }

    private static <T> void send(String method, String baseUrl, String pathAndQuery, String contentType, String body,
                                 String headerName, String headerValue, Type type, ResultCallback<T> callback) {
        // Read on the caller's thread before the worker starts, so the property's value at call
        // time wins.
        String base = System.getProperty(SERVER_URL_PROPERTY, baseUrl);
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(base + pathAndQuery).openConnection();
                connection.setRequestMethod(method);
                connection.setConnectTimeout(TIMEOUT_MS);
                connection.setReadTimeout(TIMEOUT_MS);
                if (headerName != null) {
                    connection.setRequestProperty(headerName, headerValue);
                }
                // GET calls pass a null body, so they send neither a Content-Type nor any output.
                if (body != null) {
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", contentType + "; charset=UTF-8");
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(body.getBytes(StandardCharsets.UTF_8));
                    }
                }
                int code = connection.getResponseCode();
                // Any status outside 200 to 299 fails with the status as text and the body left
                // unread; for example, 404 gives code "404" with the status message.
                if (code / 100 != 2) {
                    String msg = connection.getResponseMessage();
                    main.post(() -> callback.onFailed(String.valueOf(code), msg));
                    return;
                }
                T result;
                try (Reader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                    // An empty body makes fromJson return null, which reaches onSuccess as the
                    // result.
                    result = GSON.fromJson(in, type);
                }
                main.post(() -> callback.onSuccess(result));
            } catch (IOException | JsonParseException e) {
                // Network and parse errors share code "-1", with the exception's toString as the
                // message, which sets them apart from HTTP status failures.
                main.post(() -> callback.onFailed("-1", String.valueOf(e)));
            }
        }).start();
    }
}
