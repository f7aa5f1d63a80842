/*
 * Static helpers that start the app's screens, passing each screen its inputs as intent extras
 * and, where the caller is an Activity, a slide-in/fade-out transition. The three book openers
 * look up the book id in the local LitePal shelf table. A shelved book goes straight to the reader
 * through openReaderAndReset. Any other book goes to the detail screen with the book serialized to
 * JSON under "bookinfo". The three reader openers share the static ReaderApplication.enabled flag:
 * each runs only while it is true and clears it after starting the reader, so repeated taps start
 * one reader until the flag is set true again.
 */
package com.book.search.goodsearchbook.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Parcel;
import android.support.annotation.RequiresApi;
import android.util.Base64;

import com.book.search.goodsearchbook.R;
import com.book.search.goodsearchbook.ReaderApplication;
import com.book.search.goodsearchbook.activity.ActivityRechargeCenter;
import com.book.search.goodsearchbook.bookcomment.ActivityBookCommentReplay;
import com.book.search.goodsearchbook.bookshelf.BookGroupActivity;
import com.book.search.goodsearchbook.bookstore.category.CategoryListActivity;
import com.book.search.goodsearchbook.data.bean.FreeChargeBean;
import com.book.search.goodsearchbook.data.db.entry.DBBookEntry;
import com.book.search.goodsearchbook.data.netbean.NetBook;
import com.book.search.goodsearchbook.data.netbean.NetBookCommentBean;
import com.book.search.goodsearchbook.detail.BookDetailActivity;
import com.book.search.goodsearchbook.detail.ReaderActivity;
import com.book.search.goodsearchbook.free.PreviewActivity;
import com.book.search.goodsearchbook.search.SearchResultActivity;
import com.book.search.goodsearchbook.utils.api.RetrofitClient;
import com.google.gson.Gson;

import java.util.Map;

import org.litepal.crud.DataSupport;

public class ActivityNavigator {
    /**
     * Lookup is by the exact bookid string, and findFirst returns null when no shelf row matches;
     * only that case leads to the detail screen. A shelved book instead goes through
     * openReaderAndReset, so its booknowstatus is reset and its update time refreshed. If the
     * reader flag is already cleared, a shelved book opens nothing at all.
     */
    @RequiresApi(api = Build.VERSION_CODES.ECLAIR)
    public static void openBookFromNet(Activity activity, NetBook netBookInfo) {
        String bookid = netBookInfo.getBookid();
        DBBookEntry shelfEntry = DataSupport.where("bookid=?", bookid).findFirst(DBBookEntry.class);
        if (shelfEntry != null) {
            openReaderAndReset(activity, bookid);
        } else {
            Intent intent = new Intent(activity, BookDetailActivity.class);
            Gson gson = new Gson();
            String jsonStr = gson.toJson(netBookInfo);
            intent.putExtra("bookinfo", jsonStr);
            activity.startActivity(intent);

            // Called right after startActivity so the animation applies to this launch rather than
            // a later one.
            activity.overridePendingTransition(R.anim.slide_left_in, R.anim.fade_out);
        }
    }

    /**
     * Same flow as openBookFromNet for a free-charge list item, except that Gson serializes this
     * DataBean's own fields under "bookinfo".
     */
    @RequiresApi(api = Build.VERSION_CODES.ECLAIR)
    public static void openBookFromFreeCharge(Activity activity, FreeChargeBean.ResultBean.DataBean netBookInfo) {
        String bookid = netBookInfo.getBookid();
        DBBookEntry shelfEntry = DataSupport.where("bookid=?", bookid).findFirst(DBBookEntry.class);
        if (shelfEntry != null) {
            openReaderAndReset(activity, bookid);
        } else {
            Intent intent = new Intent(activity, BookDetailActivity.class);
            Gson gson = new Gson();
            String jsonStr = gson.toJson(netBookInfo);
            intent.putExtra("bookinfo", jsonStr);
            activity.startActivity(intent);

            activity.overridePendingTransition(R.anim.slide_left_in, R.anim.fade_out);
        }
    }

