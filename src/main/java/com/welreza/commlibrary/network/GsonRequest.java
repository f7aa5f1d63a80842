/*
 * NoHttp request that decodes the response body as text and parses it with Gson into the class
 * given at construction.
 */
package com.welreza.commlibrary.network;

import com.google.gson.Gson;
import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.RestRequest;
import com.yanzhenjie.nohttp.rest.StringRequest;

public class GsonRequest<T> extends RestRequest<T> {

    private Class<T> responseType;

    /**
     * Defaults to GET.
     */
    public GsonRequest(String url, Class<T> responseClass) {
        this(url, RequestMethod.GET, responseClass);
    }

    public GsonRequest(String url, RequestMethod method, Class<T> responseClass) {
        super(url, method);
        responseType = responseClass;
    }

    @Override
    public T parseResponse(Headers response, byte[] rawData) {
        // NoHttp turns the raw bytes into text using the response headers.
        String jsonString = StringRequest.parseResponseString(response, rawData);
        // Malformed JSON makes Gson throw here, inside parsing.
        return new Gson().fromJson(jsonString, responseType);
    }
}
