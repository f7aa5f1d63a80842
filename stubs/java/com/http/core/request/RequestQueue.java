// Stand-in for the NoHttp look-alike com.http.core (not a published library): runs requests one at a time, answers on the main thread.
package com.http.core.request;

import android.os.Handler;
import android.os.Looper;

import com.f.a.f.e_2;
import com.f.a.f.g;
import com.f.a.f.j;
import com.f.a.o;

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

    /** listener hears a(what), then a(what, response) or b(what, response), then b(what); nothing once cancelled. */
    @SuppressWarnings("unchecked")
    public <T> void add(final int what, final g<?> request, final e_2<T> listener) {
        final AtomicBoolean canceled = new AtomicBoolean();
        unfinished.add(canceled);
        worker.execute(() -> {
            if (canceled.get()) {
                return;
            }
            deliver(canceled, () -> listener.a(what));
            final j<T> response = (j<T>) o.a(request);
            deliver(canceled, () -> {
                if (response.a()) {
                    listener.a(what, response);
                } else {
                    listener.b(what, response);
                }
                listener.b(what);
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

    // Called by the download callbacks once every chapter request has finished: releases the queue like stop().
    public void b() {
        stop();
    }
}
