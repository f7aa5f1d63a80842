/*
 * Handles the message-notify switch. When userInfo is loaded, it stores the flag in the cached
 * profile, saves the profile as JSON and posts the value to the server. It always updates the push
 * topic and the local preference.
 */
package com.book.search.goodsearchbook.setting;

import android.widget.CompoundButton;

import com.book.search.goodsearchbook.ReaderApplication;
import com.book.search.goodsearchbook.utils.AppPreferences;
import com.google.gson.Gson;

class MsgNotifyCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final SettingActivity activity;

    MsgNotifyCheckedListener(SettingActivity target) {
        activity = target;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (activity.userInfo != null) {
            activity.userInfo.getResult().setAutonotifymsg(isChecked ? 1 : 0);
            Gson gson = new Gson();
            AppPreferences.getInstance(activity.getBaseContext()).saveUserInfo(gson.toJson(activity.userInfo));
            activity.submitStatus("app/usercenter/autonotifymsg", isChecked ? 1 : 0);
        }
        // Called even when userInfo is null. For example, unchecking sends 0 here and stores false
        // below.
        ReaderApplication.updatePushTopic("sysnotify", isChecked ? 1 : 0);

        AppPreferences.getInstance(activity.getBaseContext()).setNotifyMsg(isChecked);
    }
}
