package com.book.search.goodsearchbook.activity;

import com.orhanobut.logger.Logger;

import org.litepal.crud.callback.SaveCallback;

/**
 * LitePal save callback. Both outcomes are only passed to Logger.d, and nothing is retried.
 */
class ChapterSaveCallback implements SaveCallback {
    final BookChaptersCallback callback;

    ChapterSaveCallback(BookChaptersCallback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public void onFinish(boolean success) {
        if(success) {
            Logger.d("添加到书架时章节列表添加成功..");
        } else {
            Logger.d("添加到书架时章节列表添加失败..");
        }

    }
}
