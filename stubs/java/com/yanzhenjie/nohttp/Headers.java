// Stand-in for NoHttp's Headers (not served): the response headers handed to a request's parser.
package com.yanzhenjie.nohttp;

public class Headers {

    private final okhttp3.Headers headers;

    protected Headers(okhttp3.Headers headers) {
        this.headers = headers;
    }

    public String getContentType() {
        return headers.get("Content-Type");
    }
}
