// Stand-in for NoHttp's NetworkError (not served).
package com.yanzhenjie.nohttp.error;

public class NetworkError extends Exception {

    public NetworkError(Throwable cause) {
        super(cause);
    }
}
