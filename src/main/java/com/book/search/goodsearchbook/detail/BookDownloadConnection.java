/*
 * Links BookDetailActivity to the download service. On connect it stores a Messenger for the
 * service's binder in the activity, subscribes the activity's DownloadStateHandler for replies,
 * and enqueues the activity's book by bookid. On disconnect it tries to unsubscribe and clears the
 * messenger.
 */
package com.book.search.goodsearchbook.detail;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.book.search.goodsearchbook.download.DownloadBookService;

class BookDownloadConnection implements ServiceConnection {
  final BookDetailActivity activity;

  BookDownloadConnection(BookDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onServiceConnected(ComponentName className, IBinder service) {
    activity.messenger = new Messenger(service);
    try {
      // The subscribe message registers this activity's handler as replyTo. It goes before the
      // enqueue message, so replies to the bookid request have somewhere to arrive.
      Message msg = Message.obtain(null, DownloadBookService.MSG_SUBCRIBE);
      msg.replyTo = new Messenger(activity.new DownloadStateHandler());
      activity.messenger.send(msg);
      Bundle data = new Bundle();
      // activity.book must already be set when the service connects, or this line throws before
      // the enqueue is sent.
      data.putString("bookid", activity.book.getBookid());
      Message msg2 = Message.obtain(null, DownloadBookService.MSG_ENQUEUE);
      msg2.setData(data);
      activity.messenger.send(msg2);
    } catch (RemoteException e) {
      // A RemoteException from either send lands here, so a failed subscribe also skips the
      // enqueue.
      com.orhanobut.logger.Logger.d(e);
    }
  }

  @Override
  public void onServiceDisconnected(ComponentName className) {
    // The unsubscribe message is attempted before the messenger is cleared. A failed send is only
    // printed.
    if (activity.messenger != null) {
      try {
        Message msg = Message.obtain(null, DownloadBookService.MSG_UNSUBCRIBE);
        activity.messenger.send(msg);
      } catch (RemoteException e) {
        e.printStackTrace();
      }
    }
    // Cleared whatever the send did, so later callers see null rather than a dead messenger.
    activity.messenger = null;
  }
}
