// Part of the LitePal stand-in: how one model class maps to its SQLite table. Column names are the
// field names in lower case; a field named "id" is the row key. Boolean columns hold 1/0.
package org.litepal;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class LitePalTable {
    private static final Map<Class<?>, LitePalTable> tables = new HashMap<>();
    private static final Set<String> created = new HashSet<>();
    private static Field baseObjId;

    private final Class<?> modelClass;
    private final String name;
    private final List<Field> fields = new ArrayList<>();
    private Field idField;

    private LitePalTable(Class<?> modelClass) {
        this.modelClass = modelClass;
        this.name = modelClass.getSimpleName().toLowerCase();
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                // Fields of other types, such as java.util.Date or byte[], are left unmapped here,
                // while LitePal stores those as well.
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic() || sqlType(field.getType()) == null) {
                    continue;
                }
                field.setAccessible(true);
                if (field.getName().equalsIgnoreCase("id")) {
                    idField = field;
                } else {
                    fields.add(field);
                }
            }
        }
    }

    public static synchronized LitePalTable of(Class<?> modelClass) {
        LitePalTable table = tables.get(modelClass);
        if (table == null) {
            table = new LitePalTable(modelClass);
            tables.put(modelClass, table);
        }
        return table;
    }

    /** A new database was opened: its tables are yet to be made. */
    static synchronized void forget() {
        created.clear();
    }

    /** Inserts the model (or updates its row once saved) and returns its row id. */
    public synchronized long save(LitePalSupport model) {
        SQLiteDatabase db = database();
        ContentValues values = new ContentValues();
        try {
            for (Field field : fields) {
                put(values, field.getName().toLowerCase(), field.get(model));
            }
            long id = (long) baseObjId().get(model);
            if (id > 0 && db.update(name, values, "id = ?", new String[]{String.valueOf(id)}) > 0) {
                return id;
            }
            id = db.insertOrThrow(name, null, values);
            setId(model, id);
            return id;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    synchronized int delete(String where, String[] args) {
        return database().delete(name, where, args);
    }

    @SuppressWarnings("unchecked")
    synchronized <T> List<T> query() {
        List<T> rows = new ArrayList<>();
        try (Cursor cursor = database().query(name, null, null, null, null, null, "id")) {
            Constructor<?> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (cursor.moveToNext()) {
                Object model = constructor.newInstance();
                for (Field field : fields) {
                    int column = cursor.getColumnIndex(field.getName().toLowerCase());
                    if (column >= 0 && !cursor.isNull(column)) {
                        field.set(model, read(cursor, column, field.getType()));
                    }
                }
                setId((LitePalSupport) model, cursor.getLong(cursor.getColumnIndexOrThrow("id")));
                rows.add((T) model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(modelClass.getName() + " needs a no-argument constructor", e);
        }
        return rows;
    }

    private SQLiteDatabase database() {
        SQLiteDatabase db = LitePal.getDatabase();
        if (created.add(name)) {
            // Tables are only ever created, never altered: a field added to a model after its
            // table exists gets no column, so query leaves it at its default and save throws on
            // the unknown column, whereas LitePal adds columns when the version in its config is
            // raised.
            StringBuilder sql = new StringBuilder("create table if not exists " + name + " (id integer primary key autoincrement");
            for (Field field : fields) {
                sql.append(", ").append(field.getName().toLowerCase()).append(' ').append(sqlType(field.getType()));
            }
            db.execSQL(sql.append(')').toString());
        }
        return db;
    }

    private void setId(LitePalSupport model, long id) throws IllegalAccessException {
        baseObjId().set(model, id);
        if (idField != null) {
            Class<?> type = idField.getType();
            idField.set(model, type == int.class || type == Integer.class ? (Object) (int) id
                    : type == String.class ? (Object) String.valueOf(id) : (Object) id);
        }
    }

    private static Field baseObjId() {
        if (baseObjId == null) {
            try {
                baseObjId = LitePalSupport.class.getDeclaredField("baseObjId");
                baseObjId.setAccessible(true);
            } catch (NoSuchFieldException e) {
                throw new IllegalStateException(e);
            }
        }
        return baseObjId;
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class || type == char.class || type == Character.class) {
            return "text";
        }
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == byte.class || type == Byte.class
                || type == boolean.class || type == Boolean.class) {
            return "integer";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "real";
        }
        return null;
    }

    private static void put(ContentValues values, String column, Object value) {
        if (value == null) {
            values.putNull(column);
        } else if (value instanceof Boolean) {
            values.put(column, (Boolean) value ? 1 : 0);
        } else if (value instanceof Float || value instanceof Double) {
            values.put(column, ((Number) value).doubleValue());
        } else if (value instanceof Number) {
            values.put(column, ((Number) value).longValue());
        } else {
            values.put(column, value.toString());
        }
    }

    private static Object read(Cursor cursor, int column, Class<?> type) {
        if (type == String.class) {
            return cursor.getString(column);
        }
        if (type == char.class || type == Character.class) {
            String s = cursor.getString(column);
            return s.isEmpty() ? '\0' : s.charAt(0);
        }
        if (type == int.class || type == Integer.class) {
            return cursor.getInt(column);
        }
        if (type == long.class || type == Long.class) {
            return cursor.getLong(column);
        }
        if (type == short.class || type == Short.class) {
            return cursor.getShort(column);
        }
        if (type == byte.class || type == Byte.class) {
            return (byte) cursor.getInt(column);
        }
        if (type == boolean.class || type == Boolean.class) {
            return cursor.getInt(column) != 0;
        }
        if (type == float.class || type == Float.class) {
            return cursor.getFloat(column);
        }
        return cursor.getDouble(column);
    }
}
