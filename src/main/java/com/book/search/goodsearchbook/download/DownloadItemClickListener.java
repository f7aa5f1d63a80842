package com.book.search.goodsearchbook.download;

import android.os.Bundle;
import android.os.Message;
import android.os.RemoteException;
import android.view.View;

import com.book.search.goodsearchbook.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;

import java.util.Map;

class DownloadItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {
  final DownloadBookActivity activity;

  DownloadItemClickListener(DownloadBookActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    if (view.getId() == R.id.tv_dowload) {
      Map<String, Object> stringObjectMap = this.activity.adapter.getItem(
          position);
      int stateDownload = ((Integer) stringObjectMap.get("stateDownload")).intValue();
      switch (stateDownload) {
        case 0:
          stringObjectMap.put("stateDownload", 1);

          //同步 state
          this.activity.updateBookState(String.valueOf(stringObjectMap.get("bookid")), 1);
          this.activity.requestDownload(String.valueOf(stringObjectMap.get("bookid")));
          break;
        case 2:
          stringObjectMap.put("stateDownload", 0);
          this.activity.adapter.notifyItemChanged(position);
          try {
            if (this.activity.serviceMessenger != null) {
              Message msg = Message.obtain(null, DownloadBookService.MSG_DEQUEUE);
              Bundle data = new Bundle();
              data.putString("bookid", String.valueOf(stringObjectMap.get("bookid")));
              msg.setData(data);
              activity.serviceMessenger.send(msg);
            }
          } catch (RemoteException e) {
            Logger.e(e, e.toString());
          }
          break;
        case 4:
          stringObjectMap.put("stateDownload", 1);
          //同步 state
          this.activity.updateBookState(String.valueOf(stringObjectMap.get("bookid")), 1);
          this.activity.requestDownload(String.valueOf(stringObjectMap.get("bookid")));
          break;
      }
      adapter.notifyItemChanged(position);
    }
  }
}
