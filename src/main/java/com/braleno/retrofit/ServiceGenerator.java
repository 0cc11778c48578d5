package com.braleno.retrofit;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services. Replies are handed to the callbacks on the main thread, where the
 * screens update their views. The system property "braleno.api", when set, replaces the base URL,
 * so the app can be pointed at a portal on this machine.
 */
public class ServiceGenerator {

    private static ServiceGenerator instance;

    public static synchronized ServiceGenerator getInstance() {
        if (instance == null) {
            instance = new ServiceGenerator();
        }
        return instance;
    }

    public static <S> S createService(Class<S> serviceClass, String baseUrl) {
        return create(serviceClass, baseUrl, 30);
    }

    /**
     * For uploads: the same service with longer timeouts.
     */
    public static <S> S createServiceFile(Class<S> serviceClass, String baseUrl) {
        return create(serviceClass, baseUrl, 120);
    }

    private static <S> S create(Class<S> serviceClass, String baseUrl, long timeoutSeconds) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .build();
        Handler mainHandler = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("braleno.api", baseUrl))
                .client(client)
                .callbackExecutor(mainHandler::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(serviceClass);
    }
}
