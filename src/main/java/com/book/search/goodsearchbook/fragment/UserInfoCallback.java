package com.book.search.goodsearchbook.fragment;

import com.book.search.goodsearchbook.netbean.NetUserInfo;
import com.book.search.goodsearchbook.utils.ReaderStateStore;
import com.google.gson.Gson;

import e.u;

/**
 * A status-200 response is saved to the store and re-rendered at once. A failed request clears the
 * stored info.
 */
class UserInfoCallback implements e.d_2<NetUserInfo> {
	final UserCenterFragment fragment;

	UserInfoCallback(UserCenterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void a(e.b_2<NetUserInfo> call,
			u<NetUserInfo> response) {
		if (response == null) {
			return;
		}

		if (!response.a()) {
			return;
		}

		// Any other status leaves the cached copy unchanged.
		if (response.b().getStatus() == 200) {
			Gson gson = new Gson();
			ReaderStateStore.getInstance(fragment.getActivity()).saveUserInfo(gson.toJson(response.b()));
			fragment.refreshUserInfo();
		}
		com.b.a.e_2.a(response.b().toString());
	}

	@Override
	public void a(e.b_2<NetUserInfo> call, Throwable throwable) {
		// The fragment is not re-rendered here. The next refreshUserInfo shows the logged-out
		// defaults.
		ReaderStateStore.getInstance(fragment.getActivity()).saveUserInfo("");
	}

}
