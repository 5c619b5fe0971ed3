// Stand-in for the media cache of the ExoPlayer library shaded into the vivo ad SDK
// (com.vivo.google.android.exoplayer3): each cached span of a content is a file
// "<key hash>.<start byte>.span" in the cache folder; the file's modified time is its last use.
package com.vivo.google.android.exoplayer3.upstream.cache;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

public final class SimpleCache {
    private static final String SUFFIX = ".span";

    private final File dir;
    private final LeastRecentlyUsedCacheEvictor evictor;

    /** {@code storageFlag} is the caller's storage-mode choice; this stand-in keeps one mode. */
    public SimpleCache(File dir, LeastRecentlyUsedCacheEvictor evictor, boolean storageFlag) {
        this.dir = dir;
        this.evictor = evictor;
    }

    /** A cached run of bytes of one content. */
    public static final class CacheSpan {
        public final File file;
        public final long position;
        public final long length;
        public final long lastAccess;

        CacheSpan(File file, long position) {
            this.file = file;
            this.position = position;
            this.length = file.length();
            this.lastAccess = file.lastModified();
        }
    }

    /** The span of {@code key} that holds byte {@code position}, marked as just used; null when not cached. */
    public synchronized CacheSpan getSpan(String key, long position) {
        String prefix = hash(key) + ".";
        for (CacheSpan span : getSpans()) {
            if (span.file.getName().startsWith(prefix) && span.position <= position
                    && position < span.position + span.length) {
                span.file.setLastModified(System.currentTimeMillis());
                return span;
            }
        }
        return null;
    }

    /** All spans in the folder. */
    public synchronized List<CacheSpan> getSpans() {
        List<CacheSpan> spans = new ArrayList<>();
        File[] files = dir.listFiles();
        if (files == null) {
            return spans;
        }
        for (File file : files) {
            String name = file.getName();
            if (!name.endsWith(SUFFIX)) {
                continue;
            }
            String[] parts = name.substring(0, name.length() - SUFFIX.length()).split("\\.");
            try {
                if (parts.length == 2) {
                    spans.add(new CacheSpan(file, Long.parseLong(parts[1])));
                }
            } catch (NumberFormatException ignored) {
                // not a span file
            }
        }
        return spans;
    }

    /** A new file to write the bytes of {@code key} from {@code position}; hand it to {@link #commitFile}. */
    public synchronized File startFile(String key, long position) throws IOException {
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        return File.createTempFile(hash(key) + "." + position + ".", ".tmp", dir);
    }

    /** Makes a written file the span of {@code key} at {@code position}, then evicts past the limit. */
    public synchronized void commitFile(File file, String key, long position) throws IOException {
        if (file.length() == 0) {
            file.delete();
            return;
        }
        File span = new File(dir, hash(key) + "." + position + SUFFIX);
        if (span.exists() && span.length() >= file.length()) {
            file.delete();
        } else {
            span.delete();
            if (!file.renameTo(span)) {
                file.delete();
                throw new IOException("cannot commit " + span);
            }
        }
        span.setLastModified(System.currentTimeMillis());
        evictor.evict(this);
    }

    public synchronized void removeSpan(CacheSpan span) {
        span.file.delete();
    }

    private static String hash(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(key.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return Integer.toHexString(key.hashCode());
        }
    }
}
