// Stand-in for the app's backend (not available here): the unsigned pages and files: covers, the
// scraped source site's chapter pages, preview pages and event web pages.
package stubserver;

/**
 * GET /covers/NAME.png, /web/NAME.html (files under data/), /site/BOOKID/CHAPTERID.html (a
 * scraped book's chapter as its source site shows it: the text sits in div#content, the element
 * the source's rule selects) and /preview/BOOKID/CHAPTERID.html (a free chapter, for the
 * recommendation feed's preview).
 */
public final class PageEndpoints {

    private PageEndpoints() {
    }

    public static void register(StubServer s) {
        s.get("/covers/([\\w-]+\\.png)", req -> file("covers/" + req.group(1), "image/png"));
        s.get("/web/([\\w-]+\\.html)", req -> file("web/" + req.group(1), "text/html; charset=UTF-8"));

        s.get("/site/(\\w+)/(\\d+)\\.html", req -> {
            Catalogue.Book b = req.catalogue().book(req.group(1));
            if (b == null || !"site/".equals(req.catalogue().source(b.sourceid).baseurl)) {
                return Reply.notFound("no such book on this site");
            }
            Catalogue.Chapter c = chapterOf(b, Integer.parseInt(req.group(2)));
            if (c == null) {
                return Reply.notFound("no such chapter");
            }
            return Reply.html(page(b, c, req.catalogue().source(b.sourceid).name));
        });

        s.get("/preview/(\\w+)/(\\d+)\\.html", req -> {
            Catalogue.Book b = req.catalogue().book(req.group(1));
            Catalogue.Chapter c = b == null ? null : chapterOf(b, Integer.parseInt(req.group(2)));
            if (c == null || (c.isvip != 0 && c.vipfee != 0)) {
                return Reply.notFound("no preview for this chapter");
            }
            return Reply.html(page(b, c, b.name));
        });
    }

    private static Object file(String relative, String type) throws java.io.IOException {
        byte[] data = Catalogue.readData(relative);
        return data == null ? Reply.notFound("no such file: " + relative) : Reply.bytes(type, data);
    }

    private static Catalogue.Chapter chapterOf(Catalogue.Book b, int chapterId) {
        for (Catalogue.Chapter c : b.chapters) {
            if (c.id == chapterId) {
                return c;
            }
        }
        return null;
    }

    private static String page(Catalogue.Book b, Catalogue.Chapter c, String siteName) {
        StringBuilder html = new StringBuilder();
        html.append("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>")
                .append(escape(c.name)).append(" - ").append(escape(b.name)).append("</title></head>\n<body>\n")
                .append("<div class=\"nav\">").append(escape(siteName)).append(" &gt; ").append(escape(b.name)).append("</div>\n")
                .append("<h1>").append(escape(c.name)).append("</h1>\n")
                .append("<div id=\"content\">\n");
        for (String p : c.text) {
            html.append("<p>").append(escape(p)).append("</p>\n");
        }
        html.append("</div>\n<div class=\"footer\">").append(escape(siteName)).append("</div>\n</body></html>\n");
        return html.toString();
    }

    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
