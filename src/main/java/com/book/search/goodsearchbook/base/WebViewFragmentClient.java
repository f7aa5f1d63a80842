/*
 * Only onReceivedError is overridden. It makes the fragment's error view visible and does nothing
 * when that view is null; nothing here hides the error view again.
 */
package com.book.search.goodsearchbook.base;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps links inside the fragment's web view; when the page cannot load, shows the fragment's
 * error view, whose tap builds the web view again.
 */
class WebViewFragmentClient extends WebViewClient {
    final BaseWebViewFragment fragment;

    WebViewFragmentClient(BaseWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        if (fragment.errorView != null) {
            fragment.errorView.setVisibility(View.VISIBLE);
        }
    }
}
