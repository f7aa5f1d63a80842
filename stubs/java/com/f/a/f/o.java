// Stand-in for NoHttp's StringRequest (not served): only c() = parseResponseString is used.
package com.f.a.f;

import com.f.a.f_2;
import com.http.core.util.HeaderUtils;
import com.http.core.util.IOUtils;

public class o {

    /** Decodes the body with the Content-Type charset, UTF-8 when it names none. */
    public static String c(f_2 responseHeaders, byte[] responseBody) {
        String charset = HeaderUtils.parseHeadValue(responseHeaders.getContentType(), "charset", "UTF-8");
        return IOUtils.bytesToString(responseBody, charset);
    }
}
