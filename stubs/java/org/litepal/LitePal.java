// Stand-in for LitePal 1.x (org.litepal, not served): opens the database described by
// assets/litepal.xml (<dbname value="..."/>, <version value="N"/>, <list><mapping class="..."/></list>)
// and creates a table for every mapped class.
// The Application must call LitePal.initialize(context) first.
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Xml;

import org.litepal.crud.TableInfo;
import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class LitePal {
    private static Context context;
    private static SQLiteOpenHelper helper;

    public static synchronized void initialize(Context ctx) {
        context = ctx;
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (helper == null) {
            if (context == null) {
                throw new IllegalStateException("LitePal.initialize(Context) has not been called");
            }
            helper = openHelper();
        }
        return helper.getWritableDatabase();
    }

    private static SQLiteOpenHelper openHelper() {
        String dbName = null;
        int version = 1;
        final List<String> mappings = new ArrayList<>();
        try {
            InputStream in = context.getAssets().open("litepal.xml");
            try {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(in, "UTF-8");
                for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                    if (event != XmlPullParser.START_TAG) {
                        continue;
                    }
                    if ("dbname".equalsIgnoreCase(parser.getName())) {
                        dbName = parser.getAttributeValue(null, "value");
                    } else if ("version".equalsIgnoreCase(parser.getName())) {
                        version = Integer.parseInt(parser.getAttributeValue(null, "value").trim());
                    } else if ("mapping".equalsIgnoreCase(parser.getName())) {
                        mappings.add(parser.getAttributeValue(null, "class").trim());
                    }
                }
            } finally {
                in.close();
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot read assets/litepal.xml", e);
        }
        if (dbName == null || dbName.trim().length() == 0) {
            throw new IllegalStateException("assets/litepal.xml names no dbname");
        }
        dbName = dbName.trim();
        if (!dbName.endsWith(".db")) {
            dbName += ".db";
        }
        // Raising <version> runs an onUpgrade that changes nothing here, whereas LitePal itself
        // alters the tables to match the mapped classes.
        return new SQLiteOpenHelper(context, dbName, null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                createTables(db, mappings);
            }

            // litepal.xml is at its first version: there is nothing to upgrade from.
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    private static void createTables(SQLiteDatabase db, List<String> mappings) {
        for (String name : mappings) {
            try {
                TableInfo.of(Class.forName(name)).create(db);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("litepal.xml maps a missing class " + name, e);
            }
        }
    }
}
