package com.book.search.goodsearchbook.bookcomment;

import android.text.Editable;
import android.text.TextWatcher;

import com.book.search.goodsearchbook.utils.ToastUtils;

/**
 * Copies the text into commentText and keeps ActivityBookComment's box within 300 characters.
 */
class CommentTextWatcher implements TextWatcher {

    final  ActivityBookComment owner;
    CommentTextWatcher( ActivityBookComment owner) {
        this.owner = owner;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        owner.commentText = s.toString();
    }

    @Override
    public void afterTextChanged(Editable s) {

        // 获取光标的位置
        owner.editStart = owner.bookCommentEdt.getSelectionStart();
        //获取选择的结束位置
        owner.editEnd = owner.bookCommentEdt.getSelectionEnd();
        // The counter is updated with the current length before the limit check.
        owner.updateWordCount(owner.commentText.length());
        // Above 300 characters, the characters over the limit are deleted just before the cursor,
        // or from the end when the cursor is nearer the start. The text is then set back and the
        // cursor moved to where the deletion began.
        if (owner.commentText.length() > 300) {
            ToastUtils.showStyledToast(owner.getBaseContext(), "字数超过300字");
            int excess = owner.commentText.length() - 300;
            int start = owner.editStart < excess ? 300 : owner.editStart - excess;
            s.delete(start, start + excess);
            // 重新得到字符串光标的位置
            int cursor = owner.editStart;
            owner.bookCommentEdt.setText(s);
            owner.bookCommentEdt.setSelection(cursor);
        }
    }
}
