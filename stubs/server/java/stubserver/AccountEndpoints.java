// Stand-in for the app's backend (not available here): the account endpoints: sign-in and
// registration, the user's settings, messages, reading statistics, tasks, recharge orders and
// histories, the cloud shelf, feedback, appeals and the disclaimer page.
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Replies carry {status, msg, result}; a request that needs a user answers status 401 without one.
 * Sign-in starts a session (the "token" cookie). Recharge orders are created unpaid: no payment
 * provider ever reports one paid here, so balances only change by task rewards.
 */
public final class AccountEndpoints {

    static final int PAGE_SIZE = 10;
    /** Seconds of reading in one day that complete the reading task. */
    static final long READ_TASK_SECONDS = 1800;

    private AccountEndpoints() {
    }

    public static void register(StubServer s) {
        s.post("/app/usercenter/phonepwdlogin", AccountEndpoints::phoneLogin);
        s.post("/app/usercenter/register", AccountEndpoints::register);
        s.post("/app/usercenter/wechatlogin", AccountEndpoints::wechatLogin);
        s.post("/app/usercenter/qqlogin", AccountEndpoints::qqLogin);
        s.get("/app/usercenter/logout", req -> {
            req.logout();
            return Json.status(200, "ok");
        });
        s.post("/app/usercenter/autocharge", AccountEndpoints::autoCharge);
        s.post("/app/usercenter/(autonotifynewbook|autonotifyfreebook|autonotifybookshelf|autonotifymsg)",
                AccountEndpoints::notifySetting);
        s.get("/app/searchbook/getnotifymsg", AccountEndpoints::messages);
        s.get("/app/usercenter/readcourse", AccountEndpoints::readCourse);
        s.get("/app/usertask", AccountEndpoints::tasks);
        s.post("/app/usertask/(getrewards|donetask)", AccountEndpoints::claimTask);
        s.get("/app/usercenter/userbookautocharge/pagenum/(\\d+)", AccountEndpoints::bookAutoCharge);
        s.get("/app/charge_v3/getchargelist", AccountEndpoints::chargeList);
        s.post("/app/usercenter/hftpay", AccountEndpoints::hftOrder);
        s.post("/app/usercenter/qqcharge", AccountEndpoints::qqOrder);
        s.post("/app/usercenter/chargehistory", AccountEndpoints::chargeHistory);
        s.post("/app/usercenter/customerhistory", AccountEndpoints::customerHistory);
        s.get("/app/usercenter/getuserbookshelf", AccountEndpoints::cloudShelf);
        s.post("/app/searchbook/adddfeedback", req -> report(req, "feedback"));
        s.post("/app/searchbook/addshensu", req -> report(req, "appeal"));
        s.get("/app/searchbook/mianze", req -> Reply.html(DISCLAIMER));
    }

    /** Body {phone, pwd}. */
    static Object phoneLogin(Request req) {
        State.User u = req.state().usersByPhone.get(req.jsonString("phone"));
        if (u == null || !u.password.equals(req.jsonString("pwd"))) {
            return Json.status(400, "手机号或密码错误");
        }
        return signIn(req, u);
    }

    /** Body {phone, pwd, nickname, sex ("1" boy, "0" girl)}; the new user is signed in. */
    static Object register(Request req) {
        String phone = req.jsonString("phone");
        String pwd = req.jsonString("pwd");
        String nickname = req.jsonString("nickname");
        if (isEmpty(phone) || isEmpty(pwd) || isEmpty(nickname)) {
            return Json.status(400, "注册信息不完整");
        }
        if (req.state().usersByPhone.containsKey(phone)) {
            return Json.status(400, "该手机号已注册");
        }
        return signIn(req, req.state().addUser(phone, pwd, nickname, "1".equals(req.jsonString("sex")) ? 1 : 0));
    }

    /**
     * Body {code}. There is no WeChat here to exchange the code with, so the code itself names the
     * WeChat account; its first sign-in creates the user.
     */
    static Object wechatLogin(Request req) {
        String code = req.jsonString("code");
        if (isEmpty(code)) {
            return Json.status(400, "缺少授权码");
        }
        return signIn(req, socialUser(req, "wx:" + code, "微信用户", 0));
    }

