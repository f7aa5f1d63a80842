package com.book.search.goodsearchbook;

import com.b.a.e_2;

import org.litepal.crud.callback.SaveCallback;

class ChapterSaveCallback implements SaveCallback {
    final SplashActivity activity;

    ChapterSaveCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish(boolean b) {
        // Only logs whether the chapter save succeeded; a failure is not retried.
        e_2.a("更新章节:" + b);
    }
}
