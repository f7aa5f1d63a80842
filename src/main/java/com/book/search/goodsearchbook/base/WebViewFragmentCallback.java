package com.book.search.goodsearchbook.base;

import com.just.library.bs;

class WebViewFragmentCallback implements bs {
    final BaseWebViewFragment fragment;

    WebViewFragmentCallback(BaseWebViewFragment fragment){this.fragment = fragment;}

    /**
     * Returns false for every url, scheme list and intent.
     */
    @Override
    public boolean a(String url, String[] schemes, String intent) {
        return false;
    }
}
