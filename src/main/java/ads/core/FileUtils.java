/*
 * Reads, writes, copies and moves files, and finds the app's cache and private directories.
 * getBaseDir and getSubCacheDir sit under getCacheRoot, which prefers the external cache.
 * getCacheFile, getInnerFile and getSiblingDir sit under the private app dir. writeBytes,
 * writeStringFile, copyStream and moveFile return false on failure. writeStringAtomic,
 * writeBytesAtomic and writeBuffered let exceptions propagate.
 */
package ads.core;

import android.text.TextUtils;

import app.context2.AppContext;

import logging.LogWriter;

import strings.StringDecoderA;
import strings.StringDecoderB;

import text.CharsetHolder;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipFile;

/**
 * 文件操作工具类，处理文件的读写、复制、缓存等操作
 */
public class FileUtils {
    public static final String TAG = StringDecoderB.decode(new byte[]{}, 188);

    public static File getCacheFile(String name) {
        // Joins by string, so a name that contains separators reaches into subdirectories. Nothing
        // is created on disk.
        return new File(getAppDir().getAbsolutePath() + File.separator + name);
    }

    public static boolean isZipValid(File file) {
        try {
            // Counts as valid if ZipFile opens without error; entries are not read. Any exception,
            // including for a null or missing file, gives false.
            ZipFile zipFile = new ZipFile(file);
            zipFile.close();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean moveFile(File source, File target) {
        if (source != null && target != null && source.exists()) {
            // Tries a rename first. If that fails, it copies and then deletes the source. Because
            // && skips the delete after a failed copy, the source is kept. A good copy followed by
            // a failed delete returns false and leaves both files.
            if (source.renameTo(target)) {
                return true;
            } else {
                try {
                    FileInputStream in = new FileInputStream(source);
                    return copyStream(in, target) && source.delete();
                } catch (FileNotFoundException e) {
                    return false;
                }
            }
        } else {
            return false;
        }
    }

    public static boolean writeBytes(File file, byte[] data) {
        if (file == null || data == null) {
            return false;
        } else {
            try {
                // Overwrites the whole file. A missing parent directory makes the constructor
                // throw FileNotFoundException, which gives false.
                FileOutputStream out = new FileOutputStream(file);
                out.write(data);
                out.flush();
                out.close();
                return true;
            } catch (IOException e) {
                return false;
            }
        }
    }


    public static boolean writeStringFile(File file, String text) {

        // Empty text is refused like null, so this never creates an empty file and returns false
        // instead.
        if (file != null && !TextUtils.isEmpty(text)) {
            byte[] bytes = text.getBytes(CharsetHolder.UTF8);
            return writeBytes(file, bytes);
        } else {
            return false;
        }
    }

    public static String readString(File file) {
        byte[] data = readBytes(file);
        if (data != null) {
            String text = new String(data, CharsetHolder.UTF8);
            return text;
        } else {
            return null;
        }
    }

    public static File getBaseDir() {
        File file = new File(getCacheRoot(), StringDecoderB.decode(new byte[]{}, 123));
        if (!file.exists()) {
            file.mkdirs();
        }

        return file;
    }

    public static void writeStringAtomic(File file, String text) throws Exception {
        // Null file or empty text silently does nothing here, whereas writeStringFile returns
        // false.
        if (file != null && !TextUtils.isEmpty(text)) {
            byte[] bytes = text.getBytes(CharsetHolder.UTF8);
            writeBytesAtomic(file, bytes);
        }
    }

    public static File getAppDir() {
        // Context.getDir creates the private directory when needed. Mode 0 is MODE_PRIVATE.
        return AppContext.getInstance().getContext().getDir(StringDecoderA.decode(new byte[]{}, 115), 0);
    }

    public static String toHashKey(String text) {
        return DigestUtils.digestHex(text);
    }

    public static File getSubCacheDir() {
        File baseDir = getBaseDir();
        if (baseDir == null) {
            return null;
        } else {
            File subDir = new File(baseDir, StringDecoderB.decode(new byte[]{}, 127));
            if (!subDir.exists()) {
                subDir.mkdirs();
            }

            return subDir;
        }
    }

    public static File touchCacheFile(String name) {

        try {
            File dir = getSubCacheDir();
            // An empty name, or a directory that is missing, gives null. Otherwise the File is
            // returned even if it does not exist yet, and only an existing file has its
            // modification time set to now. Any exception is logged under TAG and gives null.
            if (!TextUtils.isEmpty(name) && dir != null && dir.exists()) {
                File file = new File(dir, name);
                if (file.exists()) {
                    file.setLastModified(System.currentTimeMillis());
                }

                return file;
            } else {
                return null;
            }
        } catch (Exception e) {
            Logger.logTaggedError(TAG,
                    StringDecoderB.decode(new byte[]{}, 9), e);
            return null;
        }
    }

    public static void closeInput(InputStream input) {
        if (input != null) {
            try {
                input.close();
            } catch (Exception ignored) {
            }
        }

    }

    public static File getSiblingDir() {
        File dir = new File(getAppDir(), StringDecoderB.decode(new byte[]{}, 90));
        if (!dir.exists()) {
            dir.mkdirs();
        }

        return dir;
    }

    public static boolean copyStream(InputStream input, File target) {
        // These early returns happen before the try, so the caller's input stays open. On every
        // later path, the finally block closes both the input and the output.
        if (input == null) return false;
        if (target == null) return false;


        FileOutputStream out = null;
        try {
            File parentFile = target.getParentFile();
            // Parent directories are created on demand. If that fails, the result is false, and
            // the finally block still closes the input.
            if (parentFile != null && !parentFile.exists() && !parentFile.mkdirs()) {
                return false;
            }
            out = new FileOutputStream(target);
            // Copies in 16 KB chunks until read returns -1. A read of 0 also ends the loop.
            byte buffer[] = new byte[16384];
            while (true) {
                int read = input.read(buffer);
                if (read <= 0) {
                    break;
                }
                out.write(buffer, 0, read);
            }
            return true;
        } catch (Throwable th) {
            // Any Throwable, Errors included, is logged with the target path and ends in false
            // below.
            LogWriter.write(String.format(StringDecoderA.decode(new byte[]{}, 201), target.getAbsolutePath()));
        } finally {
            closeInput(input);
            closeOutput(out);
        }
        return false;


    }

    public static File getInnerFile(String name) {
        return new File(getCacheFile(name).getAbsolutePath() + File.separator + StringDecoderA.decode(new byte[]{}, 135));
    }

    public static byte[] readBytes(File file) {
        if (file != null && file.exists()) {
            FileInputStream in = null;

            byte[] data;
            try {
                in = new FileInputStream(file);
                // Sizes the buffer from available() and does a single read. The array keeps that
                // size whatever the read returns, and an empty file gives a zero-length array.
                data = new byte[in.available()];
                in.read(data);
            } catch (IOException e) {
                return null;
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException ignored) {
                    }
                }
            }
            return data;

        } else {
            return null;
        }
    }

