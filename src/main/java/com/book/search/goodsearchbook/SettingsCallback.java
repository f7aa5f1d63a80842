package com.book.search.goodsearchbook;

import com.b.a.e_2;
import com.book.search.goodsearchbook.utils.AppPreferences;

import e.b_2;
import e.d_2;
import e.u;

import java.util.Map;

class SettingsCallback implements d_2<Map> {
    final SplashActivity activity;

    SettingsCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b_2<Map> call, u<Map> response) {
        try {
            // The status must be a Double for this cast. A missing status or any other type
            // throws, and the catch only prints it, so nothing is saved.
            if ((double) response.b().get("status") == 200) {
                Map map = (Map) response.b().get("result");
                AppPreferences.getInstance(activity).saveAppInfo(map);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void a(b_2<Map> call, Throwable throwable) {
        // A failed request is only logged and leaves the stored app info as it was.
        e_2.a(throwable.toString());
    }
}
