/*
 * Gathers the column names the download manager's queries accept, its status codes, and helpers
 * that place a status in a range.
 */
package com.vivo.ic.dm;

import android.net.Uri;

/**
 * Names and status codes of the download manager's downloads (the codes follow Android's own
 * download provider: 190 pending, 192 running, 193-196 paused, 2xx success, 4xx/5xx error).
 */
public final class Downloads {

    public static final class Impl {
        public static final String AUTHORITY = "com.vivo.ic.dm.downloads";
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/my_downloads");

        public static final String COLUMN_URI = "uri";
        public static final String COLUMN_FILE_NAME_HINT = "hint";
        public static final String COLUMN_TITLE = "title";
        public static final String COLUMN_STATUS = "status";

        public static final int STATUS_PENDING = 190;
        public static final int STATUS_RUNNING = 192;
        public static final int STATUS_PAUSED_BY_APP = 193;
        public static final int STATUS_QUEUED_FOR_WIFI = 196;
        public static final int STATUS_SUCCESS = 200;
        public static final int STATUS_HTTP_DATA_ERROR = 495;
        public static final int STATUS_FILE_ERROR = 492;

        /**
         * Accepts any 2xx value, though the manager itself only ever sets 200.
         */
        public static boolean isStatusSuccess(int status) {
            return status >= 200 && status < 300;
        }

        /**
         * Covers HTTP error codes stored directly as statuses, as well as 492 and 495.
         */
        public static boolean isStatusError(int status) {
            return status >= 400 && status < 600;
        }

        public static boolean isStatusPause(int status) {
            // The range 193 to 196 is inclusive, and DownloadManager itself only sets 193.
            return status >= STATUS_PAUSED_BY_APP && status <= STATUS_QUEUED_FOR_WIFI;
        }

        public static boolean isDownloading(int status) {
            // Pending counts as downloading, so a download still waiting for a thread can be
            // paused.
            return status == STATUS_PENDING || status == STATUS_RUNNING;
        }
    }
}