    public static void closeOutput(OutputStream output) {
        if (output != null) {
            try {
                output.close();
            } catch (Exception ignored) {
            }
        }

    }

    public static File getCacheRoot() {
        // getExternalCacheDir returns null when shared storage is unavailable, and then the
        // internal cache is used.
        File externalCacheDir = AppContext.getInstance().getContext().getApplicationContext().getExternalCacheDir();
        File cacheDir = AppContext.getInstance().getContext().getApplicationContext().getCacheDir();
        return externalCacheDir == null ? cacheDir : externalCacheDir;
    }

    public static File getInternalSubDir() {
        return new File(AppContext.getInstance().getContext().getCacheDir(), StringDecoderA.decode(new byte[]{}, 235));
    }

    public static void writeBytesAtomic(File file, byte[] data) throws Exception {
        if (file != null && data != null && data.length != 0) {
            File parent = file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }

            if (file.exists()) {
                // 先写入临时文件，再重命名覆盖目标文件
                File tmp = new File(parent, file.getName() + StringDecoderB.decode(new byte[]{}, 126) + Thread.currentThread().getName() + StringDecoderB.decode(new byte[]{}, 231) + System.nanoTime());
                // The temporary name includes the thread name and nanoTime, so concurrent writers
                // of one file use different temporary files. The renameTo result is ignored, so a
                // failed rename leaves the temporary file behind and the old content in place.
                writeBuffered(tmp, data);
                tmp.renameTo(file);
            } else {
                writeBuffered(file, data);
            }

        }
    }

    public static void writeBuffered(File file, byte[] data) throws Exception {
        // Exceptions propagate. The finally block still closes the stream, and an exception from
        // close can replace an earlier one.
        if (file != null && data != null && data.length != 0) {
            BufferedOutputStream out = null;

            try {
                out = new BufferedOutputStream(new FileOutputStream(file));
                out.write(data);
                out.flush();
            } finally {
                if (out != null) {
                    out.close();
                }

            }
        }
    }
}
