/*
 * Reacts to the auto-charge switch. When user info is loaded, it writes the flag (1 or 0) into
 * that info, saves the info back to preferences as JSON and posts the status to the server. In
 * every case it also stores the local preference flag.
 */
package com.book.search.goodsearchbook.fragment;

import android.widget.CompoundButton;

import com.book.search.goodsearchbook.utils.AppPreferences;
import com.google.gson.Gson;

class AutoChargeSwitchListener implements
		CompoundButton.OnCheckedChangeListener {
	final UserCenterFragment fragment;

	AutoChargeSwitchListener(UserCenterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (fragment.userInfo != null) {
			fragment.userInfo.getResult().setAutocharge(isChecked ? 1 : 0);
			Gson gson = new Gson();
			AppPreferences.getInstance(fragment.getActivity()).saveUserInfo(gson.toJson(fragment.userInfo));
			fragment.postStatus("app/usercenter/autocharge", isChecked ? 1 : 0);
		}
		AppPreferences.getInstance(fragment.getActivity()).setAutoCharge(isChecked);
	}

}
