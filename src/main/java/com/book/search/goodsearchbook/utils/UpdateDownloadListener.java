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
        if (NetworkUtils.isWifi(context)) {
            downloadApk();
        } else {
            new MaterialDialog.Builder(context)
                    .a("提示")
                    .b("当前非WIFI网络，是否继续？")
                    .f(R.color.color_book_title)
                    .h(R.color.color_book_title)
                    .d("取消").c("继续")
                    .a(new ContinueDownloadListener(this))
                    .c();
        }
    }

    final void downloadApk() {
        String baseUrl = RequestUtils.getUserId(context);
        String domain = baseUrl.substring(0, baseUrl.lastIndexOf('/'));
        DownloadUtils.download(context, domain + appInfo.get("apkpath"));
    }
}
