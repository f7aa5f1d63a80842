package com.book.search.goodsearchbook;

import android.content.ContentValues;

import com.book.search.goodsearchbook.data.db.entry.DBBookEntry;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.litepal.crud.DataSupport;

class UpdateStatusCallback implements Callback<JsonObject> {
    final SplashActivity activity;

    UpdateStatusCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        // Both checks must pass before the result array is read. Entries whose update value is not
        // 1 are skipped.
        if (response.isSuccessful() && response.body().get("status").getAsInt() == 200) {
            JsonArray array = response.body().getAsJsonArray("result");
            for (int i = 0; i < array.size(); i++) {
                JsonObject object = array.get(i).getAsJsonObject();
                int isUpdate = object.get("update").getAsInt();
                String bookId = object.get("bookid").getAsString();
                if (isUpdate == 1) {
                    ContentValues values = new ContentValues();
                    values.put("booknowstatus", 1);
                    //保存最新更新时间
                    values.put("booknewestChapterUpdateTime", object.get("updatetime").getAsString());
                    // Every local row with this book id is marked as updated and stamped with the
                    // server's update time. If no row matches, nothing is written, but syncChapters
                    // below still runs for the id.
                    DataSupport.updateAll(DBBookEntry.class, values, "bookid = ?", bookId);

                    activity.syncChapters(bookId);
                }
            }
        }
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable throwable) {

    }
}
