/*
 * Queries a content provider and reads one named column of the first row as the id, returning an
 * empty string when anything throws.
 */
package com.vivo.mobilead.antifraud.deviceid2;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import decoder.StringDecoderB;

public final class CursorIdFetcher extends IdFetcher {
   private Context context;

   public CursorIdFetcher(Context context) {
      this.context = context;
   }

   @Override
   public final String getId() {
      String id = "";
      try {
         Uri uri = Uri.parse(StringDecoderB.decode(new byte[0], 22));
         Cursor cursor = this.context.getContentResolver().query(uri, null, null, new String[0], null);
         if (cursor != null) {
            // The result of moveToFirst is not checked, so on an empty cursor getString throws and
            // the catch returns "".
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(StringDecoderB.decode(new byte[0], 138));
            // A negative index means the column is absent, giving "".
            id = columnIndex >= 0 ? cursor.getString(columnIndex) : "";
            cursor.close();
         }
         return id;
      } catch (Throwable ignored) {
         return "";
      }
   }
}
