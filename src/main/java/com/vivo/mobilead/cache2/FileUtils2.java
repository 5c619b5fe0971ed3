/*
 * Extracts a zip stream into a folder, writes a stream to a file, and deletes file trees either
 * inline or on a background executor. unzip and writeFile both go through createFileWithParents,
 * which calls makeDirectories to build any missing chain of ancestor directories before creating
 * the file. Exceptions caught in unzip and IOExceptions in writeFile are logged and reported as a
 * false result. The asynchronous delete locks on the class, so deletes queued by deleteAsync never
 * overlap each other.
 */
package com.vivo.mobilead.cache2;

import android.os.Build;
import android.text.TextUtils;

import com.vivo.mobilead.util.LogUtil;
import com.vivo.mobilead.util.thread.BackgroundExecutor;
import com.vivo.mobilead.util.thread.SafeRunnable;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.Stack;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

public class FileUtils2 {
    /**
     * Entry names are resolved against the folder's absolute path plus a decoded separator. Any
     * exception or rejected entry returns false and leaves files already extracted in place. The
     * caller's stream is closed through the ZipInputStream in finally.
     */
    public static boolean unzip(String filePath, InputStream inputStream) {
        File folder = new File(filePath);
        OutputStream outputStream = null;
        ZipInputStream zipInputStream = null;
        try {
            if (!folder.exists()) {
                makeDirectories(folder);
            }
            String separator = StringDecoderB.decode(new byte[]{}, 109);
            String absolutePath = folder.getAbsolutePath() + separator;
            // On API 24 and later, entry names are decoded with an explicitly named charset; older
            // versions use the ZipInputStream default.
            if (Build.VERSION.SDK_INT >= 24) {
                zipInputStream = new ZipInputStream(inputStream, Charset.forName(
                        StringDecoderB.decode(new byte[]{}, 202)));
            } else {
                zipInputStream = new ZipInputStream(inputStream);
            }

            byte[] buffer = new byte[20480];
            while (true) {
                ZipEntry zipEntry = zipInputStream.getNextEntry();
                if (zipEntry == null) {
                    break;
                }
                File file = new File(absolutePath + zipEntry.getName());
                // An entry whose name contains this decoded substring stops extraction at once
                // with false; the finally block still closes the streams.
                if (zipEntry.getName()
                        .contains(StringDecoderA.decode(new byte[]{}, 60))) {
                    return false;
                }
                if (zipEntry.isDirectory()) {
                    makeDirectories(file);
                } else {
                    try {
                        // An existing file is deleted first so it can be created fresh. A failed
                        // delete is ignored, and the FileOutputStream below then truncates the
                        // file instead.
                        if (file.exists()) {
                            file.delete();
                        }
                    } catch (Exception e) {
                    }
                    createFileWithParents(file);

                    outputStream = new FileOutputStream(file);
                    int bytesRead;
                    while (true) {
                        // a zero-length read is retried once before failing
                        bytesRead = zipInputStream.read(buffer, 0, 4096);
                        if (bytesRead == 0) {
                            bytesRead = zipInputStream.read(buffer, 0, 4096);
                        }
                        // A negative count marks the end of the current entry, not of the archive,
                        // so the outer loop moves on to the next entry.
                        if (bytesRead < 0) {
                            break;
                        }
                        // Two zero-length reads in a row abort the file; the IOException is caught
                        // below and becomes a false result.
                        if (bytesRead == 0) {
                            closeQuietly(outputStream);
                            throw new IOException(StringDecoderA.decode(new byte[]{}, 83));
                        }
                        outputStream.write(buffer, 0, bytesRead);
                    }
                    // Each extracted file is closed before the next entry is read. The finally
                    // block may close it again, which closeQuietly tolerates.
                    closeQuietly(outputStream);

                }
            }

        } catch (Exception e) {
            LogUtil.logError(StringDecoderA.decode(new byte[]{}, 136), e.getMessage());
            return false;
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.flush();
                } catch (Exception e2) {
                }
                closeQuietly(outputStream);
            }
            if (zipInputStream != null) {
                closeQuietly(zipInputStream);
            }
        }
        return true;
    }

    /**
     * Depth-first: children are removed before their directory, because a non-empty directory
     * cannot be deleted. Null or missing paths do nothing, and failed deletes are ignored.
     */
    public static void deleteRecursively(File dir) {
        if (dir != null && dir.exists()) {
            if (dir.isDirectory()) {
                File[] files = dir.listFiles();
                if (files != null && files.length > 0) {
                    for (File file : files) {
                        deleteRecursively(file);
                    }
                }
            }
            dir.delete();
        }
    }

    /**
     * Walks up from dir, pushing each missing ancestor, then pops them outermost first so every
     * parent exists before its child. For example, with /a existing and /a/b/c requested, c and
     * then b are pushed, and b and then c are created. After the first failed mkdir the remaining
     * ones are skipped. A dir that already exists yields true.
     */
    private static boolean makeDirectories(File dir) {
        try {
            Stack<File> dirs = new Stack<>();
            while (dir != null && !dir.exists()) {
                dirs.push(dir);
                dir = dir.getParentFile();
            }
            boolean result = true;
            while (dirs.size() > 0) {
                dir = dirs.pop();
                if (result) {
                    result = dir.mkdir();
                }
            }
            return result;
        } catch (Exception e) {
        }
        return false;
    }

    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (Throwable t) {
            }
        }
    }

    /**
     * Returns immediately while the delete runs later on BackgroundExecutor. Null or empty paths
     * do nothing, and any Throwable is logged instead of propagating.
     */
    public static void deleteAsync(final String path) {
        BackgroundExecutor.execute(new SafeRunnable() {
            @Override
            public void safelyRun() {
                try {
                    if (!TextUtils.isEmpty(path)) {
                        synchronized (FileUtils2.class) {
                            FileUtils2.deleteRecursively(new File(path));
                        }
                    }
                } catch (Throwable error) {
                    String message = error.getMessage();
                    LogUtil.logError(StringDecoderB.decode(new byte[]{}, 103), message);
                }
            }
        });
    }

    /**
     * Returns createNewFile's result, which is false when the file already exists; an IOException
     * propagates to the caller.
     */
    private static boolean createFileWithParents(File file) throws IOException {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            makeDirectories(parent);
        }
        try {
            return file.createNewFile();
        } catch (IOException e) {
            throw e;
        }
    }

    /**
     * An existing file is overwritten, because FileOutputStream truncates it. The caller keeps
     * ownership of inputStream, which is not closed here. On IOException the partly written file
     * is deleted and false is returned.
     */
    public static boolean writeFile(String path, InputStream inputStream) {
        if (TextUtils.isEmpty(path) || inputStream == null) {
            return false;
        }
        File file = new File(path);
        OutputStream out = null;
        try {
            // A missing file that cannot be created ends with false before any output stream is
            // opened.
            if (!file.exists() && !createFileWithParents(file)) {
                return false;
            }
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.flush();
            return true;
        } catch (IOException e) {
            LogUtil.logError(StringDecoderA.decode(new byte[]{}, 136), e.getMessage());
            file.delete();
            return false;
        } finally {
            closeQuietly(out);
        }
    }
}
