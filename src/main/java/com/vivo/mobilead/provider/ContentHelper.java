/*
 * Wraps ContentResolver access for one stored Context. queryValue reads one string column from the
 * first row of a URI chosen by type, and insertValues bulk-inserts rows into a URI chosen by type.
 * Types 0 to 5 are read types and 6 and 7 are write types. Any other type returns null or false
 * without touching the resolver.
 */
package com.vivo.mobilead.provider;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import decoder.StringDecoder;
import decoder.TextDecoder;

/**
 * 内容提供者操作
 */

public class ContentHelper {

    /**
     * Used by every call; a null context throws inside the try blocks, so queries then yield null
     * and inserts false.
     */
    private Context context;

    public ContentHelper(Context context) {
        this.context = context;
    }

    /**
     * 查询不同类型的值
     */
    public String queryValue(int type, String pkgName) {
        String value = null;
        Uri parse = null;
        // Types 1, 2 and 4 append pkgName to their base URI; types 0, 3 and 5 ignore it.
        switch (type) {
            case 0:
                parse = Uri.parse(TextDecoder.decode(new byte[]{}, 104));
                break;
            case 1:
                parse = Uri.parse(TextDecoder.decode(new byte[]{}, 249) + pkgName);
                break;
            case 2:
                parse = Uri.parse(StringDecoder.decode(new byte[]{}, 183) + pkgName);
                break;
            case 3:
                parse = Uri.parse(TextDecoder.decode(new byte[]{}, 87));
                break;
            case 4:
                parse = Uri.parse(StringDecoder.decode(new byte[]{}, 150) + pkgName);
                break;
            case 5:
                parse = Uri.parse(TextDecoder.decode(new byte[]{}, 97));
                break;
            default:
                break;
        }
        if (parse == null) {
            return null;
        }
        Cursor query = null;
        try {
            query = context.getContentResolver().query(parse, null, null, null, null);
            if (query != null) {
                // Only the first row is read and further rows are ignored. If the column is
                // missing or the read throws, the catch logs it and value stays null.
                if (query.moveToNext()) {
                    int columnIndex = query.getColumnIndex(StringDecoder.decode(new byte[]{}, 85));
                    value = query.getString(columnIndex);
                }
            } else {
                DebugLog.logInfo(TextDecoder.decode(new byte[]{}, 194), TextDecoder.decode(new byte[]{}, 8));
            }
        } catch (Exception e) {
            DebugLog.logError(StringDecoder.decode(new byte[]{}, 113), TextDecoder.decode(new byte[]{}, 167));
        } finally {
            // Closing in finally releases the cursor on both the normal path and the exception
            // path.
            if (query != null) {
                query.close();
            }
        }
        return value;
    }

    /**
     * Delegates to insertValues with the same arguments and result.
     */
    public boolean bulkInsert2(int type, String pkgName, ContentValues[] values) {
        return insertValues(type, pkgName, values);
    }

    /**
     * 批量写入，返回是否写入了数据
     */
    public boolean insertValues(int type, String pkgName, ContentValues[] values) {
        Uri parse = null;
        switch (type) {
            // Both write types append pkgName to their base URI.
            case 6:
                parse = Uri.parse(StringDecoder.decode(new byte[]{}, 73) + pkgName);
                break;
            case 7:
                parse = Uri.parse(TextDecoder.decode(new byte[]{}, 0) + pkgName);
                break;
            default:
                break;
        }
        if (parse == null) {
            return false;
        }
        // Example: bulkInsert reporting 3 rows gives true; 0 rows gives false; an exception also
        // gives false.
        boolean isSuccess = true;
        try {
            int result = context.getContentResolver().bulkInsert(parse, values);
            DebugLog.logInfo(StringDecoder.decode(new byte[]{}, 235), TextDecoder.decode(new byte[]{}, 106) + result);
            isSuccess = result != 0;
        } catch (Exception e) {
            isSuccess = false;
            DebugLog.logError(StringDecoder.decode(new byte[]{}, 95), TextDecoder.decode(new byte[]{}, 55));
        }
        return isSuccess;
    }

}
