package ads.cache;

import java.io.File;

/**
 * A cached file and the URL it was fetched from.
 */
public class FileCache {
    public final File file;
    public final String url;

    public FileCache(File file, String url) {
        this.file = file;
        this.url = url;
    }

    public static FileCache get(File file, String url) {
        return new FileCache(file, url);
    }
}
