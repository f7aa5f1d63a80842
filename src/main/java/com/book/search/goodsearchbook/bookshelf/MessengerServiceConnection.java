/*
 * Keeps the group activity's serviceMessenger in step with the bound download service. It sets a
 * Messenger wrapping the binder on connect and null on disconnect, and the delete handler checks
 * for null before sending.
 */
package com.book.search.goodsearchbook.bookshelf;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Messenger;

class MessengerServiceConnection implements ServiceConnection {
  final BookGroupActivity activity;
  MessengerServiceConnection(BookGroupActivity activity){
    this.activity = activity;
  }
  @Override
  public void onServiceConnected(ComponentName name, IBinder service) {
    activity.serviceMessenger=new Messenger(service);
  }

  @Override
  public void onServiceDisconnected(ComponentName name) {
    activity.serviceMessenger=null;
  }
}
