/*
 * Manages a local SQLite store holding one table whose name and column definitions come from
 * decoded strings. Every public constructor funnels into the four-argument one; the single-Context
 * form uses the application context, a decoded file name and version 4. The framework calls
 * onCreate on first open, which builds the table, and calls onUpgrade or onDowngrade when the
 * stored version differs, which drop the table and run onCreate again, discarding all rows. SQL
 * failures while creating or dropping are logged and swallowed, so opening the database does not
 * fail because of them.
 */
package com.vivo.mobilead.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.vivo.mobilead.util.LogUtil;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

public class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(Context context) {
        // Using the application context keeps the helper from holding an Activity or other
        // short-lived context for its lifetime.
        this(context.getApplicationContext(), StringDecoderB.decode(new byte[]{}, 33));
    }

    /**
     * Errors from execSQL are logged with their message rather than thrown, so onCreate returns
     * normally and the database opens even if the table was not created.
     */
    private void createTables(SQLiteDatabase database) {
        try {
            database.execSQL(createTableSql(StringDecoderA.decode(new byte[]{}, 241)));
        } catch (Exception exception) {
            LogUtil.error(StringDecoderB.decode(new byte[]{}, 183), StringDecoderB.decode(new byte[]{}, 136) + exception.getMessage());
        }
    }

    /**
     * A failed drop is only logged; the caller still runs onCreate, and a create that then fails
     * is likewise only logged.
     */
    private void dropTables(SQLiteDatabase database) {
        try {
            database.execSQL(dropTableSql(StringDecoderB.decode(new byte[]{}, 61)));
        } catch (Exception exception) {
            LogUtil.error(StringDecoderB.decode(new byte[]{}, 55), StringDecoderB.decode(new byte[]{}, 157) + exception.getMessage());
        }
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        try {
            createTables(database);
        } catch (Exception exception) {
            LogUtil.error(StringDecoderB.decode(new byte[]{}, 183), StringDecoderB.decode(new byte[]{}, 133) + exception);
        }
    }

    // Any version change drops the table and creates it anew.
    @Override
    public void onDowngrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // SQLiteOpenHelper calls this only when the new version is lower, so the guard holds
        // whenever the framework is the caller.
        if (newVersion < oldVersion) {
            dropTables(database);
            onCreate(database);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Raising the version number in the two-argument constructor therefore wipes stored
        // records on the next open.
        if (newVersion > oldVersion) {
            dropTables(database);
            onCreate(database);
        }
    }

    public DatabaseHelper(Context context, String name) {
        // 4 is the schema version handed to SQLiteOpenHelper; changing it in either direction
        // triggers a drop and recreate on the next open.
        this(context, name, 4);
    }

    public DatabaseHelper(Context context, String name, int version) {
        this(context, name, null, version);
    }

    /**
     * Builds the CREATE statement by placing tableName between a decoded prefix and the decoded
     * column fragments; tableName is inserted as given, without quoting.
     */
    private String createTableSql(String tableName) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(StringDecoderB.decode(new byte[]{}, 249));
        stringBuilder.append(tableName);
        stringBuilder.append(StringDecoderA.decode(new byte[]{}, 220));
        stringBuilder.append(StringDecoderA.decode(new byte[]{}, 169));
        stringBuilder.append(StringDecoderA.decode(new byte[]{}, 79));
        stringBuilder.append(StringDecoderA.decode(new byte[]{}, 111));
        stringBuilder.append(StringDecoderB.decode(new byte[]{}, 168));
        stringBuilder.append(StringDecoderB.decode(new byte[]{}, 10));
        stringBuilder.append(StringDecoderB.decode(new byte[]{}, 74));
        stringBuilder.append(StringDecoderA.decode(new byte[]{}, 83));
        stringBuilder.append(StringDecoderB.decode(new byte[]{}, 32));
        stringBuilder.append(StringDecoderA.decode(new byte[]{}, 149));
        stringBuilder.append(StringDecoderB.decode(new byte[]{}, 118));
        stringBuilder.append(StringDecoderA.decode(new byte[]{}, 222));
        stringBuilder.append(StringDecoderB.decode(new byte[]{}, 121));
        stringBuilder.append(StringDecoderB.decode(new byte[]{}, 175));
        stringBuilder.append(StringDecoderB.decode(new byte[]{}, 250));
        stringBuilder.append(StringDecoderB.decode(new byte[]{}, 207));
        stringBuilder.append(StringDecoderB.decode(new byte[]{}, 208));
        stringBuilder.append(StringDecoderB.decode(new byte[]{}, 71));
        stringBuilder.append(StringDecoderA.decode(new byte[]{}, 52));
        stringBuilder.append(StringDecoderB.decode(new byte[]{}, 77));
        stringBuilder.append(StringDecoderB.decode(new byte[]{}, 2));
        stringBuilder.append(StringDecoderA.decode(new byte[]{}, 16));
        stringBuilder.append(StringDecoderB.decode(new byte[]{}, 82));
        return stringBuilder.toString();
    }

    private String dropTableSql(String tableName) {
        StringBuilder stringBuilder = new StringBuilder();
        // The statement is the decoded prefix followed directly by tableName, with nothing
        // appended.
        stringBuilder.append(StringDecoderB.decode(new byte[]{}, 97));
        stringBuilder.append(tableName);
        return stringBuilder.toString();
    }

    public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory cursorFactory, int version) {
        // A null cursorFactory makes SQLite use its default cursor.
        super(context, name, cursorFactory, version);
    }
}
