// Stand-in for the app's backend (not available here): the endpoints the app calls as it starts
// (splash, shelf, bookstore, free and recommendation tabs, user centre).
package stubserver;

import com.google.gson.JsonElement;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StartEndpoints {

    static final int PAGE_SIZE = 10;

    private StartEndpoints() {
    }

    public static void register(StubServer s) {
        s.get("/app/searchbook/appinfo/packagename/([^/]+)", StartEndpoints::appInfo);
        s.post("/app/bookshelf/checkupdate", StartEndpoints::checkUpdate);
        s.get("/app/searchbook/chapter/bookid/([^/]+)", StartEndpoints::bookChapters);
        s.get("/app/searchbook_v3/bookstoreindex", StartEndpoints::bookstoreIndex);
        s.get("/app/freerank/list/page/(\\d+)", StartEndpoints::freeList);
        s.get("/app/appnews/index/page/(\\d+)/sex/(\\d+)", StartEndpoints::recommendFeed);
        s.get("/app/usercenter/getuserinfo", StartEndpoints::userInfo);
        s.get("/app/bookshelf/getapprecommendbook", StartEndpoints::shelfRecommendations);
    }

    /** {status:200, result:{versionnum, version, brief, apkpath}}. */
    static Object appInfo(Request req) {
        Map<String, Object> app = req.catalogue().apps.get(req.group(1));
        return app == null ? Json.status(404, "unknown app") : Json.ok(app);
    }

    /**
     * Body: {bookid: update time of the newest chapter the device has}. Answer, for each known book:
     * {bookid, update: 1 if the server's newest chapter is later, else 0, updatetime}.
     */
    static Object checkUpdate(Request req) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : req.json().entrySet()) {
            Catalogue.Book b = req.catalogue().book(e.getKey());
            if (b == null) {
                continue;
            }
            String sent = e.getValue().isJsonNull() ? "" : e.getValue().getAsString();
            String newest = b.newestUpdateTime();
            result.add(Json.map(
                    "bookid", b.bookid,
                    "update", time(newest) > time(sent) ? 1 : 0,
                    "updatetime", newest));
        }
        return Json.ok(result);
    }

    /** BookChaptersBean: {status, result:{bookid, name, author, cover, newestchapterupdatetime, source, chapters}}. */
    static Object bookChapters(Request req) {
        Catalogue.Book b = req.catalogue().book(req.group(1));
        if (b == null) {
            return Json.status(404, "no such book");
        }
        return Json.ok(Json.map(
                "bookid", b.bookid,
                "name", b.name,
                "author", b.author,
                "cover", b.cover,
                "newestchapterupdatetime", b.newestUpdateTime(),
                "source", BookViews.source(req, req.catalogue().source(b.sourceid)),
                "chapters", BookViews.chapters(req, b)));
    }

    /**
     * {status, result:{carousels:[{title, cover, type (0 book: data is the book id; 1 event: data is
     * a web page URL), data}], topics:[{name, brief, cover, books:[NetBook]}]}}.
     */
    static Object bookstoreIndex(Request req) {
        Catalogue.Bookstore store = req.catalogue().bookstore;
        List<Map<String, Object>> carousels = new ArrayList<>();
        for (Map<String, Object> c : store.carousels) {
            Map<String, Object> banner = new LinkedHashMap<>(c);
            String data = String.valueOf(c.get("data"));
            if (((Number) c.get("type")).intValue() == 1 && !data.startsWith("http")) {
                banner.put("data", req.baseUrl() + data);
            }
            carousels.add(banner);
        }
        List<Map<String, Object>> topics = new ArrayList<>();
        for (Catalogue.Topic t : store.topics) {
            List<Map<String, Object>> books = new ArrayList<>();
            for (Catalogue.Book b : topicBooks(req.catalogue(), t)) {
                books.add(BookViews.netBook(req, b));
            }
            topics.add(Json.map("name", t.name, "brief", t.brief, "cover", t.cover, "books", books));
        }
        return Json.ok(Json.map("carousels", carousels, "topics", topics));
    }

    static List<Catalogue.Book> topicBooks(Catalogue catalogue, Catalogue.Topic t) {
        List<Catalogue.Book> books = new ArrayList<>();
        for (Catalogue.Book b : catalogue.books) {
            if ((t.sex == 0 || b.sex == t.sex) && (t.finish == null || b.finish == t.finish)) {
                books.add(b);
            }
        }
        Comparator<Catalogue.Book> order;
        if ("readnum".equals(t.sort)) {
            order = Comparator.comparingInt(b -> b.readnum);
        } else if ("updatetime".equals(t.sort)) {
            order = Comparator.comparingLong(b -> time(b.newestUpdateTime()));
        } else {
            order = Comparator.comparingDouble(b -> b.score);
        }
        books.sort(order.reversed());
        return t.limit > 0 ? BookViews.page(books, 0, t.limit) : books;
    }

    /**
     * FreeChargeBean, pages from 1: {status, result:{currentpage, totalpage, data:[NetBook fields +
     * free_end_time (ms, the end of the current free period)]}}.
     */
    static Object freeList(Request req) {
        Catalogue catalogue = req.catalogue();
        int page = Integer.parseInt(req.group(1));
        long end = catalogue.free.endTime(System.currentTimeMillis());
        List<Map<String, Object>> all = new ArrayList<>();
        for (String bookid : catalogue.free.bookids) {
            Map<String, Object> book = BookViews.netBook(req, catalogue.book(bookid));
            book.put("free_end_time", end);
            all.add(book);
        }
        return Json.ok(Json.map(
                "currentpage", page,
                "totalpage", BookViews.pageCount(all.size(), PAGE_SIZE),
                "data", BookViews.page(all, (page - 1) * PAGE_SIZE, PAGE_SIZE)));
    }

    /**
     * RecommendBean, pages from 1, rows of books of that sex (0 all): {status, result:{currentpage,
     * totalpage, data:[{style_id (1 bottom, 2 left, 3 three covers), cover (comma-separated for
     * style 3), title, bookname, attribute, tag, tag_color, bookid, chapterid, previewurl}]}}.
     */
    static Object recommendFeed(Request req) {
        Catalogue catalogue = req.catalogue();
        int page = Integer.parseInt(req.group(1));
        int sex = Integer.parseInt(req.group(2));
        List<Catalogue.Feed> feeds = new ArrayList<>();
        for (Catalogue.Feed f : catalogue.recommend) {
            if (sex == 0 || catalogue.book(f.bookid).sex == sex) {
                feeds.add(f);
            }
        }
        List<Map<String, Object>> all = new ArrayList<>();
        for (int i = 0; i < feeds.size(); i++) {
            Catalogue.Feed f = feeds.get(i);
            Catalogue.Book b = catalogue.book(f.bookid);
            StringBuilder cover = new StringBuilder(b.cover);
            // A three-cover row shows this book and the next ones of the same list.
            for (int k = 1; f.style_id == 3 && k < 3 && k < feeds.size(); k++) {
                cover.append(',').append(catalogue.book(feeds.get((i + k) % feeds.size()).bookid).cover);
            }
            Catalogue.Chapter first = b.chapters.get(0);
            all.add(Json.map(
                    "style_id", f.style_id,
                    "cover", cover.toString(),
                    "title", f.title,
                    "bookname", b.name,
                    "attribute", catalogue.category(b.categoryid).name + " · " + (b.finish == 1 ? "完结" : "连载")
                            + " · " + b.words() + "字",
                    "tag", f.tag,
                    "tag_color", f.tag_color,
                    "bookid", b.bookid,
                    "chapterid", first.id,
                    "previewurl", req.baseUrl() + "preview/" + b.bookid + "/" + first.id + ".html"));
        }
        return Json.ok(Json.map(
                "currentpage", page,
                "totalpage", BookViews.pageCount(all.size(), PAGE_SIZE),
                "data", BookViews.page(all, (page - 1) * PAGE_SIZE, PAGE_SIZE)));
    }

    /** NetUserInfo: {status:200, msg, result:{...}}; logged out: {status:401, msg}. */
    static Object userInfo(Request req) {
        State.User u = req.user();
        return u == null ? Json.notLoggedIn() : Json.ok(req.state().userInfo(u));
    }

    /**
     * NetRecommendShelfBook: {status, result:[{bookid, name, author, cover, newestchapterupdatetime,
     * source, bookchapters:[ChapterBean]}]}.
     */
    static Object shelfRecommendations(Request req) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (String bookid : req.catalogue().shelfrecommend) {
            Catalogue.Book b = req.catalogue().book(bookid);
            result.add(Json.map(
                    "bookid", b.bookid,
                    "name", b.name,
                    "author", b.author,
                    "cover", b.cover,
                    "newestchapterupdatetime", b.newestUpdateTime(),
                    "source", BookViews.source(req, req.catalogue().source(b.sourceid)),
                    "bookchapters", BookViews.chapters(req, b)));
        }
        return Json.ok(result);
    }

    /** "yyyy-MM-dd HH:mm:ss" in ms; 0 for empty or unreadable text. */
    static long time(String text) {
        if (text == null || text.isEmpty()) {
            return 0;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(text).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
