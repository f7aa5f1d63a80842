// Stand-in for NoHttp's NoHttp class (not served): a() = startRequestSync, run on okhttp3; initialize takes the cookie store.
package com.f.a;

import com.f.a.f.g;
import com.f.a.f.j;

import java.io.EOFException;
import java.io.IOException;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.CookieJar;
import okhttp3.OkHttpClient;
import okhttp3.Response;

public class o {

    private static OkHttpClient client = new OkHttpClient();

    /** The requests carry the cookies of this store and keep those they are sent. */
    public static void initialize(CookieJar cookieStore) {
        client = new OkHttpClient.Builder().cookieJar(cookieStore).build();
    }

    /** Runs the request on the calling thread; any failure ends up in the returned response's exception. */
    public static <T> j<T> a(g<T> request) {
        Response response;
        try {
            response = client.newCall(request.toHttpRequest()).execute();
        } catch (IllegalArgumentException e) {
            return new j<>(null, new com.f.a.e.d_2(e));
        } catch (IOException e) {
            return new j<>(null, toError(e));
        }
        try {
            byte[] body = response.body().bytes();
            return new j<>(request.b(new f_2(response.headers()), body), null);
        } catch (IOException e) {
            return new j<>(null, toError(e));
        } catch (Exception e) {
            return new j<>(null, e);
        } finally {
            response.close();
        }
    }

    // EOFException and ProtocolException stay as they are: the app's callers test for them by type.
    private static Exception toError(IOException e) {
        if (e instanceof EOFException || e instanceof ProtocolException) {
            return e;
        } else if (e instanceof SocketTimeoutException) {
            return new com.f.a.e.c_2(e);
        } else if (e instanceof UnknownHostException) {
            return new com.f.a.e.e_2(e);
        }
        return new com.f.a.e.a_2(e);
    }
}
