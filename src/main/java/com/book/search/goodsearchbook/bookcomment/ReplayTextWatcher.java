package com.book.search.goodsearchbook.bookcomment;

import android.text.Editable;
import android.text.TextWatcher;

import com.book.search.goodsearchbook.utils.ToastUtils;

/**
 * Copies the text into content and keeps the reply box within 300 characters. editStart and editEnd
 * hold cursor positions.
 */
class ReplayTextWatcher implements TextWatcher {
    final  ActivityBookCommentReplay owner;

    ReplayTextWatcher( ActivityBookCommentReplay owner) {
        this.owner = owner;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        owner.content = s.toString();
    }

    @Override
    public void afterTextChanged(Editable s) {
        // 获取光标的位置
        owner.editStart = owner.bookCommentEdtReplay.getSelectionStart();
        //获取选择的结束位置
        owner.editEnd = owner.bookCommentEdtReplay.getSelectionEnd();
        // The counter is updated with the current length before the limit check.
        owner.showWordCount(owner.content.length());
        // Above 300 characters, the characters over the limit are deleted just before the cursor,
        // or from the end when the cursor is nearer the start. The text is then set back and the
        // cursor moved to where the deletion began.
        if (owner.content.length() > 300) {
            ToastUtils.showStyledToast(owner.getBaseContext(), "字数超过300字");
            int excess = owner.content.length() - 300;
            int start = owner.editStart < excess ? 300 : owner.editStart - excess;
            s.delete(start, start + excess);
            // 重新得到字符串光标的位置
            int cursor = owner.editStart;
            owner.bookCommentEdtReplay.setText(s);
            owner.bookCommentEdtReplay.setSelection(cursor);
        }
    }
}
