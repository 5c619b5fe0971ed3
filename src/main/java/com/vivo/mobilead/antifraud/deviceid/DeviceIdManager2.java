/*
 * Keeps one device identifier in several independent stores, app-private SharedPreferences files
 * and files on shared external storage, so it can be read back from whichever store still holds
 * it. The singleton is set up by init, which builds six sources from the namespace and app id.
 * store then writes a value into two of them, while getAnyId, getPrimaryId, getFileId and
 * fillDeviceInfo read them back. Every concrete source extends BaseStorage, whose fair read-write
 * lock serialises writes and lets a read give up after 50 ms. The prefs and file subclasses supply
 * the two back ends, and the leaf classes only choose names, keys and paths.
 */
package com.vivo.mobilead.antifraud.deviceid;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.text.TextUtils;

import com.vivo.mobilead.antifraud.VivoAntiFraud;
import com.vivo.mobilead.antifraud.dfp.SMSDK;
import com.vivo.mobilead.antifraud.report.AppContextHolder;
import com.vivo.mobilead.antifraud.util.StreamUtils;
import com.vivo.mobilead.antifraud.util.StringCodec;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import stringdecoder.StringDecoderA;
import stringdecoder.StringDecoderB;

public class DeviceIdManager2 {
    /**
     * Created lazily by getInstance; the sources below stay null until init runs.
     */
    private static DeviceIdManager2 instance = null;
    private IdSource fileCacheSource;
    private IdSource externalFileSource;

    private IdSource primarySource;
    private IdSource providerSource;
    private IdSource packageSource;
    private IdSource listSource;

    /**
     * Returned by the getters when no source is set up or none yields a non-empty value.
     */
    private static String fallback = "";

    /**
     * Double-checked locking on the class object, so concurrent first calls build at most one
     * instance per check inside the lock.
     */
    public static DeviceIdManager2 getInstance() {
        if (null == instance) {
            synchronized (DeviceIdManager2.class) {
                if (null == instance) {
                    instance = new DeviceIdManager2();
                }
            }
        }

        return instance;
    }

    private DeviceIdManager2() {}

    private static String firstNonEmpty(List<IdSource> sources) {
        for (IdSource source : sources) {
            try {
                String str = source.read();
                if (TextUtils.isEmpty(str)) {
                    continue;
                }
                return str;
            } catch (Throwable ignored) {
            }
        }
        return fallback;
    }

    /**
     * Precondition: init must have set all six sources, because each read here dereferences its
     * field without a null check. Each field is read through BaseStorage.read, so a value can be
     * empty, or null when a source's name, key or path list is missing.
     */
    public final void fillDeviceInfo(ResultCallback callback) {
        callback.setImei(this.primarySource.read());
        callback.setOaid(this.fileCacheSource.read());
        callback.setVaid(this.providerSource.read());
        callback.setAaid(this.listSource.read());
        callback.setUdid(this.packageSource.read());
        callback.setSerial(this.externalFileSource.read());
        callback.setAnyId(getAnyId());
    }

    /**
     * Only the primary prefs store and the cache file store receive the value; null sources are
     * skipped so calling before init is harmless. BaseStorage.write drops empty values before
     * taking the lock.
     */
    public final void store(String value) {
        if (null != primarySource) {
            primarySource.write(value);
        }
        if (null != fileCacheSource) {
            fileCacheSource.write(value);
        }
        // ignore other 4 caches
    }

    /**
     * Sources are built in a fixed order. If any constructor throws, the exception is swallowed
     * and the fields assigned before it keep their new objects while the rest keep their old
     * values. Note that CacheFileSource takes (namespace, appId) while ExternalFileSource takes
     * only appId.
     */
    public final synchronized void init(String appId, String namespace) {
        try {
            primarySource = new DerivedIdSource(namespace);
            fileCacheSource = new CacheFileSource(namespace, appId);

            providerSource = new SettingsProviderSource();
            listSource = new ListSource();
            packageSource = new PackageScopedSource();

            externalFileSource = new ExternalFileSource(appId);
        } catch (Exception ignored) {}
    }

    public final synchronized String getFileId() {
        if (fileCacheSource == null) {
            return "";
        }
        return fileCacheSource.read();
    }

