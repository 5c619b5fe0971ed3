/*
 * Keeps a size- and age-bounded record of downloaded files in a map keyed by a hash of each URL,
 * mirrored into an append-only index file under the app cache directory. initCache replays that
 * file into the map, creates the cache directory and trims. putCache then records each finished
 * download, moving its file into place and appending a record line. Every change to an entry is
 * written as a new line holding an action tag, name, key, size and time, so the file is a log that
 * loadIndex folds back into the current state. trimCache drops expired files first, then evicts
 * entries in map order until the total fits maxSize.
 */
package com.vivo.mobilead.cache;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.vivo.ic.dm.GlobalConfigManager;
import com.vivo.mobilead.download.DownloadUtils;
import com.vivo.mobilead.unified.base.annotation.NonNull;
import com.vivo.mobilead.util.HashUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

public class ResourceCacheManager {
    /**
     * Created eagerly; the constructor is private, so getInstance is the only way to reach it.
     */
    private static ResourceCacheManager instance = new ResourceCacheManager();
    /**
     * Zero-length array used only as the monitor for the synchronized blocks in putCache and
     * initCache.
     */
    private static final byte[] lock = new byte[0];
    /**
     * Insertion-ordered, so trimCache evicts the entries put first; putting an existing key again
     * replaces the value but keeps its original position.
     */
    private final LinkedHashMap<String, CacheEntry> entries = new LinkedHashMap<>();
    /**
     * Byte budget of 1024 * 3000 = 3,072,000 bytes until setMaxCacheSizeKb changes it.
     */
    private long maxSize = 1024 * 3000;
    /**
     * Sum of the sizes of unexpired entries, recomputed from zero on every trimCache call.
     */
    private long currentSize;
    /**
     * 72 hours in milliseconds, 259,200,000, until setExpireMinutes changes it.
     */
    private long expireTime = 72 * 3600 * 1000L;

    private ResourceCacheManager() {
        Map<String, CacheEntry> map = Collections.synchronizedMap(entries);
    }

    public static ResourceCacheManager getInstance() {
        return instance;
    }

    /**
     * Renames the copy at getFilePathInCache to the getFilePath location. It returns false when
     * the source is absent, the rename fails or path building throws, and putCache then returns
     * without updating the map.
     */
    private boolean moveCacheFile(Context context, String url) {
        boolean ret = false;
        try {
            File cacheFile = new File(this.getFilePathInCache(context, url));
            File dnFile = new File(this.getFilePath(context, url));
            if (cacheFile.exists()) {
                ret = cacheFile.renameTo(dnFile);
            }
        } catch (Exception e) {
        }
        return ret;
    }

