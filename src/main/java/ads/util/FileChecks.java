package ads.util;

import java.io.File;

/**
 * Checks a cached file before it is used.
 */
public class FileChecks {
    /** A readable, non-empty regular file. */
    public static boolean isValid(File file) {
        return file != null && file.isFile() && file.length() > 0 && file.canRead();
    }
}
