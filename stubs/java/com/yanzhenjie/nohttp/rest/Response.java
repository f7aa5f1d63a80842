// Stand-in for NoHttp's Response (not served): the parsed result, or the exception that ended the request.
package com.yanzhenjie.nohttp.rest;

public class Response<T> {

    private final T result;
    private final Exception exception;

    public Response(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public boolean isSucceed() {
        return exception == null;
    }

    public T get() {
        return result;
    }

    public Exception getException() {
        return exception;
    }
}
