package com.book.search.goodsearchbook.setting;

import com.orhanobut.logger.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.Map;

/**
 * Both the response body and the failure text only go to Logger.d; nothing is shown to the user.
 */
class SettingCallback implements Callback<Map> {

    final SettingActivity activity;

    SettingCallback(SettingActivity target) {
        activity = target;
    }

    @Override
    public void onResponse(Call<Map> call, Response<Map> response) {
        Logger.d(response.body());
    }

    @Override
    public void onFailure(Call<Map> call, Throwable t) {
        Logger.d(t.toString());
    }

}
