// Stand-in for NoHttp's Headers (not served): the response headers handed to a request's parser.
package com.f.a;

public class f_2 extends com.http.core.Headers {

    public f_2(okhttp3.Headers headers) {
        super(headers);
    }
}
