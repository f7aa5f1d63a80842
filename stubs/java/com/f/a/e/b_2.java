// Stand-in for NoHttp's NotFoundCacheError (not served); nothing here raises it, as no request reads a cache.
package com.f.a.e;

public class b_2 extends Exception {
}
