package com.welreza.commlibrary.network;

import android.content.Context;

import com.f.a.f.g;
import com.f.a.f.j;
import com.f.a.o;

import java.io.EOFException;

import rx.h_2;
import rx.n;

final class RequestOnSubscribe implements h_2.a_2 {

    final g request;
    final Context context;
    final RequestExecutor.Callback callback;

    RequestOnSubscribe(g request, Context context, RequestExecutor.Callback callback) {
        this.request = request;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void a(Object subscriber) {
        performRequest((n) subscriber);
    }

    /**
     * On an EOFException, a fresh execute starts with the same request and callback. This
     * subscriber then gets neither a value nor an error, so the callback hears only from the new
     * run.
     */
    public void performRequest(n subscriber) {
        j j = o.a(request);

        if (j.a()) {
            subscriber.a_(j);
        } else {
            // An EOFException re-runs the whole request
            if (j.c() instanceof EOFException) {
                RequestExecutor.execute(context, request, callback);
            } else {
                subscriber.a(j.c());
            }
        }
    }
}
