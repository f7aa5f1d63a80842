package com.book.search.goodsearchbook.download;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.book.search.goodsearchbook.R;
import com.book.search.goodsearchbook.data.db.entry.DBBookEntry;
import com.book.search.goodsearchbook.data.db.entry.DBChapterEntry;
import com.book.search.goodsearchbook.data.db.entry.DBRuleEntry;
import com.book.search.goodsearchbook.utils.BookHtmlUtils;
import com.book.search.goodsearchbook.utils.EncodingDetector;
import com.book.search.goodsearchbook.utils.api.RequestUtils;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;
import com.welreza.commlibrary.network.GsonRequest;
import com.welreza.commlibrary.statusbar.NetworkUtils;
import com.welreza.commlibrary.statusbar.ToastUtils;
import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.StringRequest;
import com.yanzhenjie.nohttp.tools.HeaderUtils;
import com.yanzhenjie.nohttp.tools.IOUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;

import org.litepal.crud.DataSupport;

public class DownloadBookService extends Service {


    public static final int MSG_SUBCRIBE = 0;
    public static final int MSG_UNSUBCRIBE = 1;
    public static final int MSG_ENQUEUE = 2;
    public static final int MSG_DEQUEUE = 3;

    public static final int MSG_FORCE_DEQUEUE = 4;
    public static final int MSG_DEFER_SAVES = -3;
    public static final int MSG_FLUSH_SAVES = -4;
    public static final int STATE_DEQUEUED = -1;
    public static final int STATE_NO_BOOK = -2;

    ArrayList<Messenger> clients = new ArrayList<>();
    private Messenger messenger = new Messenger(new ServiceHandler());

    static LinkedBlockingQueue<String> pendingBookIds = new LinkedBlockingQueue<>();

    int totalChapters;
    static RequestQueue downloader;

    @Override
    public IBinder onBind(Intent intent) {
        return messenger.getBinder();
    }

    protected void startDownload(String bookId) {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.show(this, "请检查网络.");
            notifyStateChange(bookId, 4);//存储状态
            pendingBookIds.poll();//移除下载项
            processQueue();//下一个缓存
            return;
        }

        notifyStateChange(bookId, 2);

        DBBookEntry dbBookEntry = DataSupport.where("bookid=?", bookId).findFirst(DBBookEntry.class);
        List<DBChapterEntry> dbChapterEntryList = DataSupport.where("bookid=? AND chaptersavepath==?", bookId, "").find(DBChapterEntry.class);

