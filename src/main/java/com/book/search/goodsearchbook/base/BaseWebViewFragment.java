/*
 * Base fragment that hosts an AgentWeb web view inside the container of fragment_webview and loads
 * the URL that the abstract getUrl returns. The web view is built in onViewCreated and rebuilt
 * from scratch when the error view is tapped. Pause, resume and destroy are forwarded to
 * AgentWeb's lifecycle. The client and the permission interceptor passed to AgentWeb are field
 * initializers, so they exist before onViewCreated first uses them.
 */
package com.book.search.goodsearchbook.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.book.search.goodsearchbook.R;
import com.just.library.PermissionInterceptor;

public abstract class BaseWebViewFragment extends Fragment {
    protected com.just.library.AgentWeb agentWeb;

    @BindView(R.id.container)
    FrameLayout container;
    Unbinder unbinder;
    @BindView(R.id.errorView)
    TextView errorView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Because the inflate call gets a null parent, the root's layout_ attributes are not
        // resolved against the fragment's container. The unbinder is kept for onDestroyView.
        View view = inflater.inflate(R.layout.fragment_webview, null);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initAgentWeb();
    }

    @OnClick(R.id.errorView)
    public void onViewClicked() {
        // A tap hides the error view, destroys the old agentWeb and builds a new one in its place,
        // instead of reloading it.
        errorView.setVisibility(View.GONE);
        agentWeb.getWebLifeCycle().onDestroy();
        initAgentWeb();
    }

    /**
     * 初始化网页控件
     */
    public void initAgentWeb() {
        // Both sizes are MATCH_PARENT, so the web view fills the container.
        agentWeb = com.just.library.AgentWeb.with(this)
                .setAgentWebParent(container, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setWebViewClient(webViewClient)
                .setPermissionInterceptor(permissionInterceptor)
                .createAgentWeb()
                .ready()
                .go(getUrl());

        // get() returns the WebView that AgentWeb created. Long clicks are turned off on it after
        // every build, including rebuilds started from the error view.
        agentWeb.getWebCreator().get().setLongClickable(false);
    }


    private WebViewClient webViewClient = new WebViewFragmentClient(this);
    protected PermissionInterceptor permissionInterceptor = new WebViewFragmentCallback(this);


    @NonNull
    public abstract String getUrl();

    @Override
    public void onPause() {
        // agentWeb stays null until onViewCreated has run, which is why this method, onResume and
        // onDestroyView all check it.
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();

    }

    @Override
    public void onResume() {
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // After unbind, container and errorView are null until a later onCreateView binds them
        // again.
        unbinder.unbind();
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onDestroy();
        }
    }
}
