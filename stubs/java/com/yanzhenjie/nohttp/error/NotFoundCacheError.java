// Stand-in for NoHttp's NotFoundCacheError (not served); nothing here raises it, as no request reads a cache.
package com.yanzhenjie.nohttp.error;

public class NotFoundCacheError extends Exception {
}
