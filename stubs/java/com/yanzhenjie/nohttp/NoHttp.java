// Stand-in for NoHttp's NoHttp class (not served): requests run on okhttp3; initialize takes the cookie store.
package com.yanzhenjie.nohttp;

import com.yanzhenjie.nohttp.error.NetworkError;
import com.yanzhenjie.nohttp.error.TimeoutError;
import com.yanzhenjie.nohttp.error.URLError;
import com.yanzhenjie.nohttp.error.UnKnownHostError;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Response;

import java.io.EOFException;
import java.io.IOException;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.CookieJar;
import okhttp3.OkHttpClient;

public class NoHttp {

    private static OkHttpClient client = new OkHttpClient();

    /** The requests carry the cookies of this store and keep those they are sent. */
    public static void initialize(CookieJar cookieStore) {
        client = new OkHttpClient.Builder().cookieJar(cookieStore).build();
    }

    public static RequestQueue newRequestQueue() {
        return new RequestQueue();
    }

    /** Runs the request on the calling thread; any failure ends up in the returned response's exception. */
    public static <T> Response<T> startRequestSync(Request<T> request) {
        okhttp3.Response response;
        try {
            response = client.newCall(request.toHttpRequest()).execute();
        } catch (IllegalArgumentException e) {
            return new Response<>(null, new URLError(e));
        } catch (IOException e) {
            return new Response<>(null, toError(e));
        }
        try {
            byte[] body = response.body().bytes();
            return new Response<>(request.parseResponse(new Headers(response.headers()), body), null);
        } catch (IOException e) {
            return new Response<>(null, toError(e));
        } catch (Exception e) {
            return new Response<>(null, e);
        } finally {
            response.close();
        }
    }

    // EOFException and ProtocolException stay as they are: the app's callers test for them by type.
    private static Exception toError(IOException e) {
        if (e instanceof EOFException || e instanceof ProtocolException) {
            return e;
        } else if (e instanceof SocketTimeoutException) {
            return new TimeoutError(e);
        } else if (e instanceof UnknownHostException) {
            return new UnKnownHostError(e);
        }
        return new NetworkError(e);
    }
}
