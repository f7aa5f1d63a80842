// Stand-in for NoHttp's HeaderUtils (not served): header value parsing.
package com.yanzhenjie.nohttp.tools;

public class HeaderUtils {

    /** Reads key's value from a header such as "text/html; charset=gbk"; defaultValue when absent. */
    public static String parseHeadValue(String content, String key, String defaultValue) {
        if (content != null) {
            for (String part : content.split(";")) {
                int equals = part.indexOf('=');
                if (equals > 0 && part.substring(0, equals).trim().equalsIgnoreCase(key)) {
                    return part.substring(equals + 1).trim().replace("\"", "");
                }
            }
        }
        return defaultValue;
    }
}
