/*
 * Loads consumption records into ActivityBuyChapterList's adapter from a Retrofit reply. The
 * refresh spinner stops on every outcome. An HTTP error shows a "no data" toast. A network failure
 * logs the error and shows a failure toast.
 */
package com.book.search.goodsearchbook.activity;

import com.orhanobut.logger.Logger;
import com.book.search.goodsearchbook.netbean.NetCustomerBean;
import com.book.search.goodsearchbook.utils.ToastUtils;

class BuyChapterListCallback implements retrofit2.Callback<NetCustomerBean>{
    final ActivityBuyChapterList activity;

    BuyChapterListCallback(ActivityBuyChapterList activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResponse(retrofit2.Call<NetCustomerBean> call, retrofit2.Response<NetCustomerBean> response) {
        this.activity.refreshLayout.setRefreshing(false);
        if(response != null && response.isSuccessful()) {
            // On HTTP success with a status other than 200, nothing happens: there is no toast and
            // the list keeps its old data.
            if(response.body().getStatus() == 200) {
                this.activity.adapter.setNewData(response.body().getResult());
            }
        } else {
            ToastUtils.showStyledToast(this.activity, "暂无消费数据");
        }

    }

    @Override
    public void onFailure(retrofit2.Call<NetCustomerBean> call, Throwable t) {
        this.activity.refreshLayout.setRefreshing(false);
        Logger.d(t.toString());
        ToastUtils.showStyledToast(this.activity, "获取数据失败");
    }
}
