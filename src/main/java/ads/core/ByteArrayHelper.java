/*
 * Turns Base64 text into a Bitmap, and passes other strings through unchanged.
 */
package ads.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

public class ByteArrayHelper {

    // 创建Bitmap
    public static Bitmap decodeBitmap(String base64) {
        // A null or empty input, a decode exception or zero decoded bytes all give null.
        // BitmapFactory can also return null when the bytes are not an image.
        if (!TextUtils.isEmpty(base64)) {
            try {
                byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
                if (bytes != null && bytes.length > 0) {
                    return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                }
            } catch (Throwable ignored) {
            }
        }

        return null;
    }

    // 代替缺失的解码步骤：不解码，原样返回参数
    public static String decodeString(String text) {
        return text;
    }
}
