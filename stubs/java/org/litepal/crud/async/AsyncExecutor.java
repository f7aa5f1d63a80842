// Stand-in for LitePal 1.x (org.litepal, not served): runs one database task on its own thread and
// hands the result to the listener on the main thread, once both the task and listen() are done.
package org.litepal.crud.async;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;

public abstract class AsyncExecutor<R> {
    private R result;
    private boolean finished;
    private boolean listening;
    private boolean delivered;

    protected AsyncExecutor(final Callable<R> task) {
        // The task starts here, at construction, even if listen() is never called. In LitePal the
        // task starts only when listen() is called.
        new Thread(new Runnable() {
            @Override
            public void run() {
                R r;
                try {
                    r = task.call();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                synchronized (AsyncExecutor.this) {
                    result = r;
                    finished = true;
                }
                deliverWhenReady();
            }
        }).start();
    }

    protected void startListening() {
        synchronized (this) {
            listening = true;
        }
        deliverWhenReady();
    }

    private void deliverWhenReady() {
        final R r;
        synchronized (this) {
            if (!finished || !listening || delivered) {
                return;
            }
            delivered = true;
            r = result;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                onResult(r);
            }
        });
    }

    protected abstract void onResult(R result);
}
