// Stand-in for LitePal 1.x (org.litepal, not served): handle returned by ClusterQuery.findAsync.
package org.litepal.crud.async;

import org.litepal.crud.callback.FindMultiCallback;

import java.util.List;
import java.util.concurrent.Callable;

public class FindMultiExecutor extends AsyncExecutor<List<?>> {
    private FindMultiCallback callback;

    public FindMultiExecutor(Callable<List<?>> task) {
        super(task);
    }

    public void listen(FindMultiCallback callback) {
        this.callback = callback;
        startListening();
    }

    @Override
    protected void onResult(List<?> rows) {
        // A null callback from listen fails here, unlike LitePal, which skips delivery without
        // one.
        callback.onFinish(rows);
    }
}
