/*
 * Turns durations, timestamps and word counts into display strings. The date methods build a new
 * SimpleDateFormat on each call, using the default time zone and locale. The inputs differ in
 * unit: formatTimestamp takes milliseconds, while formatSecondsString and formatChineseDate take
 * seconds.
 */
package com.book.search.goodsearchbook.utils;

import com.orhanobut.logger.Logger;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * 时间格式化
 *
 */

public class TimeFormatUtils {
    
    private static final String[] DURATION_SEPARATORS = {":", ":", ""};
    
    /**
     * 时间格式化
     */
    public static String formatDurationCompact(long totalSeconds) {
        // Hours, minutes and seconds that are zero are left out along with their separator, and
        // hours wrap at 24; 3725 gives "1:2:5" and 3605 gives "1:5".
        if (totalSeconds == 0) {
            return "0";
        }
        StringBuilder builder = new StringBuilder();
        long[] durations = new long[]{TimeUnit.SECONDS.toHours(totalSeconds) % 24, TimeUnit.SECONDS.toMinutes(totalSeconds) % 60, TimeUnit.SECONDS.toSeconds(totalSeconds) % 60,};
        for (int i = 0; i < durations.length; ++i) {
            long duration = durations[i];
            if (duration > 0) {
                builder.append(duration).append(DURATION_SEPARATORS[i]);
            }
        }
        return builder.toString();
    }
    
    /**
     * 以 时:分:秒 格式显示当前的时间
     */
    public static String formatClockTime(long playTime) {
        // Zero hours or minutes print as 00, while non-zero ones and the seconds print without
        // padding; 3725 gives "1:2:5" and 65 gives "00:1:5".
        long minute = 0;
        long hour = 0;
        long second;
        if (playTime >= 60) {
            second = playTime % 60;
            minute = playTime / 60;
        } else {
            second = playTime;
        }
        
        if (minute >= 60) {
            hour = (minute / 60);
            minute = (minute % 60);
        }
        String time = "";
        if (hour > 0) {
            time = hour + ":";
        } else {
            time += "" + "00" + ":";
        }
        if (minute > 0) {
            time = time + minute + ":";
        } else {
            time += "00" + ":";
        }
        time += second;
        return time;
    }
    
    /**
     * 时间戳格式化
     */
    public static String formatTimestamp(long timestamp) {
        Date date = new Date(timestamp);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return simpleDateFormat.format(date);
    }
    
    /**
     * 秒数格式化
     */
    public static String formatSecondsString(String time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Long.parseLong throws NumberFormatException on a non-numeric string; the seconds are
        // scaled to milliseconds for Date.
        Date date = new Date(Long.parseLong(time) * 1000);
        return simpleDateFormat.format(date);
    }
    
    
//时间格式化 yyyy年MM月dd日
    public static String formatChineseDate(int seconds) {
        Logger.d("时间戳:" + seconds);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
        // The long literal keeps the product from overflowing int, which would happen for any
        // value above 2147483 seconds.
        Date date = new Date(seconds * 1000L);
        return simpleDateFormat.format(date);
    }
    
    
    /**
     * 字数格式化
     */
    public static String formatWordCount(long wordCount) {
        // Formats to two decimals: 12345 gives "1.23万字" and 1500 gives "1.50千字", while exactly
        // 1000 falls to the plain branch as "1000字".
        DecimalFormat df = new DecimalFormat("###.00");
        String s;
        if (wordCount >= 10000) {
            s = df.format(wordCount / 10000f) + "万字";
        } else if (wordCount > 1000) {
            s = df.format(wordCount / 1000f) + "千字";
        } else {
            s = wordCount + "字";
        }
        
        return s;
    }
    
    public static String formatToday() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(new Date());
    }

}
