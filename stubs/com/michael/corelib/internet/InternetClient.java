/*
 * Stand-in for com.michael.corelib (not served by any registry): sends a RequestBase over HTTP as
 * its annotations say, off the calling thread, parses the body into the request's answer type and
 * reports to the callback. The hosts are the ones the requests name; the JVM's proxy setting
 * (http.proxyHost / http.proxyPort) decides where they are reached.
 */
package com.michael.corelib.internet;

import android.content.Context;
import android.util.Log;

import com.michael.corelib.coreutils.CustomThreadPool;
import com.michael.corelib.internet.core.NetworkResponse;
import com.michael.corelib.internet.core.RequestBase;
import com.michael.corelib.internet.core.ResponseBase;
import com.michael.corelib.internet.core.annotations.HttpMethod;
import com.michael.corelib.internet.core.annotations.RequiredParam;
import com.michael.corelib.internet.core.annotations.RestMethodUrl;
import com.michael.corelib.internet.core.util.JsonUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class InternetClient {
    public interface NetworkCallback {
        void onSuccess(RequestBase request, Object response);

        void onFailed(RequestBase request, NetworkResponse response);
    }

    private static final InternetClient INSTANCE = new InternetClient();

    public static InternetClient getInstance(Context context) {
        return INSTANCE;
    }

    public void postRequest(final RequestBase<?> request, final NetworkCallback callback) {
        CustomThreadPool.asyncWork(new Runnable() {
            @Override
            public void run() {
                NetworkResponse networkResponse = null;
                Object response = null;
                try {
                    networkResponse = send(request);
                    if (request.showResponseLog) {
                        Log.d("InternetClient", networkResponse.statusCode + " " + networkResponse.data);
                    }
                    if (networkResponse.statusCode == HttpURLConnection.HTTP_OK) {
                        response = JsonUtils.parse(networkResponse.data, answerType(request.getClass()));
                    }
                } catch (IOException e) {
                    Log.w("InternetClient", request.getClass().getSimpleName() + " failed", e);
                }
                if (response == null) {
                    callback.onFailed(request, networkResponse);
                    return;
                }
                if (response instanceof ResponseBase) {
                    ((ResponseBase) response).networkResponse = networkResponse;
                }
                callback.onSuccess(request, response);
            }
        });
    }

    static NetworkResponse send(RequestBase<?> request) throws IOException {
        Class<?> cls = request.getClass();
        String method = cls.getAnnotation(HttpMethod.class).value();
        String query = query(request);
        String url = cls.getAnnotation(RestMethodUrl.class).value();
        boolean get = "GET".equalsIgnoreCase(method);
        HttpURLConnection connection = (HttpURLConnection) new URL(get ? url + "?" + query : url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        connection.setRequestMethod(method.toUpperCase());
        if (!get) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(query.getBytes(StandardCharsets.UTF_8));
            }
        }
        int status = connection.getResponseCode();
        InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
        if (in == null) {
            return new NetworkResponse(status, "");
        }
        try (InputStream stream = in) {
            return new NetworkResponse(status, new String(stream.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /**
     * The @RequiredParam fields of the request and its super classes that hold a value.
     */
    static String query(RequestBase<?> request) {
        StringBuilder query = new StringBuilder();
        for (Class<?> c = request.getClass(); c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                RequiredParam param = field.getAnnotation(RequiredParam.class);
                if (param == null) {
                    continue;
                }
                field.setAccessible(true);
                try {
                    Object value = field.get(request);
                    if (value != null) {
                        if (query.length() > 0) {
                            query.append('&');
                        }
                        query.append(URLEncoder.encode(param.value(), "UTF-8")).append('=')
                                .append(URLEncoder.encode(String.valueOf(value), "UTF-8"));
                    }
                } catch (IllegalAccessException | UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return query.toString();
    }

    /**
     * The T of the RequestBase<T> that the request's class extends.
     */
    static Class<?> answerType(Class<?> cls) {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (arg instanceof Class) {
                    return (Class<?>) arg;
                }
            }
        }
        return Object.class;
    }
}
