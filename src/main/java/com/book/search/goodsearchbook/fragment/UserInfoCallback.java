package com.book.search.goodsearchbook.fragment;

import com.book.search.goodsearchbook.netbean.NetUserInfo;
import com.book.search.goodsearchbook.utils.AppPreferences;
import com.google.gson.Gson;

import retrofit2.Response;

/**
 * A status-200 response is saved to the store and re-rendered at once. A failed request leaves the
 * stored info as it is.
 */
class UserInfoCallback implements retrofit2.Callback<NetUserInfo> {
	final UserCenterFragment fragment;

	UserInfoCallback(UserCenterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(retrofit2.Call<NetUserInfo> call,
			Response<NetUserInfo> response) {
		if (response == null) {
			return;
		}

		if (!response.isSuccessful()) {
			return;
		}

		// Any other status leaves the cached copy unchanged.
		if (response.body().getStatus() == 200) {
			Gson gson = new Gson();
			AppPreferences.getInstance(fragment.getActivity()).saveUserInfo(gson.toJson(response.body()));
			fragment.refreshUserInfo();
		}
		com.orhanobut.logger.Logger.d(response.body().toString());
	}

	@Override
	public void onFailure(retrofit2.Call<NetUserInfo> call, Throwable throwable) {
		// The fragment is not re-rendered here, and the stored info stays.
	}

}
