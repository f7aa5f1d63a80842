// Stand-in for the NoHttp look-alike com.http.core (not a published library): byte decoding.
package com.http.core.util;

import java.nio.charset.Charset;

public class IOUtils {

    /** An unknown charset name throws (unchecked) IllegalArgumentException. */
    public static String bytesToString(byte[] data, String charset) {
        return new String(data, Charset.forName(charset));
    }
}
