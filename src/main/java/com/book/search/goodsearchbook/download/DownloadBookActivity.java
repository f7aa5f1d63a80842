package com.book.search.goodsearchbook.download;

import android.content.ContentValues;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.book.search.goodsearchbook.R;
import com.book.search.goodsearchbook.data.db.entry.DBBookEntry;
import com.book.search.goodsearchbook.data.db.entry.DBChapterEntry;
import com.orhanobut.logger.Logger;
import com.welreza.commlibrary.base.TitleActivity;
import com.welreza.commlibrary.view.recylerview.RecyclerDividerDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.crud.DataSupport;

public class DownloadBookActivity extends TitleActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    DownloadAdapter adapter;

    private ServiceConnection serviceConnection = new DownloadServiceConnection(this);
    Messenger serviceMessenger;

    @Override
    protected String getTitleText() {
        return "缓存管理";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloadbook);
        ButterKnife.bind(this);

        initViews();

    }

    private void initViews() {
        ivBack.setVisibility(View.VISIBLE);

        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.addItemDecoration(new RecyclerDividerDecoration(this));

        adapter = new DownloadAdapter(this);
        adapter.bindToRecyclerView(recyclerview);

        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty, null);
        emptyView.setVisibility(View.VISIBLE);
        adapter.setEmptyView(emptyView);

        adapter.setOnItemChildClickListener(new DownloadItemClickListener(this));

        adapter.setNewData(loadDownloadList());
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        Intent intent = new Intent(this, DownloadBookService.class);
        bindService(intent, serviceConnection, BIND_AUTO_CREATE);
    }

    @Override
    protected void onStop() {
        super.onStop();
        unbindService(serviceConnection);
    }

    //根据处理结果同步下载状态
    final void updateBookState(final String bookId, final int state) {
        ContentValues values = new ContentValues();
        values.put("statedownload", state);
        DataSupport.updateAll(DBBookEntry.class, values, "bookid=?", bookId);
    }

    class DownloadProgressHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            Bundle data = msg.getData();

            if (data != null) {
                for (int i = 0; i < adapter.getData().size(); i++) {
                    Map<String, Object> stringObjectMap = adapter.getItem(i);
                    if (stringObjectMap.get("bookid").equals(data.getString("bookid"))) {
                        switch (data.getInt("stateDownload")) {
                            case 0:
                                stringObjectMap.put("stateDownload", 0);
                                adapter.notifyItemChanged(i);
                                break;
                            case 2:
                                stringObjectMap.put("stateDownload", data.getInt("stateDownload"));
                                stringObjectMap.put("chapterIndex", data.getInt("chapterIndex"));
                                stringObjectMap.put("chapterCount", data.getInt("chapterCount"));
                                adapter.notifyItemChanged(i);
                                break;
                            case 3:
                                adapter.getData().remove(stringObjectMap);
                                adapter.notifyItemRemoved(i);
                                break;
                            case 4:
                                stringObjectMap.put("stateDownload", 4);
                                adapter.notifyItemChanged(i);
                                break;
                        }
                        return;
                    }
                }
            }
        }
    }

    final void requestDownload(String bookId) {
        Bundle data = new Bundle();
        data.putString("bookid", bookId);

        Message msg = Message.obtain(null, DownloadBookService.MSG_ENQUEUE);
        msg.setData(data);
        try {
            serviceMessenger.send(msg);
        } catch (RemoteException e) {
            Logger.e(e, e.toString());
        }
    }

    @NonNull
    private List<Map<String, Object>> loadDownloadList() {
        List<DBBookEntry> bookList = DataSupport.where("statedownload !=?", "3").find(DBBookEntry.class);
        List<Map<String, Object>> list = new ArrayList<>();
        for (DBBookEntry bookEntry : bookList) {
            int chapterCount = DataSupport.where("bookid=?", bookEntry.getBookId()).count(DBChapterEntry.class);

            int chapterIndex = DataSupport.where("bookid=? AND chaptersavepath!=?", bookEntry.getBookId(),"").count(DBChapterEntry.class);

            if (chapterCount != chapterIndex) {
                Map<String, Object> map = new HashMap<>();
                map.put("bookid", bookEntry.getBookId());
                map.put("bookname", bookEntry.getBookname());
                map.put("stateDownload", bookEntry.getStateDownload());
                map.put("chapterCount", chapterCount);
                map.put("chapterIndex", chapterIndex);

                list.add(map);
            }
        }
        return list;
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }
}
