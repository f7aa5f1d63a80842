package com.welreza.commlibrary.network;

import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.io.EOFException;

import rx.Observable;
import rx.Subscriber;

final class RequestOnSubscribe implements Observable.OnSubscribe {

    final Request request;
    boolean retried;

    RequestOnSubscribe(Request request) {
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
        Response response = NoHttp.startRequestSync(request);

        if (response.isSucceed()) {
            subscriber.onNext(response);
        } else {
            // An EOFException re-runs the whole request, once
            if (response.getException() instanceof EOFException && !retried) {
                retried = true;
                performRequest(subscriber);
            } else {
                subscriber.onError(response.getException());
            }
        }
    }
}
