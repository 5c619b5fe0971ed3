/*
 * Closes each non-null argument in order and swallows any exception, so one failing close does not
 * stop the rest.
 */
package com.vivo.mobilead.util;

import java.io.Closeable;

/**
 * Stream helpers.
 */
public class IoUtils {

    public static void closeQuietly(Closeable... closeables) {
        if (closeables == null) {
            return;
        }
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
