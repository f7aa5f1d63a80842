/*
 * Saves the app settings returned by the server: on status 200 the result map is stored through
 * AppPreferences using the splash activity as context. Network failures are only logged.
 */
package com.book.search.goodsearchbook;

import com.orhanobut.logger.Logger;
import com.book.search.goodsearchbook.utils.AppPreferences;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.Map;

class SettingsCallback implements Callback<Map> {
    final SplashActivity activity;

    SettingsCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<Map> call, Response<Map> response) {
        try {
            // Gson reads untyped JSON numbers into a raw Map as Double, hence the double cast; a
            // missing body or status throws and is caught below, so nothing is saved.
            if ((double) response.body().get("status") == 200) {
                Map map = (Map) response.body().get("result");
                AppPreferences.getInstance(activity).saveAppInfo(map);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<Map> call, Throwable throwable) {
        Logger.d(throwable.toString());
    }
}
