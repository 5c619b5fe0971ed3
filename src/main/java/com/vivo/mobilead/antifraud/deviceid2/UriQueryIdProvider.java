/*
 * Queries a fixed content URI with no projection or filter, reads one named column from the first
 * row as the ID, and closes the cursor. It returns "" when the resolver or the cursor is null.
 */
package com.vivo.mobilead.antifraud.deviceid2;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import strings.StringDecoderA;
import strings.StringDecoderB;

public final class UriQueryIdProvider extends IdFetcher {
    private Context context;

    public UriQueryIdProvider(Context context) {
        this.context = context;
    }

    @Override
    public final String getId() {
        Uri parse = Uri.parse(StringDecoderA.decode(new byte[]{}, 190));
        ContentResolver contentResolver = context.getContentResolver();
        if (contentResolver == null) {
            return "";
        }
        // Null projection, selection and sort order ask the provider for all columns of all rows.
        Cursor query = contentResolver.query(parse, null, null, null, null);
        String string = "";
        if (query != null) {
            query.moveToNext();
            string = query.getString(query.getColumnIndex(StringDecoderB.decode(new byte[]{}, 12)));
            query.close();
        }
        return string;
    }
}
