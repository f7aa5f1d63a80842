/*
 * Retrofit callback for the detail screen's book data request. Both outcomes hide the loading
 * view. A body that AppHelper.isSuccess accepts has its "result" map rendered and the action
 * buttons enabled. A rejected body or a request failure resets the buttons instead.
 */
package com.book.search.goodsearchbook.detail;

import android.view.View;

import com.book.search.goodsearchbook.utils.AppHelper;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class BookDataCallback implements Callback<Map> {
  final BookDetailActivity activity;

  BookDataCallback(BookDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(Call<Map> call, Response<Map> response) {
    activity.loadingView.setVisibility(View.GONE);
    if (AppHelper.isSuccess(response.body())) {
      activity.renderBookInfo((Map) response.body().get("result"));
      activity.enableActionButtons();
    } else {
      activity.resetActionButtons();
    }
  }

  @Override
  public void onFailure(Call<Map> call, Throwable t) {
    com.orhanobut.logger.Logger.d("获取数据失败..");
    activity.loadingView.setVisibility(View.GONE);
    activity.resetActionButtons();
  }
}