    /** Body {openid, nickname, gender, province, city, figureurl_qq_2, ...}: the QQ profile. */
    static Object qqLogin(Request req) {
        String openid = req.jsonString("openid");
        if (isEmpty(openid)) {
            return Json.status(400, "缺少openid");
        }
        State.User u = socialUser(req, "qq:" + openid, req.jsonString("nickname"), "男".equals(req.jsonString("gender")) ? 1 : 0);
        u.headimg = String.valueOf(req.jsonString("figureurl_qq_2"));
        u.province = String.valueOf(req.jsonString("province"));
        u.city = String.valueOf(req.jsonString("city"));
        return signIn(req, u);
    }

    /** Accounts from WeChat and QQ are kept under "wx:"/"qq:" and their id there, in place of a phone. */
    private static State.User socialUser(Request req, String key, String nickname, int sex) {
        State.User u = req.state().usersByPhone.get(key);
        return u != null ? u : req.state().addUser(key, "", isEmpty(nickname) ? key : nickname, sex);
    }

    private static Object signIn(Request req, State.User u) {
        req.login(u);
        return Json.ok(req.state().userInfo(u));
    }

    /** Body {status} for the user's auto-buy, or {bookid, status} for one book's. */
    static Object autoCharge(Request req) {
        State.User u = req.user();
        if (u == null) {
            return Json.notLoggedIn();
        }
        int status = Integer.parseInt(req.jsonString("status"));
        String bookid = req.jsonString("bookid");
        if (bookid == null) {
            u.autocharge = status;
        } else {
            u.bookAutocharge.put(bookid, status);
        }
        return Json.ok(Json.map("bookid", bookid, "autocharge", status));
    }

    /** Body {status} (a number or its text): one of the user's notice switches. */
    static Object notifySetting(Request req) {
        State.User u = req.user();
        if (u == null) {
            return Json.notLoggedIn();
        }
        int status = Integer.parseInt(req.jsonString("status"));
        switch (req.group(1)) {
            case "autonotifynewbook":
                u.autonotifynewbook = status;
                break;
            case "autonotifyfreebook":
                u.autonotifyfreebookupdate = status;
                break;
            case "autonotifybookshelf":
                u.autonotifybookshelf = status;
                break;
            default:
                u.autonotifymsg = status;
        }
        return Json.ok(Json.map(req.group(1), status));
    }

