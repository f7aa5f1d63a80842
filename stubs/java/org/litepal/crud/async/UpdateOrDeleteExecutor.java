// Stand-in for LitePal 1.x (org.litepal, not served): handle returned by deleteAllAsync.
package org.litepal.crud.async;

import org.litepal.crud.callback.UpdateOrDeleteCallback;

import java.util.concurrent.Callable;

public class UpdateOrDeleteExecutor extends AsyncExecutor<Integer> {
    private UpdateOrDeleteCallback callback;

    public UpdateOrDeleteExecutor(Callable<Integer> task) {
        super(task);
    }

    public void listen(UpdateOrDeleteCallback callback) {
        this.callback = callback;
        startListening();
    }

    @Override
    protected void onResult(Integer rowsAffected) {
        // A null callback from listen fails here, unlike LitePal, which skips delivery without
        // one.
        callback.onFinish(rowsAffected);
    }
}
