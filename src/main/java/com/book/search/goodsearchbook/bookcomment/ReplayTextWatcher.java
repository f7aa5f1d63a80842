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
        // Above 300 characters, text from one before the cursor up to the selection end is
        // deleted. The text is then set back and the cursor moved to the saved start.
        if (owner.content.length() > 300) {
            ToastUtils.showStyledToast(owner.getBaseContext(), "字数超过300字");
            s.delete(owner.editStart - 1, owner.editEnd);
            // 重新得到字符串光标的位置
            int edita = owner.editStart;
            owner.bookCommentEdtReplay.setText(s);
            owner.bookCommentEdtReplay.setSelection(edita);
        }
    }
}
