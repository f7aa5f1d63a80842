/*
 * Hands a click on its view to the fragment's xiaofeiOrder method. Because it extends
 * ButterKnife's debouncing listener, a quick burst of taps triggers it only once.
 */
package com.book.search.goodsearchbook.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class XiaofeiOrderClickListener extends DebouncingOnClickListener {
    final UserCenterFragment_ViewBinding binding;
    final UserCenterFragment fragment;

    XiaofeiOrderClickListener(UserCenterFragment_ViewBinding userCenterFragment_ViewBinding, UserCenterFragment userCenterFragment) {
        this.binding = userCenterFragment_ViewBinding;
        this.fragment = userCenterFragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.xiaofeiOrder();
    }
}