    /** NetNotifyMsg: the system messages, newest first, time in ms. */
    static Object messages(Request req) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (Catalogue.Message m : req.catalogue().messages) {
            result.add(Json.map("title", m.title, "desc", m.desc, "time", m.time * 1000, "type", m.type));
        }
        result.sort((a, b) -> Long.compare((Long) b.get("time"), (Long) a.get("time")));
        return Json.ok(result);
    }

    /**
     * ReadExperienceBean: {readdays, reading (books started, not finished), readover, readtime,
     * books:[{readnum, readtime, bookinfo (null for a book the catalogue doesn't have)}]}.
     */
    static Object readCourse(Request req) {
        State.User u = req.user();
        if (u == null) {
            return Json.notLoggedIn();
        }
        List<Map<String, Object>> books = new ArrayList<>();
        int reading = 0;
        for (Map.Entry<String, State.Reading> e : u.reading.entrySet()) {
            Catalogue.Book b = req.catalogue().book(e.getKey());
            books.add(Json.map("readnum", e.getValue().times, "readtime", e.getValue().seconds,
                    "bookinfo", b == null ? null : BookViews.netBook(req, b)));
            reading += u.readOver.contains(e.getKey()) ? 0 : 1;
        }
        return Json.ok(Json.map(
                "readdays", u.readSecondsByDay.size(),
                "reading", reading,
                "readover", u.readOver.size(),
                "readtime", u.readtotaltime,
                "books", books));
    }

    /** NetTaskBean: the catalogue's tasks, done (1) as far as the signed-in user has them. */
    static Object tasks(Request req) {
        State.User u = req.user();
        List<Map<String, Object>> result = new ArrayList<>();
        for (Catalogue.Task t : req.catalogue().tasks) {
            result.add(Json.map("id", t.id, "title", t.title, "desc", t.desc, "tickets", t.tickets,
                    "done", u != null && isDone(u, t.id) ? 1 : 0));
        }
        return Json.ok(result);
    }

    /**
     * Tasks 1 (sign in) and 4 (read 30 minutes today) are done once their reward is taken; the
     * recharge tasks 2 (a first recharge) and 3 (50 yuan recharged) once the paid orders reach them.
     */
    static boolean isDone(State.User u, int taskId) {
        if (taskId == 2 || taskId == 3) {
            int paid = 0;
            for (State.Order o : u.orders) {
                paid += o.orderstatus == 1 ? o.orderamount : 0;
            }
            return taskId == 2 ? paid > 0 : paid >= 50;
        }
        return u.tasksRewarded.contains(taskId);
    }

    /** Body {taskid}: takes a task's reward (its tickets) once the task's condition holds. */
    static Object claimTask(Request req) {
        State.User u = req.user();
        if (u == null) {
            return Json.status(401, "请先登录");
        }
        String taskid = req.jsonString("taskid");
        Catalogue.Task task = null;
        for (Catalogue.Task t : req.catalogue().tasks) {
            task = String.valueOf(t.id).equals(taskid) ? t : task;
        }
        if (task == null || task.id == 2 || task.id == 3) {
            return Json.status(400, "该任务不能领取");
        }
        if (u.tasksRewarded.contains(task.id)) {
            return Json.status(400, "奖励已经领取过了");
        }
        if (task.id == 4 && u.readSecondsByDay.getOrDefault(today(), 0L) < READ_TASK_SECONDS) {
            return Json.status(400, "今日阅读未满30分钟");
        }
        u.tasksRewarded.add(task.id);
        u.giveticket += task.tickets;
        return Json.ok(Json.map("taskid", task.id, "tickets", task.tickets, "giveticket", u.giveticket));
    }

    /** NetUserBookAutoChargeBean: the books with their own auto-buy flag, pages from 1 (0 is 1). */
    static Object bookAutoCharge(Request req) {
        State.User u = req.user();
        if (u == null) {
            return Json.notLoggedIn();
        }
        int page = Math.max(1, Integer.parseInt(req.group(1)));
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map.Entry<String, Integer> e : u.bookAutocharge.entrySet()) {
            Catalogue.Book b = req.catalogue().book(e.getKey());
            if (b != null) {
                all.add(Json.map("bookid", b.bookid, "autocharge", e.getValue(),
                        "bookinfo", Json.map("name", b.name, "author", b.author)));
            }
        }
        Map<String, Object> answer = Json.ok(BookViews.page(all, (page - 1) * PAGE_SIZE, PAGE_SIZE));
        answer.put("currentpage", page);
        answer.put("totalpages", BookViews.pageCount(all.size(), PAGE_SIZE));
        return answer;
    }

    /** ChargeBean: {chargedata:{data:[{price, addprice}]}, vipdata:{data:[{id, price, name, days}]}}. */
    static Object chargeList(Request req) {
        List<Map<String, Object>> charges = new ArrayList<>();
        for (Catalogue.Charge c : req.catalogue().charges) {
            charges.add(Json.map("price", c.price, "addprice", c.addprice));
        }
        List<Map<String, Object>> vips = new ArrayList<>();
        for (Catalogue.Vip v : req.catalogue().vips) {
            vips.add(Json.map("id", v.id, "price", v.price, "name", v.name, "days", v.days));
        }
        return Json.ok(Json.map("chargedata", Json.map("data", charges), "vipdata", Json.map("data", vips)));
    }

    /** A new unpaid order for one of the charge list's prices (body chargeamount, platform), or an error answer. */
    private static Object newOrder(Request req, State.User u, String payname) {
        if (u == null) {
            return Json.notLoggedIn();
        }
        int amount = -1;
        for (Catalogue.Charge c : req.catalogue().charges) {
            amount = String.valueOf(c.price).equals(req.jsonString("chargeamount")) ? c.price : amount;
        }
        if (amount < 0) {
            return Json.status(400, "充值金额无效");
        }
        State.Order o = new State.Order();
        o.id = req.state().nextOrderId();
        o.ordertime = System.currentTimeMillis() / 1000;
        o.ordernum = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(o.ordertime * 1000)) + String.format("%04d", o.id);
        o.orderamount = amount;
        o.payname = payname;
        o.platform = req.jsonString("platform");
        u.orders.add(o);
        return o;
    }

    /** Body {appid, platform, chargeamount, channel}: the HFT plugin's order parameters. */
    static Object hftOrder(Request req) {
        Object order = newOrder(req, req.user(), "在线支付");
        if (!(order instanceof State.Order)) {
            return order;
        }
        State.Order o = (State.Order) order;
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("app_id", req.jsonString("appid"));
        result.put("hannels_id", String.valueOf(req.jsonString("channel")));
        result.put("order_id", o.ordernum);
        result.put("pay_amt", String.valueOf(o.orderamount));
        result.put("notify_url", req.baseUrl() + "app/usercenter/hftnotify");
        result.put("goods_name", o.orderamount * 100 + "乐币");
        result.put("goods_note", "充值" + o.orderamount + "元");
        result.put("extends_info", String.valueOf(req.user().id));
        result.put("theme_color", "#ff401a");
        result.put("return_url", req.baseUrl());
        result.put("total_key", Sign.sign(Sign.APPKEY, o.ordernum + o.orderamount));
        return Json.ok(result);
    }

    /** Body {appid, chargeamount, platform}: the QQ wallet's pay request fields. */
    static Object qqOrder(Request req) {
        Object order = newOrder(req, req.user(), "QQ钱包");
        if (!(order instanceof State.Order)) {
            return order;
        }
        State.Order o = (State.Order) order;
        String nonce = Long.toHexString(new java.security.SecureRandom().nextLong());
        long time = o.ordertime;
        return Json.ok(Json.map(
                "appId", req.jsonString("appid"),
                "tokenId", o.ordernum,
                "pubAcc", "",
                "pubAccHint", "",
                "nonce", nonce,
                "timeStamp", time,
                "bargainorId", Sign.PACKAGE_NAME,
                "sigType", "MD5",
                "sig", Sign.sign(Sign.APPKEY, o.ordernum + nonce + time)));
    }

    /** NetChargeHistoryBean: the user's orders, newest first, ordertime in ms. */
    static Object chargeHistory(Request req) {
        State.User u = req.user();
        if (u == null) {
            return Json.notLoggedIn();
        }
        List<Map<String, Object>> result = new ArrayList<>();
        for (State.Order o : u.orders) {
            result.add(0, Json.map("orderamount", o.orderamount, "ordernum", Long.parseLong(o.ordernum),
                    "payname", o.payname, "platform", o.platform, "ordertime", o.ordertime * 1000,
                    "orderstatus", o.orderstatus));
        }
        return Json.ok(result);
    }

    /** NetCustomerBean: coins spent per book, the book last bought in first. */
    static Object customerHistory(Request req) {
        State.User u = req.user();
        if (u == null) {
            return Json.notLoggedIn();
        }
        Map<String, Map<String, Object>> byBook = new LinkedHashMap<>();
        for (int i = u.purchases.size() - 1; i >= 0; i--) {
            State.Purchase p = u.purchases.get(i);
            Catalogue.Book b = req.catalogue().book(p.bookid);
            Map<String, Object> row = byBook.computeIfAbsent(p.bookid, k -> Json.map(
                    "name", b.name, "author", b.author, "cover", b.cover, "totalamount", 0));
            row.put("totalamount", (Integer) row.get("totalamount") + p.amount);
        }
        return Json.ok(new ArrayList<>(byBook.values()));
    }

    /** NetBookShelfBean: the books on the user's cloud shelf as NetBook. */
    static Object cloudShelf(Request req) {
        State.User u = req.user();
        if (u == null) {
            return Json.notLoggedIn();
        }
        List<Map<String, Object>> result = new ArrayList<>();
        for (String bookid : u.shelf) {
            result.add(BookViews.netBook(req, req.catalogue().book(bookid)));
        }
        return Json.ok(result);
    }

    /** Body {msg}: kept as a report; an empty one is refused with HTTP 400. */
    static Object report(Request req, String kind) {
        String msg = req.jsonString("msg");
        if (isEmpty(msg)) {
            return Reply.json(400, Json.status(400, "内容为空"));
        }
        State.Report r = new State.Report();
        r.kind = kind;
        r.msg = msg;
        req.state().reports.add(r);
        return Json.status(200, "ok");
    }

    static final String DISCLAIMER = "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>免责声明</title></head>\n<body>\n"
            + "<h1>免责声明</h1>\n"
            + "<p>本软件提供的部分书籍内容来自互联网上公开的第三方网站,本软件只做搜索与阅读排版,不保存、不修改其内容。</p>\n"
            + "<p>第三方网站内容的版权归原作者及原网站所有。如您认为某些内容侵犯了您的权益,请在\"设置\"中通过\"申诉\"告知我们,我们核实后将尽快处理。</p>\n"
            + "<p>用户在使用本软件时应遵守所在地的法律法规,因使用第三方内容产生的责任由用户自行承担。</p>\n"
            + "</body></html>\n";

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
