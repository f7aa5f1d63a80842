// Stand-in for NoHttp's RequestMethod (not served): the two methods the app uses.
package com.f.a;

public enum r {
    GET, POST
}
