// Stand-in for the app's backend (not available here): the recommendation feed's click report.
// (The feed itself is in StartEndpoints; the preview's details and shelf add in DetailEndpoints.)
package stubserver;

public final class FreeEndpoints {

    private FreeEndpoints() {
    }

    /** A tap on a feed row: {status, result:{bid, clicks}} (counted in State.clicks as "appnews:bookid"). */
    public static void register(StubServer s) {
        s.get("/app/appnews/clickadd/bookid/([^/]+)",
                req -> BookstoreEndpoints.click(req, "appnews", req.catalogue().book(req.group(1))));
    }
}
