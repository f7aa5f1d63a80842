/*
 * Opens a web page for an event. start packs a title and a URL into the intent, and onCreate reads
 * both back, shows the title in the header and loads the URL into a WebView with JavaScript on.
 * The back icon finishes the screen. Callers should go through start, because onCreate expects
 * both extras under the keys "title" and "url".
 */
package com.book.search.goodsearchbook.bookstore.huodong;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.book.search.goodsearchbook.R;
import com.book.search.goodsearchbook.base.BaseActivity;

/**
 * 活动: shows an event's web page under its title.
 */
public class HuodongActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;

    /**
     * The only way this class sets the "title" and "url" extras; any other caller must use the
     * same keys.
     */
    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, HuodongActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huodong);
        ButterKnife.bind(this);

        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        WebView webView = findViewById(R.id.huodong_webview);
        // Scripts on the loaded page run, so event pages that rely on JavaScript work.
        webView.getSettings().setJavaScriptEnabled(true);
        // Links inside the event page stay in this screen.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
