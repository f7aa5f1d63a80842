// Stand-in for AgentWeb (not served): b_2 is AgentWeb; its builder puts a real WebView (with a load progress bar) into the given parent and loads the URL.
package com.just.library;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class b_2 {

    private final WebView webView;
    private final FrameLayout frame;

    private b_2(CommonBuilder builder) {
        Context context = builder.fragment.getActivity();
        frame = new FrameLayout(context);
        webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(builder.webViewClient);
        frame.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        final ProgressBar indicator = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        indicator.setMax(100);
        int height = (int) (3 * context.getResources().getDisplayMetrics().density);
        frame.addView(indicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.TOP));
        final bs interceptor = builder.permissionInterceptor;
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                indicator.setProgress(newProgress);
                indicator.setVisibility(newProgress >= 100 ? ProgressBar.GONE : ProgressBar.VISIBLE);
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                boolean refused = interceptor.a(webView.getUrl(), new String[]{"android.permission.ACCESS_FINE_LOCATION"}, "location");
                callback.invoke(origin, !refused, false);
            }
        });
        builder.parent.addView(frame, builder.layoutParams);
    }

    /** with */
    public static FragmentBuilder a(Fragment fragment) {
        return new FragmentBuilder(fragment);
    }

    /** getWebCreator */
    public WebCreator e() {
        return new WebCreator();
    }

    /** getWebLifeCycle */
    public WebLifeCycle c() {
        return new WebLifeCycle();
    }

    /** AgentWeb's web creator: b() = get() */
    public class WebCreator {
        /** get: the WebView */
        public WebView b() {
            return webView;
        }
    }

    /** AgentWeb's life cycle: a() = onResume, b() = onPause, c() = onDestroy */
    public class WebLifeCycle {
        public void a() {
            webView.onResume();
        }

        public void b() {
            webView.onPause();
        }

        public void c() {
            if (frame.getParent() != null) {
                ((ViewGroup) frame.getParent()).removeView(frame);
            }
            webView.destroy();
        }
    }

    /** AgentWeb.with(Fragment): a(parent, params) = setAgentWebParent */
    public static class FragmentBuilder {
        private final Fragment fragment;

        FragmentBuilder(Fragment fragment) {
            this.fragment = fragment;
        }

        public IndicatorBuilder a(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            return new IndicatorBuilder(new CommonBuilder(fragment, parent, layoutParams));
        }
    }

    /** a() = useDefaultIndicator, the load progress bar every AgentWeb here shows */
    public static class IndicatorBuilder {
        private final CommonBuilder builder;

        IndicatorBuilder(CommonBuilder builder) {
            this.builder = builder;
        }

        public CommonBuilder a() {
            return builder;
        }
    }

    /** a(WebViewClient) = setWebViewClient, a(bs) = setPermissionInterceptor, a() = createAgentWeb */
    public static class CommonBuilder {
        final Fragment fragment;
        final ViewGroup parent;
        final ViewGroup.LayoutParams layoutParams;
        WebViewClient webViewClient;
        bs permissionInterceptor;

        CommonBuilder(Fragment fragment, ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.fragment = fragment;
            this.parent = parent;
            this.layoutParams = layoutParams;
        }

        public CommonBuilder a(WebViewClient client) {
            this.webViewClient = client;
            return this;
        }

        public CommonBuilder a(bs interceptor) {
            this.permissionInterceptor = interceptor;
            return this;
        }

        public PreAgentWeb a() {
            return new PreAgentWeb(new b_2(this));
        }
    }

    /** a() = ready, a(url) = go */
    public static class PreAgentWeb {
        private final b_2 agentWeb;

        PreAgentWeb(b_2 agentWeb) {
            this.agentWeb = agentWeb;
        }

        public PreAgentWeb a() {
            return this;
        }

        public b_2 a(String url) {
            agentWeb.webView.loadUrl(url);
            return agentWeb;
        }
    }
}
