/*
 * Turns chapter text into styled HTML files inside the app's private "book" folder, one folder per
 * book and one file per chapter id. parseHtmlText first cuts a chapter body out of fetched HTML
 * with a CSS selector. saveChapter then splits the body into paragraphs using the first separator
 * it finds and writes a page with a title header. getChapterFile, getSubDir and getBookDir make
 * any missing folders and files on the way, so the writers can open the file directly. Other
 * methods write a title-only page or arbitrary HTML into the same layout.
 */
package com.book.search.goodsearchbook.utils;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class BookHtmlUtils {

    /**
     * A marker string that, when present in the content, always takes priority as the paragraph
     * boundary in saveChapter.
     */
    private static String paragraphSeparator = "!9#8@7~6";

    /**
     * Returns the inner HTML of the first element matching the selector, with optional link
     * removal and with paragraph and line-break tags turned into spaces.
     */
    public static String parseHtmlText(String html, String selector, boolean needClearATag) {
        // Empty HTML gives an empty result.
        if (TextUtils.isEmpty(html)) {
            return "";
        }
        // With no selector, the input is returned untouched; the tag replacements at the end are
        // skipped on this path.
        if (TextUtils.isEmpty(selector)) {
            return html;
        }
        try {

            Document document = Jsoup.parse(html);
            // jsoup's first() returns null when nothing matches, and the catch below then turns
            // the result into an empty string.
            html = document.select(selector).first().html();
            if (needClearATag) {
                Document atagParser = Jsoup.parse(html);
                Elements elements = atagParser.getElementsByTag("a");
                for (Element element : elements) {
                    Log.e("HtmlParse", element.outerHtml());
                    // Each anchor's outer HTML is removed, and so is any "&amp;" right after it,
                    // so links and their joining ampersands leave no traces.
                    html = html.replace(element.outerHtml() + "&amp;", "").replace(element.outerHtml(), "");
                }
                html = html.replace("热门:", "");
            }
        } catch (Exception e1) {
            // Any parsing failure, including a selector with no match, gives an empty string,
            // which then passes through the replacements unchanged.
            html = "";
        }
        // Only the exact tags "<p>", "</p>" and "<br>" are matched, so a paragraph tag with
        // attributes stays in place.
        html = html.replaceAll("<p>", "  ");
        html = html.replaceAll("</p>", "  ");
        html = html.replaceAll("<br>", "  ");
        html = html.replaceAll("&nbsp;","");
        return html;

    }

    /**
     * Overwrites the chapter's file with a full page and returns its absolute path, or an empty
     * string when writing fails.
     */
    public static String saveChapter(Context context, String bookId, long chapterId, String title, String content) {
        File file = getChapterFile(context, bookId, chapterId);
        try (BufferedWriter bw = new BufferedWriter(new FileWriter(file))) {
            // The %S conversion upper-cases the title, so Latin letters appear in capitals;
            // Chinese text is not affected.
            bw.write(new StringBuffer("<?xml version=")
                    .append("\"").append("1.0").append("\"")
                    .append(" encoding=").append("\"").append("utf-8")
                    .append("\"").append("?><html><body>")
                    .append("<h1>")
                    .append(String.format(
                            "<div>\n" +
                                    "    <div style=\"margin: 5px 0;\">\n" +
                                    "        <div style=\"padding-bottom: 5px;\">\n" +
                                    "            <div style=\"border-bottom-width: 2px; border-bottom-style: solid; border-bottom-color: #059D7F; margin: 0px 0px 10px; padding-left: 8px;\">\n" +
                                    "                <div style=\"color: #059D7F; line-height: 35px; font-weight: bold;\">\n" +
                                    "                    <span style=\"vertical-align: bottom; display: inline-block;  \"> <h4>%S</h4> </span>\n" +
                                    "                </div>\n" +
                                    "            </div>\n" +
                                    "        </div>\n" +
                                    "    </div>\n" +
                                    "</div>",
                            title))
                    .append("</h1>\n")
                    .toString());
            bw.write("<hr>\n");
            // Trimming keeps a leading or trailing separator from producing empty paragraphs at
            // the ends.
            content = content.trim();
            // The separators are tried in a fixed order and only the first one found is used, so
            // text with "\r\n\r\n" is split there even though it also contains "\n".
            if (content.contains(paragraphSeparator)) {
                for (String s : content.split(paragraphSeparator)) {
                    bw.write("<p style=\"letter-spacing: 5px; \">" + s + "</p>\n");
                }
            } else if (content.contains("\r\n\r\n")) {
                // For example, "a\r\n\r\nb" becomes two paragraphs, "a" and "b".
                for (String s : content.split("\\r\\n\\r\\n")) {
                    bw.write("<p style=\"letter-spacing: 5px; \">" + s + "</p>\n");
                }
            } else if (content.contains("\n\n\t")) {
                // This matches a blank line followed by a tab at the start of a paragraph.
                for (String s : content.split("\\n\\n\\t")) {
                    bw.write("<p style=\"letter-spacing: 5px; \">" + s + "</p>\n");
                }
            } else if (content.contains("\n")) {
                // Single newlines split every line into its own paragraph; a "\r" left before a
                // "\n" stays at the end of its paragraph.
                for (String s : content.split("\\n")) {
                    bw.write("<p style=\"letter-spacing: 5px; \">" + s + "</p>\n");
                }
            } else if (content.contains("<br>")) {
                // Breaks become four spaces and the text is split on four spaces, so runs of four
                // spaces that were already present also start new paragraphs.
                content = content.replaceAll("<br>", "    ");
                for (String s : content.split("    ")) {
                    bw.write("<p style=\"letter-spacing: 5px; \">" + s + "</p>\n");
                }
            } else if (content.contains("\u3000\u3000 ")) {
                // The test needs two ideographic spaces followed by an ASCII space, but the split
                // uses only the two ideographic spaces, so that ASCII space stays at the start of
                // each paragraph after the first.
                for (String s : content.split("\u3000\u3000")) {
                    bw.write("<p style=\"letter-spacing: 5px; \">" + s + "</p>\n");
                }
            } else if (content.contains("    ")) {
                // Runs of four, three and two spaces are tried from longest to shortest. A longer
                // run split on a shorter pattern would leave stray spaces.
                for (String s : content.split("    ")) {
                    bw.write("<p style=\"letter-spacing: 5px; \">" + s + "</p>\n");
                }
            } else if (content.contains("   ")) {
                for (String s : content.split("   ")) {
                    bw.write("<p style=\"letter-spacing: 5px; \">" + s + "</p>\n");
                }
            } else if (content.contains("  ")) {
                for (String s : content.split("  ")) {
                    bw.write("<p style=\"letter-spacing: 5px; \">" + s + "</p>\n");
                }
            } else if (content.contains(" ")) {
                // As a last split, every single space becomes a paragraph break, so text with one
                // space between words puts each word on its own line.
                for (String s : content.split(" ")) {
                    bw.write("<p style=\"letter-spacing: 5px; \">" + s + "</p>\n");
                }
            } else {
                // Text with no separator at all is written as is, without a paragraph wrapper.
                bw.write(content);
            }
            bw.write("</body></html>");
            bw.flush();
        } catch (IOException e) {
            e.printStackTrace();
            // A failed write returns an empty string instead of a path; the file that
            // getChapterFile created stays behind.
            return "";
        }
        return file.getAbsolutePath();
    }

    @NonNull
    public static File getChapterFile(Context context, String bookId, long chapterId) {
        // The path is files/book/<bookId>/<chapterId>.html; missing folders are made by getSubDir.
        File file = new File(getSubDir(context, bookId), chapterId + ".html");
        // Creating the file is best-effort: a failure is only printed, and the File is returned
        // anyway.
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    public static File getSubDir(Context context, String subDir) {

        // getBookDir makes sure the parent folder exists before this folder is created.
        File dir = new File(getBookDir(context) + File.separator + subDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static File getBookDir(Context context) {
        // Every book file sits under the app's private files folder, so nothing here needs storage
        // permission.
        File dir = new File(context.getFilesDir() + File.separator + "book");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Same folder layout as getChapterFile, but any file name can be given and the content is
     * written exactly as passed.
     */
    public static String saveHtmlFile(Context context, String bookId, String fileName, String content) {
        File dir = new File(getBookDir(context) + File.separator + bookId);
        File htmlFile = new File(dir, fileName + ".html");
        try {
            if (!dir.exists()) {
                dir.mkdirs();
            }
            if (!htmlFile.exists()) {
                htmlFile.createNewFile();
            }
            // FileWriter truncates, so an existing file with this name is replaced, not appended
            // to.
            try (BufferedWriter bw = new BufferedWriter(new FileWriter(htmlFile))) {
                bw.write(content);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        return htmlFile.getAbsolutePath();
    }

    /**
     * Writes a title-only page at a path the caller gives; the result tells whether the write
     * worked.
     */
    public static boolean writeHtmlToPath(String title, String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }
        // Creating the file first lets a creation failure return false before any writing is
        // tried.
        try (BufferedWriter bw = new BufferedWriter(new FileWriter(path))) {
            bw.write(new StringBuffer("<?xml version=")
                    .append("\"").append("1.0").append("\"")
                    .append(" encoding=").append("\"").append("utf-8")
                    .append("\"").append("?><html><body>")
                    .append("<h1>")
                    .append(buildTitleHtml(title))
                    .append("</h1></body></html>")
                    .toString());
            bw.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }


    }

    /**
     * Unlike the chapter header, this uses %s, so the title keeps its case. The 300px margin sets
     * it well down the page.
     */
    public static String buildTitleHtml(String title) {
        return String.format(
                "<div>\n" +
                        "    <div style=\"margin: 300px 0;\">\n" +
                        "        <div style=\"padding-bottom: 5px;\">\n" +
                        "                <div style=\"color: #059D7F; line-height: 35px; font-weight: bold;\">\n" +
                        "                    <span style=\"vertical-align: bottom; display: inline-block;  \"> <h3>%s</h3> </span>\n" +
                        "                </div>\n" +
                        "        </div>\n" +
                        "    </div>\n" +
                        "</div>", title);
    }

    /**
     * Replaces the chapter file with a boxed title and no body text.
     */
    public static String saveChapterTitle(Context context, String bookId, long chapterId, String title) {
        File file = getChapterFile(context, bookId, chapterId);
        try (BufferedWriter bw = new BufferedWriter(new FileWriter(file))) {
            bw.write(new StringBuffer("<?xml version=")
                    .append("\"").append("1.0").append("\"")
                    .append(" encoding=").append("\"").append("utf-8")
                    .append("\"").append("?><html><body>")
                    .append("<h1>")
                    .append(String.format(
                            "<div>\n" +
                                    "    <div style=\"margin: 5px 0;\">\n" +
                                    "        <div style=\"padding-bottom: 5px;\">\n" +
                                    "            <div style=\"border-width: 5px; border-style: solid; border-color: #059D7F;" +
                                    "margin: 0px 0px 40px; padding-left: 8px;\">\n" +
                                    "                <div style=\"color: #059D7F; line-height: 35px; font-weight: bold;\">\n" +
                                    "                    <span style=\"vertical-align: bottom; display: inline-block;  \"> <h3>%S</h3> " +
                                    "</span>\n" +
                                    "                </div>\n" +
                                    "            </div>\n" +
                                    "        </div>\n" +
                                    "    </div>\n" +
                                    "</div>",
                            title))
                    .append("</h1>\n")
                    .toString());
            bw.write("</body></html>");
            bw.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Unlike saveChapter, the path is returned even when writing failed, so callers cannot
        // tell the two cases apart from the result.
        return file.getAbsolutePath();
    }
}
