// Stand-in for the app's backend (not available here): search, book details, the shelf report and
// book comments (reviews, chapter complaints, replies, likes).
package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class DetailEndpoints {

    static final int SEARCH_PAGE_SIZE = 5;
    static final int COMMENT_PAGE_SIZE = 10;
    /** Comments shown on the details page. */
    static final int DETAIL_COMMENTS = 6;
    static final int RECOMMENDATIONS = 6;
    static final int MAX_COMMENT_LENGTH = 300;

    private DetailEndpoints() {
    }

    public static void register(StubServer s) {
        seedComments(s.state);
        s.get("/app/searchbook/hotsearchwords/appid/([^/]+)", DetailEndpoints::hotWords);
        s.get("/app/searchbook/search/words/([^/]+)/page/(\\d+)/appid/([^/]+)", DetailEndpoints::search);
        s.get("/app/searchbook/bookdetails/bookid/([^/]+)/appid/?([^/]*)", DetailEndpoints::bookDetails);
        s.get("/app/searchbook_v3/bookinfobybookid/bookid/([^/]+)", DetailEndpoints::bookDetails);
        s.get("/app/searchbook/addbookshelf/bookid/([^/]+)", DetailEndpoints::addToShelf);
        s.post("/app/bookcomment/getallbookcomment", DetailEndpoints::allComments);
        s.post("/app/bookcomment/getcommentchildren", DetailEndpoints::commentChildren);
        s.post("/app/bookcomment/addbookcomment", DetailEndpoints::addComment);
        s.post("/app/bookcomment/replaycomment", DetailEndpoints::reply);
        s.post("/app/bookcomment/addzan", DetailEndpoints::like);
    }

    /** The catalogue's comments, numbered in order (a reply's pid names an earlier one). */
    static void seedComments(State state) {
        for (State.Comment seed : state.catalogue.comments) {
            seed.id = state.nextCommentId();
            if (seed.chaptertitle == null) {
                seed.chaptertitle = "";
            }
            state.comments.add(seed);
        }
    }

    /** HotWordsBean: {status, result:{hotwords:[{words}]}}. */
    static Object hotWords(Request req) {
        List<Map<String, Object>> words = new ArrayList<>();
        for (String w : req.catalogue().hotwords) {
            words.add(Json.map("words", w));
        }
        return Json.ok(Json.map("hotwords", words));
    }

    /**
     * LoadMoreBean, pages from 1 (page 0 is the first page too): books whose name, author, tags,
     * brief or category contain the keyword: {status, result:{books:{currentPage, totalPages,
     * data:[NetBook]}}}.
     */
    static Object search(Request req) {
        String key = req.group(1).trim().toLowerCase(Locale.ROOT);
        int page = Math.max(1, Integer.parseInt(req.group(2)));
        List<Map<String, Object>> found = new ArrayList<>();
        for (Catalogue.Book b : req.catalogue().books) {
            String text = (b.name + " " + b.author + " " + b.tags + " " + b.brief + " "
                    + req.catalogue().category(b.categoryid).name).toLowerCase(Locale.ROOT);
            if (!key.isEmpty() && text.contains(key)) {
                found.add(BookViews.netBook(req, b));
            }
        }
        return Json.ok(Json.map("books", Json.map(
                "currentPage", page,
                "totalPages", BookViews.pageCount(found.size(), SEARCH_PAGE_SIZE),
                "data", BookViews.page(found, (page - 1) * SEARCH_PAGE_SIZE, SEARCH_PAGE_SIZE))));
    }

    /**
     * Both the details by book id and the details of a book the app already has: {status,
     * result:{bookinfo:NetBook, chapters:[ChapterBean], recommendbooks:[NetBook] (same readers,
     * best rated first), bookcomments:[the newest reviews and complaints], commentscount}}.
     */
    static Object bookDetails(Request req) {
        Catalogue.Book book = req.catalogue().book(req.group(1));
        if (book == null) {
            return Json.status(404, "no such book");
        }
        List<Catalogue.Book> others = new ArrayList<>();
        for (Catalogue.Book b : req.catalogue().books) {
            if (b != book && b.sex == book.sex) {
                others.add(b);
            }
        }
        others.sort(Comparator.comparingDouble((Catalogue.Book b) -> b.score).reversed());
        List<Map<String, Object>> recommend = new ArrayList<>();
        for (Catalogue.Book b : BookViews.page(others, 0, RECOMMENDATIONS)) {
            recommend.add(BookViews.netBook(req, b));
        }
        List<State.Comment> comments = topLevel(req.state(), book.bookid, null);
        List<Map<String, Object>> shown = new ArrayList<>();
        for (State.Comment c : BookViews.page(comments, 0, DETAIL_COMMENTS)) {
            shown.add(comment(req.state(), c));
        }
        return Json.ok(Json.map(
                "bookinfo", BookViews.netBook(req, book),
                "chapters", BookViews.chapters(req, book),
                "recommendbooks", recommend,
                "bookcomments", shown,
                "commentscount", comments.size()));
    }

    /** Puts the book on the logged-in user's cloud shelf (once). */
    static Object addToShelf(Request req) {
        State.User user = req.user();
        if (user == null) {
            return Json.notLoggedIn();
        }
        Catalogue.Book book = req.catalogue().book(req.group(1));
        if (book == null) {
            return Json.status(404, "no such book");
        }
        if (!user.shelf.contains(book.bookid)) {
            user.shelf.add(book.bookid);
        }
        return Json.status(200, "ok");
    }

    /**
     * NetAllCommentsBean. Body {bookid, page, type?, currentchapterindex?}: the book's comments
     * (newest first), only those of one type when type is sent, and only those on one chapter when
     * a chapter index is sent with type 1.
     */
    static Object allComments(Request req) {
        String bookid = req.jsonString("bookid");
        Catalogue.Book book = bookid == null ? null : req.catalogue().book(bookid);
        if (book == null) {
            return Json.status(404, "no such book");
        }
        String type = req.jsonString("type");
        List<State.Comment> list = topLevel(req.state(), bookid, type == null ? null : Integer.valueOf(type));
        String chapter = req.jsonString("currentchapterindex");
        if ("1".equals(type) && chapter != null) {
            list.removeIf(c -> c.chapterindex != Integer.parseInt(chapter));
        }
        return commentPage(req, book, list);
    }

    /** NetAllCommentsBean. Body {bookid, page, pid}: the replies to comment pid; opening them counts a visit. */
    static Object commentChildren(Request req) {
        State.Comment parent = comment(req.state(), req.jsonString("pid"));
        if (parent == null) {
            return Json.status(404, "no such comment");
        }
        if (pageOf(req) == 1) {
            parent.visitnum++;
        }
        return commentPage(req, req.catalogue().book(parent.bookid), replies(req.state(), parent.id));
    }

    /**
     * Body {bookid, comment, ratingstarnum, type? (0 review, 1 chapter complaint), chaptertitle?,
     * currentChapterIndex?}; needs a logged-in user.
     */
    static Object addComment(Request req) {
        State.User user = req.user();
        if (user == null) {
            return Json.notLoggedIn();
        }
        String text = req.jsonString("comment");
        String bookid = req.jsonString("bookid");
        Object refused = checkText(text);
        if (refused != null) {
            return refused;
        }
        if (bookid == null || req.catalogue().book(bookid) == null) {
            return Json.status(404, "no such book");
        }
        State.Comment c = newComment(req.state(), user, bookid, text);
        c.type = Integer.parseInt(req.jsonString("type") == null ? "0" : req.jsonString("type"));
        c.ratingstarnum = Float.parseFloat(req.jsonString("ratingstarnum") == null ? "0" : req.jsonString("ratingstarnum"));
        if (c.type == 1) {
            c.chaptertitle = req.jsonString("chaptertitle") == null ? "" : req.jsonString("chaptertitle");
            String index = req.jsonString("currentChapterIndex");
            c.chapterindex = index == null ? 0 : Integer.parseInt(index);
        }
        return Json.status(200, "ok");
    }

    /** Body {bookid, comment, pid}; needs a logged-in user. */
    static Object reply(Request req) {
        State.User user = req.user();
        if (user == null) {
            return Json.notLoggedIn();
        }
        String text = req.jsonString("comment");
        Object refused = checkText(text);
        if (refused != null) {
            return refused;
        }
        State.Comment parent = comment(req.state(), req.jsonString("pid"));
        if (parent == null || !parent.bookid.equals(req.jsonString("bookid"))) {
            return Json.status(404, "no such comment");
        }
        State.Comment c = newComment(req.state(), user, parent.bookid, text);
        c.pid = parent.id;
        c.type = parent.type;
        c.chaptertitle = parent.chaptertitle;
        c.chapterindex = parent.chapterindex;
        return Json.status(200, "ok");
    }

    /** Body {commentid}; a logged-in user likes a comment once. */
    static Object like(Request req) {
        State.User user = req.user();
        if (user == null) {
            return Json.notLoggedIn();
        }
        State.Comment c = comment(req.state(), req.jsonString("commentid"));
        if (c == null) {
            return Json.status(404, "no such comment");
        }
        if (!user.liked.add(c.id)) {
            return Json.status(400, "already liked");
        }
        c.zannum++;
        return Json.map("status", 200, "msg", "ok", "result", Json.map("zannum", c.zannum));
    }

    private static Object checkText(String text) {
        if (text == null || text.trim().isEmpty()) {
            return Json.status(400, "评论不能为空");
        }
        if (text.length() > MAX_COMMENT_LENGTH) {
            return Json.status(400, "评论不能超过" + MAX_COMMENT_LENGTH + "字");
        }
        return null;
    }

    private static State.Comment newComment(State state, State.User user, String bookid, String text) {
        State.Comment c = new State.Comment();
        c.id = state.nextCommentId();
        c.bookid = bookid;
        c.userId = user.id;
        c.comment = text;
        c.time = System.currentTimeMillis() / 1000;
        state.comments.add(c);
        return c;
    }

    private static int pageOf(Request req) {
        String page = req.jsonString("page");
        return Math.max(1, page == null ? 1 : Integer.parseInt(page));
    }

    /** {status, result:{bookinfo:{name, author, cover, commentnums}, comments:{currentPage, totalPages, data}}}. */
    private static Object commentPage(Request req, Catalogue.Book book, List<State.Comment> list) {
        int page = pageOf(req);
        List<Map<String, Object>> data = new ArrayList<>();
        for (State.Comment c : BookViews.page(list, (page - 1) * COMMENT_PAGE_SIZE, COMMENT_PAGE_SIZE)) {
            data.add(comment(req.state(), c));
        }
        return Json.ok(Json.map(
                "bookinfo", Json.map(
                        "name", book.name,
                        "author", book.author,
                        // This header loads the cover as it is, so it gets the full address.
                        "cover", req.baseUrl() + book.cover,
                        "commentnums", topLevel(req.state(), book.bookid, null).size()),
                "comments", Json.map(
                        "currentPage", page,
                        "totalPages", BookViews.pageCount(list.size(), COMMENT_PAGE_SIZE),
                        "data", data)));
    }

    /** NetBookCommentBean; time in seconds, commentnum the number of replies. */
    static Map<String, Object> comment(State state, State.Comment c) {
        State.User u = state.userById(c.userId);
        return Json.map(
                "id", c.id,
                "pid", c.pid,
                "bookid", c.bookid,
                "comment", c.comment,
                "time", c.time,
                "type", c.type,
                "chaptertitle", c.chaptertitle,
                "ratingstartnum", c.ratingstarnum,
                "commentnum", replies(state, c.id).size(),
                "zannum", c.zannum,
                "visitnum", c.visitnum,
                "user", Json.map(
                        "username", u == null ? "" : u.nickname,
                        "headimg", u == null ? "" : u.headimg));
    }

    private static State.Comment comment(State state, String id) {
        for (State.Comment c : state.comments) {
            if (String.valueOf(c.id).equals(id)) {
                return c;
            }
        }
        return null;
    }

    /** Top-level comments of a book, of one type or all (type null), newest first. */
    private static List<State.Comment> topLevel(State state, String bookid, Integer type) {
        List<State.Comment> list = new ArrayList<>();
        for (State.Comment c : state.comments) {
            if (c.pid == 0 && c.bookid.equals(bookid) && (type == null || c.type == type)) {
                list.add(c);
            }
        }
        list.sort(Comparator.comparingLong((State.Comment c) -> c.time).thenComparingInt(c -> c.id).reversed());
        return list;
    }

    /** Replies to a comment, newest first. */
    private static List<State.Comment> replies(State state, int pid) {
        List<State.Comment> list = new ArrayList<>();
        for (State.Comment c : state.comments) {
            if (c.pid == pid) {
                list.add(c);
            }
        }
        list.sort(Comparator.comparingLong((State.Comment c) -> c.time).thenComparingInt(c -> c.id).reversed());
        return list;
    }
}
