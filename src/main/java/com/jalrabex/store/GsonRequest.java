/*
 * Every request carries the api-key string resource and a bearer token read from the session at
 * construction. A response passes through perform, then parseNetworkResponse, then deliverResponse
 * to onSuccess. An error status, a network failure, a parse failure or status false all end in
 * onError through message.
 */
package com.jalrabex.store;

import android.content.Context;
import android.net.Uri;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Header;
import com.android.volley.RequestQueue;
import com.android.volley.ServerError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.NoCache;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.HashMap;
import java.util.Map;

/**
 * A Volley request that queues itself and hands the parsed model to an ApiCallBack. The server wraps
 * every answer as {status, message, data}: on status true an object, string or number in data is
 * parsed as T, anything else (a list in data) from the whole body; on status false onError gets the
 * message. GET params go into the query string, POST params are form fields.
 */
public class GsonRequest<T> extends Request<T> {
    /**
     * Static, so all requests share it; the first constructor call that finds it null builds it
     * with no cache and perform as its network, then starts it.
     */
    private static RequestQueue queue;
    private static final Gson gson = new Gson();
    private final Class<T> clazz;
    private final Map<String, String> params;
    private final ApiCallBack<T> callBack;
    private final Map<String, String> headers = new HashMap<>();

    public GsonRequest(Context context, String url, Map<String, String> params, Class<T> clazz, ApiCallBack<T> callBack) {
        this(context, Method.POST, url, params, clazz, callBack);
    }

    public GsonRequest(Context context, int method, String url, Map<String, String> params, Class<T> clazz, ApiCallBack<T> callBack) {
        // For GET the params go into the URL here, since getUrl is what perform connects to; the
        // error listener turns any VolleyError into text through message.
        super(method, method == Method.GET ? withQuery(url, params) : url, error -> callBack.onError(message(error)));
        this.clazz = clazz;
        this.params = params;
        this.callBack = callBack;
        SessionManager sessionManager = new SessionManager(context);
        headers.put("api-key", context.getString(R.string.api_key));
        // The token is read when the request is built, so a later login does not change this
        // request.
        headers.put("Authorization", "Bearer " + sessionManager.getApiToken());
        setShouldCache(false);
        if (queue == null) {
            queue = new RequestQueue(new NoCache(), GsonRequest::perform);
            queue.start();
        }
        // Adding in the constructor means building a GsonRequest sends it, and callers need no
        // other call.
        queue.add(this);
    }

    /** The queue's network: one HTTP exchange over HttpURLConnection; an error status carries the body. */
    private static NetworkResponse perform(Request<?> request) throws VolleyError {
        try {
            HttpURLConnection c = (HttpURLConnection) new java.net.URL(request.getUrl()).openConnection();
            c.setConnectTimeout(request.getTimeoutMs());
            c.setReadTimeout(request.getTimeoutMs());
            for (Map.Entry<String, String> h : request.getHeaders().entrySet()) c.setRequestProperty(h.getKey(), h.getValue());
            // GET sends no body; any other method goes out as POST with getBody, which Volley
            // builds from getParams as URL-encoded form fields.
            byte[] body = request.getMethod() == Method.GET ? null : request.getBody();
            c.setRequestMethod(request.getMethod() == Method.GET ? "GET" : "POST");
            if (body != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", request.getBodyContentType());
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body);
                }
            }
            int code = c.getResponseCode();
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            // At 400 and above the body comes from the error stream, which can be null, hence the
            // null check in the read loop.
            try (InputStream in = code >= 400 ? c.getErrorStream() : c.getInputStream()) {
                byte[] buf = new byte[8192];
                for (int n; in != null && (n = in.read(buf)) > 0; ) data.write(buf, 0, n);
            }
            List<Header> headers = new ArrayList<>();
            for (Map.Entry<String, List<String>> h : c.getHeaderFields().entrySet()) {
                // HttpURLConnection lists the status line under a null key; skipping it leaves
                // only real headers.
                if (h.getKey() != null) for (String v : h.getValue()) headers.add(new Header(h.getKey(), v));
            }
            NetworkResponse response = new NetworkResponse(code, data.toByteArray(), false, 0, headers);
            // Thrown as ServerError with the whole response, so message can read the server's JSON
            // message from its body.
            if (code >= 400) throw new ServerError(response);
            return response;
        } catch (VolleyError e) {
            throw e;
        } catch (Exception e) {
            // Any other failure, such as an I/O error or a bad URL, becomes NoConnectionError,
            // whose message is its cause's text.
            throw new com.android.volley.NoConnectionError(e);
        }
    }

    private static String withQuery(String url, Map<String, String> params) {
        // Null params leave the URL as is; otherwise each pair is appended encoded, so {page: 2}
        // on .../home gives .../home?page=2.
        if (params == null) return url;
        Uri.Builder b = Uri.parse(url).buildUpon();
        for (Map.Entry<String, String> e : params.entrySet()) b.appendQueryParameter(e.getKey(), e.getValue());
        return b.build().toString();
    }

    private static String message(VolleyError error) {
        // Text set on the error wins: status false with no message gives onError "". Otherwise the
        // JSON message in an error body is used, and a body that isn't such JSON falls to the
        // fixed text.
        if (error.getMessage() != null) return error.getMessage();
        if (error.networkResponse != null) {
            try {
                JsonObject o = JsonParser.parseString(new String(error.networkResponse.data, StandardCharsets.UTF_8)).getAsJsonObject();
                if (o.has("message")) return o.get("message").getAsString();
            } catch (Exception ignored) {
            }
        }
        return "Something went wrong, please try again";
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return headers;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        return params;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            String body = new String(response.data, StandardCharsets.UTF_8);
            // A receipt comes as the HTML page itself, not in the envelope.
            if (clazz == String.class && !body.trim().startsWith("{")) return Response.success((T) body, HttpHeaderParser.parseCacheHeaders(response));
            JsonObject o = JsonParser.parseString(body).getAsJsonObject();
            // Status false fails even under HTTP 200; a missing status counts as success.
            if (o.has("status") && !o.get("status").getAsBoolean()) {
                return Response.error(new VolleyError(o.has("message") ? o.get("message").getAsString() : ""));
            }
            JsonElement data = o.get("data");
            T model;
            // For String, data becomes "" when absent or null, its text when primitive, or its
            // JSON text otherwise, so data 5 gives "5".
            if (clazz == String.class) model = (T) (data == null || data.isJsonNull() ? "" : data.isJsonPrimitive() ? data.getAsString() : data.toString());
            else if (data != null && (data.isJsonObject() || data.isJsonPrimitive())) model = gson.fromJson(data, clazz);
            else model = gson.fromJson(o, clazz);
            return Response.success(model, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            // Bad JSON or a type mismatch becomes ParseError, whose message is its cause's text,
            // and onError receives that.
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(T response) {
        callBack.onSuccess(response);
    }
}
