/*
 * Formats a word count for display, switching to units of ten thousand (万) with two decimals from
 * 10000 upward.
 */
package com.book.search.goodsearchbook.utils;

public class WordCountFormatter {
    public static String formatWordCount(long wordCount) {
        String out = "";
        // Integer division: 9999 gives 0 and prints "9999字", while 12345 gives 1 and prints
        // "1.23万字"; the decimal separator follows the default locale.
        if (wordCount / 10000 > 0) {
            out = String.format("%.2f", wordCount * 1.0 / (10000) * 1.0) + "万字";
        } else {
            out = wordCount + "字";
        }
        return out;
    }
}
