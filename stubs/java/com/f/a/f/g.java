// Stand-in for NoHttp's Request (not served): url, method and params; b() parses the response body.
package com.f.a.f;

import com.f.a.f_2;
import com.f.a.r;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;

public abstract class g<T> {

    private final String url;
    private final r method;
    private final List<String[]> params = new ArrayList<>();

    protected g(String url, r method) {
        this.url = url;
        this.method = method;
    }

    public void a(String key, int value) {
        add(key, value);
    }

    public void a(String key, String value) {
        add(key, value);
    }

    public void add(String key, int value) {
        add(key, Integer.toString(value));
    }

    // A null value is sent as an empty one.
    public void add(String key, String value) {
        params.add(new String[]{key, value == null ? "" : value});
    }

    public abstract T b(f_2 responseHeaders, byte[] responseBody) throws Exception;

    /** GET sends the params in the query string, POST as a form body. A bad url throws IllegalArgumentException. */
    public Request toHttpRequest() {
        if (method == r.GET) {
            HttpUrl.Builder query = HttpUrl.get(url).newBuilder();
            for (String[] param : params) {
                query.addQueryParameter(param[0], param[1]);
            }
            return new Request.Builder().url(query.build()).build();
        }
        FormBody.Builder form = new FormBody.Builder();
        for (String[] param : params) {
            form.add(param[0], param[1]);
        }
        return new Request.Builder().url(HttpUrl.get(url)).post(form.build()).build();
    }
}
