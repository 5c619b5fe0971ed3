/*
 * Extends SQLiteOpenHelper with schema creation and upgrade done in native code. The static block
 * calls t8obGCBRSN.classesInit0 when the class loads. The constructor passes its arguments
 * unchanged as context, database name, cursor factory and version.
 */
package app.bridge3;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.support.util.t8obGCBRSN;

import androidx.annotation.Nullable;

public class AdDatabaseHelper extends SQLiteOpenHelper {
    static {
        t8obGCBRSN.classesInit0(283);
    }

    public AdDatabaseHelper(@Nullable Context data, @Nullable String value, @Nullable SQLiteDatabase.CursorFactory params, int listener) {
        super(data, value, params, listener);
    }

    @Override
    public native void onCreate(SQLiteDatabase data);

    @Override
    public native void onUpgrade(SQLiteDatabase data, int params, int listener);
}
