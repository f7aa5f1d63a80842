// Stand-in for the app's backend (not available here): the code behind one route.
package stubserver;

/**
 * Returns the answer: a Reply as it is, anything else written as JSON with HTTP 200 (usually a map
 * from Json.ok / Json.status).
 */
public interface Handler {
    Object handle(Request request) throws Exception;
}
