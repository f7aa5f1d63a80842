// Stand-in for LitePal 1.x (org.litepal, not served): a query built by DataSupport.where/order.
package org.litepal.crud;

import android.database.Cursor;
import android.database.DatabaseUtils;

import org.litepal.LitePal;
import org.litepal.crud.async.FindMultiExecutor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class ClusterQuery {
    String[] conditions;
    String orderBy;

    ClusterQuery() {
    }

    public ClusterQuery order(String column) {
        orderBy = column;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return find(modelClass, false);
    }

    // With isEager, fields holding another entity are loaded through their <class>_id column.
    public <T> List<T> find(Class<T> modelClass, boolean isEager) {
        // Eager loading here fills only fields that hold a single other entity, while LitePal also
        // fills the List fields of associated models.
        return query(modelClass, isEager, null);
    }

    public <T> T findFirst(Class<T> modelClass) {
        List<T> rows = query(modelClass, false, "1");
        return rows.isEmpty() ? null : rows.get(0);
    }

    public FindMultiExecutor findAsync(final Class<?> modelClass) {
        return new FindMultiExecutor(new Callable<List<?>>() {
            @Override
            public List<?> call() {
                return find(modelClass);
            }
        });
    }

    public int count(Class<?> modelClass) {
        return (int) DatabaseUtils.queryNumEntries(LitePal.getDatabase(), TableInfo.of(modelClass).table,
                DataSupport.clause(conditions), DataSupport.args(conditions));
    }

    private <T> List<T> query(Class<T> modelClass, boolean eager, String limit) {
        TableInfo info = TableInfo.of(modelClass);
        Cursor cursor = LitePal.getDatabase().query(info.table, null, DataSupport.clause(conditions),
                DataSupport.args(conditions), null, null, orderBy, limit);
        List<T> rows = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                rows.add(modelClass.cast(info.fromCursor(cursor, eager)));
            }
        } finally {
            cursor.close();
        }
        return rows;
    }
}
