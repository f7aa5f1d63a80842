// Stand-in for NoHttp's OnResponseListener (not served): a(what) start, a(what, r) succeeded, b(what, r) failed, b(what) finish.
package com.f.a.f;

public interface e_2<T> {

    void a(int what);

    void a(int what, j<T> response);

    void b(int what, j<T> response);

    void b(int what);
}
