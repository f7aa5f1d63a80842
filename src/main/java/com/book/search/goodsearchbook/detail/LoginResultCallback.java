package com.book.search.goodsearchbook.detail;

import android.content.Intent;

import com.book.search.goodsearchbook.activity.ActivityLogin;
import com.book.search.goodsearchbook.utils.BuyChapterDialog;

class LoginResultCallback implements BuyChapterDialog.ResultCallback {
  final ChapterLoadCallback owner;

  LoginResultCallback(ChapterLoadCallback owner) {
    this.owner = owner;
  }

  @Override
  public void onResult(int result) {
    // Result 1 retries the download with the same url, chapter and offset. Result -1 opens the
    // login screen, and any other value does nothing.
    if (result == 1) {
      owner.reader.shouldDownLoad(owner.url, owner.chapterIndex, owner.charOffset);
    } else if (result == -1) {
      com.orhanobut.logger.Logger.d("未登录");
      owner.reader.startActivity(
          new Intent(owner.reader, ActivityLogin.class));
    }
  }
}
