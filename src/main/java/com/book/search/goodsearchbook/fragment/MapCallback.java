/*
 * Retrofit callback for the posts sent by postStatus. It only logs the response body or the
 * failure, so a rejected or failed post leaves the local switch state as it is.
 */
package com.book.search.goodsearchbook.fragment;

import retrofit2.Response;

import java.util.Map;

class MapCallback implements retrofit2.Callback<Map> {
	final UserCenterFragment fragment;

	MapCallback(UserCenterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(retrofit2.Call<Map> call,
			Response<Map> response) {
		com.orhanobut.logger.Logger.d(response.body());
	}

	@Override
	public void onFailure(retrofit2.Call<Map> call, Throwable throwable) {
		com.orhanobut.logger.Logger.d(throwable.toString());
	}

}
