/*
 * Reacts to the new-book notification switch. With user info loaded, it sets the flag (1 or 0) in
 * that info, saves the info to preferences as JSON and posts it to the server. With or without
 * user info, it then updates the "newbook" push topic and stores the local preference.
 */
package com.book.search.goodsearchbook.fragment;

import android.widget.CompoundButton;

import com.book.search.goodsearchbook.ReaderApplication;
import com.book.search.goodsearchbook.utils.AppPreferences;
import com.google.gson.Gson;

class NewBookSwitchListener implements CompoundButton.OnCheckedChangeListener {
	final UserCenterFragment fragment;

	NewBookSwitchListener(UserCenterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (fragment.userInfo != null) {
			fragment.userInfo.getResult().setAutonotifynewbook(isChecked ? 1 : 0);
			Gson gson = new Gson();
			AppPreferences.getInstance(fragment.getActivity()).saveUserInfo(gson.toJson(fragment.userInfo));
			fragment.postStatus("app/usercenter/autonotifynewbook", isChecked ? 1 : 0);
		}

		ReaderApplication.updatePushTopic("newbook", isChecked ? 1 : 0);
		AppPreferences.getInstance(fragment.getActivity()).setNotifyNewBook(isChecked);
	}
}
