/*
 * Hands the download service's binder to the shelf fragment as a Messenger and registers a reply
 * handler so the service can push download state back; on disconnect it sends an unsubscribe
 * message and drops the messenger.
 */
package com.book.search.goodsearchbook.bookshelf;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import com.book.search.goodsearchbook.download.DownloadBookService;

import com.orhanobut.logger.Logger;

class BookServiceConnection implements ServiceConnection {
    final BookShelfFragment fragment;

    BookServiceConnection(BookShelfFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        fragment.serviceMessenger = new Messenger(service);
        try {
            Message message = Message.obtain(null, DownloadBookService.MSG_SUBCRIBE);
            // The service replies through this messenger, so its state updates arrive in the
            // fragment's FragmentHandler.
            message.replyTo = new Messenger(new BookShelfFragment.FragmentHandler(fragment));
            fragment.serviceMessenger.send(message);
        } catch (RemoteException e) {
            Logger.d(e);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        if (fragment.serviceMessenger != null) {
            try {
                fragment.serviceMessenger.send(Message.obtain(null, DownloadBookService.MSG_UNSUBCRIBE));
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        // Cleared even when the send fails, so callers that null-check the messenger stop sending
        // to the gone service.
        fragment.serviceMessenger = null;
    }
}
