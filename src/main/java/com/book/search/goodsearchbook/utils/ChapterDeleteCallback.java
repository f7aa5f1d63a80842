/*
 * Logs whether the asynchronous chapter deletion removed any rows; zero rows, as for a book with
 * no chapters, is logged as failure.
 */
package com.book.search.goodsearchbook.utils;

import com.orhanobut.logger.Logger;

import org.litepal.crud.callback.UpdateOrDeleteCallback;

final class ChapterDeleteCallback implements UpdateOrDeleteCallback {
    @Override
    public void onFinish(int rowsAffected) {
        if (rowsAffected > 0) {
            Logger.d("删除章节列表成功");
        } else {
            Logger.d("删除章节列表失败");
        }
    }
}
