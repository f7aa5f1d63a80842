/*
 * Retrofit callback for one chapter-content request in the reader. It keeps the url, chapter
 * index, offset and entry so that retries and purchases repeat the same request. Both callbacks
 * dismiss the loading view first. A 200 status tracks the read, saves the HTML, records its path,
 * renders it on the GL thread and may preload the next chapter. Other statuses store the status,
 * render a VIP brief or show the server message, and then build a purchase dialog.
 */
package com.book.search.goodsearchbook.detail;

import android.text.TextUtils;

import com.book.search.goodsearchbook.R;
import com.book.search.goodsearchbook.data.db.entry.DBChapterEntry;
import com.book.search.goodsearchbook.utils.BookHtmlUtils;
import com.book.search.goodsearchbook.utils.BuyChapterDialog;
import com.book.search.goodsearchbook.utils.ToastUtils;
import com.google.gson.JsonObject;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the chapter-content response. Status 200 saves and renders the chapter, and any other
 * status goes to the VIP or purchase path. Request failures and failed saves offer a retry with
 * the same url, chapter and character offset.
 */
class ChapterLoadCallback implements Callback<JsonObject> {
  final ReaderActivity reader;

  final String url;

  final int chapterIndex;

  final int charOffset;

  /**
   * This entry's chapter index names the saved HTML file.
   */
  final DBChapterEntry chapterEntry;

  ChapterLoadCallback(ReaderActivity reader, String url, int chapterIndex, int charOffset, DBChapterEntry chapterEntry) {
    this.reader = reader;
    this.url = url;
    this.chapterIndex = chapterIndex;
    this.charOffset = charOffset;
    this.chapterEntry = chapterEntry;
  }

  @Override
  public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
    reader.dismissLoadingView();
    // A null response or a non-2xx HTTP code gets the network-failure toast and the retry dialog
    // at the end.
    if (response != null && response.isSuccessful()) {
      // The body's own status field picks the branch, not the HTTP code.
      int commentStatus = response.body().get("status").getAsInt();
      reader.commentStatus = commentStatus;
      if (commentStatus != 200) {  //非正常状态
        com.orhanobut.logger.Logger.d(response.body().toString());
        // Every status other than 200 and 400 renders the VIP brief on the GL thread. Status 400
        // shows the server's msg as a toast instead.
        if (commentStatus != 400) {
          reader.runOnGLThread(new BriefVipRenderTask(this, response));  //渲染引导VIP页面
        } else if (commentStatus == 400) {
          ToastUtils.showStyledToast(reader, response.body().get("msg").getAsString());
        }
        // Both non-200 paths build this dialog. Its result goes to LoginResultCallback, which can
        // retry this exact request or open the login screen.
        reader.progressHelper = new BuyChapterDialog(reader,reader.book.getBookid(),response.body(),new LoginResultCallback(this));
      } else {
      //正常状态，开始渲染章节内容
        try {
          MixpanelAPI analyticsHelper =
              MixpanelAPI.getInstance(Cocos2dxActivity.getContext(),
                  reader.getString(R.string.MIXPANEL_TOKEN));
          JSONObject properties = new JSONObject();
          // A failed put is swallowed, so the event is still tracked.
          try {
            properties.put("Book", reader.bookEntry.getBookname());
            properties.put("Chapter", chapterIndex);
          } catch (Exception ignored) {
          }
          analyticsHelper.track("Read Chapter", properties);
          // The file name uses chapterEntry's index, while the path is stored below at position
          // chapterIndex in both chapter lists.
          String htmlFilePath =
              BookHtmlUtils.saveHtmlFile(Cocos2dxActivity.getContext(),
                  reader.bookEntry.getBookId(), chapterEntry.getChapterIndex() + "",
                  response.body().get("result").getAsString());
          // An empty path means the save failed. The user gets a transcoding-failure toast and a
          // retry with the same arguments.
          if (!TextUtils.isEmpty(htmlFilePath)) {
            reader.bookEntry.getChapters().get(chapterIndex).setChapterSavePath(htmlFilePath);
            // Only a book already saved in the database has its chapter row updated.
            if (reader.bookEntry.isSaved()) {
              reader.updateChapterUrl(reader.bookEntry.getChapters().get(chapterIndex));
            }
            reader.book.getChapters().get(chapterIndex).setChapterPath(htmlFilePath);
            reader.runOnGLThread(new RenderLoadedChapterTask(this, htmlFilePath));
            if (reader.engineConfig.autoPreloadNextChapter()) {
              reader.preloadChapter(url, chapterIndex + 1);
            }
          } else {
            ToastUtils.showStyledToast(reader.getBaseContext(), "本章转码阅读失败");
            reader.showRetryDialog("本章转码阅读失败", url, chapterIndex, charOffset);
          }
        } catch (Exception e) {
          com.orhanobut.logger.Logger.d(e.toString());
          ToastUtils.showStyledToast(reader.getBaseContext(), "网络请求失败");
          reader.showRetryDialog("网络请求失败", url, chapterIndex, charOffset);
        }
      }
    } else {
      ToastUtils.showStyledToast(reader.getBaseContext(), "网络请求失败");
      reader.showRetryDialog("网络请求失败", url, chapterIndex, charOffset);
    }
  }

  @Override
  public void onFailure(Call<JsonObject> call, Throwable t) {
    reader.dismissLoadingView();
    ToastUtils.showStyledToast(reader.getBaseContext(), "获取章节内容失败");
    reader.showRetryDialog("获取章节内容失败", url, chapterIndex, charOffset);
  }
}
