// Stand-in for the app's backend (not available here): what the server keeps in memory while it runs.
package stubserver;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Users, sessions and everything users do. Requests are handled one at a time while holding this
 * object's lock; code outside the server (a test) that changes it should synchronize on it too.
 */
public class State {

    public final Catalogue catalogue;

    public final Map<String, User> usersByPhone = new LinkedHashMap<>();
    /** Session token (the "token" cookie) to user. */
    public final Map<String, User> sessions = new HashMap<>();
    public final List<Comment> comments = new ArrayList<>();
    /** Book id to the number of votes it got. */
    public final Map<String, Integer> votes = new HashMap<>();
    /** Free-text reports: feedback, copyright appeals, chapter error reports. */
    public final List<Report> reports = new ArrayList<>();
    /** Book id to the number of times it was opened in the reader (the read report). */
    public final Map<String, Integer> reads = new HashMap<>();
    /** "kind:book id" to the number of taps the app reported (vote covers, free books, random picks). */
    public final Map<String, Integer> clicks = new HashMap<>();

    private int nextUserId = 1;
    private int nextCommentId = 1;
    private int nextOrderId = 1;
    private final SecureRandom random = new SecureRandom();

    public State(Catalogue catalogue) {
        this.catalogue = catalogue;
        for (Catalogue.SeedUser seed : catalogue.users) {
            addUser(seed.phone, seed.password, seed.nickname, seed.sex);
        }
    }

    public static class User {
        public int id;
        public String phone;
        public String password;
        public String nickname;
        /** 1 boy, 0 girl (as the register screen sends it). */
        public int sex;
        public String headimg = "";
        public String province = "";
        public String city = "";
        /** 0 none, 1 monthly, 2 yearly. */
        public int vip;
        /** Paid balance, in coins. */
        public int amount;
        /** Gift tickets, spent like coins. */
        public int giveticket;
        public long readtotaltime;
        public int autocharge;
        public int autonotifynewbook = 1;
        public int autonotifymsg = 1;
        public int autonotifyfreebookupdate = 1;
        public int autonotifybookshelf = 1;
        /** Book ids on the cloud shelf, oldest first. */
        public final List<String> shelf = new ArrayList<>();
        /** Book id to its auto-purchase flag (0/1). */
        public final Map<String, Integer> bookAutocharge = new HashMap<>();
        public final Set<Integer> boughtChapters = new HashSet<>();
        public final List<Purchase> purchases = new ArrayList<>();
        public final List<Order> orders = new ArrayList<>();
        /** Task ids whose reward was taken. */
        public final Set<Integer> tasksRewarded = new HashSet<>();
        /** Book id to the votes this user gave it. */
        public final Map<String, Integer> votesGiven = new HashMap<>();
        /** Comment ids this user liked. */
        public final Set<Integer> liked = new HashSet<>();
        /** Book id to the reading done in it, in the order first read. */
        public final Map<String, Reading> reading = new LinkedHashMap<>();
        /** Day ("yyyy-MM-dd") to the seconds read that day. */
        public final Map<String, Long> readSecondsByDay = new HashMap<>();
        /** Book ids read to the end. */
        public final Set<String> readOver = new HashSet<>();
    }

    /** The reading of one book by one user. */
    public static class Reading {
        public long seconds;
        /** Reader sessions. */
        public int times;
    }

    /** A chapter bought with coins. */
    public static class Purchase {
        public String bookid;
        public int amount;
    }

    /** A recharge order. */
    public static class Order {
        public int id;
        public String ordernum;
        public int orderamount;
        public String payname;
        public String platform;
        /** 0 unpaid, 1 paid. */
        public int orderstatus;
        /** Seconds. */
        public long ordertime;
    }

    public static class Comment {
        public int id;
        /** 0 for a top-level comment, else the id of the comment replied to. */
        public int pid;
        public String bookid;
        public int userId;
        /** 0 book review, 1 chapter complaint. */
        public int type;
        public String chaptertitle = "";
        public int chapterindex;
        public String comment;
        public float ratingstarnum;
        /** Seconds. */
        public long time;
        public int zannum;
        public int visitnum;
    }

    public static class Report {
        public String kind;
        public String bookid;
        public String msg;
    }

    public User addUser(String phone, String password, String nickname, int sex) {
        User u = new User();
        u.id = nextUserId++;
        u.phone = phone;
        u.password = password;
        u.nickname = nickname;
        u.sex = sex;
        usersByPhone.put(phone, u);
        return u;
    }

    /** Records a reader session (as the reader reports it when it closes): its book and seconds. */
    public void addReading(User u, String bookid, long seconds) {
        Reading r = u.reading.computeIfAbsent(bookid, k -> new Reading());
        r.seconds += seconds;
        r.times++;
        u.readtotaltime += seconds;
        u.readSecondsByDay.merge(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()), seconds, Long::sum);
    }

    public User userById(int id) {
        for (User u : usersByPhone.values()) {
            if (u.id == id) {
                return u;
            }
        }
        return null;
    }

    /** Starts a session for the user and returns its token. */
    public String newSession(User u) {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b));
        }
        sessions.put(token.toString(), u);
        return token.toString();
    }

    public int nextCommentId() {
        return nextCommentId++;
    }

    public int nextOrderId() {
        return nextOrderId++;
    }

    /** The user as NetUserInfo.result. */
    public Map<String, Object> userInfo(User u) {
        return Json.map(
                "id", u.id,
                "username", u.nickname,
                "phone", u.phone,
                "sex", u.sex,
                "headimg", u.headimg,
                "province", u.province,
                "city", u.city,
                "vip", u.vip,
                "amount", u.amount,
                "giveticket", u.giveticket,
                "bookcount", u.shelf.size(),
                "readtotaltime", u.readtotaltime,
                "autocharge", u.autocharge,
                "autonotifynewbook", u.autonotifynewbook,
                "autonotifymsg", u.autonotifymsg,
                "autonotifyfreebookupdate", u.autonotifyfreebookupdate,
                "autonotifybookshelf", u.autonotifybookshelf);
    }
}
