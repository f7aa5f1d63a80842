/*
 * Every constructor ends in init, so a view built from code or inflated from XML gets the same
 * settings before any page loads.
 */
package com.book.search.goodsearchbook.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A WebView set up for HTML5 pages: JavaScript and DOM storage on, pages fitted to the width, and
 * links opened in the view itself.
 */
public class Html5Webview extends WebView {

    public Html5Webview(Context context) {
        super(context);
        init();
    }

    public Html5Webview(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Html5Webview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        // Wide viewport follows the page's viewport meta tag; overview mode then zooms out so a
        // page wider than the view fits its width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // LOAD_DEFAULT follows HTTP cache headers, going to the network when a cached copy is
        // stale.
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        setWebViewClient(new WebViewClient());
        setWebChromeClient(new WebChromeClient());
    }
}
