// Stand-in for FinestWebView (not served): its Builder collects the page options and b(url) (show) opens FinestWebViewActivity on the URL.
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

        /** titleDefault: the title shown above the page */
        public Builder a(String title) {
            this.titleDefault = title;
            return this;
        }

        /** toolbarScrollFlags (ignored; the title bar here does not scroll) */
        public Builder a(int flags) {
            return this;
        }

        /** showIconMenu (ignored; this stand-in has no menu) */
        public Builder b(boolean show) {
            return this;
        }

        /** dividerHeight, in px: the line under the title bar */
        public Builder b(int height) {
            this.dividerHeight = height;
            return this;
        }

        /** progressBarHeight, in px */
        public Builder d(int height) {
            this.progressBarHeight = height;
            return this;
        }

        /** progressBarColorRes */
        public Builder c(int colorRes) {
            this.progressBarColorRes = colorRes;
            return this;
        }

        /** showMenuRefresh (ignored; no menu) */
        public Builder g(boolean show) {
            return this;
        }

        /** showMenuFind (ignored; no menu) */
        public Builder a(boolean show) {
            return this;
        }

        /** showMenuShareVia (ignored; no menu) */
        public Builder c(boolean show) {
            return this;
        }

        /** showMenuCopyLink (ignored; no menu) */
        public Builder e(boolean show) {
            return this;
        }

        /** showMenuOpenWith (ignored; no menu) */
        public Builder f(boolean show) {
            return this;
        }

        /** showSwipeRefreshLayout (ignored; no pull to refresh) */
        public Builder d(boolean show) {
            return this;
        }

        /** show: opens the page in FinestWebViewActivity */
        public void b(String url) {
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
