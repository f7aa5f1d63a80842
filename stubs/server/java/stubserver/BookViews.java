// Stand-in for the app's backend (not available here): books and chapters in the JSON shapes the app reads.
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Shared by the endpoints: a book as NetBook, its source, its chapters as ChapterBean. Relative
 * covers stay relative (the app prefixes its base URL); URLs the app fetches as they are (chapter
 * pages, source base URLs) are made absolute with the live base URL.
 */
public final class BookViews {

    private BookViews() {
    }

    /** The book as NetBook (also the fields of FreeChargeBean's DataBean). */
    public static Map<String, Object> netBook(Request req, Catalogue.Book b) {
        Catalogue.Source source = req.catalogue().source(b.sourceid);
        Catalogue.Chapter newest = b.newestChapter();
        return Json.map(
                "id", b.id,
                "bookid", b.bookid,
                "name", b.name,
                "author", b.author,
                "brief", b.brief,
                "cover", b.cover,
                "tags", b.tags,
                "words", b.words(),
                "finish", b.finish,
                "sex", b.sex,
                "readnum", b.readnum,
                "auth", source.authorize,
                "bookratingstarnum", b.score,
                "newestchaptertitle", newest == null ? "" : newest.name,
                "newestchapterupdatetime", b.newestUpdateTime(),
                "category", category(req, b.categoryid),
                "source", source(req, source));
    }

    public static Map<String, Object> category(Request req, int id) {
        Catalogue.Category c = req.catalogue().category(id);
        return Json.map("id", c.id, "pid", c.pid, "name", c.name);
    }

    public static Map<String, Object> source(Request req, Catalogue.Source s) {
        return Json.map(
                "id", s.id,
                "name", s.name,
                "baseurl", s.baseurl.isEmpty() ? "" : req.baseUrl() + s.baseurl,
                "authorizename", s.authorizename,
                "authorize", s.authorize,
                "rule", Json.map(
                        "id", s.rule.id,
                        "name", s.rule.name,
                        "chapter_content_rule", s.rule.chapter_content_rule,
                        "authorize", s.authorize));
    }

    /** The chapters as ChapterBean, numbered from 1; isbuy is 1 for chapters the logged-in user bought. */
    public static List<Map<String, Object>> chapters(Request req, Catalogue.Book b) {
        State.User user = req.user();
        Catalogue.Source source = req.catalogue().source(b.sourceid);
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < b.chapters.size(); i++) {
            Catalogue.Chapter c = b.chapters.get(i);
            list.add(Json.map(
                    "id", c.id,
                    "chapteindex", i + 1,
                    "bookid", b.bookid,
                    "size", c.size(),
                    "name", c.name,
                    "chapterurl", chapterUrl(req, b, c),
                    "chapteruleid", source.rule.id,
                    "isvip", c.isvip,
                    "vipfee", c.vipfee,
                    "isbuy", user != null && user.boughtChapters.contains(c.id) ? 1 : 0,
                    "updatetime", c.updatetime));
        }
        return list;
    }

    /**
     * A scraped book's chapter points at its page on the source site (served by PageEndpoints). A
     * licensed book's text comes from the API instead; its chapter URL only names the chapter
     * (the app keys saved chapters by it) and is not served.
     */
    public static String chapterUrl(Request req, Catalogue.Book b, Catalogue.Chapter c) {
        Catalogue.Source source = req.catalogue().source(b.sourceid);
        if (source.authorize == 0) {
            return req.baseUrl() + source.baseurl + b.bookid + "/" + c.id + ".html";
        }
        return req.baseUrl() + "book/" + b.bookid + "/chapter/" + c.id;
    }

    /** Items [from, from+size) of a list; empty past the end. */
    public static <T> List<T> page(List<T> all, int from, int size) {
        if (from < 0 || from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** Number of pages of the given size, at least 1. */
    public static int pageCount(int items, int size) {
        return Math.max(1, (items + size - 1) / size);
    }
}
