// Stand-in for LitePal: a small object store on SQLiteDatabase, no config file. initialize opens
// the database "litepal.db" of the given context; each model class (a LitePalSupport subclass) gets
// a table named after the class, with an "id" key and one column per non-static, non-transient
// field of type String, a primitive or its box (see LitePalTable). Conditions are SQL where-clauses
// with "?" followed by their arguments, as in LitePal.
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Arrays;
import java.util.List;

public class LitePal {
    private static SQLiteOpenHelper helper;

    public static synchronized void initialize(Context context) {
        if (helper != null) {
            helper.close();
        }
        helper = new SQLiteOpenHelper(context.getApplicationContext(), "litepal.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        LitePalTable.forget();
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (helper == null) {
            throw new IllegalStateException("LitePal.initialize(Context) has not been called");
        }
        return helper.getWritableDatabase();
    }

    /** All rows of the model's table, in insertion order. */
    public static <T> List<T> findAll(Class<T> modelClass) {
        return LitePalTable.of(modelClass).query();
    }

    /** Deletes the rows matching conditions (all rows without any); returns how many. */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        if (conditions.length == 0) {
            return LitePalTable.of(modelClass).delete(null, null);
        }
        return LitePalTable.of(modelClass).delete(conditions[0], Arrays.copyOfRange(conditions, 1, conditions.length));
    }
}
