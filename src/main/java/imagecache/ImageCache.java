/*
 * Caches images in two LRU maps and tracks the callbacks waiting on each URL, while nearly all
 * loading, decoding and storing runs in native methods. The static helpers either forward to
 * instance natives or expose the maps, so callers can reach them with the instance as an argument.
 * Results arrive through ImageCallback, either as a Bitmap or as a file path, always with the URL.
 */
package imagecache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.util.t8obGCBRSN;
import android.util.LruCache;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import app.task.BaseHelper;

import okhttp3.OkHttpClient;

/**
 * Image cache with LRU memory layers and natively implemented loading
 */
public class ImageCache extends BaseHelper {
    /**
     * A single client per cache instance, so all its downloads share one connection pool.
     */
    public OkHttpClient httpClient = new OkHttpClient();
    public float loadProgress = 0.0f;

    // Size presets
    public int thumbSize = 128, mediumSize = 256, largeSize = 512, xlargeSize = 1024, xxlargeSize = 2048;

    /**
     * Holds up to 500 entries; with LruCache's default sizeOf each entry counts as 1, so the limit
     * is a count of entries, not bytes.
     */
    public LruCache<String, String> urlCache = new LruCache<>(500);
    /**
     * For each URL, the set of callbacks awaiting a result; the copy-on-write set rejects
     * duplicate callbacks and allows iteration while others register.
     */
    public ConcurrentHashMap<String, CopyOnWriteArraySet<ImageCallback>> pendingCallbacks = new ConcurrentHashMap<>();
    /**
     * Uses the same 500-entry count limit as urlCache, so up to 500 bitmaps are kept whatever
     * their memory size.
     */
    public LruCache<String, Bitmap> bitmapCache = new LruCache<>(500);

    static {
        t8obGCBRSN.classesInit0(519);
    }

    public final native void O0OOO0o0(File file);
    public final native void Oo0Ooo(String url, ImageCallback callback);
    public final native void OOOO(String cacheKey, Bitmap bitmap);
    public final native void OOoo0o(Context ctx, String url, byte[] data);
    public final native boolean oOOoOO(String cacheKey);
    public final native void o0ooOOoo(String url, String fileName);
    public final native void OOoooOO(String url);
    public final native Bitmap ooOooOO(Context ctx, int targetWidth, String cacheKey, Bitmap fallback);

    public native void OOOOOo0(Context ctx, String url, ImageCallback callback);
    public native void o0(Context ctx, String url, ImageCallback callback);
    public native boolean O0o0OOoo(String url);
    public native void o0o0o0(Context ctx, String url, int width, ImageCallback callback);

    public static native ImageCache o0oOOO0();

    public static native int OOO0O0O(BitmapFactory.Options opts, int requestedWidth, int requestedHeight);
    public static native int OOO0o0OO(BitmapFactory.Options opts, int requestedWidth, int requestedHeight);
    public static native String OOo0o0O0(long bytes);
    public static native Bitmap ooo0O0oo(byte[] data);

    /**
     * Marked deprecated; the static native o0oOOO0 is declared to return an ImageCache.
     */
    @Deprecated
    public ImageCache() {}

    public static void cacheBitmap(ImageCache imageCache, String cacheKey, Bitmap bitmap) {
        imageCache.OOOO(cacheKey, bitmap);
    }

    public static void putString(ImageCache imageCache, String url, String fileName) {
        imageCache.o0ooOOoo(url, fileName);
    }

    public static void evictEntry(ImageCache imageCache, String url) {
        imageCache.OOoooOO(url);
    }

    public static void writeBytes(ImageCache imageCache, Context ctx, String url, byte[] data) {
        imageCache.OOoo0o(ctx, url, data);
    }

    public static Bitmap loadBitmapWithSize(ImageCache imageCache, Context ctx, int targetWidth, String cacheKey, Bitmap fallback) {
        return imageCache.ooOooOO(ctx, targetWidth, cacheKey, fallback);
    }

    public static LruCache getUrlCache(ImageCache imageCache) {
        return imageCache.urlCache;
    }

    public static ConcurrentHashMap getPendingCallbacks(ImageCache imageCache) {
        return imageCache.pendingCallbacks;
    }

    /**
     * Wraps the native byte-count formatter so it can be called without an instance.
     */
    public static String formatByteSize(long bytes) {
        return OOo0o0O0(bytes);
    }

    /**
     * Results are delivered in two forms: onBitmapReady with a Bitmap, or onFileReady with a file
     * path. Both also carry the URL.
     * Here they are named as the implementing classes name them: ooOOOO0 and Oo0o0O0.
     */
    public interface ImageCallback {
        void ooOOOO0(String url, Bitmap bitmap);
        void Oo0o0O0(String url, String filePath);
    }
}
