/*
 * Builds the networking clients. The first is a lazily created ApiService shared by the whole app,
 * whose OkHttp client carries a persistent cookie jar and SignInterceptor. The second is a fresh
 * DynamicUrlApi built on each call, with neither of these. Both clients use a 20-second connect
 * timeout.
 */
package com.book.search.goodsearchbook.utils.api;

import android.content.Context;

import com.book.search.goodsearchbook.persistentcookie.PersistentCookieJar;
import com.book.search.goodsearchbook.persistentcookie.cache.SetCookieCache;
import com.book.search.goodsearchbook.persistentcookie.persistence.SharedPrefsCookiePersistor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    private static ApiService apiService;
    private static PersistentCookieJar cookieJar;
    
    public static ApiService getApiService(Context context) {
        // The base URL is read from preferences only on this first build, so later changes to the
        // stored base URL don't reach the cached service while the process lives.
        if (null == apiService) {
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .cookieJar(getCookieJar(context))
                    .addInterceptor(new SignInterceptor(context)).connectTimeout(20, TimeUnit.SECONDS)
                    .build();
            // Lenient mode lets Gson accept loosely formed JSON, such as unquoted names or
            // single-quoted strings, instead of failing the call.
            Gson gson = new GsonBuilder().setLenient().create();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(RequestUtils.getBaseUrl(context))
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(okHttpClient)
                    .build();
            apiService =  retrofit.create(ApiService.class);
            
        }
        
        // clearSession runs on every call, including those that return the cached service, and it
        // acts on the same jar the OkHttp client uses.
        cookieJar.clearSession();

        
        return apiService;
    }

    /** The cookie store, built on first use; NoHttp's requests share it. */
    public static PersistentCookieJar getCookieJar(Context context) {
        if (null == cookieJar) {
            SharedPrefsCookiePersistor cookiePersistor = new SharedPrefsCookiePersistor(context);
            cookieJar = new PersistentCookieJar(new SetCookieCache(), cookiePersistor);
        }
        return cookieJar;
    }

    public static DynamicUrlApi getDynamicApi() {

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .build();
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://www.baidu.com/")
                .client(okHttpClient).build();

        return retrofit.create(DynamicUrlApi.class);
    }
}
