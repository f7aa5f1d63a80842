// Stand-in for NoHttp's RestRequest (not served): subclasses supply b() to parse the body.
package com.f.a.f;

import com.f.a.r;

public abstract class m<T> extends g<T> {

    public m(String url, r method) {
        super(url, method);
    }
}
