package com.book.search.goodsearchbook.fragment;

import e.u;

import java.util.Map;

/**
 * Result of postStatus. Replies and failures are only logged, so a failure does not revert the
 * switch or the cached info.
 */
class MapCallback implements e.d_2<Map> {
	final UserCenterFragment fragment;

	MapCallback(UserCenterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void a(e.b_2<Map> call,
			u<Map> response) {
		com.b.a.e_2.a(response.b());
	}

	@Override
	public void a(e.b_2<Map> call, Throwable throwable) {
		com.b.a.e_2.a(throwable.toString());
	}

}
