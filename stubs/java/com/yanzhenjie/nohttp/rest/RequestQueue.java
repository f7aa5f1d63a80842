// Stand-in for NoHttp's RequestQueue (not served): runs requests one at a time, answers on the main thread.
package com.yanzhenjie.nohttp.rest;

import android.os.Handler;
import android.os.Looper;

import com.yanzhenjie.nohttp.NoHttp;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public class RequestQueue {

    private final ExecutorService worker = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "RequestQueue");
        thread.setDaemon(true);
        return thread;
    });
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<AtomicBoolean> unfinished = new CopyOnWriteArrayList<>();

    public RequestQueue() {
    }

    /** listener hears onStart, then onSucceed or onFailed, then onFinish; nothing once cancelled. */
    public <T> void add(final int what, final Request<T> request, final OnResponseListener<T> listener) {
        final AtomicBoolean canceled = new AtomicBoolean();
        unfinished.add(canceled);
        worker.execute(() -> {
            if (canceled.get()) {
                return;
            }
            deliver(canceled, () -> listener.onStart(what));
            final Response<T> response = NoHttp.startRequestSync(request);
            deliver(canceled, () -> {
                if (response.isSucceed()) {
                    listener.onSucceed(what, response);
                } else {
                    listener.onFailed(what, response);
                }
                listener.onFinish(what);
                unfinished.remove(canceled);
            });
        });
    }

    private void deliver(final AtomicBoolean canceled, final Runnable callback) {
        mainHandler.post(() -> {
            if (!canceled.get()) {
                callback.run();
            }
        });
    }

    /** Requests not yet answered are dropped: their listeners hear nothing more. */
    public void cancelAll() {
        for (AtomicBoolean canceled : unfinished) {
            canceled.set(true);
        }
        unfinished.clear();
    }

    /** Ends the worker thread; requests still waiting are not run. */
    public void stop() {
        worker.shutdownNow();
    }
}
