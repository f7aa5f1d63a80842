// Stand-in for NoHttp's RestRequest (not served): subclasses supply parseResponse.
package com.yanzhenjie.nohttp.rest;

import com.yanzhenjie.nohttp.RequestMethod;

public abstract class RestRequest<T> extends Request<T> {

    public RestRequest(String url, RequestMethod method) {
        super(url, method);
    }
}
