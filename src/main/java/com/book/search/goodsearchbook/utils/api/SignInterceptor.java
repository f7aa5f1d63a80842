/*
 * Appends time, sign and appkey query parameters to every request made through getApiService's
 * client, and keeps the original method, headers and body.
 */
package com.book.search.goodsearchbook.utils.api;

import android.content.Context;

import com.book.search.goodsearchbook.R;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

 final class SignInterceptor implements Interceptor {
    SignInterceptor(Context context) {

        this.context = context;
    }

    final Context context;


    @Override
    public Response intercept(Chain chain) throws IOException {
        // One timestamp feeds both the time parameter and the signature, so the two always name
        // the same second even if the request crosses a second boundary.
        String timestamp = RequestUtils.getTimestamp();


        Request originalRequest = chain.request();
        HttpUrl originalHttpUrl = originalRequest.url();

        // addQueryParameter appends rather than replaces, so a URL that already has a time or sign
        // parameter ends up with two of each.
        HttpUrl url = originalHttpUrl.newBuilder()
                .addQueryParameter("time", timestamp)
                .addQueryParameter("sign", RequestUtils.signRequest(context, timestamp))
                .addQueryParameter("appkey", context.getString(R.string.APPKEY))
                .build();

        Request request = originalRequest.newBuilder()
                .url(url)
                .method(originalRequest.method(), originalRequest.body())
                .build();

        return chain.proceed(request);
    }
}
