/*
 * Measures and clears the app's on-disk caches and deletes books from storage. getTotalCacheSize
 * adds the app cache directory to every book directory under BookHtmlUtils.getBookDir whose name
 * matches no stored book id. listOrphanBookDirs finds those directories through BookIdFilter, and
 * the sum is formatted with formatFileSize. deleteBook removes one book from the database, from
 * the reading engine's store and from its own book directory.
 */
package com.book.search.goodsearchbook.utils;

import android.content.Context;

import com.book.search.goodsearchbook.data.db.entry.DBBookEntry;
import com.book.search.goodsearchbook.data.db.entry.DBChapterEntry;
import com.qd.book.library.EngineDBHelper;
import com.welreza.commlibrary.utils.FileUtils;

import java.io.File;
import java.io.FilenameFilter;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class CacheUtils {
    
    // 清除缓存
    public static void clearCache(Context mContext) {
        String path = mContext.getCacheDir().toString();
        FileUtils.deleteDir(path, true);
    }
    
    //    计算文件夹所占的空间
    public static long getFolderSize(File file) throws Exception {
        // Sums file lengths recursively through subdirectories. If listFiles returns null (the
        // path is not a directory, or an I/O error occurs), the exception is caught and printed,
        // and the size summed so far is returned.
        long size = 0;
        try {
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                // 如果下面还有文件
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }
    
    /**
     * Divides by 1024 step by step and stops at the first unit whose value is below 1024, rounding
     * half up to two decimals. For example, 1536 gives "1.50KB" and 3145728 gives "3.00MB"; below
     * 1024 the raw double is printed, so 500 gives "500.0Byte".
     */
    public static String formatFileSize(double bytes) {// 转换文件大小
        String fileSizeString = "";
        double kb = 1024;
        
        double kiloByte = bytes / kb;
        
        if (kiloByte < 1) {
            // 是否要显示中文，根据自己业务需求
            fileSizeString = bytes + "Byte";
            return fileSizeString;
        }
        
        double megaByte = kiloByte / kb;
        if (megaByte < 1) {
            // Double.toString gives the short decimal form, so rounding applies to the value as it
            // prints rather than to its full binary expansion.
            BigDecimal bigDecimal = new BigDecimal(Double.toString(kiloByte));
            bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
            // 是否要显示中文，根据自己业务需求
            fileSizeString = bigDecimal.toPlainString() + "KB";
            return fileSizeString;
        }
        
        double gigaByte = megaByte / kb;
        if (gigaByte < 1) {
            BigDecimal bigDecimal = new BigDecimal(Double.toString(megaByte));
            bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
            // 是否要显示中文，根据自己业务需求
            fileSizeString = bigDecimal.toPlainString() + "MB";
            return fileSizeString;
        }
        
        double teraByte = gigaByte / kb;
        if (teraByte < 1) {
            BigDecimal bigDecimal = new BigDecimal(Double.toString(gigaByte));
            bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
            // 是否要显示中文，根据自己业务需求
            fileSizeString = bigDecimal.toPlainString() + "GB";
            return fileSizeString;
        } else {
            BigDecimal bigDecimal = new BigDecimal(teraByte);
            bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
            // 是否要显示中文，根据自己业务需求
            fileSizeString = bigDecimal.toPlainString() + "TB";
            return fileSizeString;
        }
        
    }
    
    // 获取缓存总大小
    public static String getTotalCacheSize(Context mContext) throws Exception {
        // listOrphanBookDirs can return null when listFiles fails on the book directory, hence the
        // fallback to an empty array.
        long cacheSize = getFolderSize(mContext.getCacheDir());
        File[] orphanBookDirs = listOrphanBookDirs(mContext);
        for (File orphanBookDir : orphanBookDirs == null ? new File[0] : orphanBookDirs) {
            cacheSize += getFolderSize(orphanBookDir);
        }
        return formatFileSize(cacheSize);
    }
    
    /**
     * 删除书籍以及相应的文件缓存。
     */
    public static int deleteBook(Context context, DBBookEntry book) {
        // The book row is deleted synchronously and its count is returned. The chapter rows are
        // deleted asynchronously, so they may still exist when this method returns;
        // ChapterDeleteCallback only logs the outcome.
        int rowCount = DataSupport.deleteAll(DBBookEntry.class, "bookid = ?", book.getBookId());
        
        EngineDBHelper.getInstance().delBook(book.getBookId());
        DataSupport.deleteAllAsync(DBChapterEntry.class, "bookid = ?", book.getBookId()).listen(new ChapterDeleteCallback());
        FileUtils.deleteDir(BookHtmlUtils.getSubDir(context, book.getBookId()).toString(), true);
        return rowCount;
    }
    
    /**
     * 获取孤儿缓存目录。
     */
    public static File[] listOrphanBookDirs(Context context) {
        // Every stored book is loaded to collect its id; a directory counts as orphaned when its
        // name equals none of them.
        List<DBBookEntry> allBooks = DataSupport.findAll(DBBookEntry.class);
        return BookHtmlUtils.getBookDir(context).listFiles(new BookIdFilter(allBooks));
    }
    
    static class BookIdFilter implements FilenameFilter {
        List<String> bookIds = new ArrayList<>();
        
        public BookIdFilter(List<DBBookEntry> allBooks) {
            for (DBBookEntry book : allBooks) {
                bookIds.add(book.getBookId());
            }
        }
        
        @Override
        public boolean accept(File dir, String name) {
            // Compares the entry name against the book ids by exact, case-sensitive match.
            return !bookIds.contains(name);
        }
    }
}
