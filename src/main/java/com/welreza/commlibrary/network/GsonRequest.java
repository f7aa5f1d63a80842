package com.welreza.commlibrary.network;

import com.f.a.f.m;
import com.f.a.f.o;
import com.f.a.f_2;
import com.f.a.r;
import com.google.gson.Gson;

/**
 * Parses the whole response body into responseType with Gson. The one-argument constructor
 * defaults to GET.
 */
public class GsonRequest<T> extends m<T> {

    private Class<T> responseType;

    public GsonRequest(String url, Class<T> responseClass) {
        this(url, r.GET, responseClass);
    }

    public GsonRequest(String url, r method, Class<T> responseClass) {
        super(url, method);
        responseType = responseClass;
    }

    @Override
    public T b(f_2 response, byte[] rawData) {
        String jsonString = o.c(response, rawData);
        // A new Gson is built for each response.
        return new Gson().fromJson(jsonString, responseType);
    }
}
