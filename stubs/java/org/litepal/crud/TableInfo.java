// Stand-in for LitePal 1.x (org.litepal, not served): how one entity class maps to its table.
// Table = simple class name lower-cased with "id integer primary key autoincrement"; one column per
// non-static String, int or long field (field name lower-cased); a field holding another
// entity is stored as "<its class name lower-cased>_id"; a field named id holds the row id.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.annotation.Column;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class TableInfo {
    private static final Map<Class<?>, TableInfo> CACHE = new HashMap<>();

    final Class<?> type;
    final String table;
    private Field idField;
    private final List<Field> fields = new ArrayList<>();
    private final List<Field> links = new ArrayList<>();

    public static synchronized TableInfo of(Class<?> type) {
        TableInfo info = CACHE.get(type);
        if (info == null) {
            info = new TableInfo(type);
            CACHE.put(type, info);
        }
        return info;
    }

    private TableInfo(Class<?> type) {
        this.type = type;
        table = type.getSimpleName().toLowerCase(Locale.US);
        for (Class<?> c = type; c != null && c != DataSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                Column column = f.getAnnotation(Column.class);
                if (Modifier.isStatic(mod) || f.isSynthetic()
                        || (column != null && column.ignore())) {
                    continue;
                }
                f.setAccessible(true);
                String name = column(f);
                if (name.equals("id") || name.equals("_id")) {
                    idField = f;
                } else if (sqlType(f.getType()) != null) {
                    fields.add(f);
                } else if (DataSupport.class.isAssignableFrom(f.getType())) {
                    links.add(f);
                }
            }
        }
    }

    public void create(SQLiteDatabase db) {
        Map<String, String> types = new LinkedHashMap<>();
        Map<String, String> constraints = new HashMap<>();
        for (Field f : fields) {
            String name = column(f);
            types.put(name, sqlType(f.getType()));
            Column column = f.getAnnotation(Column.class);
            String extra = "";
            if (column != null && !column.nullable()) {
                extra += " not null";
            }
            if (column != null && column.defaultValue().length() > 0) {
                extra += " default " + DatabaseUtils.sqlEscapeString(column.defaultValue());
            }
            constraints.put(name, extra);
        }
        for (Field f : links) {
            types.put(foreignKey(f), "integer");
        }
        // An existing table is left unchanged, so fields added later get no column. LitePal adds
        // those columns when the database version is raised.
        StringBuilder sql = new StringBuilder("create table if not exists " + table
                + " (id integer primary key autoincrement");
        for (Map.Entry<String, String> e : types.entrySet()) {
            String extra = constraints.containsKey(e.getKey()) ? constraints.get(e.getKey()) : "";
            sql.append(", ").append(e.getKey()).append(' ').append(e.getValue()).append(extra);
        }
        db.execSQL(sql.append(')').toString());
    }

    // Null values are left out, so the column keeps its default (on insert) or its value (on update).
    ContentValues toValues(DataSupport model) {
        ContentValues values = new ContentValues();
        try {
            for (Field f : fields) {
                put(values, column(f), f.get(model));
            }
            for (Field f : links) {
                DataSupport linked = (DataSupport) f.get(model);
                if (linked != null && linked.isSaved()) {
                    values.put(foreignKey(f), linked.baseObjId);
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return values;
    }

    Object fromCursor(Cursor cursor, boolean eager) {
        try {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            DataSupport model = (DataSupport) constructor.newInstance();
            setId(model, cursor.getLong(cursor.getColumnIndexOrThrow("id")));
            for (Field f : fields) {
                int index = cursor.getColumnIndex(column(f));
                if (index >= 0) {
                    read(cursor, index, f, model);
                }
            }
            if (eager) {
                for (Field f : links) {
                    int index = cursor.getColumnIndex(foreignKey(f));
                    if (index >= 0 && !cursor.isNull(index)) {
                        f.set(model, DataSupport.find(f.getType(), cursor.getLong(index)));
                    }
                }
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    // The entities' id fields are longs.
    void setId(DataSupport model, long id) {
        model.baseObjId = id;
        if (idField == null) {
            return;
        }
        try {
            idField.setLong(model, id);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private static String column(Field f) {
        return f.getName().toLowerCase(Locale.US);
    }

    private static String foreignKey(Field f) {
        return f.getType().getSimpleName().toLowerCase(Locale.US) + "_id";
    }

    // The entities' columns are Strings, ints and longs.
    private static String sqlType(Class<?> t) {
        // Fields of any other type, such as boolean, float, double or Date, get no column here and
        // are never stored, although LitePal stores them.
        if (t == String.class) {
            return "text";
        }
        return t == int.class || t == long.class ? "integer" : null;
    }

    private static void put(ContentValues values, String key, Object value) {
        if (value instanceof String) {
            values.put(key, (String) value);
        } else if (value instanceof Integer) {
            values.put(key, (Integer) value);
        } else if (value instanceof Long) {
            values.put(key, (Long) value);
        }
    }

    private static void read(Cursor c, int i, Field f, Object model) throws IllegalAccessException {
        Class<?> t = f.getType();
        if (c.isNull(i)) {
            if (!t.isPrimitive()) {
                f.set(model, null);
            }
        } else if (t == String.class) {
            f.set(model, c.getString(i));
        } else if (t == int.class) {
            f.set(model, c.getInt(i));
        } else {
            f.set(model, c.getLong(i));
        }
    }
}