    /**
     * A failed size check deletes the file for url before returning false, so this check is
     * destructive.
     */
    public boolean isCacheValid(Context context, String url, long size) {
        if (!DownloadUtils.isFileSizeValid(context, url, size)) {
            DownloadUtils.deleteFile(url);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Returns false for a null context, empty url or non-positive size. Under the lock, it trims
     * first so expired and excess entries are gone before the new one is recorded.
     */
    public boolean putCache(Context context, String url, long size) {
        if (context != null && !TextUtils.isEmpty(url) && size > 0L) {
            String name = DownloadUtils.encodeName(url);
            String key = HashUtils.hash(url);
            CacheEntry entry = this.newEntry(name, key, size);
            synchronized (lock) {
                this.trimCache(context);
                CacheEntry originalEntry = this.entries.get(key);
                if (originalEntry != null) {
                    // Same size within 10 bytes, for example 5000 recorded and 5007 new: only the
                    // record and its time are refreshed, and no file is moved.
                    if (this.isSizeClose(originalEntry.size, size)) {
                        this.updateEntry(entry, StringDecoderA.decode(new byte[]{}, 91), key, context);
                        return true;
                    }
                    // Size changed: the old entry is logged with its own action tag and a fresh
                    // time, and its file is deleted before the new file is moved in.
                    originalEntry.action = StringDecoderB.decode(new byte[]{}, 175);
                    originalEntry.time = System.currentTimeMillis();
                    this.deleteCacheFile(context, name);
                    this.appendEntry(context, originalEntry);
                    if (!this.moveCacheFile(context, url)) {
                        return false;
                    }
                    this.updateEntry(entry, StringDecoderA.decode(new byte[]{}, 180), key, context);
                    return true;
                }
                // No earlier entry: the file must move successfully before the entry is recorded.
                if (!this.moveCacheFile(context, url)) {
                    return false;
                }
                this.updateEntry(entry, StringDecoderB.decode(new byte[]{}, 88), key, context);
                return true;
            }
        }
        return false;
    }

    /**
     * Resets concurrent downloads to 10, overriding any earlier setMaxConcurrentDownloads call, so
     * that setter must run after this to take effect.
     */
    public void initCache(Context context) {
        GlobalConfigManager.getInstance().setConcurrentDownloadsAllowed(10);
        synchronized (lock) {
            //加载持久化的缓存记录
            this.loadIndex(context, this.entries);
            //检查创建目录
            this.createCacheDir(context);
            //清理无用信息
            this.trimCache(context);
        }
    }

    /**
     * Updates the map and the index file together, so a later loadIndex replays the same state for
     * this key.
     */
    private void updateEntry(CacheEntry entry, String action, String key, Context context) {
        entry.action = action;
        this.entries.put(key, entry);
        this.appendEntry(context, entry);
    }

    /**
     * Zero or negative clamps to one minute (60,000 ms); otherwise the value is converted to
     * milliseconds, for example 30 becomes 1,800,000.
     */
    public void setExpireMinutes(int min) {
        if (min <= 0) {
            this.expireTime = 60000L;
        } else {
            this.expireTime = min * 60 * 1000L;
        }

    }

    /**
     * Returns "" for a null context or empty url. Below API 24 the path is under the external
     * storage root instead, falling back to the cache-dir path only when reading external storage
     * throws.
     */
    private String getFilePath(Context context, String url) {
        if (context != null && !TextUtils.isEmpty(url)) {
            String path = context.getCacheDir() + StringDecoderB.decode(new byte[]{}, 253) + DownloadUtils.encodeName(url);
            if (Build.VERSION.SDK_INT < 24) {
                String spath = "";

                try {
                    spath = Environment.getExternalStorageDirectory().getPath() + StringDecoderB.decode(new byte[]{}, 243) + StringDecoderA.decode(new byte[]{}, 28) + DownloadUtils.encodeName(url);
                } catch (Exception e) {
                    return path;
                }

                path = spath;
            }

            return path;
        } else {
            return "";
        }
    }

    /**
     * The first pass rebuilds currentSize, removing and logging expired entries whose file
     * deletion succeeds. An expired entry whose file cannot be deleted stays in the map but is not
     * counted. The second pass runs only when the total exceeds maxSize with more than one entry
     * left.
     */
    private void trimCache(Context context) {
        if (this.entries != null && this.entries.size() != 0) {
            Iterator iterator = this.entries.keySet().iterator();

            CacheEntry entry;
            this.currentSize = 0L;
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                entry = this.entries.get(key);
                if (entry != null) {
                    if (System.currentTimeMillis() - entry.time > this.expireTime) {
                        boolean delete = this.deleteCacheFile(context, entry.name);
                        if (delete) {
                            entry.action = StringDecoderA.decode(new byte[]{}, 216);
                            entry.time = System.currentTimeMillis();
                            this.appendEntry(context, entry);
                            iterator.remove();
                        }
                    } else {
                        this.currentSize += entry.size;
                    }
                }
            }

            int number = this.entries.size();
            // Example: with maxSize 3,072,000 and entries of 2,000,000 then 1,500,000, the total
            // 3,500,000 is too large, so the first entry is evicted and 1,500,000 remains.
            if (this.currentSize > this.maxSize && number > 1) {
                iterator = this.entries.entrySet().iterator();

                // evict the oldest entries until the cache fits again
                while (iterator.hasNext()) {
                    Map.Entry<String, CacheEntry> en = (Map.Entry) iterator.next();
                    entry = en.getValue();
                    if (entry != null && this.deleteCacheFile(context, entry.name)) {
                        iterator.remove();
                        --number;
                        entry.time = System.currentTimeMillis();
                        entry.action = StringDecoderA.decode(new byte[]{}, 165);
                        this.appendEntry(context, entry);
                        this.currentSize -= entry.size;
                        // Stops once the total fits or one entry remains, so this loop never
                        // evicts the last entry even if it alone exceeds maxSize.
                        if (this.currentSize <= this.maxSize || number == 1) {
                            return;
                        }
                    }
                }

                return;
            }
            // Reached when no eviction was needed; currentSize is zeroed here rather than keeping
            // the computed total.
            this.currentSize = 0L;
        }
    }

    /**
     * Reads the map without taking the lock. It is true only when the recorded size is within 10
     * bytes and DownloadUtils reports the download complete.
     */
    public boolean containsValidCache(Context context, String url, long size) {
        String key = HashUtils.hash(url);
        CacheEntry entry = this.entries.get(key);
        if (entry != null && this.isSizeClose(entry.size, size)) {
            return DownloadUtils.isDownloadComplete(context, url, size);
        }
        return false;
    }

    public boolean isCached(Context context, String url, long size) {
        return containsValidCache(context, url, size);
    }

    // the downloaded file is there at about the given size (else it is deleted)
    public boolean verifyFile(Context context, String path, long size) {
        return isCacheValid(context, path, size);
    }

    // the downloaded file is taken into the cache and its index
    public boolean verifyCache(Context context, String url, long size) {
        return putCache(context, url, size);
    }

    /**
     * Resolves name through DownloadUtils.getFilePath. It returns false if the file is missing or
     * deletion fails or throws, and trimCache drops an entry only when this returns true.
     */
    private boolean deleteCacheFile(Context context, String name) {
        File cacheFile = new File(DownloadUtils.getFilePath(context, name));

        try {
            return cacheFile.delete();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * True when the index file already exists or is created now; appendEntry writes nothing when
     * this is false.
     */
    private boolean createIndexFile(Context context) {
        if (context == null) {
            return false;
        } else {
            String path = this.getIndexPath(context);
            File indexFile = new File(path);
            if (indexFile.exists()) {
                return true;
            }
            try {
                return indexFile.createNewFile();
            } catch (Exception e) {
                return false;
            }
        }

    }

    /**
     * Negative values become 1024 bytes. Zero is accepted and gives a zero budget, and 500 becomes
     * 512,000 bytes.
     */
    public void setMaxCacheSizeKb(int maxSizeKb) {
        if (maxSizeKb < 0) {
            this.maxSize = 1024L;
        } else {
            this.maxSize = (long) maxSizeKb * 1024L;
        }

    }

    /**
     * Stamps the current time; the action is set afterwards by updateEntry.
     */
    private CacheEntry newEntry(String name, String key, long size) {
        CacheEntry entry = new CacheEntry();
        entry.name = name;
        entry.key = key;
        entry.size = size;
        entry.time = System.currentTimeMillis();
        return entry;
    }

    /**
     * mkdirs returns false when the directory already exists, so false does not by itself mean
     * failure. Below API 24 the path is on external storage, and if that throws the empty path
     * also yields false.
     */
    private boolean createCacheDir(Context context) {
        if (context == null) {
            return false;
        } else {
            String path = context.getCacheDir() + StringDecoderA.decode(new byte[]{}, 94);
            if (Build.VERSION.SDK_INT < 24) {
                path = "";

                try {
                    path = Environment.getExternalStorageDirectory().getPath() + StringDecoderB.decode(new byte[]{}, 193) + StringDecoderA.decode(new byte[]{}, 234);
                } catch (Exception e) {
                }
            }

            if (!TextUtils.isEmpty(path)) {
                File dir = new File(path);

                try {
                    return dir.mkdirs();
                } catch (Exception e) {
                }
            }

            return false;
        }
    }

    /**
     * Clamps to the range 1 to 50, so 0 becomes 1 and 80 becomes 50.
     */
    public void setMaxConcurrentDownloads(int max) {
        if (max < 1) {
            max = 1;
        }

        if (max > 50) {
            max = 50;
        }

        GlobalConfigManager.getInstance().setConcurrentDownloadsAllowed(max);
    }

    /**
     * Location where a finished download is looked for before moveCacheFile renames it into place.
     */
    private String getFilePathInCache(Context context, String url) {
        return context != null && !TextUtils.isEmpty(url) ? context.getCacheDir() + StringDecoderA.decode(new byte[]{}, 95) + DownloadUtils.encodeName(url) : "";
    }

    private String getIndexPath(@NonNull Context context) {
        return context.getCacheDir() + StringDecoderB.decode(new byte[]{}, 191) + StringDecoderA.decode(new byte[]{}, 197);
    }

    /**
     * Appends one line of five fields joined by decoded separators plus a terminator. Write errors
     * are swallowed, so the map can hold state the file lacks.
     */
    private void appendEntry(Context context, CacheEntry entry) {
        if (context != null && entry != null) {
            File indexFile = new File(this.getIndexPath(context));
            if (this.createIndexFile(context)) {
                String content = entry.action + StringDecoderB.decode(new byte[]{}, 74) + entry.name + StringDecoderA.decode(new byte[]{}, 10) + entry.key + StringDecoderA.decode(new byte[]{}, 208) + entry.size + StringDecoderB.decode(new byte[]{}, 5) + entry.time;
                FileWriter writer = null;

                try {
                    writer = new FileWriter(indexFile, true);
                    writer.write(content + StringDecoderA.decode(new byte[]{}, 218));
                } catch (Exception e) {
                } finally {
                    try {
                        if (writer != null) {
                            writer.close();
                        }
                    } catch (Exception e) {
                    }

                }

            }
        }
    }

    /**
     * Replays lines in file order, so a later line for a key overrides earlier ones. Two action
     * tags remove the key and any other tag puts the entry.
     */
    private void loadIndex(Context context, LinkedHashMap<String, CacheEntry> entries) {
        if (context != null && entries != null) {
            File indexFile = new File(this.getIndexPath(context));
            if (!indexFile.exists()) {
                this.createIndexFile(context);
            } else {
                FileReader reader = null;
                int line = 0;

                try {
                    reader = new FileReader(indexFile);
                    BufferedReader br = new BufferedReader(reader);

                    while (true) {
                        String content = br.readLine();
                        // readLine returns null at end of file, which isEmpty also treats as
                        // empty, so a blank line in the middle stops the replay just like the end
                        // does.
                        if (TextUtils.isEmpty(content)) {
                            // compact the index file once it has grown too long
                            if (line > 500 && entries.size() > 0 && indexFile.delete() && this.createIndexFile(context)) {
                                Iterator iterator = entries.keySet().iterator();

                                while (iterator.hasNext()) {
                                    String key = (String) iterator.next();
                                    CacheEntry remove = entries.get(key);
                                    if (remove != null) {
                                        remove.action = StringDecoderB.decode(new byte[]{}, 79);
                                        this.appendEntry(context, remove);
                                    }
                                }
                            }

                            return;
                        }

                        ++line;
                        CacheEntry entry = this.parseEntry(content);

                        // Lines with a missing field or a non-positive size or time are skipped.
                        if (!this.isEntryValid(entry)) {
                            continue;
                        }

                        if (StringDecoderA.decode(new byte[]{}, 70).equals(entry.action)) {
                            entries.remove(entry.key);
                        } else if (!StringDecoderB.decode(new byte[]{}, 18).equals(entry.action)) {
                            entries.put(entry.key, entry);
                        } else {
                            entries.remove(entry.key);
                        }
                    }
                } catch (Exception e) {
                } finally {
                    try {
                        if (reader != null) {
                            reader.close();
                        }
                    } catch (Exception e) {
                    }

                }

            }
        }
    }

    private boolean isEntryValid(CacheEntry entry) {
        if (entry == null) {
            return false;
        } else {
            return !TextUtils.isEmpty(entry.action) && !TextUtils.isEmpty(entry.name) && !TextUtils.isEmpty(entry.key) && entry.size > 0L && entry.time > 0L;
        }
    }

    /**
     * Splits on a decoded separator, which String.split treats as a regular expression, and fills
     * fields by position 0 to 4. Extra blocks are ignored, and an unparsable number stays 0, so
     * isEntryValid rejects the line.
     */
    private CacheEntry parseEntry(String content) {
        CacheEntry entry = null;
        String[] blocks = content.split(StringDecoderA.decode(new byte[]{}, 94));
        if (blocks != null) {
            entry = new CacheEntry();

            for (int i = 0; i < blocks.length; ++i) {
                String block = blocks[i];
                if (!TextUtils.isEmpty(block)) {
                    switch (i) {
                        case 0:
                            entry.action = block;
                            break;
                        case 1:
                            entry.name = block;
                            break;
                        case 2:
                            entry.key = block;
                            break;
                        case 3:
                            try {
                                entry.size = Long.parseLong(block);
                            } catch (Exception e) {
                            }
                            break;
                        case 4:
                            try {
                                entry.time = Long.parseLong(block);
                            } catch (Exception e) {
                            }
                    }
                }
            }
        }

        return entry;
    }

    // sizes that differ by less than 10 bytes count as the same
    private boolean isSizeClose(long sizeA, long sizeB) {
        // Strict bounds: for sizeB 1000, sizeA values 991 to 1009 pass, while 990 and 1010 fail.
        return sizeA > sizeB - 10L && sizeA < sizeB + 10L;
    }
}
