/*
 * Opens the chapter comment dialog on the UI thread for the chapter the engine is showing, and
 * stores it in reader.commentDialog so exitRead and onBacked can close it.
 */
package com.book.search.goodsearchbook.detail;

import com.book.search.goodsearchbook.bookcomment.CommentDialog;

class ShowCommentRunnable implements Runnable {
    final ReaderActivity reader;

    ShowCommentRunnable(ReaderActivity readerActivity) {
        this.reader = readerActivity;
    }

    @Override
    public void run() {
        // Nothing is shown unless the last comment status is 200; the engine's chapter index must
        // fall inside bookEntry's chapter list.
        if (reader.commentStatus == 200) {
            int chapterIndex = reader.jniIntf.getCurrentChapterIndex();
            reader.commentDialog = new CommentDialog(reader);
            reader.commentDialog.show(reader.bookEntry.getBookId(),
                    reader.bookEntry.getBookname(), reader.bookEntry.getChapters().get(chapterIndex).getChapterName(),
                    chapterIndex);
        }
    }
}
