// Stand-in for LitePal 1.x (org.litepal, not served): handle returned by the *Async save methods.
package org.litepal.crud.async;

import org.litepal.crud.callback.SaveCallback;

import java.util.concurrent.Callable;

public class SaveExecutor extends AsyncExecutor<Boolean> {
    private SaveCallback callback;

    public SaveExecutor(Callable<Boolean> task) {
        super(task);
    }

    public void listen(SaveCallback callback) {
        this.callback = callback;
        startListening();
    }

    @Override
    protected void onResult(Boolean success) {
        callback.onFinish(success);
    }
}
