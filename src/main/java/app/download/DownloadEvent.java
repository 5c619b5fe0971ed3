/*
 * A mutable event record for one download task, identified by task id and a code. Each of its four
 * constructors fills a different subset of the public fields, and fields a constructor leaves out
 * keep Java defaults of zero or null.
 */
package app.download;

import android.support.util.t8obGCBRSN;

public class DownloadEvent {
    public int progress;
    public long size;
    public int index;
    public int retries;
    public String path;
    public long taskId;
    public int code;
    public String message;

    // native setup for this class
    static {
        t8obGCBRSN.classesInit0(185);
    }

    /**
     * An int fourth argument picks this constructor and sets retries; a long one, as in new
     * DownloadEvent(id, c, 50, 1024L), picks the constructor below that sets size.
     */
    public DownloadEvent(long taskId, int code, int progress, int retries) {
        this.taskId = taskId;
        this.code = code;
        this.progress = progress;
        this.retries = retries;
    }

    /**
     * The string goes into path, so message stays null for events built here.
     */
    public DownloadEvent(long taskId, int code, String message) {
        this.taskId = taskId;
        this.code = code;
        this.path = message;
    }

    public DownloadEvent(long taskId, int code, int progress, long size) {
        this.taskId = taskId;
        this.code = code;
        this.progress = progress;
        this.size = size;
    }

    public DownloadEvent(long taskId, int code, int index, String message) {
        this.taskId = taskId;
        this.code = code;
        this.index = index;
        this.message = message;
    }

    public native long Oo0o0O0();

    public native int OooOo0();

    public native int oOOo0O0();

    public native String ooOOOO0();
}