    /**
     * Tries the primary, package-scoped and settings sources in that order and returns the first
     * non-empty read. A source whose read times out on its lock yields an empty string and is
     * simply skipped.
     */
    public final synchronized String getAnyId() {
        String result = fallback;

        List<IdSource> candidates = new ArrayList<IdSource>();
        if (null != primarySource) {
            candidates.add(primarySource);
        }
        if (null != packageSource) {
            candidates.add(packageSource);
        }
        if (null != providerSource) {
            candidates.add(providerSource);
        }

        for (IdSource candidate : candidates) {
            String candidateValue = candidate.read();
            if (!TextUtils.isEmpty(candidateValue)) {
                result = candidateValue;
                break;
            }
        }

        return result;
    }

    public final synchronized String getPrimaryId() {
        String result = fallback;
        if (primarySource != null) {
            result = primarySource.read();
        }

        return result;
    }

    public static abstract class BaseStorage implements IdSource {
        /**
         * Fair mode hands the lock out in arrival order, so a waiting writer is not starved by a
         * stream of readers.
         */
        private ReadWriteLock lock = new ReentrantReadWriteLock(true);

        private BaseStorage() {}

        public abstract void doWrite(String value);

        public abstract String doRead();

        @Override
        public final String read() {
            try {
                // Waits at most 50 ms for the read lock. On timeout or interruption read returns
                // an empty string instead of blocking the caller; otherwise doRead's result, which
                // may be null, is passed through.
                if (lock.readLock().tryLock(50L, TimeUnit.MILLISECONDS)) {
                    try {
                        return doRead();
                    } finally {
                        lock.readLock().unlock();
                    }
                }
            } catch (Exception ignored) {}
            return "";
        }

        @Override
        public void write(String value) {
            // Empty or null values are ignored, so a write can never blank out an existing
            // identifier.
            if (TextUtils.isEmpty(value)) {
                return;
            }
            try {
                // The lock is taken inside the try, so the finally block always releases it, even
                // when doWrite throws.
                lock.writeLock().lock();
                doWrite(value);
            } catch (Exception ignored) {
            } finally {
                lock.writeLock().unlock();
            }
        }
    } // BaseStorage

    public static abstract class PrefsBackedStorage extends BaseStorage {

        private PrefsBackedStorage() {}

        /**
         * Both names must be non-empty for reads and writes to touch storage; subclasses return
         * null to disable the store.
         */
        public abstract String prefsName();

        public abstract String prefsKey();

        @Override
        public final void doWrite(String value) {
            try {
                String idkey = prefsName();
                String nskey = prefsKey();
                if (TextUtils.isEmpty(idkey) || TextUtils.isEmpty(nskey)) {
                    return;
                }
                SharedPreferences sp = getPrefs(idkey);
                if (null == sp) {
                    return;
                }
                SharedPreferences.Editor editor = sp.edit();
                editor.putString(nskey, value);
                // apply commits to memory at once and to disk asynchronously, so a read straight
                // after sees the new value.
                editor.apply();
            } catch (Exception ignored) {}
        }

        @Override
        public String doRead() {
            try {
                String idkey = prefsName();
                String nskey = prefsKey();

                if (TextUtils.isEmpty(idkey) || TextUtils.isEmpty(nskey)) {
                    // Null here, rather than an empty string, means the store is not configured or
                    // has no context; an absent key yields an empty string instead.
                    return null;
                }

                SharedPreferences sp = getPrefs(idkey);
                if (null == sp) {
                    return null;
                }

                return sp.getString(nskey, "");
            } catch (Exception ignored) {
             return "";
            }
        }

        /**
         * Returns null until AppContextHolder.context has been set, which makes every prefs-backed
         * read return null and every write a no-op.
         */
        private static SharedPreferences getPrefs(String name) {
            if (null == AppContextHolder.context) {
                return null;
            }

            return AppContextHolder.context.getSharedPreferences(name, Context.MODE_PRIVATE);
        }
    } // PrefsBackedStorage

    public static abstract class FileBackedStorage extends BaseStorage {
        private FileBackedStorage() {}

        private static String getExternalRoot() {
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        }

        public abstract List<String> getPaths();

