/*
 * Handles the asynchronous reading-history response for ActivityReadExpericence. It writes the
 * counts, total time and book list straight into that activity's views, chart and adapter. It
 * shows a toast when the call fails, the body status is not 200, or there are no books.
 */
package com.book.search.goodsearchbook.activity;

import com.book.search.goodsearchbook.netbean.ReadExperienceBean;
import com.book.search.goodsearchbook.utils.TimeFormatUtils;
import com.book.search.goodsearchbook.utils.ToastUtils;
import com.orhanobut.logger.Logger;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ReadExperienceCallback implements Callback<ReadExperienceBean> {
    final ActivityReadExpericence activity;

    ReadExperienceCallback(ActivityReadExpericence activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ReadExperienceBean> call, Response<ReadExperienceBean> response) {
        // The refresh spinner is stopped first so that it ends on every path, including the error
        // branches below.
        activity.activityReadExperienceSwiprefresh.setRefreshing(false);
        if (response != null && response.isSuccessful()) {
            // A successful HTTP reply can still carry a non-200 status in its body, which is
            // reported as no data or not logged in.
            if (response.body() != null && response.body().getStatus() == 200) {
                Logger.d(response.body().toString());
                activity.activityReadExperienceReaderDaysNumTv.setText(response.body().getResult().getReaddays() + "");
                activity.activityReadExperienceReaderIngNumTv.setText(response.body().getResult().getReading() + "");
                activity.activityReadExperienceReaderOverNumTv.setText(response.body().getResult().getReadover() + "");
                activity.activityReadExperienceReaderTimeNumTv.setText(TimeFormatUtils.formatDurationCompact(response.body().getResult().getReadtime()));
                // Reads activity.userInfo without a check, so the activity must already have its
                // user info loaded when the response arrives.
                activity.activityReadExperienceSortTv.setText(activity.userInfo.getResult().getUsername() + " 总阅读时长:" + TimeFormatUtils.formatClockTime(response.body().getResult().getReadtime()) + "(所有读书的书)");
                List<ReadExperienceBean.ResultBean.BooksBean> list = response.body().getResult().getBooks();
                // The chart and list are updated only when books exist. Otherwise the previous
                // chart and list data stay as they were.
                if(list!=null&&list.size()>0) {
                    activity.showReadChart(response.body().getResult());
                    activity.adapter.setNewData(list);
                } else {
                    ToastUtils.showStyledToast(activity, "暂无阅读数据");
                }
            } else {
                ToastUtils.showStyledToast(activity, "用户暂无数据或者未登录");
            }

        } else {
            ToastUtils.showStyledToast(activity, "获取数据失败");
        }
    }

    @Override
    public void onFailure(Call<ReadExperienceBean> call, Throwable t) {
        // Network and conversion errors land here, and the spinner is stopped just as in
        // onResponse.
        Logger.d(t.toString());
        ToastUtils.showStyledToast(activity, "获取数据失败");
        activity.activityReadExperienceSwiprefresh.setRefreshing(false);
    }
}
