/*
 * Holds one download's fixed details together with its changing status and last-modified time, the
 * two fields shared between caller threads and the download worker.
 */
package com.vivo.ic.dm;

/**
 * One download: its id, url, hint (the caller's tag for it), target file and status.
 */
public class DownloadInfo {
    private final long id;
    private final String uri;
    private final String hint;
    private final String title;
    private final String fileName;
    /**
     * Volatile because pause, resume and cancel write it on the caller's thread while the download
     * loop reads it on a pool thread to know when to stop.
     */
    volatile int status = Downloads.Impl.STATUS_PENDING;
    volatile long lastMod = System.currentTimeMillis();

    DownloadInfo(long id, String uri, String hint, String title, String fileName) {
        this.id = id;
        this.uri = uri;
        this.hint = hint;
        this.title = title;
        this.fileName = fileName;
    }

    public long getId() {
        return id;
    }

    public String getUri() {
        return uri;
    }

    public String getHint() {
        return hint;
    }

    public String getTitle() {
        return title;
    }

    public String getFileName() {
        return fileName;
    }

    public int getStatus() {
        return status;
    }

    public long getLastMod() {
        return lastMod;
    }
}
