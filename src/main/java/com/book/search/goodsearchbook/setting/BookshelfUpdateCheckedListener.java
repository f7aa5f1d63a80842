/*
 * Handles the bookshelf-update switch. When userInfo is loaded, it writes the flag into the cached
 * profile, saves the profile as JSON and posts the value to the server. In every case it then
 * updates the push topic and the local preference flag. A checked switch is sent as 1 and an
 * unchecked one as 0.
 */
package com.book.search.goodsearchbook.setting;

import android.widget.CompoundButton;

import com.book.search.goodsearchbook.ReaderApplication;
import com.book.search.goodsearchbook.utils.AppPreferences;
import com.google.gson.Gson;

class BookshelfUpdateCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final SettingActivity activity;

    BookshelfUpdateCheckedListener(SettingActivity target) {
        activity = target;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (activity.userInfo != null) {
            activity.userInfo.getResult().setAutonotifybookshelf(isChecked ? 1 : 0);
            Gson gson = new Gson();
            // The whole userInfo object is serialized again, so the saved JSON carries the new
            // flag.
            AppPreferences.getInstance(activity.getBaseContext()).saveUserInfo(gson.toJson(activity.userInfo));
            activity.submitStatus("app/usercenter/autonotifybookshelf", isChecked ? 1 : 0);
        }
        // This runs even when userInfo is null.
        ReaderApplication.updatePushTopic("书架书籍更新提醒", isChecked ? 1 : 0);

        AppPreferences.getInstance(activity.getBaseContext()).setNotifyBookShelf(isChecked);
    }
}
