// Stand-in for NoHttp's NetworkError (not served).
package com.f.a.e;

public class a_2 extends Exception {

    public a_2(Throwable cause) {
        super(cause);
    }
}
