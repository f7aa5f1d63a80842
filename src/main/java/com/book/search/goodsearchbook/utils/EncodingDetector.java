/*
 * Guesses whether bytes are UTF-8 or GB18030 from how many non-ASCII bytes form well-formed UTF-8
 * sequences. Any input not judged UTF-8, including pure ASCII and empty arrays, is reported as
 * GB18030.
 */
package com.book.search.goodsearchbook.utils;

import java.io.IOException;

/**
 * @Title: EncodingDetector
 */
public abstract class EncodingDetector {
    public static String detectCharset(byte[] data) throws IOException {
        if (looksLikeUtf8(data)) {
            return "UTF-8";
        } else {
            return "GB18030";
        }
    }
    
    /**
     * UTF8编码和GB18030编码区别
     * 1:是否包含中文字符
     * 2:对于中文编码UTF8固定为三字节，都是最高位为1且按顺序排列,GB18030两字节
     * 22旧的全角分隔号如~、±、§等占据了 0xA1 到 0xA9 的区域，而新增的汉字则占据了 0x81-0xA0 和 0xAA-0xFE 的区域
     */
    private static boolean looksLikeUtf8(byte[] data) {
        int size = data.length;
        int asciiCount = 0, validU8Char = 0;
        int i = 0;
        while (i < size) {
            // True only for bytes 0 to 127, which are non-negative as signed Java bytes.
            if ((data[i] & 0x7F) == data[i]) {
                asciiCount++;
            } else if (-64 <= data[i] && data[i] <= -33 && i + 1 < size &&
                    -128 <= data[i + 1] && data[i + 1] <= -65) {
                // A two-byte sequence is a lead byte 0xC0-0xDF (-64 to -33 signed) followed by a
                // continuation byte 0x80-0xBF; i++ skips the continuation byte.
                validU8Char += 2;
                i++;
            } else if (-32 <= data[i] && data[i] <= -17 && i + 2 < size &&
                    -128 <= data[i + 1] && data[i + 1] <= -65 &&
                    -128 <= data[i + 2] && data[i + 2] <= -65) {
                validU8Char += 3;
                i += 2;
            }
            i++;
        }
        if (asciiCount == size) {
            return false;
        } else {
            // Computes the integer percentage of non-ASCII bytes that sit inside valid sequences.
            // 96 valid out of 100 gives 96 and is accepted because 96 exceeds 30; 20 out of 21
            // gives 95 and is rejected.
            int percent = (validU8Char * 100 / (size - asciiCount));
            return percent > 98 || (percent > 95 && validU8Char > 30);
        }
    }
}
