/*
 * Debounced click listener on the nickname text; each click calls the fragment's onLogin, which
 * opens login when no user info is loaded and the user center otherwise.
 */
package com.book.search.goodsearchbook.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginClickListener extends DebouncingOnClickListener {
	final UserCenterFragment_ViewBinding binding;
	final UserCenterFragment fragment;

	LoginClickListener(UserCenterFragment_ViewBinding binding, UserCenterFragment fragment) {
		this.binding = binding;
		this.fragment = fragment;
	}

	@Override
	public void doClick(View view) {
		fragment.onLogin();
	}
}
