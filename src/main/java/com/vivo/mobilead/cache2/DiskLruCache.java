/*
 * A disk cache with a size bound, where each key owns valueCount files named key.0, key.1 and so
 * on. An append-only journal records DIRTY when an edit starts, CLEAN with the lengths when it
 * commits, REMOVE on deletion, and READ on each get. open replays that journal to rebuild the
 * in-memory map and total size. Writers go through edit and Editor, which write .tmp files that
 * completeEdit renames into place. The map keeps access order, and trimToSize evicts from its
 * least recently used end once size exceeds maxSize. The journal is compacted once redundant lines
 * pile up, and every public operation synchronizes on the cache.
 */
package com.vivo.mobilead.cache2;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A size-bounded cache of files in one directory. Each entry has a key and valueCount files
 * (key.0, key.1 ...). A journal in the directory records which entries are complete, so the cache
 * survives a restart; the least recently used entries are deleted once the total size goes over maxSize.
 */
public final class DiskLruCache implements Closeable {
    static final String JOURNAL_FILE = "journal";
    static final String JOURNAL_FILE_TMP = "journal.tmp";
    /**
     * The journal's first five lines must be MAGIC, VERSION, appVersion, valueCount and a blank
     * line. A mismatch makes open discard the cache.
     */
    static final String MAGIC = "libcore.io.DiskLruCache";
    static final String VERSION = "1";
    private static final String CLEAN = "CLEAN";
    private static final String DIRTY = "DIRTY";
    private static final String REMOVE = "REMOVE";
    private static final String READ = "READ";

    private final File directory;
    private final File journalFile;
    private final int appVersion;
    private final int valueCount;
    private final long maxSize;
    /**
     * The sum of the recorded lengths of committed values. It is updated on commit and remove, and
     * counted from the journal at open.
     */
    private long size;
    private Writer journalWriter;
    /**
     * Journal lines beyond one per live entry. Once there are enough of them, rebuildJournal
     * compacts the file.
     */
    private int redundantOpCount;
    /**
     * The third argument turns on access order, so get and put move an entry to the end and
     * iteration starts at the least recently used one.
     */
    private final LinkedHashMap<String, Entry> lruEntries = new LinkedHashMap<>(0, 0.75f, true);

    private DiskLruCache(File directory, int appVersion, int valueCount, long maxSize) {
        this.directory = directory;
        this.journalFile = new File(directory, JOURNAL_FILE);
        this.appVersion = appVersion;
        this.valueCount = valueCount;
        this.maxSize = maxSize;
    }

    /**
     * Any IOException while reading the journal clears state and deletes every plain file in the
     * directory, so the directory should hold nothing but this cache. The journal is always
     * rewritten afterwards.
     */
    public static DiskLruCache open(File directory, int appVersion, int valueCount, long maxSize) throws IOException {
        // Zero or negative values are rejected before anything touches the disk.
        if (maxSize <= 0 || valueCount <= 0) {
            throw new IllegalArgumentException("maxSize and valueCount must be > 0");
        }
        directory.mkdirs();
        DiskLruCache cache = new DiskLruCache(directory, appVersion, valueCount, maxSize);
        if (cache.journalFile.exists()) {
            try {
                cache.readJournal();
                cache.processJournal();
            } catch (IOException e) {
                cache.lruEntries.clear();
                cache.size = 0;
                File[] files = directory.listFiles();
                if (files != null) {
                    for (File file : files) {
                        if (file.isFile()) {
                            file.delete();
                        }
                    }
                }
            }
        }
        // Besides compacting, this opens journalWriter. Until it is open, checkNotClosed treats
        // the cache as closed.
        cache.rebuildJournal();
        return cache;
    }

    /**
     * Accepts null, so callers can close in a finally block even when get returned null.
     */
    public static void closeSnapshot(Snapshot snapshot) {
        if (snapshot != null) {
            snapshot.close();
        }
    }

