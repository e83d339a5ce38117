/*
 * Stand-in for Fast Android Networking's request (not served by any registry): built with
 * headers and a body, sent with OkHttp, its JSON reply parsed with Gson.
 */
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ANRequest {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Request request;

    private ANRequest(Request request) {
        this.request = request;
    }

    public static class Builder {
        private final String method;
        private final Request.Builder request;
        private String contentType = "application/octet-stream";
        private byte[] body = new byte[0];

        public Builder(String method, String url) {
            this.method = method;
            this.request = new Request.Builder().url(url);
        }

        public Builder setTag(Object tag) {
            request.tag(tag);
            return this;
        }

        /**
         * The priority is ignored in this stub, whereas Fast Android Networking uses it to order
         * requests waiting to run.
         */
        public Builder setPriority(Priority priority) {
            return this;
        }

        public Builder addHeaders(String name, String value) {
            request.header(name, value);
            return this;
        }

        public Builder setContentType(String contentType) {
            this.contentType = contentType;
            return this;
        }

        public Builder addByteBody(byte[] bytes) {
            this.body = bytes;
            return this;
        }

        public ANRequest build() {
            RequestBody requestBody = "GET".equals(method)
                    ? null : RequestBody.create(body, MediaType.get(contentType));
            return new ANRequest(request.method(method, requestBody).build());
        }
    }

    /** Sends the request and parses the reply, waiting for it. */
    public <T> ANResponse<T> executeForParsed(TypeToken<T> type) {
        try (Response response = CLIENT.newCall(request).execute()) {
            String body = response.body() != null ? response.body().string() : "";
            if (!response.isSuccessful()) {
                // On a failed reply the error detail here is the reply body; Fast Android
                // Networking instead sets a fixed detail and keeps the body as the error body.
                return new ANResponse<>(null, new ANError(body));
            }
            return new ANResponse<>(new Gson().fromJson(body, type.getType()), null);
        } catch (IOException | RuntimeException e) {
            return new ANResponse<>(null, new ANError(String.valueOf(e)));
        }
    }

    /**
     * Sends the request in the background; the listener hears the parsed reply on the main thread.
     */
    public <T> void getAsParsed(TypeToken<T> type, ParsedRequestListener<T> listener) {
        new Thread(() -> {
            ANResponse<T> response = executeForParsed(type);
            MAIN.post(() -> {
                if (response.isSuccess()) {
                    listener.onResponse(response.getResult());
                } else {
                    listener.onError(response.getError());
                }
            });
        }, "ANRequest").start();
    }
}