        @Override
        public final void doWrite(String value) {
            try {
                // Writing stops silently when the permission check fails or the blacklist contains
                // the decoded entry.
                if (!StreamUtils.hasPermission(StringDecoderA.decode(new byte[]{}, 181))) {
                    return;
                }
                Set<String> blacklist = VivoAntiFraud.option.getBlacklist();
                if (null != blacklist && blacklist.contains(StringCodec.decode(StringDecoderB.decode(new byte[]{}, 114)))) {
                    return;
                }
                List<String> paths = getPaths();
                if (paths == null || paths.size() == 0) {
                    return;
                }
                String storagePath = getExternalRoot();

                // Each candidate path is handled on its own. A failure on one is caught inside the
                // loop, so the remaining paths are still tried.
                for (String subdir : paths) {
                    File file = new File(storagePath + File.separator + subdir);
                    try {
                        // An existing file is never overwritten, so the first value written to a
                        // path stays there.
                        if (file.exists()) {
                            continue;
                        }
                        file.getParentFile().mkdirs();
                        // The content goes to a sibling temporary file, which is renamed onto the
                        // target afterwards, so readers never see a half-written target. The
                        // rename result is not checked.
                        String tmpFilePath = file.getPath() + StringDecoderA.decode(new byte[]{}, 33);
                        File tmpFile = new File(tmpFilePath);
                        if (StringCodec.isEmpty(value)) {
                            throw new IOException(StringDecoderA.decode(new byte[]{116, 100, 121, 119, 49, 102, 87, 97, 54, 77, 105, 113, 48, 54, 102, 67, 115, 90, 72, 48, 109, 101, 109, 100, 53, 65, 61, 61, 10}, 211));
                        } else {
                            // write to a temporary file first, then move it into place
                            FileWriter writer = null;
                            try {
                                writer = new FileWriter(tmpFile);
                                writer.write(value);
                            } catch (Throwable e) {
                                // On a failed write the writer is closed and the error rethrown to
                                // the per-path catch, so no rename happens for that path.
                                if (writer != null) {
                                    writer.close();
                                }
                                throw e;
                            }
                            try {
                                writer.close();

                                tmpFile.renameTo(file);
                            } catch (Exception e) {
                            }
                        }
                    } catch (Exception ignored) {}
                }
            } catch (Exception ignored) {}
        }

        @Override
        public String doRead() {
            try {
                // Missing permission gives null, a blacklisted entry gives an empty string;
                // callers treat both as empty.
                if (!StreamUtils.hasPermission(StringDecoderB.decode(new byte[]{106, 4, 96, 18, 125, 20, 112, 94, 46, 75, 57, 84, 61, 78, 61, 84, 59, 85, 123, 41, 108, 45, 105, 54, 115, 43, 127, 58, 104, 38, 103, 43, 116, 39, 115, 60, 110, 47, 104, 45}, 11))) {
                    return null;
                }
                Set<String> blacklist = VivoAntiFraud.option.getBlacklist();
                if (null != blacklist && blacklist.contains(StringCodec.decode(StringDecoderA.decode(new byte[]{}, 228)))) {
                    return "";
                }
                List<String> paths = getPaths();
                if (paths == null || paths.size() == 0) {
                    return null;
                }
                String rootPath = getExternalRoot();
                // Paths are tried in list order and the first existing file wins. A file that
                // fails to read is skipped in favour of the next one.
                for (String path : paths) {
                    File file = new File(rootPath + File.separator + path);
                    try {
                        if (!file.exists()) {
                            continue;
                        }

                        return StreamUtils.readFile(file);
                    } catch (Exception ignored) {}
                }
            } catch (Exception ignored) {
            }
            return "";
        }
    } // FileBackedStorage

    public final static class PackageScopedSource extends PrefsBackedStorage {
        private static final String suffix = StringCodec.decode(StringDecoderA.decode(new byte[]{}, 189));

        private PackageScopedSource() {}

        @Override
        public String prefsName() {
            if (null == AppContextHolder.context) {
                return null;
            }

            // The same digest of package name plus suffix serves as both file name and key, so
            // each host app gets its own entry.
            return StreamUtils.digest(AppContextHolder.context.getPackageName() + suffix);
        }

        @Override
        public String prefsKey() {
            return prefsName();
        }

        @Override
        public String doRead() {
            String result = super.doRead();
            if (TextUtils.isEmpty(result)) {
                return "";
            }
            // The raw stored string and the prefs name are passed to SMSDK.xx6, whose result
            // becomes the value; empty or missing entries short-circuit to an empty string.
            return SMSDK.xx6(result, prefsName());
        }
    }

    public final static class DerivedIdSource extends PrefsBackedStorage {

        private String value;

        /**
         * With no application context at construction, value stays null. prefsName then returns
         * null, so the source never reads or writes.
         */
        public DerivedIdSource(String value) {
            if (null == AppContextHolder.context) {
                return;
            }

            try {
                // Digest of the namespace, a separator and the package name, so different
                // namespaces in one app use different preference files.
                this.value = StreamUtils.digest(value + StringDecoderB.decode(new byte[]{}, 74) + AppContextHolder.context.getPackageName());
            } catch (Exception ex) {}
        }

        @Override
        public String prefsName() {
            return value;
        }

