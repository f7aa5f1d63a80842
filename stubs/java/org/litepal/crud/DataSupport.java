// Stand-in for LitePal 1.x (org.litepal, not served): base class of the entities, with the static
// queries and the instance save/update/delete the app calls. Conditions are LitePal-style: the first
// string is the SQL where-clause, the rest are its "?" arguments.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;
import org.litepal.crud.async.SaveExecutor;
import org.litepal.crud.async.UpdateOrDeleteExecutor;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

public class DataSupport {
    long baseObjId;

    public static ClusterQuery where(String... conditions) {
        ClusterQuery query = new ClusterQuery();
        query.conditions = conditions;
        return query;
    }

    public static ClusterQuery order(String column) {
        ClusterQuery query = new ClusterQuery();
        query.orderBy = column;
        return query;
    }

    public static <T> T find(Class<T> modelClass, long id) {
        return where("id = ?", String.valueOf(id)).findFirst(modelClass);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return new ClusterQuery().find(modelClass);
    }

    public static boolean isExist(Class<?> modelClass, String... conditions) {
        return where(conditions).count(modelClass) > 0;
    }

    public static int updateAll(Class<?> modelClass, ContentValues values, String... conditions) {
        return LitePal.getDatabase().update(TableInfo.of(modelClass).table, values,
                clause(conditions), args(conditions));
    }

    /**
     * Only this table's row is removed, unlike LitePal, which also deletes the rows of associated
     * models whose foreign key holds this id.
     */
    public static int delete(Class<?> modelClass, long id) {
        return deleteAll(modelClass, "id = ?", String.valueOf(id));
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return LitePal.getDatabase().delete(TableInfo.of(modelClass).table, clause(conditions), args(conditions));
    }

    public static UpdateOrDeleteExecutor deleteAllAsync(final Class<?> modelClass, final String... conditions) {
        return new UpdateOrDeleteExecutor(new Callable<Integer>() {
            @Override
            public Integer call() {
                return deleteAll(modelClass, conditions);
            }
        });
    }

    // All or nothing: the models are saved in one transaction.
    public static <T extends DataSupport> boolean saveAll(Collection<T> collection) {
        SQLiteDatabase db = LitePal.getDatabase();
        db.beginTransaction();
        try {
            for (T model : collection) {
                model.store(db);
            }
            db.setTransactionSuccessful();
            return true;
        } catch (RuntimeException e) {
            return false;
        } finally {
            db.endTransaction();
        }
    }

    public static <T extends DataSupport> SaveExecutor saveAllAsync(final Collection<T> collection) {
        return new SaveExecutor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return saveAll(collection);
            }
        });
    }

    public boolean isSaved() {
        return baseObjId > 0;
    }

    public long getId() {
        return baseObjId;
    }

    // Inserts a new row, or updates this model's row if it was saved or found before.
    public boolean save() {
        try {
            store(LitePal.getDatabase());
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    public SaveExecutor saveAsync() {
        return new SaveExecutor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return save();
            }
        });
    }

    // Writes this model into every row matching the conditions and takes over the row id, or
    // inserts it when no row matches.
    public boolean saveOrUpdate(String... conditions) {
        try {
            List<? extends DataSupport> rows = where(conditions).find(getClass());
            if (rows.isEmpty()) {
                return save();
            }
            SQLiteDatabase db = LitePal.getDatabase();
            for (DataSupport row : rows) {
                TableInfo.of(getClass()).setId(this, row.baseObjId);
                store(db);
            }
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    public SaveExecutor saveOrUpdateAsync(final String... conditions) {
        return new SaveExecutor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return saveOrUpdate(conditions);
            }
        });
    }

    // Writes this model's values into the row with the given id.
    public int update(long id) {
        // Every non-null field is written, ints and longs at 0 included. LitePal instead skips
        // fields left at their default value unless setToDefault() names them.
        return LitePal.getDatabase().update(TableInfo.of(getClass()).table, TableInfo.of(getClass()).toValues(this),
                "id = ?", new String[]{String.valueOf(id)});
    }

    // Writes this model's values into every row matching the conditions.
    public int updateAll(String... conditions) {
        // Zeros are written here as in update(long), where LitePal would skip fields at their
        // default value.
        return LitePal.getDatabase().update(TableInfo.of(getClass()).table, TableInfo.of(getClass()).toValues(this),
                clause(conditions), args(conditions));
    }

    // Deletes this model's row; afterwards the model counts as unsaved.
    public int delete() {
        if (!isSaved()) {
            return 0;
        }
        int rows = delete(getClass(), baseObjId);
        baseObjId = 0;
        return rows;
    }

    void store(SQLiteDatabase db) {
        TableInfo info = TableInfo.of(getClass());
        ContentValues values = info.toValues(this);
        if (isSaved()) {
            db.update(info.table, values, "id = ?", new String[]{String.valueOf(baseObjId)});
        } else {
            info.setId(this, db.insertOrThrow(info.table, "id", values));
        }
    }

    static String clause(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    static String[] args(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }
}
