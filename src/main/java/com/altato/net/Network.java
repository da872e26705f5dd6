package com.altato.net;

import android.content.pm.PackageManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit client of the api server (RemoteService). Every request carries the login token of
 * AccountNetUtil in the header "token" ("" when logged out) and the app's versionName in the
 * header "version" (the update check compares it with the latest version).
 */
public class Network {
    /**
     * The server setting: RemoteService's paths are relative to it, so it ends with "/". The
     * default is the local server of stubs/server. It may be changed at any time; the next
     * remote() builds a client for the new address.
     */
    public static String BASE_URL = "http://127.0.0.1:8090/api/";

    private static RemoteService remote;
    private static String remoteBaseUrl;

    public static synchronized RemoteService remote() {
        if (remote == null || !BASE_URL.equals(remoteBaseUrl)) {
            final String version = versionName();
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new Interceptor() {
                        @Override
                        public okhttp3.Response intercept(Chain chain) throws IOException {
                            Request request = chain.request().newBuilder()
                                    .header("token", AccountNetUtil.getToken(Factory.app()))
                                    .header("version", version)
                                    .build();
                            return chain.proceed(request);
                        }
                    })
                    .build();
            remote = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(client)
                    // Gson of Factory, also for the @Body JSON of SubJson/CategoryJson.
                    .addConverterFactory(GsonConverterFactory.create(Factory.getGson()))
                    .build()
                    .create(RemoteService.class);
            remoteBaseUrl = BASE_URL;
        }
        return remote;
    }

    private static String versionName() {
        try {
            return Factory.app().getPackageManager().getPackageInfo(Factory.app().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
