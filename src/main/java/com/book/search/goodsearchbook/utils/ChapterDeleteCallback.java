package com.book.search.goodsearchbook.utils;

import com.logger.core.AppLogger;

import org.litepal.crud.callback.UpdateOrDeleteCallback;

final class ChapterDeleteCallback implements UpdateOrDeleteCallback {
    @Override
    public void onFinish(int rowsAffected) {
        // A delete of zero rows, for example a book with no chapters, is logged as a failure too.
        if (rowsAffected > 0) {
            AppLogger.log("删除章节列表成功");
        } else {
            AppLogger.log("删除章节列表失败");
        }
    }
}
