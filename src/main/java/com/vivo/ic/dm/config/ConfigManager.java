/*
 * Looks up string configuration values for a package by asking an ordered list of sources: a
 * SharedPreferences-backed source first, then a JSON file source. A single lazily created instance
 * must be given a Context through init before lookups; until then getConfigForPackage only returns
 * the caller's default. Each package's sources are built on its first lookup and kept in a map, so
 * their lazy work (importing a checked file into preferences, parsing the file, taking a
 * preference snapshot) runs once per package for the life of the process. Both sources share
 * parseConfig, which reads a JSON object holding an array of key/value items, and readFile.
 */
package com.vivo.ic.dm.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigManager {
    private static final String PLACEHOLDER = null;
    private static final String TAG;
    private static final String DEFAULT_CONFIG_NAME;
    private static final String CONFIG_DIR;
    private static final String PREFS_FILE_NAME;
    private static final String PREFS_KEY;
    private static final String CONFIG_SUFFIX;
    private static final String DEFAULT_VALUE;
    private static final String DEFAULT_PACKAGE_KEY;
    private static ConfigManager instance;
    private Context context;
    /**
     * Keyed by package name. Each list holds the preferences source first and the file source
     * second, so a non-empty preference value wins over the file. It is created lazily and only
     * touched inside the synchronized lookup.
     */
    private Map<String, List<ConfigSource>> sourcesByPackage;

    static {
        TAG = StringDecoderA.decode(new byte[]{}, 209);
        DEFAULT_CONFIG_NAME = StringDecoderB.decode(new byte[]{}, 195);
        CONFIG_DIR = StringDecoderA.decode(new byte[]{}, 13);
        PREFS_FILE_NAME = StringDecoderA.decode(new byte[]{}, 10);
        PREFS_KEY = StringDecoderA.decode(new byte[]{}, 1);
        CONFIG_SUFFIX = StringDecoderA.decode(new byte[]{}, 184);
        DEFAULT_VALUE = StringDecoderA.decode(new byte[]{}, 0);
        DEFAULT_PACKAGE_KEY = StringDecoderB.decode(new byte[]{}, 149);
    }

    /**
     * The instance is created at most once under the class lock. The outer check skips locking
     * after creation.
     */
    public static ConfigManager getInstance() {
        if (instance == null) {
            synchronized (ConfigManager.class) {
                if (instance == null) {
                    instance = new ConfigManager();
                }
            }
        }
        return instance;
    }

    private ConfigManager() {

    }

    /**
     * The application context is stored rather than the given one, so the manager keeps no
     * reference to a short-lived component. A null argument is only logged and leaves any earlier
     * context in place.
     */
    public void init(Context ctx) {
        if (ctx == null) {
            Log.e(TAG, StringDecoderB.decode(new byte[]{}, 90));
        } else {
            this.context = ctx.getApplicationContext();
        }
    }

    /**
     * Delegates with a package name decoded at call time. Only a null package name falls back to
     * the app's own package.
     */
    public String getConfig(String key, String defValue) {
        return this.getConfigForPackage(key, defValue, StringDecoderA.decode(new byte[]{}, 126));
    }

    /**
     * Synchronized, so the source map and each source's lazy state are built by one thread at a
     * time. Returns defValue when no context is set, when the key is empty, or when no available
     * source yields a non-empty value.
     */
    public synchronized String getConfigForPackage(String key, String defValue, String packageName) {
        if (context == null) {
            Log.e(TAG, StringDecoderB.decode(new byte[]{}, 20));
            return defValue;
        }
        if (TextUtils.isEmpty(key)) {
            Log.e(TAG, StringDecoderA.decode(new byte[]{}, 54));
            return defValue;
        }

        // Null selects the context's own package. An empty string is kept and used as a map key as
        // it is.
        if (packageName == null)
            packageName = context.getPackageName();

        if (sourcesByPackage == null) {
            sourcesByPackage = new HashMap<>();
        }
        Log.d(TAG, StringDecoderB.decode(new byte[]{}, 206) + sourcesByPackage.size());
        List<ConfigSource> lists = sourcesByPackage.get(packageName);
        // The first lookup for a package builds its sources. Their order matters because findValue
        // stops at the first non-empty value.
        if (lists == null) {
            lists = new ArrayList<>();
            lists.add(new PrefsConfigSource(packageName));
            lists.add(new FileConfigSource(packageName));
            sourcesByPackage.put(packageName, lists);
        }

        String value = findValue(key, lists);

        // findValue reports a miss as an empty string, which is replaced by defValue here.
        if (TextUtils.isEmpty(value) || "".equals(value)) {
            value = defValue;
        }
        return value;
    }

    /**
     * Walks the sources in list order and returns the first non-empty value. For example, if
     * preferences have no entry for the key and the file maps it to "b", the preference source
     * yields "" and the loop goes on to the file source, which returns "b". A null from a source
     * is treated like empty, so this never returns null.
     */
    private String findValue(String key, List<ConfigSource> lists) {
        String result = null;
        for (ConfigSource source : lists) {
            // isAvailable is called before get on every lookup. For the preferences source this
            // runs the one-time import before its values are read and cached.
            if (!source.isAvailable())
                continue;
            result = source.get(key);
            if (!TextUtils.isEmpty(result)) {
                break;
            }
        }
        if (TextUtils.isEmpty(result))
            return "";
        return result;
    }

    public interface ConfigSource {
        boolean isAvailable();

        /**
         * 若不存在，返回空字符串，而不是null
         */
        String get(String key);
    }

    /**
     * These are inner (non-static) classes so the sources can reach the manager's context,
     * parseConfig and readFile.
     */
    public abstract class BaseConfigSource implements ConfigSource {
        String packageName;

        public BaseConfigSource(String packageName) {
            this.packageName = packageName;
        }
    }

    public class PrefsConfigSource extends BaseConfigSource {
        /**
         * A snapshot of all preference entries, taken on the first get and never refreshed for
         * this source instance.
         */
        private Map<String, ?> cache;
        /**
         * Set at the start of the first migrateFile call, before any work, so the import is tried
         * once per instance even if it fails.
         */
        private boolean loaded = false;

        public PrefsConfigSource(String packageName) {
            super(packageName);
        }

        /**
         * Imports entries from a file in a fixed directory whose name ends with the package name.
         * The part of the name before the package name must equal the formatted CRC32 of the
         * content. That prefix is also stored per package, so an unchanged file is not imported
         * twice.
         */
        private void migrateFile() {
            if (!loaded) {
                loaded = true;
            } else {
                return;
            }
            File targetDir = new File(StringDecoderB.decode(new byte[]{}, 101));
            File targetFile = null;
            if (targetDir.exists()) {
                File[] fileArray = targetDir.listFiles(new FileFilter() {
                    @Override
                    public boolean accept(File pathname) {
                        if (pathname == null) {
                            return false;
                        }

                        String path = pathname.getPath();
                        return !TextUtils.isEmpty(path)
                                && path.endsWith(packageName);
                    }
                });
                if (fileArray != null && fileArray.length > 0) {
                    // Only the first match returned by listFiles is used.
                    targetFile = fileArray[0];
                }
            }

            if (targetFile == null || !targetFile.exists()) {
                return;
            }

            String targetFileName = targetFile.getName();
            int index = targetFileName.lastIndexOf(packageName);
            // For a name "ABCcom.example" with package "com.example", index is 3 and the prefix is
            // "ABC". An index of 0 means no prefix, so there is nothing to verify.
            if (index <= 0) {
                return;
            }

            String targetMD5 = null;
            String namePubKey = null;
            try {
                SharedPreferences prefs = context.getSharedPreferences(StringDecoderB.decode(new byte[]{}, 190), Context.MODE_PRIVATE);

                targetMD5 = targetFileName.substring(0, index);
                String prefsPubKey = prefs.getString(StringDecoderA.decode(new byte[]{}, 191) + packageName, "");
                // A stored prefix equal to this file's prefix means this exact file was already
                // imported.
                if (prefsPubKey.equals(targetMD5)) {
                    Log.i(TAG, StringDecoderA.decode(new byte[]{}, 4));
                    return;
                }
                byte[] fileData = readFile(targetFile);
                if (fileData == null) {
                    Log.e(TAG, StringDecoderB.decode(new byte[]{}, 236));
                    return;
                }

                // The file name prefix must match the formatted CRC32 of the file content
                CRC32 crc32 = new CRC32();
                crc32.update(fileData);
                namePubKey = String.format(StringDecoderB.decode(new byte[]{}, 30), crc32.getValue());

                // Content that does not hash to the name prefix is rejected, so a renamed or
                // altered file is not imported.
                if (!targetMD5.equals(namePubKey)) {
                    Log.e(TAG, StringDecoderB.decode(new byte[]{}, 84));
                    return;
                }

                Map<String, String> entries = parseConfig(fileData);
                // The checksum marker is committed together with the entries, so a failed commit
                // leaves the file eligible for a later import. A missing or empty item list writes
                // nothing, not even the marker.
                if (entries != null && entries.size() > 0) {
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString(StringDecoderA.decode(new byte[]{}, 11) + packageName, namePubKey);
                    for (Map.Entry<String, String> entry : entries.entrySet()) {
                        editor.putString(entry.getKey(), entry.getValue());
                    }
                    if (!editor.commit()) {
                        Log.e(TAG, StringDecoderB.decode(new byte[]{}, 51));
                        return;
                    }
                }
            } catch (Exception e) {
                // Parse, read or preference failures are logged and swallowed, so the lookup still
                // goes on to read whatever preferences exist.
                Log.e(TAG, StringDecoderA.decode(new byte[]{}, 69), e);
            }
        }

        @Override
        public boolean isAvailable() {
            migrateFile();
            return true;
        }

        @Override
        public String get(String key) {
            SharedPreferences prefs = context.getSharedPreferences(StringDecoderA.decode(new byte[]{}, 247), Context.MODE_PRIVATE);
            if (cache == null) {
                cache = prefs.getAll();
            }
            Object valueObj = cache.get(key);
            if (valueObj == null) {
                return "";
            }
            // Non-string preference values are treated as missing.
            if (valueObj instanceof String) {
                return (String) valueObj;
            }
            return "";
        }
    }

    public class FileConfigSource extends BaseConfigSource {
        /**
         * Null until the first get. Once created it stays non-null even if reading or parsing
         * failed, so the file is read at most once per instance.
         */
        private Map<String, String> entries;

        public FileConfigSource(String packageName) {
            super(packageName);
        }

        private void loadFile() {
            if (entries == null) {
                entries = new HashMap<String, String>();
                // The map is assigned before the read, so a failed read leaves an empty map and
                // every later get returns "".
                File file = new File(StringDecoderA.decode(new byte[]{}, 26) + packageName);
                byte[] fileData = readFile(file);
                if (fileData == null) {
                    Log.e(TAG, StringDecoderB.decode(new byte[]{}, 10));
                    return;
                }

                try {
                    Map<String, String> ret = parseConfig(fileData);
                    if (ret != null) {
                        entries.putAll(ret);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
        }

        @Override
        public boolean isAvailable() {
            // Reports available if the file was already loaded or its path currently exists, so a
            // source with no file is skipped without a read attempt.
            return entries != null
                    || new File(StringDecoderB.decode(new byte[]{}, 192)
                    + packageName).exists();
        }

        @Override
        public String get(String key) {
            loadFile();
            String ret = entries.get(key);
            if (TextUtils.isEmpty(ret))
                return "";
            return ret;
        }
    }

    /**
     * Expects a JSON object holding an array of items, each carrying a key field and a value
     * field. Items with an empty key or value are skipped, and a later duplicate key overwrites an
     * earlier one. Returns null when the checked field is absent, and throws on malformed JSON or
     * on an item missing a field.
     */
    private Map<String, String> parseConfig(byte[] data) throws UnsupportedEncodingException, JSONException {
        String configData = new String(data, StringDecoderA.decode(new byte[]{}, 114)).trim();
        JSONObject json = new JSONObject(configData);
        if (!json.has(StringDecoderA.decode(new byte[]{}, 104))) {
            return null;
        }
        JSONArray array = json.getJSONArray(StringDecoderB.decode(new byte[]{}, 62));
        Map<String, String> ret = new HashMap<String, String>();
        String key, value;
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            key = item.getString(StringDecoderB.decode(new byte[]{}, 129));
            value = item.getString(StringDecoderB.decode(new byte[]{}, 60));
            if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value))
                continue;
            ret.put(key, value);
        }
        return ret;
    }

    /**
     * Reads the whole file into memory in 1 KB chunks. On any failure, such as a missing file, it
     * logs and returns null, so callers check for null rather than catching; both streams are
     * closed in finally.
     */
    private byte[] readFile(File file) {
        FileInputStream is = null;
        ByteArrayOutputStream bos = null;
        try {
            is = new FileInputStream(file);
            byte[] buffer = new byte[1024];
            int length = 0;
            bos = new ByteArrayOutputStream(1024);
            while ((length = is.read(buffer)) != -1) {
                bos.write(buffer, 0, length);
            }
            return bos.toByteArray();
        } catch (Exception e) {
            Log.e(TAG, StringDecoderB.decode(new byte[]{}, 145), e);
            return null;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
