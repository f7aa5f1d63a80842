// Stand-in for NoHttp's UnKnownHostError (not served).
package com.f.a.e;

public class e_2 extends Exception {

    public e_2(Throwable cause) {
        super(cause);
    }
}
