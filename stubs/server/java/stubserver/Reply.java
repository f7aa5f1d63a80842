// Stand-in for the app's backend (not available here): an answer that is not plain JSON with HTTP 200.
package stubserver;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;

/** A handler returns one of these for HTML, images, or JSON with another HTTP status. */
public class Reply {

    public final int httpStatus;
    public final String contentType;
    public final byte[] body;

    public Reply(int httpStatus, String contentType, byte[] body) {
        this.httpStatus = httpStatus;
        this.contentType = contentType;
        this.body = body;
    }

    public static Reply json(int httpStatus, Object value) {
        return new Reply(httpStatus, "application/json; charset=UTF-8",
                new Gson().toJson(value).getBytes(StandardCharsets.UTF_8));
    }

    public static Reply html(String html) {
        return new Reply(200, "text/html; charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
    }

    public static Reply bytes(String contentType, byte[] body) {
        return new Reply(200, contentType, body);
    }

    public static Reply notFound(String msg) {
        return json(404, Json.status(404, msg));
    }
}
