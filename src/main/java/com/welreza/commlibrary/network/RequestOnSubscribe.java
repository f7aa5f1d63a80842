package com.welreza.commlibrary.network;

import com.f.a.f.g;
import com.f.a.f.j;
import com.f.a.o;

import java.io.EOFException;

import rx.Observable;
import rx.Subscriber;

final class RequestOnSubscribe implements Observable.OnSubscribe {

    final g request;
    boolean retried;

    RequestOnSubscribe(g request) {
        this.request = request;
    }

    @Override
    public void call(Object subscriber) {
        performRequest((Subscriber) subscriber);
    }

    /**
     * On an EOFException, the request is sent once more for this subscriber; a second one reaches
     * it as an error.
     */
    public void performRequest(Subscriber subscriber) {
        j j = o.a(request);

        if (j.a()) {
            subscriber.onNext(j);
        } else {
            // An EOFException re-runs the whole request, once
            if (j.c() instanceof EOFException && !retried) {
                retried = true;
                performRequest(subscriber);
            } else {
                subscriber.onError(j.c());
            }
        }
    }
}
