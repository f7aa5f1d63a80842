/*
 * Runs a NoHttp request on RxJava's io scheduler and delivers the outcome on the Android main
 * thread. Delivery goes through ErrorHandler, which calls the given Callback.
 */
package com.welreza.commlibrary.network;

import android.content.Context;

import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import rx.Observable;
import rx.schedulers.Schedulers;

public class RequestExecutor {

    public static <T> void execute(final Context context, final Request<T> request, final Callback<T> callback) {
        Observable.create(new RequestOnSubscribe(request))
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandler(context, callback));
    }

    /**
     * Both methods are reached on the main thread, because of observeOn.
     */
    public interface Callback<T> {

        void onSuccess(Response<T> result);

        void onError(Throwable e);
    }
}