        if (TextUtils.isEmpty(dbBookEntry.getSid())) {
            DBRuleEntry rule = dbBookEntry._getRule();
            boolean isCloud = rule.getAuthstatus() == 1;
            downloadChapters(bookId, dbChapterEntryList, rule.getRuleContent(), isCloud);
        } else {
            notifyStateChange(bookId, 4);
            pendingBookIds.poll();
            processQueue();
        }
    }


    private void downloadChapters(final String bookId, final List<DBChapterEntry> dbChapterEntryList, String ruleContent, boolean isCloud) {
        if (isQueued(bookId)) {
            downloader = NoHttp.newRequestQueue();
            final Set<Integer> taskIds = new HashSet<>();

            totalChapters = dbChapterEntryList.size();
            for (int i = 0; i < dbChapterEntryList.size(); i++) {
                final DBChapterEntry chapterEntry = dbChapterEntryList.get(i);
                if (isCloud) {
                    if ((chapterEntry.getIsvip() == 0 || chapterEntry.getVipfee() == 0 || chapterEntry.getIsbuy() == 1)) {
                        taskIds.add(i);
                        String url = RequestUtils.getBaseUrl(this) + "app/searchbook/getchaptercontent";
                        GsonRequest<JsonObject> gsonRequest = new GsonRequest<JsonObject>(url,
                                JsonObject.class);
                        String time = RequestUtils.getTimestamp();
                        gsonRequest.add("time", time);
                        gsonRequest.add("sign", RequestUtils.signRequest(this, time));
                        gsonRequest.add("appkey", getString(R.string.APPKEY));
                        gsonRequest.add("chapterid", chapterEntry.getChapterid());
                        gsonRequest.add("appid", getPackageName());
                        downloader.add(i, gsonRequest, new DownloadJsonCallback(this, bookId, chapterEntry, taskIds));
                    } else {
                        totalChapters = i;
                        break;
                    }
                } else {
                    if (chapterEntry.getSize() == 0) {
                        String filePath = BookHtmlUtils.getChapterFile(this,chapterEntry.getBookId(),chapterEntry.getChapterIndex()).toString();
                        BookHtmlUtils.writeHtmlToPath(chapterEntry.getChapterName(), filePath);
                    } else {
                        taskIds.add(i);
                        TextRequest request = new TextRequest(chapterEntry.getChapterUrl());
                        downloader.add(i, request, new DownloadStringCallback(this, bookId, chapterEntry, ruleContent, taskIds));
                    }
                }
            }

            if (taskIds.isEmpty()) {
                notifyStateChange(bookId, 3);
                showCompleteNotification(bookId);
                pendingBookIds.poll();
                processQueue();
            }
        }
    }

    private void enqueueBook(String bookId) {
        try {
            if (!pendingBookIds.contains(bookId)) {
                pendingBookIds.put(bookId);
            }

            if (pendingBookIds.size() == 1) {
                processQueue();
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    final void processQueue() {
        String bookId = pendingBookIds.peek();

        if (bookId != null) {
            startDownload(bookId);
            Message msg = Message.obtain(null, STATE_DEQUEUED);
            for (Messenger client : clients) {
                try {
                    client.send(Message.obtain(msg));
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        } else {
            Message msg = Message.obtain(null, STATE_NO_BOOK);
            for (Messenger client : clients) {
                try {
                    client.send(Message.obtain(msg));
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void cancelDownload(String bookId) {
        pendingBookIds.poll();
        if (downloader != null) {
            downloader.cancelAll();
            downloader.stop();
        }
        notifyProgress(bookId, 0, -1, -1);
    }

    void notifyStateChange(String bookId, int status) {
        int chapterCount = DataSupport.where("bookid=?", bookId).count(DBChapterEntry.class);
        int chapterIndex = DataSupport.where("bookid=? AND chaptersavepath!=?", bookId, "").count(DBChapterEntry.class);
        notifyProgress(bookId, status, chapterIndex, chapterCount);
    }

    private void notifyProgress(String bookId, int status, int index, int count) {
        broadcastProgress(bookId, status, index, count);
        saveDownloadState(bookId, status);
    }

    private void broadcastProgress(String bookId, int status, int index, int count) {
        Message msg = Message.obtain();
        Bundle bundle = new Bundle();
        bundle.putString("bookid", bookId);
        bundle.putInt("stateDownload", status);//状态 0:停止  1:等待 2:下载中  3：完成下载 4：出错
        bundle.putInt("chapterIndex", index);//进度
        bundle.putInt("chapterCount", count);//总数
        msg.setData(bundle);
        for (Messenger client : clients) {
            try {
                client.send(Message.obtain(msg));
            } catch (RemoteException e) {
                Logger.e(e, e.toString());
            }
        }
    }

    private void saveDownloadState(String bookId, int status) {
        ContentValues values = new ContentValues();
        values.put("statedownload", status);
        DataSupport.updateAll(DBBookEntry.class, values, "bookid=?", bookId);
    }

    final void showCompleteNotification(String bookId) {
        DBBookEntry dbBookEntry = DataSupport.where("bookid=?", bookId).find(DBBookEntry.class).get(0);
        Notification notice = new NotificationCompat.Builder(this)
                .setAutoCancel(true)
                .setSmallIcon(R.mipmap.reader_logo)
                .setTicker("缓存完成")
                .setContentTitle("缓存完成")
                .setContentText(dbBookEntry.getBookname())
                .setDefaults(Notification.DEFAULT_ALL)
                .build();

        NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        nm.notify(new Random().nextInt(), notice);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        if (downloader != null) {
            downloader.cancelAll();
            downloader.stop();
        }
        pendingBookIds.clear();

        ContentValues values = new ContentValues();
        values.put("statedownload", 0);//未下载
        DataSupport.updateAll(DBBookEntry.class, values, "statedownload=? or statedownload=?", "2", "1");

        return super.onUnbind(intent);
    }

    public static boolean isQueued(String bookId) {
        return pendingBookIds.contains(bookId);
    }

    private boolean deferSaves = false;
    Map<String, DBChapterEntry> pendingSaves = new HashMap<>();

    void saveChapterPath(String chapterSavePath, DBChapterEntry chapter) {
        if (!TextUtils.isEmpty(chapterSavePath)) {
            if (deferSaves) {
                pendingSaves.put(chapterSavePath, chapter);
            } else {
                chapter.setChapterSavePath(chapterSavePath);

                try{
                    chapter.saveOrUpdate("chapterUrl = ?", chapter.getChapterUrl());
                }catch (Exception e){
                    Logger.e(e, e.toString());
                }
            }
        }

    }

    private void savePendingChapters() {
        for (String path : pendingSaves.keySet()) {
            saveChapterPath(path, pendingSaves.get(path));
        }
    }

    class TextRequest extends StringRequest {

        public TextRequest(String url) {
            super(url);
        }

        public String decodeText(Headers response, byte[] data) throws Exception {
            String text = "";

            if (data != null && data.length != 0) {
                String charset = HeaderUtils.parseHeadValue(response.getContentType(), "charset", "");
                if (TextUtils.isEmpty(charset)) {
                    charset = EncodingDetector.detectCharset(data);
                }
                text = IOUtils.toString(data, charset);
            }

            return text;
        }

        @Override
        public String parseResponse(Headers response, byte[] data) throws Exception {
            return decodeText(response, data);
        }

    }

    @SuppressLint("HandlerLeak")
    class ServiceHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case MSG_SUBCRIBE:
                    clients.add(msg.replyTo);
                    break;
                case MSG_UNSUBCRIBE:
                    clients.remove(msg.replyTo);
                    break;
                case MSG_ENQUEUE:
                    enqueueBook(msg.getData().getString("bookid"));
                    break;
                case MSG_DEQUEUE:
                    cancelDownload(msg.getData().getString("bookid"));
                    processQueue();
                    break;
                case MSG_FORCE_DEQUEUE: {
                    String bookId = msg.getData().getString("bookid");
                    String first = pendingBookIds.peek();

                    if (first != null && first.equals(bookId)) {
                        cancelDownload(bookId);
                        processQueue();
                    } else {
                        pendingBookIds.remove(bookId);
                    }
                }
                break;
                case MSG_FLUSH_SAVES:
                    deferSaves = false;
                    savePendingChapters();
                    break;
                case MSG_DEFER_SAVES:
                    deferSaves = true;
                    String bookId = msg.getData().getString("bookid");
                    String first = pendingBookIds.peek();

                    if (first != null && first.equals(bookId)) {
                        cancelDownload(bookId);
                        processQueue();
                    } else {
                        pendingBookIds.remove(bookId);
                    }
                    Message dmsg = Message.obtain(null, MSG_DEFER_SAVES);
                    for (Messenger client : clients) {
                        try {
                            client.send(Message.obtain(dmsg));
                        } catch (RemoteException e) {
                            Logger.e(e, e.toString());
                        }
                    }
                    break;
                default:
                    super.handleMessage(msg);
            }
        }
    }
}
