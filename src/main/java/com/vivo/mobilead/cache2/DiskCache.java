/*
 * Caches downloaded content on the device. Each URL is turned into a hex digest key and its bytes
 * are stored in one of three DiskLruCache stores, or as a plain file in one directory whose paths
 * are tracked by an in-memory LruCache. initCaches must run first, because it opens every store
 * under the app cache directory. Until then the store fields are null, so store lookups give null,
 * false, -1 or 1, while the file-directory methods touch their fields directly. Readers of the
 * primary store open a Snapshot, read value index 0 and close the stream and snapshot on their
 * exit paths, logging any close failure instead of throwing it. One shared instance is reached
 * through getInstance.
 */
package com.vivo.mobilead.cache2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.LruCache;

import com.vivo.mobilead.unified.base.callback.LoadCallback;
import com.vivo.mobilead.util.BytesLoadTask;
import com.vivo.mobilead.util.IoUtils;
import com.vivo.mobilead.util.LogUtil;
import com.vivo.mobilead.util.TaskExecutor;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Iterator;

import decoder.StringDecoder;
import decoder.TextDecoder;

/**
 * Process-wide cache object. The constructor is private, so the only instance is the one held by
 * InstanceHolder.
 */
public class DiskCache {
    /**
     * Log tag for every message in this class; getTag exposes it to the anonymous LruCache created
     * in openCache.
     */
    private static final String TAG = TextDecoder.decode(new byte[]{}, 34);
    /**
     * Main store, opened by initCaches with a 20971520-byte (20 MiB) limit. All the read, size and
     * bitmap methods use only this store; it stays null if opening failed.
     */
    private DiskLruCache primaryCache;

    /**
     * Second store, opened with a 10485760-byte (10 MiB) limit. It is written by putSecondary and
     * checked by hasSecondary and getSecondaryPath.
     */
    private DiskLruCache secondaryCache;

    /**
     * Third store, also limited to 10485760 bytes. It is written by putTertiary and checked by
     * hasTertiary and getTertiaryPath.
     */
    private DiskLruCache tertiaryCache;

    // maps hashed keys to absolute paths of files stored in fileDir
    private LruCache<String, String> pathCache;

    /**
     * Directory opened for slot 4 of initCaches. saveFile and getCachePath build file paths in it
     * as this directory, a separator, then the hashed key.
     */
    private File fileDir;

    /**
     * Private so that callers go through getInstance and share one set of open stores.
     */
    private DiskCache() {
    }

