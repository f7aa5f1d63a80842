// Stand-in for the app's backend (not available here): one request as a handler sees it.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

/**
 * Path groups, parameters (query string and form fields together), the raw or JSON body, and the
 * session: user() is the logged-in user or null, login(u) starts a session and sets its cookie.
 */
public class Request {

    static final int SESSION_SECONDS = 30 * 24 * 3600;

    public final StubServer server;
    public final String method;
    public final String path;
    final HttpExchange exchange;
    final String body;
    private final Map<String, String> params = new LinkedHashMap<>();
    private Matcher matcher;

    Request(StubServer server, HttpExchange exchange, String path, byte[] rawBody) {
        this.server = server;
        this.exchange = exchange;
        this.method = exchange.getRequestMethod();
        this.path = path;
        this.body = new String(rawBody, StandardCharsets.UTF_8);
        parseUrlEncoded(exchange.getRequestURI().getRawQuery());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseUrlEncoded(body);
        }
    }

    void setMatcher(Matcher matcher) {
        this.matcher = matcher;
    }

    /** Group i of the route's pattern (1 is the first group). */
    public String group(int i) {
        return matcher.group(i);
    }

    /** A query or form parameter, or null. */
    public String param(String name) {
        return params.get(name);
    }

    public String param(String name, String fallback) {
        String v = params.get(name);
        return v == null ? fallback : v;
    }

    /** The body as a JSON object; an empty object when the body is empty or not an object. */
    public JsonObject json() {
        try {
            JsonElement e = new JsonParser().parse(body);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    /** A member of the JSON body as a string (numbers and strings alike), or null. */
    public String jsonString(String name) {
        JsonElement e = json().get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    public State state() {
        return server.state;
    }

    public Catalogue catalogue() {
        return server.state.catalogue;
    }

    /** "http://127.0.0.1:port/". */
    public String baseUrl() {
        return server.baseUrl();
    }

    /** The user of the session cookie, or null. */
    public State.User user() {
        String token = cookie("token");
        return token == null ? null : server.state.sessions.get(token);
    }

    /** Starts a session for the user: the reply sets the "token" cookie (kept 30 days). */
    public void login(State.User u) {
        String token = server.state.newSession(u);
        exchange.getResponseHeaders().add("Set-Cookie", "token=" + token + "; Path=/; Max-Age=" + SESSION_SECONDS);
    }

    /** Ends the current session and clears the cookie. */
    public void logout() {
        String token = cookie("token");
        if (token != null) {
            server.state.sessions.remove(token);
        }
        exchange.getResponseHeaders().add("Set-Cookie", "token=; Path=/; Max-Age=0");
    }

    public String cookie(String name) {
        List<String> headers = exchange.getRequestHeaders().get("Cookie");
        if (headers == null) {
            return null;
        }
        for (String header : headers) {
            for (String pair : header.split(";")) {
                String[] kv = pair.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(name)) {
                    return kv[1];
                }
            }
        }
        return null;
    }

    private void parseUrlEncoded(String text) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            String[] kv = pair.split("=", 2);
            String key = URLDecoder.decode(kv[0], StandardCharsets.UTF_8);
            params.put(key, kv.length == 2 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
    }
}
