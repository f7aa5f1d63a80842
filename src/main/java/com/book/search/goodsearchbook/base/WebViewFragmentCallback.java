package com.book.search.goodsearchbook.base;

import com.just.library.PermissionInterceptor;

class WebViewFragmentCallback implements PermissionInterceptor {
    final BaseWebViewFragment fragment;

    WebViewFragmentCallback(BaseWebViewFragment fragment){this.fragment = fragment;}

    /**
     * Returns false for every url, scheme list and intent.
     */
    @Override
    public boolean intercept(String url, String[] schemes, String intent) {
        return false;
    }
}
