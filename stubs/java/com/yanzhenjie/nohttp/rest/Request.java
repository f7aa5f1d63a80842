// Stand-in for NoHttp's Request (not served): url, method and params; parseResponse parses the response body.
package com.yanzhenjie.nohttp.rest;

import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.RequestMethod;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.HttpUrl;

public abstract class Request<T> {

    private final String url;
    private final RequestMethod method;
    private final List<String[]> params = new ArrayList<>();

    protected Request(String url, RequestMethod method) {
        this.url = url;
        this.method = method;
    }

    public void add(String key, int value) {
        add(key, Integer.toString(value));
    }

    // A null value is sent as an empty one.
    public void add(String key, String value) {
        params.add(new String[]{key, value == null ? "" : value});
    }

    public abstract T parseResponse(Headers responseHeaders, byte[] responseBody) throws Exception;

    /** GET sends the params in the query string, POST as a form body. A bad url throws IllegalArgumentException. */
    public okhttp3.Request toHttpRequest() {
        if (method == RequestMethod.GET) {
            HttpUrl.Builder query = HttpUrl.get(url).newBuilder();
            for (String[] param : params) {
                query.addQueryParameter(param[0], param[1]);
            }
            return new okhttp3.Request.Builder().url(query.build()).build();
        }
        FormBody.Builder form = new FormBody.Builder();
        for (String[] param : params) {
            form.add(param[0], param[1]);
        }
        return new okhttp3.Request.Builder().url(HttpUrl.get(url)).post(form.build()).build();
    }
}
