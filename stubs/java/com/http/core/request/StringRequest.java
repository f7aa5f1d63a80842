// Stand-in for the NoHttp look-alike com.http.core (not a published library): a GET whose body is text.
package com.http.core.request;

import com.f.a.f.m;
import com.f.a.f_2;
import com.f.a.r;
import com.http.core.Headers;
import com.http.core.util.HeaderUtils;
import com.http.core.util.IOUtils;

public class StringRequest extends m<Object> {

    public StringRequest(String url) {
        super(url, r.GET);
    }

    /** Decodes with the Content-Type charset, UTF-8 when it names none. */
    public String decodeText(Headers response, byte[] data) throws Exception {
        return IOUtils.bytesToString(data, HeaderUtils.parseHeadValue(response.getContentType(), "charset", "UTF-8"));
    }

    public Object parseNetworkResponse(Headers response, byte[] data) throws Exception {
        return decodeText(response, data);
    }

    @Override
    public Object b(f_2 responseHeaders, byte[] responseBody) throws Exception {
        return parseNetworkResponse(responseHeaders, responseBody);
    }
}
