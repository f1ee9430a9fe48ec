/*
 * Builds the Retrofit client the app's calls go through. An OkHttp interceptor stamps optional
 * fixed headers on every request, Gson parses bodies, and callbacks run on Android's main thread.
 * Before building, pointAtServer lets a system property move each base URL to another scheme, host
 * and port while keeping its path. AppTestCase uses this to aim the app at a test server.
 */
package com.bellenor.SanimarkLite.webserviceapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.Executor;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class WebServiceUtil {

    /** System property naming the server that every base URL is pointed at (scheme, host and port; the path stays). */
    public static final String SERVER_SETTING = "sanimark.server";

    public static Retrofit getRetrofitInstance(Context context, String baseUrl, final Map<String, String> headers) {
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        if (headers != null && !headers.isEmpty()) {
            client.addInterceptor(new Interceptor() {
                @Override
                public okhttp3.Response intercept(Chain chain) throws IOException {
                    Request.Builder request = chain.request().newBuilder();
                    for (Map.Entry<String, String> header : headers.entrySet()) {
                        // Entries with a null key or value are skipped. header() replaces any
                        // header of the same name already on the request, so a map entry overrides
                        // one set by the call itself.
                        if (header.getKey() != null && header.getValue() != null) {
                            request.header(header.getKey(), header.getValue());
                        }
                    }
                    return chain.proceed(request.build());
                }
            });
        }
        // GsonConverterFactory.create() uses a default Gson, which names fields by @SerializedName
        // but does not filter on @Expose. Transient fields are the ones left out.
        return new Retrofit.Builder()
                .baseUrl(pointAtServer(baseUrl))
                .addConverterFactory(GsonConverterFactory.create())
                .client(client.build())
                .callbackExecutor(new Executor() {
                    // Posting through a main-looper Handler makes every Retrofit callback run on
                    // the UI thread. Under Robolectric such callbacks wait in the main looper
                    // until a test idles it.
                    private final Handler mainThread = new Handler(Looper.getMainLooper());

                    @Override
                    public void execute(Runnable runnable) {
                        mainThread.post(runnable);
                    }
                })
                .build();
    }

    /**
     * Keeps the base URL's path and takes scheme, host and port from the property. For example, a
     * base with path /sanilite/ and a property naming scheme http, host h and port 5000 gives
     * http, h, 5000 and /sanilite/. The path's trailing slash, which Retrofit requires, survives.
     * An unset or blank property returns the base URL untouched. A property HttpUrl cannot parse
     * throws IllegalArgumentException. A property without a port gets its scheme's default, 80 or
     * 443.
     */
    static String pointAtServer(String baseUrl) {
        String server = System.getProperty(SERVER_SETTING);
        if (server == null || server.trim().isEmpty()) {
            return baseUrl;
        }
        HttpUrl target = HttpUrl.get(server.trim());
        return HttpUrl.get(baseUrl).newBuilder()
                .scheme(target.scheme()).host(target.host()).port(target.port())
                .build().toString();
    }
}
