/*
 * Debounced click listener that the view binding attaches to the gift icon; each click hands the
 * clicked view to the fragment's giftclick, which opens the task screen.
 */
package com.book.search.goodsearchbook.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GiftClickListener extends DebouncingOnClickListener {
	final UserCenterFragment_ViewBinding binding;
	final UserCenterFragment fragment;

	GiftClickListener(UserCenterFragment_ViewBinding binding, UserCenterFragment fragment) {
		this.binding = binding;
		this.fragment = fragment;
	}


	@Override
	public void doClick(View view) {
		fragment.giftclick(view);
	}
}
