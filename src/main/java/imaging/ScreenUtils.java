package imaging;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import imagecache.ImageLoader;

/**
 * Shows an image file in an ImageView and tells the callback, if any, of the result.
 */
public class ScreenUtils {
    public static final ScreenUtils INSTANCE = new ScreenUtils();

    public static ScreenUtils getInstance() {
        return INSTANCE;
    }

    /** key names the request; it is not used to find the file. */
    public void loadImage(String path, ImageView imageView, ImageLoader.ImageCallback callback, String key) {
        Bitmap bitmap = TextUtils.isEmpty(path) ? null : BitmapFactory.decodeFile(path);
        if (bitmap != null && imageView != null) {
            imageView.setImageBitmap(bitmap);
        }
        if (callback != null) {
            callback.onBitmapReady(path, bitmap);
        }
    }
}
