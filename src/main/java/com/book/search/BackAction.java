package com.book.search;

/**
 * A bookshelf receiver whose action leaves the current screen.
 */
public abstract class BackAction extends BookshelfReceiver {
}
