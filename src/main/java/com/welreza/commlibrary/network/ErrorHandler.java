/*
 * RxJava subscriber that ends each request run by RequestExecutor. A successful Response goes
 * straight to the callback's onSuccess. On an error, one user message is chosen by exception type
 * and shown through ResponseUtil, then the callback's onError runs, then the exception is logged.
 * onCompleted does nothing.
 */
package com.welreza.commlibrary.network;

import android.content.Context;

import com.welreza.commlibrary.R;
import com.welreza.commlibrary.statusbar.ResponseUtil;
import com.yanzhenjie.nohttp.error.NetworkError;
import com.yanzhenjie.nohttp.error.NotFoundCacheError;
import com.yanzhenjie.nohttp.error.TimeoutError;
import com.yanzhenjie.nohttp.error.URLError;
import com.yanzhenjie.nohttp.error.UnKnownHostError;
import com.yanzhenjie.nohttp.rest.Response;

import java.net.ProtocolException;

import rx.Subscriber;

final class ErrorHandler extends Subscriber {

    final Context context;
    final RequestExecutor.Callback callback;

    ErrorHandler(Context context, RequestExecutor.Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onNext(Object data) {
        // The cast assumes only Response values are emitted; anything else throws ClassCastException.
        deliverResult((Response) data);
    }

    @Override
    public void onCompleted() {
        // Do nothing.
    }

    /**
     * Checks run in order and the first match wins; any type not listed shows error_unknow.
     */
    @Override
    public void onError(Throwable e) {
        if (e instanceof NetworkError) {
            // getText returns a CharSequence, hence the toString before showMessage.
            ResponseUtil.showMessage(context, context.getText(R.string.error_please_check_network).toString());
        } else if (e instanceof TimeoutError) {
            ResponseUtil.showMessage(context, context.getText(R.string.error_timeout).toString());
        } else if (e instanceof UnKnownHostError) {
            ResponseUtil.showMessage(context, context.getText(R.string.error_not_found_server).toString());
        } else if (e instanceof URLError) {
            ResponseUtil.showMessage(context, context.getText(R.string.error_url_error).toString());
        } else if (e instanceof NotFoundCacheError) {
            ResponseUtil.showMessage(context, context.getText(R.string.error_not_found_cache).toString());
        } else if (e instanceof ProtocolException) {
            ResponseUtil.showMessage(context, context.getText(R.string.error_system_unsupport_method).toString());
        } else {
            ResponseUtil.showMessage(context, context.getText(R.string.error_unknow).toString());
        }

        // The callback runs after the message and before the log, so a callback that throws skips
        // the log line.
        callback.onError(e);
        com.orhanobut.logger.Logger.d(e.toString());
    }

    /**
     * Unchecked because a raw Response is handed to the callback's typed onSuccess.
     */
    @SuppressWarnings("unchecked")
    public void deliverResult(Response result) {
        callback.onSuccess(result);
    }
}
