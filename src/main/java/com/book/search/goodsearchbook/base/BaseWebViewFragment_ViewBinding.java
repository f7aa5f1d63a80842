/*
 * Binds BaseWebViewFragment's container and errorView from the fragment's root view and routes
 * debounced taps on errorView to onViewClicked. unbind may be called once; it clears both fields
 * and detaches the listener.
 */
package com.book.search.goodsearchbook.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.book.search.goodsearchbook.R;

public class BaseWebViewFragment_ViewBinding implements Unbinder {
    private BaseWebViewFragment target;

    private View viewErrorView;

    @UiThread
    public BaseWebViewFragment_ViewBinding(BaseWebViewFragment target, View source) {
        this.target = target;

        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
        View view;
        // findRequiredView throws if errorView is missing. The view is kept here so unbind can
        // remove its listener after the fragment's field has been nulled.
        view = Utils.findRequiredView(source, R.id.errorView, "field 'errorView' and method 'onViewClicked'");
        target.errorView = Utils.castView(view, R.id.errorView, "field 'errorView'", TextView.class);
        viewErrorView = view;
        view.setOnClickListener(new WebViewClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseWebViewFragment target = this.target;
        // A second unbind throws here, because the first one has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.container = null;
        target.errorView = null;

        viewErrorView.setOnClickListener(null);
        viewErrorView = null;
    }
}
