/*
 * Handles the update dialog's upgrade button. On Wi-Fi it downloads straight away; otherwise it
 * asks first, and a confirmed choice returns here through ContinueDownloadListener. The download
 * URL is built from the configured base URL and the "apkpath" in the app info map.
 */
package com.book.search.goodsearchbook.utils;

import android.content.Context;
import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.book.search.goodsearchbook.R;
import com.book.search.goodsearchbook.utils.api.RequestUtils;
import com.welreza.commlibrary.statusbar.DownloadUtils;
import com.welreza.commlibrary.statusbar.NetworkUtils;

import java.util.Map;

final class UpdateDownloadListener implements MaterialDialog.SingleButtonCallback {
    final Context context;
    final Map appInfo;

    UpdateDownloadListener(Context context, Map appInfo) {
        this.context = context;
        this.appInfo = appInfo;
    }

    @Override
    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
        // Only a non-Wi-Fi connection gets the extra confirm step; cancelling it only closes that
        // dialog.
        if (NetworkUtils.isWifi(context)) {
            downloadApk();
        } else {
            new MaterialDialog.Builder(context)
                    .title("提示")
                    .content("当前非WIFI网络，是否继续？")
                    .contentColorRes(R.color.color_book_title)
                    .positiveColorRes(R.color.color_book_title)
                    .negativeText("取消").positiveText("继续")
                    .onPositive(new ContinueDownloadListener(this))
                    .show();
        }
    }

    final void downloadApk() {
        String baseUrl = RequestUtils.getBaseUrl(context);
        // Everything from the last '/' on is dropped, so a base URL ending in '/' loses only that
        // slash. "apkpath" is then appended directly and must supply its own leading slash.
        String domain = baseUrl.substring(0, baseUrl.lastIndexOf('/'));
        DownloadUtils.download(context, domain + appInfo.get("apkpath"));
    }
}
