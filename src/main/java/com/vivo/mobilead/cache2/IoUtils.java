/*
 * Small helpers for the cache2 package: a shared charset constant that LineReader requires, a
 * quiet close, and a recursive emptying of a directory.
 */
package com.vivo.mobilead.cache2;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;

import decoder.StringDecoderA;
import decoder.StringDecoderB;


final class IoUtils {
    static final Charset DEFAULT_CHARSET =
            Charset.forName(StringDecoderB.decode(new byte[]{}, 250));

    static {
        Charset.forName(StringDecoderA.decode(new byte[]{}, 101));
    }

    /**
     * Swallows checked exceptions from close but rethrows RuntimeException, so programming errors
     * still surface.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (RuntimeException rethrown) {
                throw rethrown;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Deletes everything inside dir but keeps dir itself. A null listing throws IOException, and
     * the first file that cannot be deleted aborts with an IOException, leaving later entries in
     * place.
     */
    public static void deleteContents(File dir) throws IOException {
        File[] files = dir.listFiles();
        if (files == null) {
            throw new IOException(StringDecoderA.decode(new byte[]{}, 29) + dir);
        }
        for (File file : files) {
            // A subdirectory is emptied first because delete fails on a non-empty directory.
            if (file.isDirectory()) {
                deleteContents(file);
            }
            if (!file.delete()) {
                throw new IOException(StringDecoderB.decode(new byte[]{}, 28) + file);
            }
        }
    }
}
