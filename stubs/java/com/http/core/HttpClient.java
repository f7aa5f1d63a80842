// Stand-in for the NoHttp look-alike com.http.core (not a published library): makes request queues.
package com.http.core;

import com.http.core.request.RequestQueue;

public class HttpClient {

    public static RequestQueue newRequestQueue() {
        return new RequestQueue();
    }
}
