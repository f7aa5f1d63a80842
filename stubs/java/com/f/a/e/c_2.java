// Stand-in for NoHttp's TimeoutError (not served).
package com.f.a.e;

public class c_2 extends Exception {

    public c_2(Throwable cause) {
        super(cause);
    }
}
