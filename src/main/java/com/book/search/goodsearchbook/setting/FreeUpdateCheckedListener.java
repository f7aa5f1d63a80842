/*
 * Handles the free-book update switch. When userInfo is loaded, it writes the flag into the cached
 * profile, saves the profile as JSON and posts the value to the server. Each time it also updates
 * the push topic and the local preference. A checked switch maps to 1 and an unchecked one to 0.
 */
package com.book.search.goodsearchbook.setting;

import android.widget.CompoundButton;

import com.book.search.goodsearchbook.ReaderApplication;
import com.book.search.goodsearchbook.utils.AppPreferences;
import com.google.gson.Gson;

class FreeUpdateCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final SettingActivity activity;

    FreeUpdateCheckedListener(SettingActivity target) {
        activity = target;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (activity.userInfo != null) {
            activity.userInfo.getResult().setAutonotifyfreebookupdate(isChecked ? 1 : 0);
            Gson gson = new Gson();
            AppPreferences.getInstance(activity.getBaseContext()).saveUserInfo(gson.toJson(activity.userInfo));
            activity.submitStatus("app/usercenter/autonotifyfreebook", isChecked ? 1 : 0);
        }
        // Runs whether or not a user is loaded, so the push topic and the preference always follow
        // the switch.
        ReaderApplication.updatePushTopic("freeupdate", isChecked ? 1 : 0);
        AppPreferences.getInstance(activity.getBaseContext()).setNotifyFreeBook(isChecked);
    }
}
