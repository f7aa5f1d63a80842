package com.book.search.goodsearchbook.bookcomment;

/**
 * Passed to the DialogPlus builder when CommentDialog is constructed.
 */
class DialogDismissListener implements com.orhanobut.dialogplus.s {
    final  CommentDialog owner;

    DialogDismissListener( CommentDialog owner) {
        this.owner = owner;
    }


    @Override
    public void a( com.orhanobut.dialogplus.DialogPlus dialog) {
        dialog.c();
    }
}
