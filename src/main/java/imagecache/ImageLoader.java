package imagecache;

import android.graphics.Bitmap;

/**
 * Callbacks of an image load under the names the ad views use. ImageResultCallback is
 * ImageCache.ImageCallback; ImageCallback takes the result as onBitmapReady / onFileReady.
 */
public class ImageLoader {
    public interface ImageResultCallback extends ImageCache.ImageCallback {
    }

    public interface ImageCallback {
        void onBitmapReady(String url, Bitmap bitmap);

        void onFileReady(String url, String filePath);
    }
}
