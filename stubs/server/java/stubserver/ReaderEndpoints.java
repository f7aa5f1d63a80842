// Stand-in for the app's backend (not available here): the reader's endpoints: a chapter's text or
// its paywall, chapter prices and purchases, the reading time, a book read to its end, the book's
// status and chapter error reports.
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A VIP chapter (isvip with a fee) is readable by a user who bought it. Purchases spend the gift
 * tickets first, then the coins. Price options of a chapter: 0 this chapter; 1 this and every later
 * VIP chapter of the book the user has not bought, at 80%.
 */
public final class ReaderEndpoints {

    static final String[] OPTION_NAMES = {"本章", "本章及后续章节"};
    static final float[] OPTION_DISCOUNTS = {1f, 0.8f};

    private ReaderEndpoints() {
    }

    public static void register(StubServer s) {
        s.get("/app/searchbook/getchaptercontent/chapterid/(\\d+)/appid/([^/]*)", ReaderEndpoints::chapterContent);
        s.post("/app/searchbook/caculateprice", ReaderEndpoints::price);
        s.post("/app/searchbook/buychapters", ReaderEndpoints::buy);
        s.post("/app/usercenter/updatereadtime", ReaderEndpoints::readTime);
        s.post("/app/usercenter/readover", ReaderEndpoints::readOver);
        s.get("/app/searchbook_v3/getbookinfo/id/([^/]+)", ReaderEndpoints::bookInfo);
        s.post("/app/feederror/feed", ReaderEndpoints::chapterError);
    }

    static boolean readable(State.User u, Catalogue.Chapter c) {
        return c.isvip == 0 || c.vipfee == 0 || (u != null && u.boughtChapters.contains(c.id));
    }

    /**
     * Readable: {status:200, result:html}. Otherwise the paywall, {status, msg, chapterid,
     * chaptertitle, chaptervipfee, amount, ticket, autocharge, cbrief, result:[{name, discount,
     * status}]}: status 401 without a user, 201 when the balance covers the fee, 202 when it does not.
     */
    static Object chapterContent(Request req) {
        Catalogue.Chapter c = req.catalogue().chapter(Integer.parseInt(req.group(1)));
        if (c == null) {
            return Json.status(400, "章节不存在");
        }
        State.User u = req.user();
        if (readable(u, c)) {
            return Json.ok(ShelfEndpoints.chapterHtml(c));
        }
        Catalogue.Book b = req.catalogue().bookOfChapter(c.id);
        int status;
        String msg;
        if (u == null) {
            status = 401;
            msg = "请先登录";
        } else if (u.amount + u.giveticket >= c.vipfee) {
            status = 201;
            msg = "余额充足,可直接购买";
        } else {
            status = 202;
            msg = "余额不足,请充值";
        }
        List<Map<String, Object>> options = new ArrayList<>();
        for (int i = 0; i < OPTION_NAMES.length; i++) {
            int price = price(u, b, c, i);
            options.add(Json.map("name", OPTION_NAMES[i], "discount", OPTION_DISCOUNTS[i],
                    "status", u != null && u.amount + u.giveticket >= price ? 200 : 202));
        }
        Map<String, Object> answer = Json.status(status, msg);
        answer.put("chapterid", c.id);
        answer.put("chaptertitle", c.name);
        answer.put("chaptervipfee", c.vipfee);
        answer.put("amount", u == null ? 0 : u.amount);
        answer.put("ticket", u == null ? 0 : u.giveticket);
        answer.put("autocharge", u == null ? 0 : u.bookAutocharge.getOrDefault(b.bookid, u.autocharge));
        answer.put("cbrief", c.text.isEmpty() ? "" : c.text.get(0));
        answer.put("result", options);
        return answer;
    }

    /** The chapters option index buys from chapter c: c alone, or c and the later unbought VIP chapters. */
    static List<Catalogue.Chapter> chaptersOf(State.User u, Catalogue.Book b, Catalogue.Chapter c, int index) {
        List<Catalogue.Chapter> list = new ArrayList<>();
        boolean from = false;
        for (Catalogue.Chapter each : b.chapters) {
            from |= each == c;
            if (each == c || (index == 1 && from && !readable(u, each))) {
                list.add(each);
            }
        }
        return list;
    }

    static int originalPrice(List<Catalogue.Chapter> chapters) {
        int sum = 0;
        for (Catalogue.Chapter c : chapters) {
            sum += c.vipfee;
        }
        return sum;
    }

