package com.book.search.goodsearchbook.activity;

import com.b.a.e_2;
import com.book.search.goodsearchbook.netbean.NetCustomerBean;
import com.book.search.goodsearchbook.utils.ToastUtils;

class BuyChapterListCallback implements e.d_2<NetCustomerBean>{
    final ActivityBuyChapterList activity;

    BuyChapterListCallback(ActivityBuyChapterList activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void a(e.b_2<NetCustomerBean> call, e.u<NetCustomerBean> response) {
        // The refresh spinner stops before any branch, whatever the outcome.
        this.activity.refreshLayout.setRefreshing(false);
        if(response != null && response.a()) {
            // A status other than 200 leaves the list unchanged with no toast. Only a null or
            // failed response shows the no-data toast.
            if(response.b().getStatus() == 200) {
                this.activity.adapter.setNewData(response.b().getResult());
            }
        } else {
            ToastUtils.showStyledToast(this.activity, "暂无消费数据");
        }

    }

    @Override
    public void a(e.b_2<NetCustomerBean> call, Throwable t) {
        this.activity.refreshLayout.setRefreshing(false);
        e_2.a(t.toString());
        ToastUtils.showStyledToast(this.activity, "获取数据失败");
    }
}