    /**
     * Raw map variant: String.valueOf turns a missing "bookid" key into the text "null" rather
     * than a null reference, and that text is queried like any other id. The whole map is
     * serialized as-is, so every entry, not only known book fields, reaches the detail screen.
     */
    public static void openBookFromMap(Activity activity, Map book) {
        String bookid = String.valueOf(book.get("bookid"));
        DBBookEntry shelfEntry = DataSupport.where("bookid=?", bookid).findFirst(DBBookEntry.class);
        if (shelfEntry != null) {
            openReaderAndReset(activity, bookid);
        } else {
            Intent intent = new Intent(activity, BookDetailActivity.class);
            Gson gson = new Gson();
            String jsonStr = gson.toJson(book);
            intent.putExtra("bookinfo", jsonStr);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.slide_left_in, R.anim.fade_out);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.ECLAIR)
    public static void openSearchResults(Context activity, String searchKeyword) {
        Intent intent = new Intent(activity, SearchResultActivity.class);
        intent.putExtra("keys", searchKeyword);
        activity.startActivity(intent);
        // Only an Activity can override its transition; with a plain Context the screen is still
        // started but the animation is skipped.
        if (activity instanceof Activity) {
            ((Activity) activity).overridePendingTransition(R.anim.slide_left_in, R.anim.fade_out);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.ECLAIR)
    public static void openCategory(Context activity, String cid, String categoryName) {
        Intent intent = new Intent(activity, CategoryListActivity.class);
        intent.putExtra("cname", categoryName);
        intent.putExtra("cid", cid);
        activity.startActivity(intent);
        if (activity instanceof Activity) {
            ((Activity) activity).overridePendingTransition(R.anim.slide_left_in, R.anim.fade_out);
        }
    }


    /**
     * Hands the whole shelf entry to the reader through AppPreferences instead of the intent,
     * along with the chapter index to start at. Unlike the two bookid-based openers, it leaves the
     * shelf row's status and update time untouched and only sends the read report.
     */
    @RequiresApi(api = Build.VERSION_CODES.ECLAIR)
    @TargetApi(Build.VERSION_CODES.FROYO)
    public static void openReaderWithEntry(Activity activity, DBBookEntry entry, int currentChapterIndex) {
        if (ReaderApplication.enabled) {
            Intent intent = new Intent(activity, ReaderActivity.class);
            intent.putExtra("currentChapterIndex", currentChapterIndex);
            // The entry goes to AppPreferences as Base64 of its marshalled parcel, not as an
            // intent extra.
            Parcel parcel = Parcel.obtain();
            // Writing from offset 0 makes marshall capture exactly the bytes that writeToParcel
            // wrote for the entry.
            parcel.setDataPosition(0);
            entry.writeToParcel(parcel, 0);
            byte[] bytes = parcel.marshall();
            // Stored before the reader is started; Base64 turns the marshalled bytes into text so
            // they can be saved as a string preference.
            AppPreferences.getInstance(activity)
                    .saveBookRead(Base64.encodeToString(bytes, Base64.DEFAULT));
            // Safe to recycle here because marshall has already returned its own byte array.
            parcel.recycle();
            activity.startActivity(intent);

            activity.overridePendingTransition(R.anim.slide_left_in, R.anim.fade_out);
            RetrofitClient.getApiService(activity).getReadBook(entry.getBookId()).enqueue(new EntryReadReportCallback());
            // Cleared last, after the launch and the report request, so any further reader open
            // does nothing until the flag is set true again.
            ReaderApplication.enabled = false;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.ECLAIR)
    public static void openBookGroup(Context context, int groupId) {
        Intent intent = new Intent(context, BookGroupActivity.class);
        intent.putExtra("groupid", groupId);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.slide_left_in, R.anim.fade_out);
        }
    }

