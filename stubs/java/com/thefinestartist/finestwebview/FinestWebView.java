// Stand-in for FinestWebView (not served): its Builder collects the page options and show(url) opens FinestWebViewActivity on the URL.
package com.thefinestartist.finestwebview;

import android.content.Context;
import android.content.Intent;

public class FinestWebView {

    private FinestWebView() {
    }

    public static class Builder {

        private final Context context;
        private String titleDefault;
        private int dividerHeight = -1;
        private int progressBarHeight = -1;
        private int progressBarColorRes;

        public Builder(Context context) {
            this.context = context;
        }

        /** The title shown above the page. */
        public Builder titleDefault(String title) {
            this.titleDefault = title;
            return this;
        }

        /** Ignored; the title bar here does not scroll. */
        public Builder toolbarScrollFlags(int flags) {
            return this;
        }

        /** Ignored; this stand-in has no menu. */
        public Builder showIconMenu(boolean show) {
            return this;
        }

        /** In px: the line under the title bar. */
        public Builder dividerHeight(int height) {
            this.dividerHeight = height;
            return this;
        }

        /** In px. */
        public Builder progressBarHeight(int height) {
            this.progressBarHeight = height;
            return this;
        }

        public Builder progressBarColorRes(int colorRes) {
            this.progressBarColorRes = colorRes;
            return this;
        }

        /** Ignored; no menu. */
        public Builder showMenuRefresh(boolean show) {
            return this;
        }

        /** Ignored; no menu. */
        public Builder showMenuFind(boolean show) {
            return this;
        }

        /** Ignored; no menu. */
        public Builder showMenuShareVia(boolean show) {
            return this;
        }

        /** Ignored; no menu. */
        public Builder showMenuCopyLink(boolean show) {
            return this;
        }

        /** Ignored; no menu. */
        public Builder showMenuOpenWith(boolean show) {
            return this;
        }

        /** Ignored; no pull to refresh. */
        public Builder showSwipeRefreshLayout(boolean show) {
            return this;
        }

        /** Opens the page in FinestWebViewActivity. */
        public void show(String url) {
            Intent intent = new Intent(context, FinestWebViewActivity.class);
            intent.putExtra(FinestWebViewActivity.EXTRA_URL, url);
            intent.putExtra(FinestWebViewActivity.EXTRA_TITLE, titleDefault);
            intent.putExtra(FinestWebViewActivity.EXTRA_DIVIDER_HEIGHT, dividerHeight);
            intent.putExtra(FinestWebViewActivity.EXTRA_PROGRESS_HEIGHT, progressBarHeight);
            intent.putExtra(FinestWebViewActivity.EXTRA_PROGRESS_COLOR_RES, progressBarColorRes);
            if (!(context instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
