/*
 * Copies text to the system clipboard through ClipboardManager.setText, then confirms with a
 * styled toast.
 */
package com.book.search.goodsearchbook.utils;

import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardUtils {
    
    public static void copyToClipboard(Context context, String text) {
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

        cm.setText(text);
        ToastUtils.showStyledToast(context,"复制成功");
    }
    
}