    /**
     * Writes two lowercase hex digits per byte. Masking with 255 turns a signed byte such as -1
     * into 255, giving "ff", and a single-digit result is zero-padded, so 10 becomes "0a". A
     * 16-byte digest therefore yields 32 characters; a null array yields an empty string.
     */
    private String toHex(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            String hexString = Integer.toHexString(bytes[i] & 255);
            if (hexString.length() == 1) {
                sb.append('0');
            }
            sb.append(hexString);
        }
        return sb.toString();
    }

    /**
     * Returns true only when the store hands back a snapshot for the hashed key of url. The
     * snapshot is closed at once, because only its presence matters. An empty url, a null store,
     * an empty key or any exception during lookup all give false.
     */
    public boolean contains(DiskLruCache diskLruCache, String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (diskLruCache == null) {
            LogUtil.d(TAG, TextDecoder.decode(new byte[]{}, 207));
            return false;
        }
        DiskLruCache.Snapshot snapshot;
        try {
            String cacheKey = hashKey(url);
            if (TextUtils.isEmpty(cacheKey)) {
                return false;
            }
            snapshot = diskLruCache.get(cacheKey);
        } catch (IOException e) {
            LogUtil.d(TAG, StringDecoder.decode(new byte[]{}, 79) + e.getMessage());
            return false;
        } catch (Exception e) {
            LogUtil.d(TAG, TextDecoder.decode(new byte[]{}, 245) + e.getMessage());
            return false;
        }
        // A failure while closing the snapshot is only logged, and the answer stays true because
        // the entry was found.
        if (snapshot != null) {
            try {
                snapshot.close();
            } catch (Exception e) {
                LogUtil.d(TAG, TextDecoder.decode(new byte[]{}, 192) + e.getMessage());
            }
            return true;
        }
        return false;
    }

    /**
     * Copies the whole stream into value 0 of the entry for url's hashed key and commits it. The
     * result is true only once commit has returned. If edit yields no editor, nothing is written
     * and the result is false, but the store is still flushed.
     */
    public boolean put(DiskLruCache diskLruCache, String url, InputStream inputStream) {
        if (diskLruCache == null) {
            LogUtil.d(TAG, TextDecoder.decode(new byte[]{}, 179));
            return false;
        }
        String cacheKey = hashKey(url);
        DiskLruCache.Editor editor = null;
        BufferedOutputStream bufferedOutputStream = null;
        BufferedInputStream bufferedInputStream = null;
        boolean saved = false;
        try {
            try {
                editor = diskLruCache.edit(cacheKey);
                if (editor != null) {
                    OutputStream editorStream = editor.newOutputStream(0);
                    // Both sides are buffered with 8192 bytes, so the byte-at-a-time loop below
                    // does not reach the underlying streams for every byte.
                    bufferedOutputStream = new BufferedOutputStream(editorStream, 8192);
                    bufferedInputStream = new BufferedInputStream(inputStream, 8192);
                    while (true) {
                        int read = bufferedInputStream.read();
                        if (read == -1) {
                            break;
                        }
                        bufferedOutputStream.write(read);
                    }
                    // Buffered bytes must reach the editor's stream before commit, or the
                    // committed entry could be missing its tail.
                    bufferedOutputStream.flush();
                    editor.commit();
                    saved = true;
                }
                // Runs whether or not an editor was obtained. If it throws after a successful
                // commit, the catch below still returns true, since saved is already set.
                diskLruCache.flush();
            } catch (IOException e) {
                LogUtil.d(TAG, StringDecoder.decode(new byte[]{}, 94) + e.getMessage());
                // The edit is aborted rather than committed, so an entry whose copy failed
                // part-way is not published.
                if (editor != null) {
                    try {
                        editor.abort();
                    } catch (Exception abortError) {
                        LogUtil.d(TAG, TextDecoder.decode(new byte[]{}, 191) + e.getMessage());
                    }
                }
                try {
                    IoUtils.closeQuietly(bufferedOutputStream);
                    IoUtils.closeQuietly(bufferedInputStream);
                } catch (Exception closeError) {
                    LogUtil.d(TAG, TextDecoder.decode(new byte[]{}, 214) + closeError.getMessage());
                }
                // saved is false here unless the failure came from the store flush after commit.
                return saved;
            } catch (Exception e) {
                LogUtil.d(TAG, StringDecoder.decode(new byte[]{}, 76) + e.getMessage());
                try {
                    IoUtils.closeQuietly(bufferedOutputStream);
                    IoUtils.closeQuietly(bufferedInputStream);
                } catch (Exception closeError) {
                    LogUtil.d(TAG, TextDecoder.decode(new byte[]{}, 216) + closeError.getMessage());
                }
                return saved;
            }
        } catch (Throwable throwable) {
            try {
                IoUtils.closeQuietly(bufferedOutputStream);
                IoUtils.closeQuietly(bufferedInputStream);
            } catch (Exception closeError) {
                LogUtil.d(TAG, TextDecoder.decode(new byte[]{}, 28) + closeError.getMessage());
            }
            throw throwable;
        }
        // Normal exit. The two buffered wrappers, which sit over the caller's stream and the
        // editor's stream, are closed only after the copy and commit.
        try {
            IoUtils.closeQuietly(bufferedOutputStream);
            IoUtils.closeQuietly(bufferedInputStream);
        } catch (Exception closeError) {
            LogUtil.d(TAG, StringDecoder.decode(new byte[]{}, 81) + closeError.getMessage());
        }
        return saved;
    }

    /**
     * The holder's static field is created when InstanceHolder is first initialised, which happens
     * on the first call here.
     */
    public static DiskCache getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Returns {width, height} of the image stored for url in the primary store. Only the header is
     * decoded, because inJustDecodeBounds makes BitmapFactory fill outWidth and outHeight without
     * allocating pixels. When the data is not a decodable image, BitmapFactory reports -1 for
     * both, so the result is {-1, -1} rather than null.
     */
    public int[] getImageSize(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        if (this.primaryCache == null) {
            LogUtil.d(TAG, TextDecoder.decode(new byte[]{}, 36));
            return null;
        }
        InputStream inputStream = null;
        DiskLruCache.Snapshot snapshot = null;
        int[] size;
        try {
            try {
                snapshot = this.primaryCache.get(hashKey(url));
                // No entry for this key. With the snapshot null and no stream open, nothing needs
                // closing.
                if (snapshot == null) {
                    return null;
                }
                inputStream = snapshot.getInputStream(0);
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeStream(inputStream, null, options);
                size = new int[]{options.outWidth, options.outHeight};
            } catch (Exception e) {
                LogUtil.d(TAG, TextDecoder.decode(new byte[]{}, 172) + e.getMessage());
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Exception closeError) {
                        LogUtil.d(TAG, TextDecoder.decode(new byte[]{}, 151) + closeError.getMessage());
                    }
                }
                if (snapshot != null) {
                    try {
                        snapshot.close();
                    } catch (Exception closeError) {
                        LogUtil.d(TAG, StringDecoder.decode(new byte[]{}, 122) + closeError.getMessage());
                    }
                }
                return null;
            }
        } catch (Throwable throwable) {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception closeError) {
                    LogUtil.d(TAG, TextDecoder.decode(new byte[]{}, 230) + closeError.getMessage());
                }
            }
            if (snapshot != null) {
                try {
                    snapshot.close();
                } catch (Exception closeError) {
                    LogUtil.d(TAG, StringDecoder.decode(new byte[]{}, 24) + closeError.getMessage());
                }
            }
            throw throwable;
        }
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (Exception closeError) {
                LogUtil.d(TAG, TextDecoder.decode(new byte[]{}, 61) + closeError.getMessage());
            }
        }
        try {
            // The snapshot is non-null here, because the missing-entry case returned inside the
            // try.
            snapshot.close();
        } catch (Exception closeError) {
            LogUtil.d(TAG, TextDecoder.decode(new byte[]{}, 116) + closeError.getMessage());
        }
        return size;
    }

    /**
     * Reports the size of the primary entry as available() on a freshly opened value-0 stream.
     * This equals the full entry length only where that stream reports its whole remaining
     * content. An empty url, an unopened store, a missing entry or any failure gives -1.
     */
    public int getLength(String url) {
        if (TextUtils.isEmpty(url)) {
            return -1;
        }
        DiskLruCache.Snapshot snapshot = null;
        InputStream inputStream = null;
        int available;
        try {
            try {
                DiskLruCache cache = this.primaryCache;
                if (cache != null) {
                    snapshot = cache.get(hashKey(url));
                    if (snapshot != null) {
                        inputStream = snapshot.getInputStream(0);
                    }
                }
                // A null stream covers both an unopened store and a missing entry. Whichever of
                // the stream and snapshot exists is closed before returning -1.
                if (inputStream == null) {
                    try {
                        IoUtils.closeQuietly(inputStream, snapshot);
                    } catch (Exception closeError) {
                        LogUtil.e(TAG, TextDecoder.decode(new byte[]{}, 140) + closeError.getMessage());
                    }
                    return -1;
                }
                available = inputStream.available();
            } catch (Exception e) {
                LogUtil.e(TAG, TextDecoder.decode(new byte[]{}, 27) + e.getMessage());
                try {
                    IoUtils.closeQuietly(inputStream, snapshot);
                } catch (Exception closeError) {
                    LogUtil.e(TAG, StringDecoder.decode(new byte[]{}, 57) + closeError.getMessage());
                }
                return -1;
            }
        } catch (Throwable throwable) {
            try {
                IoUtils.closeQuietly(inputStream, snapshot);
            } catch (Exception closeError) {
                LogUtil.e(TAG, StringDecoder.decode(new byte[]{}, 15) + closeError.getMessage());
            }
            throw throwable;
        }
        try {
            IoUtils.closeQuietly(inputStream, snapshot);
        } catch (Exception closeError) {
            LogUtil.e(TAG, TextDecoder.decode(new byte[]{}, 83) + closeError.getMessage());
        }
        return available;
    }

    /**
     * Reads all of value 0 of the primary entry for url into a new byte array. On success the
     * snapshot and both streams are closed, and any exception inside the read gives null.
     */
    public byte[] readBytes(String url) {
        InputStream inputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        DiskLruCache.Snapshot snapshot = null;
        byte[] byteArray;
        try {
            try {
                snapshot = this.primaryCache.get(hashKey(url));
                inputStream = snapshot.getInputStream(0);
                if (inputStream == null) {
                    DiskLruCache.closeSnapshot(snapshot);
                    return null;
                }
                byteArrayOutputStream = new ByteArrayOutputStream();
                // The buffer is sized to the stored length, so a 5000-byte entry is normally read
                // in one 5000-byte call followed by a call returning -1.
                int length = (int) snapshot.getLength(0);
                // at least one byte, so that reading an empty entry still reaches the end of the stream
                byte[] buffer = new byte[Math.max(length, 1)];
                inputStream.mark(length);
                while (true) {
                    int read = inputStream.read(buffer, 0, buffer.length);
                    if (read == -1) {
                        break;
                    }
                    byteArrayOutputStream.write(buffer, 0, read);
                }
                byteArrayOutputStream.flush();
                byteArray = byteArrayOutputStream.toByteArray();
            } catch (Exception e) {
                LogUtil.d(TAG, TextDecoder.decode(new byte[]{}, 65) + e.getMessage());
                DiskLruCache.closeSnapshot(snapshot);
                if (byteArrayOutputStream != null) {
                    try {
                        byteArrayOutputStream.close();
                    } catch (Exception closeError) {
                        LogUtil.d(TAG, TextDecoder.decode(new byte[]{}, 50) + closeError.getMessage());
                    }
                }
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Exception closeError) {
                        LogUtil.d(TAG, StringDecoder.decode(new byte[]{}, 21) + closeError.getMessage());
                    }
                }
                return null;
            }
        } catch (Throwable throwable) {
            DiskLruCache.closeSnapshot(snapshot);
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.close();
                } catch (Exception closeError) {
                    LogUtil.d(TAG, TextDecoder.decode(new byte[]{}, 3) + closeError.getMessage());
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception closeError) {
                    LogUtil.d(TAG, StringDecoder.decode(new byte[]{}, 41) + closeError.getMessage());
                }
            }
            throw throwable;
        }
        // Success path. The snapshot is released first, then the in-memory output, then the
        // entry's input stream.
        DiskLruCache.closeSnapshot(snapshot);
        try {
            byteArrayOutputStream.close();
        } catch (Exception closeError) {
            LogUtil.d(TAG, StringDecoder.decode(new byte[]{}, 118) + closeError.getMessage());
        }
        try {
            inputStream.close();
        } catch (Exception closeError) {
            LogUtil.d(TAG, StringDecoder.decode(new byte[]{}, 149) + closeError.getMessage());
        }
        return byteArray;
    }

    /**
     * Writes into the 20 MiB primary store through put; false if that store did not open.
     */
    public boolean putPrimary(String url, InputStream inputStream) {
        return put(this.primaryCache, url, inputStream);
    }

    /**
     * Writes into the secondary store through put; false if that store did not open.
     */
    public boolean putSecondary(String url, InputStream inputStream) {
        return put(this.secondaryCache, url, inputStream);
    }

    /**
     * Writes into the tertiary store through put; false if that store did not open.
     */
    public boolean putTertiary(String url, InputStream inputStream) {
        return put(this.tertiaryCache, url, inputStream);
    }

    /**
     * Stores the stream as a plain file in fileDir named by url's hashed key, and records its path
     * in pathCache. A key already in the map returns true at once without reading the stream. Once
     * the map holds more than its limit, its least recently used path is evicted and that file is
     * deleted through entryRemoved. Any exception, including use before initCaches, gives false.
     */
    public boolean saveFile(String url, InputStream inputStream) {
        try {
            String cacheKey = hashKey(url);
            if (!TextUtils.isEmpty(this.pathCache.get(cacheKey))) {
                return true;
            }
            // The file name is the hashed key alone, so the same url always maps to the same path.
            // Writing it again overwrites the same file.
            String path = this.fileDir.getAbsolutePath().concat(File.separator).concat(cacheKey);
            if (FileUtils2.writeFile(path, inputStream)) {
                this.pathCache.put(cacheKey, path);
                return true;
            }
        } catch (Exception e) {
            // any failure counts as not saved
        }
        return false;
    }

    /**
     * Answers at once with a null result on the caller's thread when the url is empty or the
     * primary store is not open. Otherwise it queues a BytesLoadTask on TaskExecutor. With a null
     * callback the early answer is skipped, so the task is queued even for an empty url.
     */
    public void fetchBytesAsync(String url, int type, LoadCallback callback) {
        if ((TextUtils.isEmpty(url) || this.primaryCache == null) && callback != null) {
            callback.onLoaded(url, null);
            return;
        }
        TaskExecutor.execute(new BytesLoadTask(url, type, callback));
    }

    /**
     * Opens the three stores and the file directory in slots 1 to 4. The stores get 20971520 bytes
     * (20 MiB), 10485760 bytes and 10485760 bytes, and the directory map gets 50 entries. Each
     * store is opened with app version 1 and one value per entry, which is why every read and
     * write uses index 0. Calling it again reopens each slot and replaces the fields.
     */
    public void initCaches(Context context) {
        openCache(1, context, StringDecoder.decode(new byte[]{}, 73), 1, 1, 20971520L);
        openCache(2, context, TextDecoder.decode(new byte[]{}, 89), 1, 1, 10485760L);
        openCache(3, context, StringDecoder.decode(new byte[]{}, 133), 1, 1, 10485760L);
        openCache(4, context, StringDecoder.decode(new byte[]{}, 155), 1, 1, 50L);
    }

    /**
     * dirName is appended directly to the cache directory path with no separator added between
     * them. If the directory neither exists nor can be made, the slot's field is left unchanged.
     * Open failures are logged, not thrown.
     */
    private void openCache(int which, Context context, String dirName, int appVersion, int valueCount, long maxSize) {
        String cacheDirPath = context.getCacheDir().getAbsolutePath() + dirName;
        File file = new File(cacheDirPath);
        if (!file.exists()) {
            file.mkdir();
        }
        // Checked again because mkdir may have failed.
        if (file.exists()) {
            try {
                if (which == 1) {
                    this.primaryCache = DiskLruCache.open(file, appVersion, valueCount, maxSize);
                } else if (which == 2) {
                    this.secondaryCache = DiskLruCache.open(file, appVersion, valueCount, maxSize);
                } else if (which == 3) {
                    this.tertiaryCache = DiskLruCache.open(file, appVersion, valueCount, maxSize);
                } else if (which == 4) {
                    this.fileDir = file;
                    // here maxSize is the number of entries
                    this.pathCache = new LruCache<String, String>((int) maxSize) {
                        @Override
                        public void entryRemoved(boolean evicted, String key, String oldValue, String newValue) {
                            LogUtil.d(DiskCache.getTag(), key + StringDecoder.decode(new byte[]{}, 187) + oldValue + TextDecoder.decode(new byte[]{}, 160) + newValue);
                            if (evicted) {
                                FileUtils2.deleteAsync(oldValue);
                            }
                        }
                    };
                    // Seeds the map with files already in the directory so that files from earlier
                    // runs are tracked and can be evicted. Beyond 50 files, the earliest inserted
                    // are evicted, and so deleted, during this loop. If listFiles returns null,
                    // the loop throws and the exception is logged, leaving an empty but usable
                    // map.
                    for (File child : file.listFiles()) {
                        this.pathCache.put(child.getName(), child.getAbsolutePath());
                    }
                }
            } catch (IOException e) {
                LogUtil.d(TAG, TextDecoder.decode(new byte[]{}, 82) + e.getMessage());
            } catch (Exception e) {
                LogUtil.d(TAG, TextDecoder.decode(new byte[]{}, 63) + e.getMessage());
            }
        }
    }

    /**
     * Holds the single instance in a static final field, created during class initialisation.
     */
    public static class InstanceHolder {
        private static final DiskCache instance = new DiskCache();

        public static DiskCache getInstance() {
            return instance;
        }
    }

    /**
     * Gives the log tag to code outside the instance, such as the LruCache subclass in openCache.
     */
    public static String getTag() {
        return TAG;
    }

    /**
     * Returns the path recorded for url's hashed key, or else finds a file with that name in
     * fileDir, records it and returns its absolute path. When neither exists the result is an
     * empty string, not null. It throws if called before the file directory is set up.
     */
    public String getCachePath(String url) {
        String cacheKey = hashKey(url);
        String cachedPath = this.pathCache.get(cacheKey);
        if (!TextUtils.isEmpty(cachedPath)) {
            return cachedPath;
        }
        String path = this.fileDir.getAbsolutePath().concat(File.separator).concat(cacheKey);
        File file = new File(path);
        if (file.exists()) {
            String absolutePath = file.getAbsolutePath();
            this.pathCache.put(cacheKey, absolutePath);
            return absolutePath;
        }
        return "";
    }

    /**
     * Asks the primary store for the file backing value 0 of url's hashed key. Any exception, for
     * example with the store not opened, is logged and gives null.
     */
    public File getCacheFile(String url) {
        try {
            String cacheKey = hashKey(url);
            return this.primaryCache.getFile(cacheKey, 0);
        } catch (Exception e) {
            LogUtil.d(TAG, TextDecoder.decode(new byte[]{}, 135) + e.getMessage());
            return null;
        } finally {
            DiskLruCache.closeSnapshot((DiskLruCache.Snapshot) null);
        }
    }

    /**
     * Builds a path string under the app cache directory from fixed pieces, the hashed key and a
     * suffix, but only after hasSecondary has found an entry. The store is not asked for this
     * path. Otherwise, or on an exception, the result is an empty string.
     */
    public String getSecondaryPath(Context context, String url) {
        if (hasSecondary(url)) {
            try {
                return context.getCacheDir().getAbsolutePath() + TextDecoder.decode(new byte[]{}, 65)
                        + StringDecoder.decode(new byte[]{}, 198) + hashKey(url)
                        + StringDecoder.decode(new byte[]{}, 108);
            } catch (Exception e) {
                LogUtil.d(TAG, TextDecoder.decode(new byte[]{}, 147) + e.getMessage());
                return "";
            }
        }
        return "";
    }

    /**
     * Same as getSecondaryPath, but checks the tertiary store and uses its own fixed pieces.
     */
    public String getTertiaryPath(Context context, String url) {
        if (hasTertiary(url)) {
            try {
                return context.getCacheDir().getAbsolutePath() + StringDecoder.decode(new byte[]{}, 159)
                        + TextDecoder.decode(new byte[]{}, 223) + hashKey(url) + TextDecoder.decode(new byte[]{}, 221);
            } catch (Exception e) {
                LogUtil.d(TAG, TextDecoder.decode(new byte[]{}, 156) + e.getMessage());
                return "";
            }
        }
        return "";
    }

    /**
     * True when the primary store holds an entry for url.
     */
    public boolean hasPrimary(String url) {
        return contains(this.primaryCache, url);
    }

    /**
     * True when the secondary store holds an entry for url.
     */
    public boolean hasSecondary(String url) {
        return contains(this.secondaryCache, url);
    }

    /**
     * True when the tertiary store holds an entry for url.
     */
    public boolean hasTertiary(String url) {
        return contains(this.tertiaryCache, url);
    }

    /**
     * Derives the key used by every store and by the file directory, so the same url gives the
     * same key everywhere. The digest covers url.getBytes() in the platform default charset and is
     * hex-encoded by toHex. If the digest cannot be made, the decimal String.hashCode is used
     * instead, which may be negative, such as "-12345". An empty url gives an empty key.
     */
    public String hashKey(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String result;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, 64));
            messageDigest.update(url.getBytes());
            result = toHex(messageDigest.digest());
        } catch (NoSuchAlgorithmException e) {
            result = String.valueOf(url.hashCode());
        } catch (Exception e) {
            result = String.valueOf(url.hashCode());
        }
        return result;
    }

    /**
     * Returns the urls that have no primary entry, in input order and keeping duplicates. A null
     * or empty input gives null, while input that is fully cached gives an empty list.
     */
    public ArrayList<String> filterUncached(ArrayList<String> urls) {
        if (urls == null || urls.isEmpty()) {
            return null;
        }
        ArrayList<String> uncached = new ArrayList<>();
        Iterator<String> it = urls.iterator();
        while (it.hasNext()) {
            String next = it.next();
            if (!hasPrimary(next)) {
                uncached.add(next);
            }
        }
        return uncached;
    }

    /**
     * Decodes the full primary entry for url into a Bitmap. BitmapFactory returns null for data it
     * cannot decode, so a missing entry, bad data or an exception all end as null.
     */
    public Bitmap getBitmap(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        if (this.primaryCache == null) {
            LogUtil.d(TAG, TextDecoder.decode(new byte[]{}, 244));
            return null;
        }
        InputStream inputStream = null;
        DiskLruCache.Snapshot snapshot = null;
        Bitmap bitmap = null;
        try {
            try {
                snapshot = this.primaryCache.get(hashKey(url));
                if (snapshot != null) {
                    inputStream = snapshot.getInputStream(0);
                    bitmap = BitmapFactory.decodeStream(inputStream);
                }
            } catch (Exception e) {
                LogUtil.d(TAG, StringDecoder.decode(new byte[]{}, 115) + e.getMessage());
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Exception closeError) {
                        LogUtil.d(TAG, StringDecoder.decode(new byte[]{}, 239) + closeError.getMessage());
                    }
                }
                if (snapshot != null) {
                    try {
                        snapshot.close();
                    } catch (Exception closeError) {
                        LogUtil.d(TAG, StringDecoder.decode(new byte[]{}, 244) + closeError.getMessage());
                    }
                }
                return bitmap;
            }
        } catch (Throwable throwable) {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception closeError) {
                    LogUtil.d(TAG, TextDecoder.decode(new byte[]{}, 234) + closeError.getMessage());
                }
            }
            if (snapshot != null) {
                try {
                    snapshot.close();
                } catch (Exception closeError) {
                    LogUtil.d(TAG, StringDecoder.decode(new byte[]{}, 10) + closeError.getMessage());
                }
            }
            throw throwable;
        }
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (Exception closeError) {
                LogUtil.d(TAG, StringDecoder.decode(new byte[]{}, 236) + closeError.getMessage());
            }
        }
        if (snapshot != null) {
            try {
                snapshot.close();
            } catch (Exception closeError) {
                LogUtil.d(TAG, TextDecoder.decode(new byte[]{}, 245) + closeError.getMessage());
            }
        }
        return bitmap;
    }

    /**
     * Decodes the primary entry, downsampling when inSampleSize is above 1. A value of 4 asks for
     * about a quarter of the width and height, so roughly one sixteenth of the pixels; the decoder
     * may round the factor to a power of two. A value of 1 or less decodes at full size.
     */
    public Bitmap getScaledBitmap(String url, int inSampleSize) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        if (this.primaryCache == null) {
            LogUtil.d(TAG, TextDecoder.decode(new byte[]{}, 153));
            return null;
        }
        InputStream inputStream = null;
        DiskLruCache.Snapshot snapshot = null;
        Bitmap bitmap = null;
        try {
            try {
                snapshot = this.primaryCache.get(hashKey(url));
                if (snapshot != null) {
                    if (inSampleSize > 1) {
                        inputStream = snapshot.getInputStream(0);
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = false;
                        options.inSampleSize = inSampleSize;
                        bitmap = BitmapFactory.decodeStream(inputStream, null, options);
                    } else {
                        inputStream = snapshot.getInputStream(0);
                        bitmap = BitmapFactory.decodeStream(inputStream);
                    }
                }
            } catch (Exception e) {
                LogUtil.d(TAG, StringDecoder.decode(new byte[]{}, 231) + e.getMessage());
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Exception closeError) {
                        LogUtil.d(TAG, StringDecoder.decode(new byte[]{}, 173) + closeError.getMessage());
                    }
                }
                if (snapshot != null) {
                    try {
                        snapshot.close();
                    } catch (Exception closeError) {
                        LogUtil.d(TAG, StringDecoder.decode(new byte[]{}, 137) + closeError.getMessage());
                    }
                }
                return bitmap;
            }
        } catch (Throwable throwable) {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception closeError) {
                    LogUtil.d(TAG, StringDecoder.decode(new byte[]{}, 106) + closeError.getMessage());
                }
            }
            if (snapshot != null) {
                try {
                    snapshot.close();
                } catch (Exception closeError) {
                    LogUtil.d(TAG, TextDecoder.decode(new byte[]{}, 171) + closeError.getMessage());
                }
            }
            throw throwable;
        }
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (Exception closeError) {
                LogUtil.d(TAG, StringDecoder.decode(new byte[]{}, 204) + closeError.getMessage());
            }
        }
        if (snapshot != null) {
            try {
                snapshot.close();
            } catch (Exception closeError) {
                LogUtil.d(TAG, StringDecoder.decode(new byte[]{}, 206) + closeError.getMessage());
            }
        }
        return bitmap;
    }

    /**
     * Picks a downsampling factor by reading only the stored image's bounds and taking the smaller
     * of floor(outWidth / width) and floor(outHeight / height). For a 1080x1920 image and a
     * 360x480 target, the ratios are 3 and 4, so the result is 3. A zero target dimension counts
     * as ratio 1, which caps the minimum at 1, so such a call always returns 1.
     */
    public int computeSampleSize(String url, float width, float height) {
        int widthRatio;
        int heightRatio;
        // No url, or no target in either direction, means no downsampling.
        if (TextUtils.isEmpty(url) || (width == 0.0f && height == 0.0f)) {
            return 1;
        }
        if (this.primaryCache == null) {
            LogUtil.d(TAG, StringDecoder.decode(new byte[]{}, 252));
            return 1;
        }
        DiskLruCache.Snapshot snapshot = null;
        InputStream inputStream = null;
        int sampleSize = 1;
        try {
            try {
                snapshot = this.primaryCache.get(hashKey(url));
                if (snapshot != null) {
                    inputStream = snapshot.getInputStream(0);
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeStream(inputStream, null, options);
                    if (width == 0.0f) {
                        widthRatio = 1;
                    } else {
                        widthRatio = (int) Math.floor(options.outWidth / width);
                    }
                    if (height == 0.0f) {
                        heightRatio = 1;
                    } else {
                        heightRatio = (int) Math.floor(options.outHeight / height);
                    }
                    sampleSize = Math.min(widthRatio, heightRatio);
                }
            } catch (Exception e) {
                LogUtil.d(TAG, StringDecoder.decode(new byte[]{}, 164) + e.getMessage());
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Exception closeError) {
                        LogUtil.d(TAG, StringDecoder.decode(new byte[]{}, 212) + closeError.getMessage());
                    }
                }
                if (snapshot != null) {
                    try {
                        snapshot.close();
                    } catch (Exception closeError) {
                        LogUtil.d(TAG, TextDecoder.decode(new byte[]{}, 72) + closeError.getMessage());
                    }
                }
                return 1;
            }
        } catch (Throwable throwable) {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception closeError) {
                    LogUtil.d(TAG, TextDecoder.decode(new byte[]{}, 131) + closeError.getMessage());
                }
            }
            if (snapshot != null) {
                try {
                    snapshot.close();
                } catch (Exception closeError) {
                    LogUtil.d(TAG, TextDecoder.decode(new byte[]{}, 252) + closeError.getMessage());
                }
            }
            throw throwable;
        }
        // Only factors above 1 are returned. A smaller image gives ratio 0, and a failed bounds
        // decode (outWidth -1) gives a negative ratio; both fall through, like 1, to return 1.
        if (sampleSize > 1) {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception closeError) {
                    LogUtil.d(TAG, StringDecoder.decode(new byte[]{}, 15) + closeError.getMessage());
                }
            }
            try {
                snapshot.close();
            } catch (Exception closeError) {
                LogUtil.d(TAG, StringDecoder.decode(new byte[]{}, 58) + closeError.getMessage());
            }
            return sampleSize;
        }
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (Exception closeError) {
                LogUtil.d(TAG, StringDecoder.decode(new byte[]{}, 181) + closeError.getMessage());
            }
        }
        if (snapshot != null) {
            try {
                snapshot.close();
            } catch (Exception closeError) {
                LogUtil.d(TAG, StringDecoder.decode(new byte[]{}, 73) + closeError.getMessage());
            }
        }
        return 1;
    }

    /**
     * && binds tighter than ||, so the task is queued when the url is non-empty and the primary
     * store is open, or whenever the callback is null. Only a non-null callback with an empty url
     * or no store gets the immediate null answer.
     */
    public void loadBytesAsync(String url, int type, LoadCallback callback) {
        if (!TextUtils.isEmpty(url) && this.primaryCache != null || callback == null) {
            TaskExecutor.execute(new BytesLoadTask(url, type, callback));
            return;
        }
        callback.onLoaded(url, null);
    }
}
