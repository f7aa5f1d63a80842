package com.book.search.goodsearchbook.setting;

import com.b.a.e_2;

import e.Call;
import e.Callback;
import e.Response;

import java.util.Map;

/**
 * Both the response body and the failure text only go to e_2.a; nothing is shown to the user.
 */
class SettingCallback implements Callback<Map> {

    final SettingActivity activity;

    SettingCallback(SettingActivity target) {
        activity = target;
    }

    @Override
    public void onResponse(Call<Map> call, Response<Map> response) {
        e_2.a(response.body());
    }

    @Override
    public void onFailure(Call<Map> call, Throwable t) {
        e_2.a(t.toString());
    }

}
