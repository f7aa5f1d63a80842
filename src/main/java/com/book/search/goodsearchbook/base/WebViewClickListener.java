/*
 * Handles clicks through ButterKnife's DebouncingOnClickListener, which filters rapid repeat
 * clicks, and then forwards each accepted click to the fragment's onViewClicked.
 */
package com.book.search.goodsearchbook.base;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WebViewClickListener extends DebouncingOnClickListener {
    final BaseWebViewFragment_ViewBinding binding;
    final BaseWebViewFragment fragment;

    WebViewClickListener(BaseWebViewFragment_ViewBinding binding, BaseWebViewFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked();
    }
}
