/*
 * Reads an id string from a content provider by invoking a provider method and reading it from the
 * returned Bundle. The status code must be 0 before the id is read, and any failure leaves the
 * result empty.
 */
package com.vivo.mobilead.antifraud.deviceid2;

import android.content.ContentProviderClient;
import android.content.Context;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

public final class BundleIdFetcher extends IdFetcher {
  private final Context context;

  public BundleIdFetcher(Context context) {
    this.context = context;
  }

  @Override
  public final String getId() {
    String oAID = "";
    Uri uri = Uri.parse(StringDecoderA.decode(new byte[0], 209));
    try {
      int i = Build.VERSION.SDK_INT;
      ContentProviderClient client = this.context.getContentResolver().acquireContentProviderClient(uri);
      // Stays null when no client can be acquired for the URI, which keeps the status code at -1
      // and the result empty.
      BaseBundle bundle = null;
      if (client != null) {
        bundle = client.call(StringDecoderB.decode(new byte[0], 92), null, null);
        // close() is only available from API 24; older versions use release()
        if (i >= 24) {
          client.close();
        } else {
          client.release();
        }
      }
      // The -1 default covers both a missing bundle and a missing status key, so only an explicit
      // 0 from the provider leads to reading the id.
      int code = -1;
      if (bundle != null) {
        code = bundle.getInt(StringDecoderA.decode(new byte[0], 70), -1);
      }
      // A code of 0 means the call succeeded
      if (code == 0) {
        // Bundle.getString yields null when the key is absent, so a null can be returned here.
        oAID = bundle.getString(StringDecoderB.decode(new byte[0], 153));
      }
    } catch (Exception ignored) {
    }
    // Any exception from acquiring the client or from the call skips the assignment and leaves the
    // empty string.
    return oAID;
  }
}
