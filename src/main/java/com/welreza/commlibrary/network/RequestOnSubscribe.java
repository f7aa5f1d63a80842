package com.welreza.commlibrary.network;

import android.content.Context;

import com.f.a.f.g;
import com.f.a.f.j;
import com.f.a.o;

import java.io.EOFException;

import rx.Observable;
import rx.Subscriber;

final class RequestOnSubscribe implements Observable.OnSubscribe {

    final g request;
    final Context context;
    final RequestExecutor.Callback callback;

    RequestOnSubscribe(g request, Context context, RequestExecutor.Callback callback) {
        this.request = request;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void call(Object subscriber) {
        performRequest((Subscriber) subscriber);
    }

    /**
     * On an EOFException, a fresh execute starts with the same request and callback. This
     * subscriber then gets neither a value nor an error, so the callback hears only from the new
     * run.
     */
    public void performRequest(Subscriber subscriber) {
        j j = o.a(request);

        if (j.a()) {
            subscriber.onNext(j);
        } else {
            // An EOFException re-runs the whole request
            if (j.c() instanceof EOFException) {
                RequestExecutor.execute(context, request, callback);
            } else {
                subscriber.onError(j.c());
            }
        }
    }
}