    static int price(State.User u, Catalogue.Book b, Catalogue.Chapter c, int index) {
        return Math.round(originalPrice(chaptersOf(u, b, c, index)) * OPTION_DISCOUNTS[index]);
    }

    /** The option named by body {chapterid, index}, or null. */
    static Integer option(Request req) {
        String index = req.jsonString("index");
        int i = index == null ? 0 : Integer.parseInt(index);
        return i >= 0 && i < OPTION_NAMES.length ? i : null;
    }

    /**
     * Body {chapterid, index}: {status (200 when the balance covers the price, else 202), msg,
     * realprice, orginprice, amount, ticket}.
     */
    static Object price(Request req) {
        State.User u = req.user();
        if (u == null) {
            return Json.notLoggedIn();
        }
        Catalogue.Chapter c = req.catalogue().chapter(Integer.parseInt(req.jsonString("chapterid")));
        Integer index = option(req);
        if (c == null || index == null) {
            return Json.status(400, "没有这个价格");
        }
        Catalogue.Book b = req.catalogue().bookOfChapter(c.id);
        int real = price(u, b, c, index);
        boolean enough = u.amount + u.giveticket >= real;
        Map<String, Object> answer = Json.status(enough ? 200 : 202, enough ? "ok" : "余额不足,请充值");
        answer.put("realprice", real);
        answer.put("orginprice", originalPrice(chaptersOf(u, b, c, index)));
        answer.put("amount", u.amount);
        answer.put("ticket", u.giveticket);
        return answer;
    }

    /**
     * Body {chapterid, index, appid}: buys the option's chapters. {status (200 bought, 400 balance
     * too low), msg, amount, ticket}.
     */
    static Object buy(Request req) {
        State.User u = req.user();
        if (u == null) {
            return Json.notLoggedIn();
        }
        Catalogue.Chapter c = req.catalogue().chapter(Integer.parseInt(req.jsonString("chapterid")));
        Integer index = option(req);
        if (c == null || index == null) {
            return Json.status(404, "没有这个章节");
        }
        Catalogue.Book b = req.catalogue().bookOfChapter(c.id);
        List<Catalogue.Chapter> chapters = chaptersOf(u, b, c, index);
        int real = price(u, b, c, index);
        Map<String, Object> answer;
        if (u.amount + u.giveticket < real) {
            answer = Json.status(400, "用户余额不足");
        } else {
            int fromTickets = Math.min(u.giveticket, real);
            u.giveticket -= fromTickets;
            u.amount -= real - fromTickets;
            for (Catalogue.Chapter each : chapters) {
                if (u.boughtChapters.add(each.id)) {
                    State.Purchase p = new State.Purchase();
                    p.bookid = b.bookid;
                    p.amount = Math.round(each.vipfee * OPTION_DISCOUNTS[index]);
                    u.purchases.add(p);
                }
            }
            answer = Json.status(200, "购买成功");
        }
        answer.put("amount", u.amount);
        answer.put("ticket", u.giveticket);
        return answer;
    }

    /** Body {userid, bookid, readtime (seconds)}: one reader session of the signed-in user. */
    static Object readTime(Request req) {
        State.User u = req.user();
        if (u == null) {
            return Json.notLoggedIn();
        }
        req.state().addReading(u, req.jsonString("bookid"), Long.parseLong(req.jsonString("readtime")));
        return Json.ok(Json.map("readtime", u.readtotaltime));
    }

    /** Body {bookid}: the signed-in user read the book to its end. */
    static Object readOver(Request req) {
        State.User u = req.user();
        if (u == null) {
            return Json.notLoggedIn();
        }
        u.readOver.add(req.jsonString("bookid"));
        return Json.status(200, "ok");
    }

    /** The book as NetBook: its status (finish) and newest chapter. */
    static Object bookInfo(Request req) {
        Catalogue.Book b = req.catalogue().book(req.group(1));
        return b == null ? Json.status(404, "no such book") : Json.ok(BookViews.netBook(req, b));
    }

    /** Body {bookid, msg}: a report of a wrong chapter or book; an empty one is refused. */
    static Object chapterError(Request req) {
        String msg = req.jsonString("msg");
        if (msg == null || msg.trim().isEmpty()) {
            return Json.status(400, "请选择或填写报错内容");
        }
        State.Report r = new State.Report();
        r.kind = "chaptererror";
        r.bookid = req.jsonString("bookid");
        r.msg = msg;
        req.state().reports.add(r);
        return Json.status(200, "ok");
    }
}
