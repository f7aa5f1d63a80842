package com.book.search.goodsearchbook.activity;

import java.util.Map;

/**
 * Passes the raw reply, or the error text, to com.orhanobut.logger.Logger. The screen is left
 * unchanged.
 */
class AutoChargeLogCallback implements retrofit2.Callback<Map> {
    final ActivityUserBookAutoCharge charge;
    AutoChargeLogCallback(ActivityUserBookAutoCharge charge) {
        this.charge = charge;
    }
    @Override
    public void onResponse(retrofit2.Call<Map> call, retrofit2.Response<Map> response) {
        com.orhanobut.logger.Logger.d(response.body());
    }
    @Override
    public void onFailure(retrofit2.Call<Map> call, Throwable t) {
        com.orhanobut.logger.Logger.d(t.toString());
    }
}
