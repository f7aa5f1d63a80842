// Stand-in for NoHttp's URLError (not served).
package com.f.a.e;

public class d_2 extends Exception {

    public d_2(Throwable cause) {
        super(cause);
    }
}
