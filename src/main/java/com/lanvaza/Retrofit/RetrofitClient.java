/*
 * Lazily builds one shared RetrofitApi that parses replies with Gson, and wraps strings as
 * text/plain request parts.
 */
package com.lanvaza.Retrofit;

import com.lanvaza.Globe.ApiUrls;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

//this builds the one RetrofitApi of the app on ApiUrls.API_URL
public class RetrofitClient {

    private static RetrofitApi api;

    /**
     * Synchronized, so two first calls on different threads cannot build two instances. Every
     * later call returns the cached one, so the base URL is fixed at the first call.
     */
    public static synchronized RetrofitApi getApi() {
        if (api == null) {
            api = new Retrofit.Builder()
                    .baseUrl(ApiUrls.API_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(RetrofitApi.class);
        }
        return api;
    }

    /**
     * A plain text form part, as every endpoint takes them.
     */
    public static RequestBody text(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }
}
