// Stand-in for the app's backend (not available here): the bookstore's endpoints past its index
// (channel, rank and tag lists, categories, the free vote, the random picks).
package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class BookstoreEndpoints {

    /** Books per page of the POSTed lists; the app stops asking when a page holds fewer. */
    static final int LIST_PAGE_SIZE = 20;
    /** Books per page of a category's list: one, so that a category of the small catalogue spans pages. */
    static final int CATEGORY_PAGE_SIZE = 1;
    /** Votes one user may give one book. */
    static final int VOTES_PER_BOOK = 3;
    /** Books in one set of random picks. */
    static final int RANDOM_PICKS = 6;

    private static final Random random = new Random();

    private BookstoreEndpoints() {
    }

    public static void register(StubServer s) {
        s.post("/app/bookrank_v3/channel", BookstoreEndpoints::channel);
        s.post("/app/bookrank_v3/index", BookstoreEndpoints::rank);
        s.post("/app/booktags_v3/index", BookstoreEndpoints::tag);
        s.get("/app/searchbook/category", BookstoreEndpoints::categories);
        s.get("/app/searchbook/categorybooks/categoryid/([^/]*)/page/(\\d+)", BookstoreEndpoints::categoryBooks);
        s.get("/app/bookvote/index", BookstoreEndpoints::voteIndex);
        s.get("/app/bookvote/vote/bid/([^/]+)", BookstoreEndpoints::vote);
        s.get("/app/bookvote/voteclick/bid/([^/]+)", req -> click(req, "voteclick", req.catalogue().book(req.group(1))));
        s.get("/app/bookvote/voteread/bid/(\\d+)", req -> click(req, "voteread", bookById(req, req.group(1))));
        s.get("/app/randomrecommend/recommendclick/bid/(\\d+)", req -> click(req, "recommendclick", bookById(req, req.group(1))));
        s.get("/app/randomrecommend/index", BookstoreEndpoints::randomBoyGirl);
        s.get("/app/randomrecommend/recommend", BookstoreEndpoints::randomPicks);
    }

    /**
     * Form: type (the app sends the same empty value for each of its channels), page from 1. All
     * books by reads: {status, result:{currentpage, totalpage, data:[NetBook]}}.
     */
    static Object channel(Request req) {
        List<Catalogue.Book> books = new ArrayList<>(req.catalogue().books);
        books.sort(byReads(req).reversed());
        return listPage(req, books);
    }

    /**
     * Form: type (boy, girl), rank (hot: by reads, new: newest first chapter first, sell: by
     * chapters sold, finish: finished books by score), page from 1. Same answer as channel.
     */
    static Object rank(Request req) {
        String type = req.param("type", "");
        if (!"boy".equals(type) && !"girl".equals(type)) {
            return Json.status(400, "unknown rank type: " + type);
        }
        String rank = req.param("rank", "");
        List<Catalogue.Book> books = filter(req, "boy".equals(type) ? 1 : 2, "finish".equals(rank));
        Comparator<Catalogue.Book> order;
        switch (rank) {
            case "hot":
                order = byReads(req);
                break;
            case "new":
                order = Comparator.comparingLong(b -> b.chapters.isEmpty() ? 0 : StartEndpoints.time(b.chapters.get(0).updatetime));
                break;
            case "sell":
                order = Comparator.<Catalogue.Book>comparingInt(b -> sales(req, b.bookid)).thenComparing(byReads(req));
                break;
            case "finish":
                order = Comparator.comparingDouble(b -> b.score);
                break;
            default:
                return Json.status(400, "unknown rank: " + rank);
        }
        books.sort(order.reversed());
        return listPage(req, books);
    }

    /** Form: tags (one tag), page from 1. The books carrying that tag, by reads; same answer as channel. */
    static Object tag(Request req) {
        String tag = req.param("tags", "").trim();
        List<Catalogue.Book> books = new ArrayList<>();
        for (Catalogue.Book b : req.catalogue().books) {
            if (!tag.isEmpty() && List.of(b.tags.trim().split("\\s+")).contains(tag)) {
                books.add(b);
            }
        }
        books.sort(byReads(req).reversed());
        return listPage(req, books);
    }

    /** NetCategory: {status, result:[{id, pid (0 for a parent), name}]}. */
    static Object categories(Request req) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (Catalogue.Category c : req.catalogue().categories) {
            result.add(BookViews.category(req, c.id));
        }
        return Json.ok(result);
    }

    /**
     * LoadMoreBean, the category's books by reads: {status, result:{books:{currentPage, totalPages,
     * data:[NetBook]}}}. Pages count from 1; page 0 is the first page too.
     */
    static Object categoryBooks(Request req) {
        Catalogue.Category category = req.group(1).matches("\\d+")
                ? req.catalogue().category(Integer.parseInt(req.group(1))) : null;
        if (category == null) {
            return Json.status(404, "no such category");
        }
        List<Catalogue.Book> books = new ArrayList<>();
        for (Catalogue.Book b : req.catalogue().books) {
            if (b.categoryid == category.id) {
                books.add(b);
            }
        }
        books.sort(byReads(req).reversed());
        int size = CATEGORY_PAGE_SIZE;
        int page = Math.max(1, Integer.parseInt(req.group(2)));
        List<Map<String, Object>> data = new ArrayList<>();
        for (Catalogue.Book b : BookViews.page(books, (page - 1) * size, size)) {
            data.add(BookViews.netBook(req, b));
        }
        return Json.ok(Json.map("books", Json.map(
                "currentPage", page,
                "totalPages", BookViews.pageCount(books.size(), size),
                "data", data)));
    }

    /**
     * NetVoteBean: {status, result:{free:[entry], votes:[entry]}}, the free books of this period and
     * every other book up for vote. An entry: {bid (book id), time (votes the user may still give
     * it), start_time and end_time (seconds, as text, of this free period), votes, bookinfo:NetBook
     * with a full cover URL (the vote list loads covers as they come)}.
     */
    static Object voteIndex(Request req) {
        Catalogue catalogue = req.catalogue();
        long end = catalogue.free.endTime(System.currentTimeMillis());
        long start = end - catalogue.free.hours * 3600_000L;
        List<Map<String, Object>> free = new ArrayList<>();
        List<Map<String, Object>> votes = new ArrayList<>();
        for (Catalogue.Book b : catalogue.books) {
            Map<String, Object> entry = Json.map(
                    "bid", b.bookid,
                    "time", String.valueOf(VOTES_PER_BOOK - given(req.user(), b.bookid)),
                    "start_time", String.valueOf(start / 1000),
                    "end_time", String.valueOf(end / 1000),
                    "votes", req.state().votes.getOrDefault(b.bookid, 0),
                    "bookinfo", withFullCover(req, BookViews.netBook(req, b)));
            (catalogue.isFree(b.bookid) ? free : votes).add(entry);
        }
        return Json.ok(Json.map("free", free, "votes", votes));
    }

    /** A vote of the logged-in user, at most VOTES_PER_BOOK per book: {status, msg, result:{bid, votes}}. */
    static Object vote(Request req) {
        State.User u = req.user();
        if (u == null) {
            return Json.notLoggedIn();
        }
        Catalogue.Book b = req.catalogue().book(req.group(1));
        if (b == null || req.catalogue().isFree(b.bookid)) {
            return Json.status(404, "这本书不在投票中");
        }
        int given = given(u, b.bookid);
        if (given >= VOTES_PER_BOOK) {
            return Json.status(403, "每本书最多投" + VOTES_PER_BOOK + "票");
        }
        u.votesGiven.put(b.bookid, given + 1);
        int votes = req.state().votes.getOrDefault(b.bookid, 0) + 1;
        req.state().votes.put(b.bookid, votes);
        Map<String, Object> answer = Json.ok(Json.map("bid", b.bookid, "votes", votes));
        answer.put("msg", "投票成功，还可投" + (VOTES_PER_BOOK - given - 1) + "票");
        return answer;
    }

    /** A reported tap on a book: counted under kind; {status, result:{bid, clicks}}. */
    static Object click(Request req, String kind, Catalogue.Book b) {
        if (b == null) {
            return Json.status(404, "no such book");
        }
        int clicks = req.state().clicks.merge(kind + ":" + b.bookid, 1, Integer::sum);
        return Json.ok(Json.map("bid", b.bookid, "clicks", clicks));
    }

    /** NormalNetBookList: {status, result:[a random boys' book, a random girls' book]}, covers as full URLs. */
    static Object randomBoyGirl(Request req) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (int sex = 1; sex <= 2; sex++) {
            List<Catalogue.Book> books = filter(req, sex, false);
            result.add(withFullCover(req, BookViews.netBook(req, books.get(random.nextInt(books.size())))));
        }
        return Json.ok(result);
    }

    /** NormalNetBookList: {status, result:[RANDOM_PICKS books in random order]}. */
    static Object randomPicks(Request req) {
        List<Catalogue.Book> books = new ArrayList<>(req.catalogue().books);
        Collections.shuffle(books, random);
        List<Map<String, Object>> result = new ArrayList<>();
        for (Catalogue.Book b : BookViews.page(books, 0, RANDOM_PICKS)) {
            result.add(BookViews.netBook(req, b));
        }
        return Json.ok(result);
    }

    /** The books of that sex, only finished ones if asked, in catalogue order. */
    private static List<Catalogue.Book> filter(Request req, int sex, boolean finishedOnly) {
        List<Catalogue.Book> books = new ArrayList<>();
        for (Catalogue.Book b : req.catalogue().books) {
            if (b.sex == sex && (!finishedOnly || b.finish == 1)) {
                books.add(b);
            }
        }
        return books;
    }

    /** The page named by the form's page (from 1) as {currentpage, totalpage, data:[NetBook]}. */
    private static Object listPage(Request req, List<Catalogue.Book> books) {
        int page = Math.max(1, Integer.parseInt(req.param("page", "1")));
        List<Map<String, Object>> data = new ArrayList<>();
        for (Catalogue.Book b : BookViews.page(books, (page - 1) * LIST_PAGE_SIZE, LIST_PAGE_SIZE)) {
            data.add(BookViews.netBook(req, b));
        }
        return Json.ok(Json.map(
                "currentpage", page,
                "totalpage", BookViews.pageCount(books.size(), LIST_PAGE_SIZE),
                "data", data));
    }

    private static Map<String, Object> withFullCover(Request req, Map<String, Object> book) {
        book.put("cover", req.baseUrl() + book.get("cover"));
        return book;
    }

    /** Reads in the catalogue plus reads reported since the server started. */
    private static Comparator<Catalogue.Book> byReads(Request req) {
        return Comparator.comparingInt(b -> b.readnum + req.state().reads.getOrDefault(b.bookid, 0));
    }

    /** Chapters of the book bought by all users. */
    private static int sales(Request req, String bookid) {
        int n = 0;
        for (State.User u : req.state().usersByPhone.values()) {
            for (State.Purchase p : u.purchases) {
                if (bookid.equals(p.bookid)) {
                    n++;
                }
            }
        }
        return n;
    }

    private static int given(State.User u, String bookid) {
        return u == null ? 0 : u.votesGiven.getOrDefault(bookid, 0);
    }

    private static Catalogue.Book bookById(Request req, String id) {
        for (Catalogue.Book b : req.catalogue().books) {
            if (String.valueOf(b.id).equals(id)) {
                return b;
            }
        }
        return null;
    }
}
