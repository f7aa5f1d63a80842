// Stand-in for the app's backend (not available here): a small HTTP server on 127.0.0.1 that answers
// the app's API from catalogue.json and in-memory state.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Routes are a method and a regular expression matched against the whole request path; each area
 * of the API registers its routes from its own class (see the constructor). Paths under /app/ must
 * be signed (see Sign), except the disclaimer page the app opens in a web view; other paths
 * (covers, scraped pages, web pages) are not.
 */
public class StubServer {

    final State state;
    private final HttpServer http;
    private final List<Route> routes = new ArrayList<>();
    private final List<String> log = Collections.synchronizedList(new ArrayList<>());
    /**
     * Path to HTTP status: until removed, requests to the path get that status and no body; 0 sends
     * the headers of a 200 and then cuts the answer off, as a dropped connection does.
     */
    public final Map<String, Integer> failing = new ConcurrentHashMap<>();

    private static class Route {
        final String method;
        final Pattern pattern;
        final Handler handler;

        Route(String method, String regex, Handler handler) {
            this.method = method;
            this.pattern = Pattern.compile(regex);
            this.handler = handler;
        }
    }

    private StubServer(int port) throws IOException {
        state = new State(Catalogue.load());
        PageEndpoints.register(this);
        StartEndpoints.register(this);
        DetailEndpoints.register(this);
        ShelfEndpoints.register(this);
        AccountEndpoints.register(this);
        BookstoreEndpoints.register(this);
        FreeEndpoints.register(this);
        ReaderEndpoints.register(this);

        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts a server on 127.0.0.1; port 0 takes any free port. */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the stub server on port " + port, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:port/": the app's base URL. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public State state() {
        return state;
    }

    /** "METHOD /path" of each request so far, oldest first. */
    public List<String> requestLog() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    public void get(String regex, Handler handler) {
        routes.add(new Route("GET", regex, handler));
    }

    public void post(String regex, Handler handler) {
        routes.add(new Route("POST", regex, handler));
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            byte[] rawBody = exchange.getRequestBody().readAllBytes();
            String path = exchange.getRequestURI().getPath().replaceAll("/{2,}", "/");
            log.add(exchange.getRequestMethod() + " " + path);
            Integer failure = failing.get(path);
            if (failure != null) {
                exchange.sendResponseHeaders(failure == 0 ? 200 : failure, failure == 0 ? 1 : -1);
                return;
            }
            Request request = new Request(this, exchange, path, rawBody);
            send(exchange, dispatch(request));
        } catch (Exception e) {
            e.printStackTrace();
            if (exchange.getResponseCode() == -1) {
                send(exchange, Reply.json(500, Json.status(500, String.valueOf(e))));
            }
        } finally {
            exchange.close();
        }
    }

    private Reply dispatch(Request request) throws Exception {
        if (request.path.startsWith("/app/") && !request.path.equals("/app/searchbook/mianze")
                && !Sign.isValid(request.param("appkey"), request.param("time"), request.param("sign"))) {
            return Reply.json(403, Json.status(403, "sign error"));
        }
        for (Route route : routes) {
            if (!route.method.equals(request.method)) {
                continue;
            }
            Matcher m = route.pattern.matcher(request.path);
            if (m.matches()) {
                request.setMatcher(m);
                Object answer;
                synchronized (state) {
                    answer = route.handler.handle(request);
                }
                return answer instanceof Reply ? (Reply) answer : Reply.json(200, answer);
            }
        }
        return Reply.notFound("no such path: " + request.method + " " + request.path);
    }

    private static void send(HttpExchange exchange, Reply reply) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.httpStatus, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    /** Runs the server alone: port from args[0], default 8080. Stop it with Ctrl-C. */
    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer server = start(port);
        System.out.println("Stub server at " + server.baseUrl() + " (appkey " + Sign.APPKEY + ")");
    }
}
