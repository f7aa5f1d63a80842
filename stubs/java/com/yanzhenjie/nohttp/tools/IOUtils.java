// Stand-in for NoHttp's IOUtils (not served): byte decoding.
package com.yanzhenjie.nohttp.tools;

import java.nio.charset.Charset;

public class IOUtils {

    /** An unknown charset name throws (unchecked) IllegalArgumentException. */
    public static String toString(byte[] data, String charset) {
        return new String(data, Charset.forName(charset));
    }
}
