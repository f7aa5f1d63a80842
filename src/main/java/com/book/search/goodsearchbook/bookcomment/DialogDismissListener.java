/*
 * Back-press handler for the comment sheet. It dismisses the DialogPlus instance it is given
 * rather than going through CommentDialog.dismiss.
 */
package com.book.search.goodsearchbook.bookcomment;

class DialogDismissListener implements com.orhanobut.dialogplus.OnBackPressListener {
    final  CommentDialog owner;

    DialogDismissListener( CommentDialog owner) {
        this.owner = owner;
    }


    @Override
    public void onBackPressed( com.orhanobut.dialogplus.DialogPlus dialog) {
        dialog.dismiss();
    }
}
