// Stand-in for NoHttp's Response (not served): a() = isSucceed, b() = get, c() = getException.
package com.f.a.f;

public class j<T> {

    private final T result;
    private final Exception exception;

    public j(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public boolean a() {
        return exception == null;
    }

    public T b() {
        return result;
    }

    public Exception c() {
        return exception;
    }
}
