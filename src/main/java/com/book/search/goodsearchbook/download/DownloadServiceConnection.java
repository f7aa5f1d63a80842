package com.book.search.goodsearchbook.download;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.orhanobut.logger.Logger;

class DownloadServiceConnection implements ServiceConnection {
  final DownloadBookActivity activity;

  DownloadServiceConnection(DownloadBookActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onServiceConnected(ComponentName name, IBinder service) {
    activity.serviceMessenger = new Messenger(service);
    try {
      Message msg = Message.obtain(null, DownloadBookService.MSG_SUBCRIBE);
      msg.replyTo = new Messenger(activity.new DownloadProgressHandler());//绑定该activity
      activity.serviceMessenger.send(msg);//发消息到服务去处理
    } catch (RemoteException e) {
      Logger.e(e, e.toString());
    }
  }

  @Override
  public void onServiceDisconnected(ComponentName name) {
    if (activity.serviceMessenger != null) {
      try {
        activity.serviceMessenger.send(
            Message.obtain(null, DownloadBookService.MSG_UNSUBCRIBE));//表示没有绑定了呀
      } catch (RemoteException e) {
        e.printStackTrace();
      }
    }
    activity.serviceMessenger = null;
  }
}
