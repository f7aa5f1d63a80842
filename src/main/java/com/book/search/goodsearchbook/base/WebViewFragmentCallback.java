package com.book.search.goodsearchbook.base;

import com.just.library.PermissionInterceptor;

class WebViewFragmentCallback implements PermissionInterceptor {
    final BaseWebViewFragment fragment;

    WebViewFragmentCallback(BaseWebViewFragment fragment){this.fragment = fragment;}

    /**
     * Returns false for every url, permission list and action, so no permission request is refused.
     */
    @Override
    public boolean intercept(String url, String[] permissions, String action) {
        return false;
    }
}
