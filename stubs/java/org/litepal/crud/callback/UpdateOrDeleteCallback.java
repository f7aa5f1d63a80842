// Stand-in for LitePal 1.x (org.litepal, not served): result of an asynchronous update or delete.
package org.litepal.crud.callback;

public interface UpdateOrDeleteCallback {
    void onFinish(int rowsAffected);
}
