/*
 * Fire-and-forget callback for a reset-read report; the caller learns nothing either way.
 */
package com.book.search.goodsearchbook.utils;

import com.orhanobut.logger.Logger;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Responses of any status are ignored; only transport failures are logged.
 */
final class ResetReadReportCallback implements Callback<Map> {
    @Override
    public void onResponse(Call<Map> call, Response<Map> response) {
    }
    
    
    @Override
    public void onFailure(Call<Map> call, Throwable t) {
        // Logged at debug level through the logger library only.
        Logger.d(t);
    }
}