    /**
     * Starts any activity class with no extras; the class must be a declared activity or
     * startActivity fails.
     */
    @RequiresApi(api = Build.VERSION_CODES.ECLAIR)
    public static void openActivityClass(Context context, Class<?> activity) {
        context.startActivity(new Intent(context, activity));
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.slide_left_in, R.anim.fade_out);
        }
    }

    /**
     * Unlike the other openers, this checks no shelf entry and applies no transition; the reading
     * position travels under "index".
     */
    public static void openPreview(Context context, String bookId, String bookName, String previewUrl, int progress) {
        Intent intent = new Intent(context, PreviewActivity.class);
        intent.putExtra("bookid", bookId);
        intent.putExtra("bookname", bookName);
        intent.putExtra("previewurl", previewUrl);
        intent.putExtra("index", progress);
        context.startActivity(intent);
    }

    /**
     * Stamps bookUpdateTime with the current epoch millis on every shelf row with this id, but
     * leaves booknowstatus as it is, unlike openReaderAndReset. The read report is sent
     * asynchronously, and its result does not affect the launch.
     */
    @RequiresApi(api = Build.VERSION_CODES.ECLAIR)
    public static void openReaderAndUpdate(Activity activity, String bookid) {
        if (ReaderApplication.enabled) {
            Intent intent = new Intent(activity, ReaderActivity.class);
            intent.putExtra("bookid", bookid);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.slide_left_in, R.anim.fade_out);
            ContentValues values = new ContentValues();
            values.put("bookUpdateTime", System.currentTimeMillis());
            DataSupport.updateAll(DBBookEntry.class, values, "bookid = ?", bookid);
            RetrofitClient.getApiService(activity).getReadBook(bookid).enqueue(new UpdateReadReportCallback());
            ReaderApplication.enabled = false;
        }

    }

    /**
     * Used by the book openers for shelved books. Before reporting the read, it sets booknowstatus
     * to 0 and bookUpdateTime to the current millis. updateAll matches by id, so duplicate rows
     * for one book are all updated.
     */
    @RequiresApi(api = Build.VERSION_CODES.ECLAIR)
    public static void openReaderAndReset(Activity activity, String bookid) {
        if (ReaderApplication.enabled) {
            Intent intent = new Intent(activity, ReaderActivity.class);
            intent.putExtra("bookid", bookid);
            activity.startActivity(intent);

            activity.overridePendingTransition(R.anim.slide_left_in, R.anim.fade_out);
            ContentValues values = new ContentValues();
            values.put("booknowstatus", 0);
            values.put("bookUpdateTime", System.currentTimeMillis());
            DataSupport.updateAll(DBBookEntry.class, values, "bookid = ?", bookid);
            RetrofitClient.getApiService(activity).getReadBook(bookid).enqueue(new ResetReadReportCallback());
            ReaderApplication.enabled = false;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.ECLAIR)
    public static void openCommentReplies(Context activity, NetBookCommentBean bookCommentBean) {
        Intent intent = new Intent(activity, ActivityBookCommentReplay.class);
        Gson gson = new Gson();
        String param = gson.toJson(bookCommentBean);
        intent.putExtra("commentjson", param);
        activity.startActivity(intent);
        if (activity instanceof Activity) {
            ((Activity) activity).overridePendingTransition(R.anim.slide_left_in, R.anim.fade_out);
        }
    }

    /**
     * The amount is passed on as a string under "money", with the user id under "userId"; neither
     * is checked here.
     */
    @RequiresApi(api = Build.VERSION_CODES.ECLAIR)
    public static void openRechargeCenter(Context activity, String userId, String moneys) {
        Intent intent = new Intent(activity, ActivityRechargeCenter.class);
        intent.putExtra("userId", userId);
        intent.putExtra("money", moneys);
        activity.startActivity(intent);
        if (activity instanceof Activity) {
            ((Activity) activity).overridePendingTransition(R.anim.slide_left_in, R.anim.fade_out);
        }
    }


}
