/*
 * Receives the category list reply for CategoryActivity: on a successful reply with status 200 it
 * stops the refresh spinner and passes the results to groupCategories; otherwise it stops the
 * spinner and shows an error toast.
 */
package com.book.search.goodsearchbook.bookstore.category;

import com.book.search.goodsearchbook.data.netbean.NetCategory;
import com.book.search.goodsearchbook.utils.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CategoryCallback implements Callback<NetCategory> {
    final CategoryActivity activity;

    CategoryCallback(CategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<NetCategory> call, Response<NetCategory> response) {
        // A 2xx reply whose body status is not 200 is treated the same as a non-2xx reply.
        if(response.isSuccessful() && response.body().getStatus() == 200){

            activity.swipeRefreshLayout.setRefreshing(false);

            activity.groupCategories(response.body().getResult());
        }else{
            activity.swipeRefreshLayout.setRefreshing(false);

            ToastUtils.showStyledToast(activity, "获取数据失败");
        }
    }

    @Override
    public void onFailure(Call<NetCategory> call, Throwable t) {
        // A request cancelled when the screen closed leaves it as it is.
        if (call.isCanceled()) return;
        activity.swipeRefreshLayout.setRefreshing(false);

        ToastUtils.showStyledToast(activity, "获取数据失败");
    }
}