        @Override
        public String prefsKey() {
            return value;
        }
    }

    public final static class CacheFileSource extends FileBackedStorage {
        private static final String dirName = StringCodec.decode(StringDecoderB.decode(new byte[]{}, 227));
        private static final String[] rootDirs = {};

        private String fileName;
        private List<String> paths;

        /**
         * value is the namespace, kept as fileName for use in write; suffix is the app id appended
         * to the directory name. One candidate path is built per rootDirs entry.
         */
        public CacheFileSource(String value, String suffix) {
            this.fileName = value;

            String nsFileName = dirName + suffix;
            List<String> candidates = new ArrayList<String>();
            for (int i = 0; i < rootDirs.length; i++) {
                candidates.add(rootDirs[i] + File.separator + nsFileName);
            }

            paths = candidates;
        }

        @Override
        public List<String> getPaths() {
            return paths;
        }

        @Override
        public void write(String value) {
            try {
                // The stored form is namespace, separator and value joined, then converted by
                // StreamUtils.bytesToString from the platform-default bytes; only that converted
                // string goes through BaseStorage.write.
                String rawId = fileName + StringDecoderB.decode(new byte[]{}, 169) + value;
                String encoded = StreamUtils.bytesToString(rawId.getBytes());
                super.write(encoded);
            } catch (IOException ignored) {}
        }
    } // CacheFileSource

    public final static class ExternalFileSource extends FileBackedStorage {
        private static final String dirName = StringCodec.decode(StringDecoderB.decode(new byte[]{}, 108));
        /**
         * Five roots; the empty entry gives a path directly under the external storage root, since
         * java.io.File collapses the doubled separator.
         */
        private static final String[] rootDirs = {
                "",
                StringCodec.decode(StringDecoderB.decode(new byte[]{}, 188)),
                StringCodec.decode(StringDecoderB.decode(new byte[]{}, 248)),
                StringCodec.decode(StringDecoderA.decode(new byte[]{}, 205)),
                StringCodec.decode(StringDecoderB.decode(new byte[]{}, 183))
        };

        private String fileName;
        private List<String> paths;

        public ExternalFileSource(String value) {
            // fileName joins dirName and the app id, and is also handed to SMSDK.xx6 when reading.
            this.fileName = dirName + value;

            List<String> filePaths = new ArrayList<String>();
            for (String rootDir : rootDirs) {
                filePaths.add(rootDir + File.separator + fileName);
            }

            paths = filePaths;
        }

        @Override
        public List<String> getPaths() {
            return paths;
        }

        /**
         * The first existing candidate's content is passed with fileName to SMSDK.xx6; an empty
         * read returns an empty string without that call.
         */
        @Override
        public String doRead() {
            String result = super.doRead();
            if (TextUtils.isEmpty(result)) {
                return "";
            }
            return SMSDK.xx6(result, fileName);
        }
    } // ExternalFileSource

    public final static class ListSource extends FileBackedStorage {
        /**
         * The one fixed relative path under the external storage root that this source reads and
         * writes.
         */
        private static final String defaultPath = StringCodec.decode(StringDecoderB.decode(new byte[]{}, 146));

        private List<String> paths= new ArrayList<String>();

        public ListSource() {
            this.paths.add(defaultPath);
        }

        @Override
        public List<String> getPaths() {
            return paths;
        }
    } // ListSource

    /**
     * Preference name and key are both fixed strings, so every caller in the app shares one entry.
     */
    public final static class SettingsProviderSource extends PrefsBackedStorage {
        private SettingsProviderSource() {}

        @Override
        public String prefsName() {
            return StringCodec.decode(StringDecoderB.decode(new byte[]{}, 139));
        }

        @Override
        public String prefsKey() {
            return StringCodec.decode(StringDecoderB.decode(new byte[]{}, 216));
        }
    } // SettingsProviderSource

    /**
     * Like the settings source, but the name and key are decoded once into static fields at class
     * load.
     */
    public final static class SystemPropSource extends PrefsBackedStorage {
        private final static String idKey = StringCodec.decode(StringDecoderA.decode(new byte[]{}, 174));
        private final static String altKey = StringCodec.decode(StringDecoderA.decode(new byte[]{}, 27));

        @Override
        public String prefsName() {
            return idKey;
        }

        @Override
        public String prefsKey() {
            return altKey;
        }
    } // SystemPropSource

    /**
     * read may return null or an empty string when nothing is stored; write ignores empty values
     * in the BaseStorage implementations.
     */
    public interface IdSource {
        String read();

        void write(String value);
    } // IdSource
}
