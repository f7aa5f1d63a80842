// Stand-in for the NoHttp look-alike com.http.core (not a published library): response headers.
package com.http.core;

public class Headers {

    private final okhttp3.Headers headers;

    protected Headers(okhttp3.Headers headers) {
        this.headers = headers;
    }

    public String getContentType() {
        return headers.get("Content-Type");
    }
}
