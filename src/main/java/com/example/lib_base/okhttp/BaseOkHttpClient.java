/*
 * A Builder collects a route, a method flag and parameters, and build wraps it. enqueue then joins
 * the route to AppConfig.HTTP_URL, adds the parameters to the query for GET or to a form body for
 * POST, and sends the request on OkHttp's worker threads. Each outcome is posted to the main
 * thread as one BaseCallBack call: onSuccess with the body text, onError with a non-2xx status, or
 * onFailure on an I/O error. All requests share one static OkHttpClient.
 */
package com.example.lib_base.okhttp;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.example.lib_base.constant.AppConfig;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Requests to the app API: GET parameters go in the query, POST parameters as a form.
 */
public class BaseOkHttpClient {

    /**
     * One shared client, so every request reuses the same connection pool and dispatcher.
     */
    private static final OkHttpClient client = new OkHttpClient();

    /**
     * The Builder is held by reference, so changing it after build still affects a later enqueue.
     */
    private final Builder builder;

    private BaseOkHttpClient(Builder builder) {
        this.builder = builder;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public void enqueue(BaseCallBack callBack) {
        // HttpUrl.get throws IllegalArgumentException when the joined text is not an http or https
        // URL.
        HttpUrl.Builder url = HttpUrl.get(AppConfig.HTTP_URL + builder.route).newBuilder();
        Request.Builder request = new Request.Builder();
        if (builder.isPost) {
            FormBody.Builder form = new FormBody.Builder();
            // String.valueOf turns a null value into the text "null" rather than skipping the key.
            for (Map.Entry<String, Object> e : builder.params.entrySet()) form.add(e.getKey(), String.valueOf(e.getValue()));
            request.post(form.build());
        } else {
            for (Map.Entry<String, Object> e : builder.params.entrySet()) url.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
        }
        // Callbacks are posted through this handler because OkHttp calls back on its own threads.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        client.newCall(request.url(url.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                mainHandler.post(() -> callBack.onFailure(call, e));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                // try-with-resources closes the response on every path, error statuses included.
                try (Response r = response) {
                    if (r.isSuccessful()) {
                        // The body is read in full here, off the main thread, before it is posted.
                        String body = r.body().string();
                        mainHandler.post(() -> callBack.onSuccess(body));
                    } else {
                        int code = r.code();
                        mainHandler.post(() -> callBack.onError(code));
                    }
                } catch (IOException e) {
                    // A failure while reading the body is reported as onFailure, the same as a
                    // network error.
                    onFailure(call, e);
                }
            }
        });
    }

    public static class Builder {
        /**
         * Insertion order is kept, so parameters appear in the order added; a repeated key
         * overwrites its value in place.
         */
        private final Map<String, Object> params = new LinkedHashMap<>();
        /**
         * With the default empty route the request goes to HTTP_URL itself.
         */
        private String route = "";
        /**
         * Defaults to false, so a request is a GET unless post() is called.
         */
        private boolean isPost;

        public Builder addParam(String key, Object value) {
            params.put(key, value);
            return this;
        }

        public Builder get() {
            isPost = false;
            return this;
        }

        public Builder post() {
            isPost = true;
            return this;
        }

        public Builder url(String route) {
            this.route = route;
            return this;
        }

        public BaseOkHttpClient build() {
            return new BaseOkHttpClient(this);
        }
    }
}
