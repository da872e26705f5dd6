package com.altato.net;

import android.content.Context;
import android.content.SharedPreferences;

import com.altato.net.module.RspModel;

import java.io.IOException;

import okhttp3.Request;
import okio.Buffer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A Retrofit call with a cache of its last good answer. Once dataClassName has named the class to
 * read the cache as, each successful answer (one whose RspModel says success) is kept as JSON,
 * keyed by the request (method, url and body). When the request then fails to reach the server,
 * the kept answer goes to onGetCache instead of onFailure; without a kept answer onFailure runs.
 * Answers of the server, whatever they say, go to onResponse.
 */
public class EnhancedCall<T> {
    private static final String CACHE = "EnhancedCall";
    private final Call<T> call;
    private Class<?> dataClass;

    public EnhancedCall(Call<T> call) {
        this.call = call;
    }

    /**
     * The class the cached JSON is read as; it must be the class of the call's answer.
     */
    public EnhancedCall<T> dataClassName(Class<?> dataClass) {
        this.dataClass = dataClass;
        return this;
    }

    public void enqueue(final EnhancedCallback<T> callback) {
        final String key = cacheKey(call.request());
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                T body = response.body();
                if (dataClass != null && body != null && (!(body instanceof RspModel) || ((RspModel) body).success())) {
                    cache().edit().putString(key, Factory.getGson().toJson(body)).apply();
                }
                callback.onResponse(call, response);
            }

            @SuppressWarnings("unchecked")
            @Override
            public void onFailure(Call<T> call, Throwable t) {
                String json = dataClass == null ? null : cache().getString(key, null);
                if (json == null) {
                    callback.onFailure(call, t);
                } else {
                    callback.onGetCache((T) Factory.getGson().fromJson(json, dataClass));
                }
            }
        });
    }

    private static SharedPreferences cache() {
        return Factory.app().getSharedPreferences(CACHE, Context.MODE_PRIVATE);
    }

    private static String cacheKey(Request request) {
        String key = request.method() + " " + request.url();
        if (request.body() != null) {
            Buffer buffer = new Buffer();
            try {
                request.body().writeTo(buffer);
            } catch (IOException ignored) {
                // A body that cannot be written leaves the key at method and url.
            }
            key += " " + buffer.readUtf8();
        }
        return key;
    }
}
