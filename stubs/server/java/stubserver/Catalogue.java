// Stand-in for the app's backend (not available here): the catalogue read from catalogue.json.
package stubserver;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The books and the other shop-side data. Field names are those of catalogue.json; endpoints turn
 * them into the shapes the app reads.
 */
public class Catalogue {

    /** Where the data files sit when they are not on the classpath (the server run alone). */
    static final Path DATA_DIR = Paths.get("stubs", "server", "data");

    public Map<String, Map<String, Object>> apps;
    public List<Category> categories = new ArrayList<>();
    public List<Source> sources = new ArrayList<>();
    public List<Book> books = new ArrayList<>();
    public Free free;
    public Bookstore bookstore;
    public List<Feed> recommend = new ArrayList<>();
    public List<String> shelfrecommend = new ArrayList<>();
    public List<String> hotwords = new ArrayList<>();
    public List<Charge> charges = new ArrayList<>();
    public List<Vip> vips = new ArrayList<>();
    public List<Task> tasks = new ArrayList<>();
    public List<Message> messages = new ArrayList<>();
    public List<SeedUser> users = new ArrayList<>();
    /** Comments there from the start (numbered 1, 2, ... in order; a reply's pid names an earlier one). */
    public List<State.Comment> comments = new ArrayList<>();

    public static class Category {
        public int id;
        public int pid;
        public String name;
    }

    public static class Source {
        public int id;
        public String name;
        /** Relative to the server, like covers. */
        public String baseurl;
        public String authorizename;
        /** 1 licensed (text from getchaptercontent), 0 scraped (text from chapterurl pages). */
        public int authorize;
        public Rule rule;
    }

    public static class Rule {
        public int id;
        public String name;
        /** CSS selector of the element holding a scraped page's text. */
        public String chapter_content_rule;
    }

    public static class Book {
        public int id;
        public String bookid;
        public String name;
        public String author;
        /** 1 boy, 2 girl. */
        public int sex;
        public int categoryid;
        public int sourceid;
        public int finish;
        public float score;
        public int readnum;
        /** Separated by spaces. */
        public String tags;
        public String brief;
        public String cover;
        public List<Chapter> chapters = new ArrayList<>();

        public Chapter newestChapter() {
            return chapters.isEmpty() ? null : chapters.get(chapters.size() - 1);
        }

        public String newestUpdateTime() {
            Chapter c = newestChapter();
            return c == null ? "" : c.updatetime;
        }

        public long words() {
            long n = 0;
            for (Chapter c : chapters) {
                n += c.size();
            }
            return n;
        }
    }

    public static class Chapter {
        public int id;
        public String name;
        public int isvip;
        public int vipfee;
        /** "yyyy-MM-dd HH:mm:ss". */
        public String updatetime;
        /** Paragraphs. */
        public List<String> text = new ArrayList<>();

        public int size() {
            int n = 0;
            for (String p : text) {
                n += p.length();
            }
            return n;
        }
    }

    public static class Free {
        public List<String> bookids = new ArrayList<>();
        /** Length of one free period; a period ends at each multiple of it since the epoch. */
        public int hours;

        public long endTime(long now) {
            long period = hours * 3600_000L;
            return (now / period + 1) * period;
        }
    }

    public static class Bookstore {
        public List<Map<String, Object>> carousels = new ArrayList<>();
        public List<Topic> topics = new ArrayList<>();
    }

    /** A bookstore section: the books matching sex/finish (0 and absent mean any), sorted, limited. */
    public static class Topic {
        public String name;
        public String brief;
        public String cover;
        public int sex;
        public Integer finish;
        /** "score", "readnum" or "updatetime" (descending). */
        public String sort;
        public int limit;
    }

    /** A row of the recommendation feed; the rest of the row comes from the book. */
    public static class Feed {
        public String bookid;
        public int style_id;
        public String title;
        public String tag;
        public String tag_color;
    }

    public static class Charge {
        public int price;
        public int addprice;
    }

    public static class Vip {
        public int id;
        public int price;
        public String name;
        public int days;
    }

    public static class Task {
        public int id;
        public String title;
        public String desc;
        public int tickets;
    }

    public static class Message {
        public String title;
        public String desc;
        /** Seconds. */
        public long time;
        public String type;
    }

    public static class SeedUser {
        public String phone;
        public String password;
        public String nickname;
        public int sex;
    }

    /** Reads /catalogue.json from the classpath, or stubs/server/data/catalogue.json. */
    public static Catalogue load() {
        try (Reader reader = new InputStreamReader(open("catalogue.json"), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, Catalogue.class);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read catalogue.json", e);
        }
    }

    /** A data file by its path relative to the data folder, or null if there is none. */
    static byte[] readData(String relative) throws IOException {
        if (relative.contains("..")) {
            return null;
        }
        try (InputStream in = open(relative)) {
            return in.readAllBytes();
        } catch (java.io.FileNotFoundException e) {
            return null;
        }
    }

    private static InputStream open(String relative) throws IOException {
        InputStream in = Catalogue.class.getResourceAsStream("/" + relative);
        if (in != null) {
            return in;
        }
        Path file = DATA_DIR.resolve(relative);
        if (!Files.isRegularFile(file)) {
            throw new java.io.FileNotFoundException(file.toString());
        }
        return Files.newInputStream(file);
    }

    public Book book(String bookid) {
        for (Book b : books) {
            if (b.bookid.equals(bookid)) {
                return b;
            }
        }
        return null;
    }

    public Book bookOfChapter(int chapterId) {
        for (Book b : books) {
            for (Chapter c : b.chapters) {
                if (c.id == chapterId) {
                    return b;
                }
            }
        }
        return null;
    }

    public Chapter chapter(int chapterId) {
        Book b = bookOfChapter(chapterId);
        if (b == null) {
            return null;
        }
        for (Chapter c : b.chapters) {
            if (c.id == chapterId) {
                return c;
            }
        }
        return null;
    }

    public Category category(int id) {
        for (Category c : categories) {
            if (c.id == id) {
                return c;
            }
        }
        return null;
    }

    public Source source(int id) {
        for (Source s : sources) {
            if (s.id == id) {
                return s;
            }
        }
        return null;
    }

    public boolean isFree(String bookid) {
        return free != null && free.bookids.contains(bookid);
    }
}
