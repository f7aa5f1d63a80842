// Stand-in for NoHttp's StringRequest (not served): a GET whose body is text.
package com.yanzhenjie.nohttp.rest;

import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.tools.HeaderUtils;
import com.yanzhenjie.nohttp.tools.IOUtils;

public class StringRequest extends RestRequest<String> {

    public StringRequest(String url) {
        super(url, RequestMethod.GET);
    }

    /** Decodes the body with the Content-Type charset, UTF-8 when it names none. */
    public static String parseResponseString(Headers responseHeaders, byte[] responseBody) {
        // A null body throws here; NoHttp's own StringRequest returns an empty string for a null
        // or empty body.
        String charset = HeaderUtils.parseHeadValue(responseHeaders.getContentType(), "charset", "UTF-8");
        return IOUtils.toString(responseBody, charset);
    }

    @Override
    public String parseResponse(Headers responseHeaders, byte[] responseBody) throws Exception {
        return parseResponseString(responseHeaders, responseBody);
    }
}
