// Stand-in for the app's backend (not available here): small helpers to build JSON answers.
package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

/** Answers are plain maps and lists, written with Gson. */
public final class Json {

    private Json() {
    }

    /** A map from alternating keys and values, in that order. */
    public static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }

    /** {status:200, msg:"ok", result:...}. */
    public static Map<String, Object> ok(Object result) {
        return map("status", 200, "msg", "ok", "result", result);
    }

    /** {status:..., msg:...}, sent with HTTP 200 (the app reads the status from the body). */
    public static Map<String, Object> status(int status, String msg) {
        return map("status", status, "msg", msg);
    }

    /** The answer to a request that needs a logged-in user when there is none. */
    public static Map<String, Object> notLoggedIn() {
        return status(401, "not logged in");
    }
}
