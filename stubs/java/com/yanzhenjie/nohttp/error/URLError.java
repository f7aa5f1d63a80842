// Stand-in for NoHttp's URLError (not served).
package com.yanzhenjie.nohttp.error;

public class URLError extends Exception {

    public URLError(Throwable cause) {
        super(cause);
    }
}
