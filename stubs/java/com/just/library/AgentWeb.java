// Stand-in for AgentWeb (not served): its builder puts a real WebView (with a load progress bar) into the given parent and loads the URL.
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

/**
 * The stub builds the frame, the WebView, the 3 dp progress bar and the chrome client, and adds
 * them to the parent, already inside createAgentWeb(); ready() then has nothing left to do, and
 * go() only loads the URL.
 */
public class AgentWeb {

    private final WebView webView;
    private final FrameLayout frame;

    private AgentWeb(CommonBuilder builder) {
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
        final PermissionInterceptor interceptor = builder.permissionInterceptor;
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                indicator.setProgress(newProgress);
                indicator.setVisibility(newProgress >= 100 ? ProgressBar.GONE : ProgressBar.VISIBLE);
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                boolean refused = interceptor.intercept(webView.getUrl(), new String[]{"android.permission.ACCESS_FINE_LOCATION"}, "location");
                callback.invoke(origin, !refused, false);
            }
        });
        builder.parent.addView(frame, builder.layoutParams);
    }

    public static FragmentBuilder with(Fragment fragment) {
        return new FragmentBuilder(fragment);
    }

    public WebCreator getWebCreator() {
        return new WebCreator();
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle();
    }

    /** AgentWeb's web creator: get() gives the WebView */
    public class WebCreator {
        public WebView get() {
            return webView;
        }
    }

    /** AgentWeb's life cycle */
    public class WebLifeCycle {
        public void onResume() {
            webView.onResume();
        }

        public void onPause() {
            webView.onPause();
        }

        public void onDestroy() {
            if (frame.getParent() != null) {
                ((ViewGroup) frame.getParent()).removeView(frame);
            }
            webView.destroy();
        }
    }

    /** AgentWeb.with(Fragment) */
    public static class FragmentBuilder {
        private final Fragment fragment;

        FragmentBuilder(Fragment fragment) {
            this.fragment = fragment;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            return new IndicatorBuilder(new CommonBuilder(fragment, parent, layoutParams));
        }
    }

    /** useDefaultIndicator: the load progress bar every AgentWeb here shows */
    public static class IndicatorBuilder {
        private final CommonBuilder builder;

        IndicatorBuilder(CommonBuilder builder) {
            this.builder = builder;
        }

        public CommonBuilder useDefaultIndicator() {
            return builder;
        }
    }

    public static class CommonBuilder {
        final Fragment fragment;
        final ViewGroup parent;
        final ViewGroup.LayoutParams layoutParams;
        WebViewClient webViewClient;
        PermissionInterceptor permissionInterceptor;

        CommonBuilder(Fragment fragment, ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.fragment = fragment;
            this.parent = parent;
            this.layoutParams = layoutParams;
        }

        public CommonBuilder setWebViewClient(WebViewClient client) {
            this.webViewClient = client;
            return this;
        }

        public CommonBuilder setPermissionInterceptor(PermissionInterceptor interceptor) {
            this.permissionInterceptor = interceptor;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(this));
        }
    }

    public static class PreAgentWeb {
        private final AgentWeb agentWeb;

        PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        public PreAgentWeb ready() {
            return this;
        }

        public AgentWeb go(String url) {
            agentWeb.webView.loadUrl(url);
            return agentWeb;
        }
    }
}
