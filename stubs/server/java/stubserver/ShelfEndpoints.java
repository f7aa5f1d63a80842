// Stand-in for the app's backend (not available here): the endpoints of the bookshelf and the
// offline download (the read report, a licensed chapter's text).
package stubserver;

public final class ShelfEndpoints {

    private ShelfEndpoints() {
    }

    public static void register(StubServer s) {
        s.get("/app/searchbook/readbook/bookid/([^/]+)", ShelfEndpoints::readBook);
        s.get("/app/searchbook/getchaptercontent", ShelfEndpoints::chapterContent);
    }

    /** A book opened in the reader: counted; {status, result:{bookid, readnum}}. */
    static Object readBook(Request req) {
        Catalogue.Book b = req.catalogue().book(req.group(1));
        if (b == null) {
            return Json.status(404, "no such book");
        }
        int reads = req.state().reads.getOrDefault(b.bookid, 0) + 1;
        req.state().reads.put(b.bookid, reads);
        return Json.ok(Json.map("bookid", b.bookid, "readnum", b.readnum + reads));
    }

    /**
     * A licensed chapter's text as HTML, the chapter named by the chapterid parameter:
     * {status:200, result:"<html>..."}. A VIP chapter is readable as in ReaderEndpoints (bought by
     * the logged-in user); otherwise {status:401} without a user, {status:202} when not bought.
     */
    static Object chapterContent(Request req) {
        Catalogue.Chapter c = req.catalogue().chapter(Integer.parseInt(req.param("chapterid", "0")));
        if (c == null) {
            return Json.status(400, "章节不存在");
        }
        State.User u = req.user();
        if (!ReaderEndpoints.readable(u, c)) {
            return u == null ? Json.status(401, "请先登录") : Json.status(202, "请先购买本章");
        }
        return Json.ok(chapterHtml(c));
    }

    static String chapterHtml(Catalogue.Chapter c) {
        StringBuilder html = new StringBuilder("<html><body><h1>").append(PageEndpoints.escape(c.name)).append("</h1>\n");
        for (String p : c.text) {
            html.append("<p>").append(PageEndpoints.escape(p)).append("</p>\n");
        }
        return html.append("</body></html>").toString();
    }
}
