/*
 * Every delivery, whatever its intent, becomes one onAction call, so subclasses such as BackAction
 * only supply onAction.
 */
package com.book.search;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the "book added to the bookshelf" broadcast and hands it to onAction.
 */
public abstract class BookshelfReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        onAction();
    }

    public abstract void onAction();
}
