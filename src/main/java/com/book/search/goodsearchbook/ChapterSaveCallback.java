/*
 * Receives the result of an asynchronous LitePal save and only writes the success flag to the
 * debug log.
 */
package com.book.search.goodsearchbook;

import com.orhanobut.logger.Logger;

import org.litepal.crud.callback.SaveCallback;

class ChapterSaveCallback implements SaveCallback {
    final SplashActivity activity;

    ChapterSaveCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish(boolean success) {
        Logger.d("更新章节:" + success);
    }
}
