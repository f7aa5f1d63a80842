// Stand-in for NoHttp's TimeoutError (not served).
package com.yanzhenjie.nohttp.error;

public class TimeoutError extends Exception {

    public TimeoutError(Throwable cause) {
        super(cause);
    }
}