    /**
     * Entries are rebuilt by replaying each line in order, so later lines override earlier ones
     * for the same key.
     */
    private void readJournal() throws IOException {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(journalFile), StandardCharsets.US_ASCII))) {
            String magic = reader.readLine();
            String version = reader.readLine();
            String appVersionString = reader.readLine();
            String valueCountString = reader.readLine();
            String blank = reader.readLine();
            if (!MAGIC.equals(magic) || !VERSION.equals(version)
                    || !Integer.toString(appVersion).equals(appVersionString)
                    || !Integer.toString(valueCount).equals(valueCountString) || !"".equals(blank)) {
                throw new IOException("unexpected journal header");
            }
            int lines = 0;
            String line;
            while ((line = reader.readLine()) != null) {
                readJournalLine(line);
                lines++;
            }
            // Example: 10 journal lines that leave 4 live entries give 6 redundant lines.
            redundantOpCount = lines - lruEntries.size();
        }
    }

    private void readJournalLine(String line) throws IOException {
        // Splits on single spaces, so a key containing a space would be split apart and misread.
        String[] parts = line.split(" ");
        if (parts.length < 2) {
            throw new IOException("unexpected journal line: " + line);
        }
        String key = parts[1];
        // REMOVE drops the entry outright; a later line for the same key starts a new one.
        if (parts[0].equals(REMOVE) && parts.length == 2) {
            lruEntries.remove(key);
            return;
        }
        // In the access-ordered map this lookup also moves the entry to the end, so replaying READ
        // lines restores the LRU order.
        Entry entry = lruEntries.get(key);
        if (entry == null) {
            entry = new Entry(key);
            lruEntries.put(key, entry);
        }
        // A CLEAN line must carry exactly valueCount lengths. Example: with valueCount 2, "CLEAN k
        // 10 20" has 4 parts.
        if (parts[0].equals(CLEAN) && parts.length == 2 + valueCount) {
            entry.readable = true;
            entry.currentEditor = null;
            for (int i = 0; i < valueCount; i++) {
                try {
                    entry.lengths[i] = Long.parseLong(parts[2 + i]);
                } catch (NumberFormatException e) {
                    throw new IOException("unexpected journal line: " + line);
                }
            }
        } else if (parts[0].equals(DIRTY) && parts.length == 2) {
            // An edit that began but has no later CLEAN or REMOVE line is left with an editor, so
            // processJournal discards it.
            entry.currentEditor = new Editor(entry);
        } else if (!(parts[0].equals(READ) && parts.length == 2)) {
            throw new IOException("unexpected journal line: " + line);
        }
    }

    /** Counts the size of complete entries and deletes what an unfinished edit left behind. */
    private void processJournal() {
        // Iterator removal is used so that unfinished entries can be dropped while the map is
        // walked.
        for (Iterator<Entry> i = lruEntries.values().iterator(); i.hasNext(); ) {
            Entry entry = i.next();
            if (entry.currentEditor == null) {
                for (int t = 0; t < valueCount; t++) {
                    size += entry.lengths[t];
                }
            } else {
                // Both files are deleted because the crash may have come before or after a partial
                // rename.
                entry.currentEditor = null;
                for (int t = 0; t < valueCount; t++) {
                    entry.getCleanFile(t).delete();
                    entry.getDirtyFile(t).delete();
                }
                i.remove();
            }
        }
    }

    /**
     * Writes a compact journal (one DIRTY or CLEAN line per entry) to journal.tmp and renames it
     * over the old one, so a crash mid-write leaves the old journal in place.
     */
    private synchronized void rebuildJournal() throws IOException {
        if (journalWriter != null) {
            journalWriter.close();
        }
        File tmp = new File(directory, JOURNAL_FILE_TMP);
        try (Writer writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(tmp), StandardCharsets.US_ASCII))) {
            writer.write(MAGIC + "\n" + VERSION + "\n" + appVersion + "\n" + valueCount + "\n\n");
            for (Entry entry : lruEntries.values()) {
                if (entry.currentEditor != null) {
                    writer.write(DIRTY + ' ' + entry.key + '\n');
                } else {
                    // getLengths adds its own leading spaces, for example " 10 20".
                    writer.write(CLEAN + ' ' + entry.key + entry.getLengths() + '\n');
                }
            }
        }
        if (!tmp.renameTo(journalFile)) {
            throw new IOException("cannot write journal " + journalFile);
        }
        // Opened in append mode, so later operations add lines after the compacted content.
        journalWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(journalFile, true), StandardCharsets.US_ASCII));
        redundantOpCount = 0;
    }

    /**
     * Flushed per line so that each recorded step reaches the file right away.
     */
    private void journal(String line) throws IOException {
        journalWriter.write(line + '\n');
        journalWriter.flush();
    }

    /**
     * A null writer is the closed marker, set by close().
     */
    private void checkNotClosed() {
        if (journalWriter == null) {
            throw new IllegalStateException("cache is closed");
        }
    }

    /** The entry's current value, or null when there is none or it is being written for the first time. */
    public synchronized Snapshot get(String key) throws IOException {
        checkNotClosed();
        Entry entry = lruEntries.get(key);
        if (entry == null || !entry.readable) {
            return null;
        }
        InputStream[] ins = new InputStream[valueCount];
        try {
            for (int i = 0; i < valueCount; i++) {
                ins[i] = new FileInputStream(entry.getCleanFile(i));
            }
        } catch (FileNotFoundException e) {
            for (InputStream in : ins) {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException ignored) {
                    }
                }
            }
            return null;
        }
        // Each READ line is redundant, because compaction would drop it.
        redundantOpCount++;
        journal(READ + ' ' + key);
        rebuildIfNeeded();
        // The lengths are copied so that a later commit does not change what this snapshot
        // reports.
        return new Snapshot(ins, entry.lengths.clone());
    }

    /** The file of a complete entry's value, or null. */
    public synchronized File getFile(String key, int index) {
        // Unlike get, this writes no READ line and does not check for closing, though the lookup
        // still refreshes the entry's LRU position.
        Entry entry = lruEntries.get(key);
        if (entry == null || !entry.readable) {
            return null;
        }
        File file = entry.getCleanFile(index);
        return file.exists() ? file : null;
    }

    /** An editor for the entry, or null while another edit is in progress. */
    public synchronized Editor edit(String key) throws IOException {
        checkNotClosed();
        Entry entry = lruEntries.get(key);
        if (entry == null) {
            entry = new Entry(key);
            lruEntries.put(key, entry);
        } else if (entry.currentEditor != null) {
            // Only one editor per entry at a time.
            return null;
        }
        Editor editor = new Editor(entry);
        entry.currentEditor = editor;
        // The DIRTY line is written before the editor is returned, so a crash mid-edit is
        // discarded on the next open.
        journal(DIRTY + ' ' + key);
        return editor;
    }

    /**
     * Commits or rolls back the editor's files and records the outcome in the journal. It then
     * trims to size and compacts if needed.
     */
    private synchronized void completeEdit(Editor editor, boolean success) throws IOException {
        Entry entry = editor.entry;
        // Rejects an editor that is no longer the entry's current one.
        if (entry.currentEditor != editor) {
            throw new IllegalStateException();
        }
        // A first commit must supply every index. Otherwise the edit is rolled back, which removes
        // the entry and writes REMOVE, and the call throws.
        if (success && !entry.readable) {
            for (int i = 0; i < valueCount; i++) {
                if (!entry.getDirtyFile(i).exists()) {
                    completeEdit(editor, false);
                    throw new IOException("new entry has no value for index " + i);
                }
            }
        }
        for (int i = 0; i < valueCount; i++) {
            File dirty = entry.getDirtyFile(i);
            if (success) {
                // On an existing entry, an index that was not rewritten keeps its old file and
                // length.
                if (dirty.exists()) {
                    File clean = entry.getCleanFile(i);
                    clean.delete();
                    dirty.renameTo(clean);
                    long oldLength = entry.lengths[i];
                    long newLength = clean.length();
                    entry.lengths[i] = newLength;
                    // Example: replacing a 100-byte value with 150 bytes raises size by 50.
                    size = size - oldLength + newLength;
                }
            } else {
                dirty.delete();
            }
        }
        redundantOpCount++;
        entry.currentEditor = null;
        // A failed edit keeps an entry that was readable before, with its old files, but drops one
        // that had never been committed.
        if (entry.readable || success) {
            entry.readable = true;
            journal(CLEAN + ' ' + entry.key + entry.getLengths());
        } else {
            lruEntries.remove(entry.key);
            journal(REMOVE + ' ' + entry.key);
        }
        // Trimming runs here because a commit is the only place size grows.
        trimToSize();
        rebuildIfNeeded();
    }

    private void rebuildIfNeeded() throws IOException {
        // Both conditions must hold. Example: with 3000 entries and 2500 redundant lines, no
        // rebuild happens yet.
        if (redundantOpCount >= 2000 && redundantOpCount >= lruEntries.size()) {
            rebuildJournal();
        }
    }

    /** Drops the entry and its files; false when it is absent or being edited. */
    public synchronized boolean remove(String key) throws IOException {
        checkNotClosed();
        Entry entry = lruEntries.get(key);
        if (entry == null || entry.currentEditor != null) {
            return false;
        }
        for (int i = 0; i < valueCount; i++) {
            File file = entry.getCleanFile(i);
            if (file.exists() && !file.delete()) {
                throw new IOException("failed to delete " + file);
            }
            // Lengths are zeroed as well, so the size arithmetic stays right even if the entry
            // object is reached again.
            size -= entry.lengths[i];
            entry.lengths[i] = 0;
        }
        redundantOpCount++;
        journal(REMOVE + ' ' + key);
        lruEntries.remove(key);
        return true;
    }

    public synchronized long size() {
        return size;
    }

    public synchronized void flush() throws IOException {
        checkNotClosed();
        trimToSize();
        journalWriter.flush();
    }

    /**
     * Evicts from the least recently used end until size is at or under maxSize. If every
     * remaining entry is being edited, it stops with size still over the bound.
     */
    private void trimToSize() throws IOException {
        while (size > maxSize) {
            String eldest = null;
            // Iteration order is access order, oldest first, so the first entry not being edited
            // is the eviction choice.
            for (Map.Entry<String, Entry> e : lruEntries.entrySet()) {
                if (e.getValue().currentEditor == null) {
                    eldest = e.getKey();
                    break;
                }
            }
            if (eldest == null) {
                return;
            }
            remove(eldest);
        }
    }

    @Override
    public synchronized void close() throws IOException {
        if (journalWriter == null) {
            return;
        }
        // A copy is iterated because aborting a new entry removes it from the map.
        for (Entry entry : new ArrayList<>(lruEntries.values())) {
            if (entry.currentEditor != null) {
                // Aborting writes journal lines, so it has to happen before the writer is closed
                // below.
                entry.currentEditor.abort();
            }
        }
        trimToSize();
        journalWriter.close();
        journalWriter = null;
    }

    /** The values of an entry as read at one moment. */
    public final class Snapshot implements Closeable {
        private final InputStream[] ins;
        private final long[] lengths;

        private Snapshot(InputStream[] ins, long[] lengths) {
            this.ins = ins;
            this.lengths = lengths;
        }

        /**
         * Each index has one stream; it is not reopened, so read it only once.
         */
        public InputStream getInputStream(int index) {
            return ins[index];
        }

        public long getLength(int index) {
            return lengths[index];
        }

        @Override
        public void close() {
            // Ignores close failures so that every stream gets its close attempt.
            for (InputStream in : ins) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /** Writes the values of an entry; commit() makes them visible, abort() drops them. */
    public final class Editor {
        private final Entry entry;
        private boolean done;

        private Editor(Entry entry) {
            this.entry = entry;
        }

        /**
         * Writes to key.index.tmp and truncates it on every call. After commit or abort,
         * currentEditor no longer matches this editor and the call throws.
         */
        public OutputStream newOutputStream(int index) throws IOException {
            synchronized (DiskLruCache.this) {
                if (entry.currentEditor != this) {
                    throw new IllegalStateException();
                }
                return new FileOutputStream(entry.getDirtyFile(index));
            }
        }

        public void commit() throws IOException {
            // done makes repeated commit or abort calls no-ops.
            if (!done) {
                done = true;
                completeEdit(this, true);
            }
        }

        public void abort() throws IOException {
            if (!done) {
                done = true;
                completeEdit(this, false);
            }
        }
    }

    /**
     * The in-memory record for one key: the file lengths, whether a committed value exists, and
     * the editor currently writing it, if any.
     */
    private final class Entry {
        private final String key;
        private final long[] lengths;
        /**
         * Becomes true on the first successful commit, or when a CLEAN line is replayed.
         */
        private boolean readable;
        /**
         * Not null while an edit is in progress. Eviction, removal and a second edit all check it.
         */
        private Editor currentEditor;

        private Entry(String key) {
            this.key = key;
            this.lengths = new long[valueCount];
        }

        /**
         * Example: lengths {10, 20} give " 10 20", which is appended right after the key in CLEAN
         * lines.
         */
        String getLengths() {
            StringBuilder result = new StringBuilder();
            for (long length : lengths) {
                result.append(' ').append(length);
            }
            return result.toString();
        }

        File getCleanFile(int i) {
            return new File(directory, key + "." + i);
        }

        /**
         * The .tmp suffix keeps an unfinished write from ever being taken for a committed value.
         */
        File getDirtyFile(int i) {
            return new File(directory, key + "." + i + ".tmp");
        }
    }
}
