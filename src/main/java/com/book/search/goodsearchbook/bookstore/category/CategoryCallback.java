package com.book.search.goodsearchbook.bookstore.category;

import com.book.search.goodsearchbook.data.netbean.NetCategory;
import com.book.search.goodsearchbook.utils.ToastUtils;

import e.b_2;
import e.d_2;
import e.u;

class CategoryCallback implements d_2<NetCategory> {
    final CategoryActivity activity;

    CategoryCallback(CategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b_2<NetCategory> call, u<NetCategory> response) {
        // Success needs both checks; any other result still stops the spinner and shows the
        // failure toast.
        if(response.a() && response.b().getStatus() == 200){

            activity.swipeRefreshLayout.setRefreshing(false);

            activity.groupCategories(response.b().getResult());
        }else{
            activity.swipeRefreshLayout.setRefreshing(false);

            ToastUtils.showStyledToast(activity, "获取数据失败");
        }
    }

    @Override
    public void a(b_2<NetCategory> call, Throwable t) {
        activity.swipeRefreshLayout.setRefreshing(false);

        ToastUtils.showStyledToast(activity, "获取数据失败");
    }
}
