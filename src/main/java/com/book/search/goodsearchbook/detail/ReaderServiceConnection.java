package com.book.search.goodsearchbook.detail;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

class ReaderServiceConnection implements ServiceConnection {
  final BookDetailActivity activity;

  ReaderServiceConnection(BookDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onServiceConnected(ComponentName className, IBinder service) {
    activity.messenger = new Messenger(service);
    try {
      // Message 0 registers this activity's handler as replyTo. It goes before message 2, so
      // replies to the bookid request have somewhere to arrive.
      Message msg = Message.obtain(null, 0);
      msg.replyTo = new Messenger(activity.new DownloadStateHandler());
      activity.messenger.send(msg);
      Bundle data = new Bundle();
      data.putString("bookid", activity.book.getBookid());
      Message msg2 = Message.obtain(null, 2);
      msg2.setData(data);
      activity.messenger.send(msg2);
    } catch (RemoteException e) {
      com.orhanobut.logger.Logger.d(e);
    }
  }

  @Override
  public void onServiceDisconnected(ComponentName className) {
    // Message 1 is attempted before the messenger is cleared. A failed send is only printed.
    if (activity.messenger != null) {
      try {
        Message msg = Message.obtain(null, 1);
        activity.messenger.send(msg);
      } catch (RemoteException e) {
        e.printStackTrace();
      }
    }
    activity.messenger = null;
  }
}
