// Stand-in for NoHttp's UnKnownHostError (not served).
package com.yanzhenjie.nohttp.error;

public class UnKnownHostError extends Exception {

    public UnKnownHostError(Throwable cause) {
        super(cause);
    }
}
