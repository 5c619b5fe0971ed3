/*
 * Provides file helpers for quiet closing, recursive deletion, stream-to-file copying and hex
 * digests of a file. copyToFile and digest log failures through LOG and report them by return
 * value, false or an empty string. Both close their streams through closeQuietly in finally
 * blocks.
 */
package com.vivo.unionsdk.utils;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * 文件工具
 */
public final class FileUtils {

    private FileUtils() {
    }

    /**
     * A null argument is ignored and only IOException is swallowed; any other exception from close
     * still propagates.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
                // 忽略
            }
        }
    }

    /** 删除文件或目录（递归） */
    public static boolean delete(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        // listFiles returns null for a plain file, so a file goes straight to delete. A directory
        // is emptied first, because File.delete fails on a non-empty directory.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                // The child results are ignored; a child that cannot be removed makes the parent's
                // final delete return false.
                delete(child);
            }
        }
        return file.delete();
    }

    /**
     * 把流写入文件，写完关闭输入流
     *
     * @param append true 时追加到文件末尾
     */
    public static boolean copyToFile(InputStream in, File file, boolean append) {
        if (in == null || file == null) {
            return false;
        }
        FileOutputStream out = null;
        try {
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                // The mkdirs result is not checked; if it fails, the FileOutputStream constructor
                // throws and the method returns false.
                parent.mkdirs();
            }
            // When append is false, an existing file is truncated.
            out = new FileOutputStream(file, append);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.flush();
            return true;
        } catch (IOException e) {
            LOG.e("FileUtils", "copyToFile failed", e);
            return false;
        } finally {
            closeQuietly(out);
            // Once past the null check, the input stream is closed whether the copy succeeds or
            // throws, so the caller cannot reuse it.
            closeQuietly(in);
        }
    }

    /** 文件摘要的小写十六进制；算法名不可用或文件读不到时为空串 */
    public static String digest(File file, String algorithm) {
        FileInputStream in = null;
        try {
            // An unknown algorithm name throws here; the general catch turns that into an empty
            // string.
            MessageDigest md = MessageDigest.getInstance(algorithm);
            in = new FileInputStream(file);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                md.update(buffer, 0, read);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : md.digest()) {
                // %02x keeps leading zeros and prints a byte as unsigned, so each byte gives two
                // characters and a SHA-256 digest gives 64.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            LOG.e("FileUtils", "digest failed", e);
            return "";
        } finally {
            closeQuietly(in);
        }
    }
}
