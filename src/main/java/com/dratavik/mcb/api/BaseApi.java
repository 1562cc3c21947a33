/*
 * Builds one ApiService on first use and reuses it; synchronized so concurrent first calls still
 * build only one. The base address is read only at that moment, so later changes to the property
 * or resource have no effect. Retrofit requires the address to end in "/".
 */
package com.dratavik.mcb.api;

import com.dratavik.mcb.R;
import com.dratavik.mcb.base.MyBaseApplication;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit service on the server address set in res/values/config.xml (base_url); the system
 * property mcb.base_url, where set, points it elsewhere on this machine.
 */
public class BaseApi {
    private static ApiService apiService;

    public static synchronized ApiService getApiService() {
        if (apiService == null) {
            // 15 s to connect, 30 s per read.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
            apiService = new Retrofit.Builder()
                    .baseUrl(System.getProperty("mcb.base_url", MyBaseApplication.getInstance().getString(R.string.base_url)))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return apiService;
    }
}
