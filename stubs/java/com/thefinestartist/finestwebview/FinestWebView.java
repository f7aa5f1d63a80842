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
        private int toolbarScrollFlags;
        private boolean showIconMenu = true;
        private int dividerHeight = -1;
        private int progressBarHeight = -1;
        private int progressBarColorRes;
        private boolean showMenuRefresh = true;
        private boolean showMenuFind = true;
        private boolean showMenuShareVia = true;
        private boolean showMenuCopyLink = true;
        private boolean showMenuOpenWith = true;
        private boolean showSwipeRefreshLayout = true;

        public Builder(Context context) {
            this.context = context;
        }

        /** titleDefault: the title shown above the page */
        public Builder a(String title) {
            this.titleDefault = title;
            return this;
        }

        /** toolbarScrollFlags (kept; the title bar here does not scroll) */
        public Builder a(int flags) {
            this.toolbarScrollFlags = flags;
            return this;
        }

        /** showIconMenu (kept; this stand-in has no menu) */
        public Builder b(boolean show) {
            this.showIconMenu = show;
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

        /** showMenuRefresh (kept; no menu) */
        public Builder g(boolean show) {
            this.showMenuRefresh = show;
            return this;
        }

        /** showMenuFind (kept; no menu) */
        public Builder a(boolean show) {
            this.showMenuFind = show;
            return this;
        }

        /** showMenuShareVia (kept; no menu) */
        public Builder c(boolean show) {
            this.showMenuShareVia = show;
            return this;
        }

        /** showMenuCopyLink (kept; no menu) */
        public Builder e(boolean show) {
            this.showMenuCopyLink = show;
            return this;
        }

        /** showMenuOpenWith (kept; no menu) */
        public Builder f(boolean show) {
            this.showMenuOpenWith = show;
            return this;
        }

        /** showSwipeRefreshLayout (kept; no pull to refresh) */
        public Builder d(boolean show) {
            this.showSwipeRefreshLayout = show;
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
