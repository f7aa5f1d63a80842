/*
 * Stores the switch state as the show-effect preference, which onCreateView reads to turn the
 * switch on the next time the view is inflated; no server call is made.
 */
package com.book.search.goodsearchbook.fragment;

import android.widget.CompoundButton;

import com.book.search.goodsearchbook.utils.AppPreferences;

class TexiaoSwitchListener implements CompoundButton.OnCheckedChangeListener {

	final UserCenterFragment fragment;

	TexiaoSwitchListener(UserCenterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		AppPreferences.getInstance(fragment.getActivity()).setShowEffect(isChecked);
	}
}
